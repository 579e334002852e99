// Stand-in for the xiaosu permission library's OnRequestPermissionsCallBack (the library is not served).
package com.xiaosu.lib.permission;

public interface OnRequestPermissionsCallBack {

    void onGrant();

    /**
     * @param permission  the first permission still refused
     * @param isPermanent true when the system will no longer ask for it
     */
    void onDenied(String permission, boolean isPermanent);
}
