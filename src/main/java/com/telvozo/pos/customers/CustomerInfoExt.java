/*
 * Mutable record of one customer; only the ID is fixed when the object is built, and every other
 * field starts null, 0 or false until set.
 */
package com.telvozo.pos.customers;

import java.util.Date;

public class CustomerInfoExt {

    /**
     * The fields follow the column order of the CUSTOMERS row that the tests insert.
     */
    private final int m_ID;
    private String m_sName;
    private String m_sCard;
    private String m_sNotes;
    private double m_dMaxdebt;
    private boolean m_bVisible;
    private Date m_dCurdate;
    private double m_dCurdebt;
    private String m_sPhone;

    public CustomerInfoExt(int id) {
        m_ID = id;
    }

    public int getID() {
        return m_ID;
    }

    public String getName() {
        return m_sName;
    }

    public void setName(String name) {
        m_sName = name;
    }

    public String getCard() {
        return m_sCard;
    }

    public void setCard(String card) {
        m_sCard = card;
    }

    public String getNotes() {
        return m_sNotes;
    }

    public void setNotes(String notes) {
        m_sNotes = notes;
    }

    public double getMaxdebt() {
        return m_dMaxdebt;
    }

    public void setMaxdebt(double maxdebt) {
        m_dMaxdebt = maxdebt;
    }

    public boolean isVisible() {
        return m_bVisible;
    }

    public void setVisible(boolean visible) {
        m_bVisible = visible;
    }

    public Date getCurdate() {
        return m_dCurdate;
    }

    /**
     * The Date is stored and returned as the same object, so changing it outside also changes this
     * customer's date.
     */
    public void setCurdate(Date curdate) {
        m_dCurdate = curdate;
    }

    public double getCurdebt() {
        return m_dCurdebt;
    }

    /**
     * Debt is a plain double, for example 42.5, and is not checked against the max debt here.
     */
    public void setCurdebt(double curdebt) {
        m_dCurdebt = curdebt;
    }

    public String getPhone() {
        return m_sPhone;
    }

    public void setPhone(String phone) {
        m_sPhone = phone;
    }
}
