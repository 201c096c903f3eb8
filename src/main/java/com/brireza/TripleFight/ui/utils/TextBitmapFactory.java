/*
 * Draws a string at 15sp in color_f4de4b onto a new, transparent ARGB_4444 bitmap sized to the
 * text.
 */
package com.brireza.TripleFight.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.juxin.mumu.bean.util.DensityUtil;
import com.brireza.TripleFight.R;

public class TextBitmapFactory {
	
	public static Bitmap createTextBitmap(Context context,String text) {
		int width = DensityUtil.sp2px(15);
		Paint p = new Paint();
		p.setTextSize(width);
		float txtWidth = p.measureText(text);
		// Width is the measured text plus 10 pixels and height equals the text size. For example,
		// text measuring 90px at a 45px size gives a 100 by 45 bitmap.
		Bitmap bm = Bitmap.createBitmap((int)txtWidth + 10, width, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(bm);

		canvas.drawARGB(0, 0, 0, 0); // 设置透明色

		Paint paint = new Paint();
		paint.setColor(context.getResources().getColor(R.color.color_f4de4b));
		paint.setTextSize(DensityUtil.sp2px(15));
		paint.setAntiAlias(true);

		canvas.drawText(text, 0, DensityUtil.dp2px(12), paint);

		canvas.save(Canvas.ALL_SAVE_FLAG);// 保存canvas

		canvas.restore();
		return bm;
	}
	
}
