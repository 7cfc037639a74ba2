// Stand-in for the app's backend: a small JSON-over-HTTP server on this machine (JDK HttpServer + fastjson)
// answering the calls that base.API declares. Run main() by hand, or start() it in tests.
package com.talvenix.youbates.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StubServer {
    static final int PAGE_SIZE = 10;

    private final HttpServer server;
    private final ExecutorService pool;
    private final Catalogue catalogue;
    private final Accounts accounts;
    private final Map<String, byte[]> pngs = new HashMap<>();
    private volatile int versionCode = Integer.getInteger("stub.version_code", 2);
    private volatile String failPath;
    private volatile int failCode;

    private StubServer(int port, Path dataFile) throws IOException {
        catalogue = new Catalogue(dataFile);
        accounts = new Accounts(catalogue);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        StubServer s = new StubServer(port, dataFile);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The version_code that api/version answers (default 2, or system property stub.version_code). */
    public void setVersionCode(int code) {
        versionCode = code;
    }

    /**
     * Until called again with null, requests whose path starts with pathPrefix get this HTTP status,
     * or (code 0) a closed connection, as when the network drops.
     */
    public void fail(String pathPrefix, int code) {
        failCode = code;
        failPath = pathPrefix;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8765"));
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty("stub.data", "stubs/server/data/catalogue.json"));
        StubServer s = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub server at http://127.0.0.1:" + s.port() + "/ (data " + data + "); Ctrl-C stops it");
    }

    // ---- HTTP plumbing ----

    /** Ends a request early with this status and JSON body. */
    static final class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final Object body;

        Halt(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    static final class Req {
        String method, path, base, token;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();

        String p(String key) {
            return form.containsKey(key) ? form.get(key) : query.get(key);
        }

        int num(String key, int dflt) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (RuntimeException e) {
                return dflt;
            }
        }
    }

    static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host) + "/";
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth != null && auth.startsWith("Token ") ? auth.substring(6).trim() : null;
            parse(ex.getRequestURI().getRawQuery(), r.query);
            try (InputStream in = ex.getRequestBody()) {
                parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), r.form);
            }
            String f = failPath;
            if (f != null && r.path.startsWith(f)) {
                if (failCode == 0) {
                    ex.close();
                    return;
                }
                throw detail(failCode, "服务暂不可用");
            }
            if (r.path.startsWith("static/") && r.path.endsWith(".png")) {
                send(ex, 200, "image/png", png(r.path.substring(7, r.path.length() - 4)));
            } else if (r.path.startsWith("goto") || r.path.equals("share")) {
                send(ex, 200, "text/html; charset=utf-8", page(r).getBytes(StandardCharsets.UTF_8));
            } else {
                Object body;
                synchronized (this) {
                    body = api(r);
                }
                json(ex, 200, body);
            }
        } catch (Halt h) {
            json(ex, h.code, h.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Map.of("detail", String.valueOf(e)));
        }
    }

    static void json(HttpExchange ex, int code, Object body) throws IOException {
        byte[] b = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        send(ex, code, "application/json; charset=utf-8", b);
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static Halt detail(int code, String msg) {
        return new Halt(code, Map.of("detail", msg));
    }

    /** Django-REST style page of 10: count, next (absolute, same query with page+1, or null), results. */
    static <T> JSONObject page(Req r, List<T> all, Function<T, Object> shape) {
        // Unlike Django REST framework's page-number pagination, which answers 404 for a page that
        // is not a positive integer or lies past the last page and also returns a previous link,
        // this method behaves differently in three ways. A missing, unparsable or sub-1 page is
        // clamped to 1. A page past the end gives an empty results array with status 200. No
        // previous field is written. For example, 25 items and page=4 give count 25, next null and
        // results [].
        int page = Math.max(1, r.num("page", 1));
        JSONArray results = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            results.add(shape.apply(all.get(i)));
        }
        String next = null;
        if (page * PAGE_SIZE < all.size()) {
            Map<String, String> q = new LinkedHashMap<>(r.query);
            q.put("page", String.valueOf(page + 1));
            StringBuilder sb = new StringBuilder(r.base).append(r.path).append('?');
            q.forEach((k, v) -> sb.append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&'));
            next = sb.substring(0, sb.length() - 1);
        }
        JSONObject o = new JSONObject(true);
        o.put("count", all.size());
        o.put("next", next);
        o.put("results", results);
        return o;
    }

    /** The items of one 10-item page, empty past the end (Taobao-style lists). */
    static <T> List<T> slice(Req r, List<T> all) {
        int page = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private Accounts.User user(Req r) {
        return r.token == null ? null : accounts.tokens.get(r.token);
    }

    /** The logged-in user, or HTTP 401. */
    private Accounts.User login(Req r) {
        Accounts.User u = user(r);
        if (u == null) {
            throw detail(401, "未登录");
        }
        return u;
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    /** Taobao not bound: the app opens the binding page from url. */
    private JSONObject unbound(Req r, Accounts.User u) {
        return obj("status", "fail", "code", "5001", "url", r.base + "goto/taobao_bind?uid=" + u.id, "msg", "请先完成淘宝授权");
    }

    // ---- API ----

    private Object api(Req r) {
        String route = r.method + " " + r.path;
        String[] seg = r.path.split("/");
        switch (route) {
            case "GET api/home/merchants": {
                JSONArray out = new JSONArray();
                for (JSONObject m : catalogue.merchants) {
                    out.add(obj("code", m.getIntValue("code"), "name", m.getString("name"), "logo", Catalogue.image(r.base, m.getString("logo"))));
                }
                return out;
            }
            case "GET api/home/ranking": {
                JSONArray out = new JSONArray();
                slice(r, catalogue.ranking()).forEach(p -> out.add(catalogue.taobaoItem(r.base, p)));
                return obj("data", out);
            }
            case "GET api/taobao/big_categories": {
                JSONArray out = new JSONArray();
                for (Object c : catalogue.categories("taobao")) {
                    out.add(obj("cid", ((JSONObject) c).getIntValue("id"), "cname", ((JSONObject) c).getString("name")));
                }
                return obj("data", out);
            }
            case "GET api/taobao/category/products": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject p : catalogue.products(1001)) {
                    if (p.getIntValue("category") == r.num("cid", -1)) {
                        list.add(catalogue.taobaoItem(r.base, p));
                    }
                }
                return obj("data", obj("list", slice(r, list)));
            }
            case "POST api/product/lookup": {
                JSONObject p = catalogue.find(r.p("text"));
                if (p == null) {
                    return Accounts.fail("未找到相关商品");
                }
                Accounts.User u = user(r);
                if (p.getIntValue("merchant") == 1001 && u != null && !u.taobaoBound) {
                    return unbound(r, u);
                }
                return obj("status", "success", "merchant_code", p.getIntValue("merchant"), "data", catalogue.lookupData(r.base, p));
            }
            case "GET api/taobao/pid": {
                Accounts.User u = login(r);
                return u.taobaoBound ? obj("status", "success", "special_id", String.valueOf(20000000 + u.id)) : unbound(r, u);
            }
            case "GET api/elm/target_url":
            case "GET api/feizhu/target_url": {
                Accounts.User u = login(r);
                return u.taobaoBound ? obj("status", "success", "url", r.base + "goto/" + seg[1] + "?uid=" + u.id) : unbound(r, u);
            }
            case "GET api/target_url":
                return targetUrl(r, login(r));
            case "POST api/user/signup": {
                Object u = accounts.signup(r.p("username"), r.p("nick"), r.p("password"));
                if (u instanceof String) {
                    return Accounts.fail((String) u);
                }
                return accounts.userJson(r.base, (Accounts.User) u, accounts.newToken((Accounts.User) u));
            }
            case "POST api/user/login": {
                Accounts.User u = accounts.login(r.p("username"), r.p("password"));
                return u == null ? Accounts.fail("邮箱或密码错误") : accounts.userJson(r.base, u, accounts.newToken(u));
            }
            case "POST api/user/logout":
                login(r);
                accounts.tokens.remove(r.token);
                return obj("status", "success");
            case "GET api/user/profile":
                return accounts.userJson(r.base, login(r), r.token);
            case "GET api/messages": {
                List<JSONObject> messages = catalogue.list("messages");
                List<JSONObject> newest = new ArrayList<>();
                for (int i = messages.size() - 1; i >= 0; i--) {
                    newest.add(obj("id", i + 1, "title", messages.get(i).getString("title"),
                            "content", messages.get(i).getString("content"), "create_date", messages.get(i).getString("create_date")));
                }
                return page(r, newest, m -> m);
            }
            case "GET api/orders":
                return page(r, accounts.orders(login(r), r.num("status", -1), null), o -> accounts.orderJson(r.base, o));
            case "GET api/orders/search": {
                String q = r.p("q") == null ? "" : r.p("q").trim();
                return page(r, accounts.orders(login(r), -1, q), o -> accounts.orderJson(r.base, o));
            }
            case "POST api/orders/repair":
                return accounts.repair(login(r), r.p("merchant_code"), r.p("order_id"));
            case "GET api/bills":
                return page(r, reversed(login(r).bills), b -> b);
            case "GET api/withdrawals":
                return page(r, reversed(login(r).withdrawals), w -> w);
            case "POST api/withdrawals":
                return accounts.withdraw(login(r), r.p("account_type"), r.p("account"), r.p("user_name"), r.p("amount"));
            case "POST api/membership":
                return accounts.membership(login(r), r.p("months"), r.p("payment_type"));
            case "GET api/feedback":
                return accounts.feedback;
            case "POST api/feedback": {
                String content = r.p("content") == null ? "" : r.p("content").trim();
                if (content.isEmpty()) {
                    return Accounts.fail("请输入反馈内容");
                }
                Accounts.User u = user(r);
                accounts.feedback.add(obj("id", accounts.feedback.size() + 1, "content", content,
                        "username", u == null ? "" : u.username, "create_date", Accounts.now()));
                return Accounts.success("感谢您的反馈");
            }
            case "GET api/questions": {
                List<JSONObject> questions = catalogue.list("questions");
                JSONArray out = new JSONArray();
                for (int i = 0; i < questions.size(); i++) {
                    out.add(obj("id", i + 1, "title", questions.get(i).getString("title"), "content", questions.get(i).getString("content")));
                }
                return out;
            }
            case "GET api/version": {
                JSONObject v = catalogue.data.getJSONObject("version");
                return obj("version_code", versionCode, "version_name", v.getString("version_name"),
                        "url", r.base + "goto/download", "desc", v.getString("desc"));
            }
            default:
                return merchantApi(r, seg);
        }
    }

    /** api/{merchant}/categories | products | search | product for the merchants that have a catalogue. */
    private Object merchantApi(Req r, String[] seg) {
        Integer code = seg.length == 3 && seg[0].equals("api") && r.method.equals("GET") ? catalogue.codeOf(seg[1]) : null;
        if (code == null) {
            throw detail(404, "未找到");
        }
        switch (seg[2]) {
            case "categories":
                return catalogue.categories(seg[1]);
            case "products":
            case "search": {
                int category = r.num("category", 0);
                String q = r.p("q") == null ? "" : r.p("q").trim().toLowerCase();
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject p : catalogue.products(code)) {
                    boolean ok = seg[2].equals("products") ? category <= 0 || p.getIntValue("category") == category
                            : p.getString("title").toLowerCase().contains(q);
                    if (ok) {
                        list.add(p);
                    }
                }
                return page(r, list, p -> catalogue.productModel(r.base, p));
            }
            case "product": {
                JSONObject p = catalogue.product(String.valueOf(r.p("item_id")).trim());
                if (p == null || p.getIntValue("merchant") != code) {
                    throw new Halt(404, Map.of("msg", "商品不存在"));
                }
                return catalogue.productModel(r.base, p);
            }
            default:
                throw detail(404, "未找到");
        }
    }

    /** Target url built from the product: the id comes as item_id, skuId (JD) or goods_id (PDD, Suning), else from body (a product link). */
    private Object targetUrl(Req r, Accounts.User u) {
        int code = r.num("merchant_code", 0);
        if (code == 1006) {
            return obj("status", "success", "data", r.base + "goto/meituan?uid=" + u.id);
        }
        JSONObject p = null;
        for (String key : new String[]{"item_id", "skuId", "goods_id"}) {
            p = p == null && r.p(key) != null ? catalogue.product(r.p(key).trim()) : p;
        }
        p = p == null ? catalogue.find(r.p("body")) : p;
        if (p == null || p.getIntValue("merchant") != code) {
            return Accounts.fail("此商品没有返利");
        }
        String id = p.getString("item_id");
        String web = r.base + "goto/" + catalogue.pathOf(code) + "/" + id + "?uid=" + u.id;
        Object data = web;
        if (code == 1003) {
            data = obj("schema_url", "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + id, "mobile_url", web);
        } else if (code == 1007) {
            data = obj("deeplinkUrl", "vipshop://showGoodsDetail?goodsId=" + id, "ulUrl", web);
        }
        return obj("status", "success", "data", data);
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    // ---- pages and images ----

    /** The tiny web page that stands in for a merchant's site (goto/<merchant>/<item_id>, goto/meituan, ...). */
    private String page(Req r) {
        String[] seg = r.path.split("/");
        JSONObject p = seg.length == 3 ? catalogue.product(seg[2]) : null;
        String title = p != null ? p.getString("title") : "ShopMate " + (seg.length > 1 ? seg[1] : "");
        String body = p != null ? "<img src=\"" + Catalogue.image(r.base, p.getString("image")) + "\"><p>¥" + p.getString("price")
                + " · " + esc(p.getString("shop_name")) + "</p>" : "<p>" + esc(r.path) + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "<p>本页面由本机的 stub 服务器提供。</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 48x48 PNG of one colour picked from the name. */
    private synchronized byte[] png(String name) throws IOException {
        byte[] cached = pngs.get(name);
        if (cached != null) {
            return cached;
        }
        int size = 48, rgb = name.hashCode() | 0x404040;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        pngs.put(name, out.toByteArray());
        return pngs.get(name);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
