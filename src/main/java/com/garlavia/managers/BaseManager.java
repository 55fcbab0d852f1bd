package com.garlavia.managers;

/**
 * Common supertype for manager classes.
 */
public class BaseManager {

    /**
     * Releases the manager's Realm instance on shutdown; a manager that holds none does nothing.
     */
    public void closeRealm() {
    }
}
