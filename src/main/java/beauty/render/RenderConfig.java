package beauty.render;

/**
 * Render settings of the beauty engine. value is the device's performance level
 * (video.CoverVideoView.getValue(): 2 high, 1 mid, 0 low; -1 until the beauty panel judges it).
 * On a high-level device BeautyRenderer picks its blur type frame by frame.
 */
public final class RenderConfig {
    public static int value = -1;
}
