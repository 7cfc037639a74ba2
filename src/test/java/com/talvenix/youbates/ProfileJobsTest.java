/*
 * Robolectric tests of the profile tab's binding: its logged-out and logged-in views, pull to
 * refresh, and the agreement and privacy rows. The profile and started helpers come from
 * UserJobsTest. Server state is changed by calling the app's API services synchronously before a
 * refresh, and each test then waits until the bound text matches.
 */
package com.talvenix.youbates;

import static com.talvenix.youbates.UserJobsTest.profile;
import static com.talvenix.youbates.UserJobsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.PreferenceUtils;
import com.talvenix.youbates.base.WebActivity;
import com.talvenix.youbates.databinding.FragmentProfileBinding;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.activity.LoginActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The profile tab (job 11): its two views, pull to refresh and the web rows (the update row: PagesJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestSupport {

    private static void pull(FragmentProfileBinding p) throws Exception {
        // The swipe is simulated by reading SwipeRefreshLayout's private listener field by
        // reflection, so this depends on that field's name. Setting the spinner on first mirrors
        // what a real swipe shows and lets the tests wait for it to stop.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        p.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(p.swipeRefreshLayout)).onRefresh();
    }

    private static String text(View v) {
        // Every wallet and header value is a TextView. Wallet texts hold the amount, a newline,
        // and the label.
        return ((android.widget.TextView) v).getText().toString();
    }

    @Test
    public void pullToRefreshFetchesAndKeepsTheUser() throws Exception {
        login("demo@youbates.test", "123456");
        FragmentProfileBinding p = profile(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor(() -> "演示用户".contentEquals(p.profileHeader.userNick.getText()));
        settle(); // the refresh that onResume started answers before the pull
        assertEquals("0\n账户余额", text(p.profileWallet.profileBalance));
        // a finished order (rebate 48.44 to the balance) and a pending one (64.77 to come)
        API.getServices().repairOrder(1001, "TB2024050001").execute();
        API.getServices().repairOrder(1002, "JD2024050012").execute();
        pull(p);
        waitFor(() -> !p.swipeRefreshLayout.isRefreshing());
        assertEquals("48.44\n账户余额", text(p.profileWallet.profileBalance));
        assertEquals("64.77\n待返金额", text(p.profileWallet.profileDaifanAmount));
        // The refreshed user is also written to preferences under USER as JSON, so the new amounts
        // persist beyond the view.
        JSONObject saved = JSONObject.parseObject(PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "USER"));
        assertEquals("48.44", saved.getString("balance"));
        assertEquals("64.77", saved.getString("will_rebate_amount"));

        // no answer: the spinner still stops
        server.fail("api/user/profile", 0);
        pull(p);
        waitFor(() -> !p.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void rendersLoggedOutThenLoggedIn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentProfileBinding p = profile(main.get());
        // Logged out, the nick asks the user to log in, the account is hidden, and every wallet
        // figure shows "-".
        assertEquals("请登录", text(p.profileHeader.userNick));
        assertEquals(View.GONE, p.profileHeader.userAccount.getVisibility());
        assertEquals("开通超级会员", text(p.profileHeader.vipStatus));
        assertEquals("返利比例提升至100%", text(p.profileHeader.vipSummary));
        assertEquals("-\n待返金额", text(p.profileWallet.profileDaifanAmount));
        assertEquals("-\n累计提现", text(p.profileWallet.profileTotalAmount));
        assertEquals("-\n账户余额", text(p.profileWallet.profileBalance));
        // Pulling while logged out stops the spinner at once and opens the login screen instead of
        // fetching.
        pull(p);
        assertFalse(p.swipeRefreshLayout.isRefreshing());
        assertEquals(LoginActivity.class.getName(), started());

        // Pausing first means the later resume runs the refresh that onResume starts, this time
        // for a logged-in user.
        main.pause();
        login("demo@youbates.test", "123456");
        API.getServices().repairOrder(1001, "TB2024050001").execute();
        API.getServices().repairOrder(1002, "JD2024050012").execute();
        // Withdrawing 8.44 and buying a membership take the 48.44 balance down to the 30 expected
        // below, while the 8.44 appears as the total withdrawn.
        Map<String, String> w = new HashMap<>();
        w.put("account_type", "1");
        w.put("account", "done");
        w.put("user_name", "张三");
        w.put("amount", "8.44");
        API.getServices().withdrawal(w).execute();
        // The expiry date is read from the purchase answer, so the summary check does not depend
        // on the current date.
        String expire = API.getServices().buyMembership(1, 4).execute().body().getString("vip_expire_date");
        main.resume();
        // Both conditions are required, because the nick can render before the balance reflects
        // the purchase.
        waitFor(() -> "演示用户".contentEquals(p.profileHeader.userNick.getText())
                && text(p.profileWallet.profileBalance).startsWith("30\n"));
        assertEquals("demo@youbates.test", text(p.profileHeader.userAccount));
        assertEquals(View.VISIBLE, p.profileHeader.userAccount.getVisibility());
        assertEquals("超级会员已开通", text(p.profileHeader.vipStatus));
        assertEquals("有效期至" + expire + "。", text(p.profileHeader.vipSummary));
        assertEquals("64.77\n待返金额", text(p.profileWallet.profileDaifanAmount));
        assertEquals("8.44\n累计提现", text(p.profileWallet.profileTotalAmount));
        assertEquals("30\n账户余额", text(p.profileWallet.profileBalance));
    }

    @Test
    public void webRowsOpenAgreementAndPrivacyPages() {
        FragmentProfileBinding p = profile(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Each web row starts the web route with a title and a url extra instead of loading
        // anything itself.
        p.profileLayout6.tnc.performClick();
        Intent tnc = nextStarted();
        assertEquals(WebActivity.class.getName(), tnc.getComponent().getClassName());
        assertEquals("用户协议", tnc.getStringExtra("title"));
        assertEquals("https://rebate-shop.example/tnc", tnc.getStringExtra("url"));
        p.profileLayout6.pp.performClick();
        Intent pp = nextStarted();
        assertEquals("隐私政策", pp.getStringExtra("title"));
        assertEquals("https://rebate-shop.example/pp", pp.getStringExtra("url"));
        // Launching the intent shows that the screen takes its title from the title extra.
        assertEquals("隐私政策", launch(pp).getTitle().toString());
    }
}
