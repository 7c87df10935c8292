package com.dallevex.pitaya.moment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.FrescoInitUtils;
import app.core.MtpSetup;
import app.core.PicItemViewHolder;

/** The publisher's picture grid: an add tile follows the pictures, a picture's delete button removes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishMediaAdapterTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        FrescoInitUtils.initializeDefault(app);
    }

    @Test
    public void deleteRemovesPictureAndKeepsAddTile() {
        Application app = RuntimeEnvironment.getApplication();
        List<PublishMediaAdapter.MediaInfo> pictures = new ArrayList<>();
        pictures.add(new PublishMediaAdapter.MediaInfo(MediaEntity.newBuilder().localPath("/sdcard/a.jpg").build()));
        pictures.add(new PublishMediaAdapter.MediaInfo(MediaEntity.newBuilder().localPath("/sdcard/b.jpg").build()));
        PublishMediaAdapter adapter = new PublishMediaAdapter(app, pictures);
        assertEquals(3, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(app);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, PublishMediaAdapter.STYLE_IMAGE);
        assertTrue(first instanceof PicItemViewHolder);
        adapter.onBindViewHolder(first, 0);
        assertEquals(View.VISIBLE, ((PicItemViewHolder) first).deleteView.getVisibility());

        RecyclerView.ViewHolder addTile = adapter.onCreateViewHolder(parent, PublishMediaAdapter.STYLE_IMAGE);
        adapter.onBindViewHolder(addTile, 2);
        assertEquals(View.VISIBLE, ((PicItemViewHolder) addTile).addMoreView.getVisibility());
        assertEquals(View.GONE, ((PicItemViewHolder) addTile).deleteView.getVisibility());

        adapter.onItemSubViewClick(0, R.id.media_item_del);
        assertEquals(2, adapter.getItemCount());
        assertEquals("/sdcard/b.jpg", adapter.mMediaInfos.get(0).getPath());
    }

    /** A picture dragged a row down in the three-column grid: the pictures keep the order shown. */
    @Test
    public void dragARowDownKeepsShownOrder() {
        Application app = RuntimeEnvironment.getApplication();
        List<PublishMediaAdapter.MediaInfo> pictures = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c", "d"}) {
            pictures.add(new PublishMediaAdapter.MediaInfo(MediaEntity.newBuilder().localPath("/sdcard/" + name + ".jpg").build()));
        }
        PublishMediaAdapter adapter = new PublishMediaAdapter(app, pictures);
        RecyclerView grid = new RecyclerView(app);
        grid.setLayoutManager(new GridLayoutManager(app, 3));
        grid.setAdapter(adapter);
        grid.measure(900, 2000);
        grid.layout(0, 0, 900, 2000);

        adapter.callback.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(3));

        StringBuilder order = new StringBuilder();
        for (PublishMediaAdapter.MediaInfo picture : adapter.mMediaInfos) {
            order.append(picture.getPath().substring(8, 9));
        }
        assertEquals("bcda", order.toString());
    }
}
