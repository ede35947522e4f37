// Stand-in for the shop's backend, which can't be had: local stores, merchant application, merchant workbench and funds.
package shopstub;

import com.google.gson.*;

import java.util.*;

abstract class Stores extends Account {

    Stores() {
        // ---- local stores (customer side) ----
        on("GET", "item-service/customer-merchant-item/page", r -> {
            String kw = r.a("keyword").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject mi : t("merchantItems")) {
                JsonObject m = byId("merchants", i(mi, "merchantId"));
                if (m == null || !isOnSale(mi) || !s(mi, "name").contains(kw)) continue;
                l.add(o("id", i(mi, "id"), "merchantId", i(m, "id"), "imgUrl", cover(mi), "name", s(mi, "name"), "price", d(mi, "price"),
                        "distanceDesc", s(m, "distanceDesc"), "merchantLogoImgUrl", s(m, "logoImgUrl"), "merchantName", s(m, "name")));
            }
            return page(l, r, 20);
        });
        on("GET", "main-service/merchant/page", r -> {
            String kw = r.a("keyword").trim(), type = r.a("businessType").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : t("merchants")) {
                if (!m.has("customerId") || !s(m, "name").contains(kw) || (!type.isEmpty() && !s(m, "businessType").equals(type))) continue;
                l.add(o("id", i(m, "id"), "logoImgUrl", s(m, "logoImgUrl"), "businessTypeName", typeName(s(m, "businessType")), "name", s(m, "name"),
                        "distanceDesc", s(m, "distanceDesc"), "creditLevel", s(m, "creditLevel"), "onBusiness", i(m, "onBusiness")));
            }
            return page(l, r, 20);
        });
        on("GET", "main-service/merchant/{id}", r -> {
            JsonObject m = store(r.a("id")), c = meOrNull(r);
            boolean fav = c != null && storeFavourite(i(c, "id"), i(m, "id")) != null;
            JsonObject v = copy(m, "id", "name", "logoImgUrl", "backgroundImgUrl", "creditLevel", "startBusinessHours", "endBusinessHours",
                    "announcement", "contactsPhoneNumber", "onBusiness", "deliveryStatus", "detail", "province", "provinceCode", "city", "cityCode",
                    "district", "districtCode");
            v.addProperty("fullAddress", s(m, "province") + s(m, "city") + s(m, "district") + s(m, "detail"));
            v.addProperty("isCollected", fav ? 1 : 0);
            m.addProperty("uv", i(m, "uv") + 1);
            return v;
        });
        on("GET", "item-service/customer-merchant-item-group", r -> {
            JsonObject m = store(r.a("merchantId")), c = meOrNull(r);
            int type = r.n("type", 1);
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(i(m, "id"))) {
                JsonArray items = new JsonArray();
                for (JsonObject mi : where("merchantItems", "merchantId", i(m, "id")))
                    if (isOnSale(mi) && strs(mi, "groupList").contains(s(g, "id")) && i(mi, type == 2 ? "haveDeliveryServices" : "haveStoreService") == 1)
                        items.add(o("id", i(mi, "id"), "name", s(mi, "name"), "imgUrl", cover(mi), "price", d(mi, "price"), "sales", i(mi, "sales"),
                                "stock", i(mi, "stock"), "groupId", i(g, "id"), "quantity", c == null ? 0 : storeCartQty(i(c, "id"), i(mi, "id"), type)));
                if (items.size() > 0) out.add(o("id", i(g, "id"), "name", s(g, "name"), "itemList", items));
            }
            return out;
        });
        on("GET", "item-service/merchant-shop-cart/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : storeCart(myId(r), r.n("merchantId", -1), r.n("type", 1))) {
                JsonObject mi = byId("merchantItems", i(x, "merchantItemId"));
                out.add(o("id", i(mi, "id"), "groupId", i(x, "groupId"), "name", s(mi, "name"), "imgUrl", cover(mi), "price", d(mi, "price"),
                        "quantity", i(x, "quantity"), "stock", i(mi, "stock")));
            }
            return out;
        });
        on("POST", "item-service/merchant-shop-cart", r -> {
            int me = myId(r);
            JsonObject mi = need("merchantItems", r.a("merchantItemId"), "商品不存在");
            check(isOnSale(mi), "商品已下架");
            int q = r.n("quantity", 0);
            check(q <= i(mi, "stock"), "库存不足");
            setStoreCart(me, mi, r.n("type", 1), q);
            JsonObject line = null;
            for (JsonObject x : storeCart(me, i(mi, "merchantId"), r.n("type", 1))) if (i(x, "merchantItemId") == i(mi, "id")) line = x;
            if (line != null && !r.a("groupId").isEmpty()) line.addProperty("groupId", r.n("groupId", 0));
            return null;
        });
        on("GET", "item-service/merchant-shop-cart/empty", r -> {
            t("storeCart").removeAll(storeCart(myId(r), r.n("merchantId", -1), r.n("type", 1)));
            return null;
        });
        on("GET", "item-service/merchant-shop-cart/settlement", r -> {
            JsonObject c = me(r), m = store(r.a("merchantId"));
            int type = r.n("type", 1);
            List<JsonObject> lines = storeLines(i(c, "id"), m, type);
            JsonArray items = new JsonArray();
            double total = 0; int n = 0;
            for (JsonObject l : lines) {
                items.add(o("imgUrl", s(l, "coverImgUrl"), "name", s(l, "itemName"), "price", d(l, "price"), "quantity", i(l, "quantity")));
                total += d(l, "price") * i(l, "quantity"); n += i(l, "quantity");
            }
            double freight = type == 2 ? d(m, "freight") : 0;
            JsonObject addr = type == 2 ? defaultAddress(i(c, "id")) : null;
            return o("merchantId", i(m, "id"), "type", type, "merchantName", s(m, "name"), "merchantLogoImgUrl", s(m, "logoImgUrl"),
                    "totalQuantity", n, "totalAmount", money(total), "freight", freight, "finalTotalAmount", money(total + freight), "items", items,
                    "startBusinessHours", s(m, "startBusinessHours"), "endBusinessHours", s(m, "endBusinessHours"),
                    "addressId", addr == null ? null : i(addr, "id"), "receiver", s(addr, "receiver"), "phoneNumber", s(addr, "phoneNumber"),
                    "fullAddress", fullAddress(addr), "receiveUsername", s(c, "nickName"), "receivePhoneNumber", s(c, "phoneNumber"));
        });
        on("POST", "order-service/merchant-order-cart", r -> {
            JsonObject c = me(r), m = store(r.a("merchantId"));
            int type = r.n("type", 1);
            check(i(m, "onBusiness") == 1, "店铺已打烊");
            List<JsonObject> lines = storeLines(i(c, "id"), m, type);
            JsonObject od = newOrder(c, 2, type + 2, m, lines, type == 2 ? d(m, "freight") : 0);
            if (type == 2) {
                JsonObject a = mine("addresses", r.a("customerAddressId"), i(c, "id"), "请选择收货地址");
                setAddress(od, a);
            } else {
                check(r.a("receivePhoneNumber").matches("1\\d{10}"), "请输入正确的手机号");
                od.addProperty("receiveUsername", r.a("receiveUsername"));
                od.addProperty("receivePhoneNumber", r.a("receivePhoneNumber"));
                od.addProperty("fullAddress", s(m, "province") + s(m, "city") + s(m, "district") + s(m, "detail"));
            }
            od.addProperty("remark", r.a("remark"));
            od.addProperty("appointmentStatus", r.n("appointmentStatus", 0));
            od.addProperty("appointmentTime", r.a("appointmentTime"));
            for (JsonObject l : lines) {
                JsonObject mi = byId("merchantItems", i(l, "merchantItemId"));
                mi.addProperty("stock", i(mi, "stock") - i(l, "quantity"));
            }
            t("storeCart").removeAll(storeCart(i(c, "id"), i(m, "id"), type));
            return o("id", i(od, "id"), "orderNo", s(od, "orderNo"), "type", i(od, "type"), "autoCancelTime", s(od, "autoCancelTime"),
                    "currentTime", now(), "currentCoin", money(d(c, "score")), "finalTotalAmount", d(od, "finalTotalAmount"));
        });
        on("GET", "main-service/customer-merchant-collection/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : where("storeFavourites", "customerId", myId(r))) {
                JsonObject m = byId("merchants", i(f, "merchantId"));
                l.add(0, o("merchantId", i(f, "merchantId"), "logoImgUrl", s(m, "logoImgUrl"), "name", s(m, "name"),
                        "businessTypeName", typeName(s(m, "businessType")), "merchantStatus", m != null && i(m, "disabled") == 0 ? 1 : 0));
            }
            return page(l, r, 10);
        });
        on("POST", "main-service/customer-merchant-collection", r -> {
            int me = myId(r);
            JsonObject m = store(r.a("merchantId"));
            if (storeFavourite(me, i(m, "id")) == null) insert("storeFavourites", o("customerId", me, "merchantId", i(m, "id")));
            return null;
        });
        on("DELETE", "main-service/customer-merchant-collection/{id}", r -> {
            JsonObject f = storeFavourite(myId(r), r.n("id", -1));
            check(f != null, "未收藏该店铺");
            t("storeFavourites").remove(f);
            return null;
        });
        on("DELETE", "main-service/customer-merchant-collection/clear-invalid", r -> {
            int me = myId(r);
            t("storeFavourites").removeIf(f -> { JsonObject m = byId("merchants", i(f, "merchantId")); return i(f, "customerId") == me && (m == null || i(m, "disabled") != 0); });
            return null;
        });

        // ---- merchant application ----
        on("GET", "main-service/merchant-apply/lastone", r -> {
            JsonObject a = application(myId(r));
            return a == null ? o("id", null, "status", 0) : copy(a, "id", "status", "merchantType", "applyNo", "remark");
        });
        on("GET", "main-service/merchant-apply/last-one-details", r -> {
            JsonObject a = application(myId(r));
            check(a != null, "暂无入驻申请");
            return a;
        });
        on("POST", "main-service/merchant-apply/first-half-material", r -> {
            int me = myId(r);
            for (String k : new String[]{"name", "contactsName", "contactsPhoneNumber", "detail", "businessType"})
                check(!r.a(k).trim().isEmpty(), "请完善店铺信息");
            check(r.a("contactsPhoneNumber").matches("1\\d{10}|0\\d{10,11}"), "请输入正确的联系电话");
            JsonObject a = application(me);
            check(a == null || i(a, "status") <= 2 || i(a, "status") == 4, "入驻申请已提交");
            if (a == null) a = insert("applications", o("customerId", me, "status", 0, "addTime", now(), "identityType", "", "legalRepresentativeIdentityCardFrontImgUrl", "",
                    "legalRepresentativeIdentityCardBackImgUrl", "", "managerIdentityCardFrontImgUrl", "", "managerIdentityCardBackImgUrl", "", "managerIdentityCardWithCustomerImgUrl", ""));
            for (String k : new String[]{"name", "merchantType", "contactsName", "contactsPhoneNumber", "startBusinessHours", "endBusinessHours",
                    "province", "provinceCode", "city", "cityCode", "district", "districtCode", "detail", "businessType"})
                a.addProperty(k, r.a(k).trim());
            a.addProperty("merchantType", r.n("merchantType", 1));
            List<JsonObject> certs = objs(r.b, "certificationList");
            certs.sort(Comparator.comparingInt(x -> i(x, "type")));
            a.add("certificationList", arr(certs));
            a.addProperty("status", i(a, "status") == 4 || i(a, "status") == 2 ? 2 : 1);
            return copy(a, "id", "status");
        });
        on("PUT", "main-service/merchant-apply/second-half-material", r -> {
            JsonObject a = application(myId(r));
            check(a != null && i(a, "status") == 2, "请先完成入驻缴费");
            check(!r.a("legalRepresentativeIdentityCardFrontImgUrl").isEmpty() || !r.a("managerIdentityCardFrontImgUrl").isEmpty(), "请上传身份证照片");
            for (String k : new String[]{"identityType", "legalRepresentativeIdentityCardFrontImgUrl", "legalRepresentativeIdentityCardBackImgUrl",
                    "managerIdentityCardFrontImgUrl", "managerIdentityCardBackImgUrl", "managerIdentityCardWithCustomerImgUrl"})
                if (!r.a(k).isEmpty()) a.addProperty(k, r.a(k));
            a.addProperty("status", 3);
            a.addProperty("remark", "");
            if (s(a, "applyNo").isEmpty()) a.addProperty("applyNo", "RZ" + System.currentTimeMillis());
            return o("applyNo", s(a, "applyNo"));
        });
        on("GET", "main-service/merchant-service-price-first", r -> cms.get("servicePricesFirst"));
        on("GET", "main-service/merchant-service-price-renew", r -> cms.get("servicePricesRenew"));
        on("GET", "main-service/merchant-service-order-unpaid", r -> {
            JsonObject c = me(r), so = null;
            for (JsonObject x : where("serviceOrders", "customerId", i(c, "id"))) if (i(x, "status") == 1) so = x;
            return o("id", so == null ? null : i(so, "id"), "discountAmount", so == null ? 0 : d(so, "discountAmount"),
                    "activationCode", s(so, "activationCode"), "currentScore", d(c, "score"));
        });
        on("GET", "main-service/activation-code-validate", r -> {
            me(r);
            return copy(activationCode(r.a("activationCode")), "type", "typeValue", "leastAmount");
        });
        on("POST", "main-service/merchant-service-order", r -> {
            JsonObject c = me(r), price = null;
            for (String list : new String[]{"servicePricesFirst", "servicePricesRenew"})
                for (JsonObject p : objs(cms, list)) if (s(p, "id").equals(r.a("merchantServicePriceId"))) { price = p.deepCopy(); price.addProperty("renew", list.endsWith("Renew")); }
            check(price != null, "请选择服务套餐");
            double amount = price.get("renew").getAsBoolean() ? d(price, "price") : d(price, "firstPrice");
            String code = r.a("activationCode").trim();
            double discount = 0;
            if (!code.isEmpty()) {
                JsonObject ac = activationCode(code);
                check(amount >= d(ac, "leastAmount"), "未达到激活码使用门槛");
                discount = i(ac, "type") == 1 ? amount - amount * d(ac, "typeValue") / 10 : Math.min(amount, d(ac, "typeValue"));
            }
            JsonObject so = insert("serviceOrders", o("customerId", i(c, "id"), "priceId", i(price, "id"), "periodUnitType", i(price, "periodUnitType"),
                    "periodValue", i(price, "periodValue"), "amount", money(amount - discount), "discountAmount", money(discount),
                    "activationCode", code, "status", 1, "addTime", now()));
            if (d(so, "amount") <= 0) servicePaid(so, c);
            return o("id", i(so, "id"), "status", s(so, "status"));
        });
        on("GET", "main-service/merchant-pay/code", r -> { issueCode("merchantPay:" + s(me(r), "phoneNumber")); return null; });
        on("POST", "main-service/merchant-pay/alipay", r -> {
            JsonObject so = unpaidService(r);
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=FW" + i(so, "id") + "&total_amount=" + d(so, "amount");
        });
        on("POST", "main-service/merchant-pay/wxpay", r -> wxPay("FW" + i(unpaidService(r), "id")));
        on("POST", "main-service/merchant-pay/coin", r -> {
            JsonObject c = me(r), so = unpaidService(r);
            useCode("merchantPay:" + s(c, "phoneNumber"), r.a("code"));
            check(d(c, "score") >= d(so, "amount"), "N币余额不足");
            ledger(c, "score", 1, d(so, "amount"), "商家入驻服务费", "");
            servicePaid(so, c);
            return null;
        });

        // ---- merchant back office ----
        on("GET", "main-service/merchant/info", r -> copy(myMerchant(r), "id", "logoImgUrl", "name", "contactsPhoneNumber", "startBusinessHours",
                "endBusinessHours", "announcement", "autoBusinessStatus", "deliveryStatus", "deliveryType", "onBusiness"));
        on("PUT", "main-service/merchant", r -> {
            JsonObject m = myMerchant(r);
            check(r.a("contactsPhoneNumber").isEmpty() || r.a("contactsPhoneNumber").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}"), "请输入正确的联系电话");
            for (String k : new String[]{"logoImgUrl", "contactsPhoneNumber", "startBusinessHours", "endBusinessHours", "announcement"})
                if (r.b.has(k)) m.addProperty(k, r.a(k));
            for (String k : new String[]{"autoBusinessStatus", "deliveryStatus", "deliveryType"}) if (!r.a(k).isEmpty()) m.addProperty(k, r.n(k, 0));
            if (i(m, "deliveryType") < 1 || i(m, "deliveryType") > 3) m.addProperty("deliveryType", 1);
            return null;
        });
        on("GET", "main-service/merchant/my", r -> {
            JsonObject m = myMerchant(r);
            JsonObject v = copy(m, "name", "currentAmount", "currentCoin", "creditLevel", "expireTime", "newsNoticeEnable", "activityNoticeEnable",
                    "accountNoticeEnable", "logoImgUrl");
            for (String k : new String[]{"settlementAgreement", "aboutUs", "serviceTelephone", "serviceWechat", "appletQrCodeUrl"}) v.addProperty(k, s(cms, k));
            return v;
        });
        on("PUT", "main-service/merchant/notice", r -> {
            JsonObject m = myMerchant(r);
            for (String k : new String[]{"newsNoticeEnable", "activityNoticeEnable", "accountNoticeEnable"}) if (!r.a(k).isEmpty()) m.addProperty(k, r.n(k, 0));
            return null;
        });
        on("POST", "main-service/merchant-feedback", r -> {
            JsonObject m = myMerchant(r);
            check(!r.a("content").trim().isEmpty(), "请输入反馈内容");
            insert("feedback", o("merchantId", i(m, "id"), "content", r.a("content"), "imgUrlList", r.b.get("imgUrlList"), "addTime", now()));
            return null;
        });
        on("GET", "main-service/merchant/workbench", r -> {
            JsonObject m = myMerchant(r);
            int paid = 0, total = 0; double amount = 0;
            for (JsonObject od : storeOrders(i(m, "id"))) { total++; if (i(od, "status") != 6) paid++; if (i(od, "status") == 4) amount += d(od, "finalTotalAmount"); }
            return o("logoImgUrl", s(m, "logoImgUrl"), "name", s(m, "name"), "uv", i(m, "uv"), "paidOrder", paid, "totalOrder", total, "totalAmount", String.valueOf(money(amount)));
        });
        on("GET", "main-service/merchant/index", r -> {
            JsonObject m = myMerchant(r);
            int onSale = 0, today = 0, pending = 0;
            for (JsonObject mi : where("merchantItems", "merchantId", i(m, "id"))) if (isOnSale(mi)) onSale++;
            for (JsonObject od : storeOrders(i(m, "id"))) { if (s(od, "payTime").startsWith(now().substring(0, 10))) today++; if (i(od, "status") == 2) pending++; }
            return o("onSaleItems", onSale, "todayOrder", today, "processedOrder", pending);
        });
        on("GET", "main-service/merchant-statistics", r -> {
            JsonObject m = myMerchant(r);
            JsonArray orders = new JsonArray(), uvs = new JsonArray(), amounts = new JsonArray();
            int totalOrder = 0; double totalAmount = 0; String today = now().substring(0, 10);
            for (int k = 6; k >= 0; k--) {
                String day = fmt(System.currentTimeMillis() - k * 86400000L).substring(0, 10);
                int n = 0; double a = 0;
                for (JsonObject od : storeOrders(i(m, "id"))) if (s(od, "payTime").startsWith(day)) { n++; a += d(od, "finalTotalAmount"); }
                orders.add(o("date", day.substring(5), "value", n));
                amounts.add(o("date", day.substring(5), "value", money(a)));
                uvs.add(o("date", day.substring(5), "value", day.equals(today) ? i(m, "uv") : 0));
            }
            for (JsonObject od : storeOrders(i(m, "id"))) { totalOrder++; totalAmount += d(od, "finalTotalAmount"); }
            JsonObject last = orders.get(6).getAsJsonObject();
            return o("todayAmount", s(amounts.get(6).getAsJsonObject(), "value"), "totalAmount", String.valueOf(money(totalAmount)), "todayOrder", s(last, "value"),
                    "todayUv", String.valueOf(i(m, "uv")), "totalOrder", String.valueOf(totalOrder), "totalUv", String.valueOf(i(m, "uv")),
                    "orderStatistics", orders, "uvStatistics", uvs, "amountStatistics", amounts);
        });
        on("GET", "main-service/merchant-member/page", r -> {
            JsonObject m = myMerchant(r);
            Map<Integer, JsonObject> members = new LinkedHashMap<>();
            for (JsonObject od : storeOrders(i(m, "id"))) {
                if (i(od, "status") == 6) continue;
                JsonObject c = byId("customers", i(od, "customerId"));
                JsonObject row = members.computeIfAbsent(i(c, "id"), k -> o("nickName", s(c, "nickName"), "headImgUrl", s(c, "headImgUrl"), "addTime", s(od, "payTime"), "totalAmount", 0));
                row.addProperty("totalAmount", money(d(row, "totalAmount") + d(od, "finalTotalAmount")));
            }
            int month = 0;
            for (JsonObject x : members.values()) if (month(s(x, "addTime")).equals(month(now()))) month++;
            return o("monthAddMember", month, "totalMember", members.size(), "merchantMember", members.size(),
                    "pageInfo", page(new ArrayList<>(members.values()), r, 10));
        });
        on("GET", "main-service/merchant-message/page", r -> {
            return page(newest(where("merchantMessages", "merchantId", i(myMerchant(r), "id"))), r, 10);
        });
        on("PUT", "main-service/merchant-message/read", r -> {
            JsonObject msg = byId("merchantMessages", r.a("id"));
            check(msg != null && i(msg, "merchantId") == i(myMerchant(r), "id"), "消息不存在");
            msg.addProperty("isNew", 0);
            return null;
        });

        // ---- merchant products and groups ----
        on("GET", "item-service/merchant-item/page", r -> {
            int tab = r.n("status", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject mi : where("merchantItems", "merchantId", i(myMerchant(r), "id"))) {
                boolean gone = mi.has("deleteTime");
                int st = i(mi, "state"), view;
                if (tab == 4) { if (!gone) continue; view = 1; }
                else if (gone || st != (tab == 3 ? (st == 4 ? 4 : 3) : tab)) continue;
                else view = tab == 1 ? 5 : tab == 2 ? (i(mi, "stock") == 0 ? 6 : 3) : st == 4 ? 4 : 2;
                l.add(0, o("id", i(mi, "id"), "name", s(mi, "name"), "imgUrl", cover(mi), "price", d(mi, "price"), "stock", i(mi, "stock"),
                        "sales", i(mi, "sales"), "viewStatus", view, "viewName", VIEW[view], "remark", s(mi, "remark"), "deleteTime", s(mi, "deleteTime")));
            }
            return page(l, r, 10);
        });
        on("GET", "item-service/merchant-item/{id}", r -> {
            JsonObject mi = myItem(r, r.a("id")), v = mi.deepCopy();
            JsonArray names = new JsonArray();
            for (String g : strs(mi, "groupList")) { JsonObject grp = byId("itemGroups", g); if (grp != null) names.add(o("id", i(grp, "id"), "name", s(grp, "name"))); }
            v.add("groupsList", names);
            return v;
        });
        on("POST", "item-service/merchant-item", r -> {
            JsonObject m = myMerchant(r);
            JsonObject mi = insert("merchantItems", o("merchantId", i(m, "id"), "sales", 0, "addTime", now()));
            saveItem(r, mi);
            mi.addProperty("state", 3);
            return null;
        });
        on("PUT", "item-service/merchant-item", r -> {
            JsonObject mi = myItem(r, r.a("id"));
            saveItem(r, mi);
            if (i(mi, "state") == 4) { mi.addProperty("state", 3); mi.addProperty("remark", ""); }
            if (i(mi, "state") == 1 && i(mi, "stock") == 0) mi.addProperty("state", 2);
            return null;
        });
        on("PUT", "item-service/merchant-item/status", r -> {
            JsonObject mi = myItem(r, r.a("id"));
            if ("1".equals(r.a("type"))) {
                check(i(mi, "state") == 2, "该商品不能上架");
                check(i(mi, "stock") > 0, "库存不足，请先补充库存");
                mi.addProperty("state", 1);
            } else {
                check(i(mi, "state") == 1, "该商品不在售");
                mi.addProperty("state", 2);
            }
            return null;
        });
        on("PUT", "item-service/merchant-item/delete", r -> {
            JsonObject m = myMerchant(r);
            List<String> ids = strs(r.b, "ids");
            if (ids.isEmpty()) ids = Arrays.asList(r.a("ids").split(","));
            String type = r.a("type");
            for (String id : ids) {
                JsonObject mi = byId("merchantItems", id);
                if (mi == null || i(mi, "merchantId") != i(m, "id")) continue;
                if ("2".equals(type)) t("merchantItems").remove(mi);
                else if ("3".equals(type)) mi.remove("deleteTime");
                else { mi.addProperty("deleteTime", now()); if (i(mi, "state") == 1) mi.addProperty("state", 2); }
            }
            return null;
        });
        on("PUT", "item-service/merchant-item/stock", r -> {
            JsonObject mi = myItem(r, r.a("id"));
            int stock = r.n("stock", -1);
            check(stock >= 0, "请输入正确的库存");
            mi.addProperty("stock", stock);
            if (stock == 0 && i(mi, "state") == 1) mi.addProperty("state", 2);
            else if (stock > 0 && i(mi, "state") == 2) mi.addProperty("state", 1);
            return null;
        });
        on("POST", "item-service/merchant-item/withdraw/{id}", r -> {
            leaveReview(myItem(r, r.a("id")));
            return null;
        });
        on("GET", "item-service/item-group", r -> {
            JsonObject m = myMerchant(r);
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(i(m, "id"))) {
                int n = 0;
                for (JsonObject mi : where("merchantItems", "merchantId", i(m, "id"))) if (strs(mi, "groupList").contains(s(g, "id")) && !mi.has("deleteTime")) n++;
                out.add(o("id", i(g, "id"), "name", s(g, "name"), "number", n, "sort", i(g, "sort")));
            }
            return out;
        });
        on("POST", "item-service/item-group", r -> {
            JsonObject m = myMerchant(r);
            String name = r.a("name").trim();
            check(!name.isEmpty(), "请输入分组名称");
            for (JsonObject g : groups(i(m, "id"))) check(!s(g, "name").equals(name), "分组名称已存在");
            int sort = 0;
            for (JsonObject g : groups(i(m, "id"))) sort = Math.max(sort, i(g, "sort"));
            insert("itemGroups", o("merchantId", i(m, "id"), "name", name, "sort", sort + 1));
            return null;
        });
        on("PUT", "item-service/item-group", r -> {
            JsonObject g = myGroup(r, r.a("id"));
            check(!r.a("name").trim().isEmpty(), "请输入分组名称");
            g.addProperty("name", r.a("name").trim());
            return null;
        });
        on("DELETE", "item-service/item-group/{id}", r -> {
            JsonObject g = myGroup(r, r.a("id"));
            for (JsonObject mi : where("merchantItems", "merchantId", i(g, "merchantId"))) {
                List<String> ids = strs(mi, "groupList");
                if (ids.remove(s(g, "id"))) mi.add("groupList", arr(ids));
            }
            t("itemGroups").remove(g);
            return null;
        });
        on("PUT", "item-service/item-group/sort", r -> {
            JsonObject up = myGroup(r, r.a("upId")), down = myGroup(r, r.a("downId"));
            int x = i(up, "sort");
            up.addProperty("sort", i(down, "sort"));
            down.addProperty("sort", x);
            return null;
        });

        // ---- merchant orders ----
        on("GET", "order-service/merchant-order/page", r -> {
            JsonObject m = myMerchant(r);
            String type = r.a("type").trim(), status = r.a("status").trim(), today = "1".equals(r.a("todayStatus").trim()) ? now().substring(0, 10) : "";
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject od : newest(storeOrders(i(m, "id")))) {
                if ((!type.isEmpty() && !s(od, "type").equals(type)) || (!status.isEmpty() && !s(od, "status").equals(status)) || !s(od, "payTime").startsWith(today)) continue;
                JsonArray items = new JsonArray();
                for (JsonObject it : objs(od, "items")) items.add(o("name", s(it, "itemName"), "coverImgUrl", s(it, "coverImgUrl")));
                l.add(o("id", i(od, "id"), "nickName", s(byId("customers", i(od, "customerId")), "nickName"), "finalTotalAmount", d(od, "finalTotalAmount"),
                        "totalQuantity", i(od, "totalQuantity"), "read", i(od, "read"), "status", i(od, "status"), "type", i(od, "type"),
                        "addTime", s(od, "addTime"), "items", items));
            }
            return page(l, r, 10);
        });
        on("GET", "order-service/merchant-order/{id}", r -> {
            JsonObject od = merchantOrder(r), v = orderView(od);
            od.addProperty("read", 1);
            JsonArray items = new JsonArray();
            for (JsonObject it : objs(od, "items")) items.add(o("name", s(it, "itemName"), "quantity", i(it, "quantity"), "price", d(it, "price"), "coverImgUrl", s(it, "coverImgUrl")));
            v.add("items", items);
            v.addProperty("afterSaleDeadlineTime", od.has("receiveTime") ? fmt(parse(s(od, "receiveTime")) + 7 * 86400000L) : "");
            return v;
        });
        on("PUT", "order-service/merchant-order-cancel", r -> {
            JsonObject od = merchantOrder(r);
            check(i(od, "status") == 2, "订单当前状态不能取消");
            check(!r.a("cancelRemark").trim().isEmpty(), "请填写取消原因");
            JsonObject c = byId("customers", i(od, "customerId"));
            if ("N币支付".equals(s(od, "paymentTypeName"))) ledger(c, "score", 2, d(od, "finalTotalAmount"), "订单退款 " + s(od, "orderNo"), "");
            cancel(od, r.a("cancelRemark").trim());
            message(i(c, "id"), 1, "订单已取消", "商家取消了您的订单" + s(od, "orderNo") + "：" + r.a("cancelRemark").trim());
            return null;
        });
        on("PUT", "order-service/merchant-order/{id}/deliver", r -> {
            JsonObject od = merchantOrder(r);
            check(i(od, "type") == 4 && i(od, "status") == 2, "订单当前状态不能发货");
            od.addProperty("status", 3);
            od.addProperty("deliverTime", now());
            message(i(od, "customerId"), 3, "订单配送中", "您的订单" + s(od, "orderNo") + "已开始配送");
            return null;
        });
        on("PUT", "order-service/merchant-order/{id}/delivered", r -> {
            JsonObject od = merchantOrder(r);
            check(i(od, "status") == (i(od, "type") == 4 ? 3 : 2), "订单当前状态不能完成");
            complete(od);
            return null;
        });

        // ---- merchant funds ----
        on("GET", "main-service/merchant-account/info", r -> {
            JsonObject m = myMerchant(r);
            return o("totalIncome", d(m, "totalIncome"), "currentAmount", d(m, "currentAmount"), "currentCoin", d(m, "currentCoin"),
                    "totalRecorded", d(m, "totalRecorded"), "hasWithdrawalAccount", where("withdrawalAccounts", "merchantId", i(m, "id")).isEmpty() ? 0 : 1);
        });
        on("GET", "main-service/merchant-account/amount", r -> {
            JsonObject m = myMerchant(r);
            List<JsonObject> acc = where("withdrawalAccounts", "merchantId", i(m, "id"));
            return o("amount", d(m, "currentAmount"), "withdrawalAmount", String.valueOf(d(m, "currentAmount")), "coin", d(m, "currentCoin"), "coinFee", 0,
                    "outOfLimit", 0, "extractAmount", d(m, "currentAmount"), "extractAmountFee", "0",
                    "merchantWithdrawalAccountId", acc.isEmpty() ? 0 : i(acc.get(acc.size() - 1), "id"));
        });
        on("GET", "main-service/merchant-account-flow/page", r -> {
            JsonObject m = myMerchant(r);
            String month = r.a("month").trim();
            List<JsonObject> l = new ArrayList<>();
            double pay = 0, income = 0;
            for (JsonObject f : newest(where("merchantFlows", "merchantId", i(m, "id")))) {
                if (!month.isEmpty() && !month(s(f, "addTime")).equals(month)) continue;
                if (i(f, "flowType") == 1) pay += d(f, "amount"); else income += d(f, "amount");
                l.add(f);
            }
            JsonObject p = page(l, r, 10);
            p.addProperty("totalPay", String.valueOf(money(pay)));
            p.addProperty("totalIncome", String.valueOf(money(income)));
            return p;
        });
        on("GET", "main-service/merchant-account-flow/details", r -> {
            JsonObject f = byId("merchantFlows", r.a("id"));
            check(f != null && i(f, "merchantId") == i(myMerchant(r), "id"), "记录不存在");
            return f;
        });
        on("GET", "main-service/merchant-account-flow/income-page", r -> {
            JsonObject m = myMerchant(r);
            List<String> types = new ArrayList<>();
            for (String x : r.all("sourceType")) for (String y : x.split(",")) if (!y.trim().isEmpty()) types.add(y.trim());
            long from = parse(day(r.a("startTime"), " 00:00:00")), to = r.a("endTime").isEmpty() ? Long.MAX_VALUE : parse(day(r.a("endTime"), " 23:59:59"));
            List<JsonObject> l = new ArrayList<>();
            int all = 0, sel = 0; double allAmt = 0, selAmt = 0;
            for (JsonObject f : newest(where("merchantFlows", "merchantId", i(m, "id")))) {
                long at = parse(s(f, "addTime"));
                if (i(f, "flowType") != 2 || at < from || at > to) continue;
                all++; allAmt += d(f, "amount");
                if (!types.isEmpty() && !types.contains(s(f, "sourceType"))) continue;
                sel++; selAmt += d(f, "amount");
                l.add(o("relationNo", s(f, "relationNo"), "amount", s(f, "amount"), "addTime", s(f, "addTime"), "sourceType", i(f, "sourceType"),
                        "sourceTypeName", s(f, "sourceTypeName")));
            }
            JsonObject p = page(l, r, 10);
            p.addProperty("totalOrder", all); p.addProperty("totalAmount", String.valueOf(money(allAmt)));
            p.addProperty("selectedTotalOrder", sel); p.addProperty("selectedTotalAmount", String.valueOf(money(selAmt)));
            return p;
        });
        on("POST", "main-service/merchant-withdrawal-account", r -> {
            JsonObject m = myMerchant(r);
            int type = r.n("type", 0);
            check(type >= 1 && type <= 4, "请选择账户类型");
            if (type == 2 || type == 4) {
                check(!r.a("actualName").trim().isEmpty(), "请输入真实姓名");
                check(!r.a("alipayAccount").trim().isEmpty(), "请输入支付宝账号");
            } else {
                check(r.a("bankAccount").replace(" ", "").matches("\\d{12,19}"), "请输入正确的银行卡号");
                check(!r.a("accountName").trim().isEmpty(), "请输入开户名");
                check(!r.a("bankName").trim().isEmpty(), "请输入开户银行");
            }
            JsonObject acc = o("merchantId", i(m, "id"), "type", type, "addTime", now());
            for (String k : new String[]{"actualName", "alipayAccount", "bankAccount", "bankName", "accountName", "accountBank"}) acc.addProperty(k, r.a(k).trim());
            insert("withdrawalAccounts", acc);
            return null;
        });
        on("GET", "main-service/merchant-withdrawal-account/list", r -> {
            JsonObject m = myMerchant(r);
            List<JsonObject> l = new ArrayList<>(where("withdrawalAccounts", "merchantId", i(m, "id")));
            Collections.reverse(l);
            return o("merchantType", i(m, "merchantType"), "list", arr(l));
        });
        on("GET", "main-service/merchant-withdrawal-apply/page", r -> {
            JsonObject m = myMerchant(r);
            String month = r.a("month").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : newest(where("withdrawals", "merchantId", i(m, "id")))) if (month.isEmpty() || month(s(a, "addTime")).equals(month)) l.add(a);
            return page(l, r, 10);
        });
        on("POST", "main-service/merchant-withdrawal-apply", r -> {
            JsonObject m = myMerchant(r);
            double amount = 0;
            try { amount = Double.parseDouble(r.a("withdrawalAmount").trim()); } catch (Exception ignored) { }
            check(amount > 0, "请输入提现金额");
            check(amount <= d(m, "currentAmount"), "提现金额超出可提现余额");
            JsonObject acc = byId("withdrawalAccounts", r.a("merchantWithdrawalAccountId"));
            check(acc != null && i(acc, "merchantId") == i(m, "id"), "请先绑定提现账户");
            m.addProperty("currentAmount", money(d(m, "currentAmount") - amount));
            String no = "TX" + System.currentTimeMillis();
            insert("withdrawals", o("merchantId", i(m, "id"), "applyNo", no, "totalAmount", money(amount), "addTime", now(), "status", 1,
                    "statusName", "审核中", "merchantWithdrawalAccountId", i(acc, "id")));
            insert("merchantFlows", o("merchantId", i(m, "id"), "relationNo", no, "amount", String.valueOf(money(amount)), "flowType", 1, "type", 2,
                    "sourceType", "4", "sourceTypeName", "提现", "addTime", now(), "incomeStatus", 1, "result", "审核中"));
            return null;
        });
        on("GET", "main-service/bankCardBin/findNameByBin", r -> {
            me(r);
            String card = r.a("bankCardNumber").replace(" ", "");
            JsonObject best = null;
            for (JsonObject b : objs(cms, "bankBins"))
                if (card.startsWith(s(b, "bin")) && (best == null || s(b, "bin").length() > s(best, "bin").length())) best = b;
            check(best != null, "未查询到所属银行");
            return o("bankCardName", s(best, "bankName"));
        });
    }

    static final String[] VIEW = {"", "已删除", "审核中", "仓库中", "审核未通过", "出售中", "已售罄"};

    static String day(String v, String time) { v = v.trim(); return v.isEmpty() ? "1970-01-01 00:00:00" : v.length() <= 10 ? v + time : v; }
    String typeName(String code) {
        JsonElement d = cms.getAsJsonObject("dict").get("merchant-business-type");
        if (d != null) for (JsonElement e : d.getAsJsonArray()) if (s(e.getAsJsonObject(), "code").equals(code)) return s(e.getAsJsonObject(), "name");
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
        l.sort(Comparator.comparingInt(g -> i(g, "sort")));
        return l;
    }
    @Override boolean isOnSale(JsonObject mi) { return i(mi, "state") == 1 && !mi.has("deleteTime"); }
    List<JsonObject> storeCart(int customerId, int merchantId, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : where("storeCart", "customerId", customerId)) if (i(x, "merchantId") == merchantId && i(x, "type") == type) l.add(x);
        return l;
    }
    @Override int storeCartQty(int customerId, int merchantItemId, int type) {
        for (JsonObject x : where("storeCart", "customerId", customerId)) if (i(x, "merchantItemId") == merchantItemId && i(x, "type") == type) return i(x, "quantity");
        return 0;
    }
    @Override void setStoreCart(int customerId, JsonObject mi, int type, int quantity) {
        List<JsonObject> lines = storeCart(customerId, i(mi, "merchantId"), type);
        lines.removeIf(x -> i(x, "merchantItemId") != i(mi, "id"));
        quantity = Math.min(quantity, i(mi, "stock"));
        if (quantity <= 0) { t("storeCart").removeAll(lines); return; }
        if (lines.isEmpty()) {
            List<String> g = strs(mi, "groupList");
            insert("storeCart", o("customerId", customerId, "merchantId", i(mi, "merchantId"), "type", type, "merchantItemId", i(mi, "id"),
                    "groupId", g.isEmpty() ? 0 : parseInt(g.get(0), 0), "quantity", quantity));
        } else lines.get(0).addProperty("quantity", quantity);
    }
    List<JsonObject> storeLines(int customerId, JsonObject m, int type) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject x : storeCart(customerId, i(m, "id"), type)) {
            JsonObject mi = byId("merchantItems", i(x, "merchantItemId"));
            check(mi != null && isOnSale(mi), "购物车中有已下架的商品");
            check(i(x, "quantity") <= i(mi, "stock"), s(mi, "name") + " 库存不足");
            lines.add(o("id", nid(), "merchantItemId", i(mi, "id"), "itemName", s(mi, "name"), "name", s(mi, "name"), "coverImgUrl", cover(mi),
                    "itemSpecsValue", "", "price", d(mi, "price"), "quantity", i(x, "quantity"), "canAfterSaleQuantity", 0, "rebate", 0));
        }
        check(!lines.isEmpty(), "购物车是空的");
        return lines;
    }
    JsonObject storeFavourite(int customerId, int merchantId) {
        for (JsonObject f : where("storeFavourites", "customerId", customerId)) if (i(f, "merchantId") == merchantId) return f;
        return null;
    }
    JsonObject application(int customerId) {
        List<JsonObject> l = where("applications", "customerId", customerId);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }
    JsonObject activationCode(String code) {
        for (JsonObject a : t("activationCodes")) if (s(a, "code").equalsIgnoreCase(code.trim()) && !a.has("used")) return a;
        throw fail("激活码无效");
    }
    JsonObject unpaidService(Req r) {
        JsonObject so = mine("serviceOrders", r.a("orderId"), myId(r), "服务订单不存在");
        check(i(so, "status") == 1, "服务订单已支付");
        return so;
    }
    void servicePaid(JsonObject so, JsonObject c) {
        so.addProperty("status", 2);
        so.addProperty("payTime", now());
        for (JsonObject ac : t("activationCodes")) if (s(ac, "code").equalsIgnoreCase(s(so, "activationCode"))) ac.addProperty("used", true);
        JsonObject a = application(i(c, "id"));
        if (a != null && i(a, "status") <= 1) a.addProperty("status", 2);
        for (JsonObject m : where("merchants", "customerId", i(c, "id"))) {
            Calendar cal = Calendar.getInstance();
            long from = Math.max(System.currentTimeMillis(), parse(s(m, "expireTime")));
            cal.setTimeInMillis(from);
            cal.add(i(so, "periodUnitType") == 1 ? Calendar.MONTH : Calendar.YEAR, Math.max(1, i(so, "periodValue")));
            m.addProperty("expireTime", fmt(cal.getTimeInMillis()));
        }
    }
    /** Approves a customer's application under review: the merchant (store) is created from it. */
    JsonObject approve(int customerId) {
        JsonObject a = application(customerId);
        check(a != null && i(a, "status") == 3, "没有待审核的申请");
        a.addProperty("status", 5);
        JsonObject m = o("customerId", customerId, "creditLevel", "5", "onBusiness", 1, "autoBusinessStatus", 1, "deliveryStatus", 0, "deliveryType", 1,
                "distanceDesc", "1.0km", "currentAmount", 0, "currentCoin", 0, "totalIncome", 0, "totalRecorded", 0, "freight", 0,
                "newsNoticeEnable", 1, "activityNoticeEnable", 1, "accountNoticeEnable", 1, "uv", 0, "disabled", 0, "announcement", "", "backgroundImgUrl", "");
        for (String k : new String[]{"name", "merchantType", "contactsPhoneNumber", "startBusinessHours", "endBusinessHours", "province", "provinceCode",
                "city", "cityCode", "district", "districtCode", "detail", "businessType"}) m.add(k, a.get(k));
        List<JsonObject> certs = objs(a, "certificationList");
        m.addProperty("logoImgUrl", certs.size() > 1 ? s(certs.get(1), "imgUrl") : "");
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
        check(mi != null && i(mi, "merchantId") == i(myMerchant(r), "id"), "商品不存在");
        return mi;
    }
    /** A product under review leaves it for the warehouse (3 → 2): withdrawn by the merchant or approved by staff. */
    void leaveReview(JsonObject mi) {
        check(i(mi, "state") == 3, "该商品不在审核中");
        mi.addProperty("state", 2);
    }
    JsonObject myGroup(Req r, String id) {
        JsonObject g = byId("itemGroups", id);
        check(g != null && i(g, "merchantId") == i(myMerchant(r), "id"), "分组不存在");
        return g;
    }
    void saveItem(Req r, JsonObject mi) {
        check(!r.a("name").trim().isEmpty(), "请输入商品名称");
        check(!r.a("thirdCategoryId").isEmpty(), "请选择商品类目");
        double price = -1;
        try { price = Double.parseDouble(r.a("price").trim()); } catch (Exception ignored) { }
        check(price > 0, "请输入正确的价格");
        String stock = r.a("stock").isEmpty() ? r.a("stok") : r.a("stock");
        check(stock.trim().matches("\\d+"), "请输入正确的库存");
        List<String> pics = strs(r.b, "mainPictureList");
        check(!pics.isEmpty(), "请上传商品图片");
        check(r.n("haveStoreService", 0) == 1 || r.n("haveDeliveryServices", 0) == 1, "请选择服务方式");
        String cat = "";
        for (JsonObject c : level3()) if (s(c, "id").equals(r.a("thirdCategoryId"))) cat = s(c, "name");
        mi.addProperty("name", r.a("name").trim());
        mi.addProperty("thirdCategoryId", r.n("thirdCategoryId", 0));
        mi.addProperty("thirdCategoryName", cat);
        mi.addProperty("itemDesc", r.a("itemDesc"));
        mi.addProperty("price", money(price));
        mi.addProperty("stock", Integer.parseInt(stock.trim()));
        for (String k : new String[]{"isStockReplenished", "haveStoreService", "haveDeliveryServices"}) mi.addProperty(k, r.n(k, 0));
        mi.add("groupList", arr(strs(r.b, "groupList")));
        mi.add("mainPictureList", arr(pics));
    }
    List<JsonObject> storeOrders(int merchantId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject od : where("orders", "merchantId", merchantId)) if (i(od, "category") == 2 && i(od, "status") != 1 && od.has("payTime")) l.add(od);
        return l;
    }
    JsonObject merchantOrder(Req r) {
        JsonObject od = byId("orders", r.a("id"));
        check(od != null && i(od, "category") == 2 && i(od, "merchantId") == i(myMerchant(r), "id") && i(od, "status") != 1, "订单不存在");
        return od;
    }
    @Override void merchantIncome(JsonObject od) {
        JsonObject m = byId("merchants", i(od, "merchantId"));
        double amount = d(od, "finalTotalAmount");
        m.addProperty("currentAmount", money(d(m, "currentAmount") + amount));
        m.addProperty("totalIncome", money(d(m, "totalIncome") + amount));
        m.addProperty("totalRecorded", money(d(m, "totalRecorded") + amount));
        int src = i(od, "type") == 4 ? 2 : 1;
        insert("merchantFlows", o("merchantId", i(m, "id"), "relationNo", s(od, "orderNo"), "relatedOrderNo", s(od, "orderNo"), "amount", String.valueOf(amount),
                "flowType", 2, "type", 1, "sourceType", String.valueOf(src), "sourceTypeName", src == 2 ? "配送订单" : "到店订单", "addTime", now(),
                "incomeStatus", 2, "incomeStatusName", "已入账", "result", "成功", "tradeNo", s(od, "orderNo")));
        for (JsonObject it : objs(od, "items")) { JsonObject mi = byId("merchantItems", i(it, "merchantItemId")); if (mi != null) mi.addProperty("sales", i(mi, "sales") + i(it, "quantity")); }
    }
}
