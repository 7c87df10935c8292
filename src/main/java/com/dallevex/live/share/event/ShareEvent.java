/*
 * Groups the event types posted around a share: start, cancel, and a result that carries an
 * integer code.
 */
package com.dallevex.live.share.event;

public interface ShareEvent {

    /**
     *  分享开始事件
      */
    class ShareStartEvent{

    }

    /**
     *  分享取消
     */
    class ShareCancelEvent{

    }

    /**
     * 分享结果回调
     */
    class ShareCodeEvent{

        public int code;

        public ShareCodeEvent(int code){
            this.code = code;
        }

    }
}
