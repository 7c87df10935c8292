package com.dallevex.live.dynamicres.api;

/**
 * Module tags used to ask whether a dynamic resource is loaded and to start loading it; constant
 * names are identifiers and may be stored or compared by name.
 */
public enum DynamicResModuleTag {
    Default,
    RN,
    Flutter,
    ThirdPush,
    HySdk,
    CommonSdk,
    Mp3,
    TouPin,
    Auth,
    AI,
    Virtual,
    LiveCommonSdk,
    VideoEditSdk,
    hyzsImg,
    huaweiNpu,
    hyzsMint,
    QnnCommon, //QNN Common so
    QnnSm8450, //QNN 8450 deviation so
    QnnSm8350, //QNN 8350 deviation so
    KirinNpu,
}
