/*
 * Immutable value holding one height, with equals, hashCode and toString based on that field
 * alone.
 */
package app.core;

public class RectPickerLocalData {
    public final int height;

    public RectPickerLocalData(int height) {
        this.height = height;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    public boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never equals this one.
        if (obj == null || RectPickerLocalData.class != obj.getClass()) {
            return false;
        }
        RectPickerLocalData rectPickerLocalData = (RectPickerLocalData) obj;
        if (this.height != rectPickerLocalData.height) {
            isEqual = false;
        }
        return isEqual;
    }
    
    public int hashCode() {
        // For example, height 10 hashes to 41. Equal heights always give equal hashes, as equals
        // requires.
        return 31 + this.height;
    }
    
    public String toString() {
        return "RectPickerLocalData{height=" + this.height + '}';
    }
}
