/*
 * CodedMessage whose func returns "UnityLoad"; the constructor passes code and msg to the
 * superclass and ignores the fragment.
 */
package app.core;

import com.dallevex.unity.ui.ExitFragment;

public class UnityLoadTask extends CodedMessage {

    public UnityLoadTask(ExitFragment fragment, int code, String msg) {
        super(code, msg);
    }

    @Override
    public String func() {
        return "UnityLoad";
    }
}
