package com.duowan.kiwi.huyamedia.impl.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable;
import com.guoxiaoxing.phoenix.picker.ui.picker.PickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentEnvHolder;
import app.core.MediaFileType;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The moment publisher (activity host) and the profile editor's background wall (fragment host) pick media: the media service opens the picker page, which lists the device's media and hands back the picked ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaMediaPickTest {

    /** The device's media store: one photo and one GIF. */
    public static class DeviceMedia extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.toString().contains("images")) {
                cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", "image/jpeg", 640, 480, 1000L});
                cursor.addRow(new Object[]{"/sdcard/DCIM/b.gif", "image/gif", 100, 100, 1000L});
            } else {
                cursor.addRow(new Object[]{"/sdcard/DCIM/long.mp4", "video/mp4", 720, 1280, 60000L});
                cursor.addRow(new Object[]{"/sdcard/DCIM/short.mp4", "video/mp4", 720, 1280, 12000L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        Robolectric.setupContentProvider(DeviceMedia.class, "media");
    }

    @Test
    public void pickedImagesComeBackToThePublisher() {
        Activity publisher = Robolectric.buildActivity(Activity.class).setup().get();
        List<MediaEntity> appended = new ArrayList<>();
        ImagesObservable.ImageListener publisherListener = new ImagesObservable.ImageListener() {
            @Override
            public void updatePickedMedias(List<? extends MediaEntity> medias) {
            }

            @Override
            public void appendPickedMedias(List<? extends MediaEntity> medias) {
                appended.addAll(medias);
            }
        };
        ImagesObservable.INSTANCE.addListener(publisherListener);
        ServiceCenter2.getService(IHuyaMedia.class).pickMedia(publisher, 9, MediaFileType.imageType(), 204);

        ShadowActivity.IntentForResult started = shadowOf(publisher).getNextStartedActivityForResult();
        assertEquals(204, started.requestCode);
        assertEquals(PickerActivity.class.getName(), started.intent.getComponent().getClassName());

        // GIFs are not offered when the publisher does not enable them
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, started.intent).setup().get();
        assertEquals(1, picker.getListView().getCount());
        picker.getListView().performItemClick(null, 0, 0);
        picker.finishWithPicked();
        ImagesObservable.INSTANCE.removeListener(publisherListener);

        assertEquals(1, appended.size());
        assertEquals("/sdcard/DCIM/a.jpg", appended.get(0).localPath);
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<?> picked = (ArrayList<?>) result.getSerializableExtra("PHOENIX_RESULT");
        assertEquals(1, picked.size());
        MediaEntity media = (MediaEntity) picked.get(0);
        assertEquals("/sdcard/DCIM/a.jpg", media.localPath);
        assertEquals(MediaFileType.ofImage(), media.fileType);
    }

    /** The background wall's picker host: keeps what comes back. */
    public static class WallFragment extends Fragment {
        ArrayList<?> picked;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == 7 && data != null) {
                picked = (ArrayList<?>) data.getSerializableExtra("PHOENIX_RESULT");
            }
        }
    }

    @Test
    public void wallVideoLongerThanTheLimitIsNotOffered() {
        FragmentActivity editor = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallFragment wall = new WallFragment();
        editor.getSupportFragmentManager().beginTransaction().add(wall, "wall").commitNow();
        ServiceCenter2.getService(IHuyaMedia.class).pickMedia(wall, 1, MediaFileType.typeVideoPick(), 30, 7);

        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, started).setup().get();
        assertEquals(1, picker.getListView().getCount());
        picker.getListView().performItemClick(null, 0, 0);
        picker.finishWithPicked();

        shadowOf(editor).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(1, wall.picked.size());
        assertEquals("/sdcard/DCIM/short.mp4", ((MediaEntity) wall.picked.get(0)).localPath);
    }
}
