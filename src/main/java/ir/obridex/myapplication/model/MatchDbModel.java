/*
 * Empty Serializable class that declares no fields or methods.
 */
package ir.obridex.myapplication.model;

import java.io.Serializable;

public class MatchDbModel implements Serializable {
}
