// Part of the backend stand-in (see AppServer): the orders (factors) users paid for, which are the shop's paid invoices
// (BasketEndpoints), each with its lines and how far the shop has got with it, and the consultation times they booked
// and paid (ConsultationEndpoints' reservations).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderEndpoints {

    private static final String[] STATES = {"در صف بررسی", "در حال آماده سازی", "ارسال شده"};

    /** A line: count items at price each, or at offPrice when that is not 0. */
    static Map<String, Object> line(String title, int count, int price, int offPrice, Object image) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("title", title);
        line.put("goods_no", String.valueOf(count));
        line.put("price", price);
        line.put("off_price", offPrice);
        line.put("discount", offPrice == 0 ? "0" : (100 - offPrice * 100 / price) + "%");
        line.put("image", image);
        return line;
    }

    /** The paid invoice's lines as the order shows them, the gift picked last. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lines(AppServer server, BasketEndpoints.Factor order) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (BasketEndpoints.Item item : order.items) {
            Map<String, Object> product = server.products.product(item.productId);
            lines.add(line((String) product.get("title"), item.count, BasketEndpoints.number(product, "price"),
                    BasketEndpoints.number(product, "off_price"), ProductEndpoints.str(product.getOrDefault("main_image", product.get("image")))));
        }
        for (Map<String, Object> gift : (List<Map<String, Object>>) ((Map<String, Object>) server.catalogue().get("shop_order")).get("gifts")) {
            if (gift.get("product_id").equals(order.gift)) lines.add(line((String) gift.get("title"), 1, 0, 0, gift.get("main_image")));
        }
        return lines;
    }

    void register(AppServer server) {
        server.on("service.example/api/get-factor-list", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            List<Map<String, Object>> factors = new ArrayList<>();
            for (BasketEndpoints.Factor order : server.basket.factors(user)) {
                if (!order.paid) continue;
                Map<String, Object> factor = new LinkedHashMap<>();
                factor.put("invoice_no", order.id);
                factor.put("invoice_date", order.date);
                factor.put("factor_price", String.valueOf(order.price));
                factor.put("payment_status", "پرداخت شده");
                factor.put("status", STATES[order.state]);
                factors.add(0, factor);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("factors", factors);
            return json;
        });
        server.on("app.example/api/get-factor-detail", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            for (BasketEndpoints.Factor order : server.basket.factors(user)) {
                if (!order.paid || !order.id.equals(form.get("factor_id"))) continue;
                Map<String, Object> json = AppServer.answer(200, "");
                json.put("factor_status", order.state);
                json.put("detail", lines(server, order));
                return json;
            }
            return AppServer.answer(404, "سفارش پیدا نشد");
        });
        server.on("service.example/api/get-reserved-shifts", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            List<Map<String, Object>> times = new ArrayList<>();
            List<ConsultationEndpoints.Reservation> reservations = server.consultation.reservations;
            synchronized (reservations) {
                for (ConsultationEndpoints.Reservation reservation : reservations) {
                    if (!reservation.paid || !user.mobile.equals(reservation.mobile)) continue;
                    Map<String, Object> shift = new LinkedHashMap<>();
                    shift.put("id", String.valueOf(reservations.indexOf(reservation) + 1));
                    shift.put("reserve_date", reservation.date);
                    shift.put("start_time", reservation.startTime);
                    shift.put("end_time", reservation.endTime);
                    shift.put("price", String.valueOf(reservation.price));
                    times.add(shift);
                }
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("times", times);
            return json;
        });
    }
}
