package com.draviria.krouter;

import com.duowan.kiwi.im.share.IMShareFragment;
import com.duowan.kiwi.im.ui.IMBlackListFragment;
import com.duowan.kiwi.im.ui.IMContactsListFragment;
import com.duowan.kiwi.im.ui.IMMessagesSettingFragment;

import java.util.Map;

import app.core.PageRouterInitializer;

public class ImClzRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String, Class> clsMap) {
      // Key casing varies between entries (IMShareFragment versus imBlackList), and each must be
      // requested exactly as written.
      clsMap.put("kiwi://im/IMShareFragment", IMShareFragment.class);
      clsMap.put("kiwi://im/imBlackList", IMBlackListFragment.class);
      clsMap.put("kiwi://im/imContact", IMContactsListFragment.class);
      clsMap.put("kiwi://im/imMessageSetting", IMMessagesSettingFragment.class);
    }
}
