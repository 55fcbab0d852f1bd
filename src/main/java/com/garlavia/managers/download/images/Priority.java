package com.garlavia.managers.download.images;

/**
 * Order in which queued downloads start; a higher priority starts first.
 */
public enum Priority {
    LOW, NORMAL, HIGH
}
