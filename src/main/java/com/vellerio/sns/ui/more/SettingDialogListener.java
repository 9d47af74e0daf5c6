package com.vellerio.sns.ui.more;

import android.content.DialogInterface;

import com.vellerio.sns.util.CameraHelper;
import com.vellerio.sns.util.ImageUtils;

/**
 * Handles the image source choice: index 0 captures a photo and 1 picks an existing image. which
 * must be a valid index into options.
 */
final class SettingDialogListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    SettingDialogListener(SettingActivity activity, String[] pickImages) {
        this.activity = activity;
        this.options = pickImages;
    }

    private final String[] options;

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        String str2 = "which==" + which + "  " + this.options[which];

        switch (which) {
            case 0:
                CameraHelper.getInstance().capturePhoto(this.activity);
                break;
            case 1:
                ImageUtils.pickImage(this.activity);
                break;
        }

    }

}
