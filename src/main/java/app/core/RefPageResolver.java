/*
 * Finds a page name for reporting by asking RefDataAnalysis for a tag name, first from the
 * fragment that FragmentUtils locates in the given weak-reference list, then from the hosting
 * activity. The first non-empty name wins, and when neither lookup yields one, both methods return
 * an empty string, never null.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.util.ref.data.RefDataAnalysis;
import com.duowan.ark.util.ref.utils.FragmentUtils;
import com.dallevex.mtp.api.MTPApi;

import java.lang.ref.WeakReference;
import java.util.List;

public class RefPageResolver {

    public static String getCurrentPageByFragment(Fragment f,
                                           final List<WeakReference<Fragment>> fs ){
        // A non-null reference may still hold a cleared fragment, so fragment.get() can pass null
        // to getCurrentTagName.
        WeakReference<Fragment> fragment = FragmentUtils.getFragmentFromFragment(f, fs);

        if(fragment != null){
            String curPage1 = RefDataAnalysis.getCurrentTagName(fragment.get());

            if(!TextUtils.isEmpty(curPage1)){

                return curPage1;
            }
        }

        // f is dereferenced here without a null check, so this method needs a non-null fragment.
        FragmentActivity mActivity = f.getActivity();
        if(mActivity != null) {
            String curPage2 = RefDataAnalysis.getCurrentTagName(mActivity);
            if (!TextUtils.isEmpty(curPage2)) {
                MTPApi.LOGGER.info(TAG, "generateRefPageInfoWithFragment curPage2: " + curPage2);
                return curPage2;
            }
        }
        return "";
    }

    public static String getCurrentPageByView(View view, List<WeakReference<Fragment>> fs) {
        // A null view skips both lookups and returns an empty string.
        if(view != null){
            WeakReference<Fragment> fragment = FragmentUtils.getFragmentFromView(view, fs);
            if(fragment != null){
                String curPage1 = RefDataAnalysis.getCurrentTagName(fragment.get());
                MTPApi.LOGGER.info(TAG, "generateRefPageInfoWithView curPage1: " + curPage1);
                if(!TextUtils.isEmpty(curPage1)){
                    return curPage1;
                }
            }
            Context context = view.getContext();
            // Only a context that is itself an Activity is used; a wrapping context, such as a
            // ContextWrapper, falls through to the empty result.
            if (context instanceof Activity) {
                String curPage2 = RefDataAnalysis.getCurrentTagName((Activity) context);
                MTPApi.LOGGER.info(TAG, "generateRefPageInfoWithView curPage2: " + curPage2);
                if(!TextUtils.isEmpty(curPage2)){
                    return curPage2;
                }
            }
        }
        return "";
    }

    private static final String TAG = "RefGenerateUtils";
}
