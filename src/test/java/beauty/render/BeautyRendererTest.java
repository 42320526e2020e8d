package beauty.render;

import static org.junit.Assert.assertEquals;

import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.facebeauty.FaceBeauty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The beauty renderer's frame rule: frames pass untouched until it is prepared; on a high-level
 * device (the level the beauty panel stores in RenderConfig) each frame picks the blur type by the
 * face confidence, elsewhere the blur is left as set.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyRendererTest {

    @After
    public void reset() {
        RenderConfig.value = -1;
        BeautyRenderer.getInstance().release();
    }

    @Test
    public void passesUntilPreparedThenHighLevelDevicePicksBlurByConfidence() {
        BeautyRenderer renderer = BeautyRenderer.getInstance();
        FaceBeauty faceBeauty = FURenderKit.getInstance().getFaceBeauty();
        faceBeauty.setBlurType(3);
        RenderConfig.value = 2;
        assertEquals(5, renderer.processFrame(5, 720, 1280));
        assertEquals(3, faceBeauty.getBlurType());

        renderer.prepareRenderer(null);
        RenderConfig.value = 1;
        assertEquals(6, renderer.processFrame(6, 720, 1280));
        assertEquals(3, faceBeauty.getBlurType());

        // No face is found here, so its confidence is below 0.95: blur type 2.
        RenderConfig.value = 2;
        assertEquals(6, renderer.processFrame(6, 720, 1280));
        assertEquals(2, faceBeauty.getBlurType());
    }
}
