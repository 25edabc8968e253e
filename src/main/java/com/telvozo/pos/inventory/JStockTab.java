/*
 * A Swing panel showing a scrollable grid of fixed-size buttons, one per addButton call, each
 * labelled with its name split over two lines above a stock count. The constructor sets up the
 * layout first, then places a JFlowPanel inside a vertical-only scroll pane at the center.
 * addButton appends to that flow panel, and setEnabled is applied to both the flow panel and this
 * panel.
 */
package com.telvozo.pos.inventory;

import com.telvozo.beans.JFlowPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class JStockTab extends JPanel {

    private JFlowPanel flowpanel;

    public JStockTab() {

        initComponents();

        flowpanel = new JFlowPanel();
        JScrollPane scrolllines = new JScrollPane(flowpanel);
        scrolllines.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrolllines.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // Widens the vertical scroll bar to 35 pixels.
        scrolllines.getVerticalScrollBar().setPreferredSize(new Dimension(35, 35));
        add(scrolllines, BorderLayout.CENTER);
    }

    @Override
    public void setEnabled(boolean value) {
        flowpanel.setEnabled(value);
        super.setEnabled(value);
    }

    /**
     * Adds a button wired to al. A null textTip sets no tooltip, and a null name leaves the button
     * without text.
     */
    public void addButton(int stock, String name, final java.awt.event.ActionListener al, String textTip) {
        JButton btn = new JButton();
        btn.applyComponentOrientation(getComponentOrientation());
        btn.setFocusPainted(false);
        btn.setFocusable(false);

        if (textTip != null) {
            btn.setToolTipText(textTip);
        }
        if (name != null) {
        	// split the words over two lines and show the stock below them
        	String[] tabString = name.split(" ");
          	 
            int longueur = tabString.length;
            // The first line takes half the words, rounded down, and the rest go on the second
            // line. For example, "Red Case Large" with stock 4 gives half 1, so the label shows
            // "Red " / "Case Large " / "(4)". A one-word name leaves the first line empty.
            int half = longueur / 2;
            String line1 = "";
            
            for (int i =0 ; i< half; i++) {
         	   line1+=tabString[i]+ " ";
            }
            String line2 = "";
            for (int i =half; i<longueur; i++) {
         	   line2+=tabString[i]+ " ";
            }
            name = "<html>" +line1+ "<br>"+line2+"<br> ("+stock+") </html>";
        }
        btn.setText(name);

        btn.setRequestFocusEnabled(false);
        btn.setHorizontalTextPosition(SwingConstants.CENTER);
        btn.setVerticalTextPosition(SwingConstants.BOTTOM);
        btn.setMargin(new java.awt.Insets(2, 2, 2, 2));
        // Setting the minimum, preferred and maximum size to the same value keeps every button
        // 200x90 whatever the label length.
        btn.setMaximumSize(new java.awt.Dimension(200, 90));
        btn.setPreferredSize(new java.awt.Dimension(200, 90));
        btn.setMinimumSize(new java.awt.Dimension(200, 90));

        btn.addActionListener(al);

        flowpanel.add(btn);
    }

    /**
     * Sets the BorderLayout that the constructor relies on to place the scroll pane at CENTER, so
     * it must run before that add.
     */
    private void initComponents() {

        this.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 12));
        setLayout(new java.awt.BorderLayout());

    }

}
