/*
 * Binds the index card, showing the check index, the sold service-card count and a tip, and claims
 * only rows tagged INDEX_CODE.
 */
package top.dorlatec.westylewin.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.recyclerviewbinding.base.BaseItemViewDelegate;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;
import top.dorlatec.westylewin.databinding.ItemHomeIndexBinding;

public class HomeIndexDelegate extends BaseItemViewDelegate<PartnerIndexBean, ItemHomeIndexBinding> {
    public HomeIndexDelegate(Context mContext) {
        super(mContext);
    }

    @Override
    protected void converts(ViewHolder holder, PartnerIndexBean item, ItemHomeIndexBinding binding, int position) {
        binding.tvCheckIndex.setText(item.getCheckIndex());
        // Appending an empty string sends text to the CharSequence overload of setText, because a
        // count passed as an int would be read as a string resource id.
        binding.tvSoldCount.setText(item.getSoldServiceCardCount()+"");
        binding.tvTips.setText(item.getCheckTip());
        // The tip row is hidden whenever the tip is null or empty.
        binding.llTips.setVisibility(TextUtils.isEmpty(item.getCheckTip())?View.GONE:View.VISIBLE);
    }

    @Override
    protected ItemHomeIndexBinding getViewBinding(ViewGroup viewGroup) {
        return ItemHomeIndexBinding.inflate(LayoutInflater.from(mContext),viewGroup,false);
    }

    @Override
    public boolean isForViewType(PartnerIndexBean item, int position) {
        return HomeAdapter.INDEX_CODE.equals(item.getLayoutType());
    }
}
