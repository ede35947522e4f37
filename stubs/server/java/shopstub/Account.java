// Stand-in for the shop's backend, which can't be had: account, addresses, member, fans, wallet, prize pool, messages, circles.
package shopstub;

import com.google.gson.*;

import java.util.*;

abstract class Account extends Catalogue {

    Account() {
        // ---- profile ----
        on("GET", "main-service/customer/info", r -> {
            JsonObject c = me(r);
            double pending = 0;
            for (JsonObject od : where("orders", "customerId", intOf(c, "id"))) if (intOf(od, "status") == 2 || intOf(od, "status") == 3) pending += doubleOf(od, "rebateAmount");
            return obj("id", intOf(c, "id"), "nickName", str(c, "nickName"), "tip", str(c, "tip"), "headImgUrl", str(c, "headImgUrl"),
                    "unReadMessageNum", unread(c), "gender", str(c, "gender"), "motto", str(c, "motto"),
                    "qrCodeContent", str(c, "invitationCode"), "phoneNumber", str(c, "phoneNumber"),
                    "isBoundWechat", str(c, "isBoundWechat"), "invitationCode", str(c, "invitationCode"), "parentInvitationCode", str(c, "parentInvitationCode"),
                    "customerAccountVO", obj("currentAmount", doubleOf(c, "amount"), "totalAmount", doubleOf(c, "totalAmount"), "recordedAmount", money(pending),
                            "currentScore", doubleOf(c, "score"), "totalScore", doubleOf(c, "totalScore"), "recordedScore", 0),
                    "customerLevelVO", obj("name", str(c, "levelName")));
        });
        on("PUT", "main-service/customer", r -> {
            JsonObject c = me(r);
            String inv = r.param("parentInvitationCode").trim();
            if (!inv.isEmpty()) {
                check(str(c, "parentInvitationCode").isEmpty(), "已绑定邀请人");
                JsonObject parent = null;
                for (JsonObject x : rowsOf("customers")) if (str(x, "invitationCode").equalsIgnoreCase(inv)) parent = x;
                check(parent != null && parent != c, "邀请码不存在");
                c.addProperty("parentInvitationCode", str(parent, "invitationCode"));
                c.addProperty("parentId", str(parent, "id"));
                c.addProperty("fanSince", now());
            }
            if (r.body.has("nickName")) check(!r.param("nickName").trim().isEmpty(), "昵称不能为空");
            for (String k : new String[]{"phoneNumber", "nickName", "headImgUrl", "gender", "motto"})
                if (!r.param(k).isEmpty()) c.addProperty(k, r.param(k));
            return null;
        });
        on("GET", "main-service/customerPermissionsConfig", r -> {
            JsonObject c = me(r), levels = null, next = null;
            List<JsonObject> all = objs(cms, "levels");
            for (int k = 0; k < all.size(); k++) if (str(all.get(k), "name").equals(str(c, "levelName"))) { levels = all.get(k); next = k + 1 < all.size() ? all.get(k + 1) : null; }
            if (levels == null) levels = all.get(0);
            JsonObject v = levels.deepCopy();
            v.addProperty("nickName", str(c, "nickName"));
            v.addProperty("headImgUrl", str(c, "headImgUrl"));
            v.addProperty("currentExperience", intOf(c, "experience"));
            v.addProperty("threshold", next == null ? intOf(c, "experience") : intOf(next, "threshold"));
            v.addProperty("nextNameLogo", next == null ? "" : str(next, "mainImgUrl"));
            v.addProperty("ruleContent", str(cms, "levelRule"));
            return v;
        });
        on("GET", "main-service/customerPermissionsConfig/next", r -> {
            me(r);
            JsonArray a = new JsonArray();
            for (JsonObject l : objs(cms, "levels")) a.add(copy(l, "name", "mainImgUrl", "customerPermissionsConfigVOList"));
            return a;
        });
        on("GET", "main-service/customer/fans", r -> {
            JsonObject c = me(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : rowsOf("customers"))
                if (!str(c, "invitationCode").isEmpty() && str(f, "parentInvitationCode").equals(str(c, "invitationCode")))
                    l.add(obj("nickName", str(f, "nickName"), "addTime", str(f, "fanSince"), "phoneNumber", mask(str(f, "phoneNumber")), "headImgUrl", str(f, "headImgUrl")));
            return page(l, r, 10);
        });

        // ---- wallet ledgers ----
        on("GET", "main-service/customerAccountAmountFlow/page", r -> flows(r, "amountFlows", "amount", "monthTotalAmount", "customerAccountAmountFlowVOList"));
        on("GET", "main-service/customerAccountScoreFlow/page", r -> flows(r, "scoreFlows", "score", "monthTotalScore", "customerAccountScoreFlowVOList"));

        // ---- prize pool ----
        on("GET", "main-service/prize-pool", r -> {
            JsonObject c = me(r), pool = cms.getAsJsonObject("prizePool");
            Calendar end = Calendar.getInstance();
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            end.set(Calendar.HOUR_OF_DAY, 23); end.set(Calendar.MINUTE, 59); end.set(Calendar.SECOND, 59);
            return obj("refreshTime", intOf(pool, "refreshTime"), "kingsPoints", intOf(c, "kingsPoints"), "diamondPoints", intOf(c, "diamondPoints"),
                    "currentAmount", doubleOf(pool, "currentAmount"), "estimationObtainAmount", money((intOf(c, "kingsPoints") + intOf(c, "diamondPoints")) * doubleOf(pool, "pointValue")),
                    "currentTime", now(), "endTime", fmt(end.getTimeInMillis()), "bonusRecords", pool.get("bonusRecords"),
                    "pointsExchangeRecords", pool.get("pointsExchangeRecords"), "exchangeAmount", doubleOf(c, "exchangeAmount"));
        });
        on("GET", "main-service/prize-pool-amount", r -> {
            JsonObject c = me(r);
            return obj("currentAmount", doubleOf(cms.getAsJsonObject("prizePool"), "currentAmount"), "exchangeAmount", doubleOf(c, "exchangeAmount"));
        });
        on("POST", "main-service/points-exchange", r -> {
            JsonObject c = me(r), pool = cms.getAsJsonObject("prizePool");
            String key = "1".equals(r.param("pointsType")) ? "diamondPoints" : "kingsPoints";
            int pts = intOf(c, key);
            check(pts > 0, "暂无可兑换的积分");
            check(intOf(c, "exchangesLeft") > 0, "本期兑换次数已用完");
            double amount = money(Math.min(pts * doubleOf(pool, "pointValue"), doubleOf(pool, "currentAmount")));
            c.add("pendingExchange", obj("key", key, "amount", amount));
            c.addProperty("exchangesLeft", intOf(c, "exchangesLeft") - 1);
            return obj("amount", amount, "unUsedExchangeNum", intOf(c, "exchangesLeft"));
        });
        on("POST", "main-service/points-exchange-confirm", r -> {
            JsonObject c = me(r), pool = cms.getAsJsonObject("prizePool");
            check(c.has("pendingExchange"), "请先兑换积分");
            JsonObject p = c.remove("pendingExchange").getAsJsonObject();
            double amount = doubleOf(p, "amount");
            c.addProperty(str(p, "key"), 0);
            c.addProperty("exchangeAmount", money(doubleOf(c, "exchangeAmount") + amount));
            pool.addProperty("currentAmount", money(doubleOf(pool, "currentAmount") - amount));
            pool.getAsJsonArray("pointsExchangeRecords").add(str(c, "nickName") + " 兑换了 ¥" + amount);
            ledger(c, "amount", 2, amount, "奖金池积分兑换", str(c, "nickName"));
            return null;
        });

        // ---- addresses ----
        on("GET", "main-service/customerDeliveryAddress", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : where("addresses", "customerId", myId(r))) { JsonObject v = x.deepCopy(); v.addProperty("isDefault", str(x, "defaultAddress")); a.add(v); }
            return a;
        });
        on("POST", "main-service/customerDeliveryAddress", r -> { saveAddress(r, obj("customerId", myId(r))); return null; });
        on("PUT", "main-service/customerDeliveryAddress", r -> { saveAddress(r, mine("addresses", r.param("id"), myId(r), "地址不存在")); return null; });
        on("DELETE", "main-service/customerDeliveryAddress/{id}", r -> {
            int me = myId(r);
            JsonObject a = mine("addresses", r.param("id"), me, "地址不存在");
            rowsOf("addresses").remove(a);
            if ("1".equals(str(a, "defaultAddress")) && defaultAddress(me) != null) defaultAddress(me).addProperty("defaultAddress", "1");
            return null;
        });
        on("GET", "main-service/merchant/check-distance", r -> {
            JsonObject a = mine("addresses", r.param("addressId"), myId(r), "地址不存在");
            JsonObject m = need("merchants", r.param("merchantId"), "店铺不存在");
            // by area code (the app's picker sends short names such as "杭州", the seed full ones such as "杭州市")
            String ac = str(a, "districtCode"), mc = str(m, "districtCode");
            boolean ok = intOf(m, "deliveryType") == 3 ? ac.length() >= 4 && mc.length() >= 4 && ac.substring(0, 4).equals(mc.substring(0, 4)) : !ac.isEmpty() && ac.equals(mc);
            check(ok, "超出配送范围");
            return null;
        });

        // ---- messages ----
        on("GET", "main-service/customerMessage/page", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newest(where("messages", "customerId", me))) l.add(copy(m, "id", "messageType", "title", "addTime", "messageContent"));
            if (r.intParam("pageNum", 1) == 1) for (JsonObject m : where("messages", "customerId", me)) m.addProperty("read", true);
            return page(l, r, 10);
        });
        on("GET", "main-service/platform-announcement/page", r -> page(objs(cms, "announcements"), r, 10));

        // ---- circles ----
        on("GET", "main-service/nineCirclesContent", r -> posts(rowsOf("posts"), r));
        on("GET", "main-service/nineCirclesContent/myCircleShare", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : rowsOf("posts")) if (sharedBy(p, me)) l.add(p);
            return posts(l, r);
        });
        on("GET", "main-service/nineCirclesContent/myCircleLike", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : rowsOf("posts")) if (liked(me, "1", intOf(p, "id"))) l.add(p);
            return posts(l, r);
        });
        on("GET", "main-service/nineCirclesLike", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject lk : rowsOf("likes")) {
                JsonObject cm = "2".equals(str(lk, "likeType")) ? byId("comments", intOf(lk, "likeId")) : null;
                if (cm == null || intOf(cm, "customerId") != me || intOf(lk, "customerId") == me) continue;
                l.add(0, received(byId("customers", intOf(lk, "customerId")), cm, str(cm, "content"), str(lk, "addTime")));
            }
            return page(l, r, 10);
        });
        on("GET", "main-service/nineCirclesComment", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cm : rowsOf("comments")) {
                JsonObject parent = byId("comments", intOf(cm, "parentId"));
                if (parent == null || intOf(parent, "customerId") != me || intOf(cm, "customerId") == me) continue;
                l.add(0, received(byId("customers", intOf(cm, "customerId")), cm, str(cm, "content"), str(cm, "addTime")));
            }
            return page(l, r, 10);
        });
        on("POST", "main-service/nineCirclesLike", r -> {
            int me = myId(r);
            String type = r.param("likeType");
            int id = r.intParam("likeId", -1);
            check(("1".equals(type) ? byId("posts", id) : byId("comments", id)) != null, "内容不存在");
            if (!rowsOf("likes").removeIf(x -> intOf(x, "customerId") == me && str(x, "likeType").equals(type) && intOf(x, "likeId") == id))
                insert("likes", obj("customerId", me, "likeType", type, "likeId", id, "addTime", now()));
            return null;
        });
        on("DELETE", "main-service/nineCirclesComment/{id}", r -> {
            JsonObject cm = mine("comments", r.param("id"), myId(r), "评论不存在");
            rowsOf("comments").removeIf(x -> x == cm || intOf(x, "firstCommentId") == intOf(cm, "id") && intOf(cm, "firstCommentId") == 0 || intOf(x, "parentId") == intOf(cm, "id"));
            return null;
        });
        on("POST", "main-service/nineCirclesComment", r -> {
            int me = myId(r);
            check(byId("posts", r.param("contentId")) != null, "内容不存在");
            check(!r.param("content").trim().isEmpty(), "请输入评论内容");
            int parent = r.intParam("parentId", 0), first = r.intParam("firstCommentId", 0);
            if (parent != 0) check(byId("comments", parent) != null, "评论不存在");
            JsonObject cm = insert("comments", obj("contentId", r.intParam("contentId", 0), "customerId", me, "content", r.param("content").trim(),
                    "parentId", parent, "firstCommentId", first, "addTime", now()));
            return String.valueOf(intOf(cm, "id"));
        });
        on("GET", "main-service/nineCirclesContent/myCircleOther", r -> {
            int me = myId(r);
            int likes = 0, comments = 0, likedPosts = 0, shared = 0;
            for (JsonObject lk : rowsOf("likes")) {
                JsonObject cm = "2".equals(str(lk, "likeType")) ? byId("comments", intOf(lk, "likeId")) : null;
                if (cm != null && intOf(cm, "customerId") == me && intOf(lk, "customerId") != me) likes++;
                if (intOf(lk, "customerId") == me && "1".equals(str(lk, "likeType"))) likedPosts++;
            }
            for (JsonObject cm : rowsOf("comments")) { JsonObject p = byId("comments", intOf(cm, "parentId")); if (p != null && intOf(p, "customerId") == me && intOf(cm, "customerId") != me) comments++; }
            for (JsonObject p : rowsOf("posts")) if (sharedBy(p, me)) shared++;
            return obj("img", obj("mainImage", str(cms, "circleBanner")), "count", obj("likeCount", likes, "commentCount", comments,
                    "likeContentCount", likedPosts, "shareContentCount", shared));
        });
        on("GET", "main-service/nineCirclesContent/details", r -> {
            JsonObject p = need("posts", r.param("contentId"), "内容不存在"), c = meOrNull(r), prod = byId("products", intOf(p, "itemCommonId"));
            int cid = c == null ? -1 : intOf(c, "id");
            return obj("id", intOf(p, "id"), "isEffect", prod == null ? 0 : intOf(prod, "isEffect"), "itemCommmonId", intOf(p, "itemCommonId"),
                    "nineCirclesEditorVO", p.get("editor"), "title", str(p, "title"), "content", str(p, "content"),
                    "itemName", str(prod, "name"), "minRetailPrice", prod == null ? 0 : minPrice(prod), "maxEarnMission", doubleOf(prod, "maxEarnMission"),
                    "commmonCount", where("comments", "contentId", intOf(p, "id")).size(), "likeCount", likeCount("1", intOf(p, "id")),
                    "isLike", liked(cid, "1", intOf(p, "id")) ? 1 : 0, "coverImage", str(p, "coverImage"), "listMaterial", p.get("listMaterial"));
        });
        on("GET", "main-service/nineCirclesComment/details", r -> {
            JsonObject c = meOrNull(r);
            int cid = c == null ? -1 : intOf(c, "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cm : where("comments", "contentId", r.param("contentId"))) {
                if (intOf(cm, "firstCommentId") != 0) continue;
                JsonObject v = comment(cm, cid);
                List<JsonObject> kids = replies(intOf(cm, "id"), cid);
                v.add("listCommentChildren", arr(kids.subList(0, Math.min(2, kids.size()))));
                v.addProperty("isShow", kids.size() > 2 ? 1 : 0);
                l.add(0, v);
            }
            return page(l, r, 10);
        });
        on("GET", "main-service/nineCirclesComment/commentPage", r -> {
            JsonObject c = meOrNull(r), cm = need("comments", r.param("id"), "评论不存在");
            int cid = c == null ? -1 : intOf(c, "id");
            return obj("nineCirclesCommentVO", comment(cm, cid), "pageInfo", page(replies(intOf(cm, "id"), cid), r, 10));
        });
    }

    static String mask(String phone) { return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }

    void saveAddress(Req r, JsonObject a) {
        for (String k : new String[]{"receiver", "phoneNumber", "province", "city", "district", "detailedAddress"})
            check(!r.param(k).trim().isEmpty() || a.has(k), "请完善收货地址信息");
        check(r.param("phoneNumber").isEmpty() || r.param("phoneNumber").matches("1\\d{10}"), "请输入正确的手机号");
        for (String k : new String[]{"receiver", "phoneNumber", "province", "city", "district", "detailedAddress", "label", "districtCode"})
            if (r.body.has(k) || r.query.containsKey(k)) a.addProperty(k, r.param(k).trim());
        int me = intOf(a, "customerId");
        if (!a.has("id")) insert("addresses", a);
        boolean makeDefault = "1".equals(r.param("defaultAddress")) || where("addresses", "customerId", me).size() == 1;
        if (makeDefault) for (JsonObject x : where("addresses", "customerId", me)) x.addProperty("defaultAddress", "0");
        a.addProperty("defaultAddress", makeDefault ? "1" : r.body.has("defaultAddress") ? "0" : str(a, "defaultAddress").isEmpty() ? "0" : str(a, "defaultAddress"));
    }

    /** Ledger rows grouped by month, newest first, with month totals; flowType "1" expense / "2" income. */
    JsonObject flows(Req r, String table, String field, String totalKey, String listKey) {
        int me = myId(r);
        Map<String, List<JsonObject>> months = new LinkedHashMap<>();
        List<JsonObject> rows = newest(where(table, "customerId", me));
        for (JsonObject x : rows) if (r.param("flowType").isEmpty() || str(x, "flowType").equals(r.param("flowType")))
            months.computeIfAbsent(month(str(x, "addTime")), k -> new ArrayList<>()).add(x);
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : months.entrySet()) {
            double sum = 0;
            JsonArray a = new JsonArray();
            for (JsonObject x : e.getValue()) {
                sum += doubleOf(x, field);
                JsonObject v = x.deepCopy();
                v.addProperty("month", e.getKey());
                v.add("relatedItemList", new JsonArray());
                a.add(v);
            }
            l.add(obj("month", e.getKey(), totalKey, String.valueOf(money(sum)), listKey, a));
        }
        return page(l, r, 10);
    }

    boolean sharedBy(JsonObject p, int customerId) {
        if (strs(p, "sharedBy").contains(String.valueOf(customerId))) return true;
        for (JsonObject x : where("shares", "customerId", customerId)) if (str(x, "relationId").equals(str(p, "itemCommonId"))) return true;
        return false;
    }
    boolean liked(int customerId, String type, int id) {
        for (JsonObject x : rowsOf("likes")) if (intOf(x, "customerId") == customerId && str(x, "likeType").equals(type) && intOf(x, "likeId") == id) return true;
        return false;
    }
    int likeCount(String type, int id) {
        int n = 0;
        for (JsonObject x : rowsOf("likes")) if (str(x, "likeType").equals(type) && intOf(x, "likeId") == id) n++;
        return n;
    }
    JsonObject posts(List<JsonObject> l, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : l) out.add(0, obj("id", intOf(p, "id"), "mainImage", str(p, "mainImage"), "title", str(p, "title"), "nineCirclesEditorVO", p.get("editor")));
        return page(out, r, 10);
    }
    JsonObject received(JsonObject who, JsonObject cm, String content, String time) {
        JsonObject p = byId("posts", intOf(cm, "contentId"));
        return obj("content", content, "headImgUrl", str(who, "headImgUrl"), "nickName", str(who, "nickName"), "mainImage", str(p, "mainImage"),
                "status", ago(time), "contentId", intOf(cm, "contentId"), "isContent", p == null ? "0" : "1");
    }
    JsonObject comment(JsonObject cm, int viewer) {
        JsonObject who = byId("customers", intOf(cm, "customerId"));
        return obj("id", intOf(cm, "id"), "commentBy", intOf(cm, "customerId") == viewer ? 1 : 0, "content", str(cm, "content"), "customerId", intOf(cm, "customerId"),
                "headImgUrl", str(who, "headImgUrl"), "isLike", liked(viewer, "2", intOf(cm, "id")) ? 1 : 0, "likeCount", likeCount("2", intOf(cm, "id")),
                "nickName", str(who, "nickName"), "status", ago(str(cm, "addTime")));
    }
    List<JsonObject> replies(int first, int viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : where("comments", "firstCommentId", first)) {
            JsonObject v = comment(x, viewer), parent = byId("comments", intOf(x, "parentId"));
            v.addProperty("resObjName", intOf(x, "parentId") == first || parent == null ? "" : "@" + str(byId("customers", intOf(parent, "customerId")), "nickName") + ":");
            l.add(v);
        }
        return l;
    }
}
