/*
 * Shows one merchant's products split into category tabs. onCreate reads the merchant from a JSON
 * intent extra, titles the screen with its name and requests that merchant's categories. Only a
 * successful reply calls initViews, which builds one MerchantDetailFragment per category and
 * attaches a ViewPager with matching tabs. The pager adapter reads categoryModels for its count
 * and titles and fragmentList for its pages, so the two lists must be filled together and in the
 * same order. The search menu action forwards the same merchant, serialized back to JSON, to the
 * search route.
 */
package com.talvenix.youbates.ui.home.merchants;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.BaseCallBack;
import com.talvenix.youbates.base.LogUtils;
import com.talvenix.youbates.base.MerchantCode;
import com.talvenix.youbates.databinding.ActivityMerchantProductsDetailBinding;
import com.talvenix.youbates.models.CategoryModel;
import com.talvenix.youbates.models.MerchantModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MerchantDetailActivity extends BaseAppCompatActivity {

    /**
     * Created only in initViews, after the categories arrive.
     */
    private MerchantProductFragmentPagerAdapter merchantProductFragmentPagerAdapter;
    private ActivityMerchantProductsDetailBinding binding;

    /**
     * Source of the tabs, filled from the category reply and index-aligned with fragmentList.
     */
    private List<CategoryModel> categoryModels = new ArrayList<>();
    private List<MerchantDetailFragment> fragmentList = new ArrayList<>();
    MerchantModel merchantModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMerchantProductsDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setHomeButtonEnabled(true);//设置返回键可用

        Gson gson = new Gson();
        // The "merchant" extra carries the merchant as a JSON string, parsed here with Gson.
        merchantModel = gson.fromJson(getIntent().getStringExtra("merchant"),MerchantModel.class);
        setTitle(merchantModel.getName());
        // The request is asynchronous, so the tabs appear later in its callback, after the status
        // bar setup below has already run.
        requestMerchantCategories();

        ImmersionBar.with(this).keyboardEnable(false)
                .titleBar(binding.toolbar)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .init();
    }



    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        if(id == R.id.search_action){
            Gson gson = new Gson();
            // Search receives the merchant as a JSON string under "merchant", the same form this
            // screen reads in onCreate.
            ARouter.getInstance().build("/product/search").withString("merchant",gson.toJson(merchantModel)).navigation();
        }
        // The selection is still passed to the superclass, so the home button and other items keep
        // their default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }



    public class MerchantProductFragmentPagerAdapter extends FragmentPagerAdapter {

        public MerchantProductFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * The count comes from categoryModels while the items come from fragmentList; fewer
         * fragments than categories would make getItem throw IndexOutOfBoundsException.
         */
        @Override
        public int getCount() {
            return categoryModels.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categoryModels.get(position).getName();
        }
    }

    private void requestMerchantCategories(){
        // The category path is looked up by the merchant's code in MerchantCode.merchantPath.
        API.getServices().getMerchantProductCategory(MerchantCode.merchantPath.get(merchantModel.getCode())).enqueue(new BaseCallBack<List<CategoryModel>>() {
            @Override
            public void onResponse(Call<List<CategoryModel>> call, Response<List<CategoryModel>> response) {
                super.onResponse(call, response);
                if (response.isSuccessful()){
                    categoryModels.addAll(response.body());
                    // Only a successful status builds the tabs; an unsuccessful status or a
                    // failure leaves the pager without an adapter.
                    initViews();
                }
            }

            @Override
            public void onFailure(Call<List<CategoryModel>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    private void initViews(){
        // One fragment per category, each carrying the merchant and its category in its arguments.
        for (int i = 0; i < categoryModels.size(); i++) {
            fragmentList.add(MerchantDetailFragment.newInstance(merchantModel,categoryModels.get(i)));
        }
        LogUtils.e(categoryModels.size()+"");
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
        merchantProductFragmentPagerAdapter = new MerchantProductFragmentPagerAdapter(getSupportFragmentManager());
        // Pages up to two away from the current tab keep their views, so swiping between nearby
        // tabs does not rebuild them and restart their first-page request.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(merchantProductFragmentPagerAdapter);
        // Tab labels come from getPageTitle, that is, the category names.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
