// Stand-in for the app's backend: accounts, profile, reference data, wallet, addresses, complaints, messages.
package jianshang.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import jianshang.server.ReplacementServer.Fail;
import jianshang.server.ReplacementServer.Reply;
import jianshang.server.ReplacementServer.Req;
import jianshang.server.Store.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static jianshang.server.Store.*;

final class AccountApi {
    private final Store st;

    AccountApi(Store st) { this.st = st; }

    void register(ReplacementServer s) {
        s.on("/api/send/getSendSM", this::sendSms);
        s.on("/api/public/register", this::register);
        s.on("/api/public/forgetPass", this::forgetPass);
        s.on("/api/public/login", this::login);
        s.on("/api/public/binding", this::binding);
        s.on("/api/public/getUserInfo", r -> userInfo(r.me()));
        s.on("/api/userinfo/saveUserInfo", this::saveUserInfo);
        s.on("/api/userinfo/changephoto", this::changePhoto);
        s.on("/api/public/getUserName", this::userNames);
        s.on("/api/userinfo/changePwd", this::changePwd);
        s.on("/api/userinfo/realName", this::realName);
        s.on("/api/userinfo/saveCompany", this::saveCompany);
        s.on("/api/userinfo/saveTags", this::saveTags);
        s.on("/api/userinfo/pushList", this::pushList);
        s.on("/api/userinfo/taglist", r -> named(st.data.getAsJsonArray("evaluateTags"), "tagname"));
        s.on("/api/common/getContent", this::content);
        s.on("/api/common/version", r -> { JsonObject v = st.data.getAsJsonObject("version");
            return m("versionCode", v.get("versionCode").getAsInt(), "versionName", str(v, "versionName"), "url", st.base + str(v, "url"), "content", str(v, "content")); });
        s.on("/index/tagList", this::tagList);
        s.on("/dl/getSkill", r -> named(st.data.getAsJsonArray("skills"), "skill_name"));
        s.on("/api/account/withdraw", this::withdraw);
        s.on("/api/account/records", this::records);
        s.on("/api/address/list", this::addressList);
        s.on("/api/address/add", this::addressAdd);
        s.on("/api/address/delete", this::addressDelete);
        s.on("/api/complain/add", this::complainAdd);
        s.on("/api/complain/list", this::complainList);
    }

    private static String mobile(Req r, String k) {
        String m = r.s(k, "").trim();
        if (!m.matches("1\\d{10}")) throw new Fail("0", "请输入正确的手机号");
        return m;
    }

    private static String password(Req r, String k) {
        String p = r.s(k, "");
        if (p.length() < 6 || p.length() > 20) throw new Fail("0", "密码长度为6-20位");
        return p;
    }

    /** The code sent as k must be the last one issued for this mobile and type; the caller removes it once used. */
    private void checkCode(Req r, String k, String mobile, String type) {
        String issued = st.codes.get(mobile + "|" + type), given = r.s(k);
        if (issued == null) throw new Fail("0", "请先获取验证码");
        if (given == null || !given.trim().equals(issued)) throw new Fail("0", "验证码错误");
    }

    private Object sendSms(Req r) {
        String mobile = mobile(r, "mobile"), type = r.s("type", "1");
        User u = st.userByMobile(mobile);
        if ("1".equals(type) && u != null) throw new Fail("0", "该手机号已注册");
        if ("2".equals(type) && u == null) throw new Fail("0", "该手机号未注册");
        String code = String.valueOf(1000 + st.random.nextInt(9000));
        st.codes.put(mobile + "|" + type, code);
        return new Reply("验证码已发送", m("result", code));
    }

    private Object register(Req r) {
        String mobile = mobile(r, "mobile"), pwd = password(r, "pwd");
        if (st.userByMobile(mobile) != null) throw new Fail("0", "该手机号已注册");
        checkCode(r, "code", mobile, "1");
        st.codes.remove(mobile + "|1");
        User u = st.newUser(mobile, pwd, r.s("nick_name"));
        return new Reply("注册成功", String.valueOf(u.id));
    }

    private Object forgetPass(Req r) {
        String mobile = mobile(r, "mobile"), pwd = password(r, "pwd");
        User u = st.userByMobile(mobile);
        if (u == null) throw new Fail("0", "该手机号未注册");
        if (r.s("pwdagain") != null && !pwd.equals(r.s("pwdagain"))) throw new Fail("0", "两次密码不一致");
        checkCode(r, "code", mobile, "2");
        st.codes.remove(mobile + "|2");
        u.pwd = pwd;
        return new Reply("修改成功", null);
    }

    private Object login(Req r) {
        String mobile = r.s("mobile", r.s("phone", "")).trim(), pwd = r.s("pwd", r.s("password", ""));
        User u = st.userByMobile(mobile);
        if (u == null) throw new Fail("0", "该手机号未注册");
        if (!u.pwd.equals(pwd)) throw new Fail("0", "密码错误");
        u.key = UUID.randomUUID().toString().replace("-", "");
        return new Reply("登录成功", m("uid", String.valueOf(u.id), "key", u.key, "appId", u.key, "appSecret", u.key,
                "nick_name", u.nick_name, "photo", u.photo, "real_name", u.real_name, "mobile", u.mobile,
                "user_status", u.user_status, "publish_lasttime", lastPublish(u), "token", String.valueOf(u.id)));
    }

    private String lastPublish(User u) {
        String last = "";
        for (Task t : st.tasks) if (t.uid == u.id) last = t.create_time;
        return last;
    }

    private Object binding(Req r) {
        User u = r.me();
        String mobile = mobile(r, "mobile");
        User other = st.userByMobile(mobile);
        if (other != null && other != u) throw new Fail("0", "该手机号已被使用");
        checkCode(r, "code", u.mobile, "4");
        checkCode(r, "new_code", mobile, "4");
        st.codes.remove(u.mobile + "|4");
        st.codes.remove(mobile + "|4");
        u.mobile = mobile;
        return new Reply("更改成功", m("mobile", mobile));
    }

    Map<String, Object> userInfo(User u) {
        return m("id", String.valueOf(u.id), "uid", String.valueOf(u.id), "photo", u.photo, "real_name", u.real_name,
                "nick_name", u.nick_name, "sex", u.sex, "mobile", u.mobile, "age", u.age, "work_age", u.work_age,
                "user_status", u.user_status, "merchantid", u.merchantid, "mer_name", u.mer_name, "remark", u.remark,
                "balance", fmt(u.balance), "credit_num", st.credit(u), "tag", u.tag, "service_content", u.service_content);
    }

    private Object saveUserInfo(Req r) {
        User u = r.me("id");
        if (r.s("real_name") != null) u.real_name = r.s("real_name").trim();
        if (r.s("nick_name") != null && !r.s("nick_name").trim().isEmpty()) u.nick_name = r.s("nick_name").trim();
        if (r.s("sex") != null) u.sex = r.s("sex");
        if (r.s("age") != null) u.age = r.s("age").trim();
        if (r.s("work_age") != null) u.work_age = r.s("work_age").trim();
        return new Reply("保存成功", null);
    }

    private Object changePhoto(Req r) {
        User u = r.me("id");
        List<String> urls = r.saveFiles("photo");
        if (urls.isEmpty()) urls = r.saveFiles(null);
        if (urls.isEmpty()) throw new Fail("0", "请选择头像");
        u.photo = urls.get(0);
        return new Reply("头像上传成功", u.photo);
    }

    private Object userNames(Req r) {
        List<Object> list = new ArrayList<>();
        for (String id : r.s("ids", "").split(",")) {
            User u = st.user(id(id));
            if (u != null) list.add(m("id", String.valueOf(u.id), "nick_name", u.nick_name, "photo", u.photo));
        }
        Reply rep = new Reply("成功", null);
        rep.body.put("list", list);
        return rep;
    }

    private Object changePwd(Req r) {
        User u = r.me();
        if (!u.pwd.equals(r.s("oldpwd", ""))) throw new Fail("0", "原密码错误");
        u.pwd = password(r, "pwd");
        return new Reply("密码修改成功", null);
    }

    private Object realName(Req r) {
        User u = r.me();
        String name = r.s("real_name", "").trim(), card = r.s("id_card", "").trim().toUpperCase();
        if (name.isEmpty()) throw new Fail("0", "请输入真实姓名");
        if (!card.matches("\\d{17}[0-9X]")) throw new Fail("0", "身份证号格式不正确");
        u.real_name = name;
        u.id_card = card;
        r.saveFiles(null);
        u.user_status = "5";
        return new Reply("认证成功", u.user_status);
    }

    private Object saveCompany(Req r) {
        User u = r.me();
        String name = r.s("mer_name", "").trim();
        if (name.isEmpty()) throw new Fail("0", "请输入公司名称");
        u.mer_name = name;
        u.remark = r.s("remark", u.remark);
        u.company_pics.addAll(r.saveFiles(null));
        if (u.merchantid == 0) u.merchantid = st.nextId();
        return new Reply("保存成功", String.valueOf(u.merchantid));
    }

    private Object saveTags(Req r) {
        User u = r.me();
        List<String> tags = new ArrayList<>();
        for (String t : r.s("tags", "").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
        u.tag = tags;
        if (r.s("service_content") != null) u.service_content = r.s("service_content");
        return new Reply("保存成功", String.join(",", tags));
    }

    private Object pushList(Req r) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Push p : st.pushes) if (p.uid == u.id) {
            l.add(0, m("id", String.valueOf(p.id), "create_time", p.create_time, "title", p.title, "push_status", p.push_status,
                    "message", p.message, "orderid", p.orderid, "order_type", p.order_type, "amount", p.amount,
                    "real_name", p.real_name, "status", p.read ? "2" : "1"));
            p.read = true;
        }
        return list(page(l, r.page()));
    }

    private static List<Object> named(Iterable<JsonElement> arr, String field) {
        List<Object> l = new ArrayList<>();
        int i = 1;
        for (JsonElement e : arr) l.add(m("id", String.valueOf(i++), field, e.getAsString()));
        return l;
    }

    private Object content(Req r) {
        JsonObject c = st.data.getAsJsonObject("content");
        String type = r.s("type", "");
        if (!c.has(type)) throw new Fail("0", "内容不存在");
        return m("type", type, "content", c.get(type).getAsString());
    }

    private Object tagList(Req r) {
        JsonObject tags = st.data.getAsJsonObject("tags");
        String type = r.s("type", "1");
        List<Object> tag = new ArrayList<>(), time = new ArrayList<>(), rate = new ArrayList<>();
        if (tags.has(type)) for (JsonElement e : tags.getAsJsonArray(type)) tag.add(m("tagname", e.getAsString()));
        for (JsonElement e : st.data.getAsJsonArray("durations")) time.add(m("timestr", e.getAsString()));
        for (JsonElement e : st.data.getAsJsonArray("rates")) rate.add(m("param_value", e.getAsString()));
        return m("tag", tag, "time", time, "rate", rate);
    }

    private Object withdraw(Req r) {
        User u = r.me();
        double amount = r.d("amount");
        if (amount <= 0) throw new Fail("0", "请输入提现金额");
        if (amount > u.balance + 1e-9) throw new Fail("0", "余额不足，当前可提现￥" + fmt(u.balance));
        if (r.s("ali_num", "").trim().isEmpty()) throw new Fail("0", "请输入收款账号");
        String issued = st.codes.get(u.mobile + "|3");
        if (issued == null || !issued.equals(r.s("code", "").trim())) throw new Fail("0", "验证码错误");
        st.codes.remove(u.mobile + "|3");
        String way = "0".equals(r.s("method")) ? "微信" : "支付宝";
        st.money(u, -amount, "提现到" + way + " " + r.s("ali_num").trim() + " " + r.s("account_name", "").trim(), "5", "余额");
        return new Reply("提现申请已提交", fmt(u.balance));
    }

    private Object records(Req r) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Record x : st.records) if (x.uid == u.id) l.add(0, m("id", String.valueOf(x.id), "describe", x.describe,
                "create_time", x.create_time, "opt_type", x.opt_type, "amount", x.amount, "pay_type", x.pay_type, "balance", x.balance));
        Reply rep = list(page(l, r.page()));
        rep.body.put("balance", fmt(u.balance));
        return rep;
    }

    private Object addressList(Req r) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Address a : st.addresses) if (a.uid == u.id) l.add(0, m("id", String.valueOf(a.id), "title", a.title,
                "address", a.address, "lng", a.lng == null ? "" : String.valueOf(a.lng), "lat", a.lat == null ? "" : String.valueOf(a.lat), "create_time", a.create_time));
        return list(l);
    }

    private Object addressAdd(Req r) {
        User u = r.me();
        Address a = new Address();
        a.address = r.s("address", "").trim();
        if (a.address.isEmpty()) throw new Fail("0", "请输入地址");
        a.id = st.nextId();
        a.uid = u.id;
        a.title = r.s("title", a.address);
        a.lng = r.opt("lng");
        a.lat = r.opt("lat");
        a.create_time = now();
        st.addresses.add(a);
        return new Reply("添加成功", String.valueOf(a.id));
    }

    private Object addressDelete(Req r) {
        User u = r.me();
        int id = r.i("id", -1);
        if (!st.addresses.removeIf(a -> a.id == id && a.uid == u.id)) throw new Fail("0", "地址不存在");
        return new Reply("删除成功", null);
    }

    private Object complainAdd(Req r) {
        User u = r.me();
        User target = st.user(r.i("target_uid", -1));
        Task t = st.task(r.i("orderid", -1));
        if (target == null && t != null && t.uid != u.id) target = st.user(t.uid);
        if (target == null) throw new Fail("0", "请选择投诉对象");
        if (target == u) throw new Fail("0", "不能投诉自己");
        String content = r.s("content", "").trim();
        if (content.isEmpty()) throw new Fail("0", "请输入投诉内容");
        Complaint c = new Complaint();
        c.id = st.nextId();
        c.uid = u.id;
        c.target = target.id;
        c.task = t == null ? 0 : t.id;
        c.content = content;
        c.imgs = r.saveFiles(null);
        c.create_time = now();
        st.complaints.add(c);
        return new Reply("投诉已提交", String.valueOf(c.id));
    }

    private Object complainList(Req r) {
        User u = r.me();
        List<Object> l = new ArrayList<>();
        for (Complaint c : st.complaints) if (c.uid == u.id) {
            User t = st.user(c.target);
            Task task = st.task(c.task);
            l.add(0, m("id", String.valueOf(c.id), "status", c.status, "photo", t.photo, "real_name", name(t),
                    "target_uid", String.valueOf(t.id), "update_time", c.create_time, "content", c.content, "imgs", c.imgs,
                    "orderid", c.task == 0 ? "" : String.valueOf(c.task), "orderno", task == null ? "" : task.orderno));
        }
        return list(page(l, r.page()));
    }

    static Reply list(List<?> l) { return new Reply(l.isEmpty() ? "暂无数据" : "成功", l); }
}
