/*
 * Runs the BMI screen. onCreate inflates the layout and binds the weight and height inputs, the
 * result label and the button. The calculation lives in BmiCalculateClickListener, which is handed
 * this activity when the button's listener is set.
 */
package ir.obridex.myapplication.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ir.obridex.myapplication.R;
import ir.obridex.myapplication.core.DownloadActivity;

public class ActivityBmi extends DownloadActivity {

    /**
     * These fields are package-private, unlike the button, so classes in this package that hold
     * the activity can reach the inputs and the result label.
     */
    EditText weightInput, heightInput;
    TextView resultText;
    private Button calculateButton;

    public void onCloseActivity(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        weightInput = findViewById(R.id.edt_weight);
        heightInput = findViewById(R.id.edt_height);
        calculateButton = findViewById(R.id.button);
        resultText = findViewById(R.id.txtResult);

        calculateButton.setOnClickListener(new BmiCalculateClickListener(this));
    }
}
