/*
 * ListView adapter for subscribe search results, holding a list of Reg rows that setData replaces.
 * Each row is drawn by SubscribeViewHelper and gets two click handlers. The subscribe button asks
 * for login, then subscribes or unsubscribes. The notify button flips the row's live-push
 * relation, updates its own views at once, then calls IRelation and reports the change. A tap on
 * the row reports the click, updates the ref tracer and opens either the presenter through the
 * spring board or the user's personal home.
 */
package com.duowan.biz.subscribe.impl.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.subscribe.impl.util.SubscribeViewHelper;
import com.duowan.biz.ui.BaseCommonSearchAdapter;
import com.duowan.biz.util.ToastUtil;
import com.duowan.extension.Reg;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.ClickGuard;
import app.core.ServiceCenter2;
import app.core.ListUtils;

/**
 * 订阅搜索adapter
 */
public class SubscribeSearchAdapter extends BaseCommonSearchAdapter<Reg> implements AdapterView.OnItemClickListener {
    public static final String TAG = "SubscribeSearchAdapter";
    public Activity mActivity;
    public ListView mListView;
    /**
     * getCount and getItem read this list. setData swaps in the caller's list reference instead of
     * copying it.
     */
    public List<Reg> mSubscribeStats = new ArrayList<>();
    public SubscribeSearchFragment mSubscribeSearchFragment;

    /**
     * Ref prefix that onItemClick joins with the row position. For example, cRef "A/B" and
     * position 3 give "A/B/3".
     */
    public final String cRef;

    public SubscribeSearchAdapter(Activity context, ListView listView, String cRef) {
        this.mActivity = context;
        this.mListView = listView;
        // Registering in the constructor sends every row tap in the list to onItemClick below.
        this.mListView.setOnItemClickListener(this);
        this.cRef = cRef;
    }

    private void cancelSubscribe(Reg stat) {
        if (stat == null) {
            return;
        }
        // The presenter flag is passed on, so the unsubscribe call can treat presenters and other
        // users differently.
        ServiceCenter2.getService(ISubscribeBaseModule.class).unSubscribeOrShowAlert(mActivity, stat.uid, stat.mIsPresenter);
    }

    private void doSubscribe(Reg stat) {
        if (stat == null) {
            return;
        }
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(stat.uid, "", null);
    }

    private void setNotifyBtnClickListener(View convertView, final Reg reg) {
        // The Reg's relation is toggled and both views are updated before the IRelation call, so
        // the row shows the new push state at once. The fragment's push events later overwrite
        // relation with the event's newRelation.
        final View notifyBtn = convertView.findViewById(R.id.btn_idsub_notify);
        final TextView liveStateText = convertView.findViewById(R.id.txt_idsub_notify);
        notifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showLongToastResId(R.string.no_network);
                    return;
                }
                // The rapid-click guard runs after the network check, so an offline tap shows the
                // toast and is not counted as a click.
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                // Live push can be toggled only for a subscribed relation. Other rows get a hint
                // toast and no change.
                if (!IRelation.RelationType.isSubscribeTo(reg.relation)) {
                    //未订阅的时候不做操作
                    ToastUtil.showToastResId(R.string.ybz_subscribe_subscribe_to_use);
                    return;
                }
                String label;
                if (IRelation.RelationType.isCloseLivePush(reg.relation)) {
                    reg.relation = IRelation.RelationType.changeToOpenLivePush(reg.relation);
                    liveStateText.setText(R.string.ybz_subscribe_open);
                    // A selected button means push is closed: opening clears the selection, and
                    // closing sets it.
                    notifyBtn.setSelected(false);
                    ServiceCenter2.getService(IRelation.class).openLivePush(reg.uid);
                    label = "提醒开";
                } else {
                    reg.relation = IRelation.RelationType.changeToCloseLivePush(reg.relation);
                    liveStateText.setText(R.string.ybz_subscribe_close);
                    notifyBtn.setSelected(true);
                    ServiceCenter2.getService(IRelation.class).closeLivePush(reg.uid);
                    label = "提醒关";
                }
                // The label records which way the toggle went, "提醒开" for open and "提醒关" for close.
                ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe/LivePushButton", label);
            }
        });
    }

    private void setSubscribeBtnClickListener(View convertView, final Reg stat) {
        final View btnSubscribe = convertView.findViewById(R.id.btn_subscribe);
        // The unsubscribe path reads the Reg back from this tag, while the subscribe path uses the
        // captured stat. Both refer to the same object bound here.
        btnSubscribe.setTag(stat);
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When loginAlert returns false, the click stops here and no subscribe state is
                // changed.
                if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert(
                        mActivity, R.string.tip_subscribed_need_login)) {
                    return;
                }

                if (stat.bSubscribedTo) {
                    // 退订
                    cancelSubscribe((Reg) v.getTag());
                } else {
                    // 订阅
                    doSubscribe(stat);
                }
            }
        });
        // In a ListView, a focusable button inside a row keeps row taps from reaching
        // OnItemClickListener. Turning focus off lets both the button and the row click work.
        btnSubscribe.setFocusable(false);
    }

    @NonNull
    public View bindView(int position, View convertView, Reg stat) {
        // onItemClick reads the Reg back from this row tag. A row without a Reg tag is ignored
        // there.
        convertView.setTag(stat);
        SubscribeViewHelper.updateItemView(convertView, getItem(position), true, 0);
        // Listeners are attached again on every bind because a recycled row would otherwise keep
        // listeners holding the previous row's Reg.
        setSubscribeBtnClickListener(convertView, stat);
        setNotifyBtnClickListener(convertView, stat);
        return convertView;
    }

    @Override
    public int getCount() {
        return mSubscribeStats.size();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public Reg getItem(int position) {
        // Looks up the entry at the position, with null passed as the fallback value.
        return ListUtils.get(mSubscribeStats, position, null);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0. onItemClick uses the position, not the id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        if (convertView == null) {
            // A row is inflated only when the ListView has no recycled view to reuse.
            result = View.inflate(mActivity, R.layout.layout_subscribe_list_item, null);
        } else {
            result = convertView;
        }
        return bindView(position, result, getItem(position));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list click is reported before the tag check, so taps on untagged rows are counted
        // too.
        ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe/Search/List");

        if (!(view.getTag() instanceof Reg)) {
            return;
        }
        Reg stat = (Reg) view.getTag();
        // The ref is updated before navigation, so the opened page sees a ref ending in this row's
        // position.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateRef(String.format("%s/%d", cRef, position));
        // Presenters get a card-click report with gameId, uid and traceId and are opened through
        // the spring board model built from the Reg. Other users go to their personal home.
        if (stat.mIsPresenter) {
            ServiceCenter2.getService(ISPringBoardHelper.class).reportClickCardWithLabel(BaseApp.gContext.getString(R.string.subscribe_search), BaseApp.gContext.getString(R.string.title_subscribe_anchor_list), "Subscribe/SubscriptionManagement/SearchAnchorList", stat.gameId, stat.uid, stat.traceId);
            ServiceCenter2.getService(ISpringBoard.class).iStart(mActivity, ServiceCenter2.getService(ISpringBoard.class).parseModelReg(stat, "reg", "mine/subscribeList"));
        } else {
            RouterHelper.goPersonalHome(mActivity, stat.uid, stat.nick, stat.avatar);
        }
    }

    @Override
    public void setData(List<Reg> subscribeStats) {
        // Only the reference is replaced. The ListView redraws only after notifyDataSetChanged is
        // called.
        this.mSubscribeStats = subscribeStats;
    }
}
