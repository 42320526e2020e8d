package com.zy.gamapp.ui.home.homefragment;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.zy.gamapp.dialogs.PermissionTipDialog;

/**
 * Receives the location tip dialog's click and passes it on to
 * HomePresenter2.requestLocationPermission together with the dialog and activity captured when the
 * callback is built.
 */
public final class LocationPermissionCallback implements TaskCallback {
  public final HomePresenter2 presenter;
  public final PermissionTipDialog tipDialog;
  public final AppCompatActivity activity;

  public LocationPermissionCallback(HomePresenter2 presenter, PermissionTipDialog tipDialog, AppCompatActivity activity) {
    this.presenter = presenter;
    this.tipDialog = tipDialog;
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object result) {
    // result is cast to String, so any non-String result throws a ClassCastException; null passes
    // through the cast.
    presenter.requestLocationPermission(tipDialog, activity, (String)result);
  }

  @Override
  public void onError() {
    // Hands the error case to CallbackUtils with this instance; nothing is requested from the
    // presenter.
    CallbackUtils.invokeError(this);
  }

  @Override
  public void cancel() {
    CallbackUtils.invokeSuccess(this);
  }
}
