/*
 * Looks up Glide's request manager for a context or view and casts it to SvgaRequestManager, which
 * works only when Glide is set up to create that type.
 */
package app.svga.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Returns Glide's request manager as a {@link SvgaRequestManager}.
 */

public final class SvgaGlideFactory {

    public static SvgaRequestManager fromContext(@NonNull Context context) {
        return (SvgaRequestManager) Glide.with(context);
    }

    public static SvgaRequestManager fromView(@NonNull View view) {
        return (SvgaRequestManager) Glide.with(view);
    }
}
