/*
 * Runs one SQL text on the session's shared connection. prepare creates the statement and lets the
 * write serializer bind params; list then turns each result row into an object through the read
 * serializer, find keeps only the first, and exec runs an update. Statements and result sets are
 * closed after each call, the connection is left open, and an SQLException leaves as
 * BasicException.
 */
package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PreparedSentence implements SentenceExec {

    private final Session m_s;
    private final String m_sentence;
    private final SerializerWrite m_serwrite;
    private final SerializerRead m_serread;

    public PreparedSentence(Session s, String sentence, SerializerWrite serwrite, SerializerRead serread) {
        m_s = s;
        m_sentence = sentence;
        m_serwrite = serwrite;
        m_serread = serread;
    }

    public PreparedSentence(Session s, String sentence, SerializerWrite serwrite) {
        this(s, sentence, serwrite, null);
    }

    /**
     * Fetches every row and keeps the first, so null means the query returned no rows; the query
     * itself is not limited.
     */
    public Object find(Object params) throws BasicException {
        List<Object> rows = list(params);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<Object> list(Object params) throws BasicException {
        try (PreparedStatement ps = prepare(params); ResultSet rs = ps.executeQuery()) {
            // This adapter reads from the row that rs.next() has just reached, so serializers must
            // read their columns during readValues and not keep it.
            DataRead dr = new DataRead() {
                @Override
                public int getInt(int columnIndex) throws BasicException {
                    return read(() -> rs.getInt(columnIndex));
                }

                @Override
                public String getString(int columnIndex) throws BasicException {
                    return read(() -> rs.getString(columnIndex));
                }

                @Override
                public double getDouble(int columnIndex) throws BasicException {
                    return read(() -> rs.getDouble(columnIndex));
                }
            };
            List<Object> rows = new ArrayList<>();
            while (rs.next()) {
                rows.add(m_serread.readValues(dr));
            }
            return rows;
        } catch (SQLException e) {
            throw new BasicException(e);
        }
    }

    @Override
    public int exec(Object params) throws BasicException {
        try (PreparedStatement ps = prepare(params)) {
            return ps.executeUpdate();
        } catch (SQLException e) {
            throw new BasicException(e);
        }
    }

    private PreparedStatement prepare(Object params) throws SQLException {
        PreparedStatement ps = m_s.getConnection().prepareStatement(m_sentence);
        m_serwrite.writeValues(ps, params);
        return ps;
    }

    /**
     * Callable lets the ResultSet getters, which throw SQLException, be passed as lambdas; any
     * exception they raise becomes BasicException.
     */
    private static <T> T read(Callable<T> value) throws BasicException {
        try {
            return value.call();
        } catch (Exception e) {
            throw new BasicException(e);
        }
    }
}
