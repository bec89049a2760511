/*
 * Callback for a permission request, with one method for full success and one that receives the
 * permissions that were refused.
 */
package com.mirito.common.utils;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
