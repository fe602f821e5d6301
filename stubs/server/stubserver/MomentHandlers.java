// Stands in for the app's backend: posts (糖文), comments, replies, praise and the inbox.
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.State.map;

class MomentHandlers {

    static void register() {
        StubServer.post("/moment/recommend", true, req -> momentPage(req, recommended()));
        StubServer.post("/moment/new", true, req -> momentPage(req, newest()));
        StubServer.post("/moment/mine", true, req -> momentPage(req, byUser(req.me.userId)));
        StubServer.post("/moment/my-praised", true, MomentHandlers::praised);
        StubServer.post("/moment/my-commented", true, MomentHandlers::commented);
        StubServer.post("/moment/user", true, req -> momentPage(req, byUser(req.str("userId"))));
        StubServer.post("/moment/user/last", true, MomentHandlers::lastOfUser);
        StubServer.post("/moment/detail", true, MomentHandlers::detail);
        StubServer.post("/moment/create", true, MomentHandlers::create);
        StubServer.post("/moment/update", true, MomentHandlers::update);
        StubServer.post("/moment/delete", true, MomentHandlers::delete);
        StubServer.post("/moment/praise", true, MomentHandlers::praise);
        StubServer.post("/moment/comment/list", true, MomentHandlers::commentList);
        StubServer.post("/moment/comment/create", true, MomentHandlers::createComment);
        StubServer.post("/moment/comment/detail", true, MomentHandlers::commentDetail);
        StubServer.post("/moment/comment/delete", true, req -> deleteOwn(req, comment(req.str("momentCommentId")), "评论"));
        StubServer.post("/moment/reply/list", true, MomentHandlers::replyList);
        StubServer.post("/moment/reply/detail", true, MomentHandlers::replyDetail);
        StubServer.post("/moment/reply/create", true, MomentHandlers::createReply);
        StubServer.post("/moment/reply/delete", true, req -> deleteOwn(req, reply(req.str("replyId")), "回复"));
        StubServer.post("/inbox/list", true, MomentHandlers::inboxList);
        StubServer.post("/inbox/unread", true, MomentHandlers::unread);
    }

    static State state() {
        return State.get();
    }

    private static boolean shown(State.Moment m) {
        State.User u = state().user(m.userId);
        return !m.deleted && u != null && !u.destroyed;
    }

    private static List<State.Moment> newest() {
        List<State.Moment> list = new ArrayList<>();
        for (State.Moment m : state().moments.values()) {
            if (shown(m)) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** Most praised and commented first, newer first among equals. */
    private static List<State.Moment> recommended() {
        List<State.Moment> list = newest();
        list.sort((a, b) -> Integer.compare(heat(b), heat(a)));
        return list;
    }

    private static int heat(State.Moment m) {
        return m.praisedBy.size() + commentsOf(m.id).size();
    }

    private static List<State.Moment> byUser(String userId) {
        List<State.Moment> list = new ArrayList<>();
        for (State.Moment m : newest()) {
            if (m.userId.equals(userId)) {
                list.add(m);
            }
        }
        return list;
    }

    private static Object praised(StubServer.Req req) {
        List<State.Moment> list = new ArrayList<>();
        for (State.Moment m : newest()) {
            if (m.praisedBy.contains(req.me.userId)) {
                list.add(m);
            }
        }
        return momentPage(req, list);
    }

    private static Object commented(StubServer.Req req) {
        List<State.Moment> list = new ArrayList<>();
        List<State.Comment> all = new ArrayList<>(state().comments.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            State.Comment c = all.get(i);
            State.Moment m = state().moments.get(c.momentId);
            if (!c.deleted && c.userId.equals(req.me.userId) && shown(m) && !list.contains(m)) {
                list.add(m);
            }
        }
        return momentPage(req, list);
    }

    private static Object momentPage(StubServer.Req req, List<State.Moment> all) {
        List<Object> list = new ArrayList<>();
        for (State.Moment m : State.page(all, req.integer("current", 1), State.PAGE_SIZE)) {
            list.add(momentJson(m, req.me));
        }
        return map("total", all.size(), "list", list);
    }

    private static Map<String, Object> authorJson(State.Post p, State.User me) {
        State.User u = state().user(p.userId);
        return map(
                "id", p.id,
                "userId", p.userId,
                "image", state().url(u.image),
                "nickname", u.nickname,
                "content", p.content,
                "createTime", State.formatTime(p.createTime),
                "position", "",
                "readCount", "" + p.readCount,
                "commentCount", "0",
                "likeCount", "" + p.praisedBy.size(),
                "replyCount", "0",
                "isLike", p.praisedBy.contains(me.userId),
                "contentLink", new ArrayList<String>(),
                "contentType", "1",
                "cover", "",
                "videoId", "");
    }

    static Map<String, Object> momentJson(State.Moment m, State.User me) {
        Map<String, Object> json = authorJson(m, me);
        List<String> links = new ArrayList<>();
        for (String image : m.images) {
            links.add(state().url(image));
        }
        json.put("position", m.position);
        json.put("commentCount", "" + commentsOf(m.id).size());
        json.put("contentLink", links);
        json.put("contentType", m.contentType);
        json.put("cover", state().url(m.cover));
        json.put("videoId", m.videoId);
        return json;
    }

    private static Map<String, Object> commentJson(State.Comment c, State.User me) {
        Map<String, Object> json = authorJson(c, me);
        json.put("replyCount", "" + repliesOf(c.id, "0").size());
        return json;
    }

    private static Map<String, Object> replyJson(State.Reply r, State.User me) {
        Map<String, Object> json = authorJson(r, me);
        json.put("replyCount", "" + repliesOf(r.commentId, r.id).size());
        json.put("commentId", r.commentId);
        return json;
    }

    private static List<State.Comment> commentsOf(String momentId) {
        List<State.Comment> list = new ArrayList<>();
        for (State.Comment c : state().comments.values()) {
            if (!c.deleted && c.momentId.equals(momentId) && !state().user(c.userId).destroyed) {
                list.add(0, c);
            }
        }
        return list;
    }

    private static List<State.Reply> repliesOf(String commentId, String replyId) {
        List<State.Reply> list = new ArrayList<>();
        for (State.Reply r : state().replies.values()) {
            if (!r.deleted && r.commentId.equals(commentId) && r.replyId.equals(replyId) && !state().user(r.userId).destroyed) {
                list.add(0, r);
            }
        }
        return list;
    }

    private static State.Moment moment(String id) {
        State.Moment m = state().moments.get(id);
        if (m == null || !shown(m)) {
            throw new StubServer.ApiError("糖文已删除");
        }
        return m;
    }

    private static State.Comment comment(String id) {
        State.Comment c = state().comments.get(id);
        if (c == null || c.deleted) {
            throw new StubServer.ApiError("评论已删除");
        }
        return c;
    }

    private static State.Reply reply(String id) {
        State.Reply r = state().replies.get(id);
        if (r == null || r.deleted) {
            throw new StubServer.ApiError("回复已删除");
        }
        return r;
    }

    private static Object lastOfUser(StubServer.Req req) {
        List<State.Moment> list = byUser(req.str("userId"));
        return list.isEmpty() ? map() : momentJson(list.get(0), req.me);
    }

    private static Object detail(StubServer.Req req) {
        State.Moment m = moment(req.str("momentId"));
        m.readCount++;
        return momentJson(m, req.me);
    }

    /** Keeps the post's links and what they are: contentType of the links ("2" a video), its cover and videoId. */
    private static List<String> links(StubServer.Req req, State.Moment m) {
        List<String> images = new ArrayList<>();
        m.contentType = "1";
        for (JsonElement e : req.array("contentLink")) {
            if (e.isJsonObject() && e.getAsJsonObject().has("fileId")) {
                String fileId = e.getAsJsonObject().get("fileId").getAsString();
                if (!fileId.isEmpty()) {
                    images.add(fileId);
                    if (e.getAsJsonObject().has("contentType")) {
                        m.contentType = e.getAsJsonObject().get("contentType").getAsString();
                    }
                }
            }
        }
        m.cover = req.str("cover");
        m.videoId = req.str("videoId");
        if (images.size() > 9) {
            throw new StubServer.ApiError("最多上传9张图片");
        }
        return images;
    }

    private static Object create(StubServer.Req req) {
        if (req.str("content").isEmpty()) {
            throw new StubServer.ApiError("请填写糖文内容");
        }
        State.Moment m = new State.Moment();
        m.id = "m" + state().newId();
        m.userId = req.me.userId;
        m.content = req.str("content");
        m.position = req.str("position");
        m.location = req.str("location");
        m.images = links(req, m);
        m.createTime = System.currentTimeMillis();
        state().moments.put(m.id, m);
        req.message = "糖文提交成功";
        return map("id", m.id);
    }

    private static State.Moment ownMoment(StubServer.Req req) {
        State.Moment m = moment(req.str("momentId"));
        if (!m.userId.equals(req.me.userId)) {
            throw new StubServer.ApiError("只能操作自己的糖文");
        }
        return m;
    }

    private static Object update(StubServer.Req req) {
        State.Moment m = ownMoment(req);
        if (req.str("content").isEmpty()) {
            throw new StubServer.ApiError("请填写糖文内容");
        }
        m.content = req.str("content");
        m.position = req.str("position");
        if (req.has("location")) {
            m.location = req.str("location");
        }
        m.images = links(req, m);
        req.message = "糖文编辑成功";
        return null;
    }

    private static Object delete(StubServer.Req req) {
        ownMoment(req).deleted = true;
        req.message = "糖文已删除";
        return null;
    }

    private static void notify(String toUserId, State.User from, String type, String messageId, String originalId) {
        if (toUserId.equals(from.userId)) {
            return;
        }
        State.InboxMsg msg = new State.InboxMsg();
        msg.toUserId = toUserId;
        msg.fromUserId = from.userId;
        msg.type = type;
        msg.messageId = messageId;
        msg.originalId = originalId;
        msg.time = System.currentTimeMillis();
        state().inbox.add(msg);
    }

    /** Praise toggles: type 1 a post, 2 a comment, 3 a reply. */
    private static Object praise(StubServer.Req req) {
        String type = req.str("type");
        State.Post post;
        String inboxType;
        if ("1".equals(type)) {
            post = moment(req.str("momentId"));
            inboxType = "1";
        } else if ("2".equals(type)) {
            post = comment(req.str("momentCommentId"));
            inboxType = "3";
        } else {
            post = reply(req.str("momentReplyId"));
            inboxType = "5";
        }
        String me = req.me.userId;
        if (post.praisedBy.remove(me)) {
            state().inbox.removeIf(msg -> msg.fromUserId.equals(me) && msg.type.equals(inboxType) && msg.originalId.equals(post.id));
            req.message = "已取消点赞";
        } else {
            post.praisedBy.add(me);
            notify(post.userId, req.me, inboxType, null, post.id);
            req.message = "点赞成功";
        }
        return map("isLike", post.praisedBy.contains(me), "likeCount", "" + post.praisedBy.size());
    }

    private static Object commentList(StubServer.Req req) {
        moment(req.str("momentId"));
        List<State.Comment> all = commentsOf(req.str("momentId"));
        List<Object> list = new ArrayList<>();
        for (State.Comment c : State.page(all, req.integer("current", 1), State.PAGE_SIZE)) {
            list.add(commentJson(c, req.me));
        }
        return map("total", all.size(), "list", list);
    }

    private static Object createComment(StubServer.Req req) {
        State.Moment m = moment(req.str("momentId"));
        String content = req.str("content").trim();
        if (content.isEmpty()) {
            throw new StubServer.ApiError("评论内容不能为空");
        }
        State.Comment c = new State.Comment();
        c.id = "c" + state().newId();
        c.momentId = m.id;
        c.userId = req.me.userId;
        c.content = content;
        c.createTime = System.currentTimeMillis();
        state().comments.put(c.id, c);
        notify(m.userId, req.me, "2", c.id, m.id);
        req.message = "评论成功";
        return map("id", c.id);
    }

    private static Object commentDetail(StubServer.Req req) {
        State.Comment c = comment(req.str("commentId"));
        c.readCount++;
        return commentJson(c, req.me);
    }

    /** Deletes the caller's own comment or reply; what names it in the messages. */
    private static Object deleteOwn(StubServer.Req req, State.Post p, String what) {
        if (!p.userId.equals(req.me.userId)) {
            throw new StubServer.ApiError("只能删除自己的" + what);
        }
        p.deleted = true;
        req.message = what + "已删除";
        return null;
    }

    /** Replies to a comment (commentId) or to a reply (replyId). */
    private static Object replyList(StubServer.Req req) {
        List<State.Reply> all;
        if (req.has("replyId")) {
            State.Reply parent = reply(req.str("replyId"));
            all = repliesOf(parent.commentId, parent.id);
        } else {
            all = repliesOf(comment(req.str("commentId")).id, "0");
        }
        List<Object> list = new ArrayList<>();
        for (State.Reply r : State.page(all, req.integer("current", 1), State.PAGE_SIZE)) {
            list.add(replyJson(r, req.me));
        }
        return map("total", all.size(), "list", list);
    }

    private static Object replyDetail(StubServer.Req req) {
        State.Reply r = reply(req.str("replyId"));
        r.readCount++;
        return replyJson(r, req.me);
    }

    private static Object createReply(StubServer.Req req) {
        State.Comment c = comment(req.str("commentId"));
        String content = req.str("content").trim();
        if (content.isEmpty()) {
            throw new StubServer.ApiError("评论内容不能为空");
        }
        String replyId = req.str("replyId").isEmpty() ? "0" : req.str("replyId");
        State.Reply parent = "0".equals(replyId) ? null : reply(replyId);
        State.Reply r = new State.Reply();
        r.id = "r" + state().newId();
        r.commentId = c.id;
        r.replyId = replyId;
        r.userId = req.me.userId;
        r.replyUserId = parent == null ? c.userId : parent.userId;
        r.content = content;
        r.createTime = System.currentTimeMillis();
        state().replies.put(r.id, r);
        if (parent == null) {
            notify(c.userId, req.me, "4", r.id, c.id);
        } else {
            notify(parent.userId, req.me, "6", r.id, parent.id);
        }
        req.message = "回复成功";
        return map("id", r.id);
    }

    private static Object inboxList(StubServer.Req req) {
        List<State.InboxMsg> mine = new ArrayList<>();
        for (State.InboxMsg msg : state().inbox) {
            if (msg.toUserId.equals(req.me.userId) && !state().user(msg.fromUserId).destroyed) {
                mine.add(0, msg);
            }
        }
        int size = req.integer("size", State.PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        for (State.InboxMsg msg : State.page(mine, req.integer("current", 1), size > 0 ? size : State.PAGE_SIZE)) {
            msg.read = true;
            list.add(inboxJson(msg));
        }
        return map("total", mine.size(), "list", list);
    }

    private static Map<String, Object> inboxJson(State.InboxMsg msg) {
        State.User from = state().user(msg.fromUserId);
        String messageContent = "";
        boolean messageDeleted = false;
        if (msg.messageId != null) {
            State.Post message = state().comments.get(msg.messageId);
            if (message == null) {
                message = state().replies.get(msg.messageId);
            }
            messageContent = message.content;
            messageDeleted = message.deleted;
        }
        State.Post original;
        List<String> originalImages = new ArrayList<>();
        if ("1".equals(msg.type) || "2".equals(msg.type)) {
            State.Moment m = state().moments.get(msg.originalId);
            for (String image : m.images) {
                originalImages.add(state().url(image));
            }
            original = m;
        } else if ("3".equals(msg.type) || "4".equals(msg.type)) {
            original = state().comments.get(msg.originalId);
        } else {
            original = state().replies.get(msg.originalId);
        }
        return map(
                "image", state().url(from.image),
                "nickname", from.nickname,
                "createTime", State.formatTime(msg.time),
                "type", msg.type,
                "messageContent", messageContent,
                "originalId", msg.originalId,
                "originalContent", original.content,
                "originalImages", originalImages,
                "messageDeleted", messageDeleted,
                "originalDeleted", original.deleted);
    }

    private static Object unread(StubServer.Req req) {
        int count = 0;
        for (State.InboxMsg msg : state().inbox) {
            if (msg.toUserId.equals(req.me.userId) && !msg.read && !state().user(msg.fromUserId).destroyed) {
                count++;
            }
        }
        return map("unReadCount", count);
    }
}
