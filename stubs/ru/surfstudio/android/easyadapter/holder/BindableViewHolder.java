// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.holder.BindableViewHolder): a holder that shows one data item.
package ru.surfstudio.android.easyadapter.holder;

import android.view.View;
import android.view.ViewGroup;

public abstract class BindableViewHolder<T> extends BaseViewHolder {
    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public BindableViewHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    public abstract void bind(T data);
}
