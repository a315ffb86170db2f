package ir.obridex.myapplication.core;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyJzvd extends JzvdStd {

    public MyJzvd(Context context) {
        super(context);
    }

    public MyJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void C() {
        // Replaces the superclass's C with a call to E. The superclass C is not invoked.
        E();
    }
}
