// Part of the backend stand-in (see AppServer): the agents (best rated first) and partners of catalogue.json with their
// profiles, the provinces and their cities, and the agency applications sent with their two photos.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AgentEndpoints {

    @SuppressWarnings("unchecked")
    static void register(AppServer server) {
        server.on("shop.example/api/get-agents", (form, headers) -> {
            List<Map<String, Object>> agents = new ArrayList<>((List<Map<String, Object>>) server.catalogue().get("agents"));
            agents.sort((a, b) -> Double.compare(Double.parseDouble((String) b.get("rate")), Double.parseDouble((String) a.get("rate"))));
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("agents", agents);
            return json;
        });
        server.on("shop.example/api/get-partners", (form, headers) -> {
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("partners", server.catalogue().get("partners"));
            return json;
        });
        server.on("service.example/api/get-agent-profile", (form, headers) -> profile(server, "agents", form.get("agent_id"), "agent"));
        server.on("service.example/api/get-partner-profile", (form, headers) -> profile(server, "partners", form.get("partner_id"), "partner"));
        server.on("app.example/api/get-province", (form, headers) -> {
            List<Map<String, Object>> provinces = new ArrayList<>();
            for (Map<String, Object> province : (List<Map<String, Object>>) server.catalogue().get("provinces")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", province.get("id"));
                item.put("name", province.get("name"));
                provinces.add(item);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("province_list", provinces);
            return json;
        });
        server.on("app.example/api/get-city", (form, headers) -> {
            Map<String, Object> province = find(server, "provinces", form.get("province_id"));
            if (province == null) return AppServer.answer(404, "استان یافت نشد");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("city_list", province.get("cities"));
            return json;
        });
        server.on("app.example/api/agency-request", (form, headers) -> {
            for (String field : new String[]{"first_name", "last_name", "nid", "state_id", "city_id", "person_photo", "nid_photo"}) {
                if (form.getOrDefault(field, "").isEmpty()) return AppServer.answer(400, "فرم کامل نیست: " + field);
            }
            Map<String, Object> province = find(server, "provinces", form.get("state_id"));
            if (province == null) return AppServer.answer(400, "استان نامعتبر است");
            for (Map<String, Object> city : (List<Map<String, Object>>) province.get("cities")) {
                if (city.get("id").equals(form.get("city_id"))) return AppServer.answer(200, "درخواست همکاری شما ثبت شد");
            }
            return AppServer.answer(400, "شهر در این استان نیست");
        });
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(AppServer server, String list, String id) {
        for (Map<String, Object> item : (List<Map<String, Object>>) server.catalogue().get(list)) {
            if (item.get("id").equals(id)) return item;
        }
        return null;
    }

    private static Map<String, Object> profile(AppServer server, String list, String id, String key) {
        Map<String, Object> item = find(server, list, id);
        if (item == null) return AppServer.answer(404, "یافت نشد");
        Map<String, Object> profile = new LinkedHashMap<>();
        for (String field : new String[]{"fullname", "phone", "filename", "c_prop"}) profile.put(field, item.get(field));
        Map<String, Object> json = AppServer.answer(200, "");
        json.put(key, profile);
        return json;
    }
}
