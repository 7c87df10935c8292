package app.core;

/**
 * Guild types, from the bits of GuildBaseInfo.iGuildTypeBits.
 */
public enum EGuildType {
    EGuildType_UnKnow,
    EGuildType_Normal,
    EGuildType_Pt,
    EGuildType_Jewel
}
