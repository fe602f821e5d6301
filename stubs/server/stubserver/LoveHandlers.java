// Stands in for the app's backend: recommendations and their filter, likes and passes, the
// "likes me" / "I like" / mutual / visitor lists, flowers, chat state, VIP and wallet endpoints.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.State.map;

class LoveHandlers {

    static void register() {
        StubServer.post("/recommend/list", true, LoveHandlers::recommendList);
        StubServer.post("/recommend/love", true, LoveHandlers::love);
        StubServer.post("/recommend/repair", true, LoveHandlers::repair);
        StubServer.post("/recommend/filter", true, LoveHandlers::filter);
        StubServer.post("/recommend/filter/update", true, LoveHandlers::updateFilter);
        StubServer.post("/recommend/filter/reset", true, LoveHandlers::resetFilter);
        StubServer.post("/love/me", true, LoveHandlers::lovesMe);
        StubServer.post("/love/mine", true, LoveHandlers::myLoves);
        StubServer.post("/love/each-other", true, LoveHandlers::eachOther);
        StubServer.post("/love/visits", true, LoveHandlers::visits);
        StubServer.post("/gift/flower", true, LoveHandlers::flower);
        StubServer.post("/chat/state", true, LoveHandlers::chatState);
        StubServer.post("/vip/packages", true, LoveHandlers::vipPackages);
        StubServer.post("/wallet/packages", true, LoveHandlers::walletPackages);
        StubServer.post("/wallet/records", true, LoveHandlers::walletRecords);
        StubServer.post("/pay/order", true, LoveHandlers::payOrder);
    }

    static State state() {
        return State.get();
    }

    private static boolean place(String userPlace, String filterPlace) {
        if (filterPlace == null || filterPlace.isEmpty() || filterPlace.equals("不限") || filterPlace.equals("不限-不限")) {
            return true;
        }
        String a = userPlace.replace("-", "");
        String b = filterPlace.replace("-不限", "").replace("-", "");
        return !a.isEmpty() && (a.contains(b) || b.contains(a));
    }

    /** Whether u is a candidate for me: other gender, complete profile, inside my filter. */
    private static boolean matches(State.User me, State.User u) {
        if (u == me || !state().visible(u) || !State.profileComplete(u) || me.gender == null || me.gender.equals(u.gender)) {
            return false;
        }
        State.Filter f = me.filter;
        int age = State.age(u);
        if (age < State.number(f.ageMin) || age > State.number(f.ageMax)) {
            return false;
        }
        if (!me.isVip()) {
            return true;
        }
        int height = State.number(u.height);
        if (height < State.number(f.heightMin) || height > State.number(f.heightMax)) {
            return false;
        }
        if ((!f.education.isEmpty() && !f.education.contains(u.education))
                || (!f.income.isEmpty() && !f.income.contains(u.income))
                || (!f.emotion.isEmpty() && !f.emotion.contains(u.emotion))) {
            return false;
        }
        if (!place(u.city, f.city) || !place(u.hometown, f.hometown)) {
            return false;
        }
        return (f.isReal != 1 || u.real.passed()) && (f.isCar != 1 || u.car) && (f.isHome != 1 || u.home);
    }

    private static Object recommendList(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.User u : state().users.values()) {
            if (list.size() < State.PAGE_SIZE && matches(req.me, u) && !state().likes.containsKey(req.me.userId + ">" + u.userId)) {
                list.add(state().cardJson(u));
            }
        }
        return map("list", list);
    }

    private static int swipesLeft(State.User me) {
        if (!State.today().equals(me.swipeDate)) {
            me.swipeDate = State.today();
            me.swipeCount = 0;
        }
        return Math.max(0, State.DAILY_SWIPES - me.swipeCount);
    }

    private static void setLike(State.User me, State.User target, int status) {
        State.Like like = new State.Like();
        like.from = me.userId;
        like.to = target.userId;
        like.status = status;
        like.time = System.currentTimeMillis();
        state().likes.put(like.from + ">" + like.to, like);
    }

    private static State.User target(StubServer.Req req, String key) {
        State.User u = state().user(req.str(key));
        if (!state().visible(u)) {
            throw new StubServer.ApiError("该用户不存在");
        }
        return u;
    }

    /**
     * Like (1) or pass (0). likeUserId "0" with an empty status only asks for today's remaining
     * count. Without VIP nothing is recorded once the daily count is used up.
     */
    private static Object love(StubServer.Req req) {
        State.User me = req.me;
        int left = swipesLeft(me);
        String status = req.str("status");
        if ("0".equals(req.str("likeUserId")) || status.isEmpty()) {
            return map("count", left, "isLikeToo", 0);
        }
        State.User target = target(req, "likeUserId");
        if (left == 0 && !me.isVip()) {
            return map("count", 0, "isLikeToo", 0);
        }
        setLike(me, target, "1".equals(status) ? 1 : 0);
        me.swipeCount++;
        boolean match = "1".equals(status) && state().likes(target.userId, me.userId);
        return map("count", swipesLeft(me), "isLikeToo", match ? 1 : 0);
    }

    /** Re-pair ("1", VIP only) likes the user again; remove ("0") turns the like into a pass. */
    private static Object repair(StubServer.Req req) {
        State.User target = target(req, "likeUserId");
        if ("1".equals(req.str("status"))) {
            if (!req.me.isVip()) {
                throw new StubServer.ApiError("开通VIP后才能重新配对");
            }
            setLike(req.me, target, 1);
            req.message = "重新配对成功";
        } else {
            setLike(req.me, target, 0);
            req.message = "移除配对成功";
        }
        return map("isLikeToo", state().matched(req.me.userId, target.userId) ? 1 : 0);
    }

    private static Object filter(StubServer.Req req) {
        State.Filter f = req.me.filter;
        return map(
                "isVip", req.me.isVip() ? 1 : 0,
                "ageMin", f.ageMin,
                "ageMax", f.ageMax,
                "heightMin", f.heightMin,
                "heightMax", f.heightMax,
                "education", f.education,
                "income", f.income,
                "emotion", f.emotion,
                "city", f.city,
                "hometown", f.hometown,
                "isReal", f.isReal,
                "isCar", f.isCar,
                "isHome", f.isHome);
    }

    /** Age is open to all; the other conditions are saved only for VIP users. */
    private static Object updateFilter(StubServer.Req req) {
        State.Filter f = req.me.filter;
        if (req.has("ageMin")) {
            f.ageMin = "" + req.integer("ageMin", 20);
            f.ageMax = "" + req.integer("ageMax", 75);
        }
        if (req.me.isVip()) {
            if (req.has("heightMin")) {
                f.heightMin = "" + req.integer("heightMin", 140);
                f.heightMax = "" + req.integer("heightMax", 220);
            }
            if (req.has("education")) f.education = req.list("education");
            if (req.has("income")) f.income = req.list("income");
            if (req.has("emotion")) f.emotion = req.list("emotion");
            if (req.has("city")) f.city = req.str("city");
            if (req.has("hometown")) f.hometown = req.str("hometown");
            if (req.has("isReal")) f.isReal = req.integer("isReal", 0);
            if (req.has("isCar")) f.isCar = req.integer("isCar", 0);
            if (req.has("isHome")) f.isHome = req.integer("isHome", 0);
        }
        req.message = "保存成功";
        return null;
    }

    private static Object resetFilter(StubServer.Req req) {
        req.me.filter = new State.Filter();
        req.message = "已重置";
        return null;
    }

    private static Map<String, Object> listPage(List<State.User> users, StubServer.Req req, boolean totalAsText) {
        List<Object> list = new ArrayList<>();
        for (State.User u : State.page(users, req.integer("current", 1), State.PAGE_SIZE)) {
            list.add(state().userJson(u));
        }
        return map("total", totalAsText ? (Object) ("" + users.size()) : (Object) users.size(), "list", list);
    }

    private static List<State.Like> newestFirst() {
        List<State.Like> all = new ArrayList<>(state().likes.values());
        all.sort((a, b) -> Long.compare(b.time, a.time));
        return all;
    }

    /** Users who like me and whom I have neither liked nor passed yet. */
    private static Object lovesMe(StubServer.Req req) {
        List<State.User> users = new ArrayList<>();
        for (State.Like like : newestFirst()) {
            State.User u = state().user(like.from);
            if (like.to.equals(req.me.userId) && like.status == 1 && state().visible(u)
                    && !state().likes.containsKey(req.me.userId + ">" + like.from)) {
                users.add(u);
            }
        }
        return listPage(users, req, true);
    }

    private static Object myLoves(StubServer.Req req) {
        List<State.User> users = new ArrayList<>();
        for (State.Like like : newestFirst()) {
            State.User u = state().user(like.to);
            if (like.from.equals(req.me.userId) && like.status == 1 && state().visible(u)) {
                users.add(u);
            }
        }
        return listPage(users, req, true);
    }

    private static Object eachOther(StubServer.Req req) {
        List<State.User> users = new ArrayList<>();
        for (State.Like like : newestFirst()) {
            State.User u = state().user(like.to);
            if (like.from.equals(req.me.userId) && state().visible(u) && state().matched(req.me.userId, u.userId)) {
                users.add(u);
            }
        }
        return listPage(users, req, false);
    }

    private static Object visits(StubServer.Req req) {
        Map<String, State.User> latest = new LinkedHashMap<>();
        List<State.Visit> all = new ArrayList<>(state().visits);
        Collections.reverse(all);
        for (State.Visit v : all) {
            State.User u = state().user(v.from);
            if (v.to.equals(req.me.userId) && state().visible(u) && !latest.containsKey(v.from)) {
                latest.put(v.from, u);
            }
        }
        return listPage(new ArrayList<>(latest.values()), req, true);
    }

    /** A flower costs 20 糖宝 of the giver's balance; status 2000 when it is short. */
    private static Object flower(StubServer.Req req) {
        State.User receiver = target(req, "receiver");
        int count = Math.max(1, req.integer("count", 1));
        int cost = State.FLOWER_PRICE * count;
        if (req.me.balance < cost) {
            throw new StubServer.ApiError(2000, "糖宝余额不足，请充值");
        }
        req.me.balance -= cost;
        State.Flower f = new State.Flower();
        f.giver = req.me.userId;
        f.receiver = receiver.userId;
        f.time = System.currentTimeMillis();
        state().flowers.add(f);
        State.WalletRecord r = new State.WalletRecord();
        r.userId = req.me.userId;
        r.nickName = receiver.nickname;
        r.describe = "送给 " + receiver.nickname + " 小玫瑰x" + count;
        r.date = f.time;
        r.currencyString = "-" + cost;
        state().walletRecords.add(r);
        req.message = "赠送成功";
        return null;
    }

    /** Free chat with the helper, a match, or after a flower either way. */
    private static Object chatState(StubServer.Req req) {
        String me = req.me.userId;
        String other = req.str("toUserId");
        boolean free = State.HELPER_ID.equals(other) || state().matched(me, other);
        for (State.Flower f : state().flowers) {
            if ((f.giver.equals(me) && f.receiver.equals(other)) || (f.giver.equals(other) && f.receiver.equals(me))) {
                free = true;
            }
        }
        return map("isGiftPair", free ? 1 : 0);
    }

    private static Object vipPackages(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.VipPackage p : state().vipPackages) {
            list.add(map("id", p.id, "name", p.name, "price", p.price, "unitPrice", p.unitPrice, "unit", p.unit, "disCountDes", p.disCountDes));
        }
        return map("list", list);
    }

    private static Object walletPackages(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.TangBaoPackage p : state().tangBaoPackages) {
            list.add(map("id", p.id, "price", p.price, "currency", p.currency, "activeCurrency", p.activeCurrency, "discountNum", p.discountNum));
        }
        return map("list", list, "currency", "" + req.me.balance);
    }

    /** The user's 糖宝 records and orders (with their payment state), newest first (on a tie, the later one). */
    private static Object walletRecords(StubServer.Req req) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (State.WalletRecord r : state().walletRecords) {
            if (r.userId.equals(req.me.userId)) {
                mine.add(map("describe", r.describe, "nickName", r.nickName, "date", r.date, "currencyString", r.currencyString));
            }
        }
        for (State.Order o : state().orders) {
            if (o.userId.equals(req.me.userId)) {
                mine.add(map("describe", o.subject + " " + o.status, "nickName", null, "date", o.createTime, "currencyString", "¥" + o.price));
            }
        }
        Collections.reverse(mine);
        mine.sort((a, b) -> Long.compare((Long) b.get("date"), (Long) a.get("date")));
        return map("list", State.page(mine, req.integer("pageNum", 1), State.PAGE_SIZE));
    }

    /** Creates an order and answers what the pay SDKs take; the order stays unpaid. */
    private static Object payOrder(StubServer.Req req) {
        String orderType = req.str("orderType");
        String payType = req.str("payType");
        String price;
        String packageId;
        String subject;
        if ("2".equals(orderType)) {
            packageId = req.str("vipOrderPackageId");
            State.VipPackage p = null;
            for (State.VipPackage v : state().vipPackages) {
                if (v.id.equals(packageId)) p = v;
            }
            if (p == null) throw new StubServer.ApiError("套餐不存在");
            price = p.price;
            subject = "VIP会员" + p.name;
        } else if ("1".equals(orderType)) {
            packageId = req.str("chargeOrderPackageId");
            State.TangBaoPackage p = null;
            for (State.TangBaoPackage t : state().tangBaoPackages) {
                if (t.id.equals(packageId)) p = t;
            }
            if (p == null) throw new StubServer.ApiError("套餐不存在");
            price = p.price;
            subject = p.currency + "糖宝";
        } else if ("7".equals(orderType)) {
            packageId = req.str("activeId");
            State.Activity a = SpaceHandlers.activity(packageId);
            if (a == null || "0".equals(a.price)) throw new StubServer.ApiError("活动不存在");
            price = "" + new java.math.BigDecimal(a.price).movePointLeft(2);
            subject = "活动报名：" + a.title;
        } else {
            throw new StubServer.ApiError("订单类型错误");
        }
        if (!"1".equals(payType) && !"2".equals(payType)) {
            throw new StubServer.ApiError("请选择支付方式");
        }
        State.Order o = new State.Order();
        o.orderNo = "TB" + System.currentTimeMillis() + state().newId();
        o.userId = req.me.userId;
        o.orderType = orderType;
        o.packageId = packageId;
        o.price = price;
        o.payType = payType;
        o.subject = subject;
        o.createTime = System.currentTimeMillis();
        state().orders.add(o);
        if ("1".equals(payType)) {
            // The order string carries no sign field, unlike a real Alipay app order string, which
            // the Alipay SDK needs signed before it will pay.
            return map("alipay", "app_id=local&method=alipay.trade.app.pay&out_trade_no=" + o.orderNo
                    + "&total_amount=" + price + "&subject=" + subject);
        }
        // The sign is only the hex hash code of the order number, not a signature that WeChat Pay
        // could verify, and appid and partnerid are fixed values.
        Map<String, Object> wechat = map("appid", "wxlocal", "partnerid", "local", "prepayid", o.orderNo,
                "package", "Sign=WXPay", "noncestr", o.orderNo, "timestamp", "" + o.createTime / 1000, "sign", Integer.toHexString(o.orderNo.hashCode()));
        return map("wechat", StubServer.GSON.toJson(wechat));
    }
}
