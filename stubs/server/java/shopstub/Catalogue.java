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
            v.addProperty("downloadUrl", base + "/files/" + str(v, "fileName"));
            return v;
        });
        on("GET", "files/{name}", r -> file(r));
        on("GET", "main-service/index", r -> obj("unReadMessageNum", unread(meOrNull(r)), "index", cms.get("index")));
        on("GET", "main-service/operationPoster", r -> cms.get("posters"));
        on("GET", "main-service/operationHomePopup", r -> cms.get("homePopup"));
        on("GET", "main-service/note/{id}", r -> {
            for (JsonObject n : objs(cms, "notes")) if (str(n, "id").equals(r.param("id"))) return n;
            throw fail("内容不存在");
        });
        on("GET", "main-service/help-center", r -> obj("serviceTelephone", obj("telephone", str(cms, "serviceTelephone")),
                "pageInfo", page(objs(cms, "helpCenter"), r, 10)));
        on("GET", "main-service/dict-code/{parentCode}", r -> {
            JsonObject d = cms.getAsJsonObject("dict");
            return d.has(r.param("parentCode")) ? d.get(r.param("parentCode")) : new JsonArray();
        });
        on("GET", "main-service/agreement-config/details", r -> {
            for (JsonObject a : objs(cms, "agreements")) if (str(a, "type").equals(r.param("type"))) return a;
            throw fail("协议不存在");
        });
        on("GET", "main-service/area/tree", r -> cms.get("areaTree"));
        on("GET", "order-service/logistics-company/list", r -> cms.get("logisticsCompanies"));
        on("GET", "main-service/customerCenterConfig/list", r -> cms.get("customerCenter"));
        on("POST", "main-service/upload", r -> upload(r));

        // ---- login ----
        on("GET", "main-service/customer/smsCode", r -> {
            String phone = r.param("phoneNumber");
            check(phone.matches("1\\d{10}"), "请输入正确的手机号");
            issueCode(phone);
            return null;
        });
        on("POST", "main-service/customer/login", r -> {
            if ("2".equals(r.param("loginType"))) {
                String g = r.param("grantCode");
                check(!g.isEmpty() && !"null".equals(g), "微信授权失败");
                for (JsonObject c : rowsOf("customers")) if (g.equals(str(c, "wechatCode"))) return login(c, false);
                JsonObject third = null;
                for (JsonObject x : rowsOf("thirdAccounts")) if (g.equals(str(x, "grantCode"))) third = x;
                if (third == null) third = insert("thirdAccounts", obj("grantCode", g, "customerThirdId", "wx" + nid()));
                return obj("token", "", "isRelatedPhoneNumber", "0", "isLogin", "0", "customerThirdId", str(third, "customerThirdId"), "isBoundWechat", "1");
            }
            String phone = r.param("phoneNumber");
            check(phone.matches("1\\d{10}"), "请输入正确的手机号");
            useCode(phone, r.param("smsCode"));
            JsonObject c = customerByPhone(phone);
            return c == null ? login(newCustomer(phone), true) : login(c, false);
        });
        on("POST", "main-service/customer/relatePhoneNumber", r -> {
            String phone = r.param("phoneNumber");
            check(phone.matches("1\\d{10}"), "请输入正确的手机号");
            useCode(phone, r.param("smsCode"));
            JsonObject third = null;
            for (JsonObject x : rowsOf("thirdAccounts")) if (str(x, "customerThirdId").equals(r.param("customerThirdId"))) third = x;
            check(third != null, "微信授权已失效，请重新登录");
            JsonObject c = customerByPhone(phone);
            boolean first = c == null;
            if (first) c = newCustomer(phone);
            c.addProperty("wechatCode", str(third, "grantCode"));
            c.addProperty("isBoundWechat", "1");
            c.addProperty("customerThirdId", str(third, "customerThirdId"));
            return login(c, first);
        });
        on("POST", "main-service/customer/bindThirdAccount", r -> {
            JsonObject c = me(r);
            String g = r.param("grantCode");
            check(!g.isEmpty() && !"null".equals(g), "微信授权失败");
            c.addProperty("wechatCode", g);
            c.addProperty("isBoundWechat", "1");
            return null;
        });
        on("GET", "main-service/customer/logout", r -> {
            me(r);
            tokens.remove(r.header("token"));
            tokens.remove(r.param("Authorization"));
            return null;
        });

        // ---- catalogue ----
        on("GET", "item-service/category/tree", r -> cms.get("categories"));
        on("GET", "item-service/category/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : rowsOf("products")) if (intOf(p, "isEffect") == 1 && str(p, "categoryId").equals(r.param("thirdCategoryId"))) l.add(p);
            return cards(l, r.param("type"), r);
        });
        on("GET", "item-service/itemCommon/page", r -> {
            String type = r.param("searchType"), kw = r.param("keyword").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : rowsOf("products")) {
                if (intOf(p, "isEffect") != 1) continue;
                if ("2".equals(type) ? str(p, "categoryId").equals(r.param("categoryId"))
                        : "3".equals(type) ? strs(p, "labelIds").contains(r.param("labelId"))
                        : str(p, "name").toLowerCase().contains(kw.toLowerCase())) l.add(p);
            }
            return cards(l, r.param("type"), r);
        });
        on("GET", "item-service/merchant-item-category/page", r -> {
            List<JsonObject> all = level3(), hit = new ArrayList<>();
            for (JsonObject c : all) if (str(c, "name").contains(r.param("keyword").trim())) hit.add(obj("id", intOf(c, "id"), "name", str(c, "name")));
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject c : all.subList(0, Math.min(4, all.size()))) rec.add(obj("id", intOf(c, "id"), "name", str(c, "name")));
            return obj("pageInfo", page(hit, r, 10), "recommendList", arr(rec));
        });
        on("GET", "item-service/merchant-item/picture", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : objs(cms, "pictures")) if (str(p, "name").contains(r.param("keyword").trim())) l.add(p);
            return page(l, r, 10);
        });
        on("GET", "item-service/itemCommon/{id}", r -> {
            JsonObject p = need("products", r.param("id"), "商品不存在"), c = meOrNull(r);
            boolean fav = c != null && !favourite(intOf(c, "id"), intOf(p, "id")).isEmpty();
            return obj("id", intOf(p, "id"), "isEffect", intOf(p, "isEffect"), "itemName", str(p, "name"), "sales", intOf(p, "sales"),
                    "maxSelfMission", doubleOf(p, "maxSelfMission"), "minPrice", minPrice(p), "maxEarnMission", doubleOf(p, "maxEarnMission"),
                    "minRetailPrice", doubleOf(p, "minRetailPrice"), "itemDesc", str(p, "itemDesc"), "mainPictureList", p.get("mainPictureList"),
                    "videoIntroductionUrl", str(p, "videoIntroductionUrl"), "isCollect", fav ? "1" : "0");
        });
        on("GET", "item-service/itemCommon/itemSpecs/{id}", r -> {
            JsonObject p = need("products", r.param("id"), "商品不存在");
            return obj("specsList", p.get("specs"), "itemList", p.get("skus"));
        });

        // ---- product favourites and shares ----
        on("GET", "item-service/customerCollect/page", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : where("favourites", "customerId", myId(r))) {
                JsonObject p = byId("products", intOf(f, "itemCommonId"));
                if (p != null) l.add(obj("id", intOf(f, "id"), "itemCommonDetailForCollectVO", obj("id", intOf(p, "id"), "itemName", str(p, "name"),
                        "coverImageUrl", str(p, "imgUrl"), "maxSelfMission", doubleOf(p, "maxSelfMission"), "minPrice", minPrice(p), "isEffect", intOf(p, "isEffect"))));
            }
            Collections.reverse(l);
            return page(l, r, 10);
        });
        on("POST", "item-service/customerCollect", r -> {
            int me = myId(r);
            JsonObject p = need("products", r.param("itemCommonId"), "商品不存在");
            if (favourite(me, intOf(p, "id")).isEmpty()) insert("favourites", obj("customerId", me, "itemCommonId", intOf(p, "id")));
            return null;
        });
        on("DELETE", "item-service/customerCollect", r -> {
            int me = myId(r);
            if ("2".equals(r.param("type"))) {
                for (JsonObject f : where("favourites", "customerId", me)) {
                    JsonObject p = byId("products", intOf(f, "itemCommonId"));
                    if (p == null || intOf(p, "isEffect") != 1) rowsOf("favourites").remove(f);
                }
            } else rowsOf("favourites").removeAll(favourite(me, r.intParam("id", -1)));
            return null;
        });
        on("POST", "main-service/customerShareRecord", r -> {
            int me = myId(r);
            JsonObject rec = insert("shares", obj("customerId", me, "type", r.param("type"), "relationId", r.param("relationId"),
                    "scene", r.param("scene"), "addTime", now()));
            return obj("id", intOf(rec, "id"), "codeImageUrl", base + "/files/share-" + intOf(rec, "id") + ".png");
        });
        on("PUT", "main-service/customerShareRecord", r -> {
            int me = myId(r);
            JsonObject last = null;
            for (JsonObject x : where("shares", "customerId", me)) if (str(x, "relationId").equals(r.param("id"))) last = x;
            if (last == null) last = insert("shares", obj("customerId", me, "type", "1", "relationId", r.param("id"), "addTime", now()));
            last.addProperty("shareMethod", r.param("shareMethod"));
            return null;
        });

        // ---- mall cart ----
        on("GET", "item-service/shopCart/page", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            JsonArray invalid = new JsonArray();
            for (JsonObject c : where("cart", "customerId", myId(r))) {
                JsonObject p = byId("products", intOf(c, "itemCommonId")), sku = sku(p, intOf(c, "itemId"));
                if (p == null || sku == null || intOf(p, "isEffect") != 1) {
                    invalid.add(obj("cartId", str(c, "id"), "name", p == null ? "" : str(p, "name"), "coverImageUrl", p == null ? "" : str(p, "imgUrl"),
                            "itemCommonId", str(c, "itemCommonId"), "quantity", str(c, "quantity")));
                    continue;
                }
                JsonObject m = byId("merchants", intOf(p, "merchantId"));
                JsonObject g = groups.computeIfAbsent(intOf(p, "merchantId"), k -> obj("name", str(m, "name"), "imageUrl", str(m, "logoImgUrl"),
                        "merchantId", String.valueOf(k), "list", new JsonArray()));
                g.getAsJsonArray("list").add(obj("cartId", str(c, "id"), "itemCommonId", str(p, "id"), "itemFullSpecs", str(sku, "itemFullSpecs"),
                        "currentStock", intOf(sku, "currentStock"), "name", str(p, "name"), "coverImageUrl", str(p, "imgUrl"), "quantity", intOf(c, "quantity"),
                        "price", doubleOf(sku, "price"), "selfMission", str(sku, "maxMission"), "selfScore", "0", "isSell", 1, "merchantId", String.valueOf(intOf(p, "merchantId"))));
            }
            return obj("customerList", arr(groups.values()), "shopCartList", invalid);
        });
        on("POST", "item-service/shopCart", r -> {
            int me = myId(r), q = r.intParam("quantity", 1);
            JsonObject p = need("products", r.param("itemCommonId"), "商品不存在"), sku = sku(p, r.intParam("itemId", -1));
            check(intOf(p, "isEffect") == 1, "商品已失效");
            check(sku != null, "请选择规格");
            check(q > 0, "请选择数量");
            for (JsonObject c : where("cart", "customerId", me))
                if (intOf(c, "itemId") == intOf(sku, "id")) {
                    check(intOf(c, "quantity") + q <= intOf(sku, "currentStock"), "库存不足");
                    c.addProperty("quantity", intOf(c, "quantity") + q);
                    return null;
                }
            check(q <= intOf(sku, "currentStock"), "库存不足");
            insert("cart", obj("customerId", me, "itemCommonId", intOf(p, "id"), "itemId", intOf(sku, "id"), "quantity", q,
                    "sourceId", r.param("sourceId"), "sourceType", r.param("sourceType")));
            return null;
        });
        on("PUT", "item-service/shopCart", r -> {
            JsonObject c = mine("cart", r.param("id"), myId(r), "购物车商品不存在");
            JsonObject sku = sku(byId("products", intOf(c, "itemCommonId")), intOf(c, "itemId"));
            int q = r.intParam("quantity", 1);
            check(q >= 1, "数量不能少于1");
            check(sku == null || q <= intOf(sku, "currentStock"), "库存不足");
            c.addProperty("quantity", q);
            return null;
        });
        on("DELETE", "item-service/shopCart", r -> {
            int me = myId(r);
            List<String> ids = Arrays.asList(r.param("ids").split(","));
            rowsOf("cart").removeIf(c -> intOf(c, "customerId") == me && ids.contains(str(c, "id")));
            return null;
        });

        // ---- mall orders ----
        on("POST", "item-service/item/settlement", r -> {
            JsonObject c = me(r);
            List<JsonObject> lines = orderLines(c, r);
            check(!lines.isEmpty(), "请选择商品");
            Map<Integer, List<JsonObject>> byMerchant = new LinkedHashMap<>();
            for (JsonObject l : lines) byMerchant.computeIfAbsent(intOf(l, "merchantId"), k -> new ArrayList<>()).add(l);
            JsonArray groups = new JsonArray();
            double total = 0;
            for (Map.Entry<Integer, List<JsonObject>> e : byMerchant.entrySet()) {
                JsonObject m = byId("merchants", e.getKey());
                double sub = 0, rebate = 0; int n = 0;
                JsonArray items = new JsonArray();
                for (JsonObject l : e.getValue()) {
                    sub += doubleOf(l, "price") * intOf(l, "quantity"); rebate += doubleOf(l, "rebate") * intOf(l, "quantity"); n += intOf(l, "quantity");
                    items.add(obj("coverImageUrl", str(l, "coverImgUrl"), "itemFullSpecs", str(l, "itemSpecsValue"), "name", str(l, "itemName"),
                            "price", doubleOf(l, "price"), "quantity", intOf(l, "quantity")));
                }
                total += sub;
                groups.add(obj("name", str(m, "name"), "imageUrl", str(m, "logoImgUrl"), "freight", 0, "rebateBalance", money(rebate),
                        "rebateScore", 0, "smallTotalAmount", money(sub), "total", n, "list", items));
            }
            String token = "ot" + nid();
            JsonObject pending = obj("token", token, "customerId", intOf(c, "id"), "type", firstOf(r, "type", "orderSource"),
                    "ids", arr(idsOf(r)), "quantity", firstOf(r, "quantity", "shareItemId"));
            insert("orderTokens", pending);
            JsonObject addr = defaultAddress(intOf(c, "id"));
            return obj("addOrderToken", token, "addressId", addr == null ? null : intOf(addr, "id"), "receiver", str(addr, "receiver"),
                    "phoneNumber", str(addr, "phoneNumber"), "fullAddress", fullAddress(addr), "totalAmount", money(total), "list", groups);
        });
        on("POST", "order-service/order-cart", r -> placeMall(r, "1"));
        on("POST", "order-service/order-immediately", r -> placeMall(r, "2"));
        on("GET", "order-service/order/page", r -> {
            int me = myId(r);
            String st = r.param("status").trim(), cat = r.param("orderCategory").trim();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject od : newest(where("orders", "customerId", me))) {
                if (od.has("deleted") || (!cat.isEmpty() && !str(od, "category").equals(cat))) continue;
                int status = intOf(od, "status");
                if (st.isEmpty() || str(od, "status").equals(st) || ("2".equals(cat) && "2".equals(st) && status == 3)) l.add(orderView(od));
            }
            return page(l, r, 10);
        });
        on("GET", "order-service/order/{id}", r -> orderView(myOrder(r)));
        on("PUT", "order-service/order/{id}/confirm", r -> {
            JsonObject od = myOrder(r);
            check(intOf(od, "status") == 3, "订单当前状态不能确认收货");
            complete(od);
            return null;
        });
        on("PUT", "order-service/order-cancel", r -> {
            JsonObject od = myOrder(r);
            check(intOf(od, "status") == 1, "订单当前状态不能取消");
            cancel(od, r.param("cancelRemark"));
            return null;
        });
        on("DELETE", "order-service/order/{id}", r -> {
            JsonObject od = myOrder(r);
            check(intOf(od, "status") == 4 || intOf(od, "status") == 6, "订单当前状态不能删除");
            od.addProperty("deleted", true);
            return null;
        });
        on("POST", "order-service/order/{id}/again", r -> {
            JsonObject od = myOrder(r);
            check(intOf(od, "category") == 2, "该订单不能再来一单");
            int type = intOf(od, "type") - 2;
            for (JsonObject it : objs(od, "items")) {
                JsonObject mi = byId("merchantItems", intOf(it, "merchantItemId"));
                if (mi != null && isOnSale(mi)) setStoreCart(intOf(od, "customerId"), mi, type, storeCartQty(intOf(od, "customerId"), intOf(mi, "id"), type) + intOf(it, "quantity"));
            }
            return null;
        });
        on("PUT", "order-service/order-address", r -> {
            JsonObject od = myOrder(r);
            check(intOf(od, "status") == 1, "订单已支付，不能修改地址");
            JsonObject a = mine("addresses", r.param("customerAddressId"), intOf(od, "customerId"), "地址不存在");
            setAddress(od, a);
            return null;
        });
        on("GET", "order-service/order-count-status", r -> {
            int[] n = new int[7];
            for (JsonObject od : where("orders", "customerId", myId(r))) if (!od.has("deleted") && intOf(od, "category") == 1) n[intOf(od, "status")]++;
            return obj("unPayOrderNum", n[1], "unDeliverOrderNum", n[2], "unReceiveOrderNum", n[3]);
        });

        // ---- after-sales ----
        on("GET", "order-service/order/can-after-sale", r -> {
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject od : where("orders", "customerId", myId(r))) {
                if (intOf(od, "category") != 1 || (intOf(od, "status") != 3 && intOf(od, "status") != 4) || od.has("deleted")) continue;
                JsonArray items = new JsonArray();
                for (JsonObject it : objs(od, "items")) if (intOf(it, "canAfterSaleQuantity") > 0)
                    items.add(obj("id", intOf(it, "id"), "orderLogisticsId", intOf(od, "id"), "itemName", str(it, "itemName"), "coverImgUrl", str(it, "coverImgUrl"),
                            "price", doubleOf(it, "price"), "canAfterSaleQuantity", intOf(it, "canAfterSaleQuantity"), "itemSpecsValue", str(it, "itemSpecsValue")));
                if (items.size() == 0) continue;
                JsonObject g = groups.computeIfAbsent(intOf(od, "merchantId"), k -> obj("merchantName", str(od, "merchantName"),
                        "merchantImgUrl", str(od, "merchantImgUrl"), "logistics", new JsonArray()));
                g.getAsJsonArray("logistics").add(obj("id", intOf(od, "id"), "courierNo", str(od, "courierNo"), "items", items));
            }
            return page(new ArrayList<>(groups.values()), r, 20);
        });
        on("POST", "order-service/workOrder", r -> {
            JsonObject c = me(r), od = myOrder(r.param("orderLogisticsId"), intOf(c, "id"));
            check(!r.param("afterSalesType").isEmpty(), "请选择售后类型");
            check(!r.param("description").trim().isEmpty(), "请填写问题描述");
            JsonArray items = new JsonArray();
            for (JsonObject x : objs(r.body, "logisticsOrderItemDTOList")) {
                int q = intOf(x, "num") > 0 ? intOf(x, "num") : intOf(x, "quantity");
                JsonObject it = null;
                for (JsonObject y : objs(od, "items")) if (intOf(y, "id") == intOf(x, "orderLogisticsItemId")) it = y;
                check(it != null, "商品不存在");
                check(q > 0 && q <= intOf(it, "canAfterSaleQuantity"), "超出可申请数量");
                it.addProperty("canAfterSaleQuantity", intOf(it, "canAfterSaleQuantity") - q);
                JsonArray imgs = new JsonArray();
                for (String u : strs(x, "itemUrlList")) imgs.add(obj("imgUrl", u));
                items.add(obj("coverImgUrl", str(it, "coverImgUrl"), "itemName", str(it, "itemName"), "itemSpecsValue", str(it, "itemSpecsValue"),
                        "quantity", q, "itemPrice", doubleOf(it, "price"), "listImg", imgs));
            }
            check(items.size() > 0, "请选择商品");
            JsonArray audit = new JsonArray();
            audit.add(obj("title", "提交申请", "operation", now()));
            insert("workOrders", obj("customerId", intOf(c, "id"), "workOrderNo", "SH" + System.currentTimeMillis(), "orderId", intOf(od, "id"),
                    "afterSalesType", r.intParam("afterSalesType", 1), "description", r.param("description"), "currentStatus", "审核中",
                    "itemRefundStatus", r.intParam("afterSalesType", 1) == 1 ? 1 : null, "listAuditRecord", audit, "list", items, "addTime", now()));
            return null;
        });
        on("GET", "order-service/workOrder", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject w : newest(where("workOrders", "customerId", myId(r)))) {
                JsonObject v = copy(w, "id", "workOrderNo", "currentStatus", "itemRefundStatus", "list");
                double total = 0;
                for (JsonObject it : objs(w, "list")) total += doubleOf(it, "itemPrice") * intOf(it, "quantity");
                v.addProperty("totalAmount", money(total));
                l.add(v);
            }
            return page(l, r, 10);
        });
        on("GET", "order-service/workOrder/findById/{id}", r -> {
            JsonObject w = mine("workOrders", r.param("id"), myId(r), "售后单不存在");
            return obj("id", intOf(w, "id"), "afterSalesType", intOf(w, "afterSalesType"), "itemRefundStatus", intOf(w, "itemRefundStatus"),
                    "description", str(w, "description"), "currentStatus", str(w, "currentStatus"), "listAuditRecord", w.get("listAuditRecord"), "listItem", w.get("list"));
        });
        on("POST", "order-service/workOrder/logisticsInfo", r -> {
            JsonObject w = mine("workOrders", r.param("orderId"), myId(r), "售后单不存在");
            check(intOf(w, "itemRefundStatus") == 4, "当前状态不能填写退货物流");
            JsonObject lg = r.body.has("logistics") && r.body.get("logistics").isJsonObject() ? r.body.getAsJsonObject("logistics") : r.body;
            check(!str(lg, "logisticsNo").trim().isEmpty(), "请填写物流单号");
            w.add("returnLogistics", lg);
            w.addProperty("itemRefundStatus", 5);
            w.addProperty("currentStatus", "退货中");
            w.getAsJsonArray("listAuditRecord").add(obj("title", "买家已退货", "operation", now()));
            return null;
        });

        // ---- payment ----
        on("GET", "order-service/order/{id}/pay", r -> {
            JsonObject od = myOrder(r), c = me(r);
            check(intOf(od, "status") == 1, "订单已支付或已关闭");
            return obj("id", intOf(od, "id"), "type", intOf(od, "type"), "currentCoin", money(doubleOf(c, "score")), "autoCancelTime", str(od, "autoCancelTime"),
                    "finalTotalAmount", doubleOf(od, "finalTotalAmount"));
        });
        on("POST", "order-service/alipay/app", r -> {
            JsonObject od = myOrder(r.param("orderId"), myId(r));
            check(intOf(od, "status") == 1, "订单已支付或已关闭");
            // The stub returns a fixed app_id with out_trade_no and total_amount as plain
            // top-level fields and no sign. A real alipay.trade.app.pay order string is signed,
            // and it puts out_trade_no and total_amount inside its biz_content field.
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + str(od, "orderNo") + "&total_amount=" + doubleOf(od, "finalTotalAmount");
        });
        on("POST", "order-service/wxpay/app/unifiedOrder", r -> {
            JsonObject od = myOrder(r.param("orderId"), myId(r));
            check(intOf(od, "status") == 1, "订单已支付或已关闭");
            return wxPay(str(od, "orderNo"));
        });
        on("GET", "order-service/coin/sms", r -> {
            JsonObject c = me(r);
            myOrder(r.param("orderId"), intOf(c, "id"));
            issueCode("pay:" + str(c, "phoneNumber"));
            return null;
        });
        on("POST", "order-service/coin", r -> {
            JsonObject c = me(r), od = myOrder(r.param("orderId"), intOf(c, "id"));
            check(intOf(od, "status") == 1, "订单已支付或已关闭");
            useCode("pay:" + str(c, "phoneNumber"), r.param("smsCaptcha"));
            double amount = doubleOf(od, "finalTotalAmount");
            check(doubleOf(c, "score") >= amount, "N币余额不足");
            ledger(c, "score", 1, amount, "订单支付 " + str(od, "orderNo"), "");
            paid(od, "N币支付");
            return null;
        });
    }

    // ---- helpers shared with the other parts ----
    abstract void setStoreCart(int customerId, JsonObject merchantItem, int type, int quantity);
    abstract int storeCartQty(int customerId, int merchantItemId, int type);
    abstract boolean isOnSale(JsonObject merchantItem);

    Object file(Req r) {
        String name = r.param("name");
        Raw raw = new Raw();
        byte[] body = files.get(name);
        JsonObject v = cms.getAsJsonObject("appVersion");
        if (body == null && name.equals(str(v, "fileName"))) {
            body = new byte[intOf(v, "fileSize")];
            for (int k = 0; k < body.length; k++) body[k] = (byte) (k * 31 + 7);
            files.put(name, body);
        }
        JsonObject pages = cms.getAsJsonObject("pages");
        if (body == null && pages != null && pages.has(name)) body = str(pages, name).getBytes(StandardCharsets.UTF_8);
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
            out.add(obj("absoluteUrl", base + "/files/" + name, "relativeUrl", "/files/" + name, "fileName", fn));
        }
        check(out.size() > 0, "请选择图片");
        return out;
    }

    JsonObject wxPay(String orderNo) {
        String nonce = Long.toHexString(random.nextLong());
        // The sign here is only the hex Java hashCode of the order number joined with the nonce. A
        // real WeChat Pay app payment sign is an MD5 or HMAC-SHA256 digest over the sorted request
        // fields and the merchant key.
        return obj("appid", "wxstub", "partnerid", "stub", "prepayid", "wx" + orderNo, "packageX", "Sign=WXPay", "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((orderNo + nonce).hashCode()));
    }

    JsonObject customerByPhone(String phone) {
        for (JsonObject c : rowsOf("customers")) if (str(c, "phoneNumber").equals(phone)) return c;
        return null;
    }
    JsonObject newCustomer(String phone) {
        int id = nid();
        return insert("customers", obj("id", id, "phoneNumber", phone, "nickName", "用户" + phone.substring(7), "headImgUrl", "",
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
            for (JsonObject c : rowsOf("customers")) used |= str(c, "invitationCode").equals(b.toString());
            if (!used) return b.toString();
        }
    }
    JsonObject login(JsonObject c, boolean first) {
        String token = "t" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, intOf(c, "id"));
        return obj("token", token, "id", intOf(c, "id"), "phoneNumber", str(c, "phoneNumber"), "isBoundWechat", str(c, "isBoundWechat"),
                "headImgUrl", str(c, "headImgUrl"), "parentInvitationCode", str(c, "parentInvitationCode"), "nickName", str(c, "nickName"),
                "invitationCode", str(c, "invitationCode"), "parentId", str(c, "parentId"), "isRelatedPhoneNumber", "1",
                "isLogin", first ? "0" : "1", "customerThirdId", str(c, "customerThirdId"));
    }

    int unread(JsonObject c) {
        int n = 0;
        if (c != null) for (JsonObject m : where("messages", "customerId", intOf(c, "id"))) if (!m.has("read")) n++;
        return n;
    }
    void message(int customerId, int type, String title, String content) {
        insert("messages", obj("customerId", customerId, "messageType", type, "title", title, "messageContent", content, "addTime", now()));
    }
    /** Appends a row to a customer's amount or score ledger and moves the balance. flowType 1 = expense, 2 = income. */
    void ledger(JsonObject c, String kind, int flowType, double value, String desc, String source) {
        double sign = flowType == 1 ? -1 : 1;
        c.addProperty(kind, money(doubleOf(c, kind) + sign * value));
        String total = "amount".equals(kind) ? "totalAmount" : "totalScore";
        if (flowType == 2) c.addProperty(total, money(doubleOf(c, total) + value));
        insert("score".equals(kind) ? "scoreFlows" : "amountFlows", obj("customerId", intOf(c, "id"), "flowType", flowType, "description", desc,
                "sourceCustomerName", source, "addTime", now(), kind, money(value), "incomeStatus", 2, "incomeStatusName", "已入账"));
    }

    List<JsonObject> level3() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : objs(cms, "categories")) for (JsonObject b : objs(a, "articles")) l.addAll(objs(b, "children"));
        return l;
    }
    static double minPrice(JsonObject p) {
        double m = Double.MAX_VALUE;
        for (JsonObject k : objs(p, "skus")) m = Math.min(m, doubleOf(k, "price"));
        return m == Double.MAX_VALUE ? 0 : m;
    }
    static JsonObject sku(JsonObject p, int id) {
        for (JsonObject k : objs(p, "skus")) if (intOf(k, "id") == id) return k;
        return null;
    }
    JsonObject cards(List<JsonObject> l, String sort, Req r) {
        List<JsonObject> s = new ArrayList<>(l);
        if ("2".equals(sort)) s.sort((a, b) -> Double.compare(minPrice(b), minPrice(a)));
        else if ("3".equals(sort)) s.sort((a, b) -> Double.compare(minPrice(a), minPrice(b)));
        else if ("4".equals(sort)) s.sort((a, b) -> intOf(b, "sales") - intOf(a, "sales"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s) out.add(obj("id", intOf(p, "id"), "name", str(p, "name"), "imgUrl", str(p, "imgUrl"), "price", minPrice(p),
                "maxEarnMission", doubleOf(p, "maxEarnMission"), "sales", intOf(p, "sales")));
        return page(out, r, 6);
    }
    List<JsonObject> favourite(int customerId, int productId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : where("favourites", "customerId", customerId)) if (intOf(f, "itemCommonId") == productId) l.add(f);
        return l;
    }
    JsonObject mine(String table, Object id, int customerId, String msg) {
        JsonObject x = byId(table, id);
        if (x == null || intOf(x, "customerId") != customerId) throw fail(msg);
        return x;
    }
    JsonObject myOrder(Req r) { return myOrder(r.param("id"), myId(r)); }
    JsonObject myOrder(Object id, int customerId) {
        JsonObject od = mine("orders", id, customerId, "订单不存在");
        if (od.has("deleted")) throw fail("订单不存在");
        return od;
    }
    JsonObject defaultAddress(int customerId) {
        JsonObject first = null;
        for (JsonObject a : where("addresses", "customerId", customerId)) {
            if ("1".equals(str(a, "defaultAddress"))) return a;
            if (first == null) first = a;
        }
        return first;
    }
    static String fullAddress(JsonObject a) {
        return a == null ? "" : str(a, "province") + str(a, "city") + str(a, "district") + str(a, "detailedAddress");
    }
    static void setAddress(JsonObject od, JsonObject a) {
        od.addProperty("customerAddressId", intOf(a, "id"));
        od.addProperty("receiveUsername", str(a, "receiver"));
        od.addProperty("receivePhoneNumber", str(a, "phoneNumber"));
        od.addProperty("fullAddress", fullAddress(a));
        od.addProperty("city", str(a, "city"));
        od.addProperty("district", str(a, "district"));
    }
    /** The first of these body/query keys that is set (OrderBodyBean's keys follow its constructor). */
    static String firstOf(Req r, String... keys) {
        for (String k : keys) { String v = r.param(k); if (!v.isEmpty() && !"null".equals(v)) return v; }
        return "";
    }
    /** The id list of an order body: the first array-valued field. */
    static List<String> idsOf(Req r) {
        List<String> l = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : r.body.entrySet())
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
                for (JsonObject x : rowsOf("products")) if (sku(x, parseInt(id, -1)) != null) { p = x; sku = sku(x, parseInt(id, -1)); }
            } else {
                JsonObject cart = mine("cart", id, intOf(c, "id"), "购物车商品不存在");
                p = byId("products", intOf(cart, "itemCommonId")); sku = sku(p, intOf(cart, "itemId")); q = intOf(cart, "quantity");
            }
            lines.add(line(p, sku, q, id));
        }
        return lines;
    }
    JsonObject line(JsonObject p, JsonObject sku, int q, String cartId) {
        check(p != null && sku != null && intOf(p, "isEffect") == 1, "商品已失效");
        check(q <= intOf(sku, "currentStock"), str(p, "name") + " 库存不足");
        return obj("id", nid(), "cartId", cartId, "itemCommonId", intOf(p, "id"), "skuId", intOf(sku, "id"), "merchantId", intOf(p, "merchantId"),
                "itemName", str(p, "name"), "name", str(p, "name"), "coverImgUrl", str(p, "imgUrl"), "itemSpecsValue", str(sku, "itemFullSpecs"),
                "price", doubleOf(sku, "price"), "quantity", q, "canAfterSaleQuantity", q, "rebate", doubleOf(sku, "maxMission"));
    }
    Object placeMall(Req r, String kind) {
        JsonObject c = me(r);
        String token = firstOf(r, "token", "remark", "addOrderToken");
        JsonObject pending = null;
        for (JsonObject x : rowsOf("orderTokens")) if (str(x, "token").equals(token) && intOf(x, "customerId") == intOf(c, "id")) pending = x;
        check(pending != null, "订单已提交，请勿重复下单");
        JsonObject addr = byId("addresses", firstOf(r, "customerAddressId", "addressId", "orderId"));
        check(addr != null && intOf(addr, "customerId") == intOf(c, "id"), "请选择收货地址");
        List<JsonObject> lines;
        if ("2".equals(kind)) {
            JsonObject p = null, sku = null; int skuId = parseInt(r.param("immediatelyId"), -1);
            for (JsonObject x : rowsOf("products")) if (sku(x, skuId) != null) { p = x; sku = sku(x, skuId); }
            lines = Collections.singletonList(line(p, sku, Math.max(1, r.intParam("quantity", 1)), ""));
        } else {
            Req again = new Req();
            again.body = obj("type", str(pending, "type"), "ids", pending.get("ids"), "quantity", str(pending, "quantity"));
            List<String> want = idsOf(r);
            if (!want.isEmpty()) again.body.add("ids", arr(want));
            lines = orderLines(c, again);
        }
        check(!lines.isEmpty(), "请选择商品");
        rowsOf("orderTokens").remove(pending);
        JsonObject m = byId("merchants", intOf(lines.get(0), "merchantId"));
        JsonObject od = newOrder(c, 1, 1, m, lines, 0);
        setAddress(od, addr);
        od.addProperty("sourceId", r.param("sourceId"));
        for (JsonObject l : lines) {
            JsonObject sku = sku(byId("products", intOf(l, "itemCommonId")), intOf(l, "skuId"));
            sku.addProperty("currentStock", intOf(sku, "currentStock") - intOf(l, "quantity"));
            if (!str(l, "cartId").isEmpty()) rowsOf("cart").remove(byId("cart", str(l, "cartId")));
        }
        return obj("id", intOf(od, "id"), "type", intOf(od, "type"), "autoCancelTime", str(od, "autoCancelTime"), "orderNo", str(od, "orderNo"));
    }
    static int parseInt(String v, int def) { try { return Integer.parseInt(v.trim()); } catch (Exception e) { return def; } }

    JsonObject newOrder(JsonObject c, int category, int type, JsonObject m, List<JsonObject> lines, double freight) {
        double total = 0, rebate = 0; int n = 0;
        for (JsonObject l : lines) { total += doubleOf(l, "price") * intOf(l, "quantity"); rebate += doubleOf(l, "rebate") * intOf(l, "quantity"); n += intOf(l, "quantity"); }
        long t0 = System.currentTimeMillis();
        JsonObject od = insert("orders", obj("orderNo", "D" + t0 + nextId % 1000, "customerId", intOf(c, "id"), "category", category, "type", type,
                "status", 1, "merchantId", intOf(m, "id"), "merchantName", str(m, "name"), "merchantImgUrl", str(m, "logoImgUrl"),
                "items", arr(lines), "totalQuantity", n, "totalAmount", money(total), "logisticsAmount", freight,
                "finalTotalAmount", money(total + freight), "rebateAmount", money(rebate), "rebateScore", 0, "remark", "",
                "addTime", fmt(t0), "autoCancelTime", fmt(t0 + 30 * 60000L), "read", 0));
        message(intOf(c, "id"), 1, "订单已提交", "您的订单" + str(od, "orderNo") + "已提交，请在30分钟内完成支付");
        return od;
    }
    void paid(JsonObject od, String how) {
        od.addProperty("status", 2);
        od.addProperty("payTime", now());
        od.addProperty("paymentTypeName", how);
        message(intOf(od, "customerId"), 2, "订单已支付", "您的订单" + str(od, "orderNo") + "已支付成功");
        if (intOf(od, "category") == 2) {
            insert("merchantMessages", obj("merchantId", intOf(od, "merchantId"), "messageType", 1, "isNew", 1, "relationId", intOf(od, "id"),
                    "messageContent", "您有新的订单" + str(od, "orderNo") + "，请及时处理", "addTime", now()));
            od.addProperty("read", 0);
        }
    }
    void cancel(JsonObject od, String remark) {
        od.addProperty("status", 6);
        od.addProperty("cancelTime", now());
        od.addProperty("cancelRemark", remark);
        for (JsonObject l : objs(od, "items")) {
            JsonObject sku = sku(byId("products", intOf(l, "itemCommonId")), intOf(l, "skuId"));
            if (sku != null) sku.addProperty("currentStock", intOf(sku, "currentStock") + intOf(l, "quantity"));
            JsonObject mi = byId("merchantItems", intOf(l, "merchantItemId"));
            if (mi != null && l.has("merchantItemId")) mi.addProperty("stock", intOf(mi, "stock") + intOf(l, "quantity"));
        }
    }
    /** Completion: rebates to the customer; for store orders the amount to the merchant. */
    void complete(JsonObject od) {
        od.addProperty("status", 4);
        od.addProperty("receiveTime", now());
        JsonObject c = byId("customers", intOf(od, "customerId"));
        if (doubleOf(od, "rebateAmount") > 0) ledger(c, "amount", 2, doubleOf(od, "rebateAmount"), "订单返利 " + str(od, "orderNo"), str(c, "nickName"));
        message(intOf(od, "customerId"), 3, "订单已完成", "您的订单" + str(od, "orderNo") + "已完成");
        if (intOf(od, "category") == 2) merchantIncome(od);
    }
    abstract void merchantIncome(JsonObject od);

    /** Unpaid orders past their time limit are cancelled. */
    void expire() {
        long now = System.currentTimeMillis();
        for (JsonObject od : rowsOf("orders")) if (intOf(od, "status") == 1 && parse(str(od, "autoCancelTime")) < now) cancel(od, "超时未支付");
    }

    static final String[] MALL = {"", "待付款", "待发货", "待收货", "已完成", "已关闭", "已取消"};
    static final String[] LIVE = {"", "待付款", "进行中", "配送中", "已完成", "已关闭", "已取消"};
    JsonObject orderView(JsonObject od) {
        JsonObject v = od.deepCopy();
        int st = intOf(od, "status");
        v.addProperty("statusName", (intOf(od, "category") == 2 ? LIVE : MALL)[Math.min(6, Math.max(0, st))]);
        v.addProperty("payCountDown", st == 1 ? Math.max(0, (parse(str(od, "autoCancelTime")) - System.currentTimeMillis()) / 1000) : 0);
        v.addProperty("currentTime", now());
        JsonArray items = v.getAsJsonArray("items"), merchantItems = new JsonArray();
        for (JsonObject it : objs(v, "items")) merchantItems.add(obj("coverImgUrl", str(it, "coverImgUrl"), "name", str(it, "itemName"),
                "price", doubleOf(it, "price"), "quantity", intOf(it, "quantity")));
        v.add("merchantItems", merchantItems);
        JsonArray deliver = new JsonArray();
        if (intOf(od, "category") == 1 && (st == 3 || st == 4))
            deliver.add(obj("courierNo", str(od, "courierNo"), "logisticsCompanyName", str(od, "logisticsCompanyName"), "items", items));
        v.add("deliverItems", deliver);
        v.add("unDeliverItems", intOf(od, "category") == 1 && st <= 2 ? items : new JsonArray());
        if (!v.has("paymentTypeName")) v.addProperty("paymentTypeName", "");
        return v;
    }
}
