package com.brireza.TripleFight.third.ptr;

/**
 * A header view that follows the pull: position, refresh start, refresh end and reset.
 */
public interface PtrUIHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * @param offset how far the header is pulled down, in pixels
     */
    void onUIPositionChange(PtrFrameLayout frame, int offset, int headerHeight);
}
