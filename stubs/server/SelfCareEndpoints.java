// Part of the backend stand-in (see AppServer): the calendar's events of a day and of a month, from the yearly
// Persian calendar events in catalogue.json ("calendar_events": month, day, title).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SelfCareEndpoints {

    static void register(AppServer server) {
        server.on("app.example/api/get-day-events", (form, headers) -> {
            int[] date = date(form.get("date"));
            if (date == null) return AppServer.answer(400, "تاریخ نامعتبر است");
            List<Map<String, Object>> events = new ArrayList<>();
            for (Map<String, Object> event : events(server, date[1])) {
                if (date[2] == number(event.get("day"))) events.add(title(event));
            }
            if (events.isEmpty()) return AppServer.answer(201, "رویدادی برای این روز ثبت نشده است");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("events", events);
            json.put("ghamar_days", new ArrayList<String>());
            return json;
        });
        server.on("shop.example/api/get-month-events", (form, headers) -> {
            int[] date = date(form.get("date"));
            if (date == null) return AppServer.answer(400, "تاریخ نامعتبر است");
            List<Map<String, Object>> events = new ArrayList<>();
            for (Map<String, Object> event : events(server, date[1])) {
                Map<String, Object> item = title(event);
                item.put("day", String.valueOf(number(event.get("day"))));
                events.add(item);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("events", events);
            return json;
        });
    }

    /** year, month, day of a "yyyy/m/d" date (month and day padded or not), or null. */
    private static int[] date(String text) {
        if (text == null || !text.matches("\\d{4}/\\d{1,2}/\\d{1,2}")) return null;
        String[] parts = text.split("/");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> events(AppServer server, int month) {
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> event : (List<Map<String, Object>>) server.catalogue().get("calendar_events")) {
            if (number(event.get("month")) == month) events.add(event);
        }
        return events;
    }

    private static Map<String, Object> title(Map<String, Object> event) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", event.get("title"));
        return item;
    }

    private static int number(Object value) {
        return ((Number) value).intValue();
    }
}
