// Part of the stand-in for the app's servers (see StubServer): api.example, api.example:8080 and
// idcard.example:8080 (form fields in, {status,msg,data} out) where endpoints need rules of their own —
// the person/company start flow, companies and their certification, jobs, applications and the
// apply -> view -> interview -> hire steps, friend requests, talent search, person cards, background
// checks and the ossUpload file host.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Forms {

    private Forms() {
    }

    static void register(StubServer s) {
        start(s);
        companies(s);
        jobs(s);
        people(s);
        checks(s);
        extras(s);
    }

    // ---- the person card api.example shows for a user -----------------------------------------------

    /** Adds related_status as InterestedUserAdapter reads it: "1" friends, "2" request pending, "0" none. */
    static JsonObject related(Ctx c, long me, JsonObject person) {
        JsonObject r = Credit.relation(c, me, Store.num(person, "id"));
        person.addProperty("related_status", r == null ? "0" : Store.num(r, "status") == 1 ? "1" : "2");
        return person;
    }

    static JsonObject person(Ctx c, JsonObject u) {
        JsonObject d = new JsonObject();
        long uid = Store.num(u, "id");
        JsonObject resume = u.has("_resume") ? u.getAsJsonObject("_resume") : new JsonObject();
        JsonObject basic = Credit.obj(resume, "basicInfo");
        JsonObject intent = Credit.obj(resume, "jobIntension");
        JsonObject work = Views.latestWork(c, uid);
        d.addProperty("uid", Long.toString(uid));
        d.addProperty("user_id", uid);
        d.addProperty("id", uid);
        d.addProperty("name", Views.s(u, "name"));
        d.addProperty("nickname", Views.s(u, "nickname"));
        d.addProperty("atourl", Views.s(u, "avatar"));
        d.addProperty("avatar", Views.s(u, "avatar"));
        d.addProperty("phone", Views.s(u, "phone"));
        d.addProperty("sex", Long.toString(Store.num(u, "sex")));
        d.addProperty("title", work == null ? Views.s(u, "title") : Views.firstOf(work, "position", "post"));
        d.addProperty("position", intent == null ? Views.s(u, "title") : Views.s(intent, "position"));
        d.addProperty("company", work == null ? Views.companyName(c, u) : Views.firstOf(work, "company", "companyName"));
        d.addProperty("company_name", d.get("company").getAsString());
        d.addProperty("prov", basic == null ? "" : Views.s(basic, "province"));
        d.addProperty("city", basic == null ? Views.s(u, "city") : Views.firstOf(basic, "city", "area"));
        d.addProperty("edu", basic == null ? "" : Views.s(basic, "topDegree"));
        d.addProperty("year", basic == null ? "" : Views.s(basic, "workLife"));
        d.addProperty("wage", intent == null ? "" : Views.s(intent, "expectedSalary"));
        d.addProperty("dvalue", Long.toString(Credit.score(c, uid)));
        d.addProperty("status", basic == null ? "" : Views.s(basic, "workStatus"));
        d.addProperty("verstatus", Long.toString(Store.num(u, "idVerified") == 2 ? 1 : 0));
        d.addProperty("identity", Views.s(u, "identity"));
        d.addProperty("age", basic == null ? "" : Views.s(basic, "age"));
        return d;
    }

    static JsonObject companyOf(Ctx c, JsonObject u) {
        JsonObject co = Views.company(c, u);
        if (co == null) {
            throw new Ctx.Fail("please create your company first");
        }
        return co;
    }

    /** A company record as api.example shows it (CompanyAddDetailEntity / CheckRegisterEntity). */
    static JsonObject companyA(Ctx c, JsonObject co) {
        JsonObject d = c.view(co);
        long cid = Store.num(co, "id");
        d.addProperty("cid", Long.toString(cid));
        d.addProperty("company_id", Long.toString(cid));
        d.addProperty("name", Views.firstOf(co, "name", "company_name"));
        d.addProperty("nature_data", Seeds.name("nature", Views.s(co, "natureid")));
        d.addProperty("scale_data", Seeds.name("scale", Views.s(co, "sizeid")));
        d.addProperty("financle_data", Seeds.name("financle", Views.s(co, "financle")));
        d.addProperty("indfirid", Long.toString(Store.num(co, "indfirid"))); // read as numbers: 0 until chosen
        d.addProperty("indid", Long.toString(Store.num(co, "indid")));
        JsonObject trade = new JsonObject();
        trade.addProperty("name", Seeds.name("industry", Views.s(co, "indfirid")));
        d.add("tradefirid_data", trade);
        JsonArray welfare = new JsonArray();
        for (String id : Views.s(co, "welfare_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject w = new JsonObject();
                w.addProperty("id", id.trim());
                w.addProperty("name", Seeds.name("attraction", id.trim()));
                welfare.add(w);
            }
        }
        d.add("welfare", welfare);
        return d;
    }

    // ---- start flow ------------------------------------------------------------------------------

    private static void start(StubServer s) {
        s.on("A", "api-user/has-save-user", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject d = new JsonObject();
            d.addProperty("issave", u.has("_resume") || Views.profileComplete(u) ? 1 : 0);
            return d;
        });
        // A stored resume that gives this phone as its contact is offered for claiming (name and the
        // resume's owner id); with none, status 2 sends the user on to fill in the profile.
        s.on("A", "api-user/check-resume", Envelope.A, c -> {
            c.me();
            String phone = Auth.phone(c, "phone");
            for (JsonObject u : c.store.t("user").rows.values()) {
                JsonObject basic = u.has("_resume") ? Credit.obj(u.getAsJsonObject("_resume"), "basicInfo") : null;
                if (basic != null && phone.equals(Views.s(basic, "mobile"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("name", Views.s(basic, "name"));
                    d.addProperty("resume_id", Store.num(u, "id"));
                    return d;
                }
            }
            c.okStatus = 2;
            c.msg = "no resume found for this phone number";
            return null;
        });
        // The basic info of the resume check-resume offered (resume_id is its owner's id), given only to
        // the user whose phone the resume names as its contact.
        s.on("A", "api-user/get-info-by-resume-id", Envelope.A, c -> {
            JsonObject owner = c.store.user(c.l("resume_id", 0));
            JsonObject basic = owner != null && owner.has("_resume") ? Credit.obj(owner.getAsJsonObject("_resume"), "basicInfo") : null;
            if (basic == null || !Views.s(basic, "mobile").equals(Views.s(c.meUser(), "phone"))) {
                throw new Ctx.Fail("no resume of yours to claim");
            }
            return basic.deepCopy();
        });
        s.on("A", "resume/check-resume", Envelope.A, c -> {
            JsonObject u = c.meUser();
            if (!u.has("_resume")) {
                c.okStatus = 2;
                c.msg = "no resume yet";
            }
            return null;
        });
        s.on("A", "api-user/person-info", Envelope.A, c -> {
            JsonObject u = c.meUser();
            String name = c.s("name");
            if (name != null) {
                u.addProperty("name", name.trim());
            }
            if (c.s("sex") != null) {
                u.addProperty("sex", c.l("sex", 0));
            }
            if (c.s("icon") != null) {
                u.addProperty("avatar", c.s("icon"));
            }
            for (String k : new String[]{"city", "cityid", "prov", "provid"}) {
                if (c.s(k) != null) {
                    u.addProperty(k, c.s(k));
                }
            }
            String identity = c.s("identity");
            if ("p".equals(identity) || "c".equals(identity)) {
                u.addProperty("identity", identity);
            }
            c.msg = "saved";
            return null;
        });
        s.on("A", "user/central", Envelope.A, c -> {
            JsonObject u = c.meUser();
            long uid = Store.num(u, "id");
            JsonObject d = person(c, u);
            d.addProperty("background", Views.s(u, "background"));
            d.addProperty("company_type", Views.s(u, "identity"));
            d.addProperty("degree", d.get("edu").getAsString());
            d.addProperty("dvalue", Credit.score(c, uid));
            d.addProperty("level", 1);
            d.addProperty("percent", Credit.resumeDegree(u));
            d.addProperty("ranking", Long.toString(Credit.friendRank(c, uid)));
            d.addProperty("verstatus", Store.num(u, "idVerified") == 2 ? 1 : 0);
            d.addProperty("wallet", c.store.balance(uid, "money"));
            d.addProperty("yuanbao", c.store.balance(uid, "gold"));
            d.addProperty("wechatname", Views.s(u, "wechatName"));
            d.addProperty("is_mentor", "0");
            d.addProperty("isJobIntension", u.has("_resume") ? "1" : "0");
            d.addProperty("albumsCount", c.where("album", "_owner", uid).size());
            d.addProperty("dynamicCount", c.where("dynamic", "_owner", uid).size());
            d.addProperty("commentsCount", c.where("evaluation", "userId", uid).size());
            return d;
        });
        s.on("A", "resume/resume-center", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject d = person(c, u);
            d.addProperty("month_salary", d.get("wage").getAsString());
            return d;
        });
        s.on("A", "resume/rsu-edu-completed", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject r = Credit.resumeDoc(u);
            JsonObject d = new JsonObject();
            d.addProperty("completed", Credit.resumeDegree(u));
            d.addProperty("basicinfo", Credit.filled(Credit.obj(r, "basicInfo")) > 0 ? 1 : 0);
            d.addProperty("target", Credit.filled(Credit.obj(r, "jobIntension")) > 0 ? 1 : 0);
            return d;
        });
        s.on("A", "user/up-background", Envelope.A, c -> {
            c.meUser().addProperty("background", c.need("img", "img"));
            c.msg = "saved";
            return null;
        });
        s.on("A", "user/check-nickname", Envelope.A, c -> {
            c.me();
            JsonObject other = c.store.userBy("nickname", c.need("nickname", "nickname"));
            if (other != null) {
                JsonObject d = new JsonObject();
                d.addProperty("user_id", Store.num(other, "id"));
                c.msg = "this nickname is taken";
                return d;
            }
            c.okStatus = 2;
            c.msg = "this nickname is free";
            return null;
        });
        s.on("A", "config-setting/get-configs", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject d = new JsonObject();
            JsonObject cfg = u.has("_configs") ? u.getAsJsonObject("_configs") : new JsonObject();
            Views.merge(d, cfg);
            if (!d.has("systemnotice")) {
                d.addProperty("systemnotice", 1);
            }
            return d;
        });
        s.on("A", "config-setting/sysnews", Envelope.A, c -> {
            JsonObject u = c.meUser();
            if (!u.has("_configs")) {
                u.add("_configs", new JsonObject());
            }
            String label = c.need("config_label", "config_label");
            u.getAsJsonObject("_configs").addProperty(label, c.l("config_status", 0));
            c.msg = "saved";
            return null;
        });
        for (String path : new String[]{"config-setting/setup-archives", "config-setting/setup-investigation",
                "config-setting/setup-push"}) {
            s.on("A", path, Envelope.A, c -> {
                JsonObject u = c.meUser();
                if (!u.has("_configs")) {
                    u.add("_configs", new JsonObject());
                }
                for (String k : new String[]{"archives_type", "investigation_type", "dynamic_type",
                        "connection_type", "apply_type", "recruit_type"}) {
                    if (c.s(k) != null) {
                        u.getAsJsonObject("_configs").addProperty(k, c.l(k, 0));
                    }
                }
                c.msg = "saved";
                return null;
            });
        }
        // the switches and visibility choices setup-push and the other setup routes stored
        s.on("A", "config-setting/user-push-list", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject d = new JsonObject();
            JsonObject cfg = u.has("_configs") ? u.getAsJsonObject("_configs") : new JsonObject();
            for (String k : new String[]{"archives_type", "investigation_type", "dynamic_type",
                    "connection_type", "apply_type", "recruit_type"}) {
                if (cfg.has(k)) {
                    // SetListEntity reads strings ("0" on, "1" off)
                    d.addProperty(k, cfg.get(k).getAsString());
                }
            }
            return d;
        });
        s.on("A", "config-setting/get-shields", Envelope.A, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject r : c.where("shield", "_owner", me)) {
                JsonObject u = c.store.user(Store.num(r, "target"));
                JsonObject v = u == null ? new JsonObject() : person(c, u);
                v.addProperty("id", Store.num(r, "target"));
                a.add(v);
            }
            return a;
        });
        s.on("A", "config-setting/update-shields", Envelope.A, c -> {
            long me = c.me();
            long target = c.needId("id");
            for (JsonObject r : c.where("shield", "_owner", me)) {
                if (Store.num(r, "target") == target) {
                    c.store.t("shield").rows.remove(Store.num(r, "id"));
                    c.msg = "unblocked";
                    return null;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("_owner", me);
            r.addProperty("target", target);
            c.store.t("shield").insert(r);
            c.msg = "blocked";
            return null;
        });
        s.on("A", "user/add-forbidden-company", Envelope.A, c -> {
            long me = c.me();
            String kw = c.need("keyword", "keyword");
            JsonObject r = new JsonObject();
            r.addProperty("_owner", me);
            r.addProperty("keyword", kw);
            r.addProperty("name", kw);
            c.store.t("forbidden").insert(r);
            c.msg = "blocked";
            return null;
        });
        s.on("A", "user/forbbiden-company-list", Envelope.A, c -> {
            long me = c.me();
            JsonObject d = new JsonObject();
            d.add("list", c.views(c.pageOf(Ctx.newestFirst(c.where("forbidden", "_owner", me)))));
            JsonObject wrap = new JsonObject(); // ShieldingCompanyEntity reads data.data.list
            wrap.add("data", d);
            return wrap;
        });
    }

    // ---- companies ---------------------------------------------------------------------------------

    static JsonObject createCompany(Ctx c, JsonObject fields) {
        JsonObject u = c.meUser();
        if (Views.company(c, u) != null) {
            throw new Ctx.Fail("you already have a company");
        }
        String name = Views.firstOf(fields, "name", "company_name");
        if (name.isEmpty()) {
            throw new Ctx.Fail("the company name is required");
        }
        for (JsonObject co : c.store.t("company").rows.values()) {
            if (name.equals(Views.firstOf(co, "name", "company_name"))) {
                throw new Ctx.Fail("a company with this name already exists");
            }
        }
        fields.remove("id");
        fields.addProperty("name", name);
        fields.addProperty("_owner", Store.num(u, "id"));
        fields.addProperty("authStatus", 0);
        c.store.t("company").insert(fields);
        u.addProperty("companyId", Store.num(fields, "id"));
        u.addProperty("identity", "c");
        return fields;
    }

    private static void companies(StubServer s) {
        s.on("A", "company/add-company", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject co = Views.company(c, u);
            if (co == null) {
                createCompany(c, c.fields());
            } else {
                if (Store.num(co, "_owner") != Store.num(u, "id")) {
                    throw new Ctx.Fail("only the creator can edit the company");
                }
                long id = Store.num(co, "id");
                Views.merge(co, c.fields());
                co.addProperty("id", id);
            }
            c.msg = "saved";
            return null;
        });
        s.on("A", "company/create-company", Envelope.A, c -> {
            createCompany(c, c.fields());
            c.msg = "company created";
            return null;
        });
        s.on("A", "company/company-add-detail", Envelope.A, c -> {
            JsonObject co = Views.company(c, c.meUser());
            return co == null ? new JsonArray() : companyA(c, co);
        });
        // the company form's pickers read these as CompanyWelfareEntity: id, value (text), son (children)
        s.on("A", "company/uptrade", Envelope.A, c -> Seeds.creditShape("company/uptrade"));
        s.on("A", "company/welfare", Envelope.A, c -> {
            JsonObject group = new JsonObject();
            group.addProperty("id", 0);
            group.addProperty("value", "公司福利");
            group.add("son", Seeds.creditShape("company/welfare"));
            JsonArray a = new JsonArray();
            a.add(group);
            return a;
        });
        s.on("A", "company/company-detail", Envelope.A, c -> {
            c.me();
            JsonObject d = companyA(c, c.rec("company", c.needId("company_id", "id"), "company"));
            // the homepage (CompanyDetail) reads the welfare as names, the choices' labels and the open posts
            JsonArray welfare = new JsonArray();
            for (JsonElement w : d.getAsJsonArray("welfare")) {
                welfare.add(w.getAsJsonObject().get("name"));
            }
            d.add("welfare", welfare);
            d.addProperty("trade", d.getAsJsonObject("tradefirid_data").get("name").getAsString());
            d.addProperty("financle_type", Views.s(d, "financle_data"));
            d.addProperty("scale", Views.s(d, "scale_data"));
            JsonArray jobs = new JsonArray();
            for (JsonObject j : Credit.openJobs(c)) {
                JsonObject v = jobA(c, j);
                if (Views.s(v, "cid").equals(Views.s(d, "cid"))) {
                    v.addProperty("name", Views.s(d, "name"));
                    v.addProperty("education", Views.s(v, "edu_text"));
                    v.addProperty("workexp_data", Views.s(v, "workexp_text"));
                    jobs.add(v);
                }
            }
            d.add("job_list", jobs);
            return d;
        });
        s.on("A", "api/user/register", Envelope.A, c -> {
            c.me();
            String name = c.need("name", "name");
            for (JsonObject co : c.store.t("company").rows.values()) {
                if (name.equals(Views.firstOf(co, "name", "company_name"))) {
                    return companyA(c, co);
                }
            }
            return new JsonArray();
        });
        s.on("A", "company/add-company-auth", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject co = companyOf(c, u);
            if (c.s("license") == null || c.s("license").trim().isEmpty()) {
                throw new Ctx.Fail("please upload the business licence");
            }
            co.addProperty("license", c.s("license"));
            co.addProperty("licensenum", c.s("licensenum", ""));
            co.addProperty("authUser", c.s("username", ""));
            // no registry can be asked: the licence waits for review
            co.addProperty("authStatus", 2);
            c.msg = "submitted for review";
            return null;
        });
        // the state goes in data (0 none, 1 under review, 3 certified), never as status 3
        s.on("A", "company/get-company-auth", Envelope.A, c -> {
            c.me();
            JsonObject co = c.rec("company", c.needId("company_id"), "company");
            long st = Store.num(co, "authStatus");
            // CompanyDetailActivity reads "1" as under review and "2" as not certified
            return Ctx.js(st == 2 ? 1 : st);
        });
        s.on("A", "company/get-message", Envelope.A, c -> {
            JsonObject co = companyOf(c, c.meUser());
            long cid = Store.num(co, "id");
            JsonObject d = new JsonObject();
            d.addProperty("comInfo", Math.min(100, Credit.filled(co) * 100 / 20));
            d.addProperty("image", Views.firstOf(co, "image", "logo"));
            d.addProperty("comDaoValue", companyScore(c, cid));
            int rank = 1;
            for (JsonObject other : c.store.t("company").rows.values()) {
                if (companyScore(c, Store.num(other, "id")) > companyScore(c, cid)) {
                    rank++;
                }
            }
            d.addProperty("rank", rank);
            int applicants = 0;
            for (JsonObject a : c.store.t("apply").rows.values()) {
                if (Store.num(a, "companyId") == cid) {
                    applicants++;
                }
            }
            d.addProperty("dlNum", applicants);
            return d;
        });
        s.on("A", "company/resume-completed", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject co = Views.company(c, u);
            int filled = co == null ? 0 : Credit.filled(co);
            JsonObject d = new JsonObject();
            d.addProperty("completed", co == null ? 0 : Math.min(100, filled * 100 / 20));
            // 1 = the company profile is on file, so jobs may be posted (the screens test == 1)
            d.addProperty("post_job", co == null ? 0 : 1);
            return d;
        });
        s.on("A", "company/job-to-evaluated", Envelope.A, c -> {
            long me = c.me();
            for (JsonObject a : Ctx.newestFirst(c.where("apply", "hrId", me))) {
                if (Store.num(a, "status") == 4 && Store.num(a, "hrEvaluated") == 0) {
                    JsonObject d = new JsonObject();
                    d.addProperty("jid", Long.toString(Store.num(a, "jobId")));
                    d.addProperty("need_evaluate", 1);
                    return d;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("jid", "");
            d.addProperty("need_evaluate", 0);
            return d;
        });
        s.on("A", "company/company-push", Envelope.A, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject ap : Ctx.newestFirst(c.where("apply", "hrId", me))) {
                JsonObject u = c.store.user(Store.num(ap, "_owner"));
                if (u != null) {
                    a.add(person(c, u));
                }
            }
            return a;
        });
        s.on("A", "company/set-top-job", Envelope.A, c -> {
            long me = c.me();
            JsonObject j = c.rec("job", c.needId("job_id", "jobid"), "job");
            if (Store.num(j, "_owner") != me) {
                throw new Ctx.Fail("this job is not yours");
            }
            boolean top = Store.num(j, "is_top") == 1;
            if (!top) {
                used(c, "jobTop", Wallet.TOPS, "no pins left", j);
            }
            j.addProperty("is_top", top ? 0 : 1);
            c.msg = top ? "unpinned" : "pinned";
            return null;
        });
        s.on("A", "job/check-company-name", Envelope.A, c -> {
            JsonObject co = Views.company(c, c.meUser());
            if (co == null) {
                c.okStatus = 2;
                c.msg = "no company yet";
                return null;
            }
            JsonObject d = new JsonObject();
            for (String k : new String[]{"prov", "provid", "city", "cityid", "address"}) {
                d.addProperty(k, Views.s(co, k));
            }
            d.addProperty("company_id", Long.toString(Store.num(co, "id")));
            return d;
        });
        s.on("I", "cv/Comapny/getCompanyDvalue", Envelope.A, c -> {
            c.me();
            return Ctx.js(companyScore(c, c.needId("company_id")));
        });
    }

    /** A company's credit value: filled profile fields, certification, open jobs and evaluations. */
    static long companyScore(Ctx c, long cid) {
        JsonObject co = c.store.t("company").get(cid);
        if (co == null) {
            return 0;
        }
        long s = 5L * Credit.filled(co);
        s += Store.num(co, "authStatus") == 3 ? 100 : 0;
        for (JsonObject j : Credit.openJobs(c)) {
            if (Store.num(j, "company_id") == cid) {
                s += 10;
            }
        }
        s += 5L * c.where("companyEvaluation", "company_id", cid).size();
        return s;
    }

    // ---- jobs and applications ----------------------------------------------------------------------

    /** Takes one of the HR's pins or refreshes for the job (Wallet.left), or refuses when none is left. */
    private static void used(Ctx c, String table, int quota, String refusal, JsonObject j) {
        if (Wallet.left(c, table, quota) == 0) {
            throw new Ctx.Fail(refusal);
        }
        JsonObject r = new JsonObject();
        r.addProperty("_owner", c.me());
        r.addProperty("job_id", Store.num(j, "id"));
        c.store.t(table).insert(r);
    }

    static JsonObject jobA(Ctx c, JsonObject j) {
        JsonObject d = Views.creditJob(c, j);
        d.addProperty("job_id", Store.num(j, "id"));
        d.addProperty("jid", Store.num(j, "id"));
        d.addProperty("company_name", d.get("companyName").getAsString());
        return d;
    }

    private static void jobs(StubServer s) {
        // the job form's position picker reads three levels (ThreeTabsEntity): name, son, son
        s.on("A", "job/check-position", Envelope.A, c -> {
            JsonObject all = new JsonObject();
            all.addProperty("name", "全部职位");
            all.add("son", Seeds.creditShape("job/check-position"));
            JsonArray a = new JsonArray();
            a.add(all);
            return a;
        });
        s.on("A", "job/add-job", Envelope.A, c -> {
            JsonObject u = c.meUser();
            long me = Store.num(u, "id");
            JsonObject co = companyOf(c, u);
            JsonObject f = c.fields();
            if (Views.s(f, "position").trim().isEmpty()) {
                throw new Ctx.Fail("the position is required");
            }
            long jobId = c.l("job_id", 0);
            f.remove("job_id");
            f.remove("id");
            if (jobId > 0) {
                JsonObject j = c.rec("job", jobId, "job");
                if (Store.num(j, "_owner") != me) {
                    throw new Ctx.Fail("this job is not yours");
                }
                Views.merge(j, f);
                c.msg = "job updated";
                return null;
            }
            f.addProperty("_owner", me);
            f.addProperty("company_id", Store.num(co, "id"));
            f.addProperty("status", 1);
            c.store.t("job").insert(f);
            c.msg = "job published";
            return null;
        });
        s.on("A", "job/del-job", Envelope.A, c -> {
            long id = c.needId("jobid", "job_id");
            c.ownRec("job", id, "job");
            c.store.t("job").rows.remove(id);
            c.msg = "deleted";
            return null;
        });
        s.on("A", "job/fresh-job", Envelope.A, c -> {
            long id = c.needId("jobid", "job_id");
            JsonObject j = c.ownRec("job", id, "job");
            used(c, "jobFresh", Wallet.FRESHES, "no refreshes left", j);
            c.store.t("job").rows.remove(id);
            j.addProperty("_time", System.currentTimeMillis());
            c.store.t("job").rows.put(id, j);
            c.msg = "refreshed";
            return null;
        });
        s.on("A", "job/job-post-detail", Envelope.A, c -> {
            c.me();
            JsonObject d = jobA(c, c.rec("job", c.needId("job_id", "jobid"), "job"));
            // the edit form (PositionDetailEntity) reads the welfare as lists, and the labels of the choices
            JsonArray ids = new JsonArray();
            JsonArray names = new JsonArray();
            for (String id : Views.s(d, "attraction_ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                    names.add(Seeds.name("attraction", id.trim()));
                }
            }
            d.add("attraction_ids", ids);
            d.add("attractions", names);
            d.addProperty("workexp_data", Views.s(d, "workexp_text"));
            d.addProperty("education", Views.s(d, "edu_text"));
            d.addProperty("ended_date", Views.s(d, "ended"));
            return d;
        });
        s.on("A", "job/company-job-list", Envelope.A, c -> myJobs(c));
        s.on("A", "job/my-job-list", Envelope.A, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : myJobs(c)) {
                JsonObject j = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("jid", j.get("jid").getAsLong());
                o.addProperty("position", Views.s(j, "position"));
                out.add(o);
            }
            return out;
        });
        s.on("A", "job/job-list", Envelope.A, c -> {
            c.me();
            String kw = c.any("name", "title");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : Credit.openJobs(c)) {
                if (Credit.matches(j, kw)) {
                    rows.add(j);
                }
            }
            return Views.pagesA(c, rows, j -> jobA(c, j));
        });
        // the career search (SocialCareerSearchActivity) lists open jobs as WorkListSearchEntity rows
        s.on("A", "api-user/work-list-search", Envelope.A, c -> {
            c.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject j : Credit.openJobs(c)) {
                if (Credit.matches(j, c.s("keyword"))) {
                    rows.add(j);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject j : c.pageOf(rows)) {
                JsonObject d = jobA(c, j);
                d.addProperty("jobid", Store.num(j, "id"));
                d.addProperty("name", d.get("companyName").getAsString());
                d.addProperty("logo", d.get("companyLogo").getAsString());
                out.add(d);
            }
            return out;
        });
        s.on("A", "api-user/job-apply", Envelope.A, c -> {
            long me = c.me();
            long jid = c.needId("jobid", "job_id");
            JsonObject j = c.rec("job", jid, "job");
            if (Store.num(j, "_owner") == me) {
                throw new Ctx.Fail("you cannot apply to your own job");
            }
            if (Credit.application(c, me, jid) != null) {
                throw new Ctx.Fail("you have already applied for this job");
            }
            Credit.apply(c, me, j);
            c.msg = "applied";
            return null;
        });
        s.on("A", "job/apply-user-list", Envelope.A, Forms::applicants);
        s.on("A", "job/apply-user-list1", Envelope.A, Forms::applicants);
        s.on("A", "job/job-apply-list", Envelope.A, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            String evaluate = c.s("evaluate");
            for (JsonObject ap : Ctx.newestFirst(c.where("apply", "_owner", me))) {
                if (evaluate != null && !evaluate.isEmpty() && Store.num(ap, "status") != 4) {
                    continue;
                }
                JsonObject j = c.store.t("job").get(Store.num(ap, "jobId"));
                if (j == null) {
                    continue;
                }
                JsonObject v = jobA(c, j);
                v.addProperty("apply_id", Store.num(ap, "id"));
                v.addProperty("aid", Long.toString(Store.num(ap, "id")));
                v.addProperty("apply_status", Store.num(ap, "status"));
                v.addProperty("created_text", Views.date(ap.get("_time").getAsLong()));
                a.add(v);
            }
            return a;
        });
        // HR steps on an application (the applicant list's buttons): confirm-view records the
        // interview (confirm=1, 已面试) or declines it; confirm-job answers entry: not joined (1,
        // 未入职), hired (2, 已入职) or declined (0)
        s.on("A", "resume/confirm-view", Envelope.A, c -> {
            JsonObject ap = hrApplication(c);
            ap.addProperty("status", c.l("confirm", 1) == 0 ? 5 : Math.max(3, Store.num(ap, "status")));
            c.msg = "saved";
            return null;
        });
        s.on("A", "resume/confirm-job", Envelope.A, c -> {
            JsonObject ap = hrApplication(c);
            long confirm = c.l("confirm", 1);
            long st = Store.num(ap, "status");
            if (st == 5) {
                throw new Ctx.Fail("this application was declined");
            }
            if (confirm == 0) {
                ap.addProperty("status", 5);
            } else if (confirm == 2) {
                if (st < 3) {
                    throw new Ctx.Fail("invite the candidate to an interview first");
                }
                ap.addProperty("status", 4);
            } else {
                ap.addProperty("status", 3);
                ap.addProperty("notJoined", 1);
            }
            c.msg = "saved";
            return null;
        });
        s.on("A", "user/evaluate-post", Envelope.A, Forms::evaluateApplication);
        s.on("A8", "user/evaluate-post", Envelope.A, Forms::evaluateApplication);
        // one delete for evaluations of people (evaluate-out, hr-evaout), those on AddEvaluateActivity and on applications
        s.on("A8", "nhh/Evaluate/deleteEvaluate", Envelope.A, c -> {
            long me = c.me();
            long id = c.needId("id");
            for (String table : new String[]{"personEvaluation", "applyEvaluation"}) {
                JsonObject r = c.store.t(table).get(id);
                if (r != null && Store.num(r, "_owner") == me) {
                    c.store.t(table).rows.remove(id);
                    c.msg = "deleted";
                    return null;
                }
            }
            throw new Ctx.Fail("evaluation " + id + " is not yours");
        });
        s.on("A", "user/deliver", Envelope.A, c -> {
            long me = c.me();
            long type = c.l("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject ap : Ctx.newestFirst(c.where("apply", "_owner", me))) {
                if (type == 0 || Store.num(ap, "status") == type) {
                    rows.add(ap);
                }
            }
            JsonArray a = new JsonArray();
            for (JsonObject ap : c.pageOf(rows)) {
                JsonObject j = c.store.t("job").get(Store.num(ap, "jobId"));
                if (j != null) {
                    JsonObject v = jobA(c, j);
                    v.addProperty("apply_id", Store.num(ap, "id"));
                    v.addProperty("status", Store.num(ap, "status"));
                    a.add(v);
                }
            }
            return a;
        });
        // the company of the caller, when the caller is an HR with one
        s.on("A", "user/vishr-jobs", Envelope.A, c -> {
            JsonObject co = Views.company(c, c.meUser());
            JsonObject d = new JsonObject();
            if (co != null) {
                d.addProperty("cid", Store.num(co, "id"));
            }
            return d;
        });
    }

    private static JsonArray myJobs(Ctx c) {
        long me = c.me();
        JsonArray a = new JsonArray();
        List<JsonObject> mine = Ctx.newestFirst(c.where("job", "_owner", me));
        mine.sort((x, y) -> (int) (Store.num(y, "is_top") - Store.num(x, "is_top")));
        for (JsonObject j : mine) {
            a.add(jobA(c, j));
        }
        return a;
    }

    private static JsonElement applicants(Ctx c) {
        long me = c.me();
        long jid = c.needId("job_id", "jobid");
        JsonObject j = c.rec("job", jid, "job");
        if (Store.num(j, "_owner") != me) {
            throw new Ctx.Fail("this job is not yours");
        }
        JsonArray a = new JsonArray();
        for (JsonObject ap : Ctx.newestFirst(c.where("apply", "jobId", jid))) {
            JsonObject u = c.store.user(Store.num(ap, "_owner"));
            if (u == null) {
                continue;
            }
            JsonObject v = person(c, u);
            long st = Store.num(ap, "status");
            v.addProperty("aid", Long.toString(Store.num(ap, "id")));
            v.addProperty("area", v.get("city").getAsString());
            v.addProperty("created_text", Views.date(ap.get("_time").getAsLong()));
            // 0 entry not answered yet, 1 not joined, 2 joined (hired)
            v.addProperty("is_confirmed", st == 4 ? "2" : Store.num(ap, "notJoined") == 1 ? "1" : "0");
            v.addProperty("is_interviewed", st == 3 || st == 4 ? "1" : "0");
            // evaluated on this application (user/evaluate-post) or of this person (nhh/Evaluate/addEvaluates)
            boolean evaluated = Store.num(ap, "hrEvaluated") == 1;
            for (JsonObject e : c.where("personEvaluation", "_owner", me)) {
                evaluated |= Store.num(e, "touid") == Store.num(u, "id");
            }
            v.addProperty("hr_evaluated", evaluated ? "1" : "0");
            v.addProperty("apply_status", st);
            a.add(v);
        }
        return a;
    }

    private static JsonObject hrApplication(Ctx c) {
        long me = c.me();
        JsonObject ap = c.rec("apply", c.needId("apply_id", "aid", "id"), "application");
        if (Store.num(ap, "hrId") != me) {
            throw new Ctx.Fail("this application is not for your jobs");
        }
        return ap;
    }

    private static JsonElement evaluateApplication(Ctx c) {
        long me = c.me();
        JsonObject ap = c.rec("apply", c.needId("applyid", "apply_id"), "application");
        boolean hr = Store.num(ap, "hrId") == me;
        if (!hr && Store.num(ap, "_owner") != me) {
            throw new Ctx.Fail("this application is not yours");
        }
        if (Views.s(c.p, "content").trim().isEmpty() && c.s("score") == null) {
            throw new Ctx.Fail("write an evaluation first");
        }
        JsonObject r = c.fields();
        r.addProperty("_owner", me);
        r.addProperty("about", hr ? Store.num(ap, "_owner") : Store.num(ap, "hrId"));
        c.store.t("personEvaluation").insert(r);
        ap.addProperty(hr ? "hrEvaluated" : "userEvaluated", 1);
        c.msg = "evaluation published";
        return null;
    }

    // ---- people: friend requests, contacts, talent search, person cards ----------------------------------

    private static void people(StubServer s) {
        s.on("A", "api-user/circle-add-relation", Envelope.A, c -> {
            long me = c.me();
            JsonObject r = Credit.requestFriend(c, me, c.needId("with_uid"), c.s("content"));
            r.addProperty("related_type", c.s("related_type", "1"));
            r.addProperty("name_label", c.s("name_label", ""));
            c.msg = Store.num(r, "status") == 1 ? "you are now friends" : "request sent";
            return c.view(r); // HeFilesActivity takes empty data ("[]") for a failed add
        });
        s.on("A", "api-user/related-pass", Envelope.A, c -> {
            long me = c.me();
            long other = c.needId("with_uid");
            JsonObject r = Credit.relation(c, me, other);
            if (r == null || Store.num(r, "with_uid") != me) {
                throw new Ctx.Fail("there is no request from this user");
            }
            // 2 accepts, 3 refuses (NewListFriendAdapter1, SystemNotificationActivity, NoteActivity)
            long st = c.l("related_status", 2);
            if (st == 2) {
                r.addProperty("status", 1);
                c.msg = "you are now friends";
            } else {
                c.store.t("relation").rows.remove(Store.num(r, "id"));
                c.msg = "request declined";
            }
            return null;
        });
        s.on("A", "api-user/related-delete", Envelope.A, c -> {
            long me = c.me();
            JsonObject r = Credit.relation(c, me, c.needId("with_uid"));
            if (r == null) {
                throw new Ctx.Fail("no relation with this user");
            }
            c.store.t("relation").rows.remove(Store.num(r, "id"));
            c.msg = "deleted";
            return null;
        });
        // 系统通知 (SystemNotificationActivity): friend (type 6) and master (type 7) requests made to me;
        // op 2 once accepted (a refused request is deleted by related-pass)
        s.on("A", "api-user/news-list", Envelope.A, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject r : Ctx.newestFirst(c.where("relation", "with_uid", me))) {
                JsonObject u = c.store.user(Store.num(r, "_owner"));
                if (u == null) {
                    continue;
                }
                boolean master = "2".equals(Views.s(r, "related_type"));
                JsonObject n = new JsonObject();
                n.addProperty("nid", Long.toString(Store.num(r, "id")));
                n.addProperty("fid", Long.toString(Store.num(u, "id")));
                n.addProperty("type", master ? 7 : 6);
                n.addProperty("op", Store.num(r, "status") == 1 ? 2 : 0);
                n.addProperty("time", Views.dateTime(Store.num(r, "_time")));
                n.addProperty("subject", master ? "拜师申请" : "好友申请");
                n.addProperty("msg", Views.firstOf(u, "nickname", "name", "phone") + (master ? " 请求拜您为师" : " 请求添加您为好友"));
                n.addProperty("atourl", Views.s(u, "avatar"));
                a.add(n);
            }
            return a;
        });
        s.on("A", "user/new-address-list", Envelope.A, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject r : Ctx.newestFirst(c.where("relation", "with_uid", me))) {
                if (Store.num(r, "status") != 0) {
                    continue;
                }
                JsonObject u = c.store.user(Store.num(r, "_owner"));
                if (u == null) {
                    continue;
                }
                JsonObject v = person(c, u);
                v.addProperty("uid", Store.num(u, "id"));
                v.addProperty("content", Views.s(r, "content"));
                v.addProperty("isteacher", 0);
                a.add(v);
            }
            return a;
        });
        s.on("A", "user/address-list", Envelope.A, c -> {
            long me = c.me();
            String kw = c.any("name", "title");
            List<JsonObject> rows = new ArrayList<>();
            for (long f : Credit.friends(c, me)) {
                JsonObject u = c.store.user(f);
                if (u != null && (kw == null || Views.s(u, "name").contains(kw))) {
                    rows.add(u);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject u : c.pageOf(rows)) {
                JsonObject v = person(c, u);
                v.addProperty("status_name", "friend");
                v.addProperty("isteacher", 0);
                list.add(v);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.addProperty("count", Integer.toString(rows.size()));
            return d;
        });
        s.on("A", "user/user-contact", Envelope.A, c -> {
            long me = c.me();
            JsonArray friends = new JsonArray();
            for (long f : Credit.friends(c, me)) {
                JsonObject u = c.store.user(f);
                if (u == null) {
                    continue;
                }
                JsonObject p = person(c, u);
                JsonObject o = new JsonObject();
                o.addProperty("uid", f);
                o.addProperty("name", Views.s(u, "name"));
                o.addProperty("atourl", Views.s(u, "avatar"));
                o.addProperty("company_name", p.get("company_name").getAsString());
                o.addProperty("occupation_name", p.get("title").getAsString());
                o.addProperty("related_type", 1);
                o.addProperty("level", 1);
                o.addProperty("verstatus", Store.num(u, "idVerified") == 2 ? 1 : 0);
                friends.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("friend", friends);
            d.add("master", new JsonArray());
            d.add("prentice", new JsonArray());
            return d;
        });
        // the newest founder/team member of a company
        s.on("A8", "wn/PhotoManager/getCompanyTeam", Envelope.A, c -> {
            c.me();
            long cid = c.needId("company_id");
            c.rec("company", cid, "company");
            List<JsonObject> team = Ctx.newestFirst(c.where("companyTeam", "company_id", cid));
            if (team.isEmpty()) {
                c.okStatus = 2;
                c.msg = "no team members yet";
                return null;
            }
            JsonObject t = team.get(0);
            JsonObject d = c.view(t);
            d.addProperty("desp", Views.s(t, "infor"));
            d.addProperty("pic", Views.s(t, "imgUrl"));
            return d;
        });
        s.on("A", "interesting/talent-list", Envelope.A, c -> {
            long me = c.me();
            String kw = c.any("name", "title");
            List<JsonObject> rows = talents(c, me, kw);
            JsonObject d = Views.pagesA(c, rows, u -> person(c, u));
            JsonArray positions = new JsonArray();
            for (JsonObject j : c.where("job", "_owner", me)) {
                positions.add(Views.s(j, "position"));
            }
            d.add("positions", positions);
            return d;
        });
        s.on("A", "user/sel-user", Envelope.A, c -> {
            long me = c.me();
            return Views.pagesA(c, talents(c, me, c.any("name", "title", "position")), u -> related(c, me, person(c, u)));
        });
        s.on("A", "interesting/position-user-list", Envelope.A, c -> {
            long me = c.me();
            return Views.pagesA(c, talents(c, me, c.any("position", "name")), u -> person(c, u));
        });
        s.on("A", "user/user-search-list", Envelope.A, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject u : c.pageOf(talents(c, me, c.s("keywords")))) {
                a.add(person(c, u));
            }
            return a;
        });
        s.on("A", "interesting/get-hot-man", Envelope.A, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject u : talents(c, me, null)) {
                if (a.size() < 10 && !Views.s(u, "name").isEmpty()) {
                    a.add(Views.s(u, "name"));
                }
            }
            return a;
        });
        s.on("A", "interesting/position-list", Envelope.A, c -> {
            c.me();
            JsonArray a = new JsonArray();
            for (JsonObject j : Credit.openJobs(c)) {
                String p = Views.s(j, "position");
                if (a.size() < 10 && !p.isEmpty() && !a.contains(Ctx.js(p))) {
                    a.add(p);
                }
            }
            return a;
        });
        s.on("A", "user/visitor", Envelope.A, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject v : c.pageOf(Ctx.newestFirst(c.where("visit", "userId", me)))) {
                JsonObject u = c.store.user(Store.num(v, "_owner"));
                if (u != null) {
                    JsonObject p = person(c, u);
                    p.addProperty("id", Store.num(v, "id"));
                    p.addProperty("created_at", Views.dateTime(v.get("_time").getAsLong()));
                    a.add(p);
                }
            }
            return a;
        });
        s.on("A", "user/interested-user", Envelope.A, c -> {
            long me = c.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : talents(c, me, null)) {
                boolean hidden = false;
                for (JsonObject h : c.where("notInterested", "_owner", me)) {
                    hidden |= Store.num(h, "user_id") == Store.num(u, "id");
                }
                if (!hidden && Credit.relation(c, me, Store.num(u, "id")) == null) {
                    rows.add(u);
                }
            }
            return Views.pagesA(c, rows, u -> related(c, me, person(c, u)));
        });
        s.on("A", "user/interested-user-deleted", Envelope.A, c -> {
            long me = c.me();
            long uid = c.needId("user_id");
            if (c.store.user(uid) == null) {
                throw new Ctx.Fail("user " + uid + " does not exist");
            }
            JsonObject r = new JsonObject();
            r.addProperty("_owner", me);
            r.addProperty("user_id", uid);
            c.store.t("notInterested").insert(r);
            c.msg = "removed";
            return null;
        });
        s.on("A8", "nhh/user/getUidDetail", Envelope.A, c -> {
            c.me();
            return person(c, userParam(c, "uid"));
        });
        s.on("A8", "nhh/user/getUserDetail", Envelope.A, c -> {
            c.me();
            JsonObject u = c.store.userByPhone(c.need("phone", "phone"));
            if (u == null) {
                throw new Ctx.Fail("no user with this phone number");
            }
            return person(c, u);
        });
        s.on("A8", "wn/OpenimUsers/getUser", Envelope.A, c -> {
            c.me();
            JsonObject u = c.store.userByPhone(c.need("phone", "phone"));
            if (u == null) {
                throw new Ctx.Fail("no user with this phone number");
            }
            return person(c, u);
        });
        s.on("I", "cv/Evaluate/getCvInfor", Envelope.A, c -> {
            c.me();
            return person(c, userParam(c, "cv_id", "uid"));
        });
        // the QR code text other users scan to add the caller (or to confirm a course chapter)
        s.on("A8", "nhh/user/getCurriculumQrcode", Envelope.A, c -> {
            JsonObject u = c.meUser();
            // CreateQrcodeActivity draws the text after "qrcode/text/"; scanners read it as the uid.
            return Ctx.js("http://wap.app.example/qrcode/text/" + Store.num(u, "id"));
        });
        s.on("I", "cv/CV/findFriends", Envelope.A, c -> {
            long me = c.me();
            String company = c.s("company", "");
            String school = c.s("school", "");
            String position = c.s("position", "");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : talents(c, me, null)) {
                JsonObject p = person(c, u);
                String resume = u.has("_resume") ? u.get("_resume").toString() : "";
                if (!company.isEmpty() && !p.get("company").getAsString().contains(company)
                        || !school.isEmpty() && !resume.contains(school)
                        || !position.isEmpty() && !p.get("title").getAsString().contains(position)) {
                    continue;
                }
                p.addProperty("id", Long.toString(Store.num(u, "id"))); // FindFriendsEntity reads a string id
                rows.add(p);
            }
            JsonArray a = new JsonArray();
            // offset is the page number, from 1
            int from = (int) (Math.max(1, c.l("offset", 1)) - 1) * 20;
            for (int i = from; i < rows.size() && i < from + 20; i++) {
                a.add(rows.get(i));
            }
            return a;
        });
        s.on("I", "cv/CV/getCompanyPerson", Envelope.A, c -> {
            c.me();
            long cid = c.needId("company_id");
            c.rec("company", cid, "company");
            JsonArray a = new JsonArray();
            for (JsonObject u : c.where("user", "companyId", cid)) {
                a.add(person(c, u));
            }
            return a;
        });
    }

    private static void extras(StubServer s) {
        // posts: belong=1 lists the caller's own, otherwise uid's (0 = everyone's)
        s.on("A", "api-user/dynamic-list-new", Envelope.A, c -> {
            if ("1".equals(c.s("belong"))) {
                c.p.addProperty("uid", c.me());
            } else if ("0".equals(c.s("uid"))) {
                c.p.remove("uid");
            }
            JsonElement list = Generic.run(Generic.parse("A api-user/dynamic-list-new list dynamic scope=all match=uid:_owner"), c);
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                JsonObject r = c.store.t("dynamic").get(Store.num(d, "id"));
                JsonObject u = c.store.user(Store.num(r, "_owner"));
                d.addProperty("created", Long.toString(Store.num(r, "_time") / 1000));
                d.addProperty("praise_no", Integer.toString(c.where("dynamicGood", "target", Store.num(d, "id")).size()));
                d.addProperty("comment_no", Integer.toString(c.where("dynamicComment", "dynamic_id", Store.num(d, "id")).size()));
                d.addProperty("transmit_no", "0");
                d.addProperty("forward_type", "0");
                d.addProperty("name", u == null ? "" : Views.s(u, "name"));
                d.addProperty("atourl", u == null ? "" : Views.s(u, "avatar"));
                d.addProperty("verstatus", u != null && Store.num(u, "idVerified") == 2 ? "2" : "1");
            }
            return list;
        });
        // phone contacts: imported as a JSON list of {name, mobile|phone}; matched against users
        s.on("A", "api-user/import-phone-contacts", Envelope.A, c -> {
            long me = c.me();
            JsonArray items = Credit.parseArray(c.need("item", "item"));
            int n = 0;
            for (JsonElement e : items) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject r = e.getAsJsonObject().deepCopy();
                r.addProperty("_owner", me);
                c.store.t("phoneContact").insert(r);
                n++;
            }
            c.msg = n + " contacts imported";
            return null;
        });
        // masters ranking and search (person.ui.social.Master4*Fragment, MasterSearchActivity): users with
        // apprentices; type 3 ranks by apprentice count, others by dao value; keyword matches the name
        s.on("A", "api-user/teacher-list", Envelope.A, c -> {
            c.me();
            java.util.Map<Long, Integer> pupils = new java.util.LinkedHashMap<>();
            for (JsonObject r : c.store.t("apprentice").all()) {
                pupils.merge(Store.num(r, "_owner"), 1, Integer::sum);
            }
            String kw = c.s("keyword", "").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (java.util.Map.Entry<Long, Integer> e : pupils.entrySet()) {
                JsonObject u = c.store.user(e.getKey());
                JsonObject d = person(c, u);
                d.addProperty("name", Views.firstOf(u, "name", "nickname"));
                d.addProperty("stu_num", Integer.toString(e.getValue()));
                if (d.get("name").getAsString().contains(kw)) {
                    rows.add(d);
                }
            }
            String rank = c.l("type", 1) == 3 ? "stu_num" : "dvalue";
            rows.sort((a, b) -> Long.compare(Long.parseLong(b.get(rank).getAsString()), Long.parseLong(a.get(rank).getAsString())));
            JsonArray a = new JsonArray();
            c.pageOf(rows).forEach(a::add);
            return a;
        });
        // the friend circle's suggestions (person.ui.social.FragmentCircle): users in my imported phone contacts
        // who are not yet related to me; "add all" sends them as a JSON list of {name_label, sub_type, with_uid}
        s.on("A", "api-user/circle-contacts", Envelope.A, c -> {
            long me = c.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : c.where("phoneContact", "_owner", me)) {
                JsonObject u = c.store.userByPhone(Views.firstOf(r, "mobile", "phone", "tel").replaceAll("[^0-9+]", ""));
                if (u != null && Store.num(u, "id") != me && Credit.relation(c, me, Store.num(u, "id")) == null) {
                    JsonObject d = new JsonObject();
                    d.addProperty("uid", Store.num(u, "id"));
                    d.addProperty("name", Views.firstOf(r, "name", "nickname"));
                    d.addProperty("relation", "手机联系人");
                    d.addProperty("sub_type", 0);
                    d.addProperty("atourl", Views.s(u, "avatar"));
                    rows.add(d);
                }
            }
            JsonArray a = new JsonArray();
            int from = (c.page() - 1) * 5; // the circle holds five heads a page
            for (int i = from; i < Math.min(rows.size(), from + 5); i++) {
                a.add(rows.get(i));
            }
            return a;
        });
        s.on("A", "api-user/circle-all-friend", Envelope.A, c -> {
            long me = c.me();
            int n = 0;
            for (JsonElement e : Credit.parseArray(c.need("item", "item"))) {
                JsonObject r = Credit.requestFriend(c, me, Store.num(e.getAsJsonObject(), "with_uid"), null);
                r.addProperty("name_label", Views.firstOf(e.getAsJsonObject(), "name_label"));
                n++;
            }
            c.msg = n + " requests sent";
            return null;
        });
        s.on("A", "api-user/circle-phone", Envelope.A, c -> {
            long me = c.me();
            JsonArray in = new JsonArray();
            JsonArray not = new JsonArray();
            for (JsonObject r : c.where("phoneContact", "_owner", me)) {
                String phone = Views.firstOf(r, "mobile", "phone", "tel");
                JsonObject u = c.store.userByPhone(phone.replaceAll("[^0-9+]", ""));
                if (u != null && Store.num(u, "id") != me) {
                    in.add(person(c, u));
                } else if (u == null) {
                    JsonObject v = c.view(r);
                    v.addProperty("name", Views.firstOf(r, "name", "nickname")); // imported as nickname, read as name
                    not.add(v);
                }
            }
            JsonObject d = new JsonObject();
            d.add("in", in);
            d.add("not", not);
            return d;
        });
        s.on("I", "cv/Evaluate/getEvaluateForPersonList", Envelope.A, c -> {
            c.me();
            long cid = c.needId("company_id");
            c.rec("company", cid, "company");
            List<JsonObject> rows = Ctx.newestFirst(c.where("companyEvaluation", "company_id", cid));
            double ab = 0;
            double ch = 0;
            double qu = 0;
            for (JsonObject r : rows) {
                ab += c.d0(r, "ability");
                ch += c.d0(r, "character");
                qu += c.d0(r, "quality");
            }
            int n = Math.max(1, rows.size());
            JsonObject d = new JsonObject();
            d.addProperty("ave_ability", Math.round(ab / n * 10) / 10.0);
            d.addProperty("ave_character", Math.round(ch / n * 10) / 10.0);
            d.addProperty("ave_quality", Math.round(qu / n * 10) / 10.0);
            d.addProperty("com_score", Math.round((ab + ch + qu) / (3.0 * n) * 10) / 10.0);
            JsonArray list = new JsonArray();
            for (JsonObject r : c.pageOf(rows)) {
                list.add(Credit.withAuthor(c, r));
            }
            d.add("evaluate_data", list);
            return d;
        });
        s.on("I", "cv/Evaluate/getPersonToEvaluateList", Envelope.A, c -> {
            long me = c.me();
            long who = c.l("user_id", me);
            JsonArray list = new JsonArray();
            for (JsonObject r : Ctx.newestFirst(c.where("companyEvaluation", "_owner", who))) {
                JsonObject v = c.view(r);
                JsonObject co = c.store.t("company").get(Store.num(r, "company_id"));
                v.addProperty("company_name", co == null ? "" : Views.firstOf(co, "name", "company_name"));
                list.add(v);
            }
            JsonObject d = new JsonObject();
            d.add("evaluate_data", list);
            return d;
        });
        // the text of the QR code a student scans to confirm a course chapter
        s.on("A8", "nhh/Curriculum/getCurriculumQrcode", Envelope.A, c -> {
            c.me();
            long course = c.needId("curriculum_id");
            c.rec("course", course, "course");
            return Ctx.js("curriculum:" + course + ":" + c.l("chapter_id", 0));
        });
    }

    static JsonObject userParam(Ctx c, String... names) {
        long uid = c.needId(names);
        JsonObject u = c.store.user(uid);
        if (u == null) {
            throw new Ctx.Fail("user " + uid + " does not exist");
        }
        return u;
    }

    /** Job seekers other than the caller whose name, title or resume matches, newest first. */
    static List<JsonObject> talents(Ctx c, long me, String kw) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : Ctx.newestFirst(c.store.t("user").all())) {
            if (Store.num(u, "id") == me || "c".equals(Views.s(u, "identity"))) {
                continue;
            }
            boolean blocked = false;
            for (JsonObject sh : c.where("shield", "_owner", Store.num(u, "id"))) {
                blocked |= Store.num(sh, "target") == me;
            }
            if (blocked) {
                continue;
            }
            if (kw != null && !kw.trim().isEmpty()) {
                String k = kw.trim();
                String text = Views.s(u, "name") + " " + Views.s(u, "nickname") + " " + Views.s(u, "title")
                        + " " + (u.has("_resume") ? u.get("_resume").toString() : "");
                if (!text.contains(k)) {
                    continue;
                }
            }
            out.add(u);
        }
        return out;
    }

    // ---- background checks (idcard.example) and ID documents --------------------------------------------

    private static void checks(StubServer s) {
        s.on("I", "bd/main/savePersonInfor", Envelope.A, c -> {
            long me = c.me();
            JsonObject r = c.fields();
            if (Views.s(r, "realName").trim().isEmpty() || Views.s(r, "idCardNumber").trim().isEmpty()) {
                throw new Ctx.Fail("the name and ID card number are required");
            }
            r.addProperty("_owner", me);
            // nobody runs the check: the request stays pending
            r.addProperty("status", 0);
            r.addProperty("statusText", "pending");
            c.store.t("backcheck").insert(r);
            c.msg = "background check requested";
            return null;
        });
        s.on("I", "bd/main/getBackGroundList", Envelope.A, c -> {
            long me = c.me();
            String tel = c.s("telNumber");
            JsonArray a = new JsonArray();
            for (JsonObject r : Ctx.newestFirst(c.store.t("backcheck").all())) {
                boolean mine = Store.num(r, "_owner") == me;
                boolean aboutMe = tel != null && !tel.isEmpty() && tel.equals(Views.s(r, "telNumber"));
                if (mine || aboutMe) {
                    // the report row names the person and version as UpLoadIDCardActivity sent them
                    JsonObject v = c.view(r);
                    v.addProperty("name", Views.s(r, "realName"));
                    v.addProperty("reportType", Views.s(r, "reportVersion"));
                    a.add(v);
                }
            }
            return a;
        });
        s.on("I", "bd/IdCardPhoto/add", Envelope.A, c -> {
            JsonObject u = c.meUser();
            String url = c.need("cardUrl", "cardUrl");
            String number = c.need("number", "number");
            u.addProperty("idCardUrl", url);
            u.addProperty("idCardNumber", number);
            JsonObject d = new JsonObject();
            d.addProperty("idCardNumber", number);
            return d;
        });
        s.on("A", "user/user-idcard-post", Envelope.A, c -> {
            JsonObject u = c.meUser();
            String card = c.need("cardnum", "cardnum");
            u.addProperty("idCardNumber", card);
            u.addProperty("idName", c.s("name", ""));
            u.addProperty("birth", c.s("birth", ""));
            if (Store.num(u, "idVerified") == 0) {
                u.addProperty("idVerified", 1);
            }
            c.msg = "submitted for review";
            return null;
        });
        s.on("A", "user/user-idcard-view", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject d = new JsonObject();
            d.addProperty("name", Views.s(u, "idName"));
            d.addProperty("cardnum", Views.s(u, "idCardNumber"));
            d.addProperty("birth", Views.s(u, "birth"));
            // the screens read 2 as certified and 1 as not yet (AuthenticateActivity, MedalAuthActivity)
            d.addProperty("verstatus", Store.num(u, "idVerified") == 2 ? 2 : 1);
            return d;
        });
        s.on("A", "user/user-medal-list", Envelope.A, c -> {
            JsonObject u = c.meUser();
            JsonObject d = new JsonObject();
            d.addProperty("verstatus", Store.num(u, "idVerified") == 2 ? 2 : 1);
            d.addProperty("recstatus", c.where("workRecord", "_owner", Store.num(u, "id")).isEmpty() ? 0 : 1);
            d.addProperty("isteacher", false);
            return d;
        });

        // files.example:8080 — talentfile -> data.bigPic
        s.on("F", "api/iflytek/ossUpload", Envelope.A, c -> {
            Req.Part p = Credit.needFile(c, "talentfile");
            String url = Credit.store(c, p);
            JsonObject d = new JsonObject();
            d.addProperty("bigPic", url);
            d.addProperty("smallPic", url);
            c.msg = "uploaded";
            return d;
        });
    }
}
