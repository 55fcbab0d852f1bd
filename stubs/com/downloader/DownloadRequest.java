// Stand-in for PRDownloader (com.downloader): one download. It is written to "<file>.temp" in the
// folder and renamed to the file when complete; resume (or a new start when the config keeps started
// files) asks the server for the rest with a Range header.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file on a pooled thread and posts listener calls to the main thread; unlike
 * PRDownloader's request, this stub has no cancel, tag, priority or headers, so the cancel
 * listener set here is never called.
 */
public class DownloadRequest {
    private final String url, dirPath, fileName;
    private final int downloadId;
    volatile Status status = Status.UNKNOWN;
    private volatile int run;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        downloadId = Math.max(1, (url + File.separator + dirPath + File.separator + fileName).hashCode() & 0x7fffffff);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    /** Queues the download and returns its id. */
    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        PRDownloader.requests.put(downloadId, this);
        submit(PRDownloader.config.databaseEnabled);
        return downloadId;
    }

    synchronized void pause() {
        if (status == Status.QUEUED || status == Status.RUNNING) {
            status = Status.PAUSED;
        }
    }

    void resume() {
        if (status == Status.PAUSED) {
            submit(true);
        }
    }

    private synchronized void submit(final boolean continueFile) {
        status = Status.QUEUED;
        final int thisRun = ++run;
        PRDownloader.executor.execute(new Runnable() {
            @Override
            public void run() {
                download(thisRun, continueFile);
            }
        });
    }

    /** False once this run was paused or replaced by a resume. */
    private synchronized boolean goingOn(int thisRun) {
        return thisRun == run && (status == Status.QUEUED || status == Status.RUNNING);
    }

    private void download(int thisRun, boolean continueFile) {
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            long offset;
            synchronized (this) {
                if (!goingOn(thisRun)) {
                    stopped(thisRun);
                    return;
                }
                status = Status.RUNNING;
                offset = continueFile && temp.exists() ? temp.length() : 0;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                failed(thisRun, new Error(true, "HTTP " + code + " " + connection.getResponseMessage()));
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                offset = 0;
            }
            long length = connection.getContentLengthLong();
            final long total = length < 0 ? -1 : length + offset;
            post(thisRun, new Runnable() {
                @Override
                public void run() {
                    if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
                }
            });
            new File(dirPath).mkdirs();
            long done = offset, lastPost = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, offset > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    synchronized (this) {
                        if (!goingOn(thisRun)) {
                            stopped(thisRun);
                            return;
                        }
                        out.write(buffer, 0, n);
                    }
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastPost >= 100) {
                        lastPost = now;
                        progress(thisRun, done, total);
                    }
                }
            }
            if (done > offset) {
                progress(thisRun, done, total);
            }
            File file = new File(dirPath, fileName);
            if ((file.exists() && !file.delete()) || !temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp + " to " + file);
            }
            synchronized (this) {
                if (thisRun == run) {
                    status = Status.COMPLETED;
                }
            }
            post(thisRun, new Runnable() {
                @Override
                public void run() {
                    if (onDownloadListener != null) onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            failed(thisRun, new Error(false, e.toString()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(int thisRun, long done, long total) {
        final Progress progress = new Progress(done, total);
        post(thisRun, new Runnable() {
            @Override
            public void run() {
                if (onProgressListener != null) onProgressListener.onProgress(progress);
            }
        });
    }

    /** A paused run tells the pause listener; a run replaced by a resume just ends. */
    private void stopped(int thisRun) {
        if (thisRun == run && status == Status.PAUSED) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (onPauseListener != null) onPauseListener.onPause();
                }
            });
        }
    }

    private void failed(int thisRun, final Error error) {
        synchronized (this) {
            if (!goingOn(thisRun)) {
                return;
            }
            status = Status.FAILED;
        }
        post(thisRun, new Runnable() {
            @Override
            public void run() {
                if (onDownloadListener != null) onDownloadListener.onError(error);
            }
        });
    }

    private void post(final int thisRun, final Runnable callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (thisRun == run) {
                    callback.run();
                }
            }
        });
    }
}
