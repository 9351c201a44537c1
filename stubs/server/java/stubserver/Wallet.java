// Part of the stand-in for the app's servers (see StubServer): money and chains — the point/coin/
// diamond ledger of the credit host, crowd-funding projects and their tokens, the coin host's token
// accounts (Constant.API_MYCOIN_URL), the Etherscan-style history (Constant.API_ETH_URL), and a small
// Ethereum JSON-RPC node (Constant.sWeb3jAddress) that keeps balances and nonces and applies signed
// raw transactions. Balances are sums of ledger rows; nothing is credited that was not posted.
// Bound bank cards and withdrawal applications are kept as the app's own bookkeeping; payment providers and
// the banks' payouts cannot be reached, and a recharge answers "not available".
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.TransactionEncoder;
import org.web3j.crypto.Hash;
import org.web3j.rlp.RlpDecoder;
import org.web3j.rlp.RlpList;
import org.web3j.rlp.RlpString;
import org.web3j.rlp.RlpType;
import org.web3j.utils.Numeric;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Wallet {

    /** Main coin of the platform, as the app names it. */
    static final String MAIN_COIN = "VCC";
    /** Diamonds per main coin in exchange. */
    static final int DIAMONDS_PER_COIN = 10;
    static final double WITHDRAW_MIN = 10;
    static final double WITHDRAW_MAX = 50000;
    static final double WITHDRAW_RATE = 0.01;
    static final long CHAIN_ID = 1337;
    static final BigInteger GAS_PRICE = BigInteger.valueOf(1_000_000_000L);

    private Wallet() {
    }

    static void register(StubServer s) {
        credit(s);
        funds(s);
        coinHost(s);
        board(s);
    }

    // ---- credit host: account, records, bank cards, recharge -------------------------------------------

    private static void credit(StubServer s) {
        s.on("C", "credit/app/userAccount/getAccountInfo", Envelope.C, c -> {
            long me = c.me();
            double money = c.store.balance(me, "money");
            double income = 0;
            double withdrawn = 0;
            for (JsonObject r : c.store.ledger(me, "money")) {
                double a = r.get("amount").getAsDouble();
                if (a > 0) {
                    income += a;
                } else {
                    withdrawn -= a;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", me);
            d.addProperty("balanceMainCoin", new BigDecimal(Double.toString(c.store.balance(me, "coin"))));
            d.addProperty("balanceAmount", Math.round(money * 100));
            d.addProperty("balanceAmount_format", fmt(money));
            d.addProperty("totalIncomeAmount", Math.round(income * 100));
            d.addProperty("totalIncomeAmount_format", fmt(income));
            d.addProperty("withdrawAmount", Math.round(withdrawn * 100));
            d.addProperty("withdrawAmount_format", fmt(withdrawn));
            d.addProperty("blockedAmount", 0);
            d.addProperty("blockedAmount_format", fmt(0));
            d.addProperty("inviteAmount", 0);
            d.addProperty("inviteAmount_format", fmt(0));
            d.addProperty("userGrade", Credit.score(c, me));
            d.addProperty("originalGrade", Credit.score(c, me));
            return d;
        });
        s.on("C", "credit/app/userAccount/getAccountRecordListByType", Envelope.C, c -> {
            long me = c.me();
            String type = c.s("type", "");
            // the bonus page's tabs: 1 邀请, 2 推荐 (no route pays a recommendation reward yet), 4 提现; -1 (全部) lists every row
            String kind = type.equals("1") ? "inviteReward" : type.equals("2") ? "recommendReward" : type.equals("4") ? "withdraw" : type;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : Ctx.newestFirst(c.store.ledger(me, null))) {
                if (type.isEmpty() || type.equals("0") || type.equals("-1") || kind.equals(Views.s(r, "type")) || type.equals(Views.s(r, "account"))) {
                    rows.add(r);
                }
            }
            return Views.page(c, rows, Wallet::ledgerView);
        });
        s.on("C", "credit/app/recharge/preRecharge", Envelope.C, c -> {
            c.me();
            throw new Ctx.Fail("online payment is not available");
        });
        s.on("C", "credit/app/bindBankCard/getBankCardType", Envelope.C, c -> {
            c.me();
            return bank(c.need("cardNum", "cardNum"));
        });
        // keeps the card with the bank its number names; the caller's own cards are listed by getBindBankCardList
        s.on("C", "credit/app/bindBankCard/bindBankCard", Envelope.C, c -> {
            long me = c.me();
            JsonObject r = c.fields();
            JsonObject bank = bank(c.need("cardNum", "cardNum"));
            for (String k : new String[]{"ownerName", "mobile", "idcardNum"}) {
                c.need(k, k);
            }
            for (JsonObject card : c.where("bankCard", "_owner", me)) {
                if (Views.s(card, "cardNum").equals(c.s("cardNum"))) {
                    throw new Ctx.Fail("this card is already bound");
                }
            }
            Views.merge(r, bank);
            r.addProperty("typeFormat", Store.num(bank, "cardType") == 2 ? "信用卡" : "储蓄卡");
            r.addProperty("_owner", me);
            c.store.t("bankCard").insert(r);
            c.msg = "bound";
            return null;
        });
        s.on("C", "credit/app/bindBankCard/getBindBankCardList", Envelope.C, c ->
                Views.page(c, c.where("bankCard", "_owner", c.me()), c::view));
        s.on("C", "credit/app/bindBankCard/hasBind", Envelope.C, c ->
                Ctx.js(!c.where("bankCard", "_owner", c.me()).isEmpty()));
        s.on("C", "credit/app/bindBankCard/delBankCard", Envelope.C, c -> {
            long id = c.needId("id");
            c.ownRec("bankCard", id, "bank card");
            c.store.t("bankCard").rows.remove(id);
            return Ctx.js(true);
        });
        s.on("C", "credit/app/bindBankCard/getPutForwardInfo", Envelope.C, c -> {
            long me = c.me();
            JsonObject d = new JsonObject();
            d.addProperty("availAmount", Math.round(c.store.balance(me, "money") * 100)); // cents, as the screen reads it
            d.addProperty("minAmount", WITHDRAW_MIN);
            d.addProperty("maxAmount", WITHDRAW_MAX);
            d.addProperty("rate", WITHDRAW_RATE);
            return d;
        });
        s.on("C", "credit/app/bindBankCard/checkPutForward", Envelope.C, c -> withdrawal(c, c.d("putForwardAmount", 0)));
        // applies for a withdrawal (cents) to one of my cards: recorded against the bonus balance; the bank's payout
        // itself is outside this server
        s.on("C", "credit/app/bindBankCard/putForward", Envelope.C, c -> {
            long me = c.me();
            JsonObject card = c.ownRec("bankCard", c.needId("id"), "bank card");
            JsonObject check = withdrawal(c, c.d("putForwardAmount", 0));
            if (Store.num(check, "status") != 0) {
                c.extra.addProperty("data", Views.s(check, "message")); // the screen shows data either way
                throw new Ctx.Fail(Views.s(check, "message"));
            }
            String num = Views.s(card, "cardNum");
            c.store.post(me, "money", -c.d("putForwardAmount", 0) / 100, "withdraw",
                    "withdrawal to " + Views.s(card, "bankName") + " " + num.substring(Math.max(0, num.length() - 4)));
            c.msg = "withdrawal recorded";
            return Ctx.js(c.msg); // shown by the screen
        });

        s.on("C", "credit/app/invite_recommend/v1/sum", Envelope.C, c -> {
            long me = c.me();
            JsonObject d = new JsonObject();
            d.addProperty("userId", me);
            d.addProperty("inviteNumber", invited(c, me).size());
            int rec = 0;
            for (JsonObject u : invited(c, me)) {
                if (Store.num(u, "_invitedForJob") > 0) {
                    rec++;
                }
            }
            d.addProperty("recommNumber", rec);
            d.addProperty("inviteRewardFlag", 0);
            d.addProperty("registRewardFlag", 0);
            return d;
        });
        s.on("C", "credit/app/invite_recommend/v1/invite-list", Envelope.C, c -> {
            long me = c.me();
            List<JsonObject> rows = Ctx.newestFirst(invited(c, me));
            JsonObject page = Views.page(c, rows, u -> {
                JsonObject v = Views.creditUser(c, u);
                v.addProperty("inviteUserName", Views.s(u, "name"));
                v.addProperty("userPhoto", Views.s(u, "avatar"));
                v.addProperty("inviteTime", Views.dateTime(u.get("_time").getAsLong()));
                v.addProperty("inviteRewardFlag", inviteReward(c, me, u));
                return v;
            });
            JsonObject d = new JsonObject();
            d.add("inviteUserAccountVOS", page.get("data"));
            d.addProperty("sum", rows.size());
            return d;
        });
        // opens the red packet of one of my invitees: INVITE_REWARD cents into my money (bonus) account, once
        s.on("C", "credit/app/invite_recommend/v1/invite-money/id", Envelope.C, c -> {
            long me = c.me();
            JsonObject u = c.store.user(c.needId("id"));
            if (u == null || Store.num(u, "_invitedBy") != me) {
                throw new Ctx.Fail("this person did not sign up with your invitation");
            }
            if (inviteReward(c, me, u) != 1) {
                throw new Ctx.Fail(inviteReward(c, me, u) == 2 ? "this red packet was already opened" : "their resume is not complete yet");
            }
            c.store.post(me, "money", INVITE_REWARD / 100.0, "inviteReward", "invitation red packet")
                    .addProperty("invitee", Store.num(u, "id"));
            JsonObject d = new JsonObject();
            d.addProperty("money", INVITE_REWARD);
            c.msg = "claimed";
            return d;
        });
        s.on("C", "credit/app/invite_recommend/v1/Recommend-Job-list", Envelope.C, c -> {
            long me = c.me();
            List<JsonObject> jobs = new ArrayList<>();
            Map<Long, int[]> counts = new HashMap<>(); // job id -> {recommended, hired}
            int success = 0;
            for (JsonObject j : Credit.openJobs(c)) {
                int[] n = new int[2];
                for (JsonObject u : invited(c, me)) {
                    if (Store.num(u, "_invitedForJob") == Store.num(j, "id")) {
                        n[0]++;
                        JsonObject a = Credit.application(c, Store.num(u, "id"), Store.num(j, "id"));
                        n[1] += a != null && Store.num(a, "status") == 4 ? 1 : 0; // hired
                    }
                }
                if (n[0] > 0) {
                    jobs.add(j);
                    counts.put(Store.num(j, "id"), n);
                    success += n[1];
                }
            }
            JsonObject page = Views.page(c, jobs, j -> {
                JsonObject v = new JsonObject();
                v.add("jobDetailBean", Views.creditJob(c, j));
                v.addProperty("jobId", Store.num(j, "id"));
                v.addProperty("recommendNum", counts.get(Store.num(j, "id"))[0]);
                v.addProperty("successNum", counts.get(Store.num(j, "id"))[1]);
                return v;
            });
            JsonObject d = new JsonObject();
            d.add("resultList", page.get("data"));
            d.addProperty("jobSum", jobs.size());
            d.addProperty("successSum", success);
            return d;
        });
        s.on("C", "credit/app/invite_recommend/v1/Recommend-Job-user-list", Envelope.C, c -> {
            long me = c.me();
            long jid = c.needId("jobId");
            JsonObject job = c.rec("job", jid, "job");
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : invited(c, me)) {
                if (Store.num(u, "_invitedForJob") == jid) {
                    users.add(u);
                }
            }
            JsonObject page = Views.page(c, users, u -> {
                JsonObject v = Views.creditUser(c, u);
                v.addProperty("applyStatus", Credit.application(c, Store.num(u, "id"), jid) == null ? 0 : 1);
                v.addProperty("applyUserName", Views.s(u, "name"));
                v.addProperty("createTime", Views.dateTime(u.get("_time").getAsLong()));
                return v;
            });
            JsonObject d = new JsonObject();
            d.add("jobDetailBean", Views.creditJob(c, job));
            d.add("userList", page.get("data"));
            return d;
        });

        s.on("C", "chain/wallet/v1/create", Envelope.C, c -> {
            JsonObject u = c.meUser();
            if (!Views.s(u, "walletAddress").isEmpty()) {
                throw new Ctx.Fail("you already have a wallet");
            }
            String pw = c.need("password", "password");
            if (pw.length() < 6) {
                throw new Ctx.Fail("the password needs at least 6 characters");
            }
            byte[] b = new byte[20];
            c.store.random.nextBytes(b);
            u.addProperty("walletAddress", "0x" + Store.hex(b));
            u.addProperty("_walletPw", Store.sha256(pw));
            c.msg = "wallet created";
            return null;
        });
        s.on("C", "chain/wallet/v1/accountInfo", Envelope.C, c -> {
            JsonObject u = c.meUser();
            long me = Store.num(u, "id");
            JsonObject d = new JsonObject();
            d.addProperty("walletAddress", Views.s(u, "walletAddress"));
            JsonObject info = Views.creditUser(c, u);
            info.addProperty("userName", Views.s(u, "name"));
            info.addProperty("userAvatar", Views.s(u, "avatar"));
            d.add("userInfo", info);
            d.addProperty("userName", Views.s(u, "name"));
            d.addProperty("userAvatar", Views.s(u, "avatar"));
            JsonArray coins = new JsonArray();
            JsonObject coin = new JsonObject();
            coin.addProperty("name", MAIN_COIN);
            coin.addProperty("logo", "");
            coin.addProperty("balance", new BigDecimal(Double.toString(c.store.balance(me, "coin"))));
            coin.addProperty("type", 0);
            coins.add(coin);
            d.add("coinList", coins);
            return d;
        });
        s.on("C", "chain/wallet/record", Envelope.C, c -> {
            long who = Credit.friendOrMe(c);
            return Views.page(c, Ctx.newestFirst(c.store.ledger(who, "coin")), r -> {
                JsonObject d = ledgerView(r);
                double amount = r.get("amount").getAsDouble();
                // RecordEntity (兑换记录) reads the direction from recordType (0 in, 1 out) and
                // puts the sign and the coin beside the unsigned amount itself
                d.addProperty("amount", Math.abs(amount));
                d.addProperty("recordType", amount >= 0 ? 0 : 1);
                d.addProperty("coin", MAIN_COIN);
                d.addProperty("transMsg", Views.s(r, "remark"));
                return d;
            });
        });
        s.on("C", "chain/wallet/exchange/index", Envelope.C, c -> {
            long me = c.me();
            JsonObject d = new JsonObject();
            d.addProperty("coin", MAIN_COIN);
            d.addProperty("coinLogo", "");
            d.addProperty("diamondBalance", c.store.balance(me, "diamond"));
            // VCC per diamond: the app shows diamonds * rate as the VCC the exchange gives
            d.addProperty("rate", 1.0 / DIAMONDS_PER_COIN);
            return d;
        });
        s.on("C", "chain/wallet/exchange", Envelope.C, c -> {
            long me = c.me();
            double diamonds = c.d("diamondAmount", 0);
            if (diamonds <= 0) {
                throw new Ctx.Fail("enter how many diamonds to exchange");
            }
            if (diamonds > c.store.balance(me, "diamond")) {
                throw new Ctx.Fail("not enough diamonds");
            }
            double coins = Math.floor(diamonds / DIAMONDS_PER_COIN * 100) / 100.0;
            c.store.post(me, "diamond", -diamonds, "exchange", "exchanged for " + MAIN_COIN);
            c.store.post(me, "coin", coins, "exchange", "from diamonds");
            c.msg = "exchanged";
            return null;
        });
        s.on("C", "credit/app/user/upsertWallet", Envelope.C, c -> {
            long me = c.me();
            String addr = c.need("walletAddress", "walletAddress").toLowerCase(Locale.ROOT);
            if (!addr.matches("(0x)?[0-9a-f]{40}")) {
                throw new Ctx.Fail("not a wallet address");
            }
            boolean known = false;
            for (JsonObject w : c.where("wallet", "_owner", me)) {
                known |= addr.equals(Views.s(w, "walletAddr"));
            }
            if (!known) {
                JsonObject w = new JsonObject();
                w.addProperty("_owner", me);
                w.addProperty("walletAddr", addr);
                c.store.t("wallet").insert(w);
            }
            JsonArray a = new JsonArray();
            for (JsonObject w : c.where("wallet", "_owner", me)) {
                a.add(c.view(w));
            }
            return a;
        });
        s.on("C", "credit/app/user/getWalletAddressList", Envelope.C, c -> {
            long me = c.me();
            JsonArray a = new JsonArray();
            for (JsonObject w : c.where("wallet", "_owner", me)) {
                a.add(c.view(w));
            }
            return a;
        });
        s.on("C", "credit/app/walletImgBanner/getList", Envelope.C, c -> new JsonArray());
        s.on("C", "credit/app/res_config/getTokenLogoFilePath", Envelope.C, c -> Ctx.js(StubServer.fileUrl("symbol/")));
    }

    /** Card number prefixes (BIN) of the banks the card screen knows: prefix, bank code, bank name, card type (1 debit, 2 credit). */
    static final String[][] BANKS = {
        {"622202", "ICBC", "中国工商银行", "1"},
        {"622848", "ABC", "中国农业银行", "1"},
        {"621700", "CCB", "中国建设银行", "1"},
        {"622588", "CMB", "招商银行", "1"},
    };

    static JsonObject bank(String cardNum) {
        for (String[] b : BANKS) {
            if (cardNum.matches("\\d{16,19}") && cardNum.startsWith(b[0])) {
                JsonObject d = new JsonObject();
                d.addProperty("bankCode", b[1]);
                d.addProperty("bankName", b[2]);
                d.addProperty("cardType", Integer.parseInt(b[3]));
                return d;
            }
        }
        throw new Ctx.Fail("no bank is known for this card number");
    }

    /** Whether an amount in cents may be withdrawn now (status 0), with its charge and what arrives, in cents. */
    static JsonObject withdrawal(Ctx c, double cents) {
        double amount = cents / 100;
        double avail = c.store.balance(c.me(), "money");
        JsonObject d = new JsonObject();
        long charge = Math.round(cents * WITHDRAW_RATE);
        d.addProperty("chargeAmount", charge);
        d.addProperty("actualAmount", Math.round(cents) - charge);
        // 0 allowed, 1 below the minimum, 2 above the maximum, 3 more than available
        int status = amount < WITHDRAW_MIN ? 1 : amount > WITHDRAW_MAX ? 2 : amount > avail ? 3 : 0;
        d.addProperty("status", status);
        d.addProperty("message", new String[]{"", "below the minimum withdrawal", "above the maximum withdrawal",
            "more than your balance"}[status]);
        return d;
    }

    static List<JsonObject> invited(Ctx c, long uid) {
        return c.where("user", "_invitedBy", uid);
    }

    static final int INVITE_REWARD = 1000;

    /** An invitee's red packet: 0 their resume is not complete (as for the resume red packet), 1 claimable, 2 opened. */
    static int inviteReward(Ctx c, long me, JsonObject u) {
        for (JsonObject r : c.store.ledger(me, "money")) {
            if ("inviteReward".equals(Views.s(r, "type")) && Store.num(r, "invitee") == Store.num(u, "id")) {
                return 2;
            }
        }
        return Credit.resumeReward(c, u) == 0 ? 0 : 1;
    }

    /** Kinds of ledger rows, numbered as the record lists show them. */
    static final String[] KINDS = {"", "signin", "exchange", "invest", "raise", "operator", "withdraw", "reward"};

    static int kind(String type) {
        for (int i = 1; i < KINDS.length; i++) {
            if (KINDS[i].equals(type)) {
                return i;
            }
        }
        return 0;
    }

    static JsonObject ledgerView(JsonObject r) {
        JsonObject d = new JsonObject();
        double amount = r.get("amount").getAsDouble();
        long t = r.get("_time").getAsLong();
        d.addProperty("id", Store.num(r, "id"));
        d.addProperty("amount", amount);
        d.addProperty("amount_format", fmt(amount));
        d.addProperty("incomeAmount_format", fmt(Math.abs(amount))); // the bonus records put the sign by the type
        d.addProperty("account", Views.s(r, "account"));
        d.addProperty("type", kind(Views.s(r, "type")));
        d.addProperty("typeName", Views.s(r, "type"));
        d.addProperty("remark", Views.s(r, "remark"));
        d.addProperty("extralMessage", Views.s(r, "remark"));
        d.addProperty("createTime", Views.dateTime(t));
        d.addProperty("createTime_format", Views.dateTime(t));
        // board.example names (GetGoldSchedule / wallet schedules)
        d.addProperty("descp", Views.s(r, "remark"));
        d.addProperty("created", t / 1000);
        d.addProperty("yuanbao", amount);
        return d;
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ---- crowd-funding projects and their tokens ---------------------------------------------------------

    private static JsonObject fund(Ctx c, String fundNo) {
        for (JsonObject f : c.store.t("fund").rows.values()) {
            if (fundNo != null && fundNo.equals(Views.s(f, "fundNo"))) {
                return f;
            }
        }
        throw new Ctx.Fail("project " + fundNo + " does not exist");
    }

    private static JsonObject publish(Ctx c, String typeCode) {
        long me = c.me();
        String json = c.s("reqJsonStr");
        if (json == null) {
            throw new Ctx.Fail("reqJsonStr is required");
        }
        JsonObject r;
        try {
            r = new com.google.gson.JsonParser().parse(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Ctx.Fail("reqJsonStr is not a JSON object");
        }
        String symbol = Views.s(r, "tokenSymbol").trim().toUpperCase(Locale.ROOT);
        if (symbol.isEmpty() || Views.s(r, "tokenName").trim().isEmpty()) {
            throw new Ctx.Fail("the token name and symbol are required");
        }
        if (token(c, symbol) != null || MAIN_COIN.equals(symbol)) {
            throw new Ctx.Fail("the token " + symbol + " already exists");
        }
        r.addProperty("tokenSymbol", symbol);
        Req.Part logo = c.req.file("tokenLogoFile");
        if (logo != null) {
            r.addProperty("tokenLogo", Credit.store(c, logo));
            // also under the name the wallet screens build: SYMBOL_PATH_LOGO + symbol + ".png"
            c.store.blobs.put("symbol/" + symbol.toLowerCase(Locale.ROOT) + ".png",
                    new Store.Blob(logo.contentType == null || logo.contentType.isEmpty() ? "image/png" : logo.contentType, logo.data));
        }
        Req.Part img = c.req.file("imgFile");
        if (img != null) {
            r.addProperty("imgUrl", Credit.store(c, img));
        }
        r.addProperty("_owner", me);
        r.addProperty("fundTypeCode", typeCode);
        // 1 waiting for audit, 2 raising, 3 rejected
        r.addProperty("statusCode", 1);
        r.addProperty("raisedMainCoin", 0);
        c.store.t("fund").insert(r);
        r.addProperty("fundNo", "F" + Store.num(r, "id"));
        c.msg = "submitted for review";
        return r;
    }

    static JsonObject token(Ctx c, String symbol) {
        for (JsonObject f : c.store.t("fund").rows.values()) {
            if (symbol.equalsIgnoreCase(Views.s(f, "tokenSymbol")) && Store.num(f, "statusCode") == 2) {
                return f;
            }
        }
        return null;
    }

    /** The status the app reads (0 waiting for audit, 2 rejected, 5 raising, above 6 approved token) for the stored one. */
    static int appStatus(JsonObject f) {
        long s = Store.num(f, "statusCode");
        return s == 1 ? 0 : s == 3 ? 2 : "2".equals(Views.s(f, "fundTypeCode")) ? 7 : 5;
    }

    static JsonObject fundView(Ctx c, JsonObject f) {
        JsonObject d = Credit.withAuthor(c, f);
        d.addProperty("status", appStatus(f));
        d.addProperty("statusText", new String[]{"待审核", "", "未通过", "", "", "募集中", "", "已通过"}[appStatus(f)]);
        d.addProperty("raisedMainCoin", Store.num(f, "raisedMainCoin"));
        d.addProperty("investorCount", c.where("invest", "fundNo", Views.s(f, "fundNo")).size());
        // the names the project screens read (CloudProjectEntity / CloudProjectDetailEntity)
        JsonObject u = c.store.user(Store.num(f, "_owner"));
        d.addProperty("initiatorUserId", Store.num(f, "_owner"));
        d.addProperty("initiatorName", Views.s(u, "name"));
        d.addProperty("initiatorPhone", Views.s(u, "phone"));
        d.addProperty("initiatorAvatarPhoto", Views.s(u, "avatar"));
        for (Seeds.Item p : Seeds.items("relations")) {   // the social attribute CreateTokensActivity picked
            if (p.id.equals(Views.s(f, "initiatorSocPropId"))) {
                d.addProperty("initiatorSocPropName", p.text);
            }
        }
        d.addProperty("toMainCoinRate", mainCoinRate(f));
        d.addProperty("alreadyMainCoinTotal", new BigDecimal(f.get("raisedMainCoin").getAsString()));
        d.addProperty("alreadyTokenCoinTotal", new BigDecimal(f.get("raisedMainCoin").getAsString())
                .divide(mainCoinRate(f), 6, java.math.RoundingMode.DOWN).stripTrailingZeros());
        d.addProperty("targetTokenCoinTotalText", Views.s(f, "targetTokenCoinTotal"));
        return d;
    }

    /** VCC per token: the financing cost the initiator entered (tokenRmbRate), 1 when none. */
    static BigDecimal mainCoinRate(JsonObject f) {
        String r = Views.s(f, "tokenRmbRate");
        return r.isEmpty() || new BigDecimal(r).signum() <= 0 ? BigDecimal.ONE : new BigDecimal(r);
    }

    /** An investment as InvestorsItemViewHolder reads it (invester*, tokens bought). */
    static JsonObject investView(Ctx c, JsonObject r) {
        JsonObject d = Credit.withAuthor(c, r);
        JsonObject f = fund(c, Views.s(r, "fundNo"));
        JsonObject u = c.store.user(Store.num(r, "_owner"));
        d.addProperty("investerUserId", Store.num(r, "_owner"));
        d.addProperty("investerUName", Views.s(u, "name"));
        d.addProperty("investerPhone", Views.s(u, "phone"));
        d.addProperty("investerAvatarPhoto", Views.s(u, "avatar"));
        d.addProperty("tokenSymbol", Views.s(f, "tokenSymbol"));
        d.addProperty("investTokenCoinAmount", new BigDecimal(r.get("investMainCoinAmount").getAsString())
                .divide(mainCoinRate(f), 6, java.math.RoundingMode.DOWN).stripTrailingZeros());
        return d;
    }

    private static List<JsonObject> fundsFiltered(Ctx c, List<JsonObject> in) {
        String type = c.s("fundTypeCode", "");
        String name = c.s("projName", "").trim();
        long st = c.l("statusCode", -1);
        long gt = c.l("statusCodeGt", -1);
        long lt = c.l("statusCodeLt", -1);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : in) {
            long fs = appStatus(f);   // the app filters on its own codes
            if (!type.isEmpty() && !type.equals(Views.s(f, "fundTypeCode"))
                    || !name.isEmpty() && !Views.s(f, "name").contains(name) && !Views.s(f, "tokenName").contains(name)
                    || st >= 0 && fs != st || gt >= 0 && fs <= gt || lt >= 0 && fs >= lt) {
                continue;
            }
            out.add(f);
        }
        return Ctx.newestFirst(out);
    }

    private static void funds(StubServer s) {
        s.on("C", "credit/app/crowdFund/publishFundIndiv", Envelope.C, c -> {
            publish(c, "2");
            return null;
        });
        s.on("C", "credit/app/crowdFund/publishFundProj", Envelope.C, c -> {
            publish(c, "1");
            return null;
        });
        s.on("C", "credit/app/user/canAuditFund", Envelope.C, c -> Ctx.js(Store.num(c.meUser(), "auditor") == 1));
        s.on("C", "credit/app/crowdFund/preCheckPublishFund", Envelope.C, c -> {
            JsonObject u = c.meUser();
            long me = Store.num(u, "id");
            JsonObject d = new JsonObject();
            // 0 dao value too low, 1 identity not verified, 2 no wallet, 3 may publish
            int code;
            if (Credit.score(c, me) < 100) {
                code = 0;
            } else if (Store.num(u, "idVerified") != 2) {
                code = 1;
            } else if (c.where("wallet", "_owner", me).isEmpty() && Views.s(u, "walletAddress").isEmpty()) {
                code = 2;
            } else {
                code = 3;
            }
            d.addProperty("code", code);
            d.addProperty("msg", code == 3 ? "ok" : "not allowed yet");
            return d;
        });
        s.on("C", "credit/app/crowdFund/auditFundIssue", Envelope.C, c -> {
            if (Store.num(c.meUser(), "auditor") != 1) {
                throw new Ctx.Fail("only auditors can review projects");
            }
            JsonObject f = c.rec("fund", c.needId("id"), "project");
            if (Store.num(f, "statusCode") != 1) {
                throw new Ctx.Fail("this project was already reviewed");
            }
            long st = c.l("status", 0);
            boolean ok = st == 1;   // the audit dialog sends 1 for 通过, 2 for 驳回
            f.addProperty("statusCode", ok ? 2 : 3);
            if (ok) {
                String addr = Views.s(f, "initiatorWalletAddress").toLowerCase(Locale.ROOT);
                BigInteger supply = new BigDecimal(Views.s(f, "targetTokenCoinTotal").isEmpty() ? "0"
                        : Views.s(f, "targetTokenCoinTotal")).toBigInteger();
                if (!addr.isEmpty() && supply.signum() > 0) {
                    tokenMove(c, Views.s(f, "tokenSymbol"), null, addr, supply, "issue");
                }
            }
            c.msg = ok ? "approved" : "rejected";
            return null;
        });
        s.on("C", "credit/app/crowdFund/queryFundIssueList", Envelope.C, c -> {
            c.me();
            return Views.page(c, fundsFiltered(c, c.store.t("fund").all()), f -> fundView(c, f));
        });
        s.on("C", "credit/app/crowdFund/queryFundIssueListIPublished", Envelope.C, c ->
                Views.page(c, fundsFiltered(c, c.where("fund", "_owner", c.me())), f -> fundView(c, f)));
        s.on("C", "credit/app/crowdFund/queryFundIssueListIInvested", Envelope.C, c -> {
            long me = c.me();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject inv : c.where("invest", "_owner", me)) {
                JsonObject f = fund(c, Views.s(inv, "fundNo"));
                if (!mine.contains(f)) {
                    mine.add(f);
                }
            }
            return Views.page(c, fundsFiltered(c, mine), f -> {
                JsonObject d = fundView(c, f);
                BigDecimal paid = BigDecimal.ZERO;   // the tokens I bought (BuyTokensItemViewHolder)
                for (JsonObject inv : c.where("invest", "_owner", me)) {
                    if (Views.s(f, "fundNo").equals(Views.s(inv, "fundNo"))) {
                        paid = paid.add(new BigDecimal(inv.get("investMainCoinAmount").getAsString()));
                    }
                }
                d.addProperty("investTokenAmount", new BigDecimal(paid.divide(mainCoinRate(f), 6, java.math.RoundingMode.DOWN)
                        .stripTrailingZeros().toPlainString()));
                return d;
            });
        });
        s.on("C", "credit/app/crowdFund/queryFundIssueDetail", Envelope.C, c -> {
            c.me();
            return fundView(c, c.rec("fund", c.needId("id"), "project"));
        });
        s.on("C", "credit/app/crowdFund/investFund", Envelope.C, c -> {
            JsonObject u = c.meUser();
            long me = Store.num(u, "id");
            JsonObject f = fund(c, c.need("fundNo", "fundNo"));
            if (Store.num(f, "statusCode") != 2) {
                throw new Ctx.Fail("this project is not raising funds");
            }
            String phone = c.s("phoneNum", Views.s(u, "phone"));
            if (!c.store.useCode("pay:" + phone, c.s("verifyCode"))) {
                throw new Ctx.Fail("wrong or expired verification code");
            }
            double amount = c.d("investMainCoinAmount", 0);
            if (amount <= 0) {
                throw new Ctx.Fail("enter an amount to invest");
            }
            if (amount > c.store.balance(me, "coin")) {
                throw new Ctx.Fail("not enough " + MAIN_COIN);
            }
            c.store.post(me, "coin", -amount, "invest", "invest in " + Views.s(f, "fundNo"));
            c.store.post(Store.num(f, "_owner"), "coin", amount, "raise", "raised by " + Views.s(f, "fundNo"));
            f.addProperty("raisedMainCoin", f.get("raisedMainCoin").getAsDouble() + amount);
            JsonObject inv = new JsonObject();
            inv.addProperty("_owner", me);
            inv.addProperty("fundNo", Views.s(f, "fundNo"));
            inv.addProperty("investMainCoinAmount", amount);
            c.store.t("invest").insert(inv);
            c.msg = "invested";
            return null;
        });
        s.on("C", "credit/app/crowdFund/queryFundInvestList", Envelope.C, c -> {
            long me = c.me();
            if (c.s("fundNo", "").isEmpty()) {   // 我的购买人: the buyers of all the tokens I issued
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : c.where("fund", "_owner", me)) {
                    rows.addAll(c.where("invest", "fundNo", Views.s(f, "fundNo")));
                }
                return Views.page(c, Ctx.newestFirst(rows), r -> investView(c, r));
            }
            fund(c, c.need("fundNo", "fundNo"));
            return Views.page(c, Ctx.newestFirst(c.where("invest", "fundNo", c.s("fundNo"))), r -> investView(c, r));
        });
        s.on("C", "credit/app/crowdFund/saveFundMemberList", Envelope.C, c -> {
            long me = c.me();
            JsonObject f = fund(c, c.need("fundNo", "fundNo"));
            if (Store.num(f, "_owner") != me) {
                throw new Ctx.Fail("only the initiator can change the team");
            }
            JsonElement ids = c.p.get("userIdList");
            JsonArray list = ids == null ? new JsonArray() : ids.isJsonArray() ? ids.getAsJsonArray() : Credit.parseArray(ids.getAsString());
            for (JsonElement e : list) {
                long uid = (long) Double.parseDouble(e.getAsString());
                if (c.store.user(uid) == null) {
                    throw new Ctx.Fail("user " + uid + " does not exist");
                }
                JsonObject m = new JsonObject();
                m.addProperty("_owner", me);
                m.addProperty("fundNo", Views.s(f, "fundNo"));
                m.addProperty("memberUserId", uid);
                c.store.t("fundMember").insert(m);
            }
            c.msg = "saved";
            return null;
        });
        s.on("C", "credit/app/crowdFund/deleteFundMemberList", Envelope.C, c -> {
            long me = c.me();
            JsonElement ids = c.p.get("idList");
            JsonArray list = ids == null ? new JsonArray() : ids.isJsonArray() ? ids.getAsJsonArray() : Credit.parseArray(ids.getAsString());
            for (JsonElement e : list) {
                long id = (long) Double.parseDouble(e.getAsString());
                c.ownRec("fundMember", id, "team member");
                c.store.t("fundMember").rows.remove(id);
            }
            c.msg = "deleted";
            return null;
        });
        s.on("C", "credit/app/crowdFund/queryFundMemberList", Envelope.C, c -> {
            c.me();
            JsonArray a = new JsonArray();
            for (JsonObject m : c.where("fundMember", "fundNo", c.need("fundNo", "fundNo"))) {
                JsonObject u = c.store.user(Store.num(m, "memberUserId"));
                JsonObject v = Views.creditUser(c, u);
                v.addProperty("id", Store.num(m, "id"));
                v.addProperty("uName", Views.s(u, "name"));
                v.addProperty("verifyFlag", Store.num(u, "idVerified") == 2 ? 1 : 0);
                a.add(v);
            }
            return a;
        });
        s.on("C", "credit/app/crowdFund/addFundInfoDisclosure", Envelope.C, c -> {
            long me = c.me();
            JsonObject f = fund(c, c.need("fundNo", "fundNo"));
            if (Store.num(f, "_owner") != me) {
                throw new Ctx.Fail("only the initiator can publish disclosures");
            }
            JsonObject r = c.fields();
            r.addProperty("_owner", me);
            c.store.t("disclosure").insert(r);
            c.msg = "published";
            return null;
        });
        s.on("C", "credit/app/crowdFund/queryFundInfoDisclosureList", Envelope.C, c -> {
            c.me();
            return Views.page(c, Ctx.newestFirst(c.where("disclosure", "fundNo", c.need("fundNo", "fundNo"))), c::view);
        });
        s.on("C", "credit/app/crowdFund/queryFirstFundInfoDisclosureDetail", Envelope.C, c -> {
            c.me();
            List<JsonObject> rows = c.where("disclosure", "fundNo", c.need("fundNo", "fundNo"));
            if (rows.isEmpty()) {
                throw new Ctx.Fail("no disclosure yet");
            }
            return c.view(rows.get(0));
        });
    }

    // ---- coin host: token accounts by address --------------------------------------------------------

    static BigInteger tokenBalance(Ctx c, String symbol, String addr) {
        BigInteger b = BigInteger.ZERO;
        for (JsonObject m : c.store.t("tokenMove").rows.values()) {
            if (!symbol.equalsIgnoreCase(Views.s(m, "token"))) {
                continue;
            }
            BigInteger v = new BigInteger(Views.s(m, "value"));
            if (addr.equalsIgnoreCase(Views.s(m, "to"))) {
                b = b.add(v);
            }
            if (addr.equalsIgnoreCase(Views.s(m, "from"))) {
                b = b.subtract(v);
            }
        }
        return b;
    }

    static JsonObject tokenMove(Ctx c, String symbol, String from, String to, BigInteger value, String kind) {
        JsonObject m = new JsonObject();
        m.addProperty("token", symbol);
        m.addProperty("from", from == null ? "" : from);
        m.addProperty("to", to);
        m.addProperty("value", value.toString());
        m.addProperty("kind", kind);
        m.addProperty("nonce", from == null ? 0 : nonce(c, from));
        m.addProperty("time", System.currentTimeMillis() / 1000);
        return c.store.t("tokenMove").insert(m);
    }

    static long nonce(Ctx c, String addr) {
        long n = 0;
        for (JsonObject m : c.store.t("tokenMove").rows.values()) {
            if (addr.equalsIgnoreCase(Views.s(m, "from"))) {
                n++;
            }
        }
        for (JsonObject m : c.store.t("tokenLock").rows.values()) {
            if (addr.equalsIgnoreCase(Views.s(m, "by"))) {
                n++;
            }
        }
        return n;
    }

    static boolean locked(Ctx c, String symbol, String addr) {
        for (JsonObject m : c.store.t("tokenLock").rows.values()) {
            if (symbol.equalsIgnoreCase(Views.s(m, "token")) && addr.equalsIgnoreCase(Views.s(m, "addr"))) {
                return Store.num(m, "locked") == 1;
            }
        }
        return false;
    }

    /** The caller's wallet (from upsertWallet) whose next nonce is the one the request carries. */
    static String senderByNonce(Ctx c, long nonce) {
        long me = c.me();
        for (JsonObject w : c.where("wallet", "_owner", me)) {
            String a = Views.s(w, "walletAddr");
            if (nonce(c, a) == nonce) {
                return a;
            }
        }
        throw new Ctx.Fail("nonce " + nonce + " does not match any of your wallets");
    }

    private static void lockOp(Ctx c, boolean lock) {
        String symbol = c.need("token", "token").toUpperCase(Locale.ROOT);
        JsonObject f = token(c, symbol);
        if (f == null) {
            throw new Ctx.Fail("the token " + symbol + " does not exist");
        }
        String by = senderByNonce(c, c.l("nonce", -1));
        if (!by.equalsIgnoreCase(Views.s(f, "initiatorWalletAddress"))) {
            throw new Ctx.Fail("only the issuer of " + symbol + " can lock accounts");
        }
        String addr = c.need("addr", "addr").toLowerCase(Locale.ROOT);
        JsonObject m = null;
        for (JsonObject x : c.store.t("tokenLock").rows.values()) {
            if (symbol.equalsIgnoreCase(Views.s(x, "token")) && addr.equalsIgnoreCase(Views.s(x, "addr"))) {
                m = x;
            }
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("token", symbol);
            m.addProperty("addr", addr);
            c.store.t("tokenLock").insert(m);
        }
        m.addProperty("locked", lock ? 1 : 0);
        m.addProperty("by", by);
        m.addProperty("timestamp", System.currentTimeMillis() / 1000);
        c.msg = lock ? "locked" : "unlocked";
    }

    private static void coinHost(StubServer s) {
        s.on("M", "token/getNonce", Envelope.M, c -> Ctx.js(nonce(c, c.need("addr", "addr"))));
        s.on("M", "token/isTokenExisted", Envelope.M, c -> Ctx.js(token(c, c.need("token", "token")) != null));
        s.on("M", "token/getCoinList", Envelope.M, c -> {
            String addr = c.need("addr", "addr");
            JsonArray list = new JsonArray();
            String own = "";
            for (JsonObject f : c.store.t("fund").rows.values()) {
                if (Store.num(f, "statusCode") != 2) {
                    continue;
                }
                String sym = Views.s(f, "tokenSymbol");
                if (addr.equalsIgnoreCase(Views.s(f, "initiatorWalletAddress"))) {
                    own = sym;
                }
                BigInteger b = tokenBalance(c, sym, addr);
                if (b.signum() != 0 || own.equals(sym)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("token", sym);
                    o.addProperty("balance", b.toString());
                    list.add(o);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("symbolToken", own);
            d.add("balanceOf", list);
            return d;
        });
        s.on("M", "token/transfer", Envelope.M, c -> {
            String symbol = c.need("token", "token").toUpperCase(Locale.ROOT);
            if (token(c, symbol) == null) {
                throw new Ctx.Fail("the token " + symbol + " does not exist");
            }
            String from = senderByNonce(c, c.l("nonce", -1));
            String to = c.need("to", "to").toLowerCase(Locale.ROOT);
            BigInteger value;
            try {
                value = new BigDecimal(c.need("value", "value")).toBigIntegerExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new Ctx.Fail("the value must be a whole number");
            }
            if (value.signum() <= 0) {
                throw new Ctx.Fail("the value must be positive");
            }
            if (locked(c, symbol, from)) {
                throw new Ctx.Fail("this account is locked for " + symbol);
            }
            if (tokenBalance(c, symbol, from).compareTo(value) < 0) {
                throw new Ctx.Fail("insufficient balance");
            }
            tokenMove(c, symbol, from, to, value, "transfer");
            c.msg = "transferred";
            return null;
        });
        s.on("M", "token/getTokenTransList", Envelope.M, c -> {
            String addr = c.need("addr", "addr");
            String symbol = c.s("token", "");
            JsonArray a = new JsonArray();
            for (JsonObject m : Ctx.newestFirst(c.store.t("tokenMove").all())) {
                if ((symbol.isEmpty() || symbol.equalsIgnoreCase(Views.s(m, "token")))
                        && (addr.equalsIgnoreCase(Views.s(m, "from")) || addr.equalsIgnoreCase(Views.s(m, "to")))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("token", Views.s(m, "token"));
                    o.addProperty("from", Views.s(m, "from"));
                    o.addProperty("to", Views.s(m, "to"));
                    o.addProperty("value", Views.s(m, "value"));
                    o.addProperty("nonce", Store.num(m, "nonce"));
                    o.addProperty("time", Store.num(m, "time"));
                    a.add(o);
                }
            }
            return a;
        });
        s.on("M", "token/lockTokenAccount", Envelope.M, c -> {
            lockOp(c, true);
            return null;
        });
        s.on("M", "token/unLockTokenAccount", Envelope.M, c -> {
            lockOp(c, false);
            return null;
        });
        s.on("M", "token/getTokenLockList", Envelope.M, c -> {
            String addr = c.need("addr", "addr");
            addr = addr.startsWith("0x") ? addr : "0x" + addr;   // LockAddrActivity sends it without 0x
            JsonArray a = new JsonArray();
            for (JsonObject m : c.store.t("tokenLock").rows.values()) {
                if (addr.equalsIgnoreCase(Views.s(m, "by")) && Store.num(m, "locked") == 1) {
                    JsonObject o = new JsonObject();
                    o.addProperty("addr", Views.s(m, "addr"));
                    o.addProperty("balance", tokenBalance(c, Views.s(m, "token"), Views.s(m, "addr")).toString());
                    o.addProperty("timestamp", Store.num(m, "timestamp"));
                    a.add(o);
                }
            }
            return a;
        });
        // Etherscan-style history (Constant.API_ETH_URL + "api/"): ETH transfers seen by the node
        s.on("E", "api", Envelope.P, Wallet::etherscan);
        s.on("E", "api/", Envelope.P, Wallet::etherscan);
    }

    private static JsonElement etherscan(Ctx c) {
        String action = c.s("action", "txlist");
        String addr = c.s("address", "").toLowerCase(Locale.ROOT);
        JsonArray result = new JsonArray();
        for (JsonObject tx : Ctx.newestFirst(c.store.t("ethTx").all())) {
            if (!addr.equalsIgnoreCase(Views.s(tx, "from")) && !addr.equalsIgnoreCase(Views.s(tx, "to"))) {
                continue;
            }
            boolean tokenTx = !Views.s(tx, "contractAddress").isEmpty();
            if ("tokentx".equals(action) != tokenTx) {
                continue;
            }
            String contract = c.s("contractaddress", "");
            if (tokenTx && !contract.isEmpty() && !contract.equalsIgnoreCase(Views.s(tx, "contractAddress"))) {
                continue;
            }
            JsonObject o = c.view(tx);
            o.remove("createTime");
            o.addProperty("isError", "0");   // Etherscan's field: the node keeps only applied transactions
            result.add(o);
        }
        JsonObject d = new JsonObject();
        d.addProperty("status", result.size() > 0 ? "1" : "0");
        d.addProperty("message", result.size() > 0 ? "OK" : "No transactions found");
        d.add("result", result);
        return d;
    }

    // ---- Ethereum JSON-RPC ---------------------------------------------------------------------------

    static String rpc(Store store, JsonObject req) {
        JsonObject out = new JsonObject();
        out.addProperty("jsonrpc", "2.0");
        out.add("id", req.get("id"));
        String method = Store.str(req, "method");
        JsonArray params = req.has("params") && req.get("params").isJsonArray() ? req.getAsJsonArray("params") : new JsonArray();
        try {
            out.add("result", rpcCall(store, method == null ? "" : method, params));
        } catch (RpcError e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("message", e.getMessage());
            out.add("error", err);
        }
        return StubServer.GSON.toJson(out);
    }

    static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static BigInteger ethBalance(Store store, String addr) {
        BigInteger b = BigInteger.ZERO;
        for (JsonObject tx : store.t("ethTx").rows.values()) {
            if (!Views.s(tx, "contractAddress").isEmpty()) {
                continue;
            }
            BigInteger v = new BigInteger(Views.s(tx, "value"));
            BigInteger fee = new BigInteger(Views.s(tx, "gasUsed")).multiply(new BigInteger(Views.s(tx, "gasPrice")));
            if (addr.equalsIgnoreCase(Views.s(tx, "to"))) {
                b = b.add(v);
            }
            if (addr.equalsIgnoreCase(Views.s(tx, "from"))) {
                b = b.subtract(v).subtract(fee);
            }
        }
        return b;
    }

    static long ethNonce(Store store, String addr) {
        long n = 0;
        for (JsonObject tx : store.t("ethTx").rows.values()) {
            if (addr.equalsIgnoreCase(Views.s(tx, "from")) && !Views.s(tx, "hash").isEmpty()
                    && Views.s(tx, "contractAddress").isEmpty()) {
                n++;
            }
        }
        return n;
    }

    static BigInteger erc20Balance(Store store, String contract, String addr) {
        BigInteger b = BigInteger.ZERO;
        for (JsonObject tx : store.t("ethTx").rows.values()) {
            if (!contract.equalsIgnoreCase(Views.s(tx, "contractAddress"))) {
                continue;
            }
            BigInteger v = new BigInteger(Views.s(tx, "value"));
            if (addr.equalsIgnoreCase(Views.s(tx, "to"))) {
                b = b.add(v);
            }
            if (addr.equalsIgnoreCase(Views.s(tx, "from"))) {
                b = b.subtract(v);
            }
        }
        return b;
    }

    private static String hex(BigInteger v) {
        return "0x" + v.toString(16);
    }

    private static JsonElement rpcCall(Store store, String method, JsonArray params) {
        switch (method) {
            case "web3_clientVersion":
                return Ctx.js("stubserver/1.0");
            case "net_version":
                return Ctx.js(Long.toString(CHAIN_ID));
            case "eth_chainId":
                return Ctx.js(hex(BigInteger.valueOf(CHAIN_ID)));
            case "eth_gasPrice":
                return Ctx.js(hex(GAS_PRICE));
            case "eth_blockNumber":
                return Ctx.js(hex(BigInteger.valueOf(store.t("ethTx").rows.size())));
            case "eth_estimateGas":
                return Ctx.js(hex(BigInteger.valueOf(60000)));
            case "eth_getBalance":
                return Ctx.js(hex(ethBalance(store, params.get(0).getAsString())));
            case "eth_getTransactionCount":
                return Ctx.js(hex(BigInteger.valueOf(ethNonce(store, params.get(0).getAsString()))));
            case "eth_call": {
                JsonObject call = params.get(0).getAsJsonObject();
                String data = Views.s(call, "data");
                if (data.isEmpty()) {
                    data = Views.s(call, "input");
                }
                String to = Views.s(call, "to");
                if (data.startsWith("0x70a08231") && data.length() >= 74) {
                    String who = "0x" + data.substring(data.length() - 40);
                    return Ctx.js(Numeric.toHexStringWithPrefixZeroPadded(erc20Balance(store, to, who), 64));
                }
                throw new RpcError(-32000, "execution reverted: only balanceOf(address) calls are supported");
            }
            case "eth_sendRawTransaction":
                return Ctx.js(sendRaw(store, params.get(0).getAsString()));
            case "eth_getTransactionReceipt":
            case "eth_getTransactionByHash": {
                String h = params.get(0).getAsString();
                for (JsonObject tx : store.t("ethTx").rows.values()) {
                    if (h.equalsIgnoreCase(Views.s(tx, "hash"))) {
                        JsonObject r = new JsonObject();
                        r.addProperty("transactionHash", h);
                        r.addProperty("hash", h);
                        r.addProperty("blockNumber", hex(BigInteger.valueOf(Store.num(tx, "id"))));
                        r.addProperty("blockHash", Numeric.toHexStringWithPrefixZeroPadded(BigInteger.valueOf(Store.num(tx, "id")), 64));
                        r.addProperty("transactionIndex", "0x0");
                        r.addProperty("from", Views.s(tx, "from"));
                        r.addProperty("to", Views.s(tx, "to"));
                        r.addProperty("gasUsed", hex(new BigInteger(Views.s(tx, "gasUsed"))));
                        r.addProperty("cumulativeGasUsed", hex(new BigInteger(Views.s(tx, "gasUsed"))));
                        r.addProperty("status", "0x1");
                        r.addProperty("value", hex(new BigInteger(Views.s(tx, "value"))));
                        r.addProperty("nonce", hex(BigInteger.valueOf(Store.num(tx, "nonce"))));
                        r.add("logs", new JsonArray());
                        return r;
                    }
                }
                return com.google.gson.JsonNull.INSTANCE;
            }
            default:
                throw new RpcError(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    /** Decodes a signed legacy transaction, recovers its sender and applies it if funds allow. */
    static String sendRaw(Store store, String rawHex) {
        byte[] raw = Numeric.hexStringToByteArray(rawHex);
        List<RlpType> f;
        try {
            f = ((RlpList) RlpDecoder.decode(raw).getValues().get(0)).getValues();
        } catch (RuntimeException e) {
            throw new RpcError(-32602, "invalid raw transaction");
        }
        if (f.size() != 9) {
            throw new RpcError(-32602, "only signed legacy transactions are supported");
        }
        BigInteger nonce = big(f.get(0));
        BigInteger gasPrice = big(f.get(1));
        BigInteger gasLimit = big(f.get(2));
        String to = ((RlpString) f.get(3)).getBytes().length == 0 ? "" : Numeric.toHexString(((RlpString) f.get(3)).getBytes());
        BigInteger value = big(f.get(4));
        String data = Numeric.toHexString(((RlpString) f.get(5)).getBytes());
        long v = big(f.get(6)).longValue();
        byte[] r = Numeric.toBytesPadded(big(f.get(7)), 32);
        byte[] sg = Numeric.toBytesPadded(big(f.get(8)), 32);
        RawTransaction tx = RawTransaction.createTransaction(nonce, gasPrice, gasLimit, to, value, data);
        byte[] unsigned;
        byte recId;
        if (v == 27 || v == 28) {
            unsigned = TransactionEncoder.encode(tx);
            recId = (byte) v;
        } else {
            long chainId = (v - 35) / 2;
            unsigned = TransactionEncoder.encode(tx, (byte) chainId);
            recId = (byte) (v - chainId * 2 - 8);
        }
        String from;
        try {
            BigInteger pub = Sign.signedMessageToKey(unsigned, new Sign.SignatureData(recId, r, sg));
            from = "0x" + Keys.getAddress(pub);
        } catch (Exception e) {
            throw new RpcError(-32000, "invalid signature");
        }
        if (nonce.longValue() != ethNonce(store, from)) {
            throw new RpcError(-32000, "nonce too low or too high: expected " + ethNonce(store, from));
        }
        BigInteger gasUsed = BigInteger.valueOf(21000).min(gasLimit);
        BigInteger cost = value.add(gasUsed.multiply(gasPrice));
        if (ethBalance(store, from).compareTo(cost) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value");
        }
        String hash = Numeric.toHexString(Hash.sha3(raw));
        JsonObject rec = new JsonObject();
        rec.addProperty("hash", hash);
        rec.addProperty("from", from);
        rec.addProperty("to", to);
        rec.addProperty("value", value.toString());
        rec.addProperty("gas", gasLimit.toString());
        rec.addProperty("gasPrice", gasPrice.toString());
        rec.addProperty("gasUsed", gasUsed.toString());
        rec.addProperty("nonce", nonce.longValue());
        rec.addProperty("input", data);
        rec.addProperty("contractAddress", "");
        rec.addProperty("timeStamp", Long.toString(System.currentTimeMillis() / 1000));
        store.t("ethTx").insert(rec);
        rec.addProperty("blockNumber", Long.toString(Store.num(rec, "id")));
        if (data.startsWith("0xa9059cbb") && data.length() >= 138) {
            String who = "0x" + data.substring(34, 74);
            BigInteger amount = new BigInteger(data.substring(74, 138), 16);
            if (erc20Balance(store, to, from).compareTo(amount) >= 0) {
                JsonObject t = new JsonObject();
                t.addProperty("hash", "");
                t.addProperty("parentHash", hash);
                t.addProperty("from", from);
                t.addProperty("to", who);
                t.addProperty("value", amount.toString());
                t.addProperty("gasUsed", "0");
                t.addProperty("gasPrice", "0");
                t.addProperty("contractAddress", to);
                t.addProperty("timeStamp", Long.toString(System.currentTimeMillis() / 1000));
                store.t("ethTx").insert(t);
            }
        }
        return hash;
    }

    private static BigInteger big(RlpType t) {
        byte[] b = ((RlpString) t).getBytes();
        return b.length == 0 ? BigInteger.ZERO : new BigInteger(1, b);
    }

    /** Genesis allocation for tests: credits an address on the simulated node (or a token contract balance). */
    static void fund(Store store, String contract, String addr, BigInteger wei) {
        JsonObject t = new JsonObject();
        t.addProperty("hash", "");
        t.addProperty("from", "");
        t.addProperty("to", addr.toLowerCase(Locale.ROOT));
        t.addProperty("value", wei.toString());
        t.addProperty("gasUsed", "0");
        t.addProperty("gasPrice", "0");
        t.addProperty("contractAddress", contract == null ? "" : contract.toLowerCase(Locale.ROOT));
        t.addProperty("timeStamp", Long.toString(System.currentTimeMillis() / 1000));
        store.t("ethTx").insert(t);
    }

    // ---- board.example: the old wallet, gold and sign-in -------------------------------------------------

    private static void board(StubServer s) {
        s.on("B", "apis/pay/getWallet", Envelope.B, c -> {
            long me = c.me();
            JsonObject d = new JsonObject();
            d.addProperty("avail", c.store.balance(me, "money"));
            d.addProperty("total", c.store.balance(me, "money"));
            return d;
        });
        s.on("B", "apis/pay/getAccountSummary", Envelope.B, c -> {
            long me = c.me();
            JsonObject d = new JsonObject();
            d.addProperty("availableFunds", c.store.balance(me, "money"));
            d.addProperty("totalFunds", c.store.balance(me, "money"));
            return d;
        });
        s.on("B", "apis/jobs/getPublishJobFunds", Envelope.B, c -> {
            long me = c.me();
            JsonObject d = new JsonObject();
            d.addProperty("jobFunds", c.store.balance(me, "money"));
            return d;
        });
        s.on("B", "apis/pay/getWalletSchedule", Envelope.B, c ->
                Views.arr(mapLedger(c.pageOf(Ctx.newestFirst(c.store.ledger(c.me(), "money"))))));
        s.on("B", "apis/pay/getAccountSchedules", Envelope.B, c ->
                Views.arr(mapLedger(c.pageOf(Ctx.newestFirst(c.store.ledger(c.me(), "money"))))));
        s.on("B", "apis/pay/getGold", Envelope.B, c -> {
            JsonObject d = new JsonObject();
            d.addProperty("yuanbao", c.store.balance(c.me(), "gold"));
            return d;
        });
        s.on("B", "apis/pay/getGoldSchedule", Envelope.B, c ->
                Views.arr(mapLedger(c.pageOf(Ctx.newestFirst(c.store.ledger(c.me(), "gold"))))));
        s.on("B", "apis/pay/withdraw", Envelope.B, c -> {
            c.me();
            throw new Ctx.Fail("withdrawal is not available");
        });
        s.on("As", "apis/pay/getPaymentRules", Envelope.B, c -> {
            c.me();
            throw new Ctx.Fail("online payment is not available");
        });
        s.on("As", "apis/pay/charge", Envelope.B, c -> {
            c.me();
            throw new Ctx.Fail("online payment is not available");
        });
        s.on("B", "apis/pay/createorder", Envelope.B, c -> {
            c.me();
            throw new Ctx.Fail("online payment is not available");
        });
        s.on("B", "apis/pay/addInvoice", Envelope.B, c -> {
            long me = c.me();
            double amount = c.d("amount", 0);
            if (amount <= 0) {
                throw new Ctx.Fail("the invoice amount is required");
            }
            double paid = 0;
            for (JsonObject r : c.store.ledger(me, "money")) {
                if (r.get("amount").getAsDouble() > 0) {
                    paid += r.get("amount").getAsDouble();
                }
            }
            double invoiced = 0;
            for (JsonObject r : c.where("invoice", "_owner", me)) {
                invoiced += r.get("amount").getAsDouble();
            }
            if (invoiced + amount > paid) {
                throw new Ctx.Fail("the amount is more than you can invoice");
            }
            JsonObject r = c.fields();
            r.addProperty("_owner", me);
            r.addProperty("amount", amount);
            c.store.t("invoice").insert(r);
            c.msg = "invoice requested";
            return null;
        });
        s.on("B", "apis/mines/signin", Envelope.B, c -> {
            long me = c.me();
            String today = Views.date(System.currentTimeMillis());
            for (JsonObject r : c.store.ledger(me, "gold")) {
                if ("signin".equals(Views.s(r, "type")) && today.equals(Views.date(r.get("_time").getAsLong()))) {
                    throw new Ctx.Fail("you have already signed in today");
                }
            }
            c.store.post(me, "gold", 1, "signin", "daily sign-in");
            c.msg = "signed in";
            return null;
        });
        s.on("B", "apis/users/checkin", Envelope.B, c -> {
            long me = c.me();
            String today = Views.date(System.currentTimeMillis());
            for (JsonObject r : c.store.ledger(me, "gold")) {
                if ("signin".equals(Views.s(r, "type")) && today.equals(Views.date(r.get("_time").getAsLong()))) {
                    throw new Ctx.Fail("you have already signed in today");
                }
            }
            c.store.post(me, "gold", 1, "signin", "daily sign-in");
            JsonObject d = new JsonObject();
            d.addProperty("bonus", 1);
            return d;
        });
        s.on("B", "apis/mines/getSignin", Envelope.B, c -> {
            long me = c.me();
            int streak = 0;
            long day = 24L * 60 * 60 * 1000;
            long t = System.currentTimeMillis();
            while (true) {
                String d = Views.date(t - streak * day);
                boolean found = false;
                for (JsonObject r : c.store.ledger(me, "gold")) {
                    found |= "signin".equals(Views.s(r, "type")) && d.equals(Views.date(r.get("_time").getAsLong()));
                }
                if (!found) {
                    break;
                }
                streak++;
            }
            JsonObject d = new JsonObject();
            d.addProperty("continuous", streak);
            d.addProperty("fail", streak == 0 ? 1 : 0);
            d.addProperty("yuanbao", c.store.balance(me, "gold"));
            return d;
        });
        s.on("B", "apis/mines/getTasks", Envelope.B, c -> {
            long me = c.me();
            JsonObject u = c.store.user(me);
            JsonArray a = new JsonArray();
            a.add(task("完善个人资料", Views.profileComplete(u)));
            a.add(task("上传头像", !Views.s(u, "avatar").isEmpty()));
            a.add(task("每日签到", c.store.balance(me, "gold") > 0));
            return a;
        });
        s.on("B", "apis/users/createInviteCode", Envelope.B, c -> {
            JsonObject u = c.meUser();
            JsonObject d = new JsonObject();
            d.addProperty("inviteCode", Views.s(u, "inviteCode"));
            return d;
        });
        s.on("B", "apis/users/getInviteCodeCount", Envelope.B, c -> {
            long me = c.me();
            JsonObject d = new JsonObject();
            d.addProperty("remainCount", Math.max(0, 10 - invited(c, me).size()));
            return d;
        });
        s.on("A", "company/company-rest-num", Envelope.A, c -> {
            long me = c.me();
            int posted = c.where("job", "_owner", me).size();
            JsonObject d = new JsonObject();
            d.addProperty("post_num", Math.max(0, 20 - posted));
            d.addProperty("refresh_num", left(c, "jobFresh", FRESHES));
            d.addProperty("resume_download", 0);
            d.addProperty("top_num", left(c, "jobTop", TOPS));
            return d;
        });
    }

    /** An HR's pins and refreshes: each one used is kept as a row of its table (job/fresh-job, company/set-top-job). */
    static final int TOPS = 3;
    static final int FRESHES = 10;

    static int left(Ctx c, String table, int quota) {
        return Math.max(0, quota - c.where(table, "_owner", c.me()).size());
    }

    private static JsonObject task(String name, boolean done) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("done", done ? 1 : 0);
        return o;
    }

    private static List<JsonObject> mapLedger(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(ledgerView(r));
        }
        return out;
    }
}
