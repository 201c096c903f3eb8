/*
 * Callback invoked when a pull-to-refresh gesture starts a refresh.
 */
package com.brireza.TripleFight.module.baseui;

 public interface OnRefreshListener {
    void onRefresh();
}
