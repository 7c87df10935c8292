/*
 * Holds display data for a file, namely a title, subtitle, the File and a description, set
 * directly, through the full constructor or through Builder. Builder collects values with chained
 * setters and build() passes them to the six-argument constructor.
 */
package app.core;

import java.io.File;

/**
 * 文件基础信息
 */
public class FileInfo {

    public String title;       //title描述
    public String subtitle;    //副标题
    public File file;
    public CharSequence description;

    public String getSubtitle() {
        return subtitle;
    }

    public File getFile() {
        return file;
    }

    public CharSequence getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public FileInfo() {
    }

    public FileInfo(String title, String subtitle, File file,
                     CharSequence description, CharSequence summary, boolean selected) {
        this.title = title;
        this.subtitle = subtitle;
        this.file = file;
        this.description = description;
    }


    /**
     * Each setter returns the same Builder so calls can be chained; fields never set stay null.
     */
    public static class Builder {
        public String title;       //title描述
        public String subtitle;    //副标题
        public File file;
        public CharSequence description;
        public CharSequence summary;
        public boolean enabled;

        public Builder title(String titleName) {
            this.title = titleName;
            return this;
        }

        public Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public Builder description(CharSequence description) {
            this.description = description;
            return this;
        }


        /**
         * Creates a new FileInfo on each call, so one Builder can produce several objects from its
         * current values.
         */
        public FileInfo build() {
            return new FileInfo(title, subtitle, file, description, summary, enabled);
        }
    }


}
