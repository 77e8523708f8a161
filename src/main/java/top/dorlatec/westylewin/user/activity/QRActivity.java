/*
 * Full-screen QR view opened with a shared-element transition from the caller's image. initDatas
 * reads the share URL and head-picture URL from the intent. initWidget sizes the image to a square
 * as wide as the screen and draws the QR code into it. A tap closes the screen with the reverse
 * transition, while a long press offers to save the image to the gallery.
 */
package top.dorlatec.westylewin.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import top.dorlatec.common.base.BaseActivity;
import top.dorlatec.common.utils.ScreenUtils;
import top.dorlatec.common.utils.qrcode.QRCodeUtil;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ActivityQrCodeBinding;

public class QRActivity extends BaseActivity<ActivityQrCodeBinding> {
    /**
     * Both come from intent extras in initDatas and are null if the extra is absent.
     */
    String shareUrl;
    String headUrl;

    public static void start(Activity activity, View view, String shareUrl, String headUrl) {
        Intent intent = new Intent(activity, QRActivity.class);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("headUrl", headUrl);
        // The shared element is matched by the view's transition name, so the image in this
        // screen's layout needs the same name for the animation to link the two.
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                Pair.create(view, ViewCompat.getTransitionName(view))
        );
        activity.startActivity(intent, compat.toBundle());
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        shareUrl = getIntent().getStringExtra("shareUrl");
        headUrl = getIntent().getStringExtra("headUrl");
    }

    @Override
    public void initWidget() {
        removeStatus();
        // Width and height are both the screen width, so the QR image is a square spanning the
        // screen.
        mViewBinding.iv.setLayoutParams(new RelativeLayout.LayoutParams(
                ScreenUtils.getScreenWidth(mContext),
                ScreenUtils.getScreenWidth(mContext)
        ));
        QRCodeUtil.setActionQR(mContext, mViewBinding.iv, headUrl, shareUrl);
    }


    @Override
    protected void initClick() {
        mViewBinding.iv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showDialog();
                // Returning true consumes the long press, so the ordinary click listener, which
                // closes the screen, does not also fire.
                return true;
            }
        });
        mViewBinding.iv.setOnClickListener(view -> onBackPressed());
    }

    private void showDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_common_item_two)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_content, "保存图片到系统相册");
                        holder.setText(R.id.tv_cancel, R.string.common_btn_negative);
                        holder.setText(R.id.tv_submit, R.string.common_btn_positive);
                        holder.setTextColor(R.id.tv_submit, getResources().getColor(R.color.main_theme_color));
                        holder.setOnClickListener(R.id.tv_submit, view -> {
                            // Captures iv as a bitmap through createBitmap, saves it to the
                            // gallery, then dismisses the dialog.
                            QRCodeUtil.saveImageToGallery(mContext, QRCodeUtil.createBitmap(mViewBinding.iv));
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
                    }
                })
                .setDimAmount(0.5f)
                .setShowBottom(false)
                .setMargin(40)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected ActivityQrCodeBinding getViewBinding() {
        return ActivityQrCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Overridden so both the back key and the tap on iv run the reverse shared-element
        // transition before finishing, instead of a plain finish.
        ActivityCompat.finishAfterTransition(QRActivity.this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initRequest() {

    }

}
