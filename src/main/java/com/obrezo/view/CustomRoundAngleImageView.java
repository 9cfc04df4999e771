package com.obrezo.view;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The picture on top of a card: only its two upper corners are rounded.
 */
public class CustomRoundAngleImageView extends RoundAngleImageView {

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clipPath(Path path, RectF rect) {
        path.addRoundRect(rect, new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, Path.Direction.CW);
    }
}
