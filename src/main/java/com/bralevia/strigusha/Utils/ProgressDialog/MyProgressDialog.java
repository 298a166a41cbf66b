/*
 * Wraps one ProgressDialog that is built against the given activity; showProgress and hideProgress
 * show and dismiss that same instance, so it is created once and reused.
 */
package com.bralevia.strigusha.Utils.ProgressDialog;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A spinner dialog over the activity it is built with.
 */
public class MyProgressDialog implements IMyProgressDialog {

    private final ProgressDialog progressDialog;

    public MyProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }
}
