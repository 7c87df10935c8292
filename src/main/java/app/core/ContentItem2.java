/*
 * Data holder for an item with a title, URL, local file and description, plus a chained builder.
 * Each builder setter stores one value and returns the same builder so calls can be chained.
 * build() then passes all six builder fields to the six-argument constructor. The fields are
 * public, so the getters and direct field access read the same values.
 */
package app.core;

import java.io.File;

public class ContentItem2 {
    public String title;
    public String url;
    public File file;

    public CharSequence description;

    public String getUrl() {
        return url;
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

    public ContentItem2() {

    }

    public ContentItem2(String title, String url, File file, CharSequence description, CharSequence summary, boolean inUse) {
        this.title = title;
        this.url = url;
        this.file = file;
        this.description = description;
    }
    /**
     * build() reads the builder's current fields each time, so one builder can produce several
     * items; a field set after a build affects only later builds.
     */
    public static class ContentItemBuilder {
        public String title;
        public String url;
        public File file;

        public CharSequence description;
        public CharSequence summary;
        public boolean enabled;

        public ContentItem2 build() {
            return new ContentItem2(title, url, file, description, summary, enabled);
        }

        public ContentItemBuilder setSummary(CharSequence sumary) {
            this.summary = sumary;
            return this;
        }

        public ContentItemBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ContentItemBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        public ContentItemBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ContentItemBuilder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public ContentItemBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
