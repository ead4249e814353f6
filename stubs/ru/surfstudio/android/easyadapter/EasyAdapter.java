// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.EasyAdapter): a RecyclerView adapter whose items bring their own controllers; updates are diffed.
package ru.surfstudio.android.easyadapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.surfstudio.android.easyadapter.controller.BaseItemController;
import ru.surfstudio.android.easyadapter.controller.NoDataItemController;
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder;
import ru.surfstudio.android.easyadapter.item.NoDataItem;
import ru.surfstudio.android.easyadapter.item.BaseItem;

/**
 * Holds the shown items together with the id and hash strings each item's controller gave at
 * setItems, diffs a new list against those strings, and dispatches only the resulting moves and
 * changes; controllers are registered by view type as items arrive, and onCreateViewHolder throws
 * for a type never registered. With the invisible first item on, a zero-height, full-width row
 * leads every list.
 */
public class EasyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<BaseItem> items = new ArrayList<>();
    /** Ids and content hashes of the rows last shown, taken at setItems: an item changed in place still diffs. */
    private final List<String> shownIds = new ArrayList<>();
    private final List<String> shownHashes = new ArrayList<>();
    private final SparseArray<BaseItemController<?, ?>> controllers = new SparseArray<>();

    private boolean firstInvisibleItemEnabled = false;
    private final FirstInvisibleItemController firstInvisibleItemController = new FirstInvisibleItemController();

    /**
     * With this on, every list starts with an invisible item of no height, so that items inserted
     * at the top do not push the shown ones out of view.
     */
    public void setFirstInvisibleItemEnabled(boolean enabled) {
        firstInvisibleItemEnabled = enabled;
    }

    /** Replaces the content; only the items whose id or content changed are rebound. */
    public void setItems(ItemList itemList) {
        List<BaseItem> newItems = new ArrayList<>(itemList);
        if (firstInvisibleItemEnabled) newItems.add(0, new NoDataItem<>(firstInvisibleItemController));
        List<BaseItem> oldItems = new ArrayList<>(items);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                BaseItem a = oldItems.get(oldPosition);
                BaseItem b = newItems.get(newPosition);
                return a.getItemController() == b.getItemController() && shownIds.get(oldPosition).equals(idOf(b));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return shownHashes.get(oldPosition).equals(hashOf(newItems.get(newPosition)));
            }
        });
        items.clear();
        items.addAll(newItems);
        shownIds.clear();
        shownHashes.clear();
        for (BaseItem item : newItems) {
            register(item.getItemController());
            shownIds.add(idOf(item));
            shownHashes.add(hashOf(item));
        }
        diff.dispatchUpdatesTo(this);
    }

    public List<BaseItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return idOf(items.get(position)).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        BaseItemController<?, ?> controller = items.get(position).getItemController();
        register(controller);
        return controller.viewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemController<?, ?> controller = controllers.get(viewType);
        if (controller == null) throw new IllegalStateException("no controller for view type " + viewType);
        return controller.createViewHolder(parent);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseItem item = items.get(position);
        ((BaseItemController) item.getItemController()).bindItem(holder, item);
    }

    private void register(BaseItemController<?, ?> controller) {
        controllers.put(controller.viewType(), controller);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String idOf(BaseItem item) {
        return String.valueOf(((BaseItemController) item.getItemController()).itemIdOf(item));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String hashOf(BaseItem item) {
        return String.valueOf(((BaseItemController) item.getItemController()).itemHashOf(item));
    }

    private static final class FirstInvisibleItemController extends NoDataItemController<BaseViewHolder> {
        @Override
        public BaseViewHolder createViewHolder(ViewGroup parent) {
            android.view.View view = new android.view.View(parent.getContext());
            RecyclerView.LayoutManager layoutManager = parent instanceof RecyclerView ? ((RecyclerView) parent).getLayoutManager() : null;
            if (layoutManager instanceof androidx.recyclerview.widget.StaggeredGridLayoutManager) {
                androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams params =
                        new androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                params.setFullSpan(true);
                view.setLayoutParams(params);
            } else {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
            return new BaseViewHolder(view);
        }
    }
}
