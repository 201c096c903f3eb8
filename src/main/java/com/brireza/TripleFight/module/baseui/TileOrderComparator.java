/*
 * Sorts puzzle tiles by ascending grid position by subtracting positions. For example, tiles at 2
 * and 5 compare as -3, so 2 comes first.
 */
package com.brireza.TripleFight.module.baseui;

import java.util.Comparator;

 class TileOrderComparator implements Comparator{

    final PuzzleView puzzleView;

     TileOrderComparator(PuzzleView view) {
        puzzleView = view;
    }

    public int compareTiles(PuzzleTile first, PuzzleTile second) {
        return first.position - second.position;
    }

        @Override
    public int compare(Object o1, Object o2) {
        return compareTiles((PuzzleTile) o1, (PuzzleTile) o2);
    }
}
