/*
 * Numeric merchant codes, sent by OpenUtils as decimal strings in the merchant_code request field,
 * plus a map from some of these codes to path names.
 */
package com.talvenix.youbates.base;

import java.util.HashMap;
import java.util.Map;

public class MerchantCode {
    public static final int taobao = 1001;
    public static final int jingdong = 1002;
    public static final int pinduoduo = 1003;
    public static final int elme = 1004;
    public static final int meituanwaimai = 1006;
    public static final int suning = 1005;
    public static final int vip = 1007;
    public static final int fz = 1008;

    /**
     * Holds five entries; elme, meituanwaimai and fz have none, so get returns null for codes
     * 1004, 1006 and 1008.
     */
    public static final Map<Integer, String> merchantPath = new HashMap<Integer, String>() {
        {
            put(taobao, "taobao");
            put(jingdong, "jingdong");
            put(pinduoduo, "pingduoduo");
            put(suning, "suning");
            put(vip, "vip");

        }
    };
}
