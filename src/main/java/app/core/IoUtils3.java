package app.core;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Reads small numeric files such as the kernel's /proc entries.
 */
public class IoUtils3 {

    /**
     * The first line of the file as an int; 0 when the file is missing, unreadable or not a number.
     */
    public static int readIntFromFile(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            return Integer.parseInt(reader.readLine().trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
