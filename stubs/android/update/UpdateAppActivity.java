// Stand-in for the update library (update.UpdateAppActivity), written for this app: the update
// dialog, shown as a translucent activity with the custom layout; downloads and installs the APK.
package update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import listener.UpdateDownloadListener;

/**
 * Shows UiConfig's custom layout, which has the TextViews tv_update_title, tv_update_content,
 * btn_update_sure and btn_update_cancel. Sure downloads UpdateAppUtils' apkUrl into the "update"
 * folder, showing the progress on the button, then opens the system installer. A forced update
 * has no cancel button and ignores back.
 */
public class UpdateAppActivity extends Activity {

    private final UpdateAppUtils settings = UpdateAppUtils.getInstance();
    private boolean force;
    private TextView sureView;
    private CharSequence sureText;
    private boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(settings.uiConfig.getCustomLayoutId());
        force = settings.updateConfig.isForce();

        ((TextView) findViewById(id("tv_update_title"))).setText(settings.updateTitle);
        ((TextView) findViewById(id("tv_update_content"))).setText(settings.updateContent);

        View cancelView = findViewById(id("btn_update_cancel"));
        if (force) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setOnClickListener(v -> finish());
        }

        sureView = findViewById(id("btn_update_sure"));
        sureText = sureView.getText();
        sureView.setOnClickListener(v -> startDownload());
    }

    @Override
    public void onBackPressed() {
        if (!force) {
            super.onBackPressed();
        }
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    private void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        sureView.setEnabled(false);
        final UpdateDownloadListener listener = settings.downloadListener;
        final String apkUrl = settings.apkUrl;
        if (listener != null) {
            listener.onStart();
        }
        File dir = getExternalFilesDir("update");
        if (dir == null) {
            dir = getFilesDir();
        }
        final File apk = new File(dir, "update.apk");
        new Thread(() -> {
            try {
                download(apkUrl, apk, listener);
                runOnUiThread(() -> {
                    downloading = false;
                    if (listener != null) {
                        listener.onFinish();
                    }
                    install(apk);
                    if (force) {
                        resetSure();
                    } else {
                        finish();
                    }
                });
            } catch (final Exception e) {
                runOnUiThread(() -> {
                    downloading = false;
                    if (listener != null) {
                        listener.onError(e);
                    }
                    resetSure();
                });
            }
        }, "UpdateAppDownload").start();
    }

    /** Runs off the main thread; progress goes to the button and the listener on the main thread. */
    private void download(String apkUrl, File apk, final UpdateDownloadListener listener) throws IOException {
        File dir = apk.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + apkUrl);
            }
            long total = connection.getContentLength();
            long done = 0;
            int shown = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != shown) {
                        shown = percent;
                        runOnUiThread(() -> {
                            sureView.setText("下载中 " + percent + "%");
                            if (listener != null) {
                                listener.onDownload(percent);
                            }
                        });
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void resetSure() {
        sureView.setEnabled(true);
        sureView.setText(sureText);
    }
}
