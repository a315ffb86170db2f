// Part of the backend stand-in (see AppServer): the home config of the dashboard (credit with its daily gift, the
// user, the unread count, the update notes, slider and banners) and that of the legacy dashboard.
package server;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class DashboardEndpoints {

    /** Toman given to a user on their first visit of the day. */
    static final long DAILY_AWARD = 1000;

    static void register(AppServer server) {
        Map<String, LocalDate> lastVisit = new ConcurrentHashMap<>();
        server.on("clinic.example/api/get-config", (form, headers) -> {
            String token = form.getOrDefault("token", "guest");
            AppServer.User user = server.byToken(token);
            if (user == null && !token.equals("guest")) return AppServer.answer(401, "نشست شما به پایان رسیده است، دوباره وارد شوید");
            Map<String, Object> json = home(server, AppServer.answer(200, ""));
            if (user != null && !LocalDate.now().equals(lastVisit.put(user.mobile, LocalDate.now()))) {
                user.credit += DAILY_AWARD;
                json.put("credit_award", String.valueOf(DAILY_AWARD));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("full_name", user == null ? "" : user.name);
            info.put("avatar", "");
            info.put("credit", String.valueOf(user == null ? 0 : user.credit));
            json.put("user_info", info);
            json.put("unread_msg", user == null ? 0 : server.tickets.unread(user));
            json.put("last_update_info", server.catalogue().get("last_update_info"));
            return json;
        });
        server.on("app.example/api/get-config", (form, headers) -> home(server, AppServer.answer(200, "")));
    }

    private static Map<String, Object> home(AppServer server, Map<String, Object> json) {
        json.put("sliders", server.catalogue().get("sliders"));
        json.put("banners", server.catalogue().get("banners"));
        return json;
    }
}
