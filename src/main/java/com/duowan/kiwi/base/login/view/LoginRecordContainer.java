/*
 * Fills the layout with up to five saved-account rows, then one extra row with no account. Records
 * are sorted in place. Duplicates are dropped by comparing yy numbers with usernames. Rows without
 * a positive uid are logged instead of shown.
 */
package com.duowan.kiwi.base.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.data.UserAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ListUtils;

public class LoginRecordContainer extends LinearLayout {
    public LoginRecordContainer(Context context) {
        super(context);
    }

    public LoginRecordContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecords(List<UserAccount> records) {
        this.removeAllViews();

        // Sorts the caller's list in place by UserAccount's natural order, so the cap below keeps
        // the first distinct records in that order.
        Collections.sort(records);

        List<UserAccount> simpleRecords = new ArrayList<>();
        for(int index = 0; index < records.size(); index++) {
            // The cap counts kept records, so skipped duplicates use no slot, while records later
            // rejected for a bad uid still do.
            if (simpleRecords.size() >= 5) {
                break;
            }
            UserAccount record = ListUtils.getOrDefault(records, index, new UserAccount());
            if(isDuplicateRecord(record, simpleRecords)) {
                continue;
            }
            ListUtils.add(simpleRecords, record);
        }

        for (UserAccount r : simpleRecords) {
            if (r != null && r.uid > 0) {
                this.addView(new LoginRecordItem(getContext(), r));
            } else {
                KLog.error(this, "[setRecords] error, info:" + r);
            }

        }

        this.addView(new LoginRecordItem(getContext()));
    }

    private boolean isDuplicateRecord(UserAccount curRecord, List<UserAccount> records) {
        boolean isDuplicate = false;

        if (records != null) {
            for (UserAccount r : records) {
                if (r == null) {
                    continue;
                }

                // A duplicate is found when either record's yy, as text, equals the other's
                // username. For example, yy 123 matches username "123".
                if (String.valueOf(curRecord.yy).equals(r.username) || String.valueOf(r.yy).equals(curRecord.username)) {
                    isDuplicate = true;
                    break;
                }
            }
        }

        return isDuplicate;
    }
}
