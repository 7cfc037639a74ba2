/*
 * Runs the product search screen: a search field, a flow of past keywords kept in preferences, and
 * a tabbed pager with one result fragment per merchant. The tab list is built first and may be
 * reordered so that the merchant passed in the intent comes first; the pager adapter then serves
 * each tab's own fragment from that list. Submitting a query, by typing it or by tapping a past
 * keyword, saves it, shows the pager and asks the current tab's fragment to search. Changing pages
 * reruns the field's text on the new tab, and focus or any edit swaps the pager for the fragment
 * container.
 */
package com.talvenix.youbates.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.BaseAppCompatActivity;
import com.talvenix.youbates.base.LogUtils;
import com.talvenix.youbates.base.MerchantCode;
import com.talvenix.youbates.base.PreferenceUtils;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.databinding.ActivitySearchBinding;
import com.talvenix.youbates.models.MerchantModel;
import com.talvenix.youbates.ui.search.ui.main.PlaceholderFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Route(path = RoutePath.Search_PATH)
public class SearchActivity extends BaseAppCompatActivity {

    /**
     * Wraps the keywords list; updateHistories refills that list in place and then notifies this
     * adapter.
     */
    private TagAdapter keyWordsAdapter;

    /**
     * List order is pager page order, and the adapter and listeners index it by the current item,
     * so it must be final before the pager adapter is set.
     */
    private ArrayList<SearchTabsModel> tabsModelList = new ArrayList<SearchTabsModel>();
    MerchantModel merchantModel;
    private ActivitySearchBinding binding;
    /**
     * Shared with keyWordsAdapter, so it is cleared and refilled rather than replaced.
     */
    private List<String> keywords = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).keyboardEnable(false).titleBar(binding.toolbar).fitsSystemWindows(true).init();
        binding.backButton.setOnClickListener(this::onViewClicked);
        // The tabs stay hidden until a query is submitted or the field loses focus.
        binding.tabs.setVisibility(View.GONE);

        Intent intent = getIntent();
        String merchantJson = intent.getStringExtra("merchant");
        // Gson returns null for a null string, so with no "merchant" extra merchantModel stays
        // null and the default tab order is kept.
        merchantModel = new Gson().fromJson(merchantJson, MerchantModel.class);


        tabsModelList.add(new SearchTabsModel("淘宝", MerchantCode.taobao));
        tabsModelList.add(new SearchTabsModel("京东", MerchantCode.jingdong));
        tabsModelList.add(new SearchTabsModel("拼多多", MerchantCode.pinduoduo));
        tabsModelList.add(new SearchTabsModel("唯品会", MerchantCode.vip));
        tabsModelList.add(new SearchTabsModel("苏宁", MerchantCode.suning));

        if (merchantModel != null) {

            int index = -1;


            for (int i = 0; i < tabsModelList.size(); i++) {
                // Merchant codes are compared with ==, and the loop stops at the first match.
                if (tabsModelList.get(i).getMerchantCode() == merchantModel.getCode()) {
                    index = i;
                    break;
                }
            }

            LogUtils.e("" + index);

            if (index != -1) {
                // Moves the match to the front: adding at 0 shifts the original to index + 1,
                // which is then removed. For index 2, [A,B,C,D,E] becomes [C,A,B,C,D,E] and then
                // [C,A,B,D,E].
                tabsModelList.add(0, tabsModelList.get(index));
                tabsModelList.remove(index + 1);
            } else {
                // A merchant not among the five defaults gets a new tab built from its name and
                // code, placed first, so the pager then has six pages.
                tabsModelList.add(0, new SearchTabsModel(merchantModel.getName(), merchantModel.getCode()));
            }

        }


        keyWordsAdapter = new TagAdapter<String>(keywords) {
            @Override
            public View getView(FlowLayout parent, int position, String keyword) {
                // Each keyword gets its own inflated tag_textview view.
                TextView tagView = (TextView) LayoutInflater.from(getApplicationContext()).inflate(R.layout.tag_textview, null, false);
                tagView.setText(keyword);
                return tagView;
            }
        };
        binding.flowLayout.setAdapter(keyWordsAdapter);
        binding.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Passing true submits the query, so a tapped keyword goes through
                // onQueryTextSubmit and is saved and searched like typed text.
                binding.searchView.setQuery(keywords.get(position), true);
                binding.searchView.clearFocus();
                return false;
            }
        });

        // Created only after tabsModelList is final, because getCount and getItem read it
        // directly.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(sectionsPagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewPager);

        binding.searchView.onActionViewExpanded();
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the tab from the pager's current item and reruns the text now in the
                // field, so switching tabs searches the same words at another merchant.
                SearchTabsModel model = tabsModelList.get(binding.viewPager.getCurrentItem());
                PlaceholderFragment placeholderFragment = model.getPlaceholderFragment();
                placeholderFragment.startSearch(binding.searchView.getQuery().toString());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.d("onFocusChange" + hasFocus);
                // While the field has focus, the container shows and the tabs and pager hide;
                // losing focus reverses this.
                binding.fragmentContainer.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                binding.tabs.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                binding.viewPager.setVisibility(hasFocus ? View.GONE : View.VISIBLE);

            }
        });
        binding.searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyword is saved before updateHistories runs below, so the new entry appears
                // in the flow at once.
                saveKeywords(query);

                binding.tabs.setVisibility(View.VISIBLE);
                binding.viewPager.setVisibility(View.VISIBLE);
                binding.fragmentContainer.setVisibility(View.GONE);
                SearchTabsModel model = tabsModelList.get(binding.viewPager.getCurrentItem());
                PlaceholderFragment placeholderFragment = model.getPlaceholderFragment();
                placeholderFragment.startSearch(query);
                updateHistories();
                // Clearing focus fires the focus listener, which keeps the container hidden and
                // the results shown.
                binding.searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Any edit, including clearing the field, hides the results until the next submit.
                binding.tabs.setVisibility(View.GONE);
                binding.viewPager.setVisibility(View.GONE);
                binding.fragmentContainer.setVisibility(View.VISIBLE);
                return false;
            }
        });

        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the key removed, updateHistories finds no array, empties the flow and hides
                // historyView.
                PreferenceUtils.removeString(SearchActivity.this,"search_histories");
                updateHistories();
            }
        });

        updateHistories();
    }


    /**
     * Reads the stored JSON array, drops duplicates through a HashSet and writes the array back,
     * so saved order follows the set's iteration order rather than search order. For example,
     * stored ["a","b"] plus "a" still stores two entries.
     */
    private void saveKeywords(String keyword) {
        String search_histories = PreferenceUtils.getString(SearchActivity.this, "search_histories", "");
        List<String> strings = JSON.parseArray(search_histories, String.class);

        // Covers the case where no history is stored and parsing yields null.
        if (strings == null) {
            strings = new ArrayList<>();
        }

        Set<String> keywordSet = new HashSet<>(strings);
        keywordSet.remove(keyword);
        keywordSet.add(keyword);
        strings.clear();
        strings.addAll(keywordSet);

        PreferenceUtils.putString(SearchActivity.this, "search_histories", JSON.toJSONString(strings));
    }

    /**
     * Rebuilds the shown keywords from the stored array and shows the history view only when at
     * least one keyword exists.
     */
    private void updateHistories() {
        keywords.clear();
        String search_histories = PreferenceUtils.getString(SearchActivity.this, "search_histories", "");
        List<String> strings = JSON.parseArray(search_histories, String.class);
        if (strings != null) {
            keywords.addAll(strings);
        }
        keyWordsAdapter.notifyDataChanged();
        binding.historyView.setVisibility(keywords.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * getItem hands back the fragment held in each tab model, so the pager shows the same instance
     * that the activity calls startSearch on.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        private final Context mContext;

        public SectionsPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called to instantiate the fragment for the given page.
            return tabsModelList.get(position).getPlaceholderFragment();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabsModelList.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return tabsModelList.size();
        }
    }

    /**
     * Back button handler; it closes the screen.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
