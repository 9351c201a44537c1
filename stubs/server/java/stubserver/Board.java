// Part of the stand-in for the app's servers (see StubServer): board.example (encrypted requestInfo in,
// GetUniversal out) and the upload hosts (upload.example, upload.app.example), where endpoints need
// rules of their own — HR companies, the user profile, jobs with candidates and interviews, and
// image uploads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Board {

    private Board() {
    }

    static void register(StubServer s) {
        companies(s);
        profile(s);
        jobs(s);
        uploads(s);
        // Applications to the caller as master (ui.master.NewApprenticeActivity): {application, apprentice}.
        s.on("B", "apis/apprenticeship/getApprenticeApplications", Envelope.B, c -> {
            JsonArray a = new JsonArray();
            for (JsonObject r : c.pageOf(Ctx.newestFirst(c.where("apprenticeApplication", "userId", c.me())))) {
                JsonObject app = new JsonObject();
                app.addProperty("applicationId", Store.num(r, "id"));
                app.addProperty("applyContent", Views.s(r, "content"));
                app.addProperty("status", Store.num(r, "status"));
                app.addProperty("createDate", Store.num(r, "_time") / 1000);
                JsonObject v = new JsonObject();
                v.add("application", app);
                v.add("apprentice", Views.boardUser(c, c.store.user(Store.num(r, "_owner")), null));
                a.add(v);
            }
            return a;
        });
        s.on("B", "apis/apprenticeship/operateApprenticeApplication", Envelope.B, c -> {
            JsonObject r = c.rec("apprenticeApplication", c.needId("applicationId"), "application");
            if (Store.num(r, "userId") != c.me()) {
                throw new Ctx.Fail("this application is not to you");
            }
            r.addProperty("status", c.l("status", 1));
            if (c.l("status", 1) == 1) { // each now lists the other under my masters / my apprentices
                JsonObject master = Views.boardUser(c, c.meUser(), null);
                master.addProperty("_owner", Store.num(r, "_owner"));
                c.store.t("master").insert(master);
                JsonObject pupil = Views.boardUser(c, c.store.user(Store.num(r, "_owner")), null);
                pupil.addProperty("_owner", c.me());
                c.store.t("apprentice").insert(pupil);
            }
            c.msg = c.l("status", 1) == 1 ? "accepted" : "rejected";
            return null;
        });
        // 师傅 ranks (gen-1 TeacherFragement): users with apprentices, most first, as {master, rank}
        s.on("B", "apis/apprenticeship/getMasterRanks", Envelope.B, c -> {
            java.util.Map<Long, Integer> count = new java.util.HashMap<>();
            for (JsonObject r : c.store.t("apprentice").all()) {
                count.merge(Store.num(r, "_owner"), 1, Integer::sum);
            }
            List<JsonObject> masters = new java.util.ArrayList<>();
            for (long m : count.keySet()) {
                masters.add(c.store.user(m));
            }
            masters.sort((a, b) -> count.get(Store.num(b, "id")) - count.get(Store.num(a, "id")));
            JsonArray out = new JsonArray();
            for (JsonObject u : c.pageOf(masters)) {
                JsonObject rank = new JsonObject();
                rank.addProperty("apprenticeCount", count.get(Store.num(u, "id")));
                boolean mine = false;
                for (JsonObject m : c.where("master", "userId", Store.num(u, "id"))) {
                    mine |= c.uidOrNull() != null && Store.num(m, "_owner") == c.uidOrNull();
                }
                rank.addProperty("isApprentice", mine ? 1 : 0);
                JsonObject v = new JsonObject();
                v.add("master", Views.boardUser(c, u, null));
                v.add("rank", rank);
                out.add(v);
            }
            return out;
        });
        // Old reward screens read each reward as {rewardDetail, publisherDetail}.
        s.on("B", "apis/rewards/getRecommendRewards", Envelope.B, c -> {
            JsonArray a = new JsonArray();
            for (JsonObject r : c.pageOf(Ctx.newestFirst(new java.util.ArrayList<>(c.store.t("reward").rows.values())))) {
                a.add(rewardB(c, r));
            }
            return a;
        });
        // 抢到的悬赏: each of my bids with its reward; bidStatus 1 in progress, 3 won (paid)
        s.on("B", "apis/rewards/getUserBidRewards", Envelope.B, c -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : c.pageOf(Ctx.newestFirst(c.where("rewardBid", "_owner", c.me())))) {
                JsonObject v = rewardB(c, c.rec("reward", Store.num(b, "rewardId"), "reward"));
                v.addProperty("bidStatus", Store.num(b, "applyStatus") == 4 ? 3 : 1);
                a.add(v);
            }
            return a;
        });
        s.on("B", "apis/rewards/getPublishedRewardsResult", Envelope.B, c -> {
            JsonArray a = new JsonArray();
            for (JsonObject r : c.pageOf(Ctx.newestFirst(c.where("reward", "_owner", c.me())))) {
                JsonObject v = rewardB(c, r);
                JsonObject res = new JsonObject();
                res.addProperty("rewardId", Store.num(r, "id"));
                res.addProperty("status", 1);
                res.addProperty("applicantCount", c.where("rewardBid", "rewardId", Store.num(r, "id")).size());
                res.addProperty("subscribedCount", c.where("rewardAppointment", "rewardId", Store.num(r, "id")).size());
                v.add("rewardResult", res);
                a.add(v);
            }
            return a;
        });
        s.on("B", "apis/rewards/getRewardDetail", Envelope.B,
                c -> rewardB(c, c.rec("reward", c.needId("rewardId"), "reward")));
        // 背调详情 (BackDetailActivity, JoinBackCheckActivity): {publisherDetail, screeningsDetail}, dates in seconds
        s.on("B", "apis/screening/getPersonalScreeningDetail", Envelope.B, c -> {
            c.me();
            JsonObject r = c.rec("screening", c.needId("personalScreenId"), "screening");
            JsonObject d = screeningDates(r, c.view(r));
            d.addProperty("personalScreenId", Store.num(r, "id"));
            JsonObject v = new JsonObject();
            v.add("publisherDetail", Views.boardUser(c, c.store.user(Store.num(r, "_owner")), null));
            v.add("screeningsDetail", d);
            return v;
        });
        // 悬赏人才 (InviateTalentActivity): each bid on my reward is a candidate; applyStatus 1 pending, 4 paid
        s.on("B", "apis/rewards/getRewardCandidates", Envelope.B, c -> {
            JsonObject r = c.ownRec("reward", c.needId("rewardId"), "reward");
            JsonArray a = new JsonArray();
            for (JsonObject b : c.pageOf(c.where("rewardBid", "rewardId", Store.num(r, "id")))) {
                JsonObject v = new JsonObject();
                v.addProperty("rewardCandidateId", Store.num(b, "id"));
                v.addProperty("applyStatus", Math.max(1, Store.num(b, "applyStatus")));
                v.add("userDetail", Views.boardUser(c, c.store.user(Store.num(b, "_owner")), null));
                a.add(v);
            }
            return a;
        });
        s.on("B", "apis/rewards/payReward", Envelope.B, c -> {
            JsonObject r = c.ownRec("reward", c.needId("rewardId"), "reward");
            JsonObject b = c.rec("rewardBid", c.needId("rewardCandidateId"), "candidate");
            if (Store.num(b, "rewardId") != Store.num(r, "id")) {
                throw new Ctx.Fail("this candidate did not take up this reward");
            }
            b.addProperty("applyStatus", 4);
            c.msg = "reward paid";
            return null;
        });
        // 约面试 (ApplySettingActivity in reward mode) with my reward's candidate; 悬赏邀约 lists it for the
        // candidate, who agrees (operateType 1: status 1) or declines (0: removed)
        s.on("B", "apis/rewards/subscribeRewardCandidate", Envelope.B, c -> {
            JsonObject b = c.rec("rewardBid", c.needId("rewardCandidateId"), "candidate");
            JsonObject r = c.ownRec("reward", Store.num(b, "rewardId"), "reward");
            b.addProperty("applyStatus", c.l("applyStatus", 2));
            JsonObject a = c.fields();
            a.addProperty("_owner", c.me());
            a.addProperty("rewardId", Store.num(r, "id"));
            a.addProperty("userId", Store.num(b, "_owner"));
            a.addProperty("status", 0);
            c.store.t("rewardAppointment").insert(a);
            c.msg = "saved";
            return null;
        });
        s.on("B", "apis/rewards/getUserRewardAppointments", Envelope.B, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : c.pageOf(Ctx.newestFirst(c.where("rewardAppointment", "userId", c.me())))) {
                JsonObject v = rewardB(c, c.rec("reward", Store.num(a, "rewardId"), "reward"));
                JsonObject d = c.view(a);
                d.addProperty("appointmentId", Store.num(a, "id"));
                v.add("appointmentDetail", d);
                out.add(v);
            }
            return out;
        });
        s.on("B", "apis/rewards/operateRewardAppointment", Envelope.B, c -> {
            JsonObject a = c.rec("rewardAppointment", c.needId("appointmentId"), "appointment");
            if (Store.num(a, "userId") != c.me()) {
                throw new Ctx.Fail("this appointment is not to you");
            }
            if (c.l("operateType", 0) == 1) {
                a.addProperty("status", 1);
            } else {
                c.store.t("rewardAppointment").rows.remove(Store.num(a, "id"));
            }
            c.msg = "saved";
            return null;
        });
        backChecks(s);
        feeds(s);
        s.on("B", "apis/screening/addPersonalScreening", Envelope.B,
                c -> bounty(c, "B apis/screening/addPersonalScreening create screening", "check"));
        s.on("B", "apis/rewards/publishReward", Envelope.B,
                c -> bounty(c, "B apis/rewards/publishReward create reward", "reward"));
        // 我发起的背调 (BackManagerActivity): my checks with their dates
        s.on("B", "apis/screening/getPublishedScreeningResult", Envelope.B, c -> {
            JsonElement list = Generic.run(Generic.parse("B apis/screening/getPublishedScreeningResult list screening"), c);
            for (JsonElement e : list.getAsJsonArray()) {
                screeningDates(c.store.t("screening").get(Store.num(e.getAsJsonObject(), "id")), e.getAsJsonObject());
            }
            return list;
        });
        // a post of the old feed (RumorDetailsActivity2): as stored, with the counts and author the feed rows carry
        s.on("A", "api-user/dynamic-detail", Envelope.A, c -> {
            JsonObject d = Generic.run(Generic.parse("A api-user/dynamic-detail get dynamic key=id"), c).getAsJsonObject();
            JsonObject r = c.store.t("dynamic").get(Store.num(d, "id"));
            JsonObject u = c.store.user(Store.num(r, "_owner"));
            d.addProperty("created", Long.toString(Store.num(r, "_time") / 1000));
            d.addProperty("praise_no", Integer.toString(c.where("dynamicGood", "target", Store.num(d, "id")).size()));
            d.addProperty("comment_no", Integer.toString(c.where("dynamicComment", "dynamic_id", Store.num(d, "id")).size()));
            d.addProperty("transmit_no", Integer.toString(c.where("dynamicForward", "dynamic_id", Store.num(d, "id")).size()));
            d.addProperty("forward_type", "0");
            d.addProperty("name", u == null ? "" : Views.s(u, "name"));
            d.addProperty("atourl", u == null ? "" : Views.s(u, "avatar"));
            d.addProperty("verstatus", u != null && Store.num(u, "idVerified") == 2 ? "2" : "1");
            return d;
        });
        // My apprentices counted per credit score (ui.myfile.MyFileActivity draws the level bands).
        s.on("B", "apis/apprenticeship/getApprenticeStatistics", Envelope.B, c -> {
            java.util.Map<Long, Integer> byCredits = new java.util.TreeMap<>();
            for (JsonObject r : c.where("apprentice", "_owner", c.l("userId", c.me()))) {
                byCredits.merge(Store.num(r, "credits"), 1, Integer::sum);
            }
            JsonArray a = new JsonArray();
            byCredits.forEach((credits, count) -> {
                JsonObject o = new JsonObject();
                o.addProperty("credits", credits);
                o.addProperty("count", count);
                a.add(o);
            });
            JsonObject d = new JsonObject();
            d.add("statistics", a);
            return d;
        });
    }

    // Master/apprentice feeds (ui.master.MyActivity, MyMasterActionActivity): {feed, giftStatistics}; gifts and
    // rewards on a feed; call groups of my apprentices (ui.master.GroupMemberActivity).
    private static void feeds(StubServer s) {
        s.on("B", "apis/apprenticeship/publishFeed", Envelope.B, c -> {
            JsonObject r = c.fields();
            r.addProperty("_owner", c.me());
            c.store.t("feed").insert(r);
            return null;
        });
        s.on("B", "apis/apprenticeship/getUserFeeds", Envelope.B, c -> {
            c.me();
            JsonArray a = new JsonArray();
            for (JsonObject r : c.pageOf(Ctx.newestFirst(c.where("feed", "_owner", c.needId("userId"))))) {
                JsonObject f = new JsonObject();
                f.addProperty("feedId", Store.num(r, "id"));
                f.addProperty("content", Views.s(r, "content"));
                f.addProperty("publishDate", Store.num(r, "_time"));
                f.add("multimedia", r.has("multimedia") ? r.get("multimedia") : new JsonArray());
                JsonArray gifts = new JsonArray();
                for (long g = 1; g <= 3; g++) {
                    int n = 0;
                    for (JsonObject x : c.where("feedGift", "feedId", Store.num(r, "id"))) {
                        n += Store.num(x, "giftId") == g ? 1 : 0;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("giftId", g);
                    o.addProperty("count", n);
                    gifts.add(o);
                }
                JsonObject v = new JsonObject();
                v.add("feed", f);
                v.add("giftStatistics", gifts);
                a.add(v);
            }
            return a;
        });
        s.on("B", "apis/apprenticeship/deleteFeed", Envelope.B, c -> {
            c.store.t("feed").rows.remove(Store.num(c.ownRec("feed", c.needId("feedId"), "feed"), "id"));
            return null;
        });
        s.on("B", "apis/apprenticeship/givegift", Envelope.B, c -> {
            JsonObject r = c.fields();
            c.rec("feed", c.needId("feedId"), "feed");
            r.addProperty("_owner", c.me());
            c.store.t("feedGift").insert(r);
            return null;
        });
        s.on("B", "apis/apprenticeship/rewardFeed", Envelope.B, c -> {
            JsonObject r = c.fields();
            c.rec("feed", c.needId("feedId"), "feed");
            r.addProperty("_owner", c.me());
            c.store.t("feedReward").insert(r);
            return null;
        });
        s.on("B", "apis/apprenticeship/addApprenticeGroup", Envelope.B, c -> {
            JsonArray members = new JsonArray();
            members.add(Views.boardUser(c, c.meUser(), null));
            for (JsonObject p : c.where("apprentice", "_owner", c.me())) {
                members.add(Views.boardUser(c, c.store.user(Store.num(p, "userId")), null));
            }
            JsonObject g = new JsonObject();
            g.addProperty("_owner", c.me());
            g.add("members", members);
            JsonObject d = new JsonObject();
            d.addProperty("groupId", String.valueOf(Store.num(c.store.t("apprenticeGroup").insert(g), "id")));
            return d;
        });
        s.on("B", "apis/apprenticeship/getGroupMembers", Envelope.B, c -> {
            c.me();
            return c.rec("apprenticeGroup", c.needId("groupId"), "group").getAsJsonArray("members");
        });
    }

    // Paid background checks ordered by a company (enterprise.ui.beidiao): the order, its items and its
    // payment from the cash wallet; paid orders wait for the person's authorisation (status 1).
    private static void backChecks(StubServer s) {
        s.on("B", "apis/backcheck/addBackCheck", Envelope.B, c -> {
            long me = c.me();
            JsonObject r = c.fields();
            c.need("name", "name");
            c.need("card", "ID card number");
            r.addProperty("_owner", me);
            r.addProperty("status", 0);
            r.addProperty("created", System.currentTimeMillis());
            c.store.t("backcheck").insert(r);
            r.addProperty("bcId", Store.num(r, "id"));
            JsonObject d = new JsonObject();
            d.addProperty("bcId", Store.num(r, "id"));
            c.msg = "order created";
            return d;
        });
        s.on("B", "apis/backcheck/getBackDetails", Envelope.B, c -> {
            JsonObject r = c.ownRec("backcheck", c.needId("bcId"), "background check");
            JsonArray types = new JsonArray();
            for (String t : Views.s(r, "type").split(",")) {
                if (!t.replace("\"", "").trim().isEmpty()) {
                    types.add(t.replace("\"", "").trim());
                }
            }
            JsonObject d = new JsonObject();
            d.add("typeArr", types);
            d.add("record", new JsonArray());
            d.addProperty("amount", c.d0(r, "amount"));
            return d;
        });
        s.on("B", "apis/backcheck/doBackPay", Envelope.B, c -> {
            long me = c.me();
            JsonObject r = c.ownRec("backcheck", c.needId("bcId"), "background check");
            if (Store.num(r, "status") != 0) {
                throw new Ctx.Fail("this order is already paid");
            }
            double amount = c.d0(r, "amount");
            if (c.store.balance(me, "money") < amount) {
                // the app reads this word as "balance too low" and offers a recharge
                throw new Ctx.Fail("wallet");
            }
            c.store.post(me, "money", -amount, "backcheck", "background check " + Store.num(r, "id"));
            r.addProperty("status", 1);
            c.msg = "paid";
            return null;
        });
    }

    /** A check's creation and expiry (its expireDays from creation), in seconds as the check screens read them. */
    static JsonObject screeningDates(JsonObject r, JsonObject d) {
        long created = r.get("_time").getAsLong() / 1000;
        d.addProperty("createDate", created);
        d.addProperty("expireDate", created + Math.max(1, Store.num(r, "expireDays")) * 86400L);
        return d;
    }

    /** Creates a check or reward by its route line once its bounty (rewardFee) is debited from the caller's points. */
    static JsonElement bounty(Ctx c, String line, String what) {
        long me = c.me();
        double fee = c.d("rewardFee", 0);
        if (fee > c.store.balance(me, "money")) {
            throw new Ctx.Fail("not enough points for this bounty");
        }
        JsonElement d = Generic.run(Generic.parse(line), c);
        if (fee > 0) {
            c.store.post(me, "money", -fee, "reward", what + " " + Views.firstOf(c.p, "title", "rewardTitle"));
        }
        return d;
    }

    static JsonObject rewardB(Ctx c, JsonObject r) {
        JsonObject d = c.view(r);
        d.addProperty("rewardId", Store.num(r, "id"));
        JsonObject v = new JsonObject();
        v.add("rewardDetail", d);
        v.add("publisherDetail", Views.boardUser(c, c.store.user(Store.num(r, "_owner")), null));
        boolean applied = false;
        for (JsonObject b : c.where("rewardBid", "rewardId", Store.num(r, "id"))) {
            applied |= c.uidOrNull() != null && Store.num(b, "_owner") == c.uidOrNull();
        }
        v.addProperty("isApplied", applied);
        return v;
    }

    static JsonObject companyB(Ctx c, JsonObject co) {
        JsonObject d = c.view(co);
        d.addProperty("companyId", Store.num(co, "id"));
        d.addProperty("name", Views.firstOf(co, "name", "company_name"));
        d.addProperty("companyName", Views.firstOf(co, "name", "company_name"));
        d.addProperty("ename", Views.firstOf(co, "ename", "eName"));
        d.addProperty("logo", Views.firstOf(co, "logo", "image"));
        d.addProperty("companyIcon", Views.firstOf(co, "logo", "image"));
        d.addProperty("status", Store.num(co, "authStatus"));
        d.addProperty("industry", Store.num(co, "industry"));
        d.addProperty("scale", Store.num(co, "scale"));
        d.addProperty("financle", Store.num(co, "financle"));
        d.addProperty("financing", Store.num(co, "financle"));
        d.addProperty("cityId", Store.num(co, "cityId"));
        return d;
    }

    private static void companies(StubServer s) {
        s.on("B", "apis/company/checkCompanyExists", Envelope.B, c -> {
            String name = c.need("comName", "company name");
            for (JsonObject co : c.store.t("company").rows.values()) {
                if (name.equals(Views.firstOf(co, "name", "company_name"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("companyId", Store.num(co, "id"));
                    return d;
                }
            }
            throw new Ctx.Fail("no company with this name yet");
        });
        s.on("B", "apis/company/addCompany", Envelope.B, c -> {
            if (c.l("companyId", 0) > 0) { // AddNewCompanyActivity: join the company checkCompanyExists found
                JsonObject u = c.meUser();
                u.addProperty("companyId", Store.num(c.rec("company", c.l("companyId", 0), "company"), "id"));
                u.addProperty("identity", "c");
                c.msg = "company added";
                return null;
            }
            JsonObject f = c.fields();
            f.remove("companyId");
            JsonObject co = Forms.createCompany(c, f);
            JsonObject d = new JsonObject();
            d.addProperty("companyId", Store.num(co, "id"));
            c.msg = "company created";
            return d;
        });
        s.on("B", "apis/company/updateCompany", Envelope.B, c -> {
            JsonObject u = c.meUser();
            JsonObject co = c.rec("company", c.needId("companyId"), "company");
            if (Store.num(co, "_owner") != Store.num(u, "id")) {
                throw new Ctx.Fail("only the creator can edit the company");
            }
            JsonObject f = c.fields();
            f.remove("companyId");
            long id = Store.num(co, "id");
            Views.merge(co, f);
            co.addProperty("id", id);
            c.msg = "saved";
            return null;
        });
        s.on("B", "apis/company/getCompanyDetail", Envelope.B, c -> {
            c.me();
            return companyB(c, c.rec("company", c.needId("companyId"), "company"));
        });
        // 发展历程: entries of my company (EditCompanyHistoryActivity), listed newest first for any company
        s.on("B", "apis/company/addUpdateGrow", Envelope.B, c -> {
            JsonObject co = Views.company(c, c.meUser());
            if (co == null) {
                throw new Ctx.Fail("create your company first");
            }
            if (Views.s(c.p, "name").trim().isEmpty()) {
                throw new Ctx.Fail("the name is required");
            }
            long id = c.l("growId", 0);
            JsonObject g = id > 0 ? c.rec("companyGrow", id, "history entry") : new JsonObject();
            if (id > 0 && Store.num(g, "companyId") != Store.num(co, "id")) {
                throw new Ctx.Fail("this entry is not your company's");
            }
            Views.merge(g, c.fields());
            g.remove("growId");
            g.addProperty("companyId", Store.num(co, "id"));
            if (id == 0) {
                c.store.t("companyGrow").insert(g);
            }
            JsonObject d = new JsonObject();
            d.addProperty("growId", Long.toString(Store.num(g, "id")));
            c.msg = "saved";
            return d;
        });
        s.on("B", "apis/company/getGrows", Envelope.B, c -> {
            c.me();
            List<JsonObject> rows = c.where("companyGrow", "companyId", c.needId("companyId"));
            rows.sort((x, y) -> Long.compare(Store.num(y, "growDate"), Store.num(x, "growDate")));
            JsonArray a = new JsonArray();
            for (JsonObject g : c.pageOf(rows)) {
                JsonObject v = c.view(g);
                v.addProperty("growId", Store.num(g, "id"));
                v.addProperty("growYear", java.time.Instant.ofEpochSecond(Store.num(g, "growDate"))
                        .atZone(java.time.ZoneId.systemDefault()).getYear());
                a.add(v);
            }
            return a;
        });
        s.on("B", "apis/company/commentCompany", Envelope.B, c -> {
            long me = c.me();
            JsonObject co = c.rec("company", c.needId("companyId"), "company");
            JsonObject r = c.fields();
            r.remove("companyId");
            r.addProperty("company_id", Store.num(co, "id"));
            r.addProperty("_owner", me);
            c.store.t("companyEvaluation").insert(r);
            c.msg = "review published";
            return null;
        });
        s.on("B", "apis/company/getUserOwnedCompany", Envelope.B, c -> {
            JsonObject u = c.meUser();
            JsonArray a = new JsonArray();
            JsonObject co = Views.company(c, u);
            if (co != null) {
                JsonObject v = companyB(c, co);
                v.addProperty("checked", true);
                a.add(v);
            }
            return a;
        });
        s.on("B", "apis/company/authCompany", Envelope.B, c -> {
            JsonObject u = c.meUser();
            JsonObject co = c.rec("company", c.needId("companyId"), "company");
            if (Store.num(co, "_owner") != Store.num(u, "id")) {
                throw new Ctx.Fail("only the creator can certify the company");
            }
            co.addProperty("license", c.need("license", "license"));
            co.addProperty("authStatus", 2);
            c.msg = "submitted for review";
            return null;
        });
        s.on("B", "apis/company/relieveCompany", Envelope.B, c -> {
            JsonObject u = c.meUser();
            if (Store.num(u, "companyId") == 0) {
                throw new Ctx.Fail("you are not linked to a company");
            }
            u.addProperty("companyId", 0);
            c.msg = "unlinked";
            return null;
        });
        s.on("B", "apis/mines/authHR", Envelope.B, c -> {
            JsonObject u = c.meUser();
            u.addProperty("hrCard", c.need("card", "card"));
            u.addProperty("hrTitle", c.s("title", ""));
            if (c.s("name") != null) {
                u.addProperty("name", c.s("name"));
            }
            u.addProperty("hrStatus", 1);
            c.msg = "submitted for review";
            return null;
        });
        s.on("B", "apis/mines/updateHR", Envelope.B, c -> {
            JsonObject u = c.meUser();
            for (String k : new String[]{"name", "email", "title", "birth"}) {
                if (c.s(k) != null) {
                    u.addProperty(k, c.s(k));
                }
            }
            if (c.s("atourl") != null) {
                u.addProperty("avatar", c.s("atourl"));
            }
            if (c.s("sex") != null) {
                u.addProperty("sex", c.l("sex", 0));
            }
            c.msg = "saved";
            return null;
        });
        // HR profile after choosing "c": name, head picture and the company, created if new.
        s.on("B", "apis/mines/insertHR", Envelope.B, c -> {
            JsonObject u = c.meUser();
            u.addProperty("name", c.need("name", "name"));
            if (c.s("atourl") != null) {
                u.addProperty("avatar", c.s("atourl"));
            }
            JsonObject co = Views.company(c, u);
            if (co == null) {
                JsonObject f = new JsonObject();
                f.addProperty("name", c.need("company_name", "company name"));
                co = Forms.createCompany(c, f);
            }
            JsonObject d = new JsonObject();
            d.addProperty("companyId", Store.num(co, "id"));
            c.msg = "saved";
            return d;
        });
    }

    private static void profile(StubServer s) {
        s.on("B", "apis/users/getUserDetail", Envelope.B, c -> userDetail(c, c.meUser()));
        s.on("B", "apis/users/getUserArchive", Envelope.B, c -> {
            c.me();
            return userDetail(c, Forms.userParam(c, "userId"));
        });
        setter(s, "apis/users/updateAvator", "avatorUrl", "avatar");
        setter(s, "apis/users/updateNickname", "nickname", "nickname");
        setter(s, "apis/users/updateSex", "sex", "sex");
        setter(s, "apis/users/updateTitle", "title", "title");
        setter(s, "apis/users/updateUserEducation", "education", "education");
        setter(s, "apis/users/updateUserExperience", "experience", "experience");
        setter(s, "apis/users/updateUserTags", "tags", "tags");
        s.on("B", "apis/users/getUserTags", Envelope.B, Board::userTags);
        s.on("A", "apis/users/getUserTags", Envelope.B, Board::userTags);
        s.on("Bs", "apis/users/realnameVerification", Envelope.B, c -> {
            c.me();
            throw new Ctx.Fail("real-name verification is not available");
        });
    }

    static JsonObject userDetail(Ctx c, JsonObject u) {
        long uid = Store.num(u, "id");
        JsonObject d = Views.boardUser(c, u, null);
        JsonObject co = Views.company(c, u);
        d.addProperty("companyInfo", co != null);
        d.addProperty("companyStatus", co == null ? 0 : Store.num(co, "authStatus"));
        d.addProperty("hrStatus", Store.num(u, "hrStatus"));
        d.addProperty("verStatus", Store.num(u, "idVerified"));
        d.addProperty("verifyStatus", Store.num(u, "idVerified") + 1); // gen-1: 1 none, 2 in review, 3 verified
        d.addProperty("yuanbao", Math.round(c.store.balance(uid, "gold")));
        d.addProperty("credit", Credit.score(c, uid));
        d.addProperty("credits", Credit.score(c, uid));
        d.addProperty("level", 1);
        int on = 0;
        int off = 0;
        for (JsonObject j : c.where("job", "_owner", uid)) {
            if (j.has("status") && Store.num(j, "status") != 1) {
                off++;
            } else {
                on++;
            }
        }
        d.addProperty("jobOnNum", on);
        d.addProperty("jobOffNum", off);
        d.addProperty("bcNum", c.where("backcheck", "_owner", uid).size());
        d.addProperty("pushNum", c.where("apply", "hrId", uid).size());
        String today = Views.date(System.currentTimeMillis());
        boolean signed = false;
        for (JsonObject r : c.store.ledger(uid, "gold")) {
            signed |= "signin".equals(Views.s(r, "type")) && today.equals(Views.date(r.get("_time").getAsLong()));
        }
        d.addProperty("signStatus", signed);
        d.addProperty("tags", Views.s(u, "tags"));
        d.addProperty("nickName", Views.s(u, "nickname"));
        d.addProperty("city", Views.s(u, "city"));
        return d;
    }

    private static void setter(StubServer s, String path, String param, String field) {
        s.on("B", path, Envelope.B, c -> {
            JsonObject u = c.meUser();
            String v = c.need(param, param);
            if (field.equals("sex")) {
                u.addProperty(field, c.l(param, 0));
            } else {
                u.addProperty(field, v);
            }
            c.msg = "saved";
            return null;
        });
    }

    private static JsonElement userTags(Ctx c) {
        JsonObject u = c.meUser();
        // updateUserTags sends the tags as a JSON array of ids (SkillsLabelActivity)
        String mine = "," + Views.s(u, "tags").replaceAll("[\\[\\]\" ]", "") + ",";
        JsonArray a = new JsonArray();
        for (Seeds.Item it : Seeds.items("nhh/user/getLabel")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(it.id));
            o.addProperty("name", it.text);
            o.addProperty("selected", mine.contains("," + it.id + ",") || mine.contains("," + it.text + ","));
            // the names the older GetUserTags reads (SkillsLabelActivity over api.example)
            o.addProperty("tagId", it.id);
            o.addProperty("tagName", it.text);
            o.addProperty("isSelected", o.get("selected").getAsBoolean());
            a.add(o);
        }
        return a;
    }

    // ---- jobs on board.example: publish, candidates, interviews, hiring -----------------------------------

    static JsonObject jobB(Ctx c, JsonObject j) {
        JsonObject d = Views.creditJob(c, j);
        d.addProperty("jobId", Store.num(j, "id"));
        d.addProperty("jobTitle", Views.firstOf(j, "jobTitle", "position"));
        d.addProperty("company", d.get("companyName").getAsString());
        d.addProperty("wage", Store.num(j, j.has("salary") ? "salary" : "wagemin"));
        d.addProperty("edu", Store.num(j, "edu"));
        d.addProperty("workexp", Store.num(j, "workexp"));
        d.addProperty("appnum", c.where("apply", "jobId", Store.num(j, "id")).size());
        d.addProperty("published", j.get("_time").getAsLong());
        return d;
    }

    static JsonObject ownJob(Ctx c) {
        long me = c.me();
        JsonObject j = c.rec("job", c.needId("jobId"), "job");
        if (Store.num(j, "_owner") != me) {
            throw new Ctx.Fail("this job is not yours");
        }
        return j;
    }

    static JsonObject candidate(Ctx c, JsonObject j) {
        long uid = c.needId("userId");
        JsonObject a = Credit.application(c, uid, Store.num(j, "id"));
        if (a == null) {
            throw new Ctx.Fail("this user has not applied for the job");
        }
        return a;
    }

    private static void jobStatus(StubServer s, String path, int status, String msg) {
        s.on("B", path, Envelope.B, c -> {
            JsonObject j = ownJob(c);
            j.addProperty("status", status);
            c.msg = msg;
            return null;
        });
    }

    private static void jobs(StubServer s) {
        s.on("B", "apis/jobs/publishJob", Envelope.B, c -> {
            JsonObject u = c.meUser();
            JsonObject co = Forms.companyOf(c, u);
            JsonObject f = c.fields();
            String title = Views.s(f, "jobTitle");
            if (title.trim().isEmpty()) {
                throw new Ctx.Fail("the job title is required");
            }
            long jobId = c.l("jobId", 0);
            f.remove("jobId");
            f.addProperty("position", title);
            f.addProperty("descp", Views.s(f, "jobContent"));
            f.addProperty("edu", Views.s(f, "education"));
            f.addProperty("workexp", Views.s(f, "experience"));
            if (jobId > 0) {
                JsonObject j = ownJob(c);
                Views.merge(j, f);
                c.msg = "job updated";
                return null;
            }
            f.addProperty("_owner", Store.num(u, "id"));
            f.addProperty("company_id", Store.num(co, "id"));
            f.addProperty("status", 1);
            c.store.t("job").insert(f);
            c.msg = "job published";
            return null;
        });
        // The older company screens (enterprise.ui.company.EditPostActivity) add and edit a job by its position.
        s.on("B", "apis/job/addJob", Envelope.B, c -> {
            JsonObject u = c.meUser();
            JsonObject co = Forms.companyOf(c, u);
            JsonObject f = c.fields();
            c.need("position", "job title");
            f.addProperty("_owner", Store.num(u, "id"));
            f.addProperty("company_id", Store.num(co, "id"));
            f.addProperty("status", 1);
            c.store.t("job").insert(f);
            JsonObject d = new JsonObject();
            d.addProperty("jobId", Store.num(f, "id"));
            c.msg = "job published";
            return d;
        });
        s.on("B", "apis/job/updateJob", Envelope.B, c -> {
            JsonObject j = ownJob(c);
            JsonObject f = c.fields();
            f.remove("jobId");
            Views.merge(j, f);
            c.msg = "job updated";
            return null;
        });
        s.on("B", "apis/job/getJobDetail", Envelope.B, c -> {
            c.me();
            JsonObject j = c.rec("job", c.needId("jobId"), "job");
            JsonObject d = new JsonObject();
            d.add("job", jobB(c, j));
            JsonObject co = c.store.t("company").get(Store.num(j, "company_id"));
            d.add("company", co == null ? new JsonObject() : companyB(c, co));
            return d;
        });
        s.on("B", "apis/jobs/getJobDetail", Envelope.B, c -> {
            c.me();
            return jobB(c, c.rec("job", c.needId("jobId"), "job"));
        });
        jobStatus(s, "apis/job/closeJob", 2, "job closed");
        jobStatus(s, "apis/jobs/unShelveJob", 2, "job taken down");
        jobStatus(s, "apis/job/republishJob", 1, "job republished");
        s.on("B", "apis/job/refreshJob", Envelope.B, c -> {
            JsonObject j = ownJob(c);
            long id = Store.num(j, "id");
            c.store.t("job").rows.remove(id);
            j.addProperty("_time", System.currentTimeMillis());
            c.store.t("job").rows.put(id, j);
            c.msg = "refreshed";
            return null;
        });
        s.on("B", "apis/job/deleteJob", Envelope.B, c -> {
            JsonObject j = ownJob(c);
            c.store.t("job").rows.remove(Store.num(j, "id"));
            c.msg = "deleted";
            return null;
        });
        s.on("B", "apis/job/getPublishJobs", Envelope.B, Board::myJobs);
        s.on("B", "apis/jobs/getPublishedJobsResult", Envelope.B, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject j : c.pageOf(Ctx.newestFirst(c.where("job", "_owner", me)))) {
                JsonObject v = jobB(c, j);
                JsonObject detail = new JsonObject();
                detail.addProperty("jobId", Store.num(j, "id"));
                detail.addProperty("jobTitle", v.get("jobTitle").getAsString());
                detail.addProperty("publishDate", j.get("_time").getAsLong());
                detail.addProperty("cityId", Views.firstOf(j, "cityId", "cityid"));
                detail.addProperty("experience", Store.num(j, "workexp"));
                detail.addProperty("education", Store.num(j, "edu"));
                detail.addProperty("companyName", v.get("companyName").getAsString());
                detail.addProperty("jobStatus", j.has("status") ? Store.num(j, "status") : 1);
                detail.addProperty("salary", Views.firstOf(j, "salary", "wagemin"));
                int subscribed = 0;
                for (JsonObject ap : c.where("apply", "jobId", Store.num(j, "id"))) {
                    if (Store.num(ap, "status") >= 3) {
                        subscribed++;
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("subscribedCount", Integer.toString(subscribed));
                result.addProperty("applicantCount", Integer.toString(c.where("apply", "jobId", Store.num(j, "id")).size()));
                JsonObject o = new JsonObject();
                o.add("jobDetail", detail);
                o.add("jobResult", result);
                a.add(o);
            }
            return a;
        });
        s.on("B", "apis/jobs/getUserPublishedJobs", Envelope.B, c -> {
            long who = c.l("userId", 0) == 0 ? c.me() : Store.num(Forms.userParam(c, "userId"), "id");
            c.me();
            JsonArray a = new JsonArray();
            for (JsonObject j : c.pageOf(Ctx.newestFirst(c.where("job", "_owner", who)))) {
                a.add(jobB(c, j));
            }
            return a;
        });
        s.on("B", "apis/jobs/getRecommendJobs", Envelope.B, c -> {
            c.me();
            JsonArray a = new JsonArray();
            for (JsonObject j : c.pageOf(Credit.openJobs(c))) {
                a.add(jobB(c, j));
            }
            return a;
        });
        s.on("B", "apis/jobs/applyJob", Envelope.B, c -> {
            long me = c.me();
            JsonObject j = c.rec("job", c.needId("jobId"), "job");
            if (Store.num(j, "_owner") == me) {
                throw new Ctx.Fail("you cannot apply to your own job");
            }
            if (Credit.application(c, me, Store.num(j, "id")) != null) {
                throw new Ctx.Fail("you have already applied for this job");
            }
            Credit.apply(c, me, j);
            c.msg = "applied";
            return null;
        });
        s.on("B", "apis/job/dropJobApply", Envelope.B, c -> {
            long me = c.me();
            JsonObject a = c.rec("apply", c.needId("applyId"), "application");
            if (Store.num(a, "_owner") != me) {
                throw new Ctx.Fail("this application is not yours");
            }
            c.store.t("apply").rows.remove(Store.num(a, "id"));
            c.msg = "application withdrawn";
            return null;
        });
        s.on("B", "apis/jobs/getJobCandidates", Envelope.B, c -> {
            JsonObject j = ownJob(c);
            JsonArray out = new JsonArray();
            List<JsonObject> apps = c.pageOf(Ctx.newestFirst(c.where("apply", "jobId", Store.num(j, "id"))));
            for (JsonObject a : apps) {
                JsonObject u = c.store.user(Store.num(a, "_owner"));
                if (u == null) {
                    continue;
                }
                JsonObject v = new JsonObject();
                v.add("userDetail", Views.boardUser(c, u, null));
                v.addProperty("applyId", Store.num(a, "id"));
                v.addProperty("applyStatus", Store.num(a, "status"));
                out.add(v);
            }
            return out;
        });
        // enterprise.ui.company.PostCandidateActivity: type 1 applied, 2 system push, 3 to evaluate, 4 done
        s.on("B", "apis/job/getJobApply", Envelope.B, c -> {
            JsonObject j = ownJob(c);
            long type = c.l("type", 1);
            JsonArray out = new JsonArray();
            for (JsonObject a : c.pageOf(Ctx.newestFirst(c.where("apply", "jobId", Store.num(j, "id"))))) {
                long st = Store.num(a, "status");
                JsonObject u = c.store.user(Store.num(a, "_owner"));
                boolean listed = type == 1 ? st < 3 : type == 3 ? st == 3 || st == 4 : type == 4 && st == 5;
                if (u == null || !listed) {
                    continue;
                }
                JsonObject ap = new JsonObject();
                ap.addProperty("applyId", Store.num(a, "id"));
                ap.addProperty("applyed", a.get("_time").getAsLong() / 1000);
                JsonObject us = Views.boardUser(c, u, null);
                us.addProperty("atourl", Views.s(u, "avatar"));
                us.addProperty("city", Views.s(u, "city"));
                us.addProperty("edu", Store.num(u, "education"));
                JsonObject v = new JsonObject();
                v.add("apply", ap);
                v.add("user", us);
                out.add(v);
            }
            return out;
        });
        s.on("B", "apis/jobs/subscribeJobCandidate", Envelope.B, c -> {
            JsonObject j = ownJob(c);
            JsonObject a = candidate(c, j);
            a.addProperty("status", 3);
            JsonObject appt = new JsonObject();
            appt.addProperty("_owner", c.me());
            appt.addProperty("applyId", Store.num(a, "id"));
            appt.addProperty("jobId", Store.num(j, "id"));
            appt.addProperty("userId", Store.num(a, "_owner"));
            appt.addProperty("subscribeAddress", c.need("subscribeAddress", "subscribeAddress"));
            appt.addProperty("subscribeTime", c.need("subscribeTime", "subscribeTime"));
            // 0 waiting for the candidate, 1 accepted, 2 declined
            appt.addProperty("appointmentStatus", 0);
            c.store.t("appointment").insert(appt);
            c.msg = "interview invitation sent";
            return null;
        });
        s.on("B", "apis/jobs/getUserJobAppointments", Envelope.B, c -> {
            long me = c.me();
            JsonArray out = new JsonArray();
            for (JsonObject appt : c.pageOf(Ctx.newestFirst(c.where("appointment", "userId", me)))) {
                JsonObject detail = new JsonObject();
                detail.addProperty("appointmentId", Store.num(appt, "id"));
                detail.addProperty("subscribeAddress", Views.s(appt, "subscribeAddress"));
                detail.addProperty("subscribeTime", Store.num(appt, "subscribeTime"));
                detail.addProperty("status", Store.num(appt, "appointmentStatus"));
                JsonObject v = new JsonObject();
                v.add("appointmentDetail", detail);
                // the HR who sent the invitation, reachable by phone (a number, as the app reads it)
                JsonObject pub = new JsonObject();
                JsonObject owner = c.store.user(Store.num(appt, "_owner"));
                if (owner != null) {
                    pub.addProperty("phoneNumber", Store.num(owner, "phone"));
                }
                v.add("publisherDetail", pub);
                JsonObject j = c.store.t("job").get(Store.num(appt, "jobId"));
                if (j != null) {
                    JsonObject jb = jobB(c, j);
                    JsonObject jd = new JsonObject();
                    jd.addProperty("jobTitle", jb.get("jobTitle").getAsString());
                    jd.addProperty("companyName", jb.get("companyName").getAsString());
                    jd.addProperty("companyIcon", jb.get("companyLogo").getAsString());
                    jd.addProperty("salary", jb.get("wage").getAsLong());
                    v.add("jobDetail", jd);
                }
                out.add(v);
            }
            return out;
        });
        s.on("B", "apis/jobs/operateJobAppointment", Envelope.B, c -> {
            long me = c.me();
            JsonObject appt = c.rec("appointment", c.needId("appointmentId"), "appointment");
            if (Store.num(appt, "userId") != me) {
                throw new Ctx.Fail("this invitation is not for you");
            }
            long op = c.l("operateType", 1);
            appt.addProperty("appointmentStatus", op == 1 ? 1 : 2);
            c.msg = op == 1 ? "invitation accepted" : "invitation declined";
            return null;
        });
        s.on("B", "apis/jobs/hireJobCandidate", Envelope.B, c -> {
            JsonObject j = ownJob(c);
            JsonObject a = candidate(c, j);
            if (Store.num(a, "status") == 5) {
                throw new Ctx.Fail("this application was declined");
            }
            a.addProperty("status", 4);
            c.msg = "hired";
            return null;
        });
        s.on("B", "apis/jobs/unHireJobCandidate", Envelope.B, c -> {
            JsonObject j = ownJob(c);
            JsonObject a = candidate(c, j);
            if (Store.num(a, "status") != 4) {
                throw new Ctx.Fail("this candidate was not hired");
            }
            a.addProperty("status", 3);
            c.msg = "hiring withdrawn";
            return null;
        });
        s.on("B", "apis/mines/getJobCount", Envelope.B, c -> {
            JsonObject d = new JsonObject();
            d.addProperty("num", c.where("job", "_owner", c.me()).size());
            return d;
        });
        s.on("B", "apis/users/getUserRelationships", Envelope.B, c -> {
            long me = c.me();
            JsonArray out = new JsonArray();
            for (long f : Credit.friends(c, me)) {
                JsonObject u = c.store.user(f);
                if (u != null) {
                    out.add(Views.boardUser(c, u, null));
                }
            }
            return out;
        });
        // users ranked by their credit score, highest first
        s.on("B", "apis/sns/getUserRanks", Envelope.B, c -> {
            c.me();
            List<JsonObject> users = c.store.t("user").all();
            users.sort((a, b) -> Long.compare(Credit.score(c, Store.num(b, "id")), Credit.score(c, Store.num(a, "id"))));
            JsonArray out = new JsonArray();
            int rank = c.pageOf(users).isEmpty() ? 0 : (int) c.l("startIndex", 0);
            for (JsonObject u : c.pageOf(users)) {
                JsonObject v = Views.boardUser(c, u, null);
                v.addProperty("rank", ++rank);
                v.addProperty("score", Credit.score(c, Store.num(u, "id")));
                v.add("userDetail", Views.boardUser(c, u, null)); // gen-1 JianghuFragment reads the user here
                out.add(v);
            }
            return out;
        });
        s.on("B", "apis/job/getPushTalent", Envelope.B, c -> {
            long me = c.me();
            JsonArray out = new JsonArray();
            for (JsonObject u : c.pageOf(Forms.talents(c, me, null))) {
                out.add(Views.boardUser(c, u, null));
            }
            return out;
        });
    }

    /** The caller's jobs, optionally by status: {num, data:[...]}. */
    private static JsonElement myJobs(Ctx c) {
        long me = c.me();
        long status = c.l("status", 0);
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject j : Ctx.newestFirst(c.where("job", "_owner", me))) {
            long st = j.has("status") ? Store.num(j, "status") : 1;
            if (status == 0 || st == status) {
                rows.add(j);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject j : c.pageOf(rows)) {
            a.add(jobB(c, j));
        }
        JsonObject d = new JsonObject();
        d.addProperty("num", rows.size());
        d.add("data", a);
        return d;
    }

    // ---- uploads ---------------------------------------------------------------------------------

    private static void uploads(StubServer s) {
        // upload.example: mFile x n (multipart) -> encrypted {imageUrl:[...]}
        s.on("U", "apis/compres/uploadImage", Envelope.P, c -> {
            if (c.req.files.isEmpty()) {
                throw new Ctx.Fail("no image was uploaded");
            }
            JsonArray urls = new JsonArray();
            for (Req.Part p : c.req.files) {
                urls.add(Credit.store(c, p));
            }
            JsonObject d = new JsonObject();
            d.add("imageUrl", urls);
            return new com.google.gson.JsonParser().parse(Envelope.wrapB(StubServer.GSON.toJson(d)));
        });
        // upload.app.example: raw body -> encrypted {success, responseData:{imageUrl}} (PhotoBackUrl)
        s.on("U2", "apis/compres/uploadImage", Envelope.P, c -> {
            Req.Part p = Credit.needFile(c);
            JsonObject d = new JsonObject();
            d.addProperty("imageUrl", Credit.store(c, p));
            JsonObject o = new JsonObject();
            o.addProperty("isSuccess", true);
            o.addProperty("success", true);
            o.addProperty("message", "uploaded");
            o.add("responseData", d);
            return new com.google.gson.JsonParser().parse(Envelope.wrapB(StubServer.GSON.toJson(o)));
        });
        // upload.example: raw body -> plain {imageUrl}
        s.on("U", "apis/common/uploadMultimedia", Envelope.P, c -> {
            Req.Part p = Credit.needFile(c);
            JsonObject d = new JsonObject();
            String url = Credit.store(c, p);
            d.addProperty("imageUrl", url);
            d.addProperty("success", true);
            return d;
        });
    }
}
