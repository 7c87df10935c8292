package app.core;

import java.io.InputStream;
import java.io.Reader;

public interface ReaderFactory {
    /**
     * Wraps a raw stream in a character Reader; the interface sets no encoding.
     */
    Reader createReader(InputStream inputStream);
}
