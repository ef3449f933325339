package com.calbenex.trackunitlib.widgets;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. With one layout every row is an item; with a
 * header layout too, the view-type listener tells headers (view type 0, header layout and header
 * binder) from items (view type 1, item layout and item binder).
 */
public class CalbenexAdapter<T> extends RecyclerView.Adapter<CalbenexAdapter.CalbenexViewHolder<?>> {

    public interface ItemBinder<T> {
        void bind(CalbenexViewHolder<?> viewHolder, T item, int position, List<Object> payloads);
    }

    public interface HeaderBinder {
        void bind(CalbenexViewHolder<?> viewHolder, int position);
    }

    public interface ItemViewTypeListener<T> {
        int getItemViewType(int adapterPosition, T item);
    }

    private final List<T> items;
    private final int headerLayout;
    private final int itemLayout;
    private final ItemBinder<T> itemBinder;
    private final HeaderBinder headerBinder;
    private ItemViewTypeListener<T> itemViewTypeListener;

    public CalbenexAdapter(List<T> items, @LayoutRes int headerLayout, @LayoutRes int itemLayout,
                           ItemBinder<T> itemBinder, HeaderBinder headerBinder) {
        this.items = items;
        this.headerLayout = headerLayout;
        this.itemLayout = itemLayout;
        this.itemBinder = itemBinder;
        this.headerBinder = headerBinder;
    }

    public CalbenexAdapter(List<T> items, @LayoutRes int itemLayout, ItemBinder<T> itemBinder) {
        this(items, 0, itemLayout, itemBinder, null);
    }

    public void addItemViewTypeListener(ItemViewTypeListener<T> listener) {
        itemViewTypeListener = listener;
    }

    /** Appends the items and redraws the list. */
    public void addAll(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /** Empties the list; the list is redrawn only when notify is true. */
    public void clear(boolean notify) {
        items.clear();
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void clear() {
        clear(true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewTypeListener == null ? 1 : itemViewTypeListener.getItemViewType(position, items.get(position));
    }

    @NonNull
    @Override
    public CalbenexViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CalbenexViewHolder<>(LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? headerLayout : itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CalbenexViewHolder<?> holder, int position, @NonNull List<Object> payloads) {
        if (holder.getItemViewType() == 0) {
            headerBinder.bind(holder, position);
        } else {
            itemBinder.bind(holder, items.get(position), position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CalbenexViewHolder<?> holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    /**
     * A row of the list, V being the type of its root view. The views a binder reads are looked up
     * once with setView and then read from the cache with getView.
     */
    public static class CalbenexViewHolder<V extends View> extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();
        private boolean viewHolderSet;

        public CalbenexViewHolder(V itemView) {
            super(itemView);
        }

        /** Finds the view with this id in the row and keeps it for getView. */
        public <W extends View> W setView(@IdRes int id) {
            W view = itemView.findViewById(id);
            views.put(id, view);
            return view;
        }

        /** The view kept by setView for this id, or null. */
        @SuppressWarnings("unchecked")
        public <W extends View> W getView(@IdRes int id) {
            return (W) views.get(id);
        }

        public boolean isViewHolderSet() {
            return viewHolderSet;
        }

        public void setViewHolderSet() {
            viewHolderSet = true;
        }
    }
}
