/*
 * Runs one browser tab: a WebView with an address bar, refresh and stop buttons, a bookmark star,
 * a progress bar and back handling. onCreate reads the start URL from the arguments, and
 * onCreateView binds the views. onViewCreated configures the WebView and its chrome and view
 * clients, then loads that URL. onResume attaches the button listeners, a back callback and an
 * EventBus subscription, which onPause cancels. Page events go out through package-level publish
 * functions launched in lifecycleScope, and incoming bus actions drive navigation, the floating
 * button and the stored site icon.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dev.lanlanex.hamrahkargozar.MainActivity
import dev.lanlanex.hamrahkargozar.MainViewModel
import dev.lanlanex.hamrahkargozar.R
import dev.lanlanex.hamrahkargozar.data.model.BookmarkEntity
import dev.lanlanex.hamrahkargozar.utils.events.ActionEventBus
import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events
import dev.lanlanex.hamrahkargozar.utils.network.NetworkUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The lateinit views are assigned only in onCreateView, so every listener and callback that
 * touches them relies on the view already being created.
 */
class WebResultFragment : Fragment() {

    /**
     * Key used to read the start URL from the arguments; it is an instance property, not a
     * constant.
     */
    val ARG_URL = "url"
    private val viewModel: MainViewModel by viewModels()

    lateinit var webView: WebView
    /**
     * Starts as an empty string and is replaced by the argument value, which is null if the key is
     * absent; onViewCreated dereferences it with !!.
     */
    var urlSite: String? = ""
    /**
     * Set only by SetIconToSite bus events and stored with the URL when a bookmark is added or
     * deleted.
     */
    var iconSite: String? = ""
    private lateinit var editUrlWeb: EditText
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var btnRefresh: ImageView
    private lateinit var btnStopWeb: ImageView
    private lateinit var btnBookmark: ImageView
    private lateinit var btnListBookmark: ImageView
    private lateinit var btnBackPage: ImageView
    private lateinit var progressBar: ProgressBar
    /**
     * Whether the star is shown filled for the current page; reset to false on every page start
     * and on back navigation, so it is not read from stored bookmarks.
     */
    private var isSelectedBookmark = false
    private lateinit var activityBinding: MainActivity
    private lateinit var listBookmarkBottomSheet: ListBookmarkBottomSheet
    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until the activity
     * result answers it; cleared after each answer.
     */
    private var fileUploadCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Handle for the bus subscription started in onResume, so onPause can cancel it.
     */
    private var busJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("WebResultFragment", "On Create")

        if (arguments != null) {
            urlSite = requireArguments().getString(ARG_URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.d("WebResultFragment", "On Create View")
        val view = inflater.inflate(R.layout.web_result_fragment, container, false)
        webView = view.findViewById(R.id.webView)
        progressBar = view.findViewById(R.id.progressBar)
        swipeRefresh = view.findViewById(R.id.swipeRefresh)
        editUrlWeb = view.findViewById(R.id.edt_search_url)
        btnRefresh = view.findViewById(R.id.btnRefreshWeb)
        btnStopWeb = view.findViewById(R.id.btnStopWeb)
        btnBookmark = view.findViewById(R.id.btnBookmark)
        btnListBookmark = view.findViewById(R.id.btnListBookmark)
        btnBackPage = view.findViewById(R.id.btnBackWeb)

        // Only the IME Go action loads the typed text, after NetworkUtils.checkAndLoadUrl turns it
        // into the URL to load; returning false for other actions leaves their default handling in
        // place.
        editUrlWeb.setOnEditorActionListener { v, actionId, event ->
            var valueReturn = false
            if (actionId == EditorInfo.IME_ACTION_GO) {
                val url = NetworkUtils.checkAndLoadUrl(editUrlWeb.text.trim().toString())
                webView.loadUrl(url)
                valueReturn = true
            }
            valueReturn
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("WebResultFragment", "On View Create -> ${webView.title}")

        // The cast throws if the fragment is hosted by another activity; the bus handlers below
        // call activity methods through this reference.
        activityBinding = activity as MainActivity

        webView.apply {
            settings.apply {
                // Multiple-window support makes the WebView route popups to onCreateWindow below
                // instead of opening them in the same view.
                setSupportMultipleWindows(true)
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                userAgentString = userAgentString
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
                useWideViewPort = true
            }
        }

        // Kept in a local so that onPageFinished can flush cookies after each load.
        val cookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }

        webView.webChromeClient = object : WebChromeClient() {

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {

                // The callback is stored before the picker launches so the result launcher can
                // answer it; returning true tells the WebView that the chooser is handled.
                fileUploadCallback = filePathCallback
                val intent = fileChooserParams?.createIntent()
                fileUploadActivityResultLauncher.launch(intent)
                return true
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Each progress update shows the bar, and only onPageFinished hides it again.
                progressBar.visibility = View.VISIBLE
                progressBar.progress = newProgress
            }

            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {

                // Each popup gets a fresh WebView added as a child of the requesting view. The
                // transport in resultMsg hands it to the engine, and sendToTarget completes the
                // handoff.
                val newWebView = WebView(requireContext())
                view?.addView(newWebView)
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = newWebView
                resultMsg?.sendToTarget()
                newWebView.webViewClient = WebResultCreateWindowClient(this@WebResultFragment)
                return true
            }
        }

        webView.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // showFab reads webView.url rather than the url parameter, so the decision follows
                // whatever URL the WebView reports at this moment.
                showFab()
                editUrlWeb.setText(url)
                btnRefresh.visibility = View.GONE
                btnStopWeb.visibility = View.VISIBLE
                btnBookmark.setImageResource(R.drawable.icon_star)
                // A new page always starts with an empty star, whatever was selected on the
                // previous page.
                isSelectedBookmark = false
                // Publishes the started URL through the package-level sendIconSite in a coroutine.
                sendIconSite(url!!)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                editUrlWeb.setText(url)
                progressBar.visibility = View.GONE
                btnRefresh.visibility = View.VISIBLE
                btnStopWeb.visibility = View.GONE

                // flush writes the in-memory cookies to persistent storage after each finished
                // page.
                cookieManager.apply {
                    setAcceptCookie(true)
                    acceptCookie()
                    flush()
                }

            }

            // Image requests are fetched directly and handed back to the WebView
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // A null request becomes the string "null", which matches no image suffix and so
                // falls through to the default.
                val url = request?.url.toString()
                // A plain suffix test: ".../a.png" is fetched here, but ".../a.png?v=2" or ".JPG"
                // goes to the default loader.
                return if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".gif")) {
                    try {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        connection.connect()
                        // The WebView reads the body from the connection's input stream under a
                        // generic image MIME type.
                        WebResourceResponse(
                            "image/*",
                            "UTF-8",
                            connection.inputStream
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // Returning null on failure lets the WebView load the resource itself.
                        null
                    }

                } else {
                    super.shouldInterceptRequest(view, request)
                }
            }
        }

        webView.loadUrl(urlSite!!)

        webView.setOnLongClickListener {

            val result = webView.hitTestResult

            // Only long presses on anchor links are consumed; extra holds the link target, and
            // every other hit type returns false so default handling continues.
            if (result.type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                showLinkOptionsDialog(result.extra)
                true
            } else
                false
        }

        // Returning false keeps the touch event flowing to the WebView for scrolling and taps.
        webView.setOnTouchListener { _, _ ->
            webView.performClick()
            false
        }

        btnBackPage.setOnClickListener {
            closeActivity()
        }

        btnListBookmark.setOnClickListener {
            // A new bottom sheet instance is created and shown on each click.
            listBookmarkBottomSheet = ListBookmarkBottomSheet()
            listBookmarkBottomSheet.show(parentFragmentManager, listBookmarkBottomSheet.tag)
        }

        // Only the tab on screen is resumed, so a picked traveller fills that tab's page.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each event from this flow is cast to Events.SendUser before being handed to
                // fillWebViewsWithUser.
                SendUserFlow(EventBus.event).collect { fillWebViewsWithUser(it as Events.SendUser) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        Log.d("WebResultFragment", "On Resume -> ${webView.title}")
        showFab()

        // These listeners are set again on every resume, and each call replaces the previous
        // listener on the same view.
        swipeRefresh.setOnRefreshListener {
            webView.reload()
            // The spinner is cleared at once, so reload progress shows only on the progress bar.
            swipeRefresh.isRefreshing = false
        }

        btnStopWeb.setOnClickListener {
            webView.stopLoading()
        }

        btnRefresh.setOnClickListener {
            webView.reload()
        }

        btnBookmark.setOnClickListener {

            // A toggle: the first tap adds a bookmark for the current URL and fills the star, and
            // the next tap deletes by the same URL and icon and empties it.
            if (!isSelectedBookmark) {

                isSelectedBookmark = true
                btnBookmark.setImageResource(R.drawable.icon_star_bold)
                val url = webView.url
                viewModel.addNewBookmark(BookmarkEntity(urlBookmark = url, icon = iconSite))
            } else {

                isSelectedBookmark = false
                btnBookmark.setImageResource(R.drawable.icon_star)
                val url = webView.url
                viewModel.deleteBookmark(url!!, iconSite!!)

            }
        }

        // This subscription is launched from onResume and cancelled in onPause, so only the tab
        // on screen takes these events, once.
        busJob = lifecycleScope.launch {

            EventBus.subscribe<ActionEventBus> { event ->
                when (event) {
                    is ActionEventBus.CloseActivity -> {
                        parentFragmentManager.popBackStack()
                    }

                    is ActionEventBus.CloseTab -> {

                        activityBinding.onBackPressed()

                    }

                    is ActionEventBus.OpenLinkInNewTab -> {

                        activityBinding.openLinkInNewTab(event.message)

                    }

                    is ActionEventBus.ShowFab -> {
                        // The flag travels as a string: exactly "true" shows the fab, and any
                        // other value hides it.
                        if (event.message == "true") activityBinding.showFab()
                        else activityBinding.hideFab()
                    }

                    is ActionEventBus.SetNewUrl -> {
                        webView.loadUrl(event.message)
                    }

                    is ActionEventBus.SetIconToSite -> {
                        iconSite = event.message
                    }
                }
            }
        }

        // Each resume registers another callback tied to viewLifecycleOwner; the dispatcher runs
        // the most recently added enabled callback first.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.e("WebResultFragment", webView.title.toString())
                // Back first walks the WebView history and clears the star; with no history left,
                // it publishes a close-tab event instead.
                if (webView.canGoBack()) {

                    if (isSelectedBookmark) {
                        isSelectedBookmark = false
                        btnBookmark.setImageResource(R.drawable.icon_star)
                    }

                    webView.goBack()

                } else {
                    closeTab()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops bus handling while the tab is not resumed, so a restarted
        // subscription in onResume does not duplicate it.
        busJob?.cancel()
    }

    private fun closeTab() {

        // Publishing is done inside a coroutine because the publish function is called from a
        // coroutine here.
        lifecycleScope.launch {
            publishCloseTab()
        }
    }

    private fun closeActivity() {

        lifecycleScope.launch {
            publishCloseActivity()
        }
    }

    private fun showFab() {
        // A substring test on the current URL against three fixed https host prefixes decides
        // whether "true" or "false" is sent.
        if (webView.url!!.contains("https://hajkarevan.haj.ir") ||
            webView.url!!.contains("https://umrah.haj.ir") ||
            webView.url!!.contains("https://atabatorg.haj.ir")
        ) {

            sendShowFab("true")
            Log.e("WebResultFragment", "HERE")
        } else
            sendShowFab("false")
    }

    private fun sendShowFab(result: String) {
        lifecycleScope.launch {
            // The package-level function is fully qualified because inside the class the bare name
            // resolves to this private member of the same name.
            dev.lanlanex.hamrahkargozar.view.web.sendShowFab(result)
        }
    }

    private fun showLinkOptionsDialog(url: String?) {
        if (!url.isNullOrEmpty()) {
            // The dialog item index picks the action: index 0 copies the link and index 1 opens it
            // in a new tab, matching the order of this array.
            val options = arrayOf<CharSequence>("کپی کردن لینک", "باز کردن در تب جدید")

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("انتخاب عملیات")
            builder.setItems(options) { _, which ->
                when (which) {
                    0 -> copyLinkToClipboard(url)
                    1 -> openLinkInNewTab(url)
                }
            }

            builder.show()
        }
    }

    private fun openLinkInNewTab(url: String) {

        lifecycleScope.launch {
            dev.lanlanex.hamrahkargozar.view.web.openLinkInNewTab(url)
        }
    }

    private fun sendIconSite(url: String) {
        lifecycleScope.launch {
            dev.lanlanex.hamrahkargozar.view.web.sendIconSite(url)
        }
    }

    private fun copyLinkToClipboard(url: String) {
        // The link is placed on the system clipboard as plain text, and a short toast confirms it.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Link", url)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "لینک کپی شد!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Registered in a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires.
     */
    private val fileUploadActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // parseResult turns the returned intent into the URI array the WebView expects, or
                // null if there is none.
                val resultUris = WebChromeClient.FileChooserParams.parseResult(
                    result.resultCode,
                    result.data
                )
                fileUploadCallback?.onReceiveValue(resultUris)
            } else {
                // Answering with null on cancel keeps the WebView from waiting on a chooser
                // request that never completes.
                fileUploadCallback?.onReceiveValue(null)
            }
            // Clearing the callback means a later result cannot answer the same request twice.
            fileUploadCallback = null
        }

    /**
     * Reorders a day/month/year string into year/month/day, then passes it through
     * converPersianNumber; input that the parser cannot read returns null.
     */
    fun convertDate(inputDate: String): String? {
        return try {
            val inputFormat = SimpleDateFormat("dd/MM/yyyy")
            val outputFormat =
                SimpleDateFormat("yyyy/MM/dd")
            val date = inputFormat.parse(inputDate)
            converPersianNumber(outputFormat.format(date!!))
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Replaces each Persian digit with its ASCII digit and copies every other character unchanged,
     * for example "۴۲/a" becomes "42/a".
     */
    fun converPersianNumber(inputNumber: String): String {

        val persianArray = arrayOf<String>("۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹")
        val engArray = arrayOf<String>("0", "1", "2", "3", "4", "5", "6", "7", "8", "9")
        // Keys are the Persian digits and values are the ASCII digits at the same index, so
        // lookups go from Persian to ASCII.
        val map: MutableMap<String, String> = HashMap()

        for (i in engArray.indices) {
            map[persianArray[i]] = engArray[i]
        }

        var result = ""

        var i = 0

        // Walks the string one character at a time and looks each one up in the map, so an empty
        // input returns an empty string.
        while (i < inputNumber.length) {
            val cur = inputNumber.substring(i, i + 1)
            result += if (map.containsKey(cur)) map[cur] else cur
            i++
        }

        return result
    }

}
