/*
 * Each load method reads serverUrl from loginPrefs and builds a player_api.php request with the
 * credentials and a stage action, and OkHttp runs it off the main thread. The answer is parsed by
 * Gson into an ArrayList of the stage's item class. It then goes to the matching DashboardView
 * pair: the loaded method on success, otherwise the error method, followed by onNetworkError when
 * the cause is an IOException. getAccount takes the same path with no action and UserInfoResponse
 * as the parse type.
 */
package net.torsarex.iptvgolden.v2api.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.torsarex.iptvgolden.model.callback.UserInfoResponse;
import net.torsarex.iptvgolden.v2api.model.LiveCategory;
import net.torsarex.iptvgolden.v2api.model.LiveStream;
import net.torsarex.iptvgolden.v2api.model.SeriesCategory;
import net.torsarex.iptvgolden.v2api.model.SeriesStream;
import net.torsarex.iptvgolden.v2api.model.VodCategory;
import net.torsarex.iptvgolden.v2api.model.VodStream;
import net.torsarex.iptvgolden.v2api.view.interfaces.DashboardView;
import net.torsarex.iptvgolden.view.interfaces.AccountStatusListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the panel at the stored server URL for each stage of the refresh and hands the parsed list,
 * or the error, to the dashboard on the main thread. Every panel call, the account request
 * included, takes the one request path in get().
 */
public class SyncPresenter {
    /**
     * One client serves every call, so requests share OkHttp's connection pool and dispatcher.
     * enqueue runs each call on the dispatcher's threads, never on the caller's thread.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Gson instances are thread-safe, so this one static instance serves callbacks arriving on
     * OkHttp's threads.
     */
    private static final Gson GSON = new Gson();

    private final Context context;
    /**
     * Receives every stage's result and each onNetworkError, always on the main thread.
     */
    private final DashboardView view;

    public SyncPresenter(Context context, DashboardView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Returns at once, like the other five load methods; the result arrives later through the
     * view. Nothing here orders or cancels calls, so loads can overlap.
     */
    public void loadLiveCategories(String username, String password) {
        load("get_live_categories", LiveCategory.class, username, password, view::onLiveCategoriesLoaded, view::onLiveCategoriesError);
    }

    public void loadLiveStreams(String username, String password) {
        load("get_live_streams", LiveStream.class, username, password, view::onLiveStreamsLoaded, view::onLiveStreamsError);
    }

    public void loadVodCategories(String username, String password) {
        load("get_vod_categories", VodCategory.class, username, password, view::onVodCategoriesLoaded, view::onVodCategoriesError);
    }

    public void loadVodStreams(String username, String password) {
        load("get_vod_streams", VodStream.class, username, password, view::onVodStreamsLoaded, view::onVodStreamsError);
    }

    public void loadSeriesCategories(String username, String password) {
        load("get_series_categories", SeriesCategory.class, username, password, view::onSeriesCategoriesLoaded, view::onSeriesCategoriesError);
    }

    public void loadSeriesStreams(String username, String password) {
        // The series action is get_series, and its items carry series_id rather than stream_id.
        load("get_series", SeriesStream.class, username, password, view::onSeriesStreamsLoaded, view::onSeriesStreamsError);
    }

    /**
     * Asks the panel at serverUrl for the account of these credentials.
     */
    public static void getAccount(String serverUrl, String username, String password, AccountStatusListener listener) {
        get(serverUrl, username, password, null, UserInfoResponse.class, (result, error) ->
                listener.onAccountStatus((UserInfoResponse) result, error == null ? null : error.toString()));
    }

    /**
     * The cast of result to List<T> below is unchecked. It holds because get parses with
     * ArrayList<item> as the type, so Gson builds instances of item.
     */
    @SuppressWarnings("unchecked")
    private <T> void load(String action, Class<T> item, String username, String password, Loaded<T> loaded, Failed failed) {
        // serverUrl is read on every call, so a login stored after this presenter was built is
        // used. A missing key gives "", so the URL text is just "player_api.php". HttpUrl.parse
        // rejects that, and the load ends in the error method plus onNetworkError.
        String serverUrl = context.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE).getString("serverUrl", "");
        get(serverUrl, username, password, action, TypeToken.getParameterized(ArrayList.class, item).getType(), (result, error) -> {
            if (error == null) {
                loaded.loaded((List<T>) result);
                return;
            }
            failed.failed(error.toString());
            // Only IOExceptions raise onNetworkError: the invalid-URL check, OkHttp's onFailure,
            // or reading the body. A JSON parse error reaches only the stage's own error method.
            if (error instanceof IOException) {
                view.onNetworkError(error.toString());
            }
        });
    }

    /**
     * GET serverUrl + player_api.php with the credentials and, when given, the action; the JSON
     * answer, parsed as type, or the error goes to reply on the main thread. An IOException means
     * that the panel could not be reached.
     */
    private static void get(String serverUrl, String username, String password, String action, Type type, Reply reply) {
        // Every reply, the invalid-URL one included, is posted to the main looper. The callback
        // therefore never runs inside get() and always runs on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        // serverUrl must end with "/", which LoginActivity ensures. Otherwise the last path
        // segment joins the file name: ".../panel" gives ".../panelplayer_api.php".
        HttpUrl url = HttpUrl.parse(serverUrl + "player_api.php");
        if (url == null) {
            main.post(() -> reply.done(null, new IOException("Invalid server URL: " + serverUrl)));
            return;
        }
        // addQueryParameter percent-encodes the values, so credentials containing & or = stay one
        // parameter each.
        HttpUrl.Builder builder = url.newBuilder().addQueryParameter("username", username).addQueryParameter("password", password);
        // getAccount passes null here, so its query carries only username and password.
        if (action != null) {
            builder.addQueryParameter("action", action);
        }
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> reply.done(null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body after string() has read it in full, which
                // releases the connection.
                try (ResponseBody body = response.body()) {
                    // Any body, whatever the status code, is parsed as type. One that does not fit
                    // arrives through the catch as Gson's RuntimeException.
                    Object result = GSON.fromJson(body.string(), type);
                    main.post(() -> reply.done(result, null));
                } catch (IOException | RuntimeException e) {
                    main.post(() -> reply.done(null, e));
                }
            }
        });
    }

    /**
     * error is null on success; on failure, result is null.
     */
    interface Reply {
        void done(Object result, Exception error);
    }

    interface Loaded<T> {
        void loaded(List<T> items);
    }

    /**
     * Receives error.toString(), so the text begins with the exception's class name.
     */
    interface Failed {
        void failed(String error);
    }
}
