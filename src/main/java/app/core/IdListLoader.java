/*
 * Contract for loading a list of integer ids from a context and bundle.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public interface IdListLoader {

    tmsdkdual.co<ArrayList<Integer>> loadIdList(Context context, Bundle bundle);

}
