/*
 * Empty marker interfaces pairing the beauty presenter with its view.
 */
package com.duowan.live.beauty.presenter;

public interface IBeautyInterface {
    interface IPresenter {

    }
    interface IView {

    }
}
