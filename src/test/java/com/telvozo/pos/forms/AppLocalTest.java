/*
 * Checks AppLocal.getIntString: a key alone keeps its {0} placeholder, an argument fills it, and
 * an unknown key returns itself.
 */
package com.telvozo.pos.forms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppLocalTest {

    @Test
    public void looksMessagesUpInTheBundlesInTurn() {
        assertEquals("Téléphone enregistré, IMEI {0}", AppLocal.getIntString("message.registered"));
        assertEquals("Prix : 12,50", AppLocal.getIntString("label.price", "12,50"));
        assertEquals("no.such.key", AppLocal.getIntString("no.such.key"));
    }
}
