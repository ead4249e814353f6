/*
 * Hosts the app's main screen. It binds a layout whose root is a fragment container, applies
 * window insets to that root, and connects a MainViewModel to the activity lifecycle. On a fresh
 * start it copies the launching intent and its data string into the view model. From
 * onResumeFragments until onPause, the view model's deepLinkRouter holds this activity's
 * Navigator. Activity results are passed down into fragments through up to two levels of child
 * managers.
 */
package main.community.app;

import compat.ViewCompat;
import compat.ViewTags;

import navigation.NavigationHost;

import runtime.Intrinsics;
import runtime.PropertyReference;
import runtime.Reflection;

import fragment.Fragment;

import router.Navigator;

import coroutines.Builders;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import activity.OwnerProducer;

import actions.Action;

import delegate.BindingDelegate;
import delegate.BindingHelper;
import delegate.CreateMethod;

import factory.ViewModelFactory;

import insets.SystemInsetApply;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;

import base.BaseActivity;
import base.StateCollector;

import loader.BindingLoader;

import main.community.app.databinding.ActivityMainBinding;

import model.BaseViewModel;

import data.PostDao;

import reflect.Property;

import viewmodel.ViewModelLazy;

public final class MainActivity extends BaseActivity implements NavigationHost {
    /**
     * Holds the single property reference for the binding; onCreate passes element 0 to the
     * binding delegate as the property key.
     */
    public static final Property[] $$delegatedProperties;
    public ViewModelFactory viewModelFactory;
    public final ViewModelLazy viewModel$delegate;
    public final BindingDelegate binder;
    public final Navigator navigator;

    static {
        PropertyReference reference = new PropertyReference(MainActivity.class, "binding",
                "getBinding()Lmain/community/app/databinding/ActivityMainBinding;", 0);
        $$delegatedProperties = new Property[]{reference};
    }

    public MainActivity() {
        OwnerProducer localOwnerProducer = new OwnerProducer(this, 4);
        // Built for MainViewModel from three OwnerProducer instances over this activity; every
        // read of the view model in this class goes through getValue on this delegate.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MainViewModel.class), new OwnerProducer(this, 5), localOwnerProducer, new OwnerProducer(this, 6));
        CreateMethod createMethod = CreateMethod.BIND;
        Intrinsics.checkNotNullParameter("createMethod", createMethod);
        BindingDelegate delegate;
        // createMethod is fixed to BIND just above, so the BIND branch is the one taken: a
        // BindingLoader with no arguments and a delegate flag of true. The INFLATE branch would
        // instead give the loader this activity and pass false.
        switch (createMethod) {
            case BIND:
                {
                    BindingHelper helper = BindingHelper.INSTANCE;
                    BindingLoader loader = new BindingLoader();
                    delegate = new BindingDelegate(loader, true);
                    break;
                }
            case INFLATE:
                {
                    BindingLoader loader = new BindingLoader(this);
                    delegate = new BindingDelegate(loader, false);
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.binder = delegate;

        // One Navigator per activity instance; onResumeFragments hands it to the deep link router
        // each time fragments resume.
        this.navigator = new Navigator(this);
    }


    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);

        Property property = $$delegatedProperties[0];
        // The binding is read through the delegate using the property key from the static block;
        // the cast requires the delegate to yield an ActivityMainBinding, whose rootView is the
        // fragment container.
        FragmentContainerView root = ((ActivityMainBinding) this.binder.getValue(property, this)).rootView;
        SystemInsetApply insetListener = new SystemInsetApply(2, this);
        WeakHashMap cache = ViewTags.cache;

        // Window insets arriving at the container root are handled by the SystemInsetApply
        // listener built above.
        ViewCompat.setOnApplyWindowInsetsListener(
                root,
                insetListener
        );
        ViewModelLazy lazy = this.viewModel$delegate;
        BaseViewModel baseViewModel = (MainViewModel) lazy.getValue();
        // Starts a coroutine in the activity's lifecycle scope that runs a StateCollector over the
        // view model's launchData, with Lifecycle.State.STARTED as its state; this happens on
        // every onCreate, including recreations.
        Builders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new StateCollector(this, Lifecycle.State.STARTED, baseViewModel.launchData, null, this), 3);
        // A null saved state means a fresh start rather than a restore, so the intent and URL are
        // written on a fresh start and not again on recreation.
        if (state == null) {
            MainViewModel viewModel;

            viewModel = (MainViewModel) lazy.getValue();
            Intent intent = this.getIntent();
            Intrinsics.checkNotNullExpressionValue("getIntent(...)", intent);
            viewModel.intent = intent;
            String data = intent.getDataString();
            // A missing data URI becomes an empty string, so url is never null; for example, an
            // intent with no data sets url to "".
            viewModel.url = data == null ? "" : data;
        }
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        MainViewModel viewModel = (MainViewModel) this.viewModel$delegate.getValue();
        Navigator navigator = this.navigator;
        Intrinsics.checkNotNullParameter("navigator", navigator);
        PostDao router = viewModel.deepLinkRouter;
        router.navigator = navigator;

        // Deliver the actions that were queued while no navigator was attached.
        ArrayList pending = (ArrayList) router.pending;
        for (Action[] a : (ArrayList<Action[]>) pending) {
            navigator.dispatch(a);
        }
        // Clearing only after the loop means each queued action array is dispatched once, in the
        // order it was added to the list.
        pending.clear();
    }

    /**
     * Clears the router's navigator, so the router holds no reference to this activity's Navigator
     * from pause until the next onResumeFragments.
     */
    @Override
    public final void onPause() {
        super.onPause();
        ((MainViewModel) this.viewModel$delegate.getValue()).deepLinkRouter.navigator = null;
    }

    /**
     * The result is handled by the activity first. It is then delivered to each fragment in the
     * support manager and to their children and grandchildren. For a fragment whose parent manager
     * is not the activity's, it also goes to the children of every fragment in that parent
     * manager.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the fragments and their nested fragments.
        List fragments = getSupportFragmentManager().fragmentStore.getFragments();
        Intrinsics.checkNotNullExpressionValue("getFragments(...)", fragments);
        for (Fragment fragment : (List<Fragment>) fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
            // For a top-level fragment the parent manager is the activity's own manager, so its
            // siblings are the fragments already being iterated and the sibling pass is skipped.
            if ((Object) fragment.getParentFragmentManager() != getSupportFragmentManager()) {
                List siblings = fragment.getParentFragmentManager().fragmentStore.getFragments();
                Intrinsics.checkNotNullExpressionValue("getFragments(...)", siblings);
                for (Fragment sibling : (List<Fragment>) siblings) {
                    List siblingChildren = sibling.getChildFragmentManager().fragmentStore.getFragments();
                    Intrinsics.checkNotNullExpressionValue("getFragments(...)", siblingChildren);
                    for (Fragment siblingChild : (List<Fragment>) siblingChildren) {
                        siblingChild.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
            // Calls reach two levels below each fragment, its children and their children;
            // fragments nested deeper get no call from here.
            List children = fragment.getChildFragmentManager().fragmentStore.getFragments();
            Intrinsics.checkNotNullExpressionValue("getFragments(...)", children);
            for (Fragment child : (List<Fragment>) children) {
                child.onActivityResult(requestCode, resultCode, data);
                List grandChildren = child.getChildFragmentManager().fragmentStore.getFragments();
                Intrinsics.checkNotNullExpressionValue("getFragments(...)", grandChildren);
                for (Fragment grandChild : (List<Fragment>) grandChildren) {
                    grandChild.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
