// Stand-in for the app's backend: the clerk's (servicer/*, Settlement/*) and service staff's (customer/*) paths.
package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import server.BackendServer.Req;

import static server.BackendServer.fail;
import static server.BackendServer.ok;
import static server.BackendServer.page;
import static server.Store.link;
import static server.Store.money;
import static server.Store.num;
import static server.Store.rec;
import static server.Store.s;

/**
 * Handles the clerk ("S"), service staff ("C") and settlement paths by reading and changing the
 * Store's forms, orders, users and messages in place. Handlers look up the caller through server,
 * usually naming the user type required. A form handed to a clerk gets status "2", and a mailed
 * one (type "2") also adds a shipping record. createOrder then builds the order through makeOrder
 * and marks the form "3", after which both steps refuse it. The constructor runs makeOrder for
 * each seed order. Settlement gives PLATFORM_SHARE of the paid record fees to the platform, and
 * settle moves status "1" to "2" only with a known upload.
 */
class StaffApi {

    static final String[] FORM_FEE_KEYS = {"depositAmount", "depositDay", "depositFee", "remark"};

    private final BackendServer server;
    private final Store store;

    StaffApi(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
        for (Map<String, Object> seed : store.seedOrders) {
            Req r = new Req();
            for (String key : seed.keySet()) {
                r.params.put(key, s(seed, key));
            }
            makeOrder(r, store.userByAccount(r.get("clerk")), store.userByAccount(r.get("memberPhone")), null, r.get("isOld"));
        }
    }

    void register() {
        server.route("servicer/getMemberForms", r -> forms(r, server.user(r, "S"), ""));
        server.route("customer/getMemberForms", r -> forms(r, server.user(r, "C"), r.get("status")));
        server.route("servicer/getCustomerDetail", r -> ok("data", Views.formDetail(store, form(r, server.user(r, "S")))));
        server.route("customer/getCustomerDetail", r -> ok("data", Views.formDetail(store, form(r, server.user(r)))));
        server.route("servicer/getMemberOrders", r -> orders(r, server.user(r, "S"), "servicerId"));
        server.route("customer/getMemberOrders", r -> orders(r, server.user(r, "C"), "customerId"));
        server.route("servicer/getMemberOrder", r -> ok("data", Views.order(store, order(r, server.user(r, "S")))));
        server.route("customer/getMemberOrder", r -> ok("data", Views.order(store, order(r, server.user(r, "C")))));
        server.route("servicer/getFormCount", r -> counts(server.user(r, "S"), store.forms, "assignAt", "servicerId"));
        server.route("servicer/getOrderCount", r -> counts(server.user(r, "S"), store.orders, "createAt", "servicerId"));
        server.route("servicer/getPrinterAddr", r -> ok("data", s(server.user(r, "S"), "printerMac")));
        server.route("servicer/getBindAddr", this::bindAddress);
        server.route("servicer/getProductTypes", this::productTypes);
        server.route("servicer/updateRecordPrint", this::printed);
        server.route("servicer/getMemberInfo", this::memberInfo);
        server.route("servicer/saveFormInfo", this::saveServicerForm);
        server.route("servicer/createOrder", this::createOrder);
        server.route("servicer/getVerifyUrl", r -> ok("data", r.base + "fadada/page/verify?memberId="
                + s(order(r, server.user(r, "S")), "memberId")));
        server.route("order/sendRedeemCode", this::sendRedeemCode);
        server.route("order/remark/add", this::addRemark);
        server.route("order/remark/getList", this::remarks);

        server.route("customer/getStatus", r -> ok("data", s(server.user(r, "C"), "status")));
        server.route("customer/updateStatus", this::updateStatus);
        server.route("customer/getServicers", this::clerks);
        server.route("customer/getServiceFee", this::serviceFee);
        server.route("customer/updateForm", this::updateForm);
        server.route("customer/updateDepositForm", this::handleForm);

        server.route("Settlement/getSettlementOrders", this::settlements);
        server.route("Settlement/getSettlementCount", this::settlementCount);
        server.route("Settlement/getSettlementOrderDetail", this::settlementDetail);
        server.route("Settlement/settlementOrder", this::settle);
    }

    // ---------------- forms ----------------

    /** Whether this user may see the form: its member, its clerk, its service staff (or any service staff while unassigned). */
    private static boolean sees(Map<String, Object> u, Map<String, Object> form) {
        String id = s(u, "id");
        switch (s(u, "userType")) {
            case "S":
                return s(form, "servicerId").equals(id);
            case "C":
                return s(form, "customerId").equals(id) || s(form, "customerId").isEmpty();
            default:
                return s(form, "memberId").equals(id);
        }
    }

    private Map<String, Object> form(Req r, Map<String, Object> u) {
        for (Map<String, Object> f : store.forms) {
            if (s(f, "id").equals(r.get("id")) && sees(u, f)) {
                return f;
            }
        }
        throw fail("表单不存在");
    }

    /** status "1" unhandled only, "-1" handled only, "" all; keyword over id, phone, name and product. */
    private Object forms(Req r, Map<String, Object> u, String status) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> f : store.forms) {
            if (!sees(u, f) || (status.equals("1") && !s(f, "status").equals("1"))
                    || (status.equals("-1") && s(f, "status").equals("1"))) {
                continue;
            }
            Map<String, Object> row = Views.formRow(store, f);
            if (Views.matches(r.get("keyword"), row, "id", "phone", "userName", "productType", "productBrand",
                    "productModel", "productImei", "productName")) {
                rows.add(0, row);
            }
        }
        return page(rows, r, "pageNumber");
    }

    private Map<String, Object> formFields(Req r) {
        Map<String, Object> m = rec();
        for (String key : Views.PRODUCT_KEYS) {
            m.put(key, r.get(key));
        }
        for (String key : FORM_FEE_KEYS) {
            m.put(key, r.get(key));
        }
        double days = num(r.get("depositDay"));
        if (!Double.isNaN(days)) {
            m.put("depositDay", String.valueOf((long) days));
        }
        for (String key : new String[]{"depositAmount", "depositFee"}) {
            if (!Double.isNaN(num(r.get(key)))) {
                m.put(key, money(num(r.get(key))));
            }
        }
        return m;
    }

    /** Service staff save their edit of the form (taking an unassigned form on). */
    private Object updateForm(Req r) {
        Map<String, Object> u = server.user(r, "C");
        Map<String, Object> f = form(r, u);
        f.put("customerId", s(u, "id"));
        f.put("customer", formFields(r));
        return ok("data", rec("id", s(f, "id")));
    }

    /** Service staff hand the form to a clerk: type "1" face to face, "2" by post (the member then mails the item to the clerk's store). */
    private Object handleForm(Req r) {
        Map<String, Object> u = server.user(r, "C");
        Map<String, Object> f = form(r, u);
        Map<String, Object> clerk = store.userById(r.get("businessId"));
        if (clerk == null || !"S".equals(s(clerk, "userType"))) {
            throw fail("请指定店员");
        }
        String type = r.get("type");
        if (!type.equals("1") && !type.equals("2")) {
            throw fail("请选择办理方式");
        }
        double days = num(r.get("depositDay"));
        if (Double.isNaN(days) || days < 1 || Double.isNaN(num(r.get("depositAmount")))) {
            throw fail("请填写寄存金额和天数");
        }
        if (s(f, "status").equals("3")) {
            throw fail("该表单已生成订单");
        }
        f.put("customerId", s(u, "id"));
        f.put("customer", formFields(r));
        f.put("servicerId", s(clerk, "id"));
        f.put("type", type);
        f.put("status", "2");
        f.put("assignAt", store.now());
        f.put("expireTime", Store.time(store.now() + (long) days * Store.DAY));
        String place = Store.fullPlace(store.platAddr(s(clerk, "addrId")));
        if (type.equals("2")) {
            Map<String, Object> merged = Views.merged(f);
            Map<String, Object> e = rec("expressId", store.nextId(), "type", "1", "status", "0",
                    "userId", s(f, "memberId"), "formId", s(f, "id"), "createTime", Store.time(store.now()),
                    "expressNo", "", "expressCompany", "", "expressTime", "", "formRemark", s(merged, "remark"),
                    "depositAmount", s(merged, "depositAmount"), "depositDay", s(merged, "depositDay"),
                    "depositFee", s(merged, "depositFee"), "username", Store.displayName(clerk),
                    "phone", s(clerk, "phone"), "address", place);
            for (String key : Views.PRODUCT_KEYS) {
                e.put(key, s(merged, key));
            }
            store.expresses.add(e);
        }
        store.message(s(f, "memberId"), "2", "申请已处理", "您的申请已处理，请与门店店员联系",
                "您的申请已由" + Store.displayName(clerk) + "办理（" + (type.equals("1") ? "当面办理" : "邮寄") + "），门店地址:"
                        + place + "<br>" + link("联系电话", s(clerk, "phone")) + "<br>" + link("表单号", s(f, "id")), "", "");
        return ok();
    }

    /** The clerk's own edit of a form assigned to them; empty fields keep what the form already says. */
    private Object saveServicerForm(Req r) {
        Map<String, Object> u = server.user(r, "S");
        Map<String, Object> f = form(r, u);
        Map<String, Object> fields = formFields(r);
        for (String key : Views.PLACE_KEYS) {
            fields.put(key, r.get(key));
        }
        fields.put("productModel", r.get("productModel"));
        Map<String, Object> old = Views.part(f, "servicer");
        if (old != null) {
            for (Map.Entry<String, Object> e : old.entrySet()) {
                if (s(fields, e.getKey()).isEmpty() && !e.getKey().equals("remark")) {
                    fields.put(e.getKey(), e.getValue());
                }
            }
        }
        f.put("servicer", fields);
        return ok("data", rec("id", s(f, "id")));
    }

    private Object serviceFee(Req r) {
        server.user(r, "C");
        double amount = num(r.get("depositAmount"));
        double days = num(r.get("depositDay"));
        if (Double.isNaN(amount) || Double.isNaN(days) || amount <= 0 || days <= 0) {
            throw fail("请输入金额和天数");
        }
        return ok("data", rec("depositFee", money(Store.fee(amount, days)),
                "expireTime", Store.time(store.now() + (long) days * Store.DAY)));
    }

    private Object updateStatus(Req r) {
        Map<String, Object> u = server.user(r, "C");
        if (!r.get("status").equals("1") && !r.get("status").equals("2")) {
            throw fail("状态有误");
        }
        u.put("status", r.get("status"));
        return ok("data", r.get("status"));
    }

    /** Clerks of the area, else of the city, else of the province. */
    private Object clerks(Req r) {
        server.user(r, "C");
        String key = !r.get("areaId").isEmpty() ? "areaId" : !r.get("cityId").isEmpty() ? "cityId" : "provinceId";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> u : store.users) {
            if ("S".equals(s(u, "userType")) && !"1".equals(s(u, "deleted"))
                    && (r.get(key).isEmpty() || s(u, key).equals(r.get(key)))) {
                rows.add(rec("id", s(u, "id"), "userName", Store.displayName(u), "phone", s(u, "phone")));
            }
        }
        return ok("rows", rows);
    }

    // ---------------- orders ----------------

    private Map<String, Object> order(Req r, Map<String, Object> u) {
        Map<String, Object> o = store.order(r.get("orderId"));
        if (o == null || !(s(o, "servicerId").equals(s(u, "id")) || s(o, "customerId").equals(s(u, "id")))) {
            throw fail("订单不存在");
        }
        return o;
    }

    /** orderStatus "" all, "-2" statuses 1 and 2, else that status; productType exact; day: created within that many days. */
    private Object orders(Req r, Map<String, Object> u, String owner) {
        String status = r.get("orderStatus");
        double day = num(r.get("day"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : store.orders) {
            if (!s(o, owner).equals(s(u, "id"))) {
                continue;
            }
            String st = store.status(o);
            if (status.equals("-2") ? !(st.equals("1") || st.equals("2")) : !status.isEmpty() && !st.equals(status)) {
                continue;
            }
            if (!r.get("productType").isEmpty() && !s(o, "productType").equals(r.get("productType"))) {
                continue;
            }
            if (!Double.isNaN(day) && store.now() - (Long) o.get("createAt") > day * Store.DAY) {
                continue;
            }
            Map<String, Object> v = Views.order(store, o);
            if (Views.matches(r.get("keyword"), v, "orderId", "memberPhone", "memberName", "productBrand",
                    "productModel", "productImei")) {
                rows.add(0, v);
            }
        }
        return page(rows, r, "pageNumber");
    }

    /** Counts of this month, last month and yesterday, by the time the item was created or assigned. */
    private Object counts(Map<String, Object> u, List<Map<String, Object>> items, String timeKey, String owner) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(store.now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        long yesterday = today - Store.DAY;
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis();
        c.add(Calendar.MONTH, -1);
        long preMonth = c.getTimeInMillis();
        int thisMonth = 0;
        int lastMonth = 0;
        int lastDay = 0;
        for (Map<String, Object> x : items) {
            Object at = x.get(timeKey);
            if (!s(x, owner).equals(s(u, "id")) || !(at instanceof Long)) {
                continue;
            }
            long t = (Long) at;
            thisMonth += t >= month ? 1 : 0;
            lastMonth += t >= preMonth && t < month ? 1 : 0;
            lastDay += t >= yesterday && t < today ? 1 : 0;
        }
        return ok("data", rec("monthCount", String.valueOf(thisMonth), "preMonthCount", String.valueOf(lastMonth),
                "yesterDayCount", String.valueOf(lastDay)));
    }

    private Object bindAddress(Req r) {
        Map<String, Object> a = store.platAddr(s(server.user(r, "S"), "addrId"));
        if (a == null) {
            throw fail("未绑定门店地址");
        }
        return ok("data", rec("id", s(a, "id"), "fullAddress", Store.fullPlace(a)));
    }

    private Object productTypes(Req r) {
        server.optionalUser(r);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < store.productTypes.size(); i++) {
            rows.add(rec("id", String.valueOf(i + 1), "codeText", store.productTypes.get(i)));
        }
        return ok("rows", rows);
    }

    /** Notes a printed receipt on the order record (id = depositInfo id). */
    private Object printed(Req r) {
        Map<String, Object> u = server.user(r, "S");
        for (Map<String, Object> o : store.orders) {
            for (Map<String, Object> x : Store.records(o)) {
                if (s(x, "id").equals(r.get("id")) && s(o, "servicerId").equals(s(u, "id"))) {
                    x.put("printCount", String.valueOf((long) num(s(x, "printCount")) + 1));
                    x.put("printTime", Store.time(store.now()));
                    return ok();
                }
            }
        }
        throw fail("订单记录不存在");
    }

    private Object memberInfo(Req r) {
        server.user(r, "S");
        Map<String, Object> m = store.userByAccount(r.get("memberPhone"));
        if (m == null || !"M".equals(s(m, "userType"))) {
            throw fail("该用户不存在，请先让用户注册押呗");
        }
        int count = 0;
        for (Map<String, Object> o : store.orders) {
            count += s(o, "memberId").equals(s(m, "id")) ? 1 : 0;
        }
        List<Map<String, Object>> banks = new ArrayList<>();
        Map<String, Object> bank = null;
        for (Map<String, Object> a : store.bankAccounts) {
            if (s(a, "userId").equals(s(m, "id"))) {
                banks.add(rec("type", s(a, "type"), "userName", s(a, "userName"), "accountName", s(a, "accountName"),
                        "bankName", s(a, "bankName")));
                bank = bank == null && s(a, "type").equals("3") ? banks.get(banks.size() - 1) : bank;
            }
        }
        return ok("data", rec("member", rec("userName", s(m, "userName"), "realName", s(m, "realName"),
                "idCard", s(m, "idCard"), "phone", s(m, "phone"), "orderCount", String.valueOf(count)),
                "bank", bank, "banks", banks));
    }

    /** The clerk makes the order from a form assigned to them (id) or for a walk-in member (no id). */
    private Object createOrder(Req r) {
        Map<String, Object> clerk = server.user(r, "S");
        Map<String, Object> f = null;
        if (!r.get("id").isEmpty()) {
            f = form(r, clerk);
            if (s(f, "status").equals("3")) {
                throw fail("该表单已生成订单");
            }
        }
        Map<String, Object> member = store.userByAccount(r.get("memberPhone"));
        if (member == null || !"M".equals(s(member, "userType"))) {
            throw fail("该用户不存在，请先让用户注册押呗");
        }
        if (!"1".equals(s(member, "isRealName"))) {
            throw fail("该用户未实名认证,请认证后再试");
        }
        double amount = num(r.get("depositAmount"));
        double days = num(r.get("depositDay"));
        if (r.get("productType").isEmpty()) {
            throw fail("请选择物品类型");
        }
        if (Double.isNaN(amount) || amount <= 0 || Double.isNaN(days) || days < 1) {
            throw fail("请填写寄存金额和天数");
        }
        if (r.get("transName").isEmpty() || r.get("identity").isEmpty()) {
            throw fail("请完善用户的收款账户");
        }
        Map<String, Object> o = makeOrder(r, clerk, member, f, "0");
        String orderId = s(o, "orderId");
        long expireAt = (Long) o.get("expireAt");
        if (f != null) {
            f.put("status", "3");
            f.put("orderId", orderId);
        }
        store.message(s(member, "id"), "2", "订单已生成", "您的寄存订单已生成，到期时间" + Store.time(expireAt),
                "您的寄存订单已生成，寄存" + (long) days + "天，到期时间" + Store.time(expireAt) + "。<br>"
                        + link("订单号", orderId), orderId, "");
        return ok("data", rec("id", orderId));
    }

    /**
     * A new open order from servicer/createOrder's fields, begun now with its first record paid: the fee asked, else the
     * one fee rule; service staff of its form, else the member's adviser. The seed's orders are made here too.
     */
    Map<String, Object> makeOrder(Req r, Map<String, Object> clerk, Map<String, Object> member, Map<String, Object> f,
            String isOld) {
        double amount = num(r.get("depositAmount"));
        double days = num(r.get("depositDay"));
        double fee = num(r.get("depositFee"));
        if (Double.isNaN(fee) || fee < 0) {
            fee = Store.fee(amount, days);
        }
        long now = store.now();
        long expireAt = now + (long) days * Store.DAY;
        String orderId = Store.day(now).replace("-", "") + store.nextId();
        Map<String, Object> first = rec("id", store.nextId(), "type", "1", "payStatus", Store.PAID, "redeemStatus", "0",
                "depositAmount", money(amount), "orderAmount", money(amount), "depositDay", String.valueOf((long) days),
                "depositFee", money(fee), "renewalPrice", "0.00", "expireFee", "0.00", "overdueFee", "0.00",
                "startTime", Store.time(now), "expireTime", Store.time(expireAt), "createTime", Store.time(now),
                "payTime", Store.time(now), "payType", r.get("payType"), "redeemType", r.get("redeemType"),
                "printCount", "0");
        List<Map<String, Object>> records = new ArrayList<>();
        records.add(first);
        Map<String, Object> o = rec("orderId", orderId, "memberId", s(member, "id"), "servicerId", s(clerk, "id"),
                "customerId", f == null ? s(member, "adviserId") : s(f, "customerId"), "formId", s(f, "id"), "isOld", isOld,
                "orderType", f == null || s(f, "type").isEmpty() ? "1" : s(f, "type"), "status", "1",
                "createAt", now, "expireAt", expireAt, "createTime", Store.time(now),
                "depositAmount", money(amount), "depositDay", String.valueOf((long) days), "depositFee", money(fee),
                "remark", r.get("remark"), "orderRemark", r.get("orderRemark"), "transName", r.get("transName"),
                "identity", r.get("identity"), "instName", r.get("instName"), "payType", r.get("payType"),
                "redeemType", r.get("redeemType"), "fadadaStatus", "0", "settlementStatus", "1",
                "records", records, "remarks", new ArrayList<Map<String, Object>>());
        for (String key : Views.PRODUCT_KEYS) {
            o.put(key, r.get(key));
        }
        for (String key : Views.PLACE_KEYS) {
            o.put(key, r.get(key));
        }
        store.orders.add(o);
        return o;
    }

    /** Sends the member a code for buying the item back at the store (logged, as SMS are). */
    private Object sendRedeemCode(Req r) {
        Map<String, Object> o = order(r, server.user(r, "S"));
        Map<String, Object> member = store.userById(s(o, "memberId"));
        o.put("redeemCode", store.sendSms(s(member, "phone"), "买回码 订单" + s(o, "orderId")));
        return ok("data", "true");
    }

    private Object addRemark(Req r) {
        Map<String, Object> u = server.user(r);
        Map<String, Object> o = order(r, u);
        if (r.get("remark").isEmpty()) {
            throw fail("请输入备注");
        }
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> remarks = (List<Map<String, Object>>) o.get("remarks");
        remarks.add(rec("account", Store.displayName(u), "createTime", Store.time(store.now()),
                "remark", r.get("remark"), "formId", s(o, "formId"), "type", r.get("type")));
        return ok();
    }

    private Object remarks(Req r) {
        return ok("rows", order(r, server.user(r)).get("remarks"));
    }

    // ---------------- settlement ----------------

    private Map<String, Object> settlementRow(Map<String, Object> o) {
        Map<String, Object> member = store.userById(s(o, "memberId"));
        return rec("id", s(o, "orderId"), "settlementStatus", s(o, "settlementStatus"),
                "productName", s(o, "productBrand") + s(o, "productModel"), "depositAmount", s(o, "depositAmount"),
                "depositDay", s(o, "depositDay"), "depositFee", s(o, "depositFee"), "realName", Store.displayName(member),
                "phone", s(member, "phone"), "createTime", s(o, "createTime"), "finishTime", s(o, "finishTime"));
    }

    private Object settlements(Req r) {
        Map<String, Object> u = server.user(r, "S");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : store.orders) {
            if (s(o, "servicerId").equals(s(u, "id"))
                    && (r.get("status").isEmpty() || s(o, "settlementStatus").equals(r.get("status")))) {
                Map<String, Object> row = settlementRow(o);
                if (Views.matches(r.get("keyword"), row, "id", "phone", "realName", "productName")) {
                    rows.add(0, row);
                }
            }
        }
        return page(rows, r, "pageNumber");
    }

    private Object settlementCount(Req r) {
        Map<String, Object> u = server.user(r, "S");
        int[] n = new int[5];
        for (Map<String, Object> o : store.orders) {
            if (s(o, "servicerId").equals(s(u, "id"))) {
                n[(int) num(s(o, "settlementStatus"))]++;
            }
        }
        return ok("data", rec("waitSettleCount", String.valueOf(n[1]), "waitReviewCount", String.valueOf(n[2]),
                "finishSettleCount", String.valueOf(n[3]), "notPassCount", String.valueOf(n[4])));
    }

    /**
     * What the clerk owes the platform for an order: the service fees collected (sumFee) split PLATFORM_SHARE to the
     * platform and the rest to the store; fees the member paid in the app already went to the platform.
     */
    private Object settlementDetail(Req r) {
        Map<String, Object> o = order(r, server.user(r, "S"));
        double sum = 0;
        double inApp = 0;
        double appRenewal = 0;
        for (Map<String, Object> x : Store.records(o)) {
            if (!s(x, "payStatus").equals(Store.PAID)) {
                continue;
            }
            String type = s(x, "type");
            double fee = num(s(x, type.equals("1") ? "depositFee" : type.equals("2") ? "renewalPrice" : "overdueFee"));
            sum += fee;
            if ("1".equals(s(x, "inApp"))) {
                inApp += fee;
                appRenewal += num(s(x, "renewalPrice"));
            }
        }
        double platform = Math.round(sum * Store.PLATFORM_SHARE * 100) / 100.0;
        Map<String, Object> payAccount = rec();
        payAccount.putAll(store.payee);
        return ok("data", rec("sumFee", money(sum), "appSumFee", money(inApp), "appRenewalPrice", money(appRenewal),
                "sysSumFee", money(platform), "sysAmount", money(platform), "channelAmount", money(sum - platform),
                "orderProfit", money(sum - platform), "salePrice", "0.00", "amount", money(Math.max(0, platform - inApp)),
                "finishTime", s(o, "finishTime"), "settlementStatus", s(o, "settlementStatus"),
                "settlementType", s(o, "settlementType"), "settlementImg", s(o, "settlementImg"),
                "settlementTime", s(o, "settlementTime"), "settlementRemark", "", "alipayAccount", s(store.payee, "alipayAccount"),
                "payAccount", payAccount, "order", Views.order(store, o)));
    }

    /** The clerk reports the transfer with its voucher image; the settlement then waits for review. */
    private Object settle(Req r) {
        Map<String, Object> o = order(r, server.user(r, "S"));
        if (!s(o, "settlementStatus").equals("1")) {
            throw fail("该订单不是未结算状态");
        }
        if (!store.uploads.containsKey(r.get("img"))) {
            throw fail("请上传转账凭证");
        }
        o.put("settlementStatus", "2");
        o.put("settlementImg", r.get("img"));
        o.put("settlementType", r.get("settlementType"));
        o.put("settlementTime", Store.time(store.now()));
        return ok();
    }
}
