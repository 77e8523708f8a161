/*
 * Presenter for UserFragment that fetches the current user's info with an empty parameter map. It
 * hands the UserInfo to showUserInfo, or the error message to showError.
 */
package top.dorlatec.westylewin.main.present;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.main.fragment.UserFragment;

public class UserInfoP extends XPresent<UserFragment> {

    public void getNewUserInfo() {
        Map<String, String> map = new HashMap<>();
        // The request goes through RxUtils::toSimpleSingle like the other presenters, and the
        // subscription is handed to addDisposable as soon as it starts.
        WestyleinRepository.getWestyleApi().getNewUserInfo(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<UserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(UserInfo data) {
                        getV().showUserInfo(data);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Only the exception message reaches the view, not the exception itself.
                        getV().showError(e.getMessage());
                    }
                });
    }

}
