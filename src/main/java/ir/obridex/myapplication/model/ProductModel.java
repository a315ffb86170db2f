/*
 * Holds one product read from JSON by Gson, with each field filled from the key named in its
 * @SerializedName annotation. A key missing from the input leaves its field null, or 0 for
 * offPercent. Every value except offPercent is kept as a string, so callers must parse price,
 * offPrice and saleCount before doing any arithmetic with them.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductModel implements Serializable {

    @SerializedName("id")
    private String   id;
    @SerializedName("goods_code")
    private String   goodsCode;
    @SerializedName("root_category")
    private String   rootCategory;
    @SerializedName("root_category_id")
    private String   rootCategoryId;
    @SerializedName("title")
    private String   title;
    @SerializedName("price")
    private String   price;
    @SerializedName("off_price")
    private String   offPrice;
    @SerializedName("description")
    private String   description;
    @SerializedName("sale_count")
    private String   saleCount;
    @SerializedName("image")
    private String   image;
    /**
     * This is the only numeric field, and a JSON value that Gson cannot read as an int fails the
     * whole parse instead of leaving 0.
     */
    @SerializedName("off_percent")
    private int      offPercent;
    @SerializedName("product_id")
    private String   productId;
    @SerializedName("type")
    private String   type;

    /**
     * Assigns all thirteen fields exactly as given, with no validation or conversion. Several
     * String parameters sit next to each other, so passing two of them in swapped order compiles
     * and goes unnoticed.
     */
    public ProductModel(String id, String goodsCode, String rootCategory, String rootCategoryId, String title, String price, String offPrice, String description, String saleCount, String image, int offPercent, String productId, String type) {
        this.id = id;
        this.goodsCode = goodsCode;
        this.rootCategory = rootCategory;
        this.rootCategoryId = rootCategoryId;
        this.title = title;
        this.price = price;
        this.offPrice = offPrice;
        this.description = description;
        this.saleCount = saleCount;
        this.image = image;
        this.offPercent = offPercent;
        this.productId = productId;
        this.type = type;
    }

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

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Leaves every field at its default; Gson calls this no-argument constructor when building an
     * instance from JSON and then sets the fields by reflection.
     */
    public ProductModel() {
    }
}
