/*
 * Deletes the file at the path given to the constructor; doDeletion reports success as a boolean.
 */
package com.garlavia.modules.home.downlaod;

import java.io.File;

public class DeleteZip {
    String _zipFile;

    public DeleteZip(String zipFile) {
        this._zipFile = zipFile;
    }

    public boolean doDeletion() {
        File fileToBeDeleted = new File(this._zipFile);
        return fileToBeDeleted.delete();
    }
}
