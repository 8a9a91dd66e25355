/*
 * Shows a screen of seven labelled fields. onCreate inflates the layout and sets a fixed Arabic
 * title with an up arrow. It then binds seven title views and seven value views and gives all
 * fourteen the same font loaded from assets. No text is set here, so each view shows whatever the
 * layout supplies. Pressing up finishes the activity.
 */
package pamr.gov.om.pamrapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ActiveStatusActivity extends AppCompatActivity {

    /**
     * Label views, one per field; each pairs with the value view sharing its name stem on the next
     * line.
     */
    TextView txt_regno_title, txt_nationalNo_title, txt_name_title, txt_jobstatus_title, txt_active_desc_title,txt_active_date_exp_title,txt_active_date_title;
    /**
     * Value views; this class never assigns them text, only a typeface.
     */
    TextView txt_regno_value, txt_nationalNo_value, txt_name_value, txt_jobstatus_value, txt_active_desc_value,txt_active_date_exp_value,txt_active_date_value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_status);

        getSupportActionBar().setTitle("تنشيط حالة البحث");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //define the font
        Typeface Font_Droid = Typeface.createFromAsset(getAssets(), "fonts/droidkufi_regular.ttf");
        //activity views initialization
        txt_regno_title=findViewById(R.id.txt_regno_title);
        txt_nationalNo_title=findViewById(R.id.txt_nationalNo_title);
        txt_name_title=findViewById(R.id.txt_name_title);
        txt_jobstatus_title=findViewById(R.id.txt_jobstatus_title);
        txt_active_desc_title=findViewById(R.id.txt_active_desc_title);
        txt_active_date_exp_title=findViewById(R.id.txt_active_date_exp_title);
        txt_active_date_title=findViewById(R.id.txt_active_date_title);

        txt_regno_title.setTypeface(Font_Droid);
        txt_nationalNo_title.setTypeface(Font_Droid);
        txt_name_title.setTypeface(Font_Droid);
        txt_jobstatus_title.setTypeface(Font_Droid);
        txt_active_desc_title.setTypeface(Font_Droid);
        txt_active_date_exp_title.setTypeface(Font_Droid);
        txt_active_date_title.setTypeface(Font_Droid);




        // These lookups only work after setContentView, because findViewById searches the inflated
        // layout; an id absent from it would return null and its setTypeface call would throw.
        txt_regno_value=findViewById(R.id.txt_regno_value);
        txt_nationalNo_value=findViewById(R.id.txt_nationalNo_value);
        txt_name_value=findViewById(R.id.txt_name_value);
        txt_jobstatus_value=findViewById(R.id.txt_jobstatus_value);
        txt_active_desc_value=findViewById(R.id.txt_active_desc_value);
        txt_active_date_value=findViewById(R.id.txt_active_date_value);
        txt_active_date_exp_value=findViewById(R.id.txt_active_date_exp_value);

        txt_regno_value.setTypeface(Font_Droid);
        txt_nationalNo_value.setTypeface(Font_Droid);
        txt_name_value.setTypeface(Font_Droid);
        txt_jobstatus_value.setTypeface(Font_Droid);
        txt_active_desc_value.setTypeface(Font_Droid);
        txt_active_date_value.setTypeface(Font_Droid);
        txt_active_date_exp_value.setTypeface(Font_Droid);



    }
    /**
     * Finishing returns to the launching screen; returning true tells the action bar the up press
     * was handled.
     */
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


}
