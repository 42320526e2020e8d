/*
 * Gives typed, ready-to-use references to the views of the dialog_pk_select layout, either by
 * inflating it through the inflate overloads or by wrapping an already inflated root with bind.
 * The inflate overloads end in bind, which casts the root to ConstraintLayout and then looks up
 * each required child id in a fixed order. The first missing id stops the chain and raises an
 * exception naming that id. Once created, an instance only hands out the views it found; its
 * fields are final and it holds no other state.
 */
package com.tencent.liteav.showlive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.liteav.showlive.R;

public final class DialogPkSelectBinding implements ViewBinding {
    /**
     * Same object as clPk, because bind passes the one root view for both arguments, so getRoot()
     * and clPk always refer to a single view.
     */
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind fills this from the root view itself, so it can never be missing
     * the way the child views can.
     */
    public final ConstraintLayout clPk;

    /**
     * ConstraintLayout Group helpers are looked up like any other view and are just as required,
     * so removing one from the layout makes bind throw.
     */
    public final Group groupHistory;

    public final Group groupMatch;

    public final Group groupSetting;

    public final ImageView imageView7;

    public final ImageView ivBack;

    public final ImageView ivHistory;

    public final ImageView ivSetting;

    public final View line;

    /**
     * Filled from R.id.my_level_sw, not from an id spelled like the field, so renaming the layout
     * id means changing the lookup in bind, not this field.
     */
    public final Switch myLevelSw;

    public final RecyclerView rcvHistory;

    public final RecyclerView rcvPkList;

    /**
     * Typed as the third-party SmartRefreshLayout, so the layout must declare that exact class (or
     * a subclass) under this id or the cast in bind fails with ClassCastException.
     */
    public final SmartRefreshLayout refreshLayout;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView tvHistoryLimit;

    public final TextView tvMatch;

    public final TextView tvRule;

    public final TextView tvRuleClick;

    public final TextView tvTime;

    public final TextView tvTitle;

    public final TextView tvTitle2;

    public final TextView tvTitle3;

    public final View view1;

    public final View view2;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup succeeded, so each child field is non-null. Arguments are positional and many share a
     * type (TextView, ImageView, View), so swapping two in the call would compile and silently
     * bind the wrong views.
     */
    private DialogPkSelectBinding(ConstraintLayout rootView, ConstraintLayout clPk, Group groupHistory, Group groupMatch, Group groupSetting, ImageView imageView7, ImageView ivBack, ImageView ivHistory, ImageView ivSetting, View line, Switch myLevelSw, RecyclerView rcvHistory, RecyclerView rcvPkList, SmartRefreshLayout refreshLayout, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView tvHistoryLimit, TextView tvMatch, TextView tvRule, TextView tvRuleClick, TextView tvTime, TextView tvTitle, TextView tvTitle2, TextView tvTitle3, View view1, View view2) {
        this.rootView = rootView;
        this.clPk = clPk;
        this.groupHistory = groupHistory;
        this.groupMatch = groupMatch;
        this.groupSetting = groupSetting;
        this.imageView7 = imageView7;
        this.ivBack = ivBack;
        this.ivHistory = ivHistory;
        this.ivSetting = ivSetting;
        this.line = line;
        this.myLevelSw = myLevelSw;
        this.rcvHistory = rcvHistory;
        this.rcvPkList = rcvPkList;
        this.refreshLayout = refreshLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvHistoryLimit = tvHistoryLimit;
        this.tvMatch = tvMatch;
        this.tvRule = tvRule;
        this.tvRuleClick = tvRuleClick;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Precondition: view must be a ConstraintLayout, or the cast below throws ClassCastException
     * before any child is searched. Children are then found one at a time in the order below, each
     * lookup nested inside the previous null check.
     */
    public static DialogPkSelectBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // i always holds the id of the lookup in progress, so when a lookup returns null the
        // exception after the nested blocks can name exactly which view was absent.
        int i = R.id.groupHistory;
        // findChildViewById returns null for an id not present under the root, and casting null
        // succeeds, so the null test after the cast is what detects a missing view; a present view
        // of the wrong class fails the cast instead.
        Group groupHistory = (Group)ViewBindings.findChildViewById(view, i);
        if (groupHistory != null) {
            i = R.id.groupMatch;
            Group groupMatch = (Group)ViewBindings.findChildViewById(view, i);
            if (groupMatch != null) {
                i = R.id.groupSetting;
                Group groupSetting = (Group)ViewBindings.findChildViewById(view, i);
                if (groupSetting != null) {
                    i = R.id.imageView7;
                    ImageView imageView7 = (ImageView)ViewBindings.findChildViewById(view, i);
                    if (imageView7 != null) {
                        i = R.id.ivBack;
                        ImageView ivBack = (ImageView)ViewBindings.findChildViewById(view, i);
                        if (ivBack != null) {
                            i = R.id.ivHistory;
                            ImageView ivHistory = (ImageView)ViewBindings.findChildViewById(view, i);
                            if (ivHistory != null) {
                                i = R.id.ivSetting;
                                ImageView ivSetting = (ImageView)ViewBindings.findChildViewById(view, i);
                                if (ivSetting != null) {
                                    i = R.id.line;
                                    // line, view1 and view2 are kept as plain View without a cast,
                                    // so any view class under these ids satisfies bind.
                                    View line = ViewBindings.findChildViewById(view, i);
                                    if (line != null) {
                                        i = R.id.my_level_sw;
                                        Switch myLevelSw = (Switch)ViewBindings.findChildViewById(view, i);
                                        if (myLevelSw != null) {
                                            i = R.id.rcvHistory;
                                            RecyclerView rcvHistory = (RecyclerView)ViewBindings.findChildViewById(view, i);
                                            if (rcvHistory != null) {
                                                i = R.id.rcvPkList;
                                                RecyclerView rcvPkList = (RecyclerView)ViewBindings.findChildViewById(view, i);
                                                if (rcvPkList != null) {
                                                    i = R.id.refreshLayout;
                                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(view, i);
                                                    if (refreshLayout != null) {
                                                        i = R.id.textView3;
                                                        TextView textView3 = (TextView)ViewBindings.findChildViewById(view, i);
                                                        if (textView3 != null) {
                                                            i = R.id.textView4;
                                                            TextView textView4 = (TextView)ViewBindings.findChildViewById(view, i);
                                                            if (textView4 != null) {
                                                                i = R.id.textView5;
                                                                TextView textView5 = (TextView)ViewBindings.findChildViewById(view, i);
                                                                if (textView5 != null) {
                                                                    i = R.id.textView6;
                                                                    TextView textView6 = (TextView)ViewBindings.findChildViewById(view, i);
                                                                    if (textView6 != null) {
                                                                        i = R.id.tvHistoryLimit;
                                                                        TextView tvHistoryLimit = (TextView)ViewBindings.findChildViewById(view, i);
                                                                        if (tvHistoryLimit != null) {
                                                                            i = R.id.tvMatch;
                                                                            TextView tvMatch = (TextView)ViewBindings.findChildViewById(view, i);
                                                                            if (tvMatch != null) {
                                                                                i = R.id.tvRule;
                                                                                TextView tvRule = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                if (tvRule != null) {
                                                                                    i = R.id.tvRuleClick;
                                                                                    TextView tvRuleClick = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                    if (tvRuleClick != null) {
                                                                                        i = R.id.tvTime;
                                                                                        TextView tvTime = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                        if (tvTime != null) {
                                                                                            i = R.id.tvTitle;
                                                                                            TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                            if (tvTitle != null) {
                                                                                                i = R.id.tvTitle2;
                                                                                                TextView tvTitle2 = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                                if (tvTitle2 != null) {
                                                                                                    i = R.id.tvTitle3;
                                                                                                    TextView tvTitle3 = (TextView)ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvTitle3 != null) {
                                                                                                        i = R.id.view1;
                                                                                                        View view1 = ViewBindings.findChildViewById(view, i);
                                                                                                        if (view1 != null) {
                                                                                                            i = R.id.view2;
                                                                                                            View view2 = ViewBindings.findChildViewById(view, i);
                                                                                                            // Reached only when all earlier lookups returned
                                                                                                            // non-null; view2 is the last check, so a layout
                                                                                                            // missing only view2 still walks the whole chain
                                                                                                            // before failing.
                                                                                                            if (view2 != null)
                                                                                                                return new DialogPkSelectBinding(constraintLayout, (ConstraintLayout)view, groupHistory, groupMatch, groupSetting, imageView7, ivBack, ivHistory, ivSetting, line, myLevelSw, rcvHistory, rcvPkList, refreshLayout, textView3, textView4, textView5, textView6, tvHistoryLimit, tvMatch, tvRule, tvRuleClick, tvTime, tvTitle, tvTitle2, tvTitle3, view1, view2);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check first saw null. For example, if groupHistory and groupMatch
        // are found but groupSetting is not, i is still R.id.groupSetting and the message ends
        // with that id's full resource name in the usual package:id/groupSetting form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes no parent, so the layout_ attributes on the root of dialog_pk_select are not applied
     * to any parent's layout params, and nothing is attached.
     */
    public static DialogPkSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogPkSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here even when attaching is wanted, because inflating with
        // true would return the parent instead of the layout root, and bind needs the root; the
        // parent is used only to build the root's layout params.
        View view = inflater.inflate(R.layout.dialog_pk_select, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, otherwise addView
        // throws NullPointerException. The view is added before bind runs, so if bind then throws,
        // the inflated view stays in the parent.
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    /**
     * Returns the bound root, typed as ConstraintLayout rather than View, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
