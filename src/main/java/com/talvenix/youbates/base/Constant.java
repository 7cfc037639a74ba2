/*
 * Shared constants: payment-type codes, VIP purchase lengths, WeiXin pay and auth result codes,
 * and two string keys.
 */
package com.talvenix.youbates.base;

public class Constant {
    public static final String WxPayAppId = "YOUR_WX_APP_ID";

    /**
     * Each of these two strings equals its own constant's name.
     */
    public static final String deviceToken = "deviceToken";
    public static final String deviceId = "deviceId";

    /**
     * 充值方式
     */
    public static final int payment_type_alipay = 1;
    public static final int payment_type_wechatpay = 2;

    public static final int payment_type_balance = 4;

    /**
     * 充值月数
     */
    public static final int vip_1_months = 1;
    /**
     * Each vip value is the month count itself.
     */
    public static final int vip_3_months = 3;
    public static final int vip_12_months = 12;

    /**
     * 微信支付结果回调code
     */
    public static final int WeiXin_Pay_Result_code = 1000;
    /**
     * 微信授权结果回调code
     */
    public static final int WeiXin_Auth_Result_code = 1001;
}
