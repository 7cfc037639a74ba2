/*
 * Drives the membership screen against the stub server, starting from a user who has 83.51 of
 * balance from two claimed orders. A plan bought from the balance must show its new expiry on the
 * membership screen, the profile and the rebate sheet. A plan that costs too much, WeChat and
 * Alipay must each end in a toast, with the balance untouched. The last test puts a WeChat pay
 * result in WXPayEntryActivity's static field and checks that the screen uses it up on resume.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.CommissionDialogUtils;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.profile.MemberShipActivity;
import com.talvenix.youbates.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the membership screen, paid from the balance, unpaid by WeChat/Alipay, WeChat results on resume. */
@RunWith(RobolectricTestRunner.class)
public class MembershipJobsTest extends AppTestSupport {

    /** A new user with a balance of 83.51 from two claimed orders, logged in again to keep it. */
    static void userWithBalance() throws Exception {
        // execute() runs each claim synchronously, so both credits are on the account before the
        // second login.
        login("member@youbates.test", "123456");
        API.getServices().repairOrder(1001, "TB2024050001").execute();
        API.getServices().repairOrder(1002, "JD2024050006").execute();
        login("member@youbates.test", "123456");
    }

    static Activity main() {
        Activity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        settle();
        return main;
    }

    static String toastOf(Activity a, int id) {
        // Cleared first, so a toast from an earlier step cannot end the wait; the toast comes only
        // after the server answers, hence the polling.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, so the selection is drawn before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void balancePaymentFromProfileExtendsTheVipDateTheProfileShows() throws Exception {
        userWithBalance();
        main().findViewById(R.id.button_membership).performClick();
        Activity m = launch(nextStarted());
        tap(m, R.id.ll_price_2);
        // Picking the second price moves the check mark from the first option to it.
        assertEquals(View.VISIBLE, m.findViewById(R.id.image2).getVisibility());
        assertEquals(View.INVISIBLE, m.findViewById(R.id.image1).getVisibility());
        assertEquals("开通成功", toastOf(m, R.id.confirmBuy));
        // LocalDate.toString gives yyyy-MM-dd, the form the screen must print after its prefix.
        String date = LocalDate.now().plusMonths(3).toString();
        waitFor(() -> text(m, R.id.vip).equals("超级会员有效期至" + date));
        // the rebate sheet now charges no member fee: 79.90 x 20% = 15.98 less only Taobao's 10%
        ProductJobsTest.openDetail(ProductJobsTest.product(1001, "610001", "7001")).findViewById(R.id.productCommission).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("0元", ((TextView) sheet.findViewById(R.id.fee)).getText().toString());
        assertEquals("约14.38元", ((TextView) sheet.findViewById(R.id.commission)).getText().toString());
        CommissionDialogUtils.dimiss();
        // 83.51 less the 25.00 the second plan cost leaves 58.51, read fresh from the server.
        assertEquals("58.51", API.getServices().getUserProfiles().execute().body().getBalance());
        Activity profile = main();
        assertEquals("有效期至" + date + "。", text(profile, R.id.vipSummary));
    }

    @Test
    public void tooLittleBalanceWechatAndAlipayEndUnpaidWithAMessage() throws Exception {
        userWithBalance();
        Activity m = launch(new Intent(RuntimeEnvironment.getApplication(), MemberShipActivity.class));
        tap(m, R.id.ll_price_3);
        assertEquals("余额不足", toastOf(m, R.id.confirmBuy));
        tap(m, R.id.ll_payment_wechat);
        assertTrue(((CompoundButton) m.findViewById(R.id.img_payment_wechat)).isChecked());
        assertEquals("未安装微信客户端", toastOf(m, R.id.confirmBuy));
        tap(m, R.id.ll_payment_alipay);
        assertEquals("支付宝支付未开通", toastOf(m, R.id.confirmBuy));
        settle();
        // The label still offers the upgrade and the balance stays at 83.51, so none of the three
        // attempts charged or activated anything.
        assertEquals("开通超级会员，返利比例提升至100%", text(m, R.id.vip));
        assertEquals("83.51", API.getServices().getUserProfiles().execute().body().getBalance());
    }

    @Test
    public void wechatPayResultLeftByWXPayEntryActivityIsActedOnWhenTheScreenResumes() throws Exception {
        userWithBalance();
        // setup() runs the first resume before payResp is set, so only the later pause/resume
        // pairs see a result.
        ActivityController<MemberShipActivity> m = Robolectric.buildActivity(MemberShipActivity.class).setup();
        WXPayEntryActivity.payResp = new PayResp();
        WXPayEntryActivity.payResp.errCode = 0;
        ShadowToast.reset();
        // onResume reads the static payResp, toasts by its code and clears it; the assertNull
        // checks the clearing, which keeps one result from being acted on twice.
        m.pause().resume();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertNull(WXPayEntryActivity.payResp);

        WXPayEntryActivity.payResp = new PayResp();
        // A non-zero code, here -2, must end in the failure toast; its text differs from the first
        // half's, so no second reset is needed.
        WXPayEntryActivity.payResp.errCode = -2;
        m.pause().resume();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(WXPayEntryActivity.payResp);
        settle();
    }
}
