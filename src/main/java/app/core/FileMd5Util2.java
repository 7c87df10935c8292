/*
 * Computes an uppercase hexadecimal MD5 digest, either of a file's full contents or of a byte
 * array. md5OfFile reads the file into memory and hands the bytes to toMd5Hex. Both methods print
 * the stack trace and return null instead of throwing when reading or hashing fails.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;

public class FileMd5Util2 {

    @Nullable
    public static final String md5OfFile(File file) {
        // The whole file is collected here before hashing, so memory use grows with the file size.
        ByteArrayOutputStream array = new ByteArrayOutputStream();
        FileInputStream fIn = null;

        try {
            //需要计算MD5值的文件
            fIn = new FileInputStream(file);

            byte[] buff = new byte[1024 * 8];
            int len= -1;
            while ((len = fIn.read(buff)) != -1) {
                array.write(buff, 0, len);
            }
            // The finally block still closes both streams before this value reaches the caller.
            return toMd5Hex(array.toByteArray());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fIn != null) {
                    fIn.close();
                }
                array.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    @Nullable
    public static final String toMd5Hex(byte[] bytes) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            byte[] byteArray = md.digest();

            char str[] = new char[byteArray.length * 2];
            int k = 0;
            for (int i = 0; i < byteArray.length; i++) {
                // 转换成16进制标识符
                byte byte0 = byteArray[i];
                // The >>> operator binds tighter than &, so this picks the high nibble. The byte
                // is sign-extended first: for example 0xAB becomes 0xFFFFFFAB, shifts to
                // 0x0FFFFFFA, and the mask leaves 0xA, giving 'A'. A 16-byte digest yields 32
                // characters.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
