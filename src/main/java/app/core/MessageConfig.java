/*
 * Holds two shared integer properties with default values 600 and 7 and their key names.
 */
package app.core;

import com.duowan.auk.asignal.IntegerProperty;

public class MessageConfig {
    public static final IntegerProperty maxHandleMessageCount = new IntegerProperty(Integer.valueOf(600),"maxHandleMessageCount");
    public static final IntegerProperty giftConfigResetPeriod = new IntegerProperty(Integer.valueOf(7),"giftConfigResetPeriod");
}
