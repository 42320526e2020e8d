// Stand-in for the SmartGuide library's GuidView: the guide picture shown beside the lit target.
package aiven.guide.view.layer;

import android.content.Context;
import android.widget.ImageView;

public class GuidView extends ImageView {
    public GuidView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }
}
