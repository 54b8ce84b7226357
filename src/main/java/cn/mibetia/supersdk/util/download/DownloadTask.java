/*
 * Downloads one URL into a file in the app's external Downloads folder, named after the URL's last
 * path segment. start checks a process-wide set to refuse a URL that is already downloading,
 * reports onStarted and runs the transfer on a new thread. That thread removes the URL from the
 * set again and reports the outcome through onFinished, so finish events arrive on the background
 * thread, not the main thread.
 */
package cn.mibetia.supersdk.util.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import cn.mibetia.supersdk.util.ResourceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Downloads one URL over HTTP into the app's download folder on a background thread. */
public class DownloadTask {
    /**
     * Shared by every task. add returns false for a URL that is already present, which is how a
     * second start for the same URL string is refused, whoever its listener is.
     */
    private static final Set<String> RUNNING = Collections.synchronizedSet(new HashSet<>());
    private final Context context;
    private final String url;
    private final DownloadListener listener;
    private final File file;

    public DownloadTask(Context context, String url, DownloadListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        String name = Uri.parse(url).getLastPathSegment();
        this.file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? "download" : name);
    }

    public Context getContext() {
        return context;
    }

    public File getFile() {
        return file;
    }

    public void start() {
        if (!RUNNING.add(url)) {
            listener.onStarted(this, ResourceUtils.getString(context, "super_download_running"));
            return;
        }
        listener.onStarted(this);
        new Thread(this::download).start();
    }

    private void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200, such as 206 or 404, becomes an IOException and takes the
            // failure path below.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // The result of mkdirs is not checked; if the folder is missing, FileOutputStream
            // throws and the catch runs.
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // For a non-empty buffer, read blocks until at least one byte arrives, so the loop
                // ends only at end of stream, when read returns -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The URL is removed before onFinished, so a listener that starts the same URL again
            // from its callback is not refused.
            RUNNING.remove(url);
            listener.onFinished(this);
        } catch (IOException e) {
            // Removes a partly written file, so after a failed download getFile() names no
            // leftover data.
            file.delete();
            RUNNING.remove(url);
            listener.onFinished(this, ResourceUtils.getString(context, "super_download_failed") + " " + e.getMessage());
        }
    }
}
