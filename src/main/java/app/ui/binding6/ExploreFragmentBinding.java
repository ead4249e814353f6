/*
 * Binds the explore_fragment layout to an explore control widget, a placeholder view, a
 * RecyclerView and a nested binding. Its root must be a LinearLayout. inflate creates the layout
 * detached, adds it to the parent when asked, then delegates to bind. bind finds each child by id
 * in order and throws on the first one that is absent. The view under R.id.content is not kept as
 * a plain view; it is wrapped by ConstraintStatsBinding.bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.cf_posts.explorecontrol.ExploreControlWidgetView;
import resource.R;
import app.binding4.ConstraintStatsBinding;

public final class ExploreFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ExploreControlWidgetView feedExploreControl;

    @NonNull
    public final PlaceHolderView placeHolder;

    @NonNull
    public final RecyclerView feedRv;

    /**
     * Holds the nested binding built from the view with id content, not the raw view itself.
     */
    @NonNull
    public final ConstraintStatsBinding layoutComplaintsEmpty;

    /**
     * Parameters are stored by position, even where parameter and field names differ: recycler
     * goes to feedRv and contentBinding to layoutComplaintsEmpty.
     */
    private ExploreFragmentBinding(@NonNull final LinearLayout rootView,
            @NonNull final ExploreControlWidgetView exploreControl,
            @NonNull final PlaceHolderView placeHolder, @NonNull final RecyclerView recycler,
            @NonNull final ConstraintStatsBinding contentBinding) {
        this.rootView = rootView;
        this.feedExploreControl = exploreControl;
        this.placeHolder = placeHolder;
        this.feedRv = recycler;
        this.layoutComplaintsEmpty = contentBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.explore_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreFragmentBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId:
        {
            id = R.id.explore_control;
            final ExploreControlWidgetView exploreControl = ViewBindings.findChildViewById(rootView,
                    id);
            if (exploreControl == null) {
                break missingId;
            }

            id = R.id.place_holder;
            final PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            id = R.id.recycler;
            final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.content;
            final View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding == null) {
                break missingId;
            }
            // The nested bind runs only after all four lookups succeed. Anything it throws
            // propagates out of this method directly instead of through the missingId path.
            final ConstraintStatsBinding binding_contentBinding = ConstraintStatsBinding.bind(
                    contentBinding);

            return new ExploreFragmentBinding((LinearLayout) rootView, exploreControl, placeHolder,
                    recycler, binding_contentBinding);
        }
        // id still holds the last lookup attempted, which is the one that returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
