/*
 * Executes a statement with bound parameters and returns the number of affected rows.
 */
package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

public interface SentenceExec {

    int exec(Object params) throws BasicException;
}
