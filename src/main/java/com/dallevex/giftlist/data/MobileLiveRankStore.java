/*
 * Process-wide holder for week-star data, with star props, presenter ranking responses, prop ids
 * and compare props each kept in its own list. getInstance lazily creates one shared instance.
 * Each add method replaces its list's content rather than appending, and a null argument only logs
 * and leaves the list as it was. Every mutator and getter is synchronized on the instance, and
 * getters hand back the stored list itself, so a later add or clear changes what earlier callers
 * hold.
 */
package com.dallevex.giftlist.data;

import android.util.Log;

import com.duowan.HUYA.PrensenterRankingRsp;
import com.duowan.HUYA.StarProps;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;

public class MobileLiveRankStore {
	public final String TAG = MobileLiveRankStore.class.getName();

	public static MobileLiveRankStore rankStore;
	public List<StarProps> mWeekStarItems = new ArrayList<>();
	public List<PrensenterRankingRsp> mWeekStarRankItems = new ArrayList<>();

	public List<Long> mPropIds = new ArrayList<>();
	public List<StarProps> mPresentCompareItems = new ArrayList<>();

	public static MobileLiveRankStore getInstance() {
		if (rankStore == null) {
			rankStore = new MobileLiveRankStore();
		}
		return rankStore;
	}

	public synchronized void addWeekStarItems(List<StarProps> items) {
		if (items != null) {
			// Clearing first makes this a replace: adding {a,b} after {c} leaves {a,b}, not
			// {c,a,b}.
			CrashSafeListUtil.clear(mWeekStarItems);
			CrashSafeListUtil.addAll(mWeekStarItems, items, false);
		} else {
			Log.e(TAG, "method->addStarPropss, items is null");
		}
	}

	public synchronized void addWeekStarRankItems(List<PrensenterRankingRsp> items) {
		if (items != null) {
			CrashSafeListUtil.clear(mWeekStarRankItems);
			CrashSafeListUtil.addAll(mWeekStarRankItems, items, false);
		} else {
			Log.e(TAG, "method->addWeekStarRankItems, items is null");
		}
	}

	public synchronized void addPropIds(List<Long> items) {
		if (items != null) {
			CrashSafeListUtil.clear(mPropIds);
			CrashSafeListUtil.addAll(mPropIds, items, false);
		} else {
			Log.e(TAG, "method->addPropIds, items is null");
		}
	}

	public synchronized void addPresentCompareItems(List<StarProps> items) {
		if (items != null) {
			CrashSafeListUtil.clear(mPresentCompareItems);
			CrashSafeListUtil.addAll(mPresentCompareItems, items, false);
		} else {
			Log.e(TAG, "method->addPresentCompareItems, items is null");
		}
	}

	public synchronized void clearWeekStarRank() {
		if (mWeekStarItems != null) {
			CrashSafeListUtil.clear(mWeekStarItems);
		}

		if (mWeekStarRankItems != null) {
			CrashSafeListUtil.clear(mWeekStarRankItems);
		}

		if (mPropIds != null) {
			CrashSafeListUtil.clear(mPropIds);
		}


		if (mPresentCompareItems != null) {
			CrashSafeListUtil.clear(mPresentCompareItems);
		}
	}


	/**
	 * Clears only prop ids and compare items and keeps the week star items and rank responses,
	 * unlike clearWeekStarRank, which empties all four lists.
	 */
	public synchronized void clearWeekStarCompareItems() {

		if (mPropIds != null) {
			CrashSafeListUtil.clear(mPropIds);
		}


		if (mPresentCompareItems != null) {
			CrashSafeListUtil.clear(mPresentCompareItems);
		}
	}

	public synchronized List<StarProps> getPresentCompareItems() {
		return mPresentCompareItems;
	}

	public synchronized List<Long> getPropIds() {
		return mPropIds;
	}

	public synchronized List<StarProps> getWeekStarItems() {
		return mWeekStarItems;
	}

	public synchronized List<PrensenterRankingRsp> getWeekStarRankItems() {
		return mWeekStarRankItems;
	}
}
