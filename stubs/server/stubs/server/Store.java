/*
 * What the backend stand-in holds: plain Java maps and lists, keyed by the names that the app's
 * beans read (Id, Mobile, ExpireTime, Companyid, Teamname...). The server fills most of it from
 * the calls it gets; a test or a try fills the rest (a company, its teams, the lists the service
 * owns). Every account it makes is expired: ExpireTime is the moment the account was made, and
 * nothing in the server moves it. Only test code may write a later ExpireTime into a user row.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** The format of every time the server writes (ExpireTime, CurrentTime, CreateTime...). */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Users, companies and teams by Id. */
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> companies = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> teams = new LinkedHashMap<>();

    /** What the calls make: customers, company tasks, push messages, exchange posts and their
     * tips, charge orders, feedback, shared-pool export records, empty-number check records. */
    public final List<Map<String, Object>> customers = new ArrayList<>();
    public final List<Map<String, Object>> tasks = new ArrayList<>();
    public final List<Map<String, Object>> messages = new ArrayList<>();
    public final List<Map<String, Object>> posts = new ArrayList<>();
    public final List<Map<String, Object>> tips = new ArrayList<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Map<String, Object>> opinions = new ArrayList<>();
    public final List<Map<String, Object>> telRecords = new ArrayList<>();
    public final List<Map<String, Object>> deadChecks = new ArrayList<>();

    /** The lists the service owns, empty until a test or a try puts rows in them, with the keys
     * the callers' beans read: industries (ConfigModel), areas (AreaModel), prices and groupPrice
     * (CheapMessageBean), ads (AdsBean, the last one is shown), serviceAds (ServiceAdsBean),
     * segments ({city, prov, num, operator, download}), versions (the update check's data, with
     * versionCode), callStats ({UserId, Day yyyy-MM-dd, CallTotal, CallGood, CallTime,
     * CallCollect}; listed beside the days the app counted in its cloud table). */
    public final List<Map<String, Object>> industries = new ArrayList<>();
    public final List<Map<String, Object>> areas = new ArrayList<>();
    public final List<Map<String, Object>> prices = new ArrayList<>();
    public final List<Map<String, Object>> ads = new ArrayList<>();
    public final List<Map<String, Object>> serviceAds = new ArrayList<>();
    public final List<Map<String, Object>> segments = new ArrayList<>();
    public final List<Map<String, Object>> versions = new ArrayList<>();
    public final List<Map<String, Object>> callStats = new ArrayList<>();
    public Map<String, Object> groupPrice;
    public Map<String, Object> payConfig;
    public String areaVersion = "1";
    public String industryVersion = "1";

    /** What the empty-number check knows of a number: cm, tj, fx, sh or kh (others are kw). */
    public final Map<String, String> numberKinds = new HashMap<>();
    /** Shared number pools by "c" + company id or "t" + team id: CurrentId and TotalNum (left). */
    public final Map<String, Map<String, Object>> pools = new HashMap<>();
    /** Bytes served at a path on any host (pictures, the APK, uploads), e.g. "Upload/ad.png". */
    public final Map<String, byte[]> files = new HashMap<>();
    /** HTML served at a path on the page hosts; other paths get a plain page. */
    public final Map<String, String> pages = new HashMap<>();
    /** The last verification code sent to each mobile. */
    public final Map<String, String> smsCodes = new HashMap<>();

    private int mNextId = 100000;

    public static String now() {
        return new SimpleDateFormat(TIME_FORMAT).format(new Date());
    }

    public synchronized int nextId() {
        return ++mNextId;
    }

    public static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** Makes an account, as registering does: expired, in no company. */
    public Map<String, Object> addUser(String mobile, String password) {
        String id = String.valueOf(nextId());
        String now = now();
        Map<String, Object> u = row("Id", id, "Mobile", mobile, "Password", password, "NickName", mobile,
                "Token", UUID.randomUUID().toString(), "CreateTime", now, "ExpireTime", now, "Openid", "",
                "AreaName", "", "AreaCode", "", "Industry", "", "ImgHead", "", "Companyid", "", "Teamid", "",
                "Teamnickname", "", "Companymanger", 0, "DelFlag", 0);
        users.put(id, u);
        return u;
    }

    /** Makes a company with creator as its head (Companymanger 1) and maxNum seats. */
    public Map<String, Object> addCompany(String name, Map<String, Object> creator, int maxNum) {
        String id = String.valueOf(nextId());
        Map<String, Object> c = row("Id", id, "CompanyName", name, "CreateMan", creator.get("Id"),
                "CompanyImgHead", "", "CompanyMaxNum", maxNum);
        companies.put(id, c);
        addMember(c, null, creator, 1, Net.str(creator.get("NickName")));
        return c;
    }

    /** Makes a team in company; manager, when given, joins it as its head (Companymanger 4). */
    public Map<String, Object> addTeam(Map<String, Object> company, String name, Map<String, Object> manager) {
        String id = String.valueOf(nextId());
        Map<String, Object> t = row("Id", id, "Companyid", company.get("Id"), "Teamname", name, "Teammangerid", "");
        teams.put(id, t);
        if (manager != null) {
            setManager(t, manager);
        }
        return t;
    }

    /** Puts user into company and team (null: no team) with the role (1 head, 2 manager, 3 employee, 4 team head). */
    public void addMember(Map<String, Object> company, Map<String, Object> team, Map<String, Object> user, int role, String nickName) {
        user.put("Companyid", company.get("Id"));
        user.put("Teamid", team == null ? "" : team.get("Id"));
        user.put("Companymanger", role);
        user.put("Teamnickname", nickName);
    }

    void setManager(Map<String, Object> team, Map<String, Object> user) {
        Map<String, Object> old = users.get(Net.str(team.get("Teammangerid")));
        if (old != null && Net.num(old.get("Companymanger")) == 4) {
            old.put("Companymanger", 3);
        }
        team.put("Teammangerid", user.get("Id"));
        user.put("Teamid", team.get("Id"));
        if (Net.num(user.get("Companymanger")) != 1) {
            user.put("Companymanger", 4);
        }
    }

    public Map<String, Object> user(String mobile) {
        for (Map<String, Object> u : users.values()) {
            if (mobile != null && mobile.equals(u.get("Mobile"))) {
                return u;
            }
        }
        return null;
    }

    Map<String, Object> byToken(String token) {
        for (Map<String, Object> u : users.values()) {
            if (!token.isEmpty() && token.equals(u.get("Token"))) {
                return u;
            }
        }
        return null;
    }

    List<Map<String, Object>> members(Object companyId, Object teamId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : users.values()) {
            if (Net.str(companyId).equals(u.get("Companyid")) && (teamId == null || Net.str(teamId).equals(Net.str(u.get("Teamid"))))) {
                out.add(u);
            }
        }
        return out;
    }

    static boolean expired(Map<String, Object> user) {
        return now().compareTo(Net.str(user.get("ExpireTime"))) >= 0;
    }

    /** The user as the app's UserBean reads it: the row plus CurrentTime and its company and team. */
    public Map<String, Object> view(Map<String, Object> user) {
        Map<String, Object> v = new LinkedHashMap<>(user);
        v.put("CurrentTime", now());
        Map<String, Object> c = companies.get(Net.str(user.get("Companyid")));
        if (c != null) {
            v.put("CompanyName", c.get("CompanyName"));
            v.put("CompanyImgHead", c.get("CompanyImgHead"));
            v.put("CompanyCreateMan", c.get("CreateMan"));
            v.put("CompanyMaxNum", c.get("CompanyMaxNum"));
            v.put("CompanyCurrentNum", members(c.get("Id"), null).size());
        }
        Map<String, Object> t = teams.get(Net.str(user.get("Teamid")));
        if (t != null) {
            v.put("Teamname", t.get("Teamname"));
            v.put("TeamMemberCount", members(t.get("Companyid"), t.get("Id")).size());
        }
        return v;
    }
}
