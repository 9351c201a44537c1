// Part of the stand-in for the app's servers (see StubServer): the table-driven core for the plain
// endpoints — create, read, list, update, delete, toggle and dictionary routes — described one line
// each in ROUTES. Endpoints with rules of their own are registered by the other classes first and are
// not overridden here.
//
// Line format:  HOST path op table [key=a|b] [own=a|b] [scope=all] [shape=arr|page|list|pages|wrap:name|obj|id|idstr|id:name|none]
//                                  [match=param:field,...] [search=param:field|field] [seed=name] [view=name]
//   HOST   A (api.example), A8 (api.example:8080), I (idcard.example:8080), B (board.example), C, M
//   op     list | get | create | upsert | delete | toggle | seed | count
//   key    request parameters naming the record id
//   own    parameters naming whose records to list (default: the caller's)
//   scope  all: list everyone's records
//   match  equality filters (request parameter -> stored field)
//   mine   with scope=all: only records whose field names the caller (or the "own" user)
//   search substring filter (request parameter -> stored fields)
//   of     toggle, create: the table the target (key) id must exist in
//   view   list: the rows as Views.<name> shows them (personEvaluation, albumName)
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class Generic {

    private Generic() {
    }

    static final class Spec {
        String host;
        String path;
        String op;
        String table;
        String[] key = new String[0];
        String[] own = new String[0];
        boolean all;
        String shape = "";
        final Map<String, String> match = new LinkedHashMap<>();
        String searchParam;
        String[] searchFields = new String[0];
        String seed;
        String mine;
        String of;
        String view;
    }

    static Spec parse(String line) {
        String[] t = line.trim().split("\\s+");
        Spec s = new Spec();
        s.host = t[0];
        s.path = t[1];
        s.op = t[2];
        s.table = t[3];
        for (int i = 4; i < t.length; i++) {
            int eq = t[i].indexOf('=');
            String k = t[i].substring(0, eq);
            String v = t[i].substring(eq + 1);
            switch (k) {
                case "key":
                    s.key = v.split("\\|");
                    break;
                case "own":
                    s.own = v.split("\\|");
                    break;
                case "scope":
                    s.all = "all".equals(v);
                    break;
                case "shape":
                    s.shape = v;
                    break;
                case "match":
                    for (String m : v.split(",")) {
                        String[] pf = m.split(":");
                        s.match.put(pf[0], pf.length > 1 ? pf[1] : pf[0]);
                    }
                    break;
                case "search": {
                    String[] pf = v.split(":");
                    s.searchParam = pf[0];
                    s.searchFields = pf[1].split("\\|");
                    break;
                }
                case "seed":
                    s.seed = v;
                    break;
                case "mine":
                    s.mine = v;
                    break;
                case "of":
                    s.of = v;
                    break;
                case "view":
                    s.view = v;
                    break;
                default:
                    throw new IllegalArgumentException("bad route option " + t[i] + " in " + line);
            }
        }
        return s;
    }

    static Envelope envelopeOf(String host) {
        switch (host) {
            case "B":
            case "U2":
                return Envelope.B;
            case "C":
                return Envelope.C;
            case "M":
                return Envelope.M;
            default:
                return Envelope.A;
        }
    }

    static void register(StubServer server) {
        for (String line : Routes.LINES) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            Spec s = parse(line);
            if (server.routes.containsKey(s.host + " " + s.path)) {
                continue;
            }
            Envelope env = envelopeOf(s.host);
            server.on(s.host, s.path, env, c -> run(s, c));
        }
    }

    // ---- the operations ------------------------------------------------------------------------

    static JsonElement run(Spec s, Ctx c) {
        switch (s.op) {
            case "seed":
                return seed(s, c);
            case "list":
                return list(s, c);
            case "count":
                return Ctx.js(rows(s, c).size());
            case "get":
                return get(s, c);
            case "create":
                return create(s, c);
            case "upsert":
                return upsert(s, c);
            case "delete":
                return delete(s, c);
            case "toggle":
                return toggle(s, c);
            default:
                throw new IllegalStateException("unknown op " + s.op);
        }
    }

    private static JsonElement seed(Spec s, Ctx c) {
        String name = s.seed != null ? s.seed : s.path;
        switch (c.env) {
            case B:
                return Seeds.boardShape(name);
            case C:
            case M:
                return Seeds.creditShape(name);
            default:
                return Seeds.formShape(name);
        }
    }

    private static String keyValue(Spec s, Ctx c) {
        return s.key.length == 0 ? null : c.any(s.key);
    }

    /** The user whose records a list shows: the first non-empty, non-zero "own" parameter, else the caller. */
    private static long subject(Spec s, Ctx c) {
        long me = c.me();
        for (String p : s.own) {
            long v = c.l(p, 0);
            if (v != 0) {
                if (c.store.user(v) == null) {
                    throw new Ctx.Fail("user " + v + " does not exist");
                }
                return v;
            }
        }
        return me;
    }

    static List<JsonObject> rows(Spec s, Ctx c) {
        long who = subject(s, c);
        List<JsonObject> out = new ArrayList<>();
        String needle = s.searchParam == null ? null : c.s(s.searchParam);
        for (JsonObject r : c.store.t(s.table).rows.values()) {
            if (!s.all && Store.num(r, "_owner") != who) {
                continue;
            }
            if (s.mine != null && Store.num(r, s.mine) != who) {
                continue;
            }
            boolean ok = true;
            for (Map.Entry<String, String> m : s.match.entrySet()) {
                String want = c.s(m.getKey());
                if (want != null && !want.isEmpty()) {
                    String have = Store.str(r, m.getValue());
                    ok &= have != null && (have.equals(want) || Ctx.numEq(have, want));
                }
            }
            if (ok && needle != null && !needle.trim().isEmpty()) {
                boolean hit = false;
                for (String f : s.searchFields) {
                    hit |= Views.s(r, f).contains(needle.trim());
                }
                ok = hit;
            }
            if (ok) {
                out.add(r);
            }
        }
        return Ctx.newestFirst(out);
    }

    private static JsonElement list(Spec s, Ctx c) {
        List<JsonObject> all = rows(s, c);
        java.util.function.Function<JsonObject, JsonObject> view =
                "personEvaluation".equals(s.view) ? r -> Views.personEvaluation(c, r)
                : "albumName".equals(s.view) ? Views::albumName : c::view;
        switch (s.shape) {
            case "page":
            case "list":
                return Views.page(c, all, view);
            case "pages":
                return Views.pagesA(c, all, view);
            default:
                JsonElement rows = Views.arr(c.pageOf(all).stream().map(view).collect(Collectors.toList()));
                if (s.shape.startsWith("wrap:")) {
                    JsonObject d = new JsonObject();
                    d.add(s.shape.substring(5), rows);
                    d.addProperty("totalCount", all.size());
                    return d;
                }
                return rows;
        }
    }

    private static JsonObject find(Spec s, Ctx c) {
        String k = keyValue(s, c);
        if (k != null) {
            long id;
            try {
                id = (long) Double.parseDouble(k);
            } catch (NumberFormatException e) {
                throw new Ctx.Fail("bad " + s.key[0]);
            }
            return c.rec(s.table, id, s.table);
        }
        return null;
    }

    private static JsonElement get(Spec s, Ctx c) {
        c.me();
        JsonObject r = find(s, c);
        if (r == null) {
            List<JsonObject> mine = rows(s, c);
            if (mine.isEmpty()) {
                if ("obj".equals(s.shape)) {
                    return new JsonObject();
                }
                if ("arr".equals(s.shape)) { // the screens take an empty array for "none yet"
                    return new com.google.gson.JsonArray();
                }
                c.okStatus = 2;
                c.msg = "nothing yet";
                return null;
            }
            r = mine.get(0);
        }
        return c.view(r);
    }

    private static JsonElement shaped(Spec s, Ctx c, JsonObject r) {
        switch (s.shape) {
            case "id":
                return Ctx.js(Store.num(r, "id"));
            case "idstr":
                return Ctx.js(Long.toString(Store.num(r, "id")));
            case "none":
                return null;
            default:
                if (s.shape.startsWith("id:")) {
                    JsonObject d = new JsonObject();
                    d.addProperty(s.shape.substring(3), Store.num(r, "id"));
                    return d;
                }
                return c.view(r);
        }
    }

    private static JsonElement create(Spec s, Ctx c) {
        JsonObject r = c.fields();
        if (r.entrySet().isEmpty()) {
            throw new Ctx.Fail("nothing to save");
        }
        r.remove("id");
        if (s.of != null) {
            c.rec(s.of, c.needId(s.key), s.of);
        }
        r.addProperty("_owner", c.me());
        c.store.t(s.table).insert(r);
        if (s.shape.startsWith("id:")) {
            // the record's lists show its id under the name its creator was told
            r.addProperty(s.shape.substring(3), Store.num(r, "id"));
        }
        c.msg = "saved";
        return shaped(s, c, r);
    }

    private static JsonElement upsert(Spec s, Ctx c) {
        long me = c.me();
        JsonObject r = null;
        String k = keyValue(s, c);
        if (k != null && !k.equals("0")) {
            r = find(s, c);
        } else if (s.key.length == 0) {
            List<JsonObject> mine = c.where(s.table, "_owner", me);
            r = mine.isEmpty() ? null : mine.get(mine.size() - 1);
        }
        if (r == null) {
            return create(s, c);
        }
        if (Store.num(r, "_owner") != me) {
            throw new Ctx.Fail("this record is not yours");
        }
        long id = Store.num(r, "id");
        Views.merge(r, c.fields());
        r.addProperty("id", id);
        c.msg = "saved";
        return shaped(s, c, r);
    }

    private static JsonElement delete(Spec s, Ctx c) {
        long me = c.me();
        String k = keyValue(s, c);
        if (k == null) {
            throw new Ctx.Fail(s.key.length == 0 ? "nothing to delete" : s.key[0] + " is required");
        }
        List<Long> ids = new ArrayList<>();
        for (String p : k.replace("[", "").replace("]", "").split(",")) {
            if (p.trim().isEmpty()) {
                continue;
            }
            long id = (long) Double.parseDouble(p.trim());
            JsonObject r = c.rec(s.table, id, s.table);
            if (Store.num(r, "_owner") != me) {
                throw new Ctx.Fail(s.table + " " + id + " is not yours");
            }
            ids.add(id);
        }
        for (long id : ids) {
            c.store.t(s.table).rows.remove(id);
        }
        c.msg = "deleted";
        return null;
    }

    /** Adds the caller to the target's set (or removes them) and returns {state, count}. */
    private static JsonElement toggle(Spec s, Ctx c) {
        long me = c.me();
        String target = keyValue(s, c);
        if (target == null) {
            throw new Ctx.Fail(s.key.length == 0 ? "target is required" : s.key[0] + " is required");
        }
        if (s.of != null) {
            c.rec(s.of, c.needId(s.key), s.of);
        }
        JsonObject found = null;
        int count = 0;
        for (JsonObject r : c.store.t(s.table).rows.values()) {
            if (target.equals(Views.s(r, "target"))) {
                count++;
                if (Store.num(r, "_owner") == me) {
                    found = r;
                }
            }
        }
        JsonObject d = new JsonObject();
        if (found != null) {
            c.store.t(s.table).rows.remove(Store.num(found, "id"));
            d.addProperty("state", 0);
            count--;
        } else {
            JsonObject r = c.fields();
            r.addProperty("_owner", me);
            r.addProperty("target", target);
            c.store.t(s.table).insert(r);
            d.addProperty("state", 1);
            count++;
        }
        d.addProperty("count", count);
        d.addProperty("praise_no", count);
        c.msg = "ok";
        return d;
    }
}
