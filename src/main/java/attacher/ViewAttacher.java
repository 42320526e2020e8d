package attacher;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Attaches a fragment's view to the soft keyboard: while the view lives, the host window resizes
 * for the keyboard (so the content above the chat input gives way to it), and the window's former
 * mode comes back when the view is destroyed.
 */
public class ViewAttacher {

    public void attach(Fragment fragment) {
        final Window window = fragment.requireActivity().getWindow();
        final int previousMode = window.getAttributes().softInputMode;
        window.setSoftInputMode((previousMode & ~WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fragment.getViewLifecycleOwner().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                window.setSoftInputMode(previousMode);
            }
        });
    }
}
