/*
 * Reads one typed column of the current query row by 1-based index, wrapping failures in
 * BasicException.
 */
package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

public interface DataRead {

    int getInt(int columnIndex) throws BasicException;

    String getString(int columnIndex) throws BasicException;

    double getDouble(int columnIndex) throws BasicException;
}
