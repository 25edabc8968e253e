/*
 * Command-line demo that registers one second-hand phone and then shows stock buttons. It reads
 * database settings from pro_dgfixe.properties in the user's home folder and opens a Session. It
 * makes sure the marque in args[0] and the model in args[1] exist, stores the phone from args[2]
 * to args[5], then opens a window with one button per product name and price.
 */
package com.telvozo.pos.example;

import com.telvozo.data.loader.PreparedSentence;
import com.telvozo.data.loader.SerializerWriteParams;
import com.telvozo.data.loader.Session;
import com.telvozo.pos.forms.AppConfig;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.forms.DataLogicAchat;
import com.telvozo.pos.inventory.JStockTab;
import com.telvozo.pos.ticket.MarqueInfo;
import com.telvozo.pos.ticket.ModelInfo;
import com.telvozo.pos.ticket.ProductInfoExt;
import com.telvozo.pos.ticket.ReparationStockInfo;
import com.telvozo.pos.util.AltEncrypter;

import java.io.File;

import javax.swing.JFrame;

public class StockExample {

    public static void main(String[] args) throws Exception {
        DataLogicAchat dlAchat = new DataLogicAchat();
        AppConfig config = new AppConfig(new File(System.getProperty("user.home"), "pro_dgfixe.properties"));
        config.load();
        String user = config.getProperty("db.user");
        String password = config.getProperty("db.password");
        // A value written as crypt: followed by Base64 text is decrypted with a key tied to the
        // user name; substring(6) drops the six-character prefix.
        if (password != null && password.startsWith("crypt:")) {
            password = new AltEncrypter("cypherkey" + user).decrypt(password.substring(6));
        }
        Session session = new Session(config.getProperty("db.URL"), user, password);
        dlAchat.init(session);

        // Inserts only when the lookup misses, then looks up again so marque carries the stored
        // ID.
        if (dlAchat.getMarqueByName(args[0]) == null) {
            dlAchat.addMarque(args[0]);
        }
        MarqueInfo marque = dlAchat.getMarqueByName(args[0]);
        // Models are matched on name and marque ID together, so one model name can exist under two
        // marques.
        PreparedSentence findModel = new PreparedSentence(session, "SELECT ID, MODELENAME FROM MODELE WHERE MODELENAME = ? AND MARQUE = ?",
                SerializerWriteParams.INSTANCE, ModelInfo.getSerializerRead());
        Object[] modelKey = {args[1], marque.getID()};
        if (findModel.find(modelKey) == null) {
            dlAchat.addModele(marque.getID(), args[1]);
        }
        ProductInfoExt phone = new ProductInfoExt();
        phone.setModeleid(((ModelInfo) findModel.find(modelKey)).getID());
        phone.setImei(args[2]);
        // Number parsing happens after the marque and model are stored, so bad price or customer
        // arguments leave those rows in place.
        phone.setPriceBuy(Double.parseDouble(args[3]));
        phone.setPriceSell(Double.parseDouble(args[4]));
        phone.setCustomerid(Integer.parseInt(args[5]));
        dlAchat.setTelephoneOccasion(phone);
        System.out.println(AppLocal.getIntString("message.registered", args[2]));

        JStockTab tab = new JStockTab();
        // Rows with equal name and price collapse into one: MIN(ID) stands for the group and
        // COUNT(*) is its stock; the empty array suits a query without placeholders.
        for (Object row : new PreparedSentence(session, "SELECT MIN(ID), NAME, PRICESELL, COUNT(*) FROM PRODUCTS GROUP BY NAME, PRICESELL",
                SerializerWriteParams.INSTANCE, ReparationStockInfo.getSerializerRead()).list(new Object[0])) {
            ReparationStockInfo item = (ReparationStockInfo) row;
            tab.addButton(item.getStock(), item.getName(), e -> System.out.println(item.getID() + " " + item + " " + item.printPrice()),
                    AppLocal.getIntString("label.price", item.printPrice()));
        }
        JFrame frame = new JFrame(AppLocal.APP_NAME + " " + AppLocal.APP_VERSION);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(tab);
        frame.setSize(660, 420);
        frame.setVisible(true);
    }
}
