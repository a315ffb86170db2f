/*
 * Declares an empty class with no fields or methods at all.
 */
package ir.obridex.myapplication.model;

public class DataFakeCatSearch {
}
