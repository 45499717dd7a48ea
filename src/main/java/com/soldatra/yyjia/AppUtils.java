/*
 * Static file and notification helpers that keep no state between calls. They create folders,
 * delete whole folder trees, and hand an APK to the system installer through a FileProvider
 * content URI. They also check whether the app may post notifications and offer a dialog whose
 * confirm button opens the app's notification settings.
 */
package com.soldatra.yyjia;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.soldatra.yyjia.callback.DialogClick2;
import com.soldatra.yyjia.dialog.NotificationDialog;

import java.io.File;

public class AppUtils {
    //文件夹创建
    public static void createFile(String path) {
        // mkdirs also creates any missing parent folders, so "a/b/c" works when only the root
        // exists. Its boolean result is ignored, so failure is silent.
        new File(path).mkdirs();
    }

    //文件删除
    public static void deleteFile(String path) {
        File file = new File(path);
        // listFiles returns null for a plain file or an unreadable folder, which ends the
        // recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getPath());
            }
        }
        // The folder itself is deleted last because File.delete fails on a folder that still has
        // entries.
        file.delete();
    }

    //文件安装
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider registered as the package name plus
        // ".fileprovider". getUriForFile throws if the path is outside that provider's configured
        // paths.
        intent.setDataAndType(FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", new File(path)),
                "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK is required when the
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //判断通知栏权限
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void notificationDialog(final Context context) {
        new NotificationDialog(context, new DialogClick2() {
            @Override
            public void dialogOk() {
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                context.startActivity(intent);
            }

            @Override
            public void dialogCancel() {
            }
        }).show();
    }
}
