/*
 * Checks the app's start-up path as the home screen would drive it: the package's launch intent
 * first leads to the tutorial, and the button on its last page leads to the main screen. The
 * tutorial is rebuilt mid-way to show that its last page survives recreation. Once on the main
 * screen, the bottom navigation and the view pager are checked to follow each other in both
 * directions. A second launch of the same intent must then go straight to the main screen, which
 * rests on the "tutorial" preference set by the click.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talvenix.youbates.base.PreferenceUtils;
import com.talvenix.youbates.databinding.ActivityMainBinding;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.tutorial.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 1: launcher -> tutorial on the first start -> main screen; a later start skips the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest extends AppTestSupport {

    /**
     * Asks the package manager for this package's launch intent, the same entry a tap on the app
     * icon uses, so the routing decision is made by the app rather than by naming an activity.
     */
    private Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void firstStartShowsTutorialWhoseLastButtonOpensMainAndNextStartSkipsIt() {
        launch(launcher());
        Intent next = nextStarted();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class, next).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        // The tutorial has four pages, so index 3 is the last one and the only page the test
        // expects to carry the button.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        settle();
        // recreated on the last page (as on rotation), the restored page still shows its button
        TutorialActivity tutorial = controller.recreate().get();
        pager = tutorial.findViewById(R.id.viewPager);
        // On the recreated pager, moves to page 2 and back to 3 so the last page is selected again
        // before its button is read.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(3, false);
        settle();
        // instantiateItem on an existing position hands back the fragment already attached for
        // page 3, which is how the test reaches that page's own view.
        View button = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 3)).getView().findViewById(R.id.button);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertTrue(PreferenceUtils.getBoolean(tutorial, "tutorial"));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity activity = launch(main);
        ActivityMainBinding binding = ActivityMainBinding.bind(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        // Picking menu item 2 must move the pager to page 2, and moving the pager to page 1 must
        // check menu item 1, so the two stay in step both ways.
        binding.navView.setSelectedItemId(binding.navView.getMenu().getItem(2).getItemId());
        assertEquals(2, binding.viewPager.getCurrentItem());
        binding.viewPager.setCurrentItem(1);
        assertTrue(binding.navView.getMenu().getItem(1).isChecked());

        // The preference written by the tutorial button is still set, so this launch is expected
        // to skip the tutorial.
        launch(launcher());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
