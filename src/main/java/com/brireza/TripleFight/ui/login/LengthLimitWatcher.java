/*
 * Watches the nickname field on RegisterInfoAct. It removes characters rejected by the activity's
 * stripIllegalChars, keeps the cursor at the end and trims the text to 8 characters.
 */
package com.brireza.TripleFight.ui.login;

import android.text.Editable;
import android.text.TextWatcher;

class LengthLimitWatcher implements TextWatcher {
    final RegisterInfoAct activity;
    private int lastLength;
    int selectionEnd;

    LengthLimitWatcher(RegisterInfoAct activity) {
        this.activity = activity;
        this.lastLength = 0;
        this.selectionEnd = 0;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.lastLength = before + count;
        String text = this.activity.nickEdit.getText().toString();
        // setText runs only when stripping changed something. setText fires this watcher again,
        // and skipping it when nothing changed avoids a rewrite on every keystroke.
        String safeText = this.activity.stripIllegalChars(text);
        if (!text.equals(safeText)) {
            this.activity.nickEdit.setText(safeText);
        }
        // The cursor is forced to the end, so getSelectionEnd() in afterTextChanged equals the
        // text length. lastLength is then reset to the length after stripping.
        this.activity.nickEdit.setSelection(this.activity.nickEdit.length());
        this.lastLength = this.activity.nickEdit.length();
    }

    public void afterTextChanged(Editable s) {
        // nickname is limited to 8 characters
        if (this.lastLength > 8) {
            // Example: "abcdefghij" has length 10, so delete(8, 10) leaves "abcdefgh". That delete
            // fires the watcher again, and this time the length is 8, so nothing more is removed.
            this.selectionEnd = this.activity.nickEdit.getSelectionEnd();
            s.delete(8, this.selectionEnd);
        }
    }
}
