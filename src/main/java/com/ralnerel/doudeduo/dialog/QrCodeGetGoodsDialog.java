/*
 * Displays a QR code image loaded from a URL inside a square view sized from the screen width,
 * with a close icon that dismisses it. The constructor computes the side length. onCreate binds
 * the views, applies the size and starts loading the stored URL. setImageUrl must therefore be
 * called before the dialog is first shown.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;

public class QrCodeGetGoodsDialog extends BaseDialog {
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    private Context context;
    private String imageUrl;

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public QrCodeGetGoodsDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // The side is the screen width minus the dp_130 dimension; for example, 1080 px minus 390
        // px gives a 690 px square.
        int imageWh = (int) context.getResources().getDimension(R.dimen.dp_130);
        this.imageWh = AppScreenUtil.getScreenWidth() - imageWh;
    }

    int imageWh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oslive_qr_code);
        ButterKnife.bind(this);
        // The cast requires the image's parent in the layout to be a LinearLayout; any other
        // parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivQrCode.getLayoutParams();
        layoutParams.width = imageWh;
        layoutParams.height = imageWh;
        ivQrCode.setLayoutParams(layoutParams);
        loadQrImage(imageUrl);
    }

    @OnClick(R.id.ivClose)
    public void onClickView(View view) {
        dismiss();
    }

    public void loadQrImage(String url) {
        // Before onCreate binds the views, ivQrCode is null and this call is a no-op, so a URL
        // passed early has to go through setImageUrl instead.
        if (ivQrCode != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.img_default_fengmian)
                    .error(R.mipmap.img_default_fengmian);
            Glide.with(context).load(url).apply(options).into(ivQrCode);
        }
    }
}
