/*
 * Finds the 25 id-tagged views under a root and passes them, cast, to GreetDataBinding. The static
 * table assigns each id a slot in the array that mapBindings fills, and the private constructor
 * reads slots 1 to 25 in the superclass's parameter order. A single dirty-flag word, read and
 * written under the instance lock, tracks whether a rebind is pending. No variables or observable
 * fields exist, so a rebind only clears that word.
 */
package com.zy.gamapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;

public class GreetDataBindingImpl extends GreetDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers must line up with the indices cast in the private constructor, so a new view
     * needs an entry here, a higher count in mapBindings and a matching cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_img, 1);
        sViewsWithIds.put(R.id.footer_audio_tv1, 2);
        sViewsWithIds.put(R.id.footer_audio_tv3, 3);
        sViewsWithIds.put(R.id.footer_photo_tv1, 4);
        sViewsWithIds.put(R.id.footer_photo_tv3, 5);
        sViewsWithIds.put(R.id.footer_text_tv3, 6);
        sViewsWithIds.put(R.id.go_add_cl, 7);
        sViewsWithIds.put(R.id.photo_ll, 8);
        sViewsWithIds.put(R.id.photo_name_tv, 9);
        sViewsWithIds.put(R.id.photo_next_iv, 10);
        sViewsWithIds.put(R.id.play_img, 11);
        sViewsWithIds.put(R.id.random_choose_cl, 12);
        sViewsWithIds.put(R.id.random_choose_tv, 13);
        sViewsWithIds.put(R.id.rcv_audio_choose, 14);
        sViewsWithIds.put(R.id.rcv_boys, 15);
        sViewsWithIds.put(R.id.rcv_photo_choose, 16);
        sViewsWithIds.put(R.id.rcv_word_choose, 17);
        sViewsWithIds.put(R.id.rootView, 18);
        sViewsWithIds.put(R.id.say_hello_btn, 19);
        sViewsWithIds.put(R.id.voice_ll, 20);
        sViewsWithIds.put(R.id.voice_name_tv, 21);
        sViewsWithIds.put(R.id.voice_next_iv, 22);
        sViewsWithIds.put(R.id.word_ll, 23);
        sViewsWithIds.put(R.id.word_name_tv, 24);
        sViewsWithIds.put(R.id.word_next_iv, 25);
    }

    public GreetDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 26 slots, index 0 plus table slots 1 to 25, so word_next_iv at slot 25 is the
        // last index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private GreetDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared; any view whose class differs from its cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            );
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock makes this check see flags written by invalidateAll or executeBindings from
        // another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does here; hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 1, because
     * field initializers run right after the superclass constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
