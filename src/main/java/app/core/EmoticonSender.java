package app.core;

import android.app.Activity;

import com.duowan.HUYA.SendExpressionEmoticonRsp;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.inputbar.api.listener.IShowSpeakLimitListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends a dynamic emoticon from the input bar through the emoticon module, after the same checks
 * as a text message.
 */
public class EmoticonSender {

    public static boolean sendDynamicEmoticonIfCan(Activity activity, String emoticonId, IShowSpeakLimitListener showSpeakLimitListener,
                                                   Function1<String, Unit> failCallback, Function1<SendExpressionEmoticonRsp, Unit> successCallback) {
        if (!TextSender.canSpeak(activity, showSpeakLimitListener)) {
            return false;
        }
        ServiceCenter2.getService(IEmoticonComponent.class).getModule().sendDynamicEmoticon(emoticonId, failCallback, successCallback);
        return true;
    }
}
