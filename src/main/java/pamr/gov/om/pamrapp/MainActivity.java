/*
 * Wires up the launcher screen. onCreate inflates activity_main, then open gives each of four
 * buttons a click listener that starts its own activity with an explicit Intent. The layout must
 * be set before open runs, because findViewById searches that layout.
 */
package pamr.gov.om.pamrapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: one button for each screen that nothing else opens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        open(R.id.bt_online, OnlineServicesActivity.class);
        open(R.id.bt_sms, OfflineServicesActivity.class);
        open(R.id.bt_about, AboutActivity.class);
        open(R.id.bt_branch, BranchActivity.class);
    }

    /**
     * screen is final so the anonymous listener can capture it, and each click starts a new
     * instance of that class.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
