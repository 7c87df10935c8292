package com.dallevex.live.interact;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;
import com.dallevex.live.interact.game.api.bean.StateData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CenterDataManagerTest {

    @Test
    public void componentInBothPlayAndActivityListsRunsOnce() {
        ComponentInfo play = new ComponentInfo(7, "", 1000, "", "quiz");
        play.stateData.setValue(new StateData(true, "on", 1));
        ComponentInfo activity = new ComponentInfo(7, "", 1000, "", "quiz");
        activity.stateData.setValue(new StateData(true, "on", 1));
        CenterDataManager manager = new CenterDataManager();
        manager.getMPlayCenterList().add(play);
        manager.getMActivityCenterList().add(activity);

        List<BaseComponentInfo> running = manager.filterRunningList();

        assertEquals(1, running.size());
    }
}
