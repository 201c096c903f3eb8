/*
 * Animator listener for a single tile sliding into the empty cell of its row. At the end it swaps
 * the tile's position with the view's empty position, clears the moving flag, then runs the
 * optional callback.
 */
package com.brireza.TripleFight.module.baseui;

 class RowSwapAnimationListener implements com.nineoldandroids.animation.Animator.AnimatorListener {


    final PuzzleView puzzleView;
    final PuzzleTile firstTile;
    final AnimationDoneCallback onDone;

    RowSwapAnimationListener(PuzzleView view, PuzzleTile first, AnimationDoneCallback callback) {
        puzzleView = view;
        firstTile = first;
        onDone = callback;

    }

    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // The swap goes through a temporary: a tile at 5 with empty at 6 ends as tile 6 and empty
        // 5.
        int i = puzzleView.emptyPosition;
        puzzleView.emptyPosition = firstTile.position;
        firstTile.position = i;
        puzzleView.moving = false;
        if (onDone != null) {
            onDone
                    .onAnimationDone();
        }
        puzzleView.logState("同行一个");
    }

    public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

    }

    public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

    }

    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        puzzleView.moving = true;

    }
}
