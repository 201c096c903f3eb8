/*
 * Award kinds. The activity indexes values() with the intent's type number, so the declaration
 * order decides which type each number selects.
 */
package com.brireza.TripleFight.ui.Message.award;

public enum AwardType {
    NONE(0),
    WAITE(1),
    ENTITY(2),
    PREPAIDCARD(3),
    JDCARD(4);

    private int code;

    private AwardType(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
