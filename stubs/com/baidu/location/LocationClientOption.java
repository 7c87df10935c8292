package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's client options (com.baidu.location.LocationClientOption),
 * which no registry here serves: only the scan span, the interval in milliseconds between fixes
 * (0 asks for a single fix), is kept.
 */
public class LocationClientOption {
    public int scanSpan;

    public LocationClientOption() {
    }

    public LocationClientOption(LocationClientOption other) {
        if (other != null) {
            this.scanSpan = other.scanSpan;
        }
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
