/*
 * Shows HTML content in a WebView under a toolbar with back navigation. onCreate inflates the
 * binding and wires the placeholder's button to presenter.loadContent. render then takes a
 * ContentModel: its load state drives the placeholder, its title fills the toolbar, and its HTML
 * is loaded into the WebView behind a light or dark stylesheet link.
 */
package `is`.mdk.app.f_content

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.widget.Toolbar
import appearance2.AppearanceStorage
import app.content2.ContentModel
import app.content2.ContentPresenter
import content.R
import app.webview.WebViewBinding
import values.AppDependencies
import toolbar.ToolbarConfigurator
import presenter.BaseActivityPresenter
import javax.inject.Inject
import app.ui.placeholder.PlaceholderScreenAdapter
import app.theme.ThemeMode

class ContentActivityView : base.BaseScreenActivity2<ContentModel>() {

    @Inject
    lateinit var presenter: ContentPresenter

    @Inject
    lateinit var appearanceSettingsStorage: AppearanceStorage

    private lateinit var binding: WebViewBinding
    private lateinit var toolbar: Toolbar

    /**
     * Created on first use, so it must not be touched before onCreate() has assigned binding.
     */
    private val placeHolderLazy = lazy {
        PlaceholderScreenAdapter(binding.placeHolder)
    }

    private val placeHolderPresenter get() = placeHolderLazy.value

    override fun getPresenters(): Array<ContentPresenter> {
        return arrayOf(presenter)
    }

    override fun getRoute(): BaseActivityPresenter<*, *, *> {
        // The presenter comes from AppDependencies' factory, keyed by the launching intent and
        // this activity class.
        return AppDependencies.presenterFactory()(intent, ContentActivityView::class)
    }

    override fun getScreenName(): String {
        return "ContentActivityView"
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean
    ) {
        super.onCreate(savedInstanceState, persistentState, viewRecreated)
        // binding must be assigned before setupViews and before placeHolderPresenter is first
        // read, because both dereference the lateinit binding.
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()
        setupViews()
    }

    private fun setupViews() {
        toolbar = findViewById(R.id.toolbar)
        // The placeholder's button asks the presenter to load the content again.
        binding.placeHolder.setButtonLambda { presenter.loadContent() }
    }

    override fun render(screenModel: ContentModel) {
        placeHolderPresenter.render(screenModel.loadState)
        toolbar.title = screenModel.title
        // The stylesheet follows the stored appearance, checked on every render. Any value other
        // than ThemeMode.DARK gets the light sheet.
        val appearanceTag = if (appearanceSettingsStorage.readAppearance() == ThemeMode.DARK)
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"dark-style.css\" />"
        else
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"light-style.css\" />"
        val content = "$appearanceTag${screenModel.content}"
        // With the android_asset base URL, the relative href in the link tag resolves to a
        // stylesheet in the app's assets. A null history URL leaves no real URL for the page.
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/",
            content,
            "text/html",
            "UTF-8",
            null
        )
    }

    fun getPlaceHolder() = placeHolderPresenter

    fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun setupNavigation() {
        ToolbarConfigurator.of(this)
            .backEnabled(true)
            .show()
    }
}
