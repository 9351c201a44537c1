// Part of the stand-in for the app's servers (see StubServer): accounts and sessions on every host —
// verification codes (written to the server log, since nothing can be texted), registration, login by
// password, by SMS code and by WeChat openid, logout, password/phone changes and identity switching.
package stubserver;

import com.google.gson.JsonObject;

final class Auth {

    private Auth() {
    }

    static void register(StubServer s) {
        // ---- codes -----------------------------------------------------------------------------
        s.on("C", "credit/app/v1/sendVerifyCode", Envelope.C, c -> {
            c.store.issueCode(phone(c, "mobile"));
            c.msg = "verification code sent";
            return null;
        });
        s.on("B", "apis/compres/sendCode", Envelope.B, c -> {
            // 4 digits: the code boxes of ForgerPw, ChangePhone and BindPhone take 4 characters (others 6).
            c.store.issueCode(phone(c, "phone"), 4);
            c.msg = "verification code sent";
            return null;
        });
        s.on("C", "credit/app/crowdFund/sendVerifyCode", Envelope.C, c -> {
            c.me();
            c.store.issueCode("pay:" + phone(c, "phoneNum"));
            c.msg = "verification code sent";
            return null;
        });

        // ---- person login on the credit host (SMS code; first login creates the account) -------
        s.on("C", "credit/app/v1/login", Envelope.C, c -> {
            String mobile = phone(c, "mobile");
            if (!c.store.useCode(mobile, c.s("code"))) {
                throw new Ctx.Fail("wrong or expired verification code");
            }
            JsonObject u = c.store.userByPhone(mobile);
            if (u == null) {
                u = c.store.newUser(mobile);
                u.addProperty("identity", "p");
                String invite = c.s("inviteCode");
                JsonObject inviter = c.store.userBy("inviteCode", invite);
                if (inviter != null) {
                    u.addProperty("_invitedBy", Store.num(inviter, "id"));
                    long jobId = c.l("jobId", 0);
                    if (jobId > 0) {
                        u.addProperty("_invitedForJob", jobId);
                    }
                }
            }
            long uid = Store.num(u, "id");
            String sid = c.store.newSession(uid);
            JsonObject info = new JsonObject();
            info.addProperty("userId", uid);
            info.addProperty("realName", Store.str(u, "name"));
            info.addProperty("avatarPhoto", Store.str(u, "avatar"));
            info.addProperty("mobile", mobile);
            JsonObject d = new JsonObject();
            d.addProperty("sessionId", sid);
            d.addProperty("finishUserInfoFlag", Views.profileComplete(u) ? 1 : 0);
            d.add("userInfo", info);
            c.msg = "login successful";
            return d;
        });
        s.on("C", "credit/login/loginout", Envelope.C, c -> {
            c.me();
            c.store.endSession(c.token);
            c.msg = "logged out";
            return null;
        });

        // ---- HR / password accounts on api.example -----------------------------------------------
        s.on("A", "api-extend/register-code1", Envelope.A, c -> {
            String phone = phone(c, "phone");
            String pw = password(c, "password");
            if (c.store.userByPhone(phone) != null) {
                throw new Ctx.Fail("this phone number is already registered");
            }
            if (!c.store.useCode(phone, c.any("vercode", "verCode"))) {
                throw new Ctx.Fail("wrong or expired verification code");
            }
            JsonObject u = c.store.newUser(phone);
            c.store.setPassword(u, pw);
            u.addProperty("identity", c.s("identity", "p"));
            JsonObject d = new JsonObject();
            d.addProperty("uid", Store.num(u, "id"));
            d.addProperty("phone", phone);
            c.msg = "registered";
            return d;
        });
        s.on("A", "api-extend/login2", Envelope.A, c -> {
            JsonObject u = passwordUser(c);
            String identity = c.s("identity");
            if (identity != null && !identity.isEmpty()) {
                u.addProperty("identity", identity);
            }
            String token = c.store.newSession(Store.num(u, "id"));
            c.msg = "login successful";
            return Views.login2(c, u, token);
        });
        s.on("A", "api-extend/change-password", Envelope.A, c -> {
            String phone = phone(c, "phone");
            String pw = password(c, "newPassword");
            JsonObject u = c.store.userByPhone(phone);
            if (u == null) {
                throw new Ctx.Fail("no account for this phone number");
            }
            if (!c.store.useCode(phone, c.any("verCode", "vercode"))) {
                throw new Ctx.Fail("wrong or expired verification code");
            }
            c.store.setPassword(u, pw);
            c.msg = "password changed";
            return null;
        });
        s.on("A", "api-extend/change-identity", Envelope.A, c -> {
            JsonObject u = c.meUser();
            String identity = c.s("identity");
            if (!"p".equals(identity) && !"c".equals(identity)) {
                throw new Ctx.Fail("identity must be p or c");
            }
            u.addProperty("identity", identity);
            c.store.endSession(c.token);
            String token = c.store.newSession(Store.num(u, "id"));
            JsonObject d = new JsonObject();
            d.addProperty("uid", Store.num(u, "id"));
            d.addProperty("authtoken", token);
            d.addProperty("identity", identity);
            d.addProperty("name", Store.str(u, "name"));
            d.addProperty("atourl", Store.str(u, "avatar"));
            d.addProperty("phone", Store.str(u, "phone"));
            d.addProperty("email", Store.str(u, "email"));
            d.addProperty("companyid", Store.num(u, "companyId"));
            d.addProperty("companyname", Views.companyName(c, u));
            c.msg = "identity changed";
            return d;
        });

        // ---- old accounts on board.example (encrypted) ------------------------------------------
        s.on("B", "apis/users/register", Envelope.B, c -> {
            String phone = phone(c, "phone");
            String pw = password(c, "password");
            if (c.store.userByPhone(phone) != null) {
                throw new Ctx.Fail("this phone number is already registered");
            }
            if (!c.store.useCode(phone, c.any("verCode", "vercode"))) {
                throw new Ctx.Fail("wrong or expired verification code");
            }
            JsonObject u = c.store.newUser(phone);
            c.store.setPassword(u, pw);
            String wechat = c.s("wechat");
            if (wechat != null && !wechat.isEmpty()) {
                if (c.store.userBy("wechat", wechat) != null) {
                    throw new Ctx.Fail("this WeChat account is already bound");
                }
                u.addProperty("wechat", wechat);
                u.addProperty("wechatName", c.s("wechatName", ""));
            }
            String token = c.store.newSession(Store.num(u, "id"));
            c.msg = "registered";
            return Views.boardUser(c, u, token);
        });
        s.on("B", "apis/users/login", Envelope.B, c -> {
            JsonObject u = passwordUser(c);
            String token = c.store.newSession(Store.num(u, "id"));
            c.msg = "login successful";
            return Views.boardUser(c, u, token);
        });
        // oauthType 1: is the phone (BindPhoneActivity) registered; otherwise is the WeChat openid bound
        s.on("B", "apis/users/checkUser", Envelope.B, c -> {
            String account = c.need("accountNumber", "accountNumber");
            JsonObject u = c.l("oauthType", 2) == 1 ? c.store.userByPhone(account) : c.store.userBy("wechat", account);
            if (u == null) {
                throw new Ctx.Fail("no account is bound to this account");
            }
            c.msg = "bound";
            return null;
        });
        // binds a WeChat openid to the existing account of a phone confirmed by its code
        s.on("B", "apis/users/tieWechat", Envelope.B, c -> {
            String phone = phone(c, "phone");
            String wechat = c.need("wechat", "wechat");
            JsonObject u = c.store.userByPhone(phone);
            if (u == null) {
                throw new Ctx.Fail("this phone number is not registered");
            }
            JsonObject other = c.store.userBy("wechat", wechat);
            if (other != null && other != u) {
                throw new Ctx.Fail("this WeChat account is bound to another user");
            }
            if (!c.store.useCode(phone, c.any("verCode", "vercode"))) {
                throw new Ctx.Fail("wrong or expired verification code");
            }
            u.addProperty("wechat", wechat);
            u.addProperty("wechatName", c.s("wechatName", ""));
            c.msg = "WeChat bound";
            return null;
        });
        s.on("B", "apis/users/thirdpartylogin", Envelope.B, c -> {
            JsonObject u = c.store.userBy("wechat", c.need("accountNumber", "accountNumber"));
            if (u == null) {
                throw new Ctx.Fail("no account is bound to this WeChat account");
            }
            String token = c.store.newSession(Store.num(u, "id"));
            c.msg = "login successful";
            return Views.boardUser(c, u, token);
        });
        s.on("B", "apis/users/logout", Envelope.B, c -> {
            c.me();
            c.store.endSession(c.token);
            c.msg = "logged out";
            return null;
        });
        s.on("B", "apis/users/changePassword", Envelope.B, c -> {
            // forgotten password (ui.setting.ResetPasswordActivity): no session, the phone and its code
            JsonObject u = c.uidOrNull() == null && c.s("phone") != null ? c.store.userByPhone(phone(c, "phone"))
                    : c.meUser();
            if (u == null) {
                throw new Ctx.Fail("this phone number is not registered");
            }
            String pw = password(c, "newPassword");
            String old = c.s("oldPassword");
            String code = c.any("verCode", "vercode");
            if (old != null && !old.isEmpty()) {
                if (!c.store.checkPassword(u, old)) {
                    throw new Ctx.Fail("the old password is wrong");
                }
            } else if (!c.store.useCode(Store.str(u, "phone"), code)) {
                throw new Ctx.Fail("wrong or expired verification code");
            }
            c.store.setPassword(u, pw);
            c.msg = "password changed";
            return null;
        });
        s.on("B", "apis/users/updatePhone", Envelope.B, c -> {
            JsonObject u = c.meUser();
            String phone = phone(c, "phone");
            JsonObject other = c.store.userByPhone(phone);
            if (other != null && other != u) {
                throw new Ctx.Fail("this phone number is already registered");
            }
            if (!c.store.useCode(phone, c.any("verCode", "vercode"))) {
                throw new Ctx.Fail("wrong or expired verification code");
            }
            u.addProperty("phone", phone);
            c.msg = "phone changed";
            return null;
        });
        s.on("B", "apis/users/updateWechat", Envelope.B, c -> {
            JsonObject u = c.meUser();
            String wechat = c.any("wechat", "openId");
            if (wechat == null) {
                u.remove("wechat");
                u.remove("wechatName");
                c.msg = "WeChat unbound";
                return null;
            }
            JsonObject other = c.store.userBy("wechat", wechat);
            if (other != null && other != u) {
                throw new Ctx.Fail("this WeChat account is bound to another user");
            }
            u.addProperty("wechat", wechat);
            u.addProperty("wechatName", c.s("wechatName", ""));
            c.msg = "WeChat bound";
            return null;
        });
    }

    private static JsonObject passwordUser(Ctx c) {
        String phone = phone(c, "phone");
        String pw = c.s("password");
        JsonObject u = c.store.userByPhone(phone);
        if (u == null || !c.store.checkPassword(u, pw)) {
            throw new Ctx.Fail("wrong phone number or password");
        }
        return u;
    }

    static String phone(Ctx c, String name) {
        String v = c.s(name);
        if (v == null || !v.trim().matches("\\+?[0-9]{5,15}")) {
            throw new Ctx.Fail("please enter a valid phone number");
        }
        return v.trim();
    }

    private static String password(Ctx c, String name) {
        String v = c.s(name);
        if (v == null || v.length() < 6) {
            throw new Ctx.Fail("the password needs at least 6 characters");
        }
        return v;
    }
}
