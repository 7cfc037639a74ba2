/*
 * Builds the three tab fragments once in onCreate, hands them to a FragmentPagerAdapter by list
 * index, and keeps the ViewPager and the bottom navigation on the same index in both directions.
 * Tapping a tab moves the pager, and swiping the pager checks the matching menu item. The list,
 * the menu and the switch all use the order home, messages, profile, so adding a page means
 * changing all three together.
 */
package com.talvenix.youbates;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.databinding.ActivityMainBinding;
import com.talvenix.youbates.ui.home.HomeFragment;
import com.talvenix.youbates.ui.message.MessageFragment;
import com.talvenix.youbates.ui.profile.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: a pager with home, messages and profile, kept in step with the bottom navigation.
 * Extends BaseAppCompatActivity, so copied links are offered for lookup on every start.
 */
public class MainActivity extends BaseAppCompatActivity {

    private ActivityMainBinding binding;
    /**
     * Page order matches the items of bottom_nav_menu.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fragmentList.add(new HomeFragment());
        fragmentList.add(new MessageFragment());
        fragmentList.add(new ProfileFragment());

        // All three pages stay alive, so switching tabs does not reload them.
        binding.viewPager.setOffscreenPageLimit(2);
        // The adapter reads fragmentList, so the list must be filled before the adapter is set.
        binding.viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager()));

        binding.navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Maps each menu id to its page index: home 0, messages 1, profile 2. Returning
                // true lets the navigation view mark the tapped item as selected.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        binding.viewPager.setCurrentItem(0);
                        return true;
                    case R.id.navigation_message:
                        binding.viewPager.setCurrentItem(1);
                        return true;
                    case R.id.navigation_profile:
                        binding.viewPager.setCurrentItem(2);
                        return true;
                }
                // An id outside the three leaves the pager where it is and returns false, so the
                // item is not shown as selected.
                return false;
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is used directly as a menu index, so page i must be menu item i; a
                // swipe to page 2 checks the profile item.
                binding.navView.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    public class MainFragmentPagerAdapter extends FragmentPagerAdapter {

        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in onCreate for that index, from 0 to getCount() - 1.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
