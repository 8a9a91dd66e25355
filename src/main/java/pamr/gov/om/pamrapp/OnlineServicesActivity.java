/*
 * Builds the online services screen. Each service row has a description text and an info button
 * that shows or hides it, and some rows also have a start button that opens another screen. All
 * wiring happens once in onCreate, in a fixed order: description views are looked up first, then
 * info buttons, then the info listeners are attached, and last each start button is looked up and
 * given its listener. The listeners keep no state of their own; the current visibility of each
 * description view is the only state the info toggles read and change.
 */
package pamr.gov.om.pamrapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class OnlineServicesActivity extends AppCompatActivity {

    /**
     * Description views, one per service row, filled by findViewById in onCreate. Each is the
     * target of the info button with the matching name stem, and its visibility is the state that
     * button flips.
     */
    private TextView txt_vac_desc;
    private TextView txt_prof_desc;
    private TextView txt_active_desc;
    private TextView txt_reg_desc;
    private TextView txt_phone_desc;
    private TextView txt_cv_desc;
    private TextView txt_edu_desc;
    private TextView txt_address_desc;
    private TextView txt_license_desc;
    private TextView txt_lang_desc;
    private TextView txt_vacapply_desc;
    private TextView txt_tohom_desc;
    private TextView txt_pdfs_desc;
    private TextView txt_contactus_desc;

    /**
     * Info buttons, paired by name with the description fields above. A click on one flips only
     * its own description, so rows open and close independently of each other.
     */
    private ImageButton bt_vac_info;
    private ImageButton bt_prof_info;
    private ImageButton bt_active_info;
    private ImageButton bt_reg_info;
    private ImageButton bt_phone_info;
    private ImageButton bt_cv_info;
    private ImageButton bt_edu_info;
    private ImageButton bt_address_info;
    private ImageButton bt_license_info;
    private ImageButton bt_lang_info;
    private ImageButton bt_vacapply_info;
    private ImageButton bt_tohom_info;
    private ImageButton bt_pdfs_info;
    private ImageButton bt_contactus_info;

    /**
     * Start buttons, each looked up in the same block that attaches its listener. A click opens
     * another activity through an explicit Intent.
     */
    private Button bt_vac_start;
    private Button bt_prof_start;
    private Button bt_active_start;
    private Button bt_reg_start;
    private Button bt_phone_start;
    private Button bt_cv_start;
    private Button bt_edu_start;
    private Button bt_address_start;
    private Button bt_license_start;
    private Button bt_lang_start;
    private Button bt_vacapply_start;
    private Button bt_tohom_start;
    private Button bt_contactus_start;

    private ImageButton bt_vac_eval;
    private ImageButton bt_prof_eval;
    private ImageButton bt_active_eval;
    private ImageButton bt_reg_eval;
    private ImageButton bt_phone_eval;
    private ImageButton bt_cv_eval;
    private ImageButton bt_edu_eval;
    private ImageButton bt_address_eval;
    private ImageButton bt_license_eval;
    private ImageButton bt_lang_eval;
    private ImageButton bt_vacapply_eval;
    private ImageButton bt_tohom_eval;
    private ImageButton bt_pdfs_eval;
    private ImageButton bt_contactus_eval;


    /**
     * Runs once per activity instance. The layout must be set before any findViewById call,
     * because those lookups search the view tree that setContentView installs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_services);
        // Sets the title on the support action bar. Unlike MobileDetActivity, no up arrow is
        // enabled here.
        getSupportActionBar().setTitle("الخدمات الإلكترونية");

        Typeface Font_Droid = Typeface.createFromAsset(getAssets(), "fonts/droidkufi_regular.ttf");

        // Find description TextViews by ID
        {
            // These lookups must finish before any listener below is attached, because calling
            // setOnClickListener or getVisibility on a field that is still null throws
            // NullPointerException. findViewById returns null for an ID that is absent from
            // activity_online_services, so every ID here has to exist in that layout.
            txt_vac_desc = findViewById(R.id.txt_vac_desc);
            txt_prof_desc = findViewById(R.id.txt_prof_desc);
            txt_active_desc = findViewById(R.id.txt_active_desc);
            txt_reg_desc = findViewById(R.id.txt_reg_desc);
            txt_phone_desc = findViewById(R.id.txt_phone_desc);
            txt_cv_desc = findViewById(R.id.txt_cv_desc);
            txt_edu_desc = findViewById(R.id.txt_edu_desc);
            txt_address_desc = findViewById(R.id.txt_address_desc);
            txt_license_desc = findViewById(R.id.txt_license_desc);
            txt_lang_desc = findViewById(R.id.txt_lang_desc);
            txt_vacapply_desc = findViewById(R.id.txt_vacapply_desc);
            txt_tohom_desc=findViewById(R.id.txt_tohom_desc);
            txt_pdfs_desc=findViewById(R.id.txt_pdfs_desc);
            txt_contactus_desc = findViewById(R.id.txt_contactus_desc);
        }

        // Find Info Buttons by ID
        {
            // Each info button must be found here before the next block sets its listener. A
            // button and its description share a name stem, for example bt_cv_info with
            // txt_cv_desc.
            bt_vac_info = findViewById(R.id.bt_vac_info);
            bt_prof_info = findViewById(R.id.bt_prof_info);
            bt_active_info = findViewById(R.id.bt_active_info);
            bt_reg_info = findViewById(R.id.bt_reg_info);
            bt_phone_info = findViewById(R.id.bt_phone_info);
            bt_cv_info = findViewById(R.id.bt_cv_info);
            bt_edu_info = findViewById(R.id.bt_edu_info);
            bt_address_info = findViewById(R.id.bt_address_info);
            bt_license_info = findViewById(R.id.bt_license_info);
            bt_lang_info = findViewById(R.id.bt_lang_info);
            bt_vacapply_info = findViewById(R.id.bt_vacapply_info);
            bt_tohom_info=findViewById(R.id.bt_tohom_info);
            bt_pdfs_info=findViewById(R.id.bt_pdfs_info);
            bt_contactus_info = findViewById(R.id.bt_contactus_info);
        }

        // Info Buttons Onclick Functions
        {
            // Toggle rule: VISIBLE becomes GONE, and any other state, GONE or INVISIBLE, becomes
            // VISIBLE. For example, a description that starts INVISIBLE shows on the first tap and
            // is removed on the second. GONE drops the view from layout so rows below move up,
            // whereas INVISIBLE would keep its space. The anonymous listener reads the field
            // txt_vac_desc when clicked, not when attached, so reassigning that field later
            // changes which view this button toggles.
            bt_vac_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_vac_desc.getVisibility() == View.VISIBLE){
                        txt_vac_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_vac_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Same toggle pattern. Each listener names its own description field, so a copied
            // block whose field is not renamed would make two buttons drive one view.
            bt_prof_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_prof_desc.getVisibility() == View.VISIBLE){
                        txt_prof_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_prof_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            bt_active_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_active_desc.getVisibility() == View.VISIBLE){
                        txt_active_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_active_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Registration row: this button toggles only txt_reg_desc. The check reads the live
            // visibility each time, so a change made elsewhere is respected on the next tap.
            bt_reg_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_reg_desc.getVisibility() == View.VISIBLE){
                        txt_reg_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_reg_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            bt_phone_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_phone_desc.getVisibility() == View.VISIBLE){
                        txt_phone_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_phone_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            // CV row toggle. Because the else branch also catches INVISIBLE, a tap never leaves
            // the view hidden with its space kept.
            bt_cv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_cv_desc.getVisibility() == View.VISIBLE){
                        txt_cv_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_cv_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            bt_edu_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_edu_desc.getVisibility() == View.VISIBLE){
                        txt_edu_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_edu_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Address row toggle. It follows the same two-state rule, so two taps always return
            // the view to VISIBLE or GONE, whatever state it started in.
            bt_address_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_address_desc.getVisibility() == View.VISIBLE){
                        txt_address_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_address_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            bt_license_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_license_desc.getVisibility() == View.VISIBLE){
                        txt_license_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_license_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            bt_lang_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_lang_desc.getVisibility() == View.VISIBLE){
                        txt_lang_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_lang_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
            bt_vacapply_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_vacapply_desc.getVisibility() == View.VISIBLE){
                        txt_vacapply_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_vacapply_desc.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Toggles the tohom description with the same VISIBLE-to-GONE rule.
            bt_tohom_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_tohom_desc.getVisibility() == View.VISIBLE){
                        txt_tohom_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_tohom_desc.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Toggles the pdfs description. Like the others, it depends on bt_pdfs_info and
            // txt_pdfs_desc having been found above.
            bt_pdfs_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_pdfs_desc.getVisibility() == View.VISIBLE){
                        txt_pdfs_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_pdfs_desc.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Last info toggle, for the contact row. It follows the same rule and is independent
            // of the other rows.
            bt_contactus_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(txt_contactus_desc.getVisibility() == View.VISIBLE){
                        txt_contactus_desc.setVisibility(View.GONE);
                    }
                    else{
                        txt_contactus_desc.setVisibility(View.VISIBLE);
                    }
                }
            });
        }


        // Start Buttons Onclick Functions

        {
            // Each start button's lookup and listener sit together, so the field is set just
            // before it is used. Each click builds a new explicit Intent with no extras and calls
            // startActivity. This activity stays underneath and is shown again when the target
            // finishes.
            bt_phone_start = findViewById(R.id.bt_phone_start);
            bt_phone_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // MobileDetActivity, opened here, closes itself with finish() from its up
                    // arrow, which brings the user back to this screen.
                    Intent intent = new Intent(OnlineServicesActivity.this, MobileDetActivity.class);
                    startActivity(intent);
                }
            });

            // Opens ActiveStatusActivity. With an explicit class reference, the target must be
            // declared in the app manifest, otherwise startActivity throws
            // ActivityNotFoundException.
            bt_active_start = findViewById(R.id.bt_active_start);
            bt_active_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OnlineServicesActivity.this, ActiveStatusActivity.class);
                    startActivity(intent);
                }
            });

            // Opens vacanciesActivity. The Intent carries no extras, so nothing about this
            // screen's state is passed along.
            bt_vac_start = findViewById(R.id.bt_vac_start);
            bt_vac_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OnlineServicesActivity.this, vacanciesActivity.class);
                    startActivity(intent);
                }
            });

            // Opens langActivity the same way, with no extras and the same manifest requirement.
            bt_lang_start = findViewById(R.id.bt_lang_start);
            bt_lang_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OnlineServicesActivity.this, langActivity.class);
                    startActivity(intent);
                }
            });

        }
    }
}
