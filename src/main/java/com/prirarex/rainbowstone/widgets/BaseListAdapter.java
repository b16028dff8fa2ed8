/*
 * Generic base for list adapters that hold a context and a list of items; subclasses pick a layout
 * per index and fill a view, while bindItem looks up the item by index and hands it to bindView
 * together with that index.
 */
package com.prirarex.rainbowstone.widgets;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BaseListAdapter<T> {

    public Context context;

    /**
     * The caller's list is kept by reference, so later changes to it show in getItemCount and
     * bindItem.
     */
    public final List<T> items;

    /**
     * Only stored here; nothing in this class calls it.
     */
    public ItemListener listener;

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getLayoutId(int index);

    public abstract void bindView(T item, View view, int position);

    public void bindItem(int index, View view) {
        // An index outside 0 to size minus 1 throws from List.get.
        bindView(items.get(index), view, index);
    }

    public int getItemCount() {
        return items.size();
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }
}
