// Stand-in for Material's ChipGroup: a row of chips. With singleSelection (layout attribute) a
// checked chip unchecks the others; with selection required the last checked chip stays checked.
// The listener gets the checked chips' ids after every change.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import gr.dranedor.app.R;

import results.ResultListener;

import java.util.ArrayList;

public class ChipGroup extends LinearLayout {
    public boolean singleSelection;
    public boolean selectionRequired;
    public ResultListener listener;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Chips stay on one unwrapped row; the library's ChipGroup flows them onto new lines.
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.singleSelection});
        // Only singleSelection is read from the layout; selectionRequired and spacing attributes
        // are ignored, unlike the library.
        singleSelection = a.getBoolean(0, false);
        a.recycle();
    }

    public void setSelectionRequired(boolean required) {
        selectionRequired = required;
    }

    public void setOnCheckedStateChangeListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof Chip) {
            Chip chip = (Chip) child;
            if (chip.getId() == View.NO_ID) {
                chip.setId(View.generateViewId());
            }
            chip.group = this;
            if (chip.isChecked()) {
                onChipChecked(chip, true);
            }
        }
    }

    public ArrayList<Integer> getCheckedChipIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Chip && ((Chip) child).isChecked()) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    boolean keepsChecked(Chip chip) {
        return selectionRequired && getCheckedChipIds().size() == 1 && chip.isChecked();
    }

    void onChipChecked(Chip chip, boolean checked) {
        if (checked && singleSelection) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != chip && child instanceof Chip && ((Chip) child).isChecked()) {
                    ((Chip) child).setChecked(false);
                }
            }
        }
        if (listener != null) {
            listener.onResult(getCheckedChipIds());
        }
    }
}
