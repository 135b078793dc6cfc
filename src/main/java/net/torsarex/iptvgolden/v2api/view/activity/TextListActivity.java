package net.torsarex.iptvgolden.v2api.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import net.torsarex.iptvgolden.R;
import net.torsarex.iptvgolden.v2api.model.database.LiveStreamsRepository;
import net.torsarex.iptvgolden.v2api.model.database.VodRepository;

/**
 * A screen that lists rows of text: the stored live channels, or the stored VOD when KIND is
 * "vod", by name. The other screens of the tiles say which rows they show.
 */
public class TextListActivity extends AppCompatActivity {
    public static final String KIND = "kind";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_list);
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows()));
    }

    protected List<String> rows() {
        if ("vod".equals(getIntent().getStringExtra(KIND))) {
            return new VodRepository(this).getStreamNames();
        }
        return new LiveStreamsRepository(this).getStreamNames();
    }
}
