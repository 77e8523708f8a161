/*
 * Shows an app-update prompt for a server-provided UpdateBean by configuring the UpdateAppUtils
 * library with the bean's download URL, version and description. The constructor stores the bean,
 * then update() builds an UpdateConfig and a custom-layout UiConfig and starts the library. When
 * the library reports that a download has started, a separate request reports the download to the
 * backend and logs the outcome.
 */
package top.dorlatec.common.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import listener.UpdateDownloadListener;

import model.UiConfig;
import model.UpdateConfig;

import top.dorlatec.common.R;
import top.dorlatec.common.log.LogUtils;
import top.dorlatec.common.model.base.BaseBean;
import top.dorlatec.common.model.update.UpdateBean;
import top.dorlatec.common.net.ApiSubscriber;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.net.cover.NetErrorException;
import top.dorlatec.common.utils.RxUtils;

import update.UpdateAppUtils;

public class UpdateDialog {
    private Context mContext;
    private FragmentManager mManager;
    /**
     * Source of the URL, version, description and force flag; it must be non-null before update()
     * runs, since each field is read without a check.
     */
    private UpdateBean updateBean;

    public UpdateDialog(Context context, FragmentManager manager, UpdateBean updateBean) {
        mContext = context;
        mManager = manager;
        this.updateBean = updateBean;
    }

    public void update() {
        UpdateConfig updateConfig = new UpdateConfig();
        // Wi-Fi and MD5 checks are turned off, so the download is allowed on any network and the
        // file is not checked against a checksum; progress shows as a notification with the login
        // logo.
        updateConfig.setCheckWifi(false);
        updateConfig.setNeedCheckMd5(false);
        updateConfig.setShowNotification(true);
        updateConfig.setDownloadBy(257);
        updateConfig.setNotifyImgRes(R.mipmap.ic_pic_login_logo);
        // Only the value 1 forces the update; any other value, 0 included, leaves the config's
        // default.
        if (updateBean.novatioNecessariaEnum == 1) {
            updateConfig.setForce(true);
        }
        UiConfig uiConfig = new UiConfig();
        uiConfig.setCustomLayoutId(R.layout.dialog_common_update);
        uiConfig.setUiType("CUSTOM");
        // The title is the version after a fixed label: a clientVersion of "2.1" becomes "版本：2.1".
        UpdateAppUtils
                .getInstance()
                .apkUrl(updateBean.clientDownloadUrl)
                .updateTitle("版本：" + updateBean.clientVersion)
                .updateContent(updateBean.versionDesc)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .setUpdateDownloadListener(new UpdateDownloadListener() {
                    @Override
                    public void onStart() {
                        Map<String,String> map=new HashMap<>();
                        map.put("f", "app");
                        map.put("appType","Android");
                        // The result only matters for logging: success and failure each write a
                        // debug line, so a failed count request does not stop or alter the
                        // download.
                        WestyleinRepository.getWestyleApi().getDownloadCount(map)
                                .compose(RxUtils::toSimpleSingle)
                                .subscribeWith(new ApiSubscriber<BaseBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(BaseBean data) {
                                        LogUtils.d("上报错误");
                                    }

                                    @Override
                                    protected void onFail(NetErrorException e) {
                                        LogUtils.d("上报错误");
                                    }
                                });
                    }

                    @Override
                    public void onDownload(int progress) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                }).update();
    }
}
