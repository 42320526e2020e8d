/*
 * Declares the typed view fields for the fragment_conversation_page layout and the static
 * factories that inflate or bind it. Each factory resolves to ViewDataBinding.inflateInternal or
 * bind with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent. The fields are the top banner area, a list, four
 * RadiusTextView labels, a SlidingTabLayout and a ViewPager; none of them is an included binding.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.yuetian.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.widget.banner.Banner;

public abstract class ConversationsBinding extends ViewDataBinding {

	public final Banner banner;

	public final FrameLayout flTop;

	public final RecyclerView rcvTopMsg;

	public final SlidingTabLayout slidingTabLayout;

	public final RadiusTextView tvFriend;

	public final RadiusTextView tvGuard;

	public final RadiusTextView tvSystemMsg;

	public final RadiusTextView tvUnread;

	public final ViewPager viewPager;

	/**
	 * Assigns each view once; subclass constructors must cast their slots in exactly this
	 * parameter order for each field to get the right view.
	 */
	public ConversationsBinding(Object _bindingComponent, View _root,
								   int _localFieldCount, Banner banner, FrameLayout flTop, RecyclerView rcvTopMsg, SlidingTabLayout slidingTabLayout, RadiusTextView tvFriend, RadiusTextView tvGuard, RadiusTextView tvSystemMsg, RadiusTextView tvUnread, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.banner = banner;
		this.flTop = flTop;
		this.rcvTopMsg = rcvTopMsg;
		this.slidingTabLayout = slidingTabLayout;
		this.tvFriend = tvFriend;
		this.tvGuard = tvGuard;
		this.tvSystemMsg = tvSystemMsg;
		this.tvUnread = tvUnread;
		this.viewPager = viewPager;
	}
	public static ConversationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ConversationsBinding inflate(LayoutInflater inflater, ViewGroup root,
											   boolean attachToRoot, Object component)  {
		// With attachToRoot true the inflated view is added to root; with false, root only
		// supplies layout parameters.
		return ViewDataBinding.<ConversationsBinding>inflateInternal(inflater, R.layout.fragment_conversation_page, root, attachToRoot, component);
	}
	public static ConversationsBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ConversationsBinding inflate(LayoutInflater inflater, Object component) {
		// A null parent means the returned root is detached and carries no parent layout
		// parameters.
		return ViewDataBinding.<ConversationsBinding>inflateInternal(inflater, R.layout.fragment_conversation_page, null, false, component);
	}
	public static ConversationsBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ConversationsBinding bind(View view, Object component) {
		// Binds a view already inflated from fragment_conversation_page instead of inflating a new
		// one.
		return (ConversationsBinding)bind(component, view, R.layout.fragment_conversation_page);
	}
}
