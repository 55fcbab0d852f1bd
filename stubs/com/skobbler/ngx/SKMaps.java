// Stand-in for the offline map SDK (com.skobbler.ngx): initialisation makes the resources folder in
// the app's files dir and reports success on the main thread, as the SDK does.
package com.skobbler.ngx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class SKMaps {
    private static final SKMaps INSTANCE = new SKMaps();
    private SKMapsInitSettings mapInitSettings;

    public static SKMaps getInstance() {
        return INSTANCE;
    }

    public void initializeSKMaps(Context context, final SKMapsInitializationListener listener) {
        File dir = new File(context.getFilesDir(), "SKMaps");
        final boolean made = dir.isDirectory() || dir.mkdirs();
        mapInitSettings = new SKMapsInitSettings(dir.getAbsolutePath() + File.separator);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLibraryInitialized(made);
            }
        });
    }

    public SKMapsInitSettings getMapInitSettings() {
        return mapInitSettings;
    }
}
