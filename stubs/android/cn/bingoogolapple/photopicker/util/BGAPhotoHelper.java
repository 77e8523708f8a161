// Stand-in for BGAPhotoPicker (cn.bingoogolapple.photopicker.util.BGAPhotoHelper), written for
// this app: intents to take, pick and crop a photo, and the files they write.
package cn.bingoogolapple.photopicker.util;

import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class BGAPhotoHelper {

    private static final int GRANT_READ_WRITE =
            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;

    private final File cameraFileDir;
    private String cameraFilePath;
    private String cropFilePath;

    /** @param cameraFileDir folder the camera writes its photos into */
    public BGAPhotoHelper(File cameraFileDir) {
        this.cameraFileDir = cameraFileDir;
    }

    /** Camera intent writing into a new jpg file in the camera folder. */
    public Intent getTakePhotoIntent() throws IOException {
        File file = newJpg(cameraFileDir, "IMG_");
        cameraFilePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile(file));
        intent.addFlags(GRANT_READ_WRITE);
        return intent;
    }

    /** Intent to pick one image from the system gallery; the result's data is its content uri. */
    public Intent getChooseSystemGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * Intent for the system crop screen: a square of width x height pixels cut from the input file,
     * written to a new file in the cache folder.
     */
    public Intent getCropIntent(String inputFilePath, int width, int height) throws IOException {
        Application app = BGAPhotoPickerUtil.app();
        File cacheDir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File cropFile = newJpg(cacheDir, "CROP_");
        cropFilePath = cropFile.getAbsolutePath();
        Uri outputUri = uriForFile(cropFile);

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uriForFile(new File(inputFilePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        // The grant flags cover the data uri and the clip data, so the output uri goes there too.
        intent.setClipData(ClipData.newRawUri(null, outputUri));
        intent.addFlags(GRANT_READ_WRITE);
        return intent;
    }

    public String getCameraFilePath() {
        return cameraFilePath;
    }

    public String getCropFilePath() {
        return cropFilePath;
    }

    public void deleteCameraFile() {
        deleteFile(cameraFilePath);
        cameraFilePath = null;
    }

    public void deleteCropFile() {
        deleteFile(cropFilePath);
        cropFilePath = null;
    }

    /** The file path behind a file: or content: uri, or null when it cannot be found. */
    public static String getFilePathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if ("content".equals(scheme)) {
            String[] projection = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = BGAPhotoPickerUtil.app().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(index);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }

    private static File newJpg(File dir, String prefix) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        if (!file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }

    private static Uri uriForFile(File file) {
        Application app = BGAPhotoPickerUtil.app();
        return FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", file);
    }

    private static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
