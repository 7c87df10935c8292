/*
 * View binder that sets the bound string as the hint of the bound EditText. A null EditText or an
 * empty or null string leaves the hint unchanged, and the method always returns false.
 */
package com.duowan.kiwi.inputbar.impl.view;

import android.text.TextUtils;
import android.widget.EditText;

import com.duowan.ark.bind.ViewBinder;

import app.core.ChatInputBarPresenterImpl;

public class ChatInputBarPresenter$3 extends ViewBinder<EditText, String> {
	public final ChatInputBarPresenterImpl presenter;
	public ChatInputBarPresenter$3(ChatInputBarPresenterImpl presenter){
		this.presenter = presenter;
	}

	@Override
	public boolean bindView(EditText presenter, final String value) {
		if(presenter != null && !TextUtils.isEmpty(value)) {
			presenter.setHint(value);
		}
		return false;
	}
}
