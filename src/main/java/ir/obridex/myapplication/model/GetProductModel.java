/*
 * Gson target for a product page response. The top level holds status, a buy string, a share URL,
 * a cart count and a credit award, plus one ProductBean and four lists: media, similar products,
 * attachments and episodesBean volumes. ProductBean nests its own DynamicsBean list of id and
 * value pairs. Every class here implements Serializable, and MediaBean and episodesBean also have
 * constructors for building entries in code.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetProductModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("product")
    private ProductBean product;
    /**
     * A String, not a boolean; a JSON true or false arrives as the text "true" or "false".
     */
    @SerializedName("buy")
    private String buy;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("media")
    private ArrayList<MediaBean> media;
    @SerializedName("similar")
    private ArrayList<SimilarBean> similar;
    @SerializedName("attachments")
    private ArrayList<AttachmentsBean> attachments;
    @SerializedName("episodes")
    private ArrayList<episodesBean> episodes;
    /**
     * An int, so it reads 0 both when the key is absent and when the count is zero.
     */
    @SerializedName("cart_count")
    private int cartCount;
    /**
     * Kept as a String, as in GetCommentModel, so it needs parsing before use as a number.
     */
    @SerializedName("credit_award")
    private String creditAward;

    public ArrayList<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public String getBuy() {
        return buy;
    }

    public int getCartCount() {
        return cartCount;
    }

    public String getCreditAward() {
        return creditAward;
    }

    public ArrayList<episodesBean> getEpisodes() {
        return episodes;
    }

    public ArrayList<MediaBean> getMedia() {
        return media;
    }

    public ProductBean getProduct() {
        return product;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public ArrayList<SimilarBean> getSimilar() {
        return similar;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Every ProductBean field except dynamics is a String, including price, off_price,
     * off_percent, seen_count, has_exam and is_available, so numeric or boolean JSON values are
     * kept as text and must be parsed by the reader.
     */
    public static class ProductBean implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private String price;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("description")
        private String description;
        @SerializedName("seen_count")
        private String seenCount;
        @SerializedName("off_percent")
        private String offPercent;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("content")
        private String content;
        @SerializedName("has_exam")
        private String hasExam;
        @SerializedName("link")
        private String link;
        @SerializedName("type")
        private String type;
        /**
         * Null when the key is missing; each DynamicsBean carries only an id and a data_value
         * string.
         */
        @SerializedName("dynamics")
        private ArrayList<DynamicsBean> dynamics;
        @SerializedName("is_available")
        private String isAvailable;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public ArrayList<DynamicsBean> getDynamics() {
            return dynamics;
        }

        public String getFileName() {
            return fileName;
        }

        public String getHasExam() {
            return hasExam;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public String getLink() {
            return link;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getOffPercent() {
            return offPercent;
        }

        public String getOffPrice() {
            return offPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getSeenCount() {
            return seenCount;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public static class DynamicsBean implements Serializable {

            @SerializedName("id")
            private String id;
            @SerializedName("data_value")
            private String dataValue;

            public String getDataValue() {
                return dataValue;
            }

            public String getId() {
                return id;
            }
        }
    }

    /**
     * type is an int while the other media fields are strings; of the six fields only fileName and
     * type have getters.
     */
    public static class MediaBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("part")
        private String part;
        @SerializedName("ref_id")
        private String refId;
        @SerializedName("file_name")
        private String fileName;
        @SerializedName("base_file_name")
        private String baseFileName;
        @SerializedName("type")
        private int type;

        /**
         * Needed alongside the six-argument constructor because declaring any constructor removes
         * Java's implicit default one; with it Gson can create MediaBean through a no-argument
         * constructor.
         */
        public MediaBean() {}

        public String getFileName() {
            return fileName;
        }

        public int getType() {
            return type;
        }

        /**
         * Builds a media entry by hand from all six values; only fileName and type can be read
         * back, since those are the only getters declared.
         */
        public MediaBean(String id, String part, String refId, String fileName, String baseFileName, int type) {
            this.id = id;
            this.part = part;
            this.refId = refId;
            this.fileName = fileName;
            this.baseFileName = baseFileName;
            this.type = type;
        }

    }

    /**
     * Differs from ProductBean in one type: off_percent is an int here but a String in
     * ProductBean, so comparing the two needs a conversion. Prices stay strings in both.
     */
    public static class SimilarBean implements Serializable {

        @SerializedName("id")
        private String id;
        @SerializedName("goods_code")
        private String goodsCode;
        @SerializedName("root_category")
        private String rootCategory;
        @SerializedName("root_category_id")
        private String rootCategoryId;
        @SerializedName("title")
        private String title;
        @SerializedName("price")
        private String price;
        @SerializedName("off_price")
        private String offPrice;
        @SerializedName("description")
        private String description;
        @SerializedName("sale_count")
        private String saleCount;
        @SerializedName("off_percent")
        private int offPercent;
        @SerializedName("main_image")
        private String mainImage;
        @SerializedName("type")
        private String type;

        public String getDescription() {
            return description;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getId() {
            return id;
        }

        public String getMainImage() {
            return mainImage;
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

        public String getRootCategory() {
            return rootCategory;
        }

        public String getRootCategoryId() {
            return rootCategoryId;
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
    }

    /**
     * Each attachment is just a title and a filename string.
     */
    public static class AttachmentsBean implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("filename")
        private String filename;

        public String getFilename() {
            return filename;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Each volume entry holds an int volume number, a title and a pdf_file string; only title and
     * pdfFile have getters.
     */
    public static class episodesBean implements Serializable {

        @SerializedName("volume_number")
        private int volumeNumber;
        @SerializedName("title")
        private String title;
        @SerializedName("pdf_file")
        private String pdfFile;

        /**
         * Creates a volume entry without JSON; because this constructor exists, the no-argument
         * one below has to be declared explicitly for Gson to use it.
         */
        public episodesBean(int volumeNumber, String title, String pdfFile) {
            this.volumeNumber = volumeNumber;
            this.title = title;
            this.pdfFile = pdfFile;
        }

        public String getPdfFile() {
            return pdfFile;
        }

        public String getTitle() {
            return title;
        }


        public episodesBean() {
        }
    }
}
