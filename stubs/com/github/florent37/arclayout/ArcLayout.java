// Stand-in for the unserved ArcLayout library: a FrameLayout that shows its children (uncropped: no arc is drawn).
package com.github.florent37.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ArcLayout extends FrameLayout {

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
