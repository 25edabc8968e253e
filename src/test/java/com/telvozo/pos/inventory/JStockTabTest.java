/*
 * Checks JStockTab's buttons through its component tree: the first child's first child is the
 * viewport, whose view holds the buttons in the order they were added.
 */
package com.telvozo.pos.inventory;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JViewport;

import org.junit.Test;

public class JStockTabTest {

    private final JStockTab tab = new JStockTab();

    private JViewport viewport() {
        return (JViewport) ((Container) tab.getComponent(0)).getComponent(0);
    }

    private JButton button(int index) {
        return (JButton) ((Container) viewport().getView()).getComponent(index);
    }

    @Test
    public void labelsAButtonWithTheNameOnTwoLinesAndTheStock() {
        tab.addButton(3, "Red case small", null, "12.50");
        tab.addButton(1, "Galaxy", null, null);
        tab.addButton(2, null, null, null);

        // The name breaks at its first space, a one-word name sits after a leading break, the
        // stock follows in brackets, and a null name gives no text.
        assertEquals("<html>Red <br>case small <br> (3) </html>", button(0).getText());
        assertEquals("12.50", button(0).getToolTipText());
        assertEquals("<html><br>Galaxy <br> (1) </html>", button(1).getText());
        assertNull(button(2).getText());
    }

    @Test
    public void passesClicksOnAndDisablesItsButtons() {
        int[] clicks = {0};
        tab.addButton(1, "Galaxy S10", e -> clicks[0]++, null);

        button(0).doClick();
        assertEquals(1, clicks[0]);
        tab.setEnabled(false);
        assertFalse(button(0).isEnabled());
    }

    @Test
    public void wrapsButtonsDownwardsAtItsWidth() {
        for (int i = 0; i < 5; i++) {
            tab.addButton(1, "Galaxy", null, null);
        }
        viewport().setSize(450, 300);

        Dimension size = viewport().getView().getPreferredSize();
        assertTrue(size.width <= 450);
        // Five buttons in a 450-wide viewport wrap into three rows; 90 per row plus four 5-pixel
        // gaps, two between rows and one at each edge, gives 290.
        assertEquals(3 * 90 + 4 * 5, size.height);
    }
}
