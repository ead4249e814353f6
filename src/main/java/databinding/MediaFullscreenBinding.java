/*
 * Holds typed references to the views of the media_fullscreen layout, whose root is a FrameLayout.
 * inflate builds the view tree without attaching it, adds it to the parent only on request, and
 * the private constructor then looks up each child by id once. Callers read the public fields
 * instead of calling findViewById themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import is.mdk.app.R;
import is.mdk.app.cf_video_player.widget.MdkPlayerWidgetView;

/**
 * Binding of a full-screen media page (media_fullscreen): the zoomable image, the player container over it and the
 * placeholder with its progress and its error text and retry button.
 */
public final class MediaFullscreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout cydaRaRootContainer;
    @NonNull
    public final PhotoView cydaRaIv;
    @NonNull
    public final MdkPlayerWidgetView cydaRaPlayerContainer;
    @NonNull
    public final FrameLayout cydaRaPlaceholder;
    @NonNull
    public final ProgressBar cydaRaPb;
    @NonNull
    public final LinearLayout cydaRaErrorContainer;
    @NonNull
    public final Button cydaRaRetryBtn;

    private MediaFullscreenBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // The root also serves as the root container, so cydaRaRootContainer and getRoot() return
        // the same FrameLayout.
        this.cydaRaRootContainer = rootView;
        this.cydaRaIv = rootView.findViewById(R.id.cyda_ra_iv);
        this.cydaRaPlayerContainer = rootView.findViewById(R.id.cyda_ra_player_container);
        this.cydaRaPlaceholder = rootView.findViewById(R.id.cyda_ra_placeholder);
        this.cydaRaPb = rootView.findViewById(R.id.cyda_ra_pb);
        this.cydaRaErrorContainer = rootView.findViewById(R.id.cyda_ra_error_container);
        this.cydaRaRetryBtn = rootView.findViewById(R.id.cyda_ra_retry_btn);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params, and the next step does the
        // attaching. So when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.media_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a FrameLayout; any other root type
        // throws ClassCastException here.
        return new MediaFullscreenBinding((FrameLayout) root);
    }
}
