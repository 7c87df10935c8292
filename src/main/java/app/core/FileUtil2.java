/*
 * Reads a whole text file into one string and returns an empty string when the file does not exist
 * or reading fails.
 */
package app.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * File 工具类
 */
public class FileUtil2 {

    /**
     * 读文本文件
     *
     * @param filePath 路径
     * @return String
     */
    public static String readText(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                // No charset is given, so the platform default decodes the bytes.
                reader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String str;
                while ((str = reader.readLine()) != null) {
                    // readLine strips line terminators and nothing is added back, so a file
                    // holding "a", newline, "b" yields "ab".
                    stringBuilder.append(str);
                }
                return stringBuilder.toString();
            } catch (Exception e) {
                // Any read failure yields "" as well, the same as a missing file.
                return "";
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
        return "";
    }
}
