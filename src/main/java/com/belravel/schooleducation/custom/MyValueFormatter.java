/*
 * Formats chart values as whole numbers with digit grouping, ignoring the entry, data set index
 * and view port it is given.
 */
package com.belravel.schooleducation.custom;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyValueFormatter implements ValueFormatter {

    private DecimalFormat mFormat;

    public MyValueFormatter() {
        // The pattern has no fraction digits, so 1234.6f becomes "1,235" under DecimalFormat's
        // default HALF_EVEN rounding, with the default locale's grouping separator.
        mFormat = new DecimalFormat("###,###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return ""+ mFormat.format(value);
    }
}
