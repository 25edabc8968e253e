/*
 * Binds params cast to String, null included, to placeholder 1.
 */
package com.telvozo.data.loader;

public class SerializerWriteString {

    public static final SerializerWrite INSTANCE = (ps, params) -> ps.setString(1, (String) params);
}
