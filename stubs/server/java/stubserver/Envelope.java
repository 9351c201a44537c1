// Part of the stand-in for the app's servers (see StubServer): the reply envelopes the app's network
// helpers read.
//   A  form fields -> {"status","msg","data"}          (CallNetUtil.connNewNet/connNewDetailNet/...)
//   B  requestInfo -> {"responseData": AES(json)}      (CallNetUtil.connNet and direct Retrofit calls)
//   C  params/json -> {"code","msg","data"}            (NewCallNetUtil, loopj/xUtils with sessionId)
//   M  like C with "message" instead of "msg"         (token/* on the coin host)
//   P  plain JSON written by the handler itself        (uploadMultimedia, Etherscan-style api/)
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

enum Envelope {
    A, B, C, M, P;

    /**
     * Text that connNet looks for in the decrypted reply to log the user out. It is kept exactly as
     * CallNetUtil holds it (JSON \\u escapes), so the reply carries the same escaped text.
     */
    static final String TOKEN_LOSE = "\\u767b\\u5f55\\u5df2\\u5931\\u6548\\uff0c\\u8bf7\\u91cd\\u65b0\\u767b\\u5f55";

    String ok(Ctx c, JsonElement data) {
        String m = c.msg == null ? "success" : c.msg;
        switch (this) {
            case A: {
                JsonObject o = new JsonObject();
                o.addProperty("status", c.okStatus);
                o.addProperty("msg", m);
                o.add("data", data == null || data.isJsonNull() ? new JsonArray() : data);
                return StubServer.GSON.toJson(o);
            }
            case B: {
                JsonObject o = new JsonObject();
                o.addProperty("isSuccess", true);
                o.addProperty("message", m);
                o.add("responseData", data == null ? JsonNull.INSTANCE : data);
                return wrapB(StubServer.GSON.toJson(o));
            }
            case C:
            case M: {
                JsonObject o = new JsonObject();
                o.addProperty("code", 0);
                o.addProperty(this == C ? "msg" : "message", m);
                if (data != null && !data.isJsonNull()) {
                    o.add("data", data);
                }
                for (Map.Entry<String, JsonElement> e : c.extra.entrySet()) {
                    o.add(e.getKey(), e.getValue());
                }
                return StubServer.GSON.toJson(o);
            }
            default:
                return data == null ? "" : StubServer.GSON.toJson(data);
        }
    }

    String fail(Ctx c, Ctx.Fail f) {
        switch (this) {
            case A: {
                JsonObject o = new JsonObject();
                o.addProperty("status", f.loggedOut ? 3 : (f.code == null ? 0 : f.code));
                o.addProperty("msg", f.getMessage());
                o.add("data", new JsonArray());
                return StubServer.GSON.toJson(o);
            }
            case B: {
                if (f.loggedOut) {
                    return wrapB("{\"isSuccess\":false,\"message\":\"" + TOKEN_LOSE + "\",\"responseData\":null}");
                }
                JsonObject o = new JsonObject();
                o.addProperty("isSuccess", false);
                o.addProperty("message", f.getMessage());
                return wrapB(StubServer.GSON.toJson(o));
            }
            case C:
            case M: {
                JsonObject o = new JsonObject();
                o.addProperty("code", f.loggedOut ? -99 : (f.code == null ? 1 : f.code));
                o.addProperty(this == C ? "msg" : "message", f.getMessage());
                if (c != null) {
                    for (Map.Entry<String, JsonElement> e : c.extra.entrySet()) {
                        o.add(e.getKey(), e.getValue());
                    }
                }
                return StubServer.GSON.toJson(o);
            }
            default: {
                JsonObject o = new JsonObject();
                o.addProperty("status", "0");
                o.addProperty("message", f.getMessage());
                return StubServer.GSON.toJson(o);
            }
        }
    }

    /** GetUniversal: {"responseData": AES(text)}. */
    static String wrapB(String plain) {
        JsonObject o = new JsonObject();
        o.addProperty("responseData", Crypto.encrypt(plain));
        return StubServer.GSON.toJson(o);
    }
}
