/*
 * Shows the main menu screen with clock, date and subscription expiry, and runs a once-a-day
 * refresh of the live, VOD and series catalogs. onCreate binds the views, builds the repositories
 * and the presenter, then calls startImportIfNeeded. That method reads the stored status of the
 * live category import and, when it is a day or more old, asks the presenter for live categories.
 * Each loaded callback hands its list to an AsyncTask that replaces the stored rows off the main
 * thread. Its onPostExecute records "Finished" and requests the next list, in the order live
 * categories, live streams, VOD categories, VOD streams, series categories, series streams. The
 * last step relaunches this screen, and the error callbacks hide the progress overlay, which ends
 * the chain.
 */
package net.torsarex.iptvgolden.v2api.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.torsarex.iptvgolden.R;
import net.torsarex.iptvgolden.miscelleneious.common.AppUtils;
import net.torsarex.iptvgolden.model.callback.UserInfoResponse;
import net.torsarex.iptvgolden.model.database.AppDatabase;
import net.torsarex.iptvgolden.model.database.ImportStatus;
import net.torsarex.iptvgolden.v2api.model.LiveCategory;
import net.torsarex.iptvgolden.v2api.model.LiveStream;
import net.torsarex.iptvgolden.v2api.model.SeriesCategory;
import net.torsarex.iptvgolden.v2api.model.SeriesStream;
import net.torsarex.iptvgolden.v2api.model.VodCategory;
import net.torsarex.iptvgolden.v2api.model.VodStream;
import net.torsarex.iptvgolden.v2api.model.database.LiveStreamsRepository;
import net.torsarex.iptvgolden.v2api.model.database.SeriesRepository;
import net.torsarex.iptvgolden.v2api.model.database.VodRepository;
import net.torsarex.iptvgolden.v2api.presenter.SyncPresenter;
import net.torsarex.iptvgolden.v2api.view.interfaces.DashboardView;
import net.torsarex.iptvgolden.view.activity.LoginActivity;
import net.torsarex.iptvgolden.view.interfaces.AccountStatusListener;

public class DashboardActivityV3 extends AppCompatActivity implements View.OnClickListener, DashboardView, AccountStatusListener {

    @BindView(R.id.live_tv)
    LinearLayout live_tv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.expiration_date)
    TextView tvExpiryDate;
    /**
     * Set to this in onCreate and null before that; several callbacks skip their work while it is
     * null.
     */
    Context activityContext;
    private FirebaseAnalytics analytics;

    /**
     * Shared handle that points at different preference files in turn; each method reassigns it
     * before reading, so the file it refers to depends on the last caller.
     */
    private SharedPreferences prefs;
    @BindView(R.id.rl_import_process)
    RelativeLayout rlImportProcess;
    @BindView(R.id.tv_importing_streams)
    TextView tvImportingStreams;
    /**
     * Today's date text, set by startImportIfNeeded and stored together with the "Processing"
     * status.
     */
    String currentDate = "";
    /**
     * Replaced by the repository's stored row for the live category import; startImportIfNeeded
     * checks it for null before reading status and date.
     */
    private ImportStatus lastLiveCategoryStatus = new ImportStatus(null, null, null, null);
    private ImportStatus pendingImportStatus = new ImportStatus(null, null, null, null);
    private AppDatabase appDatabase;
    private LiveStreamsRepository liveStreamsRepo;
    private VodRepository vodRepo;
    private SeriesRepository seriesRepo;
    private SyncPresenter syncPresenter;


    /**
     * Parses both strings with sdf and returns the whole days from dt1 to dt2, truncated toward
     * zero: a gap of 36 hours (129,600,000 ms) gives 1, and a dt1 later than dt2 gives a negative
     * count. If either string fails to parse, the exception is printed and 0 is returned, which
     * startImportIfNeeded treats like an update made today.
     */
    public static long daysBetween(SimpleDateFormat sdf, String dt1, String dt2) {
        long diffDays = 0;
        try {
            Date toDate = sdf.parse(dt2);
            Date fromDate = sdf.parse(dt1);

            long diff = toDate.getTime() - fromDate.getTime();

            diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diffDays;
    }

    /**
     * Creates the database helper, the three repositories and the presenter, which reports back
     * through this activity's DashboardView callbacks; with a null context they all stay null and
     * startImportIfNeeded does nothing.
     */
    private void initServices(Context context) {
        if (context != null) {
            appDatabase = new AppDatabase(context);
            liveStreamsRepo = new LiveStreamsRepository(context);
            vodRepo = new VodRepository(context);
            seriesRepo = new SeriesRepository(context);
            syncPresenter = new SyncPresenter(context, this);
        }
    }

    /**
     * This text is stored as the import date and is later parsed back with the dd/MM/yyyy pattern
     * in startImportIfNeeded, so the format from AppUtils.getFormattedDate has to match it for
     * daysBetween to count anything but 0.
     */
    private String currentDateText() {
        return AppUtils.getFormattedDate(Calendar.getInstance().getTime().toString());
    }

    /**
     * Runs on every onCreate and overwrites any earlier livestream and vod values in the
     * listgridview preferences with 1.
     */
    private void saveDisplayDefaults() {
        SharedPreferences.Editor sharedPreferencesEditor = getSharedPreferences("listgridview", Context.MODE_PRIVATE).edit();
        sharedPreferencesEditor.putInt("livestream", 1);
        sharedPreferencesEditor.putInt("vod", 1);
        sharedPreferencesEditor.apply();
    }

    @Override
    public void onReady() {

    }

    /**
     * Called from onCreate. It hides the overlay, reads the stored credentials, and looks at the
     * live category row only when the repository holds at least one import-status row. If that
     * row's date is one or more days before today, the overlay is shown, and the chain starts when
     * the credentials are set and the status is "Finished" or "Failed". With no status rows, or an
     * age of 0 days, no request is sent.
     */
    public void startImportIfNeeded(Context context) {
        prefs = getSharedPreferences("autoupdatechannelsandvod", Context.MODE_PRIVATE);
        currentDate = currentDateText();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


        if (context != null && liveStreamsRepo != null && rlImportProcess != null) {
            rlImportProcess.setVisibility(View.GONE);
            prefs = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
            String userName = prefs.getString("username", "");
            String password = prefs.getString("password", "");

            if (liveStreamsRepo.getImportStatusCount() != 0 && liveStreamsRepo != null && syncPresenter != null && rlImportProcess != null) {
                String lastUpdatedDate = "";
                String lastStatus = "";
                lastLiveCategoryStatus = liveStreamsRepo.getImportStatus("livestreamscat", "3");
                if (lastLiveCategoryStatus != null) {
                    lastStatus = lastLiveCategoryStatus.getStatus();
                    lastUpdatedDate = lastLiveCategoryStatus.getDate();
                }

                // Example: a stored date one day before today gives 1 and goes on to the refresh;
                // a date of today gives 0 and stops here; a missing row leaves no date to parse,
                // so the result is 0.
                long daysSinceUpdate = daysBetween(sdf, lastUpdatedDate, currentDate);


                if (daysSinceUpdate >= 1) {
                    rlImportProcess.setVisibility(View.VISIBLE);
                    if (tvImportingStreams != null) {

                        tvImportingStreams.setText(getResources().getString(R.string.refreshing_all_channels_series));
                    }
                    // Both branches need a non-empty username and password, and the status must
                    // equal "Finished" or "Failed" exactly; with "Processing" or any other value
                    // the overlay is shown but no request is sent.
                    if (!userName.equals("") && !password.equals("") && !lastStatus.equals("") &&
                            !lastStatus.isEmpty() && lastStatus.equals("Finished")
                            || !userName.equals("") && !password.equals("") && lastStatus != null &&
                            !lastStatus.equals("") && !lastStatus.isEmpty() && lastStatus.equals(
                            "Failed")) {
                        // Setting "Processing" with today's date before the request keeps a rerun
                        // of this method from starting the chain again. A failed request sets
                        // "Failed" in onLiveCategoriesError.
                        liveStreamsRepo.updateCategoryImportStatus("livestreamscat", "3",
                                "Processing", currentDate);
                        //sync config for live categories
                        syncPresenter.loadLiveCategories(userName, password);
                    }
                }


            }


        }
    }

    /**
     * Only shows a message; the overlay and the stored import statuses are left as they are.
     */
    @Override
    public void onNetworkError(String error) {
        AppUtils.showMessage(activityContext,
                getResources().getString(R.string.network_error));
    }

    /**
     * First loaded callback of the chain. On API 11 and later the task is put on the shared thread
     * pool rather than the default serial executor, so it does not queue behind other AsyncTasks;
     * every other loaded callback below does the same.
     */
    @Override
    public void onLiveCategoriesLoaded(List<LiveCategory> liveCategories) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new LiveCategoriesImportTask(activityContext, liveCategories).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new LiveCategoriesImportTask(activityContext, liveCategories).execute();
        }

    }

    /**
     * Answer to the getAccount call made in onResume. handleInactiveAccount runs only for an
     * authenticated response (auth equal to 1) whose status is anything but "Active"; a null
     * response and the error text are ignored.
     */
    @Override
    public void onAccountStatus(UserInfoResponse userInfoResponse, String error) {
        if (userInfoResponse != null && userInfoResponse.getUserInfo().getAuth() == 1
                && !userInfoResponse.getUserInfo().getStatus().equals("Active")) {
            if (activityContext != null) {
                AppUtils.handleInactiveAccount(activityContext);
            }
        }
    }

    /**
     * Empty; onResume calls it before the account check.
     */
    @Override
    public void onSyncStarted() {

    }


    /**
     * Second step, reached through the presenter from LiveCategoriesImportTask.onPostExecute.
     */
    @Override
    public void onLiveStreamsLoaded(List<LiveStream> liveStreams) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new LiveStreamsImportTask(activityContext, liveStreams).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new LiveStreamsImportTask(activityContext, liveStreams).execute();
        }

    }

    /**
     * The only error callback that writes a status. Storing "Failed" with today's date replaces
     * the "Processing" mark and makes daysBetween return 0 for the rest of the day, so the retry
     * waits until the next day.
     */
    @Override
    public void onLiveCategoriesError(String error) {
        liveStreamsRepo.updateCategoryImportStatus("livestreamscat", "3", "Failed", currentDateText());
        if (rlImportProcess != null) {
            rlImportProcess.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the overlay and ends the chain without writing a status; the live category row already
     * holds "Finished" with today's date, so the next refresh waits a day.
     */
    @Override
    public void onVodCategoriesError(String error) {
        if (rlImportProcess != null) {
            rlImportProcess.setVisibility(View.GONE);
        }
    }


    /**
     * Third step, requested by LiveStreamsImportTask.
     */
    @Override
    public void onVodCategoriesLoaded(List<VodCategory> vodCategories) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new VodCategoriesImportTask(activityContext, vodCategories).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new VodCategoriesImportTask(activityContext, vodCategories).execute();
        }

    }

    @Override
    public void onVodStreamsError(String error) {
        if (rlImportProcess != null) {
            rlImportProcess.setVisibility(View.GONE);
        }
    }

    /**
     * Fourth step, requested by VodCategoriesImportTask.
     */
    @Override
    public void onVodStreamsLoaded(List<VodStream> vodStreams) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new VodStreamsImportTask(activityContext, vodStreams).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new VodStreamsImportTask(activityContext, vodStreams).execute();
        }

    }

    @Override
    public void onSeriesCategoriesError(String error) {
        if (rlImportProcess != null) {
            rlImportProcess.setVisibility(View.GONE);
        }
    }

    /**
     * Fifth step, requested by VodStreamsImportTask.
     */
    @Override
    public void onSeriesCategoriesLoaded(List<SeriesCategory> seriesCategories) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new SeriesCategoriesImportTask(activityContext, seriesCategories).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new SeriesCategoriesImportTask(activityContext, seriesCategories).execute();
        }


    }

    @Override
    public void onSeriesStreamsError(String error) {
        if (rlImportProcess != null) {
            rlImportProcess.setVisibility(View.GONE);
        }
    }

    /**
     * Last step, requested by SeriesCategoriesImportTask.
     */
    @Override
    public void onSeriesStreamsLoaded(List<SeriesStream> seriesStreams) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new SeriesStreamsImportTask(activityContext, seriesStreams).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new SeriesStreamsImportTask(activityContext, seriesStreams).execute();
        }

    }

    /**
     * Empty; the end of the chain is handled in SeriesStreamsImportTask.onPostExecute instead.
     */
    @Override
    public void onSyncFinished() {

    }

    @Override
    public void onLiveStreamsError(String error) {
        if (rlImportProcess != null) {
            rlImportProcess.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces the stored VOD streams with the fetched list on a worker thread, then on the main
     * thread marks import "6" as "Finished" and asks for series categories. The list has to be an
     * ArrayList, because it is cast before the add.
     */
    class VodStreamsImportTask extends AsyncTask<String, Integer, Boolean> {
        final List items;
        Context context = null;

        VodStreamsImportTask(Context context, List items) {
            this.items = items;
            this.context = context;
        }


        protected void onPreExecute() {

        }


        /**
         * Clears before adding so the table holds only the new list. An IllegalStateException from
         * the clear is logged and the add still runs, and true is returned whenever the method
         * completes; onPostExecute does not read that value.
         */
        protected Boolean doInBackground(String... strings) {


            // The matching onProgressUpdate is empty, so this has no visible effect.
            publishProgress(0);
            try {
                vodRepo.clearStreams();
            } catch (IllegalStateException e) {
                Log.e("Exception", "IllegalState Exception:", e);
            }
            if (vodRepo != null) {
                vodRepo.addStreams((ArrayList) items);
            }

            return true;
        }


        protected void onProgressUpdate(Integer... values) {

        }


        /**
         * Runs on the main thread, so it can call the presenter. The credentials are read again
         * from loginPrefs rather than carried over from startImportIfNeeded.
         */
        protected void onPostExecute(Boolean status) {
            String timeStamp = currentDateText();
            if (timeStamp != null && vodRepo != null) {
                vodRepo.updateStreamImportStatus("vodstreams", "6", "Finished", timeStamp);
            }
            //NEED TO CALL APIS OF SERIES
            prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
            //sync config for series categories
            syncPresenter.loadSeriesCategories(prefs.getString("username", ""), prefs.getString("password", ""));


        }

    }

    /**
     * Replaces the stored VOD categories, then marks import "5" as "Finished" and requests the VOD
     * streams.
     */
    class VodCategoriesImportTask extends AsyncTask<String, Integer, Boolean> {
        final List items;
        Context context = null;

        VodCategoriesImportTask(Context context, List items) {
            this.items = items;
            this.context = context;
        }


        protected void onPreExecute() {

        }


        protected Boolean doInBackground(String... strings) {


            publishProgress(0);
            try {
                vodRepo.clearCategories();
            } catch (IllegalStateException e) {
                Log.e("Exception", "IllegalState Exception:", e);
            }
            if (vodRepo != null) {
                vodRepo.addCategories((ArrayList) items);
            }

            return true;
        }


        protected void onProgressUpdate(Integer... values) {

        }


        protected void onPostExecute(Boolean status) {
            String timeStamp = currentDateText();
            if (timeStamp != null && vodRepo != null) {
                vodRepo.updateCategoryImportStatus("vodstreamscat", "5", "Finished", timeStamp);
            }
            //NEED TO CALL APIS OF VOD STREAMS
            prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
            //sync config for vod streams
            syncPresenter.loadVodStreams(prefs.getString("username", ""), prefs.getString("password", ""));


        }

    }

    /**
     * Final task: replaces the stored series streams, marks import "8" as "Finished" and closes
     * the chain.
     */
    class SeriesStreamsImportTask extends AsyncTask<String, Integer, Boolean> {
        final List items;
        Context context = null;

        SeriesStreamsImportTask(Context context, List items) {
            this.items = items;
            this.context = context;
        }


        protected void onPreExecute() {

        }


        protected Boolean doInBackground(String... strings) {


            publishProgress(0);
            try {
                seriesRepo.clearStreams();
            } catch (IllegalStateException e) {
                Log.e("Exception", "IllegalState Exception:", e);
            }
            if (seriesRepo != null) {
                seriesRepo.addStreams((ArrayList) items);
            }

            return true;
        }


        protected void onProgressUpdate(Integer... values) {

        }


        protected void onPostExecute(Boolean status) {
            String timeStamp = currentDateText();
            if (timeStamp != null && seriesRepo != null) {
                seriesRepo.updateStreamImportStatus("seriesstreams", "8", "Finished", timeStamp);
            }


            // Opens a new copy of this screen and finishes this one, so the menu is rebuilt after
            // the refresh. The new instance finds today's date on the live category row, so its
            // startImportIfNeeded does not start another chain.
            if (activityContext != null) {
                startActivity(new Intent(activityContext, DashboardActivityV3.class));
                finish();
            }
            // finish() only schedules the close, so the overlay is still hidden and the success
            // message still shown from this instance.
            if (rlImportProcess != null) {
                rlImportProcess.setVisibility(View.GONE);
            }
            if (activityContext != null) {
                AppUtils.showMessage(activityContext,
                        getResources().getString(R.string.update_livestreams_vod_success));
            }


        }

    }

    /**
     * Replaces the stored series categories, then marks import "7" as "Finished" and requests the
     * series streams.
     */
    class SeriesCategoriesImportTask extends AsyncTask<String, Integer, Boolean> {
        final List items;
        Context context = null;

        SeriesCategoriesImportTask(Context context, List items) {
            this.items = items;
            this.context = context;
        }


        protected void onPreExecute() {

        }


        protected Boolean doInBackground(String... strings) {


            publishProgress(0);
            try {
                seriesRepo.clearCategories();
            } catch (IllegalStateException e) {
                Log.e("Exception", "IllegalState Exception:", e);
            }
            if (seriesRepo != null) {
                seriesRepo.addCategories((ArrayList) items);
            }

            return true;
        }


        protected void onProgressUpdate(Integer... values) {

        }


        protected void onPostExecute(Boolean status) {
            String timeStamp = currentDateText();
            if (timeStamp != null && seriesRepo != null) {
                seriesRepo.updateCategoryImportStatus("seriesstreamscat", "7",
                        "Finished", timeStamp);
            }

            //NEED TO CALL APIS OF SERIES
            prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
            //sync config for series streams
            syncPresenter.loadSeriesStreams(prefs.getString("username", ""), prefs.getString("password", ""));


        }

    }

    /**
     * Replaces the stored live streams, then marks import "4" as "Finished" and requests the VOD
     * categories.
     */
    class LiveStreamsImportTask extends AsyncTask<String, Integer, Boolean> {

        final List items;
        Context context = null;

        LiveStreamsImportTask(Context context, List items) {
            this.items = items;
            this.context = context;
        }


        protected void onPreExecute() {

        }


        protected Boolean doInBackground(String... strings) {


            publishProgress(0);
            try {
                liveStreamsRepo.clearStreams();
            } catch (IllegalStateException e) {
                Log.e("Exception", "IllegalState Exception:", e);
            }
            if (liveStreamsRepo != null) {
                liveStreamsRepo.addStreams((ArrayList) items);
            }

            return true;
        }


        protected void onProgressUpdate(Integer... values) {

        }


        protected void onPostExecute(Boolean status) {
            String timeStamp = currentDateText();
            if (timeStamp != null && liveStreamsRepo != null) {
                liveStreamsRepo.updateStreamImportStatus("livestreams", "4", "Finished",
                        timeStamp);
            }
            //NEED TO CALL APIS OF VOD
            prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
            //sync config for vod categories
            syncPresenter.loadVodCategories(prefs.getString("username", ""), prefs.getString("password", ""));


        }

    }

    /**
     * First task: replaces the stored live categories, then overwrites the "Processing" mark on
     * row "3" with "Finished" and today's date and requests the live streams.
     */
    class LiveCategoriesImportTask extends AsyncTask<String, Integer, Boolean> {

        final List items;
        Context context = null;

        LiveCategoriesImportTask(Context context, List items) {
            this.items = items;
            this.context = context;
        }


        protected void onPreExecute() {

        }


        protected Boolean doInBackground(String... strings) {


            publishProgress(0);
            try {
                liveStreamsRepo.clearCategories();
            } catch (IllegalStateException e) {
                Log.e("Exception", "IllegalState Exception:", e);
            }
            if (liveStreamsRepo != null) {
                liveStreamsRepo.addCategories((ArrayList) items);
            }

            return true;
        }


        protected void onProgressUpdate(Integer... values) {

        }


        protected void onPostExecute(Boolean status) {
            String timeStamp = currentDateText();
            if (timeStamp != null && liveStreamsRepo != null) {
                liveStreamsRepo.updateCategoryImportStatus("livestreamscat", "3",
                        "Finished", timeStamp);
            }
            //NEED TO CALL APIS OF LIVE STREAMS
            prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
            //sync config for streams
            syncPresenter.loadLiveStreams(prefs.getString("username", ""), prefs.getString("password", ""));


        }

    }


    /**
     * Writes the current time and date into the header once per run. An exception is printed and
     * the views keep their previous text.
     */
    class TimeDateUpdater implements Runnable {
        /**
         * Nothing in this class posts it again, so the header shows the time at which onCreate
         * ran.
         */
        @Override
        public void run() {
            try {


                String currentDateTimeString = Calendar.getInstance().getTime().toString();
                String formattedTime = AppUtils.getFormattedTime(getApplicationContext());

                String formattedDate = AppUtils.getFormattedDate(currentDateTimeString);
                if (time != null) {

                    time.setText(formattedTime);
                }
                if (date != null) {

                    date.setText(formattedDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The body is empty and does not call super, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Empty; the buttons reach onViewClicked through the Butter Knife bindings instead.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Order matters here: views are bound before the clock and expiry text are written, and
     * initServices has to run before startImportIfNeeded, which does nothing while the
     * repositories are null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_dashboard_v3);

        //butter inject
        ButterKnife.bind(this);

        // Called on the main thread, so runOnUiThread runs the updater at once, after the bind has
        // filled time and date.
        runOnUiThread(new TimeDateUpdater());

        activityContext = this;

        prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        // expDate holds seconds since the epoch as text; an empty value is shown as unlimited.
        String expDate = prefs.getString("expDate", "");
        if (tvExpiryDate != null) {
            if (!expDate.isEmpty()) {
                int expirySeconds = 0;
                try {
                    expirySeconds = Integer.parseInt(expDate);
                    SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy");
                    // Multiplying by 1000L makes the product a long: 2,000,000,000 seconds becomes
                    // 2,000,000,000,000 ms, far past int's limit of 2,147,483,647. A value that is
                    // not numeric or is outside int range throws NumberFormatException and leaves
                    // the view's text unchanged.
                    String expiryText = sdf.format(new Date(expirySeconds * 1000L));
                    tvExpiryDate.setText(getResources().getString(R.string.expiration) + " " + expiryText);
                } catch (NumberFormatException e) {

                }

            } else {
                tvExpiryDate.setText(getResources().getString(R.string.expiration) + " " + getResources().getString(R.string.unlimited));

            }
        }

        initServices(activityContext);
        //start import when the last live category import is at least a day old
        startImportIfNeeded(activityContext);
        saveDisplayDefaults();

    }

    /**
     * Runs on every return to this screen. The login screen opens only when both username and
     * password are empty; otherwise the account state is requested from the stored server URL and
     * arrives in onAccountStatus.
     */
    @Override
    public void onResume() {
        super.onResume();
        prefs = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);

        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");

        //check if the user has been logged in the app
        if (username.equals("") && password.equals("")) {
            // This activity is not finished here, so it stays in the back stack beneath the login
            // screen.
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        if (activityContext != null) {
            onSyncStarted();
        }
        SyncPresenter.getAccount(prefs.getString("serverUrl", ""), username, password, this);


    }

    /**
     * Routes the six bound views: live TV and on-demand go through AppUtils, catch up, account
     * info and settings open their activities, and refresh all asks for confirmation first.
     */
    @OnClick({R.id.live_tv, R.id.on_demand, R.id.catch_up, R.id.account_info, R.id.refresh_all, R.id.detail_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_tv:
                AppUtils.openLiveTv(activityContext);
                break;
            case R.id.on_demand:
                AppUtils.openVod(activityContext);
                break;

            case R.id.catch_up:
                startActivity(new Intent(this, SeriesTabActivity.class));
                break;

            case R.id.account_info:
                startActivity(new Intent(this, AccountInfoActivity.class));
                break;
            case R.id.refresh_all:
                if (activityContext != null) {
                    // YES runs ConfirmClickListener and NO runs CancelClickListener, which closes
                    // the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.confirm_refresh));
                    builder.setMessage(getResources().getString(R.string.confirm_procees));
                    builder.setIcon(R.drawable.questionmark);
                    builder.setPositiveButton("YES", new ConfirmClickListener());
                    builder.setNegativeButton("NO", new CancelClickListener());
                    builder.show();
                }

                break;
            case R.id.detail_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
    }

    /**
     * Handles YES by handing the whole refresh to AppUtils.refreshAllData; the dialog closes
     * itself after a button press.
     */
    class ConfirmClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            //YES button clicked
            AppUtils.refreshAllData(activityContext);
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

}
