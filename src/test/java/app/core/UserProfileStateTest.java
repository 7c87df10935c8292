package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UserProfileStateTest {

    @Test
    public void resetAllClearsThePreviousUsersHuyaId() {
        UserProfileState state = new UserProfileState();
        state.setHuyaId("huya_10086");

        state.resetAll();

        assertEquals("", state.huyaId.get());
    }
}
