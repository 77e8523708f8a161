/*
 * Presenter that sends the logout request for the settings screen and reports its BaseBean result
 * or error message to the view from getV.
 */
package top.dorlatec.westylewin.user.presenter;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.base.BaseBean;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.user.activity.SettingActiivty;

/**
 * Presenter for the settings screen.
 */
public class SetupP extends XPresent<SettingActiivty> {
    /**
     * Logs out on the server, which revokes the token. Success goes to showData, failure passes
     * the message to showError.
     */
    public void getLoginout(Map<String, String> map) {
        // The caller's map is passed through unchanged as the request parameters.
        WestyleinRepository.getWestyleApi().getLoginout(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<BaseBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered in onSubscribe, which comes before any result, so the request
                        // is tracked from its start.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(BaseBean t) {
                        // The whole BaseBean is forwarded without being inspected here.
                        getV().showData(t);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Only the exception's message is shown.
                        getV().showError(e.getMessage());
                    }
                });
    }
}
