/*
 * MVP contract for the general list screen: a presenter bound to its view, which loads data by
 * page id.
 */
package com.duowan.kiwi.common.lizard;

import com.duowan.kiwi.common.mvpbase.BaseView;
import com.duowan.kiwi.common.mvpbase.SkeletalPresenter;

public interface ILZGeneralListContract {

    abstract class Presenter extends SkeletalPresenter<View> {

        public abstract void fetchData(int pageId);
    }

    interface View extends BaseView {

    }


}
