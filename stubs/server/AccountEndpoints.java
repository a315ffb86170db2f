// Part of the backend stand-in (see AppServer): the start's config call, mobile check, SMS code, registration,
// the dashboard's config and the app's error reports.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountEndpoints {

    static void register(AppServer server) {
        server.on("backend.example/api/get-config", (form, headers) -> {
            if (server.blockedDevices.contains(form.get("android_id"))) {
                Map<String, Object> json = AppServer.answer(200, "دسترسی این دستگاه بسته شده است");
                json.put("access_app", 0);
                return json;
            }
            Map<String, Object> json = server.updateType() == null
                    ? AppServer.answer(200, "") : AppServer.answer(202, "نسخه تازه آماده است");
            json.put("access_app", 1);
            json.put("type", server.updateType());
            json.put("url", server.updateUrl());
            return json;
        });
        server.on("api-host.example/api/check-mobile-no", (form, headers) -> {
            String mobile = form.getOrDefault("mobile_no", "");
            if (!mobile.matches("09\\d{9}")) return AppServer.answer(400, "شماره موبایل نادرست است");
            String code = server.newCode(5);
            server.codes.put(mobile, code);
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("verify_code", code);
            return json;
        });
        server.on("backend.example/api/validate-code", (form, headers) -> {
            String mobile = form.getOrDefault("mobile_no", "");
            String code = server.codes.get(mobile);
            if (code == null || (form.containsKey("verify_code") && !code.equals(form.get("verify_code")))) {
                return AppServer.answer(400, "کد تایید نامعتبر است");
            }
            AppServer.User user = server.user(mobile);
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("login", user == null ? 0 : 1);
            if (user != null) json.put("user", user(user));
            return json;
        });
        server.on("clinic-api.example/api/register", (form, headers) -> {
            String mobile = form.getOrDefault("mobile_no", "");
            String name = form.getOrDefault("first_name", "").trim();
            if (!server.codes.containsKey(mobile)) return AppServer.answer(400, "شماره موبایل تایید نشده است");
            if (name.isEmpty()) return AppServer.answer(400, "نام وارد نشده است");
            AppServer.User user = server.addUser(mobile, name);
            user.invitedBy = inviter(server, form.get("registered_invite_code"));
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("user", user(user));
            return json;
        });
        server.on("clinic.example/api/register", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            String inviter = inviter(server, form.get("registered_invite_code"));
            if (inviter == null || inviter.equals(user.inviteCode)) return AppServer.answer(400, "کد معرف نامعتبر است");
            user.invitedBy = inviter;
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("user", user(user));
            return json;
        });
        server.on("clinic.example/api/get-config", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            Map<String, Object> json = AppServer.answer(200, "");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("full_name", user == null ? "" : user.name);
            info.put("avatar", "");
            info.put("credit", String.valueOf(user == null ? 0 : user.credit));
            json.put("user_info", info);
            json.put("unread_msg", user == null ? 0 : server.tickets.unread(user));
            json.put("sliders", server.catalogue().get("sliders"));
            json.put("banners", server.catalogue().get("banners"));
            json.put("last_update_info", server.catalogue().get("last_update_info"));
            return json;
        });
        server.on("api.example/bot/index.php", (form, headers) -> {
            server.reports.add(form);
            return AppServer.answer(200, "");
        });
    }

    private static String inviter(AppServer server, String code) {
        if (code == null || code.isEmpty()) return null;
        for (AppServer.User user : server.users.values()) if (code.equals(user.inviteCode)) return code;
        return null;
    }

    static Map<String, Object> user(AppServer.User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("auth_key", user.token);
        json.put("first_name", user.name);
        json.put("registered_invite_code", user.invitedBy);
        json.put("person_invite_code", user.inviteCode);
        return json;
    }
}
