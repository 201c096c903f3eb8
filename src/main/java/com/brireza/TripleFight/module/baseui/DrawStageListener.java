/*
 * Hooks that receive a view and its canvas before drawing, while drawing the content, and after
 * drawing.
 */
package com.brireza.TripleFight.module.baseui;

import android.graphics.Canvas;
import android.view.View;

public abstract interface DrawStageListener
{
  public abstract void onAfterDraw(View view, Canvas canvas);

  public abstract void onBeforeDraw(View view, Canvas canvas);

  public abstract void onDrawContent(View view, Canvas canvas);
}
