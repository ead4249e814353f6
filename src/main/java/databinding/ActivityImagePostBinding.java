/*
 * Holds typed references to the image post screen's views. inflate builds the tree from the
 * layout, adds it to a parent when asked, and passes the root to the private constructor. The
 * constructor looks up each child once by id, so callers reach views through fields instead of
 * repeated searches.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import is.mdk.app.R;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;

/**
 * View binding for the activity_image_post layout: the image post screen's toolbar, board row, rules link, title
 * field and photo strip.
 */
public final class ActivityImagePostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout questionSubtitleView;
    @NonNull
    public final RoundImageView boardAvatarImageView;
    @NonNull
    public final TextView boardTitleTextView;
    @NonNull
    public final ImageView boardStatusImageView;
    @NonNull
    public final ImageView bottomArrowImageView;
    @NonNull
    public final TextView rulesTextView;
    @NonNull
    public final EditText questionInputView;
    @NonNull
    public final RecyclerView photosListView;

    /**
     * The root is the layout's top LinearLayout; every field is looked up beneath it once, at
     * construction.
     */
    private ActivityImagePostBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.questionSubtitleView = rootView.findViewById(R.id.questionSubtitleView);
        this.boardAvatarImageView = rootView.findViewById(R.id.boardAvatarImageView);
        this.boardTitleTextView = rootView.findViewById(R.id.boardTitleTextView);
        this.boardStatusImageView = rootView.findViewById(R.id.boardStatusImageView);
        this.bottomArrowImageView = rootView.findViewById(R.id.bottomArrowImageView);
        this.rulesTextView = rootView.findViewById(R.id.rulesTextView);
        this.questionInputView = rootView.findViewById(R.id.questionInputView);
        this.photosListView = rootView.findViewById(R.id.photosListView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters. Adding
        // the view is a separate step, so the same root is returned either way.
        View root = inflater.inflate(R.layout.activity_image_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast relies on the layout's root being a LinearLayout.
        return new ActivityImagePostBinding((LinearLayout) root);
    }
}
