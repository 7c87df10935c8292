package com.duowan.kiwi.fm.presenter;

/**
 * Description : the presenter of the info
 */
public interface IFMRoomPresenterInfoPresenter extends IFMRoomPresenter {
}
