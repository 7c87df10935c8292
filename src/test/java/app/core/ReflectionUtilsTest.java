package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReflectionUtilsTest {

    public static class ContextTaker {
        public static String describe(Context context) {
            return "got context";
        }
    }

    @Test
    public void typeFourFindsAStaticMethodDeclaredWithAContextParameter() throws Exception {
        Object result = ReflectionUtils.invokeByType(4, ContextTaker.class.getName(), "describe",
                RuntimeEnvironment.getApplication(), 0);

        assertEquals("got context", result);
    }
}
