package com.duowan.biz.subscribe.impl.component;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.duowan.HUYA.SubscribeRecModule;
import com.duowan.HUYA.UserRecItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The hot-live card's data restored from a Parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscribeHotLiveComponentTest {

    @Test
    public void viewObjectRestoresFromParcelAsItsOwnClass() {
        SubscribeHotLiveComponent.ViewObject viewObject =
                new SubscribeHotLiveComponent.ViewObject(new ArrayList<UserRecItem>(), new SubscribeRecModule());
        viewObject.setIsInsert(true);
        Parcel parcel = Parcel.obtain();
        viewObject.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Object restored = SubscribeHotLiveComponent.ViewObject.CREATOR.createFromParcel(parcel);

        assertTrue(restored instanceof SubscribeHotLiveComponent.ViewObject);
        assertTrue(((SubscribeHotLiveComponent.ViewObject) restored).isInsert);
        parcel.recycle();
    }
}
