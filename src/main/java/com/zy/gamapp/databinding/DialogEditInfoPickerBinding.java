/*
 * Binds the dialog_edit_info_picker layout to typed fields: a ConstraintLayout, an EditText, a
 * FrameLayout, an SVGA animation view, a step label and a ViewPager2. Both inflate overloads
 * inflate the layout and pass the root to bind. bind finds six required children by id in a fixed
 * order and, at the first one missing, throws a NullPointerException carrying that id's resource
 * name. The root must be a LinearLayout for the cast in bind to succeed.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View binding for dialog_edit_info_picker.
 */
public final class DialogEditInfoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEnd;

  /**
   * The only editable view in this binding; its id is gotoOtherEdit.
   */
  @NonNull
  public final EditText gotoOtherEdit;

  /**
   * Found under id R.id.layout; the field name is the same as the id entry.
   */
  @NonNull
  public final FrameLayout layout;

  /**
   * An SVGAImageView from the svgaplayer library, found under id svga_player.
   */
  @NonNull
  public final SVGAImageView svgaPlayer;

  @NonNull
  public final TextView tvStep;

  /**
   * An androidx ViewPager2, found under id viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; called only from bind once all six views have been found, so no field is null.
   */
  private DialogEditInfoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clEnd,
      @NonNull EditText gotoOtherEdit,
      @NonNull FrameLayout layout,
      @NonNull SVGAImageView svgaPlayer,
      @NonNull TextView tvStep,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clEnd = clEnd;
    this.gotoOtherEdit = gotoOtherEdit;
    this.layout = layout;
    this.svgaPlayer = svgaPlayer;
    this.tvStep = tvStep;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditInfoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditInfoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the explicit addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_info_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditInfoPickerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception names the first id not found.
    int id;
    missingId: {
      // Lookups run clEnd, gotoOtherEdit, layout, svga_player, tv_step, viewPager; the order
      // decides which id is reported when several are missing.
      id = R.id.clEnd;
      ConstraintLayout clEnd = ViewBindings.findChildViewById(rootView, id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.gotoOtherEdit;
      EditText gotoOtherEdit = ViewBindings.findChildViewById(rootView, id);
      if (gotoOtherEdit == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The layout ids svga_player and tv_step are in snake case while the fields are camel case;
      // the lookup uses the ids.
      id = R.id.svga_player;
      SVGAImageView svgaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayer == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new DialogEditInfoPickerBinding((LinearLayout) rootView, clEnd, gotoOtherEdit, layout, svgaPlayer, tvStep, viewPager);
    }
    // Builds the message from the full package:id/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
