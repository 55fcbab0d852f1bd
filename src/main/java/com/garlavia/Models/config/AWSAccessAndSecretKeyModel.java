package com.garlavia.Models.config;

/**
 * The "AWSAccessAndSecretKey" object of the config response. The app reads nothing from it.
 */
public class AWSAccessAndSecretKeyModel {
}
