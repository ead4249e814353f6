/*
 * Static helpers that write dependencies straight into a ContentActivityView's fields, one field
 * per method, callable in any order.
 */
package app.content2;

import is.mdk.app.f_content.ContentActivityView;

import appearance2.AppearanceStorage;

public final class ContentActivityInjector {
    
    /**
     * Overwrites any storage already set; a null argument is stored as given.
     */
    public static void injectAppearanceSettingsStorage(ContentActivityView instance, AppearanceStorage appearanceStorage) {
        instance.appearanceSettingsStorage = appearanceStorage;
    }
    
    public static void injectPresenter(ContentActivityView instance, ContentPresenter presenter) {
        instance.presenter = presenter;
    }
}
