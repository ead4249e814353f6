/*
 * Info screen with three text rows, each opening a page through InfoPresenter: text0 opens the
 * FAQ, text1 the policy and text2 the terms. onCreate inflates the layout, sets the fixed title
 * and binds the click handlers. render ignores the state, so the screen stays as created.
 */
package `is`.mdk.app.f_profile.info

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import base.BaseScreenActivity2
import app.ui.binding4.TextTripleBinding
import values.AppDependencies
import app.info.InfoPresenter
import app.info.InfoState
import presenter.BaseActivityPresenter
import res.EditProfileStrings
import toolbar.ToolbarConfigurator

class InfoActivityView : BaseScreenActivity2<InfoState>() {
    override fun getScreenName(): String {
        return "InfoActivityView"
    }

    override fun getRoute(): BaseActivityPresenter<*, *, *> {
        return AppDependencies.presenterFactory()
            .invoke(intent, InfoActivityView::class) as BaseActivityPresenter<*, *, *>
    }

    private lateinit var binding: TextTripleBinding

    /**
     * Must be set before any row is tapped, because the handlers read it directly and a lateinit
     * read throws when unset.
     */
    lateinit var presenter: InfoPresenter

    override fun onCreate(
        savedInstanceState: Bundle?,
        persistentState: PersistableBundle?,
        viewRecreated: Boolean,
    ) {
        binding = TextTripleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showTitle()
        bindClickListeners()
    }

    override fun render(screenModel: InfoState) {
    }

    private fun bindClickListeners() = with(binding) {
        // Each handler ignores the tapped view and calls one presenter method, so these three
        // references alone fix which row opens which page.
        text1.setOnClickListener(::onSecondActionClick)
        text0.setOnClickListener(::onFirstActionClick)
        text2.setOnClickListener(::onThirdActionClick)
    }

    private fun showTitle() {
        ToolbarConfigurator
            .of(this)
            .title(getString(EditProfileStrings.infoTitle))
            .backEnabled(true)
            .show()
    }

    private fun onFirstActionClick(view: View) {
        presenter.openFaq()
    }

    private fun onSecondActionClick(view: View) {
        presenter.openPolicy()
    }

    private fun onThirdActionClick(view: View) {
        presenter.openTerms()
    }

    override fun getPresenters(): Array<InfoPresenter> {
        return arrayOf(
            this.presenter,
        )
    }
}
