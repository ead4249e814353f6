/*
 * Inflates the gallery layout and looks up its views once, keeping them as typed fields so callers
 * reach the pager, buttons, counter and bottom bar without further lookups. Callers use inflate
 * and then getRoot as the content view; the constructor is private, so inflate is the only way to
 * get a binding.
 */
package gallerybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import is.mdk.app.R;

/**
 * Binding of the gallery screen (activity_gallery): the media pager, its close button and the bottom bar with the
 * counter and the open action.
 */
public final class ActivityGalleryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout galleryContainer;
    @NonNull
    public final ViewPager galleryPager;
    @NonNull
    public final Button galleryClose;
    @NonNull
    public final LinearLayout galleryBottomContainer;
    @NonNull
    public final TextView galleryCounter;
    @NonNull
    public final Button galleryAction;

    private ActivityGalleryBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.galleryContainer = rootView.findViewById(R.id.gallery_container);
        this.galleryPager = rootView.findViewById(R.id.gallery_pager);
        this.galleryClose = rootView.findViewById(R.id.gallery_close);
        this.galleryBottomContainer = rootView.findViewById(R.id.gallery_bottom_container);
        this.galleryCounter = rootView.findViewById(R.id.gallery_counter);
        this.galleryAction = rootView.findViewById(R.id.gallery_action);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the tree unattached, so the root's own
        // layout_ attributes from the XML are not applied.
        View root = inflater.inflate(R.layout.activity_gallery, null, false);
        // The cast needs the layout's root element to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new ActivityGalleryBinding((FrameLayout) root);
    }
}
