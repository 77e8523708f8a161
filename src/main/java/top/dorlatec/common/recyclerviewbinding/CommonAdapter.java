/*
 * Adapts a list to a RecyclerView in which every row uses the same layout. The constructor
 * registers one delegate that accepts every item. That delegate hands binding creation to
 * getViewBinding and row filling to convert, both supplied by the subclass.
 */
package top.dorlatec.common.recyclerviewbinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import top.dorlatec.common.recyclerviewbinding.base.BaseItemViewDelegate;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;

public abstract class CommonAdapter<T,V extends ViewBinding> extends  MultiItemTypeAdapter<T>{
    public CommonAdapter(Context context, List<T> datas) {
        super(context, datas);

        addItemViewDelegate(new BaseItemViewDelegate<T,V>(context) {
            @Override
            protected void converts(ViewHolder holder, T t, V binding, int position) {
                CommonAdapter.this.convert(holder, t,binding, position);
            }

            @Override
            protected V getViewBinding(ViewGroup parent) {
                return CommonAdapter.this.getViewBinding(parent);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepts every item and position, so no data row is left without a delegate.
                return true;
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, V binding, int position);

    protected abstract V getViewBinding(ViewGroup parent);
}
