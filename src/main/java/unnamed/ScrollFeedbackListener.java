/*
 * Declares callbacks for reaching a scroll limit, scroll progress in pixels and going idle.
 */
package unnamed;

public interface ScrollFeedbackListener {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

    void onIdle();
}
