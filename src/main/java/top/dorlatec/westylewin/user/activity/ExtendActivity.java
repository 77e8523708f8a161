/*
 * Invitation screen. On start it shows a loading dialog and asks ExtendP for share info;
 * showShareInfo then fills in the invitation code, draws the QR image into iv and builds a
 * ShareUtil. The click handlers read the stored shareInfo and shareUtil, so until that callback
 * runs they fall back to empty strings or do nothing. The buttons copy the code or link to the
 * clipboard, start the two share flows, save the QR image, or open it full screen in QRActivity.
 */
package top.dorlatec.westylewin.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import top.dorlatec.common.base.mvp.BaseMvpActivity;
import top.dorlatec.common.model.share.ShareInfo;
import top.dorlatec.common.utils.qrcode.QRCodeUtil;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.databinding.ActivityExtendBinding;
import top.dorlatec.westylewin.share.ShareUtil;
import top.dorlatec.westylewin.user.presenter.ExtendP;

public class ExtendActivity extends BaseMvpActivity<ExtendP, ActivityExtendBinding> {
    /**
     * Null until showShareInfo runs; the two share buttons check for null before using it.
     */
    private ShareUtil shareUtil;
    private ShareInfo shareInfo;

    public static void start(Context context) {
        Intent starter = new Intent(context, ExtendActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void initClick() {
        mViewBinding.title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });

        mViewBinding.iv.setOnClickListener(view -> {
            // iv is passed as the shared element so QRActivity can animate it using its transition
            // name.
            QRActivity.start(this,
                    mViewBinding.iv,
                    shareInfo != null ? shareInfo.getInvitationShareUrl() : "",
                    shareInfo != null ? shareInfo.getHeadPic() : ""
            );
        });

        mViewBinding.tvYaoqingCopy.setOnClickListener(view -> {
            secopy(shareInfo != null ? shareInfo.getInvitationCode() : "");
            ToastUtil.showToast("复制成功");
        });

        mViewBinding.tvShareLinkCopy.setOnClickListener(view -> {
            secopy(shareInfo != null ? shareInfo.getInvitationShareUrl() : "");
            ToastUtil.showToast("复制成功");
        });
        mViewBinding.tvWechatShareGo.setOnClickListener(view -> {
            if (shareUtil != null) {
                shareUtil.startShare();
            }
        });

        mViewBinding.tvFriendShareGo.setOnClickListener(view -> {
            if (shareUtil != null) {
                shareUtil.startCircleShare();
            }
        });

        mViewBinding.tvTwocodeShareDownload.setOnClickListener(view -> {
            // Saves a bitmap taken from whatever iv shows at the moment of the tap, so before
            // showShareInfo runs the QR code has not yet been drawn into it.
            QRCodeUtil.saveImageToGallery(mContext, QRCodeUtil.createBitmap(mViewBinding.iv));
        });

    }

    /**
     * Replaces the primary clip on the system clipboard with text. An empty string is still
     * copied, and the caller still shows its toast.
     */
    private void secopy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("Label", text);
        cm.setPrimaryClip(data);
    }

    @Override
    protected ActivityExtendBinding getViewBinding() {
        return ActivityExtendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ExtendP bindPresenter() {
        return new ExtendP();
    }

    @Override
    public void initRequest() {
        showLoadDialog();
        getP().shareInfo();
    }

    public void showShareInfo(ShareInfo info) {
        // Dismisses the loading dialog opened in initRequest; showError does the same on failure.
        dissDialog();
        this.shareInfo = info;
        shareUtil = new ShareUtil(this, info);
        mViewBinding.tvYaoqing.setText(info.getInvitationCode());
        QRCodeUtil.setActionQR(mContext, mViewBinding.iv, info.getHeadPic(), info.getInvitationShareUrl());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
    }

    @Override
    public void initWidget() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showError(String msg) {
        dissDialog();
        ToastUtil.showToast(msg);
    }
}
