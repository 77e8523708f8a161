/*
 * Drives the home list. The first request, pull-to-refresh and each RxBus UserInfo event all call
 * getP().getHomDataBean(). showHomeData turns the one returned PartnerIndexBean into four rows,
 * one per card type, and showSelectReport swaps in new figures for the result card after a
 * today/month tap reported through select. Both show methods and showError stop the loading and
 * refresh indicators.
 */
package top.dorlatec.westylewin.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.rxbus.RxBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.dorlatec.common.base.mvp.BaseMvpFragment;
import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.westylewin.databinding.FragmentHomeBinding;
import top.dorlatec.westylewin.main.adapter.HomeAdapter;
import top.dorlatec.westylewin.main.adapter.HomeResultDelegate;
import top.dorlatec.westylewin.main.present.HomeFragmentP;

public class HomeFragment extends BaseMvpFragment<HomeFragmentP, FragmentHomeBinding> implements HomeResultDelegate.CallBack {


    private HomeAdapter adapter;
    /**
     * Rows shown by HomeAdapter; showHomeData rebuilds them and showSelectReport patches them in
     * place.
     */
    private List<PartnerIndexBean> partnerIndexBeanList=new ArrayList<>();


    @Override
    protected HomeFragmentP bindPresenter() {
        return new HomeFragmentP();
    }
    @Override
    protected FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater);
    }



    @Override
    protected void initWidget(Bundle savedInstanceState) {
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter=new HomeAdapter(context,partnerIndexBeanList,this);

        mViewBinding.recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initClick() {

        // Only pull-down refresh is enabled; there is no paging.
        mViewBinding.srl.setEnableLoadMore(false);
        mViewBinding.srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getP().getHomDataBean();
            }
        });


    }



    @Override
    protected void processLogic() {
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UserInfo>() {
            @Override
            public void onEvent(UserInfo userInfo) {
                // The event's UserInfo is not used, so any posted UserInfo only triggers a fresh
                // home-data request.
                getP().getHomDataBean();
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initRequest() {
        showLoading();
        getP().getHomDataBean();


    }

    public void showHomeData(PartnerIndexBean partnerIndexBean){
        dismissLoading();
        mViewBinding.srl.finishRefresh();
        partnerIndexBeanList.clear();
        // i runs from 1 to 4, so the layout types are "index0001" to "index0004" and the rows come
        // in the order QR, money, result, index.
        for (int i=1;i<=4;i++){
            PartnerIndexBean entity=(PartnerIndexBean) partnerIndexBean.clone();
           entity.setLayoutType(HomeAdapter.CODE+i);
            partnerIndexBeanList.add(entity);
        }

        adapter.notifyDataSetChanged();
    }

    public void showSelectReport(PartnerIndexBean partnerIndexBean,int type){
       dismissLoading();
        // Tagging the bean RESULT_CODE makes the loop below replace only the result row. If the
        // list is still empty, nothing is replaced.
        partnerIndexBean.setLayoutType(HomeAdapter.RESULT_CODE);
        partnerIndexBean.setReportType(type);
        for (int i=0;i<partnerIndexBeanList.size();i++){
            if (partnerIndexBeanList.get(i).getLayoutType().equals(partnerIndexBean.getLayoutType())){
                partnerIndexBeanList.set(i,partnerIndexBean);
            }
        }
         adapter.notifyDataSetChanged();
    }

    @Override
    public void select(int type) {
        // The selected type (1 for today, 2 for month) goes into the request map under "type" and
        // is also passed as a separate argument.
        Map map=new HashMap<>();
        map.put("type",type);
        getP().selectReport(map,type);
        showLoading();
    }

    @Override
    public void showError(String errMsg) {
        dismissLoading();
        mViewBinding.srl.finishRefresh();
        ToastUtil.showToast(errMsg);
    }
}
