/*
 * Routes list refresh-state changes to a group of features. A RefreshFeature set through
 * setRefreshFeature takes priority over the one in the delegate built by updateConfig. Each end,
 * empty or error call first finishes refresh on every refresh-type feature that is present, then
 * tells the view-status feature what to show. Absent features are skipped by null checks, so calls
 * quietly do nothing for them. Until updateConfig has run, getViewStatusFeature2 returns null.
 */
package app.core;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.IListViewProperty;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.feature.RefreshFeature;
import com.duowan.kiwi.listframe.feature.ViewStatusFeature;

/**
 * FragmentConfigControl
 * 控制列表刷新
 */
public class FragmentConfigControl extends FeatureHolder {

    private static final String TAG = "FragmentConfigControl";

    /**
     * When non-null, this wins over the delegate's refresh feature in getRefreshFeature, and so
     * also in finishAllRefresh, isRefreshing2 and setRefreshEnabled.
     */
    public RefreshFeature feature;

    public void setRefreshFeature(RefreshFeature feature) {
        this.feature = feature;
    }

    /**
     * listViewProperty and the type parameter are not used; each call replaces delegate with a new
     * build of configBuilder and drops the earlier one.
     */
    public <T extends BaseListPresenter> void  updateConfig(IListViewProperty listViewProperty, @NonNull ListFeatures.Builder configBuilder){

        delegate = configBuilder.build();
    }


    public ViewStatusFeature getViewStatusFeature2() {
        return delegate == null ? null : delegate.getViewStatusFeature();
    }

    public void emptyRefresh(@DrawableRes int iconResId,String tipText,RefreshListener.RefreshMode refreshMode){
        // Refresh is finished before the empty view is shown, so no refresh indicator is left
        // running under it.
        finishAllRefresh(refreshMode);
        if(getViewStatusFeature2() !=null){
            getViewStatusFeature2().emptyRefresh(iconResId,tipText,refreshMode);
        }
    }
    public void emptyRefreshText(String tipText,RefreshListener.RefreshMode refreshMode){
        finishAllRefresh(refreshMode);
        if(getViewStatusFeature2() !=null){
            getViewStatusFeature2().emptyRefresh(tipText,refreshMode);
        }
    }

    public void  errorRefresh(@DrawableRes int iconResId, String tipText, RefreshListener.RefreshMode refreshMode){
        finishAllRefresh(refreshMode);
        if(getViewStatusFeature2() !=null){
            getViewStatusFeature2().errorRefresh(iconResId,tipText,refreshMode);
        }
    }

    public void  errorRefreshText( String tipText, RefreshListener.RefreshMode refreshMode){
        finishAllRefresh(refreshMode);
        if(getViewStatusFeature2() !=null){
            getViewStatusFeature2().errorRefresh(tipText,refreshMode);
        }
    }


    /**
     * Each refresh-type feature is checked separately, so with only a load-more feature present,
     * only that one is finished.
     */
    public void finishAllRefresh(RefreshListener.RefreshMode refreshMode){
        if( getRefreshFeature() != null){
            getRefreshFeature().finishRefresh(refreshMode);
        }
        if( getPersistentFeature() != null){
            getPersistentFeature().finishRefresh(refreshMode);
        }
        if( getAutoRefreshFeature() != null){
            getAutoRefreshFeature().finishRefresh(refreshMode);
        }
        if( getLoadMoreFeature() != null){
            getLoadMoreFeature().finishRefresh(refreshMode);
        }

    }

    /**
     * Without a refresh feature this reports false, and logs only when the build is debuggable.
     */
    public boolean isRefreshing2() {
        if(getRefreshFeature() != null){
            return  getRefreshFeature().isRefreshing();
        }else {


            if(ArkValue.debuggable()){
                KLog.debug(TAG,"isRefreshing freshFeature is null");
            }

        }
        return false;
    }

    /**
     * Finishes refresh, then ends the view-status feature and the completion-tips feature in that
     * order.
     */
    public void endRefresh2(RefreshListener.RefreshMode refreshMode){
        finishAllRefresh(refreshMode);
        if(getViewStatusFeature2() !=null){
            getViewStatusFeature2().endRefresh(refreshMode);
        }
        if(getRefreshCompleteTipsFeature() != null){
            getRefreshCompleteTipsFeature().endRefresh(refreshMode);
        }
    }


    /**
     * Only the completion-tips feature receives count; the view-status feature gets the same plain
     * endRefresh as in endRefresh2.
     */
    public void  endRefreshWithCount(RefreshListener.RefreshMode refreshMode, int count){
        finishAllRefresh(refreshMode);
        if(getViewStatusFeature2() !=null){
            getViewStatusFeature2().endRefresh(refreshMode);
        }
        if(getRefreshCompleteTipsFeature() != null){
            getRefreshCompleteTipsFeature().endRefresh(refreshMode,count);
        }
    }



    /**
     * With no refresh feature the flag is dropped rather than stored, so a feature set later does
     * not pick it up here.
     */
    public void setRefreshEnabled(boolean enable){
        if(getRefreshFeature() != null){
           getRefreshFeature().setEnableRefresh(enable);
        }else{
            if(ArkValue.debuggable()){
                KLog.debug(TAG,"setEnableRefresh freshFeature is null");
            }

        }
    }

    /**
     * 检测是否可以刷新，由 ViewStatusFeature 决定
     * 没有 ViewStatusFeature 时默认可以刷新
     *
     * @return 可以刷新相关逻辑
     */
    public boolean isAbleToRefresh(){
        ViewStatusFeature emptyFeature =   getViewStatusFeature2();
        // A missing view-status feature never blocks refresh, so this returns true.
        if(emptyFeature == null){
            if(ArkValue.debuggable()){
                KLog.debug(TAG,"do not check able to refresh by config or empty feature is null");
            }
            return true;
        }
        return emptyFeature.ableToRefresh();
    }

    /**
     * @return 刷新 feature，优先使用单独设置的
     */
    @Nullable
    public RefreshFeature getRefreshFeature(){
        // Falls back to the delegate only when no feature was set directly, and returns null when
        // neither exists.
        if(feature != null){

            return feature;
        }else{
            return delegate == null ? null : delegate.getRefreshFeature();
        }
    }

}
