/*
 * Wraps a ConfigNode whose "url" attribute names a classpath resource and whose "mimetype"
 * attribute describes it. loadData reads that resource through Class.getResourceAsStream and
 * caches the bytes in data. isAvailable and hasUrl let callers check first, and setData can fill
 * or clear the cache directly.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ClasspathResource {
    public ConfigNode resource;
    public byte[] data = null;

    public ClasspathResource() {
        // The default node is named "icon", so isIcon returns true for a resource built this way.
        this(new ConfigNode("icon"));
    }

    public static boolean isIcon(ConfigNode node) {
        return ("icon".equals(node.getName()));
    }

    public ClasspathResource(ConfigNode node) {
        this.resource = node;
    }

    public byte[] loadData() {
        // Reads only while nothing is cached. If getResourceAsStream finds nothing it returns
        // null, the first read then throws, and the catch swallows it. data stays null, the method
        // returns null, and a later call tries again.
        if (this.data == null) {
            if (hasUrl()) {
                try {
                    InputStream inputStream = ClasspathResource.class.getResourceAsStream(getUrl());
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Copies one byte at a time until read returns -1 at end of stream.
                    while (true) {
                        int i = inputStream.read();
                        if (i == -1) {
                            break;
                        }
                        outputStream.write(i);
                    }
                    inputStream.close();
                    this.data = outputStream.toByteArray();
                } catch (Exception e) {
                }
            }
        }
        return this.data;
    }

    public ConfigNode getResource() {
        return this.resource;
    }

    public String getMimeType() {
        return getResource().getAttribute("mimetype");
    }

    public String getUrl() {
        return getResource().getAttribute("url");
    }

    /**
     * True if data is cached or the resource can be opened; the stream opened for the check is
     * closed again.
     */
    public boolean isAvailable() {
        boolean available = true;
        if (this.data != null) {
            return available;
        }
        // Only probes the stream; nothing is read or cached here.
        if (hasUrl()) {
            InputStream inputStream = ClasspathResource.class.getResourceAsStream(getUrl());
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                return available;
            }
        }
        return false;
    }

    public boolean hasUrl() {
        // True only for a non-null, non-empty url, so an empty attribute counts as no url.
        boolean result = false;
        String url = getUrl();
        if (null != url) {
            if (url.length() > 0) {
                result = true;
            }
            return result;
        } else {
            return false;
        }
    }

    /**
     * Exact, case-sensitive string comparison; a null argument or a missing url always gives
     * false.
     */
    public boolean matchesUrl(String other) {
        if (null == other) {
            return false;
        }
        String url = getUrl();
        if (null == url) {
            return false;
        } else {
            return url.equals(other);
        }
    }

    /**
     * Setting null empties the cache, so the next loadData reads the resource again.
     */
    public void setData(byte[] bytes) {
        this.data = bytes;
    }
}
