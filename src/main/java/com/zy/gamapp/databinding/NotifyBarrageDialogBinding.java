/*
 * View binding for the barrage notification layout. It holds a LinearLayout root, a FrameLayout
 * bar, a background ImageView and a content TextView. The inflate overloads end in bind, which
 * looks each child up by id.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cy.yuetian.R;

/**
 * View binding for notify_barrage_dialog.
 */
public final class NotifyBarrageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout notifyBarrageBar;

  @NonNull
  public final ImageView notifyBarrageBg;

  @NonNull
  public final TextView notifyBarrageContent;

  private NotifyBarrageDialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout notifyBarrageBar,
      @NonNull ImageView notifyBarrageBg, @NonNull TextView notifyBarrageContent) {
    this.rootView = rootView;
    this.notifyBarrageBar = notifyBarrageBar;
    this.notifyBarrageBg = notifyBarrageBg;
    this.notifyBarrageContent = notifyBarrageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyBarrageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyBarrageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.notify_barrage_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyBarrageDialogBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" before any lookup is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The lookups are not null-checked, so a child id absent from the layout leaves its field
    // null; the root cast throws if the root is not a LinearLayout.
    return new NotifyBarrageDialogBinding((LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.notifyBarrageBar),
        (ImageView) rootView.findViewById(R.id.notifyBarrageBg),
        (TextView) rootView.findViewById(R.id.notifyBarrageContent));
  }
}
