package top.dorlatec.common.recyclerviewbinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import top.dorlatec.common.recyclerviewbinding.base.ItemViewDelegate;
import top.dorlatec.common.recyclerviewbinding.base.ItemViewDelegateManager;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;

/**
 * Adapter for a list with several row types. Each added delegate builds and fills the rows of the
 * items it claims; without header and footer, adapter positions are data indexes.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected ItemViewDelegateManager mItemViewDelegateManager;

    protected OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept, not copied: change it and notify the adapter to refresh the rows.
     */
    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mItemViewDelegateManager = new ItemViewDelegateManager<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the index of the first delegate that claims the item.
        if (!useItemViewDelegateManager())
            return super.getItemViewType(position);
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
        ViewBinding viewBinding = itemViewDelegate.getViewBing(parent);
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, viewBinding);

        onViewHolderCreated(holder, holder.getConvertView());

        setListener(parent, holder, viewType);
        return holder;
    }

    public void convert(ViewHolder holder, T t, ViewBinding viewBinding) {
        mItemViewDelegateManager.convert(holder, t, viewBinding, holder.getAdapterPosition());
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        // Return false from isEnabled to leave a view type without click handling.
        if (!isEnabled(viewType)) return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means the holder is detached from the data, so the click is
                // dropped.
                int position = viewHolder.getAdapterPosition();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = viewHolder.getAdapterPosition();
                if (mOnItemClickListener != null && position >= 0) {
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // Without a listener, the long click is not consumed.
                return false;
            }
        });
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), holder.getViewBinding());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Also used by MultiItemTypeHeadAndFootAdapter, whose positions include the header.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
