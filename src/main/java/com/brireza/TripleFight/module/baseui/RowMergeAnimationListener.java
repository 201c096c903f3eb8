/*
 * Animator listener for a two-tile move within a row. It marks the puzzle view as moving at the
 * start. At the end it rewrites the tile and empty positions, clears the flag, runs the optional
 * callback, then logs the state.
 */
package com.brireza.TripleFight.module.baseui;

import android.util.Log;

class RowMergeAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {


    final PuzzleView puzzleView;
    final PuzzleTile firstTile;
    final PuzzleTile secondTile;
    final AnimationDoneCallback onDone;

    RowMergeAnimationListener(PuzzleView view, PuzzleTile first, PuzzleTile second, AnimationDoneCallback callback) {
        puzzleView = view;
        firstTile = first;
        secondTile = second;
        onDone = callback;
    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // firstTile is the middle tile and secondTile the far one. For example, far 0, middle 1
        // and empty 2 give middle 2, empty 0 and far 1.
        firstTile.position += (puzzleView.emptyPosition - secondTile.position) / 2;
        puzzleView.emptyPosition = secondTile.position;
        secondTile.position = (firstTile.position + puzzleView.emptyPosition) / 2;
        puzzleView.moving = false;
        if (onDone != null) {
            onDone
                    .onAnimationDone();
        }
        Log.d("_TAG", "line_  middle " + firstTile.position
                + "   cur " + secondTile.position + "  empty" + puzzleView.emptyPosition);
        puzzleView.logState("同行两个");
    }

    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

    }

    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

    }

    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        puzzleView.moving = true;
    }
}
