/*
 * Checks that each GameTuningService call crosses a binder to the service and brings its answer
 * back, and that asInterface gives null for a null binder.
 */
package app.tuning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.enhance.gameservice.GameTuningServiceBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTuningServiceTest {

    @Test
    public void proxyReachesTheServiceWithEachCall() throws Exception {
        // A plain Binder never attaches the interface locally, so asInterface wraps it in the
        // proxy and every call goes through transact.
        GameTuningService service = GameTuningService.Stub.asInterface(new GameTuningServiceBinder());
        assertEquals(7, service.applyProfile(7));
        assertEquals(2, service.setThrottle(2));
        assertEquals(1, service.setPerformanceMode(true));
        assertEquals(0, service.setPerformanceMode(false));
        // adjustQuality stores the level that getQualityLevel reads next, so these two calls
        // depend on their order.
        assertEquals(3, service.adjustQuality(3));
        assertEquals(3, service.getQualityLevel());
    }

    @Test
    public void nullBinderGivesNoService() {
        assertNull(GameTuningService.Stub.asInterface(null));
    }
}
