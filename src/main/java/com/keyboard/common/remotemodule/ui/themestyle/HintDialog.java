/*
 * A plain dialog with its own title, message and two buttons taken from the hint_dialog layout;
 * callers fill the texts and click handlers through the setters before showing it.
 */
package com.keyboard.common.remotemodule.ui.themestyle;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.keyboard.common.remotemodule.R;

public class HintDialog extends Dialog {
    private final TextView mTitleTv;
    private final TextView mMessageTv;
    private final Button mOkBtn;
    private final Button mCancelBtn;

    public HintDialog(Context context) {
        super(context);
        // The window title is turned off, and this must come before setContentView, since features
        // cannot be requested once content is set; the title shows in mTitleTv instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hint_dialog);
        mTitleTv = (TextView) findViewById(R.id.hint_title_tv);
        mMessageTv = (TextView) findViewById(R.id.hint_message_tv);
        mOkBtn = (Button) findViewById(R.id.hint_ok_btn);
        mCancelBtn = (Button) findViewById(R.id.hint_cancel_btn);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setMessage(String message) {
        mMessageTv.setText(message);
    }

    public void setOkButton(String text, View.OnClickListener listener) {
        setButton(mOkBtn, text, listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        setButton(mCancelBtn, text, listener);
    }

    private void setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener a click just dismisses; with one, the dialog stays open unless
                // the listener dismisses it.
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }
}
