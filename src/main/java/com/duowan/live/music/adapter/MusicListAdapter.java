/*
 * Binds MusicData items into rows of one layout, choosing each row's status icon and text colours
 * from the item's status. getViewHolder looks up the row's views and makes the holder the click
 * listener for its status icon. bindView then fills the row through setData and keeps the item on
 * the holder. A tap on the icon runs handleStatusClick, which changes that shared item's status,
 * posts an event for the new state (pause, resume, download or play), and recolours the row.
 * updateProgress, showPausedState and resetState let other code change a holder's download display
 * without a full rebind.
 */
package com.duowan.live.music.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import app.core.ToastUtil3;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.live.common.widget.CircleProgressView;
import com.duowan.live.music.MusicData;
import com.duowan.live.music.MusicUtil;
import com.duowan.live.music.R;
import com.duowan.live.music.fragment.MusicListFragment;
import com.dallevex.statistics.core.StatisticsContent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.FallbackValues;
import app.core.MusicDataHolder;
import app.core.MusicDataHolder2;
import app.core.DownloadMusicEvent;
import app.core.MusicPlaylist2;
import app.core.StatReporter2;
import app.core.TextUtil;
import app.core.TimeFormatter;

public class MusicListAdapter extends LiveBaseAdapter<MusicData> {
    /**
     * The only view type getItemViewType returns, which is why getViewTypeCount reports 1.
     */
    public static final int NORMAL_DATA = 0;


    /**
     * Number of bytes in one mebibyte (1024 × 1024).
     */
    public static final int ONE_M = 1048576;

    /**
     * The first three colours come from the theme in the constructor. mPlayingTextColor is a fixed
     * resource colour that replaces all of them on a playing row.
     */
    public int mNameTextColor;
    public int mPositionTextColor;
    public int mInfoTextColor;
    public int mPlayingTextColor;

    /**
     * The attrs order sets the TypedArray indexes, so 0 is the name, 1 the position and 2 the info
     * colour. Reordering the array without changing the getColor indexes would swap the colours.
     * Any attribute the theme lacks falls back to black. The array is recycled once all three
     * colours are read.
     */
    public MusicListAdapter(Context activity) {
        super(activity);
        int[] attrs = {R.attr.dl_music_item_name_textColor, R.attr.dl_music_item_position_textColor, R.attr.dl_music_item_info_textColor};
        TypedArray ta = activity.getTheme().obtainStyledAttributes(attrs);
        mNameTextColor = ta.getColor(0, Color.BLACK);
        mPositionTextColor = ta.getColor(1, Color.BLACK);
        mInfoTextColor = ta.getColor(2, Color.BLACK);
        ta.recycle();
        mPlayingTextColor = activity.getResources().getColor(R.color.color_bbbbbb);
    }

    /**
     * Formatting is delegated entirely to TimeFormatter.formatDuration.
     */
    private String durtionStr(int durtion) {
        return TimeFormatter.formatDuration(durtion);
    }

    /**
     * Both branches set all four texts because holders are recycled. A row that was playing would
     * otherwise keep the grey colour after it is bound to a non-playing item.
     */
    private void setPlayingStatus(MusicData musicData, ViewHolder2 gvViewHolder) {
        if (musicData.status == MusicData.Status.Playing) {
            gvViewHolder.getNameText().setTextColor(mPlayingTextColor);
            gvViewHolder.getPositionText().setTextColor(mPlayingTextColor);
            gvViewHolder.getAuthorText().setTextColor(mPlayingTextColor);
            gvViewHolder.getDurationText().setTextColor(mPlayingTextColor);
        } else {
            gvViewHolder.getNameText().setTextColor(mNameTextColor);
            gvViewHolder.getPositionText().setTextColor(mPositionTextColor);
            gvViewHolder.getAuthorText().setTextColor(mInfoTextColor);
            gvViewHolder.getDurationText().setTextColor(mInfoTextColor);
        }

    }

    /**
     * WaitDownload and Downloading show the download icon, Playing shows the stop selector, and
     * Paused and WaitPlay show the play selector. Any other status falls through to 0.
     */
    private int statusResId(MusicData data) {
        switch (data.status) {
            case WaitDownload:
            case Downloading:
                return R.drawable.all_icon_xiazai_nor;
            case Playing:
                return R.drawable.selector_music_stop;
            case Paused:
            case WaitPlay:
                return R.drawable.selector_music_play;
        }
        return 0;
    }


    public void destroy() {
    }

    @Override
    public int getItemViewType(int position) {
        return NORMAL_DATA;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.listitem_music_viewpager;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public LiveBaseAdapter.ViewHolder2 getViewHolder(View convertView, int type) {
        // The holder registers itself as the status icon's listener, so its onClick reaches
        // handleStatusClick with whichever item setData last stored.
        ViewHolder2 gvViewHolder = new ViewHolder2();
        gvViewHolder.setPositionText((TextView) convertView.findViewById(R.id.tv_music_position));
        gvViewHolder.setNameText((TextView) convertView.findViewById(R.id.tv_music_name));
        gvViewHolder.setAccompanimentIcon((ImageView) convertView.findViewById(R.id.iv_accompaniment_icon));
        gvViewHolder.setAuthorText((TextView) convertView.findViewById(R.id.tv_music_auther));
        gvViewHolder.setDurationText((TextView) convertView.findViewById(R.id.tv_music_duration));
        gvViewHolder.setStatusIcon((ImageView) convertView.findViewById(R.id.iv_music_item_status));
        gvViewHolder.getStatusIcon().setOnClickListener(gvViewHolder);

        gvViewHolder.setProgressView((CircleProgressView) convertView.findViewById(R.id.cpv_download_progress));
        return gvViewHolder;
    }

    @Override
    public void bindView(LiveBaseAdapter.ViewHolder2 viewHolder, MusicData data, int position, int type) {
        setData(viewHolder, data, position);
    }

    /**
     * Storing musicData on the holder is what lets a later click act on the item in this row.
     */
    public void setData(LiveBaseAdapter.ViewHolder2 baseHolder, final MusicData musicData, int position) {
        ViewHolder2 gvViewHolder = (ViewHolder2) baseHolder;

        gvViewHolder.musicData = musicData;
        String musicName = "";
        try {
            // URLDecoder.decode throws on a null name or a malformed percent escape. The catch
            // then leaves the shown name as the empty string.
            musicName = URLDecoder.decode(musicData.musicName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        gvViewHolder.getAccompanimentIcon().setVisibility(View.GONE);
        // Positions are zero-based, but the row shows a one-based number, so position 0 is
        // displayed as "1".
        gvViewHolder.getPositionText().setText(String.valueOf(position + 1));
        gvViewHolder.getNameText().setText(musicName);
        gvViewHolder.getAccompanimentIcon().setVisibility(musicData.isAccompaniment ? View.VISIBLE : View.GONE);
        gvViewHolder.getAuthorText().setText(TextUtil.ellipsize(musicData.authorName, 10));
        // The duration view is hidden when the duration is zero or negative, but its text is still
        // set for whenever the view is shown again.
        gvViewHolder.getDurationText().setVisibility(musicData.durtion > 0 ? View.VISIBLE : View.GONE);
        gvViewHolder.getDurationText().setText(durtionStr(musicData.durtion));
        gvViewHolder.getStatusIcon().setImageResource(statusResId(musicData));
        // The progress ring appears only while the item is Downloading. Other states hide it so a
        // recycled row does not keep a stale ring.
        gvViewHolder.getProgressView().setVisibility(musicData.status == MusicData.Status.Downloading ? View.VISIBLE : View.GONE);
        // Colouring runs last and depends only on the status, so it matches the icon chosen above.
        setPlayingStatus(musicData, gvViewHolder);
    }

    /**
     * Holds one row's views and the MusicData last bound to it, and handles taps on the row's
     * status icon.
     */
    public class ViewHolder2 extends LiveBaseAdapter.ViewHolder2 implements View.OnClickListener {
        public TextView positionText;
        public TextView nameText;
        public ImageView accompanimentIcon;
        public TextView authorText;
        public TextView durationText;
        public ImageView statusIcon;
        public CircleProgressView progressView;
        /**
         * Stays null until setData runs. handleStatusClick reads and changes this item's status.
         */
        public MusicData musicData;

        public ViewHolder2() {
            musicData = null;
        }

        public TextView getNameText() {
            return nameText;
        }

        public ImageView setStatusIcon(ImageView statusIcon) {
            this.statusIcon = statusIcon;
            return statusIcon;
        }


        public TextView setNameText(TextView nameText) {
            this.nameText = nameText;
            return nameText;
        }

        public TextView getPositionText() {
            return positionText;
        }

        public TextView setPositionText(TextView positionText) {
            this.positionText = positionText;
            return positionText;
        }

        public TextView getAuthorText() {
            return authorText;
        }

        public TextView setAuthorText(TextView authorText) {
            this.authorText = authorText;
            return authorText;
        }

        public TextView getDurationText() {
            return durationText;
        }

        public TextView setDurationText(TextView durationText) {
            this.durationText = durationText;
            return durationText;
        }

        public ImageView getAccompanimentIcon() {
            return accompanimentIcon;
        }

        public ImageView setAccompanimentIcon(ImageView accompanimentIcon) {
            this.accompanimentIcon = accompanimentIcon;
            return accompanimentIcon;
        }

        public ImageView getStatusIcon() {
            return statusIcon;
        }

        public CircleProgressView getProgressView() {
            return progressView;
        }

        public CircleProgressView setProgressView(CircleProgressView progressView) {
            this.progressView = progressView;
            return progressView;
        }

        /**
         * Resets only the views, hiding the ring and showing the download icon. musicData.status
         * is left unchanged.
         */
        public void resetState() {
            progressView.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.all_icon_xiazai_nor);
        }

        @Override
        public void onClick(View v) {
            // Only the status icon has this holder registered as its listener.
            if (v.getId() == R.id.iv_music_item_status) {

                handleStatusClick(v.getContext());

            }
        }

        /**
         * Computes percent = progress * 100 / total with integer division, so progress 512 of
         * total 2048 gives 25 and 1 of 3 gives 33. A total of zero or less shows 0 without
         * dividing.
         */
        public void updateProgress(int progress, int total) {
            statusIcon.setImageResource(R.drawable.all_icon_xiazai_nor);
            progressView.setVisibility(View.VISIBLE);
            int percent;
            if (total > 0) {
                percent = progress * 100 / FallbackValues.orDefaultInt(total, 1);
            } else {
                percent = 0;
            }
            progressView.setPercent(percent);
        }

        /**
         * Shows the play icon and hides the ring. The item's status is not changed.
         */
        public void showPausedState() {
            progressView.setVisibility(View.GONE);
            statusIcon.setImageResource(R.drawable.selector_music_play);
        }

        /**
         * Works as a state machine on the shared item. The status is changed before the icon is
         * set because statusResId reads it. Playing becomes Paused and posts MusicDataHolder;
         * Paused becomes Playing and posts MusicDataHolder2. WaitDownload shows the ring at 0,
         * becomes Downloading and posts DownloadMusicEvent, so a second tap lands in the
         * Downloading case and does nothing. It also reports two statistics events keyed by the
         * music id. WaitPlay posts a one-item playlist only when a local file path exists.
         */
        public final void handleStatusClick(Context context) {

            switch (musicData.status) {
                case Playing:
                    musicData.status = MusicData.Status.Paused;
                    statusIcon.setImageResource(statusResId(musicData));
                    ArkUtils.send(new MusicDataHolder(musicData));
                    break;
                case Paused:
                    musicData.status = MusicData.Status.Playing;
                    statusIcon.setImageResource(statusResId(musicData));
                    ArkUtils.send(new MusicDataHolder2(musicData));
                    break;
                case WaitDownload:
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setPercent(0);
                    musicData.status = MusicData.Status.Downloading;
                    ArkUtils.send(new DownloadMusicEvent(musicData));
                    StatisticsContent content = new StatisticsContent();
                    content.put("musicid", musicData.id);
                    StatReporter2.event("Click/Live2/Music/Recommend/DownloadMusic", "点击/直播间/音乐/热门推荐/下载音乐", musicData.label, content);
                    StatisticsContent statusContent = new StatisticsContent();
                    statusContent.put("musicid", musicData.id);
                    StatReporter2.event("Status/Live2/DownloadMusic", "状态/直播间/下载音乐", musicData.label, statusContent);
                    break;
                case WaitPlay:
                    // A null or empty path from MusicUtil means there is no local file to play, so
                    // the hint toast is shown instead.
                    if (!TextUtils.isEmpty(MusicUtil.getMusicFilePath(musicData))) {
                        List<MusicData> data = new ArrayList<>();
                        CrashSafeListUtil.add(data, musicData);
                        ArkUtils.send(new MusicPlaylist2(data));
                        if (context instanceof FragmentActivity) {
                            // The fragment is looked up by its tag and is hidden only if it is
                            // found and currently showing. A context that is not a
                            // FragmentActivity skips this step.
                            MusicListFragment fragment = (MusicListFragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("MusicListFragment");
                            if (fragment != null && fragment.isShow()) {
                                fragment.hide();
                            }
                        }
                    } else {
                        ToastUtil3.show(R.string.new_music_default_invalid_hint);
                    }
                    // This play-click event is reported whether or not a playable file was found.
                    StatReporter2.event("Click/Music/HotMusic/Play", "点击/音乐/热门推荐/播放");
                    break;
                case Downloading:
                    break;
                default:
                    break;
            }

            // Recolours the row for the status just set; for example, Paused to Playing turns all
            // four texts to the playing grey.
            setPlayingStatus(musicData, this);
        }
    }
}
