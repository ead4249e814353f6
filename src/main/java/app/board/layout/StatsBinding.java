/*
 * Inflates or wraps the stats layout and exposes a LinearLayoutCompat group and seven text views
 * on a ConstraintLayout root. inflate creates the tree detached and hands it to bind. bind looks
 * the eight children up one by one, each nested inside the previous null check, so work stops at
 * the first absent child. The id of that child is reported in a NullPointerException, and a
 * returned binding has every field filled.
 */
package app.board.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.IdRes;
import res.LayoutRes;

public final class StatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat statsContainer;

    /**
     * The fields mix AppCompatTextView and TextView; each lookup result is cast to its field's
     * type, so the layout must use compatible classes.
     */
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    private StatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat statsContainer, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
            @NonNull TextView fourthText, @NonNull AppCompatTextView fifthText,
            @NonNull TextView sixthText, @NonNull TextView seventhText) {
        this.rootView = rootView;
        this.statsContainer = statsContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Detached inflate, with parent used only for layout params.
        View root = inflater.inflate(LayoutRes.stats, parent, false);
        // Requires a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsBinding bind(@NonNull View rootView) {
        int id;
        // The label lets each failed null check fall through to the single break, leaving id at
        // the child that was missing. Example: group and first three texts found but fourthText
        // absent means id equals IdRes.fourthText when the block ends.
        missingId: {
            id = IdRes.statsGroup;
            // The group is searched among the root's descendants, so the root's own id cannot
            // satisfy it.
            LinearLayoutCompat statsContainer = ViewBindings.findChildViewById(rootView, id);
            if (statsContainer != null) {
                id = IdRes.firstText;
                AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
                if (firstText != null) {
                    id = IdRes.secondText;
                    AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
                    if (secondText != null) {
                        id = IdRes.thirdText;
                        AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
                        if (thirdText != null) {
                            id = IdRes.fourthText;
                            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                            if (fourthText != null) {
                                id = IdRes.fifthText;
                                AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
                                if (fifthText != null) {
                                    id = IdRes.sixthText;
                                    TextView sixthText = ViewBindings.findChildViewById(rootView, id);
                                    if (sixthText != null) {
                                        id = IdRes.seventhText;
                                        TextView seventhText = ViewBindings.findChildViewById(rootView, id);
                                        if (seventhText != null) {
                                            // The root is cast only after all eight lookups pass;
                                            // a root that is not a ConstraintLayout then throws
                                            // ClassCastException.
                                            return new StatsBinding((ConstraintLayout) rootView, statsContainer, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the integer id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
