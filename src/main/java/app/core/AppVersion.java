package app.core;

/**
 * A three-part version such as 10.2.3, as DynamicConfigManager2.parseVersion reads it.
 */
public class AppVersion {
    public int major;
    public int minor;
    public int patch;

    public int compareTo(AppVersion other) {
        if (major != other.major) {
            return major < other.major ? -1 : 1;
        }
        if (minor != other.minor) {
            return minor < other.minor ? -1 : 1;
        }
        return Integer.compare(patch, other.patch);
    }

    /**
     * True when this version is the same as or newer than other.
     */
    public boolean isAtLeast(AppVersion other) {
        return compareTo(other) >= 0;
    }

    /**
     * True when this version is the same as or older than other.
     */
    public boolean isAtMost(AppVersion other) {
        return compareTo(other) <= 0;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
