package com.dallevex.live.props.drawgift;

import app.core.BaseCode;

/**
 * APM codes of the draw gift, reported under "DRAW_GIFT" (the function name and code are a guess).
 */
public class DrawGiftCode extends BaseCode {

    public DrawGiftCode(int code, String msg) {
        super(code, msg);
    }

    @Override
    public String func() {
        return "DRAW_GIFT";
    }

    public static class Code {
        // 收到涂鸦礼物消息
        public static final DrawGiftCode RECEIVE_MSG = new DrawGiftCode(1000, "收到涂鸦礼物消息");
    }
}
