/*
 * Lays child components out left to right with FlowLayout and reports a preferred height that fits
 * every wrapped row, so a scroll pane scrolls it vertically only. Width follows the viewport, and
 * height is found by repeating the wrap over each child's preferred size.
 */
package com.telvozo.beans;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.JViewport;
import javax.swing.Scrollable;

/**
 * Prefers the height of the rows that FlowLayout wraps at its viewport's width.
 */
public class JFlowPanel extends JPanel implements Scrollable {

    public JFlowPanel() {
        super(new FlowLayout(FlowLayout.LEADING));
    }

    @Override
    public void setEnabled(boolean value) {
        // Children follow the panel's state, because disabling a Swing container alone would leave
        // the components inside it clickable.
        for (Component c : getComponents()) {
            c.setEnabled(value);
        }
        super.setEnabled(value);
    }

    @Override
    public Dimension getPreferredSize() {
        FlowLayout layout = (FlowLayout) getLayout();
        int gap = layout.getHgap();
        // Inside a scroll pane the wrap width is the viewport's width, since the panel's own width
        // is only what was last laid out; the gaps at both edges are taken off.
        int maxwidth = (getParent() instanceof JViewport ? getParent().getWidth() : getWidth()) - 2 * gap;
        int width = 0, height = 0, x = 0, rowheight = 0;
        for (Component c : getComponents()) {
            Dimension d = c.getPreferredSize();
            // A row breaks only when it already holds something, so a component wider than
            // maxwidth still gets a row to itself; with maxwidth 440, gap 5 and 200-wide parts, x
            // goes 200, then 405, and the third part would reach 610, so it starts a new row.
            if (x > 0 && x + d.width > maxwidth) {
                height += rowheight + layout.getVgap();
                x = 0;
                rowheight = 0;
            }
            x += (x > 0 ? gap : 0) + d.width;
            width = Math.max(width, x);
            rowheight = Math.max(rowheight, d.height);
        }
        // Adds the last row, which the loop never closes, plus a vertical gap above and below.
        return new Dimension(width + 2 * gap, height + rowheight + 2 * layout.getVgap());
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    @Override
    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        // Each arrow step moves one tenth of the visible height and each page step moves the whole
        // view, in either orientation.
        return visibleRect.height / 10;
    }

    @Override
    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return visibleRect.height;
    }

    @Override
    public boolean getScrollableTracksViewportWidth() {
        return true;
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
}
