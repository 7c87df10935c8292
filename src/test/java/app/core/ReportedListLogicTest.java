package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.duowan.HUYA.RMessage;
import com.duowan.HUYA.RMessageBase;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.tipoff.impl.report.admin.ReportedAdminList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The admin's reported-message list: a failed query and an empty answer both show the empty view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportedListLogicTest {

    private ReportedAdminList mList;
    private View mLoading;
    private TextView mEmpty;
    private ReportedListLogic mLogic;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mList = new ReportedAdminList(activity);
        mLoading = new View(activity);
        mEmpty = new TextView(activity);
        mLogic = new ReportedListLogic(activity, mList, mLoading, mEmpty);
    }

    @Test
    public void resultFillsTheListOrShowsEmpty() {
        ArrayList<RMessage> messages = new ArrayList<>();
        RMessage message = new RMessage();
        message.tBase = new RMessageBase();
        message.tBase.lSenderUid = 42;
        messages.add(message);

        mLogic.onGetMessage(true, messages);
        assertEquals(View.GONE, mLoading.getVisibility());
        assertEquals(View.GONE, mEmpty.getVisibility());
        assertEquals(1, mList.getAdapter().getItemCount());

        mLogic.onGetMessage(false, null);
        assertEquals(View.VISIBLE, mEmpty.getVisibility());
        assertEquals(0, mList.getAdapter().getItemCount());

        mLogic.onGetMessage(true, new ArrayList<>());
        assertEquals(View.VISIBLE, mEmpty.getVisibility());
    }
}
