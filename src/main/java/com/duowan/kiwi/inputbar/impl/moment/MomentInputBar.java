/*
 * Exposes the input-bar emoticon panel to the moment feature as a service that hands out plain
 * LinearLayout containers and drives them through casts. Every other method casts its container
 * argument back to SmilePagerContainer. Callers must therefore pass only containers made by
 * createSmilePagerContainer, since any other LinearLayout fails with a ClassCastException. Clicks
 * from the panel are relayed to the caller's EmojiListener.
 */
package com.duowan.kiwi.inputbar.impl.moment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.moment.api.IMomentInputBar;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.emoticon.SmilePagerContainer;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class MomentInputBar extends AbsXService implements IMomentInputBar {
    @Override
    public LinearLayout createSmilePagerContainer(Context context) {
        // Inflated with a null root, so the view is not attached and the caller must add it to its
        // own layout.
        return (SmilePagerContainer) LayoutInflater.from(context).inflate(R.layout.inputbar_smile_pager_container, null);
    }

    @Override
    public boolean isVisible(LinearLayout container) {
        return ((SmilePagerContainer) container).isVisible();
    }

    /**
     * Loads the moment emoticon packages with the arguments 3 and 0; the 3 matches the value given
     * to setFrom in setEmojiListener.
     */
    @Override
    public void setEmoticonPackage(LinearLayout container) {
        ((SmilePagerContainer) container).setEmoticonPackage(ServiceCenter2.getService(IEmoticonComponent.class).getModule().
                getEmoticonPackagesForMoment(3, 0));
    }

    @Override
    public void setEmojiListener(LinearLayout container, final EmojiListener listener) {
        final SmilePagerContainer smilePagerContainer = (SmilePagerContainer) container;
        smilePagerContainer.setFrom(3);
        smilePagerContainer.setOnItemClickListener(new ISmilePagerContainer.OnItemClickListener() {

            /**
             * 静态表情按键
             */
            @Override
            public void onStaticSmileClick(ExpressionEmoticon emoticon, View view) {
                listener.onStaticSmileClick(emoticon, view);
            }

            /**
             * 动态表情按键
             */
            @Override
            public void onDynamicSmileClick(ExpressionEmoticon dynamicData) {
                listener.onDynamicSmileClick(dynamicData);
            }

            /**
             * 本地表情按键
             */
            @Override
            public void onLocalSmileClick(String map) {
                listener.onLocalSmileClick(map);
            }

            /**
             * 表情包跳转按键
             */
            @Override
            public void onJumpBtnClick(ExpressionEmoticon emoticon) {
            }

            @Override
            public void onDelete() {
                // Delete is reported through the local-smile callback as the string delete_key.
                // This is the same text StaticSmileViewPager uses for its delete sentinel, so the
                // listener tells it apart from real smiles by that value.
                listener.onLocalSmileClick("delete_key");
            }
        });
    }

    @Override
    public void setVisible(LinearLayout container, boolean visible) {
        ((SmilePagerContainer) container).setVisible(visible);
    }
}
