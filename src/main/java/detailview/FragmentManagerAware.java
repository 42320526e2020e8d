package detailview;

import androidx.fragment.app.FragmentManager;

/**
 * A profile view that hosts fragments of its own; the profile page hands it its fragment manager
 * again each time the page is reset for another user.
 */
public interface FragmentManagerAware {
    void bindFragmentManager(FragmentManager fragmentManager);
}
