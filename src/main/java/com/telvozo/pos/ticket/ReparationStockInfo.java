/*
 * Holds one repair stock entry (id, name, price and stock count) as mutable fields with setters.
 * getSerializerRead turns a data row into an instance by reading columns 1 to 4 in order, and
 * toString yields the name for display.
 */
package com.telvozo.pos.ticket;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;
import com.telvozo.format.Formats;

public class ReparationStockInfo {

    private static final long serialVersionUID = 7587696873036L;
    protected int m_ID;
    protected String m_sName;
    protected Double price;
    protected int stock;
    
    public ReparationStockInfo() {

        // Defaults are id -1, null name, zero price and zero stock.
        m_ID = -1;
        m_sName = null;
        price = 0d;
        stock = 0;
    }

    public ReparationStockInfo(int m_ID, String m_sName, Double price, int stock) {
        this.m_ID = m_ID;
        this.m_sName = m_sName;
        this.price = price;
        this.stock = stock;
    }

    public final int getID() {
        return m_ID;
    }

    public final void setID(int id) {
        m_ID = id;
    }

    public final String getName() {
        return m_sName;
    }

    public final void setName(String sName) {
        m_sName = sName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String printPrice() {
        // Formatting goes through the shared Formats.DOUBLE formatter.
        return Formats.DOUBLE.formatValue(price);
    }

    /**
     * getM_ID and getID read the same field, as do the setter pairs and the name accessors.
     */
    public int getM_ID() {
        return m_ID;
    }

    public void setM_ID(int m_ID) {
        this.m_ID = m_ID;
    }

    public String getM_sName() {
        return m_sName;
    }

    public void setM_sName(String m_sName) {
        this.m_sName = m_sName;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
    public static SerializerRead getSerializerRead() {
        return new SerializerRead() {
            @Override
            public Object readValues(DataRead dr) throws BasicException {

                ReparationStockInfo reparation = new ReparationStockInfo();
                // Columns are read by position, so the row must supply id, name, price and stock
                // as columns 1, 2, 3 and 4.
                reparation.m_ID = dr.getInt(1);
                reparation.m_sName = dr.getString(2);
                reparation.price = dr.getDouble(3);
                reparation.stock = dr.getInt(4);
                return reparation;
            }
        };
    }
    @Override
    public final String toString() {
        // Returns null for an instance whose name was never set.
        return m_sName;
    }
}
