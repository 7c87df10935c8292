/*
 * Message board item that shows one tip text in sky colour and reports itself as a tips message.
 */
package app.core;

import com.dallevex.messageboard.constants.MessageType;
import com.dallevex.messageboard.helper.MessageBindHelper;
import com.dallevex.messageboard.item.BaseSingleMessage;

public class TipMessage extends BaseSingleMessage {
    private String messageText = "";

    public TipMessage(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public CharSequence getMessageCharSequence(MessageContentViews view) {
        // The translucent sky colour is used when the view has a suffix, and the full colour
        // otherwise; the text is then styled with the chosen colour.
        int color = view.hasSuffix ? MessageBindHelper.COLOR_SKY_TRANSLUCENT : MessageBindHelper.COLOR_SKY;
        return StyleUtil.createStyledText(messageText, color);
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.MESSAGE_TYPE_TIPS;
    }
}
