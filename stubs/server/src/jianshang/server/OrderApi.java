// Stand-in for the app's backend: both sides' orders, takers, evaluations, reward Q&A and evidence.
package jianshang.server;

import jianshang.server.ReplacementServer.Fail;
import jianshang.server.ReplacementServer.Reply;
import jianshang.server.ReplacementServer.Req;
import jianshang.server.Store.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static jianshang.server.AccountApi.list;
import static jianshang.server.Store.*;

final class OrderApi {
    private final Store st;

    OrderApi(Store st) { this.st = st; }

    void register(ReplacementServer s) {
        s.on("/api/require/orderList", this::publishedList);
        s.on("/api/require/requireOrderDetail", this::publishedDetail);
        s.on("/api/require/singleList", this::singleList);
        s.on("/api/require/selectPerson", this::select);
        s.on("/api/require/neglect", r -> setSingle(r, 1, 1, "已忽略"));
        s.on("/api/require/stopPerson", r -> setSingle(r, 2, 3, "已终止"));
        s.on("/api/require/startTask", this::start);
        s.on("/api/require/cancelOrder", this::cancel);
        s.on("/api/require/cancelTask", this::end);
        s.on("/api/require/makeupPay", this::makeupPay);
        s.on("/api/require/orderCommentList", this::orderComments);
        s.on("/api/require/comfirmMsg", this::answerPush);
        s.on("/api/require/takerLocation", this::locations);
        s.on("/api/require/questionList", r -> qa(st, st.taskOrFail(r.s("orderid", "")), r.page(), r.s("status")));
        s.on("/api/require/dealQuestion", this::dealQuestion);
        s.on("/api/require/evidenceList", this::evidenceList);
        s.on("/api/require/dealEvidence", this::dealEvidence);
        s.on("/api/task/orderList", this::takenList);
        s.on("/api/task/taskOrderDetail", this::takenDetail);
        s.on("/api/task/confirmOrder", this::accept);
        s.on("/api/task/startTask", this::takerStart);
        s.on("/api/task/cancelTask", this::complete);
        s.on("/api/task/cancelOrder", this::quit);
        s.on("/api/task/makeupPush", this::makeupPush);
        s.on("/api/task/dialogList", r -> qa(st, st.taskOrFail(r.s("orderid", "")), r.page(), null));
        s.on("/api/find/dialogList", r -> qa(st, st.taskOrFail(r.s("orderid", "")), r.page(), null));
        s.on("/api/task/huifu", this::huifu);
        s.on("/api/public/orderComment", r -> comment(r, 1));
        s.on("/api/task/singleComment", r -> comment(r, 2));
    }

    private static boolean match(int state, String status) {
        return status == null || status.isEmpty() || status.equals("0") ? state >= 5 : status.equals(String.valueOf(state));
    }

    private List<Object> singleusers(Task t) {
        List<Object> l = new ArrayList<>();
        for (Single s : st.singlesOf(t)) if (s.chosen) {
            User u = st.user(s.uid);
            l.add(m("id", String.valueOf(s.id), "uid", String.valueOf(u.id), "photo", u.photo, "real_name", name(u), "credit_num", st.credit(u)));
        }
        return l;
    }

    private Map<String, Object> publishedView(Task t) {
        Map<String, Object> v = st.taskView(t, null, null);
        List<Object> users = singleusers(t);
        v.put("singleuser", users);
        v.put("single_uid", users.isEmpty() ? "" : ((Map<?, ?>) users.get(0)).get("uid"));
        if (t.work_type == 3) for (Single s : st.singlesOf(t)) if (s.state != 6) {
            User w = st.user(s.uid);
            v.put("photo", w.photo);
            v.put("real_name", name(w));
            v.put("company", w.mer_name);
            break;
        }
        if (!v.containsKey("company")) v.put("company", "");
        return v;
    }

    private Object publishedList(Req r) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Task t : st.tasks) if (t.uid == u.id && t.state != 0 && match(t.state, r.s("status"))) l.add(0, publishedView(t));
        return list(page(l, r.page()));
    }

    private Object publishedDetail(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        Map<String, Object> v = publishedView(t);
        v.put("price", fmt(total(t))); // the whole order, what its pay button charges
        v.put("mycomment", st.commentViews(c -> c.task == t.id && c.side == 2));
        v.put("single_comment", st.commentViews(c -> c.task == t.id && c.side == 1));
        return v;
    }

    private Object singleList(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        boolean candidates = r.i("all", 2) == 1;
        List<Object> l = new ArrayList<>();
        for (Single s : st.singlesOf(t)) {
            if (s.state == 0 || s.state == 6 || (candidates ? s.state != 1 : !s.chosen && t.work_type != 3)) continue;
            User u = st.user(s.uid);
            Map<String, Object> v = st.person(u, r.opt("lng"), r.opt("lat"));
            v.put("id", String.valueOf(s.id));
            v.put("orderid", String.valueOf(t.id));
            v.put("create_time", s.create_time);
            v.put("company", u.mer_name);
            v.put("price", s.bj_price.isEmpty() ? fmt(t.price) : s.bj_price);
            v.put("work_type", String.valueOf(t.work_type));
            v.put("pay_status", s.pay_status);
            v.put("if_check", s.chosen ? "2" : "1");
            l.add(v);
        }
        return new Reply(l.isEmpty() ? "暂无接单人" : "成功", page(l, r.page()));
    }

    private Object select(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        if (t.state != 1) throw new Fail("0", "当前状态不能选择接单人");
        List<Single> picked = new ArrayList<>();
        for (String id : r.s("ids", "").split(",")) {
            Single s = st.single(id(id));
            if (s == null || s.task != t.id || s.state != 1) throw new Fail("0", "接单人不存在或已处理");
            if (!picked.contains(s)) picked.add(s);
        }
        if (picked.isEmpty()) throw new Fail("0", "请选择接单人");
        if (t.work_type != 2 && picked.size() > 1) throw new Fail("0", "只能选择一位接单人");
        if (picked.size() > Math.max(1, t.person_num)) throw new Fail("0", "超过任务人数");
        for (Single s : st.singlesOf(t)) if (s.state == 1) s.state = 6;
        for (Single s : picked) {
            s.state = 2;
            s.chosen = true;
            st.push(s.uid, "10", "您已被选中", "您已被选为任务“" + t.title + "”的接单人", t, null, name(st.user(t.uid)));
        }
        if (t.work_type == 5) { t.price = num(picked.get(0).bj_price); t.pay_status = "1"; }
        t.state = 2;
        t.dates[1] = now();
        return new Reply("选取成功", String.valueOf(t.id));
    }

    /** Moves the taker uid's application on orderid from a state in [from, to] to cancelled. */
    private Object setSingle(Req r, int from, int to, String msg) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        Single s = st.singleOf(t, r.i("uid", -1));
        if (s == null || s.state < from || s.state > to) throw new Fail("0", "当前状态不能" + (from == 1 ? "忽略" : "终止"));
        s.state = 6;
        return new Reply(msg, String.valueOf(s.id));
    }

    private Object start(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        if (t.state != 2) throw new Fail("0", "当前状态不能开始任务");
        boolean any = false;
        for (Single s : st.singlesOf(t)) if (s.state == 2) { s.state = 3; any = true; }
        if (!any) throw new Fail("0", "暂无已确认的接单人");
        t.state = 3;
        t.dates[2] = now();
        return new Reply("任务已开始", String.valueOf(t.id));
    }

    private Object cancel(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        if (t.state > 2) throw new Fail("0", t.state == 6 ? "订单已取消" : "任务已开始，不能取消");
        st.cancel(t);
        return new Reply("取消成功", String.valueOf(t.id));
    }

    private Object end(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        if (t.state != 3) throw new Fail("0", "任务未开始，不能结束");
        List<Single> takers = new ArrayList<>();
        for (Single s : st.singlesOf(t)) if (s.chosen && s.state != 6) { takers.add(s); if (s.state < 4) s.state = 4; }
        if ("1".equals(r.s("if_pay"))) st.release(t, takers); else st.refund(t);
        t.state = 4;
        t.dates[4] = now();
        t.work_endtime = t.dates[4];
        return new Reply("任务已结束", String.valueOf(t.id));
    }

    private Object makeupPay(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        if (t.state < 1 || t.state > 3) throw new Fail("0", "当前状态不能加价");
        double amount = r.d("amount");
        if (amount <= 0) throw new Fail("0", "请输入加价金额");
        Addon a = new Addon();
        a.id = st.nextId();
        a.task = t.id;
        a.orderno = "JJ" + t.orderno.substring(2) + a.id;
        a.amount = amount;
        a.pay = t.price > 0 ? amount * total(t) / t.price : amount;
        st.addons.add(a);
        return new Reply("请支付加价金额", m("order_no", a.orderno, "amount", fmt(a.pay), "orderid", String.valueOf(t.id)));
    }

    private Object orderComments(Req r) {
        String no = r.s("orderno", "");
        Task t = null;
        for (Task x : st.tasks) if (x.orderno.equals(no)) t = x;
        if (t == null) return list(new ArrayList<>());
        int id = t.id;
        return list(page(st.commentViews(c -> c.task == id && c.side == 1), r.page()));
    }

    private Object answerPush(Req r) {
        User u = r.me();
        Task t = st.taskOrFail(r.s("orderid", ""));
        Single s = st.singleOf(t, u.id);
        if ("2".equals(r.s("type"))) {
            if (s != null && s.state == 1) { s.state = 2; s.chosen = true; }
            else if (s == null && t.work_type == 3 && t.state == 2 && "1".equals(t.order_type) && st.active(t) < t.person_num) {
                s = new Single();
                s.id = st.nextId();
                s.task = t.id;
                s.uid = u.id;
                s.create_time = now();
                s.state = 2;
                s.chosen = true;
                st.singles.add(s);
            } else throw new Fail("0", "该订单已被接或已失效");
            t.dates[1] = now();
            return new Reply("接单成功", String.valueOf(s.id));
        }
        if (s == null || s.state > 2) throw new Fail("0", "该订单已失效");
        s.state = 6;
        if ("2".equals(t.order_type)) st.cancel(t);
        return new Reply("已拒绝", String.valueOf(t.id));
    }

    private Object locations(Req r) {
        Task t = st.taskOrFail(r.s("orderid", r.s("data", "")));
        List<Object> l = new ArrayList<>();
        for (Single s : st.singlesOf(t)) {
            User u = st.user(s.uid);
            if (s.state != 6 && (s.chosen || t.work_type == 3) && u.lng != null)
                l.add(m("uid", String.valueOf(u.id), "real_name", name(u), "photo", u.photo, "mobile", u.mobile, "lng", String.valueOf(u.lng), "lat", String.valueOf(u.lat)));
        }
        return new Reply(l.isEmpty() ? "暂无接单人位置" : "成功", l);
    }

    // ---- the taker's side ----
    private Single singleOrFail(Req r) {
        Single s = st.single(r.i("single_id", -1));
        if (s == null) throw new Fail("0", "订单不存在");
        return s;
    }

    private Map<String, Object> takenView(Single s) {
        Task t = st.task(s.task);
        Map<String, Object> v = st.taskView(t, null, null);
        v.put("id", String.valueOf(s.id));
        v.put("uid", String.valueOf(s.uid));
        v.put("pub_user_info", st.pubUser(st.user(t.uid)));
        v.put("order_status", s.state == 5 ? "8" : String.valueOf(s.state));
        v.put("lanmu", s.state == 6 ? "4" : String.valueOf(s.state));
        v.put("quxiao", s.state == 6 ? "1" : "0");
        v.put("bj_price", s.bj_price);
        if (!s.bj_price.isEmpty()) v.put("price", s.bj_price);
        if (t.work_type == 2) {
            v.put("pay_status", s.pay_status);
            v.put("price", fmt(share(t)));
        }
        v.put("singleuser", singleusers(t));
        return v;
    }

    private Object takenList(Req r) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Single s : st.singles) if (s.uid == u.id && s.state != 0 && match(s.state, r.s("status"))) l.add(0, takenView(s));
        return list(page(l, r.page()));
    }

    private Object takenDetail(Req r) {
        Single s = singleOrFail(r);
        Map<String, Object> v = takenView(s);
        v.put("mycomment", st.commentViews(c -> c.task == s.task && c.side == 1 && c.target == s.uid));
        v.put("single_comment", st.commentViews(c -> c.task == s.task && c.side == 2 && c.author == s.uid));
        return v;
    }

    private Object accept(Req r) {
        Single s = singleOrFail(r);
        if (s.state != 1 || st.task(s.task).work_type != 3) throw new Fail("0", "当前状态不能接单");
        s.state = 2;
        s.chosen = true;
        st.task(s.task).dates[1] = now();
        return new Reply("接单成功", String.valueOf(s.id));
    }

    private Object takerStart(Req r) {
        List<Single> which = new ArrayList<>();
        Task t;
        if (r.s("single_id") != null) { Single s = singleOrFail(r); which.add(s); t = st.task(s.task); }
        else { t = st.taskOrFail(r.s("orderid", "")); for (Single s : st.singlesOf(t)) if (s.state == 2) which.add(s); }
        if (which.isEmpty() || which.get(0).state != 2 || t.state != 2 && t.state != 3) throw new Fail("0", "当前状态不能开始任务");
        for (Single s : which) s.state = 3;
        if (t.state == 2) { t.state = 3; t.dates[2] = now(); }
        return new Reply("任务已开始", String.valueOf(t.id));
    }

    private Object complete(Req r) {
        Single s = singleOrFail(r);
        if (s.state != 3) throw new Fail("0", "任务未开始，不能完成");
        s.state = 4;
        st.task(s.task).dates[3] = now();
        return new Reply("任务已完成", String.valueOf(s.id));
    }

    private Object quit(Req r) {
        Single s = r.s("single_id") != null ? singleOrFail(r) : null;
        if (s == null) throw new Fail("0", "订单不存在");
        if (s.state < 1 || s.state > 3) throw new Fail("0", "当前状态不能退出");
        s.state = 6;
        Task t = st.task(s.task);
        if ("2".equals(t.order_type) && t.state <= 2) st.cancel(t);
        return new Reply("已退出任务", String.valueOf(s.id));
    }

    private Object makeupPush(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        Single s = st.singleOf(t, r.i("skiller", -1));
        if (s == null || s.state < 2 || s.state > 3) throw new Fail("0", "当前状态不能申请加价");
        double amount = r.d("amount");
        if (amount <= 0) throw new Fail("0", "请输入加价金额");
        User taker = st.user(s.uid);
        st.push(t.uid, "3", "技师加价推送", name(taker) + "申请加价￥" + fmt(amount) + "元", t, fmt(amount), name(taker));
        st.pushes.get(st.pushes.size() - 1).order_type = "3";
        return new Reply("已通知雇主", String.valueOf(t.id));
    }

    // ---- evaluations ----
    private Object comment(Req r, int side) {
        User u = r.me();
        User target = st.user(r.i("target_uid", -1));
        if (target == null || target == u) throw new Fail("0", "评价对象不存在");
        String content = r.s("content", "").trim();
        if (content.isEmpty()) throw new Fail("0", "请输入评价内容");
        Task t = null;
        for (Task x : st.tasks) {
            User taker = side == 1 ? target : u;
            if ((x.orderno.equals(r.s("orderno")) || r.s("orderno", "").isEmpty()) && x.uid == (side == 1 ? u.id : target.id) && st.singleOf(x, taker.id) != null) t = x;
        }
        if (t == null) throw new Fail("0", "订单不存在");
        Single s = st.singleOf(t, side == 1 ? target.id : u.id);
        if (side == 1 ? t.state < 4 : s.state < 4 && t.state < 4) throw new Fail("0", "任务未结束，不能评价");
        for (Comment c : st.comments) if (c.task == t.id && c.author == u.id && c.target == target.id) throw new Fail("0", "您已评价过");
        Comment c = new Comment();
        c.id = st.nextId();
        c.task = t.id;
        c.author = u.id;
        c.target = target.id;
        c.side = side;
        c.score = Math.max(1, Math.min(5, r.i("score", 5)));
        c.content = content;
        c.tags = r.s("tags", "");
        c.imgs = r.saveFiles(null);
        c.create_time = now();
        st.comments.add(c);
        if (side == 1 && t.state == 4) t.state = 5;
        if (side == 2 && s.state == 4) s.state = 5;
        return new Reply("评价成功", String.valueOf(c.id));
    }

    // ---- reward questions and evidence ----
    static Reply qa(Store st, Task t, int page, String status) {
        List<Object> l = new ArrayList<>();
        for (Question q : st.questions) if (q.task == t.id && !"4".equals(q.status) && (status == null || status.equals(q.status))) {
            User a = st.user(q.uid), b = st.user(q.auid);
            l.add(0, m("id", String.valueOf(q.id), "uq_name", name(a), "uq_photo", a.photo, "question", q.content, "qimg", q.imgs,
                    "answer", q.answer, "ua_name", name(b), "ua_photo", b == null ? "" : b.photo, "aimg", q.aimgs, "status", q.status,
                    "create_time", q.create_time, "quser_nick_name", name(a), "quser_photo", a.photo,
                    "auser_nick_name", name(b), "auser_photo", b == null ? "" : b.photo));
        }
        return list(page(l, page));
    }

    private Object huifu(Req r) {
        User u = r.me();
        String type = r.s("type", "1"), content = r.s("content", "").trim();
        if (content.isEmpty()) throw new Fail("0", "请输入内容");
        if ("2".equals(type)) {
            Question q = null;
            for (Question x : st.questions) if (x.id == r.i("qid", -1)) q = x;
            if (q == null) throw new Fail("0", "问题不存在");
            if (st.task(q.task).uid != u.id) throw new Fail("0", "只有发布者可以回答");
            q.answer = content;
            q.aimgs = r.saveFiles(null);
            q.auid = u.id;
            q.status = "2";
            return new Reply("回答成功", String.valueOf(q.id));
        }
        Task t = st.taskOrFail(r.s("orderid", ""));
        if (t.uid == u.id) throw new Fail("0", "不能对自己的悬赏操作");
        if (t.state != 3) throw new Fail("0", "该悬赏不在进行中");
        Single s = st.singleOf(t, u.id);
        boolean tracking = s != null && s.state == 3;
        if ("4".equals(type)) {
            if (!tracking) throw new Fail("0", "请先追踪该悬赏");
            Evidence e = new Evidence();
            e.id = st.nextId();
            e.task = t.id;
            e.uid = u.id;
            e.content = content;
            e.imgs = r.saveFiles(null);
            e.create_time = now();
            st.evidences.add(e);
            return new Reply("证据已提交", String.valueOf(e.id));
        }
        if ("3".equals(type) && !tracking) throw new Fail("0", "请先追踪该悬赏");
        Question q = new Question();
        q.id = st.nextId();
        q.task = t.id;
        q.uid = u.id;
        q.content = content;
        q.imgs = r.saveFiles(null);
        q.create_time = now();
        st.questions.add(q);
        return new Reply("提问成功", String.valueOf(q.id));
    }

    private Object dealQuestion(Req r) {
        Question q = null;
        for (Question x : st.questions) if (x.id == r.i("id", -1)) q = x;
        if (q == null) throw new Fail("0", "问题不存在");
        String status = r.s("status", "");
        if ("3".equals(status) && !"2".equals(q.status)) throw new Fail("0", "问题尚未回答");
        if (!"3".equals(status) && !"4".equals(status)) throw new Fail("0", "操作无效");
        q.status = status;
        return new Reply("3".equals(status) ? "已采纳" : "已忽略", String.valueOf(q.id));
    }

    private Object evidenceList(Req r) {
        Task t = st.taskOrFail(r.s("orderid", ""));
        List<Object> l = new ArrayList<>();
        for (Evidence e : st.evidences) if (e.task == t.id && (r.s("status") == null || r.s("status").equals(e.status))) {
            User u = st.user(e.uid);
            Map<String, Object> v = st.person(u, t.lng, t.lat);
            v.put("id", String.valueOf(e.id));
            v.put("orderid", String.valueOf(t.id));
            v.put("orderno", t.orderno);
            v.put("title", t.title);
            v.put("total_price", fmt(total(t)));
            v.put("deposit", fmt(deposit(t)));
            v.put("desc", e.content);
            v.put("pics", e.imgs);
            v.put("create_time", e.create_time);
            v.put("status", e.status);
            l.add(0, v);
        }
        return list(page(l, r.page()));
    }

    private Object dealEvidence(Req r) {
        Evidence e = null;
        for (Evidence x : st.evidences) if (x.id == r.i("id", -1)) e = x;
        if (e == null) throw new Fail("0", "证据不存在");
        Task t = st.task(e.task);
        if (!"1".equals(e.status) || t.state != 3) throw new Fail("0", "该证据已处理");
        String status = r.s("status", "");
        if ("3".equals(status)) { e.status = "3"; return new Reply("已驳回", String.valueOf(e.id)); }
        if (!"2".equals(status)) throw new Fail("0", "操作无效");
        if (st.winner(t) != null) throw new Fail("0", "已确认其他证据");
        Single s = st.singleOf(t, e.uid);
        if (s == null || s.state != 3) throw new Fail("0", "该用户已退出");
        e.status = "2";
        s.winner = true;
        return new Reply("已通过，请支付悬赏余款", fmt(due(t, s)));
    }
}
