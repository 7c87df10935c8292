/*
 * A chat row inviting the viewer to place an order with the presenter, using one of two tip texts
 * per message. The constructor picks the variant once from the clock, so rebinding always shows
 * the same text. Exposure and click reports both carry type "1" or "2" to tell the variants apart.
 * A subtitle tap calls performClickGuideOrder with the presenter uid when it is non-zero. Exposure
 * is reported once per message instance.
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
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;

import java.util.HashMap;
import java.util.Map;

import app.core.ChatMessageBase;
import app.core.FmNameFilter;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmGuideOrderMessage extends ChatMessageBase implements IFmMessage<FmGuideOrderHolder> {
    public static final String TAG = "FmGuideOrderMessage";

    /**
     * Both variants are read from BaseApp.gContext when the class is initialized, so that context
     * must be ready by then.
     */
    public static final String TIPS_ORDER_1 = BaseApp.gContext.getResources().getString(2131821912);
    public static final String TIPS_ORDER_2 = BaseApp.gContext.getResources().getString(2131821913);

    public static final String REPORT_TIPS_ID = "sys/view/orderGuideBtn/peiwanroom";
    public static final String REPORT_CLICK_ID = "usr/click/orderGuideBtn/peiwanroom";

    // 是否上报曝光事件
    public boolean mHasReport = false;
    // 是否显示文本1
    public final boolean mTipsFirst;

    public FmGuideOrderMessage(long uid, String nickName, String avatarUrl, int nobleLevel, int nobleAttrType) {
        super(uid, nickName, avatarUrl, nobleLevel, nobleAttrType, null, null);
        // The parity of the current millisecond decides the variant. For example, a time ending in
        // 1234 gives TIPS_ORDER_1 and one ending in 1235 gives TIPS_ORDER_2.
        mTipsFirst = System.currentTimeMillis()%2==0;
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


        holder.titleText.setText(mTipsFirst ? TIPS_ORDER_1 : TIPS_ORDER_2);
        holder.subtitleText.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                // The uid that is checked and the uid that is passed on both come from this one
                // ticket.
                ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                if (ticket.getPresenterUid() != 0) {
                    holder.performClickGuideOrder(ticket.getPresenterUid());
                }
                clickReport();
            }
        });

        checkReport();
    }

    /**
     * Guarded by mHasReport on the message, so a rebind or a recycled view does not send the
     * exposure twice.
     */
    private void checkReport() {
        if (mHasReport) {
            return;
        }
        mHasReport = true;
        Map<String,String> map = new HashMap<>(1);
        // "1" means the first tip text was shown, matching the title chosen in bindView.
        MapUtils.put(map, "type", mTipsFirst ? "1" : "2");
        ServiceCenter2.getService(IReportModule.class).eventWithProps(REPORT_TIPS_ID,map);
    }

    private void clickReport() {
        Map<String,String> map = new HashMap<>(1);
        MapUtils.put(map, "type", mTipsFirst ? "1" : "2");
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
            return new FmGuideOrderHolder(ViewInflater.inflate(context, 2131493540, parent, false));
        }
    }

    @Override
    public boolean isOwn()
    {
        // The answer comes entirely from FmNameFilter.shouldHideName for this message.
        return FmNameFilter.shouldHideName(this);
    }

}
