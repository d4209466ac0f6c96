/*
 * Finds the store's integrations by name, read afresh from RealmHelper.getIntegrations on every
 * call. isActive needs an active integration of that name. getParamValue ignores the active flag
 * and returns the value of the first param with that key, searching integrations of that name in
 * list order.
 */
package com.belrito.base.model;

import com.belrito.base.realm.RealmHelper;

import java.util.ArrayList;

/**
 * An integration of the store, such as "review", "sizechart" or "zakeke", with its params.
 */
public class Integration {
    private String name;
    private boolean active;
    private ArrayList<IntegrationParam> params = new ArrayList<>();

    public static boolean isActive(String name) {
        for (Integration integration : RealmHelper.getIntegrations()) {
            // An integration without a name never matches; a null name argument throws.
            if (integration.active && name.equals(integration.name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isZakekeActive() {
        return isActive("zakeke");
    }

    /** the value of the param of that key of the named integration, or null */
    public static String getParamValue(String name, String key) {
        for (Integration integration : RealmHelper.getIntegrations()) {
            if (name.equals(integration.name)) {
                for (IntegrationParam param : integration.params) {
                    if (key.equals(param.getKey())) {
                        return param.getValue();
                    }
                }
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public ArrayList<IntegrationParam> getParams() {
        return params;
    }
}
