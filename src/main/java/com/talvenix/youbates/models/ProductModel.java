/*
 * Carries one product from any merchant through the app and can act on it. openProduct picks the
 * opener in OpenUtils by merchantCode and passes only the fields that merchant needs. shareProduct
 * sends the title and url to the system share sheet. Being Serializable, the whole object can go
 * into an Intent extra or Bundle, which also needs the carousel list it holds to be serializable.
 * Most fields come from the server, but merchantCode must be set by the caller before openProduct
 * has anything to match.
 */
package com.talvenix.youbates.models;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.talvenix.youbates.base.MerchantCode;
import com.talvenix.youbates.base.OpenUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A product of any merchant. Prices and coupon are amount strings, commission_rate a fraction
 * (0.2 = 20%), volume the text shown as sales. merchantCode is set by the screen that lists it.
 */
public class ProductModel implements Serializable {
    private String item_id;
    private String shop_id;
    private String title;
    private String image;
    private String price;
    private String original_price;
    private String coupon;
    private String coupon_url;
    private String coupon_end_date;
    private String url;
    private String volume;
    private String shop_name;
    /**
     * Unlike the other numbers it is a double, so it can be used directly. A rate of 0.2 is shown
     * as 0.2 * 100 = 20 percent.
     */
    private double commission_rate;
    private List<String> carousel_images;
    /**
     * Defaults to 0 until a screen calls setMerchantCode. openProduct only opens something when
     * this equals one of the MerchantCode constants in its switch.
     */
    private int merchantCode;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public String getCoupon_end_date() {
        return coupon_end_date;
    }

    public void setCoupon_end_date(String coupon_end_date) {
        this.coupon_end_date = coupon_end_date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public double getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(double commission_rate) {
        this.commission_rate = commission_rate;
    }

    public List<String> getCarousel_images() {
        return carousel_images;
    }

    public void setCarousel_images(List<String> carousel_images) {
        this.carousel_images = carousel_images;
    }

    public int getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(int merchantCode) {
        this.merchantCode = merchantCode;
    }

    /**
     * Opens the product at its merchant, as the clipboard dialog's buy button does: Taobao takes
     * the coupon link when there is a coupon, JD the sku and its page, PDD the goods id, Suning
     * the commodity and supplier codes, VIP the page url. Other codes do nothing.
     */
    public void openProduct(Activity activity) {
        switch (merchantCode) {
            case MerchantCode.taobao:
                // An empty or null coupon short-circuits before parsing. For example, coupon "5"
                // parses to 5.0 > 0 and opens coupon_url, while "0" or "" opens url. A non-empty
                // coupon that is not a number makes Float.parseFloat throw NumberFormatException.
                boolean hasCoupon = !TextUtils.isEmpty(coupon) && Float.parseFloat(coupon) > 0;
                OpenUtils.openTaoBao(activity, hasCoupon ? coupon_url : url);
                break;
            case MerchantCode.jingdong:
                // Passes item_id as the sku, url as the page and null for the last argument.
                OpenUtils.openJingDong(activity, item_id, url, null);
                break;
            case MerchantCode.pinduoduo:
                OpenUtils.openPingDuoDuo(activity, item_id);
                break;
            case MerchantCode.suning:
                // Here item_id serves as the commodity code and shop_id as the supplier code.
                OpenUtils.openSuNing(activity, item_id, shop_id);
                break;
            case MerchantCode.vip:
                OpenUtils.openWeiPinHui(activity, url);
                break;
        }
    }

    /**
     * Shares the title and link as text through the system share sheet.
     */
    public void shareProduct(Activity activity) {
        // ACTION_SEND with text/plain offers the text to any app that accepts plain text.
        // EXTRA_SUBJECT carries the title for apps that use a subject line, such as mail.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The text is the title, a newline, then the url. String.format prints a null title or url
        // as the word null.
        intent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s", title, url));
        // createChooser shows the picker every time, even when the user has set a default app for
        // sharing text.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
