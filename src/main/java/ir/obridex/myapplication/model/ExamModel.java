/*
 * Flat model of one exam item: an id, a title, four option strings o1 to o4 and four tag strings
 * tag1 to tag4. Unlike the response wrappers in this package it has setters, so instances can be
 * filled in code as well as parsed. Gson writes the annotated fields directly by reflection and
 * does not call these setters, so logic added to a setter would not run for parsed objects.
 */
package ir.obridex.myapplication.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamModel implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("o1")
    private String o1;
    @SerializedName("o2")
    private String o2;
    @SerializedName("o3")
    private String o3;
    @SerializedName("o4")
    private String o4;
    @SerializedName("tag1")
    private String tag1;
    @SerializedName("tag2")
    private String tag2;
    @SerializedName("tag3")
    private String tag3;
    @SerializedName("tag4")
    private String tag4;


    /**
     * No getter is declared for id, so a value set here is read back only through the field
     * itself, as Gson or Java serialization do.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getO1() {
        return o1;
    }

    public String getO2() {
        return o2;
    }

    public String getO3() {
        return o3;
    }

    public String getO4() {
        return o4;
    }

    public String getTag1() {
        return tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public String getTag4() {
        return tag4;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setO1(String o1) {
        this.o1 = o1;
    }

    public void setO2(String o2) {
        this.o2 = o2;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setO4(String o4) {
        this.o4 = o4;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public void setTag4(String tag4) {
        this.tag4 = tag4;
    }
}
