/*
 * Binds a layout whose root is a MarkdownEditText, so getRoot and the markdownEditText field
 * return the same view. inflate builds it with the parent's layout params, and bind checks for
 * null before casting.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import is.mdk.app.f_new_post.new_post.widget.markdown.MarkdownEditText;

import resources.R;

public final class MarkdownEditBinding implements ViewBinding {
   private final MarkdownEditText rootView;

   public final MarkdownEditText markdownEditText;

   private MarkdownEditBinding(MarkdownEditText rootView,
       MarkdownEditText markdownEditText) {
      this.rootView = rootView;
      this.markdownEditText = markdownEditText;
   }

   @Override
   public MarkdownEditText getRoot() {
      return rootView;
   }

   public static MarkdownEditBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_markdown_edit_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static MarkdownEditBinding bind(View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // Any root that is not a MarkdownEditText makes this cast throw ClassCastException; a null
      // root was already rejected above with a NullPointerException naming rootView.
      MarkdownEditText markdownEditText = (MarkdownEditText) rootView;

      return new MarkdownEditBinding((MarkdownEditText) rootView, markdownEditText);
   }
}
