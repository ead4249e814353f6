// Stand-in for Surf's recycler-extension library (ru.surfstudio.android.recycler.extension.CarouselView): a horizontal, page-snapping RecyclerView over an EasyAdapter.
package ru.surfstudio.android.recycler.extension;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ru.surfstudio.android.easyadapter.EasyAdapter;
import ru.surfstudio.android.easyadapter.ItemList;

/** @param <T> type of the items shown */
public class CarouselView<T> extends RecyclerView {

    private final EasyAdapter easyAdapter = new EasyAdapter();

    public CarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(easyAdapter);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setItems(ItemList items) {
        easyAdapter.setItems(items);
    }
}
