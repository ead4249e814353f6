/*
 * Shows a video by loading the view state's videoUrl into a WebView. onCreate inflates the binding
 * and configures the WebView, and this must happen before render can use the binding. The
 * presenter comes from the app-wide presenter factory, keyed by the launching intent and this
 * class.
 */
package `is`.mdk.app.f_post.post.video

import android.os.Bundle
import android.os.PersistableBundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding3.WebViewBinding
import app.video.VideoFullScreenPresenter
import app.video.VideoViewState
import presenter.BaseActivityPresenter as Presenter
import screen.BaseScreenActivity2
import values.AppDependencies
import presenter.BaseActivityPresenter

class VideoFullScreenActivityView : BaseScreenActivity2<VideoViewState>() {

	//region View
	private lateinit var binding: WebViewBinding

	override fun getScreenName() = "VideoFullScreenActivityView"
	//endregion

	//region Presenter
	lateinit var presenter: VideoFullScreenPresenter
	//endregion

	//region Base Screen Methods
	override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?, viewRecreated: Boolean) {
		super.onCreate(savedInstanceState, persistentState, viewRecreated)

		binding = WebViewBinding.inflate(layoutInflater)
		setContentView(binding.root)

		initWebView()
	}

	override fun getPresenters(): Array<VideoFullScreenPresenter> {
		return arrayOf(presenter)
	}

	override fun render(viewState: VideoViewState) {
		binding.webView.loadUrl(viewState.videoUrl)
	}

	fun getScreenPresenter(): Presenter<*, *, *> {
		return createPresenter()
	}

	override fun createPresenter(): BaseActivityPresenter<*, *, *> {
		return AppDependencies.presenterFactory()(intent, VideoFullScreenActivityView::class)
	}
	//endregion

	//region Private
	class UrlBlockingWebViewClient : WebViewClient() {

		/**
		 * Returning true tells the WebView that the host handles the navigation, so links followed
		 * from the loaded page are not opened in it.
		 */
		override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
			return true
		}
	}

	private fun initWebView() {
		binding.webView.webViewClient = UrlBlockingWebViewClient()
		// A wide viewport lets the page's viewport meta tag set the layout width, and JavaScript
		// lets the page run its own scripts.
		binding.webView.settings.useWideViewPort = true
		binding.webView.settings.javaScriptEnabled = true
	}
	//endregion
}
