// Stand-in for the beauty engine's version query (the engine is not rebuilt): the version of the
// beauty SDK this stand-in takes the place of, shown in the beauty panel's watermark.
package app.core;

public class BeautyVersion {
    public static final String VERSION = "0.0.0";

    public static String getVersion() {
        return VERSION;
    }
}
