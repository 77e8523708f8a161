/*
 * Backs a RecyclerView with a data list plus an optional single header view at the first position
 * and an optional single footer view at the last. getItemViewType and onBindViewHolder shift each
 * adapter position down by the header count to index the list. Rows in between are created and
 * bound through the delegates registered in the ItemViewDelegateManager. Header and footer are
 * plain Views wrapped in holders and never bound, and click listeners are attached only to
 * delegate rows.
 */
package top.dorlatec.common.recyclerviewbinding;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import top.dorlatec.common.recyclerviewbinding.base.ItemViewDelegate;
import top.dorlatec.common.recyclerviewbinding.base.ItemViewDelegateManager;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;

public class MultiItemTypeHeadAndFootAdapter<T> extends RecyclerView.Adapter<ViewHolder> {


    protected Context mContext;
    protected List<T> mDatas;
    protected ItemViewDelegateManager mItemViewDelegateManager;

    protected MultiItemTypeAdapter.OnItemClickListener mOnItemClickListener;
    private View headView;
    private View footView;
    /**
     * Reserved view types for header and footer. onCreateViewHolder tests them before asking the
     * delegates, so a delegate type with either value would get the header or footer view instead.
     */
    private static int HEAD_TYPE = 10000;
    public static int FOOT_TYPE = 10001;

    public MultiItemTypeHeadAndFootAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mItemViewDelegateManager = new ItemViewDelegateManager<>();
    }

    public MultiItemTypeHeadAndFootAdapter(Context context) {
        mContext = context;
        mDatas = new ArrayList<>();
        mItemViewDelegateManager = new ItemViewDelegateManager<>();
    }
    /**
     * Only stores the view and notifies no change, although every data row's position shifts by
     * one.
     */
    public void setHeadView(View headView) {
        this.headView = headView;
    }
    public void setFootView(View footView) {
        this.footView = footView;
    }
    public  int getHeadViewCount(){
        return headView==null?0:1;
    }
    /**
     * Example with a header, a footer and three items: the count is 5, position 0 is HEAD_TYPE, 4
     * is FOOT_TYPE, and positions 1 to 3 map to list indices 0 to 2. With an empty list, header
     * and footer give a count of 2 and position 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (headView != null && position == 0) {
            return HEAD_TYPE;
        }
        if (footView != null && position == (getItemCount() - 1)) {
            return FOOT_TYPE;
        }
        if (!useItemViewDelegateManager())
            return super.getItemViewType(position-(headView==null?0:1));
        return mItemViewDelegateManager.getItemViewType(mDatas.get(position-(headView==null?0:1)), position-(headView==null?0:1));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_TYPE) {
            return new ViewHolder(mContext, headView);
        } else if (viewType == FOOT_TYPE) {
            return new ViewHolder(mContext, footView);
        } else {

            ItemViewDelegate<T> itemViewDelegate = mItemViewDelegateManager.getItemViewDelegate(viewType);
            ViewBinding viewBinding = itemViewDelegate.getViewBing(parent);
            ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, viewBinding);


            onViewHolderCreated(holder, holder.getConvertView());

            setListener(parent, holder, viewType);
            return holder;
        }

    }

    public void convert(ViewHolder holder, T t,ViewBinding viewBinding) {
       // Passes the holder's adapter position, which counts the header, not the list index used to
       // pick the item.
       mItemViewDelegateManager.convert(holder, t,viewBinding, holder.getAdapterPosition());
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener=onItemClickListener;
    }

    protected void setListener(final ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        // Subclasses can return false from isEnabled to leave a view type without click handling.
        if (!isEnabled(viewType)) return;
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, so it follows later inserts and removals.
                // RecyclerView's -1 for a holder no longer in the adapter is skipped. The reported
                // position includes the header offset.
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
                return false;
            }
        });
    }

    protected boolean isEnabled(int viewType) {
        return true;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header and footer holders stay as given; only rows between them bind a list item.
        if (position==0&&headView!=null){
        }else if (position ==(getItemCount() - 1)&&footView!=null){
        }else {
            convert(holder, mDatas.get(position-(headView==null?0:1)),holder.getViewBinding());
        }
    }

    /**
     * Replaces the contents of the existing list rather than its reference. A null argument leaves
     * the data unchanged but still notifies.
     */
    public void refreshData(List  datas) {
        if (mDatas != null && datas != null) {
                mDatas.clear();
                mDatas.addAll(datas);
        }
        this.notifyDataSetChanged();
    }

    public int itemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        // Data size plus one for each of the header and footer that is set.
        return   itemCount()+getHeadViewCount() + (footView == null ? 0 : 1);
    }


    public List<T> getDatas() {
        return mDatas;
    }

    public MultiItemTypeHeadAndFootAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        mItemViewDelegateManager.addDelegate(itemViewDelegate);
        return this;
    }


    protected boolean useItemViewDelegateManager() {
        return mItemViewDelegateManager.getItemViewDelegateCount() > 0;
    }
    public  View getHeadView(){
        return headView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

}
