/*
 * Checks what MainActivity does with the clipboard when it comes to the front, against the stub
 * server. start copies text and either creates the activity or restarts it. open checks the prompt
 * and taps its open button, opened waits for the dialog that the lookup answer shows, and target
 * reads where that dialog's buy button leads. Tests whose answer depends on the account log in
 * before start; cancelClearsClipboardAndUnknownTextShowsServerMsg runs without logging in.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvenix.youbates.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 8: the clipboard lookup every BaseAppCompatActivity runs when it starts. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardJobsTest extends AppTestSupport {

    /**
     * The application's clipboard, which the activity under test and these checks both use.
     */
    private final ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE);

    private String clip() {
        // String.valueOf turns a null text into "null", and the tests compare an emptied clip with
        // "".
        return String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    /** Copies text (unless null) and brings the main screen (back) to the front. */
    private ActivityController<MainActivity> start(ActivityController<MainActivity> c, String text) {
        if (text != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        }
        // With null, a fresh MainActivity is built and fully set up; otherwise the same activity
        // goes through stop and back to resume, so it looks at the clipboard again.
        if (c == null) {
            c = Robolectric.buildActivity(MainActivity.class).setup();
        } else {
            c.pause().stop().restart().start().resume();
        }
        // Lets the lookup and any prompt appear before the caller reads latest.
        settle();
        return c;
    }

    private static AlertDialog latest() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Checks the 发现链接/口令 prompt shows text and taps 打开; returns the prompt. */
    private static AlertDialog open(String text) {
        AlertDialog prompt = latest();
        assertEquals("发现链接/口令", String.valueOf(shadowOf(prompt).getTitle()));
        assertEquals(text, String.valueOf(shadowOf(prompt).getMessage()));
        // Opening is bound to the negative button, not the positive one.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return prompt;
    }

    /** open(text), then waits for the dialog the answer shows. */
    private static AlertDialog opened(String text) {
        AlertDialog prompt = open(text);
        // The answer shows a new dialog instance, so waiting for latest to change waits for the
        // answer.
        waitFor(() -> latest() != prompt);
        return latest();
    }

    private static String text(AlertDialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String target(Intent i) {
        // An intent without data carries the link in a url extra; the "web:" prefix lets both
        // kinds be checked with endsWith.
        return i.getData() != null ? i.getData().toString() : "web:" + i.getStringExtra("url");
    }

    @Test
    public void copiedLinkShowsProductDialogAndBuyOpensIt() {
        login("demo@youbates.test", "123456");
        start(null, "快来看 https://item.jd.com/100203.html");
        AlertDialog d = opened("快来看 https://item.jd.com/100203.html");
        assertEquals("九阳 豆浆机 家用全自动", text(d, R.id.productName));
        assertEquals("¥299.00", text(d, R.id.productPrice));
        // The clip is emptied once a product was found, so the same text is not offered again.
        assertEquals("", clip());
        d.findViewById(R.id.buyButton).performClick();
        // endsWith ignores the stub server's host and port.
        assertTrue(target(nextStarted()).endsWith("/goto/jingdong/100203?uid=1"));
    }

    @Test
    public void productDialogFollowsEachMerchantsPriceAndRebateRules() {
        // Logs in once and keeps one activity for all rows, and each row copies new text and
        // restarts it. The rows differ in price format, rebate prefix, original price and coupon;
        // the second row copies a bare item id instead of a link.
        login("demo@youbates.test", "123456");
        // link; name; price; rebate; original price; coupon (null = hidden); where buy leads
        String[][] cases = {
                {"https://item.taobao.com/item.htm?id=610001", "法式碎花连衣裙 夏季新款", "¥79.90", "返 14.38", "原价¥99.90", "20元优惠券", "/goto/taobao/610001?coupon=20&special_id=20000001"},
                {"610003", "北欧风陶瓷马克杯 情侣款", "¥29.90", "返 6.73", "原价¥29.90", null, "/goto/taobao/610003?from=youbates&special_id=20000001"},
                {"https://item.jd.com/100203.html", "九阳 豆浆机 家用全自动", "¥299.00", "返 ¥40.36", "", null, "/goto/jingdong/100203?uid=1"},
                {"https://mobile.yangkeduo.com/goods.html?goods_id=300301", "新疆阿克苏冰糖心苹果 5斤装", "¥ 19.90", "返 ¥3.98", "", null, "/goto/pingduoduo/300301?uid=1"},
                {"https://product.suning.com/0070001/500501.html", "海尔 滚筒洗衣机 10公斤", "¥ 1999.00", "返 ¥39.98", "原价¥2299.00", null, "/goto/suning/500501?uid=1"},
                {"http://127.0.0.1:8765/goto/vip/700702?from=youbates", "兰蔻 小黑瓶精华 50ml", "¥ 760.00", "返 ¥45.60", "", null, "/goto/vip/700702?uid=1"}};
        ActivityController<MainActivity> c = null;
        for (String[] e : cases) {
            // c is reused, so the same activity is restarted instead of a new one being built for
            // each row.
            c = start(c, e[0]);
            AlertDialog d = opened(e[0]);
            assertEquals(e[1], text(d, R.id.productName));
            assertEquals(e[2], text(d, R.id.productPrice));
            assertEquals(e[3], text(d, R.id.productCommions));
            assertEquals(e[4], text(d, R.id.productOriginalPrice));
            assertEquals(e[5] == null ? View.GONE : View.VISIBLE, d.findViewById(R.id.productCoupon).getVisibility());
            if (e[5] != null) {
                assertEquals(e[5], text(d, R.id.productCoupon));
            }
            d.findViewById(R.id.buyButton).performClick();
            // The copied text is the assertion message, so a failure names its row.
            assertTrue(e[0], target(nextStarted()).endsWith(e[6]));
        }
    }

    @Test
    public void cancelClearsClipboardAndUnknownTextShowsServerMsg() {
        ActivityController<MainActivity> c = start(null, "https://item.jd.com/100203.html");
        AlertDialog prompt = latest();
        // The neutral button cancels, and cancelling also empties the clipboard.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals("", clip());
        // With the clip empty, a restart shows no new prompt, so latest is still the cancelled
        // one.
        c = start(c, null);
        assertSame(prompt, latest());

        start(c, "随便一段文字");
        AlertDialog unknown = open("随便一段文字");
        // Text that matches no product gets a toast with the server's message and no second
        // dialog, and the clip is still emptied.
        waitFor(() -> "未找到相关商品".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(unknown, latest());
        assertEquals("", clip());
    }

    @Test
    public void unboundTaobaoLookupOpensBindDialogAndKeepsClipboard() {
        // For this account the lookup answers with a bind prompt instead of a product, and the
        // clip is left in place.
        login("unbound@youbates.test", "123456");
        start(null, "https://item.taobao.com/item.htm?id=610001");
        AlertDialog d = opened("https://item.taobao.com/item.htm?id=610001");
        assertEquals("您还未绑定淘宝账号，绑定后购物才能获得返利。", String.valueOf(shadowOf(d).getMessage()));
        assertEquals("https://item.taobao.com/item.htm?id=610001", clip());
    }
}
