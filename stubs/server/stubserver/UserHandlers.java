// Stands in for the app's backend: sign-in, profile, life photos, interests, voice,
// verifications, third-party bindings, reports and account endpoints.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static stubserver.State.map;

class UserHandlers {

    static void register() {
        StubServer.post("/login/sms-code", false, UserHandlers::smsCode);
        StubServer.post("/login/phone", false, UserHandlers::phoneLogin);
        StubServer.post("/login/check-auth", false, UserHandlers::checkAuthLogin);
        StubServer.post("/user/detail", true, req -> state().userJson(req.me));
        StubServer.post("/user/update", true, UserHandlers::updateInfo);
        StubServer.post("/user/sign", true, UserHandlers::updateSign);
        StubServer.post("/user/life-photo/list", true, UserHandlers::lifePhotos);
        StubServer.post("/user/life-photo/add", true, UserHandlers::addLifePhotos);
        StubServer.post("/user/life-photo/delete", true, UserHandlers::deleteLifePhoto);
        StubServer.post("/user/interest/list", true, UserHandlers::interests);
        StubServer.post("/user/interest/update", true, UserHandlers::updateInterests);
        StubServer.post("/voice/themes", true, UserHandlers::voiceThemes);
        StubServer.post("/voice/commit", true, UserHandlers::commitVoice);
        StubServer.post("/user/other-detail", true, UserHandlers::otherDetail);
        StubServer.post("/user/contrast", true, UserHandlers::contrast);
        StubServer.post("/user/report", true, UserHandlers::report);
        StubServer.post("/verify/real/sign", true, UserHandlers::faceSign);
        StubServer.post("/verify/real/face-id", true, UserHandlers::faceId);
        StubServer.post("/verify/real/result", true, UserHandlers::faceResult);
        StubServer.post("/verify/photo", true, UserHandlers::photoVerify);
        StubServer.post("/verify/education", true, req -> authVerify(req, req.me.educationAuth, "levelName"));
        StubServer.post("/verify/home", true, req -> authVerify(req, req.me.homeAuth, null));
        StubServer.post("/verify/car", true, req -> authVerify(req, req.me.carAuth, null));
        StubServer.post("/verify/work", true, req -> authVerify(req, req.me.companyAuth, "position"));
        StubServer.post("/account/bind/list", true, UserHandlers::bindList);
        StubServer.post("/account/bind", true, UserHandlers::bind);
        StubServer.post("/account/unbind", true, UserHandlers::unbind);
        StubServer.post("/account/destroy", true, UserHandlers::destroy);
        StubServer.post("/account/suggest", true, UserHandlers::suggest);
    }

    static State state() {
        return State.get();
    }

    private static Object smsCode(StubServer.Req req) {
        String phone = req.str("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new StubServer.ApiError("手机号输入不正确");
        }
        String code = String.format("%06d", state().random.nextInt(1000000));
        state().smsCodes.put(phone, code);
        // The code is only printed to the server console here, and no text message is sent, unlike
        // a live SMS endpoint, which delivers the code to the phone.
        System.out.println("SMS code for " + phone + ": " + code);
        req.message = "验证码已发送";
        return null;
    }

    /** Third-party identity: loginType plus the id (Alipay sends it as openIdPre). */
    private static String openKey(StubServer.Req req) {
        String id = req.str("openId").isEmpty() ? req.str("openIdPre") : req.str("openId");
        return id.isEmpty() ? null : req.str("loginType") + ":" + id;
    }

    private static State.Binding activeBinding(String openKey) {
        for (State.Binding b : state().bindings) {
            if (!b.isDel && b.openKey.equals(openKey) && !state().user(b.userId).destroyed) {
                return b;
            }
        }
        return null;
    }

    private static void bindTo(State.User user, String loginType, String openKey) {
        State.Binding old = activeBinding(openKey);
        if (old != null) {
            old.isDel = true;
        }
        for (State.Binding b : state().bindings) {
            if (b.userId.equals(user.userId) && b.loginType.equals(loginType)) {
                b.openKey = openKey;
                b.isDel = false;
                return;
            }
        }
        State.Binding b = new State.Binding();
        b.userId = user.userId;
        b.loginType = loginType;
        b.openKey = openKey;
        state().bindings.add(b);
    }

    private static Object phoneLogin(StubServer.Req req) {
        String phone = req.str("phone").trim();
        String loginType = req.str("loginType");
        String openKey = "1".equals(loginType) ? null : openKey(req);
        State.User user;
        if (!phone.isEmpty()) {
            String code = state().smsCodes.get(phone);
            if (code == null || !code.equals(req.str("verify").trim())) {
                throw new StubServer.ApiError("验证码错误");
            }
            state().smsCodes.remove(phone);
            user = null;
            for (State.User u : state().users.values()) {
                if (phone.equals(u.phone) && !u.destroyed) {
                    user = u;
                }
            }
            if (user == null) {
                user = new State.User();
                user.userId = state().newUserId();
                user.phone = phone;
                user.nickname = "用户" + phone.substring(phone.length() - 4);
                state().users.put(user.userId, user);
            }
            if (openKey != null) {
                bindTo(user, loginType, openKey);
            }
        } else {
            State.Binding b = openKey == null ? null : activeBinding(openKey);
            if (b == null) {
                throw new StubServer.ApiError("该账号未绑定手机号");
            }
            user = state().user(b.userId);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        state().tokens.put(token, user.userId);
        req.message = "登录成功";
        return map("token", token, "userId", user.userId, "status", State.profileComplete(user) ? "2" : "1");
    }

    private static Object checkAuthLogin(StubServer.Req req) {
        String openKey = openKey(req);
        return map("isPhoneBind", openKey != null && activeBinding(openKey) != null ? 1 : 0);
    }

    private static Object updateInfo(StubServer.Req req) {
        State.User me = req.me;
        if (req.has("nickname")) {
            String nickname = req.str("nickname").trim();
            if (nickname.isEmpty()) {
                throw new StubServer.ApiError("昵称不能为空");
            }
            me.nickname = nickname;
        }
        if (req.has("fileId")) {
            me.image = req.str("fileId");
        }
        if (req.has("home")) {
            me.home = Boolean.parseBoolean(req.str("home"));
        }
        if (req.has("car")) {
            me.car = Boolean.parseBoolean(req.str("car"));
        }
        if (req.has("gender")) {
            String gender = req.str("gender");
            if (!gender.equals("1") && !gender.equals("2")) {
                throw new StubServer.ApiError("请选择性别");
            }
            boolean first = me.gender == null;
            me.gender = Integer.parseInt(gender);
            if (first) {
                welcomeLikes(me);
            }
        }
        String[] texts = {"birthday", "height", "weight", "occupation", "income", "education", "city", "hometown", "marryTime", "emotion"};
        for (String key : texts) {
            if (req.has(key)) {
                String value = req.str(key).trim();
                switch (key) {
                    case "birthday": me.birthday = value; break;
                    case "height": me.height = "" + State.number(value); break;
                    case "weight": me.weight = "" + State.number(value); break;
                    case "occupation": me.occupation = value; break;
                    case "income": me.income = value; break;
                    case "education": me.education = value; break;
                    case "city": me.city = value; break;
                    case "hometown": me.hometown = value; break;
                    case "marryTime": me.marryTime = value; break;
                    default: me.emotion = value; break;
                }
            }
        }
        req.message = "修改成功";
        return null;
    }

    /** Seed users marked likesNewcomers like a user who has just chosen the other gender. */
    private static void welcomeLikes(State.User me) {
        for (State.User u : state().users.values()) {
            if (u.likesNewcomers && !u.destroyed && u.gender != null && !u.gender.equals(me.gender)) {
                State.Like like = new State.Like();
                like.from = u.userId;
                like.to = me.userId;
                like.status = 1;
                like.time = System.currentTimeMillis();
                state().likes.put(like.from + ">" + like.to, like);
            }
        }
    }

    private static Object updateSign(StubServer.Req req) {
        String sign = req.str("sign").trim();
        if (sign.length() < 10) {
            throw new StubServer.ApiError("自我介绍内容至少10个字");
        }
        req.me.sign = sign;
        req.message = "修改成功";
        return null;
    }

    private static Object lifePhotos(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (String p : req.me.lifePhotos) {
            list.add(map("image", state().url(p), "status", "2"));
        }
        return map("list", list);
    }

    private static Object addLifePhotos(StubServer.Req req) {
        List<String> images = req.list("image");
        images.removeAll(req.me.lifePhotos);
        if (req.me.lifePhotos.size() + images.size() > 9) {
            throw new StubServer.ApiError("最多上传9张生活照");
        }
        for (String image : images) {
            if (!image.isEmpty()) {
                req.me.lifePhotos.add(image);
            }
        }
        req.message = "上传成功";
        return null;
    }

    private static Object deleteLifePhoto(StubServer.Req req) {
        String image = req.str("image");
        req.me.lifePhotos.removeIf(p -> p.equals(image) || state().url(p).equals(image));
        req.message = "删除成功";
        return null;
    }

    private static Object interests(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.InterestType t : state().interestTypes) {
            List<Object> items = new ArrayList<>();
            for (State.Interest i : t.list) {
                items.add(map("interestId", i.id, "interestName", i.name, "selected", req.me.interests.contains(i.id)));
            }
            list.add(map("interestTypeName", t.name, "list", items));
        }
        return map("list", list);
    }

    private static Object updateInterests(StubServer.Req req) {
        List<String> ids = new ArrayList<>();
        for (String id : req.list("interest")) {
            if (state().interestName(id) != null && !ids.contains(id)) {
                ids.add(id);
            }
        }
        if (ids.isEmpty()) {
            throw new StubServer.ApiError("请至少选择一个兴趣爱好");
        }
        if (ids.size() > 5) {
            throw new StubServer.ApiError("最多可选择5个兴趣爱好");
        }
        req.me.interests = ids;
        req.message = "修改成功";
        return null;
    }

    private static Object voiceThemes(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.VoiceTheme t : state().voiceThemes) {
            list.add(map("contentId", t.contentId, "content", t.content));
        }
        return map("list", list);
    }

    private static Object commitVoice(StubServer.Req req) {
        String url = req.str("contentUrl");
        if (url.isEmpty()) {
            req.me.voiceUrl = null;
            req.me.voiceContent = null;
            req.me.voiceContentId = null;
            req.message = "声音已删除";
        } else {
            req.me.voiceUrl = url;
            req.me.voiceContent = req.str("content");
            req.me.voiceContentId = req.str("contentId");
            req.message = "声音已保存";
        }
        return null;
    }

    private static State.User target(StubServer.Req req) {
        State.User u = state().user(req.str("userId"));
        if (u == null || u.destroyed) {
            throw new StubServer.ApiError("该用户不存在");
        }
        return u;
    }

    /** Another user's profile; looking at it counts as a visit. */
    private static Object otherDetail(StubServer.Req req) {
        State.User u = target(req);
        if (!u.userId.equals(req.me.userId)) {
            State.Visit v = new State.Visit();
            v.from = req.me.userId;
            v.to = u.userId;
            state().visits.add(v);
        }
        return state().userJson(u);
    }

    private static Object contrast(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (String id : req.list("userIds")) {
            State.User u = state().user(id);
            if (state().visible(u)) {
                list.add(state().contrastJson(u));
            }
        }
        return map("list", list);
    }

    private static Object report(StubServer.Req req) {
        State.Report r = new State.Report();
        r.informant = req.me.userId;
        r.userId = req.str("userId");
        r.type = req.str("type");
        r.describe = req.str("describe");
        r.image = req.str("image");
        state().reports.add(r);
        req.message = "举报已受理";
        return null;
    }

    private static String randomHex(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(state().random.nextInt(16)));
        }
        return sb.toString();
    }

    private static Object faceSign(StubServer.Req req) {
        req.me.faceOrderNo = "face" + System.currentTimeMillis() + randomHex(4);
        return map("sign", randomHex(40), "orderNo", req.me.faceOrderNo, "nonce", randomHex(32));
    }

    private static Object faceId(StubServer.Req req) {
        if (req.me.faceOrderNo == null || !req.me.faceOrderNo.equals(req.str("orderNo"))) {
            throw new StubServer.ApiError("认证订单无效，请重试");
        }
        String name = req.str("name").trim();
        String idCard = req.str("idCard").trim();
        if (name.isEmpty() || idCard.length() < 15) {
            throw new StubServer.ApiError("请输入正确的姓名和身份证号");
        }
        req.me.faceName = name;
        req.me.faceIdCard = idCard;
        return map("token", randomHex(32));
    }

    /** The face check is a stand-in, so a finished check is kept in review (status 3). */
    private static Object faceResult(StubServer.Req req) {
        State.User me = req.me;
        if (me.faceName == null) {
            throw new StubServer.ApiError("未找到认证记录");
        }
        me.real.status = "3";
        me.real.name = me.faceName.substring(0, 1) + "*";
        me.real.detail = me.faceIdCard.substring(0, 3) + "***********" + me.faceIdCard.substring(me.faceIdCard.length() - 2);
        me.real.updateTime = System.currentTimeMillis();
        me.faceName = null;
        me.faceIdCard = null;
        me.faceOrderNo = null;
        req.message = "实名认证已提交，审核中";
        return map("status", me.real.status);
    }

    private static Object photoVerify(StubServer.Req req) {
        String image = req.str("image");
        if (image.isEmpty()) {
            throw new StubServer.ApiError("未识别到照片信息，请重新认证");
        }
        req.me.photo.status = "3";
        req.me.photo.image = image;
        req.me.photo.updateTime = System.currentTimeMillis();
        req.message = "照片认证已提交";
        return null;
    }

    /** Education, house, car and company: need real-name first, then stay in review (status 3). */
    private static Object authVerify(StubServer.Req req, State.Verify verify, String detailKey) {
        if (!req.me.real.passed()) {
            throw new StubServer.ApiError("通过实名认证后，方可进行认证");
        }
        if (req.str("name").trim().isEmpty() || req.str("image").isEmpty()) {
            throw new StubServer.ApiError("请上传认证照片");
        }
        verify.status = "3";
        verify.name = req.str("name").trim();
        verify.image = req.str("image");
        verify.detail = detailKey == null ? null : req.str(detailKey);
        verify.updateTime = System.currentTimeMillis();
        req.message = "认证信息已提交";
        return null;
    }

    private static Object bindList(StubServer.Req req) {
        List<Object> list = new ArrayList<>();
        for (State.Binding b : state().bindings) {
            if (b.userId.equals(req.me.userId)) {
                String account = b.openKey.substring(b.openKey.indexOf(':') + 1);
                list.add(map("loginType", b.loginType, "isDel", b.isDel, "thirdPartyUserAccount", account));
            }
        }
        return map("list", list);
    }

    private static Object bind(StubServer.Req req) {
        String openKey = openKey(req);
        if (openKey == null) {
            throw new StubServer.ApiError("授权失败，请重试");
        }
        State.Binding other = activeBinding(openKey);
        if (other != null && !other.userId.equals(req.me.userId) && !"1".equals(req.str("comfirm"))) {
            throw new StubServer.ApiError(1001, "该账号已绑定其他账号");
        }
        bindTo(req.me, req.str("loginType"), openKey);
        req.message = "绑定成功";
        return null;
    }

    private static Object unbind(StubServer.Req req) {
        for (State.Binding b : state().bindings) {
            if (b.userId.equals(req.me.userId) && b.loginType.equals(req.str("loginType"))) {
                b.isDel = true;
            }
        }
        req.message = "解绑成功";
        return null;
    }

    private static Object destroy(StubServer.Req req) {
        String reason = req.str("destroyReason");
        if (reason.isEmpty()) {
            throw new StubServer.ApiError("请选择注销原因");
        }
        req.me.destroyed = true;
        req.me.destroyReason = reason;
        for (State.Binding b : state().bindings) {
            if (b.userId.equals(req.me.userId)) {
                b.isDel = true;
            }
        }
        state().tokens.values().removeIf(id -> id.equals(req.me.userId));
        req.message = "账号已注销";
        return null;
    }

    private static Object suggest(StubServer.Req req) {
        if (req.str("describe").trim().isEmpty() || req.str("contact").trim().isEmpty()) {
            throw new StubServer.ApiError("请填写意见和联系方式");
        }
        State.Suggestion s = new State.Suggestion();
        s.userId = req.me.userId;
        s.contact = req.str("contact").trim();
        s.describe = req.str("describe").trim();
        state().suggestions.add(s);
        req.message = "我们已收到您的意见或建议！";
        return null;
    }
}
