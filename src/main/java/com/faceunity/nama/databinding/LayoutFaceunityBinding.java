/*
 * Holds typed references to the view tree inflated from the layout_faceunity resource: its root
 * LinearLayout and fifteen named children, namely six control views, a LightMakeupControlView, a
 * CheckGroup, an ImageView and six CheckBoxCompat views. Callers either use inflate, which builds
 * the tree and passes its root to bind, or call bind on a view already inflated from that layout.
 * bind looks the children up by id in a fixed order and either returns a complete binding or
 * throws naming the first id it could not find, so every field of a constructed binding is
 * non-null.
 */
package com.faceunity.nama.databinding;

import com.cy.yuetian.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.faceunity.nama.checkbox.CheckBoxCompat;
import com.faceunity.nama.checkbox.CheckGroup;
import com.faceunity.nama.control.BodyBeautyControlView;
import com.faceunity.nama.control.FaceBeautyShapeControlView;
import com.faceunity.nama.control.FaceBeautySkinControlView;
import com.faceunity.nama.control.FilterControlView;
import com.faceunity.nama.control.MakeupControlView;
import com.faceunity.nama.control.PropControlView;
import com.faceunity.nama.data.LightMakeupControlView;

public final class LayoutFaceunityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view given to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final FaceBeautyShapeControlView controlBeautyShape;

  public final FaceBeautySkinControlView controlBeautySkin;

  public final BodyBeautyControlView controlBody;

  public final FilterControlView controlFilter;

  public final MakeupControlView controlMakeup;

  public final PropControlView controlProp;

  public final CheckGroup groupFunction;

  public final LightMakeupControlView lightControlMakeup;

  public final ImageView line;

  public final CheckBoxCompat radioBody;

  public final CheckBoxCompat radioFilter;

  public final CheckBoxCompat radioMakeup;

  public final CheckBoxCompat radioShapeBeauty;

  public final CheckBoxCompat radioSkinBeauty;

  public final CheckBoxCompat radioSticker;

  /**
   * Private, so the only way to get an instance is through bind, which passes references only
   * after each one has been checked for null.
   */
  private LayoutFaceunityBinding(LinearLayout rootView,
      FaceBeautyShapeControlView controlBeautyShape,
      FaceBeautySkinControlView controlBeautySkin,
      BodyBeautyControlView controlBody, FilterControlView controlFilter,
      MakeupControlView controlMakeup, PropControlView controlProp,
      CheckGroup groupFunction, LightMakeupControlView lightControlMakeup,
      ImageView line, CheckBoxCompat radioBody,
      CheckBoxCompat radioFilter, CheckBoxCompat radioMakeup,
      CheckBoxCompat radioShapeBeauty, CheckBoxCompat radioSkinBeauty,
      CheckBoxCompat radioSticker) {
    this.rootView = rootView;
    this.controlBeautyShape = controlBeautyShape;
    this.controlBeautySkin = controlBeautySkin;
    this.controlBody = controlBody;
    this.controlFilter = controlFilter;
    this.controlMakeup = controlMakeup;
    this.controlProp = controlProp;
    this.groupFunction = groupFunction;
    this.lightControlMakeup = lightControlMakeup;
    this.line = line;
    this.radioBody = radioBody;
    this.radioFilter = radioFilter;
    this.radioMakeup = radioMakeup;
    this.radioShapeBeauty = radioShapeBeauty;
    this.radioSkinBeauty = radioSkinBeauty;
    this.radioSticker = radioSticker;
  }

  /**
   * Returns the root that inflate produced or that was handed to bind; when inflate was called
   * with attachToParent false, the caller must add this view to a container itself.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's XML layout params are not resolved against any container and the
   * view stays detached.
   */
  public static LayoutFaceunityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutFaceunityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so LayoutInflater returns the layout's own root
    // instead of the parent; passing parent still lets the root's layout params be built for that
    // container.
    View root = inflater.inflate(R.layout.layout_faceunity, parent, false);
    // Attaches by hand after inflating; a true attachToParent with a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from layout_faceunity; lookups search rootView's descendants, and
   * the order of the ids below is also the order in which a missing one is reported.
   */
  public static LayoutFaceunityBinding bind(View rootView) {
    // id always holds the view being looked up, so the exception can name the missing one.
    int id = R.id.control_beauty_shape;
    // Each failed lookup breaks out of this labeled block to the throw after it; falling through
    // to the return means all fifteen lookups succeeded.
    missingId: {
      FaceBeautyShapeControlView controlBeautyShape = (FaceBeautyShapeControlView) ViewBindings.findChildViewById(rootView, id);
      if (controlBeautyShape == null) {
        break missingId;
      }

      id = R.id.control_beauty_skin;

      FaceBeautySkinControlView controlBeautySkin = (FaceBeautySkinControlView) ViewBindings.findChildViewById(rootView, id);
      if (controlBeautySkin == null) {
        break missingId;
      }

      id = R.id.control_body;

      BodyBeautyControlView controlBody = (BodyBeautyControlView) ViewBindings.findChildViewById(rootView, id);
      if (controlBody == null) {
        break missingId;
      }

      id = R.id.control_filter;

      FilterControlView controlFilter = (FilterControlView) ViewBindings.findChildViewById(rootView, id);
      if (controlFilter == null) {
        break missingId;
      }

      id = R.id.control_makeup;

      MakeupControlView controlMakeup = (MakeupControlView) ViewBindings.findChildViewById(rootView, id);
      if (controlMakeup == null) {
        break missingId;
      }

      id = R.id.control_prop;

      PropControlView controlProp = (PropControlView) ViewBindings.findChildViewById(rootView, id);
      if (controlProp == null) {
        break missingId;
      }

      id = R.id.group_function;

      CheckGroup groupFunction = (CheckGroup) ViewBindings.findChildViewById(rootView, id);
      if (groupFunction == null) {
        break missingId;
      }

      id = R.id.light_control_makeup;

      LightMakeupControlView lightControlMakeup = (LightMakeupControlView) ViewBindings.findChildViewById(rootView, id);
      if (lightControlMakeup == null) {
        break missingId;
      }

      id = R.id.line;

      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.radio_body;

      CheckBoxCompat radioBody = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
      if (radioBody == null) {
        break missingId;
      }

      id = R.id.radio_filter;

      CheckBoxCompat radioFilter = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
      if (radioFilter == null) {
        break missingId;
      }

      id = R.id.radio_makeup;

      CheckBoxCompat radioMakeup = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
      if (radioMakeup == null) {
        break missingId;
      }

      id = R.id.radio_shape_beauty;

      CheckBoxCompat radioShapeBeauty = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
      if (radioShapeBeauty == null) {
        break missingId;
      }

      id = R.id.radio_skin_beauty;

      CheckBoxCompat radioSkinBeauty = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
      if (radioSkinBeauty == null) {
        break missingId;
      }

      id = R.id.radio_sticker;

      CheckBoxCompat radioSticker = (CheckBoxCompat) ViewBindings.findChildViewById(rootView, id);
      if (radioSticker == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new LayoutFaceunityBinding((LinearLayout) rootView, controlBeautyShape, controlBeautySkin, controlBody, controlFilter, controlMakeup, controlProp, groupFunction, lightControlMakeup, line, radioBody, radioFilter, radioMakeup, radioShapeBeauty, radioSkinBeauty, radioSticker);
    }
    // getResourceName turns the stored int id into its resource name, so a missing radio_sticker
    // is reported under that name rather than as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
