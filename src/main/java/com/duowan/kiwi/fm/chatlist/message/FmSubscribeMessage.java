/*
 * Chat-list item inviting the viewer to subscribe to the current presenter. bindView wires avatar
 * and name taps to one name-card handler and the subscribe button to a follow action. That action
 * uses the live presenter uid read at click time. The factory also installs a layout listener that
 * shortens the button label when space is tight.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmSubscribeHolder;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import app.core.ChatMessageBase;
import app.core.FmNameFilter;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmSubscribeMessage extends ChatMessageBase implements IFmMessage<FmSubscribeHolder> {

    public static final String TAG = "FmSubscribeMessage";
    /**
     * These statics resolve from BaseApp.gContext when the class loads, so the application context
     * must exist before this class is first touched.
     */
    public static final int WIDTH_SUBSCRIBE_BUTTON = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.length_150);
    public static String TIPS_SUBSCRIBE = BaseApp.gContext.getResources().getString(R.string.subscribe_anchor);
    public static String TIPS_SUBSCRIBE_SHORT = BaseApp.gContext.getResources().getString(R.string.fm_subscribe_short);

    public FmSubscribeMessage(long uid, String name, String presenterImg, int nobleLevel, int nobleLevelAttrType) {
        // No prefix or suffix decorations are passed for this item.
        super(uid, name, presenterImg, nobleLevel, nobleLevelAttrType, null, null);
    }

    @Override
    public boolean isOwn() {
        return FmNameFilter.shouldHideName(this);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmSubscribeHolder> createFactory() {
        return new MyHolder();
    }

    @Override
    public void bindView(IChatListView listView, FmSubscribeHolder holder, int position) {
        holder.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0);
            }
        });

        holder.nameView.setInfo(this);
        if (ArkValue.debuggable()){
            KLog.debug(TAG, "%s >> "+"subscribe tips", mNickname);
        }
        // Tapping the name forwards to the avatar's click, so both views share the handler set
        // just above.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.avatarView.performClick();
            }
        });

        holder.subscribeView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                // The presenter uid is looked up at tap time, not at bind time. A uid of 0 is
                // treated as no presenter and the tap does nothing.
                ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                if (liveInfo.getPresenterUid() != 0L) {
                    holder.performClickSubscribe(liveInfo.getPresenterUid());
                }
            }
        });

    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmSubscribeHolder> {

        @Override
        public FmSubscribeHolder createViewHolder(Context context, ViewGroup parent) {
            final FmSubscribeHolder holder = new FmSubscribeHolder(ViewInflater.inflate(context, R.layout.layout_fm_item_chat_subscribe_anchor, parent, false));
            // shorten the subscribe text when the button is laid out narrower than its full width
            holder.subscribeView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldright, int oldbottom) {
                    // A width of 0 means the button is not measured yet and is skipped. The equals
                    // check replaces only the full label, so repeat layout passes are no-ops. For
                    // example, if WIDTH_SUBSCRIBE_BUTTON is 300 px and the button lays out at 240
                    // px showing TIPS_SUBSCRIBE, the text switches to TIPS_SUBSCRIBE_SHORT.
                    boolean needChange = holder.subscribeView.getWidth() > 0 && holder.subscribeView.getWidth() < WIDTH_SUBSCRIBE_BUTTON && TextUtils.equals(holder.subscribeText.getText(), TIPS_SUBSCRIBE);
                    if (needChange) {
                        holder.subscribeText.setText(TIPS_SUBSCRIBE_SHORT);
                    }
                    KLog.debug(TAG, "btnSubScribe.onLayoutChange, WIDTH_SUBSCRIBE_BUTTON:%d, holder.btnSubScribe.getWidth():%d, needChange:%b", WIDTH_SUBSCRIBE_BUTTON, holder.subscribeView.getWidth(), needChange);
                }
            });
            return holder;
        }
    }
}
