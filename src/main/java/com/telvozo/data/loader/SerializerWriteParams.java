/*
 * Binds an Object array in order to placeholders 1 to n; an empty array binds nothing.
 */
package com.telvozo.data.loader;

public class SerializerWriteParams {

    public static final SerializerWrite INSTANCE = (ps, params) -> {
        Object[] values = (Object[]) params;
        for (int i = 0; i < values.length; i++) {
            ps.setObject(i + 1, values[i]);
        }
    };
}
