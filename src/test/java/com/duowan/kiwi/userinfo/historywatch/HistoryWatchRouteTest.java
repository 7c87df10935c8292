package com.duowan.kiwi.userinfo.historywatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.pitaya.AppStart;
import com.dallevex.pitaya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The watch history opened from its route in the started app (MyHistoryFavourTest wires services
 * for a bare Application, where the history's request never settles): the page asks for the live
 * info of what was watched, and the failed answer shows the list's retry state.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HistoryWatchRouteTest {

    @Test
    public void historyOpensFromItsRouteWithTheStateItsRequestGives() {
        AppStart app = new AppStart();
        app.launch();
        app.tap("同意并继续");
        app.follow();
        app.open("kiwi://userinfo/historywatch");
        Activity page = app.follow();

        assertEquals(MyHistoryFavour.class, page.getClass());
        assertTrue(shows(page.getWindow().getDecorView(), page.getString(2131826750)));
    }

    /** Its tabs in the started app: a finger on each (看过, 收藏, 赞) reaches it and turns the pager to its page. */
    @Test
    public void aFingerOnEachTabTurnsThePager() {
        AppStart app = new AppStart();
        app.launch();
        app.tap("同意并继续");
        app.follow();
        app.open("kiwi://userinfo/historywatch");
        ViewPager pager = app.follow().findViewById(R.id.view_pager);

        assertTrue(app.tap("收藏"));
        app.follow();
        assertEquals(MyHistoryFavour.INDEX_FAVORITE, pager.getCurrentItem());
        assertTrue(app.tap("赞"));
        app.follow();
        assertEquals(MyHistoryFavour.INDEX_FAVOUR, pager.getCurrentItem());
        assertTrue(app.tap("看过"));
        app.follow();
        assertEquals(MyHistoryFavour.INDEX_HISTORY, pager.getCurrentItem());
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
