/*
 * Deferred unit of work whose execute is called once after its delay.
 */
package com.brireza.TripleFight.common.util;

public interface DelayedAction {
    void execute();
}
