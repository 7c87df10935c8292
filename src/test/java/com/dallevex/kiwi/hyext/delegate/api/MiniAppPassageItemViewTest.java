package com.dallevex.kiwi.hyext.delegate.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment;
import com.duowan.kiwi.passage.api.view.IPassageContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

/**
 * A mini app popup shown as a right-side button and then set back to normal mode gets its content
 * back in its own popup, under the popup's other views and with a visible size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniAppPassageItemViewTest {

    @Test
    public void resetToNormalPutsTheContentBackVisible() {
        final Application app = RuntimeEnvironment.getApplication();
        IPassageContainer container = (IPassageContainer) Proxy.newProxyInstance(
                IPassageContainer.class.getClassLoader(), new Class<?>[]{IPassageContainer.class},
                (proxy, method, args) -> {
                    if ("getContext".equals(method.getName())) {
                        return app;
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE
                            : method.getReturnType() == int.class ? 0 : null;
                });
        MiniAppPopupFragment popup = new MiniAppPopupFragment();
        FrameLayout root = new FrameLayout(app);
        FrameLayout content = new FrameLayout(app);
        root.addView(content);
        root.addView(new View(app));
        popup.mRootContainer = root;
        popup.mMiniAppContainer = content;

        MiniAppPassageItemView itemView = new MiniAppPassageItemView(container, popup);
        shadowOf(Looper.getMainLooper()).idle();
        itemView.resetToNormal();

        assertEquals(0, root.indexOfChild(content));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getLayoutParams().height);
    }
}
