/*
 * Clips the image to a circle centred in the view.
 */
package com.obrezo.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A round picture (avatar).
 */
public class RoundImageView extends RoundAngleImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clipPath(Path path, RectF rect) {
        // The radius is half the shorter side, so a 200×100 view shows a circle 100 across in its
        // middle.
        path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2, Path.Direction.CW);
    }
}
