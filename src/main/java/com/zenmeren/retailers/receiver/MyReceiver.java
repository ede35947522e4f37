/*
 * Handles JPush broadcasts but acts only on the notification-opened action; the other action
 * branches are empty. For an opened notification, the notification's extra JSON is parsed into a
 * NoticeBean holding id and type, and the receiver starts an activity from it. When the app's task
 * state equals 3, the package launch intent is started with type and id as extras. Otherwise a
 * type of "1" opens ProductDetailsActivity with the id, and any other type starts nothing.
 */
package com.zenmeren.retailers.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.utils.LogUtils;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Holds the intent built for the most recently opened notification; it is reassigned on each
	 * such broadcast.
	 */
	public Intent launchIntent = null;

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// parseNotice returns null for empty, malformed or incomplete extras, so such taps
			// start nothing.
			NoticeBean bean = parseNotice(bundle.getString(JPushInterface.EXTRA_EXTRA));
			if (bean != null) {
				if (AppUtils.getAppTaskState(context, "com.zenmeren.retailers")==3) {
					launchIntent = context.getPackageManager()
							.getLaunchIntentForPackage("com.zenmeren.retailers");
					// NEW_TASK is required because startActivity is called from a receiver context
					// rather than an activity.
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					// Concatenating with an empty string makes both extras strings; a null value
					// would become the text "null".
					launchIntent.putExtra("type", ""+bean.getType());
					launchIntent.putExtra("id", ""+bean.getId());
					context.startActivity(launchIntent);
				}else{
					launchIntent = new Intent();
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					String fromUser = bean.getType();
					String toUser = bean.getId();
					// Only type "1" is routed; for example, type "2" builds an intent that is
					// never started.
					if ("1".equals(fromUser)) {
						launchIntent.setClass(context, ProductDetailsActivity.class);
						launchIntent.putExtra("id", toUser);
						context.startActivity(launchIntent);
					}
				}
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
		}
	}

	/**
	 * Returns a bean only when the JSON parses and both "id" and "type" are non-empty after
	 * trimming. For example, {"id":" 7 ","type":"1"} yields id "7" and type "1", while a missing
	 * type yields null.
	 */
	public final NoticeBean parseNotice(String msgContent) {
		if (AppUtils.isNullOrEmpty(msgContent)) {
			return null;
		}
		LogUtils.log("jpushjson==="+msgContent);
		JSONObject obj = null;
		NoticeBean bean = new NoticeBean();
		try {
			obj = new JSONObject(msgContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (obj == null) {
			return null;
		}
		String id = obj.optString("id").trim();
		String type = obj.optString("type").trim();
		obj.optString("n_content").trim();
		obj.optString("n_title").trim();

		if (AppUtils.isNullOrEmpty(id)||AppUtils.isNullOrEmpty(type)) {
			return null;
		}
		bean.setId(id);
		bean.setType(type);
		return bean;
	}

	/**
	 * A non-static inner class, so every instance is tied to an enclosing MyReceiver.
	 */
	public class NoticeBean{
		public String id=null;
		public String type=null;

		public String getId() {
			return id;
		}

		public String getType() {
			return type;
		}

		@Override
		public String toString() {
			return "NoticBean [id=" + id
					+", type=" + type
					+"]";
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
