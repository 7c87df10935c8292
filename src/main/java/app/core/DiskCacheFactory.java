/*
 * Creates a LocalDiskCache on demand from a directory that a FileSupplier resolves at each
 * create() call, so the path is read late rather than at construction. The string constructors
 * wrap a path, or a parent path and folder name, in such a supplier.
 */
package app.core;

import java.io.File;

public class DiskCacheFactory implements FileCache.Factory {

    public interface FileSupplier {
        File getDirectory();
    }

    public final FileSupplier dirSupplier;
    public final int maxSize;

    public DiskCacheFactory(final String dirPath, int maxSize) {
        this(new FileSupplier() {
            @Override
            public File getDirectory() {
                return new File(dirPath);
            }
        }, maxSize);
    }

    public DiskCacheFactory(final String path, final String folderNameInPath, int maxSize) {
        this(new FileSupplier() {
            @Override
            public File getDirectory() {
                return new File(path, folderNameInPath);
            }
        }, maxSize);
    }


    public DiskCacheFactory(FileSupplier supplier, int maxSize) {
        this.maxSize = maxSize;
        this.dirSupplier = supplier;
    }

    @Override
    public FileCache create() {
        File cacheDir = dirSupplier.getDirectory();
        if (cacheDir == null) {
            return null;
        }
        // mkdirs() is false when the directory already exists, so the second test accepts an
        // existing directory; a plain file at that path, or a failed mkdirs, gives null.
        if (cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory())) {
            return LocalDiskCache.getInstance(cacheDir, maxSize);
        }
        return null;
    }
}
