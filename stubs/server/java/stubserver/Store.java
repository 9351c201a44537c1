// Part of the stand-in for the app's servers (see StubServer): the in-memory state — users, sessions,
// verification codes, uploaded files and one table of JSON records per kind of thing the app posts.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** A table of records with server-assigned ids, kept in insertion order. */
    static final class Table {
        final LinkedHashMap<Long, JsonObject> rows = new LinkedHashMap<>();
        long nextId = 1;

        JsonObject insert(JsonObject rec) {
            long id = nextId++;
            rec.addProperty("id", id);
            if (!rec.has("_time")) {
                rec.addProperty("_time", System.currentTimeMillis());
            }
            rows.put(id, rec);
            return rec;
        }

        JsonObject get(long id) {
            return rows.get(id);
        }

        List<JsonObject> all() {
            return new ArrayList<>(rows.values());
        }
    }

    static final class Blob {
        final String contentType;
        final byte[] data;

        Blob(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    static final long SESSION_TTL_MS = 7L * 24 * 60 * 60 * 1000L;

    final SecureRandom random = new SecureRandom();
    final Map<String, Table> tables = new LinkedHashMap<>();
    /** token -> {uid, expiry}. One table for every host: a token minted by any login works everywhere. */
    final Map<String, long[]> sessions = new LinkedHashMap<>();
    /** phone (or "pay:" + phone) -> {code, expiry}. */
    final Map<String, String[]> codes = new LinkedHashMap<>();
    /** the last code generated per phone, kept after use, for tests. */
    final Map<String, String> lastCodes = new LinkedHashMap<>();
    final Map<String, Blob> blobs = new LinkedHashMap<>();
    long blobSeq = 1;

    Table t(String name) {
        Table t = tables.get(name);
        if (t == null) {
            t = new Table();
            tables.put(name, t);
        }
        return t;
    }

    // ---- users ---------------------------------------------------------------------------------

    JsonObject user(long uid) {
        return t("user").get(uid);
    }

    JsonObject userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) {
            return null;
        }
        for (JsonObject u : t("user").rows.values()) {
            if (phone.equals(str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject userBy(String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject u : t("user").rows.values()) {
            if (value.equals(str(u, field))) {
                return u;
            }
        }
        return null;
    }

    JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("identity", "");
        u.addProperty("name", "");
        u.addProperty("nickname", "");
        u.addProperty("avatar", "");
        u.addProperty("sex", 0);
        u.addProperty("email", "");
        u.addProperty("inviteCode", Long.toString(Math.abs(random.nextLong()) % 90000000L + 10000000L));
        return t("user").insert(u);
    }

    void setPassword(JsonObject u, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        String s = hex(salt);
        u.addProperty("_salt", s);
        u.addProperty("_pw", sha256(s + password));
    }

    boolean checkPassword(JsonObject u, String password) {
        String s = str(u, "_salt");
        return s != null && password != null && sha256(s + password).equals(str(u, "_pw"));
    }

    // ---- sessions ------------------------------------------------------------------------------

    String newSession(long uid) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = hex(b);
        sessions.put(token, new long[]{uid, System.currentTimeMillis() + SESSION_TTL_MS});
        return token;
    }

    /** The user id of a live session, or null when the token is unknown, revoked or expired. */
    Long sessionUser(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        long[] s = sessions.get(token);
        if (s == null) {
            return null;
        }
        if (s[1] < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return s[0];
    }

    void endSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    // ---- verification codes --------------------------------------------------------------------

    String issueCode(String key) {
        return issueCode(key, 6);
    }

    String issueCode(String key, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        codes.put(key, new String[]{code, Long.toString(System.currentTimeMillis() + CODE_TTL_MS)});
        lastCodes.put(key, code);
        StubServer.log("verification code for " + key + ": " + code);
        return code;
    }

    /** Checks and consumes a code; false when none was sent, it expired or it does not match. */
    boolean useCode(String key, String code) {
        String[] c = codes.get(key);
        if (c == null || code == null) {
            return false;
        }
        if (Long.parseLong(c[1]) < System.currentTimeMillis()) {
            codes.remove(key);
            return false;
        }
        if (!c[0].equals(code.trim())) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    // ---- blobs ---------------------------------------------------------------------------------

    String putBlob(String fileName, String contentType, byte[] data) {
        String ext = "";
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0 && fileName.length() - dot <= 6) {
                ext = fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
            }
        }
        if (ext.isEmpty()) {
            ext = extFor(contentType, data);
        }
        String name = "f" + (blobSeq++) + ext;
        blobs.put(name, new Blob(contentType == null || contentType.isEmpty() ? typeFor(ext) : contentType, data));
        return name;
    }

    private static String extFor(String type, byte[] d) {
        if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return ".jpg";
        }
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N') {
            return ".png";
        }
        if (type != null && type.startsWith("image/")) {
            return "." + type.substring(6);
        }
        return ".bin";
    }

    static String typeFor(String ext) {
        switch (ext.toLowerCase()) {
            case ".jpg":
            case ".jpeg":
                return "image/jpeg";
            case ".png":
                return "image/png";
            case ".gif":
                return "image/gif";
            case ".pdf":
                return "application/pdf";
            case ".amr":
                return "audio/amr";
            case ".mp3":
                return "audio/mpeg";
            default:
                return "application/octet-stream";
        }
    }

    // ---- ledger --------------------------------------------------------------------------------

    /** Adds a ledger row (amount may be negative) and returns it. */
    JsonObject post(long uid, String account, double amount, String type, String remark) {
        JsonObject r = new JsonObject();
        r.addProperty("_owner", uid);
        r.addProperty("account", account);
        r.addProperty("amount", amount);
        r.addProperty("type", type);
        r.addProperty("remark", remark);
        return t("ledger").insert(r);
    }

    double balance(long uid, String account) {
        double sum = 0;
        for (JsonObject r : t("ledger").rows.values()) {
            if (num(r, "_owner") == uid && account.equals(str(r, "account"))) {
                sum += r.get("amount").getAsDouble();
            }
        }
        return Math.round(sum * 100) / 100.0;
    }

    List<JsonObject> ledger(long uid, String account) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t("ledger").rows.values()) {
            if (num(r, "_owner") == uid && (account == null || account.equals(str(r, "account")))) {
                out.add(r);
            }
        }
        return out;
    }

    // ---- helpers -------------------------------------------------------------------------------

    static String str(JsonObject o, String k) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
