// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.holder.DoubleBindableViewHolder): a holder that shows an item's two pieces of data.
package ru.surfstudio.android.easyadapter.holder;

import android.view.View;

public abstract class DoubleBindableViewHolder<T1, T2> extends BaseViewHolder {
    public DoubleBindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T1 firstData, T2 secondData);
}
