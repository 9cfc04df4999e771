package com.obrezo.enums;

/**
 * order_type of a course: PAY_INTELLECTUAL means the user has bought it.
 */
public enum BuyIntellectual {
    PAY_INTELLECTUAL(1);

    private final int mCode;

    BuyIntellectual(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
