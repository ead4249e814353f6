/*
 * Wraps a layout whose root view is itself the RecyclerView: bind performs no child lookup, only a
 * cast, and stores the same object as both root and list.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.BoardItemType;

public final class RecyclerBinding implements ViewBinding {

    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView list;

    private RecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // A null rootView throws a NullPointerException with the message rootView; a root that is
        // not a RecyclerView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            RecyclerView recyclerView = (RecyclerView) rootView;
            return new RecyclerBinding((RecyclerView) rootView, recyclerView);
        }
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int resId = BoardItemType.recycler;
        // Not attaching during inflation keeps the returned view the RecyclerView itself, which
        // bind then casts.
        View root = inflater.inflate(resId, parent, false);
        if (attachToParent) {
           parent.addView(root);
        }
        return RecyclerBinding.bind(root);
    }
}
