/*
 * Binds a ConstraintLayout-rooted profile screen with an avatar, name and subtitle texts, search
 * and back icons, a content layout, a tab layout, a divider, an input field, a list and a toolbar.
 * inflate builds it from BoardItemType.profile and passes it to bind. bind searches each of the
 * eleven required children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing one.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.BoardItemType;
import app.resources.Id;

import is.mdk.app.base_ui.widget.user_top.RoundImageView;

public final class ProfileBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView avatar;

    /**
     * contentLayout is a nested ConstraintLayout distinct from the private root; both share the
     * type, so the root is reached only through getRoot.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatImageView searchIcon;

    @NonNull
    public final LinearLayoutCompat tabLayout;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText inputText;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters follow the same order as the lookups in bind, which keeps the constructor call at
     * the end of bind aligned. Several share the AppCompatTextView or AppCompatImageView types, so
     * a misplaced argument would compile.
     */
    private ProfileBinding(@NonNull ConstraintLayout rootView,
                          @NonNull RoundImageView avatar,
                          @NonNull ConstraintLayout contentLayout,
                          @NonNull AppCompatTextView nameText,
                          @NonNull AppCompatImageView searchIcon,
                          @NonNull LinearLayoutCompat tabLayout,
                          @NonNull AppCompatImageView backIcon,
                          @NonNull View divider,
                          @NonNull AppCompatEditText inputText,
                          @NonNull RecyclerView list,
                          @NonNull AppCompatTextView subtitleText,
                          @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.backIcon = backIcon;
        this.divider = divider;
        this.inputText = inputText;
        this.list = list;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the throw below reports the first missing
        // child; because the checks nest, no later child is searched after a miss. For example, if
        // tabLayout is absent after avatar, contentLayout, nameText and searchIcon have been
        // found, the message names Id.tabLayout.
        int id = Id.avatar;
        RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = Id.contentLayout;
            // findChildViewById searches the subtrees under rootView, so contentLayout must be a
            // descendant of the root, not the root itself.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = Id.nameText;
                AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    id = Id.searchIcon;
                    AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                    if (searchIcon != null) {
                        id = Id.tabLayout;
                        LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, id);
                        if (tabLayout != null) {
                            id = Id.backIcon;
                            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
                            if (backIcon != null) {
                                id = Id.divider;
                                View divider = ViewBindings.findChildViewById(rootView, id);
                                if (divider != null) {
                                    id = Id.inputText;
                                    AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
                                    if (inputText != null) {
                                        id = Id.list;
                                        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                                        if (list != null) {
                                            id = Id.subtitleText;
                                            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = Id.toolbar;
                                                Toolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (toolbarLayout != null) {
                                                    // The root is cast here without a lookup, so
                                                    // rootView must itself be a ConstraintLayout for
                                                    // bind to succeed.
                                                    return new ProfileBinding((ConstraintLayout) rootView, avatar, contentLayout, nameText, searchIcon,
                                                            tabLayout, backIcon, divider, inputText, list, subtitleText, toolbarLayout);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check; the resource name makes the message identify the
        // view instead of giving a bare integer.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    /**
     * Shorthand that inflates with no parent, so the root gets no parent-derived layout params and
     * is not attached.
     */
    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resId = BoardItemType.profile;
        // attachToParent is handled by addView afterwards, so the inflater always returns the
        // inflated root. With true it would return parent, and bind would search the wrong tree.
        View root = inflater.inflate(resId, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
