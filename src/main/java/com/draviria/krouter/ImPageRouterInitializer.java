package com.draviria.krouter;

import com.duowan.kiwi.im.debug.ImDebugActivity;
import com.duowan.kiwi.im.interact.IMInteractActivity;
import com.duowan.kiwi.im.interact.ImInteractSettingActivity;
import com.duowan.kiwi.im.messagelist.IMMessageListActivity;
import com.duowan.kiwi.im.share.IMShareActivity;
import com.duowan.kiwi.im.ui.ImReportActivity;
import com.duowan.kiwi.im.ui.ImSettingActivity;
import com.duowan.kiwi.im.ui.ImUnSubscriberChoiceActivity;
import com.duowan.kiwi.im.ui.ImUnSubscriberSettingActivity;
import com.duowan.kiwi.im.ui.base.IMSingleFragmentActivity;
import com.duowan.kiwi.im.ui.conversation.IMConversationListActivity;
import com.duowan.kiwi.im.ui.conversation.ImStrangerConversationActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

public class ImPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
       clsMap.put("kiwi://im/imInteractSetting", ImInteractSettingActivity.class);
       clsMap.put("kiwi://im/iMInteract", IMInteractActivity.class);
       // IMShare names the activity while IMShareFragment in the class initializer names the
       // fragment; the two strings differ only by suffix.
       clsMap.put("kiwi://im/IMShare", IMShareActivity.class);
       clsMap.put("kiwi://im/iMSingleFragment", IMSingleFragmentActivity.class);
       clsMap.put("kiwi://im/imReport", ImReportActivity.class);
       clsMap.put("kiwi://im/iMSetting", ImSettingActivity.class);
       clsMap.put("kiwi://im/imUnSubscriberChoice", ImUnSubscriberChoiceActivity.class);
       clsMap.put("kiwi://im/imUnSubscriberSetting", ImUnSubscriberSettingActivity.class);
       clsMap.put("kiwi://im/iMConversationList", IMConversationListActivity.class);
       clsMap.put("kiwi://im/imStrangerConversation", ImStrangerConversationActivity.class);
       clsMap.put("kiwi://im/im_message_list_activity", IMMessageListActivity.class);
       clsMap.put("kiwi://im/imDebug", ImDebugActivity.class);
    }
}
