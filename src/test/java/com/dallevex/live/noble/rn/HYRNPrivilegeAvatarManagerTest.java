package com.dallevex.live.noble.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.res.Resources;
import android.widget.ImageView;

import com.dallevex.pitaya.R;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HYRNPrivilegeAvatarManagerTest {

    private HYRNPrivilegeAvatarView show(int level, int size) {
        Application app = RuntimeEnvironment.getApplication();
        HYRNPrivilegeAvatarManager manager = new HYRNPrivilegeAvatarManager();
        HYRNPrivilegeAvatarView view = manager.createViewInstance(new ThemedReactContext(new ReactApplicationContext(app), app));
        JavaOnlyMap source = JavaOnlyMap.of("uri", "", "nobleLevel", level, "nobleType", 0, "iconSize", size);
        manager.setView(view, source);
        return view;
    }

    /** The RN "source" prop sizes the noble badge in dp and shows the level's badge. */
    @Test
    public void sourceShowsNobleBadge() {
        ImageView icon = show(3, 20).findViewById(R.id.noble_icon);

        assertEquals((int) (20 * Resources.getSystem().getDisplayMetrics().density), icon.getLayoutParams().width);
        assertNotNull(icon.getDrawable());
    }

    /** A level outside the noble levels leaves the badge empty. */
    @Test
    public void noNobleLevelShowsNoBadge() {
        ImageView icon = show(0, 20).findViewById(R.id.noble_icon);

        assertNull(icon.getDrawable());
    }

    /** A view whose user drops to no noble level no longer shows the earlier level's badge. */
    @Test
    public void levelDroppedToNoneClearsTheOldBadge() {
        HYRNPrivilegeAvatarView view = show(3, 20);
        new HYRNPrivilegeAvatarManager().setView(view, JavaOnlyMap.of("uri", "", "nobleLevel", 0, "nobleType", 0, "iconSize", 20));

        assertNull(((ImageView) view.findViewById(R.id.noble_icon)).getDrawable());
    }
}
