package com.dallevex.unity;

import android.app.FragmentManager;

/**
 * Shows and hides the Unity fragment, picked by an int id rather than a class.
 */
public interface IUnityUI {
	/**
	 * 显示Fragment
	 * @param fragmentManager : 页面管理器
	 */
	void showFragment(FragmentManager fragmentManager, int clsName);
	
	/**
	 * 隐藏Fragment
	 * @param fragmentManager
	 */
	void hideFragment(FragmentManager fragmentManager, int clsName);
}
