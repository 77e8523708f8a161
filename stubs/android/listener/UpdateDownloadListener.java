// Stand-in for the update library (listener.UpdateDownloadListener), written for this app:
// told about the APK download, on the main thread.
package listener;

public interface UpdateDownloadListener {

    void onStart();

    /** @param progress percent downloaded, 0 to 100 */
    void onDownload(int progress);

    void onError(Throwable e);

    void onFinish();
}
