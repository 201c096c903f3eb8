/*
 * Receives core-service callbacks as a CSCallbackStub and forwards each status and message call,
 * with the same arguments, to the ChatManager given at construction.
 */
package com.brireza.TripleFight.module.service;

class ServiceCallbackForwarder extends CSCallbackStub {

    final ChatManager service;

    ServiceCallbackForwarder(ChatManager service) {
        this.service = service;
    }

    @Override
    public void onStatus(int category, int what, String message) {
        service.onStatus(category, what, message);
    }

    @Override
    public void onMessage(long messageID, boolean isGroup, String fromgroup, long sender, String message) {
        service.onMessage(messageID, isGroup, fromgroup, sender, message);
    }
}
