/*
 * One request to the backend stand-in: its host, path and fields. The fields come from the query
 * string and from the body, which may be a urlencoded form, a multipart form (its files are kept
 * as uploads) or a JSON object.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    /** A file sent in a multipart form. */
    static final class Upload {
        final String name;
        final String fileName;
        final byte[] data;

        Upload(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    final String host;
    final String path;
    final Map<String, String> p = new LinkedHashMap<>();
    final List<Upload> uploads = new ArrayList<>();
    private final Store mStore;

    Req(HttpExchange ex, String host, String path, Store store) throws IOException {
        this.host = host;
        this.path = path;
        mStore = store;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                multipart(text, m.group(1));
            }
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(utf8(text)).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(text);
        }
    }

    /** The field, or "" when it was not sent. */
    String get(String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    /** The first of the fields that was sent non-empty, or "". */
    String any(String... keys) {
        for (String k : keys) {
            if (!get(k).isEmpty()) {
                return get(k);
            }
        }
        return "";
    }

    /** The field, or otherwise when it was not sent or is empty. */
    String or(String key, String otherwise) {
        return get(key).isEmpty() ? otherwise : get(key);
    }

    int num(String key, int otherwise) {
        return get(key).trim().isEmpty() ? otherwise : Net.num(get(key));
    }

    boolean has(String key) {
        return p.containsKey(key);
    }

    Upload upload(String name) {
        for (Upload u : uploads) {
            if (name == null || u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    /** The user whose token came with the call; a stale token is answered as a forced re-login. */
    Map<String, Object> me() {
        Map<String, Object> u = mStore.byToken(get("token"));
        Net.must(u != null, "登录信息已失效，请重新登录");
        return u;
    }

    /** Keeps an uploaded file in the store and gives its address on this host. */
    String keep(Upload u) {
        String name = u.fileName.replaceAll("[^A-Za-z0-9._-]", "");
        String key = "Upload/" + mStore.nextId() + "_" + (name.isEmpty() ? "file" : name);
        mStore.files.put(key, u.data);
        return "http://" + host + "/" + key;
    }

    private void form(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private void multipart(String body, String boundary) {
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(headers, "name");
            String file = attr(headers, "filename");
            if (name == null) {
                continue;
            }
            if (file != null) {
                uploads.add(new Upload(utf8(name), utf8(file), content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                p.put(utf8(name), utf8(content));
            }
        }
    }

    private static String attr(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
