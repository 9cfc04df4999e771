/*
 * Clips the image to a shape whose bottom edge is a downward curve, by overriding the clip path of
 * its rounded-corner parent.
 */
package com.obrezo.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * A picture whose lower edge is an outward arc.
 */
public class ArcImageView extends RoundAngleImageView {

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clipPath(Path path, RectF rect) {
        // The sides end one eighth of the height above the bottom, and the control point sits the
        // same distance below it. For a height of 400, the sides end at 350 and the control point
        // is at 450, so the curve's midpoint lands exactly on 400.
        float arc = rect.height() / 8;
        path.moveTo(0, 0);
        path.lineTo(rect.right, 0);
        path.lineTo(rect.right, rect.bottom - arc);
        path.quadTo(rect.centerX(), rect.bottom + arc, 0, rect.bottom - arc);
        path.close();
    }
}
