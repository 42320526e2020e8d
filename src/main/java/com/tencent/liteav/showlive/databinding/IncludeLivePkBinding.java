/*
 * Gives typed references to the views of the include_live_pk layout, obtained by inflating it
 * through the inflate overloads or by wrapping an existing root with bind. bind casts the root to
 * ConstraintLayout, then looks up each child id in sequence and builds the instance only if none
 * is missing. The first absent id ends the chain with an exception naming it. After construction
 * the object just holds final view references and keeps no other state.
 */
package com.tencent.liteav.showlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.liteav.showlive.R;
import com.tencent.qcloud.tuicore.view.LivePKPlayNameView;

public final class IncludeLivePkBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Filled from the root itself, the same object getRoot() returns, rather than from a child
     * lookup.
     */
    public final ConstraintLayout clPkBottom;

    /**
     * A Guideline is a ConstraintLayout helper view, yet bind still treats it as required: a
     * layout without R.id.gline makes bind throw.
     */
    public final Guideline gline;

    public final ImageView ivFollow;

    public final ImageView ivLeftMvp;

    public final ImageView ivPkFail;

    public final ImageView ivPkSuccess;

    public final ImageView ivRHead;

    public final ImageView ivRigthMvp;

    public final ImageView ivUserHead1;

    public final ImageView ivUserHead2;

    public final ImageView ivUserHead3;

    public final ImageView ivUserHeadR1;

    public final ImageView ivUserHeadR2;

    public final ImageView ivUserHeadR3;

    /**
     * Cast to LivePKPlayNameView from another package, so the layout must declare that class, or a
     * subclass, under this id for the cast in bind to succeed.
     */
    public final LivePKPlayNameView livePKPlayNameView;

    public final TextView tvLeftSucNum;

    public final TextView tvPKUserName;

    public final TextView tvRightSucNum;

    public final LinearLayout viewFollow;

    /**
     * Only bind calls this, and only after every child lookup returned non-null. Many parameters
     * share the ImageView type, so their order must match the field order exactly or views are
     * silently crossed.
     */
    private IncludeLivePkBinding(ConstraintLayout rootView, ConstraintLayout clPkBottom, Guideline gline, ImageView ivFollow, ImageView ivLeftMvp, ImageView ivPkFail, ImageView ivPkSuccess, ImageView ivRHead, ImageView ivRigthMvp, ImageView ivUserHead1, ImageView ivUserHead2, ImageView ivUserHead3, ImageView ivUserHeadR1, ImageView ivUserHeadR2, ImageView ivUserHeadR3, LivePKPlayNameView livePKPlayNameView, TextView tvLeftSucNum, TextView tvPKUserName, TextView tvRightSucNum, LinearLayout viewFollow) {
        this.rootView = rootView;
        this.clPkBottom = clPkBottom;
        this.gline = gline;
        this.ivFollow = ivFollow;
        this.ivLeftMvp = ivLeftMvp;
        this.ivPkFail = ivPkFail;
        this.ivPkSuccess = ivPkSuccess;
        this.ivRHead = ivRHead;
        this.ivRigthMvp = ivRigthMvp;
        this.ivUserHead1 = ivUserHead1;
        this.ivUserHead2 = ivUserHead2;
        this.ivUserHead3 = ivUserHead3;
        this.ivUserHeadR1 = ivUserHeadR1;
        this.ivUserHeadR2 = ivUserHeadR2;
        this.ivUserHeadR3 = ivUserHeadR3;
        this.livePKPlayNameView = livePKPlayNameView;
        this.tvLeftSucNum = tvLeftSucNum;
        this.tvPKUserName = tvPKUserName;
        this.tvRightSucNum = tvRightSucNum;
        this.viewFollow = viewFollow;
    }

    /**
     * The root must be a ConstraintLayout, or the first line throws ClassCastException. Each child
     * is then searched in the order below, each step running only if the previous view was found.
     */
    public static IncludeLivePkBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // i tracks the id now being searched so the throw at the end can report it; it is
        // overwritten before each following lookup.
        int i = R.id.gline;
        Guideline guideline = (Guideline)ViewBindings.findChildViewById(view, i);
        if (guideline != null) {
            i = R.id.ivFollow;
            ImageView ivFollow = (ImageView)ViewBindings.findChildViewById(view, i);
            if (ivFollow != null) {
                i = R.id.ivLeftMvp;
                ImageView ivLeftMvp = (ImageView)ViewBindings.findChildViewById(view, i);
                if (ivLeftMvp != null) {
                    i = R.id.ivPkFail;
                    ImageView ivPkFail = (ImageView)ViewBindings.findChildViewById(view, i);
                    if (ivPkFail != null) {
                        i = R.id.ivPkSuccess;
                        ImageView ivPkSuccess = (ImageView)ViewBindings.findChildViewById(view, i);
                        if (ivPkSuccess != null) {
                            i = R.id.ivRHead;
                            ImageView ivRHead = (ImageView)ViewBindings.findChildViewById(view, i);
                            if (ivRHead != null) {
                                i = R.id.ivRigthMvp;
                                ImageView ivRigthMvp = (ImageView)ViewBindings.findChildViewById(view, i);
                                if (ivRigthMvp != null) {
                                    i = R.id.ivUserHead1;
                                    ImageView ivUserHead1 = (ImageView)ViewBindings.findChildViewById(view, i);
                                    if (ivUserHead1 != null) {
                                        i = R.id.ivUserHead2;
                                        ImageView ivUserHead2 = (ImageView)ViewBindings.findChildViewById(view, i);
                                        if (ivUserHead2 != null) {
                                            i = R.id.ivUserHead3;
                                            ImageView ivUserHead3 = (ImageView)ViewBindings.findChildViewById(view, i);
                                            if (ivUserHead3 != null) {
                                                i = R.id.ivUserHeadR1;
                                                ImageView ivUserHeadR1 = (ImageView)ViewBindings.findChildViewById(view, i);
                                                if (ivUserHeadR1 != null) {
                                                    i = R.id.ivUserHeadR2;
                                                    ImageView ivUserHeadR2 = (ImageView)ViewBindings.findChildViewById(view, i);
                                                    if (ivUserHeadR2 != null) {
                                                        i = R.id.ivUserHeadR3;
                                                        ImageView ivUserHeadR3 = (ImageView)ViewBindings.findChildViewById(view, i);
                                                        if (ivUserHeadR3 != null) {
                                                            i = R.id.livePKPlayNameView;
                                                            LivePKPlayNameView livePKPlayNameView = (LivePKPlayNameView)ViewBindings.findChildViewById(view, i);
                                                            if (livePKPlayNameView != null) {
                                                                i = R.id.tvLeftSucNum;
                                                                TextView tvLeftSucNum = (TextView)ViewBindings.findChildViewById(view, i);
                                                                if (tvLeftSucNum != null) {
                                                                    i = R.id.tvPKUserName;
                                                                    TextView tvPKUserName = (TextView)ViewBindings.findChildViewById(view, i);
                                                                    if (tvPKUserName != null) {
                                                                        i = R.id.tvRightSucNum;
                                                                        TextView tvRightSucNum = (TextView)ViewBindings.findChildViewById(view, i);
                                                                        if (tvRightSucNum != null) {
                                                                            i = R.id.viewFollow;
                                                                            LinearLayout viewFollow = (LinearLayout)ViewBindings.findChildViewById(view, i);
                                                                            // viewFollow is the last required view; only when it
                                                                            // is found is the instance built, with the same root
                                                                            // passed as both rootView and clPkBottom.
                                                                            if (viewFollow != null)
                                                                                return new IncludeLivePkBinding(constraintLayout, (ConstraintLayout)view, guideline, ivFollow, ivLeftMvp, ivPkFail, ivPkSuccess, ivRHead, ivRigthMvp, ivUserHead1, ivUserHead2, ivUserHead3, ivUserHeadR1, ivUserHeadR2, ivUserHeadR3, livePKPlayNameView, tvLeftSucNum, tvPKUserName, tvRightSucNum, viewFollow);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failed check. For example, if every view up to ivUserHead3 is
        // found but ivUserHeadR1 is not, i equals R.id.ivUserHeadR1 and the message names that
        // id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * No parent is given, so the root's layout_ attributes get no parent layout params and the
     * view is left detached.
     */
    public static IncludeLivePkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeLivePkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root, which bind
        // expects; the parent only supplies layout params.
        View view = inflater.inflate(R.layout.include_live_pk, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws; the view is
        // attached before bind validates it.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Same view as clPkBottom; callers can add or remove this root without knowing the child
     * views.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
