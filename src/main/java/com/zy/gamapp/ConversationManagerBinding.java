/*
 * Declares the typed view fields for the activity_conversation_manager layout and the static
 * factories that inflate or bind that layout. Every factory path ends in
 * ViewDataBinding.inflateInternal or bind with that layout's resource id. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent. The constructor sets the fields once: the
 * bottom bar, its two text actions, the list, and the included tool bar binding.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.zy.gamapp.databinding.ToolBarBinding;

public abstract class ConversationManagerBinding extends ViewDataBinding {

	public final RelativeLayout bottomLayout;

	public final TextView checkAll;

	public final RecyclerView conversationRcv;

	public final TextView deleteBtn;

	/**
	 * Holds the included tool bar's own binding object rather than its root view.
	 */
	public final ToolBarBinding title;

	public ConversationManagerBinding(Object _bindingComponent, View _root,
										 int _localFieldCount, RelativeLayout bottomLayout, TextView checkAll, RecyclerView conversationRcv, TextView deleteBtn, ToolBarBinding title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomLayout = bottomLayout;
		this.checkAll = checkAll;
		this.conversationRcv = conversationRcv;
		this.deleteBtn = deleteBtn;
		this.title = title;
	}
	public static ConversationManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ConversationManagerBinding inflate(LayoutInflater inflater, ViewGroup root,
													 boolean attachToRoot, Object component)  {
		// Inflates the layout and returns its binding; with attachToRoot false the new view only
		// takes layout parameters from root and is not added to it.
		return ViewDataBinding.<ConversationManagerBinding>inflateInternal(inflater, R.layout.activity_conversation_manager, root, attachToRoot, component);
	}
	public static ConversationManagerBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ConversationManagerBinding inflate(LayoutInflater inflater, Object component) {
		// Passes a null parent, so the root view gets no layout parameters from a parent and is
		// not attached anywhere.
		return ViewDataBinding.<ConversationManagerBinding>inflateInternal(inflater, R.layout.activity_conversation_manager, null, false, component);
	}
	public static ConversationManagerBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ConversationManagerBinding bind(View view, Object component) {
		return (ConversationManagerBinding)bind(component, view, R.layout.activity_conversation_manager);
	}
}
