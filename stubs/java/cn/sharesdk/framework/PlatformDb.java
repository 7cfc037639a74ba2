// Stand-in for ShareSDK's per-platform account store (cn.sharesdk.framework.PlatformDb), which no
// registry serves. Own code written from the app's callers. No account is ever authorised on this
// machine, so the store is empty: every value is null.
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    /** A stored value by key (e.g. "openid", "nickname", "icon"); none is stored here. */
    public String get(String key) {
        return null;
    }
}
