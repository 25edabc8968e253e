/*
 * Mutable values for one product being registered; StockExample sets the model ID, IMEI, both
 * prices and the customer ID, and the tests also add a description.
 */
package com.telvozo.pos.ticket;

public class ProductInfoExt {

    private String m_sDescription;
    /**
     * Prices are plain doubles, for example 120 bought and 199.5 sold in the tests, with no
     * rounding here.
     */
    private double m_dPriceBuy;
    private double m_dPriceSell;
    private int m_iModeleid;
    private int m_iCustomerid;
    /**
     * The IMEI is kept as text, so leading zeros and long digit runs survive unchanged.
     */
    private String m_sImei;

    public String getDescription() {
        return m_sDescription;
    }

    public void setDescription(String description) {
        m_sDescription = description;
    }

    public double getPriceBuy() {
        return m_dPriceBuy;
    }

    public void setPriceBuy(double priceBuy) {
        m_dPriceBuy = priceBuy;
    }

    public double getPriceSell() {
        return m_dPriceSell;
    }

    public void setPriceSell(double priceSell) {
        m_dPriceSell = priceSell;
    }

    public int getModeleid() {
        return m_iModeleid;
    }

    public void setModeleid(int modeleid) {
        m_iModeleid = modeleid;
    }

    public int getCustomerid() {
        return m_iCustomerid;
    }

    public void setCustomerid(int customerid) {
        m_iCustomerid = customerid;
    }

    public String getImei() {
        return m_sImei;
    }

    public void setImei(String imei) {
        m_sImei = imei;
    }
}
