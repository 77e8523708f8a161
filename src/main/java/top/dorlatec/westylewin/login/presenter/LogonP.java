/*
 * Presenter for the login screen that sends two requests through the shared API client: one asks
 * for an SMS code and one logs in with the caller's form map. Each request is composed with
 * RxUtils::toSimpleSingle and its subscription goes to addDisposable. The result or the failure
 * message is then passed back to the LoginActivity view.
 */
package top.dorlatec.westylewin.login.presenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.base.BaseBean;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.login.activity.LoginActivity;

public class LogonP extends XPresent<LoginActivity> {
    /**
     * The map goes to the API unchanged. A success reply reaches showDataSms as a bare BaseBean,
     * and a NetErrorException reaches the view only as its message text.
     */
    public void getSmsCode(Map map) {
        WestyleinRepository.getWestyleApi().getSmsCode(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable s) {
                        addDisposable(s);
                    }

                    @Override
                    public void onSuccess(BaseBean t) {
                        getV().showDataSms(t);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getV().showError(e.getMessage());
                    }
                });
    }

    /**
     * Same flow as getSmsCode, but the reply is typed as UserInfo and handed to showData.
     */
    public void getLogin(Map<String, String> map) {
        WestyleinRepository.getWestyleApi().getLogin(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<UserInfo>() {

                    @Override
                    public void onSubscribe(Disposable s) {
                        addDisposable(s);
                    }

                    @Override
                    public void onSuccess(UserInfo t) {
                        getV().showData(t);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        getV().showError(e.getMessage());
                    }
                });
    }
}
