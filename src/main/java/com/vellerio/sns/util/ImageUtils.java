/*
 * Static helpers for picking, locating, shrinking and Base64-encoding images, plus small utilities
 * for connectivity, toasts, timestamps and the version code. Image data flows in three steps.
 * CameraHelper records the captured file path, compressPhoto downsamples that file into a path the
 * caller chooses, and readFileBase64 returns a file's bytes as Base64 text. getSdCardPath and
 * getCompressDir return an empty string instead of throwing when storage is unavailable, so
 * callers must test for it. Toasts and the version lookup use PrefsHelper's stored context, so
 * VellerioSNSApp.onCreate must have run first.
 */
package com.vellerio.sns.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kobjects.base64.Base64;

public final class ImageUtils {
  
  /**
   * Shows a toast and returns false when no network is active; returns true only when the active
   * network is Wi-Fi.
   */
  public static boolean isWifiConnected(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
    if (networkInfo == null) {
      Toast.makeText(context, "当前的网络连接不可用", Toast.LENGTH_SHORT).show();
      return false;
    }
    return networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
  }
  
  /**
   * The source is always CameraHelper's stored photo path rather than a parameter, and toPath is
   * returned whether or not anything was written.
   */
  public static String compressPhoto(String toPath) {
    CameraHelper.getInstance();
    String fromPath = CameraHelper.getPhotoPath();
    int width = 600;
    int height = 600;
    int sampleSize = 1;

    // 第一次访问，只获取bitmap的相关信息
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This first decode fills only outWidth and outHeight, so the full image is not loaded into
    // memory.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(fromPath, options);

    // 计算实际的sampleSize
    if (options.outWidth > options.outHeight) {
      int temp = options.outWidth / width;
      sampleSize = temp + (options.outWidth % width == 0 ? 0 : 1);
    } else {
      int temp = (int) (options.outHeight / (height + 0.0f));
      sampleSize = temp + (options.outHeight % height == 0 ? 0 : 1);
    }
    // Clamps to at least 1; for example, when both dimensions are 0 the computation above yields
    // 0.
    sampleSize = sampleSize > 0 ? sampleSize : 1;
    // 第二次访问-获取压缩后的bitmap
    options.inSampleSize = sampleSize;
    options.inJustDecodeBounds = false;
    Bitmap bmResult = BitmapFactory.decodeFile(fromPath, options);
    // 没有可解码的图片时不写文件，读回的Base64为空
    if (bmResult == null) {
      return toPath;
    }
    // 保存压缩后的图片
    File file = new File(toPath);
    FileOutputStream fos;
    try {
      fos = new FileOutputStream(file);
      // Quality 100 keeps maximum JPEG quality, so the size reduction comes only from sampleSize.
      // Write failures are only printed.
      boolean canSave = bmResult.compress(Bitmap.CompressFormat.JPEG, 100, fos);
      if (canSave) {
        fos.flush();
      }
      fos.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return toPath;
  }
  
  /**
   * Request code 5 distinguishes the gallery result from the camera's 6.
   */
  public static void pickImage(Activity activity) {
    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    activity.startActivityForResult(photoPickerIntent, 5);
  }
  
  /**
   * An empty string, not null, signals that external storage is not mounted.
   */
  public static String getSdCardPath() {
    boolean isExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    String sErrorPath = "";
    if (isExist) {
      return Environment.getExternalStorageDirectory().toString();
    }
    return sErrorPath;
  }

  /**
   * Returns the COMPRES subfolder, creating it if needed. Returns "" when storage is missing or
   * mkdirs fails.
   */
  public static String getCompressDir() {
    if (getSdCardPath().equals("")) {
      return "";
    }
    File compressedFilePath = new File(getSdCardPath() + "/VELLERIO/DCIM/COMPRES");
    if (!compressedFilePath.exists()) {
      boolean mkDir = compressedFilePath.mkdirs();
      return mkDir ? compressedFilePath.getPath() : "";
    } else {
      return compressedFilePath.getPath();
    }
  }
  
  public static String getPathFromUri(Context context, Uri uri) {
    String path = null;
    if (uri != null) {
      if (uri.toString().contains("file://")) {
        path = uri.toString().replace("file://", "");
        path = Uri.decode(path);
      } else {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
          int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
          cursor.moveToFirst();
          path = cursor.getString(column_index);
        }
      }
    }
    return path;
  }
  
  public static String readFileBase64(String filePath) {
    String returnStr = "";
    FileInputStream in = null;
    File file = new File(filePath);
    // The buffer holds the whole file. For an empty file it has length 0, read returns 0, the loop
    // never runs and the result is "".
    int fileLength = (int) file.length();
    String headerStr = "";
    if (file.exists()) {
      StringBuffer fileString = new StringBuffer();
      try {
        in = new FileInputStream(file);
        byte[] b = new byte[fileLength];
        while (in.read(b) > 0) {
          String str = Base64.encode(b);
          fileString.append(str);
        }
        // headerStr is always empty, so the result is the bare Base64 text; a missing file also
        // yields "".
        returnStr = headerStr + fileString.toString();
      } catch (Exception e) {
        e.printStackTrace();
        // Any read failure returns "", the same as a missing file.
        return "";
      } finally {
        if (in != null)
          try {
            in.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
      }
    }
    return returnStr;
  }
  
  public static String formatCurrentTime(String pattern) {
    // Uses the default locale and time zone.
    SimpleDateFormat format = new SimpleDateFormat(pattern);
    return format.format(new Date());
  }
  
  // 显示Toast
  public static void showToast(String text) {
    // Null or empty text shows no toast.
    if (text != null && text.length() != 0) {
      Toast.makeText(PrefsHelper.getContext(), text, Toast.LENGTH_LONG).show();
    }
  }
  
  public static int getVersionCode() {
    int versionCode = 0;
    try {
      versionCode = PrefsHelper.getContext().getPackageManager().getPackageInfo(PrefsHelper.getContext().getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
    }
    // Stays 0 when the package lookup throws NameNotFoundException.
    return versionCode;
  }
}
