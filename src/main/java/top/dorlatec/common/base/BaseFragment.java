/*
 * Base fragment that builds a subclass ViewBinding in onCreateView. Once the view exists, it runs
 * initData, initWidget, initClick, processLogic and initRequest in that order. It keeps the host
 * as a BaseActivity, so showLoading and dismissLoading reuse that activity's single loading
 * dialog. It also holds a lazily created CompositeDisposable, which onDestroy clears along with
 * Glide cleanup and RxBus unregistration.
 */
package top.dorlatec.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import top.dorlatec.common.log.LogUtils;
import top.dorlatec.common.utils.glide.GlideUtils;

/**
 * 碎片基类
 */
public abstract class BaseFragment<V extends ViewBinding> extends Fragment {

    protected V mViewBinding;
    private final String ClASS_NAME = "class_name";

    protected CompositeDisposable mDisposable;

    /**
     * Created on first use. onDestroy calls clear, which disposes the held subscriptions but
     * leaves the composite usable for later additions.
     */
    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }


    /**
     * Root of the binding, kept for getViewById; null until onCreateView runs.
     */
    private View root = null;

    private BaseActivity baseActivity = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host, so attaching to an activity that does not extend BaseActivity throws
        // ClassCastException here.
        this.baseActivity = (BaseActivity) context;
        this.context = context;
    }

    public Context context;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        mViewBinding = getViewBinding(layoutInflater, viewGroup);
        root = mViewBinding.getRoot();
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.d(ClASS_NAME, this.getClass().getName());
        // Hooks run only after the view exists, so each may use mViewBinding. initRequest runs
        // last, after the widgets and, in MVP subclasses, the presenter from processLogic are set
        // up.
        initData(savedInstanceState);
        initWidget(savedInstanceState);
        initClick();
        processLogic();
        initRequest();
    }

    public String getName() {
        return getClass().getName();
    }

    /**
     * 初始化数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化控件
     */
    protected abstract void initWidget(Bundle savedInstanceState);

    protected abstract V getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * 初始化点击事件
     */
    protected abstract void initClick();

    /**
     * 业务逻辑处理
     */
    protected abstract void processLogic();


    /**
     *  这里面做数据请求 : 在 intiClick 和 processLogic 后面做处理
     */
    protected abstract void initRequest();



    /**
     * 根据id查找控件
     */
    @SuppressWarnings("unchecked")
    protected <VT> VT getViewById(int viewId) {
        // Returns null before onCreateView. Because of the unchecked cast, a wrong target type
        // fails with ClassCastException where the result is assigned.
        if (null == root) {
            return null;
        }
        return (VT) root.findViewById(viewId);
    }


    /**
     * 页面跳转
     *
     * @param clazz
     */
    protected void startActivity(Class<? extends AppCompatActivity> clazz) {
        // Does nothing while the fragment is detached and getActivity returns null.
        if (null != getActivity()) {
            Intent intent = new Intent(getActivity(), clazz);
            getActivity().startActivity(intent);
        }
    }


    public void showLoading() {
        // Delegates to the host's single loading dialog, so the activity's own calls may replace
        // or dismiss it. Before onAttach the host is null and nothing is shown.
        if (baseActivity != null) {
            baseActivity.showLoadDialog();
        }
    }


    public void dismissLoading() {
        if (baseActivity != null) {
            baseActivity.dissDialog();
        }
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        /**
         *  解除订阅 并且清除资源
         */
        GlideUtils.onLowMemory(getContext());
        if (mDisposable != null) {
            mDisposable.clear();
        }
        RxBus.getDefault().unregister(this);
    }

}
