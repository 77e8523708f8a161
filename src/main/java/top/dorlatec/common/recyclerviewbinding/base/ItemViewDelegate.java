package top.dorlatec.common.recyclerviewbinding.base;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * One kind of row in a multi-type list: it says which items it shows, builds their binding and
 * fills it.
 */
public interface ItemViewDelegate<T> {

    /**
     * Builds the binding of a new row. Called once for each view holder created.
     */
    ViewBinding getViewBing(ViewGroup parent);

    /**
     * Whether this delegate shows the given item. The first delegate that answers true wins.
     */
    boolean isForViewType(T item, int position);

    /**
     * Fills the row; binding is the one getViewBing built for this holder.
     */
    void convert(ViewHolder holder, T t, ViewBinding binding, int position);
}
