/*
 * Exercises the wallet screens against the test server: the balance summary, the withdrawal form
 * with its Alipay and WeChat sections, the separate Alipay and WeChat withdrawal screens,
 * withdrawal history, bills and the pending-rebates list. Most tests start with userWithBalance,
 * which logs in and claims two orders so the balance is 83.51. Withdrawals are either made through
 * the screens or posted directly with withdrawByApi. Helpers click and run the main looper, read a
 * screen's toast, press the submit dialog's button and flatten the visible text of a view tree.
 * The list tests end with the base class's retryFailedPage, given eleven records.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.ToastUtils;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.profile.BillsActivity;
import com.talvenix.youbates.ui.profile.WithdrawalActivity;
import com.talvenix.youbates.ui.profile.WithdrawalHistoryActivity;
import com.talvenix.youbates.ui.profile.wallet.BalanceActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 14: balance, withdrawal (form, Alipay and WeChat screens), history, bills, pending rebates. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppTestSupport {

    /** A new user whose balance comes from two claimed orders: 48.44 + 35.07 = 83.51. */
    static void userWithBalance() throws Exception {
        // Logging in first gives the wallet user a token, which the two claim calls need.
        login("wallet@youbates.test", "123456");
        API.getServices().repairOrder(1001, "TB2024050001").execute();
        API.getServices().repairOrder(1002, "JD2024050006").execute();
        login("wallet@youbates.test", "123456"); // the screens compare with the balance kept since login
    }

    /**
     * The account string decides the outcome in these tests: the history test shows "fail" turning
     * into a refused row with a reason and "done" into a paid one.
     */
    static void withdrawByApi(String account, String amount) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("account_type", "1");
        map.put("account", account);
        map.put("user_name", "张三");
        map.put("amount", amount);
        API.getServices().withdrawal(map).execute();
    }

    /**
     * Runs the looper after launch so the profile has its data before a test clicks on it.
     */
    static Activity main() {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        return main;
    }

    /** Clicks and lets the main looper run (ButterKnife's listeners ignore a second click in one pass). */
    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Reads a TextView's text as a plain string for exact comparisons.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The toast the action leads to (waiting for a server answer if need be). */
    static String toastOf(Runnable action) {
        // Clears the toast record before acting, so a toast from an earlier step cannot be
        // mistaken for this action's answer.
        ShadowToast.reset();
        action.run();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the submitted dialog and presses its button. */
    static void confirmSubmitted() {
        // Matches the exact submitted message, so a validation toast or another dialog does not
        // count as success.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您的提现申请已提交，请耐心等待。".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks the view tree depth first and appends the text of each visible TextView followed by
     * '|', so tests can look for neighbouring labels in screen order, such as an amount followed
     * by its status.
     */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        // isShown also checks the ancestors, so text in a hidden section such as the unused
        // payment block is left out.
        if (v.isShown() && v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static <T extends Activity> T listScreen(Class<T> c) {
        T a = launch(new Intent(RuntimeEnvironment.getApplication(), c));
        settle();
        return a;
    }

    @Test
    public void balanceFromProfileShowsAmountsAndOpensWithdrawalAndBills() throws Exception {
        userWithBalance();
        // Withdrawing 10 from 83.51 leaves 73.51; the "done" account makes the 10 count as
        // withdrawn, with nothing in progress.
        withdrawByApi("done", "10");
        main().findViewById(R.id.profile_balance).performClick();
        Activity balance = launch(nextStarted());
        // The amounts arrive from the server, so the test waits for one of them before checking
        // the rest.
        waitFor(() -> text(balance, R.id.withdrawal_amount).equals("已提现：¥ 10.00"));
        assertEquals("73.51", text(balance, R.id.amount));
        assertEquals("提现中：¥ 0.00", text(balance, R.id.will_withdrawal_amount));
        tap(balance, R.id.button);
        assertEquals(WithdrawalActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(balance).clickMenuItem(R.id.bills);
        assertEquals(BillsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void alipayWithdrawalIsAcceptedLowersBalanceAndShowsInHistory() throws Exception {
        userWithBalance();
        ARouter.getInstance().build(RoutePath.Balance_PATH).navigation();
        ActivityController<BalanceActivity> balance = Robolectric.buildActivity(BalanceActivity.class, nextStarted()).setup();
        settle();
        tap(balance.get(), R.id.button);
        Activity w = launch(nextStarted());
        // The form shows the balance kept since the second login, 83.51.
        assertEquals("账户余额：¥ 83.51", text(w, R.id.balance));
        tap(w, R.id.ll_payment_alipay);
        assertTrue(w.findViewById(R.id.ll_alipay).isShown());
        assertFalse(w.findViewById(R.id.ll_loginWechat).isShown());
        type(w, R.id.account, "zhangsan@alipay.test");
        type(w, R.id.real_name, "张三");
        type(w, R.id.amount, "20");
        tap(w, R.id.confirmWithdrawalButton);
        confirmSubmitted();
        assertTrue(w.isFinishing());

        // Pausing and resuming the balance screen makes it fetch again; 83.51 minus the 20 just
        // requested gives 63.51, with 20.00 shown as in progress.
        balance.pause().resume();
        waitFor(() -> text(balance.get(), R.id.amount).equals("63.51"));
        assertEquals("提现中：¥ 20.00", text(balance.get(), R.id.will_withdrawal_amount));

        Activity again = launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class));
        shadowOf(again).clickMenuItem(R.id.withdrawal_history);
        Activity history = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle();
        // The flattened text is also the failure message, so a failed match shows what the history
        // screen displayed.
        assertTrue(shown(history.getWindow().getDecorView()),
                shown(history.getWindow().getDecorView()).contains("支付宝提现|提现到支付宝：张三|"));
        assertTrue(shown(history.getWindow().getDecorView()).contains("20元|审核中|"));
    }

    @Test
    public void wechatLoginRowGoesThroughShareSdkAndShowsItsError() throws Exception {
        userWithBalance();
        Activity w = launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class));
        tap(w, R.id.ll_payment_alipay);
        // Tapping Alipay then WeChat shows that the two sections switch back and forth, with only
        // the chosen one visible.
        tap(w, R.id.ll_payment_wechat);
        assertTrue(w.findViewById(R.id.ll_loginWechat).isShown());
        assertFalse(w.findViewById(R.id.ll_alipay).isShown());
        // Without the WeChat client the login row only shows a toast and the status keeps its
        // unbound text.
        assertEquals("未安装微信客户端，无法登录", toastOf(() -> tap(w, R.id.ll_loginWechat)));
        assertEquals("未绑定，点击登录微信", text(w, R.id.wechatStatus));

        // a toast from a thread with no Looper (where sign-in SDKs may answer) lets that thread end
        Thread worker = new Thread(() -> ToastUtils.makeToast("取消登录", Toast.LENGTH_SHORT));
        worker.start();
        waitFor(() -> !worker.isAlive());
    }

    @Test
    public void withdrawalChecksStopInTheCodesOrder() throws Exception {
        userWithBalance();
        Activity w = launch(new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class));
        Runnable submit = () -> tap(w, R.id.confirmWithdrawalButton);
        // With no payment method picked, the first check the form runs is the WeChat login check.
        assertEquals("请登录微信", toastOf(submit));
        tap(w, R.id.ll_payment_alipay);
        assertEquals("请输入支付宝账号", toastOf(submit));
        type(w, R.id.account, "zhangsan@alipay.test");
        assertEquals("请输入您的真实姓名", toastOf(submit));
        type(w, R.id.real_name, "张三");
        assertEquals("请输入提现金额", toastOf(submit));
        // One cent more than the 83.51 balance is refused.
        type(w, R.id.amount, "83.52");
        assertEquals("提现金额不能大于账户余额", toastOf(submit));
        // As if WeChat sign-in had succeeded (the stand-in never does): below 1 yuan is refused there only.
        ReflectionHelpers.setField(w, "wechatAccount", "openid-1");
        tap(w, R.id.ll_payment_wechat);
        type(w, R.id.amount, "0.5");
        assertEquals("提现至微信金额不能小于1元", toastOf(submit));
        // None of the refused submits reached the server, as the withdrawal list is still empty.
        assertEquals(0, API.getServices().getWithdrawals(1).execute().body().getResults().size());
        tap(w, R.id.ll_payment_alipay);
        tap(w, R.id.confirmWithdrawalButton);
        confirmSubmitted();
        // The same 0.5 refused for WeChat is accepted for Alipay, and the server keeps it as 0.50.
        assertEquals("0.50", API.getServices().getWithdrawals(1).execute().body().getResults().get(0).getAmount());
    }

    @Test
    public void alipayAndWechatScreensWorkAtTheirRoutes() throws Exception {
        userWithBalance();
        ARouter.getInstance().build(RoutePath.WITHDRAWAL_ALIPAY_PATH).navigation();
        Activity ali = launch(nextStarted());
        assertEquals("请输入支付宝账号", toastOf(() -> tap(ali, R.id.submit)));
        type(ali, R.id.account, "zhangsan@alipay.test");
        assertEquals("请输入您的真实姓名", toastOf(() -> tap(ali, R.id.submit)));
        type(ali, R.id.real_name, "张三");
        assertEquals("请输入提现金额", toastOf(() -> tap(ali, R.id.submit)));
        type(ali, R.id.amount, "90");
        assertEquals("提现金额不能大于账户余额", toastOf(() -> tap(ali, R.id.submit)));
        // An amount equal to the whole balance is accepted, so the limit check refuses only
        // amounts above it.
        type(ali, R.id.amount, "83.51");
        tap(ali, R.id.submit);
        confirmSubmitted();
        assertTrue(ali.isFinishing());

        ARouter.getInstance().build(RoutePath.WITHDRAWAL_WECHAT_PATH).navigation();
        Activity wx = launch(nextStarted());
        assertEquals("提现至微信", wx.getTitle().toString());
        assertEquals("请输入您的真实姓名", toastOf(() -> tap(wx, R.id.submit)));
        type(wx, R.id.real_name, "张三");
        // Text that is not a number counts as a missing amount.
        type(wx, R.id.amount, "abc");
        assertEquals("请输入提现金额", toastOf(() -> tap(wx, R.id.submit)));
        type(wx, R.id.amount, "100");
        assertEquals("提现金额不能大于账户余额", toastOf(() -> tap(wx, R.id.submit)));
    }

    @Test
    public void historyTapOnFailedRowShowsReasonAndEmptyHistoryShowsItsView() throws Exception {
        userWithBalance();
        Activity empty = listScreen(WithdrawalHistoryActivity.class);
        assertTrue(shown(empty.getWindow().getDecorView()).contains("暂无提现记录"));
        withdrawByApi("fail", "5");
        withdrawByApi("done", "6");
        Activity history = listScreen(WithdrawalHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Newest first: the paid one, then the failed one.
        assertEquals("已到账", ((TextView) list.getChildAt(0).findViewById(R.id.status)).getText().toString());
        ShadowToast.reset();
        list.getChildAt(0).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        // Tapping the failed row shows the server's reason as a toast.
        assertEquals("提现账户不存在，金额已退回余额", toastOf(() -> list.getChildAt(1).performClick()));

        // Two earlier withdrawals plus these nine give the eleven records handed to
        // retryFailedPage.
        for (int i = 0; i < 9; i++) withdrawByApi("done", "1");
        RecyclerView all = listScreen(WithdrawalHistoryActivity.class).findViewById(R.id.recyclerView);
        retryFailedPage(all, "api/withdrawals", 0, 11);
    }

    @Test
    public void billsShowPlusInRedForPositiveAmountsOnlyAndEmptyBillsShowTheirView() throws Exception {
        login("nobills@youbates.test", "123456");
        Activity empty = listScreen(BillsActivity.class);
        assertTrue(shown(empty.getWindow().getDecorView()).contains("暂无账单"));
        userWithBalance();
        withdrawByApi("done", "20");
        RecyclerView list = listScreen(BillsActivity.class).findViewById(R.id.recyclerView);
        // Row 0 is the 20 withdrawal and row 2 is the 48.44 rebate from the first claimed order;
        // only positive amounts get a plus sign and the red colour.
        TextView withdrawal = list.getChildAt(0).findViewById(R.id.amount);
        TextView rebate = list.getChildAt(2).findViewById(R.id.amount);
        assertEquals("-20", withdrawal.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.main_text_black_color), withdrawal.getCurrentTextColor());
        assertEquals("+48.44", rebate.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.main_text_red_color), rebate.getCurrentTextColor());

        // Two rebates, one 20 withdrawal and these eight give eleven bills.
        for (int i = 0; i < 8; i++) withdrawByApi("done", "1");
        RecyclerView all = listScreen(BillsActivity.class).findViewById(R.id.recyclerView);
        retryFailedPage(all, "api/bills", 0, 11);
    }

    @Test
    public void pendingRebatesFromProfileListOnlyOrdersAwaitingRebate() throws Exception {
        // ten more orders like TB2024050011, awaiting rebate
        restartWith(data -> {
            JSONArray orders = data.getJSONArray("orders");
            for (int i = 0; i < 10; i++) {
                // Clones the order at index 6 so each copy keeps its pending state, and gives it a
                // fresh order id built from the loop index.
                JSONObject o = (JSONObject) orders.getJSONObject(6).clone();
                o.put("order_id", "TB" + (2024060000 + i));
                orders.add(o);
            }
        });
        userWithBalance();
        Activity main = main();
        main.findViewById(R.id.profile_daifan_amount).performClick();
        Activity none = launch(nextStarted());
        settle();
        // The two orders claimed by userWithBalance are not awaiting rebate, so the list starts
        // empty.
        assertTrue(shown(none.getWindow().getDecorView()).contains("暂无待返现订单"));
        API.getServices().repairOrder(1001, "TB2024050011").execute();
        main.findViewById(R.id.profile_daifan_amount).performClick();
        Activity pending = launch(nextStarted());
        settle();
        String rows = shown(pending.getWindow().getDecorView());
        // Claiming the one pending order gives a single row holding its amounts.
        assertTrue(rows, rows.contains("待返利|") && rows.contains("¥59.00|") && rows.contains("¥7.16|"));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) pending.findViewById(R.id.recyclerView)).getAdapter()).getData().size());

        // Claiming the ten copies brings the pending list to eleven orders for retryFailedPage.
        for (int i = 0; i < 10; i++) API.getServices().repairOrder(1001, "TB" + (2024060000 + i)).execute();
        main.findViewById(R.id.profile_daifan_amount).performClick();
        Activity eleven = launch(nextStarted());
        settle();
        retryFailedPage(eleven.findViewById(R.id.recyclerView), "api/orders", 0, 11);
    }
}
