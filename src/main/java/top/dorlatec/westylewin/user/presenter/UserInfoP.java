/*
 * Presenter for the profile screen with two independent requests: loading the profile and
 * uploading a new avatar. Both return a UserInfo but report it through different view methods,
 * showUserInfo and showUpload. Failures of either request go to showError with just the message.
 */
package top.dorlatec.westylewin.user.presenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import okhttp3.MultipartBody;

import top.dorlatec.common.base.mvp.XPresent;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;
import top.dorlatec.westylewin.user.activity.UserInfoActivity;

/**
 * Presenter for the profile screen.
 */
public class UserInfoP extends XPresent<UserInfoActivity> {
    /**
     * Loads the user's profile with an empty parameter map; the result goes to showUserInfo.
     */
    public void getBasicInfo() {
        // A new empty map is built per call.
        WestyleinRepository.getWestyleApi().getBasicInfo(new HashMap<>())
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<UserInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called before any result, so each request's subscription is registered
                        // with the presenter from its start.
                        addDisposable(d);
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

    /**
     * Uploads the avatar body built by WestyleinRepository.retrofit. The server answers with the
     * user carrying the new headPic, which goes to showUpload.
     */
    public void getHeadUpload(MultipartBody body) {
        // The multipart body is sent unchanged; this method adds no parts.
        WestyleinRepository.getWestyleApi().getHeadUpload(body)
                .compose(RxUtils::toSimpleSingle)
                .subscribeWith(new ApiSubscriber<UserInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(UserInfo t) {
                        // Kept apart from showUserInfo so the view can tell an upload result from
                        // a profile load.
                        getV().showUpload(t);
                    }

                    @Override
                    protected void onFail(NetErrorException e) {
                        // Same handling as the profile load: only the message is passed on.
                        getV().showError(e.getMessage());
                    }
                });
    }
}
