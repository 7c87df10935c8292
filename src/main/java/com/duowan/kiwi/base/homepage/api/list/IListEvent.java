/*
 * Groups two event classes as nested types of an interface, which makes them implicitly public and
 * static; each wraps one final value set in its constructor.
 */
package com.duowan.kiwi.base.homepage.api.list;

import com.duowan.HUYA.MSectionInfoLocal;

import java.util.List;

public interface IListEvent {

    class GetPackageRecommendGameInfo {
        public final List<MSectionInfoLocal> mSectionInfoLocals;

        public GetPackageRecommendGameInfo(List<MSectionInfoLocal> sectionInfoLocals) {
            mSectionInfoLocals = sectionInfoLocals;
        }
    }

    class OnGetRecommendFromCache {
        public final int mRecommendType;

        public OnGetRecommendFromCache(int recommendType) {
            mRecommendType = recommendType;
        }
    }

}
