/*
 * Serializable type with no fields and no behaviour of its own.
 */
package ir.obridex.myapplication.model;

import java.io.Serializable;

public class ShopeHomeModel  implements Serializable{
}
