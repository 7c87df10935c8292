/*
 * Maps type 80 to one of two fixed ids chosen by showLive; every other type yields -1.
 */
package app.core;

public class IconResolver {

    public static int getIconResId(int type, boolean showLive){
        switch (type){
            case 80 : {
                if (showLive){
                    return 2130771994;
                }
                return 2130771995;
            }
            default :
                return -1;
        }
    }
}
