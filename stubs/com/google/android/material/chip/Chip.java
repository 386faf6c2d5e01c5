// Stand-in for Material's Chip: a checkable text chip; its group learns of every check change.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    public ChipGroup group;
    public final Drawable checkedIcon;
    public final GradientDrawable chipBackground = new GradientDrawable();
    public boolean checkable = true;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedIcon = getButtonDrawable();
        float density = getResources().getDisplayMetrics().density;
        chipBackground.setCornerRadius(16 * density);
        setBackground(chipBackground);
        setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /** A tap checks only a checkable chip. */
    @Override
    public void toggle() {
        if (checkable) {
            super.toggle();
        }
    }

    public void setCheckedIconVisible(boolean visible) {
        setButtonDrawable(visible ? checkedIcon : null);
    }

    /** A colour list keyed on the checked state shows whether the chip is checked. */
    public void setChipBackgroundColor(ColorStateList color) {
        chipBackground.setColor(color);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        if (changed && !checked && group != null && group.keepsChecked(this)) {
            return;
        }
        super.setChecked(checked);
        if (changed && group != null) {
            group.onChipChecked(this, checked);
        }
    }
}
