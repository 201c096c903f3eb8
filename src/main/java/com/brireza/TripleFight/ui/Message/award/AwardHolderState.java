/*
 * Claim states of an award. toString returns the numeric code, and each code equals that
 * constant's ordinal.
 */
package com.brireza.TripleFight.ui.Message.award;

public enum AwardHolderState {
    OWNERLESS(0),
    HAVEHOLDER(1),
    WAITFOR(2),
    OVER(3);

    private int code;

    private AwardHolderState(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(this.code);
    }
}
