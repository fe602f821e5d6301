// Stands in for the app's backend: the in-memory data of the server replacement, its seed loading
// and the JSON shapes of users that the app's model classes read.
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Everything the server knows, kept in memory. Tests may change the public fields directly (for
 * example a user's vipEndDate or balance); no endpoint does that.
 */
public class State {

    public static final String HELPER_ID = "10000";
    public static final int DAILY_SWIPES = 20;
    public static final int FLOWER_PRICE = 20;
    public static final int PAGE_SIZE = 10;

    private static State current;

    public static State get() {
        return current;
    }

    static void set(State state) {
        current = state;
    }

    public String baseUrl;
    public final Random random = new Random();
    private long nextId = 1;

    public final Map<String, User> users = new LinkedHashMap<>();
    /** token -> userId */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code sent */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Binding> bindings = new ArrayList<>();
    /** "from>to" -> like or pass */
    public final Map<String, Like> likes = new LinkedHashMap<>();
    public final List<Visit> visits = new ArrayList<>();
    public final List<Flower> flowers = new ArrayList<>();
    public final List<WalletRecord> walletRecords = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    /** Reports of users, kept for the people who review them. */
    public final List<Report> reports = new ArrayList<>();
    public final List<Suggestion> suggestions = new ArrayList<>();
    public final Map<String, Moment> moments = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    public final Map<String, Reply> replies = new LinkedHashMap<>();
    public final List<InboxMsg> inbox = new ArrayList<>();
    public final List<SignUp> signUps = new ArrayList<>();
    public final List<GamePlay> gamePlays = new ArrayList<>();
    public final Map<String, Upload> uploads = new HashMap<>();

    // Seed catalogues
    public List<InterestType> interestTypes = new ArrayList<>();
    public List<VoiceTheme> voiceThemes = new ArrayList<>();
    public List<VipPackage> vipPackages = new ArrayList<>();
    public List<TangBaoPackage> tangBaoPackages = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    public List<Game> games = new ArrayList<>();
    public Map<String, String> pages = new HashMap<>();

    public static class User {
        public String userId;
        public String phone = "";
        public String nickname = "";
        public String image = "";
        public Integer gender;
        /** yyyy-MM-dd */
        public String birthday = "";
        public String sign = "";
        public String height = "0";
        public String weight = "0";
        public String occupation = "";
        public String income = "";
        public String education = "";
        public String city = "";
        public String hometown = "";
        public String marryTime = "";
        public String emotion = "";
        public boolean home;
        public boolean car;
        public List<String> lifePhotos = new ArrayList<>();
        public List<String> interests = new ArrayList<>();
        public String voiceContentId;
        public String voiceContent;
        public String voiceUrl;
        public Verify real = new Verify();
        public Verify photo = new Verify();
        public Verify educationAuth = new Verify();
        public Verify homeAuth = new Verify();
        public Verify carAuth = new Verify();
        public Verify companyAuth = new Verify();
        /** VIP while this is in the future (ms). */
        public long vipEndDate;
        /** 糖宝 */
        public int balance;
        public boolean destroyed;
        public String destroyReason;
        /** The helper account: never recommended or listed. */
        public boolean system;
        /** Seed users marked so like every user who sets a gender of the other sex. */
        public boolean likesNewcomers;
        public Filter filter = new Filter();
        public String swipeDate = "";
        public int swipeCount;
        public String faceOrderNo;
        public String faceName;
        public String faceIdCard;

        public boolean isVip() {
            return vipEndDate > System.currentTimeMillis();
        }
    }

    /** A verification; status as the app reads it: 1 failed, 2 passed, 3 in review. */
    public static class Verify {
        public String status;
        public String name;
        /** card id, degree or position */
        public String detail;
        public String image;
        public long updateTime;

        public boolean passed() {
            return "2".equals(status);
        }
    }

    public static class Filter {
        public String ageMin = "20";
        public String ageMax = "75";
        public String heightMin = "140";
        public String heightMax = "220";
        public List<String> education = new ArrayList<>();
        public List<String> income = new ArrayList<>();
        public List<String> emotion = new ArrayList<>();
        public String city = "不限";
        public String hometown = "不限";
        public int isReal;
        public int isCar;
        public int isHome;
    }

    public static class Binding {
        public String userId;
        public String loginType;
        public String openKey;
        public boolean isDel;
    }

    public static class Like {
        public String from;
        public String to;
        /** 1 like, 0 pass */
        public int status;
        public long time;
    }

    public static class Visit {
        public String from;
        public String to;
    }

    public static class Flower {
        public String giver;
        public String receiver;
        public long time;
    }

    public static class WalletRecord {
        public String userId;
        public String describe;
        public String nickName;
        public long date;
        public String currencyString;
    }

    public static class Order {
        public String orderNo;
        public String userId;
        /** 1 糖宝, 2 VIP, 7 activity */
        public String orderType;
        public String packageId;
        public String price;
        public String payType;
        public String subject;
        public String status = "未支付";
        public long createTime;
    }

    public static class Report {
        public String informant;
        public String userId;
        public String type;
        public String describe;
        public String image;
    }

    public static class Suggestion {
        public String userId;
        public String contact;
        public String describe;
    }

    /** What a post, a comment and a reply have alike. */
    public static class Post {
        public String id;
        public String userId;
        public String content;
        public long createTime;
        public int readCount;
        public List<String> praisedBy = new ArrayList<>();
        public boolean deleted;
    }

    public static class Moment extends Post {
        public String position = "";
        public String location = "";
        /** the pictures, or for a video post (contentType "2") the video */
        public List<String> images = new ArrayList<>();
        /** "1" pictures or text, "2" video */
        public String contentType = "1";
        public String cover = "";
        public String videoId = "";
    }

    public static class Comment extends Post {
        public String momentId;
    }

    public static class Reply extends Post {
        public String commentId;
        /** "0" for a reply to the comment itself, else the reply answered */
        public String replyId;
        public String replyUserId;
    }

    public static class InboxMsg {
        public String toUserId;
        public String fromUserId;
        /** 1 liked moment, 2 commented, 3 liked comment, 4 replied comment, 5 liked reply, 6 replied reply */
        public String type;
        /** the comment or reply that is the message (types 2, 4, 6) */
        public String messageId;
        public String originalId;
        public long time;
        public boolean read;
    }

    public static class SignUp {
        public String userId;
        public String activityId;
        /** 1 signed up, 0 cancelled */
        public String status;
        public long time;
    }

    public static class GamePlay {
        public String userId;
        public String partnerId;
        public String gameId;
        public long time;
    }

    public static class Upload {
        public byte[] data;
        public String contentType;
    }

    public static class InterestType {
        public String name;
        public List<Interest> list = new ArrayList<>();
    }

    public static class Interest {
        public String id;
        public String name;
    }

    public static class VoiceTheme {
        public String contentId;
        public String content;
    }

    public static class VipPackage {
        public String id;
        public String name;
        public String price;
        public String unitPrice;
        public String unit;
        public String disCountDes;
    }

    public static class TangBaoPackage {
        public String id;
        public String price;
        public String currency;
        public String activeCurrency;
        public String discountNum;
    }

    public static class Banner {
        public String position;
        public String image;
        public String type;
        public String title;
        public String param;
    }

    public static class Activity {
        public String id;
        public String title;
        public String cover;
        public String city;
        public String address;
        /** fen */
        public String price;
        public int startInDays;
        public long startTime;
        public int capacity;
        public String description;
    }

    public static class Game {
        public String id;
        public String name;
        public String description;
    }

    static class Seed {
        List<InterestType> interestTypes;
        List<VoiceTheme> voiceThemes;
        List<VipPackage> vipPackages;
        List<TangBaoPackage> tangBaoPackages;
        List<Banner> banners;
        List<Activity> activities;
        List<Game> games;
        Map<String, String> pages;
        List<User> users;
        List<Moment> moments;
    }

    /** Loads the seed file (system property stubserver.seed, default stubs/server/seed.json). */
    static State load(String baseUrl) throws IOException {
        String path = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        String json = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        Seed seed = new Gson().fromJson(json, Seed.class);
        State s = new State();
        s.baseUrl = baseUrl;
        s.interestTypes = seed.interestTypes;
        s.voiceThemes = seed.voiceThemes;
        s.vipPackages = seed.vipPackages;
        s.tangBaoPackages = seed.tangBaoPackages;
        s.banners = seed.banners;
        s.activities = seed.activities;
        s.games = seed.games;
        s.pages = seed.pages;
        long now = System.currentTimeMillis();
        for (Activity a : s.activities) {
            a.startTime = now + a.startInDays * 86400000L;
        }
        for (User u : seed.users) {
            for (Verify v : new Verify[]{u.real, u.photo, u.educationAuth, u.homeAuth, u.carAuth, u.companyAuth}) {
                if (v.status != null && v.updateTime == 0) {
                    v.updateTime = now;
                }
            }
            s.users.put(u.userId, u);
        }
        for (Moment m : seed.moments) {
            m.createTime = now - (seed.moments.size() - s.moments.size()) * 3600000L;
            s.moments.put(m.id, m);
        }
        return s;
    }

    public String newId() {
        return "" + (nextId++);
    }

    public String newUserId() {
        int id = 20001;
        while (users.containsKey("" + id)) {
            id++;
        }
        return "" + id;
    }

    public User user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    /** Turns a seed path like /seed/a.png into a URL on this server. */
    public String url(String path) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        return path.startsWith("/") ? baseUrl + path : path;
    }

    public static String today() {
        return LocalDate.now().toString();
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }

    public static int age(User u) {
        if (u.birthday == null || u.birthday.isEmpty()) {
            return 0;
        }
        try {
            return Period.between(LocalDate.parse(u.birthday), LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    public static int number(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static String starSign(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return "";
        }
        LocalDate d;
        try {
            d = LocalDate.parse(birthday);
        } catch (Exception e) {
            return "";
        }
        int md = d.getMonthValue() * 100 + d.getDayOfMonth();
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        String[] names = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        String result = "摩羯座";
        for (int i = 0; i < starts.length; i++) {
            if (md >= starts[i]) {
                result = names[i];
            }
        }
        return result;
    }

    /** Registration is done once gender, birthday, height, avatar and marriage time are set. */
    public static boolean profileComplete(User u) {
        return u.gender != null && !u.birthday.isEmpty() && number(u.height) > 0
                && !u.image.isEmpty() && !u.marryTime.isEmpty();
    }

    static int completeness(User u) {
        String[] texts = {u.image, u.nickname, u.birthday, u.occupation, u.income, u.education, u.city,
                u.hometown, u.marryTime, u.emotion, u.sign};
        int filled = 0;
        for (String t : texts) {
            if (t != null && !t.isEmpty()) {
                filled++;
            }
        }
        if (u.gender != null) filled++;
        if (number(u.height) > 0) filled++;
        if (number(u.weight) > 0) filled++;
        if (!u.lifePhotos.isEmpty()) filled++;
        if (!u.interests.isEmpty()) filled++;
        if (u.voiceUrl != null && !u.voiceUrl.isEmpty()) filled++;
        return filled * 100 / 17;
    }

    public String interestName(String id) {
        for (InterestType t : interestTypes) {
            for (Interest i : t.list) {
                if (i.id.equals(id)) {
                    return i.name;
                }
            }
        }
        return null;
    }

    private List<String> interestNames(User u) {
        List<String> names = new ArrayList<>();
        for (String id : u.interests) {
            String name = interestName(id);
            if (name != null) {
                names.add(name);
            }
        }
        return names;
    }

    public boolean likes(String from, String to) {
        Like like = likes.get(from + ">" + to);
        return like != null && like.status == 1;
    }

    public boolean matched(String a, String b) {
        return likes(a, b) && likes(b, a);
    }

    /** A user other users may see in lists. */
    public boolean visible(User u) {
        return u != null && !u.destroyed && !u.system;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    static Map<String, Object> verifyJson(Verify v, boolean realUpdateTimeAsText) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (v.status == null) {
            return m;
        }
        m.put("status", v.status);
        m.put("name", v.name);
        m.put("image", v.image);
        m.put("updateTime", realUpdateTimeAsText ? (Object) ("" + v.updateTime) : (Object) v.updateTime);
        return m;
    }

    /**
     * A user as UserDetailInfo reads it. The same object also carries the keys RecommendInfo,
     * EachOtherLove and the visit list read (isVIP, isPhotoVerified, baseInfo.isHome/isCar).
     */
    public Map<String, Object> userJson(User u) {
        boolean real = u.real.passed();
        Map<String, Object> baseInfo = map(
                "birthday", birthdayMillis(u.birthday),
                "height", "" + number(u.height),
                "weight", "" + number(u.weight),
                "occupation", u.occupation,
                "income", u.income,
                "education", u.education,
                "city", u.city,
                "hometown", u.hometown,
                "marryTime", u.marryTime,
                "emotion", u.emotion,
                "starSign", starSign(u.birthday),
                "home", u.home,
                "car", u.car,
                "isHome", u.home,
                "isCar", u.car);
        Map<String, Object> realJson = verifyJson(u.real, true);
        if (u.real.status != null) {
            realJson.put("cardId", u.real.detail);
        }
        Map<String, Object> education = verifyJson(u.educationAuth, false);
        if (u.educationAuth.status != null) {
            education.put("degree", u.educationAuth.detail);
        }
        Map<String, Object> company = verifyJson(u.companyAuth, false);
        if (u.companyAuth.status != null) {
            company.put("position", u.companyAuth.detail);
        }
        boolean hasVoice = u.voiceUrl != null && !u.voiceUrl.isEmpty();
        Map<String, Object> voice = hasVoice
                ? map("contentId", u.voiceContentId, "content", u.voiceContent, "contentUrl", url(u.voiceUrl), "status", "2")
                : map();
        List<Object> life = new ArrayList<>();
        for (String p : u.lifePhotos) {
            life.add(map("image", url(p), "status", "2"));
        }
        List<Object> interest = new ArrayList<>();
        for (String id : u.interests) {
            String name = interestName(id);
            if (name != null) {
                interest.add(map("interestName", name));
            }
        }
        return map(
                "userId", u.userId,
                "nickname", u.nickname,
                "nicknameStatus", "2",
                "image", url(u.image),
                "imageStatus", "2",
                "gender", u.gender,
                "age", age(u),
                "birthday", u.birthday,
                "height", number(u.height),
                "sign", u.sign,
                "signStatus", "2",
                "completeness", "" + completeness(u),
                "isReal", real,
                "VIP", u.isVip(),
                "isVIP", u.isVip(),
                "vipEndDateNew", u.isVip() ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipEndDate)) : null,
                "voiceVerified", hasVoice,
                "photoVerified", u.photo.passed(),
                "isPhotoVerified", u.photo.passed(),
                "isEducation", u.educationAuth.passed(),
                "isCar", u.carAuth.passed(),
                "isHome", u.homeAuth.passed(),
                "authCompany", u.companyAuth.passed(),
                "baseInfo", baseInfo,
                "real", realJson,
                "photo", verifyJson(u.photo, false),
                "education", education,
                "home", verifyJson(u.homeAuth, false),
                "car", verifyJson(u.carAuth, false),
                "company", company,
                "voice", voice,
                "life", map("list", life),
                "interest", map("list", interest));
    }

    /** A card of the recommend list (RecommendUserInfo). */
    public Map<String, Object> cardJson(User u) {
        return map(
                "userId", u.userId,
                "nickname", u.nickname,
                "image", url(u.image),
                "gender", u.gender,
                "age", age(u),
                "height", "" + number(u.height),
                "marryTime", u.marryTime,
                "interest", interestNames(u),
                "lifePhotoCount", u.lifePhotos.size(),
                "isReal", u.real.passed(),
                "isVIP", u.isVip(),
                "isEducation", u.educationAuth.passed(),
                "isCar", u.carAuth.passed(),
                "isHome", u.homeAuth.passed(),
                "isEnterprise", u.companyAuth.passed());
    }

    /** A column of the comparison table (ContrastUser). */
    public Map<String, Object> contrastJson(User u) {
        return map(
                "userId", u.userId,
                "nickname", u.nickname,
                "image", url(u.image),
                "age", age(u),
                "baseInfo", map(
                        "height", number(u.height) > 0 ? "" + number(u.height) : "-1",
                        "weight", number(u.weight) > 0 ? "" + number(u.weight) : "-1",
                        "occupation", u.occupation,
                        "income", u.income,
                        "education", u.education,
                        "city", u.city,
                        "hometown", u.hometown,
                        "marryTime", u.marryTime,
                        "emotion", u.emotion),
                "auth", map(
                        "isReal", u.real.passed(),
                        "isPhotoVerified", u.photo.passed(),
                        "isEducation", u.educationAuth.passed(),
                        "isHome", u.homeAuth.passed(),
                        "isCar", u.carAuth.passed(),
                        "isAuthCompany", u.companyAuth.passed()),
                "interest", interestNames(u),
                "signStatusName", u.sign.isEmpty() ? "未填写" : "已填写",
                "voiceStatusName", u.voiceUrl == null || u.voiceUrl.isEmpty() ? "未录制" : "已录制",
                "lifeCount", u.lifePhotos.size());
    }

    static String birthdayMillis(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return "";
        }
        try {
            return "" + new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime();
        } catch (Exception e) {
            return "";
        }
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int current, int size) {
        int from = Math.max(0, (Math.max(current, 1) - 1) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
