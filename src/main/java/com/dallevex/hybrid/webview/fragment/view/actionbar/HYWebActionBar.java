/*
 * Inflates the title bar layout into itself, then relies on setup to find its child views, apply
 * the style and config, and wire the four buttons to a listener. The displayed title is cut to a
 * length limit while mCurrentTitle keeps the full text. A fixed title from the config stops
 * onReceivedTitle from changing what is shown. Button views are looked up only in setup, so
 * methods that use them without a null check need setup to have run first.
 */
package com.dallevex.hybrid.webview.fragment.view.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.R;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.hybrid.webview.utils.WebStringUtil;
import com.dallevex.mtp.utils.FP;

/**
 * The title bar atop of the webview.
 */
public class HYWebActionBar extends RelativeLayout {
    public static final String TAG = "HYWebActionBar";
    public ImageView mBtnBack;
    public ImageView mBtnClose;
    public ImageView mBtnRefresh;
    public ImageView mBtnShare;
    public TextView mTitleView;
    /**
     * While this holds a value FP.empty rejects, titles from onReceivedTitle are ignored.
     */
    public String mFixedTitle;
    /**
     * Full title last given to setTitle; the view may show a shortened form of it.
     */
    public String mCurrentTitle;

    public IHYWebActionBarListener mListener;

    public ActionBarStyle mStyle;

    /**
     * Chains with null attrs and style 0, so every construction path runs init.
     */
    public HYWebActionBar(Context context) {
        this(context, null);
    }

    public HYWebActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HYWebActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 查找各个view
     */
    private void findView(){
        // These ids come from the layout inflated in init, so this must run after it.
        mTitleView = findViewById(R.id.tv_title);
        mBtnBack = findViewById(R.id.back);
        mBtnClose = findViewById(R.id.close);
        mBtnShare = findViewById(R.id.share);
        mBtnRefresh = findViewById(R.id.refresh);
    }

    /**
     * 限制标题的长度
     * @param title 限制前的标题
     * @return 限制后的标题
     */
    private String getLimitLengthTitle(String title) {
        // The limit of 12 is passed to WebStringUtil.checkAndInterceptWithTail, which decides how
        // the text is cut and what tail is added.
        return WebStringUtil.checkAndInterceptWithTail(title, 12);
    }

    /**
     * 初始化布局
     * @param context
     */
    private void init(Context context) {
        // Inflated with this bar as root, so the layout's views become its children.
        LayoutInflater.from(context).inflate(R.layout.hy_web_actionbar, this);
        int actionBarHeight = context.getResources().getDimensionPixelSize(R.dimen.hywebview_actionbar_height);
        // Full parent width, with the height taken from the dimension resource.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, actionBarHeight);
        setLayoutParams(layoutParams);
        // Default white background; initTheme replaces it when a style is given.
        setBackgroundColor(context.getResources().getColor(R.color.white));
    }


    /**
     * 初始化内容及样式
     * @param configs 配置
     * @param styles 样式
     */
    private void initContent(ActionBarConfigs configs, ActionBarStyle styles) {
        // With null configs nothing here runs, not even the theme, so a style passed with null
        // configs is ignored and the buttons keep their layout visibility.
        if(configs != null){
            initTheme(styles);
            mBtnShare.setVisibility(configs.showShareBtn()?VISIBLE:GONE);
            mBtnRefresh.setVisibility(configs.showRefreshBtn()? VISIBLE : GONE);
            mFixedTitle = configs.getTitle();
            setFixedTitle(mFixedTitle);
        }
    }

    private void initListener() {
        mBtnRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before setClickListener, or after it was given null, are dropped.
                if(mListener != null)
                mListener.onRefreshBtnClick(v);
            }
        });
        //回退按钮
        mBtnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener!= null)
                mListener.onBackBtnClick(v);
            }
        });
        //关闭按钮
        mBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null)
                mListener.onCloseBtnClick(v);
            }
        });
        //分享按钮
        mBtnShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null)
                mListener.onShareBtnClick(v);
            }
        });

    }

    /**
     * A null style leaves the white background from init and the layout's icon tints.
     */
    private void initTheme(ActionBarStyle styles) {
        if(styles != null){
            setBackgroundColor(styles.getBackgroundColor());
            // The int overload of setColorFilter tints with SRC_ATOP mode, so each colour's alpha
            // byte affects the result.
            mBtnBack.setColorFilter(styles.getBackBtnColor());
            mBtnClose.setColorFilter(styles.getCloseBtnColor());
            mBtnRefresh.setColorFilter(styles.getRefreshBtnColor());
            mBtnShare.setColorFilter(styles.getShareBtnColor());
            if(mTitleView != null) {
                mTitleView.setTextColor(styles.getTitleColor());
                mTitleView.setTextSize(styles.getTitleSize());
            }
        }
    }

    /**
     * current title content
     */
    public String getTitle() {
        return mCurrentTitle;
    }

    public void onReceivedTitle(String title) {
        if (mTitleView == null) {
            return;
        }
        WebLog.debug(TAG, "onReceivedTitle, title = %s", title);
        // Only when no fixed title is set, so a configured title is never replaced by a page
        // title.
        if (FP.empty(mFixedTitle)) {
            setTitle(title);
        }
    }


    /**
     * 设置按钮监听器
     * @param listener 监听器
     */
    public void setClickListener(IHYWebActionBarListener listener) {
        mListener = listener;
    }

    /**
     * 设置固定的标题
     * @param title 标题
     */
    public void setFixedTitle(@Nullable String title) {
        // Passing a value FP.empty accepts removes the lock, letting later received titles show.
        mFixedTitle = title;
        setTitle(title);
    }
    /**
     * 设置是否透明
     * @param translucent 是否透明
     */
    public void setNavigationBarTranslucent(boolean translucent) {
        if (translucent) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setRefreshBtnVisibility(boolean visibility) {
        if(mBtnRefresh != null){
            // Sets visibility only when the wanted state differs; false means GONE, so the space
            // collapses instead of staying reserved.
            if((mBtnRefresh.getVisibility() == VISIBLE) != visibility) {
                mBtnRefresh.setVisibility(visibility? VISIBLE : GONE);
            }
        }
    }

    public void setShareBtnVisibility(boolean visibility) {
        if(mBtnShare != null){
            if( (mBtnShare.getVisibility() == VISIBLE) != visibility) {
                mBtnShare.setVisibility(visibility ? VISIBLE : GONE);
            }
        }
    }

    /**
     * 设置标题
     * @param title
     */
    public void setTitle(@Nullable String title) {
        if (mTitleView != null) {
            // For example a 20-character title is shown through the 12 limit helper, while the
            // full 20 characters are kept in mCurrentTitle.
            mTitleView.setText(getLimitLengthTitle(title));
        }
        mCurrentTitle = title;
    }

    public void setup(ActionBarConfigs configs, ActionBarStyle styles) {
        mStyle = styles;
        // Order matters: findView fills the view fields before initContent and initListener use
        // them; calling setup again reapplies the config and replaces the click handlers.
        findView();
        initContent(configs, styles);
        initListener();
    }

    /**
     * show Close Button
     */
    public void showClosBtn() {
        // Throws if called before setup, since mBtnClose is only assigned there.
        if(mBtnClose.getVisibility() != View.VISIBLE) {
            mBtnClose.setVisibility(VISIBLE);
        }
    }
}
