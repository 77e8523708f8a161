/*
 * Binds the order-statistics card and its today/month toggle. Report type 2 selects the month
 * wording and styling, and any other value selects today. A toggle tap restyles both buttons at
 * once and then reports 1 or 2 through the CallBack, so the host can request that period's
 * figures.
 */
package top.dorlatec.westylewin.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.recyclerviewbinding.base.BaseItemViewDelegate;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ItemHomeResultBinding;

public class HomeResultDelegate extends BaseItemViewDelegate<PartnerIndexBean, ItemHomeResultBinding> {
    /**
     * Optional receiver for toggle taps. It may be null, and each tap checks it before calling.
     */
    private CallBack callBack;
    public HomeResultDelegate(Context mContext,CallBack callBack) {
        super(mContext);
        this.callBack=callBack;
    }

    @Override
    protected void converts(ViewHolder holder, PartnerIndexBean item, ItemHomeResultBinding binding, int position) {

        // Only reportType 2 switches the labels to 本月 (this month); 1, 0 or any other value keeps
        // the 今日 (today) labels.
        binding.tvTodayChengdan.setText(item.getReportType()!=2?"今日成单":"本月成单");
        binding.tvTodayFugou.setText(item.getReportType()!=2?"今日复购":"本月复购");
        binding.tvTodayOrder.setText(item.getReportType()!=2?"今日订单":"本月订单");
        binding.tvTodayFinishOrder.setText(item.getReportType()!=2?"今日完成订单":"本月完成订单");
        binding.tvTodayChengdanCount.setText(item.getServiceCardCount()+"");
        binding.tvTodayFugouCount.setText(item.getRebuyServiceCardCount()+"");
        binding.tvTodayOrderCount.setText(item.getFixOrderCount()+"");
        binding.tvTodayFinishOrderCount.setText(item.getFinishOrderCount()+"");

        // The selected button gets the filled background with white text, and the other gets the
        // outlined background with main_theme_color text. For reportType 2 the two swap.
        binding.tvTodaySelect.setBackgroundResource(item.getReportType()!=2?R.drawable.bg_round_004a7a_10:R.drawable.bg_round_004a7a_10_line_1);
        binding.tvTodaySelect.setTextColor(item.getReportType()!=2?mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.main_theme_color));
        binding.tvTomonthSelect.setBackgroundResource(item.getReportType()!=2?R.drawable.bg_round_004a7a_10_line_1:R.drawable.bg_round_004a7a_10);

        binding.tvTomonthSelect.setTextColor(item.getReportType()!=2?mContext.getResources().getColor(R.color.main_theme_color):mContext.getResources().getColor(R.color.white));
        // Styling is applied before the callback so the tap shows at once. The counts stay as they
        // are until the row is rebound with new data.
        binding.tvTodaySelect.setOnClickListener(v->{
            binding.tvTodaySelect.setBackgroundResource(R.drawable.bg_round_004a7a_10);
            binding.tvTodaySelect.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.tvTomonthSelect.setBackgroundResource(R.drawable.bg_round_004a7a_10_line_1);
            binding.tvTomonthSelect.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
            if (callBack!=null)
                callBack.select(1);
        });
        binding.tvTomonthSelect.setOnClickListener(v->{
            binding.tvTomonthSelect.setBackgroundResource(R.drawable.bg_round_004a7a_10);
            binding.tvTomonthSelect.setTextColor(mContext.getResources().getColor(R.color.white));
            binding.tvTodaySelect.setBackgroundResource(R.drawable.bg_round_004a7a_10_line_1);
            binding.tvTodaySelect.setTextColor(mContext.getResources().getColor(R.color.main_theme_color));
            if (callBack!=null)
                callBack.select(2);

        });
        }



    @Override
    protected ItemHomeResultBinding getViewBinding(ViewGroup viewGroup) {
        return ItemHomeResultBinding.inflate(LayoutInflater.from(mContext),viewGroup,false);
    }

    @Override
    public boolean isForViewType(PartnerIndexBean item, int position) {
        return HomeAdapter.RESULT_CODE.equals(item.getLayoutType());
    }


    public interface CallBack{
        /**
         * Receives 1 when the today button is tapped and 2 when the month button is tapped.
         */
        void select(int reportType);
    }

}
