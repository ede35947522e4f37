/*
 * Empty subclass of the JPush message receiver, adding no behavior of its own.
 */
package com.zenmeren.retailers.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushReceiver extends JPushMessageReceiver {
}
