/*
 * Shows the user's orders in six tabs, each holding an OrderFragment created with a status value.
 * The screen opens on the tab chosen by the routed "index" extra. Toolbar buttons open the
 * repair-order screen or the order search screen, or close this activity.
 */
package com.talvenix.youbates.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.TextViewUtils;
import com.talvenix.youbates.databinding.ActivityOrdersBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = RoutePath.ORDERS_PATH, extras = RoutePath.NEED_LOGIN)
public class OrdersActivity extends BaseAppCompatActivity {

    /**
     * The starting tab position, filled from the "index" extra by `inject`. It stays 0, the first
     * tab, when no extra is given.
     */
    @Autowired(name = "index")
    int index;
    private ActivityOrdersBinding binding;
    private OrderFragmentPagerAdapter orderFragmentPagerAdapter;
    /**
     * Built once in `onCreate`, where position i holds the fragment created with i - 1.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = ActivityOrdersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .titleBar(binding.toolbar)
                .fitsSystemWindows(true)
                .init();
        TextViewUtils.setMediumFont(binding.repairOrder);
        // Creates six fragments with values -1 to 4, one per title. For example, tab 0 gets -1 and
        // tab 5 gets 4. The count must match `mTitles`, since `getCount` comes from the titles but
        // `getItem` indexes this list.
        for (int i = -1; i < 5; i++) {
            fragmentList.add(OrderFragment.newInstance(i));
        }


        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        orderFragmentPagerAdapter = new OrderFragmentPagerAdapter(getSupportFragmentManager());
        // Keeps up to three pages on each side of the current one alive, so switching nearby tabs
        // reuses their fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(orderFragmentPagerAdapter);
        binding.viewPager.setCurrentItem(index);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.backButton.setOnClickListener(this::onViewClicked);
        binding.searchView.setOnClickListener(this::onViewClicked);
        binding.repairOrder.setOnClickListener(this::onViewClicked);

    }

    /**
     * 侦听选择事件
     */
    public void onViewClicked(View view) {
        // An id matching none of the cases does nothing.
        switch (view.getId()) {
            case R.id.repairOrder:
                startActivity(new Intent(this, RepairOrderActivity.class));
                break;
            case R.id.searchView:
                startActivity(new Intent(this, OrderSearchActivity.class));
                break;
            case R.id.backButton:
                finish();
                break;
        }
    }

    /**
     * An inner class, so `getItem` can read the activity's `fragmentList`.
     */
    public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Gives both the tab labels and the page count, in the same order as `fragmentList`.
         */
        private String[] mTitles = new String[]{"全部", "待付款", "待返利", "已完成", "已失效", "已退款"};


        public OrderFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in `onCreate` rather than creating new ones.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

}
