/*
 * ID and name of one category, filled only by its row serializer; an instance built with new keeps
 * 0 and null.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;

public class CategoryInfo {

    private int m_ID;
    private String m_sName;

    public final int getID() {
        return m_ID;
    }

    public final String getName() {
        return m_sName;
    }

    public static SerializerRead getSerializerRead() {
        return new SerializerRead() {
            @Override
            public Object readValues(DataRead dr) throws BasicException {
                CategoryInfo category = new CategoryInfo();
                // The query must select the ID in column 1 and the name in column 2.
                category.m_ID = dr.getInt(1);
                category.m_sName = dr.getString(2);
                return category;
            }
        };
    }
}
