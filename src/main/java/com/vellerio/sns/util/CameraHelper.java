/*
 * Starts the system camera with a timestamped JPEG output file under the external storage
 * directory, and remembers that path in a static field. ImageUtils.compressPhoto later reads that
 * field as its source file. The instance returned by getInstance holds no state of its own.
 */
package com.vellerio.sns.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

public final class CameraHelper {
  private static CameraHelper instance;
  private static String photoPath;

  public static synchronized CameraHelper getInstance() {
    if (instance == null) {
      instance = new CameraHelper();
    }
    return instance;
  }

  public static void capturePhoto(Activity activity) {
    String compressDir = ImageUtils.getSdCardPath();
    if ("".equals(compressDir)) {
      Toast.makeText(PrefsHelper.getContext(), "请插入SD卡", Toast.LENGTH_SHORT).show();
      return;
    } else {
      compressDir = compressDir + "/VELLERIO/DCIM";
      File f = new File(compressDir);
      if (!f.mkdirs()) {
        f.mkdirs();
        compressDir = f.getPath();
      }
    }
    // The name is a 14-digit timestamp of yyyyMMddHHmmss, so two captures within the same second
    // get the same path.
    compressDir = compressDir + "/" + ImageUtils.formatCurrentTime("yyyyMMddHHmmss") + ".jpg";
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile (new File(compressDir)));
    // Request code 6 identifies the camera result in the caller's onActivityResult; pickImage uses
    // 5.
    activity.startActivityForResult(cameraIntent, 6);
    // The path is recorded whether or not the camera later saves a photo, so getPhotoPath can name
    // a file that does not exist.
    photoPath = compressDir;
  }

  public static void setPhotoPath(String path) {
    photoPath = path;
  }
  
  public static String getPhotoPath() {
    return photoPath;
  }
}
