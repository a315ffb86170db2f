/*
 * Gson target holding status, msg and a list of items, each with image, link, description and
 * title strings; absent keys leave null or 0.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LivesModel{

	@SerializedName("msg")
	private String msg;

	@SerializedName("lives")
	private List<LivesItem> lives;

	@SerializedName("status")
	private int status;

	public List<LivesItem> getLives(){
		return lives;
	}

	public String getMsg(){
		return msg;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * LivesItem is an inner class, not a static one, so code outside needs an enclosing LivesModel
	 * instance to create one with new.
	 */
	public class LivesItem{

		@SerializedName("image")
		private String image;

		@SerializedName("link")
		private String link;

		@SerializedName("description")
		private String description;

		@SerializedName("title")
		private String title;

		public String getDescription(){
			return description;
		}

		public String getImage(){
			return image;
		}

		public String getLink(){
			return link;
		}

		public String getTitle(){
			return title;
		}
	}
}
