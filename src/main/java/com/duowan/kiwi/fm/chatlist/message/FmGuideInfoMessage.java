/*
 * A chat row showing a five-column grid of guide skill entries plus a mic-join button that follows
 * the current link-mic status. A full bind builds a fresh MultiTypeAdapter that renders
 * ACGuideSkillInfo through GuideInfoViewBinder, then refreshes the button. A partial bind that
 * carries PAYLOAD_LINK_MIC_STATUS redoes only the button, so a status change can be pushed without
 * rebuilding the grid. This row implements IChatMessage directly and defines its own holder type
 * and factory.
 */
package com.duowan.kiwi.fm.chatlist.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACGuideSkillInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.fm.chatlist.holder.AbsInfoHolder;
import com.duowan.kiwi.fm.view.accompany.guide.GuideInfoViewBinder;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.ui.adapter.IDynamicItem;
import com.duowan.pubscreen.api.output.IChatListView;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;

import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class FmGuideInfoMessage implements IChatMessage<FmGuideInfoMessage.GuideInfoHolder> {

    /**
     * Taken from GuideInfoMessage.getList at construction and handed to the adapter on every full
     * bind.
     */
    public List<ACGuideSkillInfo> infoList;

    /**
     * The payload value a caller posts to ask for a button-only refresh; it is matched by int
     * value in the payload bind.
     */
    public static int PAYLOAD_LINK_MIC_STATUS = 222;

    public FmGuideInfoMessage(GuideInfoMessage message) {
        this.infoList = message.getList();
    }

    @Override
    public IDynamicItem.IHolderFactory<GuideInfoHolder> createFactory()
    {
        return new MyHolder();
    }

    private void refreshLinkMicStatus(@NonNull GuideInfoHolder holder) {
        // A status of 2 or more counts as already submitted, so the button becomes a grey,
        // non-clickable "mic request submitted". A status of 1 would instead show the clickable
        // "join the mic" state.
        if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getLinkMicStatus() >= 2) {
            holder.actionButton.setText("已提交上麦");
            holder.actionButton.setBackgroundResource(2131236726);
            holder.actionButton.setTextColor(BaseApp.gContext.getResources().getColor(2131099814));
            holder.actionButton.setClickable(false);
        }
        else {
            holder.actionButton.setText("上麦组队");
            holder.actionButton.setBackgroundResource(2131236733);
            holder.actionButton.setClickable(true);
            holder.actionButton.setTextColor(BaseApp.gContext.getResources().getColor(2131101577));
            // A new listener is set on each refresh. A click requests the mic and reports the
            // presenter uid as room_uid.
            holder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.performClickApplyMic();
                    Map<String, String> map = new HashMap<>();
                    MapUtils.put(map, "room_uid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
                    ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/upperwheatguide_button/liveroom", map);
                }
            });
        }


    }

    @Override
    public void bindView(@NonNull IChatListView chatListView, @NonNull GuideInfoHolder holder,
                         int position, @NonNull List<Object> payloads) {

        // With no payloads this is treated as a full rebind.
        if (FP.empty(payloads)) {
            bindView(chatListView, holder, position);
        }
        else {
            for (Object payload : payloads) {
                // Non-Integer payloads and other integer codes are ignored. Each matching payload
                // triggers one more button refresh.
                if (payload instanceof Integer) {
                    if ((int) payload == PAYLOAD_LINK_MIC_STATUS) {
                        refreshLinkMicStatus(holder);
                    }
                }
            }
        }
    }

    @Override
    public void bindView(@NonNull IChatListView chatListView, @NonNull GuideInfoHolder holder, int position) {
        // A new adapter is made on every full bind, replacing whatever adapter the recycled holder
        // had before.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ACGuideSkillInfo.class, new GuideInfoViewBinder());

        // Five columns: for example, 7 skills lay out as a row of 5 and a row of 2.
        holder.skillList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),5));
        holder.skillList.setAdapter(adapter);
        adapter.setItems(infoList);
        adapter.notifyDataSetChanged();
        refreshLinkMicStatus(holder);
    }

    public static class GuideInfoHolder extends AbsInfoHolder
    {
        /**
         * Field initializers run after super(view), so findViewById can already search the
         * inflated view.
         */
        public TextView actionButton = (TextView) findViewById(2131296661);
        public RecyclerView skillList = (RecyclerView) findViewById(2131296433);

        public GuideInfoHolder(View view)
        {
            super(view);
        }
    }

    public static class MyHolder implements IDynamicItem.IHolderFactory<GuideInfoHolder>
    {
        @Override
        public GuideInfoHolder createViewHolder(final Context context, final ViewGroup parent)
        {
            return new GuideInfoHolder(ViewInflater.inflate(context, 2131492901, parent, false));
        }
    }
}
