/*
 * Mutable holder of a quantity, a name and a Drawable image, set and read through plain setters
 * and getters.
 */
package ir.obridex.myapplication.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class Orders implements Serializable {
    int quantity;
    String name;
    /**
     * transient keeps the Drawable out of Java serialization. After deserialization, image is null
     * and must be set again.
     */
    transient Drawable image;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public Drawable getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
