/*
 * The reply shapes of the backend stand-in: the NetBean envelope (isOk, info, data, datas, type,
 * pagecount) that the Service/... callers parse, the failure that a handler throws to answer
 * isOk false, and the small value conversions that the handlers share.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Net {
    /** Rows per page for calls that send a Page number. */
    static final int PAGE = 20;

    /** Thrown by a handler; the server answers it as {isOk:false, info:message}. */
    static final class Fail extends RuntimeException {
        Fail(String info) {
            super(info);
        }
    }

    private Net() {
    }

    static Map<String, Object> envelope(boolean ok, String info, Object data, List<?> datas, int pages) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isOk", ok);
        m.put("info", info);
        m.put("data", data);
        m.put("datas", datas);
        m.put("type", "");
        m.put("pagecount", pages);
        return m;
    }

    static Map<String, Object> ok(String info, Object data) {
        return envelope(true, info, data, null, 1);
    }

    static Map<String, Object> ok(Object data) {
        return ok("", data);
    }

    static Map<String, Object> fail(String info) {
        return envelope(false, info, null, null, 0);
    }

    /** The rows as datas: one page of them when the call sent Page (from 1), else all. */
    static Map<String, Object> list(List<?> rows, Req r) {
        int page = r.num("Page", 0);
        int pages = Math.max(1, (rows.size() + PAGE - 1) / PAGE);
        List<Object> out = new ArrayList<>(rows);
        if (page > 0) {
            int from = Math.min(rows.size(), (page - 1) * PAGE);
            out = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
        }
        return envelope(true, "", null, out, pages);
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static int num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return (int) Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void must(boolean condition, String info) {
        if (!condition) {
            throw new Fail(info);
        }
    }
}
