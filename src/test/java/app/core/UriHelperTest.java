package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class UriHelperTest {

    @Test
    public void trailingPercentIsReturnedUndecodedInsteadOfThrowing() {
        // URLDecoder rejects an incomplete escape such as a trailing "%".
        assertEquals("https://m.example.com/sale/100%", UriHelper.decodeUrl("https://m.example.com/sale/100%"));
    }
}
