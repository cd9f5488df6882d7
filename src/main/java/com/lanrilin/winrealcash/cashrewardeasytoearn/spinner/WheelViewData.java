/*
 * A plain holder whose public WheelItem fields WheelView reads directly for icons and drawing.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.spinner;

/**
 * Data for the segments of a WheelView.
 */
public class WheelViewData {

    /**
     * One segment: its label, an optional drawable id (0 for none) and its ARGB fill colour.
     */
    public static class WheelItem {
        public String text;
        public int icon;
        public int color;
    }
}
