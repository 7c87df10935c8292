/*
 * Lists the push channels a message or token can come from, with converters for the two forms the
 * YY push service reports: a channel name string and an integer channel code. Both converters fall
 * back to HUYA for any value they do not match.
 */
package com.dallevex.mtp.push;

public enum PushEnum {
    YY,
    //  华为
    HUAWEI,
    //  友盟
    UMENG,
    //  混合
    MIX,
    OPPO,
    MEIZU,
    XIAOMI,
    JIGUANG,
    VIVO,
    //虎牙自身的推送
    HUYA,
    // 荣耀
    HONOR;

    /**
     * push type string转换为Enum
     */
    public static PushEnum pushTypeConvert(String pushTypeStr) {
        PushEnum pushType;
        // Names are matched exactly and case-sensitively, with mixed spellings such as "Vivo" and
        // "Yypush", so "VIVO" yields HUYA. A null string throws NullPointerException in the
        // switch.
        switch (pushTypeStr) {
            case "OPPO":
                pushType = OPPO;
                break;
            case "Vivo":
                pushType = VIVO;
                break;
            case "Meizu":
                pushType = MEIZU;
                break;
            case "Xiaomi":
                pushType = XIAOMI;
                break;
            case "Yypush":
                pushType = YY;
                break;
            case "HUAWEI":
                pushType = HUAWEI;
                break;
            case "Umeng":
                pushType = UMENG;
                break;
            case "Mix":
                pushType = MIX;
                break;
            case "HONOR":
                pushType = HONOR;
                break;
            default:
                pushType = HUYA;
                break;
        }
        return pushType;
    }

    public static PushEnum pushChannelConvert(int channelType) {
        // These codes differ from the server codes in TokenSyncHelper.channelTypeMap. Unlisted
        // values such as 3 or 8 yield HUYA.
        PushEnum pushEnum = HUYA;
        switch (channelType) {
            case 0:
                pushEnum = YY;
                break;
            case 1:
                pushEnum = XIAOMI;
                break;
            case 2:
                pushEnum = HUAWEI;
                break;
            case 4:
                pushEnum = UMENG;
                break;
            case 16:
                pushEnum = MEIZU;
                break;
            case 32:
                pushEnum = OPPO;
                break;
            case 64:
                pushEnum = VIVO;
                break;
            case 128:
                pushEnum = HONOR;
                break;
            default:
                pushEnum = HUYA;
        }
        return pushEnum;
    }
}
