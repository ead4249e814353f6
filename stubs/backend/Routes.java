// Stand-in for the app's backend server, which can't be had here: the endpoints the app's Retrofit interfaces declare.
package backend;

import static backend.Backend.err;
import static backend.Backend.route;
import static backend.Store.ago;
import static backend.Store.iso;
import static backend.Store.now;
import static backend.Store.obj;
import static backend.Store.paged;

import backend.Backend.Ctx;
import backend.Store.Board;
import backend.Store.Comment;
import backend.Store.Notif;
import backend.Store.Post;
import backend.Store.Tx;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Collectors;

/** Route table. true = needs a valid Access-Token; false = works signed out too (viewer may be null). */
final class Routes {
    private static Store s;
    static final float COMMISSION = 0.5f, MIN_WITHDRAWAL = 5f;
    static final int DAILY_POST_LIMIT = 10;

    static void register(Store store) {
        s = store;
        auth(); users(); social(); boards(); posts(); feed(); comments(); balance(); misc(); notifications();
        CoinRoutes.register(s);
    }

    // ---- helpers ----

    static Post P(Ctx c) { return s.post(c.id(c.pp.containsKey("post_id") ? "post_id" : "id")); }
    static Board B(Ctx c) { return s.board(c.id(c.pp.containsKey("tag_id") ? "tag_id" : c.pp.containsKey("coinId") ? "coinId" : "id")); }
    static Comment Cm(Ctx c) { return s.comment(c.id("comment_id")); }
    static User U(Ctx c) { return s.user(c.id("user_id")); }
    static User userParam(Ctx c, String name) { return "me".equals(c.path(name)) ? c.me() : s.user(c.id(name)); }
    static int off(Ctx c) { return Math.max(0, c.qi("offset", 0)); }
    static int lim(Ctx c, int def) { return Math.max(0, c.qi("limit", def)); }
    static Function<User, Object> briefOf(Ctx c) { return u -> s.brief(u, c.user); }
    static Function<Board, Object> tagOf(Ctx c) { return b -> s.tag(b, c.user); }
    static List<Board> boardsOf(Collection<Long> ids) { return ids.stream().map(s.boards::get).filter(Objects::nonNull).toList(); }
    static List<User> usersOf(Collection<Long> ids) { return ids.stream().map(s.users::get).filter(u -> u != null && !u.deleted).toList(); }
    static void requireMod(User u, Board b) { if (!s.isMod(u, b)) throw err(403, 133, "moderators of this board only"); }
    static void requireNotBlocked(User u) { if (u.blockedUntil.isAfter(now())) throw err(403, 132, "account is blocked until " + u.blockedUntil); }
    static Board communityOf(Post p) { return p.community == null ? null : s.boards.get(p.community); }
    static void requirePostMod(User u, Post p) {
        if (s.isMod(u, null == communityOf(p) ? new Board() : communityOf(p))) return;
        throw err(403, 133, "moderators only");
    }

    static void checkNickname(String nick, User self) {
        if (nick == null || !nick.matches("[A-Za-z0-9_.]{3,24}")) throw err(400, 107, "nickname must be 3-24 letters, digits, '_' or '.'");
        for (User u : s.live(x -> true))
            if (u != self && u.name.equalsIgnoreCase(nick)) throw err(409, 106, "nickname is taken");
    }

    static String socialKey(Ctx c) {
        Long net = c.lng("socialNetwork");
        String tok = c.str("socialNetworkToken");
        if (net == null || net < 0 || net > 4 || tok == null || tok.isBlank()) throw err(400, 111, "bad social network token");
        return net + ":" + tok.trim();
    }

    static Object signedIn(User u) {
        if (u.blockedUntil.isAfter(now())) throw err(403, 101, "user is blocked");
        return s.user(u, u, s.issueToken(u));
    }

    // ---- auth ----

    static void auth() {
        Backend.Handler loginOrCreate = c -> {
            String key = socialKey(c);
            Long id = s.socials.get(key);
            User u = id == null ? null : s.users.get(id);
            if (u == null || u.deleted) {                       // first sign-in: a new account with no nickname yet
                u = s.newUser("", Integer.parseInt(key.substring(0, 1)), key.substring(2));
            }
            return signedIn(u);
        };
        route("POST", "auth/login", false, c -> {             // signs in a known account only: the app registers the others
            Long id = s.socials.get(socialKey(c));
            User u = id == null ? null : s.users.get(id);
            if (u == null || u.deleted) throw err(404, 141, "no account for this social login");
            return signedIn(u);
        });
        route("POST", "auth/register", false, loginOrCreate);
        route("POST", "auth/registerv2", false, c -> {
            String key = socialKey(c);
            Long id = s.socials.get(key);
            User u = id == null ? null : s.users.get(id);
            if (u != null && !u.deleted && !u.name.isBlank()) throw err(409, 115, "this social account is already used");
            String nick = c.str("nickname");
            checkNickname(nick, u);
            Long country = c.lng("countryId");
            if (country != null && s.country(country) == null) throw err(400, 113, "invalid country");
            String invite = c.str("invite");
            User referrer = invite == null || invite.isBlank() ? null : byReferral(invite);
            if (u == null || u.deleted) u = s.newUser(nick, Integer.parseInt(key.substring(0, 1)), key.substring(2));
            u.name = nick;
            if (country != null) u.countryId = country;
            if (referrer != null) refer(u, referrer);
            return signedIn(u);
        });
        route("POST", "auth/logout", true, c -> { s.tokens.remove(c.header("Access-Token")); return null; });
        route("GET", "auth/getWebToken", true, c -> obj("token", s.issueToken(c.me())));
        route("POST", "auth/referral", true, c -> {
            User me = c.me();
            if (me.referredBy != null) throw err(400, 143, "a referral code is already set");
            refer(me, byReferral(c.str("referralCode")));
            return null;
        });
    }

    static User byReferral(String code) {
        for (User u : s.live(x -> true)) if (u.referralCode.equalsIgnoreCase(code == null ? "" : code.trim())) return u;
        throw err(404, 141, "no account has this referral code");
    }

    static void refer(User u, User referrer) {
        if (referrer == u) throw err(400, 143, "own referral code");
        u.referredBy = referrer.id;
        referrer.balance += 1f;
        s.tx(referrer.id, 22, "+", 1f, 0, "Referral: " + u.name);
        s.notify(referrer.id, 10, u.id, 0, 0, 0);
    }

    // ---- users / profile ----

    static void users() {
        route("GET", "users/me", true, c -> s.user(c.me(), c.me(), null));
        route("GET", "users/me/profile", true, c -> {
            User me = c.me();
            List<User> friends = s.live(u -> Objects.equals(u.referredBy, me.id));
            return obj("user", s.user(me, me, null), "coinBalance", me.coinBalance, "referralCode", me.referralCode,
                    "referralCount", friends.size(), "referralEarned", s.earnedFrom(me, 22), "currentActivity", s.activity(me));
        });
        route("GET", "users/name/{name}", false, c -> s.user(s.live(u -> u.name.equalsIgnoreCase(c.path("name"))).stream().findFirst()
                .orElseThrow(() -> err(404, 108, "user not found")), c.user, null));
        route("GET", "users/{user_id}", false, c -> s.user(userParam(c, "user_id"), c.user, null));
        route("GET", "users/me/event", true, c -> obj("event", obj("active", true, "tickets", c.me().fame / 10, "percentile", 0.5f,
                "link", "https://boards.example/help", "title", "Weekly draw", "description", "Earn tickets by being active.", "iconUrl", "",
                "colors", List.of("#ff8a00", "#e52e71"))));
        route("GET", "users/me/wallet", true, c -> {
            User me = c.me();
            return obj("prices", obj("mainToBnb", 0.002f, "bnbToBusd", 300f, "mainToBusd", 0.6f, "ethToBnb", 6f, "gasPrice", 5f),
                    "balance", me.balance, "coinBalance", me.coinBalance, "coins", boardsOf(me.coins.keySet()).stream()
                            .map(b -> { Map<String, Object> m = s.coin(b, me); m.put("tag", s.tag(b, me)); return m; }).toList());
        });
        route("GET", "users/me/address", true, c -> obj("ethAddress", String.format("0x%040x", c.me().id)));   // each user's own deposit address
        route("GET", "users/blacklist", true, c -> paged(usersOf(c.me().blacklist), off(c), lim(c, 40), briefOf(c)));
        route("GET", "users/mute", true, c -> paged(usersOf(c.me().mutedUsers), off(c), lim(c, 40), briefOf(c)));
        route("GET", "users/mutedTags", true, c -> paged(boardsOf(c.me().mutedBoards), off(c), lim(c, 40), tagOf(c)));
        route("GET", "users/{id}/followedTags", false, c -> paged(boardsOf(userParam(c, "id").boards), off(c), lim(c, 40), tagOf(c)));
        route("GET", "users/{id}/moderatedTags", false, c -> {
            long uid = userParam(c, "id").id;
            return paged(s.boards.values().stream().filter(b -> b.moderators.contains(uid)).toList(), off(c), lim(c, 40), tagOf(c));
        });
        route("GET", "users/{id}/ownedTags", false, c -> {
            long uid = userParam(c, "id").id;
            return paged(s.boards.values().stream().filter(b -> b.ownerId == uid).toList(), off(c), lim(c, 40), tagOf(c));
        });
        route("GET", "users/{user_id}/followed", false, c -> paged(usersOf(userParam(c, "user_id").follows), off(c), lim(c, 40), briefOf(c)));
        route("GET", "users/{user_id}/followers", false, c -> paged(s.followers(userParam(c, "user_id")), off(c), lim(c, 40), briefOf(c)));
        route("PUT", "users/me", true, c -> {
            User me = c.me();
            if (c.bool("isFeedLocal") != null) me.feedLocal = c.bool("isFeedLocal");
            if (c.json().has("description")) me.description = Objects.requireNonNullElse(c.str("description"), "");
            return s.user(me, me, null);
        });
        route("DELETE", "users/me", true, c -> {
            User me = c.me();
            me.deleted = true;
            s.tokens.values().removeIf(id -> id == me.id);
            s.socials.values().removeIf(id -> id == me.id);
            return null;
        });
        route("POST", "users/{user_id}/claim", true, c -> { U(c).claimers.add(c.me().id); c.json(); return null; });
        route("PUT", "users/{user_id}/blacklist/add", true, c -> { User u = U(c); c.me().blacklist.add(u.id); c.me().follows.remove(u.id); return null; });
        route("PUT", "users/{user_id}/blacklist/remove", true, c -> { c.me().blacklist.remove(c.id("user_id")); return null; });
        route("PUT", "users/{user_id}/subscribe", true, c -> {
            User me = c.me(), u = U(c);
            if (u.blacklist.contains(me.id)) throw err(403, 148, "you are on this user's blacklist");
            if (u != me && me.follows.add(u.id)) { me.followPosts.add(u.id); s.notify(u.id, 5, me.id, 0, 0, 0); }
            return null;
        });
        route("PUT", "users/{user_id}/unsubscribe", true, c -> { long id = U(c).id; c.me().follows.remove(id); c.me().followPosts.remove(id); return null; });
        route("PUT", "users/{user_id}/subscribe/posts", true, c -> { c.me().followPosts.add(U(c).id); return null; });
        route("PUT", "users/{user_id}/unsubscribe/posts", true, c -> { c.me().followPosts.remove(c.id("user_id")); return null; });
        route("PUT", "users/{user_id}/mute", true, c -> { c.me().mutedUsers.add(U(c).id); return null; });
        route("PUT", "users/{user_id}/unmute", true, c -> { c.me().mutedUsers.remove(c.id("user_id")); return null; });
        route("POST", "users/{user_id}/block", true, c -> {
            User me = c.me(), u = U(c);
            if ((me.role & 1) == 0) throw err(403, 133, "moderators only");
            Long hours = c.lng("blockHours");
            // 0 hours blocks for good (BlockRemoveType: forever, and closing the access).
            u.blockedUntil = hours != null && hours == 0 ? now().plus(36500, ChronoUnit.DAYS) : now().plus(hours == null ? 24 : hours, ChronoUnit.HOURS);
            return null;
        });
        route("POST", "users/image", true, c -> {
            Backend.Part p = Backend.multipart(c).get(0);
            if (!p.contentType().startsWith("image/") && !p.contentType().startsWith("application/octet-stream")) throw err(400, 110, "image expected");
            c.me().avatar = storeMedia(c, p);
            return s.user(c.me(), c.me(), null);
        });
        route("PUT", "nickname", false, c -> { checkNickname(c.str("nickname"), c.user); return null; });   // asked before registration, so without a token
        route("PUT", "users/nickname", true, c -> { checkNickname(c.str("nickname"), c.me()); c.me().name = c.str("nickname"); return s.user(c.me(), c.me(), null); });
        route("PUT", "users/country", true, c -> {
            Long id = c.lng("countryId");
            if (id == null || s.country(id) == null) throw err(400, 113, "invalid country");
            c.me().countryId = id;
            return s.user(c.me(), c.me(), null);
        });
        route("GET", "users/top", false, c -> s.topUsers(c.user));
        route("GET", "users/properties", true, c -> {
            User me = c.me();
            var wf = java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR;
            var d = java.time.LocalDate.ofInstant(me.created, java.time.ZoneOffset.UTC);
            return obj("cohort_week", d.get(wf), "cohort_year", d.getYear(), "coins", (double) me.coinBalance,
                    "comments", s.comments.values().stream().filter(x -> x.authorId == me.id && !x.deleted).count(), "id", me.id,
                    "posts", s.livePosts(p -> p.authorId == me.id).size(), "push", me.push, "rockets", me.rockets);
        });
        route("GET", "users/me/activity", true, c -> {
            User me = c.me();
            return obj("currentActivity", s.activity(me), "earned", me.earned, "boost", me.referredBy != null ? 0.1f : 0f,
                    "hints", List.of(obj("title", "Stay active", "body", "Likes, comments and posts raise your activity.", "iconType", 0)),
                    "activities", List.of(obj("value", s.acted(me, "like") / 10f, "hint", "Likes today", "type", 0),
                            obj("value", s.acted(me, "comment") / 5f, "hint", "Comments today", "type", 1),
                            obj("value", s.acted(me, "post") / 1f, "hint", "Posts today", "type", 2)),
                    "boosts", List.of(obj("type", 1, "boost", 0.1f, "name", "Referral code", "description", "Enter a friend's code", "active", me.referredBy != null),
                            obj("type", 2, "boost", 0.1f, "name", "Wallet", "description", "Connect a wallet", "active", !me.bsc.isEmpty())));
        });
        route("GET", "users", false, c -> {
            String q = Objects.requireNonNullElse(c.qs("search"), "").toLowerCase();
            return paged(s.live(u -> !u.name.isEmpty() && u.name.toLowerCase().contains(q)), off(c), lim(c, 20), briefOf(c));
        });
    }

    static void social() {
        route("POST", "users/social", true, c -> {
            User me = c.me();
            Boolean active = c.bool("isActive");
            Long net = c.lng("socialNetwork");
            if (net == null) throw err(400, 100, "socialNetwork missing");
            if (active == null || active) {
                String key = socialKey(c);
                Long owner = s.socials.get(key);
                if (owner != null && owner != me.id) throw err(409, 115, "this social account is used by another user");
                if (me.socials.containsKey(net.intValue())) s.socials.remove(me.socials.get(net.intValue()));
                me.socials.put(net.intValue(), key);
                s.socials.put(key, me.id);
            } else {
                if (me.socials.size() <= 1 && me.socials.containsKey(net.intValue())) throw err(400, 128, "can't remove the last social network");
                String key = me.socials.remove(net.intValue());
                if (key != null) s.socials.remove(key);
            }
            return s.user(me, me, null);
        });
        route("GET", "referral", true, c -> {
            User me = c.me();
            List<User> friends = s.live(u -> Objects.equals(u.referredBy, me.id));
            return obj("referralCode", me.referralCode, "referralText", "Join me with code " + me.referralCode,
                    "newFriendsCount", friends.stream().filter(f -> f.created.isAfter(me.friendsSeenAt)).count(),
                    "earnedMonth", s.earnedFrom(me, 22), "invitedFriends", friends.stream().map(f -> obj("id", f.id, "name", f.name,
                            "avatarUrl", f.avatar, "userLevel", f.level(), "dateInvited", iso(f.created), "dateFamed100", f.fame >= 100 ? iso(f.created) : null,
                            "isNew", f.created.isAfter(me.friendsSeenAt))).toList());
        });
        route("PUT", "referral/check", true, c -> {
            User r = byReferral(c.str("referralCode"));
            if (r == c.me() || c.me().referredBy != null) throw err(400, 143, "this account can't use this code");
            return null;
        });
        route("PUT", "referral/seen", true, c -> { c.me().friendsSeenAt = now(); return null; });
    }

    // ---- boards ----

    static void boards() {
        route("GET", "tags/{id}", false, c -> s.tag(B(c), c.user));
        route("GET", "tags/url/{url}", false, c -> s.tag(s.boards.values().stream().filter(b -> b.url.equalsIgnoreCase(c.path("url")))
                .findFirst().orElseThrow(() -> Backend.notFound("board")), c.user));
        route("GET", "tags", false, c -> {
            String q = Objects.requireNonNullElse(c.qs("search"), "").toLowerCase();
            // foreign=0: only the boards the caller follows; foreign=1: only the others.
            String foreign = c.qs("foreign");
            List<Board> found = s.boards.values().stream().filter(b -> b.title.toLowerCase().contains(q) || b.url.contains(q))
                    .filter(b -> foreign == null || (c.user != null && c.user.boards.contains(b.id)) == foreign.equals("0")).toList();
            Map<String, Object> m = paged(found, off(c), lim(c, 20), tagOf(c));
            m.put("trends", s.boards.values().stream().filter(b -> b.trend).map(b -> s.tag(b, c.user)).toList());
            return m;
        });
        route("GET", "tags/topics", false, c -> {
            String[][] topics = {{"1", "Animals", "\uD83D\uDC31"}, {"2", "Finance", "\uD83D\uDCB0"}, {"3", "Music", "\uD83C\uDFB5"}};
            return obj("items", Arrays.stream(topics).map(t -> obj("id", Long.parseLong(t[0]), "title", t[1], "emoji", t[2],
                    "tags", s.boards.values().stream().filter(b -> b.topic == Long.parseLong(t[0])).map(b -> s.domainTag(b, c.user))
                            .toList())).toList());
        });
        route("GET", "tags/postRecommended", true, c -> {
            List<Board> l = s.boards.values().stream().filter(b -> !b.postingDisabled && !b.banned.contains(c.me().id))
                    .sorted(Comparator.comparing((Board b) -> !c.me().boards.contains(b.id))).toList();
            return paged(l, 0, l.size(), tagOf(c));
        });
        route("GET", "tags/{id}/followers", false, c -> paged(s.boardFollowers(B(c)), off(c), lim(c, 40), briefOf(c)));
        route("GET", "tags/{id}/moderators", false, c -> {
            Board b = B(c);
            return obj("items", usersOf(b.moderators).stream().map(briefOf(c)).toList(),
                    "owners", usersOf(List.of(b.ownerId)).stream().map(briefOf(c)).toList(), "metadata", Store.meta(0, b.moderators.size(), b.moderators.size()));
        });
        route("GET", "tags/{id}/rules", false, c -> { Board b = B(c); return obj("id", b.id, "rules", b.rules); });
        route("GET", "tags/{id}/stats", false, c -> { Board b = B(c); return obj("donatesReceived", b.donates, "awardsSent", b.awards, "moderatorsPaid", b.modsPaid); });
        route("GET", "tags/{id}/blacklist", true, c -> usersOf(B(c).banned).stream().map(briefOf(c)).toList());
        route("GET", "tags/{id}/deleteresponses", false, c -> {
            B(c);
            List<Object> items = new ArrayList<>();
            for (int i = 0; i < Store.DELETE_CAUSES.length; i++) items.add(obj("id", i + 1L, "title", Store.DELETE_CAUSES[i], "body", "Removed: " + Store.DELETE_CAUSES[i].toLowerCase()));
            return obj("items", items);
        });
        toggle("tags/{id}/subscribe", "tags/{id}/unsubscribe", (u, b) -> u.boards, true);
        toggle("tags/{id}/mute", "tags/{id}/unmute", (u, b) -> u.mutedBoards, true);
        toggle("tags/{id}/favorite", "tags/{id}/unfavorite", (u, b) -> u.favBoards, true);
        toggle("tags/{id}/unsubscribe/posts", "tags/{id}/subscribe/posts", (u, b) -> u.boardPostsOff, true);
        route("PUT", "tags/{id}/resolveclaim/{post_id}", true, c -> { Board b = B(c); requireMod(c.me(), b); b.claims.remove(c.id("post_id")); return null; });
        route("PUT", "tags/{tag_id}/ban/{user_id}", true, c -> {
            Board b = B(c); requireMod(c.me(), b);
            User u = U(c); b.banned.add(u.id); u.boards.remove(b.id);
            return null;
        });
        route("PUT", "tags/{id}/moderation/limits", true, c -> {
            Board b = B(c); requireMod(c.me(), b);
            if (c.num("minCoinsToPost") != null) b.minCoins = c.num("minCoinsToPost").floatValue();
            if (c.lng("minFameToPost") != null) b.minFame = c.lng("minFameToPost").intValue();
            if (c.lng("maxPostPerDay") != null) b.maxPerDay = c.lng("maxPostPerDay").intValue();
            return null;
        });
        route("POST", "tags/{id}/donate", true, c -> {
            Board b = B(c); User me = c.me();
            Double amount = c.num("amount");
            if (amount == null || amount <= 0) throw err(400, 100, "amount must be positive");
            if (me.balance < amount) throw err(400, 156, "not enough tokens");
            me.balance -= amount; b.balance += amount; b.donates += Math.round(amount);
            s.tx(me.id, 14, "-", amount.floatValue(), 0, "Donation to " + b.title);
            return null;
        });
        // admin elections: candidates are proposed (self) and voted for with the voter's board coins
        route("GET", "tags/{id}/adminvote", true, c -> {
            Board b = B(c); User me = c.me();
            List<Object> cands = new ArrayList<>();
            for (var e : b.adminVotes.entrySet()) {
                User u = s.users.get(e.getKey());
                if (u == null || u.deleted) continue;
                float rating = 0;
                for (long v : e.getValue()) rating += s.users.get(v).coins.getOrDefault(b.id, 0f);
                cands.add(obj("user", obj("id", u.id, "isMe", u == me, "name", u.name, "avatarUrl", u.avatar, "avatarPreviewUrl", u.avatar,
                                "description", u.description, "followersCount", s.followers(u).size()),
                        "rating", rating, "coins", u.coins.getOrDefault(b.id, 0f), "isAdmin", b.ownerId == u.id,
                        "isModerator", b.moderators.contains(u.id), "isYourVote", e.getValue().contains(me.id)));
            }
            return obj("yourCoins", me.coins.getOrDefault(b.id, 0f), "nextVoteTime", iso(b.nextVote), "candidates", cands);
        });
        route("POST", "tags/{id}/adminvote", true, c -> {
            Board b = B(c);
            if (c.me().coins.getOrDefault(b.id, 0f) <= 0) throw err(400, 156, "hold this board's coins to stand");
            b.adminVotes.putIfAbsent(c.me().id, new LinkedHashSet<>());
            return null;
        });
        route("DELETE", "tags/{id}/adminvote", true, c -> { B(c).adminVotes.remove(c.me().id); return null; });
        route("PUT", "tags/{id}/adminvote/{userId}", true, c -> {
            Board b = B(c);
            Set<Long> votes = b.adminVotes.get(c.id("userId"));
            if (votes == null) throw Backend.notFound("candidate");
            if (c.me().coins.getOrDefault(b.id, 0f) <= 0) throw err(400, 156, "hold this board's coins to vote");
            b.adminVotes.values().forEach(v -> v.remove(c.me().id));
            votes.add(c.me().id);
            return null;
        });
        route("DELETE", "tags/{id}/adminvote/{userId}", true, c -> {
            Set<Long> votes = B(c).adminVotes.get(c.id("userId"));
            if (votes != null) votes.remove(c.me().id);
            return null;
        });
        // GET coins (the coin list with its region filter): CoinRoutes.
        route("GET", "coins/{coinId}/owners", false, c -> {
            Board b = B(c);
            List<User> holders = s.live(u -> u.coins.getOrDefault(b.id, 0f) > 0);
            holders.sort(Comparator.comparing((User u) -> -u.coins.get(b.id)));
            return paged(holders, off(c), lim(c, 40), u -> obj("amount", u.coins.get(b.id), "address", u.bsc.isEmpty() ? String.format("0x%040x", u.id) : u.bsc,
                    "userId", u.id, "user", s.user(u, c.user, null)));
        });
        route("GET", "explore", false, c -> {
            List<Board> popular = new ArrayList<>(s.boards.values());
            popular.sort(Comparator.comparing((Board b) -> -s.boardFollowers(b).size()));
            Map<String, Object> m = paged(popular, off(c), lim(c, 20), tagOf(c));
            return obj("leaderboards", s.topUsers(c.user), "tags", m.get("items"),
                    "trends", s.boards.values().stream().filter(b -> b.trend).map(tagOf(c)).toList(),
                    "favorites", c.user == null ? List.of() : boardsOf(c.user.favBoards).stream().map(tagOf(c)).toList(),
                    "metadata", m.get("metadata"), "banner", obj("active", true, "title", "Start a board", "description", "Create your own community.",
                            "link", "https://boards.example/help", "colors", List.of("#4a90e2", "#50e3c2"), "iconUrl", ""));
        });
    }

    interface SetOf { Set<Long> get(User u, Board b); }

    /** PUT on: add the board to the set; PUT off: remove it. */
    static void toggle(String on, String off, SetOf set, boolean auth) {
        route("PUT", on, auth, c -> { Board b = B(c); set.get(c.me(), b).add(b.id); return null; });
        route("PUT", off, auth, c -> { Board b = B(c); set.get(c.me(), b).remove(b.id); return null; });
    }

    // ---- posts ----

    static Map<String, Object> rate(Post p, User v) {
        long likes = s.count(p.votes, 1), dislikes = s.count(p.votes, 2);
        return obj("likes", likes, "dislikes", dislikes, "rating", likes - dislikes, "rate", v == null ? 0 : p.votes.getOrDefault(v.id, 0));
    }

    static void vote(Post p, User me, int kind) {
        requireNotBlocked(me);
        Integer old = p.votes.put(me.id, kind);
        if (kind == 1 && !Objects.equals(old, 1)) {
            User a = s.users.get(p.authorId);
            a.fame++; a.earned += 0.1f; a.balance += 0.1f;
            s.tx(a.id, 5, "+", 0.1f, p.id, p.title);
            s.notify(a.id, 0, me.id, p.id, 0, p.community == null ? 0 : p.community);
            s.act(me, "like");
        }
    }

    static JsonArray mediaFrom(Ctx c, String key) {
        JsonArray out = new JsonArray();
        JsonElement e = c.j(key);
        if (e == null) return out;
        if (!e.isJsonArray()) throw err(400, 100, key + " must be a list");
        for (JsonElement m : e.getAsJsonArray()) out.add(withId(m));
        return out;
    }

    /** An uploaded file's code: its id, the segment after /m/ of the address the upload handed out. */
    private static final java.util.regex.Pattern UPLOAD_CODE = java.util.regex.Pattern.compile("/m/(\\d+)(/|$)");

    static JsonElement withId(JsonElement m) {
        if (m == null || !m.isJsonObject()) throw err(400, 100, "media item must be an object");
        JsonObject o = m.getAsJsonObject().deepCopy();
        if (!o.has("id") || o.get("id").getAsLong() == 0) o.addProperty("id", s.nextId());
        java.util.regex.Matcher up = UPLOAD_CODE.matcher(o.has("sourceUrl") ? o.get("sourceUrl").getAsString() : "");
        if ((!o.has("code") || o.get("code").getAsString().isEmpty()) && up.find()) o.addProperty("code", up.group(1));
        return o;
    }

    /** Applies a NewPostRequest body to a post, checking the board's posting rules. */
    static void fill(Ctx c, Post p, User me, boolean creating) {
        List<Long> tags = new ArrayList<>();
        JsonElement t = c.j("tags");
        if (t != null && t.isJsonArray()) for (JsonElement e : t.getAsJsonArray()) if (e.isJsonObject() && e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").getAsLong() != 0) tags.add(e.getAsJsonObject().get("id").getAsLong());   // id 0: the empty board, none chosen
        Long community = c.lng("categoryId");
        if (community == null && !tags.isEmpty()) community = tags.get(0);
        if (community != null && !tags.contains(community)) tags.add(0, community);
        for (long id : tags) {
            Board b = s.board(id);
            if (b.postingDisabled) throw err(403, 146, "posting is disabled in " + b.title);
            if (b.banned.contains(me.id)) throw err(403, 148, "you are banned in " + b.title);
            if (me.fame < b.minFame) throw err(403, 135, "not enough fame to post in " + b.title);
            if (me.coins.getOrDefault(b.id, 0f) < b.minCoins) throw err(403, 156, "not enough board coins to post in " + b.title);
            long today = s.livePosts(x -> x.authorId == me.id && x.tags.contains(b.id) && x.date.isAfter(ago(1))).size();
            if (creating && b.maxPerDay > 0 && today >= b.maxPerDay) throw err(429, 118, "daily post limit of " + b.title + " reached");
        }
        String title = Objects.requireNonNullElse(c.str("title"), "").trim();
        JsonArray media = mediaFrom(c, "mediaItems");
        if (title.isEmpty() && media.size() == 0) throw err(400, 100, "a post needs a title or media");
        p.title = title; p.media = media; p.tags.clear(); p.tags.addAll(tags); p.community = community;
        if (c.lng("publicationType") != null) p.pubType = c.lng("publicationType").intValue();
        if (c.lng("contentType") != null) p.contentType = c.lng("contentType").intValue();
    }

    static void posts() {
        route("GET", "posts/{post_id}", false, c -> { Post p = P(c); p.views++; return s.post(p, c.user); });
        route("GET", "posts/code/{short_code}", false, c -> s.post(s.livePosts(p -> p.shortCode.equals(c.path("short_code"))).stream()
                .findFirst().orElseThrow(() -> Backend.notFound("post")), c.user));
        route("PUT", "posts/{post_id}/like", true, c -> { Post p = P(c); vote(p, c.me(), 1); return rate(p, c.me()); });
        route("PUT", "posts/{post_id}/dislike", true, c -> { Post p = P(c); vote(p, c.me(), 2); return rate(p, c.me()); });
        route("POST", "posts/{post_id}/norate", true, c -> { Post p = P(c); p.votes.remove(c.me().id); return rate(p, c.me()); });
        route("GET", "posts/{post_id}/faved", false, c -> paged(usersOf(P(c).favs), off(c), lim(c, 40), briefOf(c)));
        route("PUT", "posts/{post_id}/vote", true, c -> {
            Post p = P(c); User me = c.me();
            if (!p.rockets.contains(me.id)) {
                if (me.rockets <= 0) throw err(400, 117, "no rockets left");
                if (p.date.isBefore(ago(7))) throw err(400, 131, "voting for this post is over");
                me.rockets--; p.rockets.add(me.id);
                User a = s.users.get(p.authorId); a.balance += 1f; a.earned += 1f;
                s.tx(a.id, 11, "+", 1f, p.id, p.title);
                s.notify(a.id, 15, me.id, p.id, 0, 0);
            }
            return obj("rocketCount", p.rockets.size());
        });
        route("PUT", "posts/{post_id}/share", true, c -> { Post p = P(c); p.shares++; return obj("shares", p.shares); });
        route("PUT", "posts/{post_id}/hide", true, c -> { c.me().hidden.add(P(c).id); return null; });
        route("PUT", "posts/{post_id}/favorite", true, c -> { Post p = P(c); p.favs.add(c.me().id); return s.favInfo(p, c.me(), List.of()); });
        route("PUT", "posts/{post_id}/unfavorite", true, c -> { Post p = P(c); p.favs.remove(c.me().id); return s.favInfo(p, c.me(), List.of()); });
        route("POST", "posts/{id}/award", true, c -> {
            Post p = P(c); Board b = communityOf(p);
            if (b == null) throw err(400, 404, "post has no board");
            requireMod(c.me(), b);
            if (b.balance < 1) throw err(400, 156, "board balance too low");
            b.balance -= 1; b.awards++; p.awards++;
            User a = s.users.get(p.authorId); a.balance += 1; a.earned += 1;
            s.tx(a.id, 15, "+", 1f, p.id, p.title);
            s.notify(a.id, 17, c.me().id, p.id, 0, b.id);
            return null;
        });
        route("POST", "posts/{post_id}/claim", true, c -> {
            Post p = P(c); c.json();
            p.claimers.add(c.me().id);
            for (long t : p.tags) { Board b = s.boards.get(t); if (b != null) b.claims.computeIfAbsent(p.id, k -> new LinkedHashSet<>()).add(c.me().id); }
            return null;
        });
        route("DELETE", "posts/{post_id}", true, c -> {
            Post p = P(c);
            if (p.authorId != c.me().id) requirePostMod(c.me(), p);
            p.deleted = true;
            return null;
        });
        route("POST", "posts/{post_id}/block", true, c -> {
            Post p = P(c); requirePostMod(c.me(), p);
            Long hours = c.lng("blockHours");
            p.deleted = true;
            User a = s.users.get(p.authorId);
            if (hours != null && hours > 0) a.blockedUntil = now().plus(hours, ChronoUnit.HOURS);
            s.notify(a.id, 23, c.me().id, p.id, 0, 0);
            return null;
        });
        route("PUT", "posts/{post_id}/best", true, c -> { Post p = P(c); requirePostMod(c.me(), p); p.best = true; return null; });
        route("DELETE", "posts/{post_id}/best", true, c -> { Post p = P(c); requirePostMod(c.me(), p); p.best = false; return null; });
        route("PUT", "tags/{tag_id}/best/{post_id}", true, c -> { Board b = B(c); requireMod(c.me(), b); b.best.add(P(c).id); return null; });
        route("DELETE", "tags/{tag_id}/best/{post_id}", true, c -> { Board b = B(c); requireMod(c.me(), b); b.best.remove(c.id("post_id")); return null; });
        route("DELETE", "posts/{post_id}/tags/{tag_id}", true, c -> {
            Post p = P(c); Board b = B(c); requireMod(c.me(), b);
            c.json();
            p.tags.remove(b.id);
            if (Objects.equals(p.community, b.id)) p.community = p.tags.isEmpty() ? null : p.tags.get(0);
            b.claims.remove(p.id);
            s.notify(p.authorId, 16, c.me().id, p.id, 0, b.id);
            return null;
        });
        route("PUT", "tags/{tag_id}/push/{post_id}", true, c -> {
            Board b = B(c); requireMod(c.me(), b); Post p = P(c);
            for (User u : s.boardFollowers(b)) if (!u.mutedBoards.contains(b.id)) s.notify(u.id, 101, c.me().id, p.id, 0, b.id);
            return null;
        });
        route("PUT", "posts/{id}/pin", true, c -> {
            Post p = P(c);
            if (p.authorId != c.me().id) requirePostMod(c.me(), p);
            p.pinned = true;
            Board b = communityOf(p);
            if (Boolean.TRUE.equals(c.bool("push")) && b != null) for (User u : s.boardFollowers(b)) s.notify(u.id, 101, c.me().id, p.id, 0, b.id);
            return null;
        });
        route("PUT", "posts/{id}/unpin", true, c -> { Post p = P(c); if (p.authorId != c.me().id) requirePostMod(c.me(), p); p.pinned = false; return null; });
        route("POST", "posts/{post_id}/clone", true, c -> {
            Post src = P(c); User me = c.me(); requireNotBlocked(me);
            Post p = s.newPost(me.id, null, src.title, "", now());
            p.media = src.media.deepCopy(); p.tags.addAll(src.tags); p.community = src.community; p.contentType = src.contentType; p.pubType = 1;
            return s.post(p, me);
        });
        route("POST", "posts", true, c -> {
            User me = c.me(); requireNotBlocked(me);
            String key = c.header("Idempotency-Key");
            if (key != null && s.idem.containsKey(me.id + ":" + key)) return s.post(s.post(s.idem.get(me.id + ":" + key)), me);
            if (s.livePosts(x -> x.authorId == me.id && x.date.isAfter(ago(1))).size() >= DAILY_POST_LIMIT)
                throw err(429, 118, "daily post limit reached");
            Post p = new Post();
            fill(c, p, me, true);
            p.id = s.nextId(); p.authorId = me.id; p.shortCode = Long.toString(p.id * 7919, 36);
            s.posts.put(p.id, p);
            if (key != null) s.idem.put(me.id + ":" + key, p.id);
            s.act(me, "post");
            return s.post(p, me);
        });
        route("POST", "posts/{post_id}", true, c -> {
            Post p = P(c); User me = c.me();
            if (p.authorId != me.id) throw err(403, 133, "only the author can edit");
            if (p.date.isBefore(ago(1))) throw err(400, 130, "too late to edit this post");
            fill(c, p, me, false);
            return s.post(p, me);
        });
        route("GET", "users/me/postAbility", true, c -> {
            User me = c.me();
            int today = s.livePosts(x -> x.authorId == me.id && x.date.isAfter(ago(1))).size();
            return obj("canPost", today < DAILY_POST_LIMIT && !me.blockedUntil.isAfter(now()));
        });
        route("POST", "posts/urlPreview", true, c -> {
            String url = c.str("url");
            java.net.URI u;
            try { u = new java.net.URI(url == null ? "" : url.trim()); } catch (Exception e) { throw err(400, 134, "not a URL"); }
            if (u.getHost() == null || !(url.startsWith("http://") || url.startsWith("https://"))) throw err(400, 134, "media not recognized");
            boolean video = u.getHost().contains("youtube") || u.getHost().contains("youtu.be") || u.getHost().contains("vimeo");
            return obj("id", s.nextId(), "type", video ? 3 : 4, "text", url, "label", u.getHost(), "sourceUrl", url, "previewUrl", "",
                    "width", video ? 1280 : 0, "height", video ? 720 : 0, "code", "");
        });
        route("POST", "posts/seen", true, c -> {
            JsonElement ids = c.j("postIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) {
                Post p = s.posts.get(e.getAsLong());
                if (p != null && c.me().seen.add(p.id)) p.views++;
            }
            return null;
        });
        route("GET", "users/{user_id}/posts", false, c -> {
            User u = userParam(c, "user_id");
            Integer filter = c.qiOpt("filter");
            List<Post> l = s.livePosts(p -> filter == null || filter == 0 ? p.authorId == u.id : filter == 1 ? p.favs.contains(u.id) : p.rockets.contains(u.id));
            l = sorted(l, c.qi("type", 1), c.qiOpt("sortPeriod"));
            Map<String, Object> m = paged(l, off(c), lim(c, 40), p -> s.post(p, c.user));
            m.put("queryID", UUID.randomUUID().toString());
            return m;
        });
    }

    // ---- feeds ----

    static double hot(Post p) { return s.rating(p.votes) / Math.pow(Duration.between(p.date, now()).toHours() + 2, 1.5); }

    /** Orders by FeedType id: 0 HOT, 1 NEW, 4 TOP (within sortPeriod seconds), 5 COMPLAINTS, 6 INTERESTING. */
    static List<Post> sorted(List<Post> l, int type, Integer period) {
        List<Post> out = new ArrayList<>(l);
        if (period != null && period > 0) out.removeIf(p -> p.date.isBefore(now().minusSeconds(period)));
        if (type == 5) out.removeIf(p -> p.claimers.isEmpty());
        Comparator<Post> byDate = Comparator.comparing((Post p) -> p.date).reversed();
        switch (type) {
            case 0 -> out.sort(Comparator.comparingDouble(Routes::hot).reversed().thenComparing(byDate));
            case 4, 6 -> out.sort(Comparator.comparingInt((Post p) -> s.rating(p.votes)).reversed().thenComparing(byDate));
            default -> out.sort(byDate);
        }
        return out;
    }

    static boolean visible(Post p, User v) {
        if (v == null) return true;
        User a = s.users.get(p.authorId);
        return !v.hidden.contains(p.id) && !v.mutedUsers.contains(p.authorId) && !v.blacklist.contains(p.authorId)
                && (a == null || !a.blacklist.contains(v.id)) && p.tags.stream().noneMatch(v.mutedBoards::contains);
    }

    static Map<String, Object> feedResponse(Ctx c, List<Post> items, List<Post> pinned, Board tag) {
        Map<String, Object> m = paged(items, off(c), lim(c, 20), p -> s.post(p, c.user));
        m.put("tag", tag == null ? null : s.tag(tag, c.user));
        m.put("pinned", pinned.stream().map(p -> s.post(p, c.user)).toList());
        m.put("queryID", UUID.randomUUID().toString());
        return m;
    }

    static void feed() {
        route("GET", "feed", false, c -> {
            User v = c.user;
            String tagId = c.qs("tagId"), search = c.qs("search"), cats = c.qs("categories");
            Board tag = tagId == null ? null : s.board(Long.parseLong(tagId));
            Set<Long> catIds = cats == null || cats.isBlank() ? Set.of() : Arrays.stream(cats.split(",")).map(String::trim).map(Long::parseLong).collect(Collectors.toSet());
            boolean mine = c.qi("myTags", 0) == 1 && v != null;
            List<Post> l = s.livePosts(p -> visible(p, v)
                    && (tag == null || p.tags.contains(tag.id))
                    && (catIds.isEmpty() || p.tags.stream().anyMatch(catIds::contains))
                    && (!mine || v.follows.contains(p.authorId) || p.tags.stream().anyMatch(v.boards::contains) || p.authorId == v.id)
                    && (search == null || search.isBlank() || p.title.toLowerCase().contains(search.toLowerCase())));
            List<Post> pinned = tag == null ? List.of() : l.stream().filter(p -> p.pinned).toList();
            l.removeAll(pinned);
            int type = c.qi("type", 1);
            if (type == 5 && v != null) l.removeIf(p -> p.tags.stream().map(s.boards::get).noneMatch(b -> s.isMod(v, b)));
            return feedResponse(c, sorted(l, type, c.qiOpt("sortPeriod")), pinned, tag);
        });
        route("GET", "posts/interesting", false, c -> {
            User v = c.user;
            boolean mine = c.qi("myTags", 0) == 1 && v != null;
            List<Post> l = s.livePosts(p -> visible(p, v) && (v == null || !v.seen.contains(p.id))
                    && (!mine || p.tags.stream().anyMatch(v.boards::contains)));
            return feedResponse(c, sorted(l, 6, null), List.of(), null);
        });
        route("GET", "posts/moderating", true, c -> {
            User me = c.me();
            Integer tagId = c.qiOpt("tagId");
            List<Post> l = s.livePosts(p -> !p.claimers.isEmpty() && p.tags.stream().map(s.boards::get)
                    .anyMatch(b -> b != null && (tagId == null || b.id == tagId) && s.isMod(me, b)));
            return feedResponse(c, sorted(l, 1, null), List.of(), tagId == null ? null : s.board(tagId));
        });
    }

    // ---- comments ----

    static List<Comment> topLevel(long postId) {
        return s.comments.values().stream().filter(x -> x.postId == postId && x.rootId == 0)
                .sorted(Comparator.comparing((Comment x) -> !x.pinned).thenComparing(x -> x.date).thenComparing(x -> x.id)).toList();
    }

    static List<Comment> flat(long postId) {
        return s.comments.values().stream().filter(x -> x.postId == postId).sorted(Comparator.comparing((Comment x) -> x.date).thenComparing(x -> x.id)).toList();
    }

    static List<Comment> children(long rootId) {
        return s.comments.values().stream().filter(x -> x.rootId == rootId).sorted(Comparator.comparing((Comment x) -> x.date).thenComparing(x -> x.id)).toList();
    }

    static Map<String, Object> crate(Comment x, User v) { return obj("rating", s.rating(x.votes), "rate", v == null ? 0 : x.votes.getOrDefault(v.id, 0)); }

    static boolean canModerateComment(User u, Comment x) {
        Post p = s.posts.get(x.postId);
        return p != null && (p.authorId == u.id || (communityOf(p) != null && s.isMod(u, communityOf(p))) || (u.role & 1) != 0);
    }

    static void comments() {
        route("GET", "posts/{post_id}/comments", false, c -> {
            Post p = P(c);
            boolean nested = c.qi("nested", 1) == 1;
            return paged(nested ? topLevel(p.id) : flat(p.id), off(c), lim(c, 40), x -> s.comment(x, c.user, nested));
        });
        route("GET", "comments/{comment_id}/comments", false, c -> paged(children(Cm(c).id), off(c), lim(c, 40), x -> s.comment(x, c.user, false)));
        route("GET", "users/{user_id}/comments", false, c -> {
            User u = userParam(c, "user_id");
            List<Comment> l = s.comments.values().stream().filter(x -> x.authorId == u.id && !x.deleted)
                    .sorted(Comparator.comparing((Comment x) -> x.date).reversed()).toList();
            return paged(l, off(c), lim(c, 20), x -> {
                Map<String, Object> m = s.comment(x, c.user, false);
                Post p = s.posts.get(x.postId);
                if (p != null && p.media.size() > 0 && p.media.get(0).getAsJsonObject().has("previewUrl")) m.put("postPreviewUrl", p.media.get(0).getAsJsonObject().get("previewUrl").getAsString());
                return m;
            });
        });
        route("GET", "comments/{comment_id}/position", false, c -> {
            Comment x = Cm(c);
            if (c.qi("nested", 1) != 1) return obj("offset", flat(x.postId).indexOf(x), "offsetInsideParent", 0);
            Comment root = x.rootId == 0 ? x : s.comment(x.rootId);
            return obj("offset", topLevel(x.postId).indexOf(root), "offsetInsideParent", x == root ? 0 : children(root.id).indexOf(x));
        });
        route("POST", "posts/{post_id}/comments", true, c -> {
            Post p = P(c); User me = c.me();
            requireNotBlocked(me);
            if (me.commentBlockedUntil.isAfter(now())) throw err(403, 119, "commenting is blocked until " + me.commentBlockedUntil);
            if (s.users.get(p.authorId).blacklist.contains(me.id)) throw err(403, 148, "you are on the author's blacklist");
            String text = Objects.requireNonNullElse(c.str("text"), "").trim();
            JsonElement media = c.j("mediaItem");
            if (text.isEmpty() && media == null) throw err(400, 100, "empty comment");
            Long reply = c.lng("replyCommentId");
            if (reply != null && reply != 0 && s.comment(reply).postId != p.id) throw err(400, 100, "reply to a comment of another post");
            Comment x = s.newComment(p, me.id, text, reply == null ? 0 : reply);
            x.media = media == null ? null : withId(media);
            s.notify(p.authorId, 3, me.id, p.id, x.id, 0);
            if (x.replyId != 0) s.notify(s.comment(x.replyId).authorId, 3, me.id, p.id, x.id, 0);
            for (String word : text.split("\\s+"))
                if (word.startsWith("@") && word.length() > 1) s.live(u -> u.name.equalsIgnoreCase(word.substring(1))).forEach(u -> s.notify(u.id, 4, me.id, p.id, x.id, 0));
            s.act(me, "comment");
            return s.comment(x, me, false);
        });
        route("PUT", "comments/{comment_id}", true, c -> {
            Comment x = Cm(c);
            if (x.authorId != c.me().id || x.deleted) throw err(403, 133, "only the author can edit");
            String text = Objects.requireNonNullElse(c.str("text"), "").trim();
            JsonElement media = c.j("mediaItem");
            if (text.isEmpty() && media == null) throw err(400, 100, "empty comment");
            x.text = text; x.media = media == null ? null : withId(media);
            return null;
        });
        route("DELETE", "comments/{comment_id}", true, c -> {
            Comment x = Cm(c);
            if (x.authorId != c.me().id && !canModerateComment(c.me(), x)) throw err(403, 133, "not allowed");
            x.deleted = true; x.pinned = false;
            return null;
        });
        route("PUT", "comments/{comment_id}/pin", true, c -> {
            Comment x = Cm(c);
            if (!canModerateComment(c.me(), x)) throw err(403, 133, "not allowed");
            s.comments.values().stream().filter(o -> o.postId == x.postId).forEach(o -> o.pinned = false);
            x.pinned = true;
            return null;
        });
        route("PUT", "comments/{comment_id}/unpin", true, c -> {
            Comment x = Cm(c);
            if (!canModerateComment(c.me(), x)) throw err(403, 133, "not allowed");
            x.pinned = false;
            return null;
        });
        for (int kind : new int[]{1, 2})
            route("PUT", "comments/{comment_id}/" + (kind == 1 ? "like" : "dislike"), true, c -> {
                Comment x = Cm(c); User me = c.me();
                Integer old = x.votes.put(me.id, kind);
                if (kind == 1 && !Objects.equals(old, 1)) { s.notify(x.authorId, 1, me.id, x.postId, x.id, 0); s.users.get(x.authorId).fame++; s.act(me, "like"); }
                return crate(x, me);
            });
        route("POST", "comments/{comment_id}/norate", true, c -> { Comment x = Cm(c); x.votes.remove(c.me().id); return crate(x, c.me()); });
        route("POST", "comments/{comment_id}/claim", true, c -> { Cm(c).claimers.add(c.me().id); return null; });
        route("POST", "comments/{comment_id}/block", true, c -> {
            Comment x = Cm(c);
            if (!canModerateComment(c.me(), x)) throw err(403, 133, "not allowed");
            Long hours = c.lng("blockHours");
            x.deleted = true;
            s.users.get(x.authorId).commentBlockedUntil = now().plus(hours == null ? 24 : hours, ChronoUnit.HOURS);
            s.notify(x.authorId, 24, c.me().id, x.postId, x.id, 0);
            return null;
        });
    }

    // ---- balance ----

    static void balance() {
        route("GET", "transactions", true, c -> {
            User me = c.me();
            List<Tx> l = s.txs.stream().filter(t -> t.userId == me.id).sorted(Comparator.comparing((Tx t) -> t.date).reversed()).toList();
            Map<String, Object> m = paged(l, off(c), lim(c, 20), s::txView);
            m.put("userBalance", me.balance); m.put("coinBalance", me.coinBalance);
            return m;
        });
        route("GET", "transactions/{transaction_id}", true, c -> {
            long id = c.id("transaction_id");
            Tx t = s.txs.stream().filter(x -> x.id == id && x.userId == c.me().id).findFirst().orElseThrow(() -> Backend.notFound("transaction"));
            return obj("id", t.id, "date", iso(t.date), "type", t.type, "sign", t.sign, "value", t.value, "commission", t.commission, "address", t.address);
        });
        route("GET", "withdrawal/info", true, c -> obj("lastAddress", c.me().eth, "commissionValue", COMMISSION, "minValue", MIN_WITHDRAWAL,
                "maxValue", Math.max(0, c.me().balance - COMMISSION), "userBalance", c.me().balance));
        route("POST", "withdrawal", true, c -> {
            User me = c.me();
            String addr = c.str("ethAddress");
            Double value = c.num("mdkTokenValue"), commission = c.num("commission");
            if (addr == null || !addr.matches("0x[0-9a-fA-F]{40}")) throw err(400, 141, "bad wallet address");
            if (commission == null || Math.abs(commission - COMMISSION) > 1e-6) throw err(409, 121, "commission changed to " + COMMISSION);
            if (value == null || value < MIN_WITHDRAWAL || value + COMMISSION > me.balance) throw err(400, 156, "not enough tokens");
            me.balance -= value + COMMISSION; me.eth = addr;
            Tx t = s.tx(me.id, 0, "-", value.floatValue(), 0, "Withdrawal"); t.address = addr; t.commission = COMMISSION;
            s.tx(me.id, 17, "-", COMMISSION, 0, "Commission");
            s.notify(me.id, 25, 0, 0, 0, 0);
            return null;
        });
    }

    // ---- info, location, media, push, tasks ----

    static String storeMedia(Ctx c, Backend.Part p) {
        long id = s.nextId();
        s.media.put(id, new Store.Media(p.contentType(), p.data()));
        return c.baseUrl() + "/m/" + id;   // the app's media base and the file's code; the app adds /<w>x<h>.jpg (.mp4)
    }

    static void misc() {
        route("GET", "info", false, c -> obj("userLevels", "https://boards.example/help/levels", "faq", "https://boards.example/help/faq",
                "termsOfUse", "https://boards.example/help/terms", "privacyPolicy", "https://boards.example/help/privacy",
                "balanceInformation", "https://boards.example/help/balance"));
        route("GET", "info/rocketprice", false, c -> obj("price", 1.0, "userReward", 0.8, "modReward", 0.2));
        route("GET", "location/countries", false, c -> Arrays.stream(Store.COUNTRIES).map(x -> s.country(Long.parseLong(x[0]))).toList());
        route("GET", "location/currentCountry", false, c -> {
            String loc = Objects.requireNonNullElse(c.header("Locale"), "");
            for (String[] x : Store.COUNTRIES) if (loc.toUpperCase().endsWith("_" + x[2])) return s.country(Long.parseLong(x[0]));
            return s.country(1);
        });
        route("POST", "image", true, c -> {
            Backend.Part p = Backend.multipart(c).get(0);
            if (p.data().length == 0) throw err(400, 110, "empty file");
            return obj("url", storeMedia(c, p));
        });
        for (String path : List.of("m/{id}", "m/{id}/{size}")) route("GET", path, false, c -> {   // any size: the file as uploaded
            Store.Media m = s.media.get(c.id("id"));
            if (m == null) throw Backend.notFound("media");
            return new Backend.Raw(m.type(), m.bytes());
        });
        route("PUT", "fcm", true, c -> { c.me().fcm = Objects.requireNonNullElse(c.str("fcmToken"), ""); return null; });
        route("GET", "tasks", true, c -> {
            User me = c.me();
            List<Object> items = new ArrayList<>();
            for (String[] t : Store.TASKS) {
                int max = Integer.parseInt(t[3]), cur = Math.min(max, s.acted(me, t[4]));
                int status = Store.today().equals(me.tasksApproved.get(Long.parseLong(t[0]))) ? 2 : cur >= max ? 1 : 0;
                items.add(obj("id", Long.parseLong(t[0]), "title", t[1], "body", t[2], "value", 10, "currentProgress", cur, "maxProgress", max, "status", status));
            }
            long remain = Duration.between(now(), now().truncatedTo(ChronoUnit.DAYS).plus(1, ChronoUnit.DAYS)).getSeconds();
            return obj("timeRemained", remain, "items", items);
        });
        route("PUT", "tasks/{task_id}", true, c -> {
            User me = c.me();
            long id = c.id("task_id");
            String[] t = Arrays.stream(Store.TASKS).filter(x -> Long.parseLong(x[0]) == id).findFirst().orElseThrow(() -> Backend.notFound("task"));
            if (!Store.today().equals(me.tasksApproved.get(id))) {
                if (s.acted(me, t[4]) < Integer.parseInt(t[3])) throw err(400, 404, "task not completed yet");
                me.tasksApproved.put(id, Store.today());
                me.fame += 10;
                s.tx(me.id, 10, "+", 0.5f, 0, t[1]); me.balance += 0.5f;
            }
            return obj("userLevel", me.level());
        });
    }

    // ---- notifications (NotificationApi) ----

    static void notifications() {
        route("GET", "notifications/events", true, c -> {
            User me = c.me();
            long tasksDone = Arrays.stream(Store.TASKS).filter(t -> s.acted(me, t[4]) >= Integer.parseInt(t[3])
                    && !Store.today().equals(me.tasksApproved.get(Long.parseLong(t[0])))).count();
            return obj("notificationsCount", s.notifs.stream().filter(n -> n.userId == me.id && n.isNew).count(), "tasksCount", tasksDone,
                    "followingNotificationsCount", followedPosts(me).stream().filter(p -> !me.followSeen.contains(p.id)).count(),
                    "newFriendsCount", s.live(u -> Objects.equals(u.referredBy, me.id) && u.created.isAfter(me.friendsSeenAt)).size());
        });
        route("GET", "notifications", true, c -> {
            User me = c.me();
            List<Notif> l = s.notifs.stream().filter(n -> n.userId == me.id).sorted(Comparator.comparing((Notif n) -> n.date).reversed()).toList();
            Map<String, Object> m = paged(l, off(c), lim(c, 20), s::notif);
            Store.page(l, off(c), lim(c, 20)).forEach(n -> n.isNew = false);   // read once listed
            return m;
        });
        route("GET", "notifications/subscriptions", true, c -> {
            User me = c.me();
            Map<Long, List<Post>> byAuthor = new LinkedHashMap<>();
            for (Post p : followedPosts(me)) byAuthor.computeIfAbsent(p.authorId, k -> new ArrayList<>()).add(p);
            List<Object> items = new ArrayList<>();
            for (var e : byAuthor.entrySet()) {
                User a = s.users.get(e.getKey());
                items.add(obj("user", obj("id", a.id, "name", a.name, "avatarUrl", a.avatar, "frameType", Store.frame(s.topPlace(a))), "type", 200,
                        "posts", e.getValue().stream().map(p -> obj("id", p.id, "previewUrl", preview(p), "isNew", !me.followSeen.contains(p.id),
                                "dateCreated", iso(p.date))).toList()));
            }
            // this list's offset is a page number: the app pages it by PagedList.nextPage()
            return obj("items", Store.page(items, off(c) * lim(c, 20), lim(c, 20)));
        });
        route("PUT", "notifications/subscriptions/seen", true, c -> {
            JsonElement items = c.j("items");
            if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray())
                if (e.isJsonObject() && e.getAsJsonObject().has("postId")) c.me().followSeen.add(e.getAsJsonObject().get("postId").getAsLong());
            return null;
        });
        route("GET", "notifications/settings", true, c -> obj("push", c.me().push));
        route("PUT", "notifications/settings", true, c -> {
            Long push = c.lng("push");
            if (push == null) throw err(400, 100, "push missing");
            c.me().push = push.intValue();
            return obj("push", c.me().push);
        });
        route("GET", "notifications/boardclaims", true, c -> obj("claimsCount", s.boards.values().stream().filter(b -> s.isMod(c.me(), b))
                .mapToInt(b -> b.claims.size()).sum()));
    }

    /** Posts of the last 7 days by users the viewer follows for posts, newest first. */
    static List<Post> followedPosts(User me) {
        Instant since = ago(7);
        return s.livePosts(p -> me.followPosts.contains(p.authorId) && p.date.isAfter(since)).stream()
                .sorted(Comparator.comparing((Post p) -> p.date).reversed()).toList();
    }

    static String preview(Post p) {
        for (JsonElement m : p.media) {
            JsonObject o = m.getAsJsonObject();
            if (o.has("previewUrl") && !o.get("previewUrl").isJsonNull()) return o.get("previewUrl").getAsString();
        }
        return "";
    }
}
