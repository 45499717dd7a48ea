/*
 * Shows a dialog with no title, built from notification_dialog_layout, and reports the user's
 * choice through a DialogClick2 callback. The constructor prepares the window, then onCreate finds
 * the cancel and confirm views and attaches their listeners. Either button first dismisses the
 * dialog and then calls dialogCancel or dialogOk.
 */
package com.soldatra.yyjia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soldatra.yyjia.R;
import com.soldatra.yyjia.callback.DialogClick2;

public class NotificationDialog extends Dialog {
    Context context;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    public DialogClick2 mDialogClick;
    Window mWindow;
    public NotificationDialog(Context context, DialogClick2 mDialogClick) {
        super(context);
        this.context=context;
        this.mDialogClick=mDialogClick;
        mWindow= getWindow();
        // A transparent window background leaves only the layout's own drawing visible, without
        // the default dialog frame.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Android rejects feature requests made after content is added, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mWindow.setContentView(R.layout.notification_dialog_layout);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_dialog_layout);
        // initView's findViewById lookups depend on the layout set just above.
        initView();
        initListener();
    }

    private void initView() {
        mTvCancel=findViewById(R.id.tv_cancel);
        mTvConfirm=findViewById(R.id.tv_confirm);
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null callback is allowed; the button then only closes the dialog.
                if(mDialogClick !=null){
                    mDialogClick.dialogCancel();
                }
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(mDialogClick !=null){
                    mDialogClick.dialogOk();
                }
            }
        });
    }

}
