package com.duowan.kiwi.api;

/**
 * 二级功能
 */
public enum DynamicResModuleTag {
    /**
     * 默认模块
     */
    Default,
    /**
     * RN
     */
    RN,

    Flutter,
    /**
     * 增强现实
     */
    Ar,

    Auth,

    LiveCommonSdk,

    AiBg,
    /**
     * AI语音
     */
    AiAudio,

    VideoEditSdk,
    /**
     * 观众SDK
     */
    AudienceSdk,
    /**
     * RN JSC 引擎
     */
    RN_JSC,
    /**
     * RN HERMES 引擎
     */
    RN_HERMES,
    /**
     * RN V8 引擎
     */
    RN_V8,

    HySdk,

    Mp3,

    /**
     * "投屏"
     */
    TouPin,

    /**
     * "三方推送"
     */
    ThirdPush,

    /**
     * 只支持32位的模块
     */
    Only32Bit,

    Enhance,

    /**
     * 公共AI
     */
    AiCommon,

    /**
     * 美型
     */
    BeautyKit
}
