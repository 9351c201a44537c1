// Part of the stand-in for the app's servers (see StubServer): how stored users, companies and jobs
// are shown to the app — each host family names the same facts differently (atourl / atorUrl /
// avatarPhoto, uid / userId, ...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class Views {

    private Views() {
    }

    static String date(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    static String dateTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String s(JsonObject o, String k) {
        String v = Store.str(o, k);
        return v == null ? "" : v;
    }

    static boolean profileComplete(JsonObject u) {
        return !s(u, "name").isEmpty();
    }

    static JsonObject company(Ctx c, JsonObject u) {
        long cid = Store.num(u, "companyId");
        return cid == 0 ? null : c.store.t("company").get(cid);
    }

    static String companyName(Ctx c, JsonObject u) {
        JsonObject co = company(c, u);
        return co == null ? s(u, "company") : firstOf(co, "name", "company_name");
    }

    static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = Store.str(o, k);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    /** api-extend/login2 reply (UserInfoEntity1). */
    static JsonObject login2(Ctx c, JsonObject u, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("isSuccess", true);
        d.addProperty("authToken", token);
        d.addProperty("uid", s(u, "id"));
        d.addProperty("name", s(u, "name"));
        d.addProperty("atourl", s(u, "avatar"));
        d.addProperty("phone", s(u, "phone"));
        d.addProperty("sex", Long.toString(Store.num(u, "sex")));
        d.addProperty("email", s(u, "email"));
        d.addProperty("identity", s(u, "identity"));
        d.addProperty("c_completed", Store.num(u, "companyId") > 0 ? "1" : "0");
        d.addProperty("p_completed", profileComplete(u) ? "1" : "0");
        d.addProperty("company_id", Store.num(u, "companyId") > 0 ? Long.toString(Store.num(u, "companyId")) : "");
        return d;
    }

    /** board.example user (UserInfoEntity.responseData and the getUserDetail family). */
    static JsonObject boardUser(Ctx c, JsonObject u, String token) {
        JsonObject d = new JsonObject();
        if (token != null) {
            d.addProperty("authToken", token);
        }
        long uid = Store.num(u, "id");
        d.addProperty("uid", uid);
        d.addProperty("userId", uid);
        d.addProperty("name", s(u, "name"));
        d.addProperty("nickname", s(u, "nickname"));
        d.addProperty("atorUrl", s(u, "avatar"));
        d.addProperty("atoUrl", s(u, "avatar"));
        d.addProperty("avatorUrl", s(u, "avatar"));
        d.addProperty("phone", s(u, "phone"));
        d.addProperty("email", s(u, "email"));
        d.addProperty("sex", Store.num(u, "sex"));
        d.addProperty("birth", s(u, "birth"));
        d.addProperty("title", s(u, "title"));
        d.addProperty("education", Store.num(u, "education"));
        d.addProperty("experience", Store.num(u, "experience"));
        d.addProperty("identity", s(u, "identity"));
        d.addProperty("companyId", Store.num(u, "companyId"));
        d.addProperty("company", companyName(c, u));
        d.addProperty("wechat", s(u, "wechat"));
        d.addProperty("wechatName", s(u, "wechatName"));
        d.addProperty("credits", c.store.balance(uid, "gold"));
        d.addProperty("avail", c.store.balance(uid, "money"));
        d.addProperty("verified", Store.num(u, "idVerified"));
        return d;
    }

    /** A short person card used in friend, visitor and search lists (credit host names). */
    static JsonObject creditUser(Ctx c, JsonObject u) {
        JsonObject d = new JsonObject();
        long uid = Store.num(u, "id");
        d.addProperty("userId", uid);
        d.addProperty("id", uid);
        d.addProperty("realName", s(u, "name"));
        d.addProperty("uName", s(u, "name"));
        d.addProperty("userName", s(u, "name"));
        d.addProperty("nickName", s(u, "nickname"));
        d.addProperty("avatarPhoto", s(u, "avatar"));
        d.addProperty("avatar", s(u, "avatar"));
        d.addProperty("mobile", s(u, "phone"));
        d.addProperty("phone", s(u, "phone"));
        JsonObject work = latestWork(c, uid);
        d.addProperty("company", work == null ? companyName(c, u) : firstOf(work, "company", "companyName"));
        d.addProperty("position", work == null ? s(u, "title") : firstOf(work, "position", "post"));
        return d;
    }

    /** The newest work experience in a user's resume document, if any. */
    static JsonObject latestWork(Ctx c, long uid) {
        JsonObject u = c.store.user(uid);
        if (u == null || !u.has("_resume")) {
            return null;
        }
        JsonElement w = u.getAsJsonObject("_resume").get("workExperiences");
        if (w == null || !w.isJsonArray() || w.getAsJsonArray().size() == 0) {
            return null;
        }
        JsonElement first = w.getAsJsonArray().get(0);
        return first.isJsonObject() ? first.getAsJsonObject() : null;
    }

    /** A job record as the credit host lists it (PositionItemEntity items). */
    static JsonObject creditJob(Ctx c, JsonObject job) {
        JsonObject d = c.view(job);
        long jid = Store.num(job, "id");
        d.addProperty("jid", jid);
        d.addProperty("jobId", jid);
        long owner = Store.num(job, "_owner");
        JsonObject u = c.store.user(owner);
        JsonObject co = null;
        long cid = Store.num(job, "company_id");
        if (cid == 0 && u != null) {
            cid = Store.num(u, "companyId");
        }
        if (cid > 0) {
            co = c.store.t("company").get(cid);
        }
        d.addProperty("cid", cid);
        d.addProperty("companyName", co == null ? "" : firstOf(co, "name", "company_name"));
        d.addProperty("companyLogo", co == null ? "" : firstOf(co, "image", "logo"));
        d.addProperty("edu_text", Seeds.name("job/edu", s(job, "edu")));
        d.addProperty("workexp_text", Seeds.name("job/workexp", s(job, "workexp")));
        d.addProperty("published_text", job.has("_time") ? date(job.get("_time").getAsLong()) : "");
        d.addProperty("accepted", c.where("apply", "jobId", jid).size());
        d.addProperty("isPrizes", 0);
        JsonArray attractions = new JsonArray(); // PostDetailEntity reads each as {value}: the names of the post's attraction ids
        for (String id : s(job, "attraction_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject a = new JsonObject();
                a.addProperty("value", Seeds.name("attraction", id.trim()));
                attractions.add(a);
            }
        }
        d.add("attractionList", attractions);
        if (!d.has("status")) {
            d.addProperty("status", 1);
        }
        return d;
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(r);
        }
        return a;
    }

    /** Credit-style page: {data:[...], curPage, pageSize, total, totalPage, lastPage}. */
    static JsonObject page(Ctx c, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> view) {
        List<JsonObject> rows = c.pageOf(all);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(view.apply(r));
        }
        JsonObject d = new JsonObject();
        int size = c.pageSize();
        int pages = (all.size() + size - 1) / size;
        d.add("data", a);
        d.add("list", a);
        d.addProperty("curPage", c.page());
        d.addProperty("pageNum", c.page());
        d.addProperty("pageSize", size);
        d.addProperty("total", all.size());
        d.addProperty("totalPage", pages);
        d.addProperty("lastPage", c.page() >= pages);
        return d;
    }

    /** api.example-style page: {data:[...], list:[...], pages:{page,pageCount,totalCount}, count}. */
    static JsonObject pagesA(Ctx c, List<JsonObject> all, java.util.function.Function<JsonObject, JsonObject> view) {
        List<JsonObject> rows = c.pageOf(all);
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(view.apply(r));
        }
        int size = c.pageSize();
        JsonObject pages = new JsonObject();
        // As text: the app re-serializes data through a Map (numbers become 1.0) into String fields.
        pages.addProperty("page", String.valueOf(c.page()));
        pages.addProperty("pageCount", String.valueOf((all.size() + size - 1) / size));
        pages.addProperty("totalCount", String.valueOf(all.size()));
        JsonObject d = new JsonObject();
        d.add("data", a);
        d.add("list", a);
        d.add("pages", pages);
        d.addProperty("count", all.size());
        return d;
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            into.add(e.getKey(), e.getValue());
        }
    }

    /** An evaluation of a person as evaluate-out and hr-evaout list it (PersonalEvaluateListEntity): who was evaluated, relation and tags by name. */
    static JsonObject personEvaluation(Ctx c, JsonObject r) {
        JsonObject d = c.view(r);
        long to = Store.num(r, r.has("touid") ? "touid" : "about");
        JsonObject u = c.store.user(to);
        d.addProperty("to_user_id", to);
        d.addProperty("name", u == null ? "" : s(u, "name"));
        d.addProperty("atourl", u == null ? "" : s(u, "avatar"));
        String relation = Seeds.name("nhh/user/getEvaluateClassify", s(r, "relation"));
        d.addProperty("relation", relation.isEmpty() ? s(r, "relation") : relation); // some screens send the relation as text
        StringBuilder tags = new StringBuilder();
        for (String id : firstOf(r, "classify", "effect").split(",")) {
            String tag = Seeds.name("nhh/user/getLabel", id.trim());
            tags.append(tags.length() > 0 ? "," : "").append(tag.isEmpty() ? id.trim() : tag);
        }
        d.addProperty("classify", tags.toString());
        return d;
    }

    /** An album as nhh/myFiles/albumNmaeList lists it (AlbumSelectListEntity): its id as a string of digits and its title as name. */
    static JsonObject albumName(JsonObject r) {
        JsonObject d = new JsonObject();
        d.addProperty("id", Long.toString(Store.num(r, "id")));
        d.addProperty("name", s(r, "title"));
        return d;
    }
}
