/*
 * One key and value of an integration, read by Integration.getParamValue.
 */
package com.belrito.base.model;

public class IntegrationParam {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
