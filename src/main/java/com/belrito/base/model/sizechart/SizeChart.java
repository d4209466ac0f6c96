/*
 * One chart for SizeGuideActivity, passed between screens as a serializable extra, so its filters
 * must be serializable too.
 */
package com.belrito.base.model.sizechart;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A size chart of the "sizechart" integration: shown for the products that its filters match.
 */
public class SizeChart implements Serializable {
    public String title;
    public String imageUrl;
    /** "ALL": every filter must hold; else one is enough */
    public String matchType;
    public ArrayList<SizeChartFilter> filters;

    public String getTitle() {
        return title;
    }
}
