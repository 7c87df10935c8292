/*
 * Hosts a chat input bar made of a primary menu with the text box and one container shared by an
 * emoticon menu and an extend grid. init adds and wires the primary menu once, binds the extend
 * grid, then builds the emoticon menu, which is rebuilt whenever EmoticonManager reports a size
 * different from the one at the last build. Taps on emoticons either insert rendered text into the
 * primary menu or go to the ChatInputMenuListener for big expressions. The toggle and hide methods
 * switch which part of the shared container is visible, and they read the menus directly, so init
 * must run before them.
 */
package com.duowan.live.emotion.impl.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.live.base.smile.DefaultSmile;
import com.duowan.live.emotion.api.IEmoticonType;
import com.duowan.live.emotion.impl.model.EaseEmojicon;

import java.util.ArrayList;
import java.util.List;

import app.core.EmojiconGroup;
import app.core.EmoticonManager;

/**
 * 聊天输入菜单
 *
 */
public class EaseChatInputMenu extends LinearLayout {

	public LayoutInflater layoutInflater;

	public Context context;
	public ChatInputMenuListener listener;
	/**
	 * Guards the one-time part of init so the primary menu is added to its container only once.
	 */
	public boolean inited;
	public FrameLayout primaryMenuContainer;
	public FrameLayout emojiconMenuContainer;
	public FrameLayout chatExtendMenuContainer;
	public EaseChatPrimaryMenuBase chatPrimaryMenu;
	public EaseEmojiconMenuBase emojiconMenu;
	public EaseChatExtendMenu chatExtendMenu;
	/**
	 * The size EmoticonManager reported when the emoticon menu was last built; a different current
	 * size forces a rebuild.
	 */
	public int lastEmoticonSize;
	/**
	 * A Handler made with no arguments uses the looper of the thread that builds this view, so the
	 * delayed step in toggleExtendMenu runs there.
	 */
	public Handler handler = new Handler();

	public EaseChatInputMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public EaseChatInputMenu(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public EaseChatInputMenu(Context context) {
		super(context);
		initView(context, null);
	}

	/**
	 * Both constructors end here; the container and grid lookups need the layout, so inflation
	 * comes first.
	 */
	public final void initView(Context context, AttributeSet attrs) {
		this.context = context;

		layoutInflater = LayoutInflater.from(context);
		layoutInflater.inflate(2131494055, this);

		primaryMenuContainer = (FrameLayout) findViewById(2131301639);
		emojiconMenuContainer = (FrameLayout) findViewById(2131297895);
		chatExtendMenuContainer = (FrameLayout) findViewById(2131298035);
		// The extend grid comes from the layout, so registerExtendMenuItem can be used right after
		// construction.
		chatExtendMenu = (EaseChatExtendMenu) findViewById(2131298034);
	}

	public final void ensureEmojiconMenu() {
		// Example: if the menu was built when the manager held 10 emoticons and it now holds 12,
		// the old menu is removed from its container and a new one is inflated below with the
		// current groups.
		if (emojiconMenu != null && lastEmoticonSize != EmoticonManager.getInstance().getSize()) {
			emojiconMenuContainer.removeView(emojiconMenu);
			emojiconMenu = null;
		}

		// lastEmoticonSize starts at 0, so a menu set through setCustomEmojiconMenu survives this
		// check only while the manager's size equals the recorded one.
		if (emojiconMenu == null) {
			emojiconMenu = (EaseEmojiconMenu) layoutInflater.inflate(2131494051, null);
			ArrayList<EmojiconGroup> emojiconGroupDatas = new ArrayList<>();
			// The call fills the list and returns the size that the next comparison above will
			// use.
			lastEmoticonSize = EmoticonManager.getInstance().getEmoticonGroupDatas(emojiconGroupDatas);
			((EaseEmojiconMenu) emojiconMenu).init(emojiconGroupDatas);
			emojiconMenuContainer.addView(emojiconMenu);
			emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EaseEmojiconMenuListener() {

				@Override
				public void onExpressionClicked(EaseEmojicon emojicon) {

					// A null type also takes this branch because only BIG_EXPRESSION is excluded;
					// the name is rendered through DefaultSmile before it reaches the primary
					// menu.
					if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
						if (emojicon.getName() != null) {
							SpannableString span = new SpannableString(emojicon.getName());
							DefaultSmile.setSmileText(context, span);
							if (chatPrimaryMenu != null) {
								chatPrimaryMenu.onEmojiconInputEvent(span);
							}
						}
					} else {
						if (listener != null) {
							// A big expression of kind TYPE_BIG reports only its name as an id,
							// any other big expression passes the whole object, and with no
							// listener set the tap does nothing.
							if (emojicon.getKind() == IEmoticonType.TYPE_BIG){
								if (emojicon.getName()!=null){
									listener.onBigEmoticonIdSelected(emojicon.getName());
								}
							}else{
								listener.onBigEmojiconSelected(emojicon);
							}
						}
					}
				}

				@Override
				public void onDeleteImageClicked() {
					// The primary menu is set in init before ensureEmojiconMenu runs, so it exists
					// whenever this listener can fire.
					chatPrimaryMenu.onEmojiconDeleteEvent();
				}
			});
		}
	}



	/**
	 * Does nothing until a primary menu exists; init calls this right after adding one.
	 */
	public void setPrimaryMenuListener() {
		if (chatPrimaryMenu != null) {
			chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (listener != null) {
						listener.onTextChanged(s, start, before, count);
					}
				}

				@Override
				public void onToggleExtendClicked() {
					// The extend toggle hides the whole shared container instead of showing the
					// extend grid.
					hideExtendMenuContainer();
				}

				@Override
				public void onToggleEmojiconClicked() {
					// The emoticon toggle goes through toggleExtendMenu, which is the only place
					// the emoticon area is made visible.
					toggleExtendMenu();
				}

				@Override
				public void onEditTextClicked() {
					hideExtendMenuContainer();
				}

				@Override
				public void onSendMessageClicked(String content) {
					if (listener != null) {
						listener.onSendMessage(content);
					}
				}
			});
		}
	}


	public void toggleExtendMenu() {
		// There are three cases. If the container is hidden, the keyboard is hidden and the
		// emoticon menu is shown 50 ms later. If the container is shown with the emoticons
		// visible, both are hidden. If it is shown with the extend grid, the emoticon menu takes
		// its place.
		if (chatExtendMenuContainer.getVisibility() == View.GONE) {
			hideKeyboard();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					chatExtendMenuContainer.setVisibility(View.VISIBLE);
					chatExtendMenu.setVisibility(GONE);
					emojiconMenu.setVisibility(View.VISIBLE);
				}
			}, 50);
		} else {
			if (emojiconMenu.getVisibility() == View.VISIBLE) {
				chatExtendMenuContainer.setVisibility(View.GONE);
				emojiconMenu.setVisibility(View.GONE);
			} else {
				chatExtendMenu.setVisibility(View.GONE);
				emojiconMenu.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 获取表情菜单
	 */
	public EaseEmojiconMenuBase getEmojiconMenu() {
		return emojiconMenu;
	}

	/**
	 * 获取更多的扩展菜单
	 */
	public EaseChatExtendMenu getExtendMenu() {
		return chatExtendMenu;
	}

	/**
	 * 获取主菜单
	 */
	public EaseChatPrimaryMenuBase getPrimaryMenu() {
		return chatPrimaryMenu;
	}

	/**
	 * 隐藏扩展控件
	 */
	public void hideExtendMenuContainer() {
		// emojiconMenu is used without a check, so this needs init to have built the emoticon
		// menu.
		chatExtendMenu.setVisibility(View.GONE);
		emojiconMenu.setVisibility(View.GONE);
		chatExtendMenuContainer.setVisibility(View.GONE);
		// The primary menu is told only after the container has been hidden.
		if (chatPrimaryMenu != null)
			chatPrimaryMenu.onExtendMenuContainerHide();
	}

	/**
	 * 隐藏软件盘
	 */
	public void hideKeyboard() {
		if (chatPrimaryMenu != null)
			chatPrimaryMenu.hideKeyboard();
	}

	@SuppressLint("InflateParams")
	public void init(List<EmojiconGroup> emojiGroupDatas) {
		if (!inited) {
			if (chatPrimaryMenu == null) {
				// A menu set through setCustomPrimaryMenu before the first init is kept; otherwise
				// the default layout is inflated.
				chatPrimaryMenu = (EaseChatPrimaryMenu) layoutInflater.inflate(2131494050, null);
			}
			primaryMenuContainer.addView(chatPrimaryMenu);

			setPrimaryMenuListener();
			// Binds the extend grid's adapter, so extend items should be registered before this
			// first init.
			chatExtendMenu.init();

			inited = true;
		}

		// Runs on every init, so a later call picks up a change in EmoticonManager's size.
		ensureEmojiconMenu();

	}


	/**
	 * 插入文本
	 */
	public void insertText(String text) {
		// Uses getPrimaryMenu without a null check, so init must have run first.
		getPrimaryMenu().onTextInsert(text);
	}

	/**
	 * 聊天输入菜单的回调
	 *
	 */
	public interface ChatInputMenuListener {
		void onSendMessage(String content);
		void onBigEmojiconSelected(EaseEmojicon emojicon);
		void onBigEmoticonIdSelected(String id);
		void onTextChanged(CharSequence s, int start, int before, int count);
	}

	public boolean onBackPressed() {
		// Returns false after hiding an open panel, and true when nothing was open so the caller
		// handles the back press.
		if (chatExtendMenuContainer.getVisibility() == View.VISIBLE) {
			hideExtendMenuContainer();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 注册扩展菜单项
	 * 
	 * @param name
	 *            item名称
	 * @param itemId
	 *            点击item的id
	 */
	public void registerExtendMenuItem(String name, int drawableRes, int itemId,
			EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
		// Delegates to the extend grid's String overload.
		chatExtendMenu.registerMenuItem(name, drawableRes, itemId, listener);
	}

	/**
	 * 注册扩展菜单项
	 * 
	 * @param nameRes
	 *            item名称资源
	 * @param itemId
	 *            点击item的id
	 */
	public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId,
			EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
		chatExtendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
	}

	public void setChatInputMenuListener(ChatInputMenuListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Has effect only before the first init, which is when the primary menu is added to its
	 * container and wired.
	 */
	public void setCustomPrimaryMenu(EaseChatPrimaryMenuBase chatPrimaryMenu){
		this.chatPrimaryMenu = chatPrimaryMenu;
	}
	
	/**
	 * ensureEmojiconMenu keeps this menu only while EmoticonManager's size equals
	 * lastEmoticonSize; otherwise it replaces it with the default menu.
	 */
	public void setCustomEmojiconMenu(EaseEmojiconMenuBase emojiconMenu){
		this.emojiconMenu = emojiconMenu;
	}

	public void init(){
		// Runs the same one-time setup and emoticon refresh as init(List).
		init(null);
	}

	public void showKeyboard() {
		// Ignored until a primary menu exists.
		if (chatPrimaryMenu != null) {
			chatPrimaryMenu.showKeyboard();
		}
	}

}
