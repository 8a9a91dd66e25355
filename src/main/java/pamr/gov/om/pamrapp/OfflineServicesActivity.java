/*
 * Sends SMS service requests, each built from a code prefix and the ID typed in the text field, to
 * one short number, then waits for the reply from a fixed sender and shows it in a toast. Each
 * start button sends its message, swaps itself for its progress bar, stamps cdate with the send
 * time and launches a SendingSms task, which polls the SMS inbox on a background thread for about
 * 25 seconds at most. The shared msBody string carries a send error, a default notice or the reply
 * from sendSMS and the task to onPostExecute, which shows it and resets the buttons. The ID can be
 * saved to or cleared from a private file, which prefills the field on start. SMS permissions are
 * requested on start, and again when the first button finds them missing.
 */
package pamr.gov.om.pamrapp;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.Date;

/**
 * Every request goes to the same number, and a reply is matched only by its sender and its time,
 * not by which button sent the request, so two requests started close together can both take the
 * first reply that arrives.
 */
public class OfflineServicesActivity extends AppCompatActivity {
    private TextView txt_nationalID;
    private Button btRemember;
    /**
     * Each progress bar pairs with the start button of the same suffix below; a handler hides its
     * button and shows its bar, and onPostExecute reverses this for all eight pairs at once.
     */
    private ProgressBar progressbar_active, progressbar_pdata, progressbar_reg, progressbar_edu, progressbar_vac, progressbar_disreg, progressbar_vacapply, progressbar_vactotal;
    private Button bt_active_start, bt_pdata_start, bt_reg_start, bt_edu_start, bt_vac_start, bt_disreg_start, bt_vacapply_start, bt_vactotal_start;
    /**
     * Text for the toast shown when a task ends. sendSMS writes it when sending fails, the
     * background task reads and overwrites it, and onPostExecute empties it, so it is touched from
     * both the UI thread and the worker thread.
     */
    String msBody = "";
    /**
     * Send time of the latest request in epoch milliseconds; each new SendingSms copies it when
     * constructed.
     */
    private Long cdate;
    int x = 0;
    /**
     * Holds only the most recently started task; earlier tasks keep running on their own, and
     * onBackPressed can cancel only this one.
     */
    SendingSms ss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_services);
        LinearLayout lt_bt_profile = findViewById(R.id.lt_bt_pdata);
        lt_bt_profile.setFocusable(true);
        getSupportActionBar().setTitle("خدمات الرسائل النصية");

        // Asks for whichever SMS permission is missing; the answer arrives in
        // onRequestPermissionsResult, which restarts the activity once READ_SMS is granted so this
        // check passes on the next run.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            readSendSMSPermission();
        }

        // The cost notice appears only once reading SMS is allowed, so on a first run it shows
        // after the restart that follows the grant. It cannot be cancelled, and its button only
        // closes it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
            // The Material alert theme exists only from API 21; older devices get the builder's
            // default theme with the same content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                (new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert))
                        .setTitle("تنوية")
                        .setMessage("سيتم إستقطاع مبلغ 10 بيسات لكل خدمة تقوم بإستخدامها.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            } else {
                (new AlertDialog.Builder(this))
                        .setTitle("تنوية")
                        .setMessage("سيتم إستقطاع مبلغ 10 بيسات لكل خدمة تقوم بإستخدامها.")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .show();
            }
        }
        txt_nationalID = findViewById(R.id.editText);
        // Prefills the saved ID; readFromFile gives an empty string when nothing was saved,
        // leaving the field empty.
        txt_nationalID.setText(readFromFile(this));

        progressbar_active = findViewById(R.id.progressbar_active);
        progressbar_pdata = findViewById(R.id.progressbar_pdata);
        progressbar_reg = findViewById(R.id.progressbar_reg);
        progressbar_edu = findViewById(R.id.progressbar_edu);
        progressbar_vac = findViewById(R.id.progressbar_vac);
        progressbar_disreg = findViewById(R.id.progressbar_disreg);
        progressbar_vacapply = findViewById(R.id.progressbar_vacapply);
        progressbar_vactotal = findViewById(R.id.progressbar_vactotal);

        btRemember = findViewById(R.id.bt_remember);
        btRemember.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Three cases: a non-empty field is saved over any earlier value; an empty field
                // with a saved value writes the empty string, which clears the memory; and if both
                // are empty, the user is only prompted to type an ID.
                String sPrvNatID = readFromFile(OfflineServicesActivity.this);
                String sNatID = txt_nationalID.getText().toString();
                if (!sNatID.equals("")) {
                    Toast.makeText(getApplicationContext(), "تم حفظ الرقم المدني في الذاكرة", Toast.LENGTH_LONG).show();
                    writeToFile(sNatID, OfflineServicesActivity.this);
                } else {
                    if (!sPrvNatID.equals("")) {
                        Toast.makeText(getApplicationContext(), "تم تفريغ الذاكره", Toast.LENGTH_LONG).show();
                        writeToFile(sNatID, OfflineServicesActivity.this);
                    } else {
                        Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني لحفظه في الذاكرة", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        bt_active_start = findViewById(R.id.bt_active_start);
        bt_pdata_start = findViewById(R.id.bt_pdata_start);
        bt_reg_start = findViewById(R.id.bt_reg_start);
        bt_edu_start = findViewById(R.id.bt_edu_start);
        bt_vac_start = findViewById(R.id.bt_vac_start);
        bt_disreg_start = findViewById(R.id.bt_disreg_start);
        bt_vacapply_start = findViewById(R.id.bt_vacapply_start);
        bt_vactotal_start = findViewById(R.id.bt_vactotal_start);

        bt_active_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!txt_nationalID.getText().toString().equals("")) {

                    // Only this button checks both permissions first; if either is missing it asks
                    // again instead of sending.
                    if (ContextCompat.checkSelfPermission(OfflineServicesActivity.this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(OfflineServicesActivity.this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED)) {
                        // Characters other than ASCII letters and digits are stripped, so a typed
                        // 12-34 567 gives the body AA1234567; unlike the other prefixes, this one
                        // has no space after it.
                        String sbody = "AA" + txt_nationalID.getText().toString().replaceAll("[^a-zA-Z0-9]", "");
                        sendSMS("80057", sbody);

                        // Hiding the button keeps it from being pressed again until onPostExecute
                        // shows it.
                        bt_active_start.setVisibility(View.GONE);
                        progressbar_active.setVisibility(View.VISIBLE);

                        // cdate must be set before the task is constructed, because SendingSms
                        // copies it into sentDate then; the poll accepts only messages dated after
                        // this moment.
                        Date d = new Date();
                        cdate = d.getTime();
                        ss = new SendingSms();
                        ss.execute();
                    } else {
                        readSendSMSPermission();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني", Toast.LENGTH_LONG).show();
                }
            }
        });

        bt_pdata_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This and the later buttons send without checking permission; if sending throws,
                // sendSMS puts the error in msBody and the task still starts and polls.
                if (!txt_nationalID.getText().toString().equals("")) {

                    String sbody = "P " + txt_nationalID.getText().toString().replaceAll("[^a-zA-Z0-9]", "");
                    sendSMS("80057", sbody);

                    bt_pdata_start.setVisibility(View.GONE);
                    progressbar_pdata.setVisibility(View.VISIBLE);

                    Date d = new Date();
                    cdate = d.getTime();
                    ss = new SendingSms();
                    ss.execute();

                } else {
                    Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني", Toast.LENGTH_LONG).show();
                }
            }
        });

        bt_reg_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!txt_nationalID.getText().toString().equals("")) {
                    // This service needs a second number, so a numeric-only dialog asks for it
                    // before anything is sent; Cancel sends nothing and leaves the button visible.
                    AlertDialog.Builder alert = new AlertDialog.Builder(OfflineServicesActivity.this);
                    final EditText input = new EditText(OfflineServicesActivity.this);

                    alert.setTitle("رقم الفرصة").setMessage("الرجاء إدخال رقم الفرصة");

                    input.setInputType(InputType.TYPE_CLASS_NUMBER);

                    alert.setView(input);
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String opp_id = input.getText().toString();

                            // The stripped ID and the dialog number are joined by #, so ID 1234567
                            // and number 89 give AJ 1234567#89; an empty dialog field still sends,
                            // ending in a bare #.
                            String sbody = "AJ " + txt_nationalID.getText().toString().replaceAll("[^a-zA-Z0-9]", "") + "#" + opp_id;
                            sendSMS("80057", sbody);

                            // The button is swapped for its bar only after OK, inside the dialog
                            // callback.
                            bt_reg_start.setVisibility(View.GONE);
                            progressbar_reg.setVisibility(View.VISIBLE);

                            Date d = new Date();
                            cdate = d.getTime();
                            ss = new SendingSms();
                            ss.execute();
                        }
                    });

                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    });
                    alert.show();

                } else {
                    Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني", Toast.LENGTH_LONG).show();
                }
            }
        });

        bt_edu_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!txt_nationalID.getText().toString().equals("")) {

                    // Same flow as the P button, with prefix E and a space before the ID.
                    String sbody = "E " + txt_nationalID.getText().toString().replaceAll("[^a-zA-Z0-9]", "");
                    sendSMS("80057", sbody);

                    bt_edu_start.setVisibility(View.GONE);
                    progressbar_edu.setVisibility(View.VISIBLE);

                    Date d = new Date();
                    cdate = d.getTime();
                    ss = new SendingSms();
                    ss.execute();

                } else {
                    Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني", Toast.LENGTH_LONG).show();
                }
            }
        });

        bt_vac_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!txt_nationalID.getText().toString().equals("")) {

                    // Same flow, prefix LJ; ID 1234567 gives LJ 1234567.
                    String sbody = "LJ " + txt_nationalID.getText().toString().replaceAll("[^a-zA-Z0-9]", "");
                    sendSMS("80057", sbody);

                    bt_vac_start.setVisibility(View.GONE);
                    progressbar_vac.setVisibility(View.VISIBLE);

                    Date d = new Date();
                    cdate = d.getTime();
                    ss = new SendingSms();
                    ss.execute();

                } else {
                    Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني", Toast.LENGTH_LONG).show();
                }
            }
        });


        bt_disreg_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!txt_nationalID.getText().toString().equals("")) {
                    // Same dialog flow as the AJ button, but with prefix XJ, so 1234567 and 89
                    // give XJ 1234567#89.
                    AlertDialog.Builder alert = new AlertDialog.Builder(OfflineServicesActivity.this);
                    final EditText input = new EditText(OfflineServicesActivity.this);

                    alert.setTitle("رقم الفرصة").setMessage("الرجاء إدخال رقم الفرصة لإلغاء التقدم");

                    input.setInputType(InputType.TYPE_CLASS_NUMBER);

                    alert.setView(input);
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            String opp_id = input.getText().toString();

                            String sbody = "XJ " + txt_nationalID.getText().toString().replaceAll("[^a-zA-Z0-9]", "") + "#" + opp_id;
                            sendSMS("80057", sbody);

                            bt_disreg_start.setVisibility(View.GONE);
                            progressbar_disreg.setVisibility(View.VISIBLE);

                            Date d = new Date();
                            cdate = d.getTime();
                            ss = new SendingSms();
                            ss.execute();
                        }
                    });

                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    });
                    alert.show();

                } else {
                    Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني", Toast.LENGTH_LONG).show();
                }
            }
        });

        bt_vacapply_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!txt_nationalID.getText().toString().equals("")) {

                    // Same flow, prefix QJ and a space.
                    String sbody = "QJ " + txt_nationalID.getText().toString().replaceAll("[^a-zA-Z0-9]", "");
                    sendSMS("80057", sbody);

                    bt_vacapply_start.setVisibility(View.GONE);
                    progressbar_vacapply.setVisibility(View.VISIBLE);

                    Date d = new Date();
                    cdate = d.getTime();
                    ss = new SendingSms();
                    ss.execute();

                } else {
                    Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني", Toast.LENGTH_LONG).show();
                }
            }
        });

        bt_vactotal_start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!txt_nationalID.getText().toString().equals("")) {

                    // Same flow, prefix NJ and a space.
                    String sbody = "NJ " + txt_nationalID.getText().toString().replaceAll("[^a-zA-Z0-9]", "");
                    sendSMS("80057", sbody);

                    bt_vactotal_start.setVisibility(View.GONE);
                    progressbar_vactotal.setVisibility(View.VISIBLE);

                    Date d = new Date();
                    cdate = d.getTime();
                    ss = new SendingSms();
                    ss.execute();

                } else {
                    Toast.makeText(getApplicationContext(), "الرجاء إدخال الرقم المدني", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sends one plain text message with no sent or delivery callbacks, so success is never
     * reported back. Only an exception thrown at submission reaches msBody, as the hash code of
     * its message on one line and the message itself on the next, and the caller starts polling
     * either way.
     */
    public void sendSMS(String PhoneNumber, String Text) {
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(PhoneNumber, null, Text, null, null);
        } catch (Exception e) {
            msBody = e.getMessage().hashCode() + "\n" + e.getMessage().toString();
        }
    }

    /**
     * Requests each missing permission separately, with code 1 for READ_SMS and code 2 for
     * SEND_SMS, which onRequestPermissionsResult uses to tell them apart; when both are missing,
     * two requests go out back to back.
     */
    public void readSendSMSPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, 1);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the READ_SMS result changes anything here.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On a grant, the activity finishes and starts again, so onCreate reruns with
                    // the permission in place and shows the cost notice.
                    Intent i = new Intent(this, OfflineServicesActivity.class);
                    finish();
                    startActivity(i);
                } else {
                    // On a denial or a cancelled request, the screen closes and a toast says SMS
                    // access is needed.
                    finish();
                    Toast.makeText(getApplicationContext(), "الرجاء الموافقه على منح صلاحيات SMS للإستفادة من الخدمات", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 2: {
                if (grantResults.length > 0) {
                    int permissionCheck = grantResults[0];
                }
                return;
            }
        }
    }

    /**
     * Replaces the whole of the app-private file config.txt with data; writing an empty string is
     * how the saved ID is cleared. Failures are only logged.
     */
    private void writeToFile(String data, Context context) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("config.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Reads config.txt back, joining its lines with no separator, so a saved value of several
     * lines comes back as one string. A missing file, as before the first save, or a read error
     * gives an empty string.
     */
    private String readFromFile(Context context) {
        String ret = "";
        try {
            InputStream inputStream = context.openFileInput("config.txt");
            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();
                while ((receiveString = bufferedReader.readLine()) != null) {
                    stringBuilder.append(receiveString);
                }
                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
        return ret;
    }

    /**
     * Cancels the latest task with interruption before closing. The interrupted Thread.sleep
     * throws and ends the poll, and AsyncTask skips onPostExecute for a cancelled task, so no
     * toast follows.
     */
    @Override
    public void onBackPressed() {
        if (ss != null) {
            ss.cancel(true);
        }
        finish();
    }

    /**
     * Waits off the UI thread for the reply to the request just sent; its Long result is always
     * null, and onPostExecute ignores it.
     */
    private class SendingSms extends AsyncTask<URL, Integer, Long> {
        /**
         * Date in milliseconds of the newest message from the sender, as of the latest check.
         */
        private Long mdate;
        // The send time of this task's own request, taken when the task is made, since cdate is
        // overwritten by the next request.
        private final Long sentDate = cdate;
        private int found = 0;

        @Override
        protected Long doInBackground(URL... urls) {
            try {
                // Fills in the default notice that the reply may be delayed, but only when sendSMS
                // has left msBody empty. onPostExecute empties it again once it is shown, so the
                // next request starts from this notice rather than from the old text.
                if (msBody == "") {
                    msBody = "\nبإمكان متابعة الرسالة في الرسائل الواردة.تم إرسال الرسالة , قد يتأخر الرد بسبب زحمة الطلبات.";
                }
                // Poll the inbox once a second for a reply newer than the request
                for (int i = 0; i < 25; ++i) {
                    // Keeps only inbox rows whose address is the fixed sender, newest first; LIMIT
                    // 1 rides on the sort clause so at most one row comes back.
                    Uri inboxURI = Uri.parse("content://sms/inbox");
                    String[] reqCols = new String[]{"address", "body", "date"};
                    ContentResolver cr = getContentResolver();
                    String w = "address = 'PAMR'";
                    Cursor c = cr.query(inboxURI, reqCols, w, null, "date DESC LIMIT 1");
                    try {
                        if (c != null && c.moveToFirst()) {
                            // The date is read as text and parsed into epoch milliseconds, the
                            // same unit as Date.getTime used for sentDate. With sentDate 5000, a
                            // newest message at 4800 is an older reply and the loop keeps waiting,
                            // while one at 5200 is taken.
                            String sdate = c.getString(c.getColumnIndex("date"));
                            String resultMessage = c.getString(c.getColumnIndex("body"));
                            mdate = Long.parseLong(sdate);
                            if (mdate > sentDate) {
                                msBody = resultMessage;
                                found = 1;
                                break;
                            }
                        }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    // Reached only when no newer reply was found, so the wait is at most 25 checks
                    // about a second apart; after that, msBody still holds the notice or the send
                    // error.
                    Thread.sleep(1000);
                }
            } catch (Exception e) {
                // Any failure, including the interruption from cancel(true), replaces msBody with
                // the exception message.
                msBody = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }

        @Override
        protected void onPostExecute(Long result) {
            // All bars are hidden and all buttons shown, whichever button started this task, so
            // when two tasks run, the first to finish resets both.
            progressbar_active.setVisibility(View.GONE);
            progressbar_pdata.setVisibility(View.GONE);
            progressbar_reg.setVisibility(View.GONE);
            progressbar_edu.setVisibility(View.GONE);
            progressbar_vac.setVisibility(View.GONE);
            progressbar_disreg.setVisibility(View.GONE);
            progressbar_vacapply.setVisibility(View.GONE);
            progressbar_vactotal.setVisibility(View.GONE);
            bt_active_start.setVisibility(View.VISIBLE);
            bt_pdata_start.setVisibility(View.VISIBLE);
            bt_reg_start.setVisibility(View.VISIBLE);
            bt_edu_start.setVisibility(View.VISIBLE);
            bt_vac_start.setVisibility(View.VISIBLE);
            bt_disreg_start.setVisibility(View.VISIBLE);
            bt_vacapply_start.setVisibility(View.VISIBLE);
            bt_vactotal_start.setVisibility(View.VISIBLE);

            // Shows whichever text msBody ended with: the reply, the delay notice, or an error
            // message.
            Toast.makeText(getApplicationContext(), msBody, Toast.LENGTH_LONG).show();
            msBody = "";
        }
    }
}
