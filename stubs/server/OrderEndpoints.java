// Part of the backend stand-in (see AppServer): the orders (factors) users paid for, each with its lines and how
// far the shop has got with it, and the consultation times they booked.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrderEndpoints {

    private static final String[] STATES = {"در صف بررسی", "در حال آماده سازی", "ارسال شده"};

    /** One paid order: its lines, and its state (0 waiting, 1 being prepared, 2 sent) as the shop moves it on. */
    public static class Order {
        public final String user, invoiceNo, date = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        public int state;
        final List<Map<String, Object>> lines = new ArrayList<>();

        Order(String user, String invoiceNo) {
            this.user = user;
            this.invoiceNo = invoiceNo;
        }

        /** Adds a line: count items at price each, or at offPrice when that is not 0. */
        public Order add(String title, int count, int price, int offPrice) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("title", title);
            line.put("goods_no", String.valueOf(count));
            line.put("price", price);
            line.put("off_price", offPrice);
            line.put("discount", offPrice == 0 ? "0" : (100 - offPrice * 100 / price) + "%");
            line.put("image", "/upload/product/" + (lines.size() + 1) + ".png");
            lines.add(line);
            return this;
        }

        int total() {
            int total = 0;
            for (Map<String, Object> line : lines) {
                int offPrice = (Integer) line.get("off_price");
                total += Integer.parseInt((String) line.get("goods_no")) * (offPrice != 0 ? offPrice : (Integer) line.get("price"));
            }
            return total;
        }
    }

    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> shifts = new ArrayList<>();

    Order place(AppServer.User user) {
        Order order = new Order(user.mobile, String.valueOf(1001 + orders.size()));
        orders.add(order);
        return order;
    }

    void book(AppServer.User user, String date, String start, String end, int price) {
        Map<String, Object> shift = new LinkedHashMap<>();
        shift.put("mobile", user.mobile);
        shift.put("id", String.valueOf(shifts.size() + 1));
        shift.put("reserve_date", date);
        shift.put("start_time", start);
        shift.put("end_time", end);
        shift.put("price", String.valueOf(price));
        shifts.add(shift);
    }

    void register(AppServer server) {
        server.on("service.example/api/get-factor-list", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            List<Map<String, Object>> factors = new ArrayList<>();
            for (Order order : orders) {
                if (!order.user.equals(user.mobile)) continue;
                Map<String, Object> factor = new LinkedHashMap<>();
                factor.put("invoice_no", order.invoiceNo);
                factor.put("invoice_date", order.date);
                factor.put("factor_price", String.valueOf(order.total()));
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
            for (Order order : orders) {
                if (!order.user.equals(user.mobile) || !order.invoiceNo.equals(form.get("factor_id"))) continue;
                Map<String, Object> json = AppServer.answer(200, "");
                json.put("factor_status", order.state);
                json.put("detail", order.lines);
                return json;
            }
            return AppServer.answer(404, "سفارش پیدا نشد");
        });
        server.on("service.example/api/get-reserved-shifts", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
            List<Map<String, Object>> times = new ArrayList<>();
            for (Map<String, Object> shift : shifts) if (user.mobile.equals(shift.get("mobile"))) times.add(shift);
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("times", times);
            return json;
        });
    }
}
