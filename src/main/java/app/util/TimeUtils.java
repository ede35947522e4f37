package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Countdown text and server time parsing.
 */
public class TimeUtils {

    /**
     * A duration in ms as "mm:ss", or "HH:mm:ss" from one hour up; negative counts as 0.
     */
    public static String formatDuration(long millis) {
        long total = Math.max(0L, millis) / 1000;
        long h = total / 3600;
        long m = total % 3600 / 60;
        long s = total % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    /**
     * A server time: "yyyy-MM-dd HH:mm:ss", or epoch milliseconds as digits; the current time
     * when it is neither.
     */
    public static Date parseTimestamp(String time) {
        if (time != null) {
            String t = time.trim();
            if (t.matches("\\d{10,}")) {
                return new Date(Long.parseLong(t));
            }
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(t);
            } catch (ParseException e) {
                // falls through
            }
        }
        return new Date();
    }
}
