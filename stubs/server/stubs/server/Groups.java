/*
 * The backend stand-in's company calls: join a company or a team, company info, teams and their
 * member lists, member roles, company tasks, company push messages and their read flags, the
 * shared number pools (current ids), export records, call statistics and ranks.
 */
package stubs.server;

import com.alicloud.openservices.tablestore.SyncClient;
import com.alicloud.openservices.tablestore.model.GetRangeRequest;
import com.alicloud.openservices.tablestore.model.PrimaryKey;
import com.alicloud.openservices.tablestore.model.PrimaryKeyBuilder;
import com.alicloud.openservices.tablestore.model.PrimaryKeyValue;
import com.alicloud.openservices.tablestore.model.RangeRowQueryCriteria;
import com.alicloud.openservices.tablestore.model.Row;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Groups {
    private static final String[] STAT_KEYS = {"CallTotal", "CallGood", "CallTime", "CallCollect"};

    private Groups() {
    }

    static void register(BackendServer s, Store st) {
        s.api("Company/JoinTheCompany", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> c = st.companies.get(r.get("CompanyId"));
            Net.must(c != null, "企业不存在");
            Map<String, Object> head = st.users.get(Net.str(c.get("CreateMan")));
            Net.must(head != null && r.get("createManMobile").equals(head.get("Mobile")), "企业负责人电话与企业ID不匹配");
            join(st, me, c, r.get("MangerMobile").isEmpty() ? null : ledTeam(st, r, c.get("Id")), r.get("nickName"));
            return Net.ok("加入成功", company(c));
        });
        s.api("Team/JoinTeam", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> t = ledTeam(st, r, null);
            Map<String, Object> c = st.companies.get(Net.str(t.get("Companyid")));
            if (c.get("Id").equals(me.get("Companyid")) && Net.str(me.get("Teamid")).isEmpty()) {
                // A member without a team joins one of the company's teams.
                me.put("Teamid", t.get("Id"));
                me.put("Teamnickname", r.get("nickName"));
            } else {
                join(st, me, c, t, r.get("nickName"));
            }
            return Net.ok("加入成功", company(c));
        });
        s.api("Company/UpdateCompanyInfo", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> c = st.companies.get(r.or("CompanyId", Net.str(me.get("Companyid"))));
            Net.must(c != null && me.get("Id").equals(c.get("CreateMan")), "只有企业负责人可以修改企业信息");
            if (!r.get("CompanyName").isEmpty()) {
                c.put("CompanyName", r.get("CompanyName"));
            }
            Req.Upload head = r.upload("ImgHead");
            if (head != null) {
                c.put("CompanyImgHead", r.keep(head));
            }
            return Net.ok("修改成功", st.view(me));
        });
        BackendServer.Handler teamList = r -> {
            Map<String, Object> c = companyOf(st, r);
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> one = st.teams.get(r.get("TeamId"));
            if (one != null) {
                out.add(team(st, one, true));
                return Net.list(out, r);
            }
            for (Map<String, Object> t : st.teams.values()) {
                if (c.get("Id").equals(t.get("Companyid"))) {
                    out.add(team(st, t, true));
                }
            }
            if ("1".equals(r.get("Flag"))) {
                List<Map<String, Object>> free = new ArrayList<>();
                for (Map<String, Object> u : st.members(c.get("Id"), "")) {
                    free.add(Net.num(u.get("Companymanger")) == 1 ? 0 : free.size(), st.view(u));
                }
                out.add(Store.row("Id", "-1", "Teamname", "未分组", "Companyid", c.get("Id"), "Teammangerid", "",
                        "TeamMemberCount", free.size(), "MemberList", free));
            }
            return Net.list(out, r);
        };
        s.api("Team/GitTeamList", teamList);
        s.api("Company/GetTeamMemberList", teamList);
        s.api("Team/GetTeamModel", r -> {
            r.me();
            Map<String, Object> t = st.teams.get(r.get("TeamId"));
            Net.must(t != null, "团队不存在");
            return Net.ok(team(st, t, false));
        });
        s.api("Team/AddTeam", r -> {
            Map<String, Object> c = companyOf(st, r);
            Net.must(!r.get("TeamName").isEmpty(), "请输入团队名称");
            return Net.ok("创建成功", team(st, st.addTeam(c, r.get("TeamName"), manager(st, r, c)), false));
        });
        s.api("Team/EditTeam", r -> {
            Map<String, Object> c = companyOf(st, r);
            Map<String, Object> t = st.teams.get(r.get("TeamId"));
            Net.must(t != null, "团队不存在");
            if (!r.get("TeamName").isEmpty()) {
                t.put("Teamname", r.get("TeamName"));
            }
            Map<String, Object> m = manager(st, r, c);
            if (m != null) {
                st.setManager(t, m);
            }
            return Net.ok("修改成功", team(st, t, false));
        });
        s.api("Team/DeleteTeam", r -> {
            r.me();
            Map<String, Object> t = st.teams.remove(r.get("TeamId"));
            Net.must(t != null, "团队不存在");
            for (Map<String, Object> u : st.members(t.get("Companyid"), t.get("Id"))) {
                u.put("Teamid", "");
                if (Net.num(u.get("Companymanger")) == 4) {
                    u.put("Companymanger", 3);
                }
            }
            return Net.ok("删除成功", null);
        });
        s.api("Company/DeleteTeamMember", r -> {
            Map<String, Object> u = member(st, r);
            Net.must(Net.num(u.get("Companymanger")) != 1, "不能删除企业负责人");
            Map<String, Object> t = st.teams.get(Net.str(u.get("Teamid")));
            if (t != null && u.get("Id").equals(t.get("Teammangerid"))) {
                t.put("Teammangerid", "");
            }
            u.put("Companyid", "");
            u.put("Teamid", "");
            u.put("Teamnickname", "");
            u.put("Companymanger", 0);
            return Net.ok("删除成功", null);
        });
        s.api("Company/UpdateTeamerInfo", r -> {
            Map<String, Object> u = member(st, r);
            if (r.has("nickName")) {
                u.put("Teamnickname", r.get("nickName"));
            }
            int role = r.num("Degree", Net.num(u.get("Companymanger")));
            Map<String, Object> old = st.teams.get(Net.str(u.get("Teamid")));
            Map<String, Object> t = st.teams.get(r.has("TeamId") ? r.get("TeamId") : Net.str(u.get("Teamid")));
            Net.must(role != 4 || t != null, "团队负责人须选择团队");
            if (old != null && u.get("Id").equals(old.get("Teammangerid")) && (old != t || role != 4)) {
                old.put("Teammangerid", "");
            }
            u.put("Teamid", t == null ? "" : t.get("Id"));
            if (Net.num(u.get("Companymanger")) != 1) {
                u.put("Companymanger", role == 1 ? 3 : role);
            }
            if (role == 4) {
                st.setManager(t, u);
            }
            return Net.ok("修改成功", st.view(u));
        });
        s.api("Company/SendCompanyMessage", r -> {
            Map<String, Object> me = r.me();
            for (Map<String, Object> u : st.members(me.get("Companyid"), null)) {
                if (u != me) {
                    st.messages.add(0, Store.row("Id", st.nextId(), "Createman", me.get("Id"), "Touserid", u.get("Id"),
                            "Flag", 0, "Title", "公司消息", "Content", r.get("Message"), "Infotype", "公司消息",
                            "Createtime", Store.now(), "IsRead", false));
                }
            }
            return Net.ok("发送成功", null);
        });
        s.api("Jpush/GetJpushUnreadList", r -> Net.list(filter(st.messages, "Touserid", userOf(st, r).get("Id")), r));
        s.api("Jpush/GetJpushUnreadCount", r -> {
            int n = 0;
            for (Map<String, Object> m : filter(st.messages, "Touserid", userOf(st, r).get("Id"))) {
                n += Boolean.TRUE.equals(m.get("IsRead")) ? 0 : 1;
            }
            return Net.ok(n);
        });
        s.api("Jpush/ChangeReadFlag", r -> {
            for (Map<String, Object> m : filter(st.messages, "Touserid", r.me().get("Id"))) {
                if (Net.str(m.get("Id")).equals(r.get("JpushId"))) {
                    m.put("IsRead", true);
                }
            }
            return Net.ok(null);
        });
        s.api("CompanyTask/AssignTasks", r -> {
            r.me();
            Map<String, Object> u = st.users.get(r.get("ToId"));
            Net.must(u != null, "请选择员工");
            Net.must(!r.get("TaskName").isEmpty(), "请输入任务名称");
            Map<String, Object> t = Store.row("Id", String.valueOf(st.nextId()), "Teammemberid", u.get("Id"),
                    "TeamNickName", nick(u), "Taskname", r.get("TaskName"), "Createman", r.get("CreateMan"),
                    "Comment", r.get("Comment"), "Assigntime", Store.now());
            st.tasks.add(0, t);
            return Net.ok("分配成功", t);
        });
        s.api("CompanyTask/UpdateTask", r -> {
            Map<String, Object> t = task(st, r);
            if (!r.get("TaskName").isEmpty()) {
                t.put("Taskname", r.get("TaskName"));
            }
            if (r.has("Comment")) {
                t.put("Comment", r.get("Comment"));
            }
            Map<String, Object> u = st.users.get(r.get("ToUserId"));
            if (u != null) {
                t.put("Teammemberid", u.get("Id"));
                t.put("TeamNickName", nick(u));
            }
            return Net.ok("修改成功", t);
        });
        s.api("CompanyTask/DeleteTask", r -> {
            Map<String, Object> t = task(st, r);
            st.tasks.remove(t);
            return Net.ok("删除成功", t);
        });
        s.api("CompanyTask/GetAssignedTaskList", r -> Net.list(filter(st.tasks, "Createman", r.or("CreateMan", Net.str(r.me().get("Id")))), r));
        s.api("CompanyTask/GetMyTaskList", r -> Net.list(filter(st.tasks, "Teammemberid", r.or("TeamMemberId", Net.str(r.me().get("Id")))), r));
        BackendServer.Handler pool = r -> {
            r.me();
            String key = r.get("TeamId").isEmpty() ? "c" + r.get("CompanyId") : "t" + r.get("TeamId");
            Map<String, Object> p = st.pools.computeIfAbsent(key, k -> Store.row("CurrentId", 0, "TotalNum", 0));
            int want = r.num("addNum", 0);
            int left = Net.num(p.get("TotalNum"));
            int current = Net.num(p.get("CurrentId"));
            Net.must(want > 0, "请输入导出数量");
            if (left <= 0) {
                return Net.ok(Store.row("CurrentId", -1, "Rmaining", 0));
            }
            int take = Math.min(want, left);
            p.put("CurrentId", current + take);
            p.put("TotalNum", left - take);
            return Net.ok(Store.row("CurrentId", current + take, "Rmaining", take < want ? take : 0));
        };
        s.api("Tel/GetCompanyCurrentId", pool);
        s.api("Tel/GetTeamCurrentId", pool);
        s.api("Tel/AddTelRecordCount", r -> {
            Map<String, Object> u = userOf(st, r);
            Map<String, Object> t = st.teams.get(Net.str(u.get("Teamid")));
            st.telRecords.add(0, Store.row("Id", String.valueOf(st.nextId()), "Totalnum", r.num("TotalNum", 0),
                    "Timescapes", Store.now(), "Userid", Net.num(u.get("Id")), "Teamorcompany", r.num("TeamOrCompany", 1),
                    "nickname", u.get("NickName"), "teamnickname", u.get("Teamnickname"),
                    "teamname", t == null ? "" : t.get("Teamname"), "Companyid", u.get("Companyid"), "Teamid", u.get("Teamid")));
            return Net.ok("记录成功", null);
        });
        s.api("Tel/GetTelRecordCountList", r -> {
            Map<String, Object> u = userOf(st, r);
            int model = r.num("Model", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : st.telRecords) {
                boolean same = Net.str(u.get("Companyid")).equals(rec.get("Companyid"));
                if (model == 0 ? Net.str(rec.get("Userid")).equals(u.get("Id"))
                        : same && (model != 1 || Net.str(u.get("Teamid")).equals(rec.get("Teamid")))) {
                    out.add(rec);
                }
            }
            return Net.list(out, r);
        });
        s.api("Tel/GetTelStatisticsAllData", r -> {
            Map<String, Object> u = userOf(st, r);
            List<Map<String, Object>> out = new ArrayList<>();
            if (r.num("Model", 1) == 3) {
                for (Map<String, Object> t : st.teams.values()) {
                    if (Net.str(u.get("Companyid")).equals(t.get("Companyid"))) {
                        out.add(Store.row("usermodel", Store.row("Id", t.get("Id"), "Teamname", t.get("Teamname")),
                                "TelStatisticsList", stats(st, st.members(t.get("Companyid"), t.get("Id")))));
                    }
                }
            } else {
                for (Map<String, Object> m : st.members(u.get("Companyid"), r.num("Model", 1) == 1 ? u.get("Teamid") : null)) {
                    out.add(Store.row("usermodel", st.view(m), "TelStatisticsList", stats(st, Collections.singletonList(m))));
                }
            }
            return Net.list(out, r);
        });
        s.api("Tel/GetTelStatisticsList", r -> {
            List<Map<String, Object>> rows = filter(callStats(st), "UserId", userOf(st, r).get("Id"));
            rows.sort((a, b) -> Net.str(b.get("Day")).compareTo(Net.str(a.get("Day"))));
            return Net.list(rows, r);
        });
        s.api("CompanyCallLog/GetTeamMonthLog", r -> {
            Map<String, Object> u = userOf(st, r);
            String team = r.get("TeamId").isEmpty() || "-1".equals(r.get("TeamId")) ? null : r.get("TeamId");
            String month = (r.any("Month", "Time") + Store.now()).substring(0, 7);
            List<Map<String, Object>> users = st.members(r.or("CompanyId", Net.str(u.get("Companyid"))), team);
            Map<String, Object> sum = sum(callStats(st), users, month, null);
            return Net.ok(Store.row("calltime", sum.get("CallTime"), "totalnum", sum.get("CallTotal"),
                    "tongnum", sum.get("CallGood"), "yxsnum", sum.get("CallCollect")));
        });
    }

    private static void join(Store st, Map<String, Object> me, Map<String, Object> c, Map<String, Object> t, String nick) {
        Net.must(Net.str(me.get("Companyid")).isEmpty(), "您已加入企业");
        Net.must(st.members(c.get("Id"), null).size() < Net.num(c.get("CompanyMaxNum")), "企业人数已满");
        st.addMember(c, t, me, 3, nick);
    }

    /** The team whose head has the mobile MangerMobile, in company companyId when given. */
    private static Map<String, Object> ledTeam(Store st, Req r, Object companyId) {
        Map<String, Object> head = st.user(r.get("MangerMobile"));
        Map<String, Object> t = head == null ? null : st.teams.get(Net.str(head.get("Teamid")));
        Net.must(t != null && head.get("Id").equals(t.get("Teammangerid"))
                && (companyId == null || companyId.equals(t.get("Companyid"))), "团队负责人不存在");
        return t;
    }

    private static Map<String, Object> company(Map<String, Object> c) {
        return Store.row("Companyid", c.get("Id"), "CompanyName", c.get("CompanyName"), "Createman", Net.num(c.get("CreateMan")));
    }

    private static Map<String, Object> companyOf(Store st, Req r) {
        Map<String, Object> c = st.companies.get(r.or("CompanyId", Net.str(r.me().get("Companyid"))));
        Net.must(c != null, "企业不存在");
        return c;
    }

    /** The member named by userId in the caller's company. */
    private static Map<String, Object> member(Store st, Req r) {
        Map<String, Object> u = st.users.get(r.get("userId"));
        Net.must(u != null && Net.str(u.get("Companyid")).equals(r.me().get("Companyid")), "该员工不存在");
        return u;
    }

    /** The user named by userId, else the caller. */
    private static Map<String, Object> userOf(Store st, Req r) {
        Map<String, Object> me = r.me();
        Map<String, Object> u = st.users.get(r.get("userId"));
        return u == null ? me : u;
    }

    private static Map<String, Object> manager(Store st, Req r, Map<String, Object> c) {
        if (r.get("MangerMobile").isEmpty()) {
            return null;
        }
        Map<String, Object> u = st.user(r.get("MangerMobile"));
        Net.must(u != null && c.get("Id").equals(u.get("Companyid")), "该负责人不是本企业成员");
        return u;
    }

    private static Map<String, Object> task(Store st, Req r) {
        r.me();
        for (Map<String, Object> t : st.tasks) {
            if (r.get("TaskId").equals(t.get("Id"))) {
                Net.must(r.get("CreateMan").equals(t.get("Createman")), "只能修改自己分配的任务");
                return t;
            }
        }
        throw new Net.Fail("任务不存在");
    }

    private static String nick(Map<String, Object> u) {
        return Net.str(u.get("Teamnickname")).isEmpty() ? Net.str(u.get("NickName")) : Net.str(u.get("Teamnickname"));
    }

    private static Map<String, Object> team(Store st, Map<String, Object> t, boolean withMembers) {
        Map<String, Object> head = st.users.get(Net.str(t.get("Teammangerid")));
        Map<String, Object> c = st.companies.get(Net.str(t.get("Companyid")));
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> u : st.members(t.get("Companyid"), t.get("Id"))) {
            members.add(u == head ? 0 : members.size(), st.view(u));
        }
        Map<String, Object> out = Store.row("Id", t.get("Id"), "Teamname", t.get("Teamname"), "Companyid", t.get("Companyid"),
                "Teammangerid", t.get("Teammangerid"), "Companycreatemanid", c == null ? "" : c.get("CreateMan"),
                "TeamMangerName", head == null ? "" : nick(head), "TeamMemberCount", members.size());
        if (withMembers) {
            out.put("MemberList", members);
        }
        return out;
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (Net.str(row.get(key)).equals(Net.str(value))) {
                out.add(row);
            }
        }
        return out;
    }

    /**
     * The rows of store.callStats, then a row for each day of each user that the app counted in
     * the cloud table Sys_Call_Count (keyed by PkCreateMan and PkTimestamp, the day's midnight),
     * read from the TableStore stand-in of this process.
     */
    private static List<Map<String, Object>> callStats(Store st) {
        List<Map<String, Object>> out = new ArrayList<>(st.callStats);
        RangeRowQueryCriteria all = new RangeRowQueryCriteria("Sys_Call_Count");
        all.setInclusiveStartPrimaryKey(callCountKey(PrimaryKeyValue.INF_MIN));
        all.setExclusiveEndPrimaryKey(callCountKey(PrimaryKeyValue.INF_MAX));
        all.setMaxVersions(1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Row row : new SyncClient("", "", "", "").getRange(new GetRangeRequest(all)).getRows()) {
            PrimaryKey key = row.getPrimaryKey();
            Map<String, Object> stat = Store.row("UserId", key.getPrimaryKeyColumn("PkCreateMan").getValue().asLong(),
                    "Day", day.format(new Date(key.getPrimaryKeyColumn("PkTimestamp").getValue().asLong())));
            for (String k : STAT_KEYS) {
                stat.put(k, row.getLatestColumn(k) == null ? 0 : row.getLatestColumn(k).getValue().asLong());
            }
            out.add(stat);
        }
        return out;
    }

    private static PrimaryKey callCountKey(PrimaryKeyValue bound) {
        PrimaryKeyBuilder key = PrimaryKeyBuilder.createPrimaryKeyBuilder();
        key.addPrimaryKeyColumn("PkCreateMan", bound);
        key.addPrimaryKeyColumn("PkTimestamp", bound);
        return key.build();
    }

    /** Today's, the last seven days' and this month's sums of the users' call statistics. */
    private static List<Map<String, Object>> stats(Store st, List<Map<String, Object>> users) {
        String today = Store.now().substring(0, 10);
        String weekStart = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 6 * 86400000L));
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = callStats(st);
        out.add(sum(rows, users, today, null));
        out.add(sum(rows, users, "", weekStart));
        out.add(sum(rows, users, today.substring(0, 7), null));
        return out;
    }

    /** Sums the rows of the users whose Day starts with prefix and is not before from. */
    private static Map<String, Object> sum(List<Map<String, Object>> rows, List<Map<String, Object>> users,
                                           String prefix, String from) {
        Set<String> ids = new HashSet<>();
        for (Map<String, Object> u : users) {
            ids.add(Net.str(u.get("Id")));
        }
        Map<String, Object> out = Store.row();
        for (String k : STAT_KEYS) {
            out.put(k, 0);
        }
        for (Map<String, Object> row : rows) {
            String day = Net.str(row.get("Day"));
            if (ids.contains(Net.str(row.get("UserId"))) && day.startsWith(prefix) && (from == null || day.compareTo(from) >= 0)) {
                for (String k : STAT_KEYS) {
                    out.put(k, Net.num(out.get(k)) + Net.num(row.get(k)));
                }
            }
        }
        return out;
    }
}
