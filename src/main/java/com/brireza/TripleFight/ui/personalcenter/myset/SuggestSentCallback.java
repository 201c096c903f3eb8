/*
 * Delayed action run after a suggestion is submitted; it hides the keyboard and finishes the
 * feedback screen.
 */
package com.brireza.TripleFight.ui.personalcenter.myset;

import com.brireza.TripleFight.common.util.DelayedAction;

class SuggestSentCallback implements DelayedAction
{
    final UsersSuggestAct owner;

    SuggestSentCallback(UsersSuggestAct usersuggestact)
    {
        owner = usersuggestact;
    }

    @Override
    public void execute()
    {
        owner.dismissKeyboardAndFinish();
    }
}
