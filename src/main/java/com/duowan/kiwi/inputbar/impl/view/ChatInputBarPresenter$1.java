/*
 * View binder that ends editing on the captured presenter's view when the bound value is true;
 * false changes nothing. It uses the presenter passed to the constructor, not the bindView
 * argument, and returns true.
 */
package com.duowan.kiwi.inputbar.impl.view;

import com.duowan.ark.bind.ViewBinder;

import app.core.ChatInputBarPresenterImpl;

public class ChatInputBarPresenter$1 extends ViewBinder<ChatInputBarPresenterImpl, Boolean> {
	public final ChatInputBarPresenterImpl presenter;
	public ChatInputBarPresenter$1(ChatInputBarPresenterImpl presenter){
		this.presenter = presenter;
	}

	@Override
	public boolean bindView(ChatInputBarPresenterImpl presenter, final Boolean value) {
		if(value) {
			this.presenter.view.endEditing();
		}
		return true;
	}
}
