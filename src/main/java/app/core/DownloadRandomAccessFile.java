package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

/**
 * The temp file a download task writes its bytes into.
 */
public class DownloadRandomAccessFile extends RandomAccessFile {
    public DownloadRandomAccessFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
    }
}
