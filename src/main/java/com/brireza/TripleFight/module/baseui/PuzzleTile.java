/*
 * Image view for one puzzle tile. position is the grid cell that the move listeners read and
 * rewrite, slot is stored alongside it, and owner is the view that holds the tile.
 */
package com.brireza.TripleFight.module.baseui;

import android.content.Context;
import android.widget.ImageView;

 class PuzzleTile extends ImageView {


     public int position;
     public int slot;
     final PuzzleView owner;

    public PuzzleTile(PuzzleView view, Context context) {
        super(context);
        owner = view;
    }

    public PuzzleTile(PuzzleView view, Context contex, int i, int j) {
        this(view, contex);
        position = i;
        slot = j;
    }

    public void setPositionAndSlot(int i, int j) {
        position = i;
        slot = j;
    }
}
