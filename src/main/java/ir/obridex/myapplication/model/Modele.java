/*
 * Declares no fields or methods; only the Serializable marker is present.
 */
package ir.obridex.myapplication.model;

import java.io.Serializable;

public class Modele implements Serializable {
}
