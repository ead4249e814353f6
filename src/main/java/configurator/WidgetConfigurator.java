package configurator;

import presenter.PresenterHost;
import presenter.ScopedPresenter;
import presenter.ViewPresenter;
import ru.surfstudio.android.mvp.widget.view.CoreFrameLayoutView;

/**
 * Widget-side version of BaseFragmentPresenter: the widget's component is built lazily from the
 * parent component P and the widget screen module M, then injects the widget view it was handed
 * last.
 */
public abstract class WidgetConfigurator<P, M> implements CoreFrameLayoutView.WidgetViewConfigurator, PresenterHost {

    private CoreFrameLayoutView target;
    private ViewPresenter presenter;

    protected abstract ViewPresenter createWidgetComponent(P parentComponent, M widgetScreenModule);
    protected abstract P getParentComponent();
    protected abstract M getWidgetScreenModule();

    /**
     * The widget view this configurator injects; set before each run().
     */
    @Override
    public void setTarget(CoreFrameLayoutView target) {
        this.target = target;
    }

    protected CoreFrameLayoutView getTarget() {
        return target;
    }

    /**
     * The component is created once and reused; each run injects the current widget view.
     */
    @Override
    public void run() {
        if (presenter == null) {
            presenter = createWidgetComponent(getParentComponent(), getWidgetScreenModule());
        }
        presenter.inject((mvp.MvpView) target);
        if (presenter instanceof ScopedPresenter) {
            ((ScopedPresenter) presenter).onViewAttached();
        }
    }

    @Override
    public ViewPresenter getPresenter() {
        // Returns null until the first run() has created the component.
        return presenter;
    }
}
