// Stands in for the app's backend: activities and sign-ups, banners, game history, and the web
// pages the app opens (activity detail, game, user agreement, privacy policy).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.State.map;

class SpaceHandlers {

    static void register() {
        StubServer.post("/activity/list", true, SpaceHandlers::activityList);
        StubServer.post("/activity/mine", true, SpaceHandlers::myActivities);
        StubServer.post("/banner/list", true, SpaceHandlers::banners);
        StubServer.post("/game/history", true, SpaceHandlers::gameHistory);
    }

    static State state() {
        return State.get();
    }

    static State.Activity activity(String id) {
        for (State.Activity a : state().activities) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static State.SignUp signUp(String userId, String activityId) {
        for (State.SignUp s : state().signUps) {
            if (s.userId.equals(userId) && s.activityId.equals(activityId)) {
                return s;
            }
        }
        return null;
    }

    private static int signedCount(State.Activity a) {
        int n = 0;
        for (State.SignUp s : state().signUps) {
            if (s.activityId.equals(a.id) && "1".equals(s.status)) {
                n++;
            }
        }
        return n;
    }

    /** State of an activity for a user: 1 open, 2 signed up, 3 full, 5 ended. */
    private static String activityState(State.Activity a, String userId) {
        State.SignUp s = userId == null ? null : signUp(userId, a.id);
        if (s != null && "1".equals(s.status)) {
            return "2";
        }
        if (a.startTime < System.currentTimeMillis()) {
            return "5";
        }
        return signedCount(a) >= a.capacity ? "3" : "1";
    }

    private static Map<String, Object> activityJson(State.Activity a) {
        return map("id", a.id, "title", a.title, "cover", state().url(a.cover), "city", a.city,
                "price", a.price, "executionStartDate", "" + a.startTime);
    }

    private static Object activityList(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.Activity a : State.page(state().activities, req.integer("current", 1), State.PAGE_SIZE)) {
            Map<String, Object> json = activityJson(a);
            json.put("status", activityState(a, req.me.userId));
            list.add(json);
        }
        return map("total", state().activities.size(), "list", list);
    }

    private static Object myActivities(StubServer.Req req) {
        List<State.SignUp> mine = new ArrayList<>();
        for (State.SignUp s : state().signUps) {
            if (s.userId.equals(req.me.userId)) {
                mine.add(0, s);
            }
        }
        List<Object> list = new ArrayList<>();
        for (State.SignUp s : State.page(mine, req.integer("current", 1), State.PAGE_SIZE)) {
            Map<String, Object> json = activityJson(activity(s.activityId));
            json.put("status", s.status);
            json.put("operationDate", "" + s.time);
            list.add(json);
        }
        return map("total", mine.size(), "list", list);
    }

    private static Object banners(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.Banner b : state().banners) {
            if (b.position.equals(req.str("position"))) {
                list.add(map("image", state().url(b.image), "type", b.type, "title", b.title, "param", state().url(b.param)));
            }
        }
        return map("list", list);
    }

    private static State.Game game(String id) {
        for (State.Game g : state().games) {
            if (g.id.equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static String gameLink(State.Game g, State.User u) {
        try {
            return state().baseUrl + "/h5/game?gameId=" + g.id + "&userId=" + u.userId
                    + "&userName=" + URLEncoder.encode(u.nickname, "UTF-8") + "&userImg=" + URLEncoder.encode(state().url(u.image), "UTF-8");
        } catch (Exception e) {
            return state().baseUrl + "/h5/game?gameId=" + g.id + "&userId=" + u.userId;
        }
    }

    private static Object gameHistory(StubServer.Req req) {
        List<State.GamePlay> mine = new ArrayList<>();
        for (State.GamePlay p : state().gamePlays) {
            if (p.userId.equals(req.me.userId) && state().visible(state().user(p.partnerId))) {
                mine.add(0, p);
            }
        }
        List<Object> list = new ArrayList<>();
        for (State.GamePlay p : State.page(mine, req.integer("current", 1), State.PAGE_SIZE)) {
            State.User partner = state().user(p.partnerId);
            State.Game g = game(p.gameId);
            list.add(map("userId", partner.userId, "image", state().url(partner.image), "nickname", partner.nickname,
                    "time", "" + p.time, "gameName", g.name, "link", gameLink(g, req.me)));
        }
        return map("total", mine.size(), "list", list);
    }

    // ---- web pages ----

    static void page(HttpExchange ex, String path, Map<String, String> query, byte[] body) throws IOException {
        String html;
        switch (path) {
            case "/h5/protocol":
                html = textPage("用户协议", state().pages.get("protocol"));
                break;
            case "/h5/privacy":
                html = textPage("隐私政策", state().pages.get("privacy"));
                break;
            case "/h5/activityDetail":
                html = activityPage(query.get("activeId"), query.get("userId"));
                break;
            case "/h5/activitySignUp":
                StubServer.sendJson(ex, changeSignUp(query.get("activeId"), query.get("userId"), true));
                return;
            case "/h5/activityCancel":
                StubServer.sendJson(ex, changeSignUp(query.get("activeId"), query.get("userId"), false));
                return;
            case "/h5/game":
                html = gamePage(query.get("gameId"), query.get("userId"));
                break;
            default:
                html = textPage("页面不存在", "页面不存在");
        }
        StubServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String head(String title) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;color:#333}img{width:100%;border-radius:8px}"
                + "button{width:100%;padding:12px;border:0;border-radius:22px;background:#878efe;color:#fff;font-size:16px}"
                + "button.cancel{background:#ccc;color:#333}.muted{color:#888}</style></head><body>";
    }

    private static String textPage(String title, String text) {
        StringBuilder sb = new StringBuilder(head(title)).append("<h2>").append(esc(title)).append("</h2>");
        for (String p : (text == null ? "" : text).split("\n")) {
            sb.append("<p>").append(esc(p)).append("</p>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String activityPage(String activeId, String userId) {
        State.Activity a = activity(activeId);
        if (a == null) {
            return textPage("活动详情", "活动不存在");
        }
        State.User u = state().user(userId);
        String st = activityState(a, u == null ? null : u.userId);
        String price = "0".equals(a.price) ? "免费" : new BigDecimal(a.price).movePointLeft(2) + "元";
        StringBuilder sb = new StringBuilder(head(a.title))
                .append("<img src=\"").append(esc(state().url(a.cover))).append("\">")
                .append("<h2>").append(esc(a.title)).append("</h2>")
                .append("<p>时间：").append(State.formatTime(a.startTime)).append("</p>")
                .append("<p>地点：").append(esc(a.city)).append(" ").append(esc(a.address)).append("</p>")
                .append("<p>费用：").append(price).append("</p>")
                .append("<p>已报名：").append(signedCount(a)).append("/").append(a.capacity).append("人</p>")
                .append("<p>").append(esc(a.description)).append("</p>");
        if (u == null) {
            sb.append("<p class=\"muted\">请在App的活动列表中报名</p>");
        } else if ("2".equals(st)) {
            sb.append("<button class=\"cancel\" onclick=\"send('activityCancel')\">取消报名</button>");
        } else if ("1".equals(st)) {
            sb.append("<button onclick=\"signUp()\">立即报名</button>");
        } else {
            sb.append("<p class=\"muted\">").append("3".equals(st) ? "名额已满" : "活动已结束").append("</p>");
        }
        String yuan = "" + new BigDecimal(a.price).movePointLeft(2);
        sb.append("<script>")
                .append("var REAL=").append(u != null && u.real.passed()).append(";")
                .append("function send(action){var x=new XMLHttpRequest();")
                .append("x.open('POST','/h5/'+action+'?activeId=").append(esc(a.id)).append("&userId=").append(u == null ? "" : esc(u.userId)).append("');")
                .append("x.onload=function(){var r=JSON.parse(x.responseText);client.showToastTips(r.message);if(r.status==200){client.refreshPage();}};x.send();}")
                .append("function signUp(){if(!REAL){client.checkToRealController();return;}")
                .append("if(").append(!"0".equals(a.price)).append("){client.checkPayForSignUp(JSON.stringify({id:'").append(esc(a.id))
                .append("',price:'").append(yuan).append("'}));return;}send('activitySignUp');}")
                .append("</script></body></html>");
        return sb.toString();
    }

    /** Free activities only: paid ones are signed up by payment, which stays unpaid here. */
    private static Map<String, Object> changeSignUp(String activeId, String userId, boolean join) {
        State.Activity a = activity(activeId);
        State.User u = state().user(userId);
        if (a == null || u == null || u.destroyed) {
            return map("status", 300, "message", "活动不存在");
        }
        State.SignUp s = signUp(u.userId, a.id);
        if (!join) {
            if (s == null || !"1".equals(s.status)) {
                return map("status", 300, "message", "未报名该活动");
            }
            s.status = "0";
            s.time = System.currentTimeMillis();
            return map("status", 200, "message", "已取消报名");
        }
        if (!u.real.passed()) {
            return map("status", 300, "message", "请完成实名认证");
        }
        if (!"0".equals(a.price)) {
            return map("status", 300, "message", "请先支付报名费用");
        }
        String st = activityState(a, u.userId);
        if (!"1".equals(st)) {
            return map("status", 300, "message", "2".equals(st) ? "已报名" : "3".equals(st) ? "名额已满" : "活动已结束");
        }
        if (s == null) {
            s = new State.SignUp();
            s.userId = u.userId;
            s.activityId = a.id;
            state().signUps.add(s);
        }
        s.status = "1";
        s.time = System.currentTimeMillis();
        return map("status", 200, "message", "报名成功");
    }

    /**
     * Opening a game pairs the player with the first user of the other gender they have not
     * played this game with yet (then round again), and records it for both.
     */
    private static String gamePage(String gameId, String userId) {
        State.Game g = game(gameId);
        State.User u = state().user(userId);
        if (g == null) {
            return textPage("游戏", "游戏不存在");
        }
        StringBuilder sb = new StringBuilder(head(g.name)).append("<h2>").append(esc(g.name)).append("</h2>")
                .append("<p>").append(esc(g.description)).append("</p>");
        State.User partner = u == null || u.destroyed ? null : pickPartner(u, g);
        if (partner == null) {
            sb.append("<p class=\"muted\">暂时没有可以一起玩的人</p>");
        } else {
            long now = System.currentTimeMillis();
            record(u, partner, g, now);
            record(partner, u, g, now);
            sb.append("<p>本局搭档：").append(esc(partner.nickname)).append("，").append(State.age(partner)).append("岁</p>")
                    .append("<img style=\"width:96px\" src=\"").append(esc(state().url(partner.image))).append("\">")
                    .append("<p class=\"muted\">游戏记录可在“我的-游戏记录”中查看</p>")
                    .append("<button onclick=\"location.reload()\">换一位搭档</button>");
        }
        return sb.append("</body></html>").toString();
    }

    private static State.User pickPartner(State.User u, State.Game g) {
        List<State.User> candidates = new ArrayList<>();
        for (State.User other : state().users.values()) {
            if (other != u && state().visible(other) && other.gender != null && !other.gender.equals(u.gender)) {
                candidates.add(other);
            }
        }
        if (candidates.isEmpty()) {
            return null;
        }
        int played = 0;
        for (State.GamePlay p : state().gamePlays) {
            if (p.userId.equals(u.userId) && p.gameId.equals(g.id)) {
                played++;
            }
        }
        return candidates.get(played % candidates.size());
    }

    private static void record(State.User user, State.User partner, State.Game g, long time) {
        State.GamePlay p = new State.GamePlay();
        p.userId = user.userId;
        p.partnerId = partner.userId;
        p.gameId = g.id;
        p.time = time;
        state().gamePlays.add(p);
    }
}
