// Part of the stand-in for the app's servers (see StubServer): what a route handler sees — the
// request's parameters (for the encrypted envelope, the decrypted JSON), the caller's session and the
// store — and the helpers handlers share (paging, record views, failures).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.HashSet;
import java.util.Arrays;

final class Ctx {

    /** A failed request: the envelope turns it into its own failure reply. */
    static final class Fail extends RuntimeException {
        final boolean loggedOut;
        final Integer code;

        Fail(String msg) {
            this(msg, false, null);
        }

        Fail(String msg, boolean loggedOut, Integer code) {
            super(msg, null, false, false);
            this.loggedOut = loggedOut;
            this.code = code;
        }
    }

    /** Transport and auth fields that are never stored in records. */
    static final Set<String> TRANSPORT = new HashSet<>(Arrays.asList(
            "time", "token", "authToken", "device_no", "app_version", "device", "sessionId", "clientid",
            "requestInfo"));

    /** Paging fields, also never stored. */
    static final Set<String> PAGING = new HashSet<>(Arrays.asList(
            "page", "per_page", "pageSize", "pageNum", "startIndex", "requestSize", "limit", "offset"));

    final Req req;
    final Store store;
    final Envelope env;
    final String hostCode;
    final String path;
    final JsonObject p;
    final String token;
    /** top-level members added beside code/msg/data (envelope C) */
    final JsonObject extra = new JsonObject();
    String msg;
    /** envelope A: status to send on success (1 by default; handlers use 2 for "nothing yet") */
    int okStatus = 1;
    private Long uid;
    private boolean uidResolved;

    Ctx(Req req, Store store, Envelope env, String hostCode, String path, JsonObject p, String token) {
        this.req = req;
        this.store = store;
        this.env = env;
        this.hostCode = hostCode;
        this.path = path;
        this.p = p;
        this.token = token;
    }

    // ---- session -------------------------------------------------------------------------------

    /** The caller's user id, or null when the request carries no live session. */
    Long uidOrNull() {
        if (!uidResolved) {
            uid = store.sessionUser(token);
            if (uid != null && store.user(uid) == null) {
                uid = null;
            }
            uidResolved = true;
        }
        return uid;
    }

    /** The caller's user id; a missing, revoked or expired session fails with the logged-out reply. */
    long me() {
        Long u = uidOrNull();
        if (u == null) {
            throw new Fail("session expired, please log in again", true, null);
        }
        return u;
    }

    JsonObject meUser() {
        return store.user(me());
    }

    // ---- parameters ----------------------------------------------------------------------------

    String s(String name) {
        JsonElement e = p.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    String s(String name, String def) {
        String v = s(name);
        return v == null ? def : v;
    }

    /** The first present, non-empty parameter among the names. */
    String any(String... names) {
        for (String n : names) {
            String v = s(n);
            if (v != null && !v.trim().isEmpty()) {
                return v.trim();
            }
        }
        return null;
    }

    long l(String name, long def) {
        String v = s(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double d(String name, double def) {
        String v = s(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A numeric field of a record, 0 when absent or not a number. */
    double d0(JsonObject r, String k) {
        String v = Store.str(r, k);
        try {
            return v == null ? 0 : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String need(String name, String what) {
        String v = s(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(what + " is required");
        }
        return v.trim();
    }

    long needId(String... names) {
        String v = any(names);
        if (v == null) {
            throw new Fail(names[0] + " is required");
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("bad " + names[0]);
        }
    }

    /** The posted fields without transport/auth fields, ready to store. */
    JsonObject fields() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (!TRANSPORT.contains(e.getKey()) && !PAGING.contains(e.getKey())) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    // ---- records -------------------------------------------------------------------------------

    JsonObject rec(String table, long id, String what) {
        JsonObject r = store.t(table).get(id);
        if (r == null) {
            throw new Fail(what + " " + id + " does not exist");
        }
        return r;
    }

    JsonObject ownRec(String table, long id, String what) {
        JsonObject r = rec(table, id, what);
        if (Store.num(r, "_owner") != me()) {
            throw new Fail(what + " " + id + " is not yours");
        }
        return r;
    }

    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        String v = String.valueOf(value);
        for (JsonObject r : store.t(table).rows.values()) {
            String f = Store.str(r, field);
            if (f != null && (f.equals(v) || numEq(f, v))) {
                out.add(r);
            }
        }
        return out;
    }

    static boolean numEq(String a, String b) {
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static List<JsonObject> newestFirst(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>(in);
        Collections.reverse(out);
        return out;
    }

    /** A copy of a record for a reply: internal "_" members dropped, owner exposed as the host's name. */
    JsonObject view(JsonObject r) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                o.add(e.getKey(), e.getValue());
            }
        }
        if (r.has("_owner")) {
            String ownerKey = env == Envelope.A ? "uid" : "userId";
            if (!o.has(ownerKey)) {
                o.add(ownerKey, r.get("_owner"));
            }
        }
        if (r.has("_time")) {
            long t = r.get("_time").getAsLong();
            String timeKey = env == Envelope.A ? "created_at" : "createTime";
            if (!o.has(timeKey)) {
                o.addProperty(timeKey, env == Envelope.A ? Views.date(t) : Views.dateTime(t));
            }
        }
        return o;
    }

    JsonArray views(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(view(r));
        }
        return a;
    }

    // ---- paging --------------------------------------------------------------------------------

    /** Page number as the caller counts it (1-based; 0 is read as the first page). */
    int page() {
        return (int) Math.max(1, l("page", l("pageNum", 1)));
    }

    int pageSize() {
        return (int) Math.max(1, l("pageSize", l("per_page", l("limit", l("requestSize", 10)))));
    }

    /** One page of rows; B-style startIndex/requestSize and offset are honoured too. */
    List<JsonObject> pageOf(List<JsonObject> rows) {
        int size = pageSize();
        int from;
        if (p.has("startIndex")) {
            from = (int) Math.max(0, l("startIndex", 0));
        } else if (p.has("offset") && !p.has("page")) {
            from = (int) Math.max(0, l("offset", 0));
        } else {
            from = (page() - 1) * size;
        }
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static JsonPrimitive js(Object o) {
        if (o instanceof Number) {
            return new JsonPrimitive((Number) o);
        }
        if (o instanceof Boolean) {
            return new JsonPrimitive((Boolean) o);
        }
        return new JsonPrimitive(String.valueOf(o));
    }
}
