/*
 * Covers MainActivity's me tab, UserInfoActivity, nickname editing in UpdateUserInfoActivity and
 * the avatar flow through BGAPhotoHelper. Each screen is compared with what the stub server
 * returns through the same API the app uses. Camera, gallery and cropper apps never run: the tests
 * read the helper's file paths, write a generated JPEG where the cropper would, and answer the
 * started intents with receiveResult. Images are checked by the model held in Glide's request
 * rather than by pixels.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import top.dorlatec.common.model.user.UserInfo;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.common.utils.user.UserUtil;
import top.dorlatec.westylewin.databinding.ActivityMainBinding;
import top.dorlatec.westylewin.databinding.ActivityUserInfoBinding;
import top.dorlatec.westylewin.databinding.ActivityUserUpdateInfoBinding;
import top.dorlatec.westylewin.databinding.FragmentUserBinding;
import top.dorlatec.westylewin.databinding.LayoutUserHeadBinding;
import top.dorlatec.westylewin.main.activity.MainActivity;
import top.dorlatec.westylewin.user.activity.ExtendActivity;
import top.dorlatec.westylewin.user.activity.SettingActiivty;
import top.dorlatec.westylewin.user.activity.UpdateUserInfoActivity;
import top.dorlatec.westylewin.user.activity.UserInfoActivity;
import top.dorlatec.westylewin.util.LevelUtil;
import update.UpdateAppActivity;

/** The me tab, user info, nickname and avatar against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        // Each test starts logged in as the partner, so the screens load that account unless a
        // test logs in as another.
        TestSupport.login(TestSupport.PARTNER);
        // FileProvider caches its roots statically; every test has new temporary folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static UserInfo serverUser() {
        // The server's current view of the logged-in user, used as the expected value on every
        // screen.
        return WestyleinRepository.getWestyleApi().getBasicInfo(new HashMap<>()).blockingGet().data;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The address Glide was last asked to show in the view. */
    private static Object glideModel(ImageView view) {
        // A fresh DrawableImageViewTarget reads the request Glide stored on the view; it is null
        // when the view was never given one.
        Request request = new DrawableImageViewTarget(view).getRequest();
        // The request's model field is whatever was passed to Glide's load, here the avatar
        // address.
        return request == null ? null : ReflectionHelpers.getField(request, "model");
    }

    /** The next screen the activity opened (the update dialog MainActivity may open is passed over). */
    private static String started(Activity activity) {
        Intent next;
        // Each read removes an intent from the queue; the update dialog is skipped, and null means
        // no other screen was started.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (!UpdateAppActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    private static FragmentUserBinding meTab(MainActivity main) {
        ActivityMainBinding views = TestSupport.binding(main);
        // The me tab is clicked first so its fragment is shown before its binding is read.
        views.llBottom.llMe.performClick();
        return TestSupport.binding(main.mMeFragment);
    }

    private static UserInfoActivity userInfo() {
        // Each call builds a new screen, which asks the server for the user again.
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    private static byte[] jpeg() throws IOException {
        // 300 by 300 matches the crop size the helper requests. Red rises with x and green with y;
        // for example x=150 gives 150*255/300 = 127 for red. This gives the JPEG real content
        // instead of a blank image.
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                image.setRGB(x, y, (x * 255 / 300) << 16 | (y * 255 / 300) << 8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // These exact bytes are compared later with what the server serves for the uploaded
        // avatar.
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static void grantPhotoPermissions() {
        // Camera and storage permissions are granted up front so the avatar dialog's choices go on
        // to start their intents.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens the avatar dialog and taps camera (tv_mes) or album (tv_method). */
    private static ShadowActivity.IntentForResult choose(UserInfoActivity activity, int option) {
        ((ActivityUserInfoBinding) TestSupport.binding(activity)).llHead.performClick();
        AppStartTest.dialogView(activity).findViewById(option).performClick();
        // The intent started for a result is returned so the caller can answer it with
        // receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void meTabShowsTheServersUserAndOpensItsScreens() {
        // The same user the tab will ask for, fetched up front to know the expected texts.
        UserInfo user = WestyleinRepository.getWestyleApi().getNewUserInfo(new HashMap<>()).blockingGet().data;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentUserBinding me = meTab(main);
        LayoutUserHeadBinding head = me.llHeadUser;
        // The tab fills its header from its own request, so the test waits for the name before
        // checking the other fields.
        TestSupport.waitFor(() -> user.nickName.equals(text(head.tvName)));
        assertEquals(user.phone, text(head.tvBottom));
        assertEquals(user.getPartnerInfo().getPartnerGradeName(), text(head.tvType));
        // The level icon must be the drawable LevelUtil picks for the partner's grade level.
        assertEquals(LevelUtil.getLevelUI(user.getPartnerInfo().getParterGradeLevel()),
                shadowOf(head.ivLevel.getDrawable()).getCreatedFromResId());
        assertEquals(user.headPic, glideModel(head.ivHome));

        // Without a nickname the phone stands in.
        user.nickName = "";
        main.mMeFragment.showUserInfo(user);
        // An empty nickname makes the header fall back to the phone number.
        assertEquals(user.phone, text(head.tvName));

        // Pull to refresh asks the server again.
        String renamed = "刷新" + System.currentTimeMillis() % 100000;
        // The name was made unique just above (the millisecond clock modulo 100000, so up to five
        // digits), so the wait below cannot pass on an earlier run's name.
        Map<String, String> map = new HashMap<>();
        map.put("nickName", renamed);
        WestyleinRepository.getWestyleApi().updateUserInfo(map).blockingGet();
        // The name is changed on the server first, so only the tab's own refresh request can bring
        // it onto the screen.
        me.srl.autoRefresh();
        TestSupport.waitFor(() -> renamed.equals(text(head.tvName)));

        // Each of the three rows opens one screen; started() skips over an update dialog
        // MainActivity may have opened.
        me.llHead.performClick();
        assertEquals(ExtendActivity.class.getName(), started(main));
        me.llUserInfo.performClick();
        assertEquals(UserInfoActivity.class.getName(), started(main));
        me.llUserSetting.performClick();
        assertEquals(SettingActiivty.class.getName(), started(main));
    }

    @Test
    public void userInfoShowsNicknamePhoneAndSex() {
        UserInfo partner = serverUser();
        // The fixture partner has sex 1, shown as "男"; the second account has another value, shown
        // as "女".
        assertEquals(1, partner.sex);
        ActivityUserInfoBinding views = TestSupport.binding(userInfo());
        TestSupport.waitFor(() -> partner.nickName.equals(text(views.tvName)));
        assertEquals(partner.phone, text(views.tvNumber));
        assertEquals("男", text(views.tvSex));
        assertEquals(partner.headPic, glideModel(views.ivHead));

        // Logging in as another number replaces the stored user, so the next screen built loads
        // that account.
        TestSupport.login("13800000002");
        UserInfo other = serverUser();
        assertFalse(other.sex == 1);
        ActivityUserInfoBinding otherViews = TestSupport.binding(userInfo());
        TestSupport.waitFor(() -> other.nickName.equals(text(otherViews.tvName)));
        assertEquals("女", text(otherViews.tvSex));
    }

    @Test
    public void newNicknameIsStoredAndShownByTheOpenScreens() {
        // The main screen and the info screen are opened before the edit, so the new name must
        // reach two screens that are already open.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentUserBinding me = meTab(main);
        String before = serverUser().nickName;
        UserInfoActivity info = userInfo();
        ActivityUserInfoBinding infoViews = TestSupport.binding(info);
        TestSupport.waitFor(() -> before.equals(text(infoViews.tvName)) && before.equals(text(me.llHeadUser.tvName)));

        infoViews.llName.performClick();
        Intent edit = shadowOf(info).getNextStartedActivity();
        assertEquals(UpdateUserInfoActivity.class.getName(), edit.getComponent().getClassName());
        UpdateUserInfoActivity update = Robolectric.buildActivity(UpdateUserInfoActivity.class, edit).setup().get();
        ActivityUserUpdateInfoBinding views = TestSupport.binding(update);
        // The edit screen starts with the current name filled in and the cursor at its end.
        assertEquals(before, text(views.etName));
        assertEquals(before.length(), views.etName.getSelectionStart());

        String name = "新昵称" + System.currentTimeMillis() % 100000;
        views.etName.setText(name);
        views.tvApple.performClick();
        // The screen finishes only after the save succeeds, so waiting for that also waits for the
        // request.
        TestSupport.waitFor(update::isFinishing);
        assertEquals(update.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(name, serverUser().nickName);
        // Both the server and the stored user carry the new name, and the two screens opened
        // earlier then show it without being rebuilt.
        assertEquals(name, UserUtil.GetData.getUserInfo().nickName);
        TestSupport.waitFor(() -> name.equals(text(infoViews.tvName)) && name.equals(text(me.llHeadUser.tvName)));
    }

    @Test
    public void emptyOrRefusedNicknameKeepsTheScreenOpen() {
        String before = serverUser().nickName;
        // Started with the "name" extra directly instead of through the info screen.
        UpdateUserInfoActivity update = Robolectric.buildActivity(UpdateUserInfoActivity.class,
                new Intent().putExtra("name", before)).setup().get();
        ActivityUserUpdateInfoBinding views = TestSupport.binding(update);
        views.etName.setText("");
        views.tvApple.performClick();
        // An empty name is rejected with the update_null hint, and the screen stays open.
        assertEquals(update.getString(R.string.update_null), ShadowToast.getTextOfLatestToast());

        // The server's refusal (here: the session ended) is shown and nothing is stored.
        WestyleinRepository.getWestyleApi().getLoginout(new HashMap<>()).blockingGet();
        // The session was just ended through the API, so this save is refused by the server.
        views.etName.setText("不会保存");
        views.tvApple.performClick();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());
        // On refusal the stored nickname keeps its earlier value.
        assertEquals(before, UserUtil.GetData.getUserInfo().nickName);
    }

    @Test
    public void photoFromTheCameraIsCroppedAndUploaded() throws IOException {
        grantPhotoPermissions();
        UserInfoActivity info = userInfo();
        ActivityUserInfoBinding views = TestSupport.binding(info);
        views.llHead.performClick();
        View dialog = AppStartTest.dialogView(info);
        assertEquals(info.getString(R.string.app_login_camera), text(dialog.findViewById(R.id.tv_mes)));
        assertEquals(info.getString(R.string.app_login_album), text(dialog.findViewById(R.id.tv_method)));
        dialog.findViewById(R.id.tv_mes).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The helper is a private field; its camera and crop paths tell the test where the photo
        // and the crop must be.
        BGAPhotoHelper photos = ReflectionHelpers.getField(info, "mPhotoHelper");
        String shot = new File(photos.getCameraFilePath()).getName();
        // The camera result carries an empty intent; the next crop intent must point at the
        // helper's own camera file.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot, crop.getData().getLastPathSegment());
        // The crop asks for 300 by 300 output, the size jpeg() draws.
        assertEquals(300, crop.getIntExtra("outputX", 0));
        assertEquals(300, crop.getIntExtra("outputY", 0));

        byte[] cropped = jpeg();
        // The JPEG is written where the cropper would save it; the OK result that follows starts
        // the upload.
        Files.write(new File(photos.getCropFilePath()).toPath(), cropped);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The load_sccess toast marks the end of a successful upload.
        TestSupport.waitFor(() -> info.getString(R.string.load_sccess).equals(ShadowToast.getTextOfLatestToast()));

        UserInfo user = serverUser();
        // The server keeps the avatar under files/avatar/ and serves back exactly the bytes that
        // were uploaded.
        assertTrue(user.headPic, user.headPic.contains("files/avatar/"));
        try (InputStream served = new URL(user.headPic).openStream()) {
            assertArrayEquals(cropped, served.readAllBytes());
        }
        // The upload's event reloads the screen, which then shows the server's address.
        TestSupport.waitFor(() -> user.headPic.equals(glideModel(views.ivHead)));
    }

    @Test
    public void cancelledCropRemovesTheLeftoverFiles() throws IOException {
        grantPhotoPermissions();
        UserInfoActivity info = userInfo();
        BGAPhotoHelper photos = ReflectionHelpers.getField(info, "mPhotoHelper");

        // A photo picked from the gallery goes to the cropper too.
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.jpg");
        // The picked photo is written into external storage, so the gallery result can point at a
        // real file.
        Files.write(picked.toPath(), jpeg());
        Intent gallery = choose(info, R.id.tv_method).intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery result carries the picked file's URI, which the crop intent must then open.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("picked.jpg", crop.getData().getLastPathSegment());
        File cropFile = new File(photos.getCropFilePath());
        // The crop file already exists when the cropper starts, so a cancel has something to
        // remove.
        assertTrue(cropFile.exists());
        shadowOf(info).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // A cancelled crop deletes the crop file but leaves the gallery photo the user picked.
        assertFalse(cropFile.exists());
        assertTrue(picked.exists());

        Intent camera = choose(info, R.id.tv_mes).intent;
        File shot = new File(photos.getCameraFilePath());
        // With the camera, a cancelled crop also deletes the photo the camera took, since that
        // file belongs to the app.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent());
        crop = shadowOf(info).getNextStartedActivityForResult().intent;
        cropFile = new File(photos.getCropFilePath());
        assertTrue(shot.exists() && cropFile.exists());
        shadowOf(info).receiveResult(crop, Activity.RESULT_CANCELED, null);
        assertFalse(shot.exists());
        assertFalse(cropFile.exists());
    }
}
