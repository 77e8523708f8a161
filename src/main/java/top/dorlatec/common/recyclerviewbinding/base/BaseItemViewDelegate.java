package top.dorlatec.common.recyclerviewbinding.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * An ItemViewDelegate with a typed binding: subclasses build a V in getViewBinding and fill it in
 * converts.
 */
public abstract class BaseItemViewDelegate<T, V extends ViewBinding> implements ItemViewDelegate<T> {

    protected Context mContext;

    public BaseItemViewDelegate(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewBinding getViewBing(ViewGroup parent) {
        return getViewBinding(parent);
    }

    /**
     * The binding handed in is the one this delegate built for the holder, so the cast holds.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void convert(ViewHolder holder, T t, ViewBinding binding, int position) {
        converts(holder, t, (V) binding, position);
    }

    protected abstract void converts(ViewHolder holder, T t, V binding, int position);

    /**
     * Called once for each view holder created.
     */
    protected abstract V getViewBinding(ViewGroup parent);
}
