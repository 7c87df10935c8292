/*
 * Builds a coded message whose func name is always UnityLoad, passing the code and message to the
 * superclass.
 */
package app.core;

import com.dallevex.unity.ui.VirtualExitFragment;

public class UnityLoadTask2 extends CodedMessage {

    public UnityLoadTask2(VirtualExitFragment fragment, int code, String message) {
        super(code, message);
    }

    @Override
    public String func() {
        return "UnityLoad";
    }
}
