/*
 * Holds one danmaku entry: its sender, text, badge, colors and the decorations shown before and
 * after it. All of these are set by a single constructor. The constructor leaves startTime and
 * endTime at 0.
 */
package app.core;

import com.duowan.HUYA.DecorationInfo;

import java.util.List;

public class DecoratedRoomInfo extends DanmakuInfo {
    public String badgeUrl;

    public List<DecorationInfo> prefixDecorations;

    public List<DecorationInfo> suffixDecorations;

    public int extraLevel;

    /**
     * 弹幕文字颜色 and 弹幕气泡颜色
     */
    public int fontColor;

    public int bubbleColor;

    /**
     * 悬停弹幕的显示时段 (ms); 0 unless the sender sets one.
     */
    public long startTime;

    public long endTime;

    public DecoratedRoomInfo(long uid, String nickName, String avatarUrl, String content, Integer level, Integer attrType,
                             Integer extraLevel, long ts, String badgeUrl, List<DecorationInfo> prefixDecorations,
                             List<DecorationInfo> suffixDecorations, String extraText, Integer flag) {

        this.userId = uid;
        this.nickname = nickName;
        this.avatar = avatarUrl;
        this.text = content;
        // level and attrType are unboxed into fontColor and bubbleColor. A null in either of them,
        // or in extraLevel below, throws NullPointerException.
        this.fontColor = level;
        this.bubbleColor = attrType;
        this.extraLevel = extraLevel.intValue();
        this.badgeUrl = badgeUrl;
        this.prefixDecorations = prefixDecorations;
        this.suffixDecorations = suffixDecorations;
        // 仅做拆箱，传入 null 时抛出异常
        flag.intValue();
    }
}
