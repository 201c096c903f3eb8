/*
 * Declares a callback that takes no arguments, returns nothing and is run through execute().
 */
package com.brireza.TripleFight.ui.login;

public interface Action {
    void execute();
}
