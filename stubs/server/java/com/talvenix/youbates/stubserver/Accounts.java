// Stand-in for the app's backend (account side): users and tokens, merchant orders claimed by repair-order,
// bills and balance, withdrawals and membership, all kept in memory for one run of the stub server.
package com.talvenix.youbates.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    static final BigDecimal FEE_RATE = new BigDecimal("0.1");
    static final String[] ORDER_STATUS = {"待付款", "待返利", "已完成", "已失效", "已退款"};
    static final String[] WITHDRAWAL_STATUS = {"审核中", "已到账", "提现失败"};

    static final class User {
        int id;
        String username, nick, password;
        boolean taobaoBound;
        LocalDate vipExpire;
        final List<Order> orders = new ArrayList<>();
        final List<JSONObject> bills = new ArrayList<>();
        final List<JSONObject> withdrawals = new ArrayList<>();
    }

    static final class Order {
        JSONObject src;
        User owner;
        BigDecimal feeRate = FEE_RATE;
    }

    private final Catalogue catalogue;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<JSONObject> feedback = new ArrayList<>();

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (JSONObject o : catalogue.list("orders")) {
            Order order = new Order();
            order.src = o;
            orders.put(o.getString("order_id"), order);
        }
        for (JSONObject u : catalogue.list("users")) {
            signup(u.getString("username"), u.getString("nick"), u.getString("password"));
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String money(BigDecimal v) {
        return Catalogue.money(v);
    }

    static BigDecimal round(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", "fail");
        o.put("msg", msg);
        return o;
    }

    static JSONObject success(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("status", "success");
        o.put("msg", msg);
        return o;
    }

    // ---- users ----

    /** The new user, or a String with the failure message. */
    Object signup(String username, String nick, String password) {
        username = username == null ? "" : username.trim();
        if (!username.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return "请输入正确的邮箱";
        }
        if (nick == null || nick.trim().isEmpty()) {
            return "请输入昵称";
        }
        if (password == null || password.length() < 6) {
            return "密码至少6位";
        }
        if (users.containsKey(username.toLowerCase())) {
            return "该邮箱已注册";
        }
        User u = new User();
        u.id = users.size() + 1;
        u.username = username;
        u.nick = nick.trim();
        u.password = hash(password);
        u.taobaoBound = !username.startsWith("unbound");
        users.put(username.toLowerCase(), u);
        return u;
    }

    User login(String username, String password) {
        User u = username == null ? null : users.get(username.trim().toLowerCase());
        return u != null && password != null && u.password.equals(hash(password)) ? u : null;
    }

    String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    boolean vipActive(User u) {
        return u.vipExpire != null && !u.vipExpire.isBefore(LocalDate.now());
    }

    BigDecimal balance(User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject b : u.bills) {
            sum = sum.add(new BigDecimal(b.getString("amount")));
        }
        return sum;
    }

    JSONObject userJson(String base, User u, String token) {
        BigDecimal willRebate = BigDecimal.ZERO, done = BigDecimal.ZERO, pending = BigDecimal.ZERO, total = BigDecimal.ZERO;
        for (Order o : u.orders) {
            if (o.src.getIntValue("status") == 1) {
                willRebate = willRebate.add(figures(o)[3]);
            }
        }
        for (JSONObject w : u.withdrawals) {
            BigDecimal amount = new BigDecimal(w.getString("amount"));
            int status = w.getIntValue("status");
            done = status == 1 ? done.add(amount) : done;
            pending = status == 0 ? pending.add(amount) : pending;
            total = status != 2 ? total.add(amount) : total;
        }
        JSONObject o = new JSONObject(true);
        o.put("id", u.id);
        o.put("username", u.username);
        o.put("nick", u.nick);
        o.put("email", u.username);
        o.put("image", Catalogue.image(base, "avatar"));
        o.put("token", token);
        o.put("balance", money(balance(u)));
        o.put("vip_status", u.vipExpire == null ? 2 : vipActive(u) ? 1 : 0);
        o.put("vip_expire_date", u.vipExpire == null ? "" : u.vipExpire.toString());
        o.put("fee_rate", vipActive(u) ? 0.0 : FEE_RATE.doubleValue());
        o.put("will_rebate_amount", money(willRebate));
        o.put("total_withdrawal_amount", money(total));
        o.put("withdrawal_amount", money(done));
        o.put("will_withdrawal_amount", money(pending));
        o.put("taobao_bound", u.taobaoBound);
        return o;
    }

    // ---- orders and bills ----

    /** total rebate, tech fee, member fee, rebate paid to the user. */
    static BigDecimal[] figures(Order o) {
        BigDecimal total = round(new BigDecimal(o.src.getString("amount"))
                .multiply(new BigDecimal(o.src.getString("commission_rate"))).movePointLeft(2));
        BigDecimal tech = round(total.multiply(techRate(o)));
        BigDecimal fee = round(total.subtract(tech).multiply(o.feeRate));
        return new BigDecimal[]{total, tech, fee, total.subtract(tech).subtract(fee)};
    }

    static BigDecimal techRate(Order o) {
        return o.src.getIntValue("merchant") == 1001 ? FEE_RATE : BigDecimal.ZERO;
    }

    JSONObject orderJson(String base, Order o) {
        JSONObject s = o.src;
        JSONObject p = catalogue.product(s.getString("item_id"));
        JSONObject m = catalogue.merchant(s.getIntValue("merchant"));
        JSONObject merchant = new JSONObject(true);
        merchant.put("code", m.getIntValue("code"));
        merchant.put("name", m.getString("name"));
        merchant.put("logo", Catalogue.image(base, m.getString("logo")));
        BigDecimal[] f = figures(o);
        JSONObject j = new JSONObject(true);
        j.put("order_id", s.getString("order_id"));
        j.put("item_id", s.getString("item_id"));
        j.put("shop_id", p == null ? "" : p.getString("shop_id"));
        j.put("merchant", merchant);
        j.put("desc", p == null ? s.getString("desc") : p.getString("title"));
        j.put("image", Catalogue.image(base, p == null ? s.getString("image") : p.getString("image")));
        j.put("amount", s.getString("amount"));
        j.put("commion", money(f[3]));
        j.put("total_commion", money(f[0]));
        j.put("commission_rate", s.getString("commission_rate"));
        j.put("tech_fee", money(f[1]));
        j.put("tech_rate", techRate(o).doubleValue());
        j.put("fee", money(f[2]));
        j.put("fee_rate", o.feeRate.doubleValue());
        j.put("is_bijia", s.getBooleanValue("is_bijia"));
        j.put("status", s.getIntValue("status"));
        j.put("status_value", ORDER_STATUS[s.getIntValue("status")]);
        j.put("create_date", s.getString("create_date"));
        return j;
    }

    /** Newest first. */
    List<Order> orders(User u, int status, String q) {
        List<Order> out = new ArrayList<>();
        for (Order o : u.orders) {
            String desc = o.src.getString("desc");
            JSONObject p = catalogue.product(o.src.getString("item_id"));
            desc = p != null ? p.getString("title") : desc == null ? "" : desc;
            boolean statusOk = status < 0 || o.src.getIntValue("status") == status;
            boolean textOk = q == null || o.src.getString("order_id").toLowerCase().contains(q.toLowerCase())
                    || desc.toLowerCase().contains(q.toLowerCase());
            if (statusOk && textOk) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((Order o) -> o.src.getString("create_date")).reversed());
        return out;
    }

    JSONObject repair(User u, String merchantCode, String orderId) {
        orderId = orderId == null ? "" : orderId.trim();
        if (orderId.isEmpty()) {
            return fail("请输入订单号");
        }
        Order o = orders.get(orderId);
        if (o == null || !o.src.getString("merchant").equals(merchantCode == null ? "" : merchantCode.trim())) {
            return fail("订单不存在，请核对商家和订单号");
        }
        if (o.owner != null) {
            return fail("该订单已被认领");
        }
        o.owner = u;
        o.feeRate = vipActive(u) ? BigDecimal.ZERO : FEE_RATE;
        u.orders.add(o);
        if (o.src.getIntValue("status") == 2) {
            bill(u, figures(o)[3], orderId, "订单返利");
        }
        return success("补单成功");
    }

    void bill(User u, BigDecimal amount, String orderId, String summary) {
        JSONObject b = new JSONObject(true);
        b.put("amount", money(amount));
        b.put("balance", money(balance(u).add(amount)));
        b.put("order_id", orderId);
        b.put("summary", summary);
        b.put("create_date", now());
        u.bills.add(b);
    }

    // ---- withdrawals and membership ----

    JSONObject withdraw(User u, String type, String account, String userName, String amountText) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText == null ? "" : amountText.trim());
        } catch (NumberFormatException e) {
            return fail("请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return fail("请输入正确的提现金额");
        }
        if (!"0".equals(type) && !"1".equals(type)) {
            return fail("请选择提现方式");
        }
        if (account == null || account.trim().isEmpty() || userName == null || userName.trim().isEmpty()) {
            return fail("请填写提现账户和真实姓名");
        }
        if (amount.compareTo(balance(u)) > 0) {
            return fail("余额不足");
        }
        // An account named "fail" is refused (money returned), one named "done" is paid at once; others wait.
        int status = "fail".equals(account.trim()) ? 2 : "done".equals(account.trim()) ? 1 : 0;
        JSONObject w = new JSONObject(true);
        w.put("account_type", Integer.parseInt(type));
        w.put("account", account.trim());
        w.put("amount", money(amount));
        w.put("user_name", userName.trim());
        w.put("create_date", now());
        w.put("status", status);
        w.put("status_value", WITHDRAWAL_STATUS[status]);
        w.put("fail_message", status == 2 ? "提现账户不存在，金额已退回余额" : "");
        u.withdrawals.add(w);
        bill(u, amount.negate(), "", "提现");
        if (status == 2) {
            bill(u, amount, "", "提现失败退回");
        }
        return success("提现申请已提交");
    }

    JSONObject membership(User u, String months, String paymentType) {
        Map<String, String> prices = Map.of("1", "10.00", "3", "25.00", "12", "88.00");
        if (months == null || !prices.containsKey(months.trim())) {
            return fail("请选择会员时长");
        }
        if ("1".equals(paymentType)) {
            return fail("支付宝支付未开通");
        }
        if ("2".equals(paymentType)) {
            return fail("微信支付未开通");
        }
        if (!"4".equals(paymentType)) {
            return fail("不支持的支付方式");
        }
        BigDecimal price = new BigDecimal(prices.get(months.trim()));
        if (price.compareTo(balance(u)) > 0) {
            return fail("余额不足");
        }
        LocalDate from = vipActive(u) ? u.vipExpire : LocalDate.now();
        u.vipExpire = from.plusMonths(Integer.parseInt(months.trim()));
        bill(u, price.negate(), "", "购买超级会员" + months.trim() + "个月");
        JSONObject o = success("开通成功");
        o.put("vip_expire_date", u.vipExpire.toString());
        return o;
    }
}
