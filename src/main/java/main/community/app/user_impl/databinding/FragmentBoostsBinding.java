/*
 * Binds the fragment_boosts layout, whose root is a LinearLayoutCompat, and exposes only the
 * boosts RecyclerView. bind requires four children in order and reports the first absent one by
 * resource name in a NullPointerException. Three of those four are checked only for presence.
 */
package main.community.app.user_impl.databinding;

import M3.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import Ra.ViewBindings;

import main.community.app.user_impl.R;

public final class FragmentBoostsBinding implements ViewBinding {
    public final RecyclerView boostsList;
    public final LinearLayoutCompat rootView;

    public FragmentBoostsBinding(LinearLayoutCompat rootView, RecyclerView boostsList) {
        this.rootView = rootView;
        this.boostsList = boostsList;
    }

    public static FragmentBoostsBinding bind(View view) {
        String resourceName;
        int i = 2131361979;
        RecyclerView boostsList = (RecyclerView) ViewBindings.findChildViewById(view, 2131361979);
        if (boostsList != null) {
            i = 2131361980;
            if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131361980)) != null) {
                i = 2131361981;
                if (((TextView) ViewBindings.findChildViewById(view, 2131361981)) != null) {
                    i = 2131362154;
                    // This lookup is not cast at all, so a view of any type with this id satisfies
                    // it; only the list and the root reach the constructor.
                    if (ViewBindings.findChildViewById(view, 2131362154) != null) {
                        // The root cast fails with ClassCastException if the layout's top element
                        // is not a LinearLayoutCompat.
                        return new FragmentBoostsBinding((LinearLayoutCompat) view, boostsList);
                    }
                }
            }
        }
        resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentBoostsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // M3.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentBoostsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added manually when asked; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.fragment_boosts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
