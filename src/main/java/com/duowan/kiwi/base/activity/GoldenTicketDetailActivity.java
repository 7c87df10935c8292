/*
 * Shows the signed-in user's coupon balance, the list of individual coupon cards, the account and
 * nickname, and a button that opens noble membership. All data reaches the views through five view
 * binders, registered in bindValues as the last step of onCreate and released in onDestroy, so the
 * views and mAdapter must exist before binding starts. A static switch, goldBeanOffline, is
 * queried again at each decision point. It picks the layouts, the page name and title texts, and
 * whether amounts are shown in thousandths or as raw counts. The constructor asks the login helper
 * to ensure a login as the activity is built.
 */
package com.duowan.kiwi.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ItemCardInfo;
import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.adapter.BaseHolderAdapter;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.duowan.kiwi.pay.api.IStartNoblePageHelper;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.DateUtil;
import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 金豆卡片
 */
@RouterPath(path = "pay/goldenTicketDetail")
@RefTag(type = 0, isDynamicName = true, dynamicMethod = "getTicketsPageName")
@RelativeHyAction(hyAction = "goldenbeancoupon")
public class GoldenTicketDetailActivity extends KiwiBaseActivity {

    /**
     * Written only by the noble-info binder and read when the open-noble button is clicked; it
     * stays false until that binder runs, when the info is null, or when the level is zero.
     */
    public boolean isNoble = false;

    /**
     * View handles read through get() from onCreate and the binders onward, so each must be
     * resolved before onCreate sets up the adapter.
     */
    public ArkView<TextView> mAccount;
    public ArkView<TextView> mNickname;
    public ArkView<TextView> mTicketBalance;
    public ArkView<ListView> mTicketDetailList;
    public ArkView<View> mTicketDetailLayout;
    public ArkView<TextView> mBtnOpenNoble;
    public ArkView<TextView> mEmpty;

    /**
     * Created in onCreate before bindValues, because the ticket-list binder calls setDataSource on
     * it.
     */
    public TicketDetailAdapter mAdapter;

    public GoldenTicketDetailActivity() {
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    private void bindValues() {
        // The received id is put into a format string and written straight to mAccount.
        ServiceCenter2.getService(IUserInfoModule.class).bindHuyaId(mAccount, new ViewBinder<ArkView<TextView>, String>() {
            @Override
            public boolean bindView(ArkView<TextView> textViewArkView, String s) {
                mAccount.get().setText(getString(2131821157, s));
                return false;
            }
        });
        ServiceCenter2.getService(IUserInfoModule.class).bindNickName(this, new ViewBinder<GoldenTicketDetailActivity, String>() {
            @Override
            public boolean bindView(GoldenTicketDetailActivity goldenTicketDetailActivity, String s) {
                mNickname.get().setText(s);
                return false;
            }
        });
        ServiceCenter2.getService(IUserInfoModule.class).bindGoldBeanTicket(this, new ViewBinder<GoldenTicketDetailActivity, Long>() {
            @Override
            public boolean bindView(GoldenTicketDetailActivity goldenTicketDetailActivity, Long ticket) {
                // In offline mode the balance is held in thousandths: 2500 becomes 2.5, and 3000
                // becomes "3.0" before trailing zeros are trimmed.
                if (goldBeanOffline()) {
                    float ticketFloat = ticket / 1000F;
                    String ticketString = String.valueOf(ticketFloat);
                    ticketString = DecimalFormatHelper.trimTrailingZeros(ticketString);
                    mTicketBalance.get().setText(ticketString);
                } else {
                    // Otherwise the raw count is passed as the argument of a format string.
                    mTicketBalance.get().setText(getString(2131822208, String.valueOf(ticket)));
                }
                return false;
            }
        });
        ServiceCenter2.getService(IUserInfoModule.class).bindGoldBeanTicketList(this, new ViewBinder<GoldenTicketDetailActivity, ArrayList<ItemCardInfo>>() {
            @Override
            public boolean bindView(GoldenTicketDetailActivity goldenTicketDetailActivity, ArrayList<ItemCardInfo> itemCardInfos) {
                // A null list leaves the adapter's current data in place; visibility is decided
                // separately, and the layout is hidden whenever FP.empty reports the list empty.
                if (itemCardInfos != null) {
                    mAdapter.setDataSource(itemCardInfos);
                }
                // get() is guarded because this layout view can be absent.
                if (mTicketDetailLayout.get() != null) {
                    mTicketDetailLayout.get().setVisibility(FP.empty(itemCardInfos) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });
        ServiceCenter2.getService(INobleComponent.class).getModule().bindNobleInfo(mBtnOpenNoble.get(), new ViewBinder<TextView, NobleInfo>() {
            @Override
            public boolean bindView(TextView textView, NobleInfo nobleInfo) {
                // Reset first so that a null NobleInfo counts as not noble; any level above zero
                // counts as noble.
                isNoble = false;
                if (nobleInfo != null) {
                    isNoble = nobleInfo.iNobleLevel > 0;
                }
                // Four texts cover the noble and offline combinations; only the offline ones take
                // the tickets name as a format argument.
                if (goldBeanOffline()) {
                    textView.setText(getString(isNoble ? 2131824857 : 2131824847, getTicketsName()));
                } else {
                    textView.setText(isNoble ? 2131824856 : 2131824846);
                }
                return true;
            }
        });
    }

    @NonNull
    private String getTicketsName() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).getTicketsName();
    }

    /**
     * Releases all five bindings made in bindValues.
     */
    private void unbindValues() {
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaId(mAccount);
        ServiceCenter2.getService(IUserInfoModule.class).unBindNickName(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBeanTicket(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindGoldBeanTicketList(this);
        ServiceCenter2.getService(INobleComponent.class).getModule().unBindNobleInfo(mBtnOpenNoble.get());
    }

    @Override
    public int getContentViewId() {
        // The layout is chosen by the offline switch when the content view is requested, and the
        // item layout in TicketDetailAdapter follows the same switch.
        return goldBeanOffline() ? 2131492995 : 2131492996;
    }

    /**
     * Static so the static adapter can call it; each call asks the service again instead of
     * caching the answer.
     */
    public static boolean goldBeanOffline() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();
    }

    /**
     * Named as the dynamicMethod of the class's RefTag, so the page name it gives follows the
     * offline switch.
     */
    @RefDynamicName
    public String getTicketsPageName() {
        return goldBeanOffline() ? "礼物券页面" : "金豆券页面";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In offline mode the title and two labels take the service's tickets name; both
        // findViewById results are used unchecked, so the offline layout must contain both views.
        if (goldBeanOffline()) {
            String ticketsName = getTicketsName();
            setTitle(ticketsName);
            TextView tv_ticket_info = findViewById(2131303617);
            tv_ticket_info.setText("我的" + ticketsName);
            TextView tv_open_noble = findViewById(2131303443);
            tv_open_noble.setText(getString(2131822069, ticketsName));
        }

        // The adapter is attached before bindValues runs so the list binder has a target;
        // disabling item focus keeps focusable children in a row from taking focus.
        mAdapter = new TicketDetailAdapter(this);
        mTicketDetailList.get().setAdapter(mAdapter);
        mTicketDetailList.get().setItemsCanFocus(false);

        // The empty view is optional; only when it is found is it wired to the list and mEmpty
        // given its text.
        View vEmpty = findViewById(2131298766);
        if (vEmpty != null) {
            mTicketDetailList.get().setEmptyView(vEmpty);
            mEmpty.get().setText(2131822212);
        }

        bindValues();
    }

    @Override
    public void onDestroy() {
        // Unbinding runs before the superclass teardown.
        unbindValues();
        super.onDestroy();
    }


    /**
     * Reports button_type "2" when the user is already noble and "1" otherwise, then opens the
     * noble page with request code 1002.
     */
    public void onOpenNobleClicked(View view) {
        Map<String, String> propMap = new HashMap<>();
        MapUtils.put(propMap, "button_type", isNoble ? "2" : "1");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/noble_gift_certificate_button", propMap);

        ServiceCenter2.getService(IStartNoblePageHelper.class).startNobleWebNew(this, 1002);
    }

    /**
     * Static nested class, so it reaches goldBeanOffline statically and needs the Context passed
     * to its constructor.
     */
    public static class TicketDetailAdapter extends BaseHolderAdapter<BaseHolderAdapter.ViewHolder2, ItemCardInfo> {

        public TicketDetailAdapter(final Context context) {
            super(context);
        }

        @Override
        public int getResourceId(int itemViewType) {
            // The item layout follows the offline switch, matching the amount format chosen in
            // bindView.
            if (goldBeanOffline()) {
                return 2131494902;
            } else {
                return 2131494903;
            }
        }

        @Override
        public BaseHolderAdapter.ViewHolder2 getViewHolder(View convertView, int position) {
            // Both text views are looked up once per holder and used without null checks.
            TicketDetailHolder holder = new TicketDetailHolder();
            holder.amountText = convertView.findViewById(2131299417);
            holder.expireText = convertView.findViewById(2131299418);
            return holder;
        }

        @Override
        public void bindView(BaseHolderAdapter.ViewHolder2 vh, ItemCardInfo data, int position) {
            TicketDetailHolder holder = (TicketDetailHolder) vh;
            String ticketString;
            if (goldBeanOffline()) {
                // Same thousandths conversion as the balance: an itemcount of 1500 shows as 1.5.
                float ticketFloat = data.itemcount / 1000F;
                ticketString = String.valueOf(ticketFloat);
                ticketString = DecimalFormatHelper.trimTrailingZeros(ticketString);
            } else {
                ticketString = String.valueOf(data.itemcount);
            }
            holder.amountText.setText(ticketString);
            String dateText = "";
            // A zero time gives an empty text, which also clears a recycled row. Otherwise seconds
            // become milliseconds, for example 60 becomes 60000, and the 1000L factor makes the
            // product a long.
            if (data.cardexpiredtime != 0) {
                long time = data.cardexpiredtime * 1000L;
                dateText = getContext().getString(2131822213, DateUtil.formatTime(time, "yyyy-MM-dd HH:mm:ss"));
            }
            holder.expireText.setText(dateText);
        }
    }

    /**
     * The private constructor means only code inside GoldenTicketDetailActivity, such as the
     * adapter, can create holders.
     */
    public static class TicketDetailHolder extends BaseHolderAdapter.ViewHolder2 {
        public TextView amountText;
        public TextView expireText;

        private TicketDetailHolder() {
        }
    }
}
