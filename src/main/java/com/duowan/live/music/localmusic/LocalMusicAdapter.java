/*
 * Binds each LocalMusicInfo in the list to a row showing its 1-based index, name, singer, size in
 * megabytes, an upload progress ring, and upload and add buttons. Upload callbacks come in through
 * uploadFailed, uploadProgress and uploadSuccess. These change the stored row item in place and
 * redraw only that row with a "noflicker" payload. A tap on the upload button is handed to the
 * MusicListener given to setListener. A tap on the add button copies the file, posts a
 * MusicReadyEvent and marks the item as in the play list.
 */
package com.duowan.live.music.localmusic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.live.music.MusicUtil;
import com.duowan.live.music.localmusic.widget.DonutProgress;

import java.util.Locale;

import app.core.StatReporter2;
import app.core.CrashSafeListUtil;
import app.core.MathUtils2;
import app.core.MusicReadyEvent;
import app.core.TextUtil;

public class LocalMusicAdapter
        extends SimpleRecyclerAdapter<SimpleRecyclerAdapter.SimpleRecyclerViewHolder, LocalMusicInfo> {
    /**
     * Set through setListener and may stay null, so the upload click checks it before use.
     */
    public MusicListener listener;

    @Override
    public SimpleRecyclerViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MusicItemHolder(inflater.inflate(R.layout.item_music, parent, false));
    }

    public void setListener(MusicListener callback) {
        listener = callback;
    }

    public void uploadFailed(LocalMusicInfo info, int pos) {
        // A position out of range gives null here, and such a row is skipped.
        LocalMusicInfo disp = CrashSafeListUtil.get(mDataSource, pos, null);
        // The hash check makes sure the row at pos still holds the same song, because a rescan may
        // have replaced the list after the upload started.
        if (disp != null && info.hash.equals(disp.hash)) {
            disp.status = info.status;
            // A failed upload resets progress to zero, so the ring reads 0 percent on the next
            // bind.
            disp.currValue = 0;
            notifyItemChanged(pos, "noflicker");
        }
    }

    public void uploadProgress(LocalMusicInfo info, int index, int startMode, int count) {
        LocalMusicInfo disp = CrashSafeListUtil.get(mDataSource, index, null);
        if (disp != null && info.hash.equals(disp.hash)) {
            disp.status = info.status;
            // startMode becomes the amount done and count the total, and onBindViewHolder turns
            // them into a percent; for example 300 of 1200 gives 25.
            disp.currValue = startMode;
            disp.size = count;
            notifyItemChanged(index, "noflicker");
        }
    }

    public void uploadSuccess(LocalMusicInfo info, int pos) {
        LocalMusicInfo disp = CrashSafeListUtil.get(mDataSource, pos, null);
        if (disp != null && info.hash.equals(disp.hash)) {
            disp.status = info.status;
            // Making currValue equal to size makes the next bind show 100 percent.
            disp.currValue = info.size;
            notifyItemChanged(pos, "noflicker");
        }
    }

    @Override
    public void onBindViewHolder(final SimpleRecyclerViewHolder h, final int pos, final LocalMusicInfo info) {
        final MusicItemHolder holder = (MusicItemHolder) h;
        // Positions start at 0, so the first row shows "1".
        MusicItemHolder.getIndexView(holder).setText(String.valueOf(pos + 1));
        MusicItemHolder.getNameView(holder).setText(info.musicName);
        if (TextUtils.isEmpty(info.authorName)) {
            MusicItemHolder.getAuthorView(holder).setText(R.string.none_singer);
        } else {
            MusicItemHolder.getAuthorView(holder).setText(TextUtil.ellipsize(info.authorName, 10));
        }


        // Bytes are turned into megabytes by dividing by 1024 * 1024; for example 3145728 bytes
        // gives 3.00, shown as "3.00M". Locale.US keeps the decimal point a dot whatever the
        // device language.
        float size = info.size * 1.0f / (1024 * 1024);
        String desp = String.format(Locale.US, "%.2fM", size);
        MusicItemHolder.getSizeView(holder).setText(ArkValue.gContext.getString(R.string.music_size, desp));

        // Integer percent of currValue over size, and 0 when size is 0 or less. For example,
        // currValue 512 and size 2048 give 51200 / 2048 = 25.
        int progress = info.size > 0 ? (info.currValue * 100 / MathUtils2.max(info.size, 1)) : 0;
        MusicItemHolder.getProgressView(holder).setProgress(progress);

        // Waiting and failed uploads both show the upload button, so the user can start or retry,
        // and only Uploading shows the ring. INVISIBLE, unlike GONE, keeps the button's space in
        // the row.
        if (info.status == LocalMusicInfo.Status.WaitUpload) {
            MusicItemHolder.getProgressView(holder).setVisibility(View.GONE);
            MusicItemHolder.getUploadView(holder).setVisibility(View.VISIBLE);
        } else if (info.status == LocalMusicInfo.Status.UploadError) {
            MusicItemHolder.getProgressView(holder).setVisibility(View.GONE);
            MusicItemHolder.getUploadView(holder).setVisibility(View.VISIBLE);
        } else if (info.status == LocalMusicInfo.Status.WaitPlayList) {
            MusicItemHolder.getProgressView(holder).setVisibility(View.GONE);
            MusicItemHolder.getUploadView(holder).setVisibility(View.INVISIBLE);
        } else if (info.status == LocalMusicInfo.Status.Uploading) {
            MusicItemHolder.getProgressView(holder).setVisibility(View.VISIBLE);
            MusicItemHolder.getUploadView(holder).setVisibility(View.INVISIBLE);
        }

        // Once a song is in the play list, its add button is hidden but keeps its space, so a
        // second add is not offered.
        if (info.playListStatus == LocalMusicInfo.Status.InPlayList) {
            MusicItemHolder.getAddView(holder).setVisibility(View.INVISIBLE);
        } else {
            MusicItemHolder.getAddView(holder).setVisibility(View.VISIBLE);
        }

        MusicItemHolder.getUploadView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read with getAdapterPosition at click time rather than taken
                    // from pos, because the row may have moved since it was bound.
                    listener.onMusicUpdated(info, holder.getAdapterPosition());
                }
            }
        });

        MusicItemHolder.getAddView(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is copied to a path built from the song's path, name and singer. The
                // MusicReadyEvent then carries the song's own path as url, through transformInfo.
                // Last, the item is marked InPlayList and its row is redrawn, which hides the add
                // button.
                String orignFilePath = info.path;
                String copyFilePath = MusicUtil.buildMusicPath(info.path, info.musicName, info.authorName);
                MusicFileUtils.copyFileByPath(orignFilePath, copyFilePath);

                ArkUtils.send(new MusicReadyEvent(LocalMusicInfo.transformInfo(info)));
                info.playListStatus = LocalMusicInfo.Status.InPlayList;
                notifyItemChanged(holder.getAdapterPosition(), "noflicker");
                StatReporter2.event("Click/Live2/Music/LocalFiles/AddToList", "点击/直播间/音乐/本地音乐/添加到歌单");
            }
        });
    }

    /**
     * Finds every row view once, in the constructor. The static getters return those fields.
     */
    public static class MusicItemHolder extends SimpleRecyclerViewHolder {

        public TextView indexView;
        public TextView nameView;
        public TextView authorView;
        public TextView sizeView;
        public ImageView uploadView;
        public ImageView addView;
        public DonutProgress progressView;

        public MusicItemHolder(View itemView) {
            super(itemView);
            indexView = (TextView) findView(R.id.index_text);
            nameView = (TextView) findView(R.id.music_name);
            authorView = (TextView) findView(R.id.singer);
            sizeView = (TextView) findView(R.id.music_size);
            uploadView = (ImageView) findView(R.id.refresh_btn);
            addView = (ImageView) findView(R.id.add_btn);
            progressView = (DonutProgress) findView(R.id.progress_view);
        }

        public static TextView getIndexView(MusicItemHolder holder) {
            return holder.indexView;
        }

        public static TextView getNameView(MusicItemHolder holder) {
            return holder.nameView;
        }

        public static TextView getAuthorView(MusicItemHolder holder) {
            return holder.authorView;
        }

        public static TextView getSizeView(MusicItemHolder holder) {
            return holder.sizeView;
        }

        public static DonutProgress getProgressView(MusicItemHolder holder) {
            return holder.progressView;
        }

        public static ImageView getUploadView(MusicItemHolder holder) {
            return holder.uploadView;
        }

        public static ImageView getAddView(MusicItemHolder holder) {
            return holder.addView;
        }
    }
}
