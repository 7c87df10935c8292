package app.core;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterHelper2Test {

    @Test
    public void hyActionNameInMixedCaseIsStillAnActionLink() {
        assertTrue(RouterHelper2.hasHyAction("https://m.example.com/page?hyAction=NewRN&rnmodule=a"));
    }
}
