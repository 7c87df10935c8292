package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dallevex.live.interact.game.api.IGameRemoteCMDCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game API that the voice-chat React bridge builds hands game actions to its remote command
 * callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RnGameApiImplTest {

    @Test
    public void aCallbackMayRemoveItselfWhileAGameActionIsHandedOut() {
        RnGameApiImpl api = new RnGameApiImpl(null);
        List<Integer> seen = new ArrayList<>();
        api.addRemoteCMDCallback(new IGameRemoteCMDCallback() {
            @Override
            public void onGameCommandMsg(String msg) {
            }

            @Override
            public void onGameAction(int status) {
                seen.add(status);
                api.removeRemoteCMDCallback(this);
            }
        });

        api.onGameAction(3);
        api.onGameAction(4);

        assertEquals(Arrays.asList(3), seen);
    }

    @Test
    public void isPkStartAnswersFalseAfterDestroy() {
        RnGameApiImpl api = new RnGameApiImpl(null);
        api.destroy();

        assertFalse(api.isPkStart());
    }
}
