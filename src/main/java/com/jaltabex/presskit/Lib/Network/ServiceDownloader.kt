/*
 * Runs as an Android started service that downloads one magazine's PDF into
 * filesDir/downloads/<key>, plus an article archive when the magazine's metadata gives one.
 * onStartCommand reads meta.json from that folder and fills the URL and title fields. It then
 * starts an asynchronous cover request, prepares notification channels and a progress builder, and
 * queues ServiceDownloadTask 0, and 1 when an archive exists, on an executor built around
 * ServiceHandler. downloadPdf and downloadZip stream bytes to disk and share pdfProgress and
 * zipProgress, so EventBus hears the lower of the two percentages. downloadPdf reports its stages
 * through ordered "update_progress" broadcasts, which the service's own ProgressReceiver turns
 * into notification updates and then aborts.
 */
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
    /**
     * Property initialisers run in declaration order, so handler is already built when the
     * executor is created from it.
     */
    private val executor = DownloadExecutor.create(this.handler)
    /**
     * Assigned from meta.json in onStartCommand; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var issue: Document
    private val progressReceiver = ProgressReceiver()

    /**
     * Gates every notification channel, builder and progress broadcast below; it starts false.
     */
    var showNotifications: Boolean = false
    /**
     * Last whole percentages reached by downloadPdf and downloadZip; each loop compares its own
     * value with the other's before posting to EventBus.
     */
    var pdfProgress: Int = 0
    var zipProgress: Int = 0

    var isPdfDownloaded: Boolean = false
        private set
    var isZipDownloaded: Boolean = false
        private set
    /**
     * Set true in onStartCommand only when meta.json has a non-empty articles value; it decides
     * whether the archive task is queued and whether the two progress values are merged.
     */
    var zipEnabled: Boolean = false

    private var notificationManager: NotificationManager? = null

    var magazineKey: String = ""
        private set
    var pdfUrl: String = ""
    var zipUrl: String = ""
    var magazineTitle: String = "name"
    var coverUrl: String = ""
    /**
     * Progress builders keyed by magazine key: onStartCommand adds one, and ProgressReceiver looks
     * it up and removes it once action 3 or 4 ends the task.
     */
    val notificationBuilders: HashMap<String, NotificationCompat.Builder> = HashMap()

    /**
     * Joins key and width with dashes, so key "AB" with width 800 ends in "cover-AB-800".
     */
    fun buildCoverUrl(key: String, width: Int): String {
        return "http://library.example/cover-" + key + "-" + width
    }

    /**
     * Metadata must be parsed before the tasks at the end are queued, because the downloads read
     * pdfUrl, zipUrl and zipEnabled; START_NOT_STICKY keeps the system from recreating the service
     * after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        println("onstartCOmmand")
        val delegate = intent?.getSerializableExtra("delegate") as Model
        magazineKey = intent?.getStringExtra("key")!!
        coverUrl = buildCoverUrl(magazineKey, 800)
        // The meta.json in this folder must already exist, since readText throws if the file is
        // missing.
        val path = applicationContext?.filesDir?.absolutePath + File.separator + "downloads"+File.separator+ magazineKey
        val file = File(path)
        val fileMeta = File(file, "meta.json")

        println(fileMeta.readText())
        issue =  Gson().fromJson(fileMeta.readText(), Document::class.java)
        // For example, name "Weekly" and number 12 give "Weekly Nº12".
        magazineTitle = issue.name+" Nº"+issue.number
        // A non-empty articles value becomes the archive URL and is announced through
        // ArticleEvent(true); otherwise zipUrl and zipEnabled keep whatever values they held.
        if(!issue.articles.isNullOrEmpty()){zipUrl = issue.articles
            zipEnabled = true
        EventBus.post(ArticleEvent(zipEnabled))}

        pdfUrl = issue.pdf
        println(pdfUrl)
        if (intent != null) {
            if (coverUrl != "") {

                if ("http://library.example/cover-MPhT2kc67I8S-800" == coverUrl) println(coverUrl)
                // The cover request runs asynchronously on OkHttp's threads, and its response is
                // closed unread, so its outcome does not affect the downloads queued below.
                val coverClient by lazy { OkHttpClient() }
                val coverRequest by lazy { Request.Builder().url(coverUrl).build() }
                coverClient.newCall(coverRequest)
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
                    this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }

            val magazineKey = this.magazineKey

            // Collects the names of existing subfolders of the magazine folder; plain files such
            // as meta.json and data.pdf are skipped.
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
                // Uses ic_magazine from API 21 onward and ic_stat_bookcover before that.
                val smallIcon =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_magazine else R.drawable.ic_stat_bookcover
                // Channels exist only from API 26; getNotificationChannel returns null until the
                // channel is first created, so each channel is made once and later calls reuse it
                // unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channelName = this.getString(R.string.app_name)
                    val channel =
                        this.notificationManager?.getNotificationChannel("jaltabex_channel")
                    if (channel == null) {
                        val newChannel =
                            NotificationChannel(
                                "jaltabex_channel",
                                channelName,
                                NotificationManager.IMPORTANCE_LOW
                            )
                        newChannel.enableLights(false)
                        newChannel.enableVibration(false)
                        newChannel.setSound(null, null)
                        notificationManager?.createNotificationChannel(newChannel)
                    }
                }

                // The heads-up channel uses IMPORTANCE_HIGH so the completion notice from
                // ProgressReceiver can pop up; its name is the title of whichever magazine created
                // it first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val headsUpChannel =
                        this.notificationManager?.getNotificationChannel("headup")
                    if (headsUpChannel == null) {
                        val newHeadsUpChannel =
                            NotificationChannel(
                                "headup",
                                this.magazineTitle,
                                NotificationManager.IMPORTANCE_HIGH
                            )

                        newHeadsUpChannel.description = "description"

                        newHeadsUpChannel.enableVibration(true)

                        newHeadsUpChannel.lightColor = Color.GREEN

                        // Durations in milliseconds that alternate between off and on, beginning
                        // with a 100 ms wait.
                        newHeadsUpChannel.vibrationPattern =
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
                        notificationManager?.createNotificationChannel(newHeadsUpChannel)
                    }
                }

                // Starts with an indeterminate bar (0, 0, true) until action 0 switches it to a
                // determinate bar; it is posted with tag = magazine key and id 0, so
                // ProgressReceiver can replace this same notification.
                val builder = NotificationCompat.Builder(this, "jaltabex_channel")
                builder.setContentTitle(name).setContentText("fetching").setSmallIcon(smallIcon)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setSound(null).setProgress(0, 0, true)

                notificationBuilders.put(key, builder)
                notificationManager?.notify(key, 0, builder.build())
            }

            // The two tasks differ only in their first argument, 0 or 1; the archive task is
            // queued only when the metadata supplied an archive URL.
            val pdfTask = ServiceDownloadTask(0, this)
            executor.execute(pdfTask)

            if (this.zipEnabled) {
                val zipTask =
                    ServiceDownloadTask(1, this)
                executor.execute(zipTask)
            }

        }

        return Service.START_NOT_STICKY
    }

    /**
     * Packs the key and action id into a Bundle under the extra "data", which is the layout
     * ProgressReceiver reads back; the percentage is added only for action 1, so (1, key, 42)
     * carries 42 while (0, key, 42) drops it.
     */
    private fun buildProgressIntent(actionID: Int, key: String, progress: Int?): Intent {
        println("buildProgressIntent")

        val intent = Intent()
        intent.action = "update_progress"
        val bundle = Bundle()
        bundle.putString("key", key)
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

    /**
     * Streams pdfUrl into downloads/<key>/data.pdf and returns that file. On an IOException it
     * deletes the partial file, broadcasts action 4 and returns null. When showNotifications is
     * true it sends action 0 after connecting, action 1 on each percentage change, and action 3
     * after success.
     */
    fun downloadPdf(): File? {
        println("do wdtodwtdwdf magazinKey ${this.magazineKey}")

        var inputStream: BufferedInputStream? = null
        var outputStream: FileOutputStream? = null
        val dataPathName =
            filesDir.absolutePath + File.separator + "downloads" + File.separator + magazineKey

        val downloadedFileFolder = File(dataPathName)
        if (!downloadedFileFolder.exists()) downloadedFileFolder.mkdirs()
        var pdfFile: File? = null
        try {
            val connection =
                URL(pdfUrl).openConnection()
            connection.setRequestProperty("referer", "MyNewsstand")
            // Connect timeout of 500 ms; no read timeout is set here.
            connection.connectTimeout = 500
            connection.connect()
            // contentLength is -1 when the server sends no length; progression then stays 0, so no
            // progress event or broadcast is produced.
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
            var byteCount: Int
            val data = ByteArray(4096)
            val connectionStream = BufferedInputStream(connection.getInputStream())
            inputStream = BufferedInputStream(connectionStream, 8192)

            val downloadedFile = File(downloadedFileFolder, "data.pdf")
            pdfFile = downloadedFile
            outputStream = FileOutputStream(downloadedFile)
            var previousProgress = 0
            while ((inputStream.read(data)
                    .also { byteCount = it }) != -1
            ) {
                total += byteCount.toLong()

                // Long arithmetic keeps total*100 from overflowing on large files: 2,048 of 8,192
                // bytes gives 25.
                if (fileSize > 0) progression = (total * 100 / fileSize).toInt()
                // Only a change in the whole percentage triggers events, so a file produces at
                // most about 100 updates.
                if (progression != previousProgress) {
                    previousProgress = progression
                    println("file + $progression")
                    this.pdfProgress = progression
                    // While an archive also downloads, the PDF posts only when it is not ahead:
                    // pdf 30 with zip 50 posts 30, while pdf 60 with zip 50 posts nothing, so
                    // listeners follow the slower download.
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

                outputStream.write(data, 0, byteCount)
            }

             connectionStream.close()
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

            // Only data.pdf is removed here; meta.json and the folder stay.
            if (pdfFile != null) {
               deleteRecursively(pdfFile)
            }
            pdfFile = null
        } finally {
            outputStream?.flush()
            outputStream?.close()
            inputStream?.close();


        }
        println(pdfFile?.length())
        if (this.showNotifications && pdfFile != null) {
            this.sendOrderedBroadcast(
                this.buildProgressIntent(
                    3,
                    magazineKey, null
                ), null
                , null, null, 0, null, null
            )
        }
        // Set true after both success and failure; only the returned file, null on failure, tells
        // the two apart.
        this.isPdfDownloaded = true
        return pdfFile
    }

    /**
     * Uses the same streaming and percentage scheme as downloadPdf but writes <key>.zip. It sets
     * no referer or connect timeout and sends no start, progress or done broadcasts; only a
     * failure broadcasts action 4.
     */
    fun downloadZip(): File? {
        println("do dodwpdwd")
        var zipFile: File? = null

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

            val connectionStream = BufferedInputStream(connection.getInputStream())

            println(fileSize)

            inputStream = BufferedInputStream(connectionStream, 8192)
            val filename: String = magazineKey + ".zip"
            val downloadedFile = File(downloadedFileFolder, filename)
            zipFile = downloadedFile

            outputStream = FileOutputStream(downloadedFile)
            var previousProgress = 0
            var byteCount: Int
            while (inputStream.read(data)
                    .also { byteCount = it } != -1
            ) {
                total += byteCount
                // Same Long math as the PDF loop: 3,000 of 12,000 bytes gives 25.
                if (fileSize > 0) progression = (total * 100 / fileSize).toInt()
                if (progression != previousProgress) {
                    zipProgress = progression
                    previousProgress = progression
                    println("zip + $progression")
                    // Mirror of the PDF rule: posts only when the archive is not ahead of
                    // pdfProgress.
                    if (this.zipProgress <= this.pdfProgress) {
                        EventBus.post(DownloadProgressEvent(progression))
                    }
                }
                outputStream.write(data, 0, byteCount)
            }

             connectionStream.close()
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

            // On failure the whole magazine folder is removed, including meta.json and any
            // data.pdf, not only the archive.
            if (downloadedFileFolder.exists()) {
                deleteRecursively(downloadedFileFolder)
            }
            zipFile = null
        } finally {
            outputStream?.flush()
            outputStream?.close()
            inputStream?.close();


        }
        println(zipFile?.length())
        // Like isPdfDownloaded, this is set whether or not the download succeeded.
        isZipDownloaded = true

        return zipFile


    }

    /**
     * Started-only service: returning null refuses every bind.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        println("onCReate")
        this.notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val filter = IntentFilter()
        filter.addAction("update_progress")
        // Priority 1 delivers the ordered broadcast to this receiver before default-priority
        // receivers, and abortBroadcast in onReceive keeps it from reaching them.
        filter.priority = 1
        registerReceiver(progressReceiver, filter)
    }

    /**
     * The receiver registered in onCreate must be unregistered here, or the registration outlives
     * the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        println("onDestrot")
        executor.shutdown()


        unregisterReceiver(progressReceiver)
    }


    /**
     * Holds the service weakly, so a pending message does not keep a destroyed service alive; a
     * message with what 0 stops the service, and any other code is ignored.
     */
    class ServiceHandler(service: ServiceDownloader) : Handler() {
        private val serviceRef: WeakReference<ServiceDownloader>

        init {
            this.serviceRef = WeakReference(service)
        }

        override fun handleMessage(msg: Message) {
            val service = this.serviceRef.get()
            if (service != null && msg.what == 0) {
                println("msgtyopnmet")
                service.stopSelf()
            }
        }
    }

    /**
     * Applies each action id from buildProgressIntent to the builder stored under the bundle's
     * key, then reposts it with that tag and id 0. Action 3 also posts a heads-up notice with id
     * 10. Actions 3 and 4 drop the builder from notificationBuilders.
     */
    inner class ProgressReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action != null && intent.action == "update_progress") {
                val bundle = intent.getBundleExtra("data")
                val key = bundle!!.getString("key")

                println("onReceoie $key")
                val actionId = bundle.getInt("action_id")

                val builder =
                    notificationBuilders[key]
                var builderUpdated = false
                var taskCompleted = false

                println("madga progres title $magazineTitle")
                when (actionId) {
                    0 -> {
                        // Replaces the indeterminate bar with a determinate 0–100 bar at 0.
                        builder?.setContentText("downloading")?.setProgress(100, 0, false)
                        builderUpdated = builder != null
                    }
                    1 -> {
                        val progress = bundle.getInt("progress")
                        builder?.setProgress(100, progress, false)
                        builderUpdated = true
                    }
                    2 -> {
                        builder?.setContentText("download_complete")
                            ?.setProgress(0, 0, true)
                        builderUpdated = builder != null
                    }
                    3 -> {
                        // With no builder for this key, nothing is posted and nothing is removed.
                        if (builder == null) {
                            builderUpdated = false
                            taskCompleted = false
                        } else {
                            builder.setContentText("download_complete")
                                .setProgress(0, 0, false)
                            val drawableIconID =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) R.drawable.ic_magazine else R.drawable.ic_stat_bookcover


                            val headsUpBuilder =
                                NotificationCompat.Builder(this@ServiceDownloader, "headup")
                            headsUpBuilder.setContentTitle(magazineTitle)
                                .setContentText("download complete")
                                .setSmallIcon(drawableIconID)

                                .setPriority(NotificationCompat.PRIORITY_HIGH)
                                .setSound(null)
                            notificationManager?.notify(
                                10,
                                headsUpBuilder.build()
                            )
                            notificationManager?.cancel(0)

                            taskCompleted = true
                            builderUpdated = true
                        }
                    }
                    4 -> {
                        builder?.setContentText("magazine_download_fatal_error")
                            ?.setProgress(0, 0, false)
                        taskCompleted = builder != null
                        builderUpdated = builder != null
                    }
                }
                if (builderUpdated) {
                    notificationManager?.notify(key, 0, builder?.build())
                    if (taskCompleted) {
                        notificationBuilders.remove(key)
                    }
                }

                // Aborting the broadcast after handling consumes it, so lower-priority receivers
                // never see it.
                this.abortBroadcast()
            }
        }
    }

    companion object {

        private const val TAG = "ServiceDownloader"

        /**
         * Deletes children depth-first because File.delete fails on a non-empty directory; a
         * missing path is left alone.
         */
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
