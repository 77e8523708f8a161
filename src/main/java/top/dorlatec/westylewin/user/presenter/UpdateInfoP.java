/*
 * Presenter that submits profile changes for the nickname screen and routes the returned UserInfo
 * or the error message to the view from getV.
 */
package top.dorlatec.westylewin.user.presenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.user.activity.UpdateUserInfoActivity;

/**
 * Presenter for the nickname screen.
 */
public class UpdateInfoP extends XPresent<UpdateUserInfoActivity> {
    /**
     * Sends the new nickName. The server answers with the updated user, which goes to
     * showUserInfo; failure passes the message to showError.
     */
    public void updateUserInfo(Map<String, String> map) {
        // The caller builds the map and it is sent as is, so its keys must be the ones the server
        // expects.
        WestyleinRepository.getWestyleApi().updateUserInfo(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<UserInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any result, so the subscription is handed to
                        // addDisposable while the request is still in flight.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(UserInfo t) {
                        getV().showUserInfo(t);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // The view sees only the message text of the failure.
                        getV().showError(e.getMessage());
                    }
                });
    }
}
