package app.core;

import com.dallevex.ciku.apm.collector.IExtension;

/**
 * The extension (codec, features and running extensions, model level) the live SDK's reports
 * carry besides its collectors' own.
 */
public class ExtensionHolder {

    private static final ExtensionHolder INSTANCE = new ExtensionHolder();

    public volatile IExtension extension;

    public static ExtensionHolder getInstance() {
        return INSTANCE;
    }

    public void setExtension(IExtension extension) {
        this.extension = extension;
    }

    public IExtension getExtension() {
        return extension;
    }
}
