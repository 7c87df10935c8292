/*
 * Base fragment that runs a pull-to-refresh view, an optional loading view and an optional
 * no-network button around a subclass's startRefresh. A refresh can start from refresh(), a pull
 * gesture, a network-available event or the fragment becoming visible, and each path ends in
 * realRefresh. realRefresh shows the loading view when no content is shown, updates the tips hint
 * time and calls startRefresh. The subclass then calls endRefresh, which hides loading, ends the
 * pull animation and, after a full replace from the network, records the refresh time. That time
 * is kept in saved instance state and, with mValidTime, decides whether becoming visible starts a
 * new refresh.
 */
package com.duowan.kiwi.im.v4;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.BaseFragmentV4;
import com.duowan.biz.ui.FrameAnimationView;
import com.duowan.biz.ui.LoadingView;
import com.duowan.biz.ui.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.concurrent.TimeUnit;

import common.LazyView;
import common.NetworkSettings;
import common.NetworkStatus;
import common.NetworkUtils;
import androidx.annotation.NonNull;
import de.greenrobot.event.Subscribe;
import common.TipsHintHelper;
import common.ToastUtil;

public abstract class PullFragmentV4<T extends PullToRefreshBase> extends BaseFragmentV4 implements FrameAnimationView.IFrameViewVisibleListener
{
	private static String TAG = "PullFragmentV4";
	protected LazyView<T> mPullView;
	protected LazyView<View> mLoading;
	protected LazyView<Button> mNoNetwork;
	private TipsHintHelper mTipsHintHelper;

	/**
	 * Length of time after a refresh during which becoming visible does not refresh again;
	 * needRefreshOnVisibleToUser compares elapsed milliseconds against it.
	 */
	private long mValidTime = TimeUnit.MINUTES.toMillis(1);
	/**
	 * Zero means no recorded refresh, so the first check on becoming visible always finds more
	 * than mValidTime elapsed.
	 */
	private long mLastRefreshTime = 0;
	public static final String TAG_TRACE_MISSING = "traceMissing";

	/**
	 * ReplaceAll is the only type for which endRefresh records the refresh time and for which
	 * hideLoading is passed success true.
	 */
	public enum RefreshType
	{
		ReplaceAll,
		LoadMore,
	}

	/**
	 * Calls when Network Available
	 *
	 * @return true to refresh immediately when network available
	 */
	protected boolean needRefreshWhenNetworkAvailable()
	{
		return true;
	}

	/**
	 * Calls to judge whether refreshing calls network requests.
	 *
	 * @return true if calls network requests
	 */
	protected boolean isRefreshDataFromNet() {
		return true;
	}

	/**
	 * Calls to judge whether we need check network before refresh.
	 *
	 * @return true if need check network before refresh
	 */
	protected boolean needCheckNetworkBeforeRefresh() {
		return true;
	}

	protected void setLastRefreshTime(long refreshTime)
	{
		mLastRefreshTime = refreshTime;
	}

	public long getLastRefreshTime()
	{
		return mLastRefreshTime;
	}

	public long getValidTime()
	{
		return mValidTime;
	}

	public void setValidTime(long validTime)
	{
		mValidTime = validTime;
	}

	// call to refresh data
	protected abstract void startRefresh(RefreshType refreshType);

	public void setMode(PullToRefreshBase.Mode mode)
	{
		// Both the lazy holder and the view it resolves can be null, for example when the layout
		// lacks the pull view, so the mode is then not applied.
		if(mPullView != null && mPullView.get() != null)
		{
			mPullView.get().setMode(mode);
		}
	}

	/**
	 * Used by showLoadingIfNecessary: a visible pull view means content is already shown, so the
	 * loading view is not swapped in.
	 */
	public boolean isPullViewVisible() {
		if(mPullView != null) {
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " isPullViewVisible: " + (mPullView.getVisibility() == View.VISIBLE));
			return mPullView.getVisibility() == View.VISIBLE;
		}
		KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " isPullViewVisible: false, null");
		return  false;
	}

	public void refresh()
	{
		refresh(RefreshType.ReplaceAll);
	}

    public void refreshWithLoading() {
		Log.d("Refresh","refreshWithLoading");
		// Only puts the pull view into its refreshing state; no request is started directly here.
		if(mPullView.get() != null)
		{
			mPullView.get().setRefreshing();
		}
    }

	public void refresh(RefreshType refreshType)
	{
		Log.d("Refresh","PullFragmentV4 refresh(RefreshType refreshType)");
		// Proceeds when connected or when the subclass turns off the check; otherwise noNetwork
		// shows a toast and ends any running pull animation with success false.
		if(NetworkUtils.isConnected() || !needCheckNetworkBeforeRefresh())
		{
			realRefresh(refreshType);
		}
		else
		{
			noNetwork();
		}
	}

	@Subscribe
	public void onNetworkStatusChanged(NetworkStatus.Event<Boolean> event)
	{
		KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onNetworkStatusChanged ");
		boolean isAvailable = event.value;
		if (isAvailable) {
			if (mPullView != null) {
				KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onNetworkStatusChanged A " + mPullView.getVisibility());
			}
			// Content is brought back unless the loading view is showing, so a running first load
			// keeps its indicator until endRefresh hides it.
			if (!isLoadingExist() || mLoading.getVisibility() != View.VISIBLE) {
				if (mPullView != null) {
					KLog.debug(TAG_TRACE_MISSING, getClass().getName() + "PullFragmentV4 onNetworkStatusChanged B " + mPullView.getVisibility());
				}
				showPullView();
			}

		}
		// Calls realRefresh instead of refresh because the event already reports the network as
		// available.
		if (isAvailable && needRefreshWhenNetworkAvailable()) {
			if (mPullView != null) {
				KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onNetworkStatusChanged C " + mPullView.getVisibility());
			}
			realRefresh(RefreshType.ReplaceAll);
		}
	}

	//是否在onViewCreated的时候就inflate动画。true延迟，false立即
	protected boolean delayInflateLoadingAnimation(){
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// Views must be bound first, because every later step reads mLoading or mPullView.
		tryInitialView();
		if (!delayInflateLoadingAnimation()&&isLoadingExist() && mLoading.get() instanceof LoadingView)
		{
			((LoadingView) mLoading.get()).inflateAnimationView();
		}
		if(isLoadingExist() && mLoading.get() instanceof LoadingView)
		{
			((LoadingView)mLoading.get()).setFrameViewVisibleListener(this);
		}

		mTipsHintHelper = createTipsHintHelper(view);
		// Clears the time before the restore, so a saved value replaces it and a fresh start
		// counts as never refreshed.
		setLastRefreshTime(0);
		// initView calls the pull view directly, so the layout is expected to contain it.
		initView();
		if(savedInstanceState != null)
		{
			restoreSaveInstance(savedInstanceState);
		}
		super.onViewCreated(view , savedInstanceState);
	}

	protected void tryInitialView() {
		// Each holder is created only once, and only when the layout contains the matching id;
		// otherwise the field stays null and later calls skip that view.
		if (mPullView == null && findViewById(R.id.pull_view) != null)
			mPullView = new LazyView<T>(getActivity(), R.id.pull_view);
		if (mLoading == null && findViewById(R.id.loading) != null)
			mLoading = new LazyView<View>(getActivity(), R.id.loading);
		if (mNoNetwork == null && findViewById(R.id.no_network) != null)
			mNoNetwork = new LazyView<Button>(getActivity(), R.id.no_network);
	}

	public void pauseAnimWhenInVisible()
	{
		if(isLoadingExist() && mLoading.get() instanceof LoadingView)
		{
			((LoadingView)mLoading.get()).setAnimationVisible(false);
		}
	}

	@Override
	public void onVisibleToUser()
	{
		if (mPullView != null) {
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onVisibleToUser start " + mPullView.getVisibility());
		}

		super.onVisibleToUser();
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onVisibleToUser " + mPullView.getVisibility());
		}
		startAnimation();
		refreshOnVisibleToUser();

		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onVisibleToUser end" + mPullView.getVisibility());
		}
	}

	protected void startAnimation()
	{
		if (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE && mLoading.get() instanceof LoadingView)
		{
			((LoadingView) mLoading.get()).setAnimationVisible(true);
		}
	}

	public void startAnimationWhileSliding(){
		if (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE && mLoading.get() instanceof LoadingView)
		{
			((LoadingView)mLoading.get()).setAnimationVisibleWhileSlide(true);
		}
	}


	@Override
	public void onInVisibleToUser()
	{
		super.onInVisibleToUser();
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 onInvisibleToUser " + mPullView.getVisibility());
		}
		if (isLoadingExist() && mLoading.get() instanceof LoadingView)
		{
			((LoadingView) mLoading.get()).setAnimationVisible(false);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// A resumed fragment that is off screen keeps its loading animation stopped until
		// onVisibleToUser calls startAnimation.
		if (!isVisibleToUser()) {
			pauseAnimWhenInVisible();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		if(isLoadingExist() && mLoading.get() instanceof LoadingView)
		{
			((LoadingView)mLoading.get()).detachFrameViewVisibleListener();
		}
	}

	/**
	 * hide pull to refresh view
	 */
	protected void hidePullView()
	{
		mPullView.setVisibility(View.GONE);
	}

	protected boolean isRefreshing()
	{
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 isRefreshing " + mPullView.getVisibility());
		}
		// Counts as refreshing if the loading view is showing or the pull view reports a gesture
		// refresh in progress.
		return (isLoadingExist() && mLoading.getVisibility() == View.VISIBLE) || (mPullView != null && mPullView.get() != null && mPullView.get().isRefreshing());
	}

	protected void endRefresh(RefreshType refreshType)
	{
		// A LoadMore result does not reset the timer, so only a full reload delays the next
		// refresh on becoming visible.
		if (refreshType == RefreshType.ReplaceAll)
		{
			// Subclasses whose refresh does not use the network return false so a local reload
			// does not count as fresh data.
			if(isRefreshDataFromNet())
			{
				setLastRefreshTime(System.currentTimeMillis());
			}
			hideLoading(true);
		}
		else{
			hideLoading(false);
		}
	}

	protected void refreshOnVisibleToUser()
	{
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 refreshOnVisibleToUser " + mPullView.getVisibility());
		}
		if(needRefreshOnVisibleToUser())
		{
			if (mPullView !=null){
				KLog.debug(TAG_TRACE_MISSING, "PullFragmentV4 refreshOnVisibleToUser A " + mPullView.getVisibility());
			}
			realRefreshOnVisibleToUser();
		}
		else
		{
			if (mPullView !=null){
				KLog.debug(TAG_TRACE_MISSING, "PullFragmentV4 refreshOnVisibleToUser B " + mPullView.getVisibility());
			}
			// When no refresh is due, the tips helper, if any, is asked to show its hint instead.
			if(mTipsHintHelper != null)
			{
				if (mPullView !=null){
					KLog.debug(TAG_TRACE_MISSING, "PullFragmentV4 refreshOnVisibleToUser C " + mPullView.getVisibility());
				}
				mTipsHintHelper.showHint();
			}
		}
	}

	protected boolean needRefreshOnVisibleToUser()
	{
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 needRefreshOnVisibleToUser " + mPullView.getVisibility());
		}
		// Example with a one minute window: last refresh at 10,000 ms and now 70,001 ms gives
		// 60,001 > 60,000, so it refreshes; at exactly 70,000 ms it does not.
		return System.currentTimeMillis() - getLastRefreshTime() > mValidTime;
	}

	protected void realRefreshOnVisibleToUser()
	{
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 realRefreshOnVisibleToUser " + mPullView.getVisibility());
		}
		refresh(RefreshType.ReplaceAll);
	}

	protected void realRefresh(RefreshType refreshType)
	{
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 realRefresh " + mPullView.getVisibility());
		}

		// Order matters: the loading view and hint time are updated before startRefresh, which may
		// finish and call endRefresh before returning.
		showLoadingIfNecessary();
		refreshTipsHintTime();
		startRefresh(refreshType);
	}

	protected void refreshTipsHintTime()
	{
		if(mTipsHintHelper != null)
		{
			mTipsHintHelper.refreshHintTime();
		}
	}

	protected void setCurrentMode(PullToRefreshBase.Mode mode)
	{
		if(mPullView != null && mPullView.get() != null)
		{
			mPullView.get().setCurrentMode(mode);
		}
	}

	private void initView()
	{
		if(isNoNetworkExist())
		{
			mNoNetwork.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					NetworkSettings.open(getActivity());
				}
			});
		}
		// Both callbacks post to the main thread before calling refresh, so the refresh always
		// runs on the main thread.
		mPullView.get().setOnRefreshListener(new PullToRefreshBase.e()
		{
			@Override
			public void onPullDownToRefresh(final PullToRefreshBase refreshView)
			{
				BaseApp.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						Log.d("PullToRefresh","pullFragment mPullView Listener :onPullDownToRefresh");
						refresh(getPullDownRefreshType());
					}
				});
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView)
			{
				BaseApp.runOnMainThread(new Runnable()
				{
					@Override
					public void run()
					{
						Log.d("PullToRefresh","pullFragment mPullView Listener :onPullUpToRefresh");
						refresh(getPullUpRefreshType());
					}
				});
			}
		});
	}

	protected RefreshType getPullDownRefreshType()
	{
		return RefreshType.ReplaceAll;
	}

	protected RefreshType getPullUpRefreshType()
	{
		return RefreshType.LoadMore;
	}

	protected void noNetwork()
	{
		ToastUtil.show(R.string.no_network);
		hideLoading(false);
	}

	protected void showLoadingIfNecessary()
	{
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showLoadingIfNecessary " + mPullView.getVisibility());
		}
		KLog.debug(TAG, "showLoading is run!");
		// Swaps to the loading view only when no content is showing; INVISIBLE keeps the pull
		// view's space in the layout.
		if (!isPullViewVisible() && isLoadingExist())
		{
			mLoading.setVisibility(View.VISIBLE);
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showLoadingIfNecessary setPullView INVISIBLE " + mPullView.getVisibility());
			mPullView.setVisibility(View.INVISIBLE);
			KLog.warn(TAG, "mLoading.setVisibility(View.VISIBLE) " + mPullView.getVisibility());
		}
	}

	private boolean isLoadingExist()
	{
		return mLoading != null && mLoading.get() != null;
	}

	protected void showLoading()
	{
		if (mPullView !=null){
			KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showLoading " + mPullView.getVisibility());
		}
		// Unlike showLoadingIfNecessary, this ignores whether content is showing and only acts
		// when loading is not already visible.
		if (isLoadingExist() && mLoading.getVisibility() != View.VISIBLE)
		{
			mLoading.setVisibility(View.VISIBLE);
			mPullView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * success is passed to onRefreshComplete, and only when the pull view is still in its
	 * refreshing state.
	 */
	protected void hideLoading(boolean success)
	{
		if (isLoadingExist())
		{
			mLoading.setVisibility(View.GONE);
		}
		if(mPullView == null)
			return;
		KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 hideLoading " + mPullView.getVisibility());
		T pullView = mPullView.get();
		Log.d("Refresh","PullFragmentV4 hideLoading pullView.isRefreshing :"+(pullView != null && pullView.isRefreshing()));
		if (pullView != null && pullView.isRefreshing())
			pullView.onRefreshComplete(success);
	}

	protected void showPullView()
	{
		// Hides loading and the no-network button so content is the only one of the three shown.
		KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showPullView " + mPullView.getVisibility());
		mPullView.setVisibility(View.VISIBLE);
		if (isNoNetworkExist())
		{
			mNoNetwork.setVisibility(View.GONE);
		}
		if (isLoadingExist())
		{
			mLoading.setVisibility(View.GONE);
		}
		KLog.debug(TAG_TRACE_MISSING, getClass().getName() + " PullFragmentV4 showPullView over " + mPullView.getVisibility());
	}

	private boolean isNoNetworkExist()
	{
		return mNoNetwork != null && mNoNetwork.get() != null;
	}

	public TipsHintHelper getTipsHintHelper()
	{
		return mTipsHintHelper;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The key is the class's simple name unless overridden; restore reads it back with
		// getLong, which yields zero when absent, meaning never refreshed.
		outState.putLong(getLastRefreshTimeKey(), mLastRefreshTime);
	}

	protected void restoreSaveInstance(@NonNull Bundle savedInstanceState)
	{
		mLastRefreshTime = savedInstanceState.getLong(getLastRefreshTimeKey());
	}

	protected String getLastRefreshTimeKey()
	{
		return getClass().getSimpleName();
	}

	@Override
	public void onDestroy()
	{
		// Releases the hint helper before the base class tears down; nothing happens when
		// createTipsHintHelper returned null.
		if(mTipsHintHelper != null)
		{
			mTipsHintHelper.release();
		}
		super.onDestroy();
	}

	/**
	 * create TipsHintHelper@see TipsHintHelper
	 *
	 * @param root the root view of fragment
	 * @return tips hint helper
	 */
	protected TipsHintHelper createTipsHintHelper(View root)
	{
		// Default has no hint helper, so every hint call in this class is skipped unless a
		// subclass overrides this.
		return null;
	}
}
