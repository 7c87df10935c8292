package com.dallevex.android.support.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.BaseWidget;

/**
 * The widget host screen keeps its widgets across a recreation: they are saved with the activity
 * and put back into their containers when it starts again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportWidgetActivityTest {

    @Test
    public void widgetComesBackIntoItsContainerAfterRecreation() {
        ActivityController<SupportWidgetActivity> controller = Robolectric.buildActivity(SupportWidgetActivity.class).setup();
        SupportWidgetActivity activity = controller.get();
        BaseWidget widget = new BaseWidget();
        activity.getWidgetManager().add(android.R.id.content, widget, "panel");
        assertSame(widget, activity.getWidgetManager().findWidgetByTag("panel"));

        controller.recreate();

        SupportWidgetActivity recreated = controller.get();
        assertNotSame(activity, recreated);
        BaseWidget restored = recreated.getWidgetManager().findWidgetByTag("panel");
        assertNotNull(restored);
        assertNotSame(widget, restored);
        assertEquals(widget.who, restored.who);
        ViewGroup container = recreated.findViewById(android.R.id.content);
        assertSame(container, restored.getView().getParent());
    }
}
