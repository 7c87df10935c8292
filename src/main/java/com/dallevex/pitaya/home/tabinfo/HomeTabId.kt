/*
 * Enumerates the home screen's top-level tabs. Each tab has a string resource for its title and
 * its own way to create its Fragment, and the enum constant's name serves as the tab id. HOME, FM
 * and MESSAGE construct their fragments directly. ME looks up the page class registered for the
 * router path "mypitaya/my" and instantiates it through the supplied FragmentFactory.
 */
package com.dallevex.pitaya.home.tabinfo

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dallevex.pitaya.home.MessageFragment
import com.dallevex.pitaya.home.live.tab.ui.LiveRoomTabFragment
import com.dallevex.pitaya.home.main.MainFragment
import app.core.KRouterCore

enum class HomeTabId(@StringRes private val stringId: Int) : ITabId {
    HOME(R.string.home_tab_main) {
        override fun getFragment(factory: FragmentFactory): MainFragment {
            return MainFragment()
        }
    },
    FM(R.string.home_tab_fm) {
        override fun getFragment(factory: FragmentFactory): LiveRoomTabFragment {
            return LiveRoomTabFragment()
        }
    },
    MESSAGE(R.string.home_tab_message) {
        override fun getFragment(factory: FragmentFactory): MessageFragment {
            return MessageFragment()
        }
    },
    ME(R.string.home_tab_mine) {
        override fun getFragment(factory: FragmentFactory): Fragment {
            // The unchecked cast throws if the router returns null, and the !! throws if the class
            // has no class loader.
            val fragmentCls = KRouterCore.getInstance().getPageClass("mypitaya/my") as Class<out Fragment>
            return factory.instantiate(fragmentCls.classLoader!!, fragmentCls.name)
        }
    };

    override val id: String
        get() = name

    override fun getFragmentName(context: Context): String {
        return context.getString(stringId)
    }

    override fun getDrawableId(): Int {
        return 0
    }

}
