/*
 * Clips the drawn image to a path rebuilt on every draw from the view's bounds. The base shape is
 * a rectangle with 8 dp corners. Subclasses replace clipPath to change the shape while keeping the
 * same draw sequence.
 */
package com.obrezo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView clipped to rounded corners. The subclasses clip to other shapes through clipPath.
 */
public class RoundAngleImageView extends AppCompatImageView {
    protected final float mRadius;
    private final Path mPath = new Path();

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels; density 3 gives 24 px.
        mRadius = 8 * getResources().getDisplayMetrics().density;
    }

    protected void clipPath(Path path, RectF rect) {
        path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path object is reused across draws and clipPath only adds to it, so it must be
        // emptied first.
        mPath.reset();
        clipPath(mPath, new RectF(0, 0, getWidth(), getHeight()));
        // Clipping before super.onDraw makes the image paint only inside the shape.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
