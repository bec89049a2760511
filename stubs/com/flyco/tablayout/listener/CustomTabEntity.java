// Stand-in for FlycoTabLayout's tab entity (com.flyco.tablayout.listener.CustomTabEntity); the app only names
// the type (in an unused list), so no members are needed.
package com.flyco.tablayout.listener;

/**
 * Has no methods, unlike FlycoTabLayout's CustomTabEntity, which declares a tab title and icon
 * getters.
 */
public interface CustomTabEntity {
}
