/*
 * The backend stand-in's other Service/... calls: customers and their follow-ups, exchange posts
 * with comments, likes and their tips, charge orders (each gets an order number and stays
 * unpaid; the paid number optimisation is refused to an expired account), feedback, the mails of
 * the mailbox bound to the user (read from the mail host), the empty-number check permission, and
 * the lists the service owns (pay config, ads, service ads, areas, industries, price lists).
 */
package stubs.server;

import jakarta.mail.Address;
import jakarta.mail.Folder;
import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Multipart;
import jakarta.mail.Part;
import jakarta.mail.UIDFolder;
import jakarta.mail.internet.InternetAddress;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Services {
    private Services() {
    }

    static void register(BackendServer s, Store st) {
        s.api("ChargeConfig/GetConfig", r -> Net.ok(st.payConfig));
        s.api("StartAd/Index", r -> Net.ok(st.ads.isEmpty() ? null : st.ads.get(st.ads.size() - 1)));
        s.api("CooperateAd/CooperateAdList", r -> Net.list(st.serviceAds, r));
        s.api("Area/List", r -> {
            Map<String, Object> m = Net.list(st.areaVersion.equals(r.get("Version")) ? new ArrayList<>() : st.areas, r);
            m.put("info", st.areaVersion);
            return m;
        });
        s.api("Config/List", r -> {
            Map<String, Object> m = Net.list(st.industries, r);
            m.put("info", st.industryVersion);
            return m;
        });
        s.api("ChargeLog/GetCheapMessage", r -> Net.list(st.prices, r));
        s.api("ChargeLog/GetCompanyChargeMessage", r -> Net.ok(st.groupPrice));
        for (String kind : new String[]{"ChargeMoney", "CompanyChargeMoney", "IndustryExchargeMoney", "IntelligentMoney"}) {
            s.api("ChargeLog/" + kind, r -> order(st, r, kind));
        }
        s.api("ChargeLog/List", r -> Net.list(Groups.filter(st.orders, "UserId", r.me().get("Id")), r));
        s.api("Config/KongHaoUse1", r -> {
            Net.must(!Store.expired(r.me()), "您的账号已到期，请充值后使用");
            return Net.ok("可以使用", null);
        });
        s.api("Opintion/Index", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> o = fields(r);
            o.put("Id", st.nextId());
            o.put("CreateMan", me.get("Id"));
            o.put("NickName", me.get("NickName"));
            o.put("CreateTime", Store.now());
            o.put("PicList", pictures(st, r));
            st.opinions.add(0, o);
            return Net.ok("提交成功", o);
        });
        s.api("Opintion/List", r -> Net.list(Groups.filter(st.opinions, "CreateMan", r.me().get("Id")), r));
        s.api("EmailImport/List", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Folder inbox = inbox(s, r.me());
            try {
                for (Message m : inbox.getMessages()) {
                    Address[] from = m.getFrom();
                    out.add(0, Store.row("Id", ((UIDFolder) inbox).getUID(m), "Title", m.getSubject(),
                            "Sender", from == null ? "" : ((InternetAddress) from[0]).getAddress(),
                            "SendTime", m.getSentDate() == null ? "" : time.format(m.getSentDate())));
                }
            } finally {
                inbox.getStore().close();
            }
            return Net.list(out, r);
        });
        s.api("EmailImport/Download", r -> mail(s, r, false));
        s.api("EmailImport/DownloadNative", r -> mail(s, r, true));
        customers(s, st);
        exchange(s, st);
    }

    /**
     * The inbox of the mailbox bound to the user (EmailAccount, EmailPassword), opened over IMAP on
     * the mail host; closing its store closes it.
     */
    private static Folder inbox(BackendServer s, Map<String, Object> me) throws MessagingException {
        String account = Net.str(me.get("EmailAccount"));
        Net.must(account.contains("@"), "请先绑定邮箱");
        jakarta.mail.Store store = s.mail().getImap().createStore();
        store.connect(account, Net.str(me.get("EmailPassword")));
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_ONLY);
        return inbox;
    }

    /** The mail whose UID is Id: as it is (native), or the text of its text parts and attachments. */
    private static Map<String, Object> mail(BackendServer s, Req r, boolean asItIs) throws Exception {
        Folder inbox = inbox(s, r.me());
        try {
            String id = r.any("Id", "id", "EmailId");
            Message m = id.matches("\\d{1,18}") ? ((UIDFolder) inbox).getMessageByUID(Long.parseLong(id)) : null;
            Net.must(m != null, "邮件不存在");
            StringBuilder out = new StringBuilder();
            if (asItIs) {
                ByteArrayOutputStream raw = new ByteArrayOutputStream();
                m.writeTo(raw);
                out.append(raw.toString("UTF-8"));
            } else {
                text(m, out);
            }
            return Net.ok(out.toString());
        } finally {
            inbox.getStore().close();
        }
    }

    private static void text(Part part, StringBuilder out) throws Exception {
        if (part.isMimeType("multipart/*")) {
            Multipart parts = (Multipart) part.getContent();
            for (int i = 0; i < parts.getCount(); i++) {
                text(parts.getBodyPart(i), out);
            }
        } else if (part.isMimeType("text/*")) {
            out.append(part.getContent()).append('\n');
        }
    }

    /** A charge order for ColdNum fen; it is never paid. */
    private static Map<String, Object> order(Store st, Req r, String kind) {
        Map<String, Object> me = r.me();
        Net.must(r.num("ColdNum", 0) > 0, "充值金额不正确");
        Net.must(!"IntelligentMoney".equals(kind) || !Store.expired(me), "您的账号已到期，请充值后使用");
        Net.must(r.get("Tel").isEmpty() || st.user(r.get("Tel")) != null, "充值账号不存在");
        Map<String, Object> o = fields(r);
        int id = st.nextId();
        o.put("Id", id);
        o.put("OrderNo", "DXB" + System.currentTimeMillis() + id);
        o.put("ColdNum", r.num("ColdNum", 0));
        o.put("Type", kind);
        o.put("UserId", me.get("Id"));
        // The app's PAY_STATUS_WAIT (1): no payment result ever comes for the order.
        o.put("Status", 1);
        o.put("CreateTime", Store.now());
        st.orders.add(0, o);
        return Net.ok("订单已生成", o);
    }

    /** The fields a caller sent, less the ones every call carries. */
    private static Map<String, Object> fields(Req r) {
        Map<String, Object> m = Store.row();
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            if (!e.getKey().matches("token|pushFlag|companyFlag|version")) {
                m.put(e.getKey(), e.getValue());
            }
        }
        return m;
    }

    private static List<Map<String, Object>> pictures(Store st, Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Req.Upload u : r.uploads) {
            out.add(Store.row("Id", st.nextId(), "PicUrl", r.keep(u)));
        }
        return out;
    }

    private static void customers(BackendServer s, Store st) {
        BackendServer.Handler list = r -> {
            Object owner = r.or("userId", Net.str(r.me().get("Id")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Groups.filter(st.customers, "CreateMan", owner)) {
                if (Net.str(c.get("Tel")).contains(r.get("Tel")) || Net.str(c.get("Name")).contains(r.get("Tel"))) {
                    out.add(c);
                }
            }
            int sort = r.num("Sort", 0);
            if (sort == 1) {
                out.sort(Comparator.comparingDouble(c -> -((Number) c.get("StarNum")).doubleValue()));
            } else if (sort == 2) {
                out.sort(Comparator.comparingInt(c -> -Net.num(c.get("IsTag"))));
            } else if (sort == 3) {
                out.sort((a, b) -> Net.str(b.get("CreateTime")).compareTo(Net.str(a.get("CreateTime"))));
            }
            return Net.list(out, r);
        };
        s.api("Tel/GetCustomerList", list);
        s.api("Tel/GetCustomerListWithFollow", list);
        s.api("Tel/GetCustomerByTel", r -> {
            Map<String, Object> c = customer(st, r, false);
            Net.must(c != null, "未找到该客户");
            return Net.ok(c);
        });
        s.api("Tel/AddCustomer", r -> {
            Net.must(customer(st, r, false) == null, "该客户已存在");
            return Net.ok("保存成功", Net.str(save(st, r).get("Id")));
        });
        for (String path : new String[]{"Tel/EditCustomer", "Tel/AddFollow", "Tel/EditFollow"}) {
            s.api(path, r -> Net.ok("保存成功", save(st, r)));
        }
        s.api("Tel/AddCustomers", r -> {
            int n = 0;
            for (String tel : r.any("Tels", "Tel").split("[,;\\s]+")) {
                if (!tel.isEmpty() && Groups.filter(Groups.filter(st.customers, "CreateMan", Net.num(r.me().get("Id"))), "Tel", tel).isEmpty()) {
                    st.customers.add(0, newCustomer(st, r, tel));
                    n++;
                }
            }
            return Net.ok("已添加" + n + "个客户", String.valueOf(n));
        });
        s.api("Tel/DeleteCustomer", r -> {
            Map<String, Object> c = customer(st, r, false);
            Net.must(c != null, "未找到该客户");
            st.customers.remove(c);
            return Net.ok("删除成功", c);
        });
        s.api("Tel/DeleteFollow", r -> {
            Object me = Net.num(r.me().get("Id"));
            for (Map<String, Object> c : Groups.filter(st.customers, "CreateMan", me)) {
                for (String key : new String[]{"FollowList", "AudioList"}) {
                    List<?> items = (List<?>) c.get(key);
                    if (items.removeIf(f -> Net.str(((Map<?, ?>) f).get("Id")).equals(r.any("FollowId", "Id")))) {
                        return Net.ok("删除成功", c);
                    }
                }
            }
            throw new Net.Fail("未找到该跟进记录");
        });
    }

    /** The caller's customer named by Id, else by Tel; made when create is set and Tel is sent. */
    private static Map<String, Object> customer(Store st, Req r, boolean create) {
        for (Map<String, Object> c : Groups.filter(st.customers, "CreateMan", Net.num(r.me().get("Id")))) {
            if (r.any("CustomerId", "Id").equals(Net.str(c.get("Id"))) || !r.get("Tel").isEmpty() && r.get("Tel").equals(c.get("Tel"))) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Net.must(!r.get("Tel").isEmpty(), "请输入号码");
        Map<String, Object> c = newCustomer(st, r, r.get("Tel"));
        st.customers.add(c);
        return c;
    }

    private static Map<String, Object> newCustomer(Store st, Req r, String tel) {
        return Store.row("Id", st.nextId(), "Tel", tel, "Name", "", "StarNum", 0.0, "Tags", "", "IsText", 0,
                "IsClock", 0, "IsPic", 0, "IsTag", 0, "IsAudio", 0, "IsTelAudio", 0, "LastTipTime", "",
                "CreateTime", Store.now(), "theme", "", "IsSecurecall", "0", "CreateMan", Net.num(r.me().get("Id")),
                "AudioList", new ArrayList<>(), "FollowList", new ArrayList<>());
    }

    /** Sets what the caller sent on the customer, adds its note or recording, and moves it first. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> save(Store st, Req r) {
        Map<String, Object> c = customer(st, r, true);
        if (r.has("Name")) {
            c.put("Name", r.get("Name"));
        }
        if (!r.get("starNum").isEmpty()) {
            c.put("StarNum", Double.parseDouble(r.get("starNum")));
        }
        if (r.has("Tags")) {
            c.put("Tags", r.get("Tags"));
            c.put("IsTag", r.get("Tags").isEmpty() ? 0 : 1);
        }
        if (!r.get("TipTime").isEmpty()) {
            c.put("LastTipTime", r.get("TipTime"));
            c.put("IsClock", 1);
            c.put("theme", r.get("Theme"));
        }
        if (!r.get("Content").isEmpty()) {
            ((List<Object>) c.get("FollowList")).add(0, Store.row("Id", st.nextId(), "Type", r.num("Type", 0),
                    "MtContent", r.get("Content"), "CreateTime", Store.now()));
            c.put("IsText", 1);
        }
        Req.Upload file = r.upload(null);
        if (file != null) {
            ((List<Object>) c.get("AudioList")).add(0, Store.row("Id", st.nextId(), "FileUrl", r.keep(file),
                    "Length", r.num("VoiceLength", 0), "CreateTime", Store.now()));
            c.put("IsAudio", 1);
            c.put("IsTelAudio", 1);
        }
        st.customers.remove(c);
        st.customers.add(0, c);
        return c;
    }

    private static void exchange(BackendServer s, Store st) {
        s.api("IndustryExcharge/List", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> out = new ArrayList<>();
            String area = r.get("areaCode");
            for (Map<String, Object> p : st.posts) {
                boolean inArea = area.isEmpty() || Net.str(p.get("AreaCodes")).isEmpty()
                        || ("," + p.get("AreaCodes") + ",").contains("," + area + ",");
                if (inArea && (r.get("CreateMan").isEmpty() || r.get("CreateMan").equals(Net.str(p.get("CreateMan"))))) {
                    out.add(post(st, p, me));
                }
            }
            out.sort(Comparator.comparingInt(p -> pinned(p) ? 0 : 1));
            return Net.list(out, r);
        });
        // The end of the pin time the user has paid for: TopEndTime in the user's row, which
        // only test code writes, since no pin-fee order is ever paid.
        s.api("IndustryExcharge/TopTime", r -> Net.ok(paidTop(r.me())));
        s.api("IndustryExcharge/Add", r -> {
            Map<String, Object> me = r.me();
            Net.must(!r.any("MtContent", "Content").isEmpty(), "请输入内容");
            boolean top = "1".equals(r.get("IsTop"));
            Net.must(!top || !paidTop(me).isEmpty(), "请先支付置顶费");
            Map<String, Object> p = Store.row("Id", String.valueOf(st.nextId()), "MtContent", r.any("MtContent", "Content"),
                    "IsTop", top ? "1" : "0", "TopBeginTime", top ? Store.now() : "", "TopEndTime", top ? paidTop(me) : "",
                    "CreateMan", me.get("Id"), "CreateTime", Store.now(),
                    "AreaNames", r.get("AreaNames"), "AreaCodes", r.any("areaCode", "AreaCodes"), "DelFlag", 0,
                    "ZanList", new ArrayList<>(), "CommentList", new ArrayList<>(), "PicList", pictures(st, r));
            st.posts.add(0, p);
            return Net.ok("发布成功", Net.str(p.get("Id")));
        });
        s.api("IndustryExcharge/GetObject", r -> Net.ok(post(st, postOf(st, r), r.me())));
        s.api("IndustryExcharge/AddComment", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> p = postOf(st, r);
            String text = r.any("MtContent", "Content", "Comment");
            Net.must(!text.isEmpty(), "请输入评论内容");
            Map<String, Object> to = st.users.get(r.get("ReplyUserId"));
            Map<String, Object> c = Store.row("Id", st.nextId(), "InfoId", p.get("Id"), "CreateMan", me.get("Id"),
                    "NickName", me.get("NickName"), "ReplyUserId", r.get("ReplyUserId"),
                    "ReplyNickName", to == null ? "" : to.get("NickName"), "MtContent", text, "CreateTime", Store.now());
            list(p, "CommentList").add(c);
            tip(st, p, me, "评论", text);
            return Net.ok("评论成功", post(st, p, me));
        });
        s.api("IndustryExcharge/AddZan", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> p = postOf(st, r);
            if (Groups.filter(list(p, "ZanList"), "CreateMan", me.get("Id")).isEmpty()) {
                list(p, "ZanList").add(Store.row("Id", st.nextId(), "InfoId", p.get("Id"), "CreateMan", me.get("Id"),
                        "NickName", me.get("NickName"), "CreateTime", Store.now()));
                tip(st, p, me, "赞", "");
            }
            return Net.ok("点赞成功", post(st, p, me));
        });
        s.api("IndustryExcharge/RemoveZan", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> p = postOf(st, r);
            list(p, "ZanList").removeIf(z -> me.get("Id").equals(z.get("CreateMan")));
            return Net.ok("已取消", post(st, p, me));
        });
        // The unread tips; a call with Page is the list screen, after which they are read.
        s.api("IndustryExcharge/UnReadMsgList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : Groups.filter(st.tips, "ToUserId", r.me().get("Id"))) {
                if (!Boolean.TRUE.equals(t.get("IsRead"))) {
                    out.add(new LinkedHashMap<>(t));
                    t.put("IsRead", r.has("Page"));
                }
            }
            return Net.list(out, r);
        });
    }

    private static boolean pinned(Map<String, Object> p) {
        return "1".equals(Net.str(p.get("IsTop"))) && Net.str(p.get("TopEndTime")).compareTo(Store.now()) > 0;
    }

    /** The user's paid pin end while it is still ahead, else "". */
    private static String paidTop(Map<String, Object> user) {
        String end = Net.str(user.get("TopEndTime"));
        return end.compareTo(Store.now()) > 0 ? end : "";
    }

    private static Map<String, Object> postOf(Store st, Req r) {
        for (Map<String, Object> p : st.posts) {
            if (Net.str(p.get("Id")).equals(r.any("InfoId", "Id"))) {
                return p;
            }
        }
        throw new Net.Fail("该信息不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> p, String key) {
        return (List<Map<String, Object>>) p.get(key);
    }

    /** The post as ExchargeModel reads it: with its writer's name and head, and IsZan for the reader. */
    private static Map<String, Object> post(Store st, Map<String, Object> p, Map<String, Object> reader) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        Map<String, Object> writer = st.users.get(Net.str(p.get("CreateMan")));
        v.put("NickName", writer == null ? "" : writer.get("NickName"));
        v.put("imgHead", writer == null ? "" : writer.get("ImgHead"));
        v.put("IsZan", !Groups.filter(list(p, "ZanList"), "CreateMan", reader.get("Id")).isEmpty());
        return v;
    }

    /** Tells the post's writer of a comment or a like by someone else. */
    private static void tip(Store st, Map<String, Object> p, Map<String, Object> me, String type, String text) {
        if (!me.get("Id").equals(p.get("CreateMan"))) {
            st.tips.add(0, Store.row("Id", st.nextId(), "InfoId", p.get("Id"), "Type", type, "CreateMan", me.get("Id"),
                    "NickName", me.get("NickName"), "ImgHead", me.get("ImgHead"), "MtContent", text,
                    "InfoContent", p.get("MtContent"), "ToUserId", p.get("CreateMan"), "CreateTime", Store.now(), "IsRead", false));
        }
    }
}
