package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.cover.api.ICoverModule;
import com.dallevex.live.cover.model.CoverModule;
import com.duowan.live.impl.FaceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServiceCenterTest {

    @Test
    public void handsOutTheServicesAndTheFaceServiceAnswersABeautyCall() {
        ServiceCenter center = ServiceCenter.getInstance();

        IFaceService face = center.getService(IFaceService.class);
        assertTrue(String.valueOf(face), face instanceof FaceService);
        assertSame(face, center.getService(IFaceService.class));
        assertTrue(center.getService(ICoverModule.class) instanceof CoverModule);

        Map<LiveBeautyKey, Float> values = face.getBeautyValue();
        assertFalse(values.isEmpty());
        assertEquals(LBKeyManager.INSTANCE.getAllFaceList(false).size(), values.size());
    }
}
