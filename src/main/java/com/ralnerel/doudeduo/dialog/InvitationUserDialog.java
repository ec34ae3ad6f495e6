/*
 * Dialog that lets the user enter an invitation code and submit it through UserPresenter, showing
 * a loading animation until the presenter answers. onCreate binds the views, creates the presenter
 * and keeps the confirm view clickable only while the field holds text. A confirm tap sends the
 * code and clears the inherited isClickFlag. success or failed sets the flag back and stops the
 * animation, and success also closes the dialog.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.utils.DeviceUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

/**
 * 邀请码
 */
public class InvitationUserDialog extends BaseDialog implements UserContract.CommonView {

    @BindView(R.id.etInvitation)
    EditText etInvitation;

    @BindView(R.id.tvConfirm)
    LinearLayout tvConfirm;

    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    @BindView(R.id.tvTxt)
    TextView tvTxt;


    private UserPresenter userPresenter;

    private Context context;

    public InvitationUserDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_invitation_user);
        ButterKnife.bind(this);
        userPresenter = new UserPresenter(this);

        etInvitation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, enables confirm; clearing the field
                // disables it again and swaps back to the unclicked background.
                if (s.toString().length() > 0) {
                    tvConfirm.setClickable(true);
                    tvConfirm.setBackgroundResource(R.drawable.button_rect_clicked);
                } else {
                    tvConfirm.setClickable(false);
                    tvConfirm.setBackgroundResource(R.drawable.button_rect_noclicked);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Setting empty text runs the watcher once, so confirm starts non-clickable; this has to
        // come after ButterKnife.bind, because attaching a click listener makes the view
        // clickable.
        etInvitation.setText("");
        etInvitation.setTypeface(Global.fontFace);
    }

    @OnClick({R.id.tvConfirm, R.id.ivClose})
    public void onClickView(View view) {
        // The keyboard is hidden for both confirm and close taps.
        DeviceUtil.hideSoftInput(context, etInvitation);
        if (view.getId() == R.id.tvConfirm) {
            // isClickFlag stays false until success or failed runs, so taps while a request is
            // pending send nothing and restart no animation.
            if (isClickFlag) {
                isClickFlag = false;
                String invitationCode = etInvitation.getText().toString();
                userPresenter.bindInvitationCode(invitationCode);
                startLoadProgressAnimation(ivLoading, tvTxt, R.string.view_data_saving_txt);
            }


        } else {
            dismiss();
        }
    }

    @Override
    public void success(int code, Object data) {
        isClickFlag = true;
        dismissAnimation(ivLoading, tvTxt, R.string.dialog_binding_inviter);
        ToastUtil.showShortToast(R.string.toast_inivate_binding_success);
        dismiss();
    }

    @Override
    public void failed(int code, int subCode, String msg) {
        // On failure the dialog stays open with the entered code kept, so the user can read the
        // server message and tap confirm again.
        isClickFlag = true;
        dismissAnimation(ivLoading, tvTxt, R.string.dialog_binding_inviter);
        ToastUtil.showShortToast(msg);
    }
}
