/*
 * Resolves strings through the application context and inflates layouts with the parent's context
 * without attaching them.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;

public class ResourceHelper2 {
    public String getString(int resId) {
        return BaseApp.gContext.getString(resId);
    }

    public View inflate(int resId,@NonNull ViewGroup viewGroup){
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false: the parent only supplies layout params, and the caller adds the
        // view itself.
        View view = inflater.inflate(resId, viewGroup, false);
        return view;
    }


    public String getString(int resId, Object... formatArgs) {
        return BaseApp.gContext.getString(resId, formatArgs);
    }

}
