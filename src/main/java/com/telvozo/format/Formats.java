/*
 * Uses two decimals in default-locale symbols, so 9 prints as 9.00; null prints as empty.
 */
package com.telvozo.format;

import java.text.DecimalFormat;

public class Formats {

    public static final Formats DOUBLE = new Formats();

    public String formatValue(Object value) {
        return value == null ? "" : new DecimalFormat("#0.00").format(value);
    }
}
