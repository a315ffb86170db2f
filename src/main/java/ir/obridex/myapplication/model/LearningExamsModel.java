/*
 * Wraps one empty nested class; neither level declares any fields.
 */
package ir.obridex.myapplication.model;

import java.io.Serializable;

public class LearningExamsModel implements Serializable{


    public static class ExamsBean implements Serializable{
    }
}
