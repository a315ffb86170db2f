/*
 * Declares two empty static nested types, separate from GetProductModel's same-named classes.
 */
package ir.obridex.myapplication.model;

public class DetailProductsModel {

    public static class ProductBean {
    }

    public static class MediaBean {
    }
}
