/*
 * Shows a full-screen dialog with a WebView that opens the URL passed to newInstance, for Apple ID
 * sign-in. The fragment passes itself to AppleAuthWebViewClient as the AppleAuthCallback, and
 * those callbacks update the toolbar title and progress bar and deliver the AppleIdResult. Create
 * it through newInstance and call setResultListener before a result can arrive. On recreation, the
 * WebView's own saved state is restored in place of reloading the URL.
 */
package app.appleid

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.auth.web.AppleAuthCallback
import app.auth.web.AppleAuthWebViewClient
import app.auth.web.AppleIdResult
import app.ui.binding.WebViewBinding
import design.Themes

internal class AppleIdWebFragment() : DialogFragment(), AppleAuthCallback {

    /**
     * Assigned in onCreateView; any callback that reaches it before then throws because it is
     * lateinit.
     */
    private lateinit var binding: WebViewBinding

    private val url: String by own.app.orchestra.view.delegate.args.args()
    /**
     * This listener is not saved with the instance state, so after recreation it stays null until
     * setResultListener is called again.
     */
    private var resultListener: ((AppleIdResult) -> Unit)? = null

    // The layout root is not the WebView, so it is taken from the binding while the view exists.
    private val webView: WebView?
        get() {
            return view?.let { binding.webView }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NORMAL, Themes.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = WebViewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onHostChanged(text: String) {
        binding.titleText.text = text
    }

    override fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // If the view is already gone, an empty bundle is still stored under WEB_VIEW_KEY.
        val bundleWebView = Bundle().apply { webView?.saveState(this) }
        outState.putBundle(WEB_VIEW_KEY, bundleWebView)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the match-parent layout set here makes the
        // dialog fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.setNavigationOnClickListener { dismiss() }
            // This title shows until the client first calls onHostChanged.
            titleText.text = "appleid.apple.com"
            webView.apply {
                settings.javaScriptEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                webViewClient = AppleAuthWebViewClient(this@AppleIdWebFragment)
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                // When saved state exists but holds no WEB_VIEW_KEY bundle, neither a restore nor
                // a load happens.
                if (savedInstanceState != null) {
                    savedInstanceState.getBundle(WEB_VIEW_KEY)?.let { restoreState(it) }
                } else {
                    loadUrl(this@AppleIdWebFragment.url)
                }
            }
        }
    }

    override fun onResult(result: AppleIdResult) {
        // The listener runs before dismiss, so it gets the result while the fragment is still
        // attached.
        resultListener?.invoke(result)
        dismiss()
    }

    fun setResultListener(listener: ((AppleIdResult) -> Unit)?) {
        this.resultListener = listener
    }

    companion object {

        fun newInstance(url: String): AppleIdWebFragment = AppleIdWebFragment().also {
            it.arguments = bundleOf(URL_KEY to url)
        }

        private const val WEB_VIEW_KEY = "web_view_key"
        private const val URL_KEY = "url"
    }
}
