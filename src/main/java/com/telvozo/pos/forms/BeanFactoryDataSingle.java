/*
 * Base for data-access objects that receive their database Session through init.
 */
package com.telvozo.pos.forms;

import com.telvozo.data.loader.Session;

public abstract class BeanFactoryDataSingle {

    public abstract void init(Session s);
}
