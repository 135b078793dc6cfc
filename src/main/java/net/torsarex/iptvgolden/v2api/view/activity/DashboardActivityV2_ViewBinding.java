/*
 * Wires the views of DashboardActivityV2's layout into the activity's fields and sends taps on
 * seven views to its onViewClicked method, then undoes all of it. The constructor looks up each
 * view in source by resource id, casts it where a field needs a type, and attaches a debouncing
 * click listener. The seven clicked views are also kept in this object's own fields. unbind must
 * follow the constructor and run only once: it nulls the activity's view fields, detaches each
 * listener and drops the kept views.
 */
package net.torsarex.iptvgolden.v2api.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.torsarex.iptvgolden.R;

public class DashboardActivityV2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared, which
   * is how unbind detects a repeat call.
   */
  private DashboardActivityV2 target;

  /**
   * Click views are kept here so unbind can detach their listeners. Five of the seven (series,
   * settings, archive, live TV, account info) have no matching field on the activity, so this is
   * the only reference this object has to them.
   */
  private View detailSeriesView;

  private View detailVodClickView;

  private View detailViewEpgClickView;

  private View detailTvArchiveView;

  private View liveTvView;

  private View detailSettingsView;

  private View accountInfoView;

  /**
   * Must run on the UI thread after source has been inflated. Each required lookup throws, with
   * the quoted field or method description in its message, if the id is absent or the view has the
   * wrong type. A layout that drops an id therefore fails here rather than later with a null.
   */
  @UiThread
  public DashboardActivityV2_ViewBinding(DashboardActivityV2 target, View source) {
    this.target = target;

    // Holder reused for each clicked view between its lookup, its cast and its listener
    // attachment.
    View view;
    target.activityDashboard = Utils.findRequiredViewAsType(source, R.id.activity_dashboard, "field 'activityDashboard'", RelativeLayout.class);
    target.appbarToolbar = Utils.findRequiredViewAsType(source, R.id.appbar_toolbar, "field 'appbarToolbar'", AppBarLayout.class);
    target.contentDrawer = Utils.findRequiredViewAsType(source, R.id.content_drawer, "field 'contentDrawer'", RelativeLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.rl_dashboard, "field 'detail'", RelativeLayout.class);
    // For a view that is both a field and a click target, the untyped lookup comes first. The same
    // View instance can then be cast into the field and also kept in detailViewEpgClickView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.detail_view_epg, "field 'detailViewEpg' and method 'onViewClicked'");
    target.detailViewEpg = Utils.castView(view, R.id.detail_view_epg, "field 'detailViewEpg'", RelativeLayout.class);
    detailViewEpgClickView = view;
    // DebouncingOnClickListener ignores further taps until a re-enable it posts to the main thread
    // has run, so a rapid double tap reaches onViewClicked once. Every listener passes the clicked
    // view, so onViewClicked tells the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_vod, "field 'detailVod' and method 'onViewClicked'");
    target.detailVod = Utils.castView(view, R.id.detail_vod, "field 'detailVod'", RelativeLayout.class);
    detailVodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views: found and cast into activity fields, but given no listener.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivLivetvForwardArrow = Utils.findRequiredViewAsType(source, R.id.iv_live_tv_forward_arrow, "field 'ivLivetvForwardArrow'", ImageView.class);
    target.ivLivetvIcon = Utils.findRequiredViewAsType(source, R.id.iv_livetv_icon, "field 'ivLivetvIcon'", ImageView.class);
    target.ivVodForwardArrow = Utils.findRequiredViewAsType(source, R.id.iv_vod_forward_arrow, "field 'ivVodForwardArrow'", ImageView.class);
    target.ivVodIcon = Utils.findRequiredViewAsType(source, R.id.iv_vod_icon, "field 'ivVodIcon'", ImageView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.mr_expandable_area, "field 'navView'", NavigationView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.notification_main_column, "field 'progressBar'", ProgressBar.class);
    target.rlImportProcess = Utils.findRequiredViewAsType(source, R.id.rb_ijk_player, "field 'rlImportProcess'", RelativeLayout.class);
    target.rlLivetv = Utils.findRequiredViewAsType(source, R.id.rb_tab, "field 'rlLivetv'", RelativeLayout.class);
    target.rlVod = Utils.findRequiredViewAsType(source, R.id.rl_epg_shift, "field 'rlVod'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.spread_inside, "field 'toolbar'", Toolbar.class);
    target.tvCountings = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitle, "field 'tvCountings'", TextView.class);
    target.tvDivider = Utils.findRequiredViewAsType(source, R.id.textinput_helper_text, "field 'tvDivider'", ImageView.class);
    target.tvEPGCount = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvEPGCount'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvHeaderTitle'", ImageView.class);
    target.tvImportingStreams = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tvImportingStreams'", TextView.class);
    target.tvLiveCount = Utils.findRequiredViewAsType(source, R.id.transitionPosition, "field 'tvLiveCount'", TextView.class);
    target.tvLivetv = Utils.findRequiredViewAsType(source, R.id.transition_position, "field 'tvLivetv'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvPercentage'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tv_epg_count, "field 'tvSeries'", TextView.class);
    target.tvSeriesCount = Utils.findRequiredViewAsType(source, R.id.tv_epg_time_shift, "field 'tvSeriesCount'", TextView.class);
    target.tvVod = Utils.findRequiredViewAsType(source, R.id.tv_media_player_heading, "field 'tvVod'", TextView.class);
    target.tvVodCount = Utils.findRequiredViewAsType(source, R.id.tv_move_to_next_cat, "field 'tvVodCount'", TextView.class);
    // The remaining click targets have no activity field, so the lookup description names only the
    // method, and the view is held only by this binding.
    view = Utils.findRequiredView(source, R.id.account_info, "method 'onViewClicked'");
    accountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_series, "method 'onViewClicked'");
    detailSeriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_settings, "method 'onViewClicked'");
    detailSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_tv_archive, "method 'onViewClicked'");
    detailTvArchiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_tv, "method 'onViewClicked'");
    liveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivityV2 target = this.target;
    // A second call lands here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any later call throws even if a step below fails.
    this.target = null;

    // Nulling these fields drops the activity's references to the bound view tree.
    target.activityDashboard = null;
    target.appbarToolbar = null;
    target.contentDrawer = null;
    target.detail = null;
    target.detailViewEpg = null;
    target.detailVod = null;
    target.drawerLayout = null;
    target.ivLivetvForwardArrow = null;
    target.ivLivetvIcon = null;
    target.ivVodForwardArrow = null;
    target.ivVodIcon = null;
    target.navView = null;
    target.progressBar = null;
    target.rlImportProcess = null;
    target.rlLivetv = null;
    target.rlVod = null;
    target.toolbar = null;
    target.tvCountings = null;
    target.tvDivider = null;
    target.tvEPGCount = null;
    target.tvHeaderTitle = null;
    target.tvImportingStreams = null;
    target.tvLiveCount = null;
    target.tvLivetv = null;
    target.tvPercentage = null;
    target.tvSeries = null;
    target.tvSeriesCount = null;
    target.tvVod = null;
    target.tvVodCount = null;

    // Each anonymous listener holds target, so detaching it and dropping the kept view removes the
    // last references from this binding. The activity fields are already null by this point, which
    // is why the click views need their own fields here.
    detailViewEpgClickView.setOnClickListener(null);
    detailViewEpgClickView = null;
    detailVodClickView.setOnClickListener(null);
    detailVodClickView = null;
    accountInfoView.setOnClickListener(null);
    accountInfoView = null;
    detailSeriesView.setOnClickListener(null);
    detailSeriesView = null;
    detailSettingsView.setOnClickListener(null);
    detailSettingsView = null;
    detailTvArchiveView.setOnClickListener(null);
    detailTvArchiveView = null;
    liveTvView.setOnClickListener(null);
    liveTvView = null;
  }
}
