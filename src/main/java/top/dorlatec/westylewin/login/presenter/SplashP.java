/*
 * Presenter for the splash screen that fetches the user's details and hands the UserInfo to the
 * view's showUserInfo, or the failure message to showError.
 */
package top.dorlatec.westylewin.login.presenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.login.activity.SplashActivity;

public class SplashP extends XPresent<SplashActivity> {
    public void getUserInfo(){
        // A fresh empty map is sent, so the request carries no parameters. The subscription is
        // registered through addDisposable, as in the login presenter's calls.
        WestyleinRepository.getWestyleApi().getNewUserInfo(new HashMap<>())
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<UserInfo>() {

                    @Override
                    public void onSubscribe(Disposable s) {
                        addDisposable(s);
                    }

                    @Override
                    public void onSuccess(UserInfo t) {
                        getV().showUserInfo(t);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getV().showError(e.getMessage());
                    }
                });
    }
}
