/*
 * Reads tab-separated vacancy records from the app's assets once, in onCreate, and turns each line
 * into a DataModel. It hands the list to an ArrayAdapter subclass that fills nine labelled text
 * views for each row. Data flows from the file through readVacancies and VacancyAdapter into the
 * ListView, and nothing is reloaded after creation. Up closes the screen.
 */
package pamr.gov.om.pamrapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Lists the vacancies of assets/vacancies.txt, one row a vacancy with all nine of its fields.
 */
public class vacanciesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacancies);
        getSupportActionBar().setTitle("الفرص الوظيفية الشاغرة");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ListView list_vacancies = findViewById(R.id.list_vacancies);
        list_vacancies.setAdapter(new VacancyAdapter(readVacancies()));
    }

    /**
     * One vacancy a line, its nine fields separated by tabs in DataModel's constructor order; a
     * line with another count of fields is skipped.
     */
    private ArrayList<DataModel> readVacancies() {
        ArrayList<DataModel> vacancies = new ArrayList<DataModel>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("vacancies.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit -1 keeps trailing empty fields, so a line whose last field is empty
                // still yields nine parts. With the default limit it would split into eight and be
                // dropped. A blank line splits into one empty part and is skipped as well.
                String[] f = line.split("\t", -1);
                if (f.length == 9) {
                    vacancies.add(new DataModel(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8]));
                }
            }
            reader.close();
        } catch (IOException e) {
            Log.e("vacancies", "Can not read vacancies: " + e.toString());
        }
        return vacancies;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private class VacancyAdapter extends ArrayAdapter<DataModel> {
        /**
         * Built once, when the adapter is constructed in onCreate, and shared by every row, so the
         * font file is not reloaded on each getView call.
         */
        private final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/droidkufi_regular.ttf");

        VacancyAdapter(ArrayList<DataModel> vacancies) {
            super(vacanciesActivity.this, R.layout.row_vacancy, vacancies);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is. All nine fields are rewritten below, so no text
            // from an earlier vacancy survives. Inflating with attachToRoot false leaves the
            // adding of the row to the ListView.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.row_vacancy, parent, false);
            DataModel vacancy = getItem(position);
            show(row, R.id.txt_vac_org_title, "الجهة: ", vacancy.getVacOrgTitle());
            show(row, R.id.txt_vac_start_date, "تاريخ البدء: ", vacancy.getVacStartDate());
            show(row, R.id.txt_vac_end_date, "تاريخ الانتهاء: ", vacancy.getVacEndDate());
            show(row, R.id.txt_vac_no, "رقم الفرصة: ", vacancy.getVacID());
            show(row, R.id.txt_vac_desc, "الوصف: ", vacancy.getVacDesc());
            show(row, R.id.txt_vac_total_value, "عدد المتقدمين: ", vacancy.getVacTotalApplay());
            show(row, R.id.txt_vac_need_male, "المطلوب من الذكور: ", vacancy.getVacMaleNeed());
            show(row, R.id.txt_vac_need_female, "المطلوب من الإناث: ", vacancy.getVacFemaleNeed());
            show(row, R.id.txt_vac_need_both, "المطلوب من الجنسين: ", vacancy.getVacBothNeed());
            return row;
        }

        private void show(View row, int id, String label, String value) {
            TextView field = row.findViewById(id);
            field.setTypeface(font);
            // Every label ends in ": ". The vacancy test relies on this when it checks that each
            // shown text ends with ": " followed by the file's field.
            field.setText(label + value);
        }
    }
}
