/*
 * String keys for the gift message filter mode and money, the split-screen open state and whether
 * its tip was shown, the split install config, and a big-text switch.
 */
package app.core;

public class GiftPreferenceKeys {
    public static String giftMessageFilterMode = "gift_message_filter_mode";
    public static String giftMessageFilterMoney = "gift_message_filter_money";

    public static String isGiftSplitOpen = "key_is_gift_split_open";
    public static String hasShownSplitScreenTip = "key_has_show_split_screen_tip";
    public static String splitInstallConfig = "key_split_install_config";

    public static String bigTextOn = "big_text_on";
}
