// Stand-in for the shop's backend, which can't be had: start screen, login, catalogue, cart, orders, payment.
package shopstub;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.util.*;

abstract class Catalogue extends Base {

    Catalogue() {
        // ---- start / shell ----
        on("GET", "main-service/operationStartAdvertisement", r -> cms.get("splash"));
        on("GET", "main-service/operationBottomTab", r -> cms.get("bottomTab"));
        on("GET", "main-service/appVersion", r -> {
            JsonObject v = cms.getAsJsonObject("appVersion").deepCopy();
            v.addProperty("downloadUrl", base + "/files/" + s(v, "fileName"));
            return v;
        });
        on("GET", "files/{name}", r -> file(r));
        on("GET", "main-service/index", r -> o("unReadMessageNum", unread(meOrNull(r)), "index", cms.get("index")));
        on("GET", "main-service/operationPoster", r -> cms.get("posters"));
        on("GET", "main-service/operationHomePopup", r -> cms.get("homePopup"));
        on("GET", "main-service/note/{id}", r -> {
            for (JsonObject n : objs(cms, "notes")) if (s(n, "id").equals(r.a("id"))) return n;
            throw fail("内容不存在");
        });
        on("GET", "main-service/help-center", r -> o("serviceTelephone", o("telephone", s(cms, "serviceTelephone")),
                "pageInfo", page(objs(cms, "helpCenter"), r, 10)));
        on("GET", "main-service/dict-code/{parentCode}", r -> {
            JsonObject d = cms.getAsJsonObject("dict");
            return d.has(r.a("parentCode")) ? d.get(r.a("parentCode")) : new JsonArray();
        });
        on("GET", "main-service/agreement-config/details", r -> {
            for (JsonObject a : objs(cms, "agreements")) if (s(a, "type").equals(r.a("type"))) return a;
            throw fail("协议不存在");
        });
        on("GET", "main-service/area/tree", r -> cms.get("areaTree"));
        on("GET", "order-service/logistics-company/list", r -> cms.get("logisticsCompanies"));
        on("GET", "main-service/customerCenterConfig/list", r -> cms.get("customerCenter"));
        on("POST", "main-service/upload", r -> upload(r));

        // ---- login ----
        on("GET", "main-service/customer/smsCode", r -> {
            String phone = r.a("phoneNumber");
            check(phone.matches("1\\d{10}"), "请输入正确的手机号");
            issueCode(phone);
            return null;
        });
        on("POST", "main-service/customer/login", r -> {
            if ("2".equals(r.a("loginType"))) {
                String g = r.a("grantCode");
                check(!g.isEmpty() && !"null".equals(g), "微信授权失败");
                for (JsonObject c : t("customers")) if (g.equals(s(c, "wechatCode"))) return login(c, false);
                JsonObject third = null;
                for (JsonObject x : t("thirdAccounts")) if (g.equals(s(x, "grantCode"))) third = x;
                if (third == null) third = insert("thirdAccounts", o("grantCode", g, "customerThirdId", "wx" + nid()));
                return o("token", "", "isRelatedPhoneNumber", "0", "isLogin", "0", "customerThirdId", s(third, "customerThirdId"), "isBoundWechat", "1");
            }
            String phone = r.a("phoneNumber");
            check(phone.matches("1\\d{10}"), "请输入正确的手机号");
            useCode(phone, r.a("smsCode"));
            JsonObject c = customerByPhone(phone);
            return c == null ? login(newCustomer(phone), true) : login(c, false);
        });
        on("POST", "main-service/customer/relatePhoneNumber", r -> {
            String phone = r.a("phoneNumber");
            check(phone.matches("1\\d{10}"), "请输入正确的手机号");
            useCode(phone, r.a("smsCode"));
            JsonObject third = null;
            for (JsonObject x : t("thirdAccounts")) if (s(x, "customerThirdId").equals(r.a("customerThirdId"))) third = x;
            check(third != null, "微信授权已失效，请重新登录");
            JsonObject c = customerByPhone(phone);
            boolean first = c == null;
            if (first) c = newCustomer(phone);
            c.addProperty("wechatCode", s(third, "grantCode"));
            c.addProperty("isBoundWechat", "1");
            c.addProperty("customerThirdId", s(third, "customerThirdId"));
            return login(c, first);
        });
        on("POST", "main-service/customer/bindThirdAccount", r -> {
            JsonObject c = me(r);
            String g = r.a("grantCode");
            check(!g.isEmpty() && !"null".equals(g), "微信授权失败");
            c.addProperty("wechatCode", g);
            c.addProperty("isBoundWechat", "1");
            return null;
        });
        on("GET", "main-service/customer/logout", r -> {
            me(r);
            tokens.remove(r.header("token"));
            tokens.remove(r.a("Authorization"));
            return null;
        });

        // ---- catalogue ----
        on("GET", "item-service/category/tree", r -> cms.get("categories"));
        on("GET", "item-service/category/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : t("products")) if (i(p, "isEffect") == 1 && s(p, "categoryId").equals(r.a("thirdCategoryId"))) l.add(p);
            return cards(l, r.a("type"), r);
        });
        on("GET", "item-service/itemCommon/page", r -> {
            String type = r.a("searchType"), kw = r.a("keyword").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : t("products")) {
                if (i(p, "isEffect") != 1) continue;
                if ("2".equals(type) ? s(p, "categoryId").equals(r.a("categoryId"))
                        : "3".equals(type) ? strs(p, "labelIds").contains(r.a("labelId"))
                        : s(p, "name").toLowerCase().contains(kw.toLowerCase())) l.add(p);
            }
            return cards(l, r.a("type"), r);
        });
        on("GET", "item-service/merchant-item-category/page", r -> {
            List<JsonObject> all = level3(), hit = new ArrayList<>();
            for (JsonObject c : all) if (s(c, "name").contains(r.a("keyword").trim())) hit.add(o("id", i(c, "id"), "name", s(c, "name")));
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject c : all.subList(0, Math.min(4, all.size()))) rec.add(o("id", i(c, "id"), "name", s(c, "name")));
            return o("pageInfo", page(hit, r, 10), "recommendList", arr(rec));
        });
        on("GET", "item-service/merchant-item/picture", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : objs(cms, "pictures")) if (s(p, "name").contains(r.a("keyword").trim())) l.add(p);
            return page(l, r, 10);
        });
        on("GET", "item-service/itemCommon/{id}", r -> {
            JsonObject p = need("products", r.a("id"), "商品不存在"), c = meOrNull(r);
            boolean fav = c != null && !favourite(i(c, "id"), i(p, "id")).isEmpty();
            return o("id", i(p, "id"), "isEffect", i(p, "isEffect"), "itemName", s(p, "name"), "sales", i(p, "sales"),
                    "maxSelfMission", d(p, "maxSelfMission"), "minPrice", minPrice(p), "maxEarnMission", d(p, "maxEarnMission"),
                    "minRetailPrice", d(p, "minRetailPrice"), "itemDesc", s(p, "itemDesc"), "mainPictureList", p.get("mainPictureList"),
                    "videoIntroductionUrl", s(p, "videoIntroductionUrl"), "isCollect", fav ? "1" : "0");
        });
        on("GET", "item-service/itemCommon/itemSpecs/{id}", r -> {
            JsonObject p = need("products", r.a("id"), "商品不存在");
            return o("specsList", p.get("specs"), "itemList", p.get("skus"));
        });

        // ---- product favourites and shares ----
        on("GET", "item-service/customerCollect/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : where("favourites", "customerId", myId(r))) {
                JsonObject p = byId("products", i(f, "itemCommonId"));
                if (p != null) l.add(o("id", i(f, "id"), "itemCommonDetailForCollectVO", o("id", i(p, "id"), "itemName", s(p, "name"),
                        "coverImageUrl", s(p, "imgUrl"), "maxSelfMission", d(p, "maxSelfMission"), "minPrice", minPrice(p), "isEffect", i(p, "isEffect"))));
            }
            Collections.reverse(l);
            return page(l, r, 10);
        });
        on("POST", "item-service/customerCollect", r -> {
            int me = myId(r);
            JsonObject p = need("products", r.a("itemCommonId"), "商品不存在");
            if (favourite(me, i(p, "id")).isEmpty()) insert("favourites", o("customerId", me, "itemCommonId", i(p, "id")));
            return null;
        });
        on("DELETE", "item-service/customerCollect", r -> {
            int me = myId(r);
            if ("2".equals(r.a("type"))) {
                for (JsonObject f : where("favourites", "customerId", me)) {
                    JsonObject p = byId("products", i(f, "itemCommonId"));
                    if (p == null || i(p, "isEffect") != 1) t("favourites").remove(f);
                }
            } else t("favourites").removeAll(favourite(me, r.n("id", -1)));
            return null;
        });
        on("POST", "main-service/customerShareRecord", r -> {
            int me = myId(r);
            JsonObject rec = insert("shares", o("customerId", me, "type", r.a("type"), "relationId", r.a("relationId"),
                    "scene", r.a("scene"), "addTime", now()));
            return o("id", i(rec, "id"), "codeImageUrl", base + "/files/share-" + i(rec, "id") + ".png");
        });
        on("PUT", "main-service/customerShareRecord", r -> {
            int me = myId(r);
            JsonObject last = null;
            for (JsonObject x : where("shares", "customerId", me)) if (s(x, "relationId").equals(r.a("id"))) last = x;
            if (last == null) last = insert("shares", o("customerId", me, "type", "1", "relationId", r.a("id"), "addTime", now()));
            last.addProperty("shareMethod", r.a("shareMethod"));
            return null;
        });

        // ---- mall cart ----
        on("GET", "item-service/shopCart/page", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            JsonArray invalid = new JsonArray();
            for (JsonObject c : where("cart", "customerId", myId(r))) {
                JsonObject p = byId("products", i(c, "itemCommonId")), sku = sku(p, i(c, "itemId"));
                if (p == null || sku == null || i(p, "isEffect") != 1) {
                    invalid.add(o("cartId", s(c, "id"), "name", p == null ? "" : s(p, "name"), "coverImageUrl", p == null ? "" : s(p, "imgUrl"),
                            "itemCommonId", s(c, "itemCommonId"), "quantity", s(c, "quantity")));
                    continue;
                }
                JsonObject m = byId("merchants", i(p, "merchantId"));
                JsonObject g = groups.computeIfAbsent(i(p, "merchantId"), k -> o("name", s(m, "name"), "imageUrl", s(m, "logoImgUrl"),
                        "merchantId", String.valueOf(k), "list", new JsonArray()));
                g.getAsJsonArray("list").add(o("cartId", s(c, "id"), "itemCommonId", s(p, "id"), "itemFullSpecs", s(sku, "itemFullSpecs"),
                        "currentStock", i(sku, "currentStock"), "name", s(p, "name"), "coverImageUrl", s(p, "imgUrl"), "quantity", i(c, "quantity"),
                        "price", d(sku, "price"), "selfMission", s(sku, "maxMission"), "selfScore", "0", "isSell", 1, "merchantId", String.valueOf(i(p, "merchantId"))));
            }
            return o("customerList", arr(groups.values()), "shopCartList", invalid);
        });
        on("POST", "item-service/shopCart", r -> {
            int me = myId(r), q = r.n("quantity", 1);
            JsonObject p = need("products", r.a("itemCommonId"), "商品不存在"), sku = sku(p, r.n("itemId", -1));
            check(i(p, "isEffect") == 1, "商品已失效");
            check(sku != null, "请选择规格");
            check(q > 0, "请选择数量");
            for (JsonObject c : where("cart", "customerId", me))
                if (i(c, "itemId") == i(sku, "id")) {
                    check(i(c, "quantity") + q <= i(sku, "currentStock"), "库存不足");
                    c.addProperty("quantity", i(c, "quantity") + q);
                    return null;
                }
            check(q <= i(sku, "currentStock"), "库存不足");
            insert("cart", o("customerId", me, "itemCommonId", i(p, "id"), "itemId", i(sku, "id"), "quantity", q,
                    "sourceId", r.a("sourceId"), "sourceType", r.a("sourceType")));
            return null;
        });
        on("PUT", "item-service/shopCart", r -> {
            JsonObject c = mine("cart", r.a("id"), myId(r), "购物车商品不存在");
            JsonObject sku = sku(byId("products", i(c, "itemCommonId")), i(c, "itemId"));
            int q = r.n("quantity", 1);
            check(q >= 1, "数量不能少于1");
            check(sku == null || q <= i(sku, "currentStock"), "库存不足");
            c.addProperty("quantity", q);
            return null;
        });
        on("DELETE", "item-service/shopCart", r -> {
            int me = myId(r);
            List<String> ids = Arrays.asList(r.a("ids").split(","));
            t("cart").removeIf(c -> i(c, "customerId") == me && ids.contains(s(c, "id")));
            return null;
        });

        // ---- mall orders ----
        on("POST", "item-service/item/settlement", r -> {
            JsonObject c = me(r);
            List<JsonObject> lines = orderLines(c, r);
            check(!lines.isEmpty(), "请选择商品");
            Map<Integer, List<JsonObject>> byMerchant = new LinkedHashMap<>();
            for (JsonObject l : lines) byMerchant.computeIfAbsent(i(l, "merchantId"), k -> new ArrayList<>()).add(l);
            JsonArray groups = new JsonArray();
            double total = 0;
            for (Map.Entry<Integer, List<JsonObject>> e : byMerchant.entrySet()) {
                JsonObject m = byId("merchants", e.getKey());
                double sub = 0, rebate = 0; int n = 0;
                JsonArray items = new JsonArray();
                for (JsonObject l : e.getValue()) {
                    sub += d(l, "price") * i(l, "quantity"); rebate += d(l, "rebate") * i(l, "quantity"); n += i(l, "quantity");
                    items.add(o("coverImageUrl", s(l, "coverImgUrl"), "itemFullSpecs", s(l, "itemSpecsValue"), "name", s(l, "itemName"),
                            "price", d(l, "price"), "quantity", i(l, "quantity")));
                }
                total += sub;
                groups.add(o("name", s(m, "name"), "imageUrl", s(m, "logoImgUrl"), "freight", 0, "rebateBalance", money(rebate),
                        "rebateScore", 0, "smallTotalAmount", money(sub), "total", n, "list", items));
            }
            String token = "ot" + nid();
            JsonObject pending = o("token", token, "customerId", i(c, "id"), "type", firstOf(r, "type", "orderSource"),
                    "ids", arr(idsOf(r)), "quantity", firstOf(r, "quantity", "shareItemId"));
            insert("orderTokens", pending);
            JsonObject addr = defaultAddress(i(c, "id"));
            return o("addOrderToken", token, "addressId", addr == null ? null : i(addr, "id"), "receiver", s(addr, "receiver"),
                    "phoneNumber", s(addr, "phoneNumber"), "fullAddress", fullAddress(addr), "totalAmount", money(total), "list", groups);
        });
        on("POST", "order-service/order-cart", r -> placeMall(r, "1"));
        on("POST", "order-service/order-immediately", r -> placeMall(r, "2"));
        on("GET", "order-service/order/page", r -> {
            int me = myId(r);
            String st = r.a("status").trim(), cat = r.a("orderCategory").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject od : newest(where("orders", "customerId", me))) {
                if (od.has("deleted") || (!cat.isEmpty() && !s(od, "category").equals(cat))) continue;
                int status = i(od, "status");
                if (st.isEmpty() || s(od, "status").equals(st) || ("2".equals(cat) && "2".equals(st) && status == 3)) l.add(orderView(od));
            }
            return page(l, r, 10);
        });
        on("GET", "order-service/order/{id}", r -> orderView(myOrder(r)));
        on("PUT", "order-service/order/{id}/confirm", r -> {
            JsonObject od = myOrder(r);
            check(i(od, "status") == 3, "订单当前状态不能确认收货");
            complete(od);
            return null;
        });
        on("PUT", "order-service/order-cancel", r -> {
            JsonObject od = myOrder(r);
            check(i(od, "status") == 1, "订单当前状态不能取消");
            cancel(od, r.a("cancelRemark"));
            return null;
        });
        on("DELETE", "order-service/order/{id}", r -> {
            JsonObject od = myOrder(r);
            check(i(od, "status") == 4 || i(od, "status") == 6, "订单当前状态不能删除");
            od.addProperty("deleted", true);
            return null;
        });
        on("POST", "order-service/order/{id}/again", r -> {
            JsonObject od = myOrder(r);
            check(i(od, "category") == 2, "该订单不能再来一单");
            int type = i(od, "type") - 2;
            for (JsonObject it : objs(od, "items")) {
                JsonObject mi = byId("merchantItems", i(it, "merchantItemId"));
                if (mi != null && isOnSale(mi)) setStoreCart(i(od, "customerId"), mi, type, storeCartQty(i(od, "customerId"), i(mi, "id"), type) + i(it, "quantity"));
            }
            return null;
        });
        on("PUT", "order-service/order-address", r -> {
            JsonObject od = myOrder(r);
            check(i(od, "status") == 1, "订单已支付，不能修改地址");
            JsonObject a = mine("addresses", r.a("customerAddressId"), i(od, "customerId"), "地址不存在");
            setAddress(od, a);
            return null;
        });
        on("GET", "order-service/order-count-status", r -> {
            int[] n = new int[7];
            for (JsonObject od : where("orders", "customerId", myId(r))) if (!od.has("deleted") && i(od, "category") == 1) n[i(od, "status")]++;
            return o("unPayOrderNum", n[1], "unDeliverOrderNum", n[2], "unReceiveOrderNum", n[3]);
        });

        // ---- after-sales ----
        on("GET", "order-service/order/can-after-sale", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject od : where("orders", "customerId", myId(r))) {
                if (i(od, "category") != 1 || (i(od, "status") != 3 && i(od, "status") != 4) || od.has("deleted")) continue;
                JsonArray items = new JsonArray();
                for (JsonObject it : objs(od, "items")) if (i(it, "canAfterSaleQuantity") > 0)
                    items.add(o("id", i(it, "id"), "orderLogisticsId", i(od, "id"), "itemName", s(it, "itemName"), "coverImgUrl", s(it, "coverImgUrl"),
                            "price", d(it, "price"), "canAfterSaleQuantity", i(it, "canAfterSaleQuantity"), "itemSpecsValue", s(it, "itemSpecsValue")));
                if (items.size() == 0) continue;
                JsonObject g = groups.computeIfAbsent(i(od, "merchantId"), k -> o("merchantName", s(od, "merchantName"),
                        "merchantImgUrl", s(od, "merchantImgUrl"), "logistics", new JsonArray()));
                g.getAsJsonArray("logistics").add(o("id", i(od, "id"), "courierNo", s(od, "courierNo"), "items", items));
            }
            return page(new ArrayList<>(groups.values()), r, 20);
        });
        on("POST", "order-service/workOrder", r -> {
            JsonObject c = me(r), od = myOrder(r.a("orderLogisticsId"), i(c, "id"));
            check(!r.a("afterSalesType").isEmpty(), "请选择售后类型");
            check(!r.a("description").trim().isEmpty(), "请填写问题描述");
            JsonArray items = new JsonArray();
            for (JsonObject x : objs(r.b, "logisticsOrderItemDTOList")) {
                int q = i(x, "num") > 0 ? i(x, "num") : i(x, "quantity");
                JsonObject it = null;
                for (JsonObject y : objs(od, "items")) if (i(y, "id") == i(x, "orderLogisticsItemId")) it = y;
                check(it != null, "商品不存在");
                check(q > 0 && q <= i(it, "canAfterSaleQuantity"), "超出可申请数量");
                it.addProperty("canAfterSaleQuantity", i(it, "canAfterSaleQuantity") - q);
                JsonArray imgs = new JsonArray();
                for (String u : strs(x, "itemUrlList")) imgs.add(o("imgUrl", u));
                items.add(o("coverImgUrl", s(it, "coverImgUrl"), "itemName", s(it, "itemName"), "itemSpecsValue", s(it, "itemSpecsValue"),
                        "quantity", q, "itemPrice", d(it, "price"), "listImg", imgs));
            }
            check(items.size() > 0, "请选择商品");
            JsonArray audit = new JsonArray();
            audit.add(o("title", "提交申请", "operation", now()));
            insert("workOrders", o("customerId", i(c, "id"), "workOrderNo", "SH" + System.currentTimeMillis(), "orderId", i(od, "id"),
                    "afterSalesType", r.n("afterSalesType", 1), "description", r.a("description"), "currentStatus", "审核中",
                    "itemRefundStatus", r.n("afterSalesType", 1) == 1 ? 1 : null, "listAuditRecord", audit, "list", items, "addTime", now()));
            return null;
        });
        on("GET", "order-service/workOrder", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : newest(where("workOrders", "customerId", myId(r)))) {
                JsonObject v = copy(w, "id", "workOrderNo", "currentStatus", "itemRefundStatus", "list");
                double total = 0;
                for (JsonObject it : objs(w, "list")) total += d(it, "itemPrice") * i(it, "quantity");
                v.addProperty("totalAmount", money(total));
                l.add(v);
            }
            return page(l, r, 10);
        });
        on("GET", "order-service/workOrder/findById/{id}", r -> {
            JsonObject w = mine("workOrders", r.a("id"), myId(r), "售后单不存在");
            return o("id", i(w, "id"), "afterSalesType", i(w, "afterSalesType"), "itemRefundStatus", i(w, "itemRefundStatus"),
                    "description", s(w, "description"), "currentStatus", s(w, "currentStatus"), "listAuditRecord", w.get("listAuditRecord"), "listItem", w.get("list"));
        });
        on("POST", "order-service/workOrder/logisticsInfo", r -> {
            JsonObject w = mine("workOrders", r.a("orderId"), myId(r), "售后单不存在");
            check(i(w, "itemRefundStatus") == 4, "当前状态不能填写退货物流");
            JsonObject lg = r.b.has("logistics") && r.b.get("logistics").isJsonObject() ? r.b.getAsJsonObject("logistics") : r.b;
            check(!s(lg, "logisticsNo").trim().isEmpty(), "请填写物流单号");
            w.add("returnLogistics", lg);
            w.addProperty("itemRefundStatus", 5);
            w.addProperty("currentStatus", "退货中");
            w.getAsJsonArray("listAuditRecord").add(o("title", "买家已退货", "operation", now()));
            return null;
        });

        // ---- payment ----
        on("GET", "order-service/order/{id}/pay", r -> {
            JsonObject od = myOrder(r), c = me(r);
            check(i(od, "status") == 1, "订单已支付或已关闭");
            return o("id", i(od, "id"), "type", i(od, "type"), "currentCoin", money(d(c, "score")), "autoCancelTime", s(od, "autoCancelTime"),
                    "finalTotalAmount", d(od, "finalTotalAmount"));
        });
        on("POST", "order-service/alipay/app", r -> {
            JsonObject od = myOrder(r.a("orderId"), myId(r));
            check(i(od, "status") == 1, "订单已支付或已关闭");
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + s(od, "orderNo") + "&total_amount=" + d(od, "finalTotalAmount");
        });
        on("POST", "order-service/wxpay/app/unifiedOrder", r -> {
            JsonObject od = myOrder(r.a("orderId"), myId(r));
            check(i(od, "status") == 1, "订单已支付或已关闭");
            return wxPay(s(od, "orderNo"));
        });
        on("GET", "order-service/coin/sms", r -> {
            JsonObject c = me(r);
            myOrder(r.a("orderId"), i(c, "id"));
            issueCode("pay:" + s(c, "phoneNumber"));
            return null;
        });
        on("POST", "order-service/coin", r -> {
            JsonObject c = me(r), od = myOrder(r.a("orderId"), i(c, "id"));
            check(i(od, "status") == 1, "订单已支付或已关闭");
            useCode("pay:" + s(c, "phoneNumber"), r.a("smsCaptcha"));
            double amount = d(od, "finalTotalAmount");
            check(d(c, "score") >= amount, "N币余额不足");
            ledger(c, "score", 1, amount, "订单支付 " + s(od, "orderNo"), "");
            paid(od, "N币支付");
            return null;
        });
    }

    // ---- helpers shared with the other parts ----
    abstract void setStoreCart(int customerId, JsonObject merchantItem, int type, int quantity);
    abstract int storeCartQty(int customerId, int merchantItemId, int type);
    abstract boolean isOnSale(JsonObject merchantItem);

    Object file(Req r) {
        String name = r.a("name");
        Raw raw = new Raw();
        byte[] body = files.get(name);
        JsonObject v = cms.getAsJsonObject("appVersion");
        if (body == null && name.equals(s(v, "fileName"))) {
            body = new byte[i(v, "fileSize")];
            for (int k = 0; k < body.length; k++) body[k] = (byte) (k * 31 + 7);
            files.put(name, body);
        }
        JsonObject pages = cms.getAsJsonObject("pages");
        if (body == null && pages != null && pages.has(name)) body = s(pages, name).getBytes(StandardCharsets.UTF_8);
        if (body == null && name.matches(".*\\.(png|jpg|jpeg)")) body = Base64.getDecoder().decode(PNG);
        if (body == null) { raw.status = 404; raw.bytes = "not found".getBytes(StandardCharsets.UTF_8); raw.type = "text/plain"; return raw; }
        raw.type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : name.endsWith(".png") ? "image/png"
                : name.matches(".*\\.jpe?g") ? "image/jpeg" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        String range = r.header("Range");
        long start = 0, end = body.length - 1;
        if (range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", -1);
            try { start = Long.parseLong(se[0].trim()); } catch (Exception ignored) { }
            try { if (!se[1].trim().isEmpty()) end = Math.min(end, Long.parseLong(se[1].trim())); } catch (Exception ignored) { }
            if (start >= body.length) { raw.status = 416; raw.headers.put("Content-Range", "bytes */" + body.length); raw.bytes = new byte[0]; return raw; }
            if (start > 0 || end < body.length - 1) {
                raw.status = 206;
                raw.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + body.length);
            }
        }
        raw.headers.put("Accept-Ranges", "bytes");
        raw.bytes = Arrays.copyOfRange(body, (int) start, (int) end + 1);
        return raw;
    }
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    Object upload(Req r) {
        me(r);
        String ct = r.contentType;
        int bi = ct.indexOf("boundary=");
        check(bi >= 0, "请选择图片");
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        JsonArray out = new JsonArray();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            if (!head.contains("filename=")) continue;
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : ".jpg";
            String name = "u" + nid() + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg");
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            out.add(o("absoluteUrl", base + "/files/" + name, "relativeUrl", "/files/" + name, "fileName", fn));
        }
        check(out.size() > 0, "请选择图片");
        return out;
    }

    JsonObject wxPay(String orderNo) {
        String nonce = Long.toHexString(random.nextLong());
        return o("appid", "wxstub", "partnerid", "stub", "prepayid", "wx" + orderNo, "packageX", "Sign=WXPay", "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((orderNo + nonce).hashCode()));
    }

    JsonObject customerByPhone(String phone) {
        for (JsonObject c : t("customers")) if (s(c, "phoneNumber").equals(phone)) return c;
        return null;
    }
    JsonObject newCustomer(String phone) {
        int id = nid();
        return insert("customers", o("id", id, "phoneNumber", phone, "nickName", "用户" + phone.substring(7), "headImgUrl", "",
                "gender", "0", "motto", "", "invitationCode", newInvitationCode(),
                "parentInvitationCode", "", "parentId", "", "isBoundWechat", "0", "amount", 0, "totalAmount", 0, "score", 0, "totalScore", 0,
                "levelName", "普通会员", "experience", 0, "addTime", now()));
    }
    String newInvitationCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int k = 0; k < 6; k++) b.append(abc.charAt(random.nextInt(abc.length())));
            boolean used = false;
            for (JsonObject c : t("customers")) used |= s(c, "invitationCode").equals(b.toString());
            if (!used) return b.toString();
        }
    }
    JsonObject login(JsonObject c, boolean first) {
        String token = "t" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(c, "id"));
        return o("token", token, "id", i(c, "id"), "phoneNumber", s(c, "phoneNumber"), "isBoundWechat", s(c, "isBoundWechat"),
                "headImgUrl", s(c, "headImgUrl"), "parentInvitationCode", s(c, "parentInvitationCode"), "nickName", s(c, "nickName"),
                "invitationCode", s(c, "invitationCode"), "parentId", s(c, "parentId"), "isRelatedPhoneNumber", "1",
                "isLogin", first ? "0" : "1", "customerThirdId", s(c, "customerThirdId"));
    }

    int unread(JsonObject c) {
        int n = 0;
        if (c != null) for (JsonObject m : where("messages", "customerId", i(c, "id"))) if (!m.has("read")) n++;
        return n;
    }
    void message(int customerId, int type, String title, String content) {
        insert("messages", o("customerId", customerId, "messageType", type, "title", title, "messageContent", content, "addTime", now()));
    }
    /** Appends a row to a customer's amount or score ledger and moves the balance. flowType 1 = expense, 2 = income. */
    void ledger(JsonObject c, String kind, int flowType, double value, String desc, String source) {
        double sign = flowType == 1 ? -1 : 1;
        c.addProperty(kind, money(d(c, kind) + sign * value));
        String total = "amount".equals(kind) ? "totalAmount" : "totalScore";
        if (flowType == 2) c.addProperty(total, money(d(c, total) + value));
        insert("score".equals(kind) ? "scoreFlows" : "amountFlows", o("customerId", i(c, "id"), "flowType", flowType, "description", desc,
                "sourceCustomerName", source, "addTime", now(), kind, money(value), "incomeStatus", 2, "incomeStatusName", "已入账"));
    }

    List<JsonObject> level3() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : objs(cms, "categories")) for (JsonObject b : objs(a, "articles")) l.addAll(objs(b, "children"));
        return l;
    }
    static double minPrice(JsonObject p) {
        double m = Double.MAX_VALUE;
        for (JsonObject k : objs(p, "skus")) m = Math.min(m, d(k, "price"));
        return m == Double.MAX_VALUE ? 0 : m;
    }
    static JsonObject sku(JsonObject p, int id) {
        for (JsonObject k : objs(p, "skus")) if (i(k, "id") == id) return k;
        return null;
    }
    JsonObject cards(List<JsonObject> l, String sort, Req r) {
        List<JsonObject> s = new ArrayList<>(l);
        if ("2".equals(sort)) s.sort((a, b) -> Double.compare(minPrice(b), minPrice(a)));
        else if ("3".equals(sort)) s.sort((a, b) -> Double.compare(minPrice(a), minPrice(b)));
        else if ("4".equals(sort)) s.sort((a, b) -> i(b, "sales") - i(a, "sales"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s) out.add(o("id", i(p, "id"), "name", s(p, "name"), "imgUrl", s(p, "imgUrl"), "price", minPrice(p),
                "maxEarnMission", d(p, "maxEarnMission"), "sales", i(p, "sales")));
        return page(out, r, 6);
    }
    List<JsonObject> favourite(int customerId, int productId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : where("favourites", "customerId", customerId)) if (i(f, "itemCommonId") == productId) l.add(f);
        return l;
    }
    JsonObject mine(String table, Object id, int customerId, String msg) {
        JsonObject x = byId(table, id);
        if (x == null || i(x, "customerId") != customerId) throw fail(msg);
        return x;
    }
    JsonObject myOrder(Req r) { return myOrder(r.a("id"), myId(r)); }
    JsonObject myOrder(Object id, int customerId) {
        JsonObject od = mine("orders", id, customerId, "订单不存在");
        if (od.has("deleted")) throw fail("订单不存在");
        return od;
    }
    JsonObject defaultAddress(int customerId) {
        JsonObject first = null;
        for (JsonObject a : where("addresses", "customerId", customerId)) {
            if ("1".equals(s(a, "defaultAddress"))) return a;
            if (first == null) first = a;
        }
        return first;
    }
    static String fullAddress(JsonObject a) {
        return a == null ? "" : s(a, "province") + s(a, "city") + s(a, "district") + s(a, "detailedAddress");
    }
    static void setAddress(JsonObject od, JsonObject a) {
        od.addProperty("customerAddressId", i(a, "id"));
        od.addProperty("receiveUsername", s(a, "receiver"));
        od.addProperty("receivePhoneNumber", s(a, "phoneNumber"));
        od.addProperty("fullAddress", fullAddress(a));
        od.addProperty("city", s(a, "city"));
        od.addProperty("district", s(a, "district"));
    }
    /** The first of these body/query keys that is set (OrderBodyBean's keys follow its constructor). */
    static String firstOf(Req r, String... keys) {
        for (String k : keys) { String v = r.a(k); if (!v.isEmpty() && !"null".equals(v)) return v; }
        return "";
    }
    /** The id list of an order body: the first array-valued field. */
    static List<String> idsOf(Req r) {
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : r.b.entrySet())
            if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) if (x.isJsonPrimitive() && !x.getAsString().trim().isEmpty()) l.add(x.getAsString().trim());
                return l;
            }
        for (String x : firstOf(r, "ids", "flag").split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }
    /** Order lines from a settlement body: cart ids (type 1) or one SKU id and a quantity (type 2). */
    List<JsonObject> orderLines(JsonObject c, Req r) {
        String type = firstOf(r, "type", "orderSource");
        List<JsonObject> lines = new ArrayList<>();
        for (String id : idsOf(r)) {
            JsonObject p, sku; int q;
            if ("2".equals(type)) {
                p = null; sku = null; q = Math.max(1, parseInt(firstOf(r, "quantity", "shareItemId"), 1));
                for (JsonObject x : t("products")) if (sku(x, parseInt(id, -1)) != null) { p = x; sku = sku(x, parseInt(id, -1)); }
            } else {
                JsonObject cart = mine("cart", id, i(c, "id"), "购物车商品不存在");
                p = byId("products", i(cart, "itemCommonId")); sku = sku(p, i(cart, "itemId")); q = i(cart, "quantity");
            }
            lines.add(line(p, sku, q, id));
        }
        return lines;
    }
    JsonObject line(JsonObject p, JsonObject sku, int q, String cartId) {
        check(p != null && sku != null && i(p, "isEffect") == 1, "商品已失效");
        check(q <= i(sku, "currentStock"), s(p, "name") + " 库存不足");
        return o("id", nid(), "cartId", cartId, "itemCommonId", i(p, "id"), "skuId", i(sku, "id"), "merchantId", i(p, "merchantId"),
                "itemName", s(p, "name"), "name", s(p, "name"), "coverImgUrl", s(p, "imgUrl"), "itemSpecsValue", s(sku, "itemFullSpecs"),
                "price", d(sku, "price"), "quantity", q, "canAfterSaleQuantity", q, "rebate", d(sku, "maxMission"));
    }
    Object placeMall(Req r, String kind) {
        JsonObject c = me(r);
        String token = firstOf(r, "token", "remark", "addOrderToken");
        JsonObject pending = null;
        for (JsonObject x : t("orderTokens")) if (s(x, "token").equals(token) && i(x, "customerId") == i(c, "id")) pending = x;
        check(pending != null, "订单已提交，请勿重复下单");
        JsonObject addr = byId("addresses", firstOf(r, "customerAddressId", "addressId", "orderId"));
        check(addr != null && i(addr, "customerId") == i(c, "id"), "请选择收货地址");
        List<JsonObject> lines;
        if ("2".equals(kind)) {
            JsonObject p = null, sku = null; int skuId = parseInt(r.a("immediatelyId"), -1);
            for (JsonObject x : t("products")) if (sku(x, skuId) != null) { p = x; sku = sku(x, skuId); }
            lines = Collections.singletonList(line(p, sku, Math.max(1, r.n("quantity", 1)), ""));
        } else {
            Req again = new Req();
            again.b = o("type", s(pending, "type"), "ids", pending.get("ids"), "quantity", s(pending, "quantity"));
            List<String> want = idsOf(r);
            if (!want.isEmpty()) again.b.add("ids", arr(want));
            lines = orderLines(c, again);
        }
        check(!lines.isEmpty(), "请选择商品");
        t("orderTokens").remove(pending);
        JsonObject m = byId("merchants", i(lines.get(0), "merchantId"));
        JsonObject od = newOrder(c, 1, 1, m, lines, 0);
        setAddress(od, addr);
        od.addProperty("sourceId", r.a("sourceId"));
        for (JsonObject l : lines) {
            JsonObject sku = sku(byId("products", i(l, "itemCommonId")), i(l, "skuId"));
            sku.addProperty("currentStock", i(sku, "currentStock") - i(l, "quantity"));
            if (!s(l, "cartId").isEmpty()) t("cart").remove(byId("cart", s(l, "cartId")));
        }
        return o("id", i(od, "id"), "type", i(od, "type"), "autoCancelTime", s(od, "autoCancelTime"), "orderNo", s(od, "orderNo"));
    }
    static int parseInt(String v, int def) { try { return Integer.parseInt(v.trim()); } catch (Exception e) { return def; } }

    JsonObject newOrder(JsonObject c, int category, int type, JsonObject m, List<JsonObject> lines, double freight) {
        double total = 0, rebate = 0; int n = 0;
        for (JsonObject l : lines) { total += d(l, "price") * i(l, "quantity"); rebate += d(l, "rebate") * i(l, "quantity"); n += i(l, "quantity"); }
        long t0 = System.currentTimeMillis();
        JsonObject od = insert("orders", o("orderNo", "D" + t0 + nextId % 1000, "customerId", i(c, "id"), "category", category, "type", type,
                "status", 1, "merchantId", i(m, "id"), "merchantName", s(m, "name"), "merchantImgUrl", s(m, "logoImgUrl"),
                "items", arr(lines), "totalQuantity", n, "totalAmount", money(total), "logisticsAmount", freight,
                "finalTotalAmount", money(total + freight), "rebateAmount", money(rebate), "rebateScore", 0, "remark", "",
                "addTime", fmt(t0), "autoCancelTime", fmt(t0 + 30 * 60000L), "read", 0));
        message(i(c, "id"), 1, "订单已提交", "您的订单" + s(od, "orderNo") + "已提交，请在30分钟内完成支付");
        return od;
    }
    void paid(JsonObject od, String how) {
        od.addProperty("status", 2);
        od.addProperty("payTime", now());
        od.addProperty("paymentTypeName", how);
        message(i(od, "customerId"), 2, "订单已支付", "您的订单" + s(od, "orderNo") + "已支付成功");
        if (i(od, "category") == 2) {
            insert("merchantMessages", o("merchantId", i(od, "merchantId"), "messageType", 1, "isNew", 1, "relationId", i(od, "id"),
                    "messageContent", "您有新的订单" + s(od, "orderNo") + "，请及时处理", "addTime", now()));
            od.addProperty("read", 0);
        }
    }
    void cancel(JsonObject od, String remark) {
        od.addProperty("status", 6);
        od.addProperty("cancelTime", now());
        od.addProperty("cancelRemark", remark);
        for (JsonObject l : objs(od, "items")) {
            JsonObject sku = sku(byId("products", i(l, "itemCommonId")), i(l, "skuId"));
            if (sku != null) sku.addProperty("currentStock", i(sku, "currentStock") + i(l, "quantity"));
            JsonObject mi = byId("merchantItems", i(l, "merchantItemId"));
            if (mi != null && l.has("merchantItemId")) mi.addProperty("stock", i(mi, "stock") + i(l, "quantity"));
        }
    }
    /** Completion: rebates to the customer; for store orders the amount to the merchant. */
    void complete(JsonObject od) {
        od.addProperty("status", 4);
        od.addProperty("receiveTime", now());
        JsonObject c = byId("customers", i(od, "customerId"));
        if (d(od, "rebateAmount") > 0) ledger(c, "amount", 2, d(od, "rebateAmount"), "订单返利 " + s(od, "orderNo"), s(c, "nickName"));
        message(i(od, "customerId"), 3, "订单已完成", "您的订单" + s(od, "orderNo") + "已完成");
        if (i(od, "category") == 2) merchantIncome(od);
    }
    abstract void merchantIncome(JsonObject od);

    /** Unpaid orders past their time limit are cancelled. */
    void expire() {
        long now = System.currentTimeMillis();
        for (JsonObject od : t("orders")) if (i(od, "status") == 1 && parse(s(od, "autoCancelTime")) < now) cancel(od, "超时未支付");
    }

    static final String[] MALL = {"", "待付款", "待发货", "待收货", "已完成", "已关闭", "已取消"};
    static final String[] LIVE = {"", "待付款", "进行中", "配送中", "已完成", "已关闭", "已取消"};
    JsonObject orderView(JsonObject od) {
        JsonObject v = od.deepCopy();
        int st = i(od, "status");
        v.addProperty("statusName", (i(od, "category") == 2 ? LIVE : MALL)[Math.min(6, Math.max(0, st))]);
        v.addProperty("payCountDown", st == 1 ? Math.max(0, (parse(s(od, "autoCancelTime")) - System.currentTimeMillis()) / 1000) : 0);
        v.addProperty("currentTime", now());
        JsonArray items = v.getAsJsonArray("items"), merchantItems = new JsonArray();
        for (JsonObject it : objs(v, "items")) merchantItems.add(o("coverImgUrl", s(it, "coverImgUrl"), "name", s(it, "itemName"),
                "price", d(it, "price"), "quantity", i(it, "quantity")));
        v.add("merchantItems", merchantItems);
        JsonArray deliver = new JsonArray();
        if (i(od, "category") == 1 && (st == 3 || st == 4))
            deliver.add(o("courierNo", s(od, "courierNo"), "logisticsCompanyName", s(od, "logisticsCompanyName"), "items", items));
        v.add("deliverItems", deliver);
        v.add("unDeliverItems", i(od, "category") == 1 && st <= 2 ? items : new JsonArray());
        if (!v.has("paymentTypeName")) v.addProperty("paymentTypeName", "");
        return v;
    }
}
