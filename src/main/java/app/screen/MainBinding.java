/*
 * Binds a CoordinatorLayout-rooted screen with a toolbar, header, item list, placeholder, footer,
 * user avatar and name, several image buttons and a nested button bar. inflate builds the tree
 * from BoardItemType.main and hands it to bind. bind searches the required children one by one in
 * a fixed order and binds the button bar subtree through ButtonBinding.bind. It constructs the
 * binding only when all of them are present; the first missing child stops the search and produces
 * a NullPointerException carrying its resource name.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.BoardItemType;
import app.resources.Id;

import is.mdk.app.base_ui.placeholder.PlaceHolderView;
import is.mdk.app.base_ui.widget.user_top.RoundImageView;

public final class MainBinding implements ViewBinding {

   /**
    * The root is kept private and exposed only through getRoot, which narrows the View type
    * declared by ViewBinding to CoordinatorLayout.
    */
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final AppCompatImageView backIcon;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ImageButton closeButton;

   @NonNull
   public final ImageButton rightButton;

   @NonNull
   public final ImageButton leftButton;

   @NonNull
   public final ImageButton moreButton;

   @NonNull
   public final ImageButton menuButton;

   @NonNull
   public final LinearLayout actionLayout;

   /**
    * Holds a separate ButtonBinding for the included button bar instead of a raw view, so its
    * button and container are reached through this object.
    */
   @NonNull
   public final ButtonBinding buttonBar;

   @NonNull
   public final PlaceHolderView placeHolder;

   /**
    * Looked up under Id.itemList, not Id.list, so a layout that uses only the latter ID will not
    * satisfy bind.
    */
   @NonNull
   public final RecyclerView list;

   @NonNull
   public final TextView emptyText;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final View topDivider;

   @NonNull
   public final View bottomDivider;

   @NonNull
   public final TextView nameText;

   @NonNull
   public final ImageView image;

   @NonNull
   public final Button sendButton;

   @NonNull
   public final RelativeLayout header;

   @NonNull
   public final AppCompatImageButton editAction;

   @NonNull
   public final LinearLayout footerLayout;

   /**
    * Found through Id.userAvatar; nameText is likewise found through Id.userNameText, not through
    * IDs matching the field names.
    */
   @NonNull
   public final RoundImageView avatar;

   /**
    * Parameter order differs from both the field declaration order and the lookup order in bind,
    * so arguments must be passed in exactly this sequence. Several parameters share the type
    * ImageButton or View, so a swapped argument still compiles.
    */
   private MainBinding(@NonNull CoordinatorLayout rootView,
                         @NonNull AppCompatImageView backIcon,
                         @NonNull TextView titleText,
                         @NonNull ButtonBinding buttonBar,
                         @NonNull ImageButton leftButton,
                         @NonNull ImageButton rightButton,
                         @NonNull ImageButton closeButton,
                         @NonNull ImageButton menuButton,
                         @NonNull LinearLayout actionLayout,
                         @NonNull View topDivider,
                         @NonNull View bottomDivider,
                         @NonNull RecyclerView list,
                         @NonNull TextView emptyText,
                         @NonNull AppCompatImageButton editAction,
                         @NonNull Button sendButton,
                         @NonNull ImageButton moreButton,
                         @NonNull PlaceHolderView placeHolder,
                         @NonNull LinearLayout footerLayout,
                         @NonNull RoundImageView avatar,
                         @NonNull TextView nameText,
                         @NonNull ImageView image,
                         @NonNull Toolbar toolbar,
                         @NonNull RelativeLayout header) {
      // Each parameter is stored as given; the null checks were already made in bind before this
      // constructor is reached.
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.titleText = titleText;
      this.buttonBar = buttonBar;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.closeButton = closeButton;
      this.menuButton = menuButton;
      this.actionLayout = actionLayout;
      // Assignments follow neither the declaration nor the parameter order; each is independent,
      // so the order here has no effect.
      this.toolbar = toolbar;
      this.topDivider = topDivider;
      this.bottomDivider = bottomDivider;
      this.list = list;
      this.emptyText = emptyText;
      this.placeHolder = placeHolder;
      this.moreButton = moreButton;
      this.editAction = editAction;
      this.sendButton = sendButton;
      this.header = header;
      this.nameText = nameText;
      this.image = image;

      this.footerLayout = footerLayout;
      this.avatar = avatar;
   }

   /**
    * Returns the CoordinatorLayout passed to bind, which is the inflated root itself when the
    * binding is created through inflate.
    */
   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return rootView;
   }


   @NonNull
   public static MainBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup, so at the throw it holds the ID of the first view
      // that could not be found; the nested ifs guarantee no later lookup runs after a miss.
      // Example: if backIcon and titleText exist but the button bar does not, id is Id.buttonBar
      // when control reaches the throw.
      int id = Id.backIcon;
      // ViewBindings.findChildViewById searches the subtrees beneath rootView, so each ID only
      // needs to appear somewhere under the root, not as a direct child.
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon != null) {
         id = Id.titleText;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText != null) {
            id = Id.buttonBar;
            // The button bar is fetched as a plain View because ButtonBinding.bind resolves its
            // children. That method casts it to LinearLayout and, if its button is missing, throws
            // its own NullPointerException naming Id.button, which escapes this method directly.
            View buttonBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarLayout != null) {
               // The nested binding is created before the remaining lookups, so a button bar
               // without its button fails here even when later views are also missing.
               ButtonBinding buttonBarBinding = ButtonBinding.bind(buttonBarLayout);
               id = Id.leftButton;
               ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
               if (leftButton != null) {
                  id = Id.rightButton;
                  ImageButton rightButton = ViewBindings.findChildViewById(rootView, id);
                  if (rightButton != null) {
                     id = Id.closeButton;
                     ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
                     if (closeButton != null) {
                        id = Id.menuButton;
                        ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
                        if(menuButton != null) {
                           id = Id.actionLayout;
                           LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
                           if (actionLayout != null) {
                              id = Id.topDivider;
                              View topDivider = ViewBindings.findChildViewById(rootView, id);
                              if (topDivider != null) {
                                 id = Id.bottomDivider;
                                 View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                 if (bottomDivider != null) {
                                    id = Id.itemList;
                                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                                    if (list != null) {
                                       id = Id.emptyText;
                                       TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                       if (emptyText != null) {
                                          id = Id.editAction;
                                          AppCompatImageButton editAction = ViewBindings.findChildViewById(rootView, id);
                                          if (editAction != null) {
                                             id = Id.sendButton;
                                             Button sendButton = ViewBindings.findChildViewById(rootView, id);
                                             if (sendButton != null) {
                                                id = Id.moreButton;
                                                ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
                                                if (moreButton != null) {
                                                   id = Id.placeHolder;
                                                   PlaceHolderView placeHolder = ViewBindings.findChildViewById(rootView, id);
                                                   if (placeHolder != null) {
                                                      id = Id.footerLayout;
                                                      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                      if (footerLayout != null) {
                                                         id = Id.userAvatar;
                                                         RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
                                                         if (avatar != null) {
                                                            id = Id.userNameText;
                                                            TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                                            if (nameText != null) {
                                                               id = Id.image;
                                                               ImageView image = ViewBindings.findChildViewById(rootView, id);
                                                               if (image != null) {
                                                                  id = Id.toolbar;
                                                                  // Toolbar and header are the last two lookups, so a
                                                                  // layout missing one of them fails only after every
                                                                  // other child, including the nested button bar, has
                                                                  // been resolved.
                                                                  Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                  if (toolbar != null) {
                                                                     id = Id.header;
                                                                     RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
                                                                     if (header != null) {
                                                                        // The root is cast instead of being looked up, so
                                                                        // rootView must itself be a CoordinatorLayout or
                                                                        // this throws ClassCastException after all lookups
                                                                        // have succeeded.
                                                                        return new MainBinding((CoordinatorLayout) rootView, backIcon, titleText, buttonBarBinding, leftButton,
                                                                                rightButton, closeButton, menuButton, actionLayout, topDivider, bottomDivider,
                                                                                list, emptyText, editAction, sendButton, moreButton, placeHolder, footerLayout,
                                                                                avatar, nameText, image, toolbar, header);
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
      // Reached on any failed lookup; getResourceName converts the tracked numeric ID into a
      // readable resource name for the message.
      String resName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
   }

   /**
    * Convenience form that inflates with no parent and never attaches.
    */
   @NonNull
   public static MainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static MainBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent) {
      int resId = BoardItemType.main;
      // The inflater is always told not to attach, so it returns the inflated root that bind
      // needs; when attachToParent is true, the root is added to parent afterwards.
      View view = inflate.inflate(resId, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }
      return bind(view);
   }
}
