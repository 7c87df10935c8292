package com.dallevex.live.anchortask.view;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.CommonTaskInfo;
import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewAnchorTipsContainerTest {

    private Application saved;

    @After
    public void restore() {
        ArkValue.gContext = saved;
    }

    /** A banner position with no tip behind it, as with an empty tip list, is not reported. */
    @Test
    public void positionWithoutTipIsNotReported() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewAnchorTipsContainer container = new NewAnchorTipsContainer(activity);
        final List<String> shown = new ArrayList<>();
        container.setCallback(new NewAnchorTipsContainer.AnchorTipsCallback() {
            @Override
            public HashMap<Integer, CommonTaskInfo> getTask() {
                return null;
            }

            @Override
            public void onTipsShow(String content) {
                shown.add(content);
            }
        });
        container.mTipList = new ArrayList<>();

        container.onShowNext(0);

        assertTrue(shown.isEmpty());
    }
}
