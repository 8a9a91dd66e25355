/*
 * Shows the languages screen: onCreate sets the layout, an Arabic action-bar title and an Up
 * arrow, and loads the bundled Kufi font from assets onto the screen's one text view. Up calls
 * finish, which closes the screen.
 */
package pamr.gov.om.pamrapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class langActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang);
        getSupportActionBar().setTitle("اللغات");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView txt_lang = findViewById(R.id.txt_lang);
        txt_lang.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/droidkufi_regular.ttf"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
