/*
 * Binds the balance card from one PartnerIndexBean: the available balance, yesterday's earnings,
 * the withdraw tip and the tvTixian and tvLeiji values. It claims only rows tagged MONEY_CODE.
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
import top.dorlatec.westylewin.databinding.ItemHomeMoneyBinding;

public class HomeMoneyDelegate extends BaseItemViewDelegate<PartnerIndexBean, ItemHomeMoneyBinding> {
    public HomeMoneyDelegate(Context mContext) {
        super(mContext);
    }

    @Override
    protected void converts(ViewHolder holder, PartnerIndexBean item, ItemHomeMoneyBinding binding, int position) {
        binding.tvMoney.setText(item.getAvailableBalance());
        binding.tvYesterday.setText("昨日收益: +"+item.getYesterdayEarnings());
        // If yesterday's earnings are null or empty the whole row is hidden, so a text ending in
        // "+" or "+null" is never seen.
        binding.llYesterday.setVisibility(TextUtils.isEmpty(item.getYesterdayEarnings())?View.GONE:View.VISIBLE);
        binding.tvMoenyTip.setText(item.getWithdrawTip());
        binding.tvTixian.setText(item.getHistoryWithdraw());
        binding.tvLeiji.setText(item.getAccumulatedIncome());


    }

    @Override
    protected ItemHomeMoneyBinding getViewBinding(ViewGroup viewGroup) {
        return ItemHomeMoneyBinding.inflate(LayoutInflater.from(mContext),viewGroup,false);
    }

    @Override
    public boolean isForViewType(PartnerIndexBean item, int position) {
        // Calls equals on the row's layout type, so every row this adapter receives must carry a
        // non-null type.
        return item.getLayoutType().equals(HomeAdapter.MONEY_CODE);
    }


}
