/*
 * Reads categories, models, brands and customers, inserts brands, models and second-hand phone
 * products, and builds the customer debt update statement. It uses two channels. Lookups built on
 * PreparedSentence go through the Session passed to init, so init must run before any of them.
 * Inserts and the customer read go through a JDBC Connection that the constructor opens from a
 * properties file in the user's home directory. Each JDBC method reassigns the shared SQL and
 * pstmt fields before using them.
 */
package com.telvozo.pos.forms;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.PreparedSentence;
import com.telvozo.data.loader.SentenceExec;
import com.telvozo.data.loader.SerializerWriteInteger;
import com.telvozo.data.loader.SerializerWriteParams;
import com.telvozo.data.loader.SerializerWriteString;
import com.telvozo.data.loader.Session;
import com.telvozo.pos.customers.CustomerInfoExt;
import com.telvozo.pos.ticket.CategoryInfo;
import com.telvozo.pos.ticket.MarqueInfo;
import com.telvozo.pos.ticket.ModelInfo;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.util.AltEncrypter;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Logger;

public class DataLogicAchat extends BeanFactoryDataSingle 
{
protected Session s;
	       
	/**
	 * This connection is separate from the Session and is used by every method that calls
	 * prepareStatement.
	 */
	Connection con ;
	PreparedStatement pstmt = null;
	String SQL; 
        String SQLpro; 
        ResultSet rs = null; 
	private String pName;
	private Double getTotal;
	private Double getTendered;
	private String getRetMsg;
	
	public static final String DEBT   = "debt";
    public static final String DEBT_PAID   = "debtpaid";
    protected static final String PREPAY  = "prepay";
	
	private static final Logger logger = Logger.getLogger("com.telvozo.pos.forms.DataLogicSales");
    
	private String getCardName;
	
    /**
     * Reads db.user, db.URL and db.password from pro_dgfixe.properties under user.home and opens
     * the connection. If getConnection fails, the SQLException leaves the constructor and no
     * instance is created.
     */
    public DataLogicAchat() throws SQLException {
		 String dbuser, dburl, dbpassword = null ;
                File propertyfile = new File(System.getProperty("user.home"), "pro_dgfixe.properties");
                // Make the Connection
                AppConfig m_props = new AppConfig(propertyfile); 
                    m_props.load();

                    dbuser = m_props.getProperty("db.user");
                    dburl = m_props.getProperty("db.URL");
                    dbpassword = m_props.getProperty("db.password");
                    // A password with the six-character "crypt:" prefix is decrypted with a key
                    // built from a fixed prefix plus the user name. substring(6) strips the
                    // prefix, so "crypt:XYZ" passes "XYZ" to decrypt. A plain password, or a null
                    // user, skips this step.
                    if (dbuser != null && dbpassword != null && dbpassword.startsWith("crypt:")) {
                // the password is encrypted
                        AltEncrypter cypher = new AltEncrypter("cypherkey" + dbuser);
                        dbpassword = cypher.decrypt(dbpassword.substring(6));
                    }
                    con   = DriverManager.getConnection(dburl, dbuser, dbpassword);
	}

@Override
public void init(Session s){
        this.s = s;
    }    


/**
 * setTelephoneOccasion treats a null result from this lookup as "no such category".
 */
public final CategoryInfo getCategorieByName(String name) throws BasicException{
     return (CategoryInfo) new PreparedSentence(s
                , "SELECT ID, NAME, path, TEXTTIP, CATSHOWNAME FROM CATEGORIES WHERE NAME = ? "
                , SerializerWriteString.INSTANCE
                , CategoryInfo.getSerializerRead()).find(name);
                }
    
public final ModelInfo getModelInfoByID(int ID) throws BasicException{
       return (ModelInfo) new PreparedSentence(s
                , "SELECT ID, MODELENAME, MARQUE FROM MODELE WHERE ID = ? "
                , SerializerWriteInteger.INSTANCE
                , ModelInfo.getSerializerRead()).find(ID);
    }  

/**
 * Inserts pro as a new product in the category named "Téléphone occasion"; if that category is not
 * found, nothing is written. The product name is "telephone " plus the model name, so model "X1"
 * gives "telephone X1". The tax category is fixed at "000" and OCCASION is set to true.
 */
public void  setTelephoneOccasion(ProductInfoExt pro) throws SQLException, BasicException{
     CategoryInfo category = getCategorieByName("T\u00e9l\u00e9phone occasion");
     if(category!= null){
     System.out.println("cat  : "+category.getName()+" ID "+category.getID());
     ModelInfo model = getModelInfoByID(pro.getModeleid());
    
     SQL = "INSERT INTO PRODUCTS(NAME, DESCRIPTION, PRICEBUY, PRICESELL, CATEGORY, TAXCAT, MODELEID, CUSTOMERID, OCCASION, IMEI) VALUES (?,?,?,?,?,?,?,?,?,?)";
     pstmt = con.prepareStatement(SQL);
     pstmt.setString(1, "telephone "+model.getName());
     pstmt.setString(2, pro.getDescription());
     pstmt.setDouble(3, pro.getPriceBuy());
     pstmt.setDouble(4, pro.getPriceSell());
     pstmt.setInt(5, category.getID());
     // Parameter indexes 1 to 10 follow the column order in the INSERT text, so adding or moving a
     // column means renumbering these calls.
     pstmt.setString(6, "000");
     pstmt.setInt(7, pro.getModeleid());
     pstmt.setInt(8, pro.getCustomerid());
     pstmt.setBoolean(9, true);
     pstmt.setString(10, pro.getImei());
     pstmt.executeUpdate();
     pstmt.close();
     }
     
}


/**
 * Does not look the name up first; getMarqueByName is the separate lookup by the same column.
 */
public void addMarque(String name) throws SQLException, BasicException{
    SQL = "INSERT INTO MARQUE(MARQUENAME) VALUES (?)";
     pstmt = con.prepareStatement(SQL);
     pstmt.setString(1, name);
     pstmt.executeUpdate();
     pstmt.close();
}

public final MarqueInfo getMarqueByName(String name) throws BasicException{
     return (MarqueInfo) new PreparedSentence(s
                , "SELECT ID, MARQUENAME FROM MARQUE WHERE MARQUENAME = ? "
                , SerializerWriteString.INSTANCE
                , MarqueInfo.getSerializerRead()).find(name);
                }

/**
 * marqueID is written into MODELE.MARQUE, which links the new model to its brand row.
 */
public void addModele(int marqueID, String nameModele) throws SQLException, BasicException{
    SQL = "INSERT INTO MODELE(MODELENAME, MARQUE) VALUES (?,?)";
     pstmt = con.prepareStatement(SQL);
     pstmt.setString(1, nameModele);
     pstmt.setInt(2, marqueID);
     pstmt.executeUpdate();
     pstmt.close();
}

/**
 * Returns a customer that carries ID even when no row matches; in that case the other fields keep
 * whatever the ID constructor set. The columns are read by position 2 to 9 in SELECT order, so
 * reordering the SELECT changes which setter receives which value.
 */
public final CustomerInfoExt getCustomerBYID(int ID) throws BasicException, SQLException{
    CustomerInfoExt customer = new CustomerInfoExt(ID);
    SQL = "SELECT ID, NAME, CARD, NOTES, MAXDEBT, VISIBLE, CURDATE, CURDEBT, PHONE FROM CUSTOMERS WHERE ID ="+ID;
    pstmt = con.prepareStatement(SQL);
    rs = pstmt.executeQuery();
    
   if(rs.next()){
    customer.setName(rs.getString(2));
    customer.setCard(rs.getString(3));
    customer.setNotes(rs.getString(4));
    customer.setMaxdebt(rs.getDouble(5));
    customer.setVisible(rs.getBoolean(6));
    customer.setCurdate(rs.getDate(7));
    customer.setCurdebt(rs.getDouble(8));
    customer.setPhone(rs.getString(9));
   }
    pstmt.close();
    return customer;
}


/**
 * Returns an unexecuted statement whose three placeholders bind in order: the new debt, the new
 * date, then the customer ID.
 */
public final SentenceExec getDebtUpdate() {
       return new PreparedSentence(s, "UPDATE CUSTOMERS SET CURDEBT = ?, CURDATE = ? WHERE ID = ?"
            , SerializerWriteParams.INSTANCE);               
    }

}
