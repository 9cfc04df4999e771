// Stand-in for the app's backend, which can't be had: a small HTTP server on this machine. Every request
// is a form POST to /api that names its action in the field "act" (one route per Controller method);
// replies are computed from data.json and the request, and what a request changes stays changed until
// reset(). The SMS gateway's stand-in prints each code on the console. Every payment answers unpaid:
// only test code can mark a purchase (markBought), no route does.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private static final Gson GSON = new Gson();
    private static final String[] MEDIA = {"", "视频", "音频", "文章"};
    private static final String[] STATES = {"", "", "待支付", "已支付", "已取消"};
    /** The add-course periods by the app's flag (1-6, the order of its period sheet). */
    private static final String[] PERIODS = {"", "08:00-09:00", "09:00-10:00", "10:00-11:00", "14:00-15:00",
            "15:00-16:00", "16:00-17:00"};
    private static final String PHONE = "1\\d{10}";
    /** The fields of an address, as saved and as an order shows them. */
    private static final String[] ADDRESS_FIELDS = {"consignee", "tel", "province", "city", "district", "address"};

    private interface Params {
        String get(String key);
    }

    private interface Route {
        Object run(Params p, JsonObject user);
    }

    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer mServer;
    private final String mBase;
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final Set<String> mOpen = new HashSet<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, String> mCodes = new HashMap<>();
    private final Map<String, byte[]> mUploads = new HashMap<>();
    private final Random mRandom = new Random();
    private JsonObject mData;
    private int mNextId;

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(8090);
        System.out.println("Stub server listening on " + server.mBase + "api");
    }

    private StubServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/api", this::api);
        mServer.createContext("/upload/", this::upload);
        mBase = "http://127.0.0.1:" + port + "/";
        routes();
        reset();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Reloads data.json and forgets tokens, codes and uploads. */
    public synchronized void reset() {
        try (Reader reader = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"), UTF_8)) {
            mData = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mTokens.clear();
        mCodes.clear();
        mUploads.clear();
        mNextId = 10000;
    }

    /** Test only: records what a completed payment would for the user of this phone: a course
     *  (cat_id), a store's class-hour option (attr id) or a shop order (order_id). */
    public synchronized void markBought(String phone, String id) {
        JsonObject user = find("users", "mobile_phone", phone, "用户");
        JsonObject order = all("orders").filter(o -> s(o, "order_id").equals(id)).findFirst().orElse(null);
        if (order == null) {
            listOf(user, "bought").add(id);
        } else {
            order.addProperty("status", "3");
            order.addProperty("pay_time", now());
        }
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), UTF_8)).lines()
                .collect(Collectors.joining());
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        byte[] out = GSON.toJson(reply(form)).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        byte[] out;
        synchronized (this) {
            out = mUploads.get(exchange.getRequestURI().getPath());
        }
        exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (out != null) {
                os.write(out);
            }
        }
    }

    private synchronized JsonObject reply(Map<String, String> form) {
        JsonObject reply = new JsonObject();
        try {
            String act = form.getOrDefault("act", "");
            Route route = mRoutes.get(act);
            if (route == null) {
                throw new Fail(400, "未知接口");
            }
            String userId = mTokens.get(form.getOrDefault("token", ""));
            JsonObject user = userId == null ? null : userById(userId);
            if (user == null && !mOpen.contains(act)) {
                throw new Fail(401, "请先登录");
            }
            JsonElement result = GSON.toJsonTree(route.run(k -> form.getOrDefault(k, "").trim(), user));
            reply.addProperty("code", 200);
            reply.addProperty("message", "成功");
            reply.add("result", result);
        } catch (Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("message", f.getMessage());
        } catch (IllegalArgumentException e) {
            reply.addProperty("code", 400);
            reply.addProperty("message", "参数错误");
        }
        return reply;
    }

    private void open(String act, Route route) {
        mOpen.add(act);
        mRoutes.put(act, route);
    }

    private void auth(String act, Route route) {
        mRoutes.put(act, route);
    }

    private void routes() {
        // account
        open("pswLogin", (p, u) -> {
            JsonObject user = all("users").filter(o -> s(o, "mobile_phone").equals(p.get("mobile_phone")))
                    .findFirst().orElse(null);
            if (!p.get("pwd").isEmpty()) {
                if (user == null || !s(user, "pwd").equals(p.get("pwd"))) {
                    throw new Fail(400, "账号或密码错误");
                }
            } else {
                checkCode(p.get("mobile_phone"), p.get("code"));
                if (user == null) {
                    throw new Fail(400, "该手机号未注册");
                }
            }
            return login(user);
        });
        open("getAuthCode", (p, u) -> {
            String phone = p.get("mobile_phone");
            if (!phone.matches(PHONE)) {
                throw new Fail(400, "请输入正确的手机号");
            }
            String code = String.format(Locale.ROOT, "%06d", mRandom.nextInt(1000000));
            mCodes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return obj("mes", "1");
        });
        open("getSignlogin", (p, u) -> login(all("users").filter(o -> !p.get("openid").isEmpty()
                && s(o, "openid").equals(p.get("openid"))).findFirst().orElseThrow(() -> new Fail(400, "请先绑定手机号"))));
        open("getBindlogin", (p, u) -> {
            checkCode(p.get("mobile_phone"), p.get("code"));
            JsonObject user = find("users", "mobile_phone", p.get("mobile_phone"), "用户");
            if (p.get("openid").isEmpty()) {
                throw new Fail(400, "微信授权失败");
            }
            user.addProperty("openid", p.get("openid"));
            return login(user);
        });
        auth("getUserInfo", (p, u) -> pick(u, "user_id", "pid", "mobile_phone", "avatar", "fullname", "name",
                "user_money", "pay_status", "level", "please_code"));
        auth("getResetPwd", (p, u) -> {
            checkCode(s(u, "mobile_phone"), p.get("code"));
            if (p.get("pwd").isEmpty()) {
                throw new Fail(400, "请输入支付密码");
            }
            u.addProperty("pay_pwd", p.get("pwd"));
            u.addProperty("pay_status", "1");
            return obj("mes", "1");
        });
        auth("setUserPic", (p, u) -> {
            byte[] image = Base64.getDecoder().decode(p.get("file1"));
            if (image.length == 0) {
                throw new Fail(400, "请选择图片");
            }
            String path = "/upload/" + nextId() + ".png";
            mUploads.put(path, image);
            u.addProperty("avatar", mBase + path.substring(1));
            return pick(u, "avatar");
        });
        open("getVipList", (p, u) -> array(all("users").filter(o -> s(o, "parent").equals(p.get("pid")))
                .map(o -> pick(o, "avatar", "fullname", "mobile_phone", "add_time"))));
        auth("getAddress", (p, u) -> array(mine("addresses", u).map(a -> pick(a, "address_id", "consignee", "tel",
                "province", "city", "district", "address", "default"))));
        auth("saveAddress", (p, u) -> {
            // Without an address_id the address is added
            boolean added = p.get("address_id").isEmpty();
            JsonObject a = added ? obj("address_id", nextId(), "user_id", s(u, "user_id"), "default", 0)
                    : find(mine("addresses", u), "address_id", p.get("address_id"), "地址");
            if (Arrays.stream(ADDRESS_FIELDS).anyMatch(key -> p.get(key).isEmpty())) {
                throw new Fail(400, "请填写完整的收货地址");
            }
            for (String key : ADDRESS_FIELDS) {
                a.addProperty(key, p.get(key));
            }
            if (added) {
                list("addresses").add(a);
            }
            return null;
        });
        auth("deleteAddress", (p, u) -> remove("addresses", find(mine("addresses", u), "address_id",
                p.get("address_id"), "地址")));
        open("getJoinUsInfo", (p, u) -> obj("content", s(mData, "join_us")));
        open("setFranchisee", (p, u) -> {
            if (p.get("name").isEmpty()) {
                throw new Fail(400, "请输入您的姓名");
            }
            if (!p.get("mobile_phone").matches(PHONE)) {
                throw new Fail(400, "请输入正确的手机号");
            }
            list("franchisees").add(obj("name", p.get("name"), "mobile_phone", p.get("mobile_phone"), "add_time", now()));
            return array(Stream.of(obj("mes", "1")));
        });

        // online courses
        open("getHomeBanner", (p, u) -> mData.get("home_ads"));
        open("getOnlineBanner", (p, u) -> mData.get("online_banner"));
        open("getNews", (p, u) -> mData.get("news"));
        open("getHomeListInfo", (p, u) -> obj(
                "index_rm_goods", array(byCount("play_number").limit(4).map(c -> course(c, u))),
                "index_xs_goods", array(byNewest().limit(4).map(c -> course(c, u))),
                "index_xz_goods", array(storesByDistance(p).map(st -> obj("id", s(st, "id"), "thumb", s(st, "thumb"),
                        "name", s(st, "title"), "distance", String.valueOf(distance(p, st)))))));
        open("getonlinelist", (p, u) -> {
            boolean first = p.get("page").isEmpty() || Integer.parseInt(p.get("page")) <= 1;
            return obj("NEW", array(byNewest().limit(first ? 3 : 0).map(c -> course(c, u))),
                    "HOT", array(byCount("play_number").limit(first ? 3 : 0).map(c -> course(c, u))),
                    "Boutique", array(page(all("courses"), p.get("page"), 4).map(c -> course(c, u))));
        });
        open("getVideoList", (p, u) -> array(page(all("courses")
                .filter(c -> p.get("media_type").isEmpty() || s(c, "media_type").equals(p.get("media_type")))
                .filter(c -> p.get("category").isEmpty() || inCategory(c, p.get("category")))
                .filter(c -> p.get("type").isEmpty() || s(c, "money_type").equals(p.get("type"))), p.get("page"), 6)
                .map(c -> course(c, u))));
        open("getOnlineAll", (p, u) -> {
            List<JsonObject> courses = all("courses").filter(c -> s(c, "money_type").equals(p.get("type")))
                    .map(c -> course(c, u)).collect(Collectors.toList());
            return obj("Subman", array(courses.stream()),
                    "Video", array(courses.stream().filter(c -> s(c, "media_type").equals("1"))),
                    "Audio", array(courses.stream().filter(c -> s(c, "media_type").equals("2"))),
                    "Article", array(courses.stream().filter(c -> s(c, "media_type").equals("3"))));
        });
        open("getOnlineCourse", (p, u) -> obj("hot", categories("hot"), "age", categories("age"), "type", categories("type")));
        open("getClassDetail", (p, u) -> {
            String id = s(find("categories", "cat_id", p.get("cat_id"), "分类"), "cat_id");
            return array(all("courses").filter(c -> inCategory(c, id)).map(c -> course(c, u)));
        });
        open("getRanking", (p, u) -> obj("zhou", ranking("week_number"), "yue", ranking("play_number")));
        open("getVideoDetailsList", (p, u) -> {
            JsonObject c = find("courses", "cat_id", p.get("cat_id"), "课程");
            boolean bought = has(u, "bought", s(c, "cat_id"));
            boolean playable = bought || "2".equals(s(c, "money_type"));
            JsonArray chapters = c.getAsJsonArray("goods");
            JsonObject summary = pick(course(c, u), "cat_name", "cat_img", "brief", "user_price", "play_number",
                    "set_number", "collections");
            summary.addProperty("order_type", bought ? 1 : 2);
            summary.addProperty("money_type", c.get("money_type").getAsInt());
            // Unbought paid content plays its first chapter only.
            return obj("summary", summary, "goods", array(IntStream.range(0, chapters.size()).mapToObj(i -> {
                JsonObject g = chapters.get(i).getAsJsonObject();
                String url = playable || i == 0 ? s(g, "goods_video") : "";
                return obj("goods_name", s(g, "goods_name"), "goods_video", url, "goods_video_s", url,
                        "sort_order", String.valueOf(i + 1), "videotimes", s(g, "videotimes"));
            })));
        });
        auth("getVideoCollections", (p, u) -> {
            JsonPrimitive id = new JsonPrimitive(s(find("courses", "cat_id", p.get("cat_id"), "课程"), "cat_id"));
            JsonArray collected = listOf(u, "collect_courses");
            if ("1".equals(p.get("type"))) {
                if (!collected.contains(id)) {
                    collected.add(id);
                }
            } else if ("2".equals(p.get("type"))) {
                collected.remove(id);
            } else {
                throw new Fail(400, "参数错误");
            }
            return obj("mes", "1");
        });
        open("getCourseComment", (p, u) -> {
            find("courses", "cat_id", p.get("cat_id"), "课程");
            return array(all("comments").filter(m -> s(m, "type").equals("1") && s(m, "target").equals(p.get("cat_id")))
                    .map(m -> with(pick(userById(s(m, "user_id")), "avatar", "fullname"), pick(m, "content", "add_time", "reply"))));
        });
        auth("getMyComment", (p, u) -> array(mine("comments", u).filter(m -> s(m, "type").equals(p.get("type")))
                .map(m -> {
                    JsonObject r = with(pick(u, "avatar", "fullname"), pick(m, "content", "add_time", "comment_rank"));
                    if ("1".equals(s(m, "type"))) {
                        JsonObject c = find("courses", "cat_id", s(m, "target"), "课程");
                        r.add("good", obj("img", s(c, "cat_img"), "name", s(c, "cat_name")));
                    } else {
                        JsonObject g = find("goods", "goods_id", s(m, "target"), "商品");
                        r.add("good", obj("img", s(g, "goods_img"), "name", s(g, "goods_name")));
                    }
                    return r;
                })));
        auth("getOnLineStore", (p, u) -> array(all("courses").filter(c -> has(u, "bought", s(c, "cat_id"))).map(c -> course(c, u))));
        auth("getMyCollectionOne", (p, u) -> array(all("courses").filter(c -> has(u, "collect_courses", s(c, "cat_id")))
                .map(c -> pick(c, "cat_id", "cat_name", "cat_img"))));
        auth("getMyCollectionTwo", (p, u) -> collectedGoods(u, false));
        auth("getMyCollectionThree", (p, u) -> collectedGoods(u, true));
        Route payCourse = (p, u) -> {
            JsonObject c = find("courses", "cat_id", p.get("cat_id"), "课程");
            if (has(u, "bought", s(c, "cat_id"))) {
                throw new Fail(400, "课程已购买");
            }
            return pay(p, u, nextId(), s(c, "user_price"));
        };
        auth("payOnLineCourse", payCourse);
        auth("AliPayOnLineCourse", payCourse);

        // stores and offline courses
        open("getMoreStoreList", (p, u) -> array(storesByDistance(p).map(st -> near(p, st))));
        open("getOffilineInfo", (p, u) -> {
            List<JsonObject> stores = storesByDistance(p).collect(Collectors.toList());
            JsonObject st = p.get("id").isEmpty() ? stores.get(0) : find(stores.stream(), "id", p.get("id"), "门店");
            JsonArray options = st.getAsJsonArray("attr");
            JsonObject store = with(pick(st, "id", "title", "name", "thumb", "num", "img"), obj("distance", distance(p, st),
                    "attr", pick(options.get(0).getAsJsonObject(), "attr_price", "attr_hour")));
            int limit = p.get("limit").isEmpty() ? stores.size() : Integer.parseInt(p.get("limit"));
            return obj("store", store, "article", obj("content", s(st, "content")), "attr", options,
                    "near", array(stores.stream().filter(o -> o != st).limit(limit).map(o -> near(p, o))));
        });
        auth("payOffLineCourse", (p, u) -> {
            JsonObject st = find("stores", "id", p.get("store_id"), "门店");
            JsonObject option = find(objs(st.getAsJsonArray("attr")), "id", p.get("style_id"), "课时");
            return pay(p, u, nextId(), s(option, "attr_price"));
        });
        auth("getStoreInfo", (p, u) -> pick(find("stores", "id", s(u, "store_id"), "门店"), "id", "title", "name", "thumb", "num"));
        auth("getMyCourselist", (p, u) -> array(all("stores").flatMap(st -> objs(st.getAsJsonArray("attr"))
                .filter(a -> has(u, "bought", s(a, "id")))
                .map(a -> obj("pid", s(a, "id"), "order_sn", "OB" + s(a, "id") + s(u, "user_id"), "thumb", s(st, "thumb"),
                        "title", s(st, "title") + " " + s(a, "attr_hour") + "课时")))));
        auth("getCourseList", (p, u) -> {
            String storeId = all("stores").filter(st -> objs(st.getAsJsonArray("attr"))
                    .anyMatch(a -> s(a, "id").equals(p.get("pid")) && has(u, "bought", s(a, "id"))))
                    .findFirst().map(st -> s(st, "id")).orElseThrow(() -> new Fail(400, "请先购买课程"));
            return array(all("sessions").filter(c -> s(c, "store_id").equals(storeId)).map(c -> {
                JsonObject r = session(c);
                r.addProperty("type", "1".equals(s(c, "courser_state")) || r.get("state").getAsInt() == 1 ? "1" : "2");
                r.addProperty("state", booked(c, u) ? 1 : 0);
                return r;
            }));
        });
        auth("setCourseList", (p, u) -> {
            JsonObject c = find("sessions", "course_id", p.get("course_id"), "课程");
            JsonArray students = c.getAsJsonArray("students");
            if (all("stores").noneMatch(st -> s(st, "id").equals(s(c, "store_id"))
                    && objs(st.getAsJsonArray("attr")).anyMatch(a -> has(u, "bought", s(a, "id"))))) {
                throw new Fail(400, "请先购买课程");
            } else if ("1".equals(s(c, "courser_state"))) {
                throw new Fail(400, "课程已结束");
            } else if (booked(c, u)) {
                throw new Fail(400, "您已预约该课程");
            } else if (students.size() >= Integer.parseInt(s(c, "course_num"))) {
                throw new Fail(400, "课程已约满");
            }
            students.add(obj("c_o_id", nextId(), "user_id", s(u, "user_id"), "c_o_signin", "2"));
            return obj("mes", "1");
        });
        auth("getMyOrderlist", (p, u) -> array(all("sessions").filter(c -> booked(c, u)).map(c -> {
            JsonObject st = find("stores", "id", s(c, "store_id"), "门店");
            return with(pick(session(c), "course_id", "course_name", "course_time"),
                    obj("store_title", s(st, "title"), "thumb", s(st, "thumb")));
        })));

        // teachers
        auth("getTeacherCourse", (p, u) -> array(all("sessions").filter(c -> s(c, "store_id").equals(s(u, "store_id")))
                .map(this::session).filter(c -> s(c, "course_time").startsWith(p.get("course_where")))));
        open("getCourseDetail", (p, u) -> {
            JsonObject c = find("sessions", "course_id", p.get("course_id"), "课程");
            return obj("course", session(c), "user", array(objs(c.getAsJsonArray("students")).map(st -> with(
                    pick(userById(s(st, "user_id")), "avatar", "fullname", "mobile_phone"), pick(st, "c_o_id", "c_o_signin")))));
        });
        open("getSignStudent", (p, u) -> {
            JsonObject st = find(all("sessions").flatMap(c -> objs(c.getAsJsonArray("students"))), "c_o_id",
                    p.get("c_o_id"), "学员");
            st.addProperty("c_o_signin", "1".equals(p.get("type")) ? "2" : "1");
            return null;
        });
        open("getCourseOver", (p, u) -> {
            find("sessions", "course_id", p.get("course_id"), "课程").addProperty("courser_state", "1");
            return null;
        });
        auth("addCourse", (p, u) -> {
            if (p.get("user_id").isEmpty()) {
                throw new Fail(400, "请选择老师");
            }
            find(teachers(u), "user_id", p.get("user_id"), "老师");
            int period = Integer.parseInt(p.get("course_data"));
            if (p.get("course_name").isEmpty() || period < 1 || period >= PERIODS.length) {
                throw new Fail(400, "请填写完整的课程信息");
            }
            if (!p.get("course_number").matches("[1-9]\\d*")) {
                throw new Fail(400, "请输入正确的上课人数");
            }
            long day;
            try {
                day = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(p.get("course_where")));
            } catch (DateTimeParseException e) {
                throw new Fail(400, "请选择时间");
            }
            list("sessions").add(obj("course_id", nextId(), "store_id", s(u, "store_id"), "teacher_id", p.get("user_id"),
                    "course_name", p.get("course_name"), "day", day, "hours", PERIODS[period],
                    "course_consume", p.get("course_consume"), "course_num", p.get("course_number"), "courser_state", "0",
                    "students", new JsonArray()));
            return null;
        });
        auth("getTeacherList", (p, u) -> array(teachers(u).map(t -> pick(t, "user_id", "fullname", "mobile_phone", "avatar"))));
        auth("getItemTeacherInfo", (p, u) -> pick(find(teachers(u), "user_id", p.get("user_id"), "老师"),
                "user_id", "fullname", "mobile_phone", "avatar"));
        auth("saveTeacherInfo", (p, u) -> {
            JsonObject t = find(teachers(u), "user_id", p.get("user_id"), "老师");
            if (p.get("fullname").isEmpty()) {
                throw new Fail(400, "请输入姓名");
            }
            if (!p.get("mobile_phone").matches(PHONE)) {
                throw new Fail(400, "请输入正确的手机号");
            }
            t.addProperty("fullname", p.get("fullname"));
            t.addProperty("mobile_phone", p.get("mobile_phone"));
            return null;
        });
        auth("deleteTeacher", (p, u) -> remove("teachers", find(teachers(u), "user_id", p.get("user_id"), "老师")));

        // shop, cart and orders
        open("getStoreList", (p, u) -> mData.get("goods_cats"));
        open("getGoodsList", (p, u) -> array(page(shopGoods(false).filter(g -> inGoodsCategory(g, p.get("cat_id"))),
                p.get("page"), 6).map(g -> goodsRow(g, u, "user_price"))));
        open("getIntegralGoods", (p, u) -> array(shopGoods(true).map(g -> goodsRow(g, u, "exchange_integral"))));
        open("getGoodDetail", (p, u) -> {
            JsonObject g = find("goods", "goods_id", p.get("goods_id"), "商品");
            return array(Stream.of(with(pick(g, "goods_id", "goods_name", "goods_number", "user_price", "goods_attr"),
                    obj("original_img", s(g, "goods_img")))));
        });
        auth("addShoppingCart", (p, u) -> {
            JsonObject g = find("goods", "goods_id", p.get("goods_id"), "商品");
            int number = Integer.parseInt(p.get("order_number"));
            List<String> ids = Arrays.asList(p.get("style_id").split(","));
            if (number < 1 || !ids.stream().allMatch(id -> attrs(g).anyMatch(a -> s(a, "goods_attr_id").equals(id)))) {
                throw new Fail(400, "请选择规格和数量");
            }
            JsonObject rec = mine("cart", u).filter(r -> s(r, "goods_id").equals(s(g, "goods_id"))
                    && s(r, "style_id").equals(p.get("style_id"))).findFirst().orElse(null);
            if (rec == null) {
                list("cart").add(obj("rec_id", nextId(), "user_id", s(u, "user_id"), "goods_id", s(g, "goods_id"),
                        "style_id", p.get("style_id"), "goods_number", String.valueOf(number)));
            } else {
                rec.addProperty("goods_number", String.valueOf(Integer.parseInt(s(rec, "goods_number")) + number));
            }
            return obj("mes", "1");
        });
        auth("getShoppingCart", (p, u) -> array(Stream.of(obj("list", array(mine("cart", u)
                .map(r -> with(line(r), pick(r, "rec_id"))))))));
        auth("subOrder", (p, u) -> {
            String address = mine("addresses", u).filter(a -> a.get("default").getAsInt() == 1).findFirst()
                    .map(a -> s(a, "address_id")).orElse("");
            // The counts chosen in the cart (order_number, in the order of rec_id) replace the rows' counts
            String[] recIds = p.get("rec_id").split(","), numbers = p.get("order_number").split(",");
            for (int i = 0; i < recIds.length && i < numbers.length; i++) {
                find(mine("cart", u), "rec_id", recIds[i].trim(), "购物车商品").addProperty("goods_number",
                        String.valueOf(Integer.parseInt(numbers[i].trim())));
            }
            JsonObject o = createOrder(u, p.get("rec_id"), address);
            return obj("order_id", s(o, "order_id"), "rec_id", s(o, "rec_id"), "goods_amount", amount(o));
        });
        Route payCart = (p, u) -> {
            String address = s(find(mine("addresses", u), "address_id", p.get("address_id"), "收货地址"), "address_id");
            // The unpaid order that subOrder made of these cart rows, else a new one of them.
            JsonObject o = mine("orders", u).filter(x -> "2".equals(s(x, "status")) && s(x, "rec_id").equals(p.get("rec_id")))
                    .findFirst().orElseGet(() -> createOrder(u, p.get("rec_id"), address));
            o.addProperty("address_id", address);
            return pay(p, u, s(o, "order_id"), amount(o));
        };
        auth("payCartOrder", payCart);
        auth("payCartOrder_Ali", payCart);
        Route payNow = (p, u) -> {
            JsonObject o = myOrder(u, p.get("order_id"));
            if (!"2".equals(s(o, "status"))) {
                throw new Fail(400, "订单" + STATES[o.get("status").getAsInt()] + ",无法支付");
            }
            return pay(p, u, s(o, "order_id"), amount(o));
        };
        auth("PayNowShopping", payNow);
        auth("PayNowShoppingAli", payNow);
        auth("getStoreOrder", (p, u) -> array(mine("orders", u)
                .filter(o -> "1".equals(p.get("type")) || s(o, "status").equals(p.get("type"))).map(this::order)));
        auth("getOrders", (p, u) -> {
            JsonObject o = myOrder(u, p.get("order_id"));
            JsonObject r = order(o);
            // An order made before an address was chosen answers empty strings
            JsonObject a = all("addresses").filter(x -> s(x, "address_id").equals(s(o, "address_id"))).findFirst()
                    .orElse(new JsonObject());
            for (String key : ADDRESS_FIELDS) {
                r.addProperty(key, s(a, key));
            }
            return r;
        });
        auth("cancelOrder", (p, u) -> {
            JsonObject o = myOrder(u, p.get("order_id"));
            if (!"2".equals(s(o, "status"))) {
                throw new Fail(400, "订单" + STATES[o.get("status").getAsInt()] + ",无法取消");
            }
            o.addProperty("status", "4");
            return obj("mes", "1");
        });
        open("checkLogistics", (p, u) -> {
            JsonObject o = find("orders", "order_id", p.get("order_id"), "订单");
            JsonArray steps = new JsonArray();
            if (o.has("pay_time")) {
                steps.add(obj("time", s(o, "pay_time"), "context", "商家已发货,等待快递揽收"));
            }
            steps.add(obj("time", s(o, "add_time"), "context", "订单已提交"));
            return obj("order", order(o), "express", obj("showapi_res_body", obj("data", steps)));
        });

        // points, balance, franchise
        auth("getIntegral", (p, u) -> obj("list", array(mine("points", u)
                .map(x -> pick(x, "change_desc", "change_time", "user_money")))));
        auth("getAllianceMoney", (p, u) -> obj("list", array(mine("alliance", u).map(a -> with(
                pick(userById(s(a, "from_id")), "avatar", "fullname"), pick(a, "goods_name", "goods_attr", "add_time", "money_paid"))))));
        auth("getRecharge", (p, u) -> array(Stream.concat(all("recharge").map(r -> with(pick(r, "id", "title", "money"),
                obj("type", "1", "add_time", ""))), mine("recharge_records", u).map(r -> with(pick(r, "id", "title",
                "money", "add_time"), obj("type", "2"))))));
        auth("payAccount", (p, u) -> {
            find("recharge", "id", p.get("id"), "充值项");
            throw new Fail(402, "支付未完成");
        });
    }

    // ---- replies built from the data

    private JsonObject course(JsonObject c, JsonObject user) {
        int chapters = c.getAsJsonArray("goods").size();
        String collected = has(user, "collect_courses", s(c, "cat_id")) ? "1" : "2";
        return with(pick(c, "cat_id", "media_type", "cat_name", "brief", "cat_img", "user_price", "series_price", "age",
                "category", "play_number"), obj("set_number", chapters, "kejie", String.valueOf(chapters),
                "order_sum", s(c, "play_number"), "media_type_name", MEDIA[c.get("media_type").getAsInt()],
                "collections", collected, "is_collect", collected));
    }

    /** The courses, the highest counter (plays of all time or of the week) first. */
    private Stream<JsonObject> byCount(String counter) {
        return all("courses").sorted(Comparator.comparingInt((JsonObject c) -> c.get(counter).getAsInt()).reversed());
    }

    private Stream<JsonObject> byNewest() {
        return all("courses").sorted(Comparator.comparing((JsonObject c) -> s(c, "add_time")).reversed());
    }

    private static boolean inCategory(JsonObject course, String catId) {
        return Arrays.asList(s(course, "category").split(",")).contains(catId);
    }

    private JsonArray categories(String group) {
        return array(all("categories").filter(k -> s(k, "group").equals(group)).map(k -> obj("cat_id", s(k, "cat_id"),
                "name", s(k, "name"), "num", String.valueOf(all("courses").filter(c -> inCategory(c, s(k, "cat_id"))).count()))));
    }

    private JsonArray ranking(String counter) {
        return array(byCount(counter)
                .map(c -> obj("cat_id", s(c, "cat_id"), "goods_name", s(c, "cat_name"), "media_type", s(c, "media_type"),
                        "media_type_name", MEDIA[c.get("media_type").getAsInt()], "goods_img", s(c, "cat_img"),
                        "goods_bo", s(c, counter), "goods_ji", String.valueOf(c.getAsJsonArray("goods").size()),
                        "goods_pl", all("comments").filter(m -> s(m, "type").equals("1") && s(m, "target").equals(s(c, "cat_id"))).count())));
    }

    /** Metres between the x (longitude) / y (latitude) sent and a store; 0 when none were sent. */
    private static int distance(Params p, JsonObject store) {
        if (p.get("x").isEmpty() || p.get("y").isEmpty()) {
            return 0;
        }
        double r = Math.PI / 180;
        double x1 = Double.parseDouble(p.get("x")) * r, y1 = Double.parseDouble(p.get("y")) * r;
        double x2 = Double.parseDouble(s(store, "x")) * r, y2 = Double.parseDouble(s(store, "y")) * r;
        double h = Math.pow(Math.sin((y2 - y1) / 2), 2) + Math.cos(y1) * Math.cos(y2) * Math.pow(Math.sin((x2 - x1) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private Stream<JsonObject> storesByDistance(Params p) {
        return all("stores").sorted(Comparator.comparingInt(st -> distance(p, st)));
    }

    private static JsonObject near(Params p, JsonObject store) {
        return with(pick(store, "id", "title", "thumb", "num", "x", "y"), obj("distance", distance(p, store)));
    }

    private JsonObject session(JsonObject c) {
        int booked = c.getAsJsonArray("students").size();
        return with(pick(c, "course_id", "course_name", "course_consume", "course_num", "courser_state"),
                obj("course_time", LocalDate.now().plusDays(c.get("day").getAsInt()) + " " + s(c, "hours"),
                        "num", s(c, "course_num"), "state", booked >= Integer.parseInt(s(c, "course_num")) ? 1 : 0));
    }

    private static boolean booked(JsonObject session, JsonObject user) {
        return objs(session.getAsJsonArray("students")).anyMatch(st -> s(st, "user_id").equals(s(user, "user_id")));
    }

    private Stream<JsonObject> teachers(JsonObject user) {
        return all("teachers").filter(t -> s(t, "store_id").equals(s(user, "store_id")));
    }

    private Stream<JsonObject> shopGoods(boolean points) {
        return all("goods").filter(g -> s(g, "exchange_integral").isEmpty() != points);
    }

    /** A row of a shop list: the goods with its price (money or points) and whether the user collected it. */
    private static JsonObject goodsRow(JsonObject goods, JsonObject user, String price) {
        return with(pick(goods, "goods_id", "goods_img", "goods_name", price, "virtual_sales"),
                obj("collections", has(user, "collect_goods", s(goods, "goods_id")) ? "1" : "2"));
    }

    private JsonArray collectedGoods(JsonObject user, boolean points) {
        return array(shopGoods(points).filter(g -> has(user, "collect_goods", s(g, "goods_id")))
                .map(g -> pick(g, "goods_id", "goods_name", "goods_img")));
    }

    private boolean inGoodsCategory(JsonObject goods, String catId) {
        return catId.isEmpty() || s(goods, "cat_id").equals(catId) || all("goods_cats").anyMatch(top ->
                s(top, "cat_id").equals(catId) && objs(top.getAsJsonArray("cat")).anyMatch(sub -> s(sub, "cat_id").equals(s(goods, "cat_id"))));
    }

    private static Stream<JsonObject> attrs(JsonObject goods) {
        return objs(goods.getAsJsonArray("goods_attr")).flatMap(a -> objs(a.getAsJsonArray("attrs")));
    }

    /** One goods line of a cart row or an order, with the goods' name, picture, price and chosen specs. */
    private JsonObject line(JsonObject row) {
        JsonObject g = find("goods", "goods_id", s(row, "goods_id"), "商品");
        List<String> ids = Arrays.asList(s(row, "style_id").split(","));
        return obj("goods_id", s(g, "goods_id"), "goods_name", s(g, "goods_name"), "goods_img", s(g, "goods_img"),
                "thumb_url", s(g, "goods_img"), "goods_price", s(g, "user_price"), "goods_number", s(row, "goods_number"),
                "goods_attr", attrs(g).filter(a -> ids.contains(s(a, "goods_attr_id"))).map(a -> s(a, "attr_value"))
                        .collect(Collectors.joining(" ")));
    }

    private String amount(JsonObject order) {
        return String.format(Locale.ROOT, "%.2f", objs(order.getAsJsonArray("goods")).mapToDouble(l ->
                Double.parseDouble(s(find("goods", "goods_id", s(l, "goods_id"), "商品"), "user_price"))
                        * Integer.parseInt(s(l, "goods_number"))).sum());
    }

    private JsonObject order(JsonObject o) {
        boolean paid = "3".equals(s(o, "status"));
        return with(pick(o, "order_id", "order_sn", "add_time"), obj("states", STATES[o.get("status").getAsInt()],
                "goods_amount", amount(o), "money_paid", paid ? amount(o) : "0.00",
                "goods_list", array(objs(o.getAsJsonArray("goods")).map(this::line))));
    }

    private JsonObject myOrder(JsonObject user, String orderId) {
        return find(mine("orders", user), "order_id", orderId, "订单");
    }

    /** A new unpaid order of these cart rows (comma-joined rec ids, which it keeps); the rows leave the cart. */
    private JsonObject createOrder(JsonObject user, String recIds, String addressId) {
        List<JsonObject> lines = new ArrayList<>();
        for (String recId : recIds.split(",")) {
            lines.add(find(mine("cart", user), "rec_id", recId.trim(), "购物车商品"));
        }
        String id = nextId();
        JsonObject o = obj("order_id", id, "order_sn", now().replaceAll("\\D", "") + id, "user_id", s(user, "user_id"),
                "status", "2", "rec_id", recIds, "address_id", addressId, "add_time", now(),
                "goods", array(lines.stream().map(r -> pick(r, "goods_id", "style_id", "goods_number"))));
        lines.forEach(r -> list("cart").remove(r));
        list("orders").add(o);
        return o;
    }

    /** Balance payments are refused; an Alipay request gets an order string (the Alipay stand-in never pays it).
     *  pwd is the pay password as the app sends it (NoteHelp.encrypt32 of the typed digits). */
    private static JsonObject pay(Params p, JsonObject user, String orderId, String amount) {
        if ("3".equals(p.get("pay_code"))) {
            if (s(user, "pay_pwd").isEmpty() || !s(user, "pay_pwd").equals(p.get("pwd"))) {
                throw new Fail(400, s(user, "pay_pwd").isEmpty() ? "请先设置支付密码" : "支付密码错误");
            }
            throw new Fail(402, "余额不足,支付失败");
        }
        if (!"1".equals(p.get("pay_code"))) {
            throw new Fail(400, "请选择支付方式");
        }
        return obj("order_id", orderId, "response", "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                + orderId + "&total_amount=" + amount);
    }

    // ---- users, tokens, codes

    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, s(user, "user_id"));
        return obj("token", token, "user_id", s(user, "user_id"));
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(mCodes.get(phone))) {
            throw new Fail(400, "验证码错误");
        }
        mCodes.remove(phone);
    }

    private JsonObject userById(String id) {
        return find("users", "user_id", id, "用户");
    }

    private String nextId() {
        return String.valueOf(++mNextId);
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    // ---- JSON helpers

    private JsonArray list(String name) {
        return mData.getAsJsonArray(name);
    }

    private Stream<JsonObject> all(String name) {
        return objs(list(name));
    }

    private Stream<JsonObject> mine(String name, JsonObject user) {
        return all(name).filter(o -> s(o, "user_id").equals(s(user, "user_id")));
    }

    private JsonObject find(String name, String key, String value, String what) {
        return find(all(name), key, value, what);
    }

    private static JsonObject find(Stream<JsonObject> items, String key, String value, String what) {
        return items.filter(o -> s(o, key).equals(value)).findFirst().orElseThrow(() -> new Fail(400, what + "不存在"));
    }

    private Object remove(String name, JsonObject item) {
        list(name).remove(item);
        return null;
    }

    private static Stream<JsonObject> objs(JsonArray array) {
        return StreamSupport.stream(array.spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static <T> Stream<T> page(Stream<T> items, String page, int size) {
        int n = page.isEmpty() ? 1 : Math.max(Integer.parseInt(page), 1);
        return items.skip((long) (n - 1) * size).limit(size);
    }

    private static boolean has(JsonObject user, String name, String id) {
        return user != null && user.has(name) && user.getAsJsonArray(name).contains(new JsonPrimitive(id));
    }

    private static JsonArray listOf(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                r.add(key, o.get(key).deepCopy());
            }
        }
        return r;
    }

    private static JsonObject with(JsonObject target, JsonObject extra) {
        extra.entrySet().forEach(e -> target.add(e.getKey(), e.getValue()));
        return target;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            r.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return r;
    }

    private static JsonArray array(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
