/*
 * Defines the contract for the input bar's data side: message styles, emoji and deco responses,
 * act tips, associate suggestions, input configs, barrage color, and sending text or emoticons.
 * Several request-style methods return void, while the interface separately exposes getters,
 * LiveData accessors and view bindings for the same kinds of data. Each bind method has a matching
 * unbind that takes the same view object. The send methods return a boolean and also take
 * caller-supplied listeners or callbacks.
 */
package com.duowan.kiwi.inputbar.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.duowan.ActAiChat.GetAIGCChatMessageRsp;
import com.duowan.HUYA.ActTipsInfo;
import com.duowan.HUYA.EmojiInfo;
import com.duowan.HUYA.EmojiPackage;
import com.duowan.HUYA.GetEmojiListRsp;
import com.duowan.HUYA.GetGiftEntranceIconRsp;
import com.duowan.HUYA.GetMsgBarDecoRsp;
import com.duowan.HUYA.SendExpressionEmoticonRsp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.base.barrage.IPubTextModule;
import com.duowan.kiwi.base.barrage.ISendMessageListener;
import com.duowan.kiwi.inputbar.api.associate.AssociateResult;
import com.duowan.kiwi.inputbar.api.bean.AssociateConf;
import com.duowan.kiwi.inputbar.api.bean.InputConf;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleInfo;
import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem;
import com.duowan.kiwi.inputbar.api.listener.IAuthMessageStyleListener;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;
import com.duowan.kiwi.inputbar.api.view.InputEntryData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IInputBarModule {
    /**
     * Returns nothing; the deco data is exposed separately by getMsgBarDecoRsp, which may return
     * null, and by bindMsgBarDecoRsp.
     */
    void getMsgBarDecoEntrance();

    void getAIGCChatMessage(boolean canShow);

    void getUserMessagerFormatList();

    void reuseMessageStyleFormatId();

    int getCurrentSenceType();

    void setIsFansMessageStyleBar(boolean isFansMessageStyleBar);

    boolean isFansMessageStyleBar();

    void setCurrentMessageStyleItem(MessageStyleItem messageStyleItem);

    void setDefaultMessageStyleItem();

    /**
     * Marked Nullable, so callers must handle a missing cached text; the setter below carries no
     * nullness annotation.
     */
    @Nullable
    String getCacheSpeakText();

    void setCacheSpeakText(String text);

    void showCurInputConfig();

    void showNextInputConfig();

    void updateInputConfig();

    /**
     * The associate outcome goes to the callback, either through onFailed with an error code or
     * through onSuccess with a code and an AssociateResult. The long return value is separate from
     * that callback.
     */
    long postAssociateMessage(String sessionKey, boolean canAssociate, OnAssociateCallback onAssociateCallback);

    boolean isNewEntryStyle();

    /**
     * Returns MutableLiveData, so any holder can set the list, unlike getGetGiftEntranceIconRsp,
     * which hands out LiveData.
     */
    MutableLiveData<List<InputEntryData>> getInputEntryDataList();

    /**
     * The owner is NonNull, but the observer has no annotation.
     */
    void observeInputEntryDataList(@NonNull LifecycleOwner lifecycleOwner, Observer<List<InputEntryData>> observer);

    @Nullable
    GetEmojiListRsp getEmojiListRsp();

    /**
     * Unlike getEmojiPackage below, this list result carries no Nullable mark.
     */
    List<EmojiInfo> getEmojiInfos(long packageId);

    @Nullable
    EmojiPackage getEmojiPackage(long packageId);

    boolean validEmojiPackage(long packageId);

    @Nullable
    GetMsgBarDecoRsp getMsgBarDecoRsp();

    /**
     * Both sendTextIfCan overloads return a boolean and require a NonNull speak-limit listener;
     * this one also takes the SendMsgFromType to send with.
     */
    boolean sendTextIfCan(Activity activity, String text, @NonNull IShowSpeakLimitListener listener, IPubTextModule.SendMsgFromType sendMsgFromType, ISendMessageListener sendMessageListener);

    boolean sendTextIfCan(Activity activity, String text, @NonNull IShowSpeakLimitListener listener, ISendMessageListener sendMessageListener);

    boolean sendTextDefaultIfCan(Activity activity, String text, @NonNull IShowSpeakLimitListener listener, ISendMessageListener sendMessageListener);

    /**
     * Results go to Kotlin Function1 lambdas returning Unit: one gets a String on failure, the
     * other gets the SendExpressionEmoticonRsp on success. The listener here has no NonNull mark.
     */
    boolean sendDynamicEmoticonIfCan(Activity activity, String msg, IShowSpeakLimitListener listener, Function1<String, Unit> sendFailCall, Function1<SendExpressionEmoticonRsp, Unit> sendSuccessCall);

    void authUserMessageFormat(long formatId, int loc, IAuthMessageStyleListener iAuthMessageStyleListener);

    List<MessageStyleInfo> getDynamicMessageStyleList();

    MessageStyleItem getCurrentMessageStyleItem();

    void startActTipsPolling();

    /**
     * Takes a numeric uid, whereas fetchActTips looks tips up by a String uniqueId.
     */
    void askForNextActTips(long uid);

    ActTipsInfo fetchActTips(String uniqueId);

    void clearActTips();

    void clearActTipsRedDot();

    void invalidCurInputConfig(boolean needReset);

    void resetBarrageColor();

    int getBarrageColor();

    void setCurrentAssociateResult(AssociateResult associateResult);

    void resetCurrentAssociateResult();

    void setEditing(boolean editing);

    void updateInputEntryVisible(int entryType, boolean visible);

    AssociateConf getAssociateConf();

    InputConf getInputConfig();

    boolean isEditing();

    boolean needShowMagazineViewUseTip();

    /**
     * Takes a boxed Long, so a null scene id compiles, which a primitive long would not allow.
     */
    void requestInputConfigs(Long sceneId);

    void emptyInputConfigs();

    LiveData<GetGiftEntranceIconRsp> getGetGiftEntranceIconRsp();

    void resetInputConfig();

    boolean isAssociateEnable();

    void recoveryHint();

    void resetSpeakContainer();

    /**
     * Accepts any Object, so the compiler does not check the config type.
     */
    void saveBarrageCountConfig(Object config);

    <V> void bindAIGCChatMessageRsp(V view, ViewBinder<V, GetAIGCChatMessageRsp> viewBinder);

    <V> void unbindAIGCChatMessageRsp(V view);

    <V> void bindEmojiListRsp(V view, ViewBinder<V, GetEmojiListRsp> viewBinder);

    <V> void unbindEmojiListRsp(V view);

    <V> void bindMsgBarDecoRsp(V view, ViewBinder<V, GetMsgBarDecoRsp> viewBinder);

    <V> void unbindMsgBarDecoRsp(V view);

    <V> void bindDynamicMessageStyleList(V view, ViewBinder<V, List<MessageStyleInfo>> viewBinder);

    <V> void unbindDynamicMessageStyleList(V view);

    <V> void bindIsFansMessageStyleBar(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindIsFansMessageStyleBar(V view);

    <V> void bindCurrentMessageStyleItem(V view, ViewBinder<V, MessageStyleItem> viewBinder);

    <V> void unbindCurrentMessageStyleItem(V view);

    <V> void bindActTipsRedDot(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindActTipsRedDot(V view);

    <V> void bindInputConfig(V view, ViewBinder<V, InputConf> viewBinder);

    <V> void unbindInputConfig(V view);

    <V> void bindCurrentAssociateResult(V view, ViewBinder<V, AssociateResult> viewBinder);

    <V> void unbindCurrentAssociateResult(V view);

    <V> void bindBarrageColor(V view, ViewBinder<V, Integer> viewBinder);

    <V> void unbindBarrageColor(V view);

    <V> void bindIsEditing(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindIsEditing(V view);

    <V> void bindVirtualMatchEntrance(V view, ViewBinder<V, Boolean> viewBinder);

    <V> void unbindVirtualMatchEntrance(V view);

    <V> void bindAssociateConf(V view, ViewBinder<V, AssociateConf> viewBinder);

    <V> void unbindAssociateConf(V view);

    /**
     * Has two outcomes: onFailed gets only an error code, while onSuccess gets a code together
     * with the AssociateResult.
     */
    public interface OnAssociateCallback {
        void onFailed(int errorCode);

        void onSuccess(int code, AssociateResult associateResult);
    }
}
