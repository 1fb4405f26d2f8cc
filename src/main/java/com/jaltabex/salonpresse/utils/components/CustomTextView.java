/*
 * A TextView that loads its typeface from an asset file named by the customFont attribute and
 * turns off text selection.
 */
package com.jaltabex.salonpresse.utils.components;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.jaltabex.salonpresse.R;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (attrs == null) {
            Intrinsics.checkParameterIsNotNull(attrs, "attrs");
            throw null;
        } else {
            // Skipped in the layout editor preview, where isInEditMode is true, so no assets are
            // loaded there and the view keeps the default font.
            if (!this.isInEditMode()) {
                TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
                String fontName = attributes.getString(R.styleable.CustomTextView_customFont);
                // fontName has already been read out, so the array can be recycled before the font
                // is applied.
                attributes.recycle();
                this.setTextIsSelectable(false);
                this.setTypeFace(fontName);
            }

        }
    }

    private final void setTypeFace(String fontName) {
        // A missing customFont attribute gives null and leaves the current typeface unchanged.
        if (fontName != null) {
            try {
                Context context = this.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                AssetManager assets = context.getAssets();
                // Looks in the assets fonts folder, so a customFont value of Title.ttf loads
                // fonts/Title.ttf.
                Typeface typeface = Typeface.createFromAsset(assets, "fonts/" + fontName);
                this.setTypeface(typeface);
            } catch (Exception e) {
                Log.e("CustomTextView", "Font " + fontName + " not found");
            }

        }
    }
}
