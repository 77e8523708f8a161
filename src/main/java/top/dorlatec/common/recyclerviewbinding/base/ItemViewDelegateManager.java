/*
 * Delegates are tried in the order they were added, both when RecyclerView asks for an item's view
 * type and when a row is filled, so a delegate's place in the list decides which one wins when
 * several match.
 */
package top.dorlatec.common.recyclerviewbinding.base;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the delegates of a multi-type adapter. A delegate's view type is its index here, in the
 * order the delegates were added.
 */
public class ItemViewDelegateManager<T> {

    private List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public int getItemViewDelegateCount() {
        return delegates.size();
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    /**
     * 返回第一个匹配该item的delegate的下标
     */
    public int getItemViewType(T item, int position) {
        // With delegates [A, B] that both match an item, the type is 0, and B is never used for
        // it.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public void convert(ViewHolder holder, T item, ViewBinding binding, int position) {
        // The delegate is chosen again from the item, not from the holder's view type. The item
        // must therefore still match the delegate that built this holder's binding, or that
        // delegate's cast of the binding can fail.
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.get(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, binding, position);
                return;
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    /**
     * viewType is a list index, so a value outside 0..count-1 makes the list throw an
     * IndexOutOfBoundsException.
     */
    public ItemViewDelegate<T> getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }
}
