package `is`.mdk.app.f_content

import android.os.Bundle
import android.os.PersistableBundle
import androidx.appcompat.widget.Toolbar
import appearance2.AppearanceStorage
import app.content2.ContentModel
import app.content2.ContentPresenter
import content.R
import app.webview.WebViewBinding
import dependencies.AppDependencies
import i00.d_2
import javax.inject.Inject
import app.ui.placeholder.PlaceholderScreenAdapter
import app.theme.ThemeMode

class ContentActivityView : n10.a_2<ContentModel>() {

    @Inject
    lateinit var presenter: ContentPresenter

    @Inject
    lateinit var appearanceSettingsStorage: AppearanceStorage

    private lateinit var binding: WebViewBinding
    private lateinit var toolbar: Toolbar

    /**
     * Created on first use, so it must not be touched before t() has assigned binding.
     */
    private val placeHolderLazy = lazy {
        PlaceholderScreenAdapter(binding.placeHolder)
    }

    private val placeHolderPresenter get() = placeHolderLazy.value

    override fun r0(): Array<ContentPresenter> {
        return arrayOf(presenter)
    }

    override fun a(): v10.a_2<*, *, *> {
        return AppDependencies.configuratorFactory(intent, ContentActivityView::class) as v10.a_2<*, *, *>
    }

    override fun e(): String {
        return "ContentActivityView"
    }

    override fun t(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        isScreenCreated: Boolean
    ) {
        super.t(savedInstanceState, persistentState, isScreenCreated)
        // The binding is inflated before setContentView so the layout set on the activity is the
        // same one the binding refers to.
        binding = WebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()
        setupViews()
    }

    private fun setupViews() {
        // The toolbar is looked up by id rather than through the binding, so this must run after
        // setContentView.
        toolbar = findViewById(R.id.toolbar)
        binding.placeHolder.setButtonLambda { presenter.loadContent() }
    }

    override fun u(screenModel: ContentModel) {
        toolbar.title = screenModel.title
        // The stylesheet link is put before the page body so the dark or light sheet is applied to
        // the HTML that follows it.
        val appearanceTag = if (appearanceSettingsStorage.readAppearance() == ThemeMode.DARK)
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"dark-style.css\" />"
        else
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"light-style.css\" />"
        val content = "$appearanceTag${screenModel.content}"
        // The asset base URL lets the relative dark-style.css and light-style.css links resolve
        // against the app's bundled assets.
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/",
            content,
            "text/html",
            "UTF-8",
            null
        )
    }

    override fun s0() = placeHolderPresenter

    fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    private fun setupNavigation() {
        d_2.d(this)
            .p(true)
            .c()
    }
}
