/*
 * Shows a four-page onboarding pager with a page indicator, and fades in the last page's button as
 * the user scrolls toward it. onCreate builds fragmentList, the inner adapter serves those
 * fragments by position, and the scroll listener reaches into the fourth one's public binding.
 * Because the adapter writes restored fragments back into the same list, the listener always works
 * on the fragment the pager actually shows.
 */
package com.talvenix.youbates.ui.tutorial;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.databinding.ActivityTutorialBinding;

import java.util.ArrayList;
import java.util.List;

public class TutorialActivity extends AppCompatActivity {
    private ActivityTutorialBinding binding;

    /**
     * Shared by the adapter and the scroll listener; the order of the add calls below is the page
     * order, and index 3 must be the last page.
     */
    List<TutorialFragment> fragmentList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after setContentView so the toolbar view exists when ImmersionBar lays it out under
        // the status bar.
        ImmersionBar.with(this).titleBar(binding.toolbar).fitsSystemWindows(true).init();

        // Exactly four pages are added, which is what lets the listener hard-code index 3 as the
        // last page.
        fragmentList.add(TutorialFragment.newInstance(R.mipmap.t_1, "全网搜好券", "覆盖各大电商平台，95%都有券"));
        fragmentList.add(TutorialFragment.newInstance(R.mipmap.t_2, "领券下单 还返利", "购物先领券 笔笔有返利"));
        fragmentList.add(TutorialFragment.newInstance(R.mipmap.t_3, "返利提现 一秒到账", "买越多 省越多"));
        fragmentList.add(TutorialFragment.newInstance(R.mipmap.t_4, "邀好友 送现金", "更多活动等你来拿"));

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Combines page index and scroll fraction; for example page 2 scrolled 40% toward
                // page 3 gives 2.4.
                float scrollPosition = position + positionOffset;

                // fade in the last page's button while scrolling towards it
                try{
                    // Only above 2 is the user between the third and the last page. Alpha is
                    // scrollPosition - 2, so it fades in from 0, 2.5 gives 0.5 and 3 gives 1.
                    if (scrollPosition > 2){
                        fragmentList.get(3).binding.button.setVisibility(View.VISIBLE);
                        fragmentList.get(3).binding.button.setAlpha(scrollPosition - 2);
                    }else{
                        // Resetting alpha to 0 and hiding the button means it starts from
                        // invisible again on the next approach, and GONE keeps it from being
                        // tapped.
                        fragmentList.get(3).binding.button.setAlpha(0);
                        fragmentList.get(3).binding.button.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    // Reached when the fourth fragment's binding is still null because its view
                    // has not been created yet; the error is logged and this scroll event is
                    // ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Non-static inner class so it can read the activity's fragmentList directly.
     */
    class TutorialPagerAdapter extends FragmentPagerAdapter {

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for
            // the position, so after a recreation the restored fragment is used instead of this
            // one.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Always 4 here, matching the four pages added in onCreate.
            return fragmentList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // After a recreation the pager hands back the fragments it restored, so the list
            // follows them and the scroll listener reaches the shown last page.
            TutorialFragment fragment = (TutorialFragment) super.instantiateItem(container, position);
            // Replaces the slot in the list with whichever instance the pager returned, fresh or
            // restored.
            fragmentList.set(position, fragment);
            return fragment;
        }
    }
}
