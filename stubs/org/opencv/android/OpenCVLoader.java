// STUB: stands in for OpenCV's Android loader (org.opencv.android.OpenCVLoader of the OpenCV Android
// SDK, which loads libopencv_java from the APK). Here OpenCV is org.openpnp:opencv, whose natives for
// this machine (Linux x86_64 or ARMv8) are loaded by nu.pattern.OpenCV.loadLocally().
package org.opencv.android;

public class OpenCVLoader {

    /**
     * Loads OpenCV's natives into this process.
     *
     * @return true if they are loaded, false if they could not be.
     */
    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (RuntimeException | LinkageError e) {
            return false;
        }
    }
}
