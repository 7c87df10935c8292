/*
 * Null-safe predicates over virtual idol resource records. Two test an actor's space type against
 * 2 or 3. The other two test whether a unit is a "bg" unit of actor type "2D" or "3D". Each
 * returns false for a null record.
 */
package app.core;

import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorResourceInfo;
import com.dallevex.live.HUYA.dress.jce.VirtualIdolActorUnitResourceInfo;

public class VirtualIdolResourceChecks {
    public static boolean isSpaceType2(VirtualIdolActorResourceInfo virtualIdolActorResourceInfo) {
        return virtualIdolActorResourceInfo != null && virtualIdolActorResourceInfo.iSpaceType == 2;
    }

    public static boolean isSpaceType3(VirtualIdolActorResourceInfo virtualIdolActorResourceInfo) {
        return virtualIdolActorResourceInfo != null && virtualIdolActorResourceInfo.iSpaceType == 3;
    }

    public static boolean isBackground2D(VirtualIdolActorUnitResourceInfo virtualIdolActor) {
        // Calling equals on the literal makes a null sActorType or sUnitType give false instead of
        // throwing.
        return virtualIdolActor != null && "2D".equals(virtualIdolActor.sActorType) && "bg".equals(virtualIdolActor.sUnitType);
    }

    public static boolean isBackground3D(VirtualIdolActorUnitResourceInfo virtualIdolActor) {
        return virtualIdolActor != null && "3D".equals(virtualIdolActor.sActorType) && "bg".equals(virtualIdolActor.sUnitType);
    }
}
