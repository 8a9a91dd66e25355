/*
 * Holds one vacancy record as nine strings, set once by the constructor and read back through
 * getters. No setters are declared, but the fields are package-private, so other classes in this
 * package can still read or assign them directly.
 */
package pamr.gov.om.pamrapp;

public class DataModel {

    String txt_vac_org_title;
    String txt_vac_start_date;
    String txt_vac_end_date;
    String txt_vac_no;
    String txt_vac_desc;
    String txt_vac_total_value;
    String txt_vac_need_male;
    String txt_vac_need_female;
    String txt_vac_need_both;

    /**
     * All nine parameters are String, so the compiler cannot catch two arguments passed in the
     * wrong order. Each value, null included, is stored as given with no checks.
     */
    public DataModel(String txt_vac_org_title, String txt_vac_start_date, String txt_vac_end_date, String txt_vac_no, String txt_vac_desc, String txt_vac_total_value, String txt_vac_need_male, String txt_vac_need_female, String txt_vac_need_both) {
        this.txt_vac_org_title = txt_vac_org_title;
        this.txt_vac_start_date = txt_vac_start_date;
        this.txt_vac_end_date = txt_vac_end_date;
        this.txt_vac_no = txt_vac_no;
        this.txt_vac_desc = txt_vac_desc;
        this.txt_vac_total_value = txt_vac_total_value;
        this.txt_vac_need_male = txt_vac_need_male;
        this.txt_vac_need_female = txt_vac_need_female;
        this.txt_vac_need_both = txt_vac_need_both;
    }

    public String getVacOrgTitle() {
        return txt_vac_org_title;
    }
    public String getVacStartDate() {
        return txt_vac_start_date;
    }
    public String getVacEndDate() {
        return txt_vac_end_date;
    }
    /**
     * The ID getter returns txt_vac_no, and nothing in this class checks that it is unique.
     */
    public String getVacID() { return txt_vac_no; }
    public String getVacDesc() { return txt_vac_desc; }
    public String getVacTotalApplay() { return txt_vac_total_value; }
    public String getVacMaleNeed() { return txt_vac_need_male; }
    public String getVacFemaleNeed() { return txt_vac_need_female; }
    public String getVacBothNeed() { return txt_vac_need_both; }

}
