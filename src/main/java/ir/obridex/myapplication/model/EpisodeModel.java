/*
 * Gson target for an episode list: an int status plus an episodes array, each entry an
 * EpisodesBean with title, int type, filename and main image.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EpisodeModel implements Serializable {

    @SerializedName("status")
    private int status;
    @SerializedName("episodes")
    private ArrayList<EpisodesBean> episodes;

    public ArrayList<EpisodesBean> getEpisodes() {
        return episodes;
    }

    public int getStatus() {
        return status;
    }

    public static class EpisodesBean implements Serializable{

        @SerializedName("title")
        private String title;
        /**
         * Read as an int, so a missing key yields 0 and a JSON value that is not a whole number
         * makes parsing fail.
         */
        @SerializedName("type")
        private int type;
        @SerializedName("filename")
        private String filename;
        @SerializedName("main_image")
        private String mainImage;

        public String getFilename() {
            return filename;
        }

        public String getMainImage() {
            return mainImage;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
