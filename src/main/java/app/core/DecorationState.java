package app.core;

import com.duowan.HUYA.ACSkillLicenceItem;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.MessageContentInterConnect;

import java.util.List;

/**
 * 公屏消息: a received chat text with its sender's decorations, as PubTextModule and EmoticonModule
 * build it from a MessageNotice and post it on the bus. The sender (userId, nickname, avatar) and
 * the text are DanmakuInfo's.
 */
public class DecorationState extends DanmakuInfo {
    /**
     * 消息类型 (MessageNotice.iType): 3 订阅者, 4 陪玩
     */
    public int decorationLevel;
    /**
     * 前缀装扮
     */
    public List<DecorationInfo> decorations2;
    /**
     * 后缀装扮
     */
    public List<DecorationInfo> pendingDecorations;
    /**
     * 上公屏 (show mode 0 or 1)
     */
    public boolean hasVipDecoration;
    /**
     * 上弹幕 (show mode 0 or 2)
     */
    public boolean hasNobleDecoration;
    /**
     * 系统消息
     */
    public boolean hasFansDecoration;
    /**
     * 自己发送的消息
     */
    public boolean hasGuardDecoration;
    /**
     * 昵称颜色 (opaque ARGB)
     */
    public int selectedSkillIndex;
    /**
     * 弹幕颜色
     */
    public int barrageColor;
    /**
     * 弹幕气泡颜色
     */
    public int bulletColor;
    /**
     * 弹幕速度
     */
    public int textSpeed;
    /**
     * 技能卡
     */
    public ACSkillLicenceItem skillLicence;
    /**
     * 连麦互通前缀
     */
    public MessageContentInterConnect interConnect;
}
