/*
 * Callback pair that a fold animation can invoke when a fold starts and again when it ends.
 */
package com.garlavia.utility.paperfold.listener;

public interface OnFoldListener {

    public void onStartFold();
    public void onEndFold();
}
