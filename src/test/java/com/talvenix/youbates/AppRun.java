/*
 * Drives a real start of the app: it sends the launcher intent, then launches each activity that
 * the previous one started. It goes through the first-run screens and then through a second start.
 * show settles pending work, prints the visible texts through print and draws the decor view into
 * a numbered PNG. find walks the view tree to reach the pager and its button. Each step needs
 * nextStarted to return what the previous screen started, so the order of the launch calls follows
 * the app's own flow.
 */
package com.talvenix.youbates;

import static com.talvenix.youbates.testing.AppTestSupport.launch;
import static com.talvenix.youbates.testing.AppTestSupport.nextStarted;
import static com.talvenix.youbates.testing.AppTestSupport.settle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here, from the launcher the manifest declares, against
 * the stub server started as the README says. For each screen it prints the texts shown and saves
 * a PNG under target/screens/. Not part of the test suite: run it with `mvn -B test -Dtest=AppRun`;
 * `-Dapp.route=/user/orders` opens that route at the end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    /**
     * Counts the screenshots so the file prefixes follow the order they were taken in: 01, 02 and
     * so on.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        // This is the same intent a home-screen tap would send, resolved from the manifest.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        System.out.println("== first start");
        show(launch(launcher));
        Activity tutorial = show(launch(nextStarted()));
        ViewPager pager = find(tutorial.getWindow().getDecorView(), ViewPager.class, View.NO_ID);
        // Jumps to the last page without animation so that page's button is shown, because find
        // only matches shown views.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle();
        // The click is expected to start the next screen, which nextStarted then picks up.
        find(pager, View.class, R.id.button).performClick();
        show(launch(nextStarted()));
        System.out.println("== next start");
        // Launching the same intent again takes the path used after the first-run screens have
        // been finished.
        show(launch(launcher));
        show(launch(nextStarted()));
        String route = System.getProperty("app.route");
        // An empty property counts as absent.
        if (route != null && !route.isEmpty()) {
            ARouter.getInstance().build(route).navigation();
            show(launch(nextStarted()));
        }
    }

    private Activity show(Activity activity) throws Exception {
        settle();
        View root = activity.getWindow().getDecorView();
        System.out.println("-- " + activity.getClass().getSimpleName());
        print(root);
        // A view that has not been laid out can have a width or height of 0, so each side is
        // raised to at least 1 pixel for createBitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is not checked, and a folder that already exists is fine.
        dir.mkdirs();
        // With ++shot the first file becomes 01-<ActivityName>.png.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
        return activity;
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The first shown view of the type, and of the id unless NO_ID. */
    private static <T extends View> T find(View view, Class<T> type, int id) {
        // Search is depth first and checks a parent before its children; null comes back when
        // nothing matches.
        if (type.isInstance(view) && view.isShown() && (id == View.NO_ID || view.getId() == id)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
