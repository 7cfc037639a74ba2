// Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK), which no registry serves.
// Own code written from the app's callers: it hands out the sign-in platforms by name.
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    /** One platform object per name, so a listener set on it stays for the next caller. */
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** Returns the platform with this name, or null for a name this stand-in does not know. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null && Wechat.NAME.equals(name)) {
            platform = new Wechat();
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /**
     * The real SDK starts its sign-in screens from this activity. No sign-in client is installed
     * here, so there is nothing to start and the activity is not kept.
     */
    public static void setActivity(Activity activity) {
    }
}
