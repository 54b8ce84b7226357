/*
 * The overloads with a message cover a start refused because the URL is already running and a
 * failed finish; each message comes from the SDK's string resources.
 */
package cn.mibetia.supersdk.util.download;

/** Events of a DownloadTask. */
public interface DownloadListener {
    void onStarted(DownloadTask task);

    /** The URL is already being downloaded. */
    void onStarted(DownloadTask task, String message);

    void onFinished(DownloadTask task);

    /** The download failed. */
    void onFinished(DownloadTask task, String message);
}
