/*
 * Typed view references for the search screen. inflate creates the layout without a parent and
 * wraps its root, and the constructor looks up the toolbar, the tab strip and the pager by their
 * search ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import is.mdk.app.R;

/**
 * Binding of the search screen (layout activity_search_tabs).
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    private ActivitySearchBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Field names differ from the ids: toolbar comes from search_toolbar, and the tab layout
        // and pager follow the same pattern.
        this.toolbar = rootView.findViewById(R.id.search_toolbar);
        this.tabLayout = rootView.findViewById(R.id.search_tab_layout);
        this.viewPager = rootView.findViewById(R.id.search_view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left detached; the cast needs the layout root to be a
        // LinearLayout.
        return new ActivitySearchBinding((LinearLayout) inflater.inflate(R.layout.activity_search_tabs, null, false));
    }
}
