package com.jaltabex.presskit.Lib.Network

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import app.auth.Document
import app.auth.Model
import lib.reader.core.base.events.bus.ArticleEvent
import lib.reader.core.base.events.bus.DownloadProgressEvent
import lib.reader.core.base.events.bus.EventBus
import com.jaltabex.presskit.R
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ServiceDownloader : Service() {
    private val handler = ServiceHandler(this)
    private val executor = DownloadExecutor.create(this.handler)
    lateinit var issue: Document
    private val progressReceiver = ProgressReceiver()

    var showNotifications: Boolean = false
    var pdfProgress: Int = 0
    var zipProgress: Int = 0

    var isPdfDownloaded: Boolean = false
        private set
    var isZipDownloaded: Boolean = false
        private set
    var zipEnabled: Boolean = false

    private var notificationManager: NotificationManager? = null

    var magazineKey: String = ""
        private set
    var pdfUrl: String = ""
    var zipUrl: String = ""
    var magazineTitle: String = "name"
    var coverUrl: String = ""
    val notificationBuilders: HashMap<String, NotificationCompat.Builder> = HashMap()

    fun buildCoverUrl(wokey: String, width: Int): String {
        return "http://library.example/cover-" + wokey + "-" + width
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        println("onstartCOmmand")
        val delegate = intent?.getSerializableExtra("delegate") as Model
        magazineKey = intent?.getStringExtra("key")!!
        coverUrl = buildCoverUrl(magazineKey, 800)
        val fileMeta: File
        val path = applicationContext?.filesDir?.absolutePath + File.separator + "downloads"+File.separator+ magazineKey
        val file = File(path)
        fileMeta = File(file, "meta.json")

        println(fileMeta.readText())
        issue =  Gson().fromJson(fileMeta.readText(), Document::class.java)
        magazineTitle = issue.name+" Nº"+issue.number
        if(!issue.articles.isNullOrEmpty()){zipUrl = issue.articles
            zipEnabled = true
        EventBus.post(ArticleEvent(zipEnabled))}

        pdfUrl = issue.pdf
        println(pdfUrl)
        if (intent != null) {
            if (coverUrl != "") {

                if ("http://library.example/cover-MPhT2kc67I8S-800" == coverUrl) println(coverUrl)
                val okClien by lazy { OkHttpClient() }
                val okRequest by lazy { Request.Builder().url(coverUrl).build() }
                okClien.newCall(okRequest)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            println("cover download fail")
                        }

                        override fun onResponse(call: Call, response: Response) {
                            response.close()
                            println("cover downloaded")
                        }
                    })

            }
            if (this.notificationManager == null) {
                this.notificationManager =
                    this.getSystemService("notification") as NotificationManager
            }

            val magazineKey = this.magazineKey

            val downloadedParts = ArrayList<String>()
            val magazineFolderPath =
                this.applicationContext?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + magazineKey
            val magazineFolder = File(magazineFolderPath)

            if (magazineFolder.exists()) {
                for (file in magazineFolder.listFiles()) {
                    println("downlaoded   <" + file.name)
                    if (!file.isDirectory) continue
                    downloadedParts.add(file.name)
                }
            }
            if (this.showNotifications) {
                val name = this.magazineTitle
                val key = magazineKey
                val smallIcon: Int
                smallIcon =
                    if (Build.VERSION.SDK_INT >= 21) R.drawable.ic_magazine else R.drawable.ic_stat_bookcover
                if (Build.VERSION.SDK_INT >= 26) {
                    val mainNotificationChannel = this.getString(R.string.app_name)
                    val channel =
                        this.notificationManager?.getNotificationChannel("jaltabex_channel")
                    if (channel == null) {
                        val newChannel =
                            NotificationChannel(
                                "jaltabex_channel",
                                mainNotificationChannel,
                                NotificationManager.IMPORTANCE_LOW
                            )
                        newChannel.enableLights(false)
                        newChannel.enableVibration(false)
                        newChannel.setSound(null, null)
                        notificationManager?.createNotificationChannel(newChannel)
                    }
                }

                if (Build.VERSION.SDK_INT >= 26) {
                    val headsUpChannel =
                        this.notificationManager?.getNotificationChannel("headup")
                    if (headsUpChannel == null) {
                        val chan1 =
                            NotificationChannel(
                                "headup",
                                this.magazineTitle,
                                NotificationManager.IMPORTANCE_HIGH
                            )

                        chan1.description = "description"

                        chan1.enableVibration(true)

                        chan1.lightColor = Color.GREEN

                        chan1.vibrationPattern =
                            longArrayOf(
                                100,
                                200,
                                300,
                                400,
                                500,
                                400,
                                300,
                                200,
                                400
                            )
                        notificationManager?.createNotificationChannel(chan1)
                    }
                }

                val builder = NotificationCompat.Builder(this, "jaltabex_channel")
                builder.setContentTitle(name).setContentText("fetching").setSmallIcon(smallIcon)
                    .setPriority(-1)
                    .setSound(null).setProgress(0, 0, true)

                notificationBuilders.put(key, builder)
                notificationManager?.notify(key, 0, builder.build())
            }

            val fdWD = ServiceDownloadTask(0, this)
            executor.execute(fdWD)

            if (this.zipEnabled) {
                val fdZip =
                    ServiceDownloadTask(1, this)
                executor.execute(fdZip)
            }

        }

        return Service.START_NOT_STICKY
    }

    private fun buildProgressIntent(actionID: Int, wookey: String, progress: Int?): Intent {
        println("buildProgressIntent")

        val intent = Intent()
        intent.action = "update_progress"
        val bundle = Bundle()
        bundle.putString("key", wookey)
        if (progress != null && actionID == 1) {
            bundle.putInt("progress", progress)
        }
        bundle.putInt("action_id", actionID)
        /*
        actionID = {
            0: "magazine_download_start",
            1: "magazine_download_progress",
            2: "magazine_download_zip_done",
            3: "magazine_download_done",
            4: "magazine_download_fatal_error"
         }
         */
        intent.putExtra("data", bundle)
        return intent
    }

    fun downloadPdf(): File? {
        println("do wdtodwtdwdf magazinKey ${this.magazineKey}")

        var inputStream: BufferedInputStream?
        inputStream = null
        var outputStream: FileOutputStream? = null
        val dataPathName =
            filesDir.absolutePath + File.separator + "downloads" + File.separator + magazineKey

        val downloadedFileFolder = File(dataPathName)
        if (!downloadedFileFolder.exists()) downloadedFileFolder.mkdirs()
        var package300: File? = null
        try {
            val connection =
                URL(pdfUrl).openConnection()
            connection.setRequestProperty("referer", "MyNewsstand")
            connection.connectTimeout = 500
            connection.connect()
            val fileSize = connection.contentLength
            println("dowloadzie + $fileSize")
            if (this.showNotifications) {
                this.sendOrderedBroadcast(
                    this.buildProgressIntent(
                        0,
                        magazineKey,
                        null
                    ), null
                    , null, null, 0, null, null
                )
            }

            var progression = 0
            var total: Long = 0
            var cycleCount: Int
            val data = ByteArray(4096)
            val `is` = BufferedInputStream(connection.getInputStream())
            inputStream = BufferedInputStream(`is`, 8192)

            val downloadedFile = File(downloadedFileFolder, "data.pdf")
            package300 = downloadedFile
            outputStream = FileOutputStream(downloadedFile)
            var previousProgress = 0
            while ((inputStream.read(data)
                    .also { cycleCount = it }) != -1
            ) {
                total += cycleCount.toLong()
                val totodd = Math.round(total.toDouble() / Math.pow(1024.0, 2.0))

                if (fileSize > 0) progression = (total * 100 / fileSize).toInt()
                if (progression != previousProgress) {
                    previousProgress = progression
                    println("file + $progression")
                    this.pdfProgress = progression
                    if (!this.zipEnabled) {
                        EventBus.post(DownloadProgressEvent(progression))

                    } else if (pdfProgress <= zipProgress) {
                        EventBus.post(DownloadProgressEvent(progression))

                    }
                    if (this.showNotifications) {
                        sendOrderedBroadcast(
                            this.buildProgressIntent(
                                1,
                                magazineKey,
                                progression
                            ), null
                            , null, null, 0, null, null
                        )
                    }
                }

                outputStream.write(data, 0, cycleCount)
            }

             `is`.close()
            println()
        } catch (e: IOException) {
            Log.e(
                TAG,
                "An error occurred while downloading the magazine (Wookey : " + this.magazineKey + ")"
            )
            e.printStackTrace()
            println(e)

            if (this.showNotifications) {
                this.sendOrderedBroadcast(
                    this.buildProgressIntent(
                        4,
                        magazineKey, null
                    ), null
                    , null, null, 0, null, null
                )
            }

            if (package300 != null) {
               deleteRecursively(package300)
            }
            package300 = null
        } finally {
            outputStream?.flush()
            outputStream?.close()
            inputStream?.close();


        }
        println(package300?.length())
        if (this.showNotifications && package300 != null) {
            this.sendOrderedBroadcast(
                this.buildProgressIntent(
                    3,
                    magazineKey, null
                ), null
                , null, null, 0, null, null
            )
        }
        this.isPdfDownloaded = true
        return package300
    }

    fun downloadZip(): File? {
        println("do dodwpdwd")
        var package50: File? = null

        var inputStream: BufferedInputStream? = null
        var outputStream: FileOutputStream? = null
        val dataPathName =
            filesDir.absolutePath + File.separator + "downloads" + File.separator + magazineKey
        val downloadedFileFolder = File(dataPathName)
        println(dataPathName)
        if (!downloadedFileFolder.exists()) downloadedFileFolder.mkdirs()
        try {
            val connection =
                URL(zipUrl).openConnection()
            connection.connect()

            val fileSize = connection.contentLength
            println("")

            var progression = 0
            var total: Long = 0
            val data = ByteArray(4096)

            val `is` = BufferedInputStream(connection.getInputStream())

            println(fileSize)

            inputStream = BufferedInputStream(`is`, 8192)
            val filename: String = magazineKey + ".zip"
            val downloadedFile = File(downloadedFileFolder, filename)
            package50 = downloadedFile

            outputStream = FileOutputStream(downloadedFile)
            var previousProgress = 0
            var cycleCount: Int
            while (inputStream.read(data)
                    .also { cycleCount = it } != -1
            ) {
                total += cycleCount
                val totodd =
                    Math.round(total.toDouble() / Math.pow(1024.0, 2.0))
                if (fileSize > 0) progression = (total * 100 / fileSize).toInt()
                if (progression != previousProgress) {
                    zipProgress = progression
                    previousProgress = progression
                    println("zip + $progression")
                    if (this.zipProgress <= this.pdfProgress) {
                        EventBus.post(DownloadProgressEvent(progression))
                    }
                }
                outputStream.write(data, 0, cycleCount)
            }

             `is`.close()
            println()
        } catch (e: IOException) {
            Log.e(
                TAG,
                "An error occurred while downloading the magazine (Wookey : " + this.magazineKey + ")"
            )
            e.printStackTrace()
            println(e)

            if (this.showNotifications) {
                this.sendOrderedBroadcast(
                    this.buildProgressIntent(
                        4,
                        magazineKey, null
                    ), null
                    , null, null, 0, null, null
                )
            }

            if (downloadedFileFolder.exists()) {
                deleteRecursively(downloadedFileFolder)
            }
            package50 = null
        } finally {
            outputStream?.flush()
            outputStream?.close()
            inputStream?.close();


        }
        println(package50?.length())
        isZipDownloaded = true

        return package50


    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        println("onCReate")
        this.notificationManager = getSystemService("notification") as NotificationManager
        val it_broadcast = IntentFilter()
        it_broadcast.addAction("update_progress")
        it_broadcast.priority = 1
        registerReceiver(progressReceiver, it_broadcast)
    }

    override fun onDestroy() {
        super.onDestroy()
        println("onDestrot")
        executor.shutdown()


        unregisterReceiver(progressReceiver)
    }


    class ServiceHandler(service: ServiceDownloader) : Handler() {
        private val serviceRef: WeakReference<ServiceDownloader>

        init {
            this.serviceRef = WeakReference(service)
        }

        override fun handleMessage(msg: Message) {
            val service_instance = this.serviceRef.get()
            if (service_instance != null && msg.what == 0) {
                println("msgtyopnmet")
                service_instance.stopSelf()
            }
        }
    }

    inner class ProgressReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && intent.action == "update_progress") {
                val bundle = intent.getBundleExtra("data")
                val wookey = bundle!!.getString("key")

                println("onReceoie $wookey")
                val actionId = bundle.getInt("action_id")

                val builder =
                    notificationBuilders[wookey]
                var data_set = false
                var task_completed = false

                println("madga progres title $magazineTitle")
                when (actionId) {
                    0 -> {
                        builder?.setContentText("downloading")?.setProgress(100, 0, false)
                        data_set = builder != null
                    }
                    1 -> {
                        val progress = bundle.getInt("progress")
                        builder?.setProgress(100, progress, false)
                        data_set = true
                    }
                    2 -> {
                        builder?.setContentText("download_complete")
                            ?.setProgress(0, 0, true)
                        data_set = builder != null
                    }
                    3 -> {
                        if (builder == null) {
                            data_set = false
                            task_completed = false
                        } else {
                            builder.setContentText("download_complete")
                                .setProgress(0, 0, false)
                            val drawableIconID =
                                if (Build.VERSION.SDK_INT >= 21) R.drawable.ic_magazine else R.drawable.ic_stat_bookcover


                            val builder2 =
                                NotificationCompat.Builder(this@ServiceDownloader, "headup")
                            builder2.setContentTitle(magazineTitle)
                                .setContentText("download complete")
                                .setSmallIcon(drawableIconID)

                                .setPriority(1)
                                .setSound(null)
                            notificationManager?.notify(
                                10,
                                builder2.build()
                            )
                            notificationManager?.cancel(0)

                            task_completed = true
                            data_set = true
                        }
                    }
                    4 -> {
                        builder?.setContentText("magazine_download_fatal_error")
                            ?.setProgress(0, 0, false)
                        task_completed = builder != null
                        data_set = builder != null
                    }
                }
                if (data_set) {
                    notificationManager?.notify(wookey, 0, builder?.build())
                    if (task_completed) {
                        notificationBuilders.remove(wookey)
                    }
                }

                this.abortBroadcast()
            }
        }
    }

    companion object {

        private const val TAG = "ServiceDownloader"

        fun deleteRecursively(fileOrDirectory: File) {
            if (fileOrDirectory.exists()) {
                if (fileOrDirectory.isDirectory) {
                    for (child in fileOrDirectory.listFiles()) {
                        deleteRecursively(child)
                    }
                }
                fileOrDirectory.delete()
            }

        }
    }
}
