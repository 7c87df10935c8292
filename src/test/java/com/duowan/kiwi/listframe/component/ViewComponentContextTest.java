package com.duowan.kiwi.listframe.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.component.login.module.ProcessConstant;
import com.dallevex.pitaya.R;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.subscribe.impl.component.SubscribeScrollListComponent;
import com.duowan.kiwi.listline.components.SimpleTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A line built for a @ViewComponent resolves through the ComponentContext that
 * ViewComponentProcessor generates, which IViewComponentContext loads by reflection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewComponentContextTest {

    private IViewComponentContext previousContext;

    @Before
    public void setUp() {
        Application app = (Application) RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ProcessConstant.init(app, false);
        previousContext = IViewComponentContext.instance;
        IViewComponentContext.instance = null;
    }

    @After
    public void tearDown() {
        IViewComponentContext.instance = previousContext;
    }

    @Test
    public void lineResolvesItsComponentAndViewHolder() {
        SimpleTextComponent.ViewObject viewObject = new SimpleTextComponent.ViewObject();
        viewObject.text = "text";
        LineItem<SimpleTextComponent.ViewObject, SimpleTextComponent.LineEvent> item =
                new LineItemBuilder<SimpleTextComponent.ViewObject, SimpleTextComponent.LineEvent>()
                        .setLineViewType(SimpleTextComponent.class)
                        .setViewObject(viewObject)
                        .build();
        int viewType = item.getListLineItemViewType();
        assertNotEquals(-1, viewType);
        assertEquals("com.dallevex.pitaya.viewcomponent.ComponentContext",
                IViewComponentContext.getInstance().getClass().getName());

        IListLineComponent component = new ListLineContext().getListLineComponent(item, 0);
        assertTrue(component instanceof SimpleTextComponent);

        // The list adapter inflates the layout that the view type indexes.
        assertEquals(SimpleTextComponent.LAYOUT_ID, ListLineContext.getListResourceIds()[viewType]);

        FrameLayout itemView = new FrameLayout(RuntimeEnvironment.getApplication());
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setId(R.id.tv_simple_text);
        itemView.addView(text);
        ListViewHolder holder = ListLineContext.createListViewHolder(itemView, viewType);
        assertTrue(holder instanceof SimpleTextComponent.SimpleTextViewHolder);
        assertSame(text, ((SimpleTextComponent.SimpleTextViewHolder) holder).mSimpleTextView);
    }

    @Test
    public void holderIsTheOneItsComponentBinds() {
        // The generated context builds the holder marked @ComponentViewHolder; the component
        // binds the holder named in its type parameters, so the two must be the same class.
        int viewType = IViewComponentContext.getInstance().getTypeFromName(SubscribeScrollListComponent.class.getName());
        assertNotEquals(-1, viewType);
        ListViewHolder holder = ListLineContext.createListViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), viewType);
        assertTrue(holder instanceof SubscribeScrollListComponent.SubscribeScrollListViewHolder);
    }
}
