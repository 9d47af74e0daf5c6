/*
 * Starts either a photo capture or an image pick for the settings screen, depending on which
 * dialog item was chosen.
 */
package com.vellerio.sns.ui.more;

import android.content.DialogInterface;

import com.vellerio.sns.util.CameraHelper;
import com.vellerio.sns.util.ImageUtils;

/**
 * Handles the image source choice: index 0 captures a photo and 1 picks an existing image.
 */
final class SettingDialogListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    SettingDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Any other value of which, including a negative button constant, matches no case and does
        // nothing.
        switch (which) {
            case 0:
                // CameraHelper is used through its shared instance, while picking goes through a
                // static ImageUtils call; both receive the activity.
                CameraHelper.getInstance().capturePhoto(this.activity);
                break;
            case 1:
                ImageUtils.pickImage(this.activity);
                break;
        }

    }

}
