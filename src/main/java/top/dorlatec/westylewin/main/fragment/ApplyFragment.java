/*
 * Shows a three-column grid of four fixed shortcut tiles, each holding an icon, a label and an
 * ApplyType value. initWidget fills the list and hands it to an anonymous CommonAdapter. Tapping a
 * tile maps its stored type back to an ApplyType and starts the matching activity. The presenter
 * is created, but the other hooks and showError do nothing.
 */
package top.dorlatec.westylewin.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import top.dorlatec.common.base.mvp.BaseMvpFragment;
import top.dorlatec.common.model.home.ApplyBean;
import top.dorlatec.common.model.home.ApplyType;
import top.dorlatec.common.recyclerviewbinding.CommonAdapter;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.FragmentApplyBinding;
import top.dorlatec.westylewin.databinding.ItemHomeApplyBinding;
import top.dorlatec.westylewin.main.activity.CompanyProfileActivity;
import top.dorlatec.westylewin.main.activity.CustomerManageActivity;
import top.dorlatec.westylewin.main.activity.SubPartnerActivity;
import top.dorlatec.westylewin.main.present.AppleFragmentP;
import top.dorlatec.westylewin.user.activity.ExtendActivity;

public class ApplyFragment extends BaseMvpFragment<AppleFragmentP, FragmentApplyBinding> {

    /**
     * Filled only by initWidget; the tiles appear in the order they are added.
     */
    private List<ApplyBean> list=new ArrayList<>();
    private CommonAdapter adapter;
    @Override
    protected AppleFragmentP bindPresenter() {
        return new AppleFragmentP();
    }

    @Override
    protected FragmentApplyBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentApplyBinding.inflate(inflater);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

        // Each tile stores the int value of its ApplyType, which the click handler converts back
        // with ApplyType.getType. The icon ids and labels are used only for display.
        list.add(new ApplyBean(R.mipmap.ic_apply_fun_user,"客户管理", ApplyType.FUN_USER.getValue()));
        list.add(new ApplyBean(R.mipmap.ic_apply_fun_level,"子合伙人", ApplyType.FUN_LEVEL.getValue()));
        list.add(new ApplyBean(R.mipmap.ic_apply_fun_company,"公司简介", ApplyType.FUN_COMPANY.getValue()));
        list.add(new ApplyBean(R.mipmap.ic_apply_fun_spread,"推广", ApplyType.FUN_SPREAD.getValue()));

        // With 3 spans, the four tiles form one row of three and a second row holding the 推广 tile
        // alone.
        mViewBinding.recyclerview.setLayoutManager(new GridLayoutManager(context,3));
        adapter=new CommonAdapter<ApplyBean, ItemHomeApplyBinding>(context,list) {

            @Override
            protected void convert(ViewHolder holder, ApplyBean applyBean, ItemHomeApplyBinding binding, int position) {
                binding.ivContent.setImageDrawable(mContext.getResources().getDrawable(applyBean.getResources()));
                binding.tvContent.setText(applyBean.getContent());
                // The click listener is replaced on every bind, so a recycled holder always opens
                // the screen for the tile it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A type that matches no case falls through the switch without starting
                        // anything.
                        switch (ApplyType.getType(applyBean.getType())){
                            case FUN_USER:
                                CustomerManageActivity.start(context);
                                break;
                            case FUN_LEVEL:
                                SubPartnerActivity.start(context);
                                break;
                            case FUN_COMPANY:
                                CompanyProfileActivity.start(context);
                                break;
                            case FUN_SPREAD:
                                ExtendActivity.start( context);
                                break;
                        }

                    }
                });

            }

            @Override
            protected ItemHomeApplyBinding getViewBinding(ViewGroup viewGroup) {
                return ItemHomeApplyBinding.inflate(LayoutInflater.from(mContext),viewGroup,false);
            }
        };
        mViewBinding.recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initRequest() {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void showError(String errMsg) {

    }
}
