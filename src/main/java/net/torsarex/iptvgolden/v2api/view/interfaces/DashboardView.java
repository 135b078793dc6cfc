package net.torsarex.iptvgolden.v2api.view.interfaces;

import java.util.List;

import net.torsarex.iptvgolden.v2api.model.LiveCategory;
import net.torsarex.iptvgolden.v2api.model.LiveStream;
import net.torsarex.iptvgolden.v2api.model.SeriesCategory;
import net.torsarex.iptvgolden.v2api.model.SeriesStream;
import net.torsarex.iptvgolden.v2api.model.VodCategory;
import net.torsarex.iptvgolden.v2api.model.VodStream;

/**
 * What the SyncPresenter reports to the dashboard, on the main thread: each stage's list or error,
 * and a network error whenever the panel cannot be reached.
 */
public interface DashboardView {
    void onReady();

    void onSyncStarted();

    void onSyncFinished();

    void onNetworkError(String error);

    void onLiveCategoriesLoaded(List<LiveCategory> liveCategories);

    void onLiveCategoriesError(String error);

    void onLiveStreamsLoaded(List<LiveStream> liveStreams);

    void onLiveStreamsError(String error);

    void onVodCategoriesLoaded(List<VodCategory> vodCategories);

    void onVodCategoriesError(String error);

    void onVodStreamsLoaded(List<VodStream> vodStreams);

    void onVodStreamsError(String error);

    void onSeriesCategoriesLoaded(List<SeriesCategory> seriesCategories);

    void onSeriesCategoriesError(String error);

    void onSeriesStreamsLoaded(List<SeriesStream> seriesStreams);

    void onSeriesStreamsError(String error);
}
