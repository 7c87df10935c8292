/*
 * Lists the business areas that get their own keys; the shown code passes Lottie and Webp to
 * LowPerformanceConfig.isLowPerformance.
 */
package com.duowan.kiwi.common.preload

enum class BizType {
    ChannelSlideStatus,
    Unity,
    VideoPreview,
    YouLiao,
    RN,
    MiniAPP,
    AIBarrage,
    Caption,
    MessageTab,
    PushFrequency,
    Lottie,
    Webp,
    HistoryMessage,
    MessageBoard,
    FrameDrawable,
    HyAd,
    H5Activity,
    DownloadComponent,
    StartLive,
    TvScreen,
    APM,
}
