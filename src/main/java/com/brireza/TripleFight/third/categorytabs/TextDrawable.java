package com.brireza.TripleFight.third.categorytabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A Drawable that draws text.
 */
public class TextDrawable extends Drawable {

	/** The Constant TEXT_APPEARANCE_ATTRS. */
	private static final int TEXT_APPEARANCE_ATTRS[] = { android.R.attr.textAppearance };

	/** The Constant TEXT_ATTRS. */
	private static final int TEXT_ATTRS[] = { android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor };

	/** The text. */
	private CharSequence text;

	/** The paint. */
	private TextPaint paint;

	/** The bounds. */
	private Rect bounds;

	/** The text colors. */
	private ColorStateList textColors;

	/** The resources. */
	private Resources resources;

	/** The layout. */
	private StaticLayout layout;

	/** The alignment. */
	private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

	/** The text path. */
	private Path textPath;

	/**
	 * Creates a new TextDrawable with the specified context.
	 * 
	 * @param context the context
	 */
	public TextDrawable(Context context) {
		text = "";
		resources = context.getResources();
		bounds = new Rect();
		paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		paint.density = resources.getDisplayMetrics().density;
		paint.setDither(true);

		// This value is passed to setTextSizePx unscaled, so it is 15 pixels, not 15 sp.
		int textSize = 15;
		int textTypeface = -1;
		int textStyle = -1;
		ColorStateList textColor = null;
		// Reads the theme's textAppearance. With none (-1), the defaults stay: 15 px, default
		// typeface, black.
		TypedArray a = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
		int textAppearanceId = a.getResourceId(0, -1);
		a.recycle();

		TypedArray appearance = null;
		if (textAppearanceId != -1) {
			appearance = context.obtainStyledAttributes(textAppearanceId, TEXT_ATTRS);
		}
		if (appearance != null) {
			int n = appearance.getIndexCount();
			for (int i = 0; i < n; i++) {
				int attr = appearance.getIndex(i);

				// getIndex returns positions in TEXT_ATTRS. Cases 0 to 3 must follow that array's
				// order.
				switch (attr) {
				case 0:
					textSize = appearance.getDimensionPixelSize(attr, textSize);
					break;

				case 1:
					textTypeface = appearance.getInt(attr, textTypeface);
					break;

				case 2:
					textStyle = appearance.getInt(attr, textStyle);
					break;

				case 3:
					textColor = appearance.getColorStateList(attr);
					break;
				}
			}
			appearance.recycle();
		}

		if (textColor == null) {
			textColor = ColorStateList.valueOf(0xFF000000); // Color.BLACK
		}

		setTextColors(textColor);
		setTextSizePx(textSize);

		Typeface typeface = null;
		// Values 1 to 3 select a family. Anything else, including -1, leaves null for the default
		// face.
		switch (textTypeface) {
		case 1: // sans
			typeface = Typeface.SANS_SERIF;
			break;

		case 2: // serif
			typeface = Typeface.SERIF;
			break;

		case 3: // monospace
			typeface = Typeface.MONOSPACE;
			break;
		}

		setTypeface(typeface, textStyle);
	}

	/**
	 * Update the layout to reflect the current text, paint, and alignment.
	 */
	private void updateLayout() {
		if (textPath != null) {
			layout = null;
			bounds.setEmpty();
		} else {
			// Width is the desired width rounded up so the single line never wraps. For example,
			// 42.3 becomes 43.
			double ceil = Math.ceil(Layout.getDesiredWidth(text, paint));
			layout = new StaticLayout(text, paint, (int) ceil, alignment, 1.0f, 0.0f, false);
			// bounds holds the intrinsic size until setBounds overwrites it through
			// onBoundsChange.
			bounds.set(0, 0, layout.getWidth(), layout.getHeight());
		}

		invalidateSelf();
	}

	/**
	 * Sets the text size in pixels.
	 * 
	 * @param textSize the new text size in pixels
	 */
	private void setTextSizePx(float textSize) {
		// An unchanged size skips the layout rebuild.
		if (textSize != paint.getTextSize()) {
			paint.setTextSize(textSize);
			updateLayout();
		}
	}

	/**
	 * Update color for state.
	 * 
	 * @param states the states
	 * @return true, if successful
	 */
	private boolean updateColorForState(int[] states) {
		boolean changed = false;
		// A state missing from the list falls back to white.
		int color = textColors.getColorForState(states, Color.WHITE);
		if (paint.getColor() != color) {
			paint.setColor(color);
			changed = true;
		}

		return changed;
	}

	/**
	 * Sets the text color.
	 * 
	 * @param color the new text color
	 */
	public void setTextColor(int color) {
		setTextColors(ColorStateList.valueOf(color));
	}

	/**
	 * Sets the text size.
	 * 
	 * @param unit the unit
	 * @param size the size
	 */
	public void setTextSize(int unit, float size) {
		float rawSize = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
		setTextSizePx(rawSize);
	}

	/**
	 * Sets the color stored in a state list as this view's text color.
	 * 
	 * @param colors the color stored in a state list as this view's text color
	 */
	public void setTextColors(ColorStateList colors) {
		textColors = colors;
		if (updateColorForState(getState())) {
			invalidateSelf();
		}
	}

	/**
	 * Sets the typeface in which the text should be displayed.
	 * 
	 * @param typeface the typeface
	 */
	public void applyTypeface(Typeface typeface) {
		if (paint.getTypeface() != typeface) {
			paint.setTypeface(typeface);
			updateLayout();
		}
	}

	/**
	 * Sets the typeface and style in which the text should be displayed, and
	 * turns on the fake bold and italic bits in the Paint if the Typeface that
	 * you provided does not have all the bits in the style that you specified.
	 * 
	 * @param typeface the typeface
	 * @param style the new typeface
	 */
	public void setTypeface(Typeface typeface, int style) {
		// The emulation covers style bits the face lacks. Example: style 3 (bold italic) on a bold
		// face gives need 2, so only italic is faked with a -0.25 skew.
		if (style > 0) {
			if (typeface == null) {
				typeface = Typeface.defaultFromStyle(style);
			} else {
				typeface = Typeface.create(typeface, style);
			}

			applyTypeface(typeface);

			// now compute what (if any) algorithmic styling is needed
			int typefaceStyle = typeface != null ? typeface.getStyle() : 0;
			int need = style & ~typefaceStyle;
			paint.setFakeBoldText((need & Typeface.BOLD) != 0);
			paint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
		} else {
			paint.setFakeBoldText(false);
			paint.setTextSkewX(0);
			applyTypeface(typeface);
		}
	}

	/**
	 * Sets the text directly.
	 * 
	 * @param text the new text
	 */
	public void setText(CharSequence text) {
		// Null becomes an empty string so StaticLayout never receives null.
		this.text = text == null ? "" : text;
		updateLayout();
	}

	@Override
	public void draw(Canvas canvas) {
		final Rect r = getBounds();
		final int state = canvas.save();
		// Shift so the layout draws from the bounds' top-left corner.
		canvas.translate(r.left, r.top);

		if (textPath == null) {
			layout.draw(canvas);
		} else {
			canvas.drawTextOnPath(text.toString(), textPath, 0.0f, 0.0f, paint);
		}

		canvas.restoreToCount(state);
	}

	@Override
	public int getIntrinsicHeight() {
		// -1 means no intrinsic size. After setBounds this reports the assigned bounds until the
		// next layout rebuild.
		return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
	}

	@Override
	public int getIntrinsicWidth() {
		return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
	}

	/**
	 * Gets the opacity of this drawable. Text never covers its whole bounds,
	 * so it is always translucent.
	 * 
	 * @return the pixel format opacity of this drawable
	 */
	@SuppressWarnings("deprecation")
	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public boolean isStateful() {
		return textColors.isStateful();
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		this.bounds.set(bounds);
	}

	@Override
	protected boolean onStateChange(int[] state) {
		return updateColorForState(state);
	}

	/**
	 * Sets the alpha value of the Paint used to draw the text, where 0 means
	 * transparent and 255 means fully opaque.
	 * 
	 * @param alpha the alpha value to draw the text with
	 */
	@Override
	public void setAlpha(int alpha) {
		if (paint.getAlpha() != alpha) {
			paint.setAlpha(alpha);
		}
	}

	/**
	 * Applies a new ColorFilter to the Paint used to draw the text.
	 * 
	 * @param cf the cf
	 */
	@Override
	public void setColorFilter(ColorFilter cf) {
		if (paint.getColorFilter() != cf) {
			paint.setColorFilter(cf);
		}
	}
}
