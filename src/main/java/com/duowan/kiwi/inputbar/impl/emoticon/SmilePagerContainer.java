/*
 * Hosts an emoticon panel with two pagers. A local pager holds the built-in smileys, and a parent
 * pager holds one page for each network emoticon package, with a bottom tab strip kept in step
 * with the parent pager. initView picks a layout from landscape mode and the view tag, then wires
 * the listeners; setEmoticonPackage later decides which pager is shown and rebuilds the network
 * pages. Clicks from every pager go to the single OnItemClickListener, split into local, dynamic,
 * static, jump and delete calls. isForLive and mScene come from XML attributes or setFrom and are
 * passed to each network pager.
 */
package com.duowan.kiwi.inputbar.impl.emoticon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.YybHelper;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.emoticon.BaseSmileViewPager;
import com.duowan.kiwi.emoticon.LocalSmileViewPager;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.inputbar.impl.view.emoticon.SmileTabBottomView;
import com.duowan.system.AppConstant;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.kiwiui.widget.KiwiViewPager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.EmoticonPackage;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public class SmilePagerContainer extends LinearLayout implements ISmilePagerContainer {
    public static final String TAG = "SmilePagerContainer";
    public static final String TAG_VIRTUAL = "virtualroom";
    public static final String TAG_MOMENT = "momentlandscape";
    /**
     * Read from the isForLive XML attribute; false when the view is built in code.
     */
    public boolean isForLive = false;

    /**
     * Set in initView. It chooses the landscape layout, which takes priority over any tag, and
     * makes the local and network pagers hide their delete keys.
     */
    public boolean isPCLandscape = false;
    /**
     * The two-argument constructor defaults this to 1 when the attribute is absent; the other
     * constructors leave it 0 until setFrom is called.
     */
    public int mScene;
    public OnItemClickListener mOnItemClickListener;
    /**
     * Assigned late in initView, after the tab listener that uses it is registered; that works
     * only because the listener reads it on a click, not at registration time.
     */
    public KiwiViewPager mParentPager;
    public LocalSmileViewPager mLocalPager;
    public SmileTabBottomView mTabBottomView;

    public SmilePagerContainer(Context context) {
        super(context);
        initView(context);
    }

    public SmilePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attribute values are read by their position in this array: index 0 is isForLive and
        // index 1 is scene. The TypedArray is recycled once both have been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.isForLive, R.attr.scene});
        isForLive = typedArray.getBoolean(0, false);
        mScene = typedArray.getInt(1, 1);
        typedArray.recycle();

        initView(context);
    }

    public SmilePagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reads only isForLive, so with this constructor mScene stays 0 until setFrom is called.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.isForLive, R.attr.scene});
        isForLive = typedArray.getBoolean(0, false);
        typedArray.recycle();
        initView(context);
    }

    public final void initView(Context context) {
        // The tag read below comes from android:tag, which the View constructor has already
        // applied. A view made with the one-argument constructor has a null tag and gets the
        // live-room layout; a non-string tag, or a string other than the two known ones, falls
        // through to the notice layout.
        isPCLandscape = YybHelper.usePCLandscapeStyle(this);

        if (isPCLandscape) {
            ViewInflater.inflate(context, R.layout.smile_pager_container_layout_landscape, this);
        } else if (getTag() instanceof String && TAG_MOMENT.equals(getTag())) {
            ViewInflater.inflate(context, R.layout.smile_pager_container_layout_moment_landscape, this);
        } else if (getTag() instanceof String && TAG_VIRTUAL.equals(getTag())) {
            ViewInflater.inflate(context, R.layout.smile_pager_container_layout_virtual, this);
        } else if (getTag() == null) {
            ViewInflater.inflate(context, R.layout.smile_pager_container_layout_in_liveroom, this);
        } else {
            ViewInflater.inflate(context, R.layout.smile_pager_container_layout_notice, this);
        }

        mLocalPager = (LocalSmileViewPager) findViewById(R.id.smile_local_pager);
        // The local pager is filled right away, so the panel has usable content before any network
        // package arrives.
        mLocalPager.updateSmileKeys(isPCLandscape, isForLive);

        mTabBottomView = (SmileTabBottomView) findViewById(R.id.stbv_bottom);
        //Pitaya 下隐藏底部标签栏
        if (AppConstant.getPitaya()) {
            mTabBottomView.setVisibility(GONE);
        }

        // Default data is set even when the strip is hidden; showNetworkPager later replaces it
        // with the filtered package list.
        mTabBottomView.setDefaultData();
        mLocalPager.setOnPagerItemClickListener(new BaseSmileViewPager.OnPagerItemClickListener<String>() {
            @Override
            public void onItemClick(String emoticon, View view) {
                if (mOnItemClickListener != null) {
                    // The clicked key is converted with transformEng2ChsEmo before it reaches the
                    // listener.
                    String smiley = ServiceCenter2.getService(IEmoticonComponent.class).getModule().transformEng2ChsEmo(emoticon);
                    mOnItemClickListener.onLocalSmileClick(smiley);
                }
            }

            @Override
            public void onDelete() {
                if (mOnItemClickListener != null) {
                    // Delete travels through the same callback as the literal string "delete_key",
                    // so the listener must recognise that value as a command rather than as a
                    // smiley.
                    mOnItemClickListener.onLocalSmileClick("delete_key");
                }
            }
        });

        mTabBottomView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A tap switches pages only while the network pager is in use and the tapped tab
                // is not already selected. The change is posted to run after the current event,
                // and onPageSelected then updates the strip.
                if (!mLocalPager.isVisible() && position != mTabBottomView.getSelectIndex()) {
                    mParentPager.post(new Runnable() {
                        @Override
                        public void run() {
                            mParentPager.setCurrentItem(position);
                        }
                    });
                }
            }
        });

        mParentPager = (KiwiViewPager) findViewById(R.id.smile_parent_pager);
        mParentPager.addOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both end here, so the strip's selection always follows the
                // page that is actually shown and each change is reported.
                mTabBottomView.setSelectIndex(position);
                mTabBottomView.reportSlidTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setVisible(boolean visible) {
        // Visibility is only changed when it differs.
        int visibility = visible ? VISIBLE : GONE;
        if (getVisibility() != visibility) {
            setVisibility(visibility);
        }

        if (visible) {
            // Each time the panel is made visible, the dynamic config flag hyadr_query_emotion
            // (default false) decides whether the emoticons are queried again.
            boolean emoticonQueryFlag = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_query_emotion", false);
            if (emoticonQueryFlag) {
                KLog.info(TAG, "query live emoticon when visible");
                ServiceCenter2.getService(IEmoticonComponent.class).getModule().queryLiveMomentEmoticon();
            }
        }
    }

    public final void hideParentPager() {
        mParentPager.setVisibility(GONE);
    }

    /**
     * Removes packages with no emoticons from the caller's own list, going through the iterator so
     * that removal during the loop is allowed; for example [A(3), B(0), C(2)] becomes [A, C].
     */
    private void filterEmptyPackage(List<EmoticonPackage> emoticonPackageList) {
        Iterator<EmoticonPackage> emoticonPackageIterator = ListUtils.iterator(emoticonPackageList);
        while (emoticonPackageIterator.hasNext()) {
            EmoticonPackage emoticonPackage = emoticonPackageIterator.next();
            if (ListUtils.empty(emoticonPackage.getEmoticon())) {
                KLog.info(TAG, "remove empty net package [%s]", emoticonPackage.getName());
                emoticonPackageIterator.remove();
            }
        }
    }

    /**
     * Rebuilds each package's emoticon list without the ids in its undisplayable list; packages
     * with no such ids are skipped. For example, ids 1, 2, 3 with undisplayable [2] become 1, 3.
     */
    private void filterUnDisplayPackage(List<EmoticonPackage> emoticonPackageList) {
        for (EmoticonPackage emoticonPackage : emoticonPackageList) {
            ArrayList<ExpressionEmoticon> expressionEmoticons = new ArrayList<>();
            if (emoticonPackage.getvUnDisplayableId().isEmpty()) {
                continue;
            }

            for (ExpressionEmoticon expressionEmoticon : emoticonPackage.getEmoticon()) {
                if (!ListUtils.contains(emoticonPackage.getvUnDisplayableId(), expressionEmoticon.sId)) {
                    ListUtils.add(expressionEmoticons, expressionEmoticon);
                } else {
                    KLog.info(TAG, "filter unDisplay expressionEmoticon name [%s]", expressionEmoticon.sName);
                }
            }
            emoticonPackage.replaceEmoticon(expressionEmoticons);
        }

    }

    /**
     * Shows the built-in smileys and hides the parent pager.
     */
    public final void showLocalPager() {
        //本地默认表情
        mLocalPager.setVisibility(VISIBLE);
        if (isPCLandscape) {
            mLocalPager.hideDeleteKey();
        }
        hideParentPager();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void showNetworkPager(@NotNull List<EmoticonPackage> emoticonPackageList) {
        mParentPager.setVisibility(VISIBLE);
        List<View> pagers = new ArrayList<View>();
        List<EmoticonPackage> packages = new ArrayList<>(); //去空包后的列表

        int pageSize = emoticonPackageList.size();
        for (int i = 0; i < pageSize; i++) {
            final EmoticonPackage emoticonPackage = ListUtils.get(emoticonPackageList, i, null);
            if (null != emoticonPackage) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "showNetworkPager emoticonPackage:%s", emoticonPackage.toString());
                }
                final boolean dynamic = emoticonPackage.isNormalType();
                NetworkSmileViewPager pager;
                // Dynamic pagers get type 3 under the moment tag and 2 otherwise. Static pagers
                // get 0 with no tag, 3 under the moment tag and 1 for any other tag, and they also
                // receive the package itself.
                if (dynamic) {
                    //动态表情
                    pager = new DynamicSmileViewPager(getContext(), TAG_MOMENT.equals(getTag()) ? 3 : 2);
                } else {
                    //非动态表情
                    int type = getTag() == null ? 0 : !TAG_MOMENT.equals(getTag()) ? 1 : 3;
                    pager = new StaticSmileViewPager(getContext(), type, emoticonPackage);
                }
                if (isPCLandscape) {
                    pager.hideDeleteKey();
                }
                // Each pager gets the current isForLive, mScene and package type, so setFrom must
                // run before packages are set for the scene to take effect.
                pager.updateSmileKeys(isPCLandscape, emoticonPackage.getEmoticon(), isForLive, mScene, emoticonPackage.getType());
                pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                pager.setOnPagerItemClickListener(new BaseSmileViewPager.OnPagerItemClickListener<ExpressionEmoticon>() {
                    @Override
                    public void onItemClick(ExpressionEmoticon emoticon, View view) {
                        if (mOnItemClickListener != null) {
                            // dynamic is captured per package, so each pager's clicks reach the
                            // matching dynamic or static callback.
                            if (dynamic) {
                                mOnItemClickListener.onDynamicSmileClick(emoticon);
                            } else {
                                mOnItemClickListener.onStaticSmileClick(emoticon, view);
                            }

                        }
                    }

                    @Override
                    public void onDelete() {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onDelete();
                        }
                    }
                });

                pager.setOnPagerJumpItemClickListener(new BaseSmileViewPager.OnPagerItemJumpClickListener<ExpressionEmoticon>() {
                    @Override
                    public void onItemJumpClick(ExpressionEmoticon item) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onJumpBtnClick(item);
                        }
                    }
                });

                ListUtils.add(pagers, pager);
                ListUtils.add(packages, emoticonPackage);
            }
        }

        mTabBottomView.setData(packages);
        mTabBottomView.setSelectIndex(0);
        // A new adapter each time replaces every earlier page with the newly built pagers.
        mParentPager.setAdapter(new ViewListPagerAdapter(pagers));
        mParentPager.setCurrentItem(0, false);
    }

    @Override
    public void setEmoticonPackage(List<EmoticonPackage> emoticonPackageList) {
        setEmoticonPackage(emoticonPackageList, null);
    }

    /**
     * 是在什么场景下的什么页面
     *
     * @param scene
     */
    public void setFrom(int scene) {
        this.mScene = scene;
    }

    public void setEmoticonPackage(List<EmoticonPackage> emoticonPackageList, String from) {
        // A null or empty list falls back to the local pager; from is used only for logging.
        if (emoticonPackageList == null || emoticonPackageList.isEmpty()) {
            KLog.info(TAG, "empty net work page from %s", from);
            showLocalPager();
            return;
        }

        KLog.info(TAG, "%d net work page from %s", emoticonPackageList.size(), from);
        // Both filters change the caller's list in place. If nothing is left after filtering, the
        // local pager is shown instead.
        filterEmptyPackage(emoticonPackageList);
        filterUnDisplayPackage(emoticonPackageList);
        if (emoticonPackageList.isEmpty()) {
            showLocalPager();
        } else {
            // The local pager is hidden here because showNetworkPager only makes the parent pager
            // visible.
            mLocalPager.setVisibility(GONE);
            showNetworkPager(emoticonPackageList);
        }
    }

    @Override
    public LinearLayout asView() {
        return this;
    }

    /**
     * Serves a fixed list of prebuilt page views. Each page object is the view itself, which is
     * why isViewFromObject compares by identity.
     */
    public static class ViewListPagerAdapter extends PagerAdapter {

        public final List<View> views = new ArrayList<>();

        public ViewListPagerAdapter(List<View> list) {
            ListUtils.addAll(views, list, false);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public Object instantiateItem(ViewGroup container, int position) {
            View view = ListUtils.get(views, position, null);
            // A view is added only when it has no parent, so a page that is instantiated again
            // while still attached is not added twice; addView rejects a view that already has a
            // parent.
            if (view != null && view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is looked up by position instead of using the passed object; an
            // out-of-range position yields null and nothing is removed.
            View view = ListUtils.get(views, position, null);
            if (view != null) {
                container.removeView(view);
            }
        }

    }
}
