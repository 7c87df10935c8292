/*
 * Contract for the chat input bar view: enabling input, showing, hiding and filling the user
 * badge, clearing text, ending editing and loading emoticon packages.
 */
package com.duowan.kiwi.inputbar.impl.view;

import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;

import java.util.List;

import app.core.EmoticonPackage;

public interface IChatInputBarView {

	void setInputEnabled(boolean inputEnabled);

	void setBadgeVisible(boolean visible);

	void clearInput();

	void showUserBadge(IUserExInfoModel.UserBadge userBadge);

	void endEditing();

	void setEmoticonPackages(List<EmoticonPackage> data);
}
