/*
 * Single-method callback that receives the Editable after its text has changed.
 */
package app.callback;

import android.text.Editable;

public interface TextChangeListener {
    void afterTextChanged(Editable editable);
}
