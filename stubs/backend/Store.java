// Stand-in for the app's backend server, which can't be had here: in-memory state, seed data, JSON views.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** All server state. Every access happens under the store's monitor (see Backend.handle). */
final class Store {
    static final class User {
        long id; String name = "", description = "", avatar = "", eth = "", bsc = "", referralCode, fcm = "";
        long countryId = 1, role; float balance = 10f, coinBalance, earned; int rockets = 3, fame, push = 63;
        boolean feedLocal = true, deleted; Long referredBy; Instant created = now(), friendsSeenAt = now();
        Instant blockedUntil = Instant.EPOCH, commentBlockedUntil = Instant.EPOCH;
        final Map<Integer, String> socials = new HashMap<>();          // network -> social identity key
        final Set<Long> follows = new LinkedHashSet<>(), followPosts = new HashSet<>(), boards = new LinkedHashSet<>(),
                boardPostsOff = new HashSet<>(), favBoards = new LinkedHashSet<>(), mutedUsers = new LinkedHashSet<>(),
                mutedBoards = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>(), hidden = new HashSet<>(),
                seen = new HashSet<>(), followSeen = new HashSet<>(), claimers = new HashSet<>();
        final Map<Long, Float> coins = new HashMap<>();                 // board id -> coins held
        final Map<Long, String> tasksApproved = new HashMap<>();       // task id -> day approved
        int level() { return Math.min(100, fame / 10); }
    }

    static final class Board {
        long id, ownerId, topic; String title, url, description = "", color = "#4a90e2", avatar = "", rules = "";
        boolean trend, postingDisabled; int postTypes = 31, minFame, maxPerDay; float balance, minCoins, coinPrice = 0.01f;
        long donates, awards, modsPaid; Instant nextVote = now().plus(7, ChronoUnit.DAYS);
        final Set<Long> moderators = new LinkedHashSet<>(), banned = new LinkedHashSet<>(), best = new HashSet<>();
        final Map<Long, Set<Long>> adminVotes = new LinkedHashMap<>(); // candidate -> voters
        final Map<Long, Set<Long>> claims = new LinkedHashMap<>();     // post -> claimants
    }

    static final class Post {
        long id, authorId; Long community; String title = "", shortCode; Instant date = now();
        int shares, views, pubType, contentType = 1, awards; boolean pinned, best, deleted;
        JsonArray media = new JsonArray(); final List<Long> tags = new ArrayList<>();
        final Map<Long, Integer> votes = new HashMap<>(); final Set<Long> favs = new LinkedHashSet<>(),
                rockets = new HashSet<>(), claimers = new HashSet<>();
    }

    static final class Comment {
        long id, postId, authorId, rootId, replyId; String text = ""; JsonElement media; Instant date = now();
        boolean pinned, deleted; final Map<Long, Integer> votes = new HashMap<>(); final Set<Long> claimers = new HashSet<>();
    }

    static final class Notif { long id, userId, actorId, postId, commentId, tagId; int type; float coins; boolean isNew = true; Instant date = now(); }
    static final class Tx { long id, userId, postId; int type; String sign; float value, commission; String address = "", previewText = ""; Instant date = now(); }
    record Media(String type, byte[] bytes) {}

    static final String[][] COUNTRIES = {{"1", "United States", "US"}, {"2", "Germany", "DE"}, {"3", "France", "FR"},
            {"4", "Spain", "ES"}, {"5", "Brazil", "BR"}, {"6", "India", "IN"}, {"7", "Japan", "JP"},
            {"186", "Russian", "RU"}, {"242", "English", "EN"}};   // the app's content languages (app.country.Language), sent as countryId at registration
    static final String[][] TASKS = {{"1", "Like posts", "Like 5 posts today", "5", "like"},
            {"2", "Comment", "Write 3 comments today", "3", "comment"}, {"3", "Publish", "Create a post today", "1", "post"}};
    static final String[] DELETE_CAUSES = {"Spam", "Off-topic for this board", "Duplicate", "Rules violation"};

    private long seq = 100;
    long nextId() { return ++seq; }
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>(), socials = new HashMap<>(), idem = new HashMap<>();
    final Map<Long, Board> boards = new LinkedHashMap<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final List<Notif> notifs = new ArrayList<>();
    final List<Tx> txs = new ArrayList<>();
    final Map<Long, Media> media = new HashMap<>();
    final Map<String, int[]> actions = new HashMap<>();               // "userId:day:kind" -> count

    Store() { seed(); }
    static Instant now() { return Instant.now(); }
    static Instant ago(long days) { return Instant.now().minus(days, ChronoUnit.DAYS); }
    static String iso(Instant t) { return t.truncatedTo(ChronoUnit.MILLIS).toString(); }

    // ---- seed ----

    private void seed() {
        User alice = newUser("alice", 0, "seed-alice"), bob = newUser("bob", 0, "seed-bob"),
                carol = newUser("carol", 3, "seed-carol"), dave = newUser("dave", 3, "seed-dave");
        alice.description = "Cat person."; bob.description = "Chain watcher."; dave.role = 1 | 4;
        alice.fame = 120; bob.fame = 60; carol.fame = 30; dave.fame = 300; alice.earned = 12; bob.earned = 7; dave.earned = 20;
        Board cats = newBoard("Cats", "cats", alice.id, 1), crypto = newBoard("Crypto", "crypto", bob.id, 2), music = newBoard("Music", "music", carol.id, 3);
        cats.description = "All things feline."; crypto.description = "Tokens, chains, markets."; music.description = "Share what you listen to.";
        cats.trend = true; cats.rules = "Be kind. Cats only."; crypto.rules = "No shilling."; cats.moderators.add(dave.id); crypto.moderators.add(dave.id);
        alice.boards.addAll(List.of(cats.id, music.id)); bob.boards.add(crypto.id); carol.boards.addAll(List.of(cats.id, music.id)); dave.boards.add(cats.id);
        alice.follows.add(bob.id); bob.follows.add(alice.id); carol.follows.add(alice.id); dave.follows.add(carol.id);
        for (User u : users.values()) u.followPosts.addAll(u.follows);
        alice.coins.put(cats.id, 150f); bob.coins.put(crypto.id, 400f); bob.coins.put(cats.id, 20f);
        cats.awards = 3; cats.modsPaid = 40;   // Cats' fund has paid out before
        bob.bsc = "0x5b1c0f3e9a7d2c4b8e6f1a0d3c5e7b9a2f4d6c8e";   // bob has linked a BSC wallet
        dave.balance = 250;   // the moderator has earned enough to support a board (100 tokens at least)
        Post p1 = newPost(alice.id, cats, "My cat found the sunny spot", "It has not moved for three hours.", now().minus(5, ChronoUnit.HOURS));
        Post p2 = newPost(bob.id, crypto, "Fees are down this week", "Good time to move things around.", now().minus(4, ChronoUnit.HOURS));
        Post p3 = newPost(carol.id, music, "Album of the month", "Put on **headphones** and [press play](https://example.com/play). Ask @alice.", now().minus(3, ChronoUnit.HOURS));
        Post p4 = newPost(dave.id, cats, "Cat tax", "Here is the tax.", now().minus(2, ChronoUnit.HOURS));
        Post p5 = newPost(alice.id, music, "Concert tonight", "Who else is going?", now().minus(1, ChronoUnit.HOURS));
        p1.votes.put(bob.id, 1); p1.votes.put(carol.id, 1); p1.votes.put(dave.id, 1); p2.votes.put(alice.id, 1); p2.votes.put(carol.id, 2);
        p4.votes.put(alice.id, 1); p1.favs.add(bob.id); p1.views = 40; p2.views = 25; p3.views = 12; p1.rockets.add(dave.id);
        Comment c1 = newComment(p1, bob.id, "Classic.", 0); newComment(p1, alice.id, "Every single day.", c1.id);
        newComment(p2, alice.id, "Noted, thanks!", 0); newComment(p3, bob.id, "Great pick.", 0);
        notify(alice.id, 0, bob.id, p1.id, 0, cats.id); notify(alice.id, 3, bob.id, p1.id, c1.id, cats.id); notify(alice.id, 5, carol.id, 0, 0, 0);
        tx(alice.id, 5, "+", 2.5f, p1.id, "My cat found the sunny spot"); tx(alice.id, 1, "+", 10f, 0, "Deposit");
        tx(bob.id, 4, "+", 0.4f, p1.id, "Classic.");
    }

    User newUser(String name, int net, String socialToken) {
        User u = new User();
        u.id = nextId(); u.name = name; u.referralCode = "REF" + u.id;
        users.put(u.id, u);
        if (socialToken != null) { u.socials.put(net, net + ":" + socialToken); socials.put(net + ":" + socialToken, u.id); }
        return u;
    }

    private Board newBoard(String title, String url, long owner, long topic) {
        Board b = new Board();
        b.id = nextId(); b.title = title; b.url = url; b.ownerId = owner; b.topic = topic; b.balance = 100;
        boards.put(b.id, b);
        return b;
    }

    Post newPost(long author, Board b, String title, String text, Instant date) {
        Post p = new Post();
        p.id = nextId(); p.authorId = author; p.title = title; p.date = date; p.shortCode = Long.toString(p.id * 7919, 36);
        if (b != null) { p.community = b.id; p.tags.add(b.id); }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId()); m.addProperty("type", 0); m.addProperty("text", text); m.addProperty("label", "");
        p.media.add(m);
        posts.put(p.id, p);
        return p;
    }

    Comment newComment(Post p, long author, String text, long replyTo) {
        Comment c = new Comment();
        c.id = nextId(); c.postId = p.id; c.authorId = author; c.text = text;
        Comment parent = comments.get(replyTo);
        if (parent != null) { c.replyId = parent.id; c.rootId = parent.rootId != 0 ? parent.rootId : parent.id; }
        comments.put(c.id, c);
        return c;
    }

    void notify(long to, int type, long actor, long post, long comment, long tag) {
        if (to == actor) return;
        User target = users.get(to);
        if (target == null || target.mutedUsers.contains(actor) || target.blacklist.contains(actor)) return;
        Notif n = new Notif();
        n.id = nextId(); n.userId = to; n.type = type; n.actorId = actor; n.postId = post; n.commentId = comment; n.tagId = tag;
        notifs.add(n);
    }

    Tx tx(long user, int type, String sign, float value, long post, String preview) {
        Tx t = new Tx();
        t.id = nextId(); t.userId = user; t.type = type; t.sign = sign; t.value = value; t.postId = post; t.previewText = preview;
        txs.add(t);
        return t;
    }

    /** Counts today's actions of a kind (like/comment/post) for the daily tasks. */
    void act(User u, String kind) { actions.computeIfAbsent(u.id + ":" + today() + ":" + kind, k -> new int[1])[0]++; }
    int acted(User u, String kind) { int[] n = actions.get(u.id + ":" + today() + ":" + kind); return n == null ? 0 : n[0]; }
    static String today() { return Instant.now().truncatedTo(ChronoUnit.DAYS).toString().substring(0, 10); }

    // ---- lookups ----

    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    String issueToken(User u) { String t = UUID.randomUUID().toString().replace("-", ""); tokens.put(t, u.id); return t; }

    User user(long id) { User u = users.get(id); if (u == null || u.deleted) throw Backend.err(404, 108, "user not found"); return u; }
    Board board(long id) { Board b = boards.get(id); if (b == null) throw Backend.notFound("board"); return b; }
    Post post(long id) { Post p = posts.get(id); if (p == null || p.deleted) throw Backend.notFound("post"); return p; }
    Comment comment(long id) { Comment c = comments.get(id); if (c == null) throw Backend.notFound("comment"); return c; }

    List<User> live(Predicate<User> f) { return users.values().stream().filter(u -> !u.deleted && f.test(u)).collect(Collectors.toCollection(ArrayList::new)); }
    List<User> followers(User u) { return live(x -> x.follows.contains(u.id)); }
    List<User> boardFollowers(Board b) { return live(x -> x.boards.contains(b.id)); }
    List<Post> livePosts(Predicate<Post> f) { return posts.values().stream().filter(p -> !p.deleted && f.test(p)).collect(Collectors.toCollection(ArrayList::new)); }
    int rating(Map<Long, Integer> votes) { int r = 0; for (int v : votes.values()) r += v == 1 ? 1 : -1; return r; }
    long count(Map<Long, Integer> votes, int kind) { return votes.values().stream().filter(v -> v == kind).count(); }
    int commentCount(Post p) { return (int) comments.values().stream().filter(c -> c.postId == p.id && !c.deleted).count(); }
    float coinsHeld(Board b) { float s = 0; for (User u : live(x -> true)) s += u.coins.getOrDefault(b.id, 0f); return s; }
    boolean isMod(User u, Board b) { return u != null && (b.ownerId == u.id || b.moderators.contains(u.id) || (u.role & 1) != 0); }

    // ---- JSON views (field names = the app's @SerializedName) ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> meta(int offset, int limit, int count) { return obj("offset", offset, "limit", limit, "count", count); }

    static <T> List<T> page(List<T> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        return all.subList(from, Math.min(all.size(), from + Math.max(0, limit)));
    }

    /** {"items":[page],"metadata":{...}} */
    static <T> Map<String, Object> paged(List<T> all, int offset, int limit, java.util.function.Function<T, Object> view) {
        return obj("items", page(all, offset, limit).stream().map(view).toList(), "metadata", meta(offset, limit, all.size()));
    }

    Map<String, Object> country(long id) {
        for (String[] c : COUNTRIES) if (Long.parseLong(c[0]) == id) return obj("id", id, "title", c[1]);
        return null;
    }

    int topPlace(User u) {
        List<User> top = live(x -> x.earned > 0);
        top.sort((a, b) -> Float.compare(b.earned, a.earned));
        int i = top.indexOf(u);
        return i < 0 ? 0 : i + 1;
    }

    static int frame(int place) { return place <= 0 ? 0 : Math.min(place, 4); }

    Map<String, Object> user(User u, User viewer, String token) {
        int place = topPlace(u);
        Map<String, Object> m = obj("id", u.id, "token", token, "isMe", viewer != null && viewer.id == u.id, "name", u.name, "phone", "",
                "avatarUrl", u.avatar, "avatarPreviewUrl", u.avatar, "description", u.description, "country", country(u.countryId),
                "ethAddress", u.eth, "bscAddress", u.bsc, "userLevel", u.level(), "topCategories", List.of(),
                "userStatistics", obj("earnedForPosts", earnedFrom(u, 5), "earnedForComments", earnedFrom(u, 4), "earnedForModeration", earnedFrom(u, 3)),
                "userContributions", obj("contentPostsCount", livePosts(p -> p.authorId == u.id).size(),
                        "commentsCount", comments.values().stream().filter(c -> c.authorId == u.id && !c.deleted).count(),
                        "starredPostsCount", livePosts(p -> p.authorId == u.id && p.best).size()),
                "userBalance", obj("mdkBalance", u.balance, "rocketBalance", u.rockets),
                "isFollow", viewer != null && viewer.follows.contains(u.id), "isFollowPosts", viewer != null && viewer.followPosts.contains(u.id),
                "followsCount", u.follows.size(), "tagsCount", u.boards.size(), "followersCount", followers(u).size(),
                "isMuted", viewer != null && viewer.mutedUsers.contains(u.id), "isFeedLocal", u.feedLocal, "userRole", u.role,
                "favoritesCount", livePosts(p -> p.favs.contains(u.id)).size(), "isBlocked", u.blockedUntil.isAfter(now()),
                "topPlace", place, "frameType", frame(place), "currentActivity", activity(u));
        for (var s : u.socials.entrySet()) {
            String key = switch (s.getKey()) { case 0 -> "facebookId"; case 1 -> "vkId"; case 2 -> "twitterId"; case 3 -> "googleId"; default -> null; };
            if (key != null) m.put(key, key.equals("googleId") ? String.valueOf(u.id) : u.id);
        }
        return m;
    }

    float earnedFrom(User u, int type) { float s = 0; for (Tx t : txs) if (t.userId == u.id && t.type == type) s += t.value; return s; }
    float activity(User u) { return Math.min(1f, (acted(u, "like") + acted(u, "comment") * 2 + acted(u, "post") * 3) / 10f); }

    Map<String, Object> brief(User u, User viewer) {
        int place = topPlace(u);
        return obj("id", u.id, "isMe", viewer != null && viewer.id == u.id, "name", u.name, "avatarUrl", u.avatar,
                "postCount", livePosts(p -> p.authorId == u.id).size(), "isFollow", viewer != null && viewer.follows.contains(u.id),
                "frameType", frame(place));
    }

    Map<String, Object> coin(Board b, User viewer) {
        float held = coinsHeld(b);
        return obj("id", b.id, "tagId", b.id, "contractAddress", String.format("0x%040x", b.id), "totalSupply", 1_000_000f,
                "coinPrice", b.coinPrice, "totalCoins", held, "holdersCount", live(u -> u.coins.getOrDefault(b.id, 0f) > 0).size(),
                "usdPrice", b.coinPrice * 0.5f, "amount", viewer == null ? 0f : viewer.coins.getOrDefault(b.id, 0f), "saleReturn", 90);
    }

    Map<String, Object> tag(Board b, User v) {
        Map<String, Object> m = obj("id", b.id, "balance", b.balance, "title", b.title, "description", b.description,
                "postsCount", livePosts(p -> p.tags.contains(b.id)).size(), "isTrend", b.trend, "color", b.color,
                "isPostingDisabled", b.postingDisabled, "isFollowed", v != null && v.boards.contains(b.id), "isModerator", isMod(v, b),
                "isModerated", !b.moderators.isEmpty(), "url", b.url, "avatarUrl", b.avatar, "avatarPreviewUrl", b.avatar,
                "isFollowPosts", v == null || !v.boardPostsOff.contains(b.id), "followersCount", boardFollowers(b).size(),
                "postTypes", b.postTypes, "isFavorite", v != null && v.favBoards.contains(b.id), "minFameToPost", b.minFame,
                "maxPostPerDay", b.maxPerDay, "minCoinsToPost", b.minCoins, "coinsAmount", v == null ? 0f : v.coins.getOrDefault(b.id, 0f));
        m.put("coin", coin(b, v));
        return m;
    }

    /** Same board as the domain Tag (AdminVoteObj.user and TopicObj.tags carry domain objects). */
    Map<String, Object> domainTag(Board b, User v) {
        return obj("id", b.id, "title", b.title, "description", b.description, "postsCount", livePosts(p -> p.tags.contains(b.id)).size(),
                "isTrend", b.trend, "color", b.color, "isSubscribed", v != null && v.boards.contains(b.id), "url", b.url,
                "avatarUrl", b.avatar, "avatarPreviewUrl", b.avatar, "followersCount", boardFollowers(b).size());
    }

    Map<String, Object> post(Post p, User v) {
        Map<String, Object> cover = null;
        if (p.media.size() > 0) {
            cover = new LinkedHashMap<>(Backend.GSON.fromJson(p.media.get(0), Map.class));
            cover.put("mediaCount", p.media.size());
        }
        List<User> subs = v == null ? List.of() : p.favs.stream().filter(v.follows::contains).map(users::get).toList();
        Board community = p.community == null ? null : boards.get(p.community);
        long likes = count(p.votes, 1), dislikes = count(p.votes, 2);
        return obj("id", p.id, "title", p.title, "author", user(users.get(p.authorId), v, null), "shortCode", p.shortCode,
                "rating", likes - dislikes, "rate", v == null ? 0 : p.votes.getOrDefault(v.id, 0), "likes", likes, "dislikes", dislikes,
                "shares", p.shares, "favoriteInfo", favInfo(p, v, subs), "viewsCount", p.views, "mdkTokenValue", Math.max(0, likes - dislikes) * 0.1f,
                "commentsCount", commentCount(p), "coverMedia", cover, "publicationType", p.pubType, "dateCreated", iso(p.date),
                "mediaItems", p.media, "tags", p.tags.stream().map(boards::get).filter(Objects::nonNull).map(b -> tag(b, v)).toList(),
                "isMy", v != null && v.id == p.authorId, "isEditable", v != null && v.id == p.authorId && p.date.isAfter(ago(1)),
                "isPinned", p.pinned, "isForVote", true, "rocketCount", p.rockets.size(), "isVotedByMe", v != null && p.rockets.contains(v.id),
                "rocketTokenValue", p.rockets.size() * 1f, "community", community == null ? null : tag(community, v),
                "awards", p.awards > 0 ? List.of(obj("ID", 1, "type", 1)) : List.of(), "contentType", p.contentType);
    }

    Map<String, Object> favInfo(Post p, User v, List<User> subs) {
        return obj("isFavorite", v != null && p.favs.contains(v.id), "favoriteCount", p.favs.size(), "favoredSubsCount", subs.size(),
                "favoredSubs", subs.stream().map(u -> obj("name", u.name, "avatarPreviewUrl", u.avatar)).toList());
    }

    Map<String, Object> comment(Comment c, User v, boolean withChildren) {
        Post p = posts.get(c.postId);
        List<Comment> kids = comments.values().stream().filter(k -> k.rootId == c.id).toList();
        Board b = p == null || p.community == null ? null : boards.get(p.community);
        List<Map<String, Object>> badges = new ArrayList<>();
        if (p != null && p.authorId == c.authorId) badges.add(obj("type", 0, "weight", 0));
        if (b != null && b.ownerId == c.authorId) badges.add(obj("type", 1, "weight", 1));
        if (b != null && b.moderators.contains(c.authorId)) badges.add(obj("type", 2, "weight", 2));
        return obj("id", c.id, "author", user(users.get(c.authorId), v, null), "dateCreated", iso(c.date), "postId", c.postId,
                "rootCommentId", c.rootId, "replyCommentId", c.replyId, "text", c.deleted ? "" : c.text,
                "rate", v == null ? 0 : c.votes.getOrDefault(v.id, 0), "rating", rating(c.votes), "mdkTokenValue", Math.max(0, rating(c.votes)),
                "postPreviewUrl", "", "isEditable", v != null && v.id == c.authorId && !c.deleted, "isDeleted", c.deleted,
                "mediaItem", c.deleted ? null : c.media, "childCommentsCount", kids.size(),
                "childComments", withChildren ? kids.stream().skip(Math.max(0, kids.size() - 3)).map(k -> comment(k, v, false)).toList() : List.of(),   // the last 3 replies; the rest page
                "badges", badges, "isPinned", c.pinned);
    }

    Map<String, Object> notif(Notif n) {
        User a = users.get(n.actorId);
        Post p = posts.get(n.postId);
        Comment c = comments.get(n.commentId);
        return obj("id", n.id, "type", n.type, "isGrouped", false, "notificationsCount", 1, "date", iso(n.date), "inviteChangeValue", 0,
                "previewUrl", "", "previewText", c != null ? c.text : p != null ? p.title : "", "isNew", n.isNew, "commentId", n.commentId,
                "postId", n.postId, "userId", n.actorId, "nickname", a == null ? "" : a.name, "avatarUrl", a == null ? "" : a.avatar,
                "tagId", n.tagId, "topPlace", a == null ? 0 : topPlace(a), "coins", n.coins);
    }

    Map<String, Object> txView(Tx t) {
        Post p = posts.get(t.postId);
        return obj("id", t.id, "date", iso(t.date), "type", t.type, "sign", t.sign, "value", t.value, "previewUrl", "",
                "previewText", t.previewText, "postId", p == null ? null : p.id, "commission", t.commission, "address", t.address);
    }

    Map<String, Object> topUsers(User v) {
        List<User> top = live(x -> x.earned > 0);
        top.sort((a, b) -> Float.compare(b.earned, a.earned));
        java.util.function.Function<User, Object> row = u -> obj("id", u.id, "isMe", v != null && v.id == u.id, "name", u.name,
                "avatarPreviewUrl", u.avatar, "topPlace", top.indexOf(u) + 1, "periodEarnings", u.earned, "frameType", frame(top.indexOf(u) + 1));
        Map<String, Object> current = obj("items", top.stream().limit(50).map(row).toList(),
                "me", v == null || !top.contains(v) ? null : row.apply(v), "activeUsersCount", live(x -> true).size());
        return obj("currentPeriodTop", current, "previousPeriodTop", obj("items", List.of(), "me", null, "activeUsersCount", 0),
                "timeToReset", now().truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS).toString());
    }
}
