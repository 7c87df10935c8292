/*
 * Declares the contract for the fake video link-mic feature. It supplies extra native modules for
 * React Native components, tells whether the current user may see the link prompt, and holds
 * gift-target uids and the mic seat list. Views follow the selected gift uid and the mic list
 * through ViewBinder, and each bind method pairs with an unbind method that takes the same view
 * object.
 */
package com.duowan.kiwi.baseliveroom.baseliving.linkvideo;

import androidx.annotation.NonNull;

import com.duowan.HUYA.MultiVideoSeatInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.props.api.bean.ISelectionInfo;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/**
 * 假视频连麦
 */
public interface ILinkVideoModule {

    /**
     * 获取RN组件的扩展的Native功能模块
     */
    List<NativeModule> getExtModule(ReactApplicationContext reactContext, ReactInstanceManager mReactInstanceManager);

    /**
     * 获取当前用户是否是连麦对象，如果是观众，就得每次进入直播间的时候判断
     * @return true - 连麦对象可以看到假连麦提示
     */
    boolean isLinkPermission();

    /**
     * The selected-gift uid is kept apart from the send-gift target uid, and each has its own
     * getter and setter.
     */
    long getCurGiftSelectUid();

    void setCurGiftSelectionInfo(@NonNull ISelectionInfo iSelectionInfo);

    void setCurGiftSelectUid(long curGiftSelectUid);

    void setSendGiftTargetUid(long sendGiftTargetUid);

    long getSendGiftTargetUid();

    <V> void bindingGiftSelectUid(V v, ViewBinder<V, Long> viewBinder);

    <V> void unbindingGiftSelectUid(V v);
    
    <V> void bindingMicList(V v, ViewBinder<V, List<MultiVideoSeatInfo>> viewBinder);
    
    <V> void  unbindingMicList(V v);
    
    List<MultiVideoSeatInfo> getMicList();
}
