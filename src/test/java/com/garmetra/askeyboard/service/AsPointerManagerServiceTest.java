/*
 * Checks that AsPointerManagerService.isServiceRunning follows the service's lifecycle under
 * Robolectric. It is false before creation, true once the service is created, and false after
 * stopService and destroy; stopService is expected to send the stop to the service's own
 * component.
 */
package com.garmetra.askeyboard.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AsPointerManagerServiceTest {

    @Test
    public void runningServiceIsSeenUntilStopped() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(AsPointerManagerService.isServiceRunning(app));
        // create() runs only onCreate with no start command, so creation alone must make
        // isServiceRunning report true.
        ServiceController<AsPointerManagerService> service = Robolectric.buildService(AsPointerManagerService.class).create();
        assertTrue(AsPointerManagerService.isServiceRunning(app));

        AsPointerManagerService.stopService(app);
        assertEquals(new ComponentName(app, AsPointerManagerService.class),
                shadowOf(app).getNextStoppedService().getComponent());
        service.destroy(); // what the system does with a stopped service; Robolectric only records the stop
        assertFalse(AsPointerManagerService.isServiceRunning(app));
    }
}
