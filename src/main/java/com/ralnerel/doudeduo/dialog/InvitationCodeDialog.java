/*
 * Shows an invitation code and copies it to the clipboard when tvConfirm is clicked; any other
 * bound click closes the dialog. It is also the view for a UserPresenter, so success and failed
 * reset BaseDialog's isClickFlag and show a toast. setInviteCode must be called before onCreate
 * for the code to appear in the text.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.CustomBoldTextView;

/**
 * 说明：邀请码的dialog
 *
 */
public class InvitationCodeDialog extends BaseDialog implements UserContract.CommonView {
    @BindView(R.id.ctInvitationCode)
    CustomBoldTextView ctInvitationCode;

    private Context context;
    /**
     * Created in onCreate with this dialog as its view, so presenter results arrive through
     * success and failed.
     */
    private UserPresenter userPresenter;
    private String inviteCode;

    public InvitationCodeDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_invitation_code);
        ButterKnife.bind(this);
        // The text is read once here. A later setInviteCode changes what gets copied, but not what
        // is shown.
        ctInvitationCode.setText(inviteCode);

        userPresenter = new UserPresenter(this);
    }

    @OnClick({R.id.tvConfirm, R.id.ivClose})
    public void onClickView(View view) {
        switch (view.getId()){
            case R.id.tvConfirm:
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", inviteCode);
                // setPrimaryClip replaces whatever the clipboard held.
                cm.setPrimaryClip(mClipData);
                ToastUtil.showShortToast(R.string.dialog_invitation_code_copy_success);
                break;
            // Only tvConfirm and ivClose are bound, so the default branch is the close button.
            default:
                dismiss();
                break;
        }
    }

    @Override
    public void success(int type, Object result) {
        // type and result are ignored. Any success resets the flag, shows the binding toast and
        // closes the dialog.
        isClickFlag = true;
        ToastUtil.showShortToast(R.string.toast_inivate_binding_success);
        dismiss();
    }

    @Override
    public void failed(int type, int code, String error) {
        // On failure the dialog stays open and shows the error text passed in.
        isClickFlag = true;
        ToastUtil.showShortToast(error);
    }
}
