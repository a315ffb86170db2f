/*
 * A name/value pair set once in the constructor and only read afterwards.
 */
package ir.obridex.myapplication.model;

import java.io.Serializable;

public class LevelsModel implements Serializable {
    private String value;
    private String name;

    /**
     * Arguments come as (name, value), the reverse of the field order. Swapping them silently
     * stores each in the other field.
     */
    public LevelsModel(String name, String value) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
