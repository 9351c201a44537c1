// Part of the stand-in for the app's servers (see StubServer): one parsed HTTP request — host, path,
// query, form fields (url-encoded or multipart), uploaded files, JSON body and headers.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

final class Req {

    /** One uploaded file (a multipart part with a file name, or a raw request body). */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String method;
    final String host;
    final int port;
    final String path;
    final String contentType;
    final byte[] body;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> form = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    JsonElement json;

    /** A request as the HTTP server read it, on the local port it came in on. */
    Req(RecordedRequest r, int localPort) {
        method = r.getMethod().toUpperCase(Locale.ROOT);
        for (String name : r.getHeaders().names()) {
            headers.put(name.toLowerCase(Locale.ROOT), r.getHeaders().get(name));
        }
        String h = headers.containsKey("host") ? headers.get("host") : "";
        int p = localPort;
        int colon = h.lastIndexOf(':');
        if (colon > 0 && h.indexOf(']') < colon) {
            try {
                p = Integer.parseInt(h.substring(colon + 1));
            } catch (NumberFormatException ignored) {
                // keep the local port
            }
            h = h.substring(0, colon);
        } else if (!h.isEmpty()) {
            p = 80;
        }
        host = h.toLowerCase(Locale.ROOT);
        port = p;
        // the request target as sent: the app's literal URLs may start it with "//"
        String target = r.getPath() == null ? "" : r.getPath();
        int q = target.indexOf('?');
        String decoded = decode(q < 0 ? target : target.substring(0, q));
        decoded = decoded.replaceAll("/{2,}", "/");
        while (decoded.startsWith("/")) {
            decoded = decoded.substring(1);
        }
        path = decoded;
        parseUrlEncoded(q < 0 ? null : target.substring(q + 1), query);
        body = r.getBody().readByteArray();
        String ct = headers.get("content-type");
        contentType = ct == null ? "" : ct;
        String lct = contentType.toLowerCase(Locale.ROOT);
        if (lct.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
        } else if (lct.startsWith("multipart/")) {
            parseMultipart(lct, contentType);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = new JsonParser().parse(text);
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
            if (json == null && !lct.startsWith("application/json") && !lct.startsWith("text/")) {
                files.add(new Part("file", "upload", contentType, body));
            } else if (json == null && text.contains("=") && !text.contains(" ")) {
                parseUrlEncoded(text, form);
            }
        }
    }

    /** A request parameter by name: form field, then query, then a top-level JSON body member. */
    String param(String name) {
        if (form.containsKey(name)) {
            return form.get(name);
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        if (json != null && json.isJsonObject()) {
            JsonElement e = json.getAsJsonObject().get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return null;
    }

    /** All parameters as one JSON object (query, then form, then the JSON body's members). */
    JsonObject params() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : query.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    Part file(String name) {
        for (Part f : files) {
            if (name == null || name.equals(f.name)) {
                return f;
            }
        }
        return null;
    }

    String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    private void parseMultipart(String lct, String ct) {
        int b = lct.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = ct.substring(b + 9).trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipCrlf(start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(start, end);
            pos = next;
        }
    }

    private int skipCrlf(int i) {
        if (i < body.length && body[i] == '\r') {
            i++;
        }
        if (i < body.length && body[i] == '\n') {
            i++;
        }
        return i;
    }

    private void readPart(int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int hEnd = indexOf(body, sep, start);
        int dataStart;
        if (hEnd < 0 || hEnd > end) {
            sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            hEnd = indexOf(body, sep, start);
            if (hEnd < 0 || hEnd > end) {
                return;
            }
        }
        dataStart = hEnd + sep.length;
        String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = "";
        for (String line : head.split("\r?\n")) {
            String l = line.toLowerCase(Locale.ROOT);
            if (l.startsWith("content-disposition:")) {
                name = attr(line, "name");
                fileName = attr(line, "filename");
            } else if (l.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName != null) {
            files.add(new Part(name, fileName, type, data));
        } else {
            form.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String line, String key) {
        String l = line;
        int i = 0;
        while (true) {
            i = l.indexOf(key + "=", i);
            if (i < 0) {
                return null;
            }
            char before = i == 0 ? ';' : l.charAt(i - 1);
            if (before == ';' || before == ' ') {
                break;
            }
            i++;
        }
        int v = i + key.length() + 1;
        if (v < l.length() && l.charAt(v) == '"') {
            int close = l.indexOf('"', v + 1);
            return close < 0 ? l.substring(v + 1) : l.substring(v + 1, close);
        }
        int close = l.indexOf(';', v);
        return (close < 0 ? l.substring(v) : l.substring(v, close)).trim();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decodeForm(k), decodeForm(v));
        }
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String decode(String s) {
        return decodeForm(s.replace("+", "%2B"));
    }
}
