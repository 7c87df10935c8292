/*
 * Declares the barrage text module: blocked-word checks, sending messages with noble and fan
 * flags, turning receiving and display on and off, size-scale templates, tags and decoration
 * bitmaps. A send reports its outcome twice, as the returned SendResult and through the
 * ISendMessageListener passed in. Views bind to and unbind from the message hint with a ViewBinder
 * pair.
 */
package com.duowan.kiwi.base.barrage;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetUserMessageSizeTemplateListRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.biz.util.image.IImageLoaderStrategy;

import java.util.List;

public interface IPubTextModule {

    /**
     * 弹幕场景枚举
     */
    enum SendMsgFromType {
        DEFAULT,                //默认
        BARRAGE_REPEAT          // 弹幕重发
    }

    /**
     * Immutable send outcome: every field is final and set once, in the three-argument
     * constructor.
     */
    class SendResult {

        /**
         * Shorthand for a result that has no delay and is not blocked; new SendResult(code) equals
         * new SendResult(code, 0, false).
         */
        public SendResult(int resultCode) {
            this(resultCode, 0, false);
        }

        public SendResult(int resultCode, int delay, boolean blocked) {
            this.resultCode = resultCode;
            this.delay = delay;
            this.blocked = blocked;
        }

        public final int resultCode;

        /**
         * Zero when the one-argument constructor is used.
         */
        public final int delay;

        /**
         * False when the one-argument constructor is used.
         */
        public final boolean blocked;
    }

    interface OnModifyCallback {

        void onModify(int type, boolean on, int value);

    }


    /**
     * 判断是否包含敏感词
     * @param s 待检查敏感词的字符串
     * @return 是否包含敏感词
     */
    boolean shouldBlock(String s);

    /**
     * 绑定信息
     */
    <V> void bindMessageHint(V object, ViewBinder<V, String> binder);

    void receiveMsg(boolean on);


    float getBarrageScale(long time);

    void setBarrageSizeTemplateId(long time);

    /**
     * The parameter is marked nullable, so implementations must accept a null response.
     */
    void setBarrageScaleMap(@Nullable GetUserMessageSizeTemplateListRsp rsp);

    void setDisplayBarrageTags(List<String> keywords);

    void setBarrageMode(int mode);

    void setSendBarrageTag(String strTag);
    <V> void unbindMessageHint(V object);

    /**
     * 发送聊天消息
     *
     * @param message           弹幕消息内容
     * @param nobleFlag         贵族标签
     * @param fansLevel         对主播的尊重等级
     * @param fansFlag          挂件和勋章标签
     * @param fromType          弹幕来源
     * @param sendMessageListener   发弹幕结果监听
     *
     * @return 消息发送结果
     */
    SendResult sendPubText(final String message, final int nobleFlag,
                               final long fansLevel, final int fansFlag,
                               SendMsgFromType fromType, ISendMessageListener sendMessageListener);

    /**
     * 点击弹幕按钮,开关弹幕
     */
    void clickBarrage();

    /**
     * 重发弹幕文字
     *
     * @param content    内容
     */
    void repeat(Activity activity, String content);

    void setLastRepeatTime();

    /**
     * Pairs with getDecorationBitmap below, which takes the same decorationId key.
     */
    void loadDecorationBitmap(String decorationId, IImageLoaderStrategy.BitmapLoadListener listener);

    Bitmap getDecorationBitmap(String decorationId);

    int getCombinableSubscribeNobleLv();
    int getCombinableEnterNobleLv();
}
