/*
 * Placeholder screen that only inflates FragmentHomeMessageBinding; every lifecycle hook is empty.
 */
package top.dorlatec.westylewin.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import top.dorlatec.common.base.BaseFragment;
import top.dorlatec.westylewin.databinding.FragmentHomeMessageBinding;

/**
 * 消息
 */
public class MessageFragment extends BaseFragment<FragmentHomeMessageBinding> {


    @Override
    protected void initRequest() {

    }

    @Override
    protected FragmentHomeMessageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Uses the fragment's own getLayoutInflater() and ignores both the passed inflater and the
        // container.
        return FragmentHomeMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {

    }

    @Override
    protected void initClick() {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void processLogic() {

    }
}
