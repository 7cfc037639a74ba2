// Stand-in for the app's backend (product side): the catalogue the stub server reads from its data file,
// and the product shapes the app reads (ProductModel, Taobao-style lists, per-merchant clipboard lookups).
package com.talvenix.youbates.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

final class Catalogue {
    final JSONObject data;
    final List<JSONObject> merchants;
    final List<JSONObject> products;

    Catalogue(Path file) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Feature.OrderedField);
        merchants = list("merchants");
        products = list("products");
    }

    List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray array = data.getJSONArray(key);
        for (int i = 0; array != null && i < array.size(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    JSONObject merchant(int code) {
        for (JSONObject m : merchants) {
            if (m.getIntValue("code") == code) {
                return m;
            }
        }
        return null;
    }

    /** Merchant code for a path that has a catalogue (taobao, jingdong, pingduoduo, suning, vip), else null. */
    Integer codeOf(String path) {
        if (!data.getJSONObject("categories").containsKey(path)) {
            return null;
        }
        for (JSONObject m : merchants) {
            if (path.equals(m.getString("path"))) {
                return m.getInteger("code");
            }
        }
        return null;
    }

    String pathOf(int code) {
        JSONObject m = merchant(code);
        return m == null ? "" : m.getString("path");
    }

    JSONArray categories(String path) {
        return data.getJSONObject("categories").getJSONArray(path);
    }

    List<JSONObject> products(int code) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : products) {
            if (p.getIntValue("merchant") == code) {
                out.add(p);
            }
        }
        return out;
    }

    JSONObject product(String itemId) {
        for (JSONObject p : products) {
            if (p.getString("item_id").equals(itemId)) {
                return p;
            }
        }
        return null;
    }

    /** Taobao products by sales, the home ranking. */
    List<JSONObject> ranking() {
        List<JSONObject> out = products(1001);
        out.sort(Comparator.comparingInt((JSONObject p) -> p.getIntValue("volume")).reversed());
        return out;
    }

    /** The first product whose web link, item id (as a whole token) or title appears in the text. */
    JSONObject find(String text) {
        if (text == null) {
            return null;
        }
        for (JSONObject p : products) {
            String id = Pattern.quote(p.getString("item_id"));
            if (Pattern.compile("(?<![0-9A-Za-z])" + id + "(?![0-9A-Za-z])").matcher(text).find()
                    || text.contains(p.getString("title"))) {
                return p;
            }
        }
        return null;
    }

    static String image(String base, String name) {
        return base + "static/" + name + ".png";
    }

    String webUrl(String base, JSONObject p) {
        return base + "goto/" + pathOf(p.getIntValue("merchant")) + "/" + p.getString("item_id") + "?from=youbates";
    }

    String couponUrl(String base, JSONObject p) {
        return hasCoupon(p) ? base + "goto/" + pathOf(p.getIntValue("merchant")) + "/" + p.getString("item_id")
                + "?coupon=" + p.getString("coupon") : "";
    }

    static boolean hasCoupon(JSONObject p) {
        return new BigDecimal(p.getString("coupon")).signum() > 0;
    }

    static String couponEnd() {
        return LocalDate.now().plusDays(7) + " 23:59:59";
    }

    /** price x rate, two decimals. */
    static String rebate(JSONObject p) {
        return money(new BigDecimal(p.getString("price")).multiply(p.getBigDecimal("commission_rate")));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** rate fraction scaled (100 = percent, 1000 = per thousand), without trailing zeros. */
    static String scaled(JSONObject p, int scale) {
        return p.getBigDecimal("commission_rate").multiply(BigDecimal.valueOf(scale)).stripTrailingZeros().toPlainString();
    }

    JSONObject productModel(String base, JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.put("item_id", p.getString("item_id"));
        o.put("shop_id", p.getString("shop_id"));
        o.put("title", p.getString("title"));
        o.put("image", image(base, p.getString("image")));
        o.put("price", p.getString("price"));
        o.put("original_price", p.getString("original_price"));
        o.put("coupon", hasCoupon(p) ? p.getString("coupon") : "");
        o.put("coupon_url", couponUrl(base, p));
        o.put("coupon_end_date", hasCoupon(p) ? couponEnd() : "");
        o.put("url", webUrl(base, p));
        o.put("volume", p.getIntValue("volume"));
        o.put("shop_name", p.getString("shop_name"));
        o.put("commission_rate", p.getDoubleValue("commission_rate"));
        o.put("carousel_images", carousel(base, p));
        o.put("merchantCode", p.getIntValue("merchant"));
        return o;
    }

    static List<String> carousel(String base, JSONObject p) {
        List<String> images = new ArrayList<>();
        images.add(image(base, p.getString("image")));
        images.add(image(base, p.getString("image") + "_2"));
        return images;
    }

    /** Taobao-style (camelCase) product of the big-category lists and the home ranking. */
    JSONObject taobaoItem(String base, JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.put("goodsId", p.getString("item_id"));
        o.put("title", p.getString("title"));
        o.put("monthSales", p.getIntValue("volume"));
        o.put("dailySales", p.getIntValue("volume") / 30);
        o.put("shopType", p.getBooleanValue("tmall") ? 1 : 0);
        o.put("couponLink", couponUrl(base, p));
        o.put("itemLink", webUrl(base, p));
        o.put("mainPic", image(base, p.getString("image")));
        o.put("shopName", p.getString("shop_name"));
        o.put("couponPrice", p.getString("coupon"));
        o.put("originalPrice", p.getString("original_price"));
        o.put("actualPrice", p.getString("price"));
        o.put("commissionRate", scaled(p, 100));
        o.put("couponEndTime", couponEnd());
        o.put("imgs", String.join(",", carousel(base, p)));
        return o;
    }

    /** The lookup answer's data, keyed as BaseAppCompatActivity reads it for each merchant. */
    JSONObject lookupData(String base, JSONObject p) {
        JSONObject d = new JSONObject(true);
        String img = image(base, p.getString("image"));
        switch (p.getIntValue("merchant")) {
            case 1001: {
                JSONObject info = new JSONObject(true);
                info.put("pict_url", img);
                info.put("title", p.getString("title"));
                info.put("qh_final_price", p.getString("price"));
                info.put("zk_final_price", p.getString("original_price"));
                info.put("qh_final_commission", rebate(p));
                d.put("itemInfo", info);
                d.put("coupon", p.getString("coupon"));
                d.put("item_url", webUrl(base, p));
                d.put("coupon_click_url", hasCoupon(p) ? couponUrl(base, p) : webUrl(base, p));
                if (hasCoupon(p)) {
                    d.put("coupon_info", p.getString("coupon") + "元优惠券");
                }
                break;
            }
            case 1002: {
                JSONObject item = new JSONObject(true);
                item.put("skuId", p.getString("item_id"));
                item.put("materialUrl", webUrl(base, p));
                item.put("imgUrl", img);
                item.put("goodsName", p.getString("title"));
                item.put("wlUnitPrice", p.getString("price"));
                item.put("commisionRatioWl", scaled(p, 100));
                JSONArray list = new JSONArray();
                list.add(item);
                d.put("message", "success");
                d.put("data", list);
                break;
            }
            case 1003:
                d.put("goods_id", p.getString("item_id"));
                d.put("goods_image_url", img);
                d.put("goods_name", p.getString("title"));
                d.put("min_group_price", new BigDecimal(p.getString("price")).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString());
                d.put("promotion_rate", scaled(p, 1000));
                break;
            case 1005: {
                JSONObject pic = new JSONObject();
                pic.put("picUrl", img);
                JSONArray pics = new JSONArray();
                pics.add(pic);
                d.put("commodityCode", p.getString("item_id"));
                d.put("supplierCode", p.getString("shop_id"));
                d.put("pictureUrl", pics);
                d.put("commodityName", p.getString("title"));
                d.put("commodityPrice", p.getString("price"));
                d.put("rate", scaled(p, 100));
                d.put("snPrice", p.getString("original_price"));
                break;
            }
            default:
                d.put("destUrl", webUrl(base, p));
                d.put("goodsThumbUrl", img);
                d.put("goodsName", p.getString("title"));
                d.put("vipPrice", p.getString("price"));
                d.put("commission", rebate(p));
        }
        return d;
    }
}
