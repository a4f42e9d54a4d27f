/*
 * The backend stand-in's fixed hosts outside Service/...: number segments and area numbers (port
 * 8686), the empty-number check and picture recognition, the update check, the number-location
 * lookup, and the web pages. Numbers come from the segments the store holds; a number the
 * empty-number check knows nothing of is reported as not in the library (kw). Pictures are read
 * by Debian's tesseract when it is installed.
 */
package stubs.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Outer {
    /** Web pages on the API host. */
    static final Set<String> PAGES = new HashSet<>(Arrays.asList("Service/UserAgreement/Index",
            "Service/Content/Index", "Service/incentive/Index", "Service/CostExplanation/Index"));
    private static final SecureRandom RANDOM = new SecureRandom();

    private Outer() {
    }

    static void register(BackendServer s, Store st) {
        s.on("biz", "dxb/biz/NumberArea", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> seg : Groups.filter(st.segments, "city", r.get("city"))) {
                out.add(Store.row("num", seg.get("num"), "operator", seg.get("operator"), "download", Net.num(seg.get("download"))));
            }
            return out.isEmpty() ? Store.row("code", 1, "msg", "暂无号码") : Store.row("code", 0, "msg", "", "data", out);
        });
        s.on("biz", "dxb/biz/AreaRandomNumber", r -> {
            List<Map<String, Object>> segs = Groups.filter(st.segments, "city", r.get("city"));
            double room = 0;
            for (Map<String, Object> seg : segs) {
                room += Math.pow(10, Math.max(0, 11 - Net.str(seg.get("num")).length()));
            }
            int want = (int) Math.min(r.num("num", 0), room);
            if (want <= 0) {
                return Store.row("code", 1, "msg", "暂无号码");
            }
            Set<String> numbers = new LinkedHashSet<>();
            while (numbers.size() < want) {
                StringBuilder n = new StringBuilder(Net.str(segs.get(RANDOM.nextInt(segs.size())).get("num")));
                while (n.length() < 11) {
                    n.append(RANDOM.nextInt(10));
                }
                numbers.add(n.toString());
            }
            return Store.row("code", 0, "msg", String.join(",", numbers));
        });
        s.on("biz", "dxb/biz/ImportNumberArea", r -> {
            for (Map<String, Object> seg : Groups.filter(st.segments, "city", r.get("city"))) {
                if (r.get("num").equals(Net.str(seg.get("num")))) {
                    seg.put("download", Net.num(seg.get("download")) + 1);
                    return Store.row("code", 0, "msg", "");
                }
            }
            return Store.row("code", 1, "msg", "暂无该号段");
        });
        s.on("biz", "dxb/biz/checkDeadDone", r -> {
            if (st.user(r.get("mobile")) == null) {
                return Store.row("code", 1, "msg", "账号不存在");
            }
            st.deadChecks.add(Store.row("Mobile", r.get("mobile"), "Num", r.num("num", 0), "CreateTime", Store.now()));
            return Store.row("code", 0, "msg", "检测完成");
        });
        s.on("biz", "dxb/user/checkDead", r -> check(st, r));
        s.on("center", "dxb2/setCenter/emptyPhoneCheck", r -> check(st, r));
        s.on("center", "dxb2/setCenter/OCR", Outer::ocr);
        s.on("update", "app/setCenter/checkUpdate", r -> {
            Map<String, Object> best = null;
            for (Map<String, Object> v : st.versions) {
                int code = Net.num(v.get("versionCode"));
                if (code > r.num("versionCode", 0) && (best == null || code > Net.num(best.get("versionCode")))) {
                    best = v;
                }
            }
            return best == null ? Store.row("code", 200, "msg", "当前已是最新版本") : Store.row("code", 301, "msg", "发现新版本", "data", best);
        });
        s.on("loc", "mobile/query", r -> {
            Map<String, Object> best = null;
            for (Map<String, Object> seg : st.segments) {
                String num = Net.str(seg.get("num"));
                if (!num.isEmpty() && r.get("number").startsWith(num) && (best == null || num.length() > Net.str(best.get("num")).length())) {
                    best = seg;
                }
            }
            if (best == null) {
                return Store.row("msg", "未找到该号码的归属地");
            }
            String op = Net.str(best.get("operator"));
            String prov = Net.str(best.get("prov"));
            return Store.row("msg", "", "data", Store.row("prov", prov.isEmpty() ? best.get("city") : prov, "city", best.get("city"),
                    "isp", "联通".equals(op) ? "CUCC" : "电信".equals(op) ? "CTCC" : "CMCC"));
        });
    }

    /** Sorts the numbers in mobile (comma separated) by what the store knows of each, for the account phone. */
    private static Map<String, Object> check(Store st, Req r) {
        Map<String, Object> u = st.user(r.get("phone"));
        if (u == null) {
            return Store.row("code", 1, "msg", "账号不存在");
        }
        if (Store.expired(u)) {
            return Store.row("code", 1, "msg", "您的账号已到期，请充值后使用");
        }
        Map<String, Object> kinds = Store.row("cm", new ArrayList<>(), "tj", new ArrayList<>(), "fx", new ArrayList<>(),
                "sh", new ArrayList<>(), "kw", new ArrayList<>(), "kh", new ArrayList<>());
        for (String n : r.get("mobile").split(",")) {
            if (!n.trim().isEmpty()) {
                Object list = kinds.get(st.numberKinds.get(n.trim()));
                @SuppressWarnings("unchecked")
                List<Object> to = (List<Object>) (list == null ? kinds.get("kw") : list);
                to.add(Store.row("mobile", n.trim()));
            }
        }
        return Store.row("code", 0, "msg", "", "data", kinds);
    }

    /** Reads the text of the picture sent, with tesseract; answered in NetBean data. */
    private static Object ocr(Req r) throws IOException, InterruptedException {
        Req.Upload picture = r.upload(null);
        if (picture == null) {
            return Net.fail("没有收到图片");
        }
        File f = File.createTempFile("ocr", ".img");
        try {
            Files.write(f.toPath(), picture.data);
            ProcessBuilder pb = new ProcessBuilder("tesseract", f.getPath(), "stdout", "-l", "eng")
                    .redirectError(ProcessBuilder.Redirect.to(new File("/dev/null")));
            // One thread: on a busy machine tesseract's worker threads wait for each other for seconds.
            pb.environment().put("OMP_THREAD_LIMIT", "1");
            Process p = pb.start();
            String text = new String(Req.read(p.getInputStream()), StandardCharsets.UTF_8);
            return p.waitFor() == 0 ? Net.ok("识别成功", text.trim()) : Net.fail("图片无法识别");
        } catch (IOException e) {
            return Net.fail("本机未安装 tesseract，无法识别图片");
        } finally {
            f.delete();
        }
    }

    /** The page a test put at path, else a plain page titled by the call's Title or the address. */
    static String page(Store st, String host, String path, Req r) {
        String html = st.pages.get(path);
        if (html != null) {
            return html;
        }
        String title = r.any("Title", "title").isEmpty() ? host + "/" + path : r.any("Title", "title");
        title = title.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3></body></html>";
    }
}
