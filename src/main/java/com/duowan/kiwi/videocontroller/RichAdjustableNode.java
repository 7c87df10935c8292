/*
 * Extends an adjustable top/bottom panel node with several additions: a second top/bottom pair
 * that replaces the default pair in landscape, a secondary panel manager for resolution, speed,
 * setting and barrage panels, a trick-speed tip node created on first use, single-tap listeners,
 * and share dialogs. When the view is created, the node fetches the video ticket from a service.
 * That ticket decides whether brightness and volume gestures are allowed, and it is the default
 * ticket for sharing. Every show*Panel method first moves the controller to its hidden state and
 * then delegates to the secondary panel, which exists only after attachLeafNodes has run.
 */
package com.duowan.kiwi.videocontroller;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.view.View;

import com.duowan.HUYA.MomentInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.node.AdjustablePanelNode;
import com.duowan.kiwi.node.BottomLeafNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.dialog.DialogLeafNode;
import com.duowan.kiwi.videocontroller.vertical.VerticalBottomBarNode;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ShareVideoHelper;
import app.core.TitleBarNode;
import app.core.VideoPanelManager;
import app.core.VideoReportUtils;
import app.core.VideoTrickPlayNode;

public class RichAdjustableNode<T extends TitleBarNode, B extends BottomLeafNode> extends AdjustablePanelNode<T, B> {
	public static final String TAG = "RichAdjustableNode";
	/**
	 * Landscape replacement for the top node; onOrientationChanged installs it only when it is
	 * non-null.
	 */
	public T mLatentTopNode;
	public B mLatentBottomNode;
	/**
	 * Created on the first registration, so it stays null until a listener is added.
	 */
	public List<OnSingleTapListener> mSingleTapListeners;
	/**
	 * Null until attachLeafNodes runs; the panel methods then only change to the hidden state.
	 */
	public VideoPanelManager mSecondaryPanelNode;
	/**
	 * Built and added as a media node on the first showTrickSpeedTipView call, then reused.
	 */
	public VideoTrickPlayNode mTickSpeedTipNode;
	public DialogLeafNode.OnDialogShowListener mOnDialogShowListener;
	/**
	 * Filled in onViewCreated; while it is null, canBrightVolume returns true and
	 * showSharePanel(String) passes null on.
	 */
	public IHYVideoTicket mHYVideoTicket;
	public OnShareBoardListener2 mOnShareBoardListener2;

	public RichAdjustableNode(B bottom, T top) {
		super(bottom, top);
	}

	public void setLatentBottomNode(B bottomNode) {
		mLatentBottomNode = bottomNode;
	}

	public void setLatentTopNode(T topNode) {
		mLatentTopNode = topNode;
	}

	@Override
	public void attachLeafNodes() {
		super.attachLeafNodes();
		mSecondaryPanelNode = getSecondaryPanel();
		// Applies a listener that may have been set before the panel existed.
		mSecondaryPanelNode.setOnDialogShowListener(mOnDialogShowListener);
		addMediaNode(mSecondaryPanelNode);
	}

	@Override
	public void initStartStatus() {
		// A VerticalBottomBarNode starts in its current state; any other bottom node starts
		// hidden, and the end-of-hide step is called directly.
		if (mBottomLeafNode instanceof VerticalBottomBarNode) {
			initCurrentState();
		} else {
			mCurrentViewState = mHideState;
			onEndHideAnimation();
		}
	}

	@Override
	public boolean onSingleTop() {
		// Listeners are told of the tap, always with true, before the base class handles it.
		notifySingleTapEvent(true);
		return super.onSingleTop();
	}

	@Override
	public void onStartShowAnimation() {
		super.onStartShowAnimation();
		// Reports this page-view event on each start of the show animation.
		VideoReportUtils.reportVideoEvent(mContext, "sys/pv/progressbar/videoplayer");
	}

	@Override
	public boolean canBrightVolume() {
		// Gestures are allowed unless a ticket exists and says vertical, e.g. a vertical ticket
		// gives false and a null ticket gives true.
		return null != mHYVideoTicket ? !mHYVideoTicket.isVerticalVideo() : true;
	}

	@Override
	public void onOrientationChanged(boolean isLandscape) {
		// Removes whichever pair is installed, then adds the latent pair in landscape or the
		// default pair otherwise; if a replacement is null, nothing is added on that side and the
		// current field keeps its old reference.
		if (null != mCurrentTopNode) {
			removeMediaNode(mCurrentTopNode);
		}
		if (null != mCurrentBottomNode) {
			removeMediaNode(mCurrentBottomNode);
		}
		if (isLandscape) {
			if (null != mLatentTopNode) {
				addMediaNode(mLatentTopNode);
				mCurrentTopNode = mLatentTopNode;
			}
			if (null != mLatentBottomNode) {
				addMediaNode(mLatentBottomNode);
				mCurrentBottomNode = mLatentBottomNode;
			}

		} else {
			if (null != mTopLeafNode) {
				addMediaNode(mTopLeafNode);
				mCurrentTopNode = mTopLeafNode;
			}
			if (null != mBottomLeafNode) {
				addMediaNode(mBottomLeafNode);
				mCurrentBottomNode = mBottomLeafNode;
			}
		}
		// Runs after the swap, so the base class sees the new current nodes.
		super.onOrientationChanged(isLandscape);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onActivityResume() {
		// Coming back from a pause in landscape closes every secondary panel before the base
		// resume logic runs.
		if(mActivityPaused && isLandscape()){
			if (mSecondaryPanelNode != null) {
				mSecondaryPanelNode.hideAllPanels();
			}
		}
		super.onActivityResume();
	}

	/**
	 * Swaps both current nodes for the given pair, then either goes hidden if playback is
	 * complete, or restarts the show step and re-initialises state.
	 */
	public void changeMenuStyle(B bottomNode, T topNode) {
		removeMediaNode(mCurrentBottomNode);
		mCurrentBottomNode = bottomNode;
		addMediaNode(mCurrentBottomNode);
		removeMediaNode(mCurrentTopNode);
		mCurrentTopNode = topNode;
		addMediaNode(mCurrentTopNode);
		if (isCompletedState()) {
			changeToHideState();
			onEndHideAnimation();
		} else {
			onStartShowAnimation();
			initCurrentState();
		}
	}

	@SuppressLint("AvoidExMethodDefaultNull")
	private void notifySingleTapEvent(boolean singleTap) {
		// Reads go through ListUtils with a null default, so an entry that is null or gone
		// yields null and is skipped rather than thrown on; the size is taken once before the
		// loop.
		if (mSingleTapListeners != null && mSingleTapListeners.size() > 0) {
			int size = mSingleTapListeners.size();
			for (int i = 0; i < size; i++) {
				OnSingleTapListener listener = ListUtils.get(mSingleTapListeners,i, null);
				if (listener != null) {
                    listener.onSingleTap(singleTap);
                }
			}
		}
	}

	public void registerSingleTapListener(OnSingleTapListener singleTapListener) {
		// A null listener is ignored and does not create the list.
		if (singleTapListener == null) {
			return;
		}
		if (mSingleTapListeners == null) {
			mSingleTapListeners = new ArrayList<OnSingleTapListener>();
		}
		ListUtils.add(mSingleTapListeners,singleTapListener);
	}

	public void unRegisterSingleTapListener(
			OnSingleTapListener singleTapListener) {
		if (singleTapListener == null) {
			return;
		}
		if (mSingleTapListeners != null) {
			ListUtils.remove(mSingleTapListeners,singleTapListener);
		}
	}

	public void setSecondaryPanelNodeDialogShowListener(DialogLeafNode.OnDialogShowListener listener) {
		// Stored so that attachLeafNodes can apply it if the panel is not built yet.
		mOnDialogShowListener = listener;
		if (null != mSecondaryPanelNode)
			mSecondaryPanelNode.setOnDialogShowListener(listener);
	}

	public void setOnShareBoardListener2(OnShareBoardListener2 onShareBoardListener2) {
		mOnShareBoardListener2 = onShareBoardListener2;
	}

	/**
	 * Returns a new manager on each call; attachLeafNodes keeps the one it receives.
	 */
	public VideoPanelManager getSecondaryPanel() {
		return new VideoPanelManager();
	}

	public void showResolutionPanel(boolean isShow) {
		// Same order as every panel method below: hide the controller first, then show the panel;
		// with no panel, only the hide happens.
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showResolutionPanel(isShow);
		}
	}

	public void showResolutionPanel(boolean isShow, int flowSavedPosition, long videoDuration) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showResolutionPanel(isShow,flowSavedPosition,videoDuration);
		}
	}

	public void showTrickSpeedPanel(boolean isShow) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showTrickSpeedPanel(isShow);
		}
	}

	public void showTrickSpeedPanel(boolean isShow, int flowSavedPosition, long videoDuration) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showTrickSpeedPanel(isShow,flowSavedPosition,videoDuration);
		}
	}

	public void showSettingPanel(boolean isShow) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showSettingPanel(isShow);
		}
	}

	public void showVerticalResolutionPanel(boolean isShow) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showVerticalResolutionPanel(isShow);
		}
	}

	public void showVerticalResolutionPanel(boolean isShow, int flowSavedPosition, long videoDuration) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showVerticalResolutionPanel(isShow,flowSavedPosition,videoDuration);
		}
	}


	public void showBarrageSettingPanel(boolean isShow) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showBarrageSettingPanel(isShow);
		}
	}

	public void showVerticalBarrageSettingPanel(boolean isShow) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showVerticalBarrageSettingPanel(isShow);
		}
	}

	public void showVerticalSettingPanel(boolean isShow, boolean isTransParency) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showVerticalSettingPanel(isShow, isTransParency);
		}
	}

	public void showVerticalSpeedPanel(boolean isShow, int flowSavedPosition, long videoDuration) {
		changeToHideState();
		if (mSecondaryPanelNode != null) {
			mSecondaryPanelNode.showVerticalSpeedPanel(isShow,flowSavedPosition,videoDuration);
		}
	}

	public void hideSharePanel() {
		ShareVideoHelper.hideShareDialog2();
	}

	public void showSharePanel(String processId) {
		// Uses the ticket fetched in onViewCreated, which is null if that has not run.
		showSharePanel(processId, mHYVideoTicket);
	}

	public void showSharePanel(String processId, IHYVideoTicket videoTicket) {
		// Hides the controller before opening the share dialog for the given ticket.
		changeToHideState();
		ShareVideoHelper.showShareDialog(getContext(), mOnShareBoardListener2, processId, videoTicket);
	}

	public void showShareDialogWithReportInfo(IHYVideoTicket videoTicket, ReportInfoData reportInfo) {
		// A null ticket is logged and nothing is shown; unlike showSharePanel, the controller
		// state is not changed.
		if (null == videoTicket) {
			KLog.error(TAG, "showShareDialogWithReportInfo - ticket error");
			return;
		}
		ShareVideoHelper.showVideoShareDialog(getContext(), videoTicket.getHyVideoInfo(), reportInfo, mOnShareBoardListener2);
	}

	public void showShareDialogWithReportInfo(MomentInfo videoTicket, ReportInfoData reportInfo) {
		// A null moment is logged and the call returns without showing a dialog.
		if (null == videoTicket) {
			KLog.error(TAG, "showShareDialogWithReportInfo - momentInfo error");
			return;
		}
		ShareVideoHelper.showMomentShareDialog(getContext(), videoTicket, reportInfo, mOnShareBoardListener2);
	}

	/**
	 * Returns a new node on each call; showTrickSpeedTipView calls it only once.
	 */
	public VideoTrickPlayNode getTickSpeedTipNode() {
		return new VideoTrickPlayNode();
	}

	@Override
	public void showTrickSpeedTipView() {
		if (null == mTickSpeedTipNode) {
			mTickSpeedTipNode = getTickSpeedTipNode();
			addMediaNode(mTickSpeedTipNode);
		}
		mTickSpeedTipNode.show();
		// The play-controller action, when set, is told that the tip was shown, with no extra
		// data.
		if (null != mIPlayControllerAction)
			mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_SHOW_TRICK_SPEED_TIP,null);
	}

	@Override
	public void hideTrickSpeedTipView() {
		// Does nothing if the tip was never shown.
		if (null != mTickSpeedTipNode)
			mTickSpeedTipNode.hide();
	}

	/**
	 * Returns nothing despite its name; it stores the ticket from the data module for the current
	 * context into mHYVideoTicket.
	 */
	public void getVideoTicket() {
		IHYVideoDataModule videoDataModule = ServiceCenter2.getService(IHYVideoDataModule.class);
		mHYVideoTicket = videoDataModule.getVideoTicket(getContext());
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		// Fetched after the base view setup, so the ticket is ready before later gesture and share
		// calls.
		getVideoTicket();
	}

	/** 点击屏幕事件回调接口 */
	public interface OnSingleTapListener {
		/**
		 * Called from notifySingleTapEvent, which in this class is always passed true.
		 */
		void onSingleTap(boolean isOnTop);
	}
}
