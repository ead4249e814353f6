/*
 * Binds the fragment_choose_board layout and exposes its ConstraintLayout root, an edit text, a
 * placeholder view, a RecyclerView and a ComposeView as final fields. The inflate overloads create
 * the view tree and pass it to bind, while bind alone can wrap a tree that already exists. Either
 * way, all four child ids must be found, or construction fails with the name of the missing id.
 */
package main.community.app.posts_impl.databinding;

import viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.posts_impl.R;

import viewbindings.ViewBindings;

public final class FragmentChooseBoardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final PlaceHolderView placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComposeView composeView;

  public FragmentChooseBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull PlaceHolderView placeHolder,
      @NonNull RecyclerView recyclerView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.editText = editText;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller adds the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is this layout's root, not the parent; the
    // attach step below is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseBoardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // Checks run in field order; if both editText and placeHolder were absent, only editText would
    // appear in the message, because the first break ends the search.
    missingId: {
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, R.id.editText);
      if (editText == null) {
        id = R.id.editText;
        break missingId;
      }
      PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, R.id.placeHolder);
      if (placeHolder == null) {
        id = R.id.placeHolder;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      // The composeView field is filled from the view with id tics, not from an id matching the
      // field's name.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.tics);
      if (composeView == null) {
        id = R.id.tics;
        break missingId;
      }
      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentChooseBoardBinding((ConstraintLayout) rootView, editText, placeHolder,
          recyclerView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
