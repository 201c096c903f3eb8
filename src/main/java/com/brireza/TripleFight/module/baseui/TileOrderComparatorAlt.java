/*
 * Sorts puzzle tiles by ascending grid position, as a position difference. For example, tiles at 7
 * and 4 compare as 3, so 4 comes first.
 */
package com.brireza.TripleFight.module.baseui;

import java.util.Comparator;

 class TileOrderComparatorAlt implements Comparator {

    final PuzzleView puzzleView;

    TileOrderComparatorAlt(PuzzleView view) {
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
