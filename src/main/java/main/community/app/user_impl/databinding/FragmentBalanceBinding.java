/*
 * Binds the fragment_balance layout, whose root is an AppBarSwipeRefreshLayout, to typed fields.
 * bind walks a fixed sequence of child ids under the root and stores the current id, so the first
 * one not found is reported by resource name in a NullPointerException. Several lookups only check
 * that a view exists and discard it, so the layout must contain those views even though no field
 * exposes them. The root view is passed to the constructor twice, as rootView and as
 * swipeRefreshLayout.
 */
package main.community.app.user_impl.databinding;

import M3.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import main.community.app.base_ui.placeholder.PlaceHolderView;
import main.community.app.base_ui.widget.AppBarSwipeRefreshLayout;
import main.community.app.user_impl.R;

import Ra.ViewBindings;

/**
 * Instances come from bind or inflate; the public constructor does no checks of its own and stores
 * whatever views it receives.
 */
public final class FragmentBalanceBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final CardView balanceCard;
    public final ConstraintLayout balanceContainer;
    public final TextView balanceText;
    public final CardView actionCard;
    public final ConstraintLayout emptyContainer;
    public final TextView labelText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final PlaceHolderView placeHolderView;
    public final RecyclerView transactionList;
    public final ImageView iconView;
    public final AppBarSwipeRefreshLayout rootView;
    public final AppBarSwipeRefreshLayout swipeRefreshLayout;

    /**
     * The parameter order differs from the field declaration order, so positional calls must
     * follow this signature; bind, the only caller here, passes arguments in this order.
     */
    public FragmentBalanceBinding(AppBarSwipeRefreshLayout rootView, AppBarLayout appBarLayout, TextView titleText, AppBarSwipeRefreshLayout swipeRefreshLayout, TextView balanceText, TextView subtitleText, CardView balanceCard, ConstraintLayout balanceContainer, ConstraintLayout emptyContainer, PlaceHolderView placeHolderView, RecyclerView transactionList, CardView actionCard, ImageView iconView, TextView labelText, Toolbar toolbar) {
        this.rootView = rootView;
            this.appBarLayout = appBarLayout;
            this.titleText = titleText;
            this.swipeRefreshLayout = swipeRefreshLayout;
            this.balanceText = balanceText;
            this.subtitleText = subtitleText;
            this.balanceCard = balanceCard;
            this.balanceContainer = balanceContainer;
            this.emptyContainer = emptyContainer;
            this.placeHolderView = placeHolderView;
            this.transactionList = transactionList;
            this.actionCard = actionCard;
            this.iconView = iconView;
            this.labelText = labelText;
            this.toolbar = toolbar;
    }

    /**
     * Performs 22 lookups in a fixed order: 13 results become fields and 9 are checked only for
     * presence. Removing any of the 22 views from the layout makes bind throw, even if no code
     * reads that view.
     */
    public static FragmentBalanceBinding bind(View view) {
        String resourceName;
        int i = 2131361916;
        // i is set to each id just before its lookup, so the failure message always matches the
        // view that was missing.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, 2131361916);
        if (appBarLayout != null) {
            i = 2131361937;
            // Presence-only check: the CoordinatorLayout is required but never stored.
            if (((CoordinatorLayout) ViewBindings.findChildViewById(view, 2131361937)) != null) {
                i = 2131361938;
                // Also presence-only, for the CollapsingToolbarLayout.
                if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, 2131361938)) != null) {
                    i = 2131361936;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131361936);
                    if (titleText != null) {
                        // No lookup happens here: the root itself is cast. A layout whose top
                        // element is not an AppBarSwipeRefreshLayout fails with ClassCastException
                        // at this point, after the first four lookups and before the rest run.
                        AppBarSwipeRefreshLayout swipeRefreshLayout = (AppBarSwipeRefreshLayout) view;
                        i = 2131361940;
                        TextView balanceText = (TextView) ViewBindings.findChildViewById(view, 2131361940);
                        if (balanceText != null) {
                            i = 2131362049;
                            // Presence-only ImageView check; the iconView field is filled from a
                            // later, different id.
                            if (((ImageView) ViewBindings.findChildViewById(view, 2131362049)) != null) {
                                i = 2131362103;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362103);
                                if (subtitleText != null) {
                                    i = 2131362127;
                                    CardView balanceCard = (CardView) ViewBindings.findChildViewById(view, 2131362127);
                                    if (balanceCard != null) {
                                        i = 2131362290;
                                        ConstraintLayout balanceContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362290);
                                        if (balanceContainer != null) {
                                            i = 2131362291;
                                            // Presence-only TextView, checked between
                                            // balanceContainer and emptyContainer.
                                            if (((TextView) ViewBindings.findChildViewById(view, 2131362291)) != null) {
                                                i = 2131362375;
                                                ConstraintLayout emptyContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362375);
                                                if (emptyContainer != null) {
                                                    i = 2131362607;
                                                    // Presence-only TextView; the result is dropped
                                                    // before placeHolderView is looked up.
                                                    if (((TextView) ViewBindings.findChildViewById(view, 2131362607)) != null) {
                                                        i = 2131362614;
                                                        // PlaceHolderView is found and cast like the
                                                        // platform views. A view with this id but of another
                                                        // type fails the cast with ClassCastException.
                                                        PlaceHolderView placeHolderView = (PlaceHolderView) ViewBindings.findChildViewById(view, 2131362614);
                                                        if (placeHolderView != null) {
                                                            i = 2131362631;
                                                            // This ImageView and the TextView after it are both
                                                            // presence-only.
                                                            if (((ImageView) ViewBindings.findChildViewById(view, 2131362631)) != null) {
                                                                i = 2131362632;
                                                                if (((TextView) ViewBindings.findChildViewById(view, 2131362632)) != null) {
                                                                    i = 2131362696;
                                                                    // The RecyclerView is kept as transactionList; this
                                                                    // binding sets no adapter or layout manager on it.
                                                                    RecyclerView transactionList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362696);
                                                                    if (transactionList != null) {
                                                                        i = 2131362757;
                                                                        CardView actionCard = (CardView) ViewBindings.findChildViewById(view, 2131362757);
                                                                        if (actionCard != null) {
                                                                            i = 2131362883;
                                                                            // This is the only one of the four ImageView lookups
                                                                            // whose result becomes a field.
                                                                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362883);
                                                                            if (iconView != null) {
                                                                                i = 2131362884;
                                                                                TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131362884);
                                                                                if (labelText != null) {
                                                                                    i = 2131362885;
                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131362885);
                                                                                    if (toolbar != null) {
                                                                                        i = 2131362898;
                                                                                        // The last two lookups are presence-only, and the
                                                                                        // binding is built only when both pass.
                                                                                        if (((ImageView) ViewBindings.findChildViewById(view, 2131362898)) != null) {
                                                                                            i = 2131362899;
                                                                                            if (((TextView) ViewBindings.findChildViewById(view, 2131362899)) != null) {
                                                                                                // swipeRefreshLayout is passed in both the first and
                                                                                                // fourth positions, so rootView and
                                                                                                // swipeRefreshLayout end up as the same instance.
                                                                                                return new FragmentBalanceBinding(swipeRefreshLayout, appBarLayout, titleText, swipeRefreshLayout, balanceText, subtitleText, balanceCard, balanceContainer, emptyContainer, placeHolderView, transactionList, actionCard, iconView, labelText, toolbar);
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
        // i holds the id of the lookup that returned null. For example, if only the toolbar is
        // absent, every earlier check passed and the message names the toolbar's id.
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentBalanceBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @Override
    public final View getRoot() {
        // Returns the AppBarSwipeRefreshLayout root, the same object as the swipeRefreshLayout
        // field when built by bind.
        return this.rootView;
    }

    public static FragmentBalanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually afterwards, so bind always receives the layout
        // root. With attachToParent true, a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_balance, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
