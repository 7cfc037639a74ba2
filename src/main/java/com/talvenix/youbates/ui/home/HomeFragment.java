/*
 * Builds the home screen as tabbed pages: one fixed home page followed by one product page per
 * category fetched from the network. onCreateView inflates the layout once and caches the root, so
 * the category request runs only on the fragment's first view creation. When that request
 * succeeds, initViews builds fragmentList from the "data" array and attaches the pager adapter.
 * The adapter reads fragmentList for pages and taoBaoCategories for titles, and the pager has no
 * adapter until then. The search view opens the search route, and initImmersionBar lays the status
 * bar over the toolbar.
 */
package com.talvenix.youbates.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeFragment extends SimpleImmersionFragment {

    private View view = null;
    private FragmentHomeBinding binding;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Category i is shown at tab i + 1, because tab 0 is the home page.
     */
    private JSONArray taoBaoCategories;
    private HomeFragmentPagerAdapter homeFragmentPagerAdapter;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .titleBar(binding.toolbar)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the cached root on later calls, so the binding and the category request are set
        // up once per fragment instance.
        if (view == null) {
            binding = FragmentHomeBinding.inflate(getLayoutInflater());
            binding.searchView.setOnClickListener(v -> onViewClicked(v));
            view = binding.getRoot();
            requestTaoBaoCategory();
        }
        setHasOptionsMenu(true);
        return view;
    }

    private void initViews() {
        // The home page goes first, so category i lands at index i + 1; getPageTitle depends on
        // this offset.
        fragmentList.add(new HomePageFragment());
        // Each category's "cid" selects its page; an empty array leaves only the home page.
        for (int i = 0; i < taoBaoCategories.size(); i++) {
            fragmentList.add(HomeProductsFragment.newInstance(taoBaoCategories.getJSONObject(i).getInteger("cid")));
        }
        // All three callbacks are empty, so tab selection works only through setupWithViewPager
        // below.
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
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(2);
        // The child fragment manager makes the pages children of this fragment.
        homeFragmentPagerAdapter = new HomeFragmentPagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(homeFragmentPagerAdapter);
        // Creates one tab per adapter page and takes each tab's text from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void onViewClicked(View view){
        // Opens the search route with a fade-in enter animation and no exit animation.
        ARouter.getInstance().build("/product/search").withTransition(R.anim.fade_in,0).navigation();
    }

    private void requestTaoBaoCategory() {
        API.getServices().getTaoBaoBigCategory().enqueue(new BaseCallBack<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                super.onResponse(call, response);
                // A successful body must contain a "data" array; an error status has no body.
                if (response.isSuccessful()) {
                    taoBaoCategories = response.body().getJSONArray("data");
                    // Runs only after taoBaoCategories is set, since initViews reads it.
                    initViews();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On failure only the base callback runs, so the pager stays without pages.
                super.onFailure(call, t);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public class HomeFragmentPagerAdapter extends FragmentPagerAdapter {

        public HomeFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 has a fixed title; other positions step back one into the category array,
            // so position 3 shows the "cname" of category 2.
            if (position == 0) {
                return "首页";
            }
            return taoBaoCategories.getJSONObject(position - 1).getString("cname");
        }
    }
}
