// Stand-in for Material's MaterialButton: a button whose press ripple takes a colour resource.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.Button;

public class MaterialButton extends Button {
    public ColorStateList rippleColor;

    public MaterialButton(Context context) {
        super(context);
    }

    public void setRippleColorResource(int colorRes) {
        rippleColor = getContext().getColorStateList(colorRes);
        Drawable background = getBackground();
        // Only a background that is already a RippleDrawable gets the new colour here, whereas
        // Material's button draws and recolours its own ripple.
        if (background instanceof RippleDrawable) {
            ((RippleDrawable) background).setColor(rippleColor);
        }
    }
}
