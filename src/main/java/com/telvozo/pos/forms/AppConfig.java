/*
 * Holds key-value settings loaded from one properties file; getProperty returns null for absent
 * keys or before load.
 */
package com.telvozo.pos.forms;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

    private final File m_config;
    private final Properties m_propsconfig = new Properties();

    public AppConfig(File configfile) {
        m_config = configfile;
    }

    public void load() {
        // A successful load adds to the values already held, while a failure clears everything,
        // including keys read before the error.
        try (InputStream in = new FileInputStream(m_config)) {
            m_propsconfig.load(in);
        } catch (IOException e) {
            m_propsconfig.clear(); // a missing or unreadable file leaves no values
        }
    }

    public String getProperty(String sKey) {
        return m_propsconfig.getProperty(sKey);
    }
}
