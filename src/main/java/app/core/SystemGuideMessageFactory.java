/*
 * Creates chat messages from guide settings by wrapping a SystemGuideConfig in a
 * SystemGuideMessage displayed through SystemHolder.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.pitaya.game.chat.display.message.SystemGuideMessage;
import com.duowan.pitaya.game.chat.display.message.holder.SystemHolder;
import com.duowan.pitaya.game.guide.SystemGuideConfig;
import com.duowan.pubscreen.api.output.IChatMessage;

public class SystemGuideMessageFactory {
    /**
     * isShowAvatar is a boxed Boolean handed over as is, so a null value is passed through.
     */
    public static IChatMessage<SystemHolder> parseSystemGuideMessage(@NonNull SystemGuideConfig systemGuideConfig,Boolean isShowAvatar) {
        return new SystemGuideMessage(systemGuideConfig,isShowAvatar );
    }

}
