package com.mirito.common.entities;

/**
 * Only named by the code (no member is read), so it carries no fields.
 */
public class SplashEntity {
}
