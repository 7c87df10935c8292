/*
 * Offers static byte and file helpers for native library data: decoding little-endian ints,
 * reading a block at a file offset, writing streams or byte arrays to files, gunzipping,
 * recreating an empty file, and choosing a device ABI name. readBufferAt reports failure with a
 * RuntimeException. The write helpers swallow their errors, and gunzip and recreateFile return
 * null.
 */
package app.core;

import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class NativeLibUtils {

    /**
     * Assembles four bytes lowest first; masking with 0xFF prevents sign extension, so {0x01,
     * 0x02, 0x00, 0x80} gives 0x80000201, a negative int. offset + 3 must lie inside the array.
     */
    public static int readIntLE(byte[] b, int offset) {
        return ((b[offset] & 0xFF) |
                ((b[offset + 1] & 0xFF) << 8) |
                ((b[offset + 2] & 0xFF) << 16) |
                ((b[offset + 3] & 0xFF) << 24));
    }

    public static void readBufferAt(File file, long offset, byte[] buffer) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // skip and read may do less than asked, so both are repeated until done; a failure or
            // an early end of file is reported to the caller.
            long skipped = 0;
            while (skipped < offset) {
                long n = fis.skip(offset - skipped);
                if (n <= 0) {
                    // A skip of zero can mean a stall or end of file, so one byte is read to tell
                    // them apart and counted as skipped.
                    if (fis.read() < 0) {
                        throw new EOFException();
                    }
                    n = 1;
                }
                skipped += n;
            }
            int filled = 0;
            while (filled < buffer.length) {
                int n = fis.read(buffer, filled, buffer.length - filled);
                if (n < 0) {
                    throw new EOFException();
                }
                filled += n;
            }
        } catch (Exception e) {
            // Checked errors, including EOFException, are rethrown unchecked.
            throw new RuntimeException(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Stops when read returns 0 or -1, closes the given input stream as well as the file, and
     * ignores errors, so a failed copy can leave a partial file.
     */
    public static void copyStreamToFile(File file, InputStream is) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            final byte[] buff = new byte[1024];
            int count = 0;
            while ((count = is.read(buff)) > 0) {
                fos.write(buff, 0, count);
            }
            fos.flush();
        } catch (Exception e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Writes each buffer in argument order, appending or truncating as asked; errors are ignored.
     */
    public static void writeBytesToFile(File file, boolean append, byte[]... buffers) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, append);
            for (byte[] buffer : buffers) {
                fos.write(buffer);
            }
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Decompresses fully into memory in 1 KB reads; corrupt or non-gzip input returns null.
     */
    public static byte[] gunzip(byte[] bytes) {
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            GZIPInputStream gzip = new GZIPInputStream(bais);
            byte[] buff = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int offset = -1;
            while ((offset = gzip.read(buff)) >= 0) {
                baos.write(buff, 0, offset);
            }
            return baos.toByteArray();
        } catch (Exception e) {
        } finally {
        }
        return null;
    }


    /**
     * Deletes any existing file, creates missing parent directories, then creates an empty file,
     * returning null on IOException. The path needs a parent, since only IOException is caught.
     */
    public static File recreateFile(String filePath) {
        File jniFile = new File(filePath);
        if (jniFile.exists()) {
            jniFile.delete();
        }
        try {
            if (!jniFile.getParentFile().exists()) {
                jniFile.getParentFile().mkdirs();
            }
            jniFile.createNewFile();
            return jniFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Codes 1 to 4 map to ABI names; any other code gives null.
     */
    public static String abiNameFromCode(byte implCode) {
        String abiName = null;
        switch (implCode) {
            case 1:
                abiName = "armeabi";
                break;
            case 2:
                abiName = "armeabi-v7a";
                break;
            case 3:
                abiName = "arm64-v8a";
                break;
            case 4:
                abiName = "x86";
                break;
        }
        return abiName;
    }

    /**
     * Tests the joined list by substring, most specific first, because "armeabi-v7a" also contains
     * "armeabi". Only presence counts, not list order, and a list with none of these defaults to
     * armeabi-v7a.
     */
    public static String matchAbi(StringBuilder sb) {
        String deviceAbi = null;
        if (sb.toString().contains("arm64-v8a")) {
            deviceAbi = "arm64-v8a";
        } else if (sb.toString().contains("armeabi-v7a")) {
            deviceAbi = "armeabi-v7a";
        } else if (sb.toString().contains("armeabi")) {
            deviceAbi = "armeabi";
        } else if (sb.toString().contains("x86")) {
            deviceAbi = "x86";
        } else {
            deviceAbi = "armeabi-v7a";
        }
        return deviceAbi;
    }

    /**
     * ABIs passed in replace the system list, and before Lollipop the two CPU_ABI fields are used.
     * For example, {arm64-v8a, armeabi-v7a} joins to "arm64-v8a,armeabi-v7a," and selects
     * arm64-v8a.
     */
    public static String getDeviceAbi(String... externalAbis) {
        StringBuilder sb = new StringBuilder();
        if (externalAbis != null && externalAbis.length > 0) {
            for (String abi : externalAbis) {
                sb.append(abi).append(',');
            }
            new StringBuilder().append("external abis ----->  ").append(sb);
        } else {
            String[] systemABIs;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                systemABIs = Build.SUPPORTED_ABIS;
            } else {
                systemABIs = new String[]{
                        Build.CPU_ABI,
                        Build.CPU_ABI2,
                };
            }
            for (String abi : systemABIs) {
                sb.append(abi).append(',');
            }
            new StringBuilder().append("system abis ----->  ").append(sb);
        }
        return matchAbi(sb);
    }


}
