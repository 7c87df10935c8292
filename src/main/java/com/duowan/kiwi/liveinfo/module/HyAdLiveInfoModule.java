/*
 * Answers URL flag questions for ad pages by substring checks on the raw URL: half screen, hidden
 * top bar and mobile game product, each false for a null or empty URL.
 */
package com.duowan.kiwi.liveinfo.module;

import android.text.TextUtils;

import com.duowan.kiwi.ad.api.IHyAdLiveInfoModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.AppConfig2;

@Service
public class HyAdLiveInfoModule extends AbsXService implements IHyAdLiveInfoModule {

	@Override
	public boolean isHalfScreenInner(String url) {
		// When AppConfig2.isPresenterAdMork() is true, every URL counts as half screen, even a
		// null or empty one.
		if (AppConfig2.isPresenterAdMork()){
			return true;
		}
		// A plain substring test, so a match anywhere counts, including inside a longer parameter
		// such as xhalfscreen=1.
		return !TextUtils.isEmpty(url) && (url.contains("halfscreen=1")
				|| url.contains("halfscreen=true"));
	}

	/**
	 * @description  无论什么模式 都是按照halfscreen 进行判断
 	 */
	@Override
	public boolean isHalfScreenInnerIgnoreType(String url) {
		return !TextUtils.isEmpty(url) && (url.contains("halfscreen=1")
				|| url.contains("halfscreen=true"));
	}

	@Override
	public boolean isNoTitleInner(String url) {
		return !TextUtils.isEmpty(url) && (url.contains("hideTopBar=1")
				|| url.contains("hideTopBar=true"));
	}

	@Override
	public boolean isMobileGame(String url){
		return !TextUtils.isEmpty(url) && url.contains("hyAdProduct=mobilegame");
	}

}
