// Stand-in for ShareSDK's sign-in platform (cn.sharesdk.framework.Platform), which no registry
// serves. Own code written from the app's callers. No sign-in client app is installed on this
// machine, so authorisation never succeeds: showUser reports an error through the listener.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    /** Action number passed to the listener for a user-info (sign-in) request. */
    private static final int ACTION_USER_INFO = 8;

    private final String clientName;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** clientName is the client app's name as the user knows it, used in the error message. */
    protected Platform(String clientName) {
        this.clientName = clientName;
    }

    /** Nothing has ever been authorised here. */
    public boolean isAuthValid() {
        return false;
    }

    /** The stored account data: always empty in this stand-in. */
    public PlatformDb getDb() {
        return db;
    }

    /** Whether to skip the client app and sign in on a web page; this stand-in has neither. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for the signed-in user's data. Without the client app this fails: onError is posted to
     * the main thread, as the real sign-in result would arrive later.
     */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        final Throwable error = new IllegalStateException("未安装" + clientName + "客户端，无法登录");
        new Handler(Looper.getMainLooper()).post(() -> l.onError(Platform.this, ACTION_USER_INFO, error));
    }
}
