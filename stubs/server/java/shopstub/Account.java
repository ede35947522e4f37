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
            for (JsonObject od : where("orders", "customerId", i(c, "id"))) if (i(od, "status") == 2 || i(od, "status") == 3) pending += d(od, "rebateAmount");
            return o("id", i(c, "id"), "nickName", s(c, "nickName"), "tip", s(c, "tip"), "headImgUrl", s(c, "headImgUrl"),
                    "unReadMessageNum", unread(c), "gender", s(c, "gender"), "motto", s(c, "motto"),
                    "qrCodeContent", s(c, "invitationCode"), "phoneNumber", s(c, "phoneNumber"),
                    "isBoundWechat", s(c, "isBoundWechat"), "invitationCode", s(c, "invitationCode"), "parentInvitationCode", s(c, "parentInvitationCode"),
                    "customerAccountVO", o("currentAmount", d(c, "amount"), "totalAmount", d(c, "totalAmount"), "recordedAmount", money(pending),
                            "currentScore", d(c, "score"), "totalScore", d(c, "totalScore"), "recordedScore", 0),
                    "customerLevelVO", o("name", s(c, "levelName")));
        });
        on("PUT", "main-service/customer", r -> {
            JsonObject c = me(r);
            String inv = r.a("parentInvitationCode").trim();
            if (!inv.isEmpty()) {
                check(s(c, "parentInvitationCode").isEmpty(), "已绑定邀请人");
                JsonObject parent = null;
                for (JsonObject x : t("customers")) if (s(x, "invitationCode").equalsIgnoreCase(inv)) parent = x;
                check(parent != null && parent != c, "邀请码不存在");
                c.addProperty("parentInvitationCode", s(parent, "invitationCode"));
                c.addProperty("parentId", s(parent, "id"));
                c.addProperty("fanSince", now());
            }
            if (r.b.has("nickName")) check(!r.a("nickName").trim().isEmpty(), "昵称不能为空");
            for (String k : new String[]{"phoneNumber", "nickName", "headImgUrl", "gender", "motto"})
                if (!r.a(k).isEmpty()) c.addProperty(k, r.a(k));
            return null;
        });
        on("GET", "main-service/customerPermissionsConfig", r -> {
            JsonObject c = me(r), levels = null, next = null;
            List<JsonObject> all = objs(cms, "levels");
            for (int k = 0; k < all.size(); k++) if (s(all.get(k), "name").equals(s(c, "levelName"))) { levels = all.get(k); next = k + 1 < all.size() ? all.get(k + 1) : null; }
            if (levels == null) levels = all.get(0);
            JsonObject v = levels.deepCopy();
            v.addProperty("nickName", s(c, "nickName"));
            v.addProperty("headImgUrl", s(c, "headImgUrl"));
            v.addProperty("currentExperience", i(c, "experience"));
            v.addProperty("threshold", next == null ? i(c, "experience") : i(next, "threshold"));
            v.addProperty("nextNameLogo", next == null ? "" : s(next, "mainImgUrl"));
            v.addProperty("ruleContent", s(cms, "levelRule"));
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
            for (JsonObject f : t("customers"))
                if (!s(c, "invitationCode").isEmpty() && s(f, "parentInvitationCode").equals(s(c, "invitationCode")))
                    l.add(o("nickName", s(f, "nickName"), "addTime", s(f, "fanSince"), "phoneNumber", mask(s(f, "phoneNumber")), "headImgUrl", s(f, "headImgUrl")));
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
            return o("refreshTime", i(pool, "refreshTime"), "kingsPoints", i(c, "kingsPoints"), "diamondPoints", i(c, "diamondPoints"),
                    "currentAmount", d(pool, "currentAmount"), "estimationObtainAmount", money((i(c, "kingsPoints") + i(c, "diamondPoints")) * d(pool, "pointValue")),
                    "currentTime", now(), "endTime", fmt(end.getTimeInMillis()), "bonusRecords", pool.get("bonusRecords"),
                    "pointsExchangeRecords", pool.get("pointsExchangeRecords"), "exchangeAmount", d(c, "exchangeAmount"));
        });
        on("GET", "main-service/prize-pool-amount", r -> {
            JsonObject c = me(r);
            return o("currentAmount", d(cms.getAsJsonObject("prizePool"), "currentAmount"), "exchangeAmount", d(c, "exchangeAmount"));
        });
        on("POST", "main-service/points-exchange", r -> {
            JsonObject c = me(r), pool = cms.getAsJsonObject("prizePool");
            String key = "1".equals(r.a("pointsType")) ? "diamondPoints" : "kingsPoints";
            int pts = i(c, key);
            check(pts > 0, "暂无可兑换的积分");
            check(i(c, "exchangesLeft") > 0, "本期兑换次数已用完");
            double amount = money(Math.min(pts * d(pool, "pointValue"), d(pool, "currentAmount")));
            c.add("pendingExchange", o("key", key, "amount", amount));
            c.addProperty("exchangesLeft", i(c, "exchangesLeft") - 1);
            return o("amount", amount, "unUsedExchangeNum", i(c, "exchangesLeft"));
        });
        on("POST", "main-service/points-exchange-confirm", r -> {
            JsonObject c = me(r), pool = cms.getAsJsonObject("prizePool");
            check(c.has("pendingExchange"), "请先兑换积分");
            JsonObject p = c.remove("pendingExchange").getAsJsonObject();
            double amount = d(p, "amount");
            c.addProperty(s(p, "key"), 0);
            c.addProperty("exchangeAmount", money(d(c, "exchangeAmount") + amount));
            pool.addProperty("currentAmount", money(d(pool, "currentAmount") - amount));
            pool.getAsJsonArray("pointsExchangeRecords").add(s(c, "nickName") + " 兑换了 ¥" + amount);
            ledger(c, "amount", 2, amount, "奖金池积分兑换", s(c, "nickName"));
            return null;
        });

        // ---- addresses ----
        on("GET", "main-service/customerDeliveryAddress", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : where("addresses", "customerId", myId(r))) { JsonObject v = x.deepCopy(); v.addProperty("isDefault", s(x, "defaultAddress")); a.add(v); }
            return a;
        });
        on("POST", "main-service/customerDeliveryAddress", r -> { saveAddress(r, o("customerId", myId(r))); return null; });
        on("PUT", "main-service/customerDeliveryAddress", r -> { saveAddress(r, mine("addresses", r.a("id"), myId(r), "地址不存在")); return null; });
        on("DELETE", "main-service/customerDeliveryAddress/{id}", r -> {
            int me = myId(r);
            JsonObject a = mine("addresses", r.a("id"), me, "地址不存在");
            t("addresses").remove(a);
            if ("1".equals(s(a, "defaultAddress")) && defaultAddress(me) != null) defaultAddress(me).addProperty("defaultAddress", "1");
            return null;
        });
        on("GET", "main-service/merchant/check-distance", r -> {
            JsonObject a = mine("addresses", r.a("addressId"), myId(r), "地址不存在");
            JsonObject m = need("merchants", r.a("merchantId"), "店铺不存在");
            // by area code (the app's picker sends short names such as "杭州", the seed full ones such as "杭州市")
            String ac = s(a, "districtCode"), mc = s(m, "districtCode");
            boolean ok = i(m, "deliveryType") == 3 ? ac.length() >= 4 && mc.length() >= 4 && ac.substring(0, 4).equals(mc.substring(0, 4)) : !ac.isEmpty() && ac.equals(mc);
            check(ok, "超出配送范围");
            return null;
        });

        // ---- messages ----
        on("GET", "main-service/customerMessage/page", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : newest(where("messages", "customerId", me))) l.add(copy(m, "id", "messageType", "title", "addTime", "messageContent"));
            if (r.n("pageNum", 1) == 1) for (JsonObject m : where("messages", "customerId", me)) m.addProperty("read", true);
            return page(l, r, 10);
        });
        on("GET", "main-service/platform-announcement/page", r -> page(objs(cms, "announcements"), r, 10));

        // ---- circles ----
        on("GET", "main-service/nineCirclesContent", r -> posts(t("posts"), r));
        on("GET", "main-service/nineCirclesContent/myCircleShare", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : t("posts")) if (sharedBy(p, me)) l.add(p);
            return posts(l, r);
        });
        on("GET", "main-service/nineCirclesContent/myCircleLike", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : t("posts")) if (liked(me, "1", i(p, "id"))) l.add(p);
            return posts(l, r);
        });
        on("GET", "main-service/nineCirclesLike", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject lk : t("likes")) {
                JsonObject cm = "2".equals(s(lk, "likeType")) ? byId("comments", i(lk, "likeId")) : null;
                if (cm == null || i(cm, "customerId") != me || i(lk, "customerId") == me) continue;
                l.add(0, received(byId("customers", i(lk, "customerId")), cm, s(cm, "content"), s(lk, "addTime")));
            }
            return page(l, r, 10);
        });
        on("GET", "main-service/nineCirclesComment", r -> {
            int me = myId(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cm : t("comments")) {
                JsonObject parent = byId("comments", i(cm, "parentId"));
                if (parent == null || i(parent, "customerId") != me || i(cm, "customerId") == me) continue;
                l.add(0, received(byId("customers", i(cm, "customerId")), cm, s(cm, "content"), s(cm, "addTime")));
            }
            return page(l, r, 10);
        });
        on("POST", "main-service/nineCirclesLike", r -> {
            int me = myId(r);
            String type = r.a("likeType");
            int id = r.n("likeId", -1);
            check(("1".equals(type) ? byId("posts", id) : byId("comments", id)) != null, "内容不存在");
            if (!t("likes").removeIf(x -> i(x, "customerId") == me && s(x, "likeType").equals(type) && i(x, "likeId") == id))
                insert("likes", o("customerId", me, "likeType", type, "likeId", id, "addTime", now()));
            return null;
        });
        on("DELETE", "main-service/nineCirclesComment/{id}", r -> {
            JsonObject cm = mine("comments", r.a("id"), myId(r), "评论不存在");
            t("comments").removeIf(x -> x == cm || i(x, "firstCommentId") == i(cm, "id") && i(cm, "firstCommentId") == 0 || i(x, "parentId") == i(cm, "id"));
            return null;
        });
        on("POST", "main-service/nineCirclesComment", r -> {
            int me = myId(r);
            check(byId("posts", r.a("contentId")) != null, "内容不存在");
            check(!r.a("content").trim().isEmpty(), "请输入评论内容");
            int parent = r.n("parentId", 0), first = r.n("firstCommentId", 0);
            if (parent != 0) check(byId("comments", parent) != null, "评论不存在");
            JsonObject cm = insert("comments", o("contentId", r.n("contentId", 0), "customerId", me, "content", r.a("content").trim(),
                    "parentId", parent, "firstCommentId", first, "addTime", now()));
            return String.valueOf(i(cm, "id"));
        });
        on("GET", "main-service/nineCirclesContent/myCircleOther", r -> {
            int me = myId(r);
            int likes = 0, comments = 0, likedPosts = 0, shared = 0;
            for (JsonObject lk : t("likes")) {
                JsonObject cm = "2".equals(s(lk, "likeType")) ? byId("comments", i(lk, "likeId")) : null;
                if (cm != null && i(cm, "customerId") == me && i(lk, "customerId") != me) likes++;
                if (i(lk, "customerId") == me && "1".equals(s(lk, "likeType"))) likedPosts++;
            }
            for (JsonObject cm : t("comments")) { JsonObject p = byId("comments", i(cm, "parentId")); if (p != null && i(p, "customerId") == me && i(cm, "customerId") != me) comments++; }
            for (JsonObject p : t("posts")) if (sharedBy(p, me)) shared++;
            return o("img", o("mainImage", s(cms, "circleBanner")), "count", o("likeCount", likes, "commentCount", comments,
                    "likeContentCount", likedPosts, "shareContentCount", shared));
        });
        on("GET", "main-service/nineCirclesContent/details", r -> {
            JsonObject p = need("posts", r.a("contentId"), "内容不存在"), c = meOrNull(r), prod = byId("products", i(p, "itemCommonId"));
            int cid = c == null ? -1 : i(c, "id");
            return o("id", i(p, "id"), "isEffect", prod == null ? 0 : i(prod, "isEffect"), "itemCommmonId", i(p, "itemCommonId"),
                    "nineCirclesEditorVO", p.get("editor"), "title", s(p, "title"), "content", s(p, "content"),
                    "itemName", s(prod, "name"), "minRetailPrice", prod == null ? 0 : minPrice(prod), "maxEarnMission", d(prod, "maxEarnMission"),
                    "commmonCount", where("comments", "contentId", i(p, "id")).size(), "likeCount", likeCount("1", i(p, "id")),
                    "isLike", liked(cid, "1", i(p, "id")) ? 1 : 0, "coverImage", s(p, "coverImage"), "listMaterial", p.get("listMaterial"));
        });
        on("GET", "main-service/nineCirclesComment/details", r -> {
            JsonObject c = meOrNull(r);
            int cid = c == null ? -1 : i(c, "id");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cm : where("comments", "contentId", r.a("contentId"))) {
                if (i(cm, "firstCommentId") != 0) continue;
                JsonObject v = comment(cm, cid);
                List<JsonObject> kids = replies(i(cm, "id"), cid);
                v.add("listCommentChildren", arr(kids.subList(0, Math.min(2, kids.size()))));
                v.addProperty("isShow", kids.size() > 2 ? 1 : 0);
                l.add(0, v);
            }
            return page(l, r, 10);
        });
        on("GET", "main-service/nineCirclesComment/commentPage", r -> {
            JsonObject c = meOrNull(r), cm = need("comments", r.a("id"), "评论不存在");
            int cid = c == null ? -1 : i(c, "id");
            return o("nineCirclesCommentVO", comment(cm, cid), "pageInfo", page(replies(i(cm, "id"), cid), r, 10));
        });
    }

    static String mask(String phone) { return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }

    void saveAddress(Req r, JsonObject a) {
        for (String k : new String[]{"receiver", "phoneNumber", "province", "city", "district", "detailedAddress"})
            check(!r.a(k).trim().isEmpty() || a.has(k), "请完善收货地址信息");
        check(r.a("phoneNumber").isEmpty() || r.a("phoneNumber").matches("1\\d{10}"), "请输入正确的手机号");
        for (String k : new String[]{"receiver", "phoneNumber", "province", "city", "district", "detailedAddress", "label", "districtCode"})
            if (r.b.has(k) || r.q.containsKey(k)) a.addProperty(k, r.a(k).trim());
        int me = i(a, "customerId");
        if (!a.has("id")) insert("addresses", a);
        boolean makeDefault = "1".equals(r.a("defaultAddress")) || where("addresses", "customerId", me).size() == 1;
        if (makeDefault) for (JsonObject x : where("addresses", "customerId", me)) x.addProperty("defaultAddress", "0");
        a.addProperty("defaultAddress", makeDefault ? "1" : r.b.has("defaultAddress") ? "0" : s(a, "defaultAddress").isEmpty() ? "0" : s(a, "defaultAddress"));
    }

    /** Ledger rows grouped by month, newest first, with month totals; flowType "1" expense / "2" income. */
    JsonObject flows(Req r, String table, String field, String totalKey, String listKey) {
        int me = myId(r);
        Map<String, List<JsonObject>> months = new LinkedHashMap<>();
        List<JsonObject> rows = newest(where(table, "customerId", me));
        for (JsonObject x : rows) if (r.a("flowType").isEmpty() || s(x, "flowType").equals(r.a("flowType")))
            months.computeIfAbsent(month(s(x, "addTime")), k -> new ArrayList<>()).add(x);
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : months.entrySet()) {
            double sum = 0;
            JsonArray a = new JsonArray();
            for (JsonObject x : e.getValue()) {
                sum += d(x, field);
                JsonObject v = x.deepCopy();
                v.addProperty("month", e.getKey());
                v.add("relatedItemList", new JsonArray());
                a.add(v);
            }
            l.add(o("month", e.getKey(), totalKey, String.valueOf(money(sum)), listKey, a));
        }
        return page(l, r, 10);
    }

    boolean sharedBy(JsonObject p, int customerId) {
        if (strs(p, "sharedBy").contains(String.valueOf(customerId))) return true;
        for (JsonObject x : where("shares", "customerId", customerId)) if (s(x, "relationId").equals(s(p, "itemCommonId"))) return true;
        return false;
    }
    boolean liked(int customerId, String type, int id) {
        for (JsonObject x : t("likes")) if (i(x, "customerId") == customerId && s(x, "likeType").equals(type) && i(x, "likeId") == id) return true;
        return false;
    }
    int likeCount(String type, int id) {
        int n = 0;
        for (JsonObject x : t("likes")) if (s(x, "likeType").equals(type) && i(x, "likeId") == id) n++;
        return n;
    }
    JsonObject posts(List<JsonObject> l, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : l) out.add(0, o("id", i(p, "id"), "mainImage", s(p, "mainImage"), "title", s(p, "title"), "nineCirclesEditorVO", p.get("editor")));
        return page(out, r, 10);
    }
    JsonObject received(JsonObject who, JsonObject cm, String content, String time) {
        JsonObject p = byId("posts", i(cm, "contentId"));
        return o("content", content, "headImgUrl", s(who, "headImgUrl"), "nickName", s(who, "nickName"), "mainImage", s(p, "mainImage"),
                "status", ago(time), "contentId", i(cm, "contentId"), "isContent", p == null ? "0" : "1");
    }
    JsonObject comment(JsonObject cm, int viewer) {
        JsonObject who = byId("customers", i(cm, "customerId"));
        return o("id", i(cm, "id"), "commentBy", i(cm, "customerId") == viewer ? 1 : 0, "content", s(cm, "content"), "customerId", i(cm, "customerId"),
                "headImgUrl", s(who, "headImgUrl"), "isLike", liked(viewer, "2", i(cm, "id")) ? 1 : 0, "likeCount", likeCount("2", i(cm, "id")),
                "nickName", s(who, "nickName"), "status", ago(s(cm, "addTime")));
    }
    List<JsonObject> replies(int first, int viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : where("comments", "firstCommentId", first)) {
            JsonObject v = comment(x, viewer), parent = byId("comments", i(x, "parentId"));
            v.addProperty("resObjName", i(x, "parentId") == first || parent == null ? "" : "@" + s(byId("customers", i(parent, "customerId")), "nickName") + ":");
            l.add(v);
        }
        return l;
    }
}
