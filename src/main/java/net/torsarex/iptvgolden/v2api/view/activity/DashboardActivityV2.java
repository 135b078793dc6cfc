/*
 * Inflates the older dashboard layout, lets ButterKnife bind the views named in its fields, and
 * turns clicks on seven views into screen launches. Two targets lead to the live list and two to
 * SeriesTabActivity; the VOD list, AccountInfoActivity and SettingsActivity get one each. Nothing
 * here reads login data or starts a refresh. Each opened screen loads its own rows from the
 * database or the preferences.
 */
package net.torsarex.iptvgolden.v2api.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.torsarex.iptvgolden.R;
import net.torsarex.iptvgolden.miscelleneious.common.AppUtils;

/**
 * The older home screen. DashboardActivityV2_ViewBinding sets its fields and routes its seven
 * click targets to onViewClicked, which opens the same screens as the tiles of DashboardActivityV3.
 */
public class DashboardActivityV2 extends AppCompatActivity {
    @BindView(R.id.activity_dashboard)
    RelativeLayout activityDashboard;
    @BindView(R.id.appbar_toolbar)
    AppBarLayout appbarToolbar;
    @BindView(R.id.content_drawer)
    RelativeLayout contentDrawer;
    @BindView(R.id.rl_dashboard)
    RelativeLayout detail;
    @BindView(R.id.detail_view_epg)
    RelativeLayout detailViewEpg;
    @BindView(R.id.detail_vod)
    RelativeLayout detailVod;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_live_tv_forward_arrow)
    ImageView ivLivetvForwardArrow;
    @BindView(R.id.iv_livetv_icon)
    ImageView ivLivetvIcon;
    @BindView(R.id.iv_vod_forward_arrow)
    ImageView ivVodForwardArrow;
    @BindView(R.id.iv_vod_icon)
    ImageView ivVodIcon;
    @BindView(R.id.mr_expandable_area)
    NavigationView navView;
    @BindView(R.id.notification_main_column)
    ProgressBar progressBar;
    @BindView(R.id.rb_ijk_player)
    RelativeLayout rlImportProcess;
    @BindView(R.id.rb_tab)
    RelativeLayout rlLivetv;
    @BindView(R.id.rl_epg_shift)
    RelativeLayout rlVod;
    @BindView(R.id.spread_inside)
    Toolbar toolbar;
    @BindView(R.id.textSpacerNoTitle)
    TextView tvCountings;
    @BindView(R.id.textinput_helper_text)
    ImageView tvDivider;
    @BindView(R.id.title)
    TextView tvEPGCount;
    @BindView(R.id.title_text)
    ImageView tvHeaderTitle;
    @BindView(R.id.toolbar)
    TextView tvImportingStreams;
    @BindView(R.id.transitionPosition)
    TextView tvLiveCount;
    @BindView(R.id.transition_position)
    TextView tvLivetv;
    @BindView(R.id.tv_current_time)
    TextView tvPercentage;
    @BindView(R.id.tv_epg_count)
    TextView tvSeries;
    @BindView(R.id.tv_epg_time_shift)
    TextView tvSeriesCount;
    @BindView(R.id.tv_media_player_heading)
    TextView tvVod;
    @BindView(R.id.tv_move_to_next_cat)
    TextView tvVodCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);
        // Must follow setContentView, because binding looks up the ids in the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Only the views listed here get the listener, so a case added to the switch without its id
     * here never runs. Clicks pass through ButterKnife's debouncing listener, which drops a second
     * click until the main looper has run again.
     */
    @OnClick({R.id.live_tv, R.id.detail_view_epg, R.id.detail_vod, R.id.detail_series, R.id.detail_tv_archive,
            R.id.account_info, R.id.detail_settings})
    public void onViewClicked(View view) {
        // An id outside the seven matches no case and does nothing.
        switch (view.getId()) {
            // Both ids reach openLiveTv, which sends KIND "live". TextListActivity shows live
            // names for any KIND other than "vod".
            case R.id.live_tv:
            case R.id.detail_view_epg:
                AppUtils.openLiveTv(this);
                break;
            case R.id.detail_vod:
                AppUtils.openVod(this);
                break;
            // Series and the archive target both open the same series list.
            case R.id.detail_series:
            case R.id.detail_tv_archive:
                startActivity(new Intent(this, SeriesTabActivity.class));
                break;
            case R.id.account_info:
                startActivity(new Intent(this, AccountInfoActivity.class));
                break;
            case R.id.detail_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
        }
    }
}
