/*
 * Binds a layout with a LinearLayoutCompat root holding a RecyclerView, a title, a subtitle and an
 * icon, and keeps these four views as public final fields. inflate creates the tree from a fixed
 * layout resource and passes it to bind. bind finds each view by id and throws on the first
 * missing one, so the private constructor only receives non-null views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.user.boost.LayoutIds;
import app.user.boost.ViewIds;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private RecyclerBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView iconImage,
            @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned; parent is passed only so the
        // root gets layout params from it.
        View root = inflater.inflate(LayoutIds.recyclerLayout, parent, false);
        // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // Keeps the id under lookup; after a failed lookup the throw below uses it to name the
        // missing view.
        int id;
        missingId: {
            id = ViewIds.itemsRecycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.itemsTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.itemsSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ViewIds.itemsIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise,
            // after all four lookups have passed.
            return new RecyclerBinding((LinearLayoutCompat) rootView, iconImage, recyclerView, subtitleText, titleText);
        }
        // Example: if the RecyclerView and title are found but the subtitle is not, id equals
        // ViewIds.itemsSubtitle and its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
