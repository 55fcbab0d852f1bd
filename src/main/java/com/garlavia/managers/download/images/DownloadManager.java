/*
 * Runs HTTP downloads on a fixed thread pool whose waiting queue is ordered by Task.compareTo.
 * Each Task retries on I/O errors, streams into a ".part" file and reports through deliver, which
 * posts to the main looper. The tasks map holds every download from add until it ends or cancelAll
 * clears it. Cancelling sets each task's volatile flag, which the worker loop and every posted
 * callback check.
 */
package com.garlavia.managers.download.images;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads files over HTTP on a fixed number of threads, higher priority first, then in the order
 * added. Each file is written to "<destination>.part" and renamed when complete. The callbacks run
 * on the main thread, and none arrives for a download after it is cancelled.
 */
public class DownloadManager {

    /**
     * Applies to both connecting and each read; 60000 ms is one minute.
     */
    private static final int TIMEOUT_MILLIS = 60000;

    private final ThreadPoolExecutor executor;
    private final Handler mainHandler;
    /**
     * incrementAndGet makes the first id 1.
     */
    private final AtomicInteger nextId = new AtomicInteger();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();

    private DownloadManager(Builder builder) {
        // Core and maximum sizes are equal, so the pool never grows past threadPoolSize. Only
        // tasks that wait for a thread are ordered by priority; the first threadPoolSize tasks
        // start at once.
        executor = new ThreadPoolExecutor(builder.threadPoolSize, builder.threadPoolSize, 0, TimeUnit.MILLISECONDS,
                new PriorityBlockingQueue<Runnable>());
        mainHandler = new Handler(builder.context.getMainLooper());
    }

    /**
     * Queues the download and returns its id, which the callbacks carry.
     */
    public int add(DownloadRequest request) {
        Task task = new Task(nextId.incrementAndGet(), request);
        tasks.put(task.id, task);
        // A busy pool puts the Task itself into the PriorityBlockingQueue, which works because
        // Task is Comparable.
        executor.execute(task);
        return task.id;
    }

    public void cancelAll() {
        for (Task task : tasks.values()) {
            // Running tasks see the flag at their next read or loop check, and callbacks already
            // posted are dropped when they reach the main thread.
            task.cancelled = true;
        }
        // Queued tasks are removed without ever running, so their finally never runs; clearing the
        // map afterwards covers them.
        executor.getQueue().clear();
        tasks.clear();
    }

    /** Cancels everything and stops the threads; the manager cannot be used afterwards. */
    public void release() {
        cancelAll();
        // Interrupts running workers; a worker interrupted during its retry sleep marks itself
        // cancelled.
        executor.shutdownNow();
    }

    private class Task implements Runnable, Comparable<Task> {
        final int id;
        final DownloadRequest request;
        volatile boolean cancelled;

        Task(int id, DownloadRequest request) {
            this.id = id;
            this.request = request;
        }

        @Override
        public int compareTo(Task other) {
            // The arguments are reversed so that a higher ordinal sorts first: for this=HIGH and
            // other=NORMAL, NORMAL.compareTo(HIGH) is -1, so this comes first. Equal priorities
            // fall back to id, which gives the order they were added.
            int byPriority = other.request.priority.compareTo(request.priority);
            return byPriority != 0 ? byPriority : Integer.compare(id, other.id);
        }

        @Override
        public void run() {
            try {
                // With retryTime 2, attempts 0, 1 and 2 run, and onFailure fires after the third
                // I/O error. An HTTP error answer returns normally from download and is never
                // retried.
                for (int attempt = 0; !cancelled; attempt++) {
                    try {
                        download();
                        return;
                    } catch (IOException e) {
                        if (attempt >= request.retryTime) {
                            deliver(() -> request.downloadCallback.onFailure(id, 0, e.toString()));
                            return;
                        }
                        Thread.sleep(request.retryIntervalMillis);
                    }
                }
            } catch (InterruptedException e) {
                cancelled = true;
            } finally {
                // Runs on every exit, so a finished or failed task leaves the map.
                tasks.remove(id);
            }
        }

        private void download() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            // A server that stops answering fails the attempt instead of holding a pool thread.
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            try {
                final int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    final String message = connection.getResponseMessage();
                    deliver(() -> request.downloadCallback.onFailure(id, status, message));
                    return;
                }
                // -1 when the server sends no length, as DownloadCallback.onStart documents.
                final long total = connection.getContentLengthLong();
                deliver(() -> request.downloadCallback.onStart(id, total));
                File destination = new File(request.destinationFilePath);
                File part = new File(request.destinationFilePath + ".part");
                // Parent folders are created before the ".part" file is opened in them.
                if (destination.getParentFile() != null) destination.getParentFile().mkdirs();
                long written = 0;
                // Starting from now means the first onProgress comes only after a full interval;
                // an interval of 0 reports every chunk.
                long lastProgress = System.currentTimeMillis();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        // A cancelled download stops between chunks, with no callback and no
                        // rename.
                        if (cancelled) return;
                        out.write(buffer, 0, count);
                        written += count;
                        if (System.currentTimeMillis() - lastProgress >= request.progressIntervalMillis) {
                            lastProgress = System.currentTimeMillis();
                            // written is a changing local variable, so the lambda needs this final
                            // copy.
                            final long soFar = written;
                            deliver(() -> request.downloadCallback.onProgress(id, soFar, total));
                        }
                    }
                }
                if (!part.renameTo(destination)) {
                    // Throwing makes a failed rename count as an I/O error and go through the
                    // retry path.
                    throw new IOException("Cannot write " + destination);
                }
                deliver(() -> request.downloadCallback.onSuccess(id, request.destinationFilePath));
            } finally {
                connection.disconnect();
            }
        }

        private void deliver(final Runnable callback) {
            mainHandler.post(() -> {
                // The flag is read when the callback runs on the main thread, not when it is
                // posted, so cancelling also silences callbacks that are already queued.
                if (!cancelled) callback.run();
            });
        }
    }

    public static class Builder {
        private Context context;
        private int threadPoolSize = 3;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        /**
         * The context must be set before build, because the constructor reads its main looper;
         * threadPoolSize must be at least 1 for ThreadPoolExecutor.
         */
        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
