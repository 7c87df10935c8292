/*
 * Routes a bundle by model_case_id to a model that returns a boolean, and gives back that model's
 * ModelResult. Only id 1301 is known. Any other id, including a missing key read as 0, yields code
 * -3 with false.
 */
package pelmelix.dual;

import android.os.Bundle;

import app.core.BaseParams;
import app.core.BundleTask;
import app.core.ModelRegistry;

public class SimModelDispatcher extends ModelRegistry<BundleTask>
    implements BundleTask
{

    @Override
    public ModelResult<Boolean> execute(Bundle bundle)
    {
        int i = bundle.getInt("model_case_id");
        BundleTask bundletask = findModel(i);

        if(bundletask == null)
        {
            return new ModelResult<Boolean>(-3, Boolean.valueOf(false));
        } else
        {
            return bundletask.execute(bundle);
        }
    }

    public BundleTask findModel(int i)
    {
        switch(i)
        {
        default:
            return null;

        case 1301:
            return new DataValueModel();
        }
    }

    /**
     * Echoes data_value with code 0 and touches nothing else; a missing key reads as false.
     */
    public class DataValueModel extends BaseParams
        implements BundleTask
    {

        @Override
        public ModelResult<Boolean> execute(Bundle bundle)
        {
            boolean flag = bundle.getBoolean("data_value");
            return new ModelResult<Boolean>(0, Boolean.valueOf(flag));
        }

        public DataValueModel(){
            super(1301, new String[] {
                "data_value"
            }, new int[] {
                2102275
            });
        }
    }

}
