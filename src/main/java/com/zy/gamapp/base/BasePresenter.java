/*
 * Holds the view a presenter serves, from onAttach to onDetach, together with the hosting
 * BaseActivity worked out from that view. It also offers empty lifecycle hooks for subclasses to
 * override. Call onAttach before using mvpView or activity: checkViewAttached throws when no view
 * is attached, and onDetach clears both references.
 */
package com.zy.gamapp.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasePresenter<V extends MvpView> {
    public V mvpView;

    public BaseActivity activity;
    /**
     * The activity comes from the view itself or, for a BaseFragment, from its host activity when
     * that is a BaseActivity; in any other case activity keeps its previous value.
     */
    public void onAttach(V view) {
        mvpView = view;
        if (view instanceof BaseActivity){
            activity = (BaseActivity) view;
        }else if (view instanceof BaseFragment){
            BaseFragment fragment = (BaseFragment) view;
            if (fragment.getActivity() instanceof BaseActivity) {
                this.activity = (BaseActivity) fragment.getActivity();
            }
        }
    }

    public void onDetach() {
        mvpView = null;
        this.activity = null;
    }

    public void checkViewAttached() {
        if (!isMvpViewAttached()) throw new MvpViewNotAttachedException();
    }

    public V getMvpView() {
        return mvpView;
    }

    public boolean isMvpViewAttached() {
        return mvpView != null;
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.onAttach(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }

    public void onDestroy() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onPause() {

    }
    public void onResume(){

    }
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }
}
