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
    public void onAutoCompletion() {
        // Only shows the completed state: the superclass's onAutoCompletion (which releases the
        // player) is not invoked.
        onStateAutoComplete();
    }
}
