/*
 * Holds application-wide constants and mutable static state that all screens share, such as the
 * selected client and address, the current and previous view names, the active tickets, the table
 * and the cash printer. Any caller can overwrite these fields, so the next reader sees the last
 * value set. Localized messages are resolved through one LocaleResources instance, which gets two
 * bundle names when the class initializes.
 */
package com.telvozo.pos.forms;

import com.telvozo.beans.LocaleResources;
import com.telvozo.pos.ticket.PrinterInfo;
import com.telvozo.pos.ticket.RepairTicketInfo;
import com.telvozo.pos.ticket.TableInfo;
import com.telvozo.pos.ticket.TicketInfo;

import org.comtel2000.swing.control.KeyBoardWindow;

public class AppLocal {

    public static final String APP_NAME = "Pro_dgfixe";
    public static final String APP_ID = "pro_dgfixe";
    /**
     * Starts at -1 until some caller assigns a client ID; Address_ID starts the same way.
     */
    public static int Client_ID = -1;
    public static int Address_ID = -1;
    public static boolean demandeLivraison = false;

    
    public static String view_back=null;
    public static String view_current=null;
    
    public static TicketInfo ticket = null;
    
    public static String view=null;
    
    public static String viewSearch=null;
    
    /**
     * Holds the SQL function name as plain text so callers can splice it into query strings.
     */
    public static String SQLFunction = "IFNULL";
    
    public static PrinterInfo printerCaisse = null;

    public static int dateStart = 0;
    public static int dateEnd = 0;
     
    public static String modeOrder = null;
    
    public static final java.awt.Color color = new java.awt.Color(30,144,255);
    
    public static  TicketInfo ticketLivraison = null;
    
    public static  TicketInfo ticketSP = null;
    
    public static String token = null;
    
    public static KeyBoardWindow window = null;
    
    public static boolean chooseTable = false;
    
    public static TableInfo table = null;
    
    public static RepairTicketInfo repairTicket = null;
    
    public static String licence = null;
    
    public static String headerTicket = null;
    
    public static String  useKeyBoard = null;
    
    /**
     * The private constructor blocks instantiation, so the class is used only through its static
     * members.
     */
    private AppLocal() {
    }
    
    private static final LocaleResources m_resources = new LocaleResources();
    static {
        // The static block runs once at class load, so both bundles are registered before any
        // getIntString call can look a key up.
        m_resources.addBundleName("pos_messages");
        m_resources.addBundleName("erp_messages");
    }    
    
    public static final String APP_VERSION =  "3.91.12"; 

    public static String getIntString(String sKey) {
        return m_resources.getString(sKey);
    };

    /**
     * The varargs overload hands sValues to LocaleResources to fill into the message found under
     * sKey.
     */
    public static String getIntString (String sKey, Object... sValues) {
        return m_resources.getString(sKey, sValues);
    };   
}
