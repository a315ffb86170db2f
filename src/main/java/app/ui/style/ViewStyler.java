/*
 * A process-wide styler is set up by chaining context, normalTypeface, boldTypeface and build, and
 * build loads both fonts from assets. The static apply methods then walk a view tree through the
 * shared instance. apply reads instance.bold and instance.normal, so context(...) and build() must
 * run before any apply call.
 */
package app.ui.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Applies the app's fonts (files under assets/fonts/) to every TextView of a view tree: bold text
 * gets the bold typeface, all other text the normal one. Set up once by the application.
 */
public class ViewStyler {
    private static ViewStyler instance;
    private final Context context;
    private String normalFont;
    private String boldFont;
    private Typeface normal;
    private Typeface bold;

    private ViewStyler(Context context) {
        this.context = context;
    }

    public static ViewStyler context(Context context) {
        // Each call replaces the shared instance. It keeps the application context rather than the
        // given one, which may be an activity.
        instance = new ViewStyler(context.getApplicationContext());
        return instance;
    }

    public ViewStyler normalTypeface(String fileName) {
        normalFont = fileName;
        return this;
    }

    public ViewStyler boldTypeface(String fileName) {
        boldFont = fileName;
        return this;
    }

    public ViewStyler build() {
        // Names are resolved under assets/fonts/, e.g. normalTypeface("Regular.ttf") loads
        // assets/fonts/Regular.ttf.
        normal = Typeface.createFromAsset(context.getAssets(), "fonts/" + normalFont);
        bold = Typeface.createFromAsset(context.getAssets(), "fonts/" + boldFont);
        return this;
    }

    public static void apply(Activity activity) {
        apply((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public static void apply(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                Typeface current = text.getTypeface();
                // A TextView with no typeface gets the normal one. Button and EditText are
                // TextView subclasses, so they are restyled too.
                text.setTypeface(current != null && current.isBold() ? instance.bold : instance.normal);
            } else if (child instanceof ViewGroup) {
                // Recurses into nested groups, so text views at every depth of the tree are
                // reached.
                apply((ViewGroup) child);
            }
        }
    }

    public static void applyTo(ViewGroup group) {
        apply(group);
    }

    public static void applyStyle(ViewGroup group) {
        apply(group);
    }
}
