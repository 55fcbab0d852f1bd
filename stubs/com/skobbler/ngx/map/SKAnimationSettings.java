// Stand-in for the offline map SDK (com.skobbler.ngx): how an annotation appears (only "none" is used).
package com.skobbler.ngx.map;

public class SKAnimationSettings {
    public static final SKAnimationSettings ANIMATION_NONE = new SKAnimationSettings();

    private SKAnimationSettings() {
    }
}
