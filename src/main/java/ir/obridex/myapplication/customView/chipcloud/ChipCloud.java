package ir.obridex.myapplication.customView.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A cloud of tappable text chips. In Mode.SINGLE one chip at a time is selected: tapping another
 * moves the selection, tapping the selected one clears it. The Builder sets the cloud up and
 * clears the chips it had.
 */
public class ChipCloud extends FlowLayout {
    public enum Mode {SINGLE}

    private ChipSelectionListener chipListener;
    private int selectedIndex = -1;

    public ChipCloud(Context context) {
        super(context);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addChip(String label) {
        final int index = getChildCount();
        float density = getResources().getDisplayMetrics().density;
        TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setPadding((int) (14 * density), (int) (6 * density), (int) (14 * density), (int) (6 * density));
        chip.setOnClickListener(v -> onChipClicked(index));
        addView(chip);
        paint(chip, false);
    }

    /**
     * Selects the chip at index and clears the others; -1 clears them all. No listener is told.
     */
    public void setSelectedChip(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            paint((TextView) getChildAt(i), i == index);
        }
    }

    public String getLabel(int index) {
        return ((TextView) getChildAt(index)).getText().toString();
    }

    private void onChipClicked(int index) {
        if (index == selectedIndex) {
            setSelectedChip(-1);
            if (chipListener != null) chipListener.onChipDeselected(index);
        } else {
            setSelectedChip(index);
            if (chipListener != null) chipListener.onChipSelected(index);
        }
    }

    private void paint(TextView chip, boolean selected) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * getResources().getDisplayMetrics().density);
        background.setColor(selected ? Color.parseColor("#009688") : Color.parseColor("#E0E0E0"));
        chip.setBackground(background);
        chip.setTextColor(selected ? Color.WHITE : Color.parseColor("#212121"));
    }

    public static class Builder {
        private ChipCloud chipCloud;
        private FlowLayout.Gravity gravity = FlowLayout.Gravity.LEFT;
        private String[] labels = new String[0];
        private ChipSelectionListener chipListener;

        public Builder chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Builder gravity(FlowLayout.Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Builder mode(Mode mode) {
            return this;
        }

        public Builder chipListener(ChipSelectionListener chipListener) {
            this.chipListener = chipListener;
            return this;
        }

        public void build() {
            chipCloud.removeAllViews();
            chipCloud.selectedIndex = -1;
            chipCloud.gravity = gravity;
            chipCloud.chipListener = chipListener;
            for (String label : labels) {
                chipCloud.addChip(label);
            }
            chipCloud.requestLayout();
        }
    }
}
