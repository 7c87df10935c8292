package app.core;

/**
 * 站内私信分享项的图标和文字（HuYaPersonalLetterShareItem 的 iconResId / titleResId）。
 */
public final class PersonalLetterShareConfig {
    public static int shareIcon = R.drawable.share_huya;
    public static int shareLabel = R.string.share_hy_personal_letter;

    private PersonalLetterShareConfig() {
    }
}
