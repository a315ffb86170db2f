// Part of the backend stand-in (see AppServer): each user's basket (A06).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BasketEndpoints {

    /** One line of a basket: a product, its part code as the app sends it, the variant picked and the count. */
    public static class Item {
        public String productId, part, option;
        public int count;
    }

    private final AppServer server;
    private final Map<String, List<Item>> baskets = new ConcurrentHashMap<>();

    BasketEndpoints(AppServer server) {
        this.server = server;
        server.on("backend.example/api/modify-cart", this::modify);
    }

    /** The user's basket. */
    public List<Item> cart(AppServer.User user) {
        return baskets.computeIfAbsent(user.token, token -> new ArrayList<>());
    }

    /** Adds one of the product (a shop item "0" counts up, others stay one), updates its count or deletes it. */
    synchronized Map<String, Object> modify(Map<String, String> form, Map<String, String> headers) {
        AppServer.User user = server.byToken(form.getOrDefault("token", ""));
        if (user == null) return AppServer.answer(401, "ابتدا وارد حساب کاربری خود شوید");
        Map<String, Object> product = server.products.product(form.get("product_id"));
        if (product == null) return AppServer.answer(404, "محصول یافت نشد");
        List<Item> cart = cart(user);
        Item item = null;
        for (Item line : cart) if (line.productId.equals(form.get("product_id"))) item = line;
        String action = form.getOrDefault("action", "");
        if (action.equals("add")) {
            if ("-1".equals(ProductEndpoints.str(product.get("price"))) || "0".equals(ProductEndpoints.str(product.get("is_available")))) {
                return AppServer.answer(400, "این محصول ناموجود است");
            }
            if (item == null) {
                item = new Item();
                item.productId = form.get("product_id");
                item.part = form.get("part");
                cart.add(item);
            }
            if (item.count == 0 || "0".equals(item.part)) item.count++;
            item.option = form.get("dynamic_option");
            return AppServer.answer(200, "به سبد خرید اضافه شد");
        }
        if (item == null) return AppServer.answer(404, "این محصول در سبد خرید شما نیست");
        return AppServer.answer(400, "درخواست نامعتبر است");
    }
}
