/*
 * Callback interface that reports a status change for a message or group.
 */
package com.brireza.TripleFight.module.service;

public interface StatusListener {
    void onStatusChanged(long messageId, boolean isGroup, String groupId, long nextGroupId, String content);
}
