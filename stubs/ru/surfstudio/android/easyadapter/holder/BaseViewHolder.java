// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.holder.BaseViewHolder): base of the holders made by item controllers.
package ru.surfstudio.android.easyadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
