/*
 * Collects the views of the quick-chat bottom-sheet layout into one object, with a typed, non-null
 * field for each view. Inflation goes through the two inflate overloads into bind, or a caller can
 * pass an existing root straight to bind. bind resolves the eleven child views by ID in a fixed
 * order and throws on the first one missing. bind only looks up tabLayout and viewPager; it does
 * not connect them to each other.
 */
package com.zy.gamapp.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cy.yuetian.R;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

public final class FragmentBottomSheetQuickChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView backIv;

    /**
     * Holds the view with ID kownTv. Like the other fields, it is assigned once in the constructor
     * and never reassigned.
     */
    @NonNull
    public final RadiusTextView kownTv;

    @NonNull
    public final LinearLayout layoutSend;

    @NonNull
    public final RecyclerView rcvChoose;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout tipDeleteContainer;

    @NonNull
    public final AppCompatTextView tipDeleteText;

    @NonNull
    public final RadiusTextView tvAddBtn;

    @NonNull
    public final RadiusTextView tvSend;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private so that instances are created only by bind, after every lookup has succeeded.
     */
    private FragmentBottomSheetQuickChatBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView backIv, @NonNull RadiusTextView kownTv,
            @NonNull LinearLayout layoutSend, @NonNull RecyclerView rcvChoose,
            @NonNull TabLayout tabLayout, @NonNull ConstraintLayout tipDeleteContainer,
            @NonNull AppCompatTextView tipDeleteText, @NonNull RadiusTextView tvAddBtn,
            @NonNull RadiusTextView tvSend, @NonNull TextView tvTip,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.kownTv = kownTv;
        this.layoutSend = layoutSend;
        this.rcvChoose = rcvChoose;
        this.tabLayout = tabLayout;
        this.tipDeleteContainer = tipDeleteContainer;
        this.tipDeleteText = tipDeleteText;
        this.tvAddBtn = tvAddBtn;
        this.tvSend = tvSend;
        this.tvTip = tvTip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetQuickChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so no container is involved and the root
        // has no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetQuickChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false: the view is attached below with addView instead, so
        // inflate never attaches it twice.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_quick_chat, parent, false);
        // This branch calls addView on parent, so it requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetQuickChatBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its ID.
        int id;
        missingId: {
            // Lookups run in field order from backIv to viewPager. The id variable always holds
            // the ID of the current lookup, so a break reports exactly the view that failed.
            id = R.id.backIv;
            AppCompatImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.kownTv;
            RadiusTextView kownTv = ViewBindings.findChildViewById(rootView, id);
            if (kownTv == null) {
                break missingId;
            }

            id = R.id.layoutSend;
            LinearLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
            if (layoutSend == null) {
                break missingId;
            }

            id = R.id.rcvChoose;
            RecyclerView rcvChoose = ViewBindings.findChildViewById(rootView, id);
            if (rcvChoose == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The TabLayout is found like any other child. Nothing in bind sets it up with
            // viewPager.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tipDeleteContainer;
            ConstraintLayout tipDeleteContainer = ViewBindings.findChildViewById(rootView, id);
            if (tipDeleteContainer == null) {
                break missingId;
            }

            id = R.id.tipDeleteText;
            AppCompatTextView tipDeleteText = ViewBindings.findChildViewById(rootView, id);
            if (tipDeleteText == null) {
                break missingId;
            }

            id = R.id.tvAddBtn;
            RadiusTextView tvAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBtn == null) {
                break missingId;
            }

            id = R.id.tvSend;
            RadiusTextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. A root that is not a FrameLayout
            // throws ClassCastException on this cast.
            return new FragmentBottomSheetQuickChatBinding((FrameLayout) rootView, backIv, kownTv,
                    layoutSend, rcvChoose, tabLayout, tipDeleteContainer, tipDeleteText, tvAddBtn,
                    tvSend, tvTip, viewPager);
        }
        // Runs only after a break. getResourceName converts the failed numeric ID into its
        // readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
