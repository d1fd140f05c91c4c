// Stand-in for MPAndroidChart's Highlight: the selected point, passed to the value-selected listener.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
