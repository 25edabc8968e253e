/*
 * Integration tests for DataLogicAchat against a live database server. Each test rebuilds a
 * throwaway database from the pro_dgfixe.sql resource, points user.home at a temporary folder
 * holding a settings file, and builds a DataLogicAchat through open. Helpers run raw SQL on the
 * same Session to seed rows and read back one value.
 */
package com.telvozo.pos.forms;

import static org.junit.Assert.*;

import com.telvozo.data.loader.PreparedSentence;
import com.telvozo.data.loader.SerializerWriteParams;
import com.telvozo.data.loader.Session;
import com.telvozo.pos.customers.CustomerInfoExt;
import com.telvozo.pos.ticket.*;
import com.telvozo.pos.util.AltEncrypter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.*;
import java.sql.Date;
import java.util.*;

import org.junit.Before;
import org.junit.Test;

public class DataLogicAchatTest {

    /**
     * The server base URL can be overridden with the test.db.url system property; the database
     * name is appended to it.
     */
    private static final String SERVER = System.getProperty("test.db.url", "jdbc:mysql://127.0.0.1:3306/");
    private static final String USER = "pro_dgfixe";
    private static final String PASSWORD = "pro_dgfixe";

    private Path settings;
    private Session session;
    private DataLogicAchat dlAchat;

    @Before
    public void setUp() throws Exception {
        // Recreating the database before every test gives each test empty tables, which is why the
        // first inserted rows are expected to get ID 1; allowMultiQueries lets the whole script
        // run in one execute call.
        DriverManager.getConnection(SERVER + "?allowMultiQueries=true", USER, PASSWORD).createStatement().execute(
                "DROP DATABASE IF EXISTS pro_dgfixe_test; CREATE DATABASE pro_dgfixe_test CHARACTER SET utf8mb4; USE pro_dgfixe_test; "
                + new String(getClass().getResourceAsStream("/pro_dgfixe.sql").readAllBytes(), "UTF-8"));
        session = new Session(SERVER + "pro_dgfixe_test", USER, PASSWORD);
        settings = Files.createTempDirectory("home").resolve("pro_dgfixe.properties");
        // Redirecting user.home makes code that reads pro_dgfixe.properties from the home folder
        // find this temporary file.
        System.setProperty("user.home", settings.getParent().toString());
        dlAchat = open(PASSWORD);
    }

    /**
     * The settings file is written before construction because the constructor is expected to read
     * it and to throw SQLException on a bad password or a missing file.
     */
    private DataLogicAchat open(String password) throws Exception {
        Files.writeString(settings, "db.URL=" + SERVER + "pro_dgfixe_test\ndb.user=" + USER + "\ndb.password=" + password);
        DataLogicAchat dl = new DataLogicAchat();
        dl.init(session);
        return dl;
    }

    private void execute(String sql) throws SQLException {
        session.getConnection().createStatement().executeUpdate(sql);
    }

    private String firstValue(String sql) throws SQLException {
        ResultSet rs = session.getConnection().createStatement().executeQuery(sql);
        rs.next();
        return rs.getString(1);
    }

    @Test
    public void opensTheConnectionFromTheSettingsFile() throws Exception {
        // A password stored encrypted under the user-derived key connects, while plain wrong text,
        // text encrypted under another passphrase, and a deleted file must each fail.
        open("crypt:" + new AltEncrypter("cypherkey" + USER).encrypt(PASSWORD));

        assertThrows(SQLException.class, () -> open("wrong"));
        assertThrows(SQLException.class, () -> open("crypt:" + new AltEncrypter("x").encrypt(PASSWORD)));
        Files.delete(settings);
        assertThrows(SQLException.class, DataLogicAchat::new);
    }

    @Test
    public void addsABrandAndFindsItByName() throws Exception {
        dlAchat.addMarque("Samsung");

        MarqueInfo marque = dlAchat.getMarqueByName("Samsung");
        assertEquals("1 Samsung", marque.getID() + " " + marque.getName());
        assertNull(dlAchat.getMarqueByName("Nokia"));
    }

    @Test
    public void registersASecondHandPhoneUnderItsCategoryAndModel() throws Exception {
        // In the fresh database, model S10 under marque 7 gets model ID 1, which the phone then
        // refers to.
        dlAchat.addModele(7, "S10");
        ProductInfoExt phone = new ProductInfoExt();
        phone.setModeleid(1);
        phone.setDescription("Rayé");
        phone.setPriceBuy(120);
        phone.setPriceSell(199.5);
        phone.setCustomerid(3);
        phone.setImei("3569");

        dlAchat.setTelephoneOccasion(phone);
        // CONCAT_WS joins the columns of the single PRODUCTS row crossed with the single MODELE
        // row: NAME is telephone S10, then the description and prices, CATEGORY 1, TAXCAT 000,
        // MODELEID 1, CUSTOMERID 3, OCCASION 1, IMEI 3569 and MARQUE 7.
        assertEquals("telephone S10 Rayé 120 199.5 1 000 1 3 1 3569 7", firstValue("SELECT CONCAT_WS(' ', NAME, DESCRIPTION, PRICEBUY,"
                + " PRICESELL, CATEGORY, TAXCAT, MODELEID, CUSTOMERID, OCCASION, IMEI, MARQUE) FROM PRODUCTS, MODELE"));
        // With no categories left, a second registration must neither throw nor add a product, so
        // the count stays 1.
        execute("DELETE FROM CATEGORIES");
        dlAchat.setTelephoneOccasion(phone);
        assertEquals("1", firstValue("SELECT COUNT(*) FROM PRODUCTS"));
    }

    @Test
    public void readsACustomerByID() throws Exception {
        execute("INSERT INTO CUSTOMERS VALUES (1, 'Durand', 'c12', 'fidèle', 300, FALSE, '2026-11-02', 42.5, '0601')");

        // Values come back in the insert's column order; an unknown ID still yields an object
        // carrying that ID with a null name rather than null.
        CustomerInfoExt c = dlAchat.getCustomerBYID(1);
        assertEquals(Arrays.asList(1, "Durand", "c12", "fidèle", 300.0, false, Date.valueOf("2026-11-02"), 42.5, "0601"), Arrays.asList(
                c.getID(), c.getName(), c.getCard(), c.getNotes(), c.getMaxdebt(), c.isVisible(), c.getCurdate(), c.getCurdebt(), c.getPhone()));
        c = dlAchat.getCustomerBYID(99);
        assertEquals(99, c.getID());
        assertNull(c.getName());
    }

    @Test
    public void updatesACustomersDebt() throws Exception {
        execute("INSERT INTO CUSTOMERS(NAME) VALUES ('Durand')");

        // The parameters are the debt, the date and the customer ID, and exec reports one affected
        // row.
        assertEquals(1, dlAchat.getDebtUpdate().exec(new Object[] {75.0, Date.valueOf("2026-12-01"), 1}));
        assertEquals("75 2026-12-01 00:00:00", firstValue("SELECT CONCAT_WS(' ', CURDEBT, CURDATE) FROM CUSTOMERS"));
    }

    @Test
    public void listsStockRowsThroughAPreparedSentence() throws Exception {
        execute("INSERT INTO PRODUCTS(NAME, PRICESELL) VALUES ('A', 99.5), ('A', 99.5), ('B', 9)");
        // Locale.ROOT gives printPrice a dot separator, so the expected text is 99.50.
        Locale.setDefault(Locale.ROOT);

        List<Object> rows = new PreparedSentence(session, "SELECT MIN(ID), NAME, PRICESELL, COUNT(*) FROM PRODUCTS GROUP BY NAME, PRICESELL ORDER BY NAME",
                SerializerWriteParams.INSTANCE, ReparationStockInfo.getSerializerRead()).list(new Object[0]);
        List<String> items = new ArrayList<>();
        for (Object row : rows) {
            ReparationStockInfo item = (ReparationStockInfo) row;
            items.add(item.getID() + " " + item + " " + item.getPrice() + " " + item.getStock() + " " + item.printPrice());
        }
        // The two A rows at 99.5 merge into one with MIN(ID) 1 and stock 2, while B keeps ID 3;
        // getPrice prints 9 as 9.0 and printPrice shows 9.00.
        assertEquals(Arrays.asList("1 A 99.5 2 99.50", "3 B 9.0 1 9.00"), items);
    }
}
