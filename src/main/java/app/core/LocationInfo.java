/*
 * Mutable holder for a location fix, with public longitude, latitude and accuracy fields, plain
 * getters, and setters whose names end in "Value".
 */
package app.core;

public class LocationInfo {
    /**
     * All three fields default to 0.0 until their setters run.
     */
    public double longitude;
    public double latitude;
    public double accuracy;

    public double getAccuracy() {
        return accuracy;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAccuracyValue(double accuracy)
    {
        this.accuracy = accuracy;
    }

    public void setLatitudeValue(double latitude)
    {
        this.latitude = latitude;
    }

    public void setLongitudeValue(double longitude)
    {
        this.longitude = longitude;
    }


}
