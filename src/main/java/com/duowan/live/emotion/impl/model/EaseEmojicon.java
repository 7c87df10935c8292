/*
 * Data holder for one emoticon shown in the menus: a resource icon or an icon path, display text
 * and a name, a Type that separates normal from big expressions, and an integer kind.
 * EmojiconGridAdapter reads the icon, path and text to draw an item, and EaseChatInputMenu reads
 * the type, kind and name to decide whether a tap inserts text or fires a big-emoticon callback.
 */
package com.duowan.live.emotion.impl.model;

public class EaseEmojicon {
    /**
     * Zero means no resource icon; EmojiconGridAdapter then falls back to iconPath.
     */
    public int icon;
    public int bigIcon;
    public String emojiText;
    public String name;
    public Type type;
    public String iconPath;
    public String bigIconPath;
    public String identityCode;

    /**
     * Compared against the IEmoticonType codes; with TYPE_BIG, a tap on a big expression reports
     * only the name, as an id.
     */
    public int kind;

    public String getEmojiText() {
        return emojiText;
    }

    public int getKind() {
        return kind;
    }

    public int getIcon() {
        return icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public void setBigIconPath(String bigIconPath) {
        this.bigIconPath = bigIconPath;
    }

    public void setEmojiText(String emojiText) {
        this.emojiText = emojiText;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The kind field is not part of this text.
     */
    @Override
    public String toString() {
        return "EaseEmojicon{" +
                "identityCode='" + identityCode + '\'' +
                ", icon=" + icon +
                ", bigIcon=" + bigIcon +
                ", emojiText='" + emojiText + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", iconPath='" + iconPath + '\'' +
                ", bigIconPath='" + bigIconPath + '\'' +
                '}';
    }

    /**
     * Leaves type null, and the input menu then treats such an item as a normal emoticon because
     * it only tests the type for inequality with BIG_EXPRESSION.
     */
    public EaseEmojicon() {
    }

    public EaseEmojicon(int icon, String emojiText) {
        this.icon = icon;
        this.emojiText = emojiText;
        // The two-argument form defaults the type to NORMAL.
        type = Type.NORMAL;
    }

    public EaseEmojicon(int icon, String emojiText, Type type) {
        this.icon = icon;
        this.emojiText = emojiText;
        this.type = type;
    }

    public static enum Type {
        /**普通表情**/
        NORMAL,
        /**大表情**/
        BIG_EXPRESSION,
    }

}
