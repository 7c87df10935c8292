package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback;
import com.dallevex.oak.componentkit.service.IEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Services are registered by interface name in the registry table and found by interface class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceRegistryTest {

    public interface ICounter {
        int next();
    }

    public static class CounterService extends AbsXService implements ICounter {
        public int count;
        public int starts;

        @Override
        public void onStart() {
            super.onStart();
            starts++;
        }

        @Override
        public int next() {
            return ++count;
        }
    }

    public interface IMissing {
        int count();

        boolean enabled();

        String name();
    }

    /** Its table entry names a class that is not in the app. */
    public interface IBroken {
        long id();
    }

    public static class NotAnInterface {
    }

    static final List<String> crashes = new ArrayList<>();
    static final List<Object> registered = new ArrayList<>();

    @Before
    public void setUp() {
        crashes.clear();
        // The service center is set up once per process, as the app does at start.
        ServiceCenter2.getInstance().initServiceCenter(LogApiHolder.getInstance().getLogApi(), new IEnv() {
            @Override
            public void crashIfDebug(String msg, Object... args) {
                crashes.add(String.format(msg, args));
            }

            @Override
            public void crashIfDebug(Throwable t, String msg, Object... args) {
                crashes.add(String.format(msg, args));
            }

            @Override
            public boolean isSnapshot() {
                return false;
            }
        }, new IAbsXServiceCallback() {
            @Override
            public void registerService(Object service) {
                registered.add(service);
            }

            @Override
            public void dispatchServiceEvent(Object service, Object event) {
            }

            @Override
            public void unregisterService(Object service) {
                registered.remove(service);
            }
        }, "");
        if (ServiceCenter2.getInstance().config.serviceRegistry == null) {
            ServiceRegistry registry = new ServiceRegistry((Application) RuntimeEnvironment.getApplication());
            registry.services.put(ICounter.class.getName(), CounterService.class.getName());
            registry.services.put(IBroken.class.getName(), "app.core.NoSuchBrokenService");
            ServiceCenter2.addListener(registry);
        }
    }

    @Test
    public void serviceRegisteredUnderItsInterfaceIsStartedOnceAndReturned() {
        ICounter counter = ServiceCenter2.getService(ICounter.class);
        assertTrue(counter instanceof CounterService);
        assertSame(counter, ServiceCenter2.getService(ICounter.class));
        assertEquals(1, ((CounterService) counter).starts);
        assertTrue(registered.contains(counter));
        assertEquals(1, counter.next());
        assertEquals(2, ServiceCenter2.getService(ICounter.class).next());
        assertTrue(crashes.isEmpty());
    }

    @Test
    public void missingInterfaceGivesAProxyAnsweringDefaultsAndIsReported() {
        IMissing missing = ServiceCenter2.getService(IMissing.class);
        assertNotNull(missing);
        assertEquals(0, missing.count());
        assertFalse(missing.enabled());
        assertNull(missing.name());
        assertEquals(1, crashes.size());
    }

    @Test
    public void entryWhoseClassIsAbsentIsReportedAndCovered() {
        IBroken broken = ServiceCenter2.getService(IBroken.class);
        assertEquals(0L, broken.id());
        assertTrue(crashes.get(0).contains("classNotFound"));
    }

    @Test
    public void missingClassThatIsNoInterfaceGivesNull() {
        assertNull(ServiceCenter2.getService(NotAnInterface.class));
        assertTrue(crashes.isEmpty());
    }
}
