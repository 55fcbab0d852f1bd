// Stand-in for the offline map SDK (com.skobbler.ngx): told when SKMaps has initialised.
package com.skobbler.ngx;

public interface SKMapsInitializationListener {
    void onLibraryInitialized(boolean initialized);
}
