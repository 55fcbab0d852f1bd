// Stand-in for PRDownloader (com.downloader): why a download failed, the server's answer (HTTP 4xx/5xx)
// or the connection/file.
package com.downloader;

public class Error {
    private final boolean serverError;
    private final String message;

    Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    public boolean isServerError() {
        return serverError;
    }

    @Override
    public String toString() {
        return "Error{serverError=" + serverError + ", " + message + '}';
    }
}
