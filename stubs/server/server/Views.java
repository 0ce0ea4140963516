// Stand-in for the app's backend: how forms, orders and their records look in the replies (keys as the app's beans name them).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.money;
import static server.Store.num;
import static server.Store.rec;
import static server.Store.s;

final class Views {

    static final String[] PRODUCT_KEYS = {"productType", "productBrand", "productModel", "productImei", "productColor",
            "productSize"};
    static final String[] PLACE_KEYS = {"provinceName", "cityName", "areaName", "fullAddress"};

    private Views() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> part(Map<String, Object> form, String key) {
        return (Map<String, Object>) form.get(key);
    }

    /** The form's values as they stand: the member's, overridden by what service staff and then the clerk saved. */
    static Map<String, Object> merged(Map<String, Object> form) {
        Map<String, Object> m = rec();
        m.putAll(part(form, "user"));
        for (String key : new String[]{"customer", "servicer"}) {
            Map<String, Object> p = part(form, key);
            if (p != null) {
                for (Map.Entry<String, Object> e : p.entrySet()) {
                    if (!s(p, e.getKey()).isEmpty()) {
                        m.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return m;
    }

    /** A row of a form list (FormOrderBean). */
    static Map<String, Object> formRow(Store store, Map<String, Object> form) {
        Map<String, Object> m = merged(form);
        Map<String, Object> member = store.userById(s(form, "memberId"));
        Map<String, Object> kefu = store.userById(s(form, "customerId"));
        Map<String, Object> bank = null;
        for (Map<String, Object> a : store.bankAccounts) {
            if (s(a, "userId").equals(s(form, "memberId"))) {
                bank = a;
            }
        }
        m.put("id", s(form, "id"));
        m.put("status", s(form, "status"));
        m.put("createTime", s(form, "createTime"));
        m.put("expireTime", s(form, "expireTime"));
        m.put("productRemark", s(m, "remark"));
        m.put("phone", s(member, "phone"));
        m.put("userName", Store.displayName(member));
        m.put("customerName", Store.displayName(kefu));
        m.put("customerPhone", s(kefu, "phone"));
        m.put("accountName", s(bank, "accountName"));
        m.put("bankName", s(bank, "bankName"));
        return m;
    }

    /** DispatchOrderBean.data: the member's form, service staff's and the clerk's (null until they saved one). */
    static Map<String, Object> formDetail(Store store, Map<String, Object> form) {
        Map<String, Object> member = store.userById(s(form, "memberId"));
        Map<String, Object> user = rec();
        user.putAll(part(form, "user"));
        user.put("id", s(form, "id"));
        user.put("userName", s(member, "phone"));
        Map<String, Object> customer = null;
        if (part(form, "customer") != null) {
            Map<String, Object> kefu = store.userById(s(form, "customerId"));
            Map<String, Object> clerk = store.userById(s(form, "servicerId"));
            customer = rec();
            customer.putAll(part(form, "user"));
            customer.putAll(part(form, "customer"));
            customer.put("id", s(form, "id"));
            customer.put("type", s(form, "type"));
            customer.put("userName", s(member, "phone"));
            customer.put("customerName", Store.displayName(kefu));
            customer.put("customerPhone", s(kefu, "phone"));
            customer.put("servicerName", Store.displayName(clerk));
            customer.put("servicerPhone", s(clerk, "phone"));
            customer.put("expireTime", s(form, "expireTime"));
        }
        Map<String, Object> servicer = null;
        if (part(form, "servicer") != null) {
            servicer = merged(form);
            servicer.put("id", s(form, "id"));
            servicer.put("userName", s(member, "phone"));
        }
        return rec("userForm", user, "customerForm", customer, "servicerForm", servicer);
    }

    /** One record of an order as DepositRecordBean reads it. */
    static Map<String, Object> record(Map<String, Object> r) {
        Map<String, Object> v = rec();
        v.putAll(r);
        return v;
    }

    /** The order in one view carrying every key the order beans read (member list and detail, staff list and detail, settlement). */
    static Map<String, Object> order(Store store, Map<String, Object> o) {
        String status = store.status(o);
        Map<String, Object> term = Store.termRecord(o);
        Map<String, Object> redeem = Store.redeemRecord(o);
        Map<String, Object> member = store.userById(s(o, "memberId"));
        Map<String, Object> clerk = store.userById(s(o, "servicerId"));
        Map<String, Object> kefu = store.userById(s(o, "customerId"));
        String place = Store.fullPlace(store.platAddr(s(clerk, "addrId")));
        long expireAt = (Long) o.get("expireAt");

        // days left in term, or minus the days overdue
        long overdueDay;
        if (status.equals("1") || status.equals("2")) {
            overdueDay = Math.max(0, (expireAt - store.now() + Store.DAY - 1) / Store.DAY);
        } else if (status.equals("3") || status.equals("4")) {
            overdueDay = -store.overdueDays(o);
        } else {
            overdueDay = 0;
        }
        Map<String, Object> info = record(term);
        info.put("expireTime", Store.time(expireAt));
        info.put("isOld", s(o, "isOld"));
        info.put("overdueDay", String.valueOf(overdueDay));
        if (redeem != null) {
            double renewals = 0;
            double overdue = 0;
            for (Map<String, Object> r : Store.records(o)) {
                renewals += s(r, "type").equals("2") ? num(s(r, "renewalPrice")) : 0;
                overdue += s(r, "type").equals("3") || s(r, "type").equals("4") ? num(s(r, "overdueFee")) : 0;
            }
            info.put("expireFee", money(renewals));
            info.put("overdueFee", money(overdue));
            for (String key : new String[]{"createTime", "orderAmount", "allFee", "payType", "redeemType",
                    "payVoucher", "payStatus", "redeemStatus", "payTime"}) {
                info.put(key, s(redeem, key));
            }
        } else {
            info.put("expireFee", money(store.overdueDue(o)));
            info.put("overdueFee", money(store.overdueFee(o)));
            info.put("redeemType", s(o, "redeemType"));
            info.put("allFee", money(num(s(o, "depositAmount")) + store.overdueDue(o)));
        }

        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> r : Store.records(o)) {
            records.add(record(r));
        }
        Map<String, Object> fadada = rec("fadadaContractId", s(o, "fadadaContractId"),
                "fadadaStatus", s(o, "fadadaStatus"), "viewpdf_url", s(o, "viewpdf_url"),
                "download_url", s(o, "download_url"));

        Map<String, Object> v = rec("orderId", s(o, "orderId"), "id", s(o, "orderId"), "status", status,
                "orderStatus", status, "isOld", s(o, "isOld"), "isExpiry", status.equals("4") ? "1" : "0",
                "overdueDay", String.valueOf(overdueDay), "expiryTime", Store.time(expireAt),
                "createTime", s(o, "createTime"), "orderType", s(o, "orderType"),
                "productName", s(o, "productType") + "/" + s(o, "productBrand") + "/" + s(o, "productModel") + "/"
                        + s(o, "productColor") + "/" + s(o, "productSize"));
        for (String key : PRODUCT_KEYS) {
            v.put(key, s(o, key));
        }
        for (String key : PLACE_KEYS) {
            v.put(key, s(o, key));
        }
        v.put("remark", s(o, "remark"));
        v.put("orderRemark", s(o, "orderRemark"));
        v.put("memberId", s(o, "memberId"));
        v.put("memberName", Store.displayName(member));
        v.put("memberPhone", s(member, "phone"));
        v.put("realName", s(member, "realName"));
        v.put("memberBankAccount", s(o, "identity"));
        v.put("bankAccountName", s(o, "transName"));
        v.put("bankName", s(o, "instName"));
        v.put("handleUserName", Store.displayName(clerk));
        v.put("handlePhone", s(clerk, "phone"));
        v.put("handleAddress", place);
        v.put("saveAddress", place);
        v.put("servicerName", Store.displayName(clerk));
        v.put("servicerPhone", s(clerk, "phone"));
        v.put("customerName", Store.displayName(kefu));
        v.put("customerPhone", s(kefu, "phone"));
        v.put("memberFadadaStatus", s(member, "fadadaStatus").isEmpty() ? "0" : s(member, "fadadaStatus"));
        v.put("orderFadadaStatus", s(o, "fadadaStatus"));
        v.put("viewpdf_url", s(o, "viewpdf_url"));
        v.put("fadada", fadada);
        v.put("depositInfo", info);
        v.put("otherInfo", info);
        v.put("records", records);
        v.put("depositRecords", records);
        v.put("settlementStatus", s(o, "settlementStatus"));
        v.put("finishTime", s(o, "finishTime"));
        return v;
    }

    static boolean matches(String keyword, Map<String, Object> m, String... keys) {
        if (keyword == null || keyword.isEmpty()) {
            return true;
        }
        for (String key : keys) {
            if (s(m, key).contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
