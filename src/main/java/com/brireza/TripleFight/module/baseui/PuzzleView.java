/*
 * A 3x3 sliding puzzle. values gives, for each of the nine positions, the picture slot of the tile
 * there, with 8 marking the empty cell. layoutTiles cuts a bitmap scaled to the view's square into
 * one PuzzleTile per other value and sets a faint copy of the whole picture as the background.
 * onLayout places each tile once at its cell, and later moves shift tiles by translation only. A
 * touch calls moveTile, which animates tiles toward emptyPosition and hands the finish to one of
 * four animation listeners, while getOrderList and getOrderString read the board back by position.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.brireza.TripleFight.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 游戏的View ,拼图
 */
public class PuzzleView extends ViewGroup implements View.OnTouchListener {
	/**
	 * 拼框的状态
	 * */
	private int state = 0; // 为2时禁止移动
	private List values;
	private Bitmap bitmap; // 背景图片
	private int pieceWidth;
	private int pieceHeight;
	private TileMarker gameOverListener; // 游戏结束监听器
	private PuzzleMarker randomOverListener;
	private AnimationDoneCallback moveListener;// 移动监听器
	/**
	 * Positions count row by row from the top left, so position p is row p/3, column p%3.
	 */
	int emptyPosition = 0; // 0-8,0 左上角开始
	/**
	 * Set when a move animation starts; this class clears it only when the touched tile shares
	 * neither row nor column with the empty cell.
	 */
	boolean moving = false; // 是否正在移动
	private boolean initialized = false; // 是否以刷新
	private boolean canMove = false;
	private boolean isPublish = false;
	private int moveCount = 0;
	private boolean locked = false;
	private int animDuration = 200; // 漂移动画时间
	private int selectedIndex = -1;

	public PuzzleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Searches the children for a grid position and returns null when no tile holds it, as for the
	 * empty cell.
	 */
	private PuzzleTile getTileAt(int i) {

		for (int ix = 0; ix < this.getChildCount(); ix++) {
			if (((PuzzleTile) this.getChildAt(ix)).position == i) {
				return (PuzzleTile) this.getChildAt(ix);
			}
		}
		return null;
	}

	private void drawGrid(Canvas canvas) {

		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(getResources().getDimension(
				R.dimen.puzzle_border));
		// Lines at one and two thirds of each side, drawn over the tiles because draw calls this
		// after super.draw.
		canvas.drawLine(0, this.getMeasuredHeight() / 3,
				this.getMeasuredWidth(), this.getMeasuredHeight() / 3,
				paint);
		canvas.drawLine(0, 2 * this.getMeasuredHeight() / 3,
				this.getMeasuredWidth(),
				2 * this.getMeasuredHeight() / 3, paint);
		canvas.drawLine(this.getMeasuredWidth() / 3, 0,
				this.getMeasuredWidth() / 3, this.getMeasuredHeight(),
				paint);
		canvas.drawLine(2 * this.getMeasuredWidth() / 3, 0,
				2 * this.getMeasuredWidth() / 3,
				this.getMeasuredHeight(), paint);

	}

	private void moveTile(final PuzzleTile tile,
			final AnimationDoneCallback moveListener) {
		// A touch that arrives while an earlier move is still animating is ignored.
		if (!this.moving) {
			this.moving = true;
		} else {
			return;
		}
		PuzzleTile currentView;
		Log.d("_TAG",
				"cur " + tile.position + "   empty" + emptyPosition
						+ "\nsameline"
						+ isSameRow(tile.position, emptyPosition) + "   "
						+ "samecol" + isSameColumn(tile.position, emptyPosition));
		AnimatorSet animation = new AnimatorSet();
		if (isSameRow(tile.position, emptyPosition)) {
			// In one row, positions differ by at most 2, so a gap of 2 puts the tile and the empty
			// cell at the two ends. The middle tile is (p+e)/2, e.g. tile 0 and empty 2 give 1,
			// and both tiles shift one pieceWidth toward the empty side.
			if (Math.abs(tile.position - emptyPosition) > 1) {// 一次漂移
				int temp = (tile.position + emptyPosition) / 2;
				currentView = this.getTileAt(temp);
				final float toXDelta = emptyPosition - tile.position > 0 ? this.pieceWidth
						: -this.pieceWidth;
				animation
						.playTogether(ObjectAnimator.ofFloat(tile,
								"translationX",
								new float[] { ViewHelper.getTranslationX(tile),
										ViewHelper.getTranslationX(tile) + toXDelta })
								.setDuration(animDuration),
								ObjectAnimator.ofFloat(currentView,
										"translationX",
										new float[] { ViewHelper.getTranslationX(currentView),
												toXDelta
														+ ViewHelper
																.getTranslationX(currentView) })
										.setDuration(animDuration));
				animation.addListener(new RowMergeAnimationListener(this,
						currentView, tile, moveListener));
			} else {// 直接换位
				// Adjacent case: only the touched tile slides, right when the empty cell has the
				// higher position and left otherwise.
				final float toXDelta = emptyPosition - tile.position > 0 ? this.pieceWidth
						: -this.pieceWidth;
				animation
						.playTogether(ObjectAnimator.ofFloat(tile,
								"translationX", new float[] { ViewHelper.getTranslationX(tile),
										ViewHelper.getTranslationX(tile) + toXDelta })
								.setDuration(animDuration));
				animation.addListener(new RowSwapAnimationListener(this, tile,
						moveListener));
			}
			animation.start();
		} else if (isSameColumn(tile.position, emptyPosition)) {
			// In one column, positions differ by 3 or 6, and 6 means both ends. For example tile 1
			// and empty 7 give middle 4, and both tiles move one pieceHeight toward the empty
			// cell.
			if (Math.abs(tile.position - emptyPosition) > 3) {// 一次漂移
				int temp = (tile.position + emptyPosition) / 2;
				currentView = this.getTileAt(temp);
				Log.d("_TAG", "middle" + (tile.position + emptyPosition) / 2);
				Log.d("_TAG",
						"步数" + ((emptyPosition - tile.position) / 3));
				final float toYDelta = emptyPosition - tile.position > 0 ? this.pieceHeight
						: -this.pieceHeight;
				animation
						.playTogether(ObjectAnimator.ofFloat(tile,
								"translationY",
								new float[] { ViewHelper.getTranslationY(tile),
										ViewHelper.getTranslationY(tile) + toYDelta })
								.setDuration(animDuration),
								ObjectAnimator.ofFloat(currentView,
										"translationY",
										new float[] { ViewHelper.getTranslationY(currentView),
												toYDelta
														+ ViewHelper
																.getTranslationY(currentView) })
										.setDuration(animDuration));
				animation
						.addListener(new ColumnMergeAnimationListener(this,
								currentView, tile, moveListener));
			} else {// 直接换位
				Log.d("_TAG",
						"translationY  "
								+ ViewHelper.getTranslationY(tile)
								+ "---到  "
								+ (ViewHelper.getTranslationY(tile) + emptyPosition - tile.position > 0 ? this.pieceHeight
										: -this.pieceHeight));
				final float toYDelta = emptyPosition - tile.position > 0 ? this.pieceHeight
						: -this.pieceHeight;
				animation
						.playTogether(ObjectAnimator.ofFloat(tile,
								"translationY", new float[] { ViewHelper.getTranslationY(tile),
										ViewHelper.getTranslationY(tile) + toYDelta })
								.setDuration(animDuration));
				animation.addListener(new ColumnSwapAnimationListener(this,
						tile, moveListener));
			}
			animation.start();
		} else {
			// No animation runs here, so the guard is released for the next touch.
			this.moving = false;
		}
	}

	void logState(String where) {
		Log.d("_TAG", emptyPosition + "    " + where);
	}

	private boolean isSameColumn(int position, int emptyPosition) {
		// Positions in one column differ by a multiple of 3, e.g. 2 and 8 differ by 6.
		return Math.abs(emptyPosition - position) % 3 == 0;
	}

	private boolean isSameRow(int position, int emptyPosition) {
		return position / 3 == emptyPosition / 3;
	}

	private boolean isSolved() {
		// Solved when every tile's position equals its slot; with no children this returns true.
		for (int i = 0; i < this.getChildCount(); ++i) {
			final PuzzleTile tile = (PuzzleTile) this.getChildAt(i);
			if (tile.position != tile.slot)
				return false;
		}
		return true;
	}

	public void init() {
		if (!initialized) {
			Log.d("_TAG", "--------init");
			layoutTiles();

			initialized = true;

		}
	}

	/**
	 * The bitmap must already be set and the view measured, because the bitmap is resized to the
	 * measured size before tiles are cut at pieceWidth by pieceHeight. Only the first call,
	 * through init, does this.
	 */
	public void layoutTiles() {
		// 根据现在的长宽调整背景图片
		bitmap = Bitmap.createScaledBitmap(bitmap, getMeasuredWidth(),
				getMeasuredHeight(), false);
		this.removeAllViews();
		Log.d("_test_", "start" + emptyPosition);
		if (this.getChildCount() < 8) {
			int k = 0;
			for (int i = 0; i < values.size(); i++) {
				Log.d("_test_", "refresh " + values.get(i));
				// The value 8 marks the empty cell and gets no tile, and k keeps child indexes
				// contiguous over the skipped entry.
				if (8 == (Integer) values.get(i))
					continue;
				PuzzleTile tile = new PuzzleTile(this, this.getContext(), i,
						(Integer) values.get(i));
				// Each tile shows the bitmap cell of its slot, not of its position: slot 5 with
				// 300 px pieces is cut from x=600, y=300.
				tile.setImageBitmap(Bitmap.createBitmap(bitmap, tile.slot % 3
						* pieceWidth, tile.slot / 3 * pieceHeight, pieceWidth,
						pieceHeight));
				tile.setOnTouchListener(this);
				this.addView(tile, k);
				k++;
			}

		} else {
			int k = 0;
			for (int i = 0; i < values.size(); i++) {
				final PuzzleTile tile = (PuzzleTile) this.getChildAt(k++);
				tile.setPositionAndSlot(i, (Integer) values.get(i));
				tile.setImageBitmap(Bitmap.createBitmap(bitmap, tile.slot % 3
						* pieceWidth, tile.slot / 3 * pieceHeight, pieceWidth,
						pieceHeight));
				tile.setOnTouchListener(this);
			}
		}

		final Drawable drawable = new BitmapDrawable(bitmap);
		// Background is the whole picture at alpha 50 out of 255, faint behind the tiles.
		drawable.setAlpha(50);
		this.setBackgroundDrawable(drawable);

		// A board that starts solved takes no moves until setCanMove(true).
		canMove = !isSolved();

		Log.d("_test_", "end");
		Log.d("_TAG", "-----------refresh " + bitmap);

	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		this.drawGrid(canvas);
	}

	/**
	 * 获取当前九宫格的每个位置上的图片编号
	 */

	public int[] getOrderList() {
		List<PuzzleTile> list = new ArrayList<PuzzleTile>();
		for (int i = 0; i < getChildCount(); i++) {
			list.add((PuzzleTile) getChildAt(i));
		}
		Collections.sort(list, new TileOrderComparatorAlt(this));

		// Entries are written at each tile's position, so the array is in board order whatever the
		// sort gives, and the empty cell holds 8.
		int[] result = new int[9];
		result[emptyPosition] = 8;
		for (int i = 0; i < list.size(); i++) {
			final PuzzleTile tile = list.get(i);
			Log.d("_test", "getOrderList  position = " + tile.position
					+ " value = " + tile.slot);
			result[tile.position] = tile.slot;
		}
		return result;
	}

	public String getOrderString() {

		List<PuzzleTile> list = new ArrayList<PuzzleTile>();
		for (int i = 0; i < this.getChildCount(); i++) {
			list.add((PuzzleTile) this.getChildAt(i));
		}
		Collections.sort(list, new TileOrderComparator(this));

		String[] result = new String[9];
		result[emptyPosition] = 8 + "";
		for (int i = 0; i < list.size(); i++) {
			final PuzzleTile tile = list.get(i);
			result[tile.position] = tile.slot + "";
		}

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < result.length; i++) {
			sb.append(result[i] + ",");
		}

		// Nine values, each followed by a comma, then emptyPosition. A solved board with the empty
		// cell last gives 0,1,2,3,4,5,6,7,8,8.
		return sb.append(emptyPosition).toString();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are placed once, after the bitmap exists. Later layout passes leave them at
		// these bounds, and moves show only through translation.
		if (!initialized && bitmap != null) {
			this.init();
			for (int ix = 0; ix < this.getChildCount(); ix++) {
				final PuzzleTile child = (PuzzleTile) this.getChildAt(ix);
				// Cell from position: position 4 with 300 px pieces spans 300 to 600 on both axes.
				child.layout(child.position % 3 * pieceWidth, child.position
						/ 3 * pieceHeight, child.position % 3 * pieceWidth
						+ pieceWidth, (child.position / 3) * pieceHeight
						+ pieceHeight);

			}
			Log.d("_TAG", "----------------layout" + this.getMeasuredHeight()
					+ "  " + this.getMeasuredWidth());
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 强制宽高相等
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		Log.d("_TAG", "--------onsizechangged");
		// Integer thirds: a 1000 px view gives 333 px pieces, leaving 1 px unused at the right and
		// bottom edges.
		pieceHeight = this.getMeasuredHeight() / 3;
		pieceWidth = this.getMeasuredWidth() / 3;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// State 2 blocks moves. Otherwise moves need canMove.
		// Returning false leaves the touch unconsumed.
		if (state != 2) {
			if (canMove) {
				moveTile((PuzzleTile) v, moveListener);
			}
		}
		return false;
	}

	public void setCanMove(boolean canMove) {
		this.canMove = canMove;
	}

	public void setIsPublish(boolean isPub) {
		this.isPublish = isPub;
	}

	public void setOnGameOver(TileMarker tileMarker) {
		gameOverListener = tileMarker;

	}

	public void setOnRandomOver(PuzzleMarker marker) {
		randomOverListener = marker;
	}

}
