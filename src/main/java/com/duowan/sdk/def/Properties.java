/*
 * Keeps app-wide mutable state in static DependencyProperty holders. They cover channel display
 * flags, game and portrait activity settings, player and video data, the last visited channel and
 * anchor, and how the user entered. Each holder starts at a default of 0, -1, false, "" or null.
 * Each is a single static instance, so every reader and writer in the process shares the same
 * holder.
 */
package com.duowan.sdk.def;

import com.duowan.MLIVE.UserId;
import com.duowan.ark.bind.DependencyProperty;

@Deprecated
public class Properties {

    /**
     * Subclasses supply the value through get(); this type stores nothing itself.
     */
    public static abstract class AdapterProperty<T> {
        abstract public T get();
    }

    public static DependencyProperty<Long> channelJoinTimeMillis = new DependencyProperty<>(0L);
    public static DependencyProperty<Boolean> endLiveNotice = new DependencyProperty<>(false); //是否显示频道下播提示
    public static DependencyProperty<Boolean> hasNewMessage = new DependencyProperty<>(false); //频版滚动条未读消息
    /**
     *  频道头部用户粉丝等级
     */
    public static DependencyProperty<Integer> fansLevelInChannel = new DependencyProperty<>(0);
    //粉丝徽章名称
    public static DependencyProperty<String> fansBadgeInChannel = new DependencyProperty<>("");
    public static DependencyProperty<Boolean> showFlag = new DependencyProperty<>(false);
    public static DependencyProperty<String>  gameH5Url= new DependencyProperty("");
    public static DependencyProperty<Long>  gameH5SpeakUid= new DependencyProperty(0L);
    public static DependencyProperty<String>  gameActivityUrl=new DependencyProperty<>("");
    public static DependencyProperty<Integer>  gameActivityFlag=new DependencyProperty<>(0);
    public static DependencyProperty<String>  gameActivityIcon=new DependencyProperty<>("");
    public static DependencyProperty<Long>  gameActivityDuration=new DependencyProperty<>(0L);
    public static DependencyProperty<String> portraitActivityUrl = new DependencyProperty<>("");
    public static DependencyProperty<Long> portraitActivitySpeakerUid = new DependencyProperty<>(0l);
    //player data begin
    public static DependencyProperty<Integer> bIsLiving = new DependencyProperty<>(0);
    /**
     * Starts at -1, a value distinct from bIsLiving's default of 0 and from LIVE_TIME_ON.
     */
    public static DependencyProperty<Integer> bIsLivingQueryState = new DependencyProperty<>(-1);//默认-1
    public static final int LIVE_TIME_ON = 1;//1--直播中
    public static DependencyProperty<Long> userGroupId = new DependencyProperty<>(0L);
    public static DependencyProperty<Long> streamId = new DependencyProperty<>(0L);
    //player data end
    //Video data begin
    public static DependencyProperty<Integer> videoWidth= new DependencyProperty<>(0);
    public static DependencyProperty<Integer> videoHeigh= new DependencyProperty<>(0);
    //Video data end
    public static DependencyProperty<UserId> mLiveUserId = new DependencyProperty(null);
    /**
     * The last* holders default to 0 and "", so an absent previous channel reads as zero ids and
     * an empty name.
     */
    public static DependencyProperty<Long> lastChannelId = new DependencyProperty<>(0L);
    public static DependencyProperty<Long> lastSubChannelId = new DependencyProperty<>(0L);
    public static DependencyProperty<Long> lastAnchorUid = new DependencyProperty<>(0L);
    public static DependencyProperty<String> lastAnchorName = new DependencyProperty<>("");

    /**
     * enterType starts at 0, which equals ENTER_TYPE_NONE.
     */
    public static final int ENTER_TYPE_NONE = 0;
    public static final int ENTER_TYPE_CHANNEL = 1;
    public static final int ENTER_TYPE_GROUP = 2;
    public static DependencyProperty<Integer> enterType = new DependencyProperty<>(0);
    public static DependencyProperty<Boolean> isMobileChannel = new DependencyProperty<>(false);
}
