// Stand-in for the shop's backend, which can't be had: local stores, merchant application, merchant workbench and funds.
package shopstub;

import com.google.gson.*;

import java.util.*;

abstract class Stores extends Account {

    Stores() {
        // ---- local stores (customer side) ----
        on("GET", "item-service/customer-merchant-item/page", r -> {
            String kw = r.param("keyword").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject mi : rowsOf("merchantItems")) {
                JsonObject m = byId("merchants", intOf(mi, "merchantId"));
                if (m == null || !isOnSale(mi) || !str(mi, "name").contains(kw)) continue;
                l.add(obj("id", intOf(mi, "id"), "merchantId", intOf(m, "id"), "imgUrl", cover(mi), "name", str(mi, "name"), "price", doubleOf(mi, "price"),
                        "distanceDesc", str(m, "distanceDesc"), "merchantLogoImgUrl", str(m, "logoImgUrl"), "merchantName", str(m, "name")));
            }
            return page(l, r, 20);
        });
        on("GET", "main-service/merchant/page", r -> {
            String kw = r.param("keyword").trim(), type = r.param("businessType").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : rowsOf("merchants")) {
                if (!m.has("customerId") || !str(m, "name").contains(kw) || (!type.isEmpty() && !str(m, "businessType").equals(type))) continue;
                l.add(obj("id", intOf(m, "id"), "logoImgUrl", str(m, "logoImgUrl"), "businessTypeName", typeName(str(m, "businessType")), "name", str(m, "name"),
                        "distanceDesc", str(m, "distanceDesc"), "creditLevel", str(m, "creditLevel"), "onBusiness", intOf(m, "onBusiness")));
            }
            return page(l, r, 20);
        });
        on("GET", "main-service/merchant/{id}", r -> {
            JsonObject m = store(r.param("id")), c = meOrNull(r);
            boolean fav = c != null && storeFavourite(intOf(c, "id"), intOf(m, "id")) != null;
            JsonObject v = copy(m, "id", "name", "logoImgUrl", "backgroundImgUrl", "creditLevel", "startBusinessHours", "endBusinessHours",
                    "announcement", "contactsPhoneNumber", "onBusiness", "deliveryStatus", "detail", "province", "provinceCode", "city", "cityCode",
                    "district", "districtCode");
            v.addProperty("fullAddress", str(m, "province") + str(m, "city") + str(m, "district") + str(m, "detail"));
            v.addProperty("isCollected", fav ? 1 : 0);
            m.addProperty("uv", intOf(m, "uv") + 1);
            return v;
        });
        on("GET", "item-service/customer-merchant-item-group", r -> {
            JsonObject m = store(r.param("merchantId")), c = meOrNull(r);
            int type = r.intParam("type", 1);
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(intOf(m, "id"))) {
                JsonArray items = new JsonArray();
                for (JsonObject mi : where("merchantItems", "merchantId", intOf(m, "id")))
                    if (isOnSale(mi) && strs(mi, "groupList").contains(str(g, "id")) && intOf(mi, type == 2 ? "haveDeliveryServices" : "haveStoreService") == 1)
                        items.add(obj("id", intOf(mi, "id"), "name", str(mi, "name"), "imgUrl", cover(mi), "price", doubleOf(mi, "price"), "sales", intOf(mi, "sales"),
                                "stock", intOf(mi, "stock"), "groupId", intOf(g, "id"), "quantity", c == null ? 0 : storeCartQty(intOf(c, "id"), intOf(mi, "id"), type)));
                if (items.size() > 0) out.add(obj("id", intOf(g, "id"), "name", str(g, "name"), "itemList", items));
            }
            return out;
        });
        on("GET", "item-service/merchant-shop-cart/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : storeCart(myId(r), r.intParam("merchantId", -1), r.intParam("type", 1))) {
                JsonObject mi = byId("merchantItems", intOf(x, "merchantItemId"));
                out.add(obj("id", intOf(mi, "id"), "groupId", intOf(x, "groupId"), "name", str(mi, "name"), "imgUrl", cover(mi), "price", doubleOf(mi, "price"),
                        "quantity", intOf(x, "quantity"), "stock", intOf(mi, "stock")));
            }
            return out;
        });
        on("POST", "item-service/merchant-shop-cart", r -> {
            int me = myId(r);
            JsonObject mi = need("merchantItems", r.param("merchantItemId"), "商品不存在");
            check(isOnSale(mi), "商品已下架");
            int q = r.intParam("quantity", 0);
            check(q <= intOf(mi, "stock"), "库存不足");
            setStoreCart(me, mi, r.intParam("type", 1), q);
            JsonObject line = null;
            for (JsonObject x : storeCart(me, intOf(mi, "merchantId"), r.intParam("type", 1))) if (intOf(x, "merchantItemId") == intOf(mi, "id")) line = x;
            if (line != null && !r.param("groupId").isEmpty()) line.addProperty("groupId", r.intParam("groupId", 0));
            return null;
        });
        on("GET", "item-service/merchant-shop-cart/empty", r -> {
            rowsOf("storeCart").removeAll(storeCart(myId(r), r.intParam("merchantId", -1), r.intParam("type", 1)));
            return null;
        });
        on("GET", "item-service/merchant-shop-cart/settlement", r -> {
            JsonObject c = me(r), m = store(r.param("merchantId"));
            int type = r.intParam("type", 1);
            List<JsonObject> lines = storeLines(intOf(c, "id"), m, type);
            JsonArray items = new JsonArray();
            double total = 0; int n = 0;
            for (JsonObject l : lines) {
                items.add(obj("imgUrl", str(l, "coverImgUrl"), "name", str(l, "itemName"), "price", doubleOf(l, "price"), "quantity", intOf(l, "quantity")));
                total += doubleOf(l, "price") * intOf(l, "quantity"); n += intOf(l, "quantity");
            }
            double freight = type == 2 ? doubleOf(m, "freight") : 0;
            JsonObject addr = type == 2 ? defaultAddress(intOf(c, "id")) : null;
            return obj("merchantId", intOf(m, "id"), "type", type, "merchantName", str(m, "name"), "merchantLogoImgUrl", str(m, "logoImgUrl"),
                    "totalQuantity", n, "totalAmount", money(total), "freight", freight, "finalTotalAmount", money(total + freight), "items", items,
                    "startBusinessHours", str(m, "startBusinessHours"), "endBusinessHours", str(m, "endBusinessHours"),
                    "addressId", addr == null ? null : intOf(addr, "id"), "receiver", str(addr, "receiver"), "phoneNumber", str(addr, "phoneNumber"),
                    "fullAddress", fullAddress(addr), "receiveUsername", str(c, "nickName"), "receivePhoneNumber", str(c, "phoneNumber"));
        });
        on("POST", "order-service/merchant-order-cart", r -> {
            JsonObject c = me(r), m = store(r.param("merchantId"));
            int type = r.intParam("type", 1);
            check(intOf(m, "onBusiness") == 1, "店铺已打烊");
            List<JsonObject> lines = storeLines(intOf(c, "id"), m, type);
            JsonObject od = newOrder(c, 2, type + 2, m, lines, type == 2 ? doubleOf(m, "freight") : 0);
            if (type == 2) {
                JsonObject a = mine("addresses", r.param("customerAddressId"), intOf(c, "id"), "请选择收货地址");
                setAddress(od, a);
            } else {
                check(r.param("receivePhoneNumber").matches("1\\d{10}"), "请输入正确的手机号");
                od.addProperty("receiveUsername", r.param("receiveUsername"));
                od.addProperty("receivePhoneNumber", r.param("receivePhoneNumber"));
                od.addProperty("fullAddress", str(m, "province") + str(m, "city") + str(m, "district") + str(m, "detail"));
            }
            od.addProperty("remark", r.param("remark"));
            od.addProperty("appointmentStatus", r.intParam("appointmentStatus", 0));
            od.addProperty("appointmentTime", r.param("appointmentTime"));
            for (JsonObject l : lines) {
                JsonObject mi = byId("merchantItems", intOf(l, "merchantItemId"));
                mi.addProperty("stock", intOf(mi, "stock") - intOf(l, "quantity"));
            }
            rowsOf("storeCart").removeAll(storeCart(intOf(c, "id"), intOf(m, "id"), type));
            return obj("id", intOf(od, "id"), "orderNo", str(od, "orderNo"), "type", intOf(od, "type"), "autoCancelTime", str(od, "autoCancelTime"),
                    "currentTime", now(), "currentCoin", money(doubleOf(c, "score")), "finalTotalAmount", doubleOf(od, "finalTotalAmount"));
        });
        on("GET", "main-service/customer-merchant-collection/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : where("storeFavourites", "customerId", myId(r))) {
                JsonObject m = byId("merchants", intOf(f, "merchantId"));
                l.add(0, obj("merchantId", intOf(f, "merchantId"), "logoImgUrl", str(m, "logoImgUrl"), "name", str(m, "name"),
                        "businessTypeName", typeName(str(m, "businessType")), "merchantStatus", m != null && intOf(m, "disabled") == 0 ? 1 : 0));
            }
            return page(l, r, 10);
        });
        on("POST", "main-service/customer-merchant-collection", r -> {
            int me = myId(r);
            JsonObject m = store(r.param("merchantId"));
            if (storeFavourite(me, intOf(m, "id")) == null) insert("storeFavourites", obj("customerId", me, "merchantId", intOf(m, "id")));
            return null;
        });
        on("DELETE", "main-service/customer-merchant-collection/{id}", r -> {
            JsonObject f = storeFavourite(myId(r), r.intParam("id", -1));
            check(f != null, "未收藏该店铺");
            rowsOf("storeFavourites").remove(f);
            return null;
        });
        on("DELETE", "main-service/customer-merchant-collection/clear-invalid", r -> {
            int me = myId(r);
            rowsOf("storeFavourites").removeIf(f -> { JsonObject m = byId("merchants", intOf(f, "merchantId")); return intOf(f, "customerId") == me && (m == null || intOf(m, "disabled") != 0); });
            return null;
        });

        // ---- merchant application ----
        on("GET", "main-service/merchant-apply/lastone", r -> {
            JsonObject a = application(myId(r));
            return a == null ? obj("id", null, "status", 0) : copy(a, "id", "status", "merchantType", "applyNo", "remark");
        });
        on("GET", "main-service/merchant-apply/last-one-details", r -> {
            JsonObject a = application(myId(r));
            check(a != null, "暂无入驻申请");
            return a;
        });
        on("POST", "main-service/merchant-apply/first-half-material", r -> {
            int me = myId(r);
            for (String k : new String[]{"name", "contactsName", "contactsPhoneNumber", "detail", "businessType"})
                check(!r.param(k).trim().isEmpty(), "请完善店铺信息");
            check(r.param("contactsPhoneNumber").matches("1\\d{10}|0\\d{10,11}"), "请输入正确的联系电话");
            JsonObject a = application(me);
            check(a == null || intOf(a, "status") <= 2 || intOf(a, "status") == 4, "入驻申请已提交");
            if (a == null) a = insert("applications", obj("customerId", me, "status", 0, "addTime", now(), "identityType", "", "legalRepresentativeIdentityCardFrontImgUrl", "",
                    "legalRepresentativeIdentityCardBackImgUrl", "", "managerIdentityCardFrontImgUrl", "", "managerIdentityCardBackImgUrl", "", "managerIdentityCardWithCustomerImgUrl", ""));
            for (String k : new String[]{"name", "merchantType", "contactsName", "contactsPhoneNumber", "startBusinessHours", "endBusinessHours",
                    "province", "provinceCode", "city", "cityCode", "district", "districtCode", "detail", "businessType"})
                a.addProperty(k, r.param(k).trim());
            a.addProperty("merchantType", r.intParam("merchantType", 1));
            List<JsonObject> certs = objs(r.body, "certificationList");
            certs.sort(Comparator.comparingInt(x -> intOf(x, "type")));
            a.add("certificationList", arr(certs));
            a.addProperty("status", intOf(a, "status") == 4 || intOf(a, "status") == 2 ? 2 : 1);
            return copy(a, "id", "status");
        });
        on("PUT", "main-service/merchant-apply/second-half-material", r -> {
            JsonObject a = application(myId(r));
            check(a != null && intOf(a, "status") == 2, "请先完成入驻缴费");
            check(!r.param("legalRepresentativeIdentityCardFrontImgUrl").isEmpty() || !r.param("managerIdentityCardFrontImgUrl").isEmpty(), "请上传身份证照片");
            for (String k : new String[]{"identityType", "legalRepresentativeIdentityCardFrontImgUrl", "legalRepresentativeIdentityCardBackImgUrl",
                    "managerIdentityCardFrontImgUrl", "managerIdentityCardBackImgUrl", "managerIdentityCardWithCustomerImgUrl"})
                if (!r.param(k).isEmpty()) a.addProperty(k, r.param(k));
            a.addProperty("status", 3);
            a.addProperty("remark", "");
            if (str(a, "applyNo").isEmpty()) a.addProperty("applyNo", "RZ" + System.currentTimeMillis());
            return obj("applyNo", str(a, "applyNo"));
        });
        on("GET", "main-service/merchant-service-price-first", r -> cms.get("servicePricesFirst"));
        on("GET", "main-service/merchant-service-price-renew", r -> cms.get("servicePricesRenew"));
        on("GET", "main-service/merchant-service-order-unpaid", r -> {
            JsonObject c = me(r), so = null;
            for (JsonObject x : where("serviceOrders", "customerId", intOf(c, "id"))) if (intOf(x, "status") == 1) so = x;
            return obj("id", so == null ? null : intOf(so, "id"), "discountAmount", so == null ? 0 : doubleOf(so, "discountAmount"),
                    "activationCode", str(so, "activationCode"), "currentScore", doubleOf(c, "score"));
        });
        on("GET", "main-service/activation-code-validate", r -> {
            me(r);
            return copy(activationCode(r.param("activationCode")), "type", "typeValue", "leastAmount");
        });
        on("POST", "main-service/merchant-service-order", r -> {
            JsonObject c = me(r), price = null;
            for (String list : new String[]{"servicePricesFirst", "servicePricesRenew"})
                for (JsonObject p : objs(cms, list)) if (str(p, "id").equals(r.param("merchantServicePriceId"))) { price = p.deepCopy(); price.addProperty("renew", list.endsWith("Renew")); }
            check(price != null, "请选择服务套餐");
            double amount = price.get("renew").getAsBoolean() ? doubleOf(price, "price") : doubleOf(price, "firstPrice");
            String code = r.param("activationCode").trim();
            double discount = 0;
            if (!code.isEmpty()) {
                JsonObject ac = activationCode(code);
                check(amount >= doubleOf(ac, "leastAmount"), "未达到激活码使用门槛");
                discount = intOf(ac, "type") == 1 ? amount - amount * doubleOf(ac, "typeValue") / 10 : Math.min(amount, doubleOf(ac, "typeValue"));
            }
            JsonObject so = insert("serviceOrders", obj("customerId", intOf(c, "id"), "priceId", intOf(price, "id"), "periodUnitType", intOf(price, "periodUnitType"),
                    "periodValue", intOf(price, "periodValue"), "amount", money(amount - discount), "discountAmount", money(discount),
                    "activationCode", code, "status", 1, "addTime", now()));
            if (doubleOf(so, "amount") <= 0) servicePaid(so, c);
            return obj("id", intOf(so, "id"), "status", str(so, "status"));
        });
        on("GET", "main-service/merchant-pay/code", r -> { issueCode("merchantPay:" + str(me(r), "phoneNumber")); return null; });
        on("POST", "main-service/merchant-pay/alipay", r -> {
            JsonObject so = unpaidService(r);
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=FW" + intOf(so, "id") + "&total_amount=" + doubleOf(so, "amount");
        });
        on("POST", "main-service/merchant-pay/wxpay", r -> wxPay("FW" + intOf(unpaidService(r), "id")));
        on("POST", "main-service/merchant-pay/coin", r -> {
            JsonObject c = me(r), so = unpaidService(r);
            useCode("merchantPay:" + str(c, "phoneNumber"), r.param("code"));
            check(doubleOf(c, "score") >= doubleOf(so, "amount"), "N币余额不足");
            ledger(c, "score", 1, doubleOf(so, "amount"), "商家入驻服务费", "");
            servicePaid(so, c);
            return null;
        });

        // ---- merchant back office ----
        on("GET", "main-service/merchant/info", r -> copy(myMerchant(r), "id", "logoImgUrl", "name", "contactsPhoneNumber", "startBusinessHours",
                "endBusinessHours", "announcement", "autoBusinessStatus", "deliveryStatus", "deliveryType", "onBusiness"));
        on("PUT", "main-service/merchant", r -> {
            JsonObject m = myMerchant(r);
            check(r.param("contactsPhoneNumber").isEmpty() || r.param("contactsPhoneNumber").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}"), "请输入正确的联系电话");
            for (String k : new String[]{"logoImgUrl", "contactsPhoneNumber", "startBusinessHours", "endBusinessHours", "announcement"})
                if (r.body.has(k)) m.addProperty(k, r.param(k));
            for (String k : new String[]{"autoBusinessStatus", "deliveryStatus", "deliveryType"}) if (!r.param(k).isEmpty()) m.addProperty(k, r.intParam(k, 0));
            if (intOf(m, "deliveryType") < 1 || intOf(m, "deliveryType") > 3) m.addProperty("deliveryType", 1);
            return null;
        });
        on("GET", "main-service/merchant/my", r -> {
            JsonObject m = myMerchant(r);
            JsonObject v = copy(m, "name", "currentAmount", "currentCoin", "creditLevel", "expireTime", "newsNoticeEnable", "activityNoticeEnable",
                    "accountNoticeEnable", "logoImgUrl");
            for (String k : new String[]{"settlementAgreement", "aboutUs", "serviceTelephone", "serviceWechat", "appletQrCodeUrl"}) v.addProperty(k, str(cms, k));
            return v;
        });
        on("PUT", "main-service/merchant/notice", r -> {
            JsonObject m = myMerchant(r);
            for (String k : new String[]{"newsNoticeEnable", "activityNoticeEnable", "accountNoticeEnable"}) if (!r.param(k).isEmpty()) m.addProperty(k, r.intParam(k, 0));
            return null;
        });
        on("POST", "main-service/merchant-feedback", r -> {
            JsonObject m = myMerchant(r);
            check(!r.param("content").trim().isEmpty(), "请输入反馈内容");
            insert("feedback", obj("merchantId", intOf(m, "id"), "content", r.param("content"), "imgUrlList", r.body.get("imgUrlList"), "addTime", now()));
            return null;
        });
        on("GET", "main-service/merchant/workbench", r -> {
            JsonObject m = myMerchant(r);
            int paid = 0, total = 0; double amount = 0;
            for (JsonObject od : storeOrders(intOf(m, "id"))) { total++; if (intOf(od, "status") != 6) paid++; if (intOf(od, "status") == 4) amount += doubleOf(od, "finalTotalAmount"); }
            return obj("logoImgUrl", str(m, "logoImgUrl"), "name", str(m, "name"), "uv", intOf(m, "uv"), "paidOrder", paid, "totalOrder", total, "totalAmount", String.valueOf(money(amount)));
        });
        on("GET", "main-service/merchant/index", r -> {
            JsonObject m = myMerchant(r);
            int onSale = 0, today = 0, pending = 0;
            for (JsonObject mi : where("merchantItems", "merchantId", intOf(m, "id"))) if (isOnSale(mi)) onSale++;
            for (JsonObject od : storeOrders(intOf(m, "id"))) { if (str(od, "payTime").startsWith(now().substring(0, 10))) today++; if (intOf(od, "status") == 2) pending++; }
            return obj("onSaleItems", onSale, "todayOrder", today, "processedOrder", pending);
        });
        on("GET", "main-service/merchant-statistics", r -> {
            JsonObject m = myMerchant(r);
            JsonArray orders = new JsonArray(), uvs = new JsonArray(), amounts = new JsonArray();
            int totalOrder = 0; double totalAmount = 0; String today = now().substring(0, 10);
            for (int k = 6; k >= 0; k--) {
                String day = fmt(System.currentTimeMillis() - k * 86400000L).substring(0, 10);
                int n = 0; double a = 0;
                for (JsonObject od : storeOrders(intOf(m, "id"))) if (str(od, "payTime").startsWith(day)) { n++; a += doubleOf(od, "finalTotalAmount"); }
                orders.add(obj("date", day.substring(5), "value", n));
                amounts.add(obj("date", day.substring(5), "value", money(a)));
                uvs.add(obj("date", day.substring(5), "value", day.equals(today) ? intOf(m, "uv") : 0));
            }
            for (JsonObject od : storeOrders(intOf(m, "id"))) { totalOrder++; totalAmount += doubleOf(od, "finalTotalAmount"); }
            JsonObject last = orders.get(6).getAsJsonObject();
            return obj("todayAmount", str(amounts.get(6).getAsJsonObject(), "value"), "totalAmount", String.valueOf(money(totalAmount)), "todayOrder", str(last, "value"),
                    "todayUv", String.valueOf(intOf(m, "uv")), "totalOrder", String.valueOf(totalOrder), "totalUv", String.valueOf(intOf(m, "uv")),
                    "orderStatistics", orders, "uvStatistics", uvs, "amountStatistics", amounts);
        });
        on("GET", "main-service/merchant-member/page", r -> {
            JsonObject m = myMerchant(r);
            Map<Integer, JsonObject> members = new LinkedHashMap<>();
            for (JsonObject od : storeOrders(intOf(m, "id"))) {
                if (intOf(od, "status") == 6) continue;
                JsonObject c = byId("customers", intOf(od, "customerId"));
                JsonObject row = members.computeIfAbsent(intOf(c, "id"), k -> obj("nickName", str(c, "nickName"), "headImgUrl", str(c, "headImgUrl"), "addTime", str(od, "payTime"), "totalAmount", 0));
                row.addProperty("totalAmount", money(doubleOf(row, "totalAmount") + doubleOf(od, "finalTotalAmount")));
            }
            int month = 0;
            for (JsonObject x : members.values()) if (month(str(x, "addTime")).equals(month(now()))) month++;
            return obj("monthAddMember", month, "totalMember", members.size(), "merchantMember", members.size(),
                    "pageInfo", page(new ArrayList<>(members.values()), r, 10));
        });
        on("GET", "main-service/merchant-message/page", r -> {
            return page(newest(where("merchantMessages", "merchantId", intOf(myMerchant(r), "id"))), r, 10);
        });
        on("PUT", "main-service/merchant-message/read", r -> {
            JsonObject msg = byId("merchantMessages", r.param("id"));
            check(msg != null && intOf(msg, "merchantId") == intOf(myMerchant(r), "id"), "消息不存在");
            msg.addProperty("isNew", 0);
            return null;
        });

        // ---- merchant products and groups ----
        on("GET", "item-service/merchant-item/page", r -> {
            int tab = r.intParam("status", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject mi : where("merchantItems", "merchantId", intOf(myMerchant(r), "id"))) {
                boolean gone = mi.has("deleteTime");
                int st = intOf(mi, "state"), view;
                if (tab == 4) { if (!gone) continue; view = 1; }
                else if (gone || st != (tab == 3 ? (st == 4 ? 4 : 3) : tab)) continue;
                else view = tab == 1 ? 5 : tab == 2 ? (intOf(mi, "stock") == 0 ? 6 : 3) : st == 4 ? 4 : 2;
                l.add(0, obj("id", intOf(mi, "id"), "name", str(mi, "name"), "imgUrl", cover(mi), "price", doubleOf(mi, "price"), "stock", intOf(mi, "stock"),
                        "sales", intOf(mi, "sales"), "viewStatus", view, "viewName", VIEW[view], "remark", str(mi, "remark"), "deleteTime", str(mi, "deleteTime")));
            }
            return page(l, r, 10);
        });
        on("GET", "item-service/merchant-item/{id}", r -> {
            JsonObject mi = myItem(r, r.param("id")), v = mi.deepCopy();
            JsonArray names = new JsonArray();
            for (String g : strs(mi, "groupList")) { JsonObject grp = byId("itemGroups", g); if (grp != null) names.add(obj("id", intOf(grp, "id"), "name", str(grp, "name"))); }
            v.add("groupsList", names);
            return v;
        });
        on("POST", "item-service/merchant-item", r -> {
            JsonObject m = myMerchant(r);
            JsonObject mi = insert("merchantItems", obj("merchantId", intOf(m, "id"), "sales", 0, "addTime", now()));
            saveItem(r, mi);
            mi.addProperty("state", 3);
            return null;
        });
        on("PUT", "item-service/merchant-item", r -> {
            JsonObject mi = myItem(r, r.param("id"));
            saveItem(r, mi);
            if (intOf(mi, "state") == 4) { mi.addProperty("state", 3); mi.addProperty("remark", ""); }
            if (intOf(mi, "state") == 1 && intOf(mi, "stock") == 0) mi.addProperty("state", 2);
            return null;
        });
        on("PUT", "item-service/merchant-item/status", r -> {
            JsonObject mi = myItem(r, r.param("id"));
            if ("1".equals(r.param("type"))) {
                check(intOf(mi, "state") == 2, "该商品不能上架");
                check(intOf(mi, "stock") > 0, "库存不足，请先补充库存");
                mi.addProperty("state", 1);
            } else {
                check(intOf(mi, "state") == 1, "该商品不在售");
                mi.addProperty("state", 2);
            }
            return null;
        });
        on("PUT", "item-service/merchant-item/delete", r -> {
            JsonObject m = myMerchant(r);
            List<String> ids = strs(r.body, "ids");
            if (ids.isEmpty()) ids = Arrays.asList(r.param("ids").split(","));
            String type = r.param("type");
            for (String id : ids) {
                JsonObject mi = byId("merchantItems", id);
                if (mi == null || intOf(mi, "merchantId") != intOf(m, "id")) continue;
                if ("2".equals(type)) rowsOf("merchantItems").remove(mi);
                else if ("3".equals(type)) mi.remove("deleteTime");
                else { mi.addProperty("deleteTime", now()); if (intOf(mi, "state") == 1) mi.addProperty("state", 2); }
            }
            return null;
        });
        on("PUT", "item-service/merchant-item/stock", r -> {
            JsonObject mi = myItem(r, r.param("id"));
            int stock = r.intParam("stock", -1);
            check(stock >= 0, "请输入正确的库存");
            mi.addProperty("stock", stock);
            if (stock == 0 && intOf(mi, "state") == 1) mi.addProperty("state", 2);
            else if (stock > 0 && intOf(mi, "state") == 2) mi.addProperty("state", 1);
            return null;
        });
        on("POST", "item-service/merchant-item/withdraw/{id}", r -> {
            leaveReview(myItem(r, r.param("id")));
            return null;
        });
        on("GET", "item-service/item-group", r -> {
            JsonObject m = myMerchant(r);
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(intOf(m, "id"))) {
                int n = 0;
                for (JsonObject mi : where("merchantItems", "merchantId", intOf(m, "id"))) if (strs(mi, "groupList").contains(str(g, "id")) && !mi.has("deleteTime")) n++;
                out.add(obj("id", intOf(g, "id"), "name", str(g, "name"), "number", n, "sort", intOf(g, "sort")));
            }
            return out;
        });
        on("POST", "item-service/item-group", r -> {
            JsonObject m = myMerchant(r);
            String name = r.param("name").trim();
            check(!name.isEmpty(), "请输入分组名称");
            for (JsonObject g : groups(intOf(m, "id"))) check(!str(g, "name").equals(name), "分组名称已存在");
            int sort = 0;
            for (JsonObject g : groups(intOf(m, "id"))) sort = Math.max(sort, intOf(g, "sort"));
            insert("itemGroups", obj("merchantId", intOf(m, "id"), "name", name, "sort", sort + 1));
            return null;
        });
        on("PUT", "item-service/item-group", r -> {
            JsonObject g = myGroup(r, r.param("id"));
            check(!r.param("name").trim().isEmpty(), "请输入分组名称");
            g.addProperty("name", r.param("name").trim());
            return null;
        });
        on("DELETE", "item-service/item-group/{id}", r -> {
            JsonObject g = myGroup(r, r.param("id"));
            for (JsonObject mi : where("merchantItems", "merchantId", intOf(g, "merchantId"))) {
                List<String> ids = strs(mi, "groupList");
                if (ids.remove(str(g, "id"))) mi.add("groupList", arr(ids));
            }
            rowsOf("itemGroups").remove(g);
            return null;
        });
        on("PUT", "item-service/item-group/sort", r -> {
            JsonObject up = myGroup(r, r.param("upId")), down = myGroup(r, r.param("downId"));
            int x = intOf(up, "sort");
            up.addProperty("sort", intOf(down, "sort"));
            down.addProperty("sort", x);
            return null;
        });

        // ---- merchant orders ----
        on("GET", "order-service/merchant-order/page", r -> {
            JsonObject m = myMerchant(r);
            String type = r.param("type").trim(), status = r.param("status").trim(), today = "1".equals(r.param("todayStatus").trim()) ? now().substring(0, 10) : "";
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject od : newest(storeOrders(intOf(m, "id")))) {
                if ((!type.isEmpty() && !str(od, "type").equals(type)) || (!status.isEmpty() && !str(od, "status").equals(status)) || !str(od, "payTime").startsWith(today)) continue;
                JsonArray items = new JsonArray();
                for (JsonObject it : objs(od, "items")) items.add(obj("name", str(it, "itemName"), "coverImgUrl", str(it, "coverImgUrl")));
                l.add(obj("id", intOf(od, "id"), "nickName", str(byId("customers", intOf(od, "customerId")), "nickName"), "finalTotalAmount", doubleOf(od, "finalTotalAmount"),
                        "totalQuantity", intOf(od, "totalQuantity"), "read", intOf(od, "read"), "status", intOf(od, "status"), "type", intOf(od, "type"),
                        "addTime", str(od, "addTime"), "items", items));
            }
            return page(l, r, 10);
        });
        on("GET", "order-service/merchant-order/{id}", r -> {
            JsonObject od = merchantOrder(r), v = orderView(od);
            od.addProperty("read", 1);
            JsonArray items = new JsonArray();
            for (JsonObject it : objs(od, "items")) items.add(obj("name", str(it, "itemName"), "quantity", intOf(it, "quantity"), "price", doubleOf(it, "price"), "coverImgUrl", str(it, "coverImgUrl")));
            v.add("items", items);
            v.addProperty("afterSaleDeadlineTime", od.has("receiveTime") ? fmt(parse(str(od, "receiveTime")) + 7 * 86400000L) : "");
            return v;
        });
        on("PUT", "order-service/merchant-order-cancel", r -> {
            JsonObject od = merchantOrder(r);
            check(intOf(od, "status") == 2, "订单当前状态不能取消");
            check(!r.param("cancelRemark").trim().isEmpty(), "请填写取消原因");
            JsonObject c = byId("customers", intOf(od, "customerId"));
            if ("N币支付".equals(str(od, "paymentTypeName"))) ledger(c, "score", 2, doubleOf(od, "finalTotalAmount"), "订单退款 " + str(od, "orderNo"), "");
            cancel(od, r.param("cancelRemark").trim());
            message(intOf(c, "id"), 1, "订单已取消", "商家取消了您的订单" + str(od, "orderNo") + "：" + r.param("cancelRemark").trim());
            return null;
        });
        on("PUT", "order-service/merchant-order/{id}/deliver", r -> {
            JsonObject od = merchantOrder(r);
            check(intOf(od, "type") == 4 && intOf(od, "status") == 2, "订单当前状态不能发货");
            od.addProperty("status", 3);
            od.addProperty("deliverTime", now());
            message(intOf(od, "customerId"), 3, "订单配送中", "您的订单" + str(od, "orderNo") + "已开始配送");
            return null;
        });
        on("PUT", "order-service/merchant-order/{id}/delivered", r -> {
            JsonObject od = merchantOrder(r);
            check(intOf(od, "status") == (intOf(od, "type") == 4 ? 3 : 2), "订单当前状态不能完成");
            complete(od);
            return null;
        });

        // ---- merchant funds ----
        on("GET", "main-service/merchant-account/info", r -> {
            JsonObject m = myMerchant(r);
            return obj("totalIncome", doubleOf(m, "totalIncome"), "currentAmount", doubleOf(m, "currentAmount"), "currentCoin", doubleOf(m, "currentCoin"),
                    "totalRecorded", doubleOf(m, "totalRecorded"), "hasWithdrawalAccount", where("withdrawalAccounts", "merchantId", intOf(m, "id")).isEmpty() ? 0 : 1);
        });
        on("GET", "main-service/merchant-account/amount", r -> {
            JsonObject m = myMerchant(r);
            List<JsonObject> acc = where("withdrawalAccounts", "merchantId", intOf(m, "id"));
            return obj("amount", doubleOf(m, "currentAmount"), "withdrawalAmount", String.valueOf(doubleOf(m, "currentAmount")), "coin", doubleOf(m, "currentCoin"), "coinFee", 0,
                    "outOfLimit", 0, "extractAmount", doubleOf(m, "currentAmount"), "extractAmountFee", "0",
                    "merchantWithdrawalAccountId", acc.isEmpty() ? 0 : intOf(acc.get(acc.size() - 1), "id"));
        });
        on("GET", "main-service/merchant-account-flow/page", r -> {
            JsonObject m = myMerchant(r);
            String month = r.param("month").trim();
            List<JsonObject> l = new ArrayList<>();
            double pay = 0, income = 0;
            for (JsonObject f : newest(where("merchantFlows", "merchantId", intOf(m, "id")))) {
                if (!month.isEmpty() && !month(str(f, "addTime")).equals(month)) continue;
                if (intOf(f, "flowType") == 1) pay += doubleOf(f, "amount"); else income += doubleOf(f, "amount");
                l.add(f);
            }
            JsonObject p = page(l, r, 10);
            p.addProperty("totalPay", String.valueOf(money(pay)));
            p.addProperty("totalIncome", String.valueOf(money(income)));
            return p;
        });
        on("GET", "main-service/merchant-account-flow/details", r -> {
            JsonObject f = byId("merchantFlows", r.param("id"));
            check(f != null && intOf(f, "merchantId") == intOf(myMerchant(r), "id"), "记录不存在");
            return f;
        });
        on("GET", "main-service/merchant-account-flow/income-page", r -> {
            JsonObject m = myMerchant(r);
            List<String> types = new ArrayList<>();
            for (String x : r.all("sourceType")) for (String y : x.split(",")) if (!y.trim().isEmpty()) types.add(y.trim());
            long from = parse(day(r.param("startTime"), " 00:00:00")), to = r.param("endTime").isEmpty() ? Long.MAX_VALUE : parse(day(r.param("endTime"), " 23:59:59"));
            List<JsonObject> l = new ArrayList<>();
            int all = 0, sel = 0; double allAmt = 0, selAmt = 0;
            for (JsonObject f : newest(where("merchantFlows", "merchantId", intOf(m, "id")))) {
                long at = parse(str(f, "addTime"));
                if (intOf(f, "flowType") != 2 || at < from || at > to) continue;
                all++; allAmt += doubleOf(f, "amount");
                if (!types.isEmpty() && !types.contains(str(f, "sourceType"))) continue;
                sel++; selAmt += doubleOf(f, "amount");
                l.add(obj("relationNo", str(f, "relationNo"), "amount", str(f, "amount"), "addTime", str(f, "addTime"), "sourceType", intOf(f, "sourceType"),
                        "sourceTypeName", str(f, "sourceTypeName")));
            }
            JsonObject p = page(l, r, 10);
            p.addProperty("totalOrder", all); p.addProperty("totalAmount", String.valueOf(money(allAmt)));
            p.addProperty("selectedTotalOrder", sel); p.addProperty("selectedTotalAmount", String.valueOf(money(selAmt)));
            return p;
        });
        on("POST", "main-service/merchant-withdrawal-account", r -> {
            JsonObject m = myMerchant(r);
            int type = r.intParam("type", 0);
            check(type >= 1 && type <= 4, "请选择账户类型");
            if (type == 2 || type == 4) {
                check(!r.param("actualName").trim().isEmpty(), "请输入真实姓名");
                check(!r.param("alipayAccount").trim().isEmpty(), "请输入支付宝账号");
            } else {
                check(r.param("bankAccount").replace(" ", "").matches("\\d{12,19}"), "请输入正确的银行卡号");
                check(!r.param("accountName").trim().isEmpty(), "请输入开户名");
                check(!r.param("bankName").trim().isEmpty(), "请输入开户银行");
            }
            JsonObject acc = obj("merchantId", intOf(m, "id"), "type", type, "addTime", now());
            for (String k : new String[]{"actualName", "alipayAccount", "bankAccount", "bankName", "accountName", "accountBank"}) acc.addProperty(k, r.param(k).trim());
            insert("withdrawalAccounts", acc);
            return null;
        });
        on("GET", "main-service/merchant-withdrawal-account/list", r -> {
            JsonObject m = myMerchant(r);
            List<JsonObject> l = new ArrayList<>(where("withdrawalAccounts", "merchantId", intOf(m, "id")));
            Collections.reverse(l);
            return obj("merchantType", intOf(m, "merchantType"), "list", arr(l));
        });
        on("GET", "main-service/merchant-withdrawal-apply/page", r -> {
            JsonObject m = myMerchant(r);
            String month = r.param("month").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : newest(where("withdrawals", "merchantId", intOf(m, "id")))) if (month.isEmpty() || month(str(a, "addTime")).equals(month)) l.add(a);
            return page(l, r, 10);
        });
        on("POST", "main-service/merchant-withdrawal-apply", r -> {
            JsonObject m = myMerchant(r);
            double amount = 0;
            try { amount = Double.parseDouble(r.param("withdrawalAmount").trim()); } catch (Exception ignored) { }
            check(amount > 0, "请输入提现金额");
            check(amount <= doubleOf(m, "currentAmount"), "提现金额超出可提现余额");
            JsonObject acc = byId("withdrawalAccounts", r.param("merchantWithdrawalAccountId"));
            check(acc != null && intOf(acc, "merchantId") == intOf(m, "id"), "请先绑定提现账户");
            m.addProperty("currentAmount", money(doubleOf(m, "currentAmount") - amount));
            String no = "TX" + System.currentTimeMillis();
            insert("withdrawals", obj("merchantId", intOf(m, "id"), "applyNo", no, "totalAmount", money(amount), "addTime", now(), "status", 1,
                    "statusName", "审核中", "merchantWithdrawalAccountId", intOf(acc, "id")));
            insert("merchantFlows", obj("merchantId", intOf(m, "id"), "relationNo", no, "amount", String.valueOf(money(amount)), "flowType", 1, "type", 2,
                    "sourceType", "4", "sourceTypeName", "提现", "addTime", now(), "incomeStatus", 1, "result", "审核中"));
            return null;
        });
        on("GET", "main-service/bankCardBin/findNameByBin", r -> {
            me(r);
            String card = r.param("bankCardNumber").replace(" ", "");
            JsonObject best = null;
            for (JsonObject b : objs(cms, "bankBins"))
                if (card.startsWith(str(b, "bin")) && (best == null || str(b, "bin").length() > str(best, "bin").length())) best = b;
            check(best != null, "未查询到所属银行");
            return obj("bankCardName", str(best, "bankName"));
        });
    }

    static final String[] VIEW = {"", "已删除", "审核中", "仓库中", "审核未通过", "出售中", "已售罄"};

    static String day(String v, String time) { v = v.trim(); return v.isEmpty() ? "1970-01-01 00:00:00" : v.length() <= 10 ? v + time : v; }
    String typeName(String code) {
        JsonElement d = cms.getAsJsonObject("dict").get("merchant-business-type");
        if (d != null) for (JsonElement e : d.getAsJsonArray()) if (str(e.getAsJsonObject(), "code").equals(code)) return str(e.getAsJsonObject(), "name");
        return "";
    }
    static String cover(JsonObject mi) { List<String> p = strs(mi, "mainPictureList"); return p.isEmpty() ? "" : p.get(0); }
    JsonObject store(String id) {
        JsonObject m = byId("merchants", id);
        check(m != null && m.has("customerId"), "店铺不存在");
        return m;
    }
    List<JsonObject> groups(int merchantId) {
        List<JsonObject> l = where("itemGroups", "merchantId", merchantId);
        l.sort(Comparator.comparingInt(g -> intOf(g, "sort")));
        return l;
    }
    @Override boolean isOnSale(JsonObject mi) { return intOf(mi, "state") == 1 && !mi.has("deleteTime"); }
    List<JsonObject> storeCart(int customerId, int merchantId, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : where("storeCart", "customerId", customerId)) if (intOf(x, "merchantId") == merchantId && intOf(x, "type") == type) l.add(x);
        return l;
    }
    @Override int storeCartQty(int customerId, int merchantItemId, int type) {
        for (JsonObject x : where("storeCart", "customerId", customerId)) if (intOf(x, "merchantItemId") == merchantItemId && intOf(x, "type") == type) return intOf(x, "quantity");
        return 0;
    }
    @Override void setStoreCart(int customerId, JsonObject mi, int type, int quantity) {
        List<JsonObject> lines = storeCart(customerId, intOf(mi, "merchantId"), type);
        lines.removeIf(x -> intOf(x, "merchantItemId") != intOf(mi, "id"));
        quantity = Math.min(quantity, intOf(mi, "stock"));
        if (quantity <= 0) { rowsOf("storeCart").removeAll(lines); return; }
        if (lines.isEmpty()) {
            List<String> g = strs(mi, "groupList");
            insert("storeCart", obj("customerId", customerId, "merchantId", intOf(mi, "merchantId"), "type", type, "merchantItemId", intOf(mi, "id"),
                    "groupId", g.isEmpty() ? 0 : parseInt(g.get(0), 0), "quantity", quantity));
        } else lines.get(0).addProperty("quantity", quantity);
    }
    List<JsonObject> storeLines(int customerId, JsonObject m, int type) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject x : storeCart(customerId, intOf(m, "id"), type)) {
            JsonObject mi = byId("merchantItems", intOf(x, "merchantItemId"));
            check(mi != null && isOnSale(mi), "购物车中有已下架的商品");
            check(intOf(x, "quantity") <= intOf(mi, "stock"), str(mi, "name") + " 库存不足");
            lines.add(obj("id", nid(), "merchantItemId", intOf(mi, "id"), "itemName", str(mi, "name"), "name", str(mi, "name"), "coverImgUrl", cover(mi),
                    "itemSpecsValue", "", "price", doubleOf(mi, "price"), "quantity", intOf(x, "quantity"), "canAfterSaleQuantity", 0, "rebate", 0));
        }
        check(!lines.isEmpty(), "购物车是空的");
        return lines;
    }
    JsonObject storeFavourite(int customerId, int merchantId) {
        for (JsonObject f : where("storeFavourites", "customerId", customerId)) if (intOf(f, "merchantId") == merchantId) return f;
        return null;
    }
    JsonObject application(int customerId) {
        List<JsonObject> l = where("applications", "customerId", customerId);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }
    JsonObject activationCode(String code) {
        for (JsonObject a : rowsOf("activationCodes")) if (str(a, "code").equalsIgnoreCase(code.trim()) && !a.has("used")) return a;
        throw fail("激活码无效");
    }
    JsonObject unpaidService(Req r) {
        JsonObject so = mine("serviceOrders", r.param("orderId"), myId(r), "服务订单不存在");
        check(intOf(so, "status") == 1, "服务订单已支付");
        return so;
    }
    void servicePaid(JsonObject so, JsonObject c) {
        so.addProperty("status", 2);
        so.addProperty("payTime", now());
        for (JsonObject ac : rowsOf("activationCodes")) if (str(ac, "code").equalsIgnoreCase(str(so, "activationCode"))) ac.addProperty("used", true);
        JsonObject a = application(intOf(c, "id"));
        if (a != null && intOf(a, "status") <= 1) a.addProperty("status", 2);
        for (JsonObject m : where("merchants", "customerId", intOf(c, "id"))) {
            Calendar cal = Calendar.getInstance();
            long from = Math.max(System.currentTimeMillis(), parse(str(m, "expireTime")));
            cal.setTimeInMillis(from);
            cal.add(intOf(so, "periodUnitType") == 1 ? Calendar.MONTH : Calendar.YEAR, Math.max(1, intOf(so, "periodValue")));
            m.addProperty("expireTime", fmt(cal.getTimeInMillis()));
        }
    }
    /** Approves a customer's application under review: the merchant (store) is created from it. */
    JsonObject approve(int customerId) {
        JsonObject a = application(customerId);
        check(a != null && intOf(a, "status") == 3, "没有待审核的申请");
        a.addProperty("status", 5);
        JsonObject m = obj("customerId", customerId, "creditLevel", "5", "onBusiness", 1, "autoBusinessStatus", 1, "deliveryStatus", 0, "deliveryType", 1,
                "distanceDesc", "1.0km", "currentAmount", 0, "currentCoin", 0, "totalIncome", 0, "totalRecorded", 0, "freight", 0,
                "newsNoticeEnable", 1, "activityNoticeEnable", 1, "accountNoticeEnable", 1, "uv", 0, "disabled", 0, "announcement", "", "backgroundImgUrl", "");
        for (String k : new String[]{"name", "merchantType", "contactsPhoneNumber", "startBusinessHours", "endBusinessHours", "province", "provinceCode",
                "city", "cityCode", "district", "districtCode", "detail", "businessType"}) m.add(k, a.get(k));
        List<JsonObject> certs = objs(a, "certificationList");
        m.addProperty("logoImgUrl", certs.size() > 1 ? str(certs.get(1), "imgUrl") : "");
        m.addProperty("expireTime", fmt(System.currentTimeMillis() + 365 * 86400000L));
        return insert("merchants", m);
    }
    JsonObject myMerchant(Req r) {
        int me = myId(r);
        for (JsonObject m : where("merchants", "customerId", me)) return m;
        throw fail("您还不是商家");
    }
    JsonObject myItem(Req r, String id) {
        JsonObject mi = byId("merchantItems", id);
        check(mi != null && intOf(mi, "merchantId") == intOf(myMerchant(r), "id"), "商品不存在");
        return mi;
    }
    /** A product under review leaves it for the warehouse (3 → 2): withdrawn by the merchant or approved by staff. */
    void leaveReview(JsonObject mi) {
        check(intOf(mi, "state") == 3, "该商品不在审核中");
        mi.addProperty("state", 2);
    }
    JsonObject myGroup(Req r, String id) {
        JsonObject g = byId("itemGroups", id);
        check(g != null && intOf(g, "merchantId") == intOf(myMerchant(r), "id"), "分组不存在");
        return g;
    }
    void saveItem(Req r, JsonObject mi) {
        check(!r.param("name").trim().isEmpty(), "请输入商品名称");
        check(!r.param("thirdCategoryId").isEmpty(), "请选择商品类目");
        double price = -1;
        try { price = Double.parseDouble(r.param("price").trim()); } catch (Exception ignored) { }
        check(price > 0, "请输入正确的价格");
        String stock = r.param("stock").isEmpty() ? r.param("stok") : r.param("stock");
        check(stock.trim().matches("\\d+"), "请输入正确的库存");
        List<String> pics = strs(r.body, "mainPictureList");
        check(!pics.isEmpty(), "请上传商品图片");
        check(r.intParam("haveStoreService", 0) == 1 || r.intParam("haveDeliveryServices", 0) == 1, "请选择服务方式");
        String cat = "";
        for (JsonObject c : level3()) if (str(c, "id").equals(r.param("thirdCategoryId"))) cat = str(c, "name");
        mi.addProperty("name", r.param("name").trim());
        mi.addProperty("thirdCategoryId", r.intParam("thirdCategoryId", 0));
        mi.addProperty("thirdCategoryName", cat);
        mi.addProperty("itemDesc", r.param("itemDesc"));
        mi.addProperty("price", money(price));
        mi.addProperty("stock", Integer.parseInt(stock.trim()));
        for (String k : new String[]{"isStockReplenished", "haveStoreService", "haveDeliveryServices"}) mi.addProperty(k, r.intParam(k, 0));
        mi.add("groupList", arr(strs(r.body, "groupList")));
        mi.add("mainPictureList", arr(pics));
    }
    List<JsonObject> storeOrders(int merchantId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject od : where("orders", "merchantId", merchantId)) if (intOf(od, "category") == 2 && intOf(od, "status") != 1 && od.has("payTime")) l.add(od);
        return l;
    }
    JsonObject merchantOrder(Req r) {
        JsonObject od = byId("orders", r.param("id"));
        check(od != null && intOf(od, "category") == 2 && intOf(od, "merchantId") == intOf(myMerchant(r), "id") && intOf(od, "status") != 1, "订单不存在");
        return od;
    }
    @Override void merchantIncome(JsonObject od) {
        JsonObject m = byId("merchants", intOf(od, "merchantId"));
        double amount = doubleOf(od, "finalTotalAmount");
        m.addProperty("currentAmount", money(doubleOf(m, "currentAmount") + amount));
        m.addProperty("totalIncome", money(doubleOf(m, "totalIncome") + amount));
        m.addProperty("totalRecorded", money(doubleOf(m, "totalRecorded") + amount));
        int src = intOf(od, "type") == 4 ? 2 : 1;
        insert("merchantFlows", obj("merchantId", intOf(m, "id"), "relationNo", str(od, "orderNo"), "relatedOrderNo", str(od, "orderNo"), "amount", String.valueOf(amount),
                "flowType", 2, "type", 1, "sourceType", String.valueOf(src), "sourceTypeName", src == 2 ? "配送订单" : "到店订单", "addTime", now(),
                "incomeStatus", 2, "incomeStatusName", "已入账", "result", "成功", "tradeNo", str(od, "orderNo")));
        for (JsonObject it : objs(od, "items")) { JsonObject mi = byId("merchantItems", intOf(it, "merchantItemId")); if (mi != null) mi.addProperty("sales", intOf(mi, "sales") + intOf(it, "quantity")); }
    }
}
