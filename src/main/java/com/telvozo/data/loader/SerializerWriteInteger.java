/*
 * Binds params, which must be a non-null Integer, to placeholder 1.
 */
package com.telvozo.data.loader;

public class SerializerWriteInteger {

    public static final SerializerWrite INSTANCE = (ps, params) -> ps.setInt(1, (Integer) params);
}
