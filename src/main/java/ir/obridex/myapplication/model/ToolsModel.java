/*
 * Empty type with no fields or methods, and, unlike the other model types, it does not implement
 * Serializable.
 */
package ir.obridex.myapplication.model;

public class ToolsModel {
}
