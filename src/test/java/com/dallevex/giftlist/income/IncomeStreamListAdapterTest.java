package com.dallevex.giftlist.income;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.HUYA.LiveIncomeInfo;
import com.duowan.HUYA.LiveIncomePayUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The income stream list as a next page adds to it: entries the previous page already showed are
 * not shown twice, new entries are added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncomeStreamListAdapterTest {

    private static LiveIncomeInfo income(long payTime) {
        LiveIncomeInfo info = new LiveIncomeInfo();
        info.tUserInfo = new LiveIncomePayUser();
        info.tUserInfo.sNick = "fan";
        info.lPayTime = payTime;
        info.lTotalPay = 100;
        info.iItemCount = 1;
        info.sItemDesc = "rose";
        return info;
    }

    @Test
    public void overlappingPageAddsNoDuplicateRow() {
        IncomeStreamListAdapter adapter = new IncomeStreamListAdapter(RuntimeEnvironment.getApplication());
        ArrayList<IncomeStreamListAdapter.StreamItem> firstPage = new ArrayList<>();
        firstPage.add(new IncomeStreamListAdapter.StreamItem(income(1700000000L)));
        adapter.setDataSource(firstPage, false);

        ArrayList<IncomeStreamListAdapter.StreamItem> nextPage = new ArrayList<>();
        nextPage.add(new IncomeStreamListAdapter.StreamItem(income(1700000000L)));
        nextPage.add(new IncomeStreamListAdapter.StreamItem(income(1699999000L)));
        adapter.setDataSource(nextPage, true);

        assertEquals(2, adapter.getCount());
    }
}
