/*
 * Shows a fixed contact screen with an Arabic action bar title and an up arrow that closes it.
 */
package pamr.gov.om.pamrapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MobileDetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_det);
        getSupportActionBar().setTitle("قنوات التواصل");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Typeface Font_Droid = Typeface.createFromAsset(getAssets(), "fonts/droidkufi_regular.ttf");

    }

    @Override
    public boolean onSupportNavigateUp() {
        // finish() pops this activity so the screen that started it shows again. Returning true
        // tells the support library that the up navigation was handled.
        finish();
        return true;
    }
}
