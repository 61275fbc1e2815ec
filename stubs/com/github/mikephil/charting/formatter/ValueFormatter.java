// Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting.formatter.ValueFormatter), which no
// Maven registry serves: the value-label formatter interface the app implements.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
