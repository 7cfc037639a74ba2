/*
 * Robolectric tests for the screens opened from the profile tab, and for the WeChat pay callback
 * screen. Most tests call profile() to build a fresh main screen and find the profile fragment's
 * view. They click a row, launch the intent that click started, and check what the new screen
 * shows or starts next. Helpers locate the WebView inside a screen and read the url it last
 * loaded. get() fetches a path from the same base url the app uses, so a test can confirm what the
 * server now holds. The WeChat test builds its callback intent with the SDK's own send call.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.profile.ProfileFragment;
import com.talvenix.youbates.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 16 and the WeChat pay callback: web page, share page, questions, contact, feedback and the
 * update check, each opened from the profile tab, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest extends AppTestSupport {
    /**
     * The application context supplies string resources and system services, and its shadow
     * records activities started from any screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The profile tab's view on a freshly launched main screen. */
    private View profile() {
        // Settling after launch lets the tabs attach their fragments before they are searched.
        MainActivity main = launch(new Intent(app, MainActivity.class));
        settle();
        // The profile tab is found by its fragment type. If no fragment matches, the test fails
        // here instead of later on a null view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return f.requireView();
        }
        throw new AssertionError("no profile tab");
    }

    /** Taps the profile row and launches the screen it starts. */
    private <T extends Activity> T open(int row) {
        // Each call builds a new main screen, so the click always lands on a freshly created
        // profile tab.
        profile().findViewById(row).performClick();
        return launch(nextStarted());
    }

    /**
     * Depth-first search that checks the root itself before its children and returns the first
     * match in child order, or null when no view of that type exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String loaded(Activity activity, int parent) {
        // The url comes from the WebView's shadow, which records each load call without fetching
        // anything.
        return shadowOf(find(activity.findViewById(parent), WebView.class)).getLastLoadedUrl();
    }

    private String get(String path) throws Exception {
        // The path is relative and is appended to the app's base url resource. try-with-resources
        // closes the stream, and the whole body is decoded as UTF-8.
        try (InputStream in = new URL(app.getString(R.string.api_base_url) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void webPageShowsTitleLoadsUrlAndBackCloses() {
        Activity web = open(R.id.tnc);
        assertEquals("用户协议", web.getTitle().toString());
        assertEquals("https://rebate-shop.example/tnc", loaded(web, R.id.container));
        // Clicking the home item through the shadow runs the screen's options handling, which must
        // finish it.
        shadowOf(web).clickMenuItem(android.R.id.home);
        assertTrue(web.isFinishing());
    }

    @Test
    public void sharePageShowsInviteAndSharesItsLink() throws Exception {
        // Logging in first gives the share url an invite code. The next check rejects a url ending
        // in "=", which would mean an empty code.
        login("share@youbates.test", "123456");
        Activity share = open(R.id.share);
        String url = loaded(share, R.id.webView);
        assertTrue(url, url.startsWith(app.getString(R.string.api_base_url) + "share?code=") && !url.endsWith("="));
        // Stripping the base url turns the loaded url back into a relative path for get(), which
        // proves the server serves that page as HTML.
        assertTrue(get(url.substring(app.getString(R.string.api_base_url).length())).contains("<html>"));
        share.findViewById(R.id.share).performClick();
        // The share button starts a chooser. The real send intent travels inside EXTRA_INTENT, and
        // its text must end with the same url the page loaded.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
    }

    @Test
    public void questionsListAndTapShowsAnswer() {
        Activity list = open(R.id.question);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Rows bind asynchronously. Child 1 is the second row, and the expected question below is
        // the one the server lists there.
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(1).performClick();
        Activity detail = launch(shadowOf(app).getNextStartedActivity());
        assertEquals("技术服务费如何收取？", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.content)).getText().toString().startsWith("淘宝订单收取"));
    }

    @Test
    public void contactCopiesIdsAndSendsEmail() {
        Activity contact = open(R.id.concat);
        // the base screen has set up its system bars: it lays out under the status bar
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, contact.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button replaces the primary clip, so the second check sees only the second
        // value.
        contact.findViewById(R.id.save1).performClick();
        assertEquals("ShopMate_kefu", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        contact.findViewById(R.id.save2).performClick();
        assertEquals("618325470", cm.getPrimaryClip().getItemAt(0).getText().toString());
        contact.findViewById(R.id.send).performClick();
        // The email button starts a SENDTO intent whose data is the mailto address, so no chooser
        // is involved.
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@rebate-shop.example", mail.getDataString());
    }

    @Test
    public void feedbackRefusesEmptyThenSendsAndCloses() throws Exception {
        Activity feedback = open(R.id.feedback);
        // With the field empty, the click must only show a toast and leave the screen open.
        feedback.findViewById(R.id.submitFeedBack).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("希望增加唯品会分类");
        feedback.findViewById(R.id.submitFeedBack).performClick();
        // Sending is asynchronous, so the test waits for the screen to close before reading the
        // toast.
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Reading the feedback back from the server proves the text was delivered, not merely that
        // the screen closed.
        assertTrue(get("api/feedback").contains("希望增加唯品会分类"));
    }

    @Test
    public void updateRowOffersNewerVersionElseSaysLatest() {
        View profile = profile();
        // The test relies on server version 2 counting as newer than the installed app and version
        // 1 not, so the same row gives a dialog first and a toast second.
        server.setVersionCode(2);
        profile.findViewById(R.id.update).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("新增补单功能"));
        // In this dialog the negative button is the download action. It starts a VIEW intent on
        // the download url.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("goto/download"));

        server.setVersionCode(1);
        profile.findViewById(R.id.update).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The intent WeChat starts: the SDK's own message channel, sent from WeChat's package. */
    private Intent fromWeChat(PayResp resp) {
        // PayResp writes its fields into the bundle that the SDK's message channel carries to the
        // target activity.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // The wrapper reports WeChat's package name, so the intent looks as if WeChat sent it.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The intent the SDK started is read back from the application shadow and given the
        // message token extra before the test launches it.
        return shadowOf(app).getNextStartedActivity()
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void weChatPayResponseIsStoredAndScreenFinishes() {
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = "wx-prepay-1";
        // The static field is cleared first, so a value left over from another test cannot satisfy
        // the checks.
        WXPayEntryActivity.payResp = null;
        Activity entry = launch(fromWeChat(resp));
        assertEquals(0, WXPayEntryActivity.payResp.errCode);
        assertEquals("wx-prepay-1", WXPayEntryActivity.payResp.prepayId);
        // The entry screen must close itself once it has stored the response.
        assertTrue(entry.isFinishing());
    }
}
