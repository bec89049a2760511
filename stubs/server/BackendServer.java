/*
 * Stand-in for the app's backend (the server behind com.mirito.common.http.services: HomeApi, OrderApi,
 * UserApi, FileDownloadApi), for tests and local runs only. JDK built-in HTTP server on 127.0.0.1, state in
 * memory, seeded from stubs/server/seed.json (or the file named by the system property "server.seed");
 * every answer is computed from that state. Envelope {"code","message","data"}: code "9999999999" success,
 * "0000000044" login missing or expired, "0000000001" any other refusal. The login token comes in the
 * HTTP header "token".
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirito.common.utils.TripleDesCipher;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final String OK = "9999999999";
    public static final String LOGIN_EXPIRED = "0000000044";
    public static final String FAIL = "0000000001";

    /** Order list tabs ("status" of list) to the order states they show, per listType (1 mortgage, 2 release). */
    private static final Map<String, List<String>> TABS = new HashMap<>();
    static {
        // Keys are listType, a slash, then the tab, which is the exact string orderList builds. A
        // tab that has no entry here makes orderList refuse the query rather than list everything.
        TABS.put("1/1", Arrays.asList("1"));      // 待办理: to pledge
        TABS.put("1/2", Arrays.asList("2"));      // 待移交: to hand over
        TABS.put("1/3", Arrays.asList("3", "4")); // 待接收: refused, to be received
        TABS.put("1/4", Arrays.asList("5"));      // 已完成
        TABS.put("2/1", Arrays.asList("6"));      // 待申请
        TABS.put("2/2", Arrays.asList("7"));      // 已申请
        TABS.put("2/3", Arrays.asList("8", "9")); // 待办理: released, not released
        TABS.put("2/4", Arrays.asList("5"));      // 已完成
    }
    /**
     * pick copies these fields into each list row. A key the stored order lacks is left out of the
     * row rather than sent empty.
     */
    private static final String[] LIST_KEYS = {"id", "status", "name", "carId", "provinceName", "cityName", "carType"};
    /**
     * detail fills each of these keys with "" when the stored order lacks it, so every detail
     * answer carries all of them.
     */
    private static final String[] DETAIL_STRINGS = {"name", "carId", "provinceName", "cityName", "orderNo", "idNo",
            "cellPhone", "carType", "operateDate", "showUp", "dyJyDate", "dyJyRemark", "carBook", "carKey",
            "carBookRemark", "carKeyRemark", "transferMode", "expressCompany", "expressNumber", "carRemark",
            "commentDesc", "customerName", "customerPhone", "customerAdress"};
    /**
     * These are the user fields login and myUserInfo return. password, agent and inviteCode are
     * not among them, so they stay out of those answers.
     */
    private static final String[] LOGIN_KEYS = {"name", "idNo", "mobile", "region", "address", "userId", "loginName", "type"};
    /**
     * agentuser/update stores these keys as JSON numbers after checking that they hold at most
     * nine digits, so each value fits in an int. Every other key is stored as the string that was
     * sent.
     */
    private static final Set<String> INT_KEYS = new HashSet<>(Arrays.asList(
            "isBePresent", "provinceCode", "cityCode", "countyCode", "bankProvinceCode", "bankCityCode"));
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /**
     * A handler for one path. Returning null leaves data out of the envelope. Throwing ApiError
     * becomes that code and message. Any other exception becomes HTTP 500 in serve.
     */
    private interface Api {
        JsonElement call(Req r) throws Exception;
    }

    /**
     * serve catches this and still answers HTTP 200, putting code and the message into the
     * envelope.
     */
    private static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * One uploaded multipart file. filename is whatever the client sent, and bytes is the part
     * body without the CRLF that precedes the next boundary.
     */
    private static class Part {
        String filename;
        byte[] bytes;
    }

    /** One parsed call: its form or multipart fields, uploaded files and the logged-in user (null if none). */
    private static class Req {
        /**
         * Form fields, query parameters and non-file multipart parts all land here. A later
         * duplicate key overwrites an earlier one, so a query parameter beats a body field with
         * the same name. The query is read only for non-multipart bodies.
         */
        final Map<String, String> fields = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        /**
         * This is the raw token header. When it names no session, user stays null.
         */
        String token;
        JsonObject user;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * This is the whole seeded state. Handlers change it in place while holding the lock in serve.
     */
    private final JsonObject db;
    /**
     * Both maps are keyed by path without a leading slash. authed paths need a live session and
     * open paths do not. serve checks authed first, so a path in both maps runs the authed
     * handler.
     */
    private final Map<String, Api> open = new HashMap<>();
    private final Map<String, Api> authed = new HashMap<>();
    /**
     * Maps each token to a userId. It is a concurrent map because expireSessions can clear it from
     * outside the lock in serve.
     */
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /**
     * Maps each imgId to the code drawn for it. login removes an entry only after a successful
     * login, so a failed attempt can retry with the same code.
     */
    private final Map<String, String> imageCodes = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();
    /**
     * A temporary folder holding the seeded placeholder photos and uploaded proof photos. serve
     * returns them under files/.
     */
    private final Path filesDir;
    private final byte[] apk;
    private final HttpServer http;
    private final ExecutorService executor;
    /**
     * Written while the lock in serve is held, and read by tests on other threads.
     */
    private volatile String lastImageCode;
    /**
     * Only changed under the lock in serve, so upload names built from it stay unique for the life
     * of one server.
     */
    private int fileSeq;

    /**
     * Wraps the IOException from reading the seed or binding the port. Port 0 lets the system pick
     * a free port, and baseUrl reports the one actually bound.
     */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    private BackendServer(int port) throws IOException {
        // This must be set before any AWT class is used, so that png can draw images without a
        // display.
        System.setProperty("java.awt.headless", "true");
        // A relative seed path is resolved against the working directory.
        String seed = System.getProperty("server.seed", "stubs/server/seed.json");
        db = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seed)), StandardCharsets.UTF_8)).getAsJsonObject();
        // Seed users carry plainPassword. It is replaced by its TripleDesCipher encryption and
        // then dropped. login and changePassword compare the sent password string directly against
        // this stored value.
        for (JsonElement u : arr("users")) {
            JsonObject user = u.getAsJsonObject();
            user.addProperty("password", encrypt(str(user, "plainPassword")));
            user.remove("plainPassword");
        }
        filesDir = Files.createTempDirectory("backend-stand-in");
        // Writes a placeholder PNG, showing the file name, for every proof photo a seeded order
        // lists, so the files/ URLs that detail builds resolve to real files.
        for (JsonElement o : arr("orders")) {
            for (JsonElement name : list(o.getAsJsonObject(), "dyProve")) {
                Files.write(filesDir.resolve(name.getAsString()), png(name.getAsString(), 240, 160, 18));
            }
        }
        // apkSizeKb is read from the version object and counted in KiB. For example, 2048 gives a
        // zip of about 2 MiB.
        apk = makeApk(version().get("apkSizeKb").getAsInt() * 1024);
        // Routes are filled before the server starts, so no request can arrive at an empty table.
        routes();
        // Binds to loopback only. A backlog of 0 asks for the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // Threads are created on demand and are daemons, so they do not keep the JVM alive once
        // tests finish.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        // One context for "/" sends every path to serve, which does all the routing itself.
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Ends in a slash. Handler keys have no leading slash, so baseUrl plus a key forms a full URL.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * Stops with no grace delay. Files are deleted before the folder because File.delete cannot
     * remove a folder that still has contents.
     */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        File[] files = filesDir.toFile().listFiles();
        if (files != null) for (File f : files) f.delete();
        filesDir.toFile().delete();
    }

    /** The live state (seed data as changed by the calls so far); tests may read or adjust it. */
    public JsonObject data() {
        // This is the same object the handlers change, not a copy, so whatever a test changes here
        // is seen by later calls.
        return db;
    }

    /** The code drawn by the latest code/getImageCode, as a user would read it off the image. */
    public String lastImageCode() {
        return lastImageCode;
    }

    /** Ends every login, so the next call that needs one is answered "0000000044". */
    public void expireSessions() {
        // Users and image codes are left as they are. Logging in again issues a new token.
        sessions.clear();
    }

    // ---- endpoints ----

    private void routes() {
        // Draws four random characters and stores them under the caller's imgId, replacing any
        // earlier code for that imgId. The image is returned base64-encoded, and the text is kept
        // for tests.
        open.put("code/getImageCode", r -> {
            String code = "";
            for (int i = 0; i < 4; i++) code += CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length()));
            imageCodes.put(need(r, "imgId", "缺少imgId"), code);
            lastImageCode = code;
            JsonObject o = new JsonObject();
            o.addProperty("imgString", Base64.getEncoder().encodeToString(png(code, 100, 40, 26)));
            return o;
        });
        open.put("user/login", this::login);
        open.put("userRegister", this::register);
        // The seed stores downloadLink as a path on this server. Prefixing baseUrl points the
        // client at the APK that serve returns for that path.
        open.put("user/checkVersion", r -> {
            JsonObject v = version();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"versionName", "updateStatus", "updateContent"}) o.add(k, v.get(k));
            o.addProperty("downloadLink", baseUrl() + str(v, "downloadLink"));
            return o;
        });
        // Removes only this token. Other tokens for the same user stay valid.
        authed.put("user/logout", r -> {
            sessions.remove(r.token);
            return null;
        });
        // The stored password is compared with oldPassword exactly as sent, the same way login
        // compares it, and newPassword is stored as sent. All three checks run before the write,
        // so a refusal leaves the password unchanged.
        authed.put("changePassword", r -> {
            if (!str(r.user, "password").equals(r.fields.get("oldPassword"))) throw fail("原密码错误");
            String pw = need(r, "newPassword", "请输入新密码");
            if (!pw.equals(r.fields.get("confirmPassword"))) throw fail("两次输入的密码不一致");
            r.user.addProperty("password", pw);
            return null;
        });
        authed.put("myUserInfo", r -> pick(r.user, LOGIN_KEYS));
        // Returns the user's agent object plus the bank and area lists, all deep-copied so the
        // answer shares no objects with db. A user with no agent object causes HTTP 500.
        authed.put("agentuser/info", r -> {
            JsonObject o = r.user.getAsJsonObject("agent").deepCopy();
            o.add("bankList", arr("banks").deepCopy());
            o.add("accountAreaList", arr("areas").deepCopy());
            o.add("receiptAreaList", arr("areas").deepCopy());
            return o;
        });
        // Keys ending in List, such as bankList, are ignored. Example: isBePresent=1 is stored as
        // the number 1, while isBePresent=yes or a ten-digit value refuses the call.
        authed.put("agentuser/update", r -> {
            JsonObject agent = r.user.getAsJsonObject("agent");
            for (Map.Entry<String, String> e : r.fields.entrySet()) {
                if (e.getKey().endsWith("List")) continue;
                if (!INT_KEYS.contains(e.getKey())) agent.addProperty(e.getKey(), e.getValue());
                else if (e.getValue().matches("-?\\d{1,9}")) agent.addProperty(e.getKey(), Integer.valueOf(e.getValue()));
                else throw fail("参数无效：" + e.getKey());
            }
            return null;
        });
        authed.put("user/mobile/redFlag", this::redFlag);
        authed.put("countOrder", this::countOrder);
        // Lists only this user's messages, with userId removed from each row. Notices form one
        // shared list and are paged whole.
        authed.put("user/mobile/messageList", r -> page(r, mine(arr("messages"), r), new String[]{"userId"}));
        authed.put("user/mobile/newsList", r -> page(r, arr("notices"), new String[0]));
        // type 1 marks one of the user's messages and type 2 marks a notice. Ids compare as
        // strings, so a stored id of 7 matches "7" but not "07". A notice is one shared object, so
        // marking it read marks it for every user.
        authed.put("user/mobile/readMessage", r -> {
            String type = need(r, "type", "缺少type");
            JsonArray box = "1".equals(type) ? mine(arr("messages"), r) : "2".equals(type) ? arr("notices") : null;
            if (box == null) throw fail("消息类型无效");
            for (JsonElement m : box) {
                if (str(m.getAsJsonObject(), "id").equals(r.fields.get("id"))) {
                    m.getAsJsonObject().addProperty("status", 1);
                    return null;
                }
            }
            throw fail("消息不存在");
        });
        // After everything is marked read, the redFlag answer reports 0 for all three flags for
        // this user.
        authed.put("user/mobile/allReadMessage", r -> {
            for (JsonElement m : mine(arr("messages"), r)) m.getAsJsonObject().addProperty("status", 1);
            for (JsonElement m : arr("notices")) m.getAsJsonObject().addProperty("status", 1);
            return redFlag(r);
        });
        authed.put("list", this::orderList);
        // The order must belong to the caller and match the detail's listType: 1 for Dy, 2 for Jy.
        authed.put("DyDetail", r -> detail(order(r, "1")));
        authed.put("JyDetail", r -> detail(order(r, "2")));
        // Each submit moves an order one step. Mortgage goes 1→2 with proof photos, then 2→4 or
        // 3→4 with a hand-over. Release goes 6→7, 7→9, 9→8 with proof photos, and 8→5 with a
        // hand-over. at refuses any order not in the starting state, so a repeated submit fails
        // instead of moving the order twice.
        authed.put("dyOneSubmit", r -> {
            JsonObject o = at(r, "1", "1");
            proof(r, o);
            return moveTo(o, "2");
        });
        authed.put("dyTwoSubmit", r -> {
            JsonObject o = at(r, "1", "2");
            transfer(r, o);
            return moveTo(o, "4");
        });
        // Unlike dyTwoSubmit, this also empties carBookRemark and carKeyRemark before moving the
        // order to 4.
        authed.put("dyThreeSubmit", r -> {
            JsonObject o = at(r, "1", "3");
            transfer(r, o);
            o.addProperty("carBookRemark", "");
            o.addProperty("carKeyRemark", "");
            return moveTo(o, "4");
        });
        // These two steps read no fields beyond id; they only check the state and move the order.
        authed.put("jyOneSubmit", r -> moveTo(at(r, "2", "6"), "7"));
        authed.put("jyTwoSubmit", r -> moveTo(at(r, "2", "7"), "9"));
        authed.put("jyThreeSubmit", r -> {
            JsonObject o = at(r, "2", "9");
            proof(r, o);
            return moveTo(o, "8");
        });
        authed.put("jyFourSubmit", r -> {
            JsonObject o = at(r, "2", "8");
            transfer(r, o);
            return moveTo(o, "5");
        });
    }

    private JsonElement login(Req r) {
        JsonObject user = userByMobile(r.fields.get("loginMobile"));
        // The image code is checked before the mobile and password, so a wrong code gives its own
        // message even for an unknown mobile. The code comparison ignores case.
        String code = imageCodes.get(String.valueOf(r.fields.get("imgId")));
        if (code == null || !code.equalsIgnoreCase(String.valueOf(r.fields.get("randomCode")))) throw fail("图片验证码错误");
        if (user == null || !str(user, "password").equals(r.fields.get("password"))) throw fail("手机号或密码错误");
        imageCodes.remove(r.fields.get("imgId"));
        // The token is a dashless random UUID of 32 hex characters. Earlier tokens are not
        // removed, so one user can hold several at once.
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userId").getAsInt());
        JsonObject o = pick(user, LOGIN_KEYS);
        o.addProperty("token", token);
        return o;
    }

    /**
     * Every check runs before the user is added. The new userId is one more than the largest
     * existing one. For example, users with ids 1 and 5 lead to 6. The mobile number also becomes
     * name and loginName, and the password is stored as sent.
     */
    private JsonElement register(Req r) {
        String mobile = need(r, "cellphone", "请输入手机号码");
        String password = need(r, "password", "请输入登录密码");
        String invite = need(r, "code", "请输入邀请码");
        boolean valid = false;
        // Invite codes compare without regard to case.
        for (JsonElement c : arr("inviteCodes")) valid |= c.getAsString().equalsIgnoreCase(invite);
        if (!valid) throw fail("邀请码无效");
        if (userByMobile(mobile) != null) throw fail("该手机号已注册");
        int id = 0;
        for (JsonElement u : arr("users")) id = Math.max(id, u.getAsJsonObject().get("userId").getAsInt());
        JsonObject user = new JsonObject();
        user.addProperty("userId", id + 1);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password);
        user.addProperty("name", mobile);
        user.addProperty("idNo", "");
        user.addProperty("region", "");
        user.addProperty("address", "");
        user.addProperty("loginName", mobile);
        user.addProperty("type", "1");
        user.addProperty("inviteCode", invite);
        JsonObject agent = new JsonObject();
        agent.addProperty("mobile", mobile);
        agent.addProperty("isBePresent", 0);
        user.add("agent", agent);
        arr("users").add(user);
        return null;
    }

    /**
     * business counts only this user's unread messages, while notices counts every unread notice.
     * Example: 0 unread messages and 2 unread notices give orderListFlag 0, noticeListFlag 1 and
     * homePageFlag 1.
     */
    private JsonObject redFlag(Req r) {
        int business = unread(mine(arr("messages"), r)), notices = unread(arr("notices"));
        JsonObject o = new JsonObject();
        o.addProperty("orderListFlag", business > 0 ? 1 : 0);
        o.addProperty("noticeListFlag", notices > 0 ? 1 : 0);
        o.addProperty("homePageFlag", business + notices > 0 ? 1 : 0);
        return o;
    }

    /** dy/jyCount: the user's mortgage/release orders not yet done; red*: those among them not opened yet. */
    private JsonElement countOrder(Req r) {
        // n holds the dy count, jy count, unread dy count and unread jy count, in that order; k +
        // 2 maps a kind to its unread slot. Any listType other than "1" counts as release. Each
        // counted order must carry viewed, or the call ends in HTTP 500.
        int[] n = new int[4];
        for (JsonElement e : mine(arr("orders"), r)) {
            JsonObject o = e.getAsJsonObject();
            if ("5".equals(str(o, "status"))) continue;
            int k = "1".equals(str(o, "listType")) ? 0 : 1;
            n[k]++;
            if (!o.get("viewed").getAsBoolean()) n[k + 2]++;
        }
        JsonObject c = new JsonObject();
        c.addProperty("dyCount", n[0]);
        c.addProperty("jyCount", n[1]);
        c.addProperty("redDyCount", n[2]);
        c.addProperty("redjyCount", n[3]);
        return c;
    }

    /**
     * An empty or missing status lists every state of that listType. An unknown tab, or a listType
     * other than 1 or 2, refuses the call. Example: listType=1 and status=3 lists orders in states
     * 3 and 4. Rows carry no updateTime, so page keeps them in seed order.
     */
    private JsonElement orderList(Req r) {
        String listType = need(r, "listType", "缺少listType");
        String tab = r.fields.get("status");
        List<String> states = tab == null || tab.isEmpty() ? null : TABS.get(listType + "/" + tab);
        if (!"1".equals(listType) && !"2".equals(listType) || tab != null && !tab.isEmpty() && states == null) {
            throw fail("查询条件无效");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : mine(arr("orders"), r)) {
            JsonObject o = e.getAsJsonObject();
            if (listType.equals(str(o, "listType")) && (states == null || states.contains(str(o, "status")))) {
                found.add(pick(o, LIST_KEYS));
            }
        }
        return page(r, found, new String[0]);
    }

    private JsonObject order(Req r, String listType) {
        // Only the caller's orders are searched, so another user's id, or an id with the wrong
        // listType, gets the same refusal as an unknown id.
        String id = need(r, "id", "缺少订单号");
        for (JsonElement e : mine(arr("orders"), r)) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "id")) && listType.equals(str(o, "listType"))) return o;
        }
        throw fail("订单不存在");
    }

    /** The order, checked to be in the state the submit starts from; the submit validates all before it changes it. */
    private JsonObject at(Req r, String listType, String state) {
        JsonObject o = order(r, listType);
        if (!state.equals(str(o, "status"))) throw fail("订单状态已变更，请刷新后重试");
        return o;
    }

    /**
     * Returns null so that a submit handler can return its result directly as empty data.
     */
    private static JsonElement moveTo(JsonObject o, String state) {
        o.addProperty("status", state);
        return null;
    }

    private JsonElement detail(JsonObject o) {
        // viewed is set on the stored order, not on the copy, so countOrder stops counting it as
        // unread. The copy then drops the internal keys listType, userId and viewed.
        o.addProperty("viewed", true);
        JsonObject d = o.deepCopy();
        d.remove("listType");
        d.remove("userId");
        d.remove("viewed");
        for (String k : DETAIL_STRINGS) if (!d.has(k)) d.addProperty(k, "");
        if (!d.has("commentScore")) d.addProperty("commentScore", "0");
        JsonArray urls = new JsonArray();
        // Stored file names become full URLs under files/, which serve resolves inside filesDir.
        // jyExpress is always sent as an array, empty when the order has none.
        for (JsonElement name : list(o, "dyProve")) urls.add(baseUrl() + "files/" + name.getAsString());
        d.add("dyProve", urls);
        d.add("jyExpress", list(o, "jyExpress").deepCopy());
        d.add("transferModes", arr("transferModes").deepCopy());
        d.add("expressCompanys", arr("expressCompanys").deepCopy());
        return d;
    }

    /** Stores the uploaded proof photos as files (served under files/) with the pledge/release date and remark. */
    private void proof(Req r, JsonObject o) throws IOException {
        // The photo check comes before the date check, so a call missing both reports the missing
        // photos.
        if (r.files.isEmpty()) throw fail("请上传证明照片");
        String date = need(r, "pledgeTime", "请选择日期");
        JsonArray names = new JsonArray();
        for (Part p : r.files) {
            // Keeps the last extension, lower-cased, when it is 1 to 5 letters or digits;
            // otherwise uses .png. Examples: scan.JPEG gives .jpeg, and photo gives .png.
            String ext = p.filename != null && p.filename.matches(".*\\.[A-Za-z0-9]{1,5}")
                    ? p.filename.substring(p.filename.lastIndexOf('.')).toLowerCase() : ".png";
            // The client's file name contributes only its extension. The stored name comes from
            // the order id and fileSeq, for example upload-12-3.png.
            String name = "upload-" + str(o, "id") + "-" + (++fileSeq) + ext;
            Files.write(filesDir.resolve(name), p.bytes);
            names.add(name);
        }
        // This replaces the order's earlier photo list. The old files stay in filesDir until stop.
        o.add("dyProve", names);
        o.addProperty("dyJyDate", date);
        o.addProperty("dyJyRemark", opt(r, "pledgeRemark"));
    }

    /** Hand-over of the papers: transferMode and expressCompany come as codes and are kept as their names. */
    private void transfer(Req r, JsonObject o) {
        // byCode refuses a missing or unknown code. Only a mode whose express flag is true
        // requires a company and a number. Otherwise both are stored empty, which clears any
        // values from an earlier hand-over.
        JsonObject mode = byCode(arr("transferModes"), r.fields.get("transferMode"), "请选择移交方式");
        String company = "", number = "";
        if (mode.get("express").getAsBoolean()) {
            company = str(byCode(arr("expressCompanys"), r.fields.get("expressCompany"), "请选择快递公司"), "name");
            number = need(r, "expressNumber", "请输入快递单号");
        }
        o.addProperty("transferMode", str(mode, "name"));
        o.addProperty("expressCompany", company);
        o.addProperty("expressNumber", number);
        o.addProperty("carRemark", opt(r, "carRemark"));
    }

    // ---- state helpers ----

    private JsonArray arr(String key) {
        // Gives null when the seed lacks the key, so every key read through here must exist in the
        // seed.
        return db.getAsJsonArray(key);
    }

    private JsonObject version() {
        return db.getAsJsonObject("version");
    }

    private static JsonArray list(JsonObject o, String key) {
        // A missing or non-array value yields a fresh empty array that is not stored, so adding to
        // it never changes the order.
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // A missing key or a JSON null gives "". A number comes back as its text, for example 5
        // gives "5", and an object value throws.
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject o, String[] keys) {
        JsonObject p = new JsonObject();
        // Keys the source lacks are skipped. Values are deep-copied so the answer cannot change
        // db.
        for (String k : keys) if (o.has(k)) p.add(k, o.get(k).deepCopy());
        return p;
    }

    /** The items of box that belong to the logged-in user (by userId). */
    private static JsonArray mine(JsonArray box, Req r) {
        // The same element objects go into out, not copies, so changes made through the result, as
        // readMessage and allReadMessage make, land in db. Every item must carry userId.
        JsonArray out = new JsonArray();
        for (JsonElement e : box) {
            if (e.getAsJsonObject().get("userId").getAsInt() == r.user.get("userId").getAsInt()) out.add(e);
        }
        return out;
    }

    private static int unread(JsonArray box) {
        int n = 0;
        // Only status 0 counts as unread; any other value counts as read.
        for (JsonElement e : box) if (e.getAsJsonObject().get("status").getAsInt() == 0) n++;
        return n;
    }

    /** One page (pageNo from 1, pageSize default 10) of items; messages come newest first. */
    private static JsonArray page(Req r, JsonArray items, String[] hidden) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : items) all.add(e.getAsJsonObject());
        // Sorts only when the first item has updateTime, and then every item must have it. The
        // sort works on a local list, so the order in db does not change.
        if (!all.isEmpty() && all.get(0).has("updateTime")) {
            all.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
        }
        // A missing or non-numeric pageNo or pageSize falls back to 1 or 10, and values below 1
        // become 1. Example: with 15 items, pageNo=2 and pageSize=10 give items 10 to 14, and
        // pageNo=3 gives an empty array.
        int no = Math.max(1, intField(r, "pageNo", 1)), size = Math.max(1, intField(r, "pageSize", 10));
        JsonArray out = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            JsonObject o = all.get(i).deepCopy();
            // Hidden keys are removed from the copy only.
            for (String h : hidden) o.remove(h);
            out.add(o);
        }
        return out;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonElement u : arr("users")) {
            // A null mobile matches no user.
            if (str(u.getAsJsonObject(), "mobile").equals(mobile)) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonObject userById(int id) {
        for (JsonElement u : arr("users")) {
            // Gives null when a test has removed the user through data(), and serve then treats
            // the caller as not logged in.
            if (u.getAsJsonObject().get("userId").getAsInt() == id) return u.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject byCode(JsonArray box, String code, String missing) {
        // Codes compare as strings. A null code matches nothing, so it gets the given refusal
        // message.
        for (JsonElement e : box) if (str(e.getAsJsonObject(), "code").equals(code)) return e.getAsJsonObject();
        throw fail(missing);
    }

    private static ApiError fail(String message) {
        return new ApiError(FAIL, message);
    }

    private static String need(Req r, String key, String missing) {
        String v = r.fields.get(key);
        // A blank value counts as missing, but a value that passes is returned untrimmed.
        if (v == null || v.trim().isEmpty()) throw fail(missing);
        return v;
    }

    private static String opt(Req r, String key) {
        String v = r.fields.get(key);
        return v == null ? "" : v;
    }

    private static int intField(Req r, String key, int dflt) {
        try {
            // Integer.parseInt throws NumberFormatException for a missing field as well as for
            // text like " 5", so both fall back to dflt.
            return Integer.parseInt(r.fields.get(key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String encrypt(String plain) {
        try {
            // Turns the cipher's checked exceptions into an unchecked one, so a bad seed password
            // fails the constructor at startup.
            return TripleDesCipher.encrypt(plain);
        } catch (Exception e) {
            throw new IllegalStateException("cannot encrypt the seed password", e);
        }
    }

    /** A PNG with text drawn on it: the image code, or a placeholder for a seeded proof photo. */
    private byte[] png(String text, int w, int h, int fontSize) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xE8F0FE));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x9AA5B1));
        // Six random noise lines are drawn before the text, so the text stays on top.
        for (int i = 0; i < 6; i++) g.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h));
        g.setColor(new Color(0x1A3D8F));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
        // Centers the text horizontally, but starts it at x=2 when it is wider than the image. The
        // baseline sits half the ascent below the middle, raised 3 pixels. Example: with w=100 and
        // a text width of 80, x is 10.
        int x = (w - g.getFontMetrics().stringWidth(text)) / 2;
        g.drawString(text, Math.max(2, x), (h + g.getFontMetrics().getAscent()) / 2 - 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The file served as the new version's APK: a zip of about the given size (its bulk does not compress). */
    private static byte[] makeApk(int size) throws IOException {
        byte[] filler = new byte[size];
        // A fixed seed gives the same bytes on every run. Random bytes barely compress, so the zip
        // ends up close to the requested size plus small entry overhead.
        new Random(143).nextBytes(filler);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Stand-in APK served by the backend stand-in; not installable.\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("assets/filler.bin"));
            zip.write(filler);
        }
        return out.toByteArray();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        // There are three kinds of path: the APK download, proof photos under files/, and API
        // paths from the two maps; anything else gets 404. A handler that finishes, normally or
        // with ApiError, always answers HTTP 200. HTTP 500 is only for other exceptions.
        try {
            // Leading slashes are stripped so that "/user/login" matches the key "user/login". The
            // query string is not part of getPath.
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod()) && path.equals(str(version(), "downloadLink"))) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if ("GET".equals(ex.getRequestMethod()) && path.matches("files/[A-Za-z0-9._-]+")
                    && Files.isRegularFile(filesDir.resolve(path.substring(6)))) {
                // The content type is picked from the extension alone, so any name that is not
                // .jpg or .jpeg is sent as image/png.
                String type = path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg" : "image/png";
                send(ex, 200, type, Files.readAllBytes(filesDir.resolve(path.substring(6))));
            } else if (open.containsKey(path) || authed.containsKey(path)) {
                // The body is read before the lock is taken, so a slow upload does not hold up
                // other calls.
                Req r = parse(ex);
                JsonObject envelope = new JsonObject();
                // A single lock serializes every handler. That is what lets db, fileSeq and
                // imageCodes' companion state change without further locking.
                synchronized (this) {
                    try {
                        // A valid token whose user no longer exists counts as no login. Open paths
                        // still receive the user when the token is valid.
                        Integer userId = r.token == null ? null : sessions.get(r.token);
                        r.user = userId == null ? null : userById(userId);
                        if (authed.containsKey(path) && r.user == null) throw new ApiError(LOGIN_EXPIRED, "登录已过期，请重新登录");
                        JsonElement data = (authed.containsKey(path) ? authed : open).get(path).call(r);
                        envelope.addProperty("code", OK);
                        envelope.addProperty("message", "成功");
                        if (data != null) envelope.add("data", data);
                    } catch (ApiError e) {
                        envelope.addProperty("code", e.code);
                        envelope.addProperty("message", e.getMessage());
                    }
                }
                send(ex, 200, "application/json;charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain;charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // sendResponseHeaders takes -1 to mean no body, while 0 would mean a chunked body, so an
        // empty body is announced as -1.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads the token header and the form-encoded or multipart body. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("token");
        byte[] body = readAll(ex.getRequestBody());
        // String.valueOf turns a missing header into "null", which is not multipart, so such a
        // body is parsed as a form.
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            // Takes the boundary value, with or without quotes, up to a quote or semicolon.
            // Example: "multipart/form-data; boundary=abc" gives abc.
            parseMultipart(r, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else {
            String query = ex.getRequestURI().getRawQuery();
            String form = new String(body, StandardCharsets.UTF_8) + (query == null ? "" : "&" + query);
            // Example: "a=1&b" gives a="1" and b="". URLDecoder also turns + into a space.
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                r.fields.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return r;
    }

    private static void parseMultipart(Req r, byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        // Walks from one boundary line to the next, reading one part per pass.
        while (at >= 0) {
            int start = at + delim.length;
            // A boundary followed by two dashes closes the body and ends the walk.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            // A part with no header end or no following boundary stops the walk, keeping the
            // fields already read.
            if (headEnd < 0 || next < 0) break;
            Map<String, String> head = new LinkedHashMap<>();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                // Header names are lower-cased so the lookups below match whatever case the client
                // used.
                if (colon > 0) head.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
            // Content ends two bytes before the next boundary, dropping the CRLF in front of it.
            // Math.max keeps the range valid for an empty part. Example: headers ending at 100 and
            // the next boundary at 110 give bytes 104 to 107.
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String disposition = String.valueOf(head.get("content-disposition"));
            // The \b stops name= from matching inside filename=, and the lazy match takes the
            // first name=. Without a name= the whole disposition string becomes the key.
            String name = disposition.replaceFirst(".*?\\bname=\"([^\"]*)\".*", "$1");
            // Any filename attribute, even filename="", makes the part a file.
            String filename = disposition.matches(".*\\bfilename=\".*")
                    ? disposition.replaceFirst(".*\\bfilename=\"([^\"]*)\".*", "$1") : null;
            if (filename != null) {
                Part p = new Part();
                p.filename = filename;
                p.bytes = content;
                r.files.add(p);
            } else {
                String value = new String(content, StandardCharsets.UTF_8);
                // Only a JSON part whose text starts with a quote is unwrapped. For example, the
                // part text "abc" in quotes becomes abc, while other text is kept as sent.
                if (String.valueOf(head.get("content-type")).contains("json") && value.startsWith("\"")) {
                    value = new JsonParser().parse(value).getAsString(); // a String part sent through Gson
                }
                r.fields.put(name, value);
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Reads until the stream reports its end; the buffer is never empty, so read gives 0 only
        // at the end.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
