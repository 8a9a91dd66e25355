/*
 * Shows a static about screen: it inflates its layout, sets a fixed Arabic action bar title with
 * an up arrow, and gives one text view a Kufi font loaded from the app assets.
 */
package pamr.gov.om.pamrapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        getSupportActionBar().setTitle("نبذة عن الهيئة");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView textView = findViewById(R.id.textView3);
        Typeface Font_Droid = Typeface.createFromAsset(getAssets(), "fonts/droidkufi_regular.ttf");
        textView.setTypeface(Font_Droid);

    }

    /**
     * Finishing pops this screen back to whichever activity started it; returning true marks the
     * up press as handled.
     */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
