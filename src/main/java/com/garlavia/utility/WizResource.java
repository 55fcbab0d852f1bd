package com.garlavia.utility;

import android.content.res.Resources;

/**
 * The activities' Resources: a Resources over the same assets, metrics and configuration as the
 * one it is built from.
 */
public class WizResource extends Resources {

    public WizResource(Resources original) {
        super(original.getAssets(), original.getDisplayMetrics(), original.getConfiguration());
    }
}
