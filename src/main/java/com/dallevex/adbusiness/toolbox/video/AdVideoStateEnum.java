/*
 * Lists the video playback states; each carries the code that reportVideoStatusToOriginal sends as
 * event_type, with -1 for resume and playing updates.
 */
package com.dallevex.adbusiness.toolbox.video;

public enum AdVideoStateEnum {

    //定义上报从第三方转化过来的params
    STATE_START_PLAY(4),
    STATE_BREAK_PLAY(5),
    STATE_FINISH_PLAY(6),
    //无效的事件
    STATE_RESUME_PLAY(-1),
    STATE_PLAYING_UPDATE(-1);


    public int originalCode;

    AdVideoStateEnum(int originalCode) {
        this.originalCode = originalCode;
    }

    public int getOriginalCode() {
        return originalCode;
    }
}
