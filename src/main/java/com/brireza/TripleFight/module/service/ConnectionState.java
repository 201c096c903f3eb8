/*
 * Enumerates the states stored in ChatManager.connectionState by the service connection callbacks.
 */
package com.brireza.TripleFight.module.service;

enum ConnectionState {
    NO_CONNECT,
    BINDING,
    CONNECTED,
    DISCONNECTED,
    REBINDING
}
