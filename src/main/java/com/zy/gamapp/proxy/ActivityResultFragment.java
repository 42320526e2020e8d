/*
 * Fragment with no view of its own that hands onActivityResult to the listener stored in listeners
 * under the same request code; OK and canceled results reach that listener, and other result codes
 * are dropped.
 */
package com.zy.gamapp.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class ActivityResultFragment extends Fragment {

    public SparseArray<ResultListener> listeners = new SparseArray<>();

    public Random random = new Random();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultListener listener = listeners.get(requestCode);
        if (listener == null) {
            return;
        }
        // The listener is removed before it is called, so each one fires at most once and a reused
        // request code needs a new registration.
        listeners.remove(requestCode);

        if (resultCode == Activity.RESULT_OK) {
            listener.onResultOk(data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onResultCancel(data);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance keeps listeners alive across configuration changes such as rotation.
        setRetainInstance(true);
    }

    public interface ResultListener {
        void onResultOk(Intent data);

        void onResultCancel(Intent data);
    }
}
