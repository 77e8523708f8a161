package top.dorlatec.common.recyclerviewbinding.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * RecyclerView 通用的 ViewHolder，数据行持有其 ViewBinding
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private View mConvertView;
    private ViewBinding mViewBinding;

    /**
     * Wraps a plain view, as header and footer rows do. Such a holder has no binding. The context
     * is not kept.
     */
    public ViewHolder(Context context, View itemView) {
        this(context, itemView, null);
    }

    private ViewHolder(Context context, View itemView, ViewBinding viewBinding) {
        super(itemView);
        mConvertView = itemView;
        mViewBinding = viewBinding;
    }

    /**
     * The binding's root becomes the row's view. parent is the RecyclerView; the binding was
     * already inflated against it.
     */
    public static ViewHolder createViewHolder(Context context, ViewGroup parent, ViewBinding binding) {
        return new ViewHolder(context, binding.getRoot(), binding);
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * null for header and footer rows.
     */
    public ViewBinding getViewBinding() {
        return mViewBinding;
    }
}
