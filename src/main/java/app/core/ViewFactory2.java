/*
 * Offers a static view-creation entry point that ignores every argument and returns null for any
 * input.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewFactory2 {

    public static View createView(
            int viewCode,
            Context ctx,
            ViewGroup parent,
            boolean root,
            StringBuilder logBuilder){

        return null;
    }

}
