package com.belrito.base.model;

import com.belrito.base.model.sizechart.SizeChart;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** The type of a list of size charts, for Gson. */
public class SizeChartListType extends TypeToken<ArrayList<SizeChart>> {
}
