/*
 * Holds one parsed JSON response: Gson maps each @SerializedName key onto a private field, and
 * each element of a JSON array becomes an instance of the matching static nested class. The top
 * level has an int status and a msg. Next to them are ten lists of nested beans, the int counters
 * remain, unread_msg and cart_count, a creditAward string, a single user block and a single update
 * block. There are no setters: Gson writes the private fields by reflection, and callers read them
 * back through the getters. A key missing from the JSON leaves its field at the Java default,
 * which is null for strings, lists and nested objects and 0 for ints. The outer class and every
 * nested type implement Serializable, so a whole parsed tree can go through Java serialization,
 * which needs every non-transient field it reaches to be serializable.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeModel implements Serializable{


    /**
     * status is an int, so a JSON value that is not a number makes Gson throw while parsing. An
     * absent key reads back as 0, which getStatus cannot tell apart from a sent 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * Each list field is null when its key is missing or set to JSON null, and empty when the
     * array is []. Callers must handle both cases before iterating.
     */
    @SerializedName("sliders")
    private ArrayList<SlidersBean> sliders;
    /**
     * Gson picks the element class from the declared generic type, so the type inside
     * ArrayList<...> decides which keys are read for each array element. Pointing it at another
     * bean changes what gets filled.
     */
    @SerializedName("categories")
    private ArrayList<CategoriesBean> categories;
    @SerializedName("special_offer")
    private ArrayList<SpecialOfferBean> specialOffer;
    @SerializedName("new_products")
    private ArrayList<NewProductsBean> newProducts;
    @SerializedName("most_sale")
    private ArrayList<MostSaleBean> mostSale;
    @SerializedName("most_seen")
    private ArrayList<MostSeenBean> mostSeen;
    @SerializedName("special_cat")
    private ArrayList<SpecialCatBean> specialCat;
    @SerializedName("special_post")
    private ArrayList<SpecialPostBean> specialPost;
    @SerializedName("random_posts")
    private ArrayList<RandomPostBean> randomPosts;
    @SerializedName("banners")
    private ArrayList<BannersBean> banners;
    /**
     * remain is an int. Like unread_msg and cart_count, an absent key reads as 0, the same as a
     * genuine zero.
     */
    @SerializedName("remain")
    private int remain;
    /**
     * credit_award is kept as a String, so no numeric parsing happens here. A caller that needs a
     * number must convert it and must cope with null or non-numeric text.
     */
    @SerializedName("credit_award")
    private String creditAward;
    /**
     * user_info and last_update_info are single nested objects, not lists. Each is null when its
     * key is absent, so check for null before calling its getters.
     */
    @SerializedName("user_info")
    private UserInfoBean userInfo;
    /**
     * unread_msg is read as an int, so a fractional JSON number such as 2.5 makes the parse throw
     * rather than round.
     */
    @SerializedName("unread_msg")
    private int unreadMsg;
    @SerializedName("last_update_info")
    private LastUpdateInfo lastUpdateInfo;
    /**
     * ListPro declares its own cart_count field under the same key. The two models each keep a
     * separate copy.
     */
    @SerializedName("cart_count")
    private int cartCount;

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public String getCreditAward() {
        return creditAward;
    }

    public int getRemain() {
        return remain;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Every list getter returns the stored ArrayList itself, not a copy. A caller that adds or
     * removes items changes the list that every other holder of this model sees.
     */
    public ArrayList<SlidersBean> getSliders() {
        return sliders;
    }

    public ArrayList<CategoriesBean> getCategories() {
        return categories;
    }

    public ArrayList<SpecialOfferBean> getSpecialOffer() {
        return specialOffer;
    }

    public ArrayList<NewProductsBean> getNewProducts() {
        return newProducts;
    }

    public ArrayList<MostSaleBean> getMostSale() {
        return mostSale;
    }

    public ArrayList<MostSeenBean> getMostSeen() {
        return mostSeen;
    }

    public ArrayList<SpecialCatBean> getSpecialCat() {
        return specialCat;
    }

    public ArrayList<SpecialPostBean> getSpecialPost() {
        return specialPost;
    }

    public ArrayList<RandomPostBean> getRandomPosts() {
        return randomPosts;
    }

    public ArrayList<BannersBean> getBanners() {
        return banners;
    }

    public LastUpdateInfo getLastUpdateInfo() {
        return lastUpdateInfo;
    }

    public int getCartCount() {
        return cartCount;
    }

    /**
     * One slider entry: an image path plus five link strings, all stored exactly as sent.
     * BannersBean carries the same five link_* keys but has file_name in place of main_image.
     */
    public static class SlidersBean implements Serializable{

        @SerializedName("main_image")
        private String mainImage;
        /**
         * link_type, link_value, link, link_to and link_to_part are independent strings. This
         * class neither checks that they agree nor combines them.
         */
        @SerializedName("link_type")
        private String linkType;
        @SerializedName("link_value")
        private String linkValue;
        @SerializedName("link")
        private String link;
        @SerializedName("link_to")
        private String linkTo;
        @SerializedName("link_to_part")
        private String linkToPart;

        public String getMainImage() {
            return mainImage;
        }


        public String getLinkType() {
            return linkType;
        }


        public String getLinkValue() {
            return linkValue;
        }


        public String getLink() {
            return link;
        }


        public String getLinkTo() {
            return linkTo;
        }


        public String getLinkToPart() {
            return linkToPart;
        }

    }

    /**
     * Home category entry with a String id. ListPro.CategoriesBean maps the same two keys but is a
     * separate type, so an instance of one cannot be used where the other is expected.
     */
    public static class CategoriesBean implements Serializable{

        @SerializedName("title")
        private String title;
        @SerializedName("id")
        private String id;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }

    }

    /**
     * Offer entry whose types differ from the product beans below. price is an int here but a
     * String there, and the image key is image rather than main_image. For example, with price
     * missing, getPrice here returns 0 whereas NewProductsBean.getPrice returns null.
     */
    public static class SpecialOfferBean implements Serializable{

        @SerializedName("id")
        private String id;
        @SerializedName("image")
        private String image;
        /**
         * off_percent is an int while off_price is a String. For example, {"off_percent": 15,
         * "off_price": "85000"} stores the number 15 and the text "85000" unchanged.
         */
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("title")
        private String title;
        /**
         * Because price is an int, a price sent as non-numeric text makes the parse of the whole
         * response throw, not just this entry.
         */
        @SerializedName("price")
        private int price;
        /**
         * product_id is read separately from id. Both are Strings, and nothing here relates one to
         * the other.
         */
        @SerializedName("product_id")
        private String productId;
        @SerializedName("type")
        private String type;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getTitle() {
            return title;
        }

        public int getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Product entry. MostSaleBean, MostSeenBean and SpecialCatBean declare exactly the same twelve
     * keys and types, yet they are distinct classes. Code written for one cannot take another, and
     * a key added to one must be added to each copy separately.
     */
    public static class NewProductsBean implements Serializable{

        /**
         * price and off_price are Strings, so values arrive as text and any arithmetic needs
         * parsing first. A JSON number sent here is also accepted and stored as its text.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("id")
        private String id;
        @SerializedName("off_price")
        private String offPrice;
        /**
         * sale_count is a String, not an int, so a missing key gives null rather than 0.
         */
        @SerializedName("sale_count")
        private String saleCount;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private String type;
        /**
         * off_percent is the only int among these twelve fields. It alone reads 0 when absent; the
         * other eleven read null.
         */
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("description")
        private String description;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("goods_code")
        private String goodsCode;
        /**
         * root_category and root_category_id are two separate Strings, and nothing here keeps them
         * consistent.
         */
        @SerializedName("root_category")
        private String rootCategory;
        @SerializedName("root_category_id")
        private String rootCategoryId;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getDescription() {
            return description;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getRootCategory() {
            return rootCategory;
        }

        public String getRootCategoryId() {
            return rootCategoryId;
        }
    }

    /**
     * Same twelve fields as NewProductsBean. Only the JSON list it is read from differs:
     * most_sale.
     */
    public static class MostSaleBean implements Serializable{

        @SerializedName("price")
        private String price;
        @SerializedName("id")
        private String id;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("sale_count")
        private String saleCount;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private String type;
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("description")
        private String description;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("goods_code")
        private String goodsCode;
        @SerializedName("root_category")
        private String rootCategory;
        @SerializedName("root_category_id")
        private String rootCategoryId;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getDescription() {
            return description;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getRootCategory() {
            return rootCategory;
        }

        public String getRootCategoryId() {
            return rootCategoryId;
        }
    }

    /**
     * Element type of most_seen, and again the same twelve keys and types as NewProductsBean.
     */
    public static class MostSeenBean implements Serializable{

        @SerializedName("price")
        private String price;
        @SerializedName("id")
        private String id;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("sale_count")
        private String saleCount;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private String type;
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("description")
        private String description;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("goods_code")
        private String goodsCode;
        @SerializedName("root_category")
        private String rootCategory;
        @SerializedName("root_category_id")
        private String rootCategoryId;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getDescription() {
            return description;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getRootCategory() {
            return rootCategory;
        }

        public String getRootCategoryId() {
            return rootCategoryId;
        }
    }

    /**
     * Element type of special_cat, with the same twelve keys and types as NewProductsBean.
     */
    public static class SpecialCatBean implements Serializable{

        @SerializedName("price")
        private String price;
        @SerializedName("id")
        private String id;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("sale_count")
        private String saleCount;
        @SerializedName("title")
        private String title;
        @SerializedName("type")
        private String type;
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("description")
        private String description;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("goods_code")
        private String goodsCode;
        @SerializedName("root_category")
        private String rootCategory;
        @SerializedName("root_category_id")
        private String rootCategoryId;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getDescription() {
            return description;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getRootCategory() {
            return rootCategory;
        }

        public String getRootCategoryId() {
            return rootCategoryId;
        }
    }

    /**
     * Matches the product beans above except that it has no type key. A type value in the JSON is
     * skipped for this class, because Gson ignores keys that have no field. RandomPostBean has the
     * same eleven keys.
     */
    public static class SpecialPostBean implements Serializable{

        @SerializedName("price")
        private String price;
        @SerializedName("id")
        private String id;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("sale_count")
        private String saleCount;
        @SerializedName("title")
        private String title;
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("description")
        private String description;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("goods_code")
        private String goodsCode;
        @SerializedName("root_category")
        private String rootCategory;
        @SerializedName("root_category_id")
        private String rootCategoryId;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getTitle() {
            return title;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getDescription() {
            return description;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getRootCategory() {
            return rootCategory;
        }

        public String getRootCategoryId() {
            return rootCategoryId;
        }
    }

    /**
     * Element type of random_posts. Field for field it is the same as SpecialPostBean, including
     * the lack of a type key.
     */
    public static class RandomPostBean implements Serializable{

        @SerializedName("price")
        private String price;
        @SerializedName("id")
        private String id;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("sale_count")
        private String saleCount;
        @SerializedName("title")
        private String title;
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("description")
        private String description;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("goods_code")
        private String goodsCode;
        @SerializedName("root_category")
        private String rootCategory;
        @SerializedName("root_category_id")
        private String rootCategoryId;

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getTitle() {
            return title;
        }

        public int getOffPercent() {
            return offPercent;
        }

        public String getDescription() {
            return description;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getRootCategory() {
            return rootCategory;
        }

        public String getRootCategoryId() {
            return rootCategoryId;
        }
    }

    /**
     * Banner entry with the slider's link keys but file_name instead of main_image. There is no
     * getMainImage here; read getFileName instead.
     */
    public static class BannersBean implements Serializable{

        @SerializedName("link")
        private String link;
        @SerializedName("link_to_part")
        private String linkToPart;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("link_type")
        private String linkType;
        @SerializedName("link_to")
        private String linkTo;
        @SerializedName("link_value")
        private String linkValue;

        public String getLink() {
            return link;
        }

        public String getLinkToPart() {
            return linkToPart;
        }

        public String getFileName() {
            return fileName;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkTo() {
            return linkTo;
        }

        public String getLinkValue() {
            return linkValue;
        }
    }

    /**
     * Nested user block. It is a single object under user_info, so the outer getter returns null
     * when that key is absent.
     */
    public static class UserInfoBean implements Serializable {

        @SerializedName("full_name")
        private String fullName;
        @SerializedName("avatar")
        private String avatar;
        /**
         * credit is a String here, as is creditAward on the outer class. Neither is parsed as a
         * number.
         */
        @SerializedName("credit")
        private String credit;

        public String getFullName() {
            return fullName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCredit() {
            return credit;
        }

    }

    /**
     * Nested update block. version is a String, so plain string comparison orders "10" before "9";
     * a caller comparing versions must parse them.
     */
    public static class LastUpdateInfo implements Serializable{
        @SerializedName("version")
        private String version;
        @SerializedName("description")
        private String description;

        public String getDescription() {
            return description;
        }

        public String getVersion() {
            return version;
        }
    }
}
