// Stand-in for com.iarcuschin.simpleratingbar.SimpleRatingBar (served by no registry): a small,
// display-only bar of stars; setRating/getRating come from RatingBar.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
    }
}
