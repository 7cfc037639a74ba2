/*
 * Drives the home screen through MainActivity against the stub server, and checks what the lists
 * hold and where taps lead. openHome builds MainActivity and waits for the home page list's first
 * load. homePage, merchantFragment and list find the fragment again on each call instead of
 * keeping it. itemView scrolls a position into view before reading it. refresh calls the swipe
 * layout's listener the way a gesture would and waits for the spinner to stop, and sheet waits for
 * the rebate dialog. closeSheet dismisses the sheet after each test so it does not carry over to
 * the next.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.talvenix.youbates.base.CommissionDialogUtils;
import com.talvenix.youbates.models.MerchantModel;
import com.talvenix.youbates.models.ProductModel;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.home.HomeFragment;
import com.talvenix.youbates.ui.home.HomeMultipleEntity;
import com.talvenix.youbates.ui.home.HomePageFragment;
import com.talvenix.youbates.ui.home.HomeProductsFragment;
import com.talvenix.youbates.ui.home.merchants.MerchantDetailActivity;
import com.talvenix.youbates.ui.home.merchants.MerchantDetailFragment;
import com.talvenix.youbates.ui.search.SearchActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home page, category tabs and the merchant screen, through MainActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTestSupport {
    /**
     * Set by openHome; openMerchant uses a null main to know it must open the home page first.
     */
    private MainActivity main;
    private HomeFragment home;
    private RecyclerView homeList;

    @After
    public void closeSheet() {
        CommissionDialogUtils.dimiss();
    }

    @Test
    public void homePageShowsMerchantsThenRankingTwoPerRowRefreshesAndEndsPaging() {
        openHome();
        List<HomeMultipleEntity> d = data(homeList);
        // The 14 rows are a type-1 row at 0, eight merchants at 1 to 8, another type-1 row at 9
        // and four products at 10 to 13.
        assertEquals(14, d.size());
        assertEquals(1, d.get(0).getItemType());
        assertEquals("淘宝", ((MerchantModel) d.get(1).getObject()).getName());
        assertEquals(1008, ((MerchantModel) d.get(8).getObject()).getCode());
        assertEquals(1, d.get(9).getItemType());
        // ranking by sales, two products a row of the 60-span grid
        assertEquals("610002", product(d.get(10)).getItem_id());
        // A product takes 30 of the 60 spans, so two products share a row.
        assertEquals(30, ((GridLayoutManager) homeList.getLayoutManager()).getSpanSizeLookup().getSpanSize(10));
        assertEquals("约返¥12.9", text(itemView(homeList, 10), R.id.productCommions));

        // After the refresh the same 14 rows are back, so the first page replaces the list instead
        // of being appended.
        refresh(homePage().getView());
        assertEquals(14, d.size());
        assertEquals("610002", product(d.get(10)).getItem_id());

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) homeList.getAdapter();
        // Scrolling to the last row triggers load more; no further rows arrive, load more gets
        // disabled and the count stays 14.
        homeList.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> !adapter.getLoadMoreModule().isEnableLoadMore());
        assertEquals(14, d.size());
    }

    @Test
    public void homePageTapsOpenMerchantProductAndRebateSheet() {
        login("demo@youbates.test", "123456");
        openHome();
        // Position 2 is the merchant with code 1002, and it opens MerchantDetailActivity with the
        // merchant as JSON in an extra.
        itemView(homeList, 2).performClick();
        Intent merchant = nextStarted();
        assertEquals(MerchantDetailActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals(1002, JSON.parseObject(merchant.getStringExtra("merchant")).getIntValue("code"));
        // The merchants at 4, 6 and 8 open a link instead: 6 puts it in a url extra, while 4 and 8
        // put it in the intent data.
        itemView(homeList, 4).performClick();
        assertEquals("/goto/elm", nextStarted().getData().getPath());
        itemView(homeList, 6).performClick();
        assertEquals("/goto/meituan", Uri.parse(nextStarted().getStringExtra("url")).getPath());
        itemView(homeList, 8).performClick();
        assertEquals("/goto/feizhu", nextStarted().getData().getPath());

        // A product tap opens the detail screen with the item id and merchant code 1001 in the
        // product JSON.
        itemView(homeList, 10).performClick();
        Intent detail = nextStarted();
        assertTrue(detail.getComponent().getClassName().endsWith("ProductDetailActivity"));
        JSONObject product = JSON.parseObject(detail.getStringExtra("product"));
        assertEquals("610002", product.getString("item_id"));
        assertEquals(1001, product.getIntValue("merchantCode"));

        // 79.90 x 20% = 15.98; Taobao's fee 10%; the member fee 10% of the rest (no active membership)
        itemView(homeList, 11).findViewById(R.id.productCommions).performClick();
        View sheet = sheet();
        // The technical fee of 1.598 shows as 1.6; the remaining 14.382 less a member fee of
        // 1.438, shown as 1.44, gives about 12.94.
        assertEquals("15.98元", text(sheet, R.id.totalCommission));
        assertEquals("约1.6元(总返利的10%)", text(sheet, R.id.techFee));
        assertEquals("约1.44元(总返利的10%)", text(sheet, R.id.fee));
        assertEquals("约12.94元", text(sheet, R.id.commission));
    }

    @Test
    public void rebateSheetChargesNoMemberFeeLoggedOutAndNoTechFeeOutsideTaobao() {
        // Logged out, the same product has no member fee, so 15.98 less the 1.598 technical fee
        // gives 14.38.
        openHome();
        itemView(homeList, 11).findViewById(R.id.productCommions).performClick();
        View sheet = sheet();
        assertEquals("20%", text(sheet, R.id.commissionRate));
        assertEquals("99.9元", text(sheet, R.id.originalPrice));
        assertEquals("79.9元", text(sheet, R.id.payPrice));
        assertEquals("0元", text(sheet, R.id.fee));
        assertEquals("约14.38元", text(sheet, R.id.commission));
        // The first sheet is cancelled so that sheet below waits for the new dialog instead of
        // returning this one.
        ShadowDialog.getLatestDialog().cancel();

        // JD (merchant screen): Redmi 1299 x 2% = 25.98, no technical fee
        MerchantDetailActivity jd = openMerchant(2);
        // Row 1 of the merchant screen's first tab is the product whose sheet is read.
        RecyclerView list = merchantFragment(jd, 0).getView().findViewById(R.id.recyclerView);
        itemView(list, 1).findViewById(R.id.productCommions).performClick();
        sheet = sheet();
        assertEquals("25.98元", text(sheet, R.id.totalCommission));
        assertEquals("0元", text(sheet, R.id.techFee));
        // No fee is taken here, so the rebate equals the total of 25.98.
        assertEquals("约25.98元", text(sheet, R.id.commission));
    }

    @Test
    public void categoryTabsFollowTheServerAndPageTheirProducts() {
        // an error answer builds no tabs and breaks nothing
        server.fail("api/taobao/big_categories", 500);
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // No tabs are built, and the activity still sets up without throwing.
        assertEquals(0, ((TabLayout) failed.findViewById(R.id.tabLayout)).getTabCount());
        server.fail(null, 0);

        openHome();
        TabLayout tabs = home.getView().findViewById(R.id.tabLayout);
        // The server's three categories become tabs 1 to 3, after the home tab at 0.
        assertEquals(4, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText());
        assertEquals("数码", tabs.getTabAt(2).getText());
        assertEquals("家居", tabs.getTabAt(3).getText());

        tabs.getTabAt(3).select();
        // Index 1 counts only HomeProductsFragments that have a view, in the manager's order.
        HomeProductsFragment digital = (HomeProductsFragment) find(home.getChildFragmentManager(), HomeProductsFragment.class, 1);
        RecyclerView list = digital.getView().findViewById(R.id.recyclerView);
        waitFor(() -> data(list).size() == 2);
        ProductModel first = (ProductModel) data(list).get(0);
        assertEquals("Xiaomi 小米蓝牙耳机 Air2", first.getTitle());
        assertEquals("129.00", first.getPrice());
        assertEquals(0.1, first.getCommission_rate(), 1e-9);
        assertEquals("已售8800", first.getVolume());
        assertEquals("610004", ((ProductModel) data(list).get(1)).getItem_id());
        // Waits for a further products fragment to get a view, then for its own list of one
        // product.
        waitFor(() -> find(home.getChildFragmentManager(), HomeProductsFragment.class, 2) != null);
        RecyclerView mugs = find(home.getChildFragmentManager(), HomeProductsFragment.class, 2).getView().findViewById(R.id.recyclerView);
        waitFor(() -> data(mugs).size() == 1);

        // Refreshing reloads the first page and replaces it, so the count stays at 2.
        refresh(digital.getView());
        assertEquals(2, data(list).size());

        home.getView().findViewById(R.id.searchView).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Opened from the home screen, the search gets no merchant extra.
        assertNull(search.getStringExtra("merchant"));
    }

    @Test
    public void merchantScreenShowsCategoryTabsAndSearchesThisMerchantFirst() {
        MerchantDetailActivity jd = openMerchant(2);
        assertEquals("京东", jd.getTitle().toString());
        TabLayout tabs = jd.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("家电", tabs.getTabAt(1).getText());
        assertEquals("Apple iPhone 15 128GB 黑色", ((ProductModel) data(list(jd, 0)).get(0)).getTitle());
        tabs.getTabAt(1).select();
        // The second tab's list fills after the answer arrives, so the test waits for it.
        waitFor(() -> data(list(jd, 1)).size() == 2);
        assertEquals("100202", ((ProductModel) data(list(jd, 1)).get(0)).getItem_id());

        shadowOf(jd).clickMenuItem(R.id.search_action);
        SearchActivity search = launch(nextStarted());
        TabLayout merchants = search.findViewById(R.id.tabs);
        // The search screen puts this merchant's tab first and the other merchants after it.
        assertEquals(5, merchants.getTabCount());
        assertEquals("京东", merchants.getTabAt(0).getText());
        assertEquals("淘宝", merchants.getTabAt(1).getText());
    }

    @Test
    public void pagesAppendUntilAnEmptyPageOrANullNextAndRefreshReplacesThem() throws Exception {
        // a catalogue with 14 more Taobao products in category 1 and 12 more JD phones
        restartWith(data -> {
            JSONArray products = data.getJSONArray("products");
            // Rows 0 to 13 copy product 0 and rows 14 to 25 copy product 4. Each copy gets id
            // 900000+i and volume 100-i, so i=0 gives 900000 with 100 and i=25 gives 900025 with
            // 75.
            for (int i = 0; i < 26; i++) {
                JSONObject p = (JSONObject) products.getJSONObject(i < 14 ? 0 : 4).clone();
                p.put("item_id", String.valueOf(900000 + i));
                p.put("volume", 100 - i);
                products.add(p);
            }
        });

        openHome();
        List<HomeMultipleEntity> d = data(homeList);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) homeList.getAdapter();
        retryFailedPage(homeList, "api/home/ranking", 500, 28);
        homeList.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> !adapter.getLoadMoreModule().isEnableLoadMore());
        // The full list holds 28 rows; after the refresh 20 remain and load more is enabled again,
        // so the refresh both replaces the rows and resets paging.
        assertEquals(28, d.size());
        homeList.scrollToPosition(0);
        settle();
        refresh(homePage().getView());
        assertEquals(20, d.size());
        assertTrue(adapter.getLoadMoreModule().isEnableLoadMore());

        MerchantDetailActivity jd = openMerchant(2);
        RecyclerView phones = list(jd, 0);
        BaseQuickAdapter<?, ?> phoneAdapter = (BaseQuickAdapter<?, ?>) phones.getAdapter();
        // The first page holds 10 phones; the next page brings 4 more to reach 14, and after that
        // load more is disabled.
        assertEquals(10, data(phones).size());
        phones.scrollToPosition(phoneAdapter.getItemCount() - 1);
        waitFor(() -> data(phones).size() == 14);
        assertFalse(phoneAdapter.getLoadMoreModule().isEnableLoadMore());
        phones.scrollToPosition(0);
        settle();
        refresh(merchantFragment(jd, 0).getView());
        assertEquals(10, data(phones).size());
        assertTrue(phoneAdapter.getLoadMoreModule().isEnableLoadMore());
    }

    private void openHome() {
        // setup runs the activity through create to resume, so its fragments are attached before
        // find looks for them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = (HomeFragment) find(main.getSupportFragmentManager(), HomeFragment.class, 0);
        waitFor(() -> find(home.getChildFragmentManager(), HomePageFragment.class, 0) != null);
        homeList = homePage().getView().findViewById(R.id.recyclerView);
        // The list counts as ready when it has at least 14 rows, row 1 is a merchant (type 2) and
        // the spinner has stopped.
        waitFor(() -> data(homeList).size() >= 14 && ((HomeMultipleEntity) data(homeList).get(1)).getItemType() == 2 && !((SwipeRefreshLayout) homePage().getView()
                .findViewById(R.id.swipeRefreshLayout)).isRefreshing());
    }

    private HomePageFragment homePage() {
        return (HomePageFragment) find(home.getChildFragmentManager(), HomePageFragment.class, 0);
    }

    /** The merchant screen that a tap on the home page's merchant at position opens, its first page loaded. */
    private MerchantDetailActivity openMerchant(int position) {
        // Uses the home page this test already opened, if there is one; otherwise it opens it.
        if (main == null) openHome();
        itemView(homeList, position).performClick();
        MerchantDetailActivity activity = launch(nextStarted());
        // Waits for the first tab's fragment and for its first page.
        waitFor(() -> merchantFragment(activity, 0) != null && data(list(activity, 0)).size() > 0);
        return activity;
    }

    private static MerchantDetailFragment merchantFragment(MerchantDetailActivity a, int n) {
        return (MerchantDetailFragment) find(a.getSupportFragmentManager(), MerchantDetailFragment.class, n);
    }

    private static RecyclerView list(MerchantDetailActivity a, int n) {
        return merchantFragment(a, n).getView().findViewById(R.id.recyclerView);
    }

    /** The n-th fragment of the type that the manager holds, in pager order. */
    static Fragment find(FragmentManager fm, Class<?> type, int n) {
        for (Fragment f : fm.getFragments()) {
            // n-- == 0 compares before decrementing, so n=0 returns the first match and n=1 the
            // second; fragments without a view are not counted.
            if (type.isInstance(f) && f.getView() != null && n-- == 0) return f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        // Callers keep the returned list and read it again after later loads, as the tests do with
        // d.
        return (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    static View itemView(RecyclerView list, int position) {
        // A position off screen has no view holder, so it is scrolled to and laid out first;
        // otherwise findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ProductModel product(HomeMultipleEntity e) {
        return (ProductModel) e.getObject();
    }

    private static View sheet() {
        // The latest dialog must also be showing, so a dialog that was already cancelled does not
        // count.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Pulls to refresh (as the swipe gesture does) and waits for the answer. */
    static void refresh(View page) {
        SwipeRefreshLayout layout = page.findViewById(R.id.swipeRefreshLayout);
        try {
            // The listener is a private field of SwipeRefreshLayout, so it is read by reflection
            // and called directly. setRefreshing(true) comes first because the spinner is already
            // on when a gesture calls onRefresh.
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field turns into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
        // The fragment turns the spinner off when its answer arrives, which marks the reload as
        // done.
        waitFor(() -> !layout.isRefreshing());
    }
}
