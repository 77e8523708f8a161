/*
 * Shows the user's profile and lets them replace the avatar. The presenter fetches the basic info,
 * which arrives in showUserInfo and is kept in userInfo so the nickname editor can be opened with
 * the current name. Tapping the avatar row opens a bottom sheet. After the needed permissions are
 * granted, the camera or gallery result comes back through onActivityResult and is sent on to a
 * 300×300 crop. The cropped file is then shown, read as bytes and handed to the presenter for
 * upload. A successful upload posts a UserInfo on RxBus, and the subscription made in processLogic
 * answers it by fetching the profile again.
 */
package top.dorlatec.westylewin.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.util.BGAPhotoPickerUtil;

import com.blankj.rxbus.RxBus;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import top.dorlatec.common.base.mvp.BaseMvpActivity;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.utils.glide.GlideUtils;
import top.dorlatec.common.utils.kit.Kits;
import top.dorlatec.common.utils.toast.ToastUtil;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ActivityUserInfoBinding;
import top.dorlatec.westylewin.user.presenter.UserInfoP;

public class UserInfoActivity extends BaseMvpActivity<UserInfoP, ActivityUserInfoBinding> {

    /**
     * Stays null until the first showUserInfo call, so readers must handle null, as the name-row
     * click does.
     */
    private UserInfo userInfo;
    /**
     * Created in initDatas and kept for the whole photo round trip, because it remembers the
     * camera and crop file paths between separate onActivityResult calls.
     */
    private BGAPhotoHelper mPhotoHelper;
    /**
     * These three codes route results in onActivityResult. Choose and take-photo results always
     * lead into a crop request, and only the crop result triggers the upload.
     */
    private final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private final int REQUEST_CODE_TAKE_PHOTO = 2;
    private final int REQUEST_CODE_CROP = 3;
    // 拍照缓存路径
    private File takePhotoDir;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }

    @Override
    public void initDatas(Bundle bundle) {
        // The capture folder sits at the root of external storage, which is why both dialog
        // actions request the storage permissions before starting an intent.
        takePhotoDir = new File(Environment.getExternalStorageDirectory(),"BGAPhotoPickerTakePhoto");
        mPhotoHelper=new BGAPhotoHelper(takePhotoDir);
    }

    @Override
    protected void initClick() {
        mViewBinding.llHead.setOnClickListener(v -> bottomDialog());
        // Passes the loaded nickname, or an empty string if the profile has not arrived yet.
        mViewBinding.llName.setOnClickListener(v -> UpdateUserInfoActivity.start(mContext, userInfo!=null?userInfo.nickName:""));
        mViewBinding.title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    public void initWidget() {

    }

    @Override
    protected UserInfoP bindPresenter() {
        return new UserInfoP();
    }

    @Override
    protected void processLogic() {
        // The posted UserInfo's content is ignored, and any UserInfo event just triggers a fresh
        // fetch. For example, showUpload posts an empty new UserInfo(), which makes this callback
        // reload the profile.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<UserInfo>() {
            @Override
            public void onEvent(UserInfo event) {
                getP().getBasicInfo();
            }
        });
    }

    @Override
    public void initRequest() {
        // The loading dialog opened here is closed by showUserInfo on success or by showError on
        // failure.
        showLoadDialog();
        getP().getBasicInfo();
    }

    @Override
    protected ActivityUserInfoBinding getViewBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * 在 onActivityResult() 方法中根据不同的请求码处理不同的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                try {
                    // The gallery returns a content Uri, which is turned into a file path before
                    // the crop intent is built. If that conversion or the crop intent fails, the
                    // partly prepared crop file is deleted and a "crop not supported" message is
                    // shown.
                    startActivityForResult(mPhotoHelper.getCropIntent(BGAPhotoHelper.getFilePathFromUri(data.getData()), 300, 300),REQUEST_CODE_CROP);
                } catch (Exception e) {
                    mPhotoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                try {
                    // The take-photo intent wrote the picture to the helper's camera file path, so
                    // that path is the crop input. On failure, both the camera file and the crop
                    // file are removed.
                    startActivityForResult(mPhotoHelper.getCropIntent(mPhotoHelper.getCameraFilePath(), 300, 300),REQUEST_CODE_CROP);
                } catch (Exception e) {
                    mPhotoHelper.deleteCameraFile();
                    mPhotoHelper.deleteCropFile();
                    BGAPhotoPickerUtil.show(R.string.bga_pp_not_support_crop);
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_CROP) {
                // The crop is shown locally right away, before the upload finishes. The whole file
                // is then read into memory under the key "file" and wrapped for the presenter. The
                // "uploading" dialog is closed by showUpload or showError.
                GlideUtils.loadRound(mContext,mPhotoHelper.getCropFilePath(), mViewBinding.ivHead);
                Map map  = new HashMap();
                map.put("file", Kits.File.File2Bytes(new File(mPhotoHelper.getCropFilePath())));
                getP().getHeadUpload(WestyleinRepository.retrofit(map));
                showLoadDialog("正在上传");
            }
        } else if (requestCode == REQUEST_CODE_CROP) {
            mPhotoHelper.deleteCameraFile();
            mPhotoHelper.deleteCropFile();
        }
    }

    /**
     * Called by the presenter with the fetched profile. A sex value of 1 is shown as male, and any
     * other value, including 0, is shown as female.
     */
    public void showUserInfo(UserInfo data){

        dissDialog();
        userInfo = data;
        GlideUtils.loadHeader(mContext, data.headPic, mViewBinding.ivHead);
        mViewBinding.tvName.setText(data.nickName);
        mViewBinding.tvNumber.setText(data.phone);
        mViewBinding.tvSex.setText(data.sex==1?"男":"女");

    }
    /**
     * Posting the event makes every RxBus UserInfo subscriber refresh, including this activity, so
     * the displayed profile reloads from the server after the upload.
     */
    public void showUpload(UserInfo data){
        dissDialog();
        RxBus.getDefault().post(new UserInfo());
        ToastUtil.showToast(getString(R.string.load_sccess));

    }
    /**
     * Builds the avatar-source bottom sheet: tv_mes is relabelled for the camera, tv_method for
     * the album, and ll_cancel only closes the sheet. Each action dismisses the sheet at once, and
     * the permission callback starts its intent later.
     */
    public void bottomDialog(){

        NiceDialog.init()
                .setLayoutId(R.layout.dialog_common_item_industry)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_mes,getString(R.string.app_login_camera));
                        holder.setText(R.id.tv_method,getString(R.string.app_login_album));
                        holder.setOnClickListener(R.id.tv_mes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The camera path needs camera and both storage permissions. The
                                // RxPermissions request emits true only when all of them are
                                // granted, and a denial simply does nothing.
                                getRxPermissions().request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    try {
                                                        // getTakePhotoIntent throws IOException when it
                                                        // cannot prepare the capture file, and that case is
                                                        // reported with a centred toast instead of crashing.
                                                        startActivityForResult(mPhotoHelper.getTakePhotoIntent(), REQUEST_CODE_TAKE_PHOTO);
                                                    } catch (IOException e) {

                                                        showToastCenter("当前设备不支持拍照");
                                                    }

                                                }
                                            }
                                        });
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_method, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Picking from the gallery needs only the two storage permissions,
                                // not the camera.
                                getRxPermissions().request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    startActivityForResult(mPhotoHelper.getChooseSystemGalleryIntent(),REQUEST_CODE_CHOOSE_PHOTO);
                                                }
                                            }
                                        });
                                dialog.dismiss();

                            }
                        });
                        holder.setOnClickListener(R.id.ll_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })

                .setDimAmount(0.3f)     // 黑暗度
                .setShowBottom(true)     // 底部显示
                .setMargin(10)       // 左右边距
                .setOutCancel(true)     // 外部点击取消
                .show(getSupportFragmentManager());

    }


    /**
     * Used for both the profile fetch and the upload, so it always closes whichever loading dialog
     * is showing.
     */
    @Override
    public void showError(String msg) {
        dissDialog();
        ToastUtil.showToast(msg);
    }
}
