/*
 * Lists recent login accounts as LoginRecordItem rows, followed by one item for signing in with
 * another account. setRecords rebuilds every child on each call. It sorts the records and keeps up
 * to five that do not duplicate an already kept one. It then adds a row for each kept account with
 * a positive uid and ends with the extra item.
 */
package com.duowan.kiwi.loginui.impl.view;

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

    /**
     * Two accounts count as the same when either one's yy, as a string, equals the other's
     * username; for example yy 123 matches username "123".
     */
    private boolean isExist(UserAccount account, List<UserAccount> userAccount) {
        if (userAccount != null) {
            for (UserAccount item : userAccount) {
                if (item != null && (String.valueOf(account.yy).equals(item.username) || String.valueOf(item.yy).equals(account.username))) {
                    return true;
                }
            }
        }

        return false;
    }

    public void setRecords(List<UserAccount> records) {
        removeAllViews();

        try {
            // Sorting uses UserAccount's natural order; if it throws, the error is logged and the
            // records keep their given order.
            Collections.sort(records);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error("LoginRecordContainer", "setRecords error, info:" + e.getMessage());
        }

        List<UserAccount> targets = new ArrayList<UserAccount>();
        // The cap of five is applied before the uid check, so entries without a positive uid still
        // take a slot and fewer than five rows may show.
        for (int i = 0; i < records.size() && targets.size() < 5; ++i) {
            UserAccount account = ListUtils.get(records, i, new UserAccount());
            if (!isExist(account, targets)) {
                ListUtils.add(targets, account);
            }
        }

        for (UserAccount item : targets) {
            if (item != null && item.uid > 0) {
                addView(new LoginRecordItem(getContext(), item));
            } else {
                KLog.error(this, "[setRecords] error, info:" + item);
            }
        }

        // add system login record
        addView(new LoginRecordItem(getContext()));
    }
}
