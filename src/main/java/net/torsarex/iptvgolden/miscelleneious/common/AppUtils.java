package net.torsarex.iptvgolden.miscelleneious.common;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.torsarex.iptvgolden.R;
import net.torsarex.iptvgolden.v2api.model.database.LiveStreamsRepository;
import net.torsarex.iptvgolden.v2api.view.activity.DashboardActivityV3;
import net.torsarex.iptvgolden.v2api.view.activity.TextListActivity;
import net.torsarex.iptvgolden.view.activity.LoginActivity;

/**
 * Helpers that the screens share: date and time texts, messages, and the ways into the refresh,
 * the login and the list screens.
 */
public class AppUtils {

    /**
     * Turns the text of Date.toString() into dd/MM/yyyy, or null when it does not parse.
     */
    public static String getFormattedDate(String dateToString) {
        try {
            Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(dateToString);
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The current time in the device's 12- or 24-hour style.
     */
    public static String getFormattedTime(Context context) {
        return DateFormat.getTimeFormat(context).format(new Date());
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the live-category import as long overdue, creating its row when missing, and opens the
     * dashboard, whose startImportIfNeeded then runs the whole refresh chain.
     */
    public static void refreshAllData(Context context) {
        new LiveStreamsRepository(context).updateCategoryImportStatus("livestreamscat", "3",
                "Finished", "01/01/2000");
        context.startActivity(new Intent(context, DashboardActivityV3.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Logs out an account that the panel no longer serves and asks for a new login.
     */
    public static void handleInactiveAccount(Context context) {
        showMessage(context, context.getString(R.string.account_inactive));
        context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).edit().clear().apply();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void openLiveTv(Context context) {
        context.startActivity(new Intent(context, TextListActivity.class).putExtra(TextListActivity.KIND, "live"));
    }

    public static void openVod(Context context) {
        context.startActivity(new Intent(context, TextListActivity.class).putExtra(TextListActivity.KIND, "vod"));
    }
}
