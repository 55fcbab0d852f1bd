package com.garlavia.managers;

/**
 * Common supertype for manager classes; it declares no members.
 */
public class BaseManager {
}
