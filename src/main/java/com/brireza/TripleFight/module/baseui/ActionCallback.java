package com.brireza.TripleFight.module.baseui;

/**
 * An action run on demand, such as the retry of a status view.
 */
public interface ActionCallback {
	void invoke();
}
