// Stand-in for the offline map SDK (com.skobbler.ngx): told of each new position fix.
package com.skobbler.ngx.positioner;

public interface SKCurrentPositionListener {
    void onCurrentPositionUpdate(SKPosition currentPosition);
}
