/*
 * Callbacks for playback finishing, pausing and reporting a progress value.
 */
package app.playback;

public interface PlaybackCallback {

    void onFinish();

    void onPause();

    void onProgress(float progress);
}
