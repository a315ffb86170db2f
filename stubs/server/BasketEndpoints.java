// Part of the backend stand-in (see AppServer): each user's basket, delivery addresses and invoices. An invoice
// is paid from the wallet when the user's credit covers it; otherwise it goes to a bank gateway that can't be had
// here, and stays unpaid until a test's own call says the bank was paid (paid()).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BasketEndpoints {

    /** One line of a basket: a product, its part code as the app sends it, the variant picked and the count. */
    public static class Item {
        public final String productId, part;
        public String option;
        public int count;

        public Item(String productId, String part, int count) {
            this.productId = productId;
            this.part = part;
            this.count = count;
        }
    }

    /**
     * An invoice: the basket's lines, the address, the code sent (a discount or a gift) and the amount to pay; once
     * paid, the user's order, its state (0 waiting, 1 being prepared, 2 sent) as the shop moves it on.
     */
    public static class Factor {
        public String id, addressId, code, gift, date = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        public int price, state;
        public boolean paid;
        public List<Item> items;
        String token;
    }

    private static final String LOGIN = "ابتدا وارد حساب کاربری خود شوید";
    private final AppServer server;
    private final Map<String, List<Item>> baskets = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> addresses = new ConcurrentHashMap<>();
    private final List<Factor> factors = new ArrayList<>();
    private int lastId;

    BasketEndpoints(AppServer server) {
        this.server = server;
        server.on("backend.example/api/modify-cart", this::modify);
        server.on("healthapp.example/api/modify-cart", this::modify);
        server.on("healthapp.example/api/get-cart-products", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, LOGIN);
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Item item : cart(user)) {
                Map<String, Object> product = server.products.product(item.productId);
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("product_id", Integer.parseInt(item.productId));
                line.put("title", product.get("title"));
                line.put("count", item.count);
                for (String key : new String[]{"price", "off_price", "off_percent"}) line.put(key, number(product, key));
                line.put("part", item.part);
                line.put("image", ProductEndpoints.str(product.getOrDefault("main_image", product.get("image"))));
                lines.add(line);
            }
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("payment_price", total(cart(user)));
            json.put("card_list", lines);
            return json;
        });
        server.on("app.example/api/get-user-address", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, LOGIN);
            if (addresses(user).isEmpty()) return AppServer.answer(404, "هنوز آدرسی ثبت نکرده اید");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("addresses", addresses(user));
            return json;
        });
        server.on("app.example/api/get-province", (form, headers) -> {
            List<Map<String, Object>> provinces = new ArrayList<>();
            for (Map<String, Object> province : provinces()) provinces.add(Map.of("id", province.get("id"), "name", province.get("name")));
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("province_list", provinces);
            return json;
        });
        server.on("app.example/api/get-city", (form, headers) -> {
            for (Map<String, Object> province : provinces()) {
                if (!province.get("id").equals(form.get("province_id"))) continue;
                Map<String, Object> json = AppServer.answer(200, "");
                json.put("city_list", province.get("cities"));
                return json;
            }
            return AppServer.answer(404, "استان یافت نشد");
        });
        server.on("app.example/api/add-user-address", (form, headers) -> {
            AppServer.User user = server.byToken(form.getOrDefault("token", ""));
            if (user == null) return AppServer.answer(401, LOGIN);
            if (form.getOrDefault("address", "").isEmpty() || form.getOrDefault("deliver_person", "").isEmpty()) {
                return AppServer.answer(400, "آدرس و تحویل گیرنده را وارد کنید");
            }
            Map<String, Object> address = new LinkedHashMap<>();
            synchronized (this) {
                address.put("id", String.valueOf(++lastId));
            }
            write(address, form);
            addresses(user).add(address);
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("address_id", Integer.parseInt((String) address.get("id")));
            return json;
        });
        server.on("app.example/api/edit-user-address", (form, headers) -> {
            Map<String, Object> address = address(form, "address_id");
            if (address == null) return AppServer.answer(404, "آدرس یافت نشد");
            write(address, form);
            return AppServer.answer(200, "آدرس ویرایش شد");
        });
        server.on("app.example/api/del-user-address", (form, headers) -> {
            Map<String, Object> address = address(form, "id");
            if (address == null) return AppServer.answer(404, "آدرس یافت نشد");
            addresses(server.byToken(form.get("token"))).remove(address);
            return AppServer.answer(200, "آدرس حذف شد");
        });
        server.on("app.example/api/get-final-order", (form, headers) -> invoice(form, false));
        server.on("app.example/api/pay-factor", (form, headers) -> invoice(form, true));
    }

    // ---- what a test reads, or sets as the bank would

    /** The user's basket. */
    public List<Item> cart(AppServer.User user) {
        return baskets.computeIfAbsent(user.token, token -> new ArrayList<>());
    }

    /** The user's delivery addresses, each with its id, address, deliver_person, post_code, province_id, city_id. */
    public List<Map<String, Object>> addresses(AppServer.User user) {
        return addresses.computeIfAbsent(user.token, token -> new ArrayList<>());
    }

    /** The user's invoices, oldest first. */
    public synchronized List<Factor> factors(AppServer.User user) {
        List<Factor> own = new ArrayList<>();
        for (Factor factor : factors) if (factor.token.equals(user.token)) own.add(factor);
        return own;
    }

    /** The bank reports the invoice paid: it is settled and its lines leave the basket. */
    public synchronized void paid(String factorId) {
        for (Factor factor : factors) if (factor.id.equals(factorId)) settle(factor);
    }

    // ---- helpers

    /** Whether the user has paid for the product. */
    synchronized boolean bought(AppServer.User user, String productId) {
        for (Factor factor : factors) {
            if (!factor.paid || !factor.token.equals(user.token)) continue;
            for (Item item : factor.items) if (item.productId.equals(productId)) return true;
        }
        return false;
    }

    /** Adds one of the product (a shop item "0" counts up, others stay one), updates its count or deletes it. */
    synchronized Map<String, Object> modify(Map<String, String> form, Map<String, String> headers) {
        AppServer.User user = server.byToken(form.getOrDefault("token", ""));
        if (user == null) return AppServer.answer(401, LOGIN);
        Map<String, Object> product = server.products.product(form.get("product_id"));
        if (product == null) return AppServer.answer(404, "محصول یافت نشد");
        List<Item> cart = cart(user);
        Item item = null;
        for (Item line : cart) if (line.productId.equals(form.get("product_id"))) item = line;
        String action = form.getOrDefault("action", "");
        if (action.equals("add")) {
            if (number(product, "price") == -1 || "0".equals(ProductEndpoints.str(product.get("is_available")))) {
                return AppServer.answer(400, "این محصول ناموجود است");
            }
            if (item == null) {
                item = new Item(form.get("product_id"), form.get("part"), 0);
                cart.add(item);
            }
            if (item.count == 0 || "0".equals(item.part)) item.count++;
            item.option = form.get("dynamic_option");
            return AppServer.answer(200, "به سبد خرید اضافه شد");
        }
        if (item == null) return AppServer.answer(404, "این محصول در سبد خرید شما نیست");
        if (action.equals("update") && Integer.parseInt(form.getOrDefault("count", "0")) > 0) {
            item.count = Integer.parseInt(form.get("count"));
        } else if (action.equals("update") || action.equals("delete")) {
            cart.remove(item);
        } else {
            return AppServer.answer(400, "درخواست نامعتبر است");
        }
        return AppServer.answer(200, "سبد خرید به روز شد");
    }

    /**
     * The invoice of the basket to this address: its total, the post price for goods sent by post (shop "0" and
     * paper book "3"), the discount of a known code, or a gift chosen by its product id once the total earns one.
     * With pay, the invoice is made and paid from the wallet (status 100) or sent to the bank gateway (200).
     */
    @SuppressWarnings("unchecked")
    private synchronized Map<String, Object> invoice(Map<String, String> form, boolean pay) {
        AppServer.User user = server.byToken(form.getOrDefault("token", ""));
        if (user == null) return AppServer.answer(401, LOGIN);
        if (cart(user).isEmpty()) return AppServer.answer(202, "سبد خرید شما خالی است");
        if (address(form, "address_id") == null) return AppServer.answer(404, "آدرس یافت نشد");
        Map<String, Object> rules = (Map<String, Object>) server.catalogue().get("shop_order");
        int total = total(cart(user)), post = 0, discount = 0;
        for (Item item : cart(user)) if (item.part.equals("0") || item.part.equals("3")) post = number(rules, "post_price");
        boolean giftable = total >= number(rules, "gift_over");
        String code = form.getOrDefault("code", "-1"), gift = null;
        if (!code.equals("-1")) {
            Integer percent = ProfileEndpoints.percent(server, "shop", code);
            if (percent != null) discount = total * percent / 100;
            for (Map<String, Object> known : (List<Map<String, Object>>) rules.get("gifts")) {
                if (giftable && known.get("product_id").equals(code)) gift = code;
            }
            if (discount == 0 && gift == null) return AppServer.answer(400, "کد تخفیف نامعتبر است");
        }
        if (!pay) {
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("total_price", total);
            json.put("post_price", post);
            json.put("discount", discount);
            json.put("payment_price", total + post - discount);
            if (giftable) {
                json.put("discription", rules.get("gift_description"));
                json.put("gift_products", rules.get("gifts"));
            }
            return json;
        }
        Factor factor = new Factor();
        factor.id = String.valueOf(++lastId);
        factor.token = user.token;
        factor.addressId = form.get("address_id");
        factor.code = code;
        factor.gift = gift;
        factor.price = total + post - discount;
        factor.items = new ArrayList<>(cart(user));
        factors.add(factor);
        Map<String, Object> json;
        if (user.credit >= factor.price) {
            user.credit -= factor.price;
            settle(factor);
            json = AppServer.answer(100, "فاکتور شما با اعتبار کیف پول پرداخت شد");
        } else {
            json = AppServer.answer(200, "در حال انتقال به درگاه بانک");
            json.put("url", "https://bank.example/pay/" + factor.id);
        }
        json.put("price", String.valueOf(factor.price));
        return json;
    }

    private void settle(Factor factor) {
        factor.paid = true;
        for (List<Item> cart : baskets.values()) cart.removeAll(factor.items);
    }

    /** The sender's address whose id is sent under this key, or null. */
    private Map<String, Object> address(Map<String, String> form, String key) {
        AppServer.User user = server.byToken(form.getOrDefault("token", ""));
        if (user != null) for (Map<String, Object> address : addresses(user)) if (address.get("id").equals(form.get(key))) return address;
        return null;
    }

    private static void write(Map<String, Object> address, Map<String, String> form) {
        for (String key : new String[]{"address", "deliver_person", "post_code", "province_id", "city_id"}) address.put(key, form.get(key));
    }

    /** What the lines cost: each at its discounted price when it has one. */
    private int total(List<Item> cart) {
        int total = 0;
        for (Item item : cart) {
            Map<String, Object> product = server.products.product(item.productId);
            int price = number(product, "off_price") != 0 ? number(product, "off_price") : number(product, "price");
            total += price * item.count;
        }
        return total;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> provinces() {
        return (List<Map<String, Object>>) server.catalogue().get("provinces");
    }

    static int number(Map<String, Object> map, String key) {
        return Integer.parseInt(ProductEndpoints.str(map.getOrDefault(key, "0")));
    }
}
