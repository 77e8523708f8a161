/*
 * Sets up one layout for every data row, built on the header-and-footer base. One delegate accepts
 * every item and forwards view-binding creation and row filling to the subclass. The base class
 * handles the optional header and footer positions without calling that delegate.
 */
package top.dorlatec.common.recyclerviewbinding;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import top.dorlatec.common.recyclerviewbinding.base.BaseItemViewDelegate;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;

public abstract class CommonHeadAndFootAdapter<T,V extends ViewBinding> extends  MultiItemTypeHeadAndFootAdapter<T>{
    public CommonHeadAndFootAdapter(Context context, List<T> datas) {
        super(context, datas);

        addItemViewDelegate(new BaseItemViewDelegate<T,V>(context) {
            @Override
            protected void converts(ViewHolder holder, T t,V binding, int position) {
                CommonHeadAndFootAdapter.this.convert(holder, t, binding , position);
            }

            @Override
            protected V getViewBinding(ViewGroup parent) {
                return CommonHeadAndFootAdapter.this.getViewBinding(parent);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }
        });
    }

    /**
     * Called only for data rows. The header and footer never reach this method, because the base
     * class neither creates them through the delegate nor binds them.
     */
    protected abstract void convert(ViewHolder holder, T t,V binding, int position);

    protected abstract V getViewBinding(ViewGroup parent);
}
