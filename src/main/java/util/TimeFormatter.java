package util;

import android.content.Context;

import java.util.Locale;

/**
 * Formats a time in milliseconds: formatDuration as "mm:ss", with the hours in front only when
 * there are any ("h:mm:ss"), and formatTime always as "hh:mm:ss".
 */
public class TimeFormatter {
    final Context context;

    public TimeFormatter(Context context) {
        this.context = context;
    }

    public static String formatDuration(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
