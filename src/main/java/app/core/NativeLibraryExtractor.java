package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import pl.droidsonroids.relinker.MissingLibraryException;

/**
 * Copies a native library out of the installed APKs into a destination file.
 */
public class NativeLibraryExtractor implements LibraryLoader.LibraryInstaller
{
    @Override
    public void install(Context context, String[] abis, String mappedLibName, File destination, Logger logger) {
        // Holds the open zip file. The outer finally closes it on every exit, including the
        // missing-library throw.
        ApkLibraryEntry apkLibraryEntry = null;
        try {
            apkLibraryEntry = findLibrary(context, abis, mappedLibName, logger);

            if (apkLibraryEntry == null)
                throw new MissingLibraryException(mappedLibName);

            // retry extraction a few times before giving up
            for (int i = 0; i < 5; i++) {
                logger.logFormat("Found %s! Extracting...", new Object[] { mappedLibName });

                long newLength = 0L;
                long libLength = 0L;

                InputStream libin = null;
                FileOutputStream libout = null;
                try {
                    try {
                        // A failed create, a stream error or a size mismatch moves to the next
                        // attempt. The finally still closes both streams before that attempt
                        // starts.
                        if (!destination.exists() && !destination.createNewFile()) continue;

                        libin = apkLibraryEntry.zipFile.getInputStream(apkLibraryEntry.entry);
                        libout = new FileOutputStream(destination);

                        newLength = copy(libin, libout);
                        // Forces the bytes to disk before destination.length() is compared with
                        // the copied count.
                        libout.getFD().sync();
                        libLength = destination.length();
                    } catch (FileNotFoundException ignored){
                        continue;
                    } catch (IOException ignored){
                        continue;
                    }

                    if (newLength != libLength) continue;
                } finally {
                    closeQuietly(libin);
                    closeQuietly(libout);
                }

                // The file becomes readable and executable by all users, but writable by the owner
                // only.
                destination.setReadable(true, false);
                destination.setExecutable(true, false);
                destination.setWritable(true);
                return;
            }

            // Reached after five failed attempts. This only logs, so callers get no exception.
            logger.log("FATAL! Couldn't extract the library from the APK!");
        }

        finally {
            try {
                if ((apkLibraryEntry != null) && (apkLibraryEntry.zipFile != null))
                    apkLibraryEntry.zipFile.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns the bytes written. For example, 10000 bytes are copied as 4096 + 4096 + 1808. It
     * flushes but leaves closing to the caller.
     */
    private long copy(InputStream source, OutputStream destination)
            throws IOException
    {
        long count = 0L;

        byte[] buffer = new byte[4096];
        int n;
        while ((n = source.read(buffer)) != -1) {
            destination.write(buffer, 0, n);
            count += n;
        }

        destination.flush();
        return count;
    }

    public final void closeQuietly(Closeable closeable)
    {
        try {
            if (closeable != null)
                closeable.close();
        } catch (IOException ignored) {
        }
    }

    public final ApkLibraryEntry findLibrary(Context context, String[] abis, String mappedLibName, Logger logger)
    {
        // The base APK is searched first, then the split APKs in order.
        String[] apks = getApkPaths(context);

        ZipFile zipFile = null;
        for (String apk : apks)
        {
            zipFile = null;
            for (int j = 0; j < 5; j++) {
                try {
                    // Mode 1 is ZipFile.OPEN_READ. Opening is tried up to five times per APK.
                    zipFile = new ZipFile(new File(apk), 1);
                    break;
                } catch (IOException ignored) {
                }
            }
            if (zipFile == null)
            {
                continue;
            }

            for (int j = 0; j < 5; j++) {
                // ABIs are tried in the given order, so the first ABI with a matching entry wins.
                for (String abi : abis)
                {
                    // separatorChar is '/' on Android, which matches zip entry names.
                    String libraryPath = "lib" + File.separatorChar + abi + File.separatorChar + mappedLibName;
                    logger.logFormat("Looking for %s in APK %s...", new Object[] { libraryPath, apk });

                    ZipEntry zipEntry = zipFile.getEntry(libraryPath);
                    // The zip file stays open and passes to the caller, who must close it.
                    if (zipEntry != null)
                        return new ApkLibraryEntry(zipFile, zipEntry);
                }
            }
            try
            {
                // Closed when no requested ABI matched in this APK.
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    public final String[] getApkPaths(Context context)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();

        String[] apks;
        // splitSourceDirs exists from API 21. Older releases have only sourceDir.
        if (Build.VERSION.SDK_INT >= 21)
        {
            String[] splitSourceDirs = applicationInfo.splitSourceDirs;

            if ((splitSourceDirs == null) || (splitSourceDirs.length == 0)) {
                apks = new String[] { applicationInfo.sourceDir };
            } else {
                // For example, two splits give three paths, with the base APK at index 0.
                apks = new String[splitSourceDirs.length + 1];
                apks[0] = applicationInfo.sourceDir;
                System.arraycopy(splitSourceDirs, 0, apks, 1, splitSourceDirs.length);
            }
        }
        else {
            apks = new String[] { applicationInfo.sourceDir };
        }

        return apks;
    }

    public static class ApkLibraryEntry
    {
        public ZipFile zipFile;
        public ZipEntry entry;

        public ApkLibraryEntry(ZipFile zipFile, ZipEntry entry)
        {
            this.zipFile = zipFile;
            this.entry = entry;
        }
    }
}
