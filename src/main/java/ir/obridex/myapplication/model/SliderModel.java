/*
 * Empty serializable type that holds no data and defines no methods.
 */
package ir.obridex.myapplication.model;

import java.io.Serializable;

public class SliderModel implements Serializable{

}
