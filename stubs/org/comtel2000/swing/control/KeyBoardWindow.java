// Stand-in for the on-screen keyboard library's window, which no registry serves.
package org.comtel2000.swing.control;

import javax.swing.JWindow;

public class KeyBoardWindow extends JWindow {
}
