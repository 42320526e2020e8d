// Stand-in for the nine-patch builder library of the chat bubbles: turns a plain bubble picture into a NinePatchDrawable that stretches the given fractions of its width and height and pads its content by the given fractions.
package ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ViewLifecycle {

    /**
     * The picture in the file, drawn for the sender's own (right) side; the other side gets its
     * mirror image.
     */
    public Builder fromFile(Resources resources, File file, boolean rightSide) throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("no bubble file " + file);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        if (!rightSide) {
            Matrix mirror = new Matrix();
            mirror.preScale(-1f, 1f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mirror, false);
        }
        return new Builder(resources, bitmap);
    }

    /** A stretchable band from start to end, as fractions (0..1) of the picture's size. */
    public static class ViewLifecycleDefaults {
        final float start;
        final float end;

        public ViewLifecycleDefaults(float start, float end) {
            this.start = start;
            this.end = end;
        }
    }

    public static class Builder {
        private static final int NO_COLOR = 0x00000001;
        private final Resources resources;
        private final Bitmap bitmap;
        private ViewLifecycleDefaults stretchX = new ViewLifecycleDefaults(0.5f, 0.51f);
        private ViewLifecycleDefaults stretchY = new ViewLifecycleDefaults(0.5f, 0.51f);
        private float padLeft, padRight, padTop, padBottom;

        Builder(Resources resources, Bitmap bitmap) {
            this.resources = resources;
            this.bitmap = bitmap;
        }

        public Builder setStretchX(ViewLifecycleDefaults band) {
            stretchX = band;
            return this;
        }

        public Builder setStretchY(ViewLifecycleDefaults band) {
            stretchY = band;
            return this;
        }

        /** Content padding as fractions of the picture's width (left, right) and height (top, bottom). */
        public Builder setContentPadding(float left, float right, float top, float bottom) {
            padLeft = left;
            padRight = right;
            padTop = top;
            padBottom = bottom;
            return this;
        }

        public NinePatchDrawable build() {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int xStart = Math.round(w * stretchX.start);
            int xEnd = Math.max(xStart + 1, Math.round(w * stretchX.end));
            int yStart = Math.round(h * stretchY.start);
            int yEnd = Math.max(yStart + 1, Math.round(h * stretchY.end));
            Rect padding = new Rect(Math.round(w * padLeft), Math.round(h * padTop), Math.round(w * padRight), Math.round(h * padBottom));
            // The serialized Res_png_9patch chunk: one band on each axis, nine unfilled regions.
            ByteBuffer chunk = ByteBuffer.allocate(4 + 4 * 7 + 4 * 4 + 4 * 9).order(ByteOrder.nativeOrder());
            chunk.put((byte) 1);
            chunk.put((byte) 2);
            chunk.put((byte) 2);
            chunk.put((byte) 9);
            chunk.putInt(0);
            chunk.putInt(0);
            chunk.putInt(padding.left);
            chunk.putInt(padding.right);
            chunk.putInt(padding.top);
            chunk.putInt(padding.bottom);
            chunk.putInt(0);
            chunk.putInt(xStart);
            chunk.putInt(xEnd);
            chunk.putInt(yStart);
            chunk.putInt(yEnd);
            for (int i = 0; i < 9; i++) {
                chunk.putInt(NO_COLOR);
            }
            return new NinePatchDrawable(resources, bitmap, chunk.array(), padding, null);
        }
    }
}
