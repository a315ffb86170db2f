// Part of the backend stand-in (see AppServer): the section home pages, the categories, product lists and
// search of the shop, courses, library, books and posts, from catalogue.json's "categories" and "products".
package server;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

/**
 * Serves section home pages, recent views, category lists and search from the products and
 * categories lists in server.catalogue(), with one ShopEndpoints per register call bound to
 * AppServer addresses. Each handler keeps the products whose part matches the form's part.
 * sorted() then orders or filters them by the order key, and page() cuts out the asked page of
 * PAGE items through item(), with total_page at least 1 (13 products give (13 + 5) / 6 = 3). A
 * category list also takes the products of that category's direct children but no deeper levels. A
 * search with empty text matches nothing and answers 404. Each successful page, category and home
 * answer asks the basket endpoint through cartCount for its cart_count.
 */
class ShopEndpoints {

    /** Products a list page or a home row holds. */
    static final int PAGE = 6;

    private final AppServer server;

    private ShopEndpoints(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        ShopEndpoints shop = new ShopEndpoints(server);
        server.on("app.example/api/get-home-page", shop::home);
        server.on("app-server.example/api/get-home-page", shop::home);
        server.on("app.example/api/get-user-views", shop::views);
        server.on("backend.example/api/get-category", (form, headers) -> {
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> category : shop.categories(form.get("part"), null)) {
                categories.add(shop.fields(category, "id", "title", "image"));
            }
            if (categories.isEmpty()) return AppServer.answer(404, "دسته بندی یافت نشد");
            Map<String, Object> json = AppServer.answer(200, "");
            json.put("cart_count", shop.cartCount(form.get("token")));
            json.put("categories", categories);
            return json;
        });
        server.on("api-host.example/api/get-list-by-category", shop::list);
        server.on("api-host.example/api/get-more-products", shop::list);
        server.on("backend.example/api/search", shop::search);
        // The same basket call as the product page's, on the host the lists name
        server.on("api-host.example/api/modify-cart", (form, headers) -> {
            Map<String, Object> json = server.call("backend.example/api/modify-cart", form);
            return json != null ? json : AppServer.answer(404, "not found");
        });
    }

    /** A section's home: its top categories, offers with the time left today, and its rows. */
    private Map<String, Object> home(Map<String, String> form, Map<String, String> headers) {
        String part = form.get("part");
        List<Map<String, Object>> products = products(part);
        if (products.isEmpty()) return AppServer.answer(404, "بخش یافت نشد");
        Map<String, Object> json = AppServer.answer(200, "");
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : categories(part, null)) categories.add(fields(category, "id", "title"));
        json.put("categories", categories);
        json.put("sliders", server.catalogue().get("sliders"));
        json.put("banners", server.catalogue().get("section_banners"));
        json.put("remain", Duration.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay()).toMillis());
        json.put("cart_count", cartCount(form.get("token")));
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Map<String, Object> product : products) {
            if (num(product.get("off_percent")) > 0) offers.add(item(product));
        }
        json.put("special_offer", offers);
        for (String[] row : new String[][]{{"new_products", "new"}, {"most_sale", "sale"}, {"most_seen", "most_seen"},
                {"special_cat", "special_cat"}, {"special_post", "special_post"}, {"random_posts", "random_posts"}}) {
            List<Map<String, Object>> items = page(sorted(products, row[1]), 1);
            // A home row marks an item out of stock by its off price
            for (Map<String, Object> item : items) if ("-1".equals(item.get("price"))) item.put("off_price", "-1");
            json.put(row[0], items);
        }
        return json;
    }

    /** The products a user opened (the product page's requests with their token), the latest first. */
    private Map<String, Object> views(Map<String, String> form, Map<String, String> headers) {
        AppServer.User user = server.byToken(form.getOrDefault("token", ""));
        if (user == null) return AppServer.answer(401, "ابتدا وارد شوید");
        Set<String> ids = new LinkedHashSet<>();
        List<Map.Entry<String, Map<String, String>>> history = new ArrayList<>(server.history);
        Collections.reverse(history);
        for (Map.Entry<String, Map<String, String>> request : history) {
            if (request.getKey().equals("backend.example/api/get-product") && user.token.equals(request.getValue().get("token"))) {
                ids.add(request.getValue().get("product_id"));
            }
        }
        List<Map<String, Object>> visits = new ArrayList<>();
        for (String id : ids) {
            for (Map<String, Object> product : products(form.get("part"))) if (id.equals(product.get("id"))) visits.add(item(product));
        }
        Map<String, Object> json = AppServer.answer(200, "");
        json.put("visits", visits);
        return json;
    }

    /** One page of a category (with its sub-categories) or of a home row, in the order asked for. */
    private Map<String, Object> list(Map<String, String> form, Map<String, String> headers) {
        String part = form.get("part");
        String catId = form.getOrDefault("cat_id", "null");
        List<Map<String, Object>> products = products(part);
        List<Map<String, Object>> subCategories = new ArrayList<>();
        if (!catId.equals("null")) {
            if (categories(part, "*").stream().noneMatch(category -> catId.equals(category.get("id")))) {
                return AppServer.answer(404, "دسته بندی یافت نشد");
            }
            Set<String> ids = new LinkedHashSet<>();
            ids.add(catId);
            for (Map<String, Object> category : categories(part, catId)) {
                ids.add(String.valueOf(category.get("id")));
                subCategories.add(fields(category, "id", "title"));
            }
            products.removeIf(product -> !ids.contains(String.valueOf(product.get("cat_id"))));
        }
        return page(form, sorted(products, form.get("order")), subCategories);
    }

    /** One page of the products of a part whose title or description holds the text. */
    private Map<String, Object> search(Map<String, String> form, Map<String, String> headers) {
        String text = form.getOrDefault("text", "").trim();
        List<Map<String, Object>> products = products(form.get("part"));
        products.removeIf(product -> text.isEmpty()
                || !(product.get("title") + " " + product.get("description")).contains(text));
        if (products.isEmpty()) return AppServer.answer(404, "نتیجه ای برای «" + text + "» یافت نشد");
        return page(form, sorted(products, form.get("order")), new ArrayList<>());
    }

    private Map<String, Object> page(Map<String, String> form, List<Map<String, Object>> products, List<Map<String, Object>> categories) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return AppServer.answer(400, "صفحه نامعتبر است");
        }
        Map<String, Object> json = AppServer.answer(200, "");
        json.put("total_page", Math.max(1, (products.size() + PAGE - 1) / PAGE));
        json.put("cart_count", cartCount(form.get("token")));
        json.put("categories", categories);
        json.put("products", page(products, page));
        return json;
    }

    private List<Map<String, Object>> page(List<Map<String, Object>> products, int page) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < Math.min(products.size(), page * PAGE); i++) items.add(item(products.get(i)));
        return items;
    }

    /** Sorts (or, for a home row, picks) the products: sold, new, seen, dearer or cheaper first. */
    private List<Map<String, Object>> sorted(List<Map<String, Object>> products, String order) {
        List<Map<String, Object>> list = new ArrayList<>(products);
        switch (order == null ? "" : order) {
            case "new":
                list.sort(Comparator.comparing(product -> String.valueOf(product.get("date")), Comparator.reverseOrder()));
                break;
            case "seen":
            case "most_seen":
                list.sort(Comparator.comparingDouble(product -> -num(product.get("seen_count"))));
                break;
            case "most_price":
            case "less_price":
                Comparator<Map<String, Object>> price = Comparator.comparingDouble(ShopEndpoints::price);
                list.sort(Comparator.<Map<String, Object>>comparingInt(product -> price(product) < 0 ? 1 : 0)
                        .thenComparing(order.equals("most_price") ? price.reversed() : price));
                break;
            case "special_cat":
                Set<String> special = new LinkedHashSet<>();
                for (Map<String, Object> category : categories(null, "*")) {
                    if ("1".equals(category.get("special"))) special.add(String.valueOf(category.get("id")));
                }
                list.removeIf(product -> !special.contains(String.valueOf(product.get("cat_id"))));
                break;
            case "special_post":
                list.removeIf(product -> !"1".equals(product.get("special")));
                break;
            case "random_posts":
                // The suggestions of the day: the same order all day
                Collections.shuffle(list, new Random(LocalDate.now().toEpochDay()));
                break;
            default:
                list.sort(Comparator.comparingDouble(product -> -num(product.get("sale_count"))));
        }
        return list;
    }

    /** A product as the app's list and home models read it. */
    private Map<String, Object> item(Map<String, Object> product) {
        Map<String, Object> item = fields(product, "id", "title", "price", "off_price", "type", "description", "sale_count", "main_image");
        item.put("off_percent", (int) num(product.get("off_percent")));
        item.put("image", product.get("main_image"));
        item.put("product_id", product.get("id"));
        return item;
    }

    /** The user's basket lines, as the basket endpoint lists them (0 for a guest). */
    @SuppressWarnings("unchecked")
    private int cartCount(String token) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("token", token == null ? "" : token);
        Map<String, Object> cart = server.byToken(form.get("token")) == null ? null : server.call("healthapp.example/api/get-cart-products", form);
        return cart != null && cart.get("card_list") instanceof List ? ((List<Object>) cart.get("card_list")).size() : 0;
    }

    /** The part's products (all parts for null). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> products(String part) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> product : (List<Map<String, Object>>) server.catalogue().get("products")) {
            if (part == null || part.equals(product.get("part"))) products.add(product);
        }
        return products;
    }

    /** The part's categories (all parts for null) under the parent: the top ones for null, all for "*". */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> categories(String part, String parent) {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (Map<String, Object> category : (List<Map<String, Object>>) server.catalogue().get("categories")) {
            if ((part == null || part.equals(category.get("part"))) && ("*".equals(parent) || Objects.equals(parent, category.get("parent")))) {
                categories.add(category);
            }
        }
        return categories;
    }

    private Map<String, Object> fields(Map<String, Object> from, String... keys) {
        Map<String, Object> json = new LinkedHashMap<>();
        for (String key : keys) json.put(key, from.get(key));
        return json;
    }

    private static double price(Map<String, Object> product) {
        double off = num(product.get("off_price"));
        return off > 0 ? off : num(product.get("price"));
    }

    private static double num(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
