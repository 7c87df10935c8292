/*
 * View binder that passes each bound badge to showUserBadge on the presenter given to the
 * constructor. It ignores the presenter passed to bindView and returns false after every call.
 */
package com.duowan.kiwi.inputbar.impl.view;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;

import app.core.ChatInputBarPresenterImpl;

public class ChatInputBarPresenter$2 extends ViewBinder<ChatInputBarPresenterImpl, IUserExInfoModel.UserBadge> {
	public final ChatInputBarPresenterImpl presenter;
	public ChatInputBarPresenter$2(ChatInputBarPresenterImpl presenter){
		this.presenter = presenter;
	}

	@Override
	public boolean bindView(ChatInputBarPresenterImpl presenter, final IUserExInfoModel.UserBadge value) {
		this.presenter.showUserBadge(value);
		return false;
	}
}
