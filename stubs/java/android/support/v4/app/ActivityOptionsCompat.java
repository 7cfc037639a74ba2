/*
 * Stand-in for android.support.v4.app.ActivityOptionsCompat (old support library, 28.0.0).
 * arouter-api 1.5.2's Postcard.withOptionsCompat takes this type and calls toBundle(); this wraps
 * androidx.core's ActivityOptionsCompat.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    private final androidx.core.app.ActivityOptionsCompat options;

    public ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
