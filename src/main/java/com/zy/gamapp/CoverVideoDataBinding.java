/*
 * Declares the typed view fields for the activity_cover_video_layout screen and the static
 * factories that create or attach them. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads go through
 * ViewDataBinding.bind. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent. The fields cover a top tip and two example entries, a cover
 * video area with add, play and delete controls, and three requirement texts. They also hold
 * submit and republish buttons and the included tool bar binding.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cy.yuetian.R;
import com.zy.gamapp.databinding.ToolBarBinding;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;

public abstract class CoverVideoDataBinding extends ViewDataBinding {

	/**
	 * Typed as a plain View, so callers get only View methods unless they cast.
	 */
	public final View clExample;

	public final ImageView coverAddIv;

	public final TextView coverDeleteIv;

	public final ImageView coverPlayIv;

	public final RelativeLayout coverVideoRl;

	/**
	 * Typed as EmptyControlTxVideo so that widget's own methods can be called without a cast.
	 */
	public final EmptyControlTxVideo coverVideoView;

	public final TextView egTip1;

	public final TextView egTxt1;

	public final TextView egTxt2;

	public final ImageView egVideo1;

	public final ImageView egVideo2;

	public final Button republishBtn;

	public final TextView requireTitle;

	public final TextView requireTv;

	public final TextView requireTv2;

	public final TextView requireTv3;

	public final Button submitBtn;

	/**
	 * Holds the included layout's binding rather than a view; the tool bar's views are reached
	 * through this object.
	 */
	public final ToolBarBinding toolBar;

	public final TextView topTipTv;

	public final View topView;

	/**
	 * Takes the twenty views in alphabetical field order, and a subclass must match this order
	 * when handing over its slots.
	 */
	public CoverVideoDataBinding(Object _bindingComponent, View _root,
									int _localFieldCount, View clExample, ImageView coverAddIv, TextView coverDeleteIv, ImageView coverPlayIv, RelativeLayout coverVideoRl, EmptyControlTxVideo coverVideoView, TextView egTip1, TextView egTxt1, TextView egTxt2, ImageView egVideo1, ImageView egVideo2, Button republishBtn, TextView requireTitle, TextView requireTv, TextView requireTv2, TextView requireTv3, Button submitBtn, ToolBarBinding toolBar, TextView topTipTv, View topView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clExample = clExample;
		this.coverAddIv = coverAddIv;
		this.coverDeleteIv = coverDeleteIv;
		this.coverPlayIv = coverPlayIv;
		this.coverVideoRl = coverVideoRl;
		this.coverVideoView = coverVideoView;
		this.egTip1 = egTip1;
		this.egTxt1 = egTxt1;
		this.egTxt2 = egTxt2;
		this.egVideo1 = egVideo1;
		this.egVideo2 = egVideo2;
		this.republishBtn = republishBtn;
		this.requireTitle = requireTitle;
		this.requireTv = requireTv;
		this.requireTv2 = requireTv2;
		this.requireTv3 = requireTv3;
		this.submitBtn = submitBtn;
		this.toolBar = toolBar;
		this.topTipTv = topTipTv;
		this.topView = topView;
	}
	public static CoverVideoDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static CoverVideoDataBinding inflate(LayoutInflater inflater, ViewGroup root,
												boolean attachToRoot, Object component)  {
		// With attachToRoot false, root only lends layout parameters and the new view is left
		// unattached.
		return ViewDataBinding.<CoverVideoDataBinding>inflateInternal(inflater, R.layout.activity_cover_video_layout, root, attachToRoot, component);
	}
	public static CoverVideoDataBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static CoverVideoDataBinding inflate(LayoutInflater inflater, Object component) {
		// Null parent and no attaching, so the returned root has no parent layout parameters.
		return ViewDataBinding.<CoverVideoDataBinding>inflateInternal(inflater, R.layout.activity_cover_video_layout, null, false, component);
	}
	public static CoverVideoDataBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static CoverVideoDataBinding bind(View view, Object component) {
		// Attaches a binding to a view already inflated from activity_cover_video_layout rather
		// than inflating a new one.
		return (CoverVideoDataBinding)bind(component, view, R.layout.activity_cover_video_layout);
	}
}
