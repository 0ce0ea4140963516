// Stand-in for the app's backend: login, SMS and the member's paths (forms, orders, payments, messages, account, content).
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import server.BackendServer.Page;
import server.BackendServer.Req;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.Store.link;
import static server.Store.money;
import static server.Store.num;
import static server.Store.rec;
import static server.Store.s;

class MemberApi {

    /** Carrier one-key login tokens: this prefix and the line number in URL-safe Base64 (see the SDK stand-in). */
    static final String CARRIER_TOKEN_PREFIX = "onekey:";
    /** A phone resolved from a carrier token may log in without a code for this long. */
    static final long CARRIER_TTL = 5 * 60 * 1000;
    /** 1x1 transparent PNG served for seed images that have no upload behind them. */
    static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final BackendServer server;
    private final Store store;

    MemberApi(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register() {
        server.route("sendMsg", this::sendMsg);
        server.route("login", this::login);
        server.route("getMobile", this::getMobile);
        server.route("autoLogin", this::autoLogin);
        server.route("banner/list", r -> open(r, ok("rows", listOf(store.banners.get(r.get("type"))))));
        server.route("order/getAllFormCount", r -> open(r, ok("data", String.valueOf(store.forms.size()))));
        server.route("article/getList", this::articles);
        server.route("article/getDetail", this::article);
        server.route("area/getList", this::areas);
        server.route("dic/query", r -> open(r, ok("rows", listOf(store.dics.get(r.get("type"))))));
        server.route("order/getPlatAddrs", r -> ok("rows", store.platAddrs));
        server.route("upload/image", this::upload);
        server.route("files/", this::file);

        server.route("member/getMessages", this::messages);
        server.route("member/setMessageReaded", this::readMessage);
        server.route("member/getMessage", this::message);
        server.route("member/getMemberAdviser", this::adviser);

        server.route("depositForm/addDepositForm", this::addForm);
        server.route("depositForm/getAliMemberForms", this::myForms);
        server.route("depositForm/getExpressForms", this::expressForms);
        server.route("depositForm/addExpressNo", this::addExpressNo);

        server.route("order/getMemberOrders", this::myOrders);
        server.route("order/getMemberOrder", this::myOrderDetail);
        server.route("order/getRedeemFee", this::redeemFee);
        server.route("order/getRenewalFee", this::renewalFee);
        server.route("pay/isNeedTip", this::needTip);
        server.route("order/addRedeem", this::addRedeem);
        server.route("order/getFee", this::depositFee);
        server.route("order/calFee", this::calFee);
        server.route("pay/toAliPay", r -> ok("data", orderString(r, renewalPayment(r, ApiClient.PAY_TYPE_ALIPAY))));
        server.route("pay/toWxPay", r -> wxPay(renewalPayment(r, ApiClient.PAY_TYPE_WECHAT)));
        server.route("member/toPay", this::payExpense);
        server.route("pay/notify", this::payNotify);

        server.route("fadada/getVerifyUrl", r -> ok("data", r.base + "fadada/page/verify?memberId=" + s(server.user(r), "id")));
        server.route("fadada/extsign", this::signUrl);
        server.route("fadada/getOrderContracts", r -> contracts(r, false));
        server.route("fadada/getRenewalContracts", r -> contracts(r, true));
        server.route("fadada/page/verify", this::verifyPage);
        server.route("fadada/page/sign", this::signPage);
        server.route("fadada/page/view", this::viewPage);

        server.route("member/getAddress", this::address);
        server.route("member/addAddress", this::saveAddress);
        server.route("bankAccount/getList", this::bankAccounts);
        server.route("bankAccount/addBank", r -> saveAccount(r, "3"));
        server.route("bankAccount/addAlipay", r -> saveAccount(r, "1"));
        server.route("member/authentication", this::authenticate);
        server.route("member/modifyUserInfo", this::modifyPassword);
        server.route("member/updatePhoneByPhone", this::updatePhone);
        server.route("member/getDelRemark", this::deleteReasons);
        server.route("member/delAccount", this::deleteAccount);
        server.route("proposal/add", this::proposal);
        server.route("reward/getShareAddr", this::shareAddress);
        server.route("reward/getRewardData", this::rewardData);
        server.route("reward/withdrawal", this::withdraw);
    }

    static List<Map<String, Object>> listOf(List<Map<String, Object>> list) {
        return list == null ? new ArrayList<Map<String, Object>>() : list;
    }

    private Map<String, Object> member(Req r) {
        return server.user(r);
    }

    /** A reply open to visitors; a token that is sent must still be valid. */
    private Object open(Req r, Object reply) {
        server.optionalUser(r);
        return reply;
    }

    // ---------------- login and SMS ----------------

    private Object sendMsg(Req r) {
        String phone = r.get("account");
        if (!Store.isPhone(phone)) {
            throw fail("请输入正确的手机号码");
        }
        int bizType = r.getInt("bizType", 0);
        String purpose = bizType == ApiClient.SMS_BIZ_LOGIN ? "登录" : bizType == ApiClient.SMS_BIZ_VERIFY ? "身份验证" : "业务" + bizType;
        store.sendSms(phone, purpose);
        return ok();
    }

    /** type 1: account is a phone and password the SMS code (a new phone registers); type 2: account name or phone and password. */
    private Object login(Req r) {
        String account = r.get("account");
        String password = r.get("password");
        Map<String, Object> u;
        if (r.getInt("type", 1) == 1) {
            if (!Store.isPhone(account)) {
                throw fail("请输入正确的手机号码");
            }
            if (!store.checkSms(account, password)) {
                throw fail("验证码错误或已失效");
            }
            u = store.userByAccount(account);
            if (u == null) {
                u = store.registerMember(account, r.get("popularize"));
            }
        } else {
            u = store.userByAccount(account);
            if (u == null || s(u, "password").isEmpty() || !s(u, "password").equals(password)) {
                throw fail("账号或密码错误");
            }
        }
        return loggedIn(u, r);
    }

    private Object loggedIn(Map<String, Object> u, Req r) {
        if (!r.get("jID").isEmpty()) {
            u.put("jID", r.get("jID"));
        }
        store.issueToken(u);
        System.out.println("[backend] login " + s(u, "userName") + " (" + s(u, "userType") + ")");
        return ok("data", rec("user", Store.userView(u), "userType", s(u, "userType")));
    }

    /** Resolves a carrier token back to the line number it was made from. */
    private Object getMobile(Req r) {
        String token = r.get("accessToken");
        String phone = null;
        if (token.startsWith(CARRIER_TOKEN_PREFIX)) {
            try {
                phone = new String(Base64.getUrlDecoder().decode(token.substring(CARRIER_TOKEN_PREFIX.length())),
                        StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                phone = null;
            }
        }
        if (phone != null && phone.startsWith("+86")) {
            phone = phone.substring(3);
        }
        if (!Store.isPhone(phone)) {
            throw fail("本机号码获取失败，请使用其他方式登录");
        }
        store.carrierPhones.put(phone, store.now());
        return ok("data", phone);
    }

    /** Logs in (or registers) a phone that getMobile resolved a moment ago. */
    private Object autoLogin(Req r) {
        String phone = r.get("account");
        Long resolved = store.carrierPhones.remove(phone);
        if (resolved == null || store.now() - resolved > CARRIER_TTL) {
            throw fail("本机号码校验失败，请重新登录");
        }
        Map<String, Object> u = store.userByAccount(phone);
        if (u == null) {
            u = store.registerMember(phone, r.get("popularize"));
        }
        return loggedIn(u, r);
    }

    // ---------------- content ----------------

    private Object articles(Req r) {
        server.optionalUser(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : store.articles) {
            rows.add(rec("id", s(a, "id"), "title", s(a, "title"), "imageUrl", s(a, "imageUrl")));
        }
        return page(rows, r, "pageNumber");
    }

    private Object article(Req r) {
        server.optionalUser(r);
        for (Map<String, Object> a : store.articles) {
            if (s(a, "id").equals(r.get("id"))) {
                return ok("data", rec("article", rec("id", s(a, "id"), "title", s(a, "title"),
                        "imageUrl", s(a, "imageUrl"), "videoUrl", s(a, "videoUrl")), "items", a.get("items")));
            }
        }
        throw fail("文章不存在");
    }

    private Object areas(Req r) {
        server.optionalUser(r);
        String parent = r.get("parentId").equals("0") ? "" : r.get("parentId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : store.areas) {
            if (s(a, "parentId").equals(parent)) {
                rows.add(rec("id", s(a, "id"), "name", s(a, "name")));
            }
        }
        return ok("rows", rows);
    }

    private Object upload(Req r) {
        server.user(r);
        byte[] image = r.files.get(ApiClient.UPLOAD_PART_NAME);
        if (image == null || image.length == 0) {
            throw fail("请选择要上传的图片");
        }
        String original = r.fileNames.get(ApiClient.UPLOAD_PART_NAME);
        String ext = original != null && original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".jpg";
        String namespace = r.get("namespace").isEmpty() ? "common" : r.get("namespace").replaceAll("[^A-Za-z0-9_]", "");
        String name = namespace + "/" + Store.day(store.now()).replace("-", "") + "/" + store.nextId() + ext;
        store.uploads.put(name, image);
        List<String> names = new ArrayList<>();
        names.add(name);
        return ok("fileNames", names);
    }

    /** files/<name>: an uploaded file, or the placeholder image for seed pictures. */
    private Object file(Req r) {
        String name = r.path.substring("files/".length());
        byte[] data = store.uploads.get(name);
        if (data != null) {
            return new Page(name.endsWith(".png") ? "image/png" : "image/jpeg", data);
        }
        if (name.endsWith(".png") && !name.contains("/")) {
            return new Page("image/png", PLACEHOLDER_PNG);
        }
        throw new BackendServer.ApiError("404", "文件不存在");
    }

    // ---------------- messages ----------------

    /** enable 1 lists the unread messages only, anything else all of them; newest first. */
    private Object messages(Req r) {
        Map<String, Object> u = member(r);
        for (Map<String, Object> o : store.orders) {
            if (s(o, "memberId").equals(s(u, "id"))) {
                store.status(o);
            }
        }
        boolean unreadOnly = r.getInt("enable", 0) == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : store.messages) {
            if (s(m, "userId").equals(s(u, "id")) && (!unreadOnly || s(m, "enable").equals("1"))) {
                rows.add(messageRow(m));
            }
        }
        Collections.reverse(rows);
        return page(rows, r, "pageNumber");
    }

    static Map<String, Object> messageRow(Map<String, Object> m) {
        return rec("id", s(m, "id"), "type", s(m, "type"), "title", s(m, "title"), "content", s(m, "content"),
                "remark", s(m, "remark"), "enable", s(m, "enable"), "amount", s(m, "amount"),
                "createTime", s(m, "createTime"), "payTime", s(m, "payTime"), "orderId", s(m, "orderId"));
    }

    private Map<String, Object> myMessage(Req r, String id) {
        Map<String, Object> u = member(r);
        for (Map<String, Object> m : store.messages) {
            if (s(m, "id").equals(id) && s(m, "userId").equals(s(u, "id"))) {
                return m;
            }
        }
        throw fail("消息不存在");
    }

    private Object readMessage(Req r) {
        myMessage(r, r.get("msgId")).put("enable", "0");
        return ok();
    }

    private Object message(Req r) {
        Map<String, Object> m = myMessage(r, r.get("id"));
        return ok("data", rec("id", s(m, "id"), "orderId", s(m, "orderId"), "expenses",
                rec("content", s(m, "html"), "amount", s(m, "amount"), "payTime", s(m, "payTime"))));
    }

    private Object adviser(Req r) {
        Map<String, Object> a = store.userById(s(member(r), "adviserId"));
        if (a == null) {
            throw fail("暂无专属顾问");
        }
        Map<String, Object> user = Store.userView(a);
        user.put("userName", Store.displayName(a));
        return ok("data", rec("avatar", s(a, "avatar"), "star", s(a, "star"), "years", s(a, "years"), "user", user));
    }

    // ---------------- forms ----------------

    private Object addForm(Req r) {
        Map<String, Object> u = member(r);
        double amount = num(r.get("depositAmount"));
        double days = num(r.get("depositDay"));
        if (r.get("productType").isEmpty() && r.get("productName").isEmpty()) {
            throw fail("请选择物品类型");
        }
        if (Double.isNaN(days) || days <= 0) {
            throw fail("请选择寄存天数");
        }
        if (Double.isNaN(amount) || amount <= 0) {
            throw fail("请填写寄存金额");
        }
        Map<String, Object> user = rec("productName", r.get("productName"));
        for (String key : Views.PRODUCT_KEYS) {
            user.put(key, r.get(key));
        }
        for (String key : Views.PLACE_KEYS) {
            user.put(key, r.get(key));
        }
        user.put("remark", r.get("remark"));
        user.put("depositAmount", money(amount));
        user.put("depositDay", String.valueOf((long) days));
        user.put("depositFee", money(Store.fee(amount, days)));
        Map<String, Object> province = areaNamed(r.get("provinceName"), "");
        Map<String, Object> city = areaNamed(r.get("cityName"), s(province, "id"));
        Map<String, Object> area = areaNamed(r.get("areaName"), s(city, "id"));
        user.put("provinceId", s(province, "id"));
        user.put("cityId", s(city, "id"));
        user.put("areaId", s(area, "id"));
        Map<String, Object> form = rec("id", store.nextId(), "memberId", s(u, "id"), "status", "1",
                "createTime", Store.time(store.now()), "createAt", store.now(), "type", "", "kind", String.valueOf(r.getInt("type", 0)),
                "customerId", kefuFor(u), "servicerId", "", "expireTime", "", "user", user);
        store.forms.add(form);
        store.message(s(u, "id"), "2", "申请已提交", "您的申请已提交，客服会尽快与您联系",
                "您的申请已提交，客服会尽快与您联系。<br>" + link("表单号", s(form, "id")), "", "");
        Map<String, Object> data = Views.formRow(store, form);
        return ok("data", data);
    }

    private Map<String, Object> areaNamed(String name, String parentId) {
        for (Map<String, Object> a : store.areas) {
            if (s(a, "name").equals(name) && s(a, "parentId").equals(parentId)) {
                return a;
            }
        }
        return null;
    }

    /** The service staff a new form goes to: the member's adviser if taking forms, else the one taking forms with the fewest open ones. */
    private String kefuFor(Map<String, Object> member) {
        Map<String, Object> adviser = store.userById(s(member, "adviserId"));
        if (adviser != null && "C".equals(s(adviser, "userType")) && "1".equals(s(adviser, "status"))) {
            return s(adviser, "id");
        }
        String best = "";
        int least = Integer.MAX_VALUE;
        for (Map<String, Object> u : store.users) {
            if ("C".equals(s(u, "userType")) && "1".equals(s(u, "status")) && !"1".equals(s(u, "deleted"))) {
                int open = 0;
                for (Map<String, Object> f : store.forms) {
                    open += s(f, "customerId").equals(s(u, "id")) && s(f, "status").equals("1") ? 1 : 0;
                }
                if (open < least) {
                    least = open;
                    best = s(u, "id");
                }
            }
        }
        return best;
    }

    private Object myForms(Req r) {
        Map<String, Object> u = member(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : store.forms) {
            if (s(f, "memberId").equals(s(u, "id"))) {
                rows.add(0, Views.formRow(store, f));
            }
        }
        return page(rows, r, "pageNumber");
    }

    /** type 1: items the member mails in (forms handled by delivery); type 2: items mailed back after a buy-back. */
    private Object expressForms(Req r) {
        Map<String, Object> u = member(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> e : store.expresses) {
            if (s(e, "userId").equals(s(u, "id")) && s(e, "type").equals(r.get("type"))) {
                rows.add(0, e);
            }
        }
        return page(rows, r, "pageNumber");
    }

    private Object addExpressNo(Req r) {
        Map<String, Object> u = member(r);
        if (r.get("expressNo").isEmpty() || r.get("expressCompany").isEmpty()) {
            throw fail("请填写快递公司和快递单号");
        }
        for (Map<String, Object> e : store.expresses) {
            if (s(e, "expressId").equals(r.get("id")) && s(e, "userId").equals(s(u, "id"))) {
                e.put("expressNo", r.get("expressNo"));
                e.put("expressCompany", r.get("expressCompany"));
                e.put("expressTime", Store.time(store.now()));
                e.put("status", "1");
                return ok();
            }
        }
        throw fail("邮寄信息不存在");
    }

    // ---------------- orders ----------------

    private Object myOrders(Req r) {
        Map<String, Object> u = member(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : store.orders) {
            if (s(o, "memberId").equals(s(u, "id"))) {
                rows.add(0, Views.order(store, o));
            }
        }
        return page(rows, r, "pageNumber");
    }

    /** MemberOrderDetailBean.data: the order, its current term and its records, each under its own key. */
    private Object myOrderDetail(Req r) {
        Map<String, Object> v = Views.order(store, myOrder(r));
        return ok("data", rec("orderInfo", v, "depositInfo", v.get("depositInfo"), "records", v.get("records")));
    }

    private Map<String, Object> myOrder(Req r) {
        Map<String, Object> u = member(r);
        Map<String, Object> o = store.order(r.get("orderId"));
        if (o == null || !s(o, "memberId").equals(s(u, "id"))) {
            throw fail("订单不存在");
        }
        return o;
    }

    /** Buy-back and renewal stay open while the order is in term or at most GRACE_DAYS overdue. */
    private Map<String, Object> openOrder(Req r) {
        Map<String, Object> o = myOrderOrStaff(r);
        String st = store.status(o);
        if (!st.equals("1") && !st.equals("2") && !st.equals("3")) {
            throw fail(st.equals("4") ? "订单已过期，赎回和延期已关闭" : "订单当前状态不能办理");
        }
        return o;
    }

    private Map<String, Object> redeemData(Map<String, Object> o) {
        Map<String, Object> term = Store.termRecord(o);
        double amount = num(s(o, "depositAmount"));
        double due = store.overdueDue(o);
        Map<String, Object> payee = rec();
        payee.putAll(store.payee);
        return rec("depositAmount", money(amount), "orderAmount", money(amount),
                "depositDay", s(term, "depositDay"), "startTime", s(term, "startTime"),
                "expireTime", Store.time((Long) o.get("expireAt")), "expireFee", money(due),
                "allExpireFee", money(store.overdueFee(o)), "allFee", money(amount + due),
                "newPayMode", !"1".equals(s(o, "isOld")), "payeeAccount", payee);
    }

    private Object redeemFee(Req r) {
        Map<String, Object> o = myOrderOrStaff(r);
        store.status(o);
        return ok("data", redeemData(o));
    }

    /** The member's own order, or for clerks and service staff an order they handle (they open these screens too). */
    private Map<String, Object> myOrderOrStaff(Req r) {
        Map<String, Object> u = member(r);
        Map<String, Object> o = store.order(r.get("orderId"));
        if (o == null || !(s(o, "memberId").equals(s(u, "id")) || s(o, "servicerId").equals(s(u, "id"))
                || s(o, "customerId").equals(s(u, "id")))) {
            throw fail("订单不存在");
        }
        return o;
    }

    private long days(Req r) {
        double days = num(r.get("depositDay"));
        if (Double.isNaN(days) || days < 1) {
            throw fail("请选择延期天数");
        }
        return (long) days;
    }

    private Object renewalFee(Req r) {
        Map<String, Object> o = myOrderOrStaff(r);
        store.status(o);
        long days = days(r);
        double amount = num(s(o, "depositAmount"));
        double fee = Store.fee(amount, days);
        double due = store.overdueDue(o);
        long start = (Long) o.get("expireAt");
        return ok("data", rec("depositAmount", money(amount), "orderAmount", money(amount), "depositFee", money(fee),
                "startTime", Store.time(start), "expireTime", Store.time(start + days * Store.DAY),
                "diffPrice", "0.00", "expireFee", money(due), "allFee", money(fee + due)));
    }

    /** "true" when the days asked for are fewer than the order's current term: the app then asks to confirm. */
    private Object needTip(Req r) {
        Map<String, Object> o = myOrderOrStaff(r);
        long days = days(r);
        return ok("data", String.valueOf(days < num(s(Store.termRecord(o), "depositDay"))));
    }

    /** redeemType 1 by post, 2 face to face, 3 city courier; payType 1 Alipay, 2 WeChat, 3 bank; the voucher is an uploaded file name. */
    private Object addRedeem(Req r) {
        Map<String, Object> o = openOrder(r);
        String redeemType = r.get("redeemType");
        String payType = r.get("payType");
        if (!redeemType.matches("[123]") || !payType.matches("[123]")) {
            throw fail("请选择赎回方式和支付方式");
        }
        if (r.get("payVoucher").isEmpty() || !store.uploads.containsKey(r.get("payVoucher"))) {
            throw fail("请上传支付凭证");
        }
        Map<String, Object> address = store.addresses.get(s(o, "memberId"));
        if (!redeemType.equals("2") && address == null) {
            throw fail("请先添加收货地址");
        }
        double amount = num(s(o, "depositAmount"));
        double due = store.overdueDue(o);
        Map<String, Object> term = Store.termRecord(o);
        Map<String, Object> redeem = rec("id", store.nextId(), "type", "4", "payStatus", Store.PAID, "redeemStatus", "",
                "depositAmount", money(amount), "orderAmount", money(amount + due), "allFee", money(amount + due),
                "depositDay", s(term, "depositDay"), "depositFee", "0.00", "renewalPrice", "0.00",
                "expireFee", "0.00", "overdueFee", money(due), "startTime", s(term, "startTime"),
                "expireTime", Store.time((Long) o.get("expireAt")), "createTime", Store.time(store.now()),
                "payTime", Store.time(store.now()), "payType", payType, "redeemType", redeemType,
                "payVoucher", r.get("payVoucher"), "printCount", "0");
        Store.records(o).add(redeem);
        o.put("status", "5");
        o.put("finishTime", Store.time(store.now()));
        if (redeemType.equals("1")) {
            Map<String, Object> e = expressFor(o, "2");
            e.put("username", s(address, "name"));
            e.put("phone", s(address, "phone"));
            e.put("address", Store.fullPlace(address));
        }
        store.message(s(o, "memberId"), "2", "赎回申请已提交", "您的赎回申请已提交，等待门店确认",
                "您的赎回申请已提交，支付金额" + money(amount + due) + "元。<br>" + link("订单号", s(o, "orderId")),
                s(o, "orderId"), "");
        return ok();
    }

    /** A mailing record for the order (type 1 the member mails in, 2 mailed back to the member). */
    Map<String, Object> expressFor(Map<String, Object> o, String type) {
        Map<String, Object> e = rec("expressId", store.nextId(), "type", type, "status", "0",
                "userId", s(o, "memberId"), "formId", s(o, "formId"), "createTime", Store.time(store.now()),
                "expressNo", "", "expressCompany", "", "expressTime", "", "formRemark", s(o, "remark"),
                "depositAmount", s(o, "depositAmount"), "depositDay", s(o, "depositDay"), "depositFee", s(o, "depositFee"));
        for (String key : Views.PRODUCT_KEYS) {
            e.put(key, s(o, key));
        }
        store.expresses.add(e);
        return e;
    }

    /** Fee for a new deposit: the fee rule and the expiry date the term would have. */
    private Object depositFee(Req r) {
        server.optionalUser(r);
        double amount = num(r.get("depositAmount"));
        double days = num(r.get("depositDay"));
        if (Double.isNaN(amount) || Double.isNaN(days) || amount <= 0 || days <= 0) {
            throw fail("请输入金额和天数");
        }
        return ok("data", rec("fee", money(Store.fee(amount, days)),
                "expireTime", Store.time(store.now() + (long) days * Store.DAY)));
    }

    /** Calculator for renewal (type 1) and overdue (type 2): both by the one fee rule. */
    private Object calFee(Req r) {
        server.optionalUser(r);
        double amount = num(r.get("depositAmount"));
        double days = num(r.get("day"));
        if (Double.isNaN(amount) || Double.isNaN(days) || amount <= 0 || days <= 0) {
            throw fail("请输入金额和天数");
        }
        return ok("data", money(Store.fee(amount, days)));
    }

    // ---------------- payments ----------------

    private Map<String, Object> renewalPayment(Req r, String payType) {
        Map<String, Object> o = openOrder(r);
        long days = days(r);
        double total = Store.fee(num(s(o, "depositAmount")), days) + store.overdueDue(o);
        return payment("renewal", s(o, "orderId"), days, total, payType, s(o, "memberId"));
    }

    private Map<String, Object> payment(String kind, String ref, long days, double amount, String payType, String userId) {
        Map<String, Object> p = rec("tradeNo", "P" + store.nextId(), "kind", kind, "ref", ref, "days", days,
                "amount", money(amount), "payType", payType, "userId", userId, "status", "0",
                "createTime", Store.time(store.now()));
        store.payments.add(p);
        return p;
    }

    /** The order string handed to the Alipay SDK; the gateway reports the result to pay/notify. */
    private static String orderString(Req r, Map<String, Object> p) {
        // This stub builds the order string with a fixed app_id, puts out_trade_no, total_amount
        // and subject straight into the query, and adds no sign or sign_type. Alipay's
        // alipay.trade.app.pay carries those three fields inside a biz_content JSON value and
        // signs the whole string with the merchant's private key.
        return "app_id=local&method=alipay.trade.app.pay&charset=utf-8&notify_url=" + r.base + "pay/notify"
                + "&out_trade_no=" + s(p, "tradeNo") + "&total_amount=" + s(p, "amount")
                + "&subject=" + (s(p, "kind").equals("renewal") ? "订单延期" : "费用支付");
    }

    /** The signed pay request handed to the WeChat SDK (WxPayInfoBean.data); the trade is its prepay id. */
    private Map<String, Object> wxPay(Map<String, Object> p) {
        Map<String, Object> req = rec("appid", "wxlocal", "partnerid", "local", "prepayid", s(p, "tradeNo"),
                "package", "Sign=WXPay", "noncestr", store.digits(16),
                "timestamp", String.valueOf(store.now() / 1000));
        // Here the sign is only the hex of Java's hashCode of the map's text, and the appid and
        // partnerid are fixed values. WeChat Pay signs the sorted request fields with the
        // merchant's key.
        req.put("sign", Integer.toHexString(req.toString().hashCode()));
        return ok("data", req);
    }

    /** Pays a message that asks for money (type "1"): type 1 Alipay (order string), 2 WeChat. */
    private Object payExpense(Req r) {
        Map<String, Object> u = member(r);
        Map<String, Object> m = myMessage(r, r.get("expensesId"));
        if (!s(m, "type").equals("1")) {
            throw fail("该消息无需支付");
        }
        if (!s(m, "payTime").isEmpty()) {
            throw fail("该费用已支付");
        }
        Map<String, Object> p = payment("expense", s(m, "id"), 0, num(s(m, "amount")), r.get("type"), s(u, "id"));
        return r.get("type").equals(ApiClient.PAY_TYPE_WECHAT) ? wxPay(p) : ok("data", orderString(r, p));
    }

    /**
     * The payment gateway's notification (out_trade_no, trade_status TRADE_SUCCESS): a renewal extends the order,
     * a paid message gets its pay time and the order an overdue-fee record.
     */
    private Object payNotify(Req r) {
        Map<String, Object> p = null;
        for (Map<String, Object> x : store.payments) {
            if (s(x, "tradeNo").equals(r.get("out_trade_no"))) {
                p = x;
            }
        }
        if (p == null) {
            throw fail("交易不存在");
        }
        // This stub acts on out_trade_no and trade_status alone and replies with its usual ok()
        // body. Alipay's asynchronous notification also carries a sign that the receiver verifies,
        // and it expects the plain text "success" as the reply.
        if (!r.get("trade_status").equals("TRADE_SUCCESS") || s(p, "status").equals("1")) {
            return ok();
        }
        p.put("status", "1");
        String payType = s(p, "payType");
        if (s(p, "kind").equals("renewal")) {
            store.applyRenewal(store.order(s(p, "ref")), (Long) p.get("days"), payType, true);
        } else {
            for (Map<String, Object> m : store.messages) {
                if (s(m, "id").equals(s(p, "ref"))) {
                    m.put("payTime", Store.time(store.now()));
                    m.put("enable", "0");
                    Map<String, Object> o = store.order(s(m, "orderId"));
                    if (o != null) {
                        store.addRecord(o, "3", num(s(p, "amount")), store.overdueDays(o), store.now(), payType)
                                .put("inApp", "1");
                    }
                }
            }
        }
        System.out.println("[backend] paid " + s(p, "tradeNo") + " " + s(p, "amount"));
        return ok();
    }

    // ---------------- contracts (fadada) ----------------

    /** The signing page of the order's contract; the member must have passed identity verification first. */
    private Object signUrl(Req r) {
        Map<String, Object> o = myOrderOrStaff(r);
        Map<String, Object> member = store.userById(s(o, "memberId"));
        if (!"2".equals(s(member, "fadadaStatus"))) {
            throw fail("请先完成身份认证");
        }
        return ok("data", r.base + "fadada/page/sign?orderId=" + s(o, "orderId"));
    }

    private Object contracts(Req r, boolean renewals) {
        Map<String, Object> u = member(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : store.orders) {
            if (!s(o, "memberId").equals(s(u, "id"))) {
                continue;
            }
            String product = s(o, "productBrand") + s(o, "productModel");
            if (!renewals && s(o, "fadadaStatus").equals("1")) {
                rows.add(rec("fadadaContractId", s(o, "fadadaContractId"), "productName", product,
                        "fadadaDateTime", s(o, "fadadaDateTime"), "viewpdf_url", s(o, "viewpdf_url")));
            }
            for (Map<String, Object> x : Store.records(o)) {
                if (renewals && !s(x, "fadadaContractId").isEmpty()) {
                    rows.add(rec("fadadaContractId", s(x, "fadadaContractId"), "productName", product,
                            "fadadaDateTime", s(x, "fadadaDateTime"),
                            "viewpdf_url", r.base + "fadada/page/view?contractId=" + s(x, "fadadaContractId")));
                }
            }
        }
        return page(rows, r, "pageNumber");
    }

    private Object verifyPage(Req r) {
        Map<String, Object> u = store.userById(r.get("memberId"));
        if (u == null) {
            return Page.html("身份认证", "<p>用户不存在</p>");
        }
        if (r.get("confirm").equals("1")) {
            u.put("fadadaStatus", "2");
            return Page.html("身份认证", "<p>认证成功</p>");
        }
        return Page.html("身份认证", "<p>" + s(u, "realName") + " " + s(u, "idCard") + "</p><a href=\"?memberId="
                + s(u, "id") + "&confirm=1\">确认认证</a>");
    }

    private Object signPage(Req r) {
        Map<String, Object> o = store.order(r.get("orderId"));
        if (o == null) {
            return Page.html("合同签署", "<p>订单不存在</p>");
        }
        if (r.get("confirm").equals("1")) {
            String contractId = "C" + s(o, "orderId");
            o.put("fadadaStatus", "1");
            o.put("fadadaContractId", contractId);
            o.put("fadadaDateTime", Store.time(store.now()));
            o.put("viewpdf_url", r.base + "fadada/page/view?contractId=" + contractId);
            o.put("download_url", r.base + "fadada/page/view?contractId=" + contractId + "&download=1");
            return Page.html("合同签署", "<p>签署成功</p><a href=\"app:orderDetail?orderId=" + s(o, "orderId") + "\">查看订单</a>");
        }
        return Page.html("合同签署", contractText(o) + "<a href=\"?orderId=" + s(o, "orderId") + "&confirm=1\">确认签署</a>");
    }

    private Object viewPage(Req r) {
        String id = r.get("contractId");
        for (Map<String, Object> o : store.orders) {
            if (s(o, "fadadaContractId").equals(id)) {
                return Page.html("寄存合同 " + id, contractText(o));
            }
            for (Map<String, Object> x : Store.records(o)) {
                if (s(x, "fadadaContractId").equals(id)) {
                    return Page.html("延期合同 " + id, contractText(o) + "<p>延期" + s(x, "depositDay") + "天，至"
                            + s(x, "expireTime") + "</p>");
                }
            }
        }
        return Page.html("合同", "<p>合同不存在</p>");
    }

    private String contractText(Map<String, Object> o) {
        Map<String, Object> member = store.userById(s(o, "memberId"));
        return "<p>订单号:" + s(o, "orderId") + "</p><p>甲方:" + Store.displayName(member) + " " + s(member, "idCard")
                + "</p><p>物品:" + s(o, "productBrand") + s(o, "productModel") + " " + s(o, "productImei")
                + "</p><p>金额:" + s(o, "depositAmount") + "元</p>";
    }

    // ---------------- account ----------------

    private Object address(Req r) {
        Map<String, Object> a = store.addresses.get(s(member(r), "id"));
        return a == null ? ok() : ok("data", a);
    }

    /** One receiving address per member: saving replaces it; region ids are kept when sent. */
    private Object saveAddress(Req r) {
        Map<String, Object> u = member(r);
        if (r.get("name").isEmpty() || !Store.isPhone(r.get("phone")) || r.get("fullAddress").isEmpty()) {
            throw fail("请填写收货人、手机号和详细地址");
        }
        Map<String, Object> old = store.addresses.get(s(u, "id"));
        Map<String, Object> a = rec("id", old == null ? store.nextId() : s(old, "id"), "name", r.get("name"),
                "phone", r.get("phone"), "provinceId", r.get("provinceId"), "provinceName", r.get("provinceName"),
                "cityId", r.get("cityId"), "cityName", r.get("cityName"), "areaId", r.get("areaId"),
                "areaName", r.get("areaName"), "fullAddress", r.get("fullAddress"));
        store.addresses.put(s(u, "id"), a);
        return ok();
    }

    private Object bankAccounts(Req r) {
        Map<String, Object> u = member(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : store.bankAccounts) {
            if (s(a, "userId").equals(s(u, "id"))) {
                rows.add(rec("id", s(a, "id"), "type", s(a, "type"), "accountName", s(a, "accountName"),
                        "bankName", s(a, "bankName"), "userName", s(a, "userName")));
            }
        }
        return ok("rows", rows);
    }

    /** A payout account (type 3 bank card, 1 Alipay): real name and an SMS code to the bound phone required; one of each type. */
    private Object saveAccount(Req r, String type) {
        Map<String, Object> u = member(r);
        if (!"1".equals(s(u, "isRealName"))) {
            throw fail("请先完成实名认证");
        }
        if (!store.checkSms(s(u, "phone"), r.get("code"))) {
            throw fail("验证码错误或已失效");
        }
        String account = r.get("accountName").replace(" ", "");
        String bankName = "支付宝";
        if (type.equals("3")) {
            bankName = "";
            for (Map<String, Object> d : listOf(store.dics.get(ApiClient.DICT_TYPE_BANK))) {
                if (s(d, "id").equals(r.get("dicId"))) {
                    bankName = s(d, "codeText");
                }
            }
            if (bankName.isEmpty()) {
                throw fail("请选择开户银行");
            }
            if (!account.matches("\\d{12,19}")) {
                throw fail("请输入正确的银行卡号");
            }
        } else if (!Store.isPhone(account) && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw fail("请输入正确的支付宝账号");
        }
        Map<String, Object> a = null;
        for (Map<String, Object> x : store.bankAccounts) {
            if (s(x, "userId").equals(s(u, "id")) && s(x, "type").equals(type)) {
                a = x;
            }
        }
        if (a == null) {
            a = rec("id", store.nextId(), "userId", s(u, "id"), "type", type);
            store.bankAccounts.add(a);
        }
        a.put("accountName", account);
        a.put("bankName", bankName);
        a.put("dicId", r.get("dicId"));
        a.put("userName", s(u, "realName"));
        return ok();
    }

    private Object authenticate(Req r) {
        Map<String, Object> u = member(r);
        String name = r.get("realName");
        String idCard = r.get("idCard").toUpperCase();
        if (name.length() < 2) {
            throw fail("请输入真实姓名");
        }
        if (!Store.isIdCard(idCard)) {
            throw fail("身份证号码有误");
        }
        for (Map<String, Object> x : store.users) {
            if (x != u && idCard.equals(s(x, "idCard")) && !"1".equals(s(x, "deleted"))) {
                throw fail("该身份证已被其他账号认证");
            }
        }
        u.put("realName", name);
        u.put("idCard", idCard);
        u.put("isRealName", "1");
        return ok("data", Store.userView(u));
    }

    /** Sets the password; changing one that exists needs an SMS code to the bound phone. */
    private Object modifyPassword(Req r) {
        Map<String, Object> u = member(r);
        String password = r.get("password");
        if (password.length() < 6) {
            throw fail("密码至少6位");
        }
        if (!s(u, "password").isEmpty() && !store.checkSms(s(u, "phone"), r.get("code"))) {
            throw fail("验证码错误或已失效");
        }
        u.put("password", password);
        return ok("data", rec("record", Store.userView(u)));
    }

    /** Binds a new phone (account) with the SMS code (password) sent to it. */
    private Object updatePhone(Req r) {
        Map<String, Object> u = member(r);
        String phone = r.get("account");
        if (!Store.isPhone(phone)) {
            throw fail("请输入正确的手机号码");
        }
        Map<String, Object> other = store.userByAccount(phone);
        if (other != null && other != u) {
            throw fail("该手机号已被其他账号绑定");
        }
        if (!store.checkSms(phone, r.get("password"))) {
            throw fail("验证码错误或已失效");
        }
        if (s(u, "userName").equals(s(u, "phone")) || s(u, "userName").isEmpty()) {
            u.put("userName", phone);
        }
        u.put("phone", phone);
        return ok("data", rec("record", Store.userView(u)));
    }

    private Object deleteReasons(Req r) {
        member(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String reason : store.delReasons) {
            rows.add(rec("codeText", reason));
        }
        return ok("rows", rows);
    }

    /** Deletes the account after an SMS code to its phone; open orders keep it alive. */
    private Object deleteAccount(Req r) {
        Map<String, Object> u = member(r);
        if (!store.checkSms(s(u, "phone"), r.get("code"))) {
            throw fail("验证码错误或已失效");
        }
        for (Map<String, Object> o : store.orders) {
            String st = store.status(o);
            if (s(o, "memberId").equals(s(u, "id")) && !st.equals("6") && !st.equals("7")) {
                throw fail("您有未完成的订单，暂不能注销");
            }
        }
        u.put("deleted", "1");
        u.put("delRemark", r.get("remark"));
        u.put("delTime", Store.time(store.now()));
        store.tokens.values().removeIf(t -> t[0].equals(s(u, "id")));
        System.out.println("[backend] account " + s(u, "id") + " deleted: " + r.get("remark"));
        return ok();
    }

    private Object proposal(Req r) {
        Map<String, Object> u = member(r);
        if (r.get("remark").isEmpty()) {
            throw fail("请填写说明");
        }
        store.proposals.add(rec("id", store.nextId(), "userId", s(u, "id"), "type", r.get("type"),
                "title", r.get("title"), "remark", r.get("remark"), "images", r.get("images"),
                "createTime", Store.time(store.now())));
        return ok();
    }

    // ---------------- sharing and rewards ----------------

    private Object shareAddress(Req r) {
        member(r);
        return ok("data", rec("url", r.base + s(store.share, "path"), "title", s(store.share, "title"),
                "message", s(store.share, "message")));
    }

    private int invited(Map<String, Object> u) {
        int n = 0;
        for (Map<String, Object> x : store.users) {
            n += s(x, "inviterId").equals(s(u, "id")) ? 1 : 0;
        }
        return n;
    }

    /** Reward earned: the amounts of every tier whose invite count has been reached. */
    @SuppressWarnings("unchecked")
    private double earned(Map<String, Object> u) {
        int n = invited(u);
        double sum = 0;
        for (Map<String, Object> t : (List<Map<String, Object>>) store.reward.get("tiers")) {
            sum += n >= num(s(t, "count")) ? num(s(t, "amount")) : 0;
        }
        return sum;
    }

    private double available(Map<String, Object> u) {
        double paid = 0;
        for (Map<String, Object> w : store.withdrawals) {
            paid += s(w, "userId").equals(s(u, "id")) ? num(s(w, "amount")) : 0;
        }
        return earned(u) - paid;
    }

    @SuppressWarnings("unchecked")
    private Object rewardData(Req r) {
        Map<String, Object> u = member(r);
        List<Map<String, Object>> ranking = new ArrayList<>();
        for (Map<String, Object> x : store.users) {
            if (earned(x) > 0) {
                ranking.add(rec("memberPhone", s(x, "phone"), "sumAmount", money(earned(x))));
            }
        }
        ranking.sort((a, b) -> Double.compare(num(s(b, "sumAmount")), num(s(a, "sumAmount"))));
        return ok("data", rec("rewardCounts", store.reward.get("tiers"),
                "rewardMember", rec("manCount", String.valueOf(invited(u)), "sumAmount", money(available(u))),
                "config", rec("percentage", s(store.reward, "percentage")),
                "rankingDatas", ranking.subList(0, Math.min(10, ranking.size()))));
    }

    /** Pays the available reward out to the member's bank card. */
    private Object withdraw(Req r) {
        Map<String, Object> u = member(r);
        double amount = available(u);
        if (amount <= 0) {
            throw fail("暂无可提现的奖励");
        }
        Map<String, Object> card = null;
        for (Map<String, Object> a : store.bankAccounts) {
            if (s(a, "userId").equals(s(u, "id")) && s(a, "type").equals("3")) {
                card = a;
            }
        }
        if (card == null) {
            throw fail("请先添加银行卡");
        }
        store.withdrawals.add(rec("id", store.nextId(), "userId", s(u, "id"), "amount", money(amount),
                "accountName", s(card, "accountName"), "createTime", Store.time(store.now())));
        return ok();
    }
}
