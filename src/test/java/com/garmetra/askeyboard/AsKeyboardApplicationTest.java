/*
 * Tests AsKeyboardApplication's app-wide state: the activity lifecycle is folded into started and
 * resumed flags that are reported to listeners, destroying the last activity stops
 * AsPointerManagerService after a delay when that service is running, and device-model lists
 * decide which camera restrictions apply. Listener events are gathered as text in heard, so their
 * order can be compared as a list. The model checks use an application whose list resources are
 * rewritten so that each list names itself.
 */
package com.garmetra.askeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.garmetra.askeyboard.service.AsPointerManagerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AsKeyboardApplicationTest {

    private final AsKeyboardApplication app = AsKeyboardApplication.getInstance();
    /**
     * Each listener adds "<name> started <value>" or "<name> resumed <value>"; all listeners of
     * one test share this list.
     */
    private final List<String> heard = new ArrayList<>();
    private ServiceController<AsPointerManagerService> service;

    private AsKeyboardApplication.StateListener listener(String name) {
        return new AsKeyboardApplication.StateListener() {
            public void onStartedChanged(boolean started) {
                heard.add(name + " started " + started);
            }

            public void onResumedChanged(boolean resumed) {
                heard.add(name + " resumed " + resumed);
            }
        };
    }

    /**
     * Destroys the service a test created, so it does not outlive that test.
     */
    @After
    public void destroyService() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void activityLifecycleReachesListenersAndIdleStopsService() {
        // Added and then removed, so none of its events may turn up in heard.
        AsKeyboardApplication.StateListener removed = listener("removed");
        app.addListener(listener("a"));
        app.addListener(removed);
        app.removeListener(removed);
        // A created service is what the idle stop acts on; without one nothing is stopped.
        service = Robolectric.buildService(AsPointerManagerService.class).create();

        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).create().start().resume();
        assertTrue(app.isStarted() && app.isResumed());
        // Pausing and stopping the only activity clears both flags.
        about.pause().stop();
        assertFalse(app.isStarted() || app.isResumed());
        // Direct calls produce the same events as a real activity lifecycle, one per change.
        app.onAppStarted(app);
        app.onAppResumed(app);
        assertTrue(app.isStarted() && app.isResumed());
        app.onAppPaused(app);
        app.onAppStopped(app);
        assertEquals(Arrays.asList("a started true", "a resumed true", "a resumed false", "a started false",
                "a started true", "a resumed true", "a resumed false", "a started false"), heard);

        about.destroy();
        // Destroying the last activity schedules the stop: nothing has happened at 1499 ms, and
        // the stop comes at 1500 ms.
        ShadowLooper.idleMainLooper(1499, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(app).getNextStoppedService());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(new ComponentName(app, AsPointerManagerService.class),
                shadowOf(app).getNextStoppedService().getComponent());
    }

    @Test
    public void idleStopSkippedWhenServiceNotRunningOrActivityCreatedMeanwhile() {
        // No service was created here, so two seconds pass with no stop.
        Robolectric.buildActivity(AboutActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStoppedService());

        service = Robolectric.buildService(AsPointerManagerService.class).create();
        Robolectric.buildActivity(AboutActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // An activity created one second into the delay keeps the service running past the point
        // where the stop would have come.
        Robolectric.buildActivity(AboutActivity.class).create();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void listenerAddedTwiceHearsOnceAndThrowingOneDoesNotStopOthers() {
        app.addListener(new AsKeyboardApplication.StateListener() {
            public void onStartedChanged(boolean started) {
                // Throws an unchecked exception, to show that one failing listener does not keep
                // the others from hearing.
                throw new AppException();
            }

            public void onResumedChanged(boolean resumed) {
                throw new AppException();
            }
        });
        AsKeyboardApplication.StateListener a = listener("a");
        app.addListener(a);
        // The second add of the same listener is ignored, so a hears each change once.
        app.addListener(a);
        app.onAppStarted(app);
        app.onAppResumed(app);
        assertEquals(Arrays.asList("a started true", "a resumed true"), heard);
    }

    @Test
    public void emptyModelListsRestrictNoModel() {
        // An empty model matches none of the restriction lists.
        ShadowBuild.setModel("");
        assertFalse(app.isCameraRestricted() || app.isFocusTriggerRestricted() || app.isFakeNoneLegacyDevice()
                || app.isFlashRestricted() || app.isExposureRestrictedDevice());
    }

    @Test
    public void eachCheckMatchesModelOnlyInItsOwnList() throws Exception {
        // Each name is also a list resource's entry name; the last one, "restricted", names no
        // list and must match none, so an entry that only begins with the model does not count.
        String[] models = {"restricted_camera_list", "restricted_focus_trigger_camera_list",
                "restricted_fake_none_legacy_device", "restricted_invalid_flash_device",
                "restricted_invalid_exposure_device", "restricted"};
        for (int i = 0; i < models.length; i++) {
            ShadowBuild.setModel(models[i]);
            AsKeyboardApplication lists = appWithModelLists();
            assertEquals(models[i], Arrays.asList(i == 0, i == 1, i == 2, i == 3, i == 4),
                    Arrays.asList(lists.isCameraRestricted(), lists.isFocusTriggerRestricted(),
                    lists.isFakeNoneLegacyDevice(), lists.isFlashRestricted(), lists.isExposureRestrictedDevice()));
        }
    }

    // An application whose list resources read "Other,<the resource's own name>".
    private static AsKeyboardApplication appWithModelLists() throws Exception {
        Context base = RuntimeEnvironment.getApplication();
        Resources real = base.getResources();
        // Every getString answers with a two-entry list: "Other" followed by the resource's own
        // entry name.
        Resources lists = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String getString(int id) {
                return "Other," + getResourceEntryName(id);
            }
        };
        AsKeyboardApplication app = new AsKeyboardApplication();
        // attachBaseContext is protected, so reflection attaches a base whose getResources returns
        // the rewritten lists; the application's own getResources goes through to that base.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return lists;
            }
        });
        return app;
    }
}
