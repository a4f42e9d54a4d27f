/*
 * Stand-in for the Hyphenate helpdesk AlertDialogFragment: a dialog with a title, a text and one
 * button that closes it.
 */
package com.hyphenate.helpdesk.easeui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    private String mTitleText;
    private String mContentText;
    private String mRightBtnText;

    public void setTitleText(String titleText) {
        mTitleText = titleText;
    }

    public void setContentText(String contentText) {
        mContentText = contentText;
    }

    public void setRightBtnText(String rightBtnText) {
        mRightBtnText = rightBtnText;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(mTitleText)
                .setMessage(mContentText)
                .setPositiveButton(mRightBtnText, null)
                .create();
    }
}
