package com.duowan.kiwi.channel.effect.api.dynamic;

import com.duowan.auk.NoProguard;

/**
 * 存放来自服务端的配置
 */
public interface DynamicConfigInterface extends NoProguard {

    //客户端控制是否开启贵族vip进场mp4动画
    String KEY_ENABLE_NOBLE_MP4_ANIMATION = "hyadr_enable_noble_mp4_animation";
    //满屏礼物的版本id
    String KEY_PROP_FULL_GIFT_ANDROID_VERSION_ID = "hyadr_key_prop_full_gift_android_version_id";
    //显示道具满屏礼物的ToastSize
    String KEY_CAN_SHOW_PROP_SIZE_TOAST = "hyadr_key_can_show_prop_size_toast";
    //显示贵族进场播放次数
    String KEY_MAX_ANIM_NOBLE_PROMOTE_TIME = "hyadr_max_count_anim_noble_promote_time";
    //满屏礼物满屏播放次数
    String KEY_MAX_ANIM_GIFT_FULL_TIME = "hyadr_max_anim_gift_full_time";
    //VIP进场动画时长
    String KEY_VIP_ENTER_ANIM_DURATION = "key_vip_enter_anim_duration";
    //暴击效果开关配置
    String KEY_ENABLE_FLOW_UPGRADE_EFFECT = "enable_flow_upgrade_effect";
}
