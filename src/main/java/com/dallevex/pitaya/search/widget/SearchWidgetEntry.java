/*
 * A search box that, whichever constructor builds it, sets its hint, posts a request for associate
 * words to the search data module and registers a listener for the reply. The listener unregisters
 * itself on the first reply and, if that reply succeeded, passes the word lists to the native
 * search layer. Leaving the window also unregisters the listener. A search with empty text shows a
 * toast instead of going to the parent.
 */
package com.dallevex.pitaya.search.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.SearchNative;
import com.duowan.kiwi.search.api.ISearchDataModule;
import com.duowan.kiwi.search.api.SearchEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

public class SearchWidgetEntry extends SearchWidget {


    public SearchWidgetEntry(Context context)
    {
        super(context);
        init(context);
    }


    /**
     * Runs once from each of the three constructors.
     */
    public final void init(Context context)
    {
        setHint(BaseApp.gContext.getString(R.string.comm_search));

        if (ArkValue.debuggable())
        {
            KLog.debug("test search", "GetAssociateWordsEvent");
        }
        // The data module answers the event, so it is started first (the page makes this box before
        // its home part starts the module).
        ServiceCenter2.startService(ISearchDataModule.class);
        ArkUtils.send(new SearchEvent.GetAssociateWordsEvent());
        ArkUtils.register(mObject);
    }


    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Covers the case where the view leaves the window before any reply arrives.
        ArkUtils.unregister(mObject);
    }


    @Override
    public void search(int from, @NonNull String searchWord)
    {
        // TextUtils.isEmpty also counts null as empty, so a null word shows the toast instead of
        // failing.
        if (!TextUtils.isEmpty(searchWord))
        {
            super.search(from, searchWord);
        }
        else
        {
            ToastUtil.showToastResId(R.string.empty_input_toast);
        }
    }


    /**
     * Kept in a field so register and unregister act on the same instance.
     */
    public Object mObject = new Object() {
        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        public void onAssociateWordsResponse(SearchEvent.GetAssociateWordsCallback event)
        {
            // Unregistering first means only the first reply is handled; it runs on a background
            // thread.
            ArkUtils.unregister(this);
            if (ArkValue.debuggable())
                KLog.debug("test search", "GetAssociateWordsEvent resp,");
            // On failure, the native word lists are left as they were.
            if (event.mSuccess)
            {
                SearchNative.setAssociateWords(event.mAssociateWords, event.mPresenterAliasWords, event.mGameAliasWords, event.mFromCache);
            }

        }
    };


    public SearchWidgetEntry(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }


    public SearchWidgetEntry(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
