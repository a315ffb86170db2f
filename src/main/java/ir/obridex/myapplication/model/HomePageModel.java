/*
 * Declares eight empty static nested classes with no fields or methods, so as written their
 * instances carry no data.
 */
package ir.obridex.myapplication.model;

public class HomePageModel {

    public static class SlidersBean {
    }

    public static class CategoriesBean {
    }

    public static class NewProductsBean {
    }

    public static class MostSaleBean {
    }

    public static class MostSeenBean {
    }

    public static class SpecialCatBean {
    }

    public static class SpecialPostBean {
    }

    public static class RandomPostBean {
    }
}
