// Stand-in for the Facebook SDK (facebook-login, com.facebook.login.LoginBehavior): how the login page is shown.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK, NATIVE_ONLY, KATANA_ONLY, WEB_ONLY, WEB_VIEW_ONLY, DIALOG_ONLY, DEVICE_AUTH
}
