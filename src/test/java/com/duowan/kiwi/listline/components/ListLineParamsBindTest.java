package com.duowan.kiwi.listline.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.IListLineComponent;
import com.duowan.kiwi.listframe.component.IViewComponentContext;
import com.duowan.kiwi.listframe.component.IViewParams;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listline.params.SimpleDraweeViewParams;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.TextLineItemFactory;

/** A list line binds its view params onto its views: text onto a text line, an image url through the image loader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListLineParamsBindTest {

    private Activity activity;
    private IViewComponentContext previousContext;

    /** The generated component registry is not in the build: view types are looked up here instead. */
    static class TypeOnlyContext extends IViewComponentContext {
        @Override
        public ViewHolder createListViewHolder(View itemView, int viewType) {
            return null;
        }

        @Override
        public ViewHolder createRecycleViewHolder(Context context, ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public IListLineComponent createLineItemStrategy(LineItem lineItem, int position) {
            return null;
        }

        @Override
        public int[] getListResourceIds() {
            return new int[0];
        }

        @Override
        public int getTypeFromName(String name) {
            return name.hashCode();
        }
    }

    @Before
    public void setUp() {
        Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        previousContext = IViewComponentContext.instance;
        IViewComponentContext.instance = new TypeOnlyContext();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        IViewComponentContext.instance = previousContext;
    }

    private TextComponent.ViewHolder textHolder() {
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.container);
        TextView text = new TextView(activity);
        text.setId(R.id.tv_simple_text);
        container.addView(text, new FrameLayout.LayoutParams(-2, -2));
        return new TextComponent.ViewHolder(container);
    }

    @Test
    public void textLineShowsItsText() {
        LineItem<TextComponent.ViewObject, TextComponent.TextLineEvent> item =
                TextLineItemFactory.parseForSubscribeCheckAll("check all", null);
        TextComponent.ViewHolder holder = textHolder();

        new TextComponent(item, 0).bindViewHolder(activity, holder, 0, null);

        assertEquals("check all", holder.mTvSimpleText.getText().toString());
        assertEquals(13f * activity.getResources().getDisplayMetrics().scaledDensity, holder.mTvSimpleText.getTextSize(), 0.01f);
        assertEquals(activity.getResources().getDimensionPixelOffset(com.dallevex.pitaya.R.dimen.padding_10),
                holder.mTvSimpleText.getPaddingBottom());
    }

    @Test
    public void parcelledTextLineKeepsItsParams() {
        TextComponent.ViewObject vo = TextLineItemFactory.buildSimpleTextLineItem().getLineItem();
        Parcel parcel = Parcel.obtain();
        vo.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TextComponent.ViewObject copy = TextComponent.ViewObject.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        TextComponent.ViewHolder holder = textHolder();

        new TextComponent(new LineItemBuilder<TextComponent.ViewObject, TextComponent.TextLineEvent>()
                .setLineViewType(TextComponent.class).setViewObject(copy).build(), 0)
                .bindViewHolder(activity, holder, 0, null);

        assertEquals(vo.mTvSimpleTextParams.mText.toString(), holder.mTvSimpleText.getText().toString());
        assertEquals("TextComponent-TV_SIMPLE_TEXT", copy.mTvSimpleTextParams.viewKey);
        assertEquals(TextLineItemFactory.getDimensionOffset(com.dallevex.pitaya.R.dimen.padding_28),
                holder.mTvSimpleText.getPaddingTop());
    }

    static class ImageVo extends BaseViewObject {
        final SimpleDraweeViewParams image = new SimpleDraweeViewParams();

        @Override
        public List<IViewParams> getParams() {
            return Collections.<IViewParams>singletonList(image);
        }
    }

    static class ImageHolder extends ListViewHolder {
        final SimpleDraweeView image;

        ImageHolder(SimpleDraweeView image) {
            super(image);
            this.image = image;
        }

        @Override
        public List<View> getViews() {
            List<View> views = new ArrayList<>();
            views.add(image);
            return views;
        }
    }

    static class ImageComponent extends BaseListLineComponent<ImageHolder, ImageVo, ItemClickCallback> {
        ImageComponent(LineItem<ImageVo, ItemClickCallback> item) {
            super(item, 0);
        }
    }

    @Test
    public void imageLineLoadsItsUrlAndReportsClicks() {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity.getApplication(), ImagePipelineConfig.newBuilder(activity.getApplication()).build(), null, false);
        }
        ImageVo vo = new ImageVo();
        vo.image.mImageUrl = "https://img.example.com/avatar.png";
        vo.image.viewKey = "Image-AVATAR";
        final String[] clicked = new String[1];
        ItemClickCallback event = new ItemClickCallback() {
            @Override
            public boolean clickCallback(Activity ctx, View view, String viewKey, android.os.Bundle ext, int index) {
                clicked[0] = viewKey;
                return true;
            }
        };
        ImageHolder holder = new ImageHolder(new SimpleDraweeView(activity));

        new ImageComponent(new LineItemBuilder<ImageVo, ItemClickCallback>().setLineViewType(ImageComponent.class)
                .setViewObject(vo).setLineEvent(event).build()).bindViewHolder(activity, holder, 0, null);

        assertNotNull(holder.image.getController());
        assertTrue(holder.image.getController().toString(), holder.image.getController().toString().contains("avatar.png"));
        holder.image.performClick();
        assertEquals("Image-AVATAR", clicked[0]);
    }
}
