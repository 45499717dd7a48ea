/*
 * Groups string keys, each equal to its field name in lower case, that identify file, install and
 * notification actions.
 */
package com.soldatra.yyjia.constant;

public class ActivityBridgeType {
    /**
     * Key for the file-creation action, named the same way as the keys below.
     */
    public  static String CREATEFILE = "createfile";
    //安装apk的唯一标识
    public  static String INSTALLAPK = "installapk";
    //删除文件的唯一标识
    public  static String DELETEFILE = "deletefile";
    //判断通知是否开启的唯一标识
    public  static String JUDGENOTIFICATION = "judgenotification";
    //开去设置
    public  static String OPENNOTIFICATION = "opennotification";
}
