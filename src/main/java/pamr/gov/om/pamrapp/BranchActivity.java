/*
 * Shows a fixed Arabic page about the authority's provincial branches and their sections. The
 * screen is built in a single pass in onCreate: it sets the action bar title and up arrow, then
 * feeds an inline right-to-left HTML string into a WebView. Pressing the up arrow closes the
 * screen through onSupportNavigateUp.
 */
package pamr.gov.om.pamrapp;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class BranchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before findViewById below, or the WebView lookup finds no
        // view and returns null.
        setContentView(R.layout.activity_branch);
        // The activity's theme must supply an action bar, because getSupportActionBar returns null
        // without one and this call would then throw.
        getSupportActionBar().setTitle("أفرع الهيئة");
        // The up arrow enabled here is handled by onSupportNavigateUp at the end of the class.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The activity_branch layout is expected to hold a WebView with the id web.
        WebView webView = findViewById(R.id.web);
        Typeface.createFromAsset(getAssets(), "fonts/droidkufi_regular.ttf");
        // The markup sets dir="rtl" so headings and bullet lists run right to left. The UTF-8
        // charset appears in both the meta tag and the MIME type so the Arabic characters decode
        // correctly. Passing null as the encoding, instead of "base64", makes the WebView read the
        // string as plain text rather than base64 data.
        webView.loadData("<html dir=\"rtl\"><head><meta charset=\"UTF-8\"></head><body><div class=\"inr_subt\">\n        \n    <span><b>دوائر الهيئة بالمحافظات</b></span>\n<br><ul>\n<li>دائـــــرة الهيئـــــة بمحافظة شمال الباطنه</li>\n<li>دائـــــرة الهيئـــــة بمحافظة ظفار</li>\n</ul>\n    <br>\n<span>وتختص بالاتي:</span>\n<ul>\n<li>الإشراف على إعداد السجلات الخاصة بالباحثين عن عمل بالمحافظات وفقا للاستمارات التي يتم إعدادها لهذا الغرض.</li>\n<li>تلقي كافة الموضوعات الواردة للدائرة من مختلف الجهات وإعدادها للعرض على الرئيس التنفيذي.</li>\n<li>التنسيق مع كافة الوحدات الحكومية والخاصة لتسهيل الإجراءات المتعلقة بأعمال الهيئة بالمحافظة.</li>\n<li>الاستفادة من التصنيف التخصصي للسجل في دراسة تطورات وضع القوى العاملة الوطنية وفرص وإمكانات تشغيلها بالمحافظة .</li>\n<li>إصدار بطاقات القيد بالسجل للمواطنين الباحثين عن عمل بالمحافظة موضحاً بها الرقم المدني في السجل وكافة البيانات التي تتضمنها الاستمارة الخاصة بذلك .</li>\n<li>تحديث بيانات المواطنين الباحثين عن عمل .</li>\n<li>حصر وتسجيل المواطنين الذين تم تعيينهم في وحدات الجهاز الإداري للدولة ومنشات القطاع الخاص بالمحافظة.</li>\n<li>العمل على التواصل مع الجهات المختصة بالمحافظة وتزويدهم بالبيانات اللازمة عن الباحثين عن عمل بالتنسيق مع الدوائر المختصة بالهيئة.</li>\n<li>رفع تقارير دورية عن أعمال وأنشطة الدائرة بالمحافظة .</li>\n<li>متابعة تنفيذ توجيهات الرئيس التنفيذي فيما يتعلق بأعمال الدائرة .</li>\n<li>أية مهام أخرى تدخل ضمن نطاق اختصاص الدائرة . </li>\n</ul>\n    <br>\n<span><b>وتمارس الدوائر اختصاصاتها من خلال القسمين التاليين:ـ</b></span>\n\n<ul>\n    <li><b>قسم التسجيل</b></li>\n    <li>ويختص بالاتي:\n        <ul>\n            <li>إعداد السجلات الخاصة بالباحثين عن عمل بالمحافظة، وذلك وفقاً للاستمارات التي يتم إعدادها لهذا الغرض بالمحافظة.</li>\n            <li>تسجيل القوى العاملة الوطنية بالسجل وفقاً لسجلاته الفرعية المتنوعة وتصنيفاتها . </li>\n            <li>إصدار بطاقات القيد بالسجل للمواطنين الباحثين عن عمل بالمحافظة موضحاً بها الرقم المدني في السجل وكافة البيانات التي تتضمنها الاستمارة الخاصة بذلك .</li>\n            <li>التنسيق مع كافة الوحدات ذات الصلة بأعمال الهيئة لتسهيل الإجراءات المتعلقة بأعمال الهيئة بالمحافظة. </li>\n            <li>تحديث بيانات الباحثين عن عمل واستخراج السيرة الذاتية وشهادة لمن يهمه الأمر الى أصحاب العلاقة . </li>\n            <li>التحديث والتطوير والمراجعة المستمرة لبيانات السجل وتدقيقها دورياً وبشكل مستمر تفادياً للإزدواجية أو التكرار .</li>\n            <li>مايكلف به أعمال أخرى ضمن نطاق اختصاص القسم .</li>\n        </ul>\n    </li>\n    <li><b>قسم المتابعة</b></li>\n    <li>ويختص بالاتي:\n        <ul>\n            <li>التنسيق مع الجهات المختصة بالقطاعين العام والخاص بالمحافظة  بشأن بيانات العاملين لديها ورصد تعييناتها .</li>\n            <li>التنسيق مع الجهات المختصة بالقطاعين العام والخاص بالمحافظة  بشأن بيانات العاملين لديها ورصد تعييناتها .</li>\n            <li>مراجعة وتدقيق البيانات بشكل مستمر بهدف ضبط جودة البيانات .</li>\n            <li>إعداد التقارير الدورية عن سير العمل بالقسم وانجازاته والمشاركة في استخراج المؤشرات عن حركة التوظيف بالمحافظة .</li>\n            <li>الاستفادة من التصنيف التخصصي للسجل الوطني في دراسة تطورات وضع القوى العاملة الوطنية وفرص وإمكانات تشغيلها بالمحافظة .</li>\n            <li>متابعة البرامج والأنشطة التي تقوم بها الهيئة في المحافظة وإعداد المقترحات وفقاً لذلك . </li>\n            <li>ما يكلف به من أعمال أخرى ضمن نطاق اختصاص القسم .</li>\n        </ul>\n    </li>\n</ul>\n\n\n\n\n\n    </div></body></html>", "text/html; charset=UTF-8", null);
        webView.getSettings();
        // A transparent background lets the activity layout's background show through behind the
        // HTML.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Any up press lands here, with or without a parent activity declared.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Finishing the activity returns the user to whichever activity sits beneath it in the
        // back stack, rather than starting a new parent.
        finish();
        // Returning true tells the framework the up navigation was handled.
        return true;
    }
}
