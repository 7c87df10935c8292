/*
 * Shows a paged list of account journal entries for one month, grouped under pinned month headers
 * and closed by an end row, with a header line that totals income by currency. startRefresh asks
 * the view model for one page of the selected month, and the result arrives as an event-bus
 * message on the main thread. bindUserPackageWaterInfo then sets the empty-list text, converts the
 * entries into rows and hands them to endRefresh. mCurPageIdx, mSelectedMonth and mCurRefreshType
 * carry state between the request and its response. init must run in onViewCreated before any
 * refresh, since it creates the view model that startRefresh uses.
 */
package com.duowan.kiwi.base.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.duowan.HUYA.JournalItem;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.biz.bill.BillCallback;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.view.BillMounthPopupWindow;
import com.duowan.kiwi.base.viewmodel.BillDetailViewModel;
import com.duowan.kiwi.pay.api.IChargeToolModule;
import com.duowan.kiwi.pay.api.IGoldBeanOfflineModule;
import com.handmark.pulltorefresh.library.view.PinnedSectionListView;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.StringDateUtil;

public class BillDetailFragment extends PullListFragment<BillDetailFragment.BillListItem> implements BillMounthPopupWindow.OnSelectMouthListener {

    /**
     * Matches the number of layouts returned by getItemLayoutIds; the three type constants below
     * are the positions of those layouts in that array.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    private static final int ITEM_VIEW_TYPE_SECTION = 0;
    private static final int ITEM_VIEW_TYPE_MESSAGE = 1;
    private static final int ITEM_VIEW_TYPE_END = 2;

    public ArkView<TextView> mTvBean;
    public ArkView<ImageButton> mBtnMouth;

    public BillDetailViewModel viewModel;
    /**
     * Page to request next. It resets to 0 on a ReplaceAll refresh and advances only after a
     * successful response.
     */
    public int mCurPageIdx = 0;
    /**
     * Remembered here so the asynchronous response can pass the same refresh type to endRefresh.
     */
    public PullFragment.RefreshType mCurRefreshType;
    /**
     * The literal is replaced in init with the current time's year-month before the month button
     * can be clicked. The value is only passed to the month popup.
     */
    public int mCurrentMounth = 201605;
    //0表示当前月
    public int mSelectedMonth = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.huya_fragment_bill_detail;
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        return false;
    }

    @Override
    public boolean needCheckNetworkBeforeRefresh() {
        return false;
    }

    @Override
    public void startRefresh(PullFragment.RefreshType type) {
        // ReplaceAll restarts from page 0. Other refresh types keep the index that earlier
        // successful loads advanced, so they fetch the following page.
        mCurRefreshType = type;
        if (type == PullFragment.RefreshType.ReplaceAll) {
            mCurPageIdx = 0;
        }
        viewModel.queryUserPackageWater(mSelectedMonth, mCurPageIdx);
    }

    @Override
    public void onItemClick(BillListItem bean) {
    }

    @Override
    public int[] getItemLayoutIds() {
        return new int[]{R.layout.huya_item_bill_detail_list_section, R.layout.huya_item_bill_detail_list_content, R.layout.huya_item_bill_detail_list_end};
    }

    @Override
    public int getItemViewType(int position) {
        // The row type stored in each BillListItem drives both layout choice and binding, so it
        // must be one of the three type constants.
        return getItem(position).getType();
    }

    @Override
    public ArkAdapter<BillListItem, ViewHolder> newAdapter() {
        return new BillDetailAdapter(getActivity(), getItemLayoutIds()) {
            @Override
            public void bindView(View view, BillDetailFragment.BillListItem item, int position) {
                BillDetailFragment.this.bindViewInfo(view, item, position);
            }

            @Override
            public int getItemViewType(int position) {
                return BillDetailFragment.this.getItemViewType(position);
            }

            @Override
            public int getViewTypeCount() {
                return VIEW_TYPE_COUNT;
            }

            @Override
            public boolean isItemViewTypePinned(int position) {
                // PinnedSectionListView keeps section rows stuck to the top while their month
                // scrolls past.
                return BillDetailFragment.this.getItemViewType(position) == ITEM_VIEW_TYPE_SECTION;
            }
        };
    }

    /**
     * Adds the PinnedSectionListView callback to ArkAdapter so the list can ask which positions
     * pin. The anonymous subclass in newAdapter answers it from the row type.
     */
    public abstract static class BillDetailAdapter extends ArkAdapter<BillDetailFragment.BillListItem, ViewHolder> implements PinnedSectionListView.e {

        public BillDetailAdapter(Context context, int... layoutIds) {
            super(context, layoutIds);
        }

        @Override
        public abstract boolean isItemViewTypePinned(int position);
    }

    @Override
    public void bindViewInfo(View view, BillListItem item, int position) {
        int viewType = getItemViewType(position);

        // End rows have no data to bind; their layout alone is shown.
        switch (viewType) {
            case ITEM_VIEW_TYPE_MESSAGE:
                bindBillListItem(view, item);
                break;
            case ITEM_VIEW_TYPE_SECTION:
                bindBillListSection(view, item);
                break;

            case ITEM_VIEW_TYPE_END:
                break;
        }
    }

    public static void bindBillListItem(View view, BillListItem item) {
        if (item.getType() != ITEM_VIEW_TYPE_MESSAGE) {
            return;
        }

        TextView tvMounth = (TextView) view.findViewById(R.id.tv_item_message_mounth);
        TextView tvDay = (TextView) view.findViewById(R.id.tv_item_message_day);
        TextView tvDetailDescript = (TextView) view.findViewById(R.id.tv_item_message_detail_descript);
        TextView tvBeanAmount = (TextView) view.findViewById(R.id.tv_item_message_bean_amount);
        ImageView ivBeanIcon = (ImageView) view.findViewById(R.id.iv_item_message_bean_icon);

        JournalItem journalItem = item.getJournalItem();
        // Timestamps are in seconds. Multiplying by the long literal makes the product a long in
        // milliseconds, which the date formatters expect.
        String mounth = getBillFormatDate(journalItem.timestamp * 1000L);
        String date = (new SimpleDateFormat("HH:mm", Locale.getDefault())).format(journalItem.timestamp * 1000L);
        String sum = journalItem.amount;
        // A changeCode of 0 is shown as income; any other value is shown with a minus sign.
        String sign = (journalItem.changeCode == 0) ? "+" : "-";

        tvMounth.setText(mounth);
        tvDay.setText(date);
        tvDetailDescript.setText(journalItem.description);

        // The account type is compared as a string. Each of the five matched values picks its own
        // icon and unit text. Rows built by convertWaterList have passed filterJournalItem, so one
        // branch always applies to them.
        if (TextUtils.equals(journalItem.accountType, String.valueOf(9))) {
            ivBeanIcon.setBackgroundResource(R.drawable.hysdk_pay_yb_icon);
            tvBeanAmount.setText(sign + " " + sum + BaseApp.gContext.getString(R.string.yb));
        } else if (TextUtils.equals(journalItem.accountType, String.valueOf(8))) {
            ivBeanIcon.setBackgroundResource(R.drawable.hysdk_pay_friend_ticket_icon);
            tvBeanAmount.setText(sign + " " + sum + BaseApp.gContext.getString(R.string.friend_yb_change_sum));
        } else if (TextUtils.equals(journalItem.accountType, String.valueOf(33))) {
            ivBeanIcon.setBackgroundResource(R.drawable.hysdk_pay_usable_consume_icon);
            tvBeanAmount.setText(sign + " " + sum + BaseApp.gContext.getString(R.string.usable_consume));
        } else if (TextUtils.equals(journalItem.accountType, "hyc")) {
            ivBeanIcon.setBackgroundResource(R.drawable.hysdk_pay_goldbean_icon);
            tvBeanAmount.setText(sign + " " + sum + BaseApp.gContext.getString(R.string.hyc));
        } else if (TextUtils.equals(journalItem.accountType, String.valueOf(32))) {
            // When gold beans are offline, this account shows lGoldenCoupon divided by 1000
            // instead of the amount string. For example, 2500 becomes 2.5, formatted by the charge
            // tool module and followed by the tickets name.
            if (goldBeanOffline()) {
                ivBeanIcon.setBackgroundResource(R.drawable.hysdk_pay_golden_coupon_icon);
                String tickets = ServiceCenter2.getService(IGoldBeanOfflineModule.class).getTicketsName();
                double value = (float) journalItem.lGoldenCoupon / 1000f;
                tvBeanAmount.setText(sign + " " + ServiceCenter2.getService(IChargeToolModule.class).format(value) + tickets);
            } else {
                ivBeanIcon.setBackgroundResource(R.drawable.hysdk_pay_ticket_icon);
                tvBeanAmount.setText(sign + " " + sum + BaseApp.gContext.getString(R.string.ticket));
            }
        }
    }

    public static void bindBillListSection(View view, BillListItem item) {
        if (item.getType() != ITEM_VIEW_TYPE_SECTION) {
            return;
        }

        TextView tvDescript = (TextView) view.findViewById(R.id.tv_desc);
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);

        String date = item.getText();
        String descript;
        // Section text that contains a slash is split at the first occurrence of the month
        // resource string. The part before it goes to the description view, and the rest, starting
        // with that string, goes to the date view.
        if (date != null && date.indexOf("/") != -1) {
            descript = date.substring(0, date.indexOf(BaseApp.gContext.getString(R.string.mounth)));
            date = date.substring(date.indexOf(BaseApp.gContext.getString(R.string.mounth)), date.length());
        } else {
            // without a separator the whole text goes to the first view
            descript = date;
            date = "";
        }
        tvDescript.setText(TextUtils.isEmpty(descript) ? "" : descript);
        tvDate.setText(date);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void bindUserPackageWaterInfo(BillCallback.JournalQueryResult result) {
        // Runs before the page index is advanced, because setEmptyText only acts while the first
        // page is loading.
        setEmptyText(result);
        if (result.success) {
            ArrayList<BillListItem> billListItemArrayList = convertWaterList(result);
            List<JournalItem> journalItems = result.response.journalList == null ? Collections.<JournalItem>emptyList() : result.response.journalList;
            // The increment comes after convertWaterList because that method checks for page 0 to
            // decide whether to open the list with a section header.
            ++mCurPageIdx;
            endRefresh(billListItemArrayList, mCurRefreshType);
        } else {
            // A failed load keeps the page index, so the next request retries the page that failed.
            endRefresh(new ArrayList<BillListItem>());
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private ArrayList<BillDetailFragment.BillListItem> convertWaterList(BillCallback.JournalQueryResult result) {
        ArrayList<JournalItem> journalItems = result.response.journalList;
        ArrayList<BillDetailFragment.BillListItem> ret = new ArrayList<BillDetailFragment.BillListItem>();
        if (!FP.empty(journalItems)) {
            // The month pattern string determines the grouping. Entries whose formatted text is
            // equal fall under the same header.
            SimpleDateFormat formater = new SimpleDateFormat(BaseApp.gContext.getString(R.string.date_mouth_pattern), Locale.getDefault());
            String currentMonth = formater.format(System.currentTimeMillis());

            for (int idx = 0; idx < journalItems.size(); idx++) {
                JournalItem now = ListUtils.get(journalItems, idx, null);
                if (now == null) {
                    continue;
                }
                if (!filterJournalItem(now)) {
                    continue;
                }

                // The first kept entry of the first page always gets a header. If its month is the
                // current one, the header shows the current-month label instead of the formatted
                // date.
                if (ret.isEmpty() && mCurPageIdx == 0) {
                    //handle first item
                    String dateStr = formater.format(now.timestamp * 1000L);
                    dateStr = currentMonth.equals(dateStr) ? BaseApp.gContext.getString(R.string.current_mount) : dateStr;
                    ListUtils.add(ret, new BillListItem(ITEM_VIEW_TYPE_SECTION, dateStr, null));

                    // The message row keeps the raw formatted month rather than the label, so
                    // later entries compare against the real month text.
                    dateStr = formater.format(now.timestamp * 1000L);
                    BillListItem item = new BillListItem(ITEM_VIEW_TYPE_MESSAGE, dateStr, now);
                    ListUtils.add(ret, item);
                    continue;
                }

                BillListItem lastBillListItem = null;
                // On a later page, the first kept entry is compared with the last row already in
                // the adapter. This way, a page that continues the same month adds no duplicate
                // header.
                if (ret.isEmpty()) {
                    int count = getCount();
                    lastBillListItem = getItem(count - 1);
                } else {
                    lastBillListItem = ListUtils.get(ret, ret.size() - 1, null);
                }

                // If no previous row is available, the entry is skipped and not added.
                if (lastBillListItem == null) {
                    continue;
                }

                String dateStr = formater.format(now.timestamp * 1000L);
                // A new header is inserted only when the month differs from the previous row. For
                // example, rows in one month followed by an entry from the month before get a
                // header for that earlier month placed between them.
                if (lastBillListItem.getText() != null && !lastBillListItem.getText().equals(dateStr)) {
                    //add date section
                    BillListItem section = new BillListItem(ITEM_VIEW_TYPE_SECTION, dateStr, null);
                    ListUtils.add(ret, section);
                }
                //add current item
                BillListItem item = new BillListItem(ITEM_VIEW_TYPE_MESSAGE, dateStr, now);
                ListUtils.add(ret, item);
            }

            // An endFlag of 1 stops further paging and appends the end row. Any other value keeps
            // loading enabled. Both calls sit inside the non-empty check, so an empty page leaves
            // the increasable state unchanged.
            if (result.response.endFlag == 1) {
                setIncreasable(false);
                BillListItem end = new BillListItem(ITEM_VIEW_TYPE_END, null, null);
                ListUtils.add(ret, end);
            } else {
                setIncreasable(true);
            }
        }
        return ret;
    }

    /**
     * Keeps only the five account types that bindBillListItem can render; every other entry is
     * dropped before rows are built.
     */
    private boolean filterJournalItem(JournalItem journalItem) {
        String accountType = journalItem.accountType;
        if ((String.valueOf(9).equals(accountType) ||
                String.valueOf(8).equals(accountType) ||
                String.valueOf(33).equals(accountType) ||
                "hyc".equals(accountType) ||
                String.valueOf(32).equals(accountType))) {
            return true;
        }
        return false;
    }

    /**
     * Delivered on the main thread because binding the result updates the list and its empty view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserPackageWaterResponse(BillCallback.JournalQueryResult result) {
        bindUserPackageWaterInfo(result);
    }

    private void init() {
        mCurrentMounth = StringDateUtil.toYearMonth(System.currentTimeMillis());
        // The popup reports the chosen month back through onSelectedMounth on this fragment.
        mBtnMouth.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillMounthPopupWindow.showWindow(getActivity(), v, mCurrentMounth, mSelectedMonth, BillDetailFragment.this);
            }
        });

        // The view model is scoped to this fragment, and its observer is tied to the view
        // lifecycle. This stops updates once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(BillDetailViewModel.class);
        viewModel.getBeanCount().observe(getViewLifecycleOwner(), bean -> {
            // The bean triple holds the gold bean total as a BigDecimal, then the yb and ticket
            // totals as longs.
            BigDecimal goldBeanAmount = bean.getFirst();
            long ybAmount = bean.getSecond();
            long ticketAmount = bean.getThird();

            StringBuilder sb = new StringBuilder(BaseApp.gContext.getString(R.string.hya_bill_total_income));
            sb.append(DecimalFormatHelper.formatBigDecimalWithUnit(goldBeanAmount));
            sb.append(getString(R.string.hyc));
            // The yb segment is omitted while gold beans are offline; the gold bean and ticket
            // segments are always shown.
            if (!goldBeanOffline()) {
                sb.append("  |  ");
                sb.append(DecimalFormatHelper.formatCountWithUnitFloor(ybAmount));
                sb.append(getString(R.string.yb));
            }
            sb.append("  |  ");
            sb.append(DecimalFormatHelper.formatCountWithUnitFloor(ticketAmount));
            sb.append(getString(R.string.friend_yb_change_sum));
            mTvBean.get().setText(sb);
        });
        // Called after the observer is attached, so the totals show up whenever the query posts
        // its value.
        viewModel.queryBeanCount();
    }

    public static boolean goldBeanOffline() {
        return ServiceCenter2.getService(IGoldBeanOfflineModule.class).isGoldBeanOffline();
    }

    /**
     * Returns the today label for times after today's midnight, and the yesterday label for times
     * between yesterday's and today's midnight. Otherwise it returns month and day, for example
     * "03-12" for the twelfth of March.
     */
    public static String getBillFormatDate(long time) {
        Calendar today = Calendar.getInstance();
        Calendar todayZero = Calendar.getInstance();
        todayZero.set(Calendar.YEAR, today.get(Calendar.YEAR));
        todayZero.set(Calendar.MONTH, today.get(Calendar.MONTH));
        todayZero.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        todayZero.set(Calendar.HOUR_OF_DAY, 0);
        todayZero.set(Calendar.MINUTE, 0);
        todayZero.set(Calendar.SECOND, 0);

        Calendar yesterdayZero = Calendar.getInstance();
        yesterdayZero.set(Calendar.YEAR, today.get(Calendar.YEAR));
        yesterdayZero.set(Calendar.MONTH, today.get(Calendar.MONTH));
        // On the first of a month this sets day 0. The lenient default Calendar rolls that back to
        // the last day of the previous month.
        yesterdayZero.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) - 1);
        yesterdayZero.set(Calendar.HOUR_OF_DAY, 0);
        yesterdayZero.set(Calendar.MINUTE, 0);
        yesterdayZero.set(Calendar.SECOND, 0);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time);

        if (target.after(todayZero)) {
            return BaseApp.gContext.getString(R.string.today);
        } else if (target.before(todayZero) && target.after(yesterdayZero)) {
            return BaseApp.gContext.getString(R.string.yesterday);
        } else {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MM-dd");
            return format.format(time);
        }
    }

    private void reload() {
        showLoading();
        refresh();
    }

    @Override
    public void onSelectedMounth(int mounth) {
        // Stored before refreshing so that the next query from startRefresh asks for the newly
        // chosen month.
        mSelectedMonth = mounth;
        reload();
    }

    private void setEmptyText(BillCallback.JournalQueryResult result) {
        // Only the first page decides the empty text; later pages keep whatever it set.
        if (mCurPageIdx == 0) {
            // A successful empty first page gets a no-data message, with separate text for the
            // current month and for a picked month. Every other first-page result, including a
            // failure, sets the load-failed text.
            if (result.success && FP.empty(result.response.journalList)) {
                if (mSelectedMonth == 0) {
                    setEmptyTextResIdWithType(R.string.bill_detail_no_data_announcement, PullAbsListFragment.EmptyType.NO_CONTENT);
                } else {
                    setEmptyTextResIdWithType(R.string.hya_bill_detail_mounth_no_data_announcement, PullAbsListFragment.EmptyType.NO_CONTENT);
                }
            } else {
                setEmptyTextResIdWithType(R.string.bill_detail_request_failed_announcement, PullAbsListFragment.EmptyType.LOAD_FAILED);
            }
        }
    }

    /**
     * One list row. For sections and messages, text holds the month string that the grouping
     * compares, and it is null for the end row. journalItem is set only on message rows.
     */
    public static final class BillListItem {
        public String text;
        public JournalItem journalItem;
        public int type;

        public BillListItem(int type, String text, JournalItem journalItem) {
            this.type = type;
            this.text = text;
            this.journalItem = journalItem;
        }

        public String getText() {
            return text;
        }

        public JournalItem getJournalItem() {
            return journalItem;
        }

        public int getType() {
            return type;
        }
    }
}
