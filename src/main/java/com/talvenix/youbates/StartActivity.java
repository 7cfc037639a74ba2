package com.talvenix.youbates;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.base.PreferenceUtils;
import com.talvenix.youbates.databinding.ActivityStartBinding;
import com.talvenix.youbates.ui.tutorial.TutorialActivity;

/**
 * Launcher splash. After a short delay it opens the tutorial until TutorialFragment has stored
 * "tutorial", afterwards the main screen, and finishes so Back does not return here.
 */
public class StartActivity extends AppCompatActivity {

    private static final long SPLASH_DELAY = 500;

    private ActivityStartBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable openNextRunnable = this::openNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).transparentBar().init();
        handler.postDelayed(openNextRunnable, SPLASH_DELAY);
    }

    private void openNext() {
        Intent intent;
        if (PreferenceUtils.getBoolean(this, "tutorial")) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, TutorialActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early (Back) must not open the next screen afterwards.
        handler.removeCallbacks(openNextRunnable);
        super.onDestroy();
    }
}
