/*
 * Finds every compiled class in the databinding package whose name ends in Binding. It calls each
 * one's static inflate with an inflater themed by AppTheme, and fails with the binding's name and
 * the real cause when inflation throws or gives no root. The closing count catches bindings the
 * directory listing skipped.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.net.URL;
import java.util.Objects;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every class in databinding/ inflates its layout: a layout lacking a view its binding requires fails. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @After
    public void resetARouter() {
        // App.onCreate started ARouter for this test's application; the next test needs its own
        ARouter.getInstance().destroy();
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The package is read as a directory on disk, so new File(URI) only works while the test
        // classes are loose files and not inside a jar.
        URL dir = getClass().getClassLoader().getResource("com/talvenix/youbates/databinding");
        int count = 0;
        for (String f : Objects.requireNonNull(new File(dir.toURI()).list())) {
            if (!f.endsWith("Binding.class")) continue;
            // Dropping the six characters of ".class" leaves the class name: XBinding.class gives
            // XBinding.
            Class<?> c = Class.forName("com.talvenix.youbates.databinding." + f.substring(0, f.length() - 6));
            try {
                assertNotNull(((ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater)).getRoot());
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new AssertionError(c.getSimpleName() + ": " + e.getCause(), e.getCause());
            }
            count++;
        }
        assertEquals(71, count);
    }
}
