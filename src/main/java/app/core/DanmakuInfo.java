/*
 * Holds one bullet comment's sender, text and display settings as public mutable fields that other
 * code fills and reads. The small predicate methods turn these fields into render decisions. f
 * combines b, a and c with the showNickname, highlighted and forceRender flags to decide whether
 * full rendering is forced, and isValid requires a nonzero sender id.
 */
package app.core;

import com.duowan.HUYA.BulletBorderGroundFormat;
import com.duowan.HUYA.DecorationInfo;
import com.dallevex.mtp.utils.FP;

import java.util.List;

public class DanmakuInfo {
    /**
     * 弹幕发送UserId
     */
    public long userId;
    /**
     * 弹幕发送用户头像地址
     */
    public String avatar = "";
    /**
     * 发送用户头像框地址
     */
    public String avatarDecorationUrl;
    /**
     * 弹幕发送用户昵称
     */
    public String nickname = "";
    /**
     * 弹幕文字信息
     */
    public String text = "";
    /**
     * 贵族等级
     */
    public int nobleLevel = 0;
    /**
     * 贵族属性
     */
    public int nobleLevelAttrType = 0;
    /**
     *弹幕时间戳
     */
    public long timestamp;
    /**
     * 徽章ID
     */
    public long badgeId;
    /**
     * 弹幕行数
     */
    public int lineCount = 0;
    /**
     * 弹幕上的各种颜色
     */
    public int[] colorCycle = null;
    /**
     * 渐变颜色
     */
    public int[] gradientColors = null;
    /**
     * 自定义排序Key
     */
    public long sortKey = -1L;
    /**
     * 是否显示头像
     */
    public boolean showAvatar = false;
    /**
     * 是否显示昵称
     */
    public boolean showNickname = true;
    /**
     * 是否显示徽章
     */
    public boolean showBadge = false;
    /**
     * 需要高亮显示昵称
     */
    public boolean highlighted = false;
    /**
     * 强制渲染标签
     */
    public boolean forceRender = false;
    public int vipLevel;
    /**
     * 是否进行特殊效果渲染
     */
    public boolean pinned;
    /**
     * 动画配置
     */
    public int animationType;
    /**
     * 弹幕背景样式
     */
    public int bgStyle;
    /**
     * 弹幕边框样式
     */
    public int borderStyle;
    /**
     * 弹幕文字样式
     */
    public int textStyle;
    /**
     * 弹幕类型
     */
    public int  bulletType;
    /**
     * 弹幕显示优先级
     */
    public int priority;
    /**
     * 弹幕亮灯信息
     */
    public BulletBorderGroundFormat bulletBorderGroundFormat;
    /**
     * 弹幕挂件信息
     */
    public List<DecorationInfo> decorations;
    /**
     * 弹幕挂件ID
     */
    public long pendantId;

    /**
     * 徽章特权
     */
    public boolean a(){
        // Any nonzero id counts as a badge, so the default of 0 means there is none.
        return badgeId != 0;
    }

    /**
     * 弹幕亮灯
     */
    public boolean b(){
        // A null format counts as disabled, and only an iEnableUse value of exactly 1 enables it.
        return bulletBorderGroundFormat != null && bulletBorderGroundFormat.iEnableUse == 1;
    }

    /**
     * 弹幕挂饰
     */
    public boolean c() {
        // True only when decorations has at least one element, as FP.empty judges it.
        return !FP.empty(decorations);
    }

    /**
     * 渐变
     */
    public boolean d(){
        // Fewer than two colours can't differ from each other, so null, empty and single-entry
        // arrays all return false.
        if (colorCycle == null || colorCycle.length <= 1) {
            return false;
        }

        for (int i = 1; i < colorCycle.length; i++) {
            // Returns on the first neighbouring pair that differs: for {5, 5, 9} the pair at i=2
            // gives true, while {5, 5} ends the loop and returns false.
            if (ArrayUtils2.getInt(colorCycle,i - 1, 0) != ArrayUtils2.getInt(colorCycle,i, 0)) {
                return true;
            }
        }
        return false;
    }

    public boolean e(){
        return bulletType != 0;
    }

    /**
     * 有发送者的弹幕才显示
     */
    public boolean isValid() {
        return userId != 0;
    }

    /**
     * 是否强制完全渲染
     * 覆盖情况：1.亮灯
     *          2.徽章
     *          3.显示用户昵称
     *          4.是否高亮
     *          5.是否强制渲染标签
     *          6.挂饰
     */
    public boolean f() {
        // Because || stops at the first true operand, the plain flags are only read when b and a
        // are both false, and c only when all earlier checks are false.
        return b() || a()|| showNickname || highlighted || forceRender || c();
    }

    @Override
    public String toString() {
        return "uid:" + userId + ";" +
                "avatar:" + avatar + ";" +
                "nickname:" + nickname + ";" +
                "text:" + text + ";" +
                "nobleLevel:" + nobleLevel + ";" +
                "nobleLevelAttrType:" + nobleLevelAttrType + ";" +
                "avatarDecorationUrl:" + avatarDecorationUrl + ";" +
                "bulletBorderGroundFormat:" + bulletBorderGroundFormat;
    }
}
