// Stand-in for the Phoenix media picker page (library not served): lists the device's images/videos from MediaStore
// and returns the picked ones as an ArrayList<MediaEntity> under "PHOENIX_RESULT" (and to ImagesObservable's listeners).
package com.guoxiaoxing.phoenix.picker.ui.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.MediaFileType;

public class PickerActivity extends Activity {

    public static final String KEY_RESULT = "PHOENIX_RESULT";

    private final List<MediaEntity> mMedias = new ArrayList<>();
    private PhoenixOption mOption;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOption = getIntent().getParcelableExtra(PhoenixOption.KEY_OPTION);
        if (mOption == null) {
            mOption = new PhoenixOption();
        }
        int type = mOption.videoAndImage ? MediaFileType.ALL : mOption.fileType;
        if (type != MediaFileType.VIDEO) {
            loadImages();
        }
        if (type == MediaFileType.ALL || type == MediaFileType.VIDEO) {
            loadVideos();
        }

        List<String> names = new ArrayList<>(mMedias.size());
        for (MediaEntity media : mMedias) {
            names.add(new File(media.localPath).getName());
        }
        mListView = new ListView(this);
        mListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // no more than maxPickNumber entries stay checked
            if (mListView.getCheckedItemCount() > mOption.maxPickNumber) {
                mListView.setItemChecked(position, false);
            }
        });
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> finishWithPicked());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** The entries the page lists, in order. */
    public List<MediaEntity> getMedias() {
        return mMedias;
    }

    public ListView getListView() {
        return mListView;
    }

    public void finishWithPicked() {
        ArrayList<MediaEntity> picked = new ArrayList<>();
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mMedias.size(); i++) {
            if (checked.get(i)) {
                picked.add(mMedias.get(i));
            }
        }
        // the moment publishers hear of the pick through ImagesObservable, the other callers read the result
        ImagesObservable.INSTANCE.appendPickedMedias(picked);
        setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, picked));
        finish();
    }

    private void loadImages() {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns)) {
            while (cursor != null && cursor.moveToNext()) {
                String mimeType = cursor.getString(1);
                if (MediaFileType.isGif(mimeType)) {
                    if (!mOption.enableGif) {
                        continue;
                    }
                    if (mOption.maxGifSizeUnitM > 0 && cursor.getLong(4) > mOption.maxGifSizeUnitM * 1024 * 1024) {
                        continue;
                    }
                }
                MediaEntity media = new MediaEntity();
                media.localPath = cursor.getString(0);
                media.mimeType = mimeType;
                media.fileType = MediaFileType.IMAGE;
                media.width = cursor.getInt(2);
                media.height = cursor.getInt(3);
                mMedias.add(media);
            }
        }
    }

    private void loadVideos() {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.Video.VideoColumns.DURATION};
        try (Cursor cursor = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns)) {
            while (cursor != null && cursor.moveToNext()) {
                long duration = cursor.getLong(4);
                if (mOption.maxVideoSecond > 0 && duration > mOption.maxVideoSecond * 1000L) {
                    continue;
                }
                MediaEntity media = new MediaEntity();
                media.localPath = cursor.getString(0);
                media.mimeType = cursor.getString(1);
                media.fileType = MediaFileType.VIDEO;
                media.width = cursor.getInt(2);
                media.height = cursor.getInt(3);
                media.duration = duration;
                mMedias.add(media);
            }
        }
    }

    private Cursor query(Uri uri, String[] columns) {
        return getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }
}
