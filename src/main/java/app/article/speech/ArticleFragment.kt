package app.article.speech

import android.annotation.SuppressLint
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.R
import app.reader.common.lib.core.listener.ThumbnailScrollListener
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Locale
import lib.reader.core.base.events.bus.EventBus
import lib.reader.core.base.events.bus.FontSizeChangedEvent
import lib.reader.core.base.events.bus.HideStopButtonEvent
import lib.reader.core.base.events.bus.ShowPdfViewEvent
import lib.reader.core.base.events.bus.ShowStopButtonEvent
import lib.reader.core.base.events.bus.TextZoomChangedEvent

class ArticleFragment : Fragment(), TextToSpeech.OnInitListener {

    private var title: String? = ""
    private var issueKey: String? = ""

    private var tts: TextToSpeech? = null
    private lateinit var htmlText: Spanned

    private var textZoomSubscription: Disposable? = null
    private var fontSizeSubscription: Disposable? = null
    private var speechSubscription: Disposable? = null
    private var bookmarkSubscription: Disposable? = null
    private var ttsStopSubscription: Disposable? = null

    private var userVisible: Boolean = false

    companion object {

        lateinit var onHideFragment: ThumbnailScrollListener

        fun newInstance(title: String, issuekey: String, pos: Int, frontSize: Int, onHideFragment: ThumbnailScrollListener): Fragment {
            val fragment = ArticleFragment()
            Companion.onHideFragment = onHideFragment
            val args = Bundle()
            args.putString("title", title)
            args.putString("issueKey", issuekey)
            args.putInt("pos", pos)
            args.putInt("frontSize", frontSize)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        println("")
        textZoomSubscription?.dispose()
        bookmarkSubscription?.dispose()
        fontSizeSubscription?.dispose()
        speechSubscription?.dispose()
        ttsStopSubscription?.dispose()
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled", "JavascriptInterface")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        title = bundle!!.getString("title").toString()
        val pos = bundle.getInt("pos")
        val fontsizeValue: Int = bundle.getInt("frontSize")
        issueKey = bundle.getString("issueKey").toString()

        val webview = requireView().findViewById(R.id.webView) as WebView
        val webViewSettings: WebSettings = webview.settings
        webViewSettings.builtInZoomControls = true
        webViewSettings.javaScriptEnabled = true
        webViewSettings.textZoom = fontsizeValue
        var textzoom = webViewSettings.textZoom
        println("")
        var fontColor = resources.getIntArray(R.array.bg_color)
        val path_gogo = File(context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey)

        println("")
        val path = context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey + File.separator + "PressEngine" + File.separator + issueKey + File.separator + "articles"

        val file = File(path + File.separator + title + ".xml")
        val text = file.readText()
        println("")

        var texteGOGO = ""
        var html_text = ""
        texteGOGO = File(file.absolutePath).readText()
        texteGOGO = "<!DOCTYPE html>\n" + "<html><head>$texteGOGO</body></html>"
        //txt commençant en <article>
        texteGOGO = texteGOGO.replace("<article>", "</head><body><article>")

        texteGOGO = texteGOGO.replace("<bold>", "<b>").replace("</bold>", "</b>")

        texteGOGO = texteGOGO.replace("<italic>", "<i>").replace("</italic>", "</i>")
        texteGOGO = texteGOGO.replace("<text>", "<p>").replace("</text>", "</p>")

        texteGOGO = texteGOGO.replace("<issue>", "<meta name=\"issuenbr\" content= \"")

        texteGOGO = texteGOGO.replace("</issue>", "\">")

        texteGOGO = texteGOGO.replace("<page>", "<meta name=\"page\" content= \"")
        texteGOGO = texteGOGO.replace("</page>", "\">")

        texteGOGO = texteGOGO.replace("<date>", "<meta name=\"date\" content= \"")
        texteGOGO = texteGOGO.replace("</date>", "\">")

        texteGOGO = texteGOGO.replaceFirst("<title>", "<h1>")
        texteGOGO = texteGOGO.replaceFirst("</title>", "</h1>")

        texteGOGO = texteGOGO.replace("<author>", "<p class=\"meta\" id=\"author\">")
        texteGOGO = texteGOGO.replace("</author>", "</p>")

        texteGOGO = texteGOGO.replace("</heading>", "</heading><br>")

        texteGOGO = texteGOGO.replace("</header>", "</header><br>")

        texteGOGO = texteGOGO.replace("</subtitle>", "</subtitle><br><br>")

        texteGOGO = texteGOGO.replace("<words>", "<p id=\"time-to-read\"><i>")
        texteGOGO = texteGOGO.replace("</words>", "</i></p><hr>")

        val indexnbrwordd = texteGOGO.indexOf("time-to-read\"><i>")
        val indexVirgule = texteGOGO.indexOf("</i>", indexnbrwordd)
        val nbrword = texteGOGO.substring(indexnbrwordd + "time-to-read\"><i>".length, indexVirgule)
        println("nbrword + " + nbrword)
        var nbrwordInt = nbrword.toInt() / 200
        if (nbrwordInt.toInt() == 0) nbrwordInt = 1
        texteGOGO = texteGOGO.replaceRange(indexnbrwordd + "time-to-read\"><i>".length, indexVirgule, nbrwordInt.toString() + " minutes de lecture")

        val idWhereInsertCss = texteGOGO.indexOf("</subtitle>").let { if (it < 0) texteGOGO.indexOf("<head>") + 6 else it + 11 }
        var texteGOGO0 = texteGOGO.substring(0, idWhereInsertCss)
        var texteGOGO1 = texteGOGO.substring(idWhereInsertCss, texteGOGO.length)
        val gomydeargod = "<link rel=\"stylesheet\" media=\"screen\" type=\"text/css\" href=\"../../../article.css\">" +
                "<link rel=\"stylesheet\" media=\"screen and (min-width: 481px) and (max-width: 1280px)\" type=\"text/css\" href=\"../css/tablet.css\">" +
                "<link rel=\"stylesheet\" media=\"screen and (max-width: 480px)\" type=\"text/css\" href=\"../css/mobile.css\">" +
                "<link rel=\"stylesheet\" media=\"screen\" type=\"text/css\" href=\"../../../fonts.css\">"
        println("")
        texteGOGO = texteGOGO0 + gomydeargod + texteGOGO1

        println(texteGOGO)

        //AFFICHAGE DES IMAGES//
        var index = -1
        // the lambda stores the position of the next "<image>" tag in index and returns it
        while ({ index = texteGOGO.indexOf("<image>"); index }.invoke() != -1) {
            val img = if (index == -1) null else texteGOGO.substring(index + 7, index + 22)
            println("")
            println(texteGOGO.length)
            var pathtoimage = "../images/"
            pathtoimage = "$pathtoimage$img.jpg"
            pathtoimage = pathtoimage.toString()
            println("ici+ " + index)
            texteGOGO = texteGOGO.replace(img!!, "src=\"$pathtoimage\"")

            texteGOGO = texteGOGO.replaceFirst("<image>", "<img ")
            texteGOGO = texteGOGO.replaceFirst("</image>", ">")
        }

        if (!path_gogo.exists()) {
            path_gogo.mkdirs()
        }

        val path2 = context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey + File.separator + "PressEngine" + File.separator + issueKey + File.separator + "articles" + '/'
        val destination = File(path2 + title + ".html")
        destination.createNewFile()

        destination.writeText(texteGOGO)
        println("")

        val texte = destination.readText()
        println("")
        var destinat = context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey + File.separator + "PressEngine" + File.separator + issueKey + File.separator + "articles" + '/' + title + ".html"
        println("des + " + destination.absolutePath)

        if (File(destinat).exists()) {
            val webview = requireView().findViewById(R.id.webView) as WebView
            val webViewSettings: WebSettings = webview.settings
            webViewSettings.builtInZoomControls = true
            webViewSettings.javaScriptEnabled = true
            webViewSettings.textZoom = fontsizeValue
            requireView().findViewById<WebView>(R.id.webView).loadUrl("file:///$destinat")

            println(texteGOGO)
        }
        destinat = context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey + File.separator + "PressEngine" + File.separator + issueKey + File.separator + "articles" + '/' + title + ".html"
        val filehtmltxt = File(destinat)

        if (!filehtmltxt.exists())
            return
        println("")
        var spanned: Spanned? = null

        html_text = filehtmltxt.readText()
        spanned = Html.fromHtml(html_text)
        htmlText = spanned

    }

    override fun onPause() {
        super.onPause()
        println("")
        textZoomSubscription?.dispose()
        bookmarkSubscription?.dispose()
        fontSizeSubscription?.dispose()
        speechSubscription?.dispose()
        ttsStopSubscription?.dispose()
        tts?.let {
            it.stop()
            it.shutdown()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        tts?.let {
            it.stop()
            it.shutdown()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        println("")
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        println("")
        menu.clear()
        inflater.inflate(R.menu.article_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.font_increase) {
            println("")
            return true
        }
        if (id == R.id.font_decrease) {
            println("")
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        println("onResumeArticle")

        textZoomSubscription = EventBus.subscribe(FontSizeChangedEvent::class.java).subscribe { event ->
            val webview = requireView().findViewById(R.id.webView) as WebView
            val webViewSettings: WebSettings = webview.settings

            webViewSettings.textZoom = event.value
        }


        bookmarkSubscription = EventBus.subscribe(ShowPdfViewEvent::class.java).subscribe { event ->
            if (userVisible)
                onHideFragment.onArticleClosed(title!!)
        }

        fontSizeSubscription = EventBus.subscribe(TextZoomChangedEvent::class.java).subscribe { event ->
            val webview = requireView().findViewById(R.id.webView) as WebView
            val webViewSettings: WebSettings = webview.settings

            webViewSettings.textZoom = event.value
        }
        speechSubscription = EventBus.subscribe(ShowStopButtonEvent::class.java).subscribe { event ->
            if (userVisible)
                startSpeech()
        }
        ttsStopSubscription = EventBus.subscribe(HideStopButtonEvent::class.java).subscribe { event ->
            if (isAdded && isVisible) {
                if (userVisibleHint)
                    tts?.let {
                        it.stop()
                        it.shutdown()
                    }
            }
        }
    }

    fun startSpeech() {
        println("")
        tts?.shutdown()
        tts = TextToSpeech(activity, this)
        tts!!.setSpeechRate(0.9f)
        println(htmlText)
    }

    // user is visible
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        println("")
    }

    override fun onInit(status: Int) {
        println("")
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.FRANCE)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                Log.e("TTS", "The Language specified is not supported!")
            tts!!.speak(htmlText as CharSequence, TextToSpeech.QUEUE_FLUSH, null, "")
        } else
            Log.e("TTS", "Initilization Failed!")
    }
}
