/*
 * Exposes native Android actions to React Native JavaScript under the module name returned by
 * getName: showing toasts, launching an activity by class name, and routing file and
 * notification-permission actions by a type string to AppUtils helpers. Toast duration constants
 * are exported so script code can pass them back into show. The current activity is read at each
 * call, and only startActivityByClassname checks it for null.
 */
package com.soldatra.yyjia;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.soldatra.yyjia.constant.ActivityBridgeType;

import java.util.HashMap;
import java.util.Map;

public class ActivityBridge extends ReactContextBaseJavaModule {
    private static final String DURATION_SHORT_KEY = "SHORT";
    private static final String DURATION_LONG_KEY = "LONG";

    public ActivityBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        //在js中需要引入这个来使用
        return "activitybridge";
    }
    //Javascript可访问的常量可通过覆写 getConstants 方法返回一个 Map 来定义
    @Override
    public Map<String, Object> getConstants() {
        // Maps SHORT and LONG to the platform toast durations, so script code can pass these
        // values straight to show as its duration argument.
        final Map<String, Object> constants = new HashMap<>();
        constants.put(DURATION_LONG_KEY, Toast.LENGTH_LONG);
        constants.put(DURATION_SHORT_KEY, Toast.LENGTH_SHORT);
        return constants;
    }

    @ReactMethod
    public void show(String message, int duration) {
        Toast.makeText(getReactApplicationContext(), message, duration).show();
    }

    @ReactMethod
    public void startActivityByClassname(String activityClassName) {
        try {
            Activity activity = getCurrentActivity();
            // With no current activity the call does nothing and reports nothing back to
            // JavaScript.
            if (activity != null) {
                // Needs a fully qualified class name; a name that cannot be found throws and is
                // converted below.
                Class aimActivity = Class.forName(activityClassName);
                Intent intent = new Intent(activity, aimActivity);
                activity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any exception from the class lookup or the launch reaches JavaScript as an illegal
            // argument error carrying the cause's message.
            throw new JSApplicationIllegalArgumentException(
                    "无法打开activity页面: " + e.getMessage());
        }
    }

    /*RN调用原生获取回调*/
    @ReactMethod
    public void callbackPramms(String resultString, Callback callback){
        // The callback fires with two fixed strings before the install call runs, so JavaScript
        // receives it whatever the install step does.
        callback.invoke("user or psw  is empty", "dddddd=======");
        Activity activity = getCurrentActivity();
        AppUtils.installApk(activity,resultString);
    }

    //判断通知栏权限

    //文件安装,文件删除，文件夹创建

    @ReactMethod
    public void activityBridgeType(String type,String resultString){

        // A type matching none of the four constants does nothing; resultString is used by the
        // three file branches and ignored by the notification branch.
        if(ActivityBridgeType.INSTALLAPK.equals(type)){
            Log.d("TAG","=文件安装==:"+resultString);
            Activity activity = getCurrentActivity();
            AppUtils.installApk(activity,resultString);
        }else if(ActivityBridgeType.DELETEFILE.equals(type)){
            Log.d("TAG","=文件删除==:"+resultString);
            AppUtils.deleteFile(resultString);
        }else if(ActivityBridgeType.CREATEFILE.equals(type)){
            Log.d("TAG","=文件夹创建==:"+resultString);
            AppUtils.createFile(resultString);
        }else if(ActivityBridgeType.JUDGENOTIFICATION.equals(type)){
            Log.d("TAG","=通知栏权限判断==:");
            Activity activity = getCurrentActivity();
            // The dialog is shown only when notifications are reported as disabled.
            if (!AppUtils.isNotificationEnabled(activity)){
                Log.d("TAG","=通知栏权没有权限==:");
                AppUtils.notificationDialog(activity);
            }else {
                Log.d("TAG","=已经有权限了==:");
            }
        }
    }


}
