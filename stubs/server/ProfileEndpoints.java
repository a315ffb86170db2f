// Part of the backend stand-in (see AppServer): the user's profile and its edits, the doctors' profiles, the referral
// ladder, the discount codes still valid today and the wallet top-up. A top-up waits at the bank gateway, unpaid,
// until the bank's confirmation comes to verify-credit (a test's own call): only then is the credit added.
package server;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ProfileEndpoints {

    private static final String[] FIELDS = {"email", "phone", "address", "post_code", "mezaj", "blood_type", "marriage",
            "weight", "height", "bmi", "weather", "education", "disease_history", "father_name", "gender", "birth_date"};

    @SuppressWarnings("unchecked")
    static void register(AppServer server) {
        Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();
        Map<String, Object[]> payments = new ConcurrentHashMap<>();

        server.on("service.example/api/get-user-profile", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد حساب کاربری خود شوید");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("user", profile(profiles, user));
            return json;
        });
        server.on("service.example/api/edit-user-profile", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد حساب کاربری خود شوید");
            String name = form.getOrDefault("first_name", "").trim();
            if (name.isEmpty()) return AppServer.answer(400, "نام وارد نشده است");
            Map<String, Object> profile = profile(profiles, user);
            for (String field : FIELDS) if (form.containsKey(field)) profile.put(field, form.get(field).trim());
            if (form.containsKey("avatar")) profile.put("avatar", "/upload/avatar/" + user.mobile + ".jpg");
            user.name = name;
            return AppServer.answer(200, "اطلاعات شما ویرایش شد");
        });
        server.on("service.example/api/get-doctor-profile", (form, headers) -> {
            for (Map<String, Object> doctor : (List<Map<String, Object>>) ((Map<String, Object>) server.catalogue().get("consultation")).get("doctors")) {
                if (String.valueOf(doctor.get("id")).equals(form.get("doctor_id"))) {
                    Map<String, Object> json = AppServer.answer(200, "");
                    Map<String, Object> profile = new LinkedHashMap<>();
                    profile.put("name", doctor.get("name"));
                    profile.put("doctor_image", doctor.get("doctor_image"));
                    profile.put("c_prop", doctor.get("c_prop"));
                    json.put("doctor", profile);
                    return json;
                }
            }
            return AppServer.answer(404, "پزشک یافت نشد");
        });
        AppServer.Endpoint referral = (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد حساب کاربری خود شوید");
            int invited = 0;
            for (AppServer.User friend : server.users.values()) if (user.inviteCode.equals(friend.invitedBy)) invited++;
            Map<String, Object> ladder = (Map<String, Object>) server.catalogue().get("referral");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("amount", ladder.get("amount"));
            json.put("invited", invited);
            json.put("user", AccountEndpoints.user(user));
            json.put("products", ladder.get("products"));
            return json;
        };
        server.on("app-backend.example/api/user-referral", referral);
        server.on("clinic-api.example/api/user-referral", referral);
        server.on("backend.example/api/app-discount-code", (form, headers) -> {
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("data", discountCodes(server));
            return json;
        });
        server.on("healthapp.example/api/add-credit", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد حساب کاربری خود شوید");
            String price = form.getOrDefault("price", "");
            if (!price.matches("\\d{4,9}")) return AppServer.answer(400, "مبلغ باید دست کم 1,000 تومان باشد");
            String payment = server.newCode(10);
            payments.put(payment, new Object[]{user, Long.parseLong(price)});
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("price", price);
            json.put("url", "https://bank.example/pay?payment=" + payment);
            return json;
        });
        // The bank's word on a payment (status OK or not), as its gateway sends the payer back: the link opens the app.
        server.on("healthapp.example/api/verify-credit", (form, headers) -> {
            Object[] payment = payments.remove(form.getOrDefault("payment", ""));
            if (payment == null || !"OK".equals(form.get("status"))) {
                Map<String, Object> json = AppServer.answer(400, "پرداخت انجام نشد");
                json.put("url", "clinicapp://Fail/");
                return json;
            }
            ((AppServer.User) payment[0]).credit += (Long) payment[1];
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("url", "clinicapp://Success/");
            return json;
        });
    }

    /** The discount codes still valid today (catalogue "discount_codes"): the discounts page lists them, the checkout takes the shop's and the course page the course's. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> discountCodes(AppServer server) {
        PersianCalendar now = new PersianCalendar();
        String today = String.format("%04d/%02d/%02d", now.getPersianYear(), now.getPersianMonth() + 1, now.getPersianDay());
        List<Map<String, Object>> codes = new ArrayList<>();
        for (Map<String, Object> code : (List<Map<String, Object>>) server.catalogue().get("discount_codes")) {
            if (today.compareTo((String) code.get("end_date")) <= 0) codes.add(code);
        }
        return codes;
    }

    /** The percent off of this code where the discounts page lists it today for this part ("shop", "learning"), or null. */
    static Integer percent(AppServer server, String part, String code) {
        for (Map<String, Object> known : discountCodes(server)) {
            if (known.get("discount_code").equals(code) && part.equals(known.get("part"))) return BasketEndpoints.number(known, "percent");
        }
        return null;
    }

    private static Map<String, Object> profile(Map<String, Map<String, Object>> profiles, AppServer.User user) {
        Map<String, Object> profile = profiles.computeIfAbsent(user.mobile, mobile -> {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (String field : FIELDS) fields.put(field, "");
            fields.put("phone", mobile);
            fields.put("marriage", "0");
            fields.put("avatar", "");
            return fields;
        });
        profile.put("first_name", user.name);
        return profile;
    }
}
