/*
 * Draws a button whose background is a horizontal pill, a rectangle closed by a half-circle at
 * each end, filled with either a left-to-right gradient or a flat color. The constructor reads
 * primaryColor, secondaryColor and gradientEnabled from XML attributes once. On every draw call
 * the button builds a fresh ShapeDrawable around a CurvedSidesShape with those values and sets it
 * as the background before the normal button drawing runs. ShapeDrawable sizes the shape from its
 * bounds, and CurvedSidesShape.draw reads that size to place the circles.
 */
package com.jaltabex.salonpresse.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;

import com.jaltabex.salonpresse.R;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;

public final class CurvedSidesButton extends AppCompatButton {
    public final boolean gradientEnabled;
    public final int primaryColor;
    public final int secondaryColor;

    public CurvedSidesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        } else if (attrs == null) {
            Intrinsics.checkParameterIsNotNull(attrs, "attrs");
            throw null;
        } else {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CurvedSidesButton);

            // Colors that are not set fall back to black, and the gradient stays on unless turned
            // off. The TypedArray is recycled in finally, so it is released even if a lookup
            // throws.
            try {
                this.primaryColor = attributes.getColor(R.styleable.CurvedSidesButton_primaryColor, Color.BLACK);
                this.secondaryColor = attributes.getColor(R.styleable.CurvedSidesButton_secondaryColor, Color.BLACK);
                this.gradientEnabled = attributes.getBoolean(R.styleable.CurvedSidesButton_gradientEnabled, true);
            } finally {
                attributes.recycle();
            }
        }
    }

    /**
     * Rebuilt on each draw with the view's current width and height, so a size change after layout
     * is picked up on the next frame.
     */
    private final void setCurvedSidesBackground() {
        ShapeDrawable drawable = new ShapeDrawable(new CurvedSidesShape(this.primaryColor, this.secondaryColor, this.gradientEnabled));
        drawable.setIntrinsicWidth(this.getWidth());
        drawable.setIntrinsicHeight(this.getHeight());
        this.setBackground(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        // The background must be set before super.draw, which paints the background first and then
        // the text on top of it.
        this.setCurvedSidesBackground();
        super.draw(canvas);
    }

    public static final class CurvedSidesShape extends RectShape {
        public final boolean gradientEnabled;
        public final int primaryColor;
        public final int secondaryColor;

        public CurvedSidesShape(int primaryColor, int secondaryColor, boolean gradientEnabled) {
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
            this.gradientEnabled = gradientEnabled;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            if (canvas == null) {
                Intrinsics.checkParameterIsNotNull(canvas, "canvas");
                throw null;
            } else {
                Path rectPath = new Path();
                // Width and height come from the drawable bounds. For a 200 by 40 shape the radius
                // is 20, the circles sit at (20,20) and (180,20), and the rectangle spans x 20 to
                // 180; together they form the pill.
                float radius = (float) (this.getHeight() / 2);
                rectPath.addCircle(radius, radius, radius, Path.Direction.CW);
                rectPath.addCircle((float) this.getWidth() - radius, radius, radius, Path.Direction.CW);
                rectPath.addRect(new RectF(radius, 0.0F, (float) this.getWidth() - radius, (float) this.getHeight()), Path.Direction.CW);
                if (this.gradientEnabled) {
                    // The gradient runs along the horizontal center line from x 0 to the full
                    // width, with primary at the left edge and secondary at the right. CLAMP holds
                    // the end colors beyond those points.
                    Shader gradient = new LinearGradient(0.0F, radius, (float) this.getWidth(), radius, this.primaryColor, this.secondaryColor, Shader.TileMode.CLAMP);
                    if (paint != null) {
                        paint.setShader(gradient);
                    }
                } else if (paint != null) {
                    paint.setColor(this.primaryColor);
                }

                // Nothing is drawn when the drawable passes no paint.
                if (paint != null) {
                    canvas.drawPath(rectPath, paint);
                }

            }
        }
    }
}
