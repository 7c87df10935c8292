/*
 * Routes a bundle to one of seven setting-reading models chosen by its model_case_id, and returns
 * that model's answer as a ModelResult holding an error code and an integer value. run looks up
 * the id through findModel, which builds a fresh inner model on every call, then passes on the
 * same context and bundle. An unknown id gives code -3 and value -1. The models read a system
 * setting, a system property or a row from a content URI, and most of them turn a raw number into
 * 1 or 2 when it matches a first or second expected value. A code of -1 marks a caught failure and
 * 0 a completed read.
 */
package pelmelix.dual;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemProperties;
import android.provider.Settings;

import app.core.BaseParams;
import app.core.BundleTaskProvider;
import app.core.ContentQueryHelper;
import app.core.CursorWrapper;
import app.core.ModelRegistry;

public class SettingModelDispatcher extends ModelRegistry<BundleTaskProvider>
    implements BundleTaskProvider
{

    /**
     * Bundle.getInt returns 0 for a missing key, and no case uses 0, so a bundle without
     * model_case_id lands in the not-found branch. The chosen model gets the whole bundle and
     * reads its own keys from it.
     */
    @Override
    public ModelResult<Integer> run(Context context, Bundle bundle)
    {
        int i = bundle.getInt("model_case_id");
        BundleTaskProvider bundletaskprovider = findModel(i);

        if(bundletaskprovider == null)
        {
            // No model was run, so value -1 carries no reading; code -3 lets a caller tell this
            // apart from a model's own -1 failure.
            return new ModelResult<Integer>(-3, Integer.valueOf(-1));
        } else
        {
            return bundletaskprovider.run(context, bundle);
        }
    }

    /**
     * Each case builds a new instance, so no state carries over between calls. Each model passes
     * its own case id to the BaseParams constructor, and that id must stay equal to the case that
     * maps to the class here. Any other id returns null, which run turns into the -3 result.
     */
    public BundleTaskProvider findModel(int i)
    {
        switch(i)
        {
        default:
            return null;

        case 1701:
            return new SystemSettingQueryModel();

        case 1702:
            return new SettingTableQueryModel();

        case 1703:
            return new SystemPropertyModel();

        case 1704:
            return new SettingTableStatusModel();

        case 1705:
            return new SystemSettingValueModel();

        case 1706:
            return new SettingTableLookupModel();

        case 1707:
            return new SimSettingResolveModel();
        }
    }

    /**
     * Echoes the int under value with code 0 and reads no setting at all; a missing key yields 0.
     */
    public class SystemSettingValueModel extends BaseParams
        implements BundleTaskProvider
    {

        @Override
        public ModelResult<Integer> run(Context context, Bundle bundle)
        {
            int i = bundle.getInt("value");
            return new ModelResult<Integer>(0, Integer.valueOf(i));
        }

        /**
         * The keys passed to BaseParams match those that run reads, here only value.
         */
        public SystemSettingValueModel(){
            super(1705, new String[] {
                "value"
            }, new int[] {
                2102273
            });
        }
    }

    /**
     * Reports 1 when a setting row's stored number equals sim_first and 2 when it equals
     * sim_second, otherwise the raw number. With sim_id_type 2 the stored number is first
     * translated through a second table before the comparison.
     */
    public class SimSettingResolveModel extends BaseParams
        implements BundleTaskProvider
    {

        /**
         * Returns column s2 of the first row in URI s whose column s1 equals i, or -1 when the
         * cursor is null or has no rows. The cursor is closed in finally, but query exceptions
         * still reach the caller, which here is run's catch.
         */
        public final int querySettingValue(Context context, int i, String s, String s1, String s2)
        {
            int j = -1;
            Uri uri = Uri.parse(s);
            ContentQueryHelper contentqueryhelper = new ContentQueryHelper(context);
            CursorWrapper cursorwrapper = null;

            try
            {
                // Only the column name goes into the selection text; the value to match is bound
                // through the selection argument.
                cursorwrapper = contentqueryhelper.query(uri, (new String[] {
                    s1, s2
                }), (new StringBuilder()).append(s1).append(" = ?").toString(), (new String[] {
                    String.valueOf(i)
                }), null);
                if(cursorwrapper != null && cursorwrapper.moveToFirst())
                    j = cursorwrapper.getInt(cursorwrapper.getColumnIndex(s2));
            }
            finally
            {
                if(cursorwrapper != null)
                    cursorwrapper.close();
            }
            return j;
        }

        @Override
        public ModelResult<Integer> run(Context context, Bundle bundle)
        {
            int i = bundle.getInt("sim_id_type");
            String s = bundle.getString("setting_name");
            String s1 = bundle.getString("first_table_uri");
            String s2 = bundle.getString("column_name");
            String s3 = bundle.getString("column_value");
            // The defaults apply only when the keys are absent, so a caller that omits both
            // compares against 0 and 1.
            int j = bundle.getInt("sim_first", 0);
            int k = bundle.getInt("sim_second", 1);
            ContentQueryHelper contentqueryhelper = new ContentQueryHelper(context);
            // Stays -1 unless the whole try block finishes, and becomes the returned error code.
            int l = -1;
            CursorWrapper cursorwrapper = null;
            int result = -1;
            try
            {
                cursorwrapper = contentqueryhelper.query(Uri.parse(s1), (new String[] {
                    s2, s3
                }), (new StringBuilder()).append(s2).append(" = ?").toString(), (new String[] {
                    s
                }), null);
                if(cursorwrapper != null && cursorwrapper.moveToFirst())
                {
                    int i1 = cursorwrapper.getColumnIndex(s3);
                    // A missing column gives index -1, which leaves result at -1 while the code
                    // still becomes 0.
                    if(i1 > -1)
                    {
                        int j1 = cursorwrapper.getInt(i1);
                        // the raw value is reported if the second lookup fails
                        result = j1;
                        // Example with sim_first 0 and sim_second 1: a stored 1 returns 2, and a
                        // stored 5 returns 5. If both expected values are equal, a match always
                        // returns 1, because the first comparison wins.
                        if(i == 1)
                        {
                            if(j == j1)
                                result = 1;
                            else
                            if(k == j1)
                                result = 2;
                            else
                                result = j1;
                        } else
                        if(i == 2)
                        {
                            // The stored number is treated as an id: the slot is read from the
                            // second table's row whose column_id equals it. For example, a stored
                            // 7 whose row has slot 0 returns 1. If the slot is -1 or matches
                            // neither value, the id itself is returned, not the slot.
                            int k1 = querySettingValue(context, j1, bundle.getString("second_table_uri"), bundle.getString("column_id"), bundle.getString("column_slot"));
                            if(j == k1)
                                result = 1;
                            else
                            if(k == k1)
                                result = 2;
                            else
                                result = j1;
                        } else
                        {
                            result = j1;
                        }
                    }
                }
                // A missing row still counts as success here, with value -1.
                l = 0;
            }
            catch(Throwable throwable)
            {
                // The throwable is logged and swallowed, so the caller sees code -1, and result
                // keeps whatever was set before the throw.
                throwable.printStackTrace();
            }
            finally
            {
                if(cursorwrapper != null)
                    cursorwrapper.close();
            }
            return new ModelResult<Integer>(l, Integer.valueOf(result));
        }

        public SimSettingResolveModel(){
            super(1707, new String[] {
                "sim_id_type", "setting_name", "first_table_uri", "column_name", "column_value", "sim_first", "sim_second", "second_table_uri", "column_id", "column_slot"
            }, new int[] {
                2102273, 2102277, 2102277, 2102277, 2102277,2102273, 2102273, 2102277, 2102277, 2102277
            });
        }
    }

    /**
     * Does the same single-table comparison as sim_id_type 1 of SimSettingResolveModel, but
     * sim_first and sim_second both default to 0 when absent. In that case any match returns 1.
     */
    public class SettingTableLookupModel extends BaseParams
        implements BundleTaskProvider
    {

        @Override
        public ModelResult<Integer> run(Context context, Bundle bundle)
        {
            String s = bundle.getString("setting_name");
            String s1 = bundle.getString("table_uri");
            String s2 = bundle.getString("column_name");
            String s3 = bundle.getString("column_value");
            int i = bundle.getInt("sim_first");
            int j = bundle.getInt("sim_second");
            ContentQueryHelper contentqueryhelper = new ContentQueryHelper(context);
            // The code starts at 0, so a missing row or column still reports success with value
            // -1; only a caught failure sets it to -1.
            int k = 0;
            CursorWrapper cursorwrapper = null;
            int result = -1;
            try
            {
                cursorwrapper = contentqueryhelper.query(Uri.parse(s1), (new String[] {
                    s2, s3
                }), (new StringBuilder()).append(s2).append(" = ?").toString(), (new String[] {
                    s
                }), null);
                if(cursorwrapper != null && cursorwrapper.moveToFirst())
                {
                    int l = cursorwrapper.getColumnIndex(s3);
                    if(l > -1)
                    {
                        int i1 = cursorwrapper.getInt(l);
                        // Example with sim_first 3 and sim_second 4: a stored 4 returns 2, and a
                        // stored 9 returns 9.
                        if(i == i1)
                            result = 1;
                        else
                        if(j == i1)
                            result = 2;
                        else
                            result = i1;
                    }
                }
            }
            catch(Throwable throwable)
            {
                throwable.printStackTrace();
                k = -1;
            }
            finally
            {
                if(cursorwrapper != null)
                    cursorwrapper.close();
            }
            return new ModelResult<Integer>(k, Integer.valueOf(result));
        }

        public SettingTableLookupModel(){
            super(1706, new String[] {
                "setting_name", "table_uri", "column_name", "column_value", "sim_first", "sim_second"
            }, new int[] {
                2102277, 2102277, 2102277, 2102277,2102273, 2102273
            });
        }
    }

    /**
     * Reads the column_value column of the row whose column_name equals setting_name, with fixed
     * expected values instead of bundle ones. A stored 0 becomes 1 and a stored 1 becomes 2; other
     * numbers pass through, and a missing row or column leaves -1.
     */
    public class SettingTableStatusModel extends BaseParams
        implements BundleTaskProvider
    {

        @Override
        public ModelResult<Integer> run(Context context, Bundle bundle)
        {
            String s = bundle.getString("setting_name");
            String s1 = bundle.getString("table_uri");
            String s2 = bundle.getString("column_name");
            String s3 = bundle.getString("column_value");
            int k = 0;
            ContentQueryHelper contentqueryhelper = new ContentQueryHelper(context);
            CursorWrapper cursorwrapper = null;
            int result = -1;
            try
            {
                cursorwrapper = contentqueryhelper.query(Uri.parse(s1), (new String[] {
                    s2, s3
                }), (new StringBuilder()).append(s2).append(" = ?").toString(), (new String[] {
                    s
                }), null);
                if(cursorwrapper != null && cursorwrapper.moveToFirst())
                {
                    int i = cursorwrapper.getColumnIndex(s3);
                    if(i > -1)
                    {
                        int j = cursorwrapper.getInt(i);
                        if(j == 0)
                            result = 1;
                        else
                        if(1 == j)
                            result = 2;
                        else
                            result = j;
                    }
                }
            }
            catch(Throwable throwable)
            {
                throwable.printStackTrace();
                // This is the only path that changes the code from 0.
                k = -1;
            }
            finally
            {
                if(cursorwrapper != null)
                    cursorwrapper.close();
            }
            return new ModelResult<Integer>(k, Integer.valueOf(result));
        }

        public SettingTableStatusModel(){
            super(1704, new String[] {
                "setting_name", "table_uri", "column_name", "column_value"
            }, new int[] {
                2102277, 2102277, 2102277, 2102277
            });
        }
    }

    public class SystemPropertyModel extends BaseParams
        implements BundleTaskProvider
    {

        @Override
        public ModelResult<Integer> run(Context context, Bundle bundle)
        {
            String s = bundle.getString("setting_name");
            // SystemProperties.get returns the default "0" when the property has no value, so an
            // empty or "0" property yields 1. Any other string, such as "1" or "true", yields 2.
            // Nothing is caught here, so when this method returns, the code is 0.
            int i = SystemProperties.get(s, String.valueOf(0)).equals("0") ? 1 : 2;
            return new ModelResult<Integer>(0, Integer.valueOf(i));
        }

        public SystemPropertyModel(){
            super(1703, new String[] {
                "setting_name"
            }, new int[] {
                2102277
            });
        }
    }

    public class SettingTableQueryModel extends BaseParams
        implements BundleTaskProvider
    {

        /**
         * Same lookup as in SimSettingResolveModel: it returns column s2 of the first row whose s1
         * equals i, or -1. Query exceptions propagate to run.
         */
        public final int querySettingValue(Context context, int i, String s, String s1, String s2)
        {
            int j = -1;
            Uri uri = Uri.parse(s);
            ContentQueryHelper contentqueryhelper = new ContentQueryHelper(context);
            CursorWrapper cursorwrapper = null;

            try
            {
                cursorwrapper = contentqueryhelper.query(uri, (new String[] {
                    s1, s2
                }), (new StringBuilder()).append(s1).append(" = ?").toString(), (new String[] {
                    String.valueOf(i)
                }), null);
                if(cursorwrapper != null && cursorwrapper.moveToFirst())
                    j = cursorwrapper.getInt(cursorwrapper.getColumnIndex(s2));
            }
            finally
            {
                if(cursorwrapper != null)
                    cursorwrapper.close();
            }
            return j;
        }

        /**
         * Reads an integer system setting, uses it as an id in table_uri to fetch its slot, and
         * maps slot 0 to 1 and slot 1 to 2.
         */
        @Override
        public ModelResult<Integer> run(Context context, Bundle bundle)
        {
            int i = -1;
            int k = -1;
            String s = bundle.getString("setting_name");
            String s1 = bundle.getString("table_uri");
            String s2 = bundle.getString("column_id");
            String s3 = bundle.getString("column_slot");

            try
            {
                // Without a default argument, Settings.System.getInt throws
                // SettingNotFoundException when the setting is absent or not an integer; the catch
                // turns that into code -1 and value -1.
                int j = Settings.System.getInt(context.getContentResolver(), s);
                j = querySettingValue(context, j, s1, s2, s3);
                if(j == 0)
                    i = 1;
                else
                if(1 == j)
                    i = 2;
                // Any other slot, including -1 for no matching row, leaves value -1 with code 0.
                k = 0;
            }
            catch(Throwable throwable)
            {
                i = -1;
                throwable.printStackTrace();
            }
            return new ModelResult<Integer>(k, Integer.valueOf(i));
        }

        public SettingTableQueryModel(){
            super(1702, new String[] {
                "setting_name", "table_uri", "column_id", "column_slot"
            }, new int[] {
               2102277, 2102277, 2102277, 2102277
            });
        }
    }

    public class SystemSettingQueryModel extends BaseParams
        implements BundleTaskProvider
    {

        @Override
        public ModelResult<Integer> run(Context context, Bundle bundle)
        {
            int i = 0;
            int j = -1;
            String s = bundle.getString("setting_name");
            // When return_value is true, the raw setting is returned unchanged. Otherwise 0 maps
            // to 1 and 1 maps to 2, and any other number stays at -1, so a stored 3 yields -1 with
            // code 0.
            boolean flag = bundle.getBoolean("return_value", false);
            try
            {
                // A missing or non-integer setting throws here, which gives code -1 and value -1.
                int k = Settings.System.getInt(context.getContentResolver(), s);
                if(flag)
                    j = k;
                else
                if(k == 0)
                    j = 1;
                else
                if(1 == k)
                    j = 2;
            }
            catch(Throwable throwable)
            {
                i = -1;
                throwable.printStackTrace();
            }
            return new ModelResult<Integer>(i, Integer.valueOf(j));
        }

        public SystemSettingQueryModel(){
            super(1701, new String[] {
                "setting_name", "return_value"
            }, new int[] {
               2102277, 2102275
            });
        }
    }

}
