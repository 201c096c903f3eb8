/*
 * Callback asked to load the next batch of items.
 */
package com.brireza.TripleFight.module.baseui;

 public interface OnLoadMoreListener {
    void onLoadMore();
}
