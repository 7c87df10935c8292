/*
 * Drives a video player's bottom control bar: a seek bar with played and buffered progress,
 * current and total time labels, a play/pause button and a zoom button. register() subscribes it
 * to the player's progress and cache-time callbacks, which feed updateProgressByMedia and
 * updateCacheProgress; both turn positions into a 0–100 percentage. A user drag on the seek bar is
 * tracked through mStartProgress and mStartTouchProgress. During the drag it shows a SeekTipNode
 * that is looked up once by class, and on release it seeks the player and reports the event. While
 * a drag is active, player updates leave the seek bar thumb where the user put it.
 */
package com.duowan.kiwi.node;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.duowan.kiwi.viewstate.IStateChangeListener;
import com.duowan.kiwi.viewstate.IViewState;

import app.core.ClickGuard;
import app.core.KiwiVideoUtil;
import app.core.MathUtils2;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.TimeFormat;

/**
 * 底部控制nodes
 */
public class BottomLeafNode extends LeafNode implements
	View.OnClickListener, IStateChangeListener, IVideoPlayer.IVideoProgressChangeListener,
	IVideoPlayer.IVideoCacheTimeChangeListener, IProgressDragListener {
	public static final String TAG = BottomLeafNode.class.getSimpleName();
	/**
	 * Seek bar range: every progress and secondary-progress value is a percentage of the duration,
	 * from 0 up to this.
	 */
	public static final int SEEK_BAR_MAX_PROGRESS = 100; //seekbar 最大百分比
	public SeekTipNode mSeekTipNode;

	public ImageView mPLZoomOutIv;//放大或缩小
	public TextView mPLCurTv, mPLTotalTime;
	public SeekBar mPLSeekBar;
	public ImageView mPlPauseIv;//暂停或播发按钮

	public static final int INVALID_START_PROGRESS = -1;
	/**
	 * Progress seen at the previous drag step. It holds INVALID_START_PROGRESS whenever no touch
	 * drag is in progress, and only then may player updates move the thumb.
	 */
	public int mStartProgress = INVALID_START_PROGRESS;
	/**
	 * Progress at the moment the touch began. Unlike mStartProgress it stays fixed for the whole
	 * drag, and it is reset on release.
	 */
	public int mStartTouchProgress = INVALID_START_PROGRESS;
	public BottomLeafTouchListener mTouchListener;
	/**
	 * Set after the first SeekTipNode lookup, so a lookup that found nothing is not repeated.
	 */
	public boolean mHasFind = false;

	@Override
	public void onCacheTimeChange(long cachePosition, long currentPosition, long duration) {
		updateCacheProgress(cachePosition, duration);
	}

	/**
	 * Maps the buffered position to the secondary progress: cache 45000 of duration 60000 gives
	 * percent 0.75, so the bar gets 75. Negative inputs are clamped to 0, and a zero duration or
	 * position gives 0. The seek bar is left alone during a drag, but updateSmallSecondSeekBar is
	 * called every time.
	 */
	public void updateCacheProgress(long currentPos, long duration) {
		currentPos = currentPos < 0 ? 0 : currentPos;
		duration = duration < 0 ? 0 : duration;
		float percent = 0;
		if (duration != 0 && currentPos != 0) {
			percent = currentPos * 1.0f / MathUtils2.max(duration, 1L);
		}
		int percentage = Math.round(percent * SEEK_BAR_MAX_PROGRESS);
		if (ArkValue.debuggable()) {
			KLog.debug(TAG, "updateCacheProgress cur=%s,duration=%s,percent=%s", currentPos, duration, percent);
		}
		if (percentage < 0) {
			percentage = 0;
		}
		if (mStartProgress == INVALID_START_PROGRESS) {
			mPLSeekBar.setSecondaryProgress(percentage);
		}

		updateSmallSecondSeekBar(percentage);
	}

	public int getCurrentProgress() {
		return mPLSeekBar.getProgress();
	}

	public int getStartTouchProgress() {
		return mStartTouchProgress;
	}

	/**
	 * True while the seek tip is visible; updateProgressByMedia uses this so player ticks do not
	 * overwrite the bar and time labels mid-drag.
	 */
	public boolean isDraggingProgress() {
		findSeekTipNode();
		return mSeekTipNode != null && mSeekTipNode.isShowing();
	}

	@Override
	public void onProgressChange(long curPos, long duration, double playedPercent) {
		updateProgressByMedia(curPos, duration);
	}

	@Override
	public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus status, int playerExtra) {
		if (mPlPauseIv != null) {
			// The icon follows isPlaying() rather than the status passed in.
			mPlPauseIv.setImageResource(isPlaying() ? 2131236244 : 2131236492);
		}
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		mPLZoomOutIv = (ImageView) view.findViewById(R.id.iv_pl_zoomout);
		mPLCurTv = (TextView) view.findViewById(R.id.tv_pl_time);
		mPLTotalTime = (TextView) view.findViewById(R.id.tv_pl_total_time);
		mPLSeekBar = (SeekBar) view.findViewById(R.id.sb_pl_progress);
		mPlPauseIv = (ImageView) view.findViewById(R.id.iv_pl_play);
		mPLSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user moves inside a touch drag count. Direction is judged against the
				// previous step, not the touch start, and mStartProgress then moves on, so
				// reversing mid-drag flips the tip at once. An unchanged value shows nothing.
				if (fromUser && mStartProgress != INVALID_START_PROGRESS) {
					if (progress > mStartProgress) {
						showFast(false, progress);
					} else if (progress < mStartProgress) {
						showFast(true, progress);
					}
					mStartProgress = progress;
				} else {
					if (ArkValue.debuggable()) {
						KLog.debug(TAG, "can not drag progress");
					}
				}

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Both markers start at the current progress; setting mStartProgress also stops
				// updateProgressByDrag from moving the thumb until release.
				int progress = seekBar.getProgress();
				mStartProgress = progress;
				mStartTouchProgress = progress;
				tryShowPreviewView(mStartProgress);
				if (null != mTouchListener) {
					mTouchListener.onSeekStart(seekBar);
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (mIVideoPlayer != null) {
					// Converts the released percentage back to a position: progress 40 with
					// duration 300000 seeks to 120000. No seek is issued once playback has
					// completed.
					long finalDuration = mPLSeekBar.getProgress() * getDuration() / SEEK_BAR_MAX_PROGRESS;
					if (!isCompletedState()) {
						seekTo(finalDuration);
					}
					RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("视频播放器", "进度条");
					ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/DiscoveryPage/RecordedVideo/Forward", refInfo);

					if (ArkValue.debuggable()) {
						KLog.debug(TAG, "onStopTrackingTouch");
					}
					// With neither a duration nor a position, the bar is put back to 0 rather than
					// left where the user dropped it.
					if (getDuration() == 0 && getCurrentPosition() == 0) {
						mPLSeekBar.setProgress(0);
						if (ArkValue.debuggable()) {
							KLog.debug(TAG, "onStopTrackingTouch currentPos:%s  duration:%s", getCurrentPosition(), getDuration());
						}
					}
				}
				// Runs even without a player, so every release hides the tip and clears both
				// markers; the listener hears onSeekEnd last.
				hideFast();
				mStartProgress = INVALID_START_PROGRESS;
				mStartTouchProgress = INVALID_START_PROGRESS;
				if (null != mTouchListener) {
					mTouchListener.onSeekEnd(seekBar);
				}
			}
		});

		mPlPauseIv.setOnClickListener(this);
		if (mPLZoomOutIv != null) {
			mPLZoomOutIv.setOnClickListener(this);
		}
	}

	@Override
	public void setMediaPlayer(IVideoPlayer mediaPlayer) {
		super.setMediaPlayer(mediaPlayer);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.iv_pl_zoomout) {
			// Zoom clicks are dropped when ClickGuard.isRapidClick(300) reports them as too quick.
			if (!ClickGuard.isRapidClick(300)) {
				toggleFullScreen();
			}
		} else if (viewId == R.id.iv_pl_play) {
			togglePlayOrPause();
		}
	}

	/**
	 * 全屏或竖屏切换
	 *
	 * @return 是否被处理，没有被处理，则默认切换
	 */
	public boolean toggleFullScreen() {
		// The controller action gets the first chance, and if it handles ACTION_BOTTOM_CLICK_ZOOM
		// the screen is not rotated. Otherwise landscape becomes portrait and anything else
		// becomes landscape. False is returned only when no live activity is found.
		if (mIPlayControllerAction != null && mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_BOTTOM_CLICK_ZOOM, null)) {
			if (ArkValue.debuggable()) {
				KLog.debug(TAG, "toggleFullScreen has be intercept");
			}
			return true;
		}

		Activity activity = KiwiVideoUtil.findActivity(getContext());
		if (activity != null && !activity.isFinishing()) {
			//旋转屏幕
			int desireOrientation = ScreenUtil3.isLandscape(getContext()) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			activity.setRequestedOrientation(desireOrientation);
			return true;
		} else {
			KLog.info(TAG, "toggleFullScreen activity is finish");
		}
		return false;
	}

	/**
	 * Hooks that receive the same clamped 0–100 values as the main bar; they do nothing here.
	 */
	public void updateSmallSeekBar(int process) {
	}

	public void updateSmallSecondSeekBar(int process) {

	}

	public interface BottomLeafTouchListener {
		void onSeekStart(SeekBar seekBar);
		void onSeekEnd(SeekBar seekBar);
	}

	/**
	 * One-time lookup shared by isDraggingProgress, showFast and hideFast.
	 */
	private void findSeekTipNode() {
		if (mSeekTipNode == null && !mHasFind) {
			mSeekTipNode = findMediaNodeByName(SeekTipNode.class);
			mHasFind = true;
		}
	}

	private void showFast(boolean isLeft, int progress) {
		findSeekTipNode();
		if (mSeekTipNode != null) {
			long duration = mIVideoPlayer == null ? 0 : mIVideoPlayer.getDuration();
			// Position shown in the tip: progress 25 of duration 200000 gives 50000. With no
			// player or a zero duration it is 0.
			long pos = duration == 0 ? 0 : (int) (progress * 1.0f / SEEK_BAR_MAX_PROGRESS * duration);
			mSeekTipNode.show(isLeft, pos);
		}
	}

	private void hideFast() {
		findSeekTipNode();
		if (mSeekTipNode != null) {
			mSeekTipNode.hide();
		}
	}

	@Override
	public int getLayoutId() {
		return 2131494705;
	}

	@Override
	public void register() {
		super.register();
		if (mIVideoPlayer != null) {
			mIVideoPlayer.setOnProgressChangeListener(this);
			mIVideoPlayer.addVideoCacheTimeListener(this);
		}
	}

	@Override
	public void unRegister() {
		super.unRegister();
		if (mIVideoPlayer != null) {
			mIVideoPlayer.removeOnProgressChangeListener(this);
			mIVideoPlayer.removeVideoCacheTimeListener(this);
		}
	}

	public void setBottomLeafTouchListener(BottomLeafTouchListener touchListener) {
		mTouchListener = touchListener;
	}

	@Override
	public void setViewState(IViewState iViewState) {

	}

	@Override
	public void onStartShowAnimation() {
		if (mContainer != null) {
			mContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRunningShowAnimation(float progress) {
		if (mContainer != null) {
			// Offsets the bar by the given fraction of its own measured height: 0 leaves it in
			// place and 1 moves it down by its full height.
			mContainer.setTranslationY(progress * mContainer.getMeasuredHeight());
		}
	}

	@Override
	public void onEndShowAnimation() {
	}

	@Override
	public void onStartHideAnimation() {

	}

	@Override
	public void onRunningHideAnimation(float progress) {
		if (mContainer != null) {
			mContainer.setTranslationY(progress * mContainer.getMeasuredHeight());
		}
	}

	@Override
	public void onEndHideAnimation() {
		if (mContainer != null) {
			// INVISIBLE keeps the bar's space in the layout, unlike GONE.
			mContainer.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onLayout(View root, ViewGroup curAttachViewGroup) {
		// Full width, wrapping its height and pinned to the bottom. Index 0 places it first among
		// the parent's children, so siblings draw over it.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM;
		curAttachViewGroup.addView(root, 0, layoutParams);
	}

	@Override
	public void onPlayerCreated() {
		super.onPlayerCreated();
		if (mIVideoPlayer == null) {
			KLog.info(TAG, "videoPlayer is null");
			return;
		}
		if (mPlPauseIv != null) {
			mPlPauseIv.setImageResource(isPlaying() ? 2131236244 : 2131236492);
		}

		// Brings the bar in line with a player that may already be playing. The buffered bar
		// starts from 0 until the first cache callback.
		updateProgressByMedia(getCurrentPosition(), getDuration());
		updateCacheProgress(0, getDuration());
	}

	/**
	 * 对外提供的拖动进度接口
	 */
	public void updateProgressByDrag(long currentPos, long duration) {
		// Clamps negatives to 0 and turns the position into a percentage: 30000 of 120000 gives
		// 0.25, so 25. The seek bar is set only when no drag is active, but the time labels always
		// show the given values, with the total prefixed by a slash.
		currentPos = currentPos < 0 ? 0 : currentPos;
		duration = duration < 0 ? 0 : duration;
		float percent = 0;
		if (duration != 0 && currentPos != 0) {
			percent = currentPos * 1.0f / MathUtils2.max(duration, 1L);
		}
		int percentage = Math.round(percent * SEEK_BAR_MAX_PROGRESS);
		if (ArkValue.debuggable()) {
			KLog.debug(TAG, "cur=%s,duration=%s,percentage=%s,percent=%s", currentPos, duration, percentage, percent);
		}
		if (percentage < 0) {
			percentage = 0;
		}
		if (mStartProgress == INVALID_START_PROGRESS) {
			mPLSeekBar.setProgress(percentage);
		}
		updateSmallSeekBar(percentage);

		mPLCurTv.setText(TimeFormat.formatDuration(currentPos));
		mPLTotalTime.setText("/" + TimeFormat.formatDuration(duration));
	}

	/**
	 * 由MediaPlayer告知定时更新
	 */
	public void updateProgressByMedia(long cur, long duration) {
		// Player ticks are dropped entirely while the seek tip is visible, leaving the bar and
		// labels untouched.
		if (!isDraggingProgress()) {
			updateProgressByDrag(cur, duration);
		}
	}

	/**
	 * 用于子类覆盖进行预览图等操作
	 *
	 * @param startProgress 拖动前的进度条，范围从0到100
	 */
	public void tryShowPreviewView(int startProgress) {
	}
}
