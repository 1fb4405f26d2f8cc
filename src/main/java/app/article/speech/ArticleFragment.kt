/*
 * Turns a downloaded article XML file into an HTML page, writes it beside the source, shows it in
 * a WebView and can read its text aloud. newInstance packs the arguments and stores a shared
 * listener; onActivityCreated reads them, rewrites the article tags by plain string replacement,
 * inserts stylesheet links and image tags, saves the .html file, loads it and keeps a Spanned copy
 * in htmlText. onResume subscribes to EventBus events for zoom, PDF view and speech start/stop,
 * and onPause disposes them and shuts the speech engine. startSpeech builds a TextToSpeech whose
 * onInit callback speaks htmlText, so the page must have been built first.
 */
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

/**
 * Implements OnInitListener so that startSpeech can pass the fragment itself as the callback that
 * receives the engine's init status.
 */
class ArticleFragment : Fragment(), TextToSpeech.OnInitListener {

    /**
     * The title names the article files (title.xml and title.html) and is handed to
     * onArticleClosed; issueKey names the issue folder at two levels of the download path.
     */
    private var title: String? = ""
    private var issueKey: String? = ""

    private var tts: TextToSpeech? = null
    /**
     * Set only at the end of onActivityCreated, when the html file exists; as a lateinit property,
     * reading it earlier throws.
     */
    private lateinit var htmlText: Spanned

    /**
     * The subscriptions are created in onResume and disposed in both onPause and onDestroy.
     */
    private var textZoomSubscription: Disposable? = null
    private var fontSizeSubscription: Disposable? = null
    private var speechSubscription: Disposable? = null
    private var showPdfSubscription: Disposable? = null
    private var ttsStopSubscription: Disposable? = null

    /**
     * Mirrors setUserVisibleHint so that only a fragment marked visible reacts to the PDF and
     * speech-start events.
     */
    private var userVisible: Boolean = false

    companion object {

        /**
         * Held in the companion, so it is shared by every instance; each newInstance call replaces
         * it, and all fragments then report to the most recent listener.
         */
        lateinit var onHideFragment: ThumbnailScrollListener

        /**
         * The font size is stored under "frontSize", and onActivityCreated reads it back under the
         * same key, so both keys must stay identical.
         */
        fun newInstance(title: String, issueKey: String, pos: Int, fontSize: Int, onHideFragment: ThumbnailScrollListener): Fragment {
            val fragment = ArticleFragment()
            Companion.onHideFragment = onHideFragment
            val args = Bundle()
            args.putString("title", title)
            args.putString("issueKey", issueKey)
            args.putInt("pos", pos)
            args.putInt("frontSize", fontSize)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Disposes the same five subscriptions as onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        println("")
        textZoomSubscription?.dispose()
        showPdfSubscription?.dispose()
        fontSizeSubscription?.dispose()
        speechSubscription?.dispose()
        ttsStopSubscription?.dispose()
    }

    /**
     * Requires arguments (bundle!!) and an existing title.xml, because readText throws if that
     * file is missing.
     */
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled", "JavascriptInterface")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        // toString on a missing key yields the text "null", which then becomes part of the file
        // paths.
        title = bundle!!.getString("title").toString()
        val pos = bundle.getInt("pos")
        val fontSize: Int = bundle.getInt("frontSize")
        issueKey = bundle.getString("issueKey").toString()

        val webView = requireView().findViewById(R.id.webView) as WebView
        val webViewSettings: WebSettings = webView.settings
        webViewSettings.builtInZoomControls = true
        webViewSettings.javaScriptEnabled = true
        webViewSettings.textZoom = fontSize
        println("")
        var fontColor = resources.getIntArray(R.array.bg_color)
        val issueFolder = File(context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey)

        println("")
        // Source layout:
        // filesDir/downloads/<issueKey>/PressEngine/<issueKey>/articles/<title>.xml.
        val path = context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey + File.separator + "PressEngine" + File.separator + issueKey + File.separator + "articles"

        val file = File(path + File.separator + title + ".xml")
        println("")

        var html = file.readText()
        // Everything before <article> ends up in the head, because the next replacement closes the
        // head and opens the body at that tag; the body is closed here at the end of the file.
        html = "<!DOCTYPE html>\n" + "<html><head>$html</body></html>"
        //txt commençant en <article>
        html = html.replace("<article>", "</head><body><article>")

        html = html.replace("<bold>", "<b>").replace("</bold>", "</b>")

        html = html.replace("<italic>", "<i>").replace("</italic>", "</i>")
        html = html.replace("<text>", "<p>").replace("</text>", "</p>")

        // Issue, page and date become meta tags; for example, <page>12</page> becomes <meta
        // name="page" content= "12">.
        html = html.replace("<issue>", "<meta name=\"issuenbr\" content= \"")

        html = html.replace("</issue>", "\">")

        html = html.replace("<page>", "<meta name=\"page\" content= \"")
        html = html.replace("</page>", "\">")

        html = html.replace("<date>", "<meta name=\"date\" content= \"")
        html = html.replace("</date>", "\">")

        // replaceFirst turns only the first title into an h1; any later title elements stay as
        // they are.
        html = html.replaceFirst("<title>", "<h1>")
        html = html.replaceFirst("</title>", "</h1>")

        html = html.replace("<author>", "<p class=\"meta\" id=\"author\">")
        html = html.replace("</author>", "</p>")

        html = html.replace("</heading>", "</heading><br>")

        html = html.replace("</header>", "</header><br>")

        html = html.replace("</subtitle>", "</subtitle><br><br>")

        // The word count ends up in a paragraph with id time-to-read, followed by a horizontal
        // rule.
        html = html.replace("<words>", "<p id=\"time-to-read\"><i>")
        html = html.replace("</words>", "</i></p><hr>")

        // The source must contain a <words> element whose text is a plain integer, because the
        // substring and toInt calls below depend on it.
        val wordCountStart = html.indexOf("time-to-read\"><i>")
        val wordCountEnd = html.indexOf("</i>", wordCountStart)
        val wordCount = html.substring(wordCountStart + "time-to-read\"><i>".length, wordCountEnd)
        println("nbrword + " + wordCount)
        // Integer division at 200 words per minute: 450 words gives 2, and 150 gives 0, which is
        // raised to 1, so the text reads "2 minutes de lecture" or "1 minutes de lecture".
        var readingMinutes = wordCount.toInt() / 200
        if (readingMinutes == 0) readingMinutes = 1
        html = html.replaceRange(wordCountStart + "time-to-read\"><i>".length, wordCountEnd, readingMinutes.toString() + " minutes de lecture")

        // Stylesheets go right after the first </subtitle> (11 is its length), or else after
        // <head> (6 is its length). The hrefs resolve from the articles folder:
        // ../../../article.css points to downloads/<issueKey>/article.css, and ../css/ points to
        // PressEngine/<issueKey>/css.
        val cssIndex = html.indexOf("</subtitle>").let { if (it < 0) html.indexOf("<head>") + 6 else it + 11 }
        var beforeCss = html.substring(0, cssIndex)
        var afterCss = html.substring(cssIndex, html.length)
        val cssLinks = "<link rel=\"stylesheet\" media=\"screen\" type=\"text/css\" href=\"../../../article.css\">" +
                "<link rel=\"stylesheet\" media=\"screen and (min-width: 481px) and (max-width: 1280px)\" type=\"text/css\" href=\"../css/tablet.css\">" +
                "<link rel=\"stylesheet\" media=\"screen and (max-width: 480px)\" type=\"text/css\" href=\"../css/mobile.css\">" +
                "<link rel=\"stylesheet\" media=\"screen\" type=\"text/css\" href=\"../../../fonts.css\">"
        println("")
        html = beforeCss + cssLinks + afterCss

        println(html)

        //AFFICHAGE DES IMAGES//
        var index = -1
        // the lambda stores the position of the next "<image>" tag in index and returns it
        while ({ index = html.indexOf("<image>"); index }.invoke() != -1) {
            // Takes the 15 characters after "<image>" (7 characters long) as the name; inside the
            // loop index is never -1. For example, <image>abcdefghijklmno</image> becomes <img
            // src="../images/abcdefghijklmno.jpg">, and replace swaps every occurrence of that
            // name in the page.
            val imageName = if (index == -1) null else html.substring(index + 7, index + 22)
            println("")
            println(html.length)
            val imagePath = "../images/$imageName.jpg"
            println("ici+ " + index)
            html = html.replace(imageName!!, "src=\"$imagePath\"")

            // Each pass turns one <image> tag into <img, so the loop ends once no <image> tag is
            // left.
            html = html.replaceFirst("<image>", "<img ")
            html = html.replaceFirst("</image>", ">")
        }

        if (!issueFolder.exists()) {
            issueFolder.mkdirs()
        }

        val articlesPath = context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey + File.separator + "PressEngine" + File.separator + issueKey + File.separator + "articles" + '/'
        val destination = File(articlesPath + title + ".html")
        // createNewFile does nothing if the file exists, and writeText then overwrites its
        // content.
        destination.createNewFile()

        destination.writeText(html)
        println("")

        println("")
        // Same path as destination.
        val htmlPath = context?.filesDir?.absolutePath + File.separator + "downloads" + File.separator + issueKey + File.separator + "PressEngine" + File.separator + issueKey + File.separator + "articles" + '/' + title + ".html"
        println("des + " + destination.absolutePath)

        if (File(htmlPath).exists()) {
            val webView = requireView().findViewById(R.id.webView) as WebView
            val webViewSettings: WebSettings = webView.settings
            webViewSettings.builtInZoomControls = true
            webViewSettings.javaScriptEnabled = true
            webViewSettings.textZoom = fontSize
            requireView().findViewById<WebView>(R.id.webView).loadUrl("file:///$htmlPath")

            println(html)
        }
        val htmlFile = File(htmlPath)

        if (!htmlFile.exists())
            return
        println("")
        // This Spanned text is what onInit hands to the speech engine.
        htmlText = Html.fromHtml(htmlFile.readText())

    }

    /**
     * The engine is shut down but the reference is kept; startSpeech shuts it down again before
     * creating a new one.
     */
    override fun onPause() {
        super.onPause()
        println("")
        textZoomSubscription?.dispose()
        showPdfSubscription?.dispose()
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

    /**
     * Stops and shuts down the engine a second time, after onPause has already done so.
     */
    override fun onStop() {
        super.onStop()
        tts?.let {
            it.stop()
            it.shutdown()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked for the fragment.
        setHasOptionsMenu(true)
        println("")
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        println("")
        // Clears the items added by other menu owners so that only article_menu's items show.
        menu.clear()
        inflater.inflate(R.menu.article_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Returning true marks both font items as handled, so super is not called for them.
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

    /**
     * Subscribes anew on each resume; together with the disposals in onPause, this keeps one
     * subscription per event while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        println("onResumeArticle")

        // The font-size and zoom events both set the WebView textZoom, the same setting that
        // onActivityCreated filled from the fontSize argument.
        fontSizeSubscription = EventBus.subscribe(FontSizeChangedEvent::class.java).subscribe { event ->
            val webView = requireView().findViewById(R.id.webView) as WebView
            val webViewSettings: WebSettings = webView.settings

            webViewSettings.textZoom = event.value
        }


        // Only the fragment marked visible reports its title to the shared listener.
        showPdfSubscription = EventBus.subscribe(ShowPdfViewEvent::class.java).subscribe { event ->
            if (userVisible)
                onHideFragment.onArticleClosed(title!!)
        }

        textZoomSubscription = EventBus.subscribe(TextZoomChangedEvent::class.java).subscribe { event ->
            val webView = requireView().findViewById(R.id.webView) as WebView
            val webViewSettings: WebSettings = webView.settings

            webViewSettings.textZoom = event.value
        }
        speechSubscription = EventBus.subscribe(ShowStopButtonEvent::class.java).subscribe { event ->
            if (userVisible)
                startSpeech()
        }
        // Stopping requires that the fragment is added, shown and marked visible to the user.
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

    /**
     * Speech starts asynchronously: the constructor only begins engine setup, and the text is
     * spoken in onInit. A rate of 0.9 is slightly below the normal 1.0.
     */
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

    /**
     * On SUCCESS it selects French; if that language is missing or unsupported, it only logs the
     * problem and still calls speak. QUEUE_FLUSH drops anything already queued.
     */
    override fun onInit(status: Int) {
        println("")
        if (status == TextToSpeech.SUCCESS) {
            val result = tts!!.setLanguage(Locale.FRANCE)
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                Log.e("TTS", "The Language specified is not supported!")
            tts!!.speak(htmlText, TextToSpeech.QUEUE_FLUSH, null, "")
        } else
            Log.e("TTS", "Initilization Failed!")
    }
}
