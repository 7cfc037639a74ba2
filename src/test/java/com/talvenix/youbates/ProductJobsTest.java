/*
 * Robolectric tests of the product detail screen and of opening a product at its merchant.
 * openDetail navigates the detail route the way product lists do, launches the started intent, and
 * waits until either the footer appears or the delisted dialog shows. The tests then click the
 * screen's buttons, or call OpenUtils and ProductModel.openProduct directly. target() reduces each
 * started intent to the link it leads to, either a VIEW url or a web route's url extra prefixed
 * with "web:". After each test the rebate sheet is dismissed through a static call, so no open
 * sheet carries over into the next test.
 */
package com.talvenix.youbates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talvenix.youbates.base.CommissionDialogUtils;
import com.talvenix.youbates.base.OpenUtils;
import com.talvenix.youbates.models.ProductModel;
import com.talvenix.youbates.testing.AppTestSupport;
import com.talvenix.youbates.ui.activity.ProductDetailActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 and 7: product detail, and opening a product at its merchant. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends AppTestSupport {
    /**
     * Loopback host prefix without a port. Because the port varies, later checks match it with \d+
     * or compare only the end of the link.
     */
    private static final String BASE = "http://127.0.0.1:";

    @After
    public void closeSheet() {
        CommissionDialogUtils.dimiss();
    }

    /**
     * Only the merchant code, item id and shop id are set. Everything the detail screen shows
     * comes back from the detail request.
     */
    static ProductModel product(int merchant, String itemId, String shopId) {
        ProductModel p = new ProductModel();
        p.setMerchantCode(merchant);
        p.setItem_id(itemId);
        p.setShop_id(shopId);
        return p;
    }

    /** Opens the detail route as the product lists do and waits for the product or the delisted dialog. */
    static ProductDetailActivity openDetail(ProductModel p) {
        // No context is passed, so the route starts from the application. nextStarted() then takes
        // that intent and the test launches it.
        ARouter.getInstance().build("/product/detail").withObject("product", p).navigation();
        ProductDetailActivity activity = launch(nextStarted());
        // The screen ends in one of two states: the footer becomes visible for a known product, or
        // the delisted dialog appears for an unknown one.
        waitFor(() -> activity.findViewById(R.id.footer).getVisibility() == View.VISIBLE || dialog("此商品已下架！") != null);
        settle();
        return activity;
    }

    /** The latest alert dialog if it shows this message. */
    private static AlertDialog dialog(String message) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a missing message into "null", so a dialog without a message never
        // matches.
        return d != null && message.equals(String.valueOf(shadowOf(d).getMessage())) ? d : null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Where a started intent leads: the web page's url (ACTION_VIEW) or the WebActivity route's url extra. */
    private static String target(Intent i) {
        // An intent with data is a direct VIEW. Otherwise the url extra marks the in-app web
        // route, and the "web:" prefix keeps the two cases apart.
        return i.getData() != null ? i.getData().toString() : "web:" + i.getStringExtra("url");
    }

    @Test
    public void productDetailShowsProductSheetsAndBuys() {
        login("demo@youbates.test", "123456");
        ProductDetailActivity a = openDetail(product(1001, "610001", "7001"));
        assertEquals("法式碎花连衣裙 夏季新款", text(a, R.id.productName));
        assertEquals("5230", text(a, R.id.productSaleCount));
        assertEquals("20元券", text(a, R.id.productCoupon));
        assertEquals("¥79.9", text(a, R.id.productRealPrice));
        assertEquals("原价¥99.9", text(a, R.id.productPrice));
        assertEquals("花间小铺", text(a, R.id.productBrandName));
        assertEquals("约返¥19.98", text(a, R.id.productCommission));
        assertEquals("领券购买", text(a, R.id.buyButton));
        assertTrue(text(a, R.id.productCouponEndDate).startsWith("有效期至："));
        // The banner holds two images and the list below holds three items for this product in the
        // server's data.
        assertEquals(2, ((Banner) a.findViewById(R.id.banner)).getRealCount());
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // the rebate sheet (its figures: HomeJobsTest)
        a.findViewById(R.id.productCommission).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        a.findViewById(R.id.shareButton).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the product name, a newline, and a link on the local server.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("法式碎花连衣裙 夏季新款\n" + BASE));

        // with a coupon, buy and the coupon row open the coupon link with the user's special_id
        a.findViewById(R.id.buyButton).performClick();
        // The buy button and the coupon row lead to the same coupon link.
        assertTrue(target(nextStarted()).endsWith("/goto/taobao/610001?coupon=20&special_id=20000001"));
        a.findViewById(R.id.productCouponInfo).performClick();
        assertTrue(target(nextStarted()).endsWith("/goto/taobao/610001?coupon=20&special_id=20000001"));

        // the sheet still open on that screen, another screen shows a sheet of its own
        ProductDetailActivity b = openDetail(product(1001, "610002", "7002"));
        b.findViewById(R.id.productCommission).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's context wraps screen b, so the second screen built its own sheet instead of
        // reusing the one still open on a.
        assertSame(b, ((ContextWrapper) sheet.getContext()).getBaseContext());
    }

    @Test
    public void productWithoutCouponHidesCouponAndBuysItemLink() {
        login("demo@youbates.test", "123456");
        ProductDetailActivity a = openDetail(product(1001, "610003", "7003"));
        // Without a coupon, the button text changes, both coupon views are hidden, and the link
        // carries from= instead of coupon=.
        assertEquals("立即购买", text(a, R.id.buyButton));
        assertEquals(View.GONE, a.findViewById(R.id.productCoupon).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.productCouponInfo).getVisibility());
        a.findViewById(R.id.buyButton).performClick();
        assertTrue(target(nextStarted()).endsWith("/goto/taobao/610003?from=youbates&special_id=20000001"));
    }

    @Test
    public void unknownProductShowsDelistedDialogThatClosesTheScreen() {
        // No login is needed, because an item the server does not know ends in the delisted
        // dialog.
        ProductDetailActivity a = openDetail(product(1002, "999999", "1"));
        AlertDialog d = dialog("此商品已下架！");
        // The dialog cannot be cancelled, so its button is the only way out, and pressing it must
        // finish the screen.
        assertFalse(shadowOf(d).isCancelable());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Settling lets the finish request be processed before it is checked.
        settle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void opensEachMerchantThroughItsStandInOrWebRoute() {
        login("demo@youbates.test", "123456");
        ProductDetailActivity a = openDetail(product(1002, "100203", "1000003"));
        // JD: Kepler stand-in opens the target url as a web page
        a.findViewById(R.id.buyButton).performClick();
        assertTrue(target(nextStarted()).endsWith("/goto/jingdong/100203?uid=1"));

        // PDD and VIP: their app links resolve to nothing here, so the WebActivity route shows the web url
        product(1003, "300301", "8001").openProduct(a);
        assertTrue(target(nextStarted()).matches("web:" + BASE + "\\d+/goto/pingduoduo/300301\\?uid=1"));
        ProductModel vip = product(1007, "700702", "9002");
        // The opened link ends with uid=1, not with the query on the model's own url, so the link
        // that is opened is not the model's url as given.
        vip.setUrl("http://127.0.0.1:8765/goto/vip/700702?from=youbates");
        vip.openProduct(a);
        assertTrue(target(nextStarted()).endsWith("/goto/vip/700702?uid=1"));
        // The shop id keeps its leading zeros because it is passed as a string.
        product(1005, "500501", "0070001").openProduct(a);
        assertTrue(target(nextStarted()).endsWith("/goto/suning/500501?uid=1"));

        OpenUtils.openELM(a);
        assertTrue(target(nextStarted()).endsWith("/goto/elm?uid=1"));
        OpenUtils.openFZ(a);
        assertTrue(target(nextStarted()).endsWith("/goto/feizhu?uid=1"));
        OpenUtils.openMeiTuan(a);
        Intent meituan = nextStarted();
        // Meituan goes through the web route with its own title extra, so both the extra and the
        // url are checked.
        assertEquals("美团外卖", meituan.getStringExtra("title"));
        assertTrue(target(meituan).endsWith("/goto/meituan?uid=1"));
    }

    @Test
    public void unboundTaobaoOpensBindDialogForTaobaoElmAndFeiZhu() {
        login("unbound@youbates.test", "123456");
        ProductDetailActivity a = openDetail(product(1001, "610001", "7001"));
        String bind = "您还未绑定淘宝账号，绑定后购物才能获得返利。";
        a.findViewById(R.id.buyButton).performClick();
        // The bind check answers asynchronously, so the test waits for the dialog instead of
        // reading it at once.
        waitFor(() -> dialog(bind) != null);
        dialog(bind).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The bind link carries this user's id, uid=2, and the port is matched by pattern.
        assertTrue(target(nextStarted()).matches(BASE + "\\d+/goto/taobao_bind\\?uid=2"));

        for (Runnable open : new Runnable[]{() -> OpenUtils.openELM(a), () -> OpenUtils.openFZ(a)}) {
            // The dialog from the previous step is still the latest, so waiting for a different
            // one proves that this call raised its own.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            open.run();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            assertTrue(dialog(bind) != null);
        }
        // The bind intent was already taken above, so null here means neither ELM nor FZ started
        // anything.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void failureAnswerShowsServerMsg() {
        login("demo@youbates.test", "123456");
        ProductDetailActivity a = openDetail(product(1003, "300302", "8002"));
        // a JD request for a product that is not JD's: the server answers fail with msg
        OpenUtils.openJingDong(a, "610001", "https://item.taobao.com/item.htm?id=610001", null);
        // The failure arrives as a toast with the server's message, and no screen is started.
        waitFor(() -> "此商品没有返利".equals(ShadowToast.getTextOfLatestToast()));
        // Resetting toasts keeps the next wait from passing on the toast already shown.
        ShadowToast.reset();
        OpenUtils.openSuNing(a, "999999", "0");
        waitFor(() -> "此商品没有返利".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
