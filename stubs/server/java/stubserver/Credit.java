// Part of the stand-in for the app's servers (see StubServer): the "credit" host behind
// Constant.API_URL — the person side's profile, resume, friends, visitors, personal space (footprints,
// albums, articles, evaluations), jobs seen by job seekers, and uploads. Replies are {code,msg,data}.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Credit {

    private Credit() {
    }

    static void register(StubServer s) {
        profile(s);
        relations(s);
        space(s);
        resume(s);
        jobs(s);
        uploads(s);
    }

    // ---- profile ---------------------------------------------------------------------------------

    static JsonObject profileDoc(JsonObject u) {
        if (!u.has("_profile")) {
            u.add("_profile", new JsonObject());
        }
        return u.getAsJsonObject("_profile");
    }

    static JsonObject userInfo(Ctx c, JsonObject u) {
        JsonObject d = new JsonObject();
        Views.merge(d, profileDoc(u));
        long uid = Store.num(u, "id");
        d.addProperty("userId", uid);
        d.addProperty("mobile", Views.s(u, "phone"));
        d.addProperty("realName", Views.s(u, "name"));
        d.addProperty("nickName", Views.s(u, "nickname"));
        d.addProperty("avatarPhoto", Views.s(u, "avatar"));
        d.addProperty("gender", Seeds.name("apis/dicts/getSex", Store.str(u, "sex")));
        d.addProperty("email", Views.s(u, "email"));
        d.addProperty("inviteCode", Views.s(u, "inviteCode"));
        JsonObject inviter = c.store.user(Store.num(u, "_invitedBy"));
        d.addProperty("inviteUserName", inviter == null ? "" : Views.s(inviter, "name"));
        d.addProperty("friendRank", friendRank(c, uid));
        d.addProperty("diamondAmount", c.store.balance(uid, "diamond"));
        JsonObject score = new JsonObject();
        score.addProperty("totalScore", score(c, uid));
        score.addProperty("userId", uid);
        d.add("scoreVO", score);
        d.addProperty("identityStatus", Store.num(u, "idVerified"));
        return d;
    }

    /** Position of the user among all users by number of friends (1 = most). */
    static int friendRank(Ctx c, long uid) {
        int mine = friends(c, uid).size();
        int rank = 1;
        for (JsonObject o : c.store.t("user").rows.values()) {
            if (friends(c, Store.num(o, "id")).size() > mine) {
                rank++;
            }
        }
        return rank;
    }

    /** "dao value": a credit score computed from what is on record for the user. */
    static long score(Ctx c, long uid) {
        JsonObject u = c.store.user(uid);
        if (u == null) {
            return 0;
        }
        long s = 0;
        s += Views.profileComplete(u) ? 50 : 0;
        s += Store.num(u, "idVerified") == 2 ? 100 : 0;
        s += resumeDegree(u);
        s += 10L * friends(c, uid).size();
        s += 5L * c.where("evaluation", "userId", uid).size();
        return s;
    }

    private static void profile(StubServer s) {
        s.on("C", "credit/app/user/v1/userInfo", Envelope.C, c -> userInfo(c, c.meUser()));
        s.on("C", "credit/app/user/v1/updateUserInfo", Envelope.C, c -> {
            JsonObject u = c.meUser();
            JsonObject doc = profileDoc(u);
            for (Map.Entry<String, JsonElement> e : c.fields().entrySet()) {
                String k = e.getKey();
                if (k.equals("userId") || k.equals("mobile") || k.equals("friendRank") || k.equals("diamondAmount")
                        || k.equals("scoreVO") || k.equals("inviteCode")) {
                    continue;
                }
                doc.add(k, e.getValue());
            }
            copy(doc, "realName", u, "name");
            copy(doc, "nickName", u, "nickname");
            copy(doc, "avatarPhoto", u, "avatar");
            copy(doc, "email", u, "email");
            String g = Store.str(doc, "gender");
            for (Seeds.Item it : Seeds.items("apis/dicts/getSex")) {
                if (it.text.equals(g)) {
                    u.addProperty("sex", Long.parseLong(it.id));
                }
            }
            c.msg = "saved";
            return null;
        });
        s.on("C", "credit/app/user/checkIdentity", Envelope.C, c -> {
            JsonObject u = c.meUser();
            long st = Store.num(u, "idVerified");
            JsonObject d = new JsonObject();
            // st: 0 not submitted, 1 waiting for review, 2 verified. The app reads code 0 as not
            // submitted, 1 as verified and 2 as "show msg" (CommonApiUtil.checkCertification callers).
            d.addProperty("code", st == 0 ? 0 : st == 2 ? 1 : 2);
            d.addProperty("msg", st == 0 ? "not verified" : st == 1 ? "waiting for review" : "verified");
            return d;
        });
        s.on("C", "credit/app/score/getTotal", Envelope.C, c -> {
            long who = friendOrMe(c);
            return Ctx.js(score(c, who));
        });
        s.on("C", "credit/diamond/v1/index", Envelope.C, c -> {
            c.me();
            return Ctx.js("http://wallet.example/diamond/index.html?token=" + c.token);
        });
        s.on("C", "credit/user/feedback", Envelope.C, c -> {
            JsonObject r = c.fields();
            if (Views.s(r, "feedBackContent").trim().isEmpty()) {
                throw new Ctx.Fail("please write your feedback");
            }
            r.addProperty("_owner", c.me());
            c.store.t("feedback").insert(r);
            c.msg = "thank you for your feedback";
            return null;
        });
    }

    static void copy(JsonObject from, String fk, JsonObject to, String tk) {
        String v = Store.str(from, fk);
        if (v != null) {
            to.addProperty(tk, v);
        }
    }

    /** friendId when given and not 0, else the caller. */
    static long friendOrMe(Ctx c) {
        long me = c.me();
        long f = c.l("friendId", 0);
        if (f <= 0) {
            f = c.l("userId", 0);
        }
        if (f > 0 && c.store.user(f) == null) {
            throw new Ctx.Fail("user " + f + " does not exist");
        }
        // The app sends userId -1 (no extra) for its own lists.
        return f <= 0 ? me : f;
    }

    // ---- friends and visitors ----------------------------------------------------------------------

    /** Accepted friends of a user (relation rows with status 1, either direction). */
    static List<Long> friends(Ctx c, long uid) {
        List<Long> out = new ArrayList<>();
        for (JsonObject r : c.store.t("relation").rows.values()) {
            if (Store.num(r, "status") != 1) {
                continue;
            }
            long a = Store.num(r, "_owner");
            long b = Store.num(r, "with_uid");
            if (a == uid && !out.contains(b)) {
                out.add(b);
            } else if (b == uid && !out.contains(a)) {
                out.add(a);
            }
        }
        return out;
    }

    static JsonObject relation(Ctx c, long a, long b) {
        for (JsonObject r : c.store.t("relation").rows.values()) {
            long x = Store.num(r, "_owner");
            long y = Store.num(r, "with_uid");
            if (x == a && y == b || x == b && y == a) {
                return r;
            }
        }
        return null;
    }

    /** Asks uid to be friends with other; accepts at once when other already asked. */
    static JsonObject requestFriend(Ctx c, long uid, long other, String content) {
        if (other == uid) {
            throw new Ctx.Fail("you cannot add yourself");
        }
        if (c.store.user(other) == null) {
            throw new Ctx.Fail("user " + other + " does not exist");
        }
        JsonObject r = relation(c, uid, other);
        if (r != null) {
            if (Store.num(r, "status") == 1) {
                throw new Ctx.Fail("you are already friends");
            }
            if (Store.num(r, "_owner") == other) {
                r.addProperty("status", 1);
                return r;
            }
            return r;
        }
        r = new JsonObject();
        r.addProperty("_owner", uid);
        r.addProperty("with_uid", other);
        r.addProperty("status", 0);
        r.addProperty("content", content == null ? "" : content);
        return c.store.t("relation").insert(r);
    }

    static void visit(Ctx c, long visitor, long visited) {
        if (visitor == visited) {
            return;
        }
        JsonObject v = new JsonObject();
        v.addProperty("_owner", visitor);
        v.addProperty("userId", visited);
        v.addProperty("readFlag", 0);
        c.store.t("visit").insert(v);
    }

    private static void relations(StubServer s) {
        s.on("C", "credit/app/user/getFriendListCount", Envelope.C, c -> Ctx.js(friends(c, c.me()).size()));
        s.on("C", "credit/app/user/getFriendList", Envelope.C, c -> {
            long who = friendOrMe(c);
            String key = c.s("key", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (long f : friends(c, who)) {
                JsonObject u = c.store.user(f);
                if (u != null && (key.isEmpty() || Views.s(u, "name").contains(key) || Views.s(u, "phone").contains(key))) {
                    rows.add(u);
                }
            }
            return Views.page(c, rows, u -> Views.creditUser(c, u));
        });
        s.on("C", "credit/app/user/queryUserListByKeyword", Envelope.C, c -> {
            c.me();
            String key = c.s("keyword", "").trim();
            JsonArray a = new JsonArray();
            if (key.isEmpty()) {
                return a;
            }
            for (JsonObject u : c.store.t("user").rows.values()) {
                if (Views.s(u, "name").contains(key) || Views.s(u, "phone").equals(key)) {
                    JsonObject v = Views.creditUser(c, u);
                    // TeamDataBean: only verified users can be picked as team members
                    v.addProperty("uName", Views.s(u, "name"));
                    v.addProperty("verifyFlag", Store.num(u, "idVerified") == 2 ? 1 : 0);
                    a.add(v);
                }
            }
            return a;
        });
        s.on("C", "credit/app/userRelation/v1/addUserRelation", Envelope.C, c -> {
            JsonObject r = requestFriend(c, c.me(), c.needId("friendUserId", "friendId"), null);
            c.msg = Store.num(r, "status") == 1 ? "you are now friends" : "friend request sent";
            return null;
        });
        s.on("C", "credit/app/userRelation/v1/deleteUserRelation", Envelope.C, c -> {
            long other = c.needId("friendId");
            JsonObject r = relation(c, c.me(), other);
            if (r == null) {
                throw new Ctx.Fail("not your friend");
            }
            c.store.t("relation").rows.remove(Store.num(r, "id"));
            c.msg = "deleted";
            return null;
        });
        s.on("C", "credit/app/userRelation/v1/getUserRelation", Envelope.C, c -> {
            long me = c.me();
            JsonObject other = null;
            long f = c.l("friendId", 0);
            if (f != 0) {
                other = c.store.user(f);
            } else if (c.s("friendPhone") != null) {
                other = c.store.userByPhone(c.s("friendPhone").trim());
            }
            if (other == null) {
                throw new Ctx.Fail("no such user");
            }
            long oid = Store.num(other, "id");
            JsonObject r = relation(c, me, oid);
            JsonObject d = Views.creditUser(c, other);
            // 1 friends, 0 request pending, 2 not related, 3 yourself
            d.addProperty("status", oid == me ? 3 : r == null ? 2 : Store.num(r, "status"));
            c.msg = "success";
            return d;
        });
        s.on("C", "credit/app/user/getNewVisitList", Envelope.C, c -> {
            long me = c.me();
            List<JsonObject> rows = Ctx.newestFirst(c.where("visit", "userId", me));
            JsonObject page = Views.page(c, rows, v -> {
                JsonObject u = c.store.user(Store.num(v, "_owner"));
                JsonObject d = new JsonObject();
                d.addProperty("id", Store.num(v, "id"));
                d.addProperty("visitorId", Store.num(v, "_owner"));
                d.addProperty("uName", u == null ? "" : Views.s(u, "name"));
                d.addProperty("avatarPhoto", u == null ? "" : Views.s(u, "avatar"));
                d.addProperty("readFlag", Store.num(v, "readFlag"));
                d.addProperty("createTime", Views.dateTime(v.get("_time").getAsLong()));
                return d;
            });
            for (JsonObject v : rows) {
                v.addProperty("readFlag", 1);
            }
            return page;
        });
    }

    // ---- personal space: footprints, cover, albums, photos, articles, evaluations -----------------------

    private static void space(StubServer s) {
        s.on("C", "credit/track/v1/index", Envelope.C, c -> {
            long me = c.me();
            long who = friendOrMe(c);
            visit(c, me, who);
            JsonObject u = c.store.user(who);
            List<JsonObject> visits = c.where("visit", "userId", who);
            int unread = 0;
            for (JsonObject v : visits) {
                if (Store.num(v, "readFlag") == 0) {
                    unread++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", who);
            d.addProperty("userName", Views.s(u, "name"));
            d.addProperty("avatar", Views.s(u, "avatar"));
            d.addProperty("count", unread);
            d.addProperty("totalCount", visits.size());
            d.addProperty("trackCount", c.where("track", "_owner", who).size());
            return d;
        });
        s.on("C", "credit/track/v1/add", Envelope.C, c -> {
            JsonObject r = c.fields();
            if (Views.s(r, "content").trim().isEmpty() && !r.has("imageList")) {
                throw new Ctx.Fail("write something or add a photo");
            }
            if (r.has("imageList") && r.get("imageList").isJsonPrimitive()) {
                r.add("imageList", parseArray(r.get("imageList").getAsString()));
            }
            r.addProperty("_owner", c.me());
            c.store.t("track").insert(r);
            c.msg = "published";
            return null;
        });
        s.on("C", "credit/track/v1/list", Envelope.C, Credit::trackList);
        s.on("C", "credit/track/v1/friend/list", Envelope.C, Credit::trackList);
        s.on("C", "credit/track/v1/detail", Envelope.C, c -> {
            c.me();
            JsonObject r = c.rec("track", c.needId("trackId", "id"), "footprint");
            return trackView(c, r);
        });
        s.on("C", "credit/track/v1/del", Envelope.C, c -> {
            long id = c.needId("trackId", "id");
            c.ownRec("track", id, "footprint");
            c.store.t("track").rows.remove(id);
            c.msg = "deleted";
            // FootPrintDetailsActivity reads data as a boolean.
            return Ctx.js(true);
        });

        s.on("C", "credit/spaceCover/cover/v1/get", Envelope.C, c -> {
            JsonObject u = c.store.user(friendOrMe(c));
            JsonObject d = new JsonObject();
            d.addProperty("imageUrl", Views.s(u, "cover"));
            return d;
        });

        s.on("C", "credit/image/album/v1/create", Envelope.C, c -> {
            String title = c.need("title", "title");
            JsonObject r = new JsonObject();
            r.addProperty("_owner", c.me());
            r.addProperty("title", title);
            c.store.t("album").insert(r);
            c.msg = "created";
            return Ctx.js(Store.num(r, "id"));
        });
        s.on("C", "credit/image/album/v1/update", Envelope.C, c -> {
            JsonObject r = c.ownRec("album", c.needId("id"), "album");
            r.addProperty("title", c.need("title", "title"));
            c.msg = "saved";
            return null;
        });
        s.on("C", "credit/image/album/v1/delete", Envelope.C, c -> {
            long id = c.needId("id");
            c.ownRec("album", id, "album");
            c.store.t("album").rows.remove(id);
            for (JsonObject img : c.where("image", "albumId", id)) {
                c.store.t("image").rows.remove(Store.num(img, "id"));
            }
            c.msg = "deleted";
            return null;
        });
        s.on("C", "credit/image/album/v1/get", Envelope.C, c -> {
            c.me();
            return albumView(c, c.rec("album", c.needId("id"), "album"));
        });
        s.on("C", "credit/image/album/v1/list", Envelope.C, Credit::albumList);
        s.on("C", "credit/image/album/v1/friend/list", Envelope.C, Credit::albumList);
        s.on("C", "credit/image/v1/list", Envelope.C, Credit::imageList);
        s.on("C", "credit/image/v1/friend/list", Envelope.C, Credit::imageList);
        s.on("C", "credit/image/v1/delete", Envelope.C, c -> {
            long me = c.me();
            String ids = c.need("ids", "ids");
            List<Long> del = new ArrayList<>();
            for (String p : ids.replace("[", "").replace("]", "").split(",")) {
                if (p.trim().isEmpty()) {
                    continue;
                }
                long id = (long) Double.parseDouble(p.trim());
                JsonObject r = c.rec("image", id, "photo");
                if (Store.num(r, "_owner") != me) {
                    throw new Ctx.Fail("photo " + id + " is not yours");
                }
                del.add(id);
            }
            for (long id : del) {
                c.store.t("image").rows.remove(id);
            }
            c.msg = "deleted";
            return null;
        });

        s.on("C", "credit/article/v1/save", Envelope.C, c -> {
            JsonObject r = c.fields();
            if (Views.s(r, "title").trim().isEmpty()) {
                throw new Ctx.Fail("the title is required");
            }
            long id = c.l("id", 0);
            if (id > 0) {
                JsonObject old = c.ownRec("article", id, "article");
                Views.merge(old, r);
                old.addProperty("id", id);
            } else {
                r.addProperty("_owner", c.me());
                c.store.t("article").insert(r);
            }
            c.msg = "published";
            return null;
        });
        s.on("C", "credit/article/v1/list", Envelope.C, c -> {
            long who = friendOrMe(c);
            return Views.page(c, Ctx.newestFirst(c.where("article", "_owner", who)), c::view);
        });
        s.on("C", "credit/article/v1/detail", Envelope.C, c -> {
            c.me();
            JsonObject r = c.rec("article", c.needId("id"), "article");
            JsonObject d = c.view(r);
            JsonObject u = c.store.user(Store.num(r, "_owner"));
            d.addProperty("userName", Views.s(u, "name"));
            d.addProperty("avatarPhoto", Views.s(u, "avatar"));
            return d;
        });
        s.on("C", "credit/article/v1/delete", Envelope.C, c -> {
            long id = c.needId("id");
            c.ownRec("article", id, "article");
            c.store.t("article").rows.remove(id);
            c.msg = "deleted";
            return null;
        });

        s.on("C", "credit/user/evaluation/v1/queryAllEvaluteRelations", Envelope.C, c -> {
            JsonArray a = new JsonArray();
            for (Seeds.Item it : Seeds.items("relations")) {
                JsonObject o = new JsonObject();
                o.addProperty("relationCode", Integer.parseInt(it.id));
                o.addProperty("ralationName", it.text);
                a.add(o);
            }
            return a;
        });
        s.on("C", "credit/user/evaluation/v1/queryEvaluteTagList", Envelope.C, c -> {
            JsonArray a = new JsonArray();
            for (Seeds.Item it : Seeds.items("evaluateTags")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(it.id));
                o.addProperty("tagName", it.text);
                o.addProperty("relationCode", c.l("relationCode", 0));
                a.add(o);
            }
            return a;
        });
        s.on("C", "credit/user/evaluation/v1/add", Envelope.C, c -> {
            long me = c.me();
            long target = c.needId("userId", "friendId");
            if (target == me) {
                throw new Ctx.Fail("you cannot evaluate yourself");
            }
            if (c.store.user(target) == null) {
                throw new Ctx.Fail("user " + target + " does not exist");
            }
            JsonObject r = c.fields();
            if (r.has("evaluateTagIdList") && r.get("evaluateTagIdList").isJsonPrimitive()) {
                r.add("evaluateTagIdList", parseArray(r.get("evaluateTagIdList").getAsString()));
            }
            r.addProperty("_owner", me);
            r.addProperty("userId", target);
            c.store.t("evaluation").insert(r);
            c.msg = "evaluation published";
            return null;
        });
        s.on("C", "credit/user/evaluation/v1/list", Envelope.C, c -> {
            long who = friendOrMe(c);
            List<JsonObject> rows = Ctx.newestFirst(c.where("evaluation", "userId", who));
            if (c.s("page") == null) { // the earlier, unpaged form of this list (newui.EvaluationActivity)
                JsonArray all = new JsonArray();
                rows.forEach(r -> all.add(evaluationView(c, r)));
                return all;
            }
            return Views.page(c, rows, r -> evaluationView(c, r));
        });
        s.on("C", "credit/user/evaluation/v1/del", Envelope.C, c -> {
            long id = c.needId("id");
            c.ownRec("evaluation", id, "evaluation");
            c.store.t("evaluation").rows.remove(id);
            c.msg = "deleted";
            return null;
        });
        s.on("C", "credit/user/evaluation/v1/statEvaluateTag", Envelope.C, c -> {
            long who = friendOrMe(c);
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject r : c.where("evaluation", "userId", who)) {
                JsonElement tags = r.get("evaluateTagIdList");
                if (tags != null && tags.isJsonArray()) {
                    for (JsonElement t : tags.getAsJsonArray()) {
                        String id = t.getAsString().replace(".0", "");
                        counts.put(id, counts.containsKey(id) ? counts.get(id) + 1 : 1);
                    }
                }
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("evaluateTagId", Long.parseLong(e.getKey()));
                o.addProperty("evaluateTagContent", Seeds.name("evaluateTags", e.getKey()));
                o.addProperty("count", e.getValue());
                a.add(o);
            }
            return a;
        });
        s.on("C", "credit/user/evaluation/v1/countEvaluateTag", Envelope.C, c -> {
            long who = friendOrMe(c);
            int n = 0;
            for (JsonObject r : c.where("evaluation", "userId", who)) {
                JsonElement tags = r.get("evaluateTagIdList");
                n += tags != null && tags.isJsonArray() ? tags.getAsJsonArray().size() : 0;
            }
            return Ctx.js(n);
        });
        s.on("C", "credit/user/evaluation/v1/countEvaluateText", Envelope.C, c -> {
            long who = friendOrMe(c);
            int n = 0;
            for (JsonObject r : c.where("evaluation", "userId", who)) {
                if (!Views.s(r, "content").trim().isEmpty()) {
                    n++;
                }
            }
            return Ctx.js(n);
        });

        s.on("C", "credit/app/comment/addComment", Envelope.C, c -> {
            JsonObject r = c.fields();
            if (Views.s(r, "content").trim().isEmpty()) {
                throw new Ctx.Fail("write a comment first");
            }
            c.need("bizId", "bizId");
            r.addProperty("_owner", c.me());
            c.store.t("comment").insert(r);
            c.msg = "commented";
            return null;
        });
        s.on("C", "credit/app/comment/queryCommentList", Envelope.C, c -> {
            c.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : c.store.t("comment").rows.values()) {
                if (Views.s(r, "bizId").equals(c.s("bizId", "")) && Views.s(r, "bizType").equals(c.s("bizType", ""))) {
                    rows.add(r);
                }
            }
            return Views.page(c, Ctx.newestFirst(rows), r -> withAuthor(c, r));
        });
    }

    static JsonObject withAuthor(Ctx c, JsonObject r) {
        JsonObject d = c.view(r);
        JsonObject u = c.store.user(Store.num(r, "_owner"));
        d.addProperty("realName", Views.s(u, "name"));
        d.addProperty("userName", Views.s(u, "name"));
        d.addProperty("avatarPhoto", Views.s(u, "avatar"));
        return d;
    }

    static JsonObject evaluationView(Ctx c, JsonObject r) {
        JsonObject d = withAuthor(c, r);
        JsonArray names = new JsonArray();
        JsonElement tags = r.get("evaluateTagIdList");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                names.add(Seeds.name("evaluateTags", t.getAsString()));
            }
        }
        d.add("evaluateTagList", names);
        long by = Store.num(r, "_owner");
        d.addProperty("evaluateUserId", by);
        JsonObject u = c.store.user(by);
        JsonObject card = u == null ? new JsonObject() : Views.creditUser(c, u);
        d.addProperty("friendId", by);
        d.addProperty("friendUName", Views.s(card, "realName"));
        d.addProperty("friendAvatarPhoto", Views.s(card, "avatarPhoto"));
        d.addProperty("friendCompany", Views.s(card, "company"));
        d.addProperty("friendPosition", Views.s(card, "position"));
        d.addProperty("my", by == c.uidOrNull());
        return d;
    }

    static JsonArray parseArray(String s) {
        try {
            JsonElement e = new JsonParser().parse(s);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
            // fall through: a comma list
        }
        JsonArray a = new JsonArray();
        for (String p : s.split(",")) {
            if (!p.trim().isEmpty()) {
                a.add(p.trim());
            }
        }
        return a;
    }

    static JsonObject trackView(Ctx c, JsonObject r) {
        JsonObject d = withAuthor(c, r);
        if (!d.has("imageList")) {
            d.add("imageList", new JsonArray());
        }
        return d;
    }

    /** Footprints grouped by year, newest first: [{year, tracks:[...]}]; paging counts footprints. */
    private static JsonElement trackList(Ctx c) {
        long who = friendOrMe(c);
        List<JsonObject> page = c.pageOf(Ctx.newestFirst(c.where("track", "_owner", who)));
        JsonArray out = new JsonArray();
        JsonObject group = null;
        String year = null;
        for (JsonObject r : page) {
            String y = Views.date(r.get("_time").getAsLong()).substring(0, 4);
            if (!y.equals(year)) {
                group = new JsonObject();
                group.addProperty("year", y);
                group.add("tracks", new JsonArray());
                out.add(group);
                year = y;
            }
            group.getAsJsonArray("tracks").add(trackView(c, r));
        }
        return out;
    }

    static JsonObject albumView(Ctx c, JsonObject r) {
        JsonObject d = c.view(r);
        List<JsonObject> imgs = Ctx.newestFirst(c.where("image", "albumId", Store.num(r, "id")));
        JsonArray covers = new JsonArray();
        for (int i = 0; i < imgs.size() && i < 4; i++) {
            covers.add(Views.s(imgs.get(i), "imageUrl"));
        }
        d.addProperty("count", imgs.size());
        d.add("covers", covers);
        d.addProperty("image", imgs.isEmpty() ? "" : Views.s(imgs.get(0), "imageUrl"));
        return d;
    }

    private static JsonElement albumList(Ctx c) {
        long who = friendOrMe(c);
        return Views.page(c, Ctx.newestFirst(c.where("album", "_owner", who)), r -> albumView(c, r));
    }

    /** Photos of an album (or of all the user's albums), grouped by day: [{date, list:[...]}]. */
    private static JsonElement imageList(Ctx c) {
        long who = friendOrMe(c);
        long albumId = c.l("albumId", 0);
        String before = c.s("startDate");
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        for (JsonObject r : Ctx.newestFirst(c.where("image", "_owner", who))) {
            if (albumId != 0 && Store.num(r, "albumId") != albumId) {
                continue;
            }
            String day = Views.date(r.get("_time").getAsLong());
            if (before != null && !before.isEmpty() && day.compareTo(before.length() > 10 ? before.substring(0, 10) : before) > 0) {
                continue;
            }
            if (!byDay.containsKey(day)) {
                byDay.put(day, new JsonArray());
            }
            JsonObject v = c.view(r);
            if (!v.has("status")) {
                v.addProperty("status", 0);
            }
            byDay.get(day).add(v);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byDay.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("date", e.getKey());
            g.add("list", e.getValue());
            out.add(g);
        }
        return out;
    }

    // ---- resume ----------------------------------------------------------------------------------

    static JsonObject resumeDoc(JsonObject u) {
        if (!u.has("_resume")) {
            JsonObject r = new JsonObject();
            JsonObject basic = new JsonObject();
            basic.addProperty("name", Views.s(u, "name"));
            basic.addProperty("mobile", Views.s(u, "phone"));
            basic.addProperty("avatar", Views.s(u, "avatar"));
            r.add("basicInfo", basic);
            r.add("jobIntension", new JsonObject());
            JsonObject skill = new JsonObject();
            skill.add("languages", new JsonArray());
            r.add("skill", skill);
            r.add("educationExperiences", new JsonArray());
            r.add("workExperiences", new JsonArray());
            r.add("projectExperiences", new JsonArray());
            u.add("_resume", r);
        }
        return u.getAsJsonObject("_resume");
    }

    static int filled(JsonObject o) {
        int n = 0;
        if (o == null) {
            return 0;
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v != null && !v.isJsonNull() && !(v.isJsonPrimitive() && v.getAsString().trim().isEmpty())) {
                n++;
            }
        }
        return n;
    }

    static int arrSize(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().size() : 0;
    }

    static JsonObject obj(JsonObject r, String k) {
        JsonElement e = r.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Completion percentage of the resume: basic info 30, intention 20, work 20, education 20, rest 10. */
    static int resumeDegree(JsonObject u) {
        if (!u.has("_resume")) {
            return 0;
        }
        JsonObject r = u.getAsJsonObject("_resume");
        int d = 0;
        d += Math.min(30, 5 * filled(obj(r, "basicInfo")));
        d += Math.min(20, 5 * filled(obj(r, "jobIntension")));
        d += arrSize(r, "workExperiences") > 0 ? 20 : 0;
        d += arrSize(r, "educationExperiences") > 0 ? 20 : 0;
        d += arrSize(r, "projectExperiences") > 0 ? 5 : 0;
        JsonObject skill = obj(r, "skill");
        d += skill != null && arrSize(skill, "languages") > 0 ? 5 : 0;
        return Math.min(100, d);
    }

    private static void resume(StubServer s) {
        s.on("C", "credit/app/resume/get", Envelope.C, c -> {
            long me = c.me();
            long who = friendOrMe(c);
            JsonObject u = c.store.user(who);
            if (who != me) {
                JsonObject viewer = c.store.user(me);
                if (Store.num(viewer, "companyId") > 0) {
                    JsonObject v = new JsonObject();
                    v.addProperty("_owner", me);
                    v.addProperty("userId", who);
                    v.addProperty("viewCid", Store.num(viewer, "companyId"));
                    c.store.t("resumeView").insert(v);
                }
            }
            JsonObject d = resumeDoc(u).deepCopy();
            d.addProperty("userId", who);
            return d;
        });
        s.on("C", "credit/app/resume/update", Envelope.C, c -> {
            JsonObject u = c.meUser();
            if (c.req.json == null || !c.req.json.isJsonObject()) {
                throw new Ctx.Fail("the resume must be sent as a JSON object");
            }
            JsonObject doc = c.req.json.getAsJsonObject().deepCopy();
            doc.remove("sessionId");
            doc.remove("userId");
            u.add("_resume", doc);
            JsonObject basic = obj(doc, "basicInfo");
            if (basic != null && Views.s(u, "name").isEmpty()) {
                copy(basic, "name", u, "name");
            }
            c.msg = "saved";
            return null;
        });
        s.on("C", "credit/app/resume/getCvDegree", Envelope.C, c -> Ctx.js(resumeDegree(c.meUser())));
        // a skill name typed on the resume: code 0 unless it holds symbols such as < > & $ %
        s.on("C", "credit/common/checkSpecialChar", Envelope.C, c -> {
            String text = c.s("content");
            if (text != null && text.matches(".*[<>&$%^*|\\\\\"'{}\\[\\]=~`@].*")) {
                throw new Ctx.Fail("the text holds special characters");
            }
            return null;
        });
        s.on("C", "credit/app/resume/getResumeRewardStatus", Envelope.C, c -> {
            JsonObject u = c.meUser();
            JsonObject r = resumeDoc(u);
            JsonObject d = new JsonObject();
            d.addProperty("cvId", Store.num(u, "id"));
            d.addProperty("baseinfoSc", Math.min(30, 5 * filled(obj(r, "basicInfo"))));
            d.addProperty("workExperienceSc", arrSize(r, "workExperiences") > 0 ? 20 : 0);
            d.addProperty("eduSc", arrSize(r, "educationExperiences") > 0 ? 20 : 0);
            d.addProperty("myAdvantageSc", Views.s(obj(r, "jobIntension"), "selfEvaluation").isEmpty() ? 0 : 10);
            d.addProperty("cvPerfectionSc", resumeDegree(u));
            // the resume red packet: 0 not earned yet, 1 claimable (basic info, work and education
            // filled), 2 claimed
            d.addProperty("rewardFlag", resumeReward(c, u));
            return d;
        });
        // claims the resume red packet: RESUME_REWARD cents into the money (bonus) account, once
        s.on("C", "credit/app/invite_recommend/v1/regist-money", Envelope.C, c -> {
            JsonObject u = c.meUser();
            if (resumeReward(c, u) != 1) {
                throw new Ctx.Fail("complete basic info, work history and education first");
            }
            c.store.post(Store.num(u, "id"), "money", RESUME_REWARD / 100.0, "resumeReward", "resume red packet");
            c.extra.addProperty("money", RESUME_REWARD);
            c.msg = "claimed";
            return null;
        });
        s.on("C", "credit/app/resume/queryRecords", Envelope.C, c -> {
            long me = c.me();
            List<JsonObject> rows = Ctx.newestFirst(c.where("resumeView", "userId", me));
            return Views.page(c, rows, v -> {
                JsonObject co = c.store.t("company").get(Store.num(v, "viewCid"));
                JsonObject d = new JsonObject();
                d.addProperty("viewCid", Store.num(v, "viewCid"));
                d.addProperty("viewCompanyName", co == null ? "" : Views.firstOf(co, "name", "company_name"));
                d.addProperty("viewCompanyLogo", co == null ? "" : Views.firstOf(co, "image", "logo"));
                d.addProperty("viewTimeText", Views.dateTime(v.get("_time").getAsLong()));
                return d;
            });
        });
    }

    // ---- jobs and companies as job seekers see them --------------------------------------------------

    static List<JsonObject> openJobs(Ctx c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : c.store.t("job").rows.values()) {
            long st = j.has("status") ? Store.num(j, "status") : 1;
            if (st == 1) {
                out.add(j);
            }
        }
        return Ctx.newestFirst(out);
    }

    static boolean matches(JsonObject j, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim();
        return Views.s(j, "position").contains(k) || Views.s(j, "descp").contains(k) || Views.s(j, "city").contains(k);
    }

    static JsonObject companyView(Ctx c, JsonObject co) {
        JsonObject d = c.view(co);
        long cid = Store.num(co, "id");
        d.addProperty("cid", cid);
        d.addProperty("companyName", Views.firstOf(co, "name", "company_name"));
        d.addProperty("companyLogo", Views.firstOf(co, "image", "logo"));
        int jobs = 0;
        for (JsonObject j : openJobs(c)) {
            if (Store.num(j, "company_id") == cid) {
                jobs++;
            }
        }
        d.addProperty("jobNum", jobs);
        JsonObject a = Forms.companyA(c, co); // CompanyEntity: industry, size, financle_text, adress, welfare values
        d.addProperty("industry", Seeds.name("industry", Views.s(co, "indid")));
        d.addProperty("size", Views.s(a, "scale_data"));
        d.addProperty("financle_text", Views.s(a, "financle_data"));
        d.addProperty("adress", Views.s(co, "address"));
        JsonArray welfare = new JsonArray();
        for (JsonElement w : a.getAsJsonArray("welfare")) {
            JsonObject v = new JsonObject();
            v.add("value", w.getAsJsonObject().get("name"));
            welfare.add(v);
        }
        d.add("welfare", welfare);
        return d;
    }

    private static void jobs(StubServer s) {
        s.on("C", "credit/app/job/getJobListByType", Envelope.C, c -> {
            c.me();
            String kw = c.s("keyword");
            // "type" names what the keyword is searched in (0 position, 1 company, 2 place, 3 major; the
            // job page sends 4 with no keyword), not a job category.
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : openJobs(c)) {
                if (!matches(j, kw)) {
                    continue;
                }
                rows.add(j);
            }
            return Views.page(c, rows, j -> Views.creditJob(c, j));
        });
        s.on("C", "credit/app/job/getHotJobList", Envelope.C, c -> {
            c.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : openJobs(c)) {
                if (matches(j, c.s("position"))) {
                    rows.add(j);
                }
            }
            rows.sort((a, b) -> c.where("apply", "jobId", Store.num(b, "id")).size()
                    - c.where("apply", "jobId", Store.num(a, "id")).size());
            return Views.page(c, rows, j -> Views.creditJob(c, j));
        });
        s.on("C", "credit/app/dict/getHotJobAndCompany", Envelope.C, c -> {
            c.me();
            JsonArray jobs = new JsonArray();
            JsonArray companies = new JsonArray();
            List<JsonObject> open = openJobs(c);
            for (int i = 0; i < open.size() && i < 10; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("name", Views.s(open.get(i), "position"));
                o.addProperty("id", Store.num(open.get(i), "id"));
                jobs.add(o);
            }
            List<JsonObject> cos = Ctx.newestFirst(c.store.t("company").all());
            for (int i = 0; i < cos.size() && i < 10; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("name", Views.firstOf(cos.get(i), "name", "company_name"));
                o.addProperty("id", Store.num(cos.get(i), "id"));
                companies.add(o);
            }
            c.extra.add("hotJobList", jobs);
            c.extra.add("hotCompanyList", companies);
            return null;
        });
        s.on("C", "credit/app/job/queryJobDetail", Envelope.C, c -> {
            long me = c.me();
            JsonObject j = c.rec("job", c.needId("jid", "jobId", "id"), "job");
            JsonObject d = Views.creditJob(c, j);
            d.addProperty("isFavorite", favorite(c, me, Store.num(j, "id")) != null ? 1 : 0);
            d.addProperty("isSend", application(c, me, Store.num(j, "id")) != null ? 1 : 0);
            JsonObject hr = c.store.user(Store.num(j, "_owner"));
            d.addProperty("hrName", Views.s(hr, "name"));
            d.addProperty("hrAvatar", Views.s(hr, "avatar"));
            d.addProperty("hrUserId", Store.num(j, "_owner"));
            d.addProperty("hrPhone", Views.s(hr, "phone"));
            return d;
        });
        s.on("C", "credit/app/company/queryCompanyDetail", Envelope.C, c -> {
            c.me();
            return companyView(c, c.rec("company", c.needId("cid", "id"), "company"));
        });
        s.on("C", "credit/app/company/getCompanyJobList", Envelope.C, c -> {
            c.me();
            long cid = c.needId("cid");
            c.rec("company", cid, "company");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : openJobs(c)) {
                if (Store.num(j, "company_id") == cid) {
                    rows.add(j);
                }
            }
            return Views.page(c, rows, j -> Views.creditJob(c, j));
        });
        s.on("C", "credit/app/job/favorite", Envelope.C, c -> {
            long me = c.me();
            long jid = c.needId("jobId");
            c.rec("job", jid, "job");
            if (favorite(c, me, jid) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("_owner", me);
                f.addProperty("jobId", jid);
                c.store.t("favorite").insert(f);
            }
            c.msg = "added to favourites";
            return null;
        });
        s.on("C", "credit/app/job/unFavorite", Envelope.C, c -> {
            long me = c.me();
            JsonObject f = favorite(c, me, c.needId("jobId"));
            if (f == null) {
                throw new Ctx.Fail("this job is not in your favourites");
            }
            c.store.t("favorite").rows.remove(Store.num(f, "id"));
            c.msg = "removed from favourites";
            return null;
        });
        s.on("C", "credit/app/job/favorite/exist", Envelope.C, c -> {
            long me = c.me();
            return Ctx.js(favorite(c, me, c.needId("jobId")) != null);
        });
        s.on("C", "credit/app/job/favorite/jobList", Envelope.C, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject f : Ctx.newestFirst(c.where("favorite", "_owner", me))) {
                JsonObject j = c.store.t("job").get(Store.num(f, "jobId"));
                if (j != null) {
                    a.add(Views.creditJob(c, j));
                }
            }
            return a;
        });
        s.on("C", "credit/app/job/sendResume", Envelope.C, c -> {
            long me = c.me();
            long jid = c.needId("jid", "jobId");
            JsonObject j = c.rec("job", jid, "job");
            if (Store.num(j, "_owner") == me) {
                throw new Ctx.Fail("you cannot apply to your own job");
            }
            if (application(c, me, jid) != null) {
                throw new Ctx.Fail("you have already applied for this job");
            }
            apply(c, me, j);
            c.msg = "resume sent";
            return null;
        });
        s.on("C", "credit/app/job/getSendResumeStatus", Envelope.C, c -> {
            long me = c.me();
            JsonObject a = application(c, me, c.needId("jid", "jobId"));
            return Ctx.js(a != null);
        });
        s.on("C", "credit/app/job/countJobStatus", Envelope.C, c -> {
            long me = c.me();
            int applied = 0;
            int interviewed = 0;
            int viewed = 0;
            for (JsonObject a : c.where("apply", "_owner", me)) {
                applied++;
                long st = Store.num(a, "status");
                if (st >= 2) {
                    viewed++;
                }
                if (st == 3 || st == 4) {
                    interviewed++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("applyed", applied);
            d.addProperty("sended", viewed);
            d.addProperty("interviewed", interviewed);
            return d;
        });
        s.on("C", "credit/app/job/getJobListByStatus", Envelope.C, c -> {
            long me = c.me();
            long status = c.l("status", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Ctx.newestFirst(c.where("apply", "_owner", me))) {
                long st = Store.num(a, "status");
                // the tab: 0 已投递 (all), 1 已沟通 (viewed or moved on, as countJobStatus counts), 2 待面试
                if (status == 0 || status == 1 && st >= 2 || status == 2 && (st == 3 || st == 4)) {
                    JsonObject j = c.store.t("job").get(Store.num(a, "jobId"));
                    if (j != null) {
                        JsonObject v = Views.creditJob(c, j);
                        v.addProperty("applyStatus", st);
                        v.addProperty("applyTime", Views.dateTime(a.get("_time").getAsLong()));
                        rows.add(v);
                    }
                }
            }
            return Views.page(c, rows, v -> v);
        });
        s.on("C", "credit/app/job/jobList-interviewed", Envelope.C, c -> {
            long me = c.me();
            JsonArray out = new JsonArray();
            for (JsonObject a : Ctx.newestFirst(c.where("apply", "_owner", me))) {
                JsonObject j = c.store.t("job").get(Store.num(a, "jobId"));
                long st = Store.num(a, "status");
                if (j != null && (st == 3 || st == 4)) { // invited to an interview, as countJobStatus counts them
                    JsonObject v = Views.creditJob(c, j);
                    v.addProperty("applyStatus", Store.num(a, "status"));
                    out.add(v);
                }
            }
            return out;
        });
        s.on("C", "credit/wx/v1/shareUrl", Envelope.C, c -> {
            c.me();
            long jid = c.l("jobId", 0);
            JsonObject d = new JsonObject();
            if (jid > 0) {
                JsonObject j = c.rec("job", jid, "job");
                d.addProperty("title", Views.s(j, "position"));
                d.addProperty("desc", Views.s(j, "descp"));
                d.addProperty("url", "http://wap.jobportal.example/job/" + jid);
            } else {
                JsonObject u = c.meUser();
                d.addProperty("title", Views.s(u, "name"));
                d.addProperty("desc", "");
                d.addProperty("url", "http://wap.app.example/user/register?invitecode=" + Views.s(u, "inviteCode"));
            }
            return d;
        });
        s.on("C", "credit/app/dict/getDict", Envelope.C, c -> {
            JsonObject d = new JsonObject();
            d.add("areaList", Seeds.creditShape("area"));
            d.add("attractionList", Seeds.creditShape("attraction"));
            d.add("eduList", Seeds.creditShape("edu"));
            d.add("experienceList", Seeds.creditShape("experience"));
            d.add("financleList", Seeds.creditShape("financle"));
            d.add("industryList", Seeds.creditShape("industry"));
            d.add("natureList", Seeds.creditShape("nature"));
            d.add("positionList", Seeds.creditShape("position"));
            d.add("salaryList", Seeds.creditShape("salary"));
            d.add("scaleList", Seeds.creditShape("scale"));
            d.add("socialPropList", Seeds.creditShape("relations"));
            d.add("targetcurrList", Seeds.creditShape("targetcurr"));
            d.add("teamsizeList", Seeds.creditShape("teamsize"));
            d.add("workStartList", Seeds.creditShape("experience"));
            return d;
        });

        // contracts: a job's contract file, uploaded by its publisher
        s.on("C", "credit/app/contract/v1/contractpath", Envelope.C, c -> {
            c.me();
            JsonObject j = c.rec("job", c.needId("jobId"), "job");
            String path = Views.s(j, "contractPath");
            if (path.isEmpty()) {
                throw new Ctx.Fail("this job has no contract yet");
            }
            JsonObject d = new JsonObject();
            d.addProperty("contractPath", path);
            return d;
        });
    }

    static JsonObject favorite(Ctx c, long uid, long jid) {
        for (JsonObject f : c.where("favorite", "_owner", uid)) {
            if (Store.num(f, "jobId") == jid) {
                return f;
            }
        }
        return null;
    }

    static final int RESUME_REWARD = 500;

    static int resumeReward(Ctx c, JsonObject u) {
        for (JsonObject r : c.store.ledger(Store.num(u, "id"), "money")) {
            if ("resumeReward".equals(Store.str(r, "type"))) {
                return 2;
            }
        }
        JsonObject r = resumeDoc(u);
        return filled(obj(r, "basicInfo")) > 0 && arrSize(r, "workExperiences") > 0
                && arrSize(r, "educationExperiences") > 0 ? 1 : 0;
    }

    static JsonObject application(Ctx c, long uid, long jid) {
        for (JsonObject a : c.where("apply", "_owner", uid)) {
            if (Store.num(a, "jobId") == jid) {
                return a;
            }
        }
        return null;
    }

    /** Records an application: status 1 sent, 2 viewed, 3 interview, 4 hired, 5 declined. */
    static JsonObject apply(Ctx c, long uid, JsonObject job) {
        JsonObject a = new JsonObject();
        a.addProperty("_owner", uid);
        a.addProperty("jobId", Store.num(job, "id"));
        a.addProperty("companyId", Store.num(job, "company_id"));
        a.addProperty("hrId", Store.num(job, "_owner"));
        a.addProperty("status", 1);
        return c.store.t("apply").insert(a);
    }

    // ---- uploads ---------------------------------------------------------------------------------

    static Req.Part needFile(Ctx c, String... names) {
        for (String n : names) {
            Req.Part p = c.req.file(n);
            if (p != null && p.data.length > 0) {
                return p;
            }
        }
        if (names.length == 0 && !c.req.files.isEmpty()) {
            return c.req.files.get(0);
        }
        throw new Ctx.Fail("no file was uploaded");
    }

    static String store(Ctx c, Req.Part p) {
        return StubServer.fileUrl(c.store.putBlob(p.fileName, p.contentType, p.data));
    }

    private static void uploads(StubServer s) {
        s.on("C", "credit/common/upload", Envelope.C, c -> {
            String url = store(c, needFile(c, "file"));
            c.extra.addProperty("url", url);
            c.msg = "uploaded";
            return Ctx.js(url);
        });
        s.on("C", "credit/image/v1/upload", Envelope.C, c -> {
            c.me();
            String url = store(c, needFile(c, "file"));
            c.extra.addProperty("url", url);
            return Ctx.js(url);
        });
        s.on("C", "credit/app/contract/v1/contract", Envelope.C, c -> {
            long me = c.me();
            JsonObject j = c.rec("job", c.needId("jobId"), "job");
            if (Store.num(j, "_owner") != me) {
                throw new Ctx.Fail("only the publisher of the job can upload its contract");
            }
            String url = store(c, needFile(c, "file"));
            j.addProperty("contractPath", url);
            c.extra.addProperty("url", url);
            c.msg = "uploaded";
            return null;
        });
        s.on("C", "credit/image/v1/save", Envelope.C, c -> {
            long me = c.me();
            long album = c.needId("id", "albumId");
            c.ownRec("album", album, "album");
            if (c.req.files.isEmpty()) {
                throw new Ctx.Fail("no photo was uploaded");
            }
            for (Req.Part p : c.req.files) {
                JsonObject img = new JsonObject();
                img.addProperty("_owner", me);
                img.addProperty("albumId", album);
                img.addProperty("imageUrl", store(c, p));
                c.store.t("image").insert(img);
            }
            c.msg = "uploaded";
            return null;
        });
        s.on("C", "credit/spaceCover/cover/v1/edit", Envelope.C, c -> {
            JsonObject u = c.meUser();
            u.addProperty("cover", store(c, needFile(c, "file")));
            c.msg = "cover changed";
            return null;
        });
        s.on("C", "credit/app/user/authIdentityFile", Envelope.C, c -> {
            JsonObject u = c.meUser();
            Req.Part front = needFile(c, "frontFile");
            Req.Part back = needFile(c, "backFile");
            u.addProperty("idFront", store(c, front));
            u.addProperty("idBack", store(c, back));
            // no identity-check provider is reachable: the documents wait for review
            u.addProperty("idVerified", 1);
            c.msg = "documents received, waiting for review";
            return null;
        });
        // the licence recognition is an outside service that can't be reached: the picture is kept and
        // nothing is read from it; data is the string the app hands on as the project's certIdentifyJson
        s.on("C", "credit/app/thirdpartyAuth/authBizLicenseFile", Envelope.C, c -> {
            c.me();
            JsonObject d = new JsonObject();
            d.addProperty("imageUrl", store(c, needFile(c, "frontFile")));
            c.msg = "licence received, not recognised";
            return Ctx.js(d.toString());
        });
    }
}
