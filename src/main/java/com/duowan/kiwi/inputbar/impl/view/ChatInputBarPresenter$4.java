package com.duowan.kiwi.inputbar.impl.view;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.ChatInputBarPresenterImpl;

/**
 * Reacts only to an empty or null badge list, by calling setBadgeVisible(false). A non-empty list
 * leaves the badge view unchanged.
 */
public class ChatInputBarPresenter$4 extends ViewBinder<ChatInputBarPresenterImpl, ArrayList<IUserExInfoModel.UserBadge>> {
	public final ChatInputBarPresenterImpl presenter;
	public ChatInputBarPresenter$4(ChatInputBarPresenterImpl presenter){
		this.presenter = presenter;
	}

	@Override
	public boolean bindView(ChatInputBarPresenterImpl presenter, final ArrayList<IUserExInfoModel.UserBadge> userBadges) {
		if(FP.empty(userBadges)){
			this.presenter.view.setBadgeVisible(false);
		}
		return false;
	}
}
