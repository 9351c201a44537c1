// Stands in for the app's servers, which are not part of this project: the old encrypted API on
// board.example (requestInfo/GetUniversal), the form APIs on api.example, api.example:8080 and
// idcard.example:8080 (BaseResponse), the "credit" API behind Constant.API_URL (code/msg/data with a
// sessionId), the coin and Etherscan-style hosts behind Constant.API_MYCOIN_URL / API_ETH_URL, the
// upload hosts (files.example:8080, upload.example, upload.app.example) and the Ethereum JSON-RPC node
// at Constant.sWeb3jAddress. One process on loopback serves them all, telling them apart by the Host
// header, and keeps everything in memory. No outside service is called: SMS codes are written to this
// server's log (and readable through lastCode), and payment, bank and exchange providers answer that
// they are not available.
//
// Start:  java -cp <classes>:<gson>:<web3j...>:<mockwebserver, okhttp, okio> stubserver.StubServer [port ...]
//         (-Dstubserver.ports=80,8080,8545 -Dstubserver.bind=127.0.0.1 -Dstubserver.verbose=true;
//          -Dstubserver.hosts=host:port=CODE,... adds hosts to the table below)
//         The app reaches it through -Djdk.net.hosts.file=stubs/hosts (every placeholder host -> 127.0.0.1).
// Tests:  StubServer.start(); StubServer.reset(); StubServer.lastCode(phone); StubServer.stop();
//         operator actions: approveIdentity, approveCompany, grantAuditor, credit, fundEth.
// Not available (answered as failures): online payment/recharge, bank-card lookup/binding, withdrawal,
// red packets, business-licence recognition, real-name verification; identity documents, company
// licences, HR and background checks stay "waiting for review" until an operator action.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Hosts the code names, by "host:port", with the envelope family each one speaks. */
    static final Map<String, String> HOSTS = new LinkedHashMap<>();

    static {
        HOSTS.put("board.example:80", "B");
        HOSTS.put("api.example:80", "A");
        HOSTS.put("api.example:8080", "A8");
        HOSTS.put("idcard.example:8080", "I");
        HOSTS.put("files.example:8080", "F");
        HOSTS.put("upload.example:80", "U");
        HOSTS.put("upload.app.example:80", "U2");
        HOSTS.put("credit.example:80", "C");
        HOSTS.put("coin.example:80", "M");
        HOSTS.put("eth-api.example:80", "E");
        HOSTS.put("eth.example:8545", "RPC");
        String extra = System.getProperty("stubserver.hosts");
        if (extra != null) {
            for (String pair : extra.split(",")) {
                int eq = pair.lastIndexOf('=');
                if (eq > 0) {
                    HOSTS.put(pair.substring(0, eq).trim().toLowerCase(Locale.ROOT), pair.substring(eq + 1).trim());
                }
            }
        }
    }

    static final int[] DEFAULT_PORTS = {80, 8080, 8545};

    interface Handler {
        JsonElement handle(Ctx c);
    }

    static final class Route {
        final Envelope env;
        final Handler handler;

        Route(Envelope env, Handler handler) {
            this.env = env;
            this.handler = handler;
        }
    }

    private static StubServer instance;
    private static final boolean VERBOSE = Boolean.getBoolean("stubserver.verbose");

    final Map<String, Route> routes = new HashMap<>();
    private final List<MockWebServer> servers = new ArrayList<>();
    /** Kept so the HTTP server's per-request log stays quiet. */
    private static final Logger HTTP_LOG = Logger.getLogger(MockWebServer.class.getName());
    private Store store = new Store();
    private final int[] ports;

    private StubServer(int[] ports) {
        this.ports = ports;
        Auth.register(this);
        Credit.register(this);
        Forms.register(this);
        Board.register(this);
        Wallet.register(this);
        Generic.register(this);
    }

    // ---- public API ----------------------------------------------------------------------------

    /** Starts the server on the configured ports (once; later calls return the running one). */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer(configuredPorts(null));
            s.listen();
            instance = s;
        }
        return instance;
    }

    /** Stops the running server, if any. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    /** Forgets all users, sessions, codes, files and records. */
    public static synchronized void reset() {
        if (instance != null) {
            synchronized (instance) {
                instance.store = new Store();
            }
        }
    }

    /** The last verification code generated for a phone (SMS login/register/reset), or null. */
    public static String lastCode(String phone) {
        StubServer s = instance;
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.store.lastCodes.get(phone);
        }
    }

    /** The last payment verification code generated for a phone (crowd-fund investing), or null. */
    public static String lastPayCode(String phone) {
        StubServer s = instance;
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.store.lastCodes.get("pay:" + phone);
        }
    }

    // ---- operator actions for tests (what the platform's staff or a chain's genesis would do) ------------

    private static StubServer running() {
        StubServer s = instance;
        if (s == null) {
            throw new IllegalStateException("the stub server is not running");
        }
        return s;
    }

    private static Store storeOrFail() {
        if (instance == null) {
            throw new IllegalStateException("the stub server is not running");
        }
        return instance.store;
    }

    private static JsonObject userOrFail(String phone) {
        JsonObject u = storeOrFail().userByPhone(phone);
        if (u == null) {
            throw new IllegalArgumentException("no user with phone " + phone);
        }
        return u;
    }

    /** How many records a table holds (tests wait on it for requests the app sends in the background). */
    public static int records(String table) {
        synchronized (running()) {
            return storeOrFail().t(table).all().size();
        }
    }

    /** A field of a table's newest record as stored (tests check what a request saved). */
    public static String newest(String table, String field) {
        synchronized (running()) {
            List<JsonObject> all = storeOrFail().t(table).all();
            return all.isEmpty() ? null : Store.str(all.get(all.size() - 1), field);
        }
    }

    /** Marks a user's submitted identity documents as verified (a reviewer's decision). */
    public static void approveIdentity(String phone) {
        synchronized (running()) {
            userOrFail(phone).addProperty("idVerified", 2);
        }
    }

    /** Marks a user's company as certified (a reviewer's decision). */
    public static void approveCompany(String phone) {
        synchronized (running()) {
            JsonObject co = storeOrFail().t("company").get(Store.num(userOrFail(phone), "companyId"));
            if (co == null) {
                throw new IllegalArgumentException("user " + phone + " has no company");
            }
            co.addProperty("authStatus", 3);
        }
    }

    /** Lets a user review crowd-funding projects. */
    public static void grantAuditor(String phone) {
        synchronized (running()) {
            userOrFail(phone).addProperty("auditor", 1);
        }
    }

    /** Posts a ledger row for a user (account "money", "coin", "diamond" or "gold"); returns the new balance. */
    public static double credit(String phone, String account, double amount, String remark) {
        synchronized (running()) {
            JsonObject u = userOrFail(phone);
            storeOrFail().post(Store.num(u, "id"), account, amount, "operator", remark);
            return storeOrFail().balance(Store.num(u, "id"), account);
        }
    }

    /** Genesis allocation on the simulated Ethereum node: gives an address ether (in wei). */
    public static void fundEth(String address, java.math.BigInteger wei) {
        synchronized (running()) {
            Wallet.fund(storeOrFail(), null, address, wei);
        }
    }

    /** Genesis allocation of an ERC-20 token (e.g. the VCC contract) on the simulated node, in its smallest unit. */
    public static void fundToken(String contract, String address, java.math.BigInteger units) {
        synchronized (running()) {
            Wallet.fund(storeOrFail(), contract, address, units);
        }
    }

    /** An address's balance of an ERC-20 token on the simulated node, in its smallest unit. */
    public static java.math.BigInteger tokenBalance(String contract, String address) {
        synchronized (running()) {
            return Wallet.erc20Balance(storeOrFail(), contract, address);
        }
    }

    public static void main(String[] args) throws Exception {
        synchronized (StubServer.class) {
            if (instance == null) {
                StubServer s = new StubServer(configuredPorts(args));
                s.listen();
                instance = s;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int p : instance.ports) {
            sb.append(' ').append(p);
        }
        log("listening on " + bindAddress() + " ports" + sb);
        Thread.currentThread().join();
    }

    // ---- transport -----------------------------------------------------------------------------

    static void log(String line) {
        System.out.println("[stubserver] " + line);
        System.out.flush();
    }

    private static String bindAddress() {
        return System.getProperty("stubserver.bind", "127.0.0.1");
    }

    private static int[] configuredPorts(String[] args) {
        String spec = null;
        if (args != null && args.length > 0) {
            spec = String.join(",", args);
        }
        if (spec == null) {
            spec = System.getProperty("stubserver.ports");
        }
        if (spec == null || spec.trim().isEmpty()) {
            return DEFAULT_PORTS.clone();
        }
        List<Integer> out = new ArrayList<>();
        for (String s : spec.split("[,\\s]+")) {
            if (!s.isEmpty()) {
                out.add(Integer.parseInt(s));
            }
        }
        int[] r = new int[out.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = out.get(i);
        }
        return r;
    }

    // The JDK's HttpServer refuses request targets that start with "//", which the app's literal URLs
    // send (http://upload.example//apis/...), so okhttp's MockWebServer reads the requests instead.
    private void listen() {
        HTTP_LOG.setLevel(Level.WARNING);
        try {
            for (final int port : ports) {
                MockWebServer s = new MockWebServer();
                s.setDispatcher(new Dispatcher() {
                    @Override
                    public MockResponse dispatch(RecordedRequest request) {
                        return exchange(request, port);
                    }
                });
                servers.add(s);
                s.start(InetAddress.getByName(bindAddress()), port);
            }
        } catch (IOException e) {
            close();
            throw new IllegalStateException("stub server cannot listen: " + e, e);
        }
    }

    private void close() {
        for (MockWebServer s : servers) {
            try {
                s.shutdown();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    void on(String hostCode, String path, Envelope env, Handler h) {
        routes.put(hostCode + " " + path, new Route(env, h));
    }

    private MockResponse exchange(RecordedRequest ex, int port) {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        Req req = null;
        try {
            req = new Req(ex, port);
            synchronized (this) {
                if (req.path.startsWith("stubfiles/")) {
                    Store.Blob b = store.blobs.get(req.path.substring("stubfiles/".length()));
                    if (b == null) {
                        status = 404;
                        out = "not found".getBytes(StandardCharsets.UTF_8);
                        type = "text/plain";
                    } else {
                        out = b.data;
                        type = b.contentType;
                    }
                } else if (req.json != null && req.json.isJsonObject() && req.json.getAsJsonObject().has("jsonrpc")) {
                    out = Wallet.rpc(store, req.json.getAsJsonObject()).getBytes(StandardCharsets.UTF_8);
                } else {
                    String code = hostCode(req);
                    Route r = code == null ? null : routes.get(code + " " + req.path);
                    if (r == null) {
                        status = 404;
                        out = ("{\"error\":\"no such endpoint\",\"path\":\"" + req.path + "\"}").getBytes(StandardCharsets.UTF_8);
                        log("no route for " + req.method + " " + req.host + ":" + req.port + "/" + req.path);
                    } else {
                        out = handle(req, code, r).getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            out = ("{\"error\":\"" + e.getClass().getSimpleName() + "\"}").getBytes(StandardCharsets.UTF_8);
            log("error on " + (req == null ? "?" : req.path) + ": " + e);
            if (VERBOSE) {
                e.printStackTrace();
            }
        }
        if (VERBOSE && req != null) {
            log(req.method + " " + req.host + ":" + req.port + "/" + req.path + " " + req.params() + " -> " + status
                    + " " + new String(out, StandardCharsets.UTF_8));
        }
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", type)
                .setBody(new Buffer().write(out));
    }

    /** The host family of a request; hosts not in the table are recognised by their path. */
    private static String hostCode(Req req) {
        String c = HOSTS.get(req.host + ":" + req.port);
        if (c != null) {
            return c;
        }
        String p = req.path;
        if (p.startsWith("credit/") || p.startsWith("chain/")) {
            return "C";
        }
        if (p.startsWith("token/")) {
            return "M";
        }
        if (p.equals("api") || p.startsWith("api/") && req.query.containsKey("module")) {
            return "E";
        }
        return null;
    }

    private String handle(Req req, String code, Route r) {
        JsonObject p;
        String token;
        Ctx c = null;
        try {
            if (r.env == Envelope.B && req.form.containsKey("requestInfo")) {
                p = decodeB(req.form.get("requestInfo"));
                token = Store.str(p, "authToken");
            } else {
                p = req.params();
                if (r.env == Envelope.A || r.env == Envelope.B) {
                    token = Store.str(p, "authToken");
                } else {
                    token = firstNonEmpty(req.header("sessionId"), req.header("authToken"), req.header("token"),
                            Store.str(p, "sessionId"), Store.str(p, "authToken"), cookie(req, "sessionId"));
                }
            }
            c = new Ctx(req, store, r.env, code, req.path, p, token);
            JsonElement data = r.handler.handle(c);
            return r.env.ok(c, data);
        } catch (Ctx.Fail f) {
            return r.env.fail(c, f);
        }
    }

    private static JsonObject decodeB(String requestInfo) {
        String outer = Crypto.decrypt(requestInfo);
        if (outer == null) {
            throw new Ctx.Fail("requestInfo cannot be decrypted");
        }
        JsonObject env;
        try {
            env = new JsonParser().parse(outer).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Ctx.Fail("requestInfo is not JSON");
        }
        String data = Store.str(env, "requestData");
        String inner = data == null ? null : Crypto.decrypt(data);
        if (inner == null) {
            throw new Ctx.Fail("requestData cannot be decrypted");
        }
        String sum = Store.str(env, "checkSum");
        if (sum == null || !sum.equalsIgnoreCase(Crypto.md5(inner))) {
            throw new Ctx.Fail("checkSum does not match");
        }
        JsonElement e = new JsonParser().parse(inner);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String cookie(Req req, String name) {
        String h = req.header("cookie");
        if (h == null) {
            return null;
        }
        for (String part : h.split(";")) {
            String t = part.trim();
            if (t.startsWith(name + "=")) {
                return t.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static String firstNonEmpty(String... v) {
        for (String s : v) {
            if (s != null && !s.isEmpty()) {
                return s;
            }
        }
        return null;
    }

    /** The URL at which this server serves a stored upload. */
    static String fileUrl(String name) {
        return "http://files.example:8080/stubfiles/" + name;
    }
}
