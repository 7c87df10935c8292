package com.dallevex.pitaya.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.pitaya.R;
import com.dallevex.pitaya.search.fragment.SearchResultFragment;
import com.dallevex.pitaya.search.home.ui.PitayaSearchHomeFragment;
import com.dallevex.pitaya.search.type.SearchTypeKt;
import com.dallevex.pitaya.search.type.group.GroupItem;
import com.dallevex.pitaya.search.type.group.GroupItemViewBinder;
import com.draviria.krouter.KRBuilder;
import com.duowan.HUYA.IconText;
import com.duowan.HUYA.StyledText;
import com.duowan.HUYA.ViewCard;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.base.SearchNative;
import com.duowan.kiwi.floatingvideo.data.Model;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The search page opens on its home part; searching a word puts the results in its place; a search
 * link's word fills the search box; a typed word's suggestions show under the box, found by the
 * native search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaSearchActivityTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        // Nothing answers on this port, so every search request fails.
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    @Test
    public void searchReplacesHome() {
        PitayaSearchActivity activity = Robolectric.buildActivity(PitayaSearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container_search);
        assertTrue(shown instanceof PitayaSearchHomeFragment);

        activity.onSearch("王者");
        // The search box hands the word on after a short delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        shown = activity.getSupportFragmentManager().findFragmentById(R.id.container_search);
        assertTrue(shown instanceof SearchResultFragment);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PitayaSearchActivity.TAG_SearchHomeFragment));
        assertEquals(activity.getString(R.string.pitaya_label_cancel), ((TextView) activity.findViewById(R.id.pitaya_cancel_text)).getText().toString());

        // A catalog (the fallback one, which the presenter hands on when its request fails) names the result tabs in the strip.
        ((SearchResultFragment) shown).refreshCatalog(SearchTypeKt.getDEFAULT_SEARCH_CATALOG());
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> tabs = new ArrayList<>();
        activity.findViewById(R.id.tabs).findViewsWithText(tabs, "用户", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tabs.size());
    }

    @Test
    public void emptiedHistoryHidesTheOldWords() {
        PitayaSearchActivity activity = Robolectric.buildActivity(PitayaSearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PitayaSearchHomeFragment home = activity.mPitayaSearchHomeFragment;

        home.updateSearchHistory(Arrays.asList(new Model.Search("王者", 1L, 0)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llSearchHistory).getVisibility());
        home.updateSearchHistory(new ArrayList<>());

        assertEquals(View.GONE, activity.findViewById(R.id.llSearchHistory).getVisibility());
    }

    @Test
    public void typingSuggestsTheWordsThatHoldIt() {
        SearchNative.setAssociateWords(Arrays.asList("王者荣耀", "和平精英"), new HashMap<>(), new HashMap<>(), false);
        PitayaSearchActivity activity = Robolectric.buildActivity(PitayaSearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.search_searchlist_etinput);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.empty_input_toast), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        box.setText("王者");
        // The request fails (nothing answers), so the native search over the associate words answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListPopupWindow popup = activity.mSearchWidget.mListPopup;
        assertTrue(popup.isShowing());
        assertEquals(1, popup.getListView().getCount());
        assertEquals("王者荣耀", ((TextView) popup.getListView().getChildAt(0).findViewById(R.id.txt)).getText().toString());
    }

    @Test
    public void nativeSearchFindsTheKeyInEitherEncodingAndCase() throws Exception {
        byte[][] cache = {SearchNative.withByteOrderMark("王者荣耀 King".getBytes("UTF-16LE")), "和平精英 KING".getBytes("UTF-16")};
        SearchNative search = new SearchNative();
        assertEquals(Arrays.asList("王者荣耀 King", "和平精英 KING"), search.searchUsingGiveCacheData(cache, "kiNG"));
        assertEquals(Arrays.asList("和平精英 KING"), search.searchUsingGiveCacheData(cache, "精英"));
        assertEquals(Arrays.asList(), search.searchUsingGiveCacheData(cache, "吃鸡"));
    }

    @Test
    public void searchLinkFillsTheBox() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        new KRBuilder(Uri.parse("kiwi://huyaaction?hyaction=search&key_word=王者")).start(from);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(from).getNextStartedActivity();
        PitayaSearchActivity activity = Robolectric.buildActivity(PitayaSearchActivity.class, intent).setup().get();
        assertEquals("王者", ((EditText) activity.findViewById(R.id.search_searchlist_etinput)).getText().toString());
    }

    /** A hot-word list on the search home shows each word's text. */
    @Test
    public void hotWordShowsItsText() {
        Application app = RuntimeEnvironment.getApplication();
        ViewCard card = new ViewCard();
        card.sId = "1001";
        card.tTitle = new IconText();
        card.tTitle.tText = new StyledText();
        card.tTitle.tText.sText = "王者荣耀";
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(GroupItem.class, new GroupItemViewBinder(word -> Unit.INSTANCE));
        adapter.setItems(Collections.singletonList(new GroupItem(GroupItemViewBinder.STYLE_HOT_WORD, "热搜", Collections.singletonList(card))));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);

        RecyclerView words = list.getChildAt(0).findViewById(R.id.group_list);
        assertEquals("1  王者荣耀", ((TextView) words.getChildAt(0)).getText().toString());
    }
}
