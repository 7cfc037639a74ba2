/*
 * Robolectric tests of the search screen, which holds one results list per merchant tab and a row
 * of history tags. Each query goes through search(), which counts change notifications on the
 * tab's adapter to tell when the answer has arrived. list() finds a tab's RecyclerView by the
 * merchant code in its fragment arguments, results() reads that adapter's data, and tags() reads
 * the texts in the history row. open() must run before any helper, because they all read the
 * search field it sets.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.talvenix.youbates.base.PreferenceUtils;
import com.talvenix.youbates.models.ProductModel;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.search.SearchActivity;
import com.talvenix.youbates.ui.search.ui.main.PlaceholderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The search screen (route /product/search): one result tab per merchant, history tags. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends AppTestSupport {
    /**
     * Set by open(). Reopening replaces it with a new screen that reads the saved history.
     */
    private SearchActivity search;

    @Test
    public void searchRunsOnTheShownMerchantTabAndKeepsHistoryTags() {
        open();
        search(1001, () -> submit("iphone"));
        // The first query runs on the first tab, and this query gets no results there.
        assertEquals(0, results(1001).size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tabs).getVisibility());
        assertEquals(Arrays.asList("iphone"), tags());

        TabLayout tabs = search.findViewById(R.id.tabs);
        assertEquals("京东", tabs.getTabAt(1).getText());
        // Selecting the second tab reruns the current query for that merchant, where it finds a
        // match.
        search(1002, () -> tabs.getTabAt(1).select());
        assertEquals("Apple iPhone 15 128GB 黑色", results(1002).get(0).getTitle());

        search(1002, () -> submit("nike"));
        assertEquals(0, results(1002).size());
        ViewGroup flow = search.findViewById(R.id.flowLayout);
        // The tag's position comes from tags(), so the test does not depend on the order tags are
        // shown in.
        search(1002, () -> flow.getChildAt(tags().indexOf("iphone")).performClick());
        assertEquals("iphone", ((SearchView) search.findViewById(R.id.searchView)).getQuery().toString());
        assertEquals(1, results(1002).size());
        // Tapping an existing tag runs it again without adding a duplicate, so only "iphone" and
        // "nike" remain.
        assertEquals(2, tags().size());

        search.findViewById(R.id.clear).performClick();
        assertEquals(0, tags().size());
        assertEquals(View.GONE, search.findViewById(R.id.historyView).getVisibility());
    }

    @Test
    public void keywordsAreSavedOnceAndANoMatchEmptiesTheListWithoutError() throws Exception {
        // eleven more chargers like 610004
        restartWith(data -> {
            JSONArray products = data.getJSONArray("products");
            for (int i = 0; i < 11; i++) {
                // Each copy reuses the fourth product's fields under a new item id, from 900000 to
                // 900010.
                JSONObject p = (JSONObject) products.getJSONObject(3).clone();
                p.put("item_id", String.valueOf(900000 + i));
                products.add(p);
            }
        });
        open();
        search(1001, () -> submit("xiaomi"));
        assertEquals("610002", results(1001).get(0).getItem_id());
        search(1001, () -> submit("zzz"));
        assertEquals(0, results(1001).size());
        // An empty answer clears the list without showing any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        search(1001, () -> submit("xiaomi"));
        assertEquals(1, results(1001).size());

        // Repeating "xiaomi" does not add it twice, both on screen and in the saved preference
        // array.
        assertEquals(new HashSet<>(Arrays.asList("xiaomi", "zzz")), new HashSet<>(tags()));
        assertEquals(2, JSON.parseArray(PreferenceUtils.getString(search, "search_histories", ""), String.class).size());
        open();
        assertEquals(2, tags().size());
        // A fresh screen restores the tags from preferences and shows the history row.
        assertEquals(View.VISIBLE, search.findViewById(R.id.historyView).getVisibility());

        search(1001, () -> submit("anker"));
        retryFailedPage(list(1001), "api/taobao/search", 0, 12);
    }

    private void open() {
        ARouter.getInstance().build("/product/search").navigation();
        search = launch(nextStarted());
    }

    private void submit(String q) {
        ((SearchView) search.findViewById(R.id.searchView)).setQuery(q, true);
    }

    /** Runs the action and waits for the answer it asks for on the merchant's tab. */
    private void search(int code, Runnable action) {
        // The adapter belongs to the merchant's tab, so changes on other tabs are not counted.
        RecyclerView.Adapter<?> adapter = list(code).getAdapter();
        AtomicInteger changes = new AtomicInteger();
        int shown = adapter.getItemCount();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        action.run();
        // old results are cleared at once (one change), the answer brings two more
        waitFor(() -> changes.get() >= (shown > 0 ? 3 : 2));
        // Unregistering keeps this observer from counting changes caused by later searches.
        adapter.unregisterAdapterDataObserver(observer);
    }

    private RecyclerView list(int code) {
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // The section_number argument holds the merchant code, not a tab index.
            if (f instanceof PlaceholderFragment && f.getArguments().getInt("section_number") == code) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + code);
    }

    @SuppressWarnings("unchecked")
    private List<ProductModel> results(int code) {
        // The adapter is typed with wildcards, so its data is cast through List<?> to the product
        // list the tabs hold.
        return (List<ProductModel>) (List<?>) ((BaseQuickAdapter<?, ?>) list(code).getAdapter()).getData();
    }

    private List<String> tags() {
        ViewGroup flow = search.findViewById(R.id.flowLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Each child of the flow layout is a TextView holding one saved keyword.
            out.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return out;
    }
}
