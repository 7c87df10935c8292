/*
 * A three-area editor (left, right, down) of title and content pairs, shown as an overlay and
 * wired up in the constructor through init. requestWhich fills the fields from three entries,
 * chooses which field gets focus and the keyboard, and leaves the save button dimmed. After that,
 * typing in a content field rebuilds that area's short title and lights up save. saveData builds a
 * MagazineConfig, hands it to the OnDataNotifyListener and stores it as JSON in ConfigStore2.
 * isFirstShow keeps the filling done by requestWhich from counting as a user edit, and the back
 * key, cancel and save all hide the view through endEditing.
 */
package com.duowan.kiwi.inputbar.impl.view.magazine;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import app.core.CouponDismissEvent;
import app.core.ConfigStore2;
import app.core.MagazineDataHelper;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * @description: 杂志界面
 */


public class MagazineDefView extends LinearLayout {

    /**
     * Receives the config built in saveData; there is one listener slot, replaced by each
     * setOnDataNotifyListener call.
     */
    public interface OnDataNotifyListener{
        void onDataNotify(MagazineDataHelper.MagazineConfig configBean);
    }

    /**
     * Each method changes the save button's color and mIsCanSave together, so the color always
     * matches whether a click will save.
     */
    public interface ISaveData {
    	void lightUpSave();
    	void dimOutSave();
    }
    public static final String TAG = "[Speech]MagazineDefView";

    //layout节点
    public  TextView mSaveView;
    public  TextView mCancelView;
    public  ImageView mIconImgView; //工具栏上的选中指示图标
    public  TextView mLeftTitleView;
    public  EditText mLeftContentView;
    public  TextView mRightTitleView;
    public  EditText mRightContentView;
    public  TextView mDownTitleView;
    public  EditText mDownContentView;
    /**
     * Gate for the save click. requestWhich may set it, but it ends by dimming, so after a request
     * it stays false until a content edit lights it up.
     */
    public  boolean mIsCanSave = false;
    public OnDataNotifyListener mDataNotify;
    /**
     * Titles keep sSubLength - 1 = 2 characters, so "Hello" becomes "He".
     */
    public static final int sSubLength = 3;
    public ISaveData saveDataListener = new ISaveData(){

    	@Override
		public void lightUpSave() {
			KLog.info(TAG, "lightUpSave");
			if (mSaveView != null) {
				mSaveView.setTextColor(getResources().getColor(2131100439));
				mIsCanSave = true;
			}
		}

		@Override
		public void dimOutSave() {
			KLog.info(TAG, "dimOutSave ");
			if (mSaveView != null) {
				mSaveView.setTextColor(getResources().getColor(2131101044));
				mIsCanSave = false;//强制不能保存
			}
		}
    };
    /**
     * While true, the text watchers skip title updates and the save light-up. It starts true, so
     * edits made before the first endEditing or requestWhich finishes do not count.
     */
    public AtomicBoolean isFirstShow = new AtomicBoolean(true);

    public MagazineDefView(Context context) {
        super(context);
        init(context);
    }

    public MagazineDefView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MagazineDefView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化
     */
    public final void init(Context context) {
        // Order matters: initListeners dereferences the views that inflateViews looks up.
        inflateViews(context);
        initListeners();
    }
    public void setOnDataNotifyListener(OnDataNotifyListener listner){
        mDataNotify = listner;
    }

    public final void initListeners(){
        mSaveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	KLog.info(TAG, "mSaveView click  and mIsCanSave %b", mIsCanSave);
                if(mIsCanSave) {
                    // The dismiss event goes out before saveData, which hides this view through
                    // endEditing.
                    ArkUtils.send(new CouponDismissEvent(false, false));
                    saveData();
                }
            }
        });

        mCancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs the text watchers; when isFirstShow is false they blank each title
                // and light up save before the view is hidden.
                mLeftContentView.setText("");
                mRightContentView.setText("");
                mDownContentView.setText("");
            	endEditing();
                ArkUtils.send(new CouponDismissEvent(false, false));
                ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/MagazineEdit/Cancel");
            }
        });

        mRightContentView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// onTextChanged also fires for setText, so coloring follows programmatic text as
				// well as typing.
				if (s.length() > 0) {
					mRightContentView.setTextColor(getResources().getColor(2131101056));
				} else {
					mRightContentView.setTextColor(getResources().getColor(2131101044));
				}
				// This guard is what stops requestWhich's setText calls from rewriting titles and
				// enabling save.
				if (!isFirstShow.get()) {
					String updatedContent = mRightContentView.getText().toString();
					updateTitleView(mRightTitleView, updatedContent);
					showSaveDataColor();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() < 0) {
					mRightContentView.setText(2131824416);
					mRightContentView.setTextColor(getResources().getColor(2131101044));
				}
			}
        });
        mDownContentView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					mDownContentView.setTextColor(getResources().getColor(2131101056));
				} else {
					mDownContentView.setTextColor(getResources().getColor(2131101044));
				}
				if (!isFirstShow.get()) {
					String updatedContent = mDownContentView.getText().toString();
					// The down title never gets the right-title icon; updateTitleView excludes it.
					updateTitleView(mDownTitleView, updatedContent);
					showSaveDataColor();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() < 0) {
					mDownContentView.setText(2131824416);
					mDownContentView.setTextColor(getResources().getColor(2131101044));
				}
			}
        });
        mLeftContentView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length() > 0) {
					mLeftContentView.setTextColor(getResources().getColor(2131101056));
				} else {
					mLeftContentView.setTextColor(getResources().getColor(2131101044));
				}
				if (!isFirstShow.get()) {
					String updatedContent = mLeftContentView.getText().toString();
					updateTitleView(mLeftTitleView, updatedContent);
					showSaveDataColor();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() < 0) {
					mLeftContentView.setText(2131824416);
					mLeftContentView.setTextColor(getResources().getColor(2131101044));
				}
			}
        });

        setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KLog.info(TAG, "enter onTouch");
				// Only an ACTION_UP on the container itself, while it is visible, hides the
				// keyboard and consumes the touch; anything else returns false.
				if(v == MagazineDefView.this){
					if(event.getAction() == MotionEvent.ACTION_UP){
					   if(MagazineDefView.this.getVisibility() == View.VISIBLE){
						   ViewInflater.hideKeyboard(MagazineDefView.this);//隐藏虚拟键盘
						   return true;
					   } 
					}
				}
				return false;
			}
		});
    	initFocusListener();
    }
       
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	if(event.getAction() == KeyEvent.ACTION_UP){
        		if(this.getVisibility() == View.VISIBLE){
        			endEditing();
        		}
        	}
        	return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }
    /**
     * Does nothing when the view is not visible, so repeated calls are harmless. It clears
     * isFirstShow so later changes count as edits, and uses INVISIBLE, so the view keeps its
     * layout space.
     */
    public void endEditing(){
    	KLog.info(TAG, "enter endEditing");
    	if(this.getVisibility() !=View.VISIBLE){
    		KLog.error(TAG, "this.getVisibility() != View.VISIBLE");
    		return;
    	}
    	isFirstShow.set(false);
    	ViewInflater.hideKeyboard(mDownContentView);//隐藏虚拟键盘
    	this.setVisibility(View.INVISIBLE);
    }
    public void initFocusListener(){
    	//右上区域输入焦点监听
    	mRightContentView.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mIconImgView.setImageResource(2131235531);
				}
				// The icon shows when either top content starts with an ASCII letter or is all
				// digits, whichever of the two fields gains or loses focus.
				if (isAlphabetOrNumeric(mRightContentView.getText().toString())
						|| isAlphabetOrNumeric(mLeftContentView.getText().toString())) {
					showRightTitleIcon();
				} else {
					clearRightTitleIcon();
				}
			}
    	});
    	//左上区域输入焦点监听
    	mLeftContentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mIconImgView.setImageResource(2131235530);
				}
				if (isAlphabetOrNumeric(mLeftContentView.getText().toString())
						|| isAlphabetOrNumeric(mRightContentView.getText().toString())) {
					showRightTitleIcon();
				} else {
					clearRightTitleIcon();
				}
			}
		});
    	//下方区域输入焦点监听
    	mDownContentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The down area only switches the indicator image and never touches the
				// right-title icon.
				if (hasFocus) {
					mIconImgView.setImageResource(2131235529);
				}
			}
		});
    	
    }
    
    public final void showSaveDataColor(){
    	KLog.info(TAG, "showSaveDataColor");
    	saveDataListener.lightUpSave();
    }
    public final void clearInputs(){
    	mLeftContentView.setText("");
    	mRightContentView.setText("");
    	mDownContentView.setText("");
    }
    /**
     * Runs each time the editor opens. The first empty area in the order left, right, down gets a
     * hint, focus and the keyboard, and any area with content loads its content and title.
     */
    public void requestWhich(Quadrant which, RouletteAdapter.Entry
                                     leftB,RouletteAdapter.Entry rightB,RouletteAdapter.Entry downB) {
    	KLog.info(TAG,"neter requestWhich");
        clearInputs();
        boolean leftEmpty = false;
        boolean rightEmpty = false;
    	// Records that the editor has been opened at least once.
    	if (!ConfigStore2.hasOpenedMagazineEdit()) {
			ConfigStore2.setOpenedMagazineEdit(true);
		}
		isFirstShow.set(true);
        if (!TextUtils.isEmpty(leftB.getContent())) {
			mLeftContentView.setText(leftB.getContent());
			mLeftTitleView.setText(leftB.getTitle());
			if (isAlphabetOrNumeric(leftB.getTitle())) {
				showRightTitleIcon();
			} else {
				clearRightTitleIcon();
			}
			mIsCanSave = true;
		} else {
			mLeftContentView.setHint(2131824416);
			mLeftTitleView.setText("");
			mLeftContentView.requestFocus();
			ViewInflater.showKeyboard(mLeftContentView);
			leftEmpty = true;
		}
		if (!TextUtils.isEmpty(rightB.getContent())) {
			mRightContentView.setText(rightB.getContent());
			mRightTitleView.setText(rightB.getTitle());
			if (isAlphabetOrNumeric(rightB.getTitle())) {
				showRightTitleIcon();
			} else {
				clearRightTitleIcon();
			}
			mIsCanSave = true;
		} else {
			mRightContentView.setHint(2131824416);
			// The right area takes focus only when the left one had content, so only one area is
			// picked above.
			if (!leftEmpty) {
				mRightTitleView.setText("");
				mRightContentView.requestFocus();
				ViewInflater.showKeyboard(mRightContentView);
				rightEmpty = true;
			}
		}
		if (!TextUtils.isEmpty(downB.getContent())) {
			mDownContentView.setText(downB.getContent());
			mDownTitleView.setText(downB.getTitle());
			mIsCanSave = true;
		} else {
			mDownContentView.setHint(2131824416);
			// The down area takes focus only when both top areas had content.
			if (!rightEmpty && !leftEmpty) {
				mDownTitleView.setText("");
				mDownContentView.requestFocus();
				ViewInflater.showKeyboard(mDownContentView);
			}

		}
		// Whatever focus was picked above, the right field ends up with focus, the keyboard and
		// the cursor at its end.
		mRightContentView.requestFocus();
		mRightContentView.setSelection(mRightContentView.getText().length());
		ViewInflater.showKeyboard(mRightContentView);
		// Save ends dimmed even if an entry had content, so reopening without changes cannot save
		// until a content edit lights it up.
		saveDataListener.dimOutSave();
		// From here on, text changes count as user edits.
		isFirstShow.set(false);
        ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/MagazineEdit/Appearance");
    }



    /**
     * 填充view
     */
    public final void inflateViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the children part of this view, so the
        // findViewById calls below find them.
        inflater.inflate(2131493147, this, true);
        mIconImgView = (ImageView) findViewById(2131299146);//选中区域指示标签

        //左边区域
        mLeftTitleView = (TextView) findViewById(2131303567);
        mLeftContentView = (EditText) findViewById(2131297965);

        mRightTitleView = (TextView) findViewById(2131303568);
        mRightContentView = (EditText) findViewById(2131297966);

        mDownTitleView = (TextView) findViewById(2131303566);
        mDownContentView = (EditText) findViewById(2131297964);
        mSaveView = (TextView) findViewById(2131303569);
        mCancelView = (TextView) findViewById(2131303565);
        
        mRightContentView.setSelectAllOnFocus(false);
        mDownContentView.setSelectAllOnFocus(false);
    }

    /**
     * True when the first character is an ASCII letter or when the whole string is digits: "ab中"
     * and "12" are true, "1a" and "中a" are false. Null or empty gives false.
     */
    public final boolean isAlphabetOrNumeric(String str){

        if (TextUtils.isEmpty(str)) {
			return false;
		}
        char c = str.charAt(0);

        if( (c>='A' && c<='Z') || (c >='a' && c <= 'z')){
            KLog.info(TAG, "string is Alphabet");
        return true;
        } else {
            Pattern pattern = Pattern.compile("[0-9]*");
            if (pattern.matcher(str).matches()){
                KLog.info(TAG, "string is Numeric");
                return true;
            }
        }
        return false;
    }

    public final void showRightTitleIcon(){
        // The second call replaces all four drawables set by the first, so the result is the
        // drawable at the right end of the title at its intrinsic size.
        mRightTitleView.setCompoundDrawables(getResources().getDrawable(2131235997), null, null, null);
        mRightTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131235997), null);
    }

    public final void clearRightTitleIcon(){
        mRightTitleView.setCompoundDrawables(null, null, null, null);
        mRightTitleView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Empty titles are replaced by a fallback string resource, while descriptions are stored as
     * they are, even when empty.
     */
    public final void saveData() {
    	KLog.info(TAG, "saveData");
        String rightTitle = mRightTitleView.getText().toString();
        String rightDesc = mRightContentView.getText().toString();
        String downTitle = mDownTitleView.getText().toString();
        String downDesc = mDownContentView.getText().toString();
        String leftTitle = mLeftTitleView.getText().toString();
        String leftDesc = mLeftContentView.getText().toString();
        endEditing();
        ToastUtil.showLongToastResId(2131825678);
        // 杂志各区的配置
        MagazineDataHelper.MagazineConfig configBean = new MagazineDataHelper.MagazineConfig();

        if (!TextUtils.isEmpty(rightTitle)) { //右侧
            configBean.rightTitle = rightTitle;
			// The title-filled flags are written only while ConfigStore2 reports that the title
			// state has not been recorded.
			if (!ConfigStore2.isTitleStateRecorded()) {
				ConfigStore2.setRightTitleFilled(true);
			}
		} else {
			if (!ConfigStore2.isTitleStateRecorded()) {
				ConfigStore2.setRightTitleFilled(false);
			}
			configBean.rightTitle = getResources().getString(2131824415);
        }
        if (!TextUtils.isEmpty(downTitle)) { //下侧
            configBean.downTitle = downTitle;
			if (!ConfigStore2.isTitleStateRecorded()) {
				ConfigStore2.setDownTitleFilled(true);
			}
		} else {
			if (!ConfigStore2.isTitleStateRecorded()) {
				ConfigStore2.setDownTitleFilled(false);
			}
			configBean.downTitle = getResources().getString(2131824415);
        }
        if (!TextUtils.isEmpty(leftTitle)) {//左侧
            configBean.leftTitle = leftTitle;
			if (!ConfigStore2.isTitleStateRecorded()) {
				ConfigStore2.setLeftTitleFilled(true);
			}
		} else {
			if (!ConfigStore2.isTitleStateRecorded()) {
				ConfigStore2.setLeftTitleFilled(false);
			}
			configBean.leftTitle = getResources().getString(2131824415);
        }


        configBean.rightDesc = rightDesc;
        configBean.downDesc = downDesc;
        configBean.leftDesc = leftDesc;

        //将数据通知外部对象
        if (mDataNotify != null) {
			KLog.info(TAG, "new MagazineDefView");
			mDataNotify.onDataNotify(configBean);
        }
        String saveBeanToJson = JsonUtils.toJson(configBean);
        // The report event fires only when the new JSON differs from the stored one (read with an
        // empty default). The new JSON is then stored either way.
        if (!ConfigStore2.getMagazineConfig("").equals(saveBeanToJson)) {
        	ServiceCenter2.getService(IReportModule.class).event("Click/HorizontalLive/MagazineEdit/EditAndSave");
        }
        KLog.info(TAG, "saveBeanToJson : " + saveBeanToJson);
        ConfigStore2.setMagazineConfig(saveBeanToJson);
        
    }

	/**
	 * Sets the title from the content: "Hello" gives "He", "A" stays "A", and empty content clears
	 * it. A left or right content that passes isAlphabetOrNumeric adds the right-title icon, and
	 * this method never removes it.
	 */
	public final void updateTitleView(TextView titleTv, String updatedContent) {

		if (titleTv == null) {
			return;
		}

		if (TextUtils.isEmpty(updatedContent)) {
			titleTv.setText("");
		} else {
			if (updatedContent.length() <= sSubLength - 1) {
				titleTv.setText(updatedContent);
			} else {
				String subText = updatedContent.substring(0, sSubLength - 1);
				titleTv.setText(subText);
			}
			if (titleTv != mDownTitleView && isAlphabetOrNumeric(updatedContent)) {
				KLog.info(TAG, " str is AlphabetOrNumeric");
				showRightTitleIcon();
			}

		}
		titleTv.setTextColor(getResources().getColor(2131101056));

	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
