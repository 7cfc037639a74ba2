/*
 * Exercises the message list and the order screens end to end on the stub server. Orders are first
 * claimed through the repair-order call; the tests then open screens, tap views and compare the
 * visible text, joined with "|" by collect, against expected rows, tabs and rebate sheets. Loads
 * are asynchronous, so each step polls with waitFor until data or a toast appears, then settles.
 * Paging is checked by scrolling to the end, refreshing and running new searches, with first pages
 * of 10.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.OrderCommissionDialogUtils;
import com.talvenix.youbates.models.OrdersModel;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.message.MessageFragment;
import com.talvenix.youbates.ui.profile.OrderSearchActivity;
import com.talvenix.youbates.ui.profile.OrdersActivity;
import com.talvenix.youbates.ui.profile.RepairOrderActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Messages (paged, refresh, empty view), orders (six status tabs, profile shortcuts, rebate sheet,
 * re-buy), order search and repair order, through the app's screens against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends AppTestSupport {
    /**
     * Thirteen claimable orders as merchant id and order number; claimed together they fill a
     * first page of 10 and a second of 3, and four of them start with TB, the counts the paging
     * test waits for.
     */
    private static final Object[][] CLAIMABLE = {{1001, "TB2024050001"}, {1001, "TB2024050002"},
            {1002, "JD2024050003"}, {1003, "PDD2024050004"}, {1007, "VIP2024050005"}, {1002, "JD2024050006"},
            {1001, "TB2024050011"}, {1002, "JD2024050012"}, {1006, "MT2024050013"}, {1003, "PDD2024050014"},
            {1001, "TB2024050021"}, {1003, "PDD2024050031"}, {1007, "VIP2024050041"}};

    @After
    public void closeSheet() {
        // The sheet helper is static, so a sheet still open when one test ends is closed before
        // the next.
        OrderCommissionDialogUtils.dimiss();
    }

    @Test
    public void messagesTabListsMessagesAndShowsEmptyView() throws Exception {
        MessageFragment messages = messageTab();
        RecyclerView list = messages.getView().findViewById(R.id.recyclerView);
        // Ten rows is the first page; settle lets the rows bind before their text is read.
        waitFor(() -> adapter(list).getData().size() == 10);
        settle();
        // A message row reads title|time|body.
        assertEquals("系统维护通知|2024-05-11 09:00:00|本周日凌晨2点至4点系统维护，期间返利可能延迟显示。",
                text(list.findViewHolderForAdapterPosition(0).itemView));

        // The stub's messages are replaced by an empty array, so the refresh that follows gets no
        // rows and the list falls back to its empty view.
        restartWith(data -> data.put("messages", new JSONArray()));
        pullToRefresh(list);
        waitFor(() -> adapter(list).getData().isEmpty());
        settle();
        assertEquals("暂无消息", text(list));
    }

    @Test
    public void allOrdersShowRebateSheetAndRebuyOpensProductDetail() {
        login("demo@youbates.test", "123456");
        claim(1001, "TB2024050001");
        claim(1002, "JD2024050012");
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.allOrder).performClick();
        OrdersActivity orders = launch(nextStarted());
        RecyclerView list = tabList(orders, 0);
        // Both claimed orders appear; the first row is the JD order although it was claimed
        // second.
        assertEquals(2, adapter(list).getData().size());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("京东|待返利|美的 变频空调 1.5匹|付款金额 |¥2399.00|预估返利 |¥64.77|订单号: JD2024050012|2024-05-12 12:00:00|再次购买", text(row));
        row.findViewById(R.id.commions).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's last pair, the rebate in hand, equals the row's estimate of ¥64.77.
        assertTrue(text(sheet.getWindow().getDecorView()).endsWith("到手返利|¥64.77"));
        sheet.cancel();
        // Re-buy starts the product detail for the same goods, whose title must appear once it
        // loads.
        row.findViewById(R.id.reBuyButton).performClick();
        Activity detail = launch(nextStarted());
        waitFor(() -> text(detail.getWindow().getDecorView()).contains("美的 变频空调 1.5匹"));
    }

    @Test
    public void profileShortcutsOpenTheirTabAndEachTabListsItsStatus() {
        login("demo@youbates.test", "123456");
        claim(1001, "TB2024050021");
        claim(1001, "TB2024050011");
        claim(1001, "TB2024050001");
        claim(1003, "PDD2024050031");
        claim(1007, "VIP2024050041");
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Each of the four shortcuts must open the orders screen on the tab titled like the
        // shortcut, holding only the one claimed order whose status has that name.
        for (int shortcut : new int[]{R.id.order_0, R.id.order_1, R.id.order_2, R.id.order_3}) {
            main.findViewById(shortcut).performClick();
            OrdersActivity orders = launch(nextStarted());
            TabLayout tabs = orders.findViewById(R.id.tabLayout);
            String label = text(main.findViewById(shortcut));
            assertEquals(label, tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
            List<?> data = adapter(tabList(orders, tabs.getSelectedTabPosition())).getData();
            assertEquals(1, data.size());
            assertEquals(label, ((OrdersModel.ResultsBean) data.get(0)).getStatus_value());
        }
        OrdersActivity orders = launch(new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class));
        ViewPager pager = orders.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        StringBuilder shown = new StringBuilder();
        for (int tab = 0; tab < 6; tab++) {
            // Switching page first lets the pager create that tab's fragment before tabList looks
            // it up by tag.
            pager.setCurrentItem(tab);
            shown.append(pager.getAdapter().getPageTitle(tab)).append(":");
            for (Object o : adapter(tabList(orders, tab)).getData()) {
                shown.append(((OrdersModel.ResultsBean) o).getStatus_value()).append(",");
            }
        }
        // The first tab holds all five claimed orders; each of the other five holds only its own
        // status.
        assertEquals("全部:已退款,已失效,待付款,待返利,已完成,待付款:待付款,待返利:待返利,已完成:已完成,已失效:已失效,已退款:已退款,",
                shown.toString());
    }

    @Test
    public void rebateSheetShowsTheOrdersFiguresEachTimeItOpens() {
        login("demo@youbates.test", "123456");
        claim(1001, "TB2024050001");
        claim(1002, "JD2024050003");
        OrdersActivity orders = launch(new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class));
        RecyclerView list = tabList(orders, 0);
        // First sheet: 399 x 15% = 59.85, no tech fee as a comparison order, member fee 10% =
        // 5.985 shown as 5.99, leaving 53.86. Second: 299 x 20% = 59.8, tech fee 10% = 5.98,
        // member fee 10% of the remaining 53.82 = 5.38, leaving 48.44.
        String[] expected = {
                "返利明细|付款金额|¥399|返利比例|15%|总返利|¥59.85|比价订单|是|技术服务费比例|0%|技术服务费|¥0|会员服务费比例|10%|会员服务费|¥5.99|到手返利|¥53.86",
                "返利明细|付款金额|¥299|返利比例|20%|总返利|¥59.8|比价订单|否|技术服务费比例|10%|技术服务费|¥5.98|会员服务费比例|10%|会员服务费|¥5.38|到手返利|¥48.44"};
        // Opening each row's sheet in turn proves the sheet is refilled with that row's figures,
        // not the first one's.
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.commions).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertEquals(expected[i], text(sheet.getWindow().getDecorView()));
            sheet.cancel();
        }

        // a sheet left open as its screen is recreated: the new screen shows a sheet of its own
        ActivityController<OrdersActivity> again = Robolectric.buildActivity(OrdersActivity.class).setup();
        tabList(again.get(), 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commions).performClick();
        again.recreate();
        tabList(again.get(), 0).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commions).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's context wraps the recreated activity, so the sheet was built for the new
        // screen rather than kept from the destroyed one.
        assertSame(again.get(), ((ContextWrapper) sheet.getContext()).getBaseContext());
    }

    @Test
    public void orderSearchListsMatchesShowsEmptyViewAndBackCloses() {
        login("demo@youbates.test", "123456");
        claim(1001, "TB2024050001");
        claim(1002, "JD2024050003");
        OrdersActivity orders = launch(new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class));
        orders.findViewById(R.id.searchView).performClick();
        // The search icon on the orders screen starts a separate search screen.
        OrderSearchActivity search = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SearchView field = search.findViewById(R.id.searchView);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // A lower-case query still finds TB2024050001, so matching ignores case.
        field.setQuery("tb2024", true);
        waitFor(() -> adapter(list).getData().size() == 1);
        settle();
        assertTrue(text(list).contains("订单号: TB2024050001"));
        field.setQuery("nothing", true);
        waitFor(() -> adapter(list).getData().isEmpty());
        settle();
        // With no match the list shows its empty view instead of rows.
        assertEquals("没有找到相关订单", text(list));
        search.findViewById(R.id.backButton).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void repairOrderRefusesEmptyClaimsKnownAndShowsServerMsg() {
        login("demo@youbates.test", "123456");
        OrdersActivity orders = launch(new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class));
        RecyclerView all = tabList(orders, 0);
        // No orders are claimed yet, so the all tab shows its empty view.
        assertEquals("暂无订单", text(all));
        orders.findViewById(R.id.repairOrder).performClick();
        RepairOrderActivity repair = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(repair.findViewById(R.id.submitOrderButton));
        // The toast is checked right after the tap with no polling: an empty number is refused at
        // once.
        assertEquals("请输入或复制订单号", ShadowToast.getTextOfLatestToast());
        tap(repair.findViewById(R.id.selectMerchant));
        AlertDialog pick = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the merchant list picks 京东, which the button then shows under its label.
        pick.getListView().performItemClick(null, 1, 1);
        assertEquals("选择商家|京东", text(repair.findViewById(R.id.selectMerchant)));
        EditText number = repair.findViewById(R.id.orderId);
        number.setText("JD2024059999");
        tap(repair.findViewById(R.id.submitOrderButton));
        // An unknown number is refused by the server, whose message is shown as the toast.
        waitFor(() -> "订单不存在，请核对商家和订单号".equals(ShadowToast.getTextOfLatestToast()));
        number.setText("JD2024050003");
        tap(repair.findViewById(R.id.submitOrderButton));
        // The result is a new AlertDialog, so the merchant picker, the latest dialog until then,
        // must not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != pick && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("补单结果|补单成功|确定", text(result.getWindow().getDecorView()));
        // The dialog's only button, 确定, is its negative button; tapping it finishes the repair
        // screen.
        tap(result.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(repair.isFinishing());
        pullToRefresh(all);
        waitFor(() -> adapter(all).getData().size() == 1);
        assertEquals("JD2024050003", ((OrdersModel.ResultsBean) adapter(all).getData().get(0)).getOrder_id());
    }

    @Test
    public void pagingStopsAtTheLastPageAndStartsAgainAfterRefreshOrNewQuery() {
        MessageFragment messages = messageTab();
        RecyclerView list = messages.getView().findViewById(R.id.recyclerView);
        waitFor(() -> adapter(list).getData().size() == 10);
        // a failed page comes on the footer's retry
        retryFailedPage(list, "api/messages", 0, 11);
        refreshed(list);
        // Done twice: scrolling to the end loads the one remaining message and the load-more state
        // turns End. A refresh then resets paging, so the second round proves paging starts over.
        for (int round = 0; round < 2; round++) {
            scrollToEnd(list);
            waitFor(() -> adapter(list).getData().size() == 11);
            assertEquals(LoadMoreStatus.End, adapter(list).getLoadMoreModule().getLoadMoreStatus());
            refreshed(list);
        }

        login("demo@youbates.test", "123456");
        for (Object[] order : CLAIMABLE) {
            claim((Integer) order[0], (String) order[1]);
        }
        OrdersActivity orders = launch(new Intent(RuntimeEnvironment.getApplication(), OrdersActivity.class));
        RecyclerView all = tabList(orders, 0);
        retryFailedPage(all, "api/orders", 0, 13);
        refreshed(all);
        for (int round = 0; round < 2; round++) {
            scrollToEnd(all);
            waitFor(() -> adapter(all).getData().size() == 13);
            assertEquals(LoadMoreStatus.End, adapter(all).getLoadMoreModule().getLoadMoreStatus());
            refreshed(all);
        }

        OrderSearchActivity search = launch(new Intent(RuntimeEnvironment.getApplication(), OrderSearchActivity.class));
        SearchView field = search.findViewById(R.id.searchView);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        field.setQuery("TB", true);
        waitFor(() -> adapter(found).getData().size() == 4);
        // A query matching all thirteen shows only the first ten, so a new query restarts paging
        // at page one.
        field.setQuery("2024", true);
        waitFor(() -> adapter(found).getData().size() == 10);
        retryFailedPage(found, "api/orders/search", 0, 13);
    }

    // ---- helpers ----

    private static void claim(int merchant, String orderId) {
        // The claim is sent asynchronously and its answer caught in the callback, which Retrofit
        // delivers on the main thread, so waitFor polls until the reference is set.
        AtomicReference<Response<JSONObject>> answer = new AtomicReference<>();
        API.getServices().repairOrder(merchant, orderId).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                answer.set(response);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A failed call throws its cause rather than leaving the answer unset.
                throw new AssertionError(t);
            }
        });
        waitFor(() -> answer.get() != null);
        // Only a status of success counts as claimed; any other answer fails here.
        assertEquals("success", answer.get().body().getString("status"));
    }

    private static MessageFragment messageTab() {
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.navigation_message).performClick();
        // The navigation tap adds the message fragment; it is found by type among the activity's
        // fragments, and the test fails if it is absent.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return (MessageFragment) f;
        }
        throw new AssertionError("no message tab");
    }

    /** The list of the orders screen's tab at this position, once its first answer is in. */
    private static RecyclerView tabList(FragmentActivity activity, int position) {
        AtomicReference<Fragment> f = new AtomicReference<>();
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>. The
        // lookup repeats on each poll because the fragment may not exist yet, and the wait also
        // lasts until its spinner stops, meaning the first answer is in.
        waitFor(() -> f.updateAndGet(x -> activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position)) != null
                && !((SwipeRefreshLayout) f.get().getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        settle();
        // The list has the id list inside the tab's fragment, not recyclerView as on the message
        // and search screens.
        return f.get().getView().findViewById(R.id.list);
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** A tap, then the looper runs on (ButterKnife ignores a second tap until it has). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void scrollToEnd(RecyclerView list) {
        // Bringing the last row into view is what sets off the adapter's load-more for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    }

    /** What the pull gesture does: the spinner shows and the refresh listener runs. */
    private static void pullToRefresh(RecyclerView list) {
        // The list must sit directly in the SwipeRefreshLayout; any other parent fails the cast.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        try {
            // setRefreshing(true) shows the spinner but does not call the listener, so the private
            // mListener is read by reflection and called directly.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner goes on before onRefresh, so a load that finishes at once can still turn
            // it off; in the other order it would stay on and refreshed would never stop waiting.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls to refresh and waits for the first page's answer. */
    private static void refreshed(RecyclerView list) {
        pullToRefresh(list);
        // The wait ends when the screen turns the spinner off.
        waitFor(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());
    }

    /** The texts shown under the view, joined with "|". */
    private static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view is skipped with all its children, so only what the user would see
        // is joined.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Empty texts are left out and the separator goes only between entries: texts A,
            // empty, B give A|B.
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
