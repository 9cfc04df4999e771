package com.obrezo.enums;

/**
 * money_type of a course: PAY_INTELLECTUAL marks paid content.
 */
public enum PayIntellectual {
    PAY_INTELLECTUAL(1);

    private final int mCode;

    PayIntellectual(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
