/*
 * Outcome of one share attempt, reported with the ShareType it concerns.
 */
package com.brireza.TripleFight.common.util;

public interface ShareCallback {
    void onSuccess(ShareType type);
    void onFailure(ShareType type);
}
