package com.dallevex.pitaya.moment.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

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
}
