/*
 * Plain data holder for an emoticon notice. It carries the sender's id, nickname and colour,
 * level, avatar, level badge, medal and noble decoration lists, and the emoticon content. It has
 * no logic.
 */
package app.core;

import com.duowan.HUYA.DecorationInfo;

import java.util.List;

public class FlexiEmoticonNotice {
    public long userId;
    /**
     * 用户昵称
     */
    public String nickname;
    /**
     * 用户的等级
     */
    public int level;
    /**
     * 勋章列表
     */
    public List<DecorationInfo> medals;
    /**
     * 贵族挂件
     */
    public List<DecorationInfo> decorations;
    /**
     * 用户头像
     */
    public String avatarUrl;
    /**
     * 等级背景图
     */
    public String badgeUrl;
    /**
     * 昵称颜色
     */
    public int nicknameColor;
    /**
     * 表情内容
     */
    public String content;
}
