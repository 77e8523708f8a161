package top.dorlatec.common.recyclerviewbinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for a list with several row types: MultiItemTypeHeadAndFootAdapter without a header or
 * footer, so adapter positions are data indexes. Each added delegate builds and fills the rows of
 * the items it claims.
 */
public class MultiItemTypeAdapter<T> extends MultiItemTypeHeadAndFootAdapter<T> {

    /**
     * The list is kept, not copied: change it and notify the adapter to refresh the rows.
     */
    public MultiItemTypeAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
