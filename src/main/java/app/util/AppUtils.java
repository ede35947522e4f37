package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.retailers.common.MyApplication;
import com.zenmeren.retailers.ui.activity.login.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App-wide helpers: toasts, the login check, number and date formatting, popups and link spans.
 */
public class AppUtils {

    public static final String[] USER_KEYS = {"token", "id", "phoneNumber", "isBoundWechat", "headImgUrl",
            "parentInvitationCode", "nickName", "invitationCode", "parentId", "isRelatedPhoneNumber",
            "isLogin", "customerThirdId"};

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when a user is logged in (a token is stored); otherwise opens the login screen and
     * returns false.
     */
    public static boolean checkLogin(Context context) {
        if (SpUtils.getString("token").length() > 0) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * Forgets the logged-in user (the same keys a login stores).
     */
    public static void clearUserInfo() {
        for (String key : USER_KEYS) {
            SpUtils.put(key, "");
        }
    }

    /**
     * value formatted with the DecimalFormat pattern (e.g. "###0.00", half-up); text that is not
     * a number is returned as given.
     */
    public static String formatDecimal(String value, String pattern) {
        if (value == null || value.trim().length() == 0) {
            value = "0";
        }
        try {
            DecimalFormat format = new DecimalFormat(pattern);
            format.setRoundingMode(java.math.RoundingMode.HALF_UP);
            return format.format(new BigDecimal(value.trim()));
        } catch (RuntimeException e) {
            return value;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatHourMinute(Date date) {
        return formatDate(date, "HH:mm");
    }

    /**
     * Epoch milliseconds of the date text read with pattern; 0 when it does not parse.
     */
    public static long parseDateToMillis(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0L;
        }
    }

    /**
     * Epoch seconds of the date text read with pattern, as text.
     */
    public static String parseDateToSeconds(String date, String pattern) {
        return String.valueOf(parseDateToMillis(date, pattern) / 1000);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getScale(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * A focusable full-screen popup around view with a transparent background.
     */
    public static PopupWindow createPopupWindow(View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * text in the colour colorRes that runs span's listener when tapped, followed by suffix as plain
     * text.
     */
    public static CharSequence buildClickableSpan(String text, String suffix, int colorRes, ClickableLinkSpan span) {
        span.color = MyApplication.getContext().getResources().getColor(colorRes);
        SpannableString link = new SpannableString(text);
        link.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder(link);
        if (suffix != null) {
            builder.append(suffix);
        }
        return builder;
    }

    public static void setClickableText(TextView textView, SpannableStringBuilder text) {
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A link span without underline that forwards taps to a View.OnClickListener.
     */
    public static class ClickableLinkSpan extends ClickableSpan {
        public View.OnClickListener listener;
        public int color = Color.BLACK;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(color);
            ds.setUnderlineText(false);
        }
    }

    /**
     * The html with its images scaled to the screen width, for a WebView.
     */
    public static String adjustHtmlImages(String html, Context context) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;width:100%;height:auto;}*{margin:0;padding:0;}</style></head>";
        return "<html>" + head + "<body>" + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * The value of the query parameter name in url, or "" when absent.
     */
    public static String getQueryParam(String url, String name) {
        if (url == null) {
            return "";
        }
        int q = url.indexOf('?');
        String query = q >= 0 ? url.substring(q + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return Uri.decode(pair.substring(eq + 1));
            }
        }
        return "";
    }

    /**
     * Moves the entry at from to index to, shifting the ones between.
     */
    public static void moveListItem(List<String> list, int from, int to) {
        if (list == null || from < 0 || to < 0 || from >= list.size() || to >= list.size()) {
            return;
        }
        list.add(to, list.remove(from));
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 1 when the package's task is in front, 2 when it runs behind another app, 3 when it has no
     * task.
     */
    public static int getAppTaskState(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(100);
        if (tasks == null || tasks.isEmpty()) {
            return 3;
        }
        if (tasks.get(0).topActivity != null && packageName.equals(tasks.get(0).topActivity.getPackageName())) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())) {
                return 2;
            }
        }
        return 3;
    }

    /**
     * Saves the picture as a JPEG in the app's picture folder, tells the gallery, and reports the
     * outcome in a toast.
     */
    public static void saveScreenshot(Bitmap bitmap, Activity activity) {
        File file = new File(FileUtils.getPicDirectory(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            showToast("保存失败");
            return;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToast("保存成功");
    }
}
