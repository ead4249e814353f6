/*
 * Satisfies the ExploreControlWidgetComponent contract with no bindings: Builder requires an
 * AppComponent, the constructor receives it but keeps nothing, and inject leaves the view as it
 * is.
 */
package app.di5;

import app.core2.AppComponent;
import app.di.presenter.PresenterComponentBase;
import app.di.support.Preconditions;
import is.mdk.app.cf_posts.explorecontrol.ExploreControlWidgetView;

public final class ExploreControlComponent implements ExploreControlWidgetFactory.ExploreControlWidgetComponent {
  private final ExploreControlComponent component = this;

  /**
   * The parameter is not stored; the self-reference is the only field.
   */
  private ExploreControlComponent(AppComponent appDependencyParam) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ExploreControlWidgetView view) {
  }

  public static final class Builder {
    private AppComponent appDependency;

    private Builder() {
    }

    public Builder setAppDependency(AppComponent appDependency) {
      this.appDependency = Preconditions.checkNotNull(appDependency);
      return this;
    }

    /**
     * The module is checked by checkNotNull and discarded.
     */
    @Deprecated
    public Builder setModule(PresenterComponentBase module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * appDependency must have been set through setAppDependency to satisfy
     * checkBuilderRequirement, even though the component never reads it.
     */
    public ExploreControlWidgetFactory.ExploreControlWidgetComponent build() {
      Preconditions.checkBuilderRequirement(appDependency, AppComponent.class);
      return new ExploreControlComponent(appDependency);
    }
  }
}
