/*
 * Backs a temporary file for the NanoHTTPD server. The constructor creates a file prefixed
 * NanoHTTPD- in the given directory and opens a stream to it. delete closes that stream before
 * removing the file.
 */
package app.core;

import com.dallevex.cast.http.NanoHTTPD;
import com.dallevex.cast.http.tempfiles.ITempFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TempFileWriter implements ITempFile {
    public final File file;
    public final OutputStream outputStream;

    public TempFileWriter(File tempdir) throws IOException {
        file = File.createTempFile("NanoHTTPD-", "", tempdir);
        outputStream = new FileOutputStream(file);
    }

    @Override
    public void delete() {
        try {
            NanoHTTPD.safeClose(outputStream);
            // A failed delete becomes an exception naming the path, rethrown unwrapped through
            // sneakyThrow.
            if (!file.delete()) {
                throw new Exception("could not delete temporary file: " + file.getAbsolutePath());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getPath() {
        return file.getAbsolutePath();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable propagates
        // as is.
        throw (T) thrown;
    }
}
