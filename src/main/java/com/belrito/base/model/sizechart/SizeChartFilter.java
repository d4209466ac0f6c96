/*
 * One rule of a size chart, comparing a product column with value.
 */
package com.belrito.base.model.sizechart;

import java.io.Serializable;

public class SizeChartFilter implements Serializable {
    /** product_tag, product_type or vendor */
    public String column;
    /** "not_equal", else equal */
    public String relation;
    public String value;
}
