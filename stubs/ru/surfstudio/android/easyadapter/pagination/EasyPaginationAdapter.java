// Stand-in for Surf's easyadapter library (ru.surfstudio.android.easyadapter.pagination.EasyPaginationAdapter): an EasyAdapter with a footer that asks for the next page.
package ru.surfstudio.android.easyadapter.pagination;

import android.view.View;
import android.view.ViewGroup;

import ru.surfstudio.android.easyadapter.EasyAdapter;
import ru.surfstudio.android.easyadapter.ItemList;
import ru.surfstudio.android.easyadapter.controller.BaseItemController;
import ru.surfstudio.android.easyadapter.holder.BaseViewHolder;
import ru.surfstudio.android.easyadapter.item.BaseItem;

/**
 * The footer is the last item. When it is bound in state READY, the show-more listener is called
 * once; it is called again only after setItems/setState. In state ERROR the footer holder can call
 * the listener (retry).
 */
public abstract class EasyPaginationAdapter extends EasyAdapter {

    public interface OnShowMoreListener {
        void onShowMore();
    }

    /** Makes the footer's holder. */
    public abstract static class BasePaginationFooterController<H extends BasePaginationFooterHolder> {
        public abstract H createViewHolder(ViewGroup parent, OnShowMoreListener listener);
    }

    /** The footer's holder: shows the pagination state. */
    public abstract static class BasePaginationFooterHolder extends BaseViewHolder {
        public BasePaginationFooterHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(PaginationState state);
    }

    private OnShowMoreListener onShowMoreListener;
    private PaginationState state = PaginationState.COMPLETE;
    private boolean showMoreRequested;
    private final FooterController footerController = new FooterController();

    protected abstract BasePaginationFooterController<?> getPaginationFooterController();

    public void setOnShowMoreListener(OnShowMoreListener listener) {
        this.onShowMoreListener = listener;
    }

    public PaginationState getPaginationState() {
        return state;
    }

    public void setItems(ItemList items, PaginationState state) {
        this.state = state;
        showMoreRequested = false;
        ItemList withFooter = new ItemList();
        withFooter.addAll(items);
        withFooter.add(new FooterItem(footerController, state));
        super.setItems(withFooter);
    }

    @Override
    public void setItems(ItemList items) {
        setItems(items, state);
    }

    /** Changes only the footer's state. */
    public void setState(PaginationState state) {
        this.state = state;
        showMoreRequested = false;
        int last = getItemCount() - 1;
        if (last >= 0 && getItems().get(last) instanceof FooterItem) {
            getItems().set(last, new FooterItem(footerController, state));
            notifyItemChanged(last);
        }
    }

    private void requestMore() {
        if (onShowMoreListener != null) onShowMoreListener.onShowMore();
    }

    private static final class FooterItem extends BaseItem {
        final PaginationState state;

        FooterItem(FooterController controller, PaginationState state) {
            super(controller);
            this.state = state;
        }
    }

    private final class FooterController extends BaseItemController<BasePaginationFooterHolder, FooterItem> {
        @Override
        public BasePaginationFooterHolder createViewHolder(ViewGroup parent) {
            return getPaginationFooterController().createViewHolder(parent, EasyPaginationAdapter.this::requestMore);
        }

        @Override
        public void bindItem(BasePaginationFooterHolder holder, FooterItem item) {
            holder.bind(item.state);
            if (item.state == PaginationState.READY && !showMoreRequested) {
                showMoreRequested = true;
                // not inside the layout pass that binds the footer
                holder.itemView.post(EasyPaginationAdapter.this::requestMore);
            }
        }

        @Override
        public String itemIdOf(FooterItem item) {
            return "pagination-footer";
        }

        @Override
        public String itemHashOf(FooterItem item) {
            return item.state.name();
        }
    }
}
