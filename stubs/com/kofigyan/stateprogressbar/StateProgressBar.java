// Stand-in for the unserved StateProgressBar library: a row of numbered states with their descriptions, those up to the current state coloured.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StateProgressBar extends LinearLayout {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private final LinearLayout numbers;
    private final LinearLayout descriptions;
    private int currentStateNumber = 1;

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        numbers = new LinearLayout(context);
        descriptions = new LinearLayout(context);
        addView(numbers);
        addView(descriptions);
    }

    public void setStateDescriptionData(String[] stateDescriptionData) {
        numbers.removeAllViews();
        descriptions.removeAllViews();
        for (int i = 0; i < stateDescriptionData.length; i++) {
            numbers.addView(cell(String.valueOf(i + 1)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            descriptions.addView(cell(stateDescriptionData[i]), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        colourStates();
    }

    /**
     * This and setDescriptionLinesSpacing reach only the current description cells, which
     * setStateDescriptionData replaces, so call them after it; the library keeps both settings for
     * later draws.
     */
    public void setStateDescriptionTypeface(String pathToFont) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), pathToFont);
        for (int i = 0; i < descriptions.getChildCount(); i++) {
            ((TextView) descriptions.getChildAt(i)).setTypeface(typeface);
        }
    }

    public void setDescriptionLinesSpacing(float spacing) {
        for (int i = 0; i < descriptions.getChildCount(); i++) {
            ((TextView) descriptions.getChildAt(i)).setLineSpacing(spacing, 1);
        }
    }

    public void setDescriptionTopSpaceIncrementer(float spaceIncrementer) {
        descriptions.setPadding(0, (int) spaceIncrementer, 0, 0);
    }

    // The stand-in colours the states at once; there is no animation to turn on.
    public void enableAnimationToCurrentState(boolean animateToCurrentProgressState) {
    }

    /**
     * Unchecked here: a state past the last cell colours every cell, where the library throws
     * IllegalStateException for a state above its maximum.
     */
    public void setCurrentStateNumber(StateNumber currentStateNumber) {
        this.currentStateNumber = currentStateNumber.getValue();
        colourStates();
    }

    private void colourStates() {
        for (int i = 0; i < numbers.getChildCount(); i++) {
            numbers.getChildAt(i).setBackgroundColor(i < currentStateNumber ? Color.rgb(0xA5, 0xD6, 0xA7) : Color.rgb(0xE0, 0xE0, 0xE0));
        }
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.BLACK);
        return cell;
    }
}
