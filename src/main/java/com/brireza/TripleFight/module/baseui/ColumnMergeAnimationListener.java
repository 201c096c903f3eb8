/*
 * Animator listener for a two-tile move within a column. It marks the puzzle view as moving while
 * the animation plays. At the end it rewrites the tile and empty positions, clears the flag and
 * notifies the optional callback.
 */
package com.brireza.TripleFight.module.baseui;

import android.util.Log;

class ColumnMergeAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {


    final PuzzleView puzzleView;
    final PuzzleTile firstTile;
    final PuzzleTile secondTile;
    final AnimationDoneCallback onDone;

    ColumnMergeAnimationListener(PuzzleView view, PuzzleTile first, PuzzleTile second, AnimationDoneCallback callback) {
        puzzleView = view;
        firstTile = first;
        secondTile = second;
        onDone = callback;
    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // firstTile is the middle tile and secondTile the far one. For example, far 0, middle 3
        // and empty 6 give middle 6, empty 0 and far 3. Halving is exact because far and empty sit
        // equally spaced around the middle.
        firstTile.position += (puzzleView.emptyPosition - secondTile.position) / 2;
        puzzleView.emptyPosition = secondTile.position;
        secondTile.position = (firstTile.position + puzzleView.emptyPosition) / 2;
        Log.d("_TAG", "middle " + firstTile.position + "   cur " + secondTile.position + "  empty" + puzzleView.emptyPosition);
        puzzleView.moving = false;
        if (onDone != null) {
            onDone
                    .onAnimationDone();
        }
        puzzleView.logState("同列两个");
    }

    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

    }

    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

    }

    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        puzzleView.moving = true;
    }
}
