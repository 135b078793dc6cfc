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

import butterknife.ButterKnife;

import net.torsarex.iptvgolden.R;
import net.torsarex.iptvgolden.miscelleneious.common.AppUtils;

/**
 * The older home screen. DashboardActivityV2_ViewBinding sets its fields and routes its seven
 * click targets to onViewClicked, which opens the same screens as the tiles of DashboardActivityV3.
 */
public class DashboardActivityV2 extends AppCompatActivity {
    RelativeLayout activityDashboard;
    AppBarLayout appbarToolbar;
    RelativeLayout contentDrawer;
    RelativeLayout detail;
    RelativeLayout detailViewEpg;
    RelativeLayout detailVod;
    DrawerLayout drawerLayout;
    ImageView ivLivetvForwardArrow;
    ImageView ivLivetvIcon;
    ImageView ivVodForwardArrow;
    ImageView ivVodIcon;
    NavigationView navView;
    ProgressBar progressBar;
    RelativeLayout rlImportProcess;
    RelativeLayout rlLivetv;
    RelativeLayout rlVod;
    Toolbar toolbar;
    TextView tvCountings;
    ImageView tvDivider;
    TextView tvEPGCount;
    ImageView tvHeaderTitle;
    TextView tvImportingStreams;
    TextView tvLiveCount;
    TextView tvLivetv;
    TextView tvPercentage;
    TextView tvSeries;
    TextView tvSeriesCount;
    TextView tvVod;
    TextView tvVodCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_tv:
            case R.id.detail_view_epg:
                AppUtils.openLiveTv(this);
                break;
            case R.id.detail_vod:
                AppUtils.openVod(this);
                break;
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
