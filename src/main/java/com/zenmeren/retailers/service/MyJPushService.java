/*
 * Empty subclass of the JPush common service, with no added behavior.
 */
package com.zenmeren.retailers.service;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
