/*
 * Gson-mapped font record holding name, thumbnail, download link and local path under the JSON
 * names given.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public class FontInfo {
    public FontInfo(String name) {
        fontName = name;
    }

    @SerializedName("fontName")
    public String fontName;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("downloadLink")
    public String downloadLink;
    @SerializedName("path")
    public String path;
}
