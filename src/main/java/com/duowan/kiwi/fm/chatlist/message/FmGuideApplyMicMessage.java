/*
 * A chat row inviting the viewer to apply for the mic, shown under a sender avatar and name.
 * bindView routes avatar and name taps to the user card and sets a fixed title. It makes the
 * subtitle a button that requests the mic when the room has a presenter and reports the click in
 * every case. An exposure event is sent at most once per message object, guarded by mHasReport,
 * however often the row is rebound.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.fm.chatlist.IFmMessage;
import com.duowan.kiwi.fm.chatlist.holder.FmGuideOrderHolder;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import java.util.HashMap;
import java.util.Map;

import app.core.ChatMessageBase;
import app.core.FmNameFilter;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmGuideApplyMicMessage extends ChatMessageBase implements IFmMessage<FmGuideOrderHolder> {
    public static final String TAG = "FmGuideOrderMessage";

    public static final String REPORT_TIPS_ID = "sys/view/orderGuideBtn/peiwanroom";
    public static final String REPORT_CLICK_ID = "usr/click/orderGuideBtn/peiwanroom";

    /**
     * Read from BaseApp.gContext when the class is initialized, so that context must already be
     * set the first time this class is touched.
     */
    public static final String TIPS_ORDER_1 = BaseApp.gContext.getResources().getString(2131821905);

    // 是否上报曝光事件
    public boolean mHasReport =false;

    public FmGuideApplyMicMessage(long uid, String nickName, String avatarUrl, int nobleLevel, int nobleAttrType) {
        // Null decoration lists: this row carries no badges.
        super(uid, nickName, avatarUrl, nobleLevel, nobleAttrType, null, null);
    }

    @Override
    public void bindView(IChatListView chatListView, FmGuideOrderHolder holder, int pos) {

        holder.setAvatar(mAvatarUrl, mNobleLevel, mNobleLevelAttrType);
        holder.avatarView.setOnClickListener(view -> holder.performClickName(mUid, mNickname, null, mNobleLevel, mNobleLevelAttrType, 0));

        holder.nameView.setInfo(this);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "%s >> guideOrder tips",mNickname);
        }

        holder.nameView.setOnClickListener(nameView -> holder.avatarView.performClick());

        holder.titleText.setText(TIPS_ORDER_1);
        holder.subtitleText.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                // A presenter uid of 0 skips the mic request, but the click is still reported
                // below.
                if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != 0) {
                    holder.performClickApplyMic();
                }
                clickReport();
            }
        });

        // Called on every bind; checkReport's own flag keeps the exposure event to once.
        checkReport();
    }

    /**
     * The flag lives on the message, not on the holder, so a recycled view does not report again,
     * while a new message instance reports once more.
     */
    public void checkReport() {
        if (mHasReport) {
            return;
        }
        mHasReport = true;
        // An empty property map; 1 is only a capacity hint.
        Map<String,String> map = new HashMap<>(1);
        ServiceCenter2.getService(IReportModule.class).eventWithProps(REPORT_TIPS_ID,map);
    }

    public void clickReport() {
        Map<String,String> map = new HashMap<>(1);
        ServiceCenter2.getService(IReportModule.class).eventWithProps(REPORT_CLICK_ID,map);
    }

    @Override
    public IDynamicItem.IHolderFactory<FmGuideOrderHolder> createFactory()
    {
        return new MyHolder();
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<FmGuideOrderHolder>
    {
        @Override
        public FmGuideOrderHolder createViewHolder(final Context context, final ViewGroup parent)
        {
            return new FmGuideOrderHolder(ViewInflater.inflate(context, 2131493539, parent, false));
        }
    }

    @Override
    public boolean isOwn()
    {
        // The answer comes entirely from FmNameFilter.shouldHideName for this message.
        return FmNameFilter.shouldHideName(this);
    }

}
