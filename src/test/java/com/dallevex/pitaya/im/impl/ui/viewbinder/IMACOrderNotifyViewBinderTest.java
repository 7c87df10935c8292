package com.dallevex.pitaya.im.impl.ui.viewbinder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.HUYA.MsgAccompanyNotify;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An accompany-order notice row that is reused for a notice of another type shows only its tip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IMACOrderNotifyViewBinderTest {

    @Test
    public void reusedRowHidesOrderBodyForOtherNoticeType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IMACOrderNotifyViewBinder binder = new IMACOrderNotifyViewBinder(activity, new IImModel.MsgSession());
        IMMessageListHolderCreator.IMAccompanyOrderNotifyHolder holder =
                binder.onCreateViewHolder(LayoutInflater.from(activity), new FrameLayout(activity));

        binder.onBindViewHolder(holder, notice(2, "陪玩订单已接单"));
        assertEquals(View.VISIBLE, holder.mACOrderBodyTv.getVisibility());

        binder.onBindViewHolder(holder, notice(1, "陪玩订单已完成"));
        assertEquals(View.VISIBLE, holder.mTipTv.getVisibility());
        assertEquals(View.GONE, holder.mACOrderBodyTv.getVisibility());
    }

    private static IImModel.MsgItem notice(int type, String body) {
        MsgAccompanyNotify data = new MsgAccompanyNotify();
        data.iType = type;
        data.sBody = body;
        IImModel.MsgItem item = new IImModel.MsgItem();
        item.setDatas(data.toByteArray());
        return item;
    }
}
