// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.holder.BaseViewHolder): base of the holders made by item controllers.
package ru.surfstudio.android.easyadapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** A holder of the layout [layoutRes], inflated into [parent]. */
    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }
}
