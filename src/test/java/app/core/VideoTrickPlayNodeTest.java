package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class VideoTrickPlayNodeTest {

    private final double[] ticketSpeed = {1.5};
    private final double[] playerSpeed = {1.5};

    private <T> T speedHolder(Class<T> type, double[] speed) {
        return type.cast(Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{type},
                (proxy, method, args) -> {
                    if (method.getName().equals("getTrickPlaySpeed")) {
                        return speed[0];
                    }
                    if (method.getName().equals("setTrickPlaySpeed")) {
                        speed[0] = (Double) args[0];
                    }
                    return null;
                }));
    }

    @Test
    public void hideAfterTwoShowsRestoresTheSpeedFromBeforeTheFirstShow() {
        // The ticket interface refers to VodDefinitionInfo, whose static init asks ServiceCenter2.
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        VideoTrickPlayNode node = new VideoTrickPlayNode();
        // A freshly inflated container is visible, as the layout sets no visibility.
        node.mContainer = new FrameLayout(RuntimeEnvironment.getApplication());
        node.videoTicket = speedHolder(IHYVideoTicket.class, ticketSpeed);
        node.mIVideoPlayer = speedHolder(IVideoPlayer.class, playerSpeed);

        node.show();
        node.show();
        node.hide();

        assertEquals(1.5, playerSpeed[0], 0.0);
        assertEquals(1.5, ticketSpeed[0], 0.0);
    }
}
