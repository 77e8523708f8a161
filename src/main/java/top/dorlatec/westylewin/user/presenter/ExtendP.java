/*
 * Presenter that fetches share data for the promotion screen and hands it, or the error message,
 * to the view returned by getV.
 */
package top.dorlatec.westylewin.user.presenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.share.ShareInfo;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.user.activity.ExtendActivity;

/**
 * Presenter for the promotion screen.
 */
public class ExtendP extends XPresent<ExtendActivity> {
    /**
     * Loads the logged-in user's invitation and share data; the request takes no arguments.
     */
    public void shareInfo() {
        // A new HashMap is built on each call; the response's ShareInfo goes unchanged to
        // showShareInfo.
        WestyleinRepository.getWestyleApi().getShareInfo(new HashMap<>())
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<ShareInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handed over in onSubscribe, which Rx calls before any success or
                        // failure, so the presenter holds the subscription for the whole request.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ShareInfo t) {
                        getV().showShareInfo(t);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Only the message of the NetErrorException reaches the screen.
                        getV().showError(e.getMessage());
                    }
                });
    }
}
