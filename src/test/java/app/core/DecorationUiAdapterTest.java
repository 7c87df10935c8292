package app.core;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.pubscreen.api.IDecoration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The decoration UI hands back a pooled child view: a detached one is reused, one on screen is not. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DecorationUiAdapterTest {

    static class Deco implements IDecoration {
        @Override public View setup(Context context) { return null; }
        @Override public View createChild(Context context) { return new View(context); }
        @Override public String getDecorationName() { return "DecorationUiAdapterTest"; }
        @Override public String getDesc() { return ""; }
    }

    @Test
    public void reusesDetachedChildOnly() {
        BaseApp.gContext = RuntimeEnvironment.getApplication();
        DecorationUiAdapter ui = new DecorationUiAdapter();
        ui.clear();
        View first = ui.getChild(new Deco());
        assertSame(first, ui.getChild(new Deco()));

        new FrameLayout(BaseApp.gContext).addView(first);
        assertNotSame(first, ui.getChild(new Deco()));
    }
}
