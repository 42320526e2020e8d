// Stand-in for the SmartGuide library's builder: the target, picture, placement and listener of a guide.
package aiven.guide.view;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public class SmartGuideBuilder {

    public static class GuideBuilder {
        final Activity activity;
        View targetView;
        int layoutId;
        String tag;
        int radius;
        int padding;
        int width;
        int height;
        int offsetX;
        int offsetY;
        float offsetTop;
        int arrowWidth;
        int arrowHeight;
        float arrowMargin;
        int backgroundColor = 0x99000000;
        SmartGuide.AlignX alignX = SmartGuide.AlignX.ALIGN_LEFT;
        SmartGuide.AlignY alignY = SmartGuide.AlignY.ALIGN_TOP;
        SmartGuide.AlignX anchorX = SmartGuide.AlignX.ALIGN_LEFT;
        SmartGuide.AlignY anchorY = SmartGuide.AlignY.ALIGN_TOP;
        SmartGuide.OnGuidClickListener listener;

        public GuideBuilder(Activity activity) {
            this.activity = activity;
        }

        public GuideBuilder(Fragment fragment) {
            this.activity = fragment.requireActivity();
        }

        public GuideBuilder targetView(View targetView) { this.targetView = targetView; return this; }

        /** The guide picture (a drawable resource). */
        public GuideBuilder layoutId(int layoutId) { this.layoutId = layoutId; return this; }

        public GuideBuilder tag(String tag) { this.tag = tag; return this; }

        public GuideBuilder radius(int radius) { this.radius = radius; return this; }

        public GuideBuilder padding(int padding) { this.padding = padding; return this; }

        public GuideBuilder width(int width) { this.width = width; return this; }

        public GuideBuilder height(int height) { this.height = height; return this; }

        public GuideBuilder offsetX(int offsetX) { this.offsetX = offsetX; return this; }

        public GuideBuilder offsetY(int offsetY) { this.offsetY = offsetY; return this; }

        public GuideBuilder offsetTop(float offsetTop) { this.offsetTop = offsetTop; return this; }

        public GuideBuilder arrowWidth(int arrowWidth) { this.arrowWidth = arrowWidth; return this; }

        public GuideBuilder arrowHeight(int arrowHeight) { this.arrowHeight = arrowHeight; return this; }

        public GuideBuilder arrowMargin(float arrowMargin) { this.arrowMargin = arrowMargin; return this; }

        public GuideBuilder backgroundColor(int backgroundColor) { this.backgroundColor = backgroundColor; return this; }

        public GuideBuilder alignX(SmartGuide.AlignX alignX) { this.alignX = alignX; return this; }

        public GuideBuilder alignY(SmartGuide.AlignY alignY) { this.alignY = alignY; return this; }

        public GuideBuilder anchorX(SmartGuide.AlignX anchorX) { this.anchorX = anchorX; return this; }

        public GuideBuilder anchorY(SmartGuide.AlignY anchorY) { this.anchorY = anchorY; return this; }

        public GuideBuilder listener(SmartGuide.OnGuidClickListener listener) { this.listener = listener; return this; }

        public SmartGuide build() {
            return new SmartGuide(activity, this);
        }
    }
}
