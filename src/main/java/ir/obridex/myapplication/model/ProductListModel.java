/*
 * Wraps one empty nested class; no fields exist at either level.
 */
package ir.obridex.myapplication.model;

import java.io.Serializable;

public class ProductListModel implements Serializable{


    public static class ProductsBean implements Serializable{
    }
}
