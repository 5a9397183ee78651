/*
 * Counts how many activities are created, started and resumed, driven both by the framework's
 * activity lifecycle callbacks and by the onApp* methods, which move the same counters. Each
 * change to the started or resumed count notifies every registered StateListener with the new
 * isStarted or isResumed value, and an AppException from one listener is swallowed so the rest
 * still run. When a count falls, scheduleIdleStop may post a delayed check that stops
 * AsPointerManagerService once no activity remains created. The class also holds keyboard
 * visibility, the focus type and per-device restriction flags computed lazily from model lists in
 * string resources.
 */
package com.garmetra.askeyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.garmetra.asbarcode.AsBarcode;
import com.garmetra.askeyboard.service.AsPointerManagerService;

import java.util.ArrayList;
import java.util.Arrays;

final public class AsKeyboardApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate, so getInstance returns null before the application object has been
     * created.
     */
    private static AsKeyboardApplication instance;

    /**
     * Raised in onActivityCreated and lowered in onActivityDestroyed; it is the only counter the
     * delayed stop check reads again.
     */
    private int createdCount = 0;

    /**
     * Shared by activity callbacks and onAppStarted/onAppStopped, so one started activity plus one
     * onAppStarted call gives 2, and isStarted stays true until both are undone.
     */
    private int startedCount = 0;

    private int resumedCount = 0;

    private boolean keyboardVisible;
    /**
     * These Boolean flags are null until their getter first runs; the computed result is then
     * cached for the life of the process.
     */
    private Boolean cameraRestricted = null;

    private Boolean focusTriggerRestricted = null;

    private Boolean fakeNoneLegacyRestricted = null;

    private Boolean flashRestricted = null;

    private Boolean exposureRestricted = null;

    private AsBarcode.AvailableFocusType focusType;

    /**
     * Walked on every started or resumed change; addListener keeps at most one entry per listener,
     * matched by equals.
     */
    private ArrayList<StateListener> listeners = new ArrayList<StateListener>();

    public static AsKeyboardApplication getInstance() {
        return instance;
    }

    private final void notifyAppStartedChanged(StateListener listener) {
        try {
            listener.onStartedChanged(isStarted());
        } catch (AppException appException) {
            //ignore exception
        }
    }

    public void onAppStarted(Context context) {
        startedCount++;
        listeners.forEach(listener -> notifyAppStartedChanged(listener));
    }

    private final void notifyAppStoppedChanged(StateListener listener) {
        try {
            listener.onStartedChanged(isStarted());
        } catch (AppException appException) {
            //ignore exception
        }
    }

    public void onAppStopped(Context context) {
        startedCount--;
        listeners.forEach(listener -> notifyAppStoppedChanged(listener));
        // Listeners hear the new started state before the idle stop is considered.
        scheduleIdleStop();
    }

    // Once nothing is created, started or resumed, stops the pointer service after a delay.
    private final void scheduleIdleStop() {
        // All three counters must be zero and the service running at the moment of scheduling.
        if (createdCount == 0 &&
            startedCount == 0 &&
            resumedCount == 0 &&
            AsPointerManagerService.isServiceRunning(this)
        ) {
            // The Handler uses the looper of the calling thread; after 1500 ms
            // stopPointerServiceIfIdle checks createdCount again, so an activity created within
            // that window keeps the service running.
            new Handler().postDelayed(() -> stopPointerServiceIfIdle(), 1500);
        }
    }

    private final void notifyAppResumedChanged(StateListener listener) {
        try {
            listener.onResumedChanged(isResumed());
        } catch (AppException appException) {
            //ignore exception
        }
    }

    public void onAppResumed(Context context) {
        try{
            resumedCount++;
            listeners.forEach(listener -> notifyAppResumedChanged(listener));
        }catch (AppException appException) {
            //ignore exception
        }
    }

    private final void notifyAppPausedChanged(StateListener listener) {
        try {
            listener.onResumedChanged(isResumed());
        } catch (AppException appException) {
            //ignore exception
        }
    }

    public void onAppPaused(Context context) {
        resumedCount--;
        listeners.forEach(listener -> notifyAppPausedChanged(listener));
        scheduleIdleStop();
    }

    public interface StateListener {
        void onStartedChanged(boolean isStarted);
        void onResumedChanged(boolean isResumed);
    }

    @Override
    public void onCreate() {
        try {
            // Set before super.onCreate so getInstance is non-null from here on.
            instance = this;
            super.onCreate();
            // Registers this object so the onActivity* callbacks below keep the counters current.
            registerActivityLifecycleCallbacks(this);
        }catch (AppException appException) {
            //ignore exception
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            createdCount++;
        }catch (AppException appException) {
            //ignore exception
        }
    }

    private final void notifyStartedChanged(StateListener listener) {
        try {
            listener.onStartedChanged(isStarted());
        } catch (AppException appException) {
            //ignore exception
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        listeners.forEach(listener -> notifyStartedChanged(listener));
    }

    private final void notifyResumedChanged(StateListener listener) {
        try {
            listener.onResumedChanged(isResumed());
        } catch (AppException appException) {
            //ignore exception
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
        listeners.forEach(listener -> notifyResumedChanged(listener));
    }

    private final void notifyPausedChanged(StateListener listener) {
        try {
            listener.onResumedChanged(isResumed());
        } catch (AppException appException) {
            //ignore exception
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
        listeners.forEach(listener -> notifyPausedChanged(listener));
        scheduleIdleStop();
    }

    private final void notifyStoppedChanged(StateListener listener) {
        try {
            listener.onStartedChanged(isStarted());
        } catch (AppException appException) {
            //ignore exception
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try{
            startedCount--;
            listeners.forEach(listener -> notifyStoppedChanged(listener));
            scheduleIdleStop();
        }catch (AppException appException) {
            //ignore exception
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only lowers createdCount; no listener is notified, since listeners track just the
        // started and resumed states.
        createdCount--;
        scheduleIdleStop();
    }

    // Whether the device model is listed in the given comma-separated string resource.
    private final boolean isRestrictedDevice(int resourceId) {
        try {
            // A resource of "A,B" splits into [A, B] and matches only if Build.MODEL equals one
            // entry exactly, so spaces and case must match; an empty resource yields no entries
            // and false.
            return Arrays.asList(TextUtils.split(getString(resourceId), ",")).contains(Build.MODEL);
        } catch (AppException appException) {
            return false;
        }
    }

    // If no activities exist, stop the service.
    private final void stopPointerServiceIfIdle() {
        // Rechecks only createdCount, so a started or resumed count left above zero does not keep
        // the service alive here.
        if (createdCount == 0) {
            if (AsPointerManagerService.isServiceRunning(this)) {
                AsPointerManagerService.stopService(this);
            }
        }
    }

    public void removeListener(AsKeyboardApplication.StateListener listener) {
        try{
            listeners.remove(listener);
        }catch (AppException appException) {
        }
        return;
    }
    /**
     * Removing first makes a repeated add move the listener to the end instead of adding a second
     * copy.
     */
    public void addListener(AsKeyboardApplication.StateListener listener) {
        listeners.remove(listener);
        listeners.add(listener);
        return;
    }

    public void setKeyboardVisible(boolean keyboardVisible) {

        try{
            this.keyboardVisible = keyboardVisible;
        }catch (AppException appException) {
        }
        return;
    }

    public void setFocusType(AsBarcode.AvailableFocusType focus) {
        try{
            focusType = focus;
        }catch (AppException appException) {
        }
        return;
    }

    /**
     * The model list is read once under a lock on this; later calls return the cached value.
     */
    public boolean isFocusTriggerRestricted(){
        if (focusTriggerRestricted == null) {
            synchronized(this) {
                if (focusTriggerRestricted == null) {
                    focusTriggerRestricted = isRestrictedDevice(R.string.restricted_focus_trigger_camera_list);
                }
            }
        }
        return focusTriggerRestricted;
    }

    public boolean isCameraRestricted(){
        if (cameraRestricted == null) {
            synchronized(this) {
                if (cameraRestricted == null) {
                    cameraRestricted = isRestrictedDevice(R.string.restricted_camera_list);
                }
            }
        }
        return cameraRestricted;
    }

    public boolean isFakeNoneLegacyDevice(){

        if (fakeNoneLegacyRestricted == null) {
            synchronized(this) {
                if (fakeNoneLegacyRestricted == null)
                    fakeNoneLegacyRestricted = isRestrictedDevice(R.string.restricted_fake_none_legacy_device);
            }
        }
        return fakeNoneLegacyRestricted;
    }

    public boolean isFlashRestricted(){
        if (flashRestricted == null) {
            synchronized(this) {
                if (flashRestricted == null){
                    flashRestricted = isRestrictedDevice(R.string.restricted_invalid_flash_device);
                }
            }
        }
        return flashRestricted;
    }

    /**
     * Same result as isExposureRestricted, sharing its cached flag.
     */
    public boolean isExposureRestrictedDevice(){
        return isExposureRestricted();
    }

    public boolean isExposureRestricted(){

        if (exposureRestricted == null) {
            synchronized(this) {
                if (exposureRestricted == null)
                exposureRestricted = isRestrictedDevice(R.string.restricted_invalid_exposure_device);
            }
        }
        return exposureRestricted;
    }

    public AsBarcode.AvailableFocusType getFocusType(){
        return focusType;
    }

    public boolean isKeyboardVisible(){
        return keyboardVisible;
    }

    /**
     * Counts of zero or below both report false.
     */
    public boolean isStarted(){

        boolean result = false;
        try{
            result= startedCount > 0;
        }catch (AppException appException) {
        }
        return result;
    }

    public boolean isResumed(){
        return resumedCount > 0;
    }
}
