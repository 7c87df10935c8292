/*
 * Shows a dropdown that lets the user pick a bill month. showWindow builds a list with an "all"
 * row followed by twelve month rows, counting back from currentDate (an int read as yyyymm). It
 * marks the row that matches selectDate and binds the list to the adapter. The click handler
 * shares the same monthItems list, so list positions map directly to rows. A click turns the row
 * label back into a yyyymm int, or 0 for "all", passes it to the listener, reports an event and
 * closes the window.
 */
package com.duowan.kiwi.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.adapter.BillDetailMounthAdapter;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.StringDateUtil;

public class BillMounthPopupWindow extends PopupWindow {

    public static final String TAG = "BillMounthPopupWindow";

    public BillMounthPopupWindow(int w, int h) {
        super(w, h);
    }

    public static void showWindow(final Context context, View v, int currentDate, int selectDate,
                                  final OnSelectMouthListener onSelectMouthListener) {
        // The width is fixed at 100dp and the height wraps the list.
        final BillMounthPopupWindow window = new BillMounthPopupWindow(
                DensityUtil.dip2px(context, 100), WindowManager.LayoutParams.WRAP_CONTENT);
        final View popupView = LayoutInflater.from(context).inflate(2131495283, null);
        ListView listView = (ListView) popupView.findViewById(2131300430);

        int currDate = currentDate;
        final List<BillDetailMounthAdapter.MonthItem> monthItems = new ArrayList<>();

        String sCurrDate = String.valueOf(currDate);
        String sSelectDate = String.valueOf(selectDate);

        // Rows are built only when currentDate has at least six digits. For example, 201807 gives
        // year 2018 and month 7. A shorter value leaves monthItems empty, and the popup shows no
        // rows.
        if (sCurrDate.length() >= 6) {
            int year = currDate / 100;
            int month = currDate % 100;

            BillDetailMounthAdapter.MonthItem allItem = new BillDetailMounthAdapter.MonthItem();
            allItem.setText(context.getString(2131821078));
            // The "all" row counts as selected only when selectDate is 0, the value the listener
            // receives for that row.
            allItem.setSelected("0".equals(sSelectDate));
            ListUtils.add(monthItems, allItem);

            // Twelve rows starting with the current month and going backwards. From 201802 the
            // rows are 2018/02, 2018/01, then the month wraps to 12 and the year drops, ending at
            // 2017/03.
            for (int i = 0; i < 12; i++) {
                BillDetailMounthAdapter.MonthItem monthItem = new BillDetailMounthAdapter.MonthItem();
                StringBuilder sb = new StringBuilder(String.valueOf(year));
                sb.append(context.getString(2131821094));
                // Zero-padding keeps the month two digits long, so the stripped label can line up
                // with the six-digit decimal form of selectDate.
                if (month < 10) {
                    sb.append("0");
                }
                sb.append(month).append(context.getString(2131821093));
                String item = sb.toString();

                monthItem.setText(item);

                // A row is selected when its label, passed through stripStrings, equals selectDate
                // written as a decimal string.
                String formatDate = StringDateUtil.stripStrings(item);
                boolean isSelected = sSelectDate.equals(formatDate);
                monthItem.setSelected(isSelected);

                ListUtils.add(monthItems, monthItem);

                month -= 1;
                if (month == 0) {
                    month = 12;
                    year -= 1;
                }
            }
        }

        BillDetailMounthAdapter billDetailMounthAdapter = new BillDetailMounthAdapter(
                context, monthItems, new int[]{2131494518});
        listView.setAdapter(billDetailMounthAdapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            @SuppressLint("AvoidExMethodDefaultNull")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passing null as the fallback means a position with no matching row makes the
                // click return without doing anything.
                BillDetailMounthAdapter.MonthItem monthItem = ListUtils.get(monthItems, position, null);

                if (monthItem == null) {
                    return;
                }

                String item = monthItem.getText();

                // Without a listener, a click neither reports an event nor dismisses the window.
                if (onSelectMouthListener != null) {
                    // selectDate stays 0 for the "all" row. It also stays 0 when parsing throws,
                    // because the catch only logs, so the listener then receives 0.
                    int selectDate = 0;
                    if (!item.equals(context.getString(2131821078))) {
                        try {
                            item = StringDateUtil.stripStrings(item);
                            selectDate = ParseUtil2.parseInt(item, 0);
                        } catch (Exception ep) {
                            KLog.error(TAG, "bill date tranfor error");
                        }
                    }
                    onSelectMouthListener.onSelectedMounth(selectDate);
                    // The reported event carries the same value that was just given to the
                    // listener.
                    ServiceCenter2.getService(IReportModule.class).event("Click/ConsumerDetails/Month", String.valueOf(selectDate));
                    window.dismiss();
                }
            }
        });

        window.setContentView(popupView);
        //设置可以获取焦点
        window.setFocusable(true);
        //设置可以触摸弹出框以外的区域
        window.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, giving the window a background lets a
        // touch outside the popup dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        //以下拉方式显示popupwindow
        window.showAsDropDown(v, -DensityUtil.dip2px(context, 72), 0);
    }

    public interface OnSelectMouthListener {

        /**
         * onSelectedMounth
         * month  （int）默认全部为0；“2018-07”显示为201807
         */
        void onSelectedMounth(int month);
    }

}
