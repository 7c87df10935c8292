/*
 * Generates 32-character order ids and picks the signing key for the current environment.
 */
package app.core;

import com.duowan.ark.ArkValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class OrderIdUtil {

    /**
     * Builds a 14-digit local timestamp, the fixed text "002010" and 12 random characters from A–Z
     * and 0–9 (the loop runs from 21 to 32), giving 14 + 6 + 12 = 32 characters.
     */
    public static String generateId() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        StringBuilder timeId = new StringBuilder(sdf.format(new Date()));
        timeId.append("00");
        timeId.append(2);
        timeId.append("0");
        timeId.append(1);
        timeId.append("0");
        String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();

        for(int i = 21; i <= 32; ++i) {
            timeId.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }

        return timeId.toString();
    }

    public static String getSignKey() {
        return ArkValue.isTestEnv() ? "YOUR_TEST_SIGN_KEY" : "YOUR_SIGN_KEY";
    }
}
