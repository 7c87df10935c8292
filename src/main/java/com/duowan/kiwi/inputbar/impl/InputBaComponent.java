package com.duowan.kiwi.inputbar.impl;

import com.duowan.kiwi.inputbar.api.IGiftDirectModule;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.IInputBarModule;
import com.duowan.kiwi.inputbar.api.IInputBarUI;
import com.duowan.kiwi.inputbar.api.IInputBarUIExtender;
import com.duowan.kiwi.inputbar.api.IMessageStyleNewInfoMgr;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleNewInfoMgr;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

/**
 * 输入框组件：模块、快捷送礼、弹幕样式新标记、UI 与 UI 扩展的入口
 */
@Service
public class InputBaComponent extends AbsXService implements IInputBarComponent {
    public GiftDirectModule mGiftDirectModule = null;
    public IInputBarUIExtender mInputBarUIExtender = null;

    @Override
    public void onStart() {
        super.onStart();
        // 快捷送礼在进房前就要收到直播信息和推送
        getGiftDirectModule();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGiftDirectModule != null) {
            mGiftDirectModule.onStop();
            mGiftDirectModule = null;
        }
    }

    @Override
    public IInputBarModule getModule() {
        return ServiceCenter2.getService(IInputBarModule.class);
    }

    @Override
    public synchronized IGiftDirectModule getGiftDirectModule() {
        if (mGiftDirectModule == null) {
            mGiftDirectModule = new GiftDirectModule();
        }
        return mGiftDirectModule;
    }

    @Override
    public IMessageStyleNewInfoMgr getMessageStyleNewInfoHelper() {
        return MessageStyleNewInfoMgr.INSTANCE;
    }

    @Override
    public IInputBarUI getUI() {
        return InputBarUI.getInstance();
    }

    @Override
    public IInputBarUIExtender getUIExtender() {
        if (mInputBarUIExtender == null) {
            mInputBarUIExtender = new InputBarUIExtender();
        }
        return mInputBarUIExtender;
    }
}
