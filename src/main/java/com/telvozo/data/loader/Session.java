/*
 * Opens one JDBC connection lazily on the first getConnection call and returns that same
 * connection to every later caller.
 */
package com.telvozo.data.loader;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class Session {

    private final String m_sURL;
    private final String m_sUser;
    private final String m_sPassword;
    private Connection m_c;

    public Session(String url, String user, String password) {
        m_sURL = url;
        m_sUser = user;
        m_sPassword = password;
    }

    public Connection getConnection() throws SQLException {
        // If opening throws, m_c stays null and the next call tries again.
        if (m_c == null) {
            m_c = DriverManager.getConnection(m_sURL, m_sUser, m_sPassword);
        }
        return m_c;
    }
}
