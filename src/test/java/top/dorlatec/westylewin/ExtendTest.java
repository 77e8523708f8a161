/*
 * Robolectric tests for the promotion screen and the full-screen QR screen it opens, checked
 * against the stub server's share info. setUp logs in as a partner, uploads a solid red JPEG as
 * the avatar and then fetches the share info once, so every test compares the screen with the same
 * expected values. Most tests open ExtendActivity and wait until the invitation code is shown
 * before they touch any view. They then check the QR by decoding its pixels with ZXing, and also
 * check the clipboard, toasts, started intents, the newest MediaStore image row, and WeChat
 * requests caught by a proxy. The last test logs out first, so the share-info request fails.
 */
package top.dorlatec.westylewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import top.dorlatec.common.constant.Constants;
import top.dorlatec.common.model.share.ShareInfo;
import top.dorlatec.common.net.WestyleinRepository;
import top.dorlatec.westylewin.databinding.ActivityExtendBinding;
import top.dorlatec.westylewin.databinding.ActivityQrCodeBinding;
import top.dorlatec.westylewin.share.WeiXinShare;
import top.dorlatec.westylewin.user.activity.ExtendActivity;
import top.dorlatec.westylewin.user.activity.QRActivity;

/**
 * Promotion — invitation code, QR code, copy, WeChat share and saving the QR — against the
 * stub server's share info. Native graphics, so the QR is really drawn, saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtendTest {
    /**
     * Expected values for every assertion, read from the server after the avatar upload so they
     * include the new head picture.
     */
    private ShareInfo share;
    private ExtendActivity activity;
    private ActivityExtendBinding views;

    @Before
    public void setUp() throws IOException {
        TestSupport.reset();
        TestSupport.login(TestSupport.PARTNER);
        // A red avatar, so its place in the middle of the QR code can be seen.
        BufferedImage red = new BufferedImage(90, 90, BufferedImage.TYPE_INT_RGB);
        // Every one of the 90×90 pixels is pure red, 0xFF0000; JPEG compression can shift these
        // values a little, so avatarInTheMiddle accepts a range instead of exact red.
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 90; x++) {
                red.setRGB(x, y, 0xFF0000);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(red, "jpg", jpeg);
        Map<String, Object> file = new HashMap<>();
        // The JPEG bytes go under the key "file", and blockingGet waits for the upload to finish
        // before the share info is requested on the next line.
        file.put("file", jpeg.toByteArray());
        WestyleinRepository.getWestyleApi().getHeadUpload(WestyleinRepository.retrofit(file)).blockingGet();
        // data is the response payload; the test fails here with an exception if the request
        // errors.
        share = WestyleinRepository.getWestyleApi().getShareInfo(new HashMap<>()).blockingGet().data;
    }

    /**
     * setup() drives the activity through create, start and resume, so its first requests have
     * already been sent when the binding is read.
     */
    private void open() {
        activity = Robolectric.buildActivity(ExtendActivity.class).setup().get();
        views = TestSupport.binding(activity);
    }

    private void openAndWaitForShareInfo() {
        open();
        // A matching invitation code shows that the share-info answer has arrived and been bound,
        // so the QR and buttons are ready for the tests.
        TestSupport.waitFor(() -> share.getInvitationCode().equals(views.tvYaoqing.getText().toString()));
    }

    /**
     * Assumes the ImageView holds a BitmapDrawable; with no drawable the call fails with a
     * NullPointerException, and with another drawable type it fails with a ClassCastException.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Samples the single centre pixel, for example (250, 250) on a 500×500 bitmap, and accepts red
     * above 200 with green and blue below 80 to allow for JPEG drift.
     */
    private static boolean avatarInTheMiddle(ImageView view) {
        Bitmap bitmap = shown(view);
        int centre = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.red(centre) > 200 && Color.green(centre) < 80 && Color.blue(centre) < 80;
    }

    /**
     * argb holds packed ARGB ints, row after row, width per row; the PURE_BARCODE hint tells the
     * reader the image is only the code plus margin, so it skips locating it.
     */
    private static String decode(int[] argb, int width, int height) {
        try {
            // The images hold the code alone (white margin only), as a scanner sees a saved code.
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb)));
            return new QRCodeReader().decode(image,
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            // A failed read becomes an AssertionError, so the test fails with a clear message
            // instead of a checked exception.
            throw new AssertionError("no readable QR code", e);
        }
    }

    private static String decode(Bitmap bitmap) {
        // The stride passed to getPixels equals the width, so rows are packed back to back in the
        // layout decode expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return decode(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    private static String decode(byte[] jpeg) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        // getRGB gives the same packed ARGB layout as Android's getPixels, so the saved JPEG goes
        // through the same decode path as an on-screen bitmap.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return decode(pixels, image.getWidth(), image.getHeight());
    }

    /** The newest image in the gallery (Robolectric's media provider) is the invitation QR code. */
    private void assertSavedToGallery(Activity screen) throws IOException {
        // Waits for the save toast; the latest toast's view is read as a TextView because only its
        // view text is available here.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null
                && "保存成功".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
        ContentResolver resolver = screen.getContentResolver();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.RELATIVE_PATH};
        // Sorting by _ID descending puts the most recently inserted image first, which is the one
        // the save just wrote.
        try (Cursor row = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media._ID + " DESC")) {
            assertTrue(row.moveToFirst());
            // The name must look like qrcode_12.jpg, with digits between the prefix and the
            // extension; the actual name is the failure message.
            assertTrue(row.getString(1), row.getString(1).matches("qrcode_\\d+\\.jpg"));
            assertEquals("image/jpeg", row.getString(2));
            assertTrue(row.getString(3), row.getString(3).startsWith(Environment.DIRECTORY_PICTURES));
            // The file content is read back and decoded, so the stored bytes, not just the row,
            // must hold the invitation URL.
            Uri image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getLong(0));
            try (InputStream in = resolver.openInputStream(image)) {
                assertEquals(share.getInvitationShareUrl(), decode(in.readAllBytes()));
            }
        }
    }

    /**
     * Fails with a NullPointerException if nothing has been copied yet.
     */
    private String copied() {
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void showsCodeAndQrThatCopyAndSave() throws IOException {
        openAndWaitForShareInfo();
        // The avatar lands in the middle of the QR code, which still reads as the invitation URL.
        TestSupport.waitFor(() -> avatarInTheMiddle(views.iv));
        assertEquals(share.getInvitationShareUrl(), decode(shown(views.iv)));

        views.tvYaoqingCopy.performClick();
        assertEquals(share.getInvitationCode(), copied());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The count is taken before the second copy, because the toast text alone would still
        // match the first copy's toast.
        int toasts = ShadowToast.shownToastCount();
        views.tvShareLinkCopy.performClick();
        assertEquals(share.getInvitationShareUrl(), copied());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // The download button on the promotion screen takes the same gallery save path that the
        // long-press dialog on the QR screen uses below.
        views.tvTwocodeShareDownload.performClick();
        assertSavedToGallery(activity);
    }

    @Test
    public void qrOpensFullWidthSavesOnLongPressAndGoesBackOnTap() throws IOException {
        openAndWaitForShareInfo();
        // Tapping the QR starts QRActivity with the share URL and head picture as the extras
        // shareUrl and headUrl.
        views.iv.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(share.getInvitationShareUrl(), intent.getStringExtra("shareUrl"));
        assertEquals(share.getHeadPic(), intent.getStringExtra("headUrl"));

        // The activity is built from the captured intent, so it receives exactly the extras the
        // promotion screen sent.
        QRActivity qr = Robolectric.buildActivity(QRActivity.class, intent).setup().get();
        ActivityQrCodeBinding qrViews = TestSupport.binding(qr);
        // The QR view must span the full display width.
        assertEquals(qr.getResources().getDisplayMetrics().widthPixels, qrViews.iv.getWidth());
        TestSupport.waitFor(() -> avatarInTheMiddle(qrViews.iv));
        assertEquals(share.getInvitationShareUrl(), decode(shown(qrViews.iv)));

        // A finger held past the long-press time, then lifted: the save dialog opens and the screen stays.
        long down = SystemClock.uptimeMillis();
        qrViews.iv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The extra 100 ms past the long-press timeout lets the long-press callback run before the
        // finger lifts.
        TestSupport.idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        // The up event keeps the same down time, so both events form one gesture at the same point
        // (10, 10).
        qrViews.iv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        View dialog = AppStartTest.dialogView(qr);
        assertFalse(qr.isFinishing());
        assertEquals("保存图片到系统相册", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the dialog starts the save that assertSavedToGallery then checks.
        dialog.findViewById(R.id.tv_submit).performClick();
        assertSavedToGallery(qr);

        // A plain tap after the dialog finishes the screen.
        qrViews.iv.performClick();
        assertTrue(qr.isFinishing());
    }

    @Test
    public void wechatFriendAndMomentsSendTheWebPage() {
        openAndWaitForShareInfo();
        // The first share creates and registers the SDK's api with the app id.
        ReflectionHelpers.setStaticField(WeiXinShare.class, "api", null);
        ReflectionHelpers.setStaticField(WeiXinShare.class, "initialized", false);
        views.tvWechatShareGo.performClick();
        // After the first share click, the static api field holds the SDK instance WeiXinShare
        // created; its appId is read by reflection.
        IWXAPI sdk = ReflectionHelpers.getStaticField(WeiXinShare.class, "api");
        assertEquals(Constants.WX_APP_ID, ReflectionHelpers.getField(sdk, "appId"));

        // There is no WeChat app here: the SDK keeps its work and the requests are noted on the way in.
        List<SendMessageToWX.Req> sent = new CopyOnWriteArrayList<>();
        // The dynamic proxy forwards every IWXAPI call to the real SDK through method.invoke and
        // also records each sendReq argument.
        IWXAPI noting = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((SendMessageToWX.Req) args[0]);
                    }
                    return method.invoke(sdk, args);
                });
        // WeiXinShare now sends through the proxy, so both clicks below are recorded.
        ReflectionHelpers.setStaticField(WeiXinShare.class, "api", noting);

        views.tvWechatShareGo.performClick();
        // The WeChat button sends to a chat session; the friend button below sends to the
        // timeline.
        TestSupport.waitFor(() -> sent.stream().anyMatch(r -> r.scene == SendMessageToWX.Req.WXSceneSession));
        views.tvFriendShareGo.performClick();
        TestSupport.waitFor(() -> sent.stream().anyMatch(r -> r.scene == SendMessageToWX.Req.WXSceneTimeline));
        // Checks every recorded request, so requests for both scenes must carry the same title,
        // description and web page URL.
        for (SendMessageToWX.Req req : sent) {
            assertEquals(share.getShareTitle(), req.message.title);
            assertEquals(share.getShareDesc(), req.message.description);
            assertEquals(share.getShareUrl(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
            // The thumbnail is the picture at sharePicUrl (the avatar).
            assertTrue(req.message.thumbData != null && req.message.thumbData.length > 0);
        }
    }

    @Test
    public void failedShareInfoShowsTheServersMessage() {
        // Logging out at the stub server first makes the share-info request fail once the screen
        // opens.
        WestyleinRepository.getWestyleApi().getLoginout(new HashMap<>()).blockingGet();
        open();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the code text stays empty and no QR drawable is set.
        assertEquals("", views.tvYaoqing.getText().toString());
        assertNull(views.iv.getDrawable());
    }
}
