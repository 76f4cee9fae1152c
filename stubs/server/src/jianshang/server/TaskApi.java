// Stand-in for the app's backend: publishing, confirming and paying tasks, hourly workers, the Found tab.
package jianshang.server;

import jianshang.server.ReplacementServer.Fail;
import jianshang.server.ReplacementServer.Reply;
import jianshang.server.ReplacementServer.Req;
import jianshang.server.Store.*;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static jianshang.server.AccountApi.list;
import static jianshang.server.Store.*;

final class TaskApi {
    private final Store st;

    TaskApi(Store st) { this.st = st; }

    void register(ReplacementServer s) {
        s.on("/index/generalPub", r -> publish(r, 1));
        s.on("/index/manyPub", r -> publish(r, 2));
        s.on("/index/hourPub", r -> publish(r, 3));
        s.on("/index/rewardPub", r -> publish(r, 4));
        s.on("/index/skillPub", r -> publish(r, 5));
        s.on("/index/serviceDetail", r -> st.taskView(st.taskOrFail(r.s("id", "")), null, null));
        s.on("/index/confirm", this::confirm);
        s.on("/api/pay/notify", this::payNotify);
        s.on("/api/publish/book", this::book);
        s.on("/index/hourWorkerList", this::workers);
        s.on("/api/publish/hourWorkerDetail", this::workerDetail);
        s.on("/api/publish/showTimeset", this::timeset);
        s.on("/api/find/findlist", this::findList);
        s.on("/api/find/nearby", this::nearby);
        s.on("/api/find/findlistdetail", this::findDetail);
        s.on("/api/find/addBrowsenum", this::browse);
        s.on("/api/find/order", this::take);
        s.on("/api/require/singleDetail", this::singleDetail);
        s.on("/api/public/orderCommentList", r -> list(page(st.commentViews(c -> c.target == r.i("uid", -1)), r.page())));
    }

    private Task newTask(User u, int type) {
        Task t = new Task();
        t.id = st.nextId();
        t.uid = u.id;
        t.work_type = type;
        t.orderno = "JS" + LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + t.id;
        t.create_time = now();
        return t;
    }

    private Object publish(Req r, int type) {
        User u = r.me();
        Task t = newTask(u, type);
        t.title = r.s("title", type == 3 ? r.s("tag", "") : "").trim();
        if (t.title.isEmpty()) throw new Fail("0", "请输入任务主题");
        t.content = r.s("content", "").trim();
        t.work_starttime = r.s("work_starttime", "");
        t.work_start_addr = r.s("work_start_addr", "");
        t.work_end_addr = r.s("work_end_addr", "");
        t.lng = r.opt("lng");
        t.lat = r.opt("lat");
        t.price_type = type == 3 || "2".equals(r.s("price_type")) ? "2" : "1";
        t.timenum = "2".equals(t.price_type) ? fmt(Math.max(1, num(r.s("timenum")))) : "";
        t.price = r.d("price");
        if (type != 5 && t.price <= 0) throw new Fail("0", "请输入金额");
        if (type == 2 || type == 3) {
            t.person_num = r.i("person_num", 0);
            if (t.person_num < 1) throw new Fail("0", "请输入人数");
        }
        if (type == 2) t.pay_to_type = "2".equals(r.s("pay_to_type")) ? "2" : "1";
        if (type == 3) { t.tag = r.s("tag", t.title); t.day = t.work_starttime.length() >= 10 ? t.work_starttime.substring(0, 10) : ""; }
        if (type == 4) {
            double rate = r.d("deposit_rate");
            t.deposit_rate = rate > 1 ? rate / 100 : rate;
            t.reward_type = r.s("reward_type", "2");
        }
        if (type == 5) {
            t.skills = r.s("skills", "").trim();
            if (t.skills.isEmpty()) throw new Fail("0", "请选择技能");
            t.require = r.s("require", "");
        }
        t.pay_status = type == 5 || "2".equals(t.pay_to_type) ? "2" : "1";
        t.state = type == 3 || type == 4 ? 0 : 1;
        t.pics = r.saveFiles(null);
        st.tasks.add(t);
        return new Reply("发布成功", st.taskView(t, null, null));
    }

    private Object confirm(Req r) {
        User u = r.me();
        Task t = st.taskOrFail(r.s("service_id", ""));
        if (t.uid != u.id) throw new Fail("0", "不是您的订单");
        if (t.state == 6) throw new Fail("0", "订单已取消");
        String id = String.valueOf(t.id);
        return new Reply("下单成功", m("price", fmt(due(t, st.winner(t))), "orderid", id, "service_id", id, "orderno", t.orderno));
    }

    private static String payType(String p) {
        if (p == null) return "支付宝";
        return p.equals("3") || p.contains("余额") ? "余额" : p.equals("2") || p.contains("微信") ? "微信" : "支付宝";
    }

    private Object payNotify(Req r) {
        User payer = r.me();
        String way = payType(r.s("pay_type")), orderno = r.s("orderno");
        for (Addon a : st.addons) if (a.orderno.equals(orderno)) {
            if (a.paid) throw new Fail("0", "该订单已支付");
            Task t = st.task(a.task);
            if (t.uid != payer.id) throw new Fail("0", "不是您的订单");
            st.charge(payer, a.pay, way, "加价支付 " + t.orderno);
            a.paid = true;
            t.price += a.amount;
            t.paid += a.pay;
            t.held += a.pay;
            return new Reply("支付成功", String.valueOf(t.id));
        }
        int id = id(r.s("single_id", r.s("orderid", "")));
        Single s = st.single(id);
        Task t = s != null ? st.task(s.task) : st.task(id);
        if (t == null && orderno != null) for (Task x : st.tasks) if (x.orderno.equals(orderno)) t = x;
        if (t == null) throw new Fail("0", "订单不存在");
        if (s == null && t.uid != payer.id) s = st.singleOf(t, payer.id);
        if (s != null) {
            if (s.uid != payer.id || !"1".equals(s.pay_status) || s.state == 6) throw new Fail("0", "该订单无需支付");
            double fee = share(t);
            st.charge(payer, fee, way, "缴纳任务费用 " + t.orderno);
            s.pay_status = "2";
            t.collected += fee;
            st.money(st.user(t.uid), fee, "收取任务费用 " + t.orderno, "1", "余额");
            return new Reply("支付成功", String.valueOf(t.id));
        }
        if (t.uid != payer.id) throw new Fail("0", "不是您的订单");
        Single winner = st.winner(t);
        double due = due(t, winner);
        if (due <= 0) throw new Fail("0", "该订单无需支付");
        st.charge(payer, due, way, "支付订单 " + t.orderno);
        t.paid += due;
        t.held += due;
        t.pay_status = "2";
        if (t.state == 0) {
            t.state = t.work_type == 4 ? 3 : 2;
            if (t.work_type == 3) {
                for (Single b : st.singlesOf(t)) if (b.state == 0) {
                    b.state = 1;
                    st.push(b.uid, "1", "预约小时工下单", "雇主" + name(payer) + "对你下单，请您确认", t, fmt(total(t)), name(payer));
                }
                if ("1".equals(t.order_type)) for (User w : st.users) if (w.worker && w != payer)
                    st.push(w.id, "2", "小时工快速下单", t.title + " " + t.work_start_addr, t, fmt(total(t)), name(payer));
            }
        } else if (winner != null) {
            List<Single> to = new ArrayList<>();
            to.add(winner);
            st.release(t, to);
            t.state = 4;
            t.dates[4] = now();
            t.work_endtime = t.dates[4];
            for (Single x : st.singlesOf(t)) if (x.state != 6) x.state = x == winner ? 4 : 6;
        }
        return new Reply("支付成功", String.valueOf(t.id));
    }

    private boolean booked(User w, String day, int slot) {
        for (Task t : st.tasks) if (t.worker_id == w.id && t.state != 6 && t.day.equals(day) && t.slots.contains(slot)) return true;
        return false;
    }

    private User worker(Req r, String k) {
        User w = st.user(r.i(k, -1));
        if (w == null || !w.worker) throw new Fail("0", "服务人员不存在");
        return w;
    }

    private Object book(Req r) {
        User u = r.me();
        User w = worker(r, "worker_id");
        if (w == u) throw new Fail("0", "不能预约自己");
        int day = r.i("day", 1);
        if (day < 1 || day > 7) throw new Fail("0", "请选择预约日期");
        String date = LocalDate.now(ZONE).plusDays(day - 1).toString();
        List<Integer> slots = new ArrayList<>();
        for (String n : r.s("timenos", "").split(",")) {
            int k = id(n);
            if (k < 1 || k > 12) continue;
            if (booked(w, date, k)) throw new Fail("0", "该时段已被预约");
            if (!slots.contains(k)) slots.add(k);
        }
        if (slots.isEmpty()) throw new Fail("0", "请选择预约时间");
        slots.sort(null);
        Task t = newTask(u, 3);
        t.order_type = "2";
        t.worker_id = w.id;
        t.day = date;
        t.slots = slots;
        t.title = "预约" + name(w);
        t.tag = w.tag.isEmpty() ? "小时工" : w.tag.get(0);
        t.price = num(w.service_price);
        t.price_type = "2";
        t.timenum = String.valueOf(slots.size());
        t.work_start_addr = r.s("work_start_addr", "");
        t.lng = r.opt("lng");
        t.lat = r.opt("lat");
        t.content = r.s("content", "");
        String span = slotText(slots);
        t.work_starttime = date + " " + span.substring(0, 5);
        t.work_endtime = date + " " + span.substring(6);
        t.pay_status = "1";
        st.tasks.add(t);
        Single s = new Single();
        s.id = st.nextId();
        s.task = t.id;
        s.uid = w.id;
        s.create_time = now();
        st.singles.add(s);
        List<Object> times = new ArrayList<>();
        for (int k : slots) times.add(m("day", date, "week", week(date), "prices", fmt(t.price), "time", slotText(java.util.Collections.singletonList(k))));
        return new Reply("预约成功", m("id", String.valueOf(t.id), "work_type_text", TYPES[3], "single_person", name(w),
                "work_start_addr", t.work_start_addr, "time_text", span, "price_text", fmt(t.price) + "元/小时",
                "day_text", date, "week_text", week(date), "total_price", fmt(total(t)), "times", times));
    }

    private Map<String, Object> workerView(User w, Req r) {
        String dist = distText(km(r.opt("lng"), r.opt("lat"), w.lng, w.lat));
        return m("id", String.valueOf(w.id), "real_name", name(w), "distance", dist, "merchant", w.mer_name,
                "service_price", w.service_price + "元/小时", "credit_num", st.credit(w), "photo", w.photo, "tag", w.tag,
                "service_content", w.service_content, "service_photos", w.service_photo);
    }

    private Object workers(Req r) {
        String key = r.s("tag", "").trim();
        List<User> found = new ArrayList<>();
        for (User w : st.users) if (w.worker && (key.isEmpty() || (String.join(",", w.tag) + name(w) + w.service_content + w.mer_name).contains(key))) found.add(w);
        found.sort(Comparator.comparingDouble(w -> { double k = km(r.opt("lng"), r.opt("lat"), w.lng, w.lat); return k < 0 ? Double.MAX_VALUE : k; }));
        List<Object> l = new ArrayList<>();
        for (User w : page(found, r.page())) l.add(workerView(w, r));
        return list(l);
    }

    private Object workerDetail(Req r) { return workerView(worker(r, "uid"), r); }

    private Object timeset(Req r) {
        User w = worker(r, "uid");
        int day = Math.max(1, Math.min(7, r.i("day", 1)));
        String date = LocalDate.now(ZONE).plusDays(day - 1).toString();
        List<Object> l = new ArrayList<>();
        for (int k = 1; k <= 12; k++) l.add(m("timeno", String.valueOf(k), "timestart", String.format("%02d:00", k + 7), "if_select", booked(w, date, k) ? "1" : "2"));
        return m("day", date, "week", week(date), "selected", l);
    }

    private boolean open(Task t) { return (t.state == 1 && t.work_type != 3) || (t.state == 3 && t.work_type == 4); }

    private Object findList(Req r) {
        r.me();
        st.notePosition(r);
        int uid = r.i("uid", -1), type = r.i("work_type", 0), money = r.i("moneysort", 0), distance = r.i("distancesort", 0);
        Double lng = r.opt("lng"), lat = r.opt("lat");
        List<Task> l = new ArrayList<>();
        for (Task t : st.tasks) if (t.uid != uid && open(t) && (type == 0 || t.work_type == type)) l.add(0, t);
        if (money != 0) l.sort(Comparator.comparingDouble(t -> money == 1 ? -total(t) : total(t)));
        else if (distance != 0) l.sort(Comparator.comparingDouble(t -> { double k = km(lng, lat, t.lng, t.lat); k = k < 0 ? 1e9 : k; return distance == 1 ? k : -k; }));
        List<Object> out = new ArrayList<>();
        for (Task t : page(l, r.page())) out.add(st.taskView(t, lng, lat));
        return new Reply(out.isEmpty() ? "没有更多数据了" : "成功", out);
    }

    private Object nearby(Req r) {
        if (r.s("uid") != null) r.me();
        st.notePosition(r);
        int uid = r.i("uid", -1);
        Double lng = r.opt("lng"), lat = r.opt("lat");
        List<Task> l = new ArrayList<>();
        for (Task t : st.tasks) if (t.uid != uid && open(t) && t.work_type != 4 && t.lng != null) l.add(t);
        l.sort(Comparator.comparingDouble(t -> { double k = km(lng, lat, t.lng, t.lat); return k < 0 ? 1e9 : k; }));
        List<Object> out = new ArrayList<>();
        for (Task t : l.subList(0, Math.min(20, l.size()))) out.add(st.taskView(t, lng, lat));
        Reply rep = new Reply("成功", null);
        rep.body.put("servicelist", out);
        return rep;
    }

    private Object findDetail(Req r) {
        if (r.s("orderid") == null && r.s("service_id") != null) return OrderApi.qa(st, st.taskOrFail(r.s("service_id")), r.page(), null);
        Task t = st.taskOrFail(r.s("orderid", ""));
        Map<String, Object> v = st.taskView(t, r.opt("lng"), r.opt("lat"));
        if (t.work_type == 2) v.put("price", fmt(share(t))); // what a taker pays to join, or gets
        return v;
    }

    private Object browse(Req r) {
        Task t = st.taskOrFail(r.s("service_id", ""));
        if (t.uid != r.i("uid", -1)) t.browse_num++;
        return new Reply("成功", String.valueOf(t.browse_num));
    }

    private Object take(Req r) {
        User u = r.me();
        Task t = st.taskOrFail(r.s("orderid", ""));
        if (t.uid == u.id) throw new Fail("0", "不能接自己发布的任务");
        if (!open(t)) throw new Fail("0", "该任务当前不能接单");
        if (st.singleOf(t, u.id) != null) throw new Fail("0", "您已接过该任务");
        if (t.work_type == 2 && st.active(t) >= t.person_num) throw new Fail("0", "该任务人数已满");
        double quote = r.d("bj_price");
        if (t.work_type == 5 && quote <= 0) throw new Fail("0", "请输入报价");
        Single s = new Single();
        s.id = st.nextId();
        s.task = t.id;
        s.uid = u.id;
        s.bj_price = t.work_type == 5 ? fmt(quote) : "";
        s.create_time = now();
        s.state = t.work_type == 4 ? 3 : t.work_type == 1 ? 2 : 1;
        s.chosen = t.work_type == 4 || t.work_type == 1;
        if (t.work_type == 1) { t.state = 2; t.dates[1] = now(); } // 普通任务: the first taker gets it (no picking on its 待确认 screen)
        s.pay_status = t.work_type == 2 && "2".equals(t.pay_to_type) ? "1" : "2";
        st.singles.add(s);
        st.push(t.uid, "10", "新的接单", name(u) + "接了您的任务：" + t.title, t, null, name(u));
        return new Reply(t.work_type == 4 ? "追踪成功" : "接单成功", String.valueOf(s.id));
    }

    private Object singleDetail(Req r) {
        Single s = st.single(r.i("single_id", -1));
        if (s == null) throw new Fail("0", "接单人不存在");
        User u = st.user(s.uid);
        Task t = st.task(s.task);
        Map<String, Object> v = st.person(u, r.opt("lng"), r.opt("lat"));
        v.put("id", String.valueOf(s.id));
        v.put("price", s.bj_price.isEmpty() ? fmt(t.price) : s.bj_price);
        v.put("company", m("mer_name", u.mer_name, "remark", u.remark, "pics", u.company_pics));
        return v;
    }
}
