// Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting.utils.ViewPortHandler), which no Maven
// registry serves: the app only names the type in a ValueFormatter signature.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
