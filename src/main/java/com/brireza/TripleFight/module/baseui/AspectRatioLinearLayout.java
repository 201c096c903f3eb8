/*
 * Measures the layout so that one side is taken from the parent's measure spec and the other is
 * computed from the aspect ratio. The ratio and the choice of base side come from XML attributes
 * read by loadAttributes, and default to 1:1 with width as the base. onMeasure first records the
 * default size, then replaces one spec with an EXACTLY spec for the derived side before letting
 * LinearLayout measure the children.
 */
package com.brireza.TripleFight.module.baseui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brireza.TripleFight.R;

/**
 * Set the layout size of one dimension and this layout sets the other
 * dimension to the aspectX:aspectY ratio. widthBased chooses whether the height follows the width
 * or the width follows the height.
 */
public class AspectRatioLinearLayout extends LinearLayout {
    private boolean widthBased;
    private float aspectY;
    private float aspectX;

    public AspectRatioLinearLayout(Context context) {
        super(context);
        widthBased = true;
        aspectX = 1;
        aspectY = 1;
    }

    public AspectRatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        widthBased = true;
        aspectX = 1;
        aspectY = 1;
        loadAttributes(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AspectRatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        widthBased = true;
        aspectX = 1;
        aspectY = 1;
        loadAttributes(context, attrs, defStyle);
    }

    /**
     * Reads the styleable by index, so entries 0, 1 and 2 must stay in that order in the
     * AspectRatio declaration. Values below 1 are raised to 1, which keeps the divisor in
     * onMeasure nonzero.
     */
    public void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray xmla = context.obtainStyledAttributes(attrs, R.styleable.AspectRatio, defStyle, 0);

        widthBased = xmla.getBoolean(0, true);
        aspectX = xmla.getInteger(1, 1);
        aspectY = xmla.getInteger(2, 1);
        xmla.recycle();

        aspectX = aspectX < 1 ? 1 : aspectX;
        aspectY = aspectY < 1 ? 1 : aspectY;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Recording the default size first is what makes getMeasuredWidth and getMeasuredHeight
        // usable below. An UNSPECIFIED spec gives 0 here, so the derived side is 0 too.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // Example: width 300 with aspectX 4 and aspectY 3 gives an exact height of 300 * 3 / 4 =
        // 225.
        if (widthBased) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) ((getMeasuredWidth() * aspectY) / aspectX),
                    MeasureSpec.EXACTLY);
        } else {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) ((getMeasuredHeight() * aspectX) / aspectY),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
