// Stand-in for the offline map SDK (com.skobbler.ngx): the layout element that holds the map surface.
package com.skobbler.ngx.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SKMapViewHolder extends FrameLayout {
    private final SKMapSurfaceView mapSurfaceView;

    public SKMapViewHolder(Context context) {
        this(context, null);
    }

    public SKMapViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapSurfaceView = new SKMapSurfaceView(context);
        addView(mapSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SKMapSurfaceView getMapSurfaceView() {
        return mapSurfaceView;
    }

    /** The listener is told onSurfaceCreated once this holder is attached to a window. */
    public void setMapSurfaceListener(final SKMapSurfaceListener listener) {
        mapSurfaceView.listener = listener;
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (mapSurfaceView.listener == listener) {
                        listener.onSurfaceCreated(SKMapViewHolder.this);
                    }
                }
            });
        }
    }
}
