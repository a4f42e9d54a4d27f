/*
 * The backend stand-in's Service/User calls: verification codes (it stands in for the SMS gateway
 * by printing each code), register, log in by mobile and password or by Openid, find the
 * password, bind, change mobile, update info, area and password, unregister and the current user.
 * Registering makes an expired account; no call here moves ExpireTime.
 */
package stubs.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The user fields that UpdateInfo and UpdateArea may set. */
    private static final String[] EDITABLE = {"NickName", "Sex", "Industry", "Openid", "EmailAccount",
            "EmailPassword", "AreaName", "AreaCode"};

    private Accounts() {
    }

    static void register(BackendServer s, Store st) {
        s.api("User/SendSms", r -> {
            String mobile = r.any("Mobile", "imme");
            Net.must(mobile.matches("1\\d{10}"), "请输入正确的手机号");
            boolean known = st.user(mobile) != null;
            Net.must(!("1".equals(r.get("registerFlag")) && known), "该手机号已被注册！");
            Net.must(!("2".equals(r.get("registerFlag")) && !known), "该手机号未注册");
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            st.smsCodes.put(mobile, code);
            System.out.println("SMS code for " + mobile + ": " + code);
            return Net.ok("验证码已发送", null);
        });
        s.api("User/MakeSureSms", r -> {
            useCode(st, r.get("Mobile"), r.get("verifyCode"));
            return Net.ok("验证成功", null);
        });
        s.api("User/Register", r -> {
            String mobile = r.any("Mobile", "LoginName");
            useCode(st, mobile, r.get("verifyCode"));
            Net.must(st.user(mobile) == null, "该手机号已被注册！");
            Net.must(!r.get("Password").isEmpty() || !r.get("Openid").isEmpty(), "请输入密码");
            Net.must(r.get("Openid").isEmpty() || byOpenid(st, r.get("Openid")) == null, "该账号已绑定其他手机号");
            st.addUser(mobile, r.get("Password")).put("Openid", r.get("Openid"));
            return Net.ok("注册成功", null);
        });
        s.api("User/Login", r -> {
            Map<String, Object> u;
            if (!r.get("Openid").isEmpty()) {
                u = byOpenid(st, r.get("Openid"));
                Net.must(u != null, "该账号未绑定手机号");
            } else {
                u = st.user(r.get("LoginName"));
                Net.must(u != null && r.get("Password").equals(u.get("Password")), "用户名或密码错误");
            }
            u.put("Token", UUID.randomUUID().toString());
            return Net.ok(Net.num(u.get("DelFlag")) == 1 ? "该账号已被冻结" : "登录成功", st.view(u));
        });
        s.api("User/FindPassword", r -> {
            String mobile = r.any("LoginName", "imme");
            Map<String, Object> u = st.user(mobile);
            Net.must(u != null, "该手机号未注册");
            Net.must(!r.get("Password").isEmpty(), "请输入密码");
            useCode(st, mobile, r.get("verifyCode"));
            u.put("Password", r.get("Password"));
            return Net.ok("修改成功", st.view(u));
        });
        s.api("User/BindUser", r -> {
            Map<String, Object> u = st.user(r.get("Mobile"));
            Net.must(u != null, "该手机号未注册");
            Map<String, Object> other = byOpenid(st, r.get("Openid"));
            Net.must(!r.get("Openid").isEmpty() && (other == null || other == u), "该账号已绑定其他手机号");
            u.put("Openid", r.get("Openid"));
            if (!r.get("Password").isEmpty()) {
                u.put("Password", r.get("Password"));
            }
            return Net.ok("绑定成功", st.view(u));
        });
        s.api("User/ChangeBindMobile", r -> {
            Map<String, Object> u = r.me();
            Net.must(r.get("oldMobile").equals(u.get("Mobile")), "原手机号不正确");
            Net.must(r.get("newMobile").matches("1\\d{10}"), "请输入正确的手机号");
            Net.must(st.user(r.get("newMobile")) == null, "该手机号已被注册！");
            useCode(st, r.get("newMobile"), r.get("verifyCode"));
            u.put("Mobile", r.get("newMobile"));
            return Net.ok("更换成功", null);
        });
        s.api("User/GetCurrentUser", r -> Net.ok(st.view(r.me())));
        BackendServer.Handler update = r -> {
            Map<String, Object> u = r.me();
            Map<String, Object> other = byOpenid(st, r.get("Openid"));
            Net.must(other == null || other == u, "该账号已绑定其他手机号");
            for (String key : EDITABLE) {
                if (r.has(key)) {
                    u.put(key, r.get(key));
                }
            }
            Req.Upload head = r.upload("ImgHead");
            if (head != null) {
                u.put("ImgHead", r.keep(head));
            }
            return Net.ok("修改成功", st.view(u));
        };
        s.api("User/UpdateInfo", update);
        s.api("User/UpdateArea", update);
        s.api("User/UpdatePassword", r -> {
            Map<String, Object> u = r.me();
            String old = r.any("OldPassword", "oldPassword", "OldPwd");
            Net.must(old.isEmpty() || old.equals(u.get("Password")), "原密码错误");
            String pwd = r.any("NewPassword", "newPassword", "NewPwd", "Password");
            Net.must(!pwd.isEmpty(), "请输入新密码");
            u.put("Password", pwd);
            return Net.ok("修改成功", st.view(u));
        });
        s.api("User/UnRegister", r -> {
            Map<String, Object> u = r.me();
            Net.must(r.get("userId").equals(u.get("Id")), "只能注销本人账号");
            Net.must(Net.num(u.get("Companymanger")) != 1, "请先转让或解散企业");
            st.users.remove(Net.str(u.get("Id")));
            return Net.ok("注销成功", null);
        });
        s.api("User/HuanXinRegister", r -> Net.ok("注册成功", r.me().get("Id")));
        s.api("ChargeLog/FlagAddColdNumBack", r -> Net.ok(st.view(r.me())));
    }

    /** Checks the code last sent to mobile, and uses it up. */
    private static void useCode(Store st, String mobile, String code) {
        Net.must(!code.isEmpty() && code.equals(st.smsCodes.get(mobile)), "验证码错误");
        st.smsCodes.remove(mobile);
    }

    private static Map<String, Object> byOpenid(Store st, String openid) {
        for (Map<String, Object> u : st.users.values()) {
            if (!openid.isEmpty() && openid.equals(u.get("Openid"))) {
                return u;
            }
        }
        return null;
    }
}
