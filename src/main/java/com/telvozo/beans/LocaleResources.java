/*
 * Looks strings up across resource bundles in the order their names were added, with the first
 * bundle holding the key winning; an unknown key comes back as itself.
 */
package com.telvozo.beans;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class LocaleResources {

    private final List<ResourceBundle> m_resources = new ArrayList<>();

    public void addBundleName(String bundlename) {
        m_resources.add(ResourceBundle.getBundle(bundlename));
    }

    public String getString(String sKey) {
        for (ResourceBundle resource : m_resources) {
            if (resource.containsKey(sKey)) {
                return resource.getString(sKey);
            }
        }
        return sKey;
    }

    /**
     * Only this overload runs MessageFormat; a call with no arguments picks the one-argument
     * getString, so braces and quotes stay literal.
     */
    public String getString(String sKey, Object... sValues) {
        return MessageFormat.format(getString(sKey), sValues);
    }
}
