// Stand-in for the app's backend: the replacement server's in-memory state and shared helpers.
package jianshang.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/** Everything the server holds; tests read these public lists. Every object gets an id from one counter. */
public final class Store {
    public static final class User {
        public int id, merchantid;
        public String mobile, pwd, nick_name = "", real_name = "", sex = "0", age = "", work_age = "", photo = "",
                user_status = "1", id_card = "", key = "", mer_name = "", remark = "", service_content = "",
                service_price = "", create_time;
        public double balance;
        public Double lng, lat;
        public boolean worker;
        public List<String> tag = new ArrayList<>(), service_photo = new ArrayList<>(), company_pics = new ArrayList<>();
    }

    /** A published task / order. state: 0 unpaid (hidden), 1 待确认, 2 待完成, 3 进行中, 4 待评价, 5 已完成, 6 已取消. */
    public static final class Task {
        public int id, uid, work_type, person_num = 1, browse_num, state, worker_id;
        public String orderno, order_type = "1", title = "", content = "", work_starttime = "", work_endtime = "",
                work_start_addr = "", work_end_addr = "", price_type = "1", timenum = "", pay_to_type = "1",
                pay_status = "2", skills = "", require = "", reward_type = "", tag = "", create_time, day = "";
        public Double lng, lat;
        /** price = unit price; paid / held = paid by the publisher in all / not yet released; collected = join fees. */
        public double price, deposit_rate, paid, held, collected;
        public List<String> pics = new ArrayList<>();
        public List<Integer> slots = new ArrayList<>();
        /** Event times: 1 taken, 2 started, 3 completed by taker, 4 ended ("yyyy-MM-dd HH:mm"). */
        public String[] dates = new String[5];
    }

    /** One taker's application. state as Task (1 candidate … 6 cancelled); chosen = selected/accepted/tracking. */
    public static final class Single {
        public int id, task, uid, state;
        public String bj_price = "", pay_status = "2", create_time;
        public boolean chosen, winner;
    }

    public static final class Comment {
        public int id, task, author, target, side; // side 1 publisher rates taker, 2 taker rates publisher
        public float score;
        public String content, tags, create_time;
        public List<String> imgs = new ArrayList<>();
    }

    /** Q&A on a reward; status 1 new, 2 answered, 3 adopted, 4 ignored. */
    public static final class Question {
        public int id, task, uid, auid;
        public String content, answer = "", status = "1", create_time;
        public List<String> imgs = new ArrayList<>(), aimgs = new ArrayList<>();
    }

    /** Evidence on a reward; status 1 pending, 2 approved, 3 rejected. */
    public static final class Evidence {
        public int id, task, uid;
        public String content, status = "1", create_time;
        public List<String> imgs = new ArrayList<>();
    }

    public static final class Complaint {
        public int id, uid, target, task;
        public String content, status = "待处理", create_time;
        public List<String> imgs = new ArrayList<>();
    }

    public static final class Address {
        public int id, uid;
        public String title, address, create_time;
        public Double lng, lat;
    }

    public static final class Push {
        public int id, uid;
        public String push_status, title, message, orderid = "", order_type = "", amount = "", real_name = "", create_time;
        public boolean read;
    }

    /** Account flow; opt_type 1 income, 2 payment, 3 refund, 5 withdrawal. */
    public static final class Record {
        public int id, uid;
        public String describe, opt_type, amount, pay_type, balance, create_time;
    }

    /** An add-price payment created by /require/makeupPay. */
    public static final class Addon {
        public int id, task;
        public String orderno;
        public double amount, pay;
        public boolean paid;
    }

    public final List<User> users = new ArrayList<>();
    public final List<Task> tasks = new ArrayList<>();
    public final List<Single> singles = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Question> questions = new ArrayList<>();
    public final List<Evidence> evidences = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Push> pushes = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    public final List<Addon> addons = new ArrayList<>();
    /** Last SMS code per "mobile|type". */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final JsonObject data;
    final String base;
    final Random random = new Random();
    private int seq = 100;

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final String[] TYPES = {"", "普通任务", "多人任务", "小时工", "高额悬赏", "技能帮助"};

    Store(JsonObject data, String base) {
        this.data = data;
        this.base = base;
        JsonArray workers = data.has("workers") ? data.getAsJsonArray("workers") : new JsonArray();
        for (JsonElement e : workers) {
            JsonObject w = e.getAsJsonObject();
            User u = newUser(str(w, "mobile"), str(w, "pwd"), str(w, "nick_name"));
            u.worker = true;
            u.real_name = str(w, "real_name");
            u.sex = str(w, "sex");
            u.age = str(w, "age");
            u.work_age = str(w, "work_age");
            u.mer_name = str(w, "merchant");
            u.merchantid = u.mer_name.isEmpty() ? 0 : nextId();
            u.service_price = str(w, "service_price");
            u.service_content = str(w, "service_content");
            u.user_status = "5";
            u.lng = w.get("lng").getAsDouble();
            u.lat = w.get("lat").getAsDouble();
            for (JsonElement t : w.getAsJsonArray("tag")) u.tag.add(t.getAsString());
        }
    }

    static String str(JsonObject o, String k) { return o.has(k) ? o.get(k).getAsString() : ""; }

    int nextId() { return ++seq; }
    static int id(String s) { try { return Integer.parseInt(s.trim()); } catch (Exception e) { return -1; } }

    public User newUser(String mobile, String pwd, String nick) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.pwd = pwd;
        u.nick_name = nick == null || nick.trim().isEmpty() ? "用户" + mobile.substring(Math.max(0, mobile.length() - 4)) : nick.trim();
        u.create_time = now();
        users.add(u);
        return u;
    }

    User user(int id) { for (User u : users) if (u.id == id) return u; return null; }
    User userByMobile(String m) { for (User u : users) if (u.mobile.equals(m)) return u; return null; }
    Task task(int id) { for (Task t : tasks) if (t.id == id) return t; return null; }
    Single single(int id) { for (Single s : singles) if (s.id == id) return s; return null; }
    Single singleOf(Task t, int uid) {
        Single found = null;
        for (Single s : singles) if (s.task == t.id && s.uid == uid && (found == null || found.state == 6)) found = s;
        return found;
    }
    List<Single> singlesOf(Task t) { List<Single> l = new ArrayList<>(); for (Single s : singles) if (s.task == t.id) l.add(s); return l; }

    Task taskOrFail(String id) {
        Task t = task(id(id));
        if (t == null) throw new ReplacementServer.Fail("0", "订单不存在");
        return t;
    }

    /** Remembers where a user is when a request carries uid, lng and lat. */
    void notePosition(ReplacementServer.Req r) {
        Double lng = r.opt("lng"), lat = r.opt("lat");
        User u = user(r.i("uid", -1));
        if (u != null && lng != null && lat != null) { u.lng = lng; u.lat = lat; }
    }

    String saveUpload(String filename, byte[] bytes) {
        String clean = filename == null ? "file.jpg" : filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        String name = nextId() + "_" + clean;
        uploads.put(name, bytes);
        return base + "/upload/" + name;
    }

    // ---- formatting ----
    static String now() { return LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    static String fmt(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    /** The number inside a text such as "￥12.5元" or "3小时"; 0 when none. */
    static double num(String s) {
        if (s == null) return 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?").matcher(s);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    static String name(User u) { return u == null ? "" : u.real_name.isEmpty() ? u.nick_name : u.real_name; }

    String credit(User u) {
        double sum = 0;
        int n = 0;
        for (Comment c : comments) if (c.target == u.id) { sum += c.score; n++; }
        return n == 0 ? "100" : String.valueOf(Math.round(sum / n * 20));
    }

    static double km(Double lng1, Double lat1, Double lng2, Double lat2) {
        if (lng1 == null || lat1 == null || lng2 == null || lat2 == null) return -1;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String distText(double km) { return km < 0 ? "" : km < 1 ? Math.round(km * 1000) + "m" : fmt(Math.round(km * 10) / 10.0) + "km"; }

    // ---- money ----
    void money(User u, double amount, String describe, String optType, String payType) {
        if (u == null || amount == 0) return;
        if (!"支付宝".equals(payType) && !"微信".equals(payType)) u.balance += amount;
        Record r = new Record();
        r.id = nextId();
        r.uid = u.id;
        r.describe = describe;
        r.opt_type = optType;
        r.amount = fmt(Math.abs(amount));
        r.pay_type = payType;
        r.balance = fmt(u.balance);
        r.create_time = now();
        records.add(r);
    }

    /** Charges a payer; pay type 余额 draws on the balance. */
    void charge(User u, double amount, String payType, String describe) {
        if ("余额".equals(payType) && u.balance + 1e-9 < amount) throw new ReplacementServer.Fail("0", "余额不足");
        money(u, -amount, describe, "2", payType);
    }

    /** Pays the held money out to these takers in equal shares. */
    void release(Task t, List<Single> to) {
        if (t.held <= 0 || to.isEmpty()) return;
        double share = t.held / to.size();
        for (Single s : to) money(user(s.uid), share, "任务收入 " + t.orderno, "1", "余额");
        t.held = 0;
    }

    void refund(Task t) {
        if (t.held > 0) money(user(t.uid), t.held, "订单退款 " + t.orderno, "3", "余额");
        t.held = 0;
    }

    /** Cancels a task and every application still open on it. */
    void cancel(Task t) {
        t.state = 6;
        User p = user(t.uid);
        for (Single s : singlesOf(t)) {
            if (s.state < 4) s.state = 6;
            if (t.work_type == 2 && "2".equals(t.pay_to_type) && "2".equals(s.pay_status)) {
                double fee = share(t);
                money(p, -fee, "退还任务费用 " + t.orderno, "2", "余额");
                money(user(s.uid), fee, "任务费用退款 " + t.orderno, "3", "余额");
                t.collected -= fee;
                s.pay_status = "1";
            }
        }
        refund(t);
        t.slots.clear();
    }

    /** What the publisher still has to pay now. */
    static double due(Task t, Single winner) {
        if (t.state == 6) return 0;
        if (t.work_type == 4) return t.state == 0 ? deposit(t) - t.paid : winner != null && t.state == 3 ? total(t) - t.paid : 0;
        if (t.work_type == 2 && "2".equals(t.pay_to_type)) return 0;
        if (t.work_type == 5 && t.price == 0) return 0;
        return Math.max(0, total(t) - t.paid);
    }

    Single winner(Task t) { for (Single s : singlesOf(t)) if (s.winner && s.state != 6) return s; return null; }

    void push(int uid, String status, String title, String message, Task t, String amount, String realName) {
        Push p = new Push();
        p.id = nextId();
        p.uid = uid;
        p.push_status = status;
        p.title = title;
        p.message = message;
        if (t != null) { p.orderid = String.valueOf(t.id); p.order_type = t.order_type; }
        p.amount = amount == null ? "" : amount;
        p.real_name = realName == null ? "" : realName;
        p.create_time = now();
        pushes.add(p);
    }

    // ---- task arithmetic ----
    static double hours(Task t) { return "2".equals(t.price_type) ? Math.max(1, num(t.timenum)) : 1; }
    static double total(Task t) { return t.price * hours(t) * (t.work_type == 2 || t.work_type == 3 ? Math.max(1, t.person_num) : 1); }
    /** One taker's part of a multi-person task: what a 收取 task's taker pays to join, or a 支付 task's taker gets. */
    static double share(Task t) { return total(t) / Math.max(1, t.person_num); }
    static double deposit(Task t) { return t.work_type == 4 ? total(t) * t.deposit_rate : 0; }

    static <T> List<T> page(List<T> all, int index) {
        int from = (index - 1) * 10;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    // ---- JSON views ----
    static String week(String day) {
        try { return new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}[java.time.LocalDate.parse(day).getDayOfWeek().getValue() - 1]; }
        catch (Exception e) { return ""; }
    }

    static String slotText(List<Integer> slots) {
        if (slots.isEmpty()) return "";
        int a = slots.get(0) + 7, b = slots.get(slots.size() - 1) + 8;
        return String.format("%02d:00-%02d:00", a, b);
    }

    int chosen(Task t) { int n = 0; for (Single s : singlesOf(t)) if (s.chosen) n++; return n; }
    int active(Task t) { int n = 0; for (Single s : singlesOf(t)) if (s.state != 6) n++; return n; }

    /** Every field any of the app's task beans reads (publisher's point of view). */
    Map<String, Object> taskView(Task t, Double lng, Double lat) {
        User p = user(t.uid);
        String id = String.valueOf(t.id), dist = distText(km(lng, lat, t.lng, t.lat));
        String reward = "1".equals(t.reward_type) ? "物" : "2".equals(t.reward_type) ? "人" : "3".equals(t.reward_type) ? "事" : "";
        Map<String, Object> v = m("id", t.id, "oid", id, "orderid", id, "service_id", id, "orderno", t.orderno,
                "uid", String.valueOf(t.uid), "work_type", String.valueOf(t.work_type), "work_type_text", TYPES[t.work_type],
                "title", t.title, "content", t.content, "pics", t.pics, "work_starttime", t.work_starttime,
                "start_time", t.work_starttime, "work_endtime", t.work_endtime, "end_time", t.work_endtime,
                "work_start_addr", t.work_start_addr, "work_end_addr", t.work_end_addr,
                "lng", t.lng == null ? "" : String.valueOf(t.lng), "lat", t.lat == null ? "" : String.valueOf(t.lat),
                "price_type", t.price_type, "price", fmt(t.price), "price_int", fmt(t.price),
                "price_text", t.work_type == 5 && t.price == 0 ? "待报价" : fmt(t.price) + ("2".equals(t.price_type) ? "元/小时" : "元/单"),
                "timenum", t.timenum, "total_price", fmt(total(t)), "now_total_price", fmt(t.collected),
                "pay_to_type", t.pay_to_type, "pay_status", t.pay_status, "person_num", String.valueOf(t.person_num),
                "skills", t.skills, "skill_text", t.skills, "require_skill_text", t.skills, "require", t.require,
                "reward_type", t.reward_type, "reward_type_text", reward, "deposit", fmt(deposit(t)),
                "deposit_rate", fmt(t.deposit_rate * 100) + "%", "tag", t.tag, "create_time", t.create_time,
                "type", t.held > 0 && t.work_type != 4 ? "2" : "1", "order_type", t.order_type,
                "order_status", t.state == 5 ? "7" : String.valueOf(t.state),
                "lanmu", t.state == 6 ? "4" : String.valueOf(t.state), "quxiao", t.state == 6 ? "1" : "0",
                "browse_num", String.valueOf(t.browse_num), "is_read", String.valueOf(t.browse_num),
                "single_num", String.valueOf(active(t)), "if_person", chosen(t),
                "day_text", t.day, "week_text", week(t.day), "time_text", t.work_type == 3 && !t.slots.isEmpty() ? slotText(t.slots) : t.work_starttime.length() > 11 ? t.work_starttime.substring(11) : "",
                "real_name", name(p), "nick_name", p.nick_name, "photo", p.photo, "mobile", p.mobile, "phone", p.mobile,
                "distance", dist, "distance_text", dist);
        for (int i = 1; i <= 4; i++) {
            String d = t.dates[i] == null ? "" : t.dates[i];
            v.put("date" + i, d.length() > 10 ? d.substring(0, 10) : d);
            v.put("time" + i, d.length() > 11 ? d.substring(11) : "");
        }
        return v;
    }

    /** A person as the taker rows / profiles read it. */
    Map<String, Object> person(User u, Double lng, Double lat) {
        String dist = distText(km(lng, lat, u.lng, u.lat));
        return m("uid", String.valueOf(u.id), "nick_name", u.nick_name, "real_name", name(u), "photo", u.photo,
                "credit_num", credit(u), "mobile", u.mobile, "distance_text", dist, "distance", dist, "tag", u.tag,
                "service_content", u.service_content, "service_photo", u.service_photo);
    }

    Map<String, Object> pubUser(User u) {
        return m("id", String.valueOf(u.id), "real_name", name(u), "nick_name", u.nick_name, "photo", u.photo,
                "mobile", u.mobile, "credit_num", credit(u));
    }

    List<Object> commentViews(java.util.function.Predicate<Comment> which) {
        List<Object> l = new ArrayList<>();
        for (Comment c : comments) if (which.test(c)) {
            User a = user(c.author);
            l.add(0, m("id", String.valueOf(c.id), "score", c.score, "photo", a.photo, "real_name", name(a),
                    "create_time", c.create_time, "content", c.content, "tags", c.tags, "imgs", c.imgs));
        }
        return l;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }
}
