/*
 * Connects DashboardActivityV3's view fields and its onViewClicked handler to the inflated layout.
 * The constructor looks up each required view by id and casts it into the activity's field. It
 * gives six views a DebouncingOnClickListener that forwards the click to onViewClicked, and keeps
 * those views so that unbind can detach them. unbind clears the activity's fields and the
 * listeners, and it can run only once.
 */
package net.torsarex.iptvgolden.v2api.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.torsarex.iptvgolden.R;

public class DashboardActivityV3_ViewBinding implements Unbinder {
  private DashboardActivityV3 target;

  private View liveTvView;

  private View onDemandView;

  private View catchUpView;

  private View accountInfoView;

  private View refreshAllView;

  private View detailSettingsView;

  @UiThread
  public DashboardActivityV3_ViewBinding(final DashboardActivityV3 target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_tv, "field 'live_tv' and method 'onViewClicked'");
    target.live_tv = Utils.castView(view, R.id.live_tv, "field 'live_tv'", LinearLayout.class);
    liveTvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.expiration_date, "field 'tvExpiryDate'", TextView.class);
    target.rlImportProcess = Utils.findRequiredViewAsType(source, R.id.rl_import_process, "field 'rlImportProcess'", RelativeLayout.class);
    target.tvImportingStreams = Utils.findRequiredViewAsType(source, R.id.tv_importing_streams, "field 'tvImportingStreams'", TextView.class);
    // on_demand and the views after it have no field on the activity; only the listener is
    // attached, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.on_demand, "method 'onViewClicked'");
    onDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.catch_up, "method 'onViewClicked'");
    catchUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_info, "method 'onViewClicked'");
    accountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_all, "method 'onViewClicked'");
    refreshAllView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivityV3 target = this.target;
    // A second call finds target null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the activity's own null checks skip the views after unbinding.
    target.time = null;
    target.date = null;
    target.live_tv = null;
    target.tvExpiryDate = null;
    target.rlImportProcess = null;
    target.tvImportingStreams = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity.
    liveTvView.setOnClickListener(null);
    liveTvView = null;
    onDemandView.setOnClickListener(null);
    onDemandView = null;
    catchUpView.setOnClickListener(null);
    catchUpView = null;
    accountInfoView.setOnClickListener(null);
    accountInfoView = null;
    refreshAllView.setOnClickListener(null);
    refreshAllView = null;
    detailSettingsView.setOnClickListener(null);
    detailSettingsView = null;
  }
}
