/*
 * A dial pad in a dialog: the keys 0-9, * and # append to the number shown at the top, delete
 * removes the last character, and call closes the dialog and hands the typed number to the
 * listener. The keys are the children of keyboard_grid, each showing its own character.
 */
package com.quavoro.dxb.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavoro.dxb.R;

public class KeyBoardDialog extends BaseDialog implements View.OnClickListener {
    private ViewListener mViewListener;
    private TextView mNumberTv;

    public interface ViewListener {
        void call(String phoneNum);
    }

    public KeyBoardDialog(@NonNull Context context) {
        super(context, R.layout.dialog_keyboard);
        width(310);
    }

    @Override
    protected void bindView(View view) {
        mNumberTv = (TextView) view.findViewById(R.id.tv_number);
        ViewGroup keys = (ViewGroup) view.findViewById(R.id.keyboard_grid);
        for (int i = 0; i < keys.getChildCount(); i++) {
            keys.getChildAt(i).setOnClickListener(this);
        }
        view.findViewById(R.id.tv_delete).setOnClickListener(this);
        view.findViewById(R.id.tv_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String number = mNumberTv.getText().toString();
        switch (v.getId()) {
            case R.id.tv_delete:
                if (number.length() > 0) {
                    mNumberTv.setText(number.substring(0, number.length() - 1));
                }
                break;
            case R.id.tv_call:
                // Nothing is dialled while the number is empty.
                if (TextUtils.isEmpty(number)) {
                    return;
                }
                dismiss();
                if (mViewListener != null) {
                    mViewListener.call(number);
                }
                break;
            default:
                mNumberTv.append(((TextView) v).getText());
                break;
        }
    }

    public KeyBoardDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }
}
