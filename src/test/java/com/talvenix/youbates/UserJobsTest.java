/*
 * Drives the account flows through real screens: logging in from the profile header, signing up
 * from the login screen and handing the new credentials back, the routes that need a logged-in
 * user, a 401 answer from the server, and logging out. A few static helpers find the profile
 * fragment's binding, fill text fields, name the next started activity and wait for a given toast.
 * Each test reads shared state from UserManager and PreferenceUtils under the "USER" key, so the
 * order inside a test matters. Login state is set either through the screens or through the base
 * class's login helper.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.talvenix.youbates.base.API;
import com.talvenix.youbates.base.PreferenceUtils;
import com.talvenix.youbates.base.RoutePath;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.databinding.FragmentProfileBinding;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.activity.LoginActivity;
import com.talvenix.youbates.ui.activity.SignupActivity;
import com.talvenix.youbates.ui.profile.MemberShipActivity;
import com.talvenix.youbates.ui.profile.OrdersActivity;
import com.talvenix.youbates.ui.profile.ProfileFragment;
import com.talvenix.youbates.ui.profile.WillRebatesActivity;
import com.talvenix.youbates.ui.profile.WithdrawalHistoryActivity;
import com.talvenix.youbates.ui.profile.wallet.BalanceActivity;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, sign up, protected routes, 401 and log out (jobs 9-11), from the profile tab as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest extends AppTestSupport {

    /**
     * Searches the main activity's fragments for the ProfileFragment and binds its view; failing
     * with an AssertionError makes a missing profile tab a clear test failure rather than a null
     * pointer later.
     */
    static FragmentProfileBinding profile(Activity main) {
        for (androidx.fragment.app.Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return FragmentProfileBinding.bind(f.getView());
        }
        throw new AssertionError("no profile");
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Gives only the class name of the next started activity, which is all the routing checks
     * compare.
     */
    static String started() {
        return nextStarted().getComponent().getClassName();
    }

    /**
     * Resets the toast record after a match, so the next call cannot be satisfied by a toast shown
     * earlier.
     */
    static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    @Test
    public void logInFromProfileHeader() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentProfileBinding p = profile(main.get());
        p.profileHeader.userInfo.performClick();
        LoginActivity login = launch(nextStarted());
        // Pausing main while login is in front and resuming it after login finishes follows the
        // real lifecycle, so the profile header must pick up the new user on resume.
        main.pause();
        type(login, R.id.username, "demo@youbates.test");
        type(login, R.id.password, "654321");
        login.findViewById(R.id.loginButton).performClick();
        // A wrong password brings the error toast; the login screen stays open and no user is
        // kept.
        toast("邮箱或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        type(login, R.id.password, "123456");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(login::isFinishing);
        main.resume();
        // The header fills from the server's answer, so the test waits for the nick rather than
        // reading it at once.
        waitFor(() -> "演示用户".contentEquals(p.profileHeader.userNick.getText()));
        assertEquals("demo@youbates.test", p.profileHeader.userAccount.getText().toString());
    }

    @Test
    public void loginRefusesBadEmailBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The address has no part after its last dot-free domain, so the email check refuses it
        // before the password is looked at.
        type(login, R.id.username, "demo@youbates");
        type(login, R.id.password, "123456");
        login.findViewById(R.id.loginButton).performClick();
        toast("请输入您的邮箱");
        type(login, R.id.username, "demo@youbates.test");
        type(login, R.id.password, "");
        login.findViewById(R.id.loginButton).performClick();
        toast("请输入登录密码");
        // No dialog was shown at any point, which is how the test sees that neither refused form
        // reached a request.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signUpFromLoginFillsTheForm() {
        // Both permissions are granted up front, so the signup submit below goes straight to the
        // server instead of stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signupButton).performClick();
        AtomicReference<ShadowActivity.IntentForResult> next = new AtomicReference<>();
        // Keeps the first non-null value, because each call to getNextStartedActivityForResult
        // takes the entry off the queue and a second poll would return null.
        waitFor(() -> next.updateAndGet(i -> i != null ? i : shadowOf(login).getNextStartedActivityForResult()) != null);
        assertEquals(1, next.get().requestCode);
        SignupActivity signup = launch(next.get().intent);
        type(signup, R.id.username, "new@youbates.test");
        type(signup, R.id.nick, "新用户");
        type(signup, R.id.password1, "abcdef");
        type(signup, R.id.password2, "abcdef");
        signup.findViewById(R.id.signupButton).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "注册成功".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(UserManager.getInstance().isLogin());
        // The negative button of the success dialog finishes signup with result code 1, and no
        // user is logged in by signing up alone.
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(signup::isFinishing);
        assertEquals(1, shadowOf(signup).getResultCode());
        // Hands signup's result to the login screen by hand, because the two activities were built
        // separately; login then fills its fields from the returned data.
        shadowOf(login).receiveResult(next.get().intent, shadowOf(signup).getResultCode(), shadowOf(signup).getResultIntent());
        assertEquals("new@youbates.test", ((EditText) login.findViewById(R.id.username)).getText().toString());
        assertEquals("abcdef", ((EditText) login.findViewById(R.id.password)).getText().toString());
        login.findViewById(R.id.loginButton).performClick();
        waitFor(login::isFinishing);
        // The nick entered on the signup form is the one the server returns on login.
        assertEquals("新用户", UserManager.getInstance().getUser().getNick());
    }

    @Test
    public void signUpChecksInOrderThenPermissionsThenServer() {
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        // Each row is username, nick, password, repeated password and the toast expected; the
        // checks stop at the first bad field, in the order email, nick, password, match. The
        // second row shows a malformed email is refused even when every other field is valid.
        String[][] cases = {
                {"", "", "", "", "请输入您的邮箱"},
                {"new@youbates", "新用户", "abcdef", "abcdef", "请输入您的邮箱"},
                {"new@youbates.test", "", "", "", "请输入您的昵称"},
                {"new@youbates.test", "新用户", "", "", "请输入登录密码"},
                {"new@youbates.test", "新用户", "abcdef", "abcdeg", "登录密码不一致"}};
        for (String[] c : cases) {
            type(signup, R.id.username, c[0]);
            type(signup, R.id.nick, c[1]);
            type(signup, R.id.password1, c[2]);
            type(signup, R.id.password2, c[3]);
            signup.findViewById(R.id.signupButton).performClick();
            toast(c[4]);
        }
        // After the last row the nick and first password are still filled, so fixing the email and
        // the repeated password makes the form valid; the email used is one the server already
        // knows.
        type(signup, R.id.username, "demo@youbates.test");
        type(signup, R.id.password2, "abcdef");
        signup.findViewById(R.id.signupButton).performClick();
        // With the form valid but permissions not granted, the click asks for exactly these two
        // permissions and shows no dialog.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(signup).getLastRequestedPermission().requestedPermissions);
        assertNull(ShadowDialog.getLatestDialog());
        settle(); // ButterKnife takes the next click only after the looper ran
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signup.findViewById(R.id.signupButton).performClick();
        toast("该邮箱已注册");
        assertFalse(signup.isFinishing());
    }

    @Test
    public void protectedRowsOpenLoginUntilLoggedInThenTheirScreens() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentProfileBinding p = profile(main.get());
        // Nine rows, each paired by index with the screen it should open once logged in; before
        // login every one of them must lead to the login screen.
        View[] rows = {p.profileHeader.buttonMembership, p.profileWallet.profileBalance, p.profileWallet.profileTotalAmount,
                p.profileWallet.profileDaifanAmount, p.profileOrder.allOrder, p.profileOrder.order0, p.profileOrder.order1,
                p.profileOrder.order2, p.profileOrder.order3};
        Class<?>[] screens = {MemberShipActivity.class, BalanceActivity.class, WithdrawalHistoryActivity.class,
                WillRebatesActivity.class, OrdersActivity.class, OrdersActivity.class, OrdersActivity.class,
                OrdersActivity.class, OrdersActivity.class};
        for (View row : rows) {
            row.performClick();
            assertEquals(LoginActivity.class.getName(), started());
        }
        // the refused navigation ends at once, and its caller hears of it
        AtomicBoolean interrupted = new AtomicBoolean();
        // A route that needs login is refused: onInterrupt reports it to the caller, and the login
        // screen is still started.
        ARouter.getInstance().build(RoutePath.BILLS_PATH).navigation(main.get(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                interrupted.set(true);
            }
        });
        waitFor(interrupted::get);
        assertEquals(LoginActivity.class.getName(), started());
        login("demo@youbates.test", "123456");
        Intent intent = null;
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The five order rows carry an index of their row position minus 4: all orders gets 0,
            // order0 gets 1, and order3 gets 4.
            if (i >= 4) assertEquals(i - 4, intent.getIntExtra("index", 0));
        }
        settle();
        // Each click started exactly one activity, so nothing is left in the queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TabLayout tabs = launch(intent).findViewById(R.id.tabLayout);
        // The last intent is order3's, with index 4, and the orders screen selects the tab that
        // label names.
        assertEquals("已失效", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void userManagerKeepsUserSendsTokenAndLogsOut() throws Exception {
        login("new@youbates.test", "abcdef");
        assertTrue(UserManager.getInstance().isLogin());
        String saved = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "USER");
        // The kept JSON under "USER" holds the token, and loadUser reads the same user back from
        // it.
        assertTrue(saved.contains(UserManager.getInstance().getUser().getToken()));
        UserManager.getInstance().loadUser(RuntimeEnvironment.getApplication());
        assertEquals("new@youbates.test", UserManager.getInstance().getUser().getEmail());
        // The profile request gets 200 while logged in and 401 after logout, which shows the token
        // is sent only while a user is kept.
        assertEquals(200, API.getServices().getUserProfiles().execute().code());
        AtomicReference<Boolean> out = new AtomicReference<>();
        UserManager.getInstance().logout(out::set);
        waitFor(() -> out.get() != null);
        assertTrue(out.get());
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "USER"));
        assertEquals(401, API.getServices().getUserProfiles().execute().code());
        // Once logged out, a protected route with no callback still ends at the login screen.
        ARouter.getInstance().build(RoutePath.Balance_PATH).navigation();
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void anAnswer401OpensLogin() {
        // a kept user whose token the server no longer knows: the profile's request answers 401
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "USER",
                "{\"nick\":\"旧用户\",\"email\":\"old@youbates.test\",\"token\":\"stale\",\"balance\":\"1\","
                        + "\"will_rebate_amount\":\"0\",\"total_withdrawal_amount\":\"0\"}");
        UserManager.getInstance().loadUser(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void logOutFromProfile() {
        login("demo@youbates.test", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentProfileBinding p = profile(main);
        waitFor(() -> "演示用户".contentEquals(p.profileHeader.userNick.getText()));
        p.profileLayout7.logout.performClick();
        waitFor(() -> "请登录".contentEquals(p.profileHeader.userNick.getText()));
        assertFalse(UserManager.getInstance().isLogin());
        // After logout the balance falls back to a dash above its label, and clicking it asks for
        // login again.
        assertEquals("-\n账户余额", p.profileWallet.profileBalance.getText().toString());
        p.profileWallet.profileBalance.performClick();
        assertEquals(LoginActivity.class.getName(), started());
    }
}
