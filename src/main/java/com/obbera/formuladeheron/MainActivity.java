/*
 * Computes a triangle's area from three side lengths with Heron's formula, shows it rounded to two
 * decimals, and keeps a newest-first history list in a ListView. The adapter is built in onCreate
 * over the same list that CalculateResults adds to, so each new entry appears once
 * notifyDataSetChanged runs. The result text and the history travel through the saved-state Bundle
 * across recreation.
 */
package com.obbera.formuladeheron;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    /**
     * The adapter wraps this list object itself, so it must be replaced before the adapter is
     * built, as onCreate does.
     */
    private ArrayList<String> history = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;

    private static String HISTORY_KEY = "HISTORY";

    private static String RESULT_KEY = "RESULT";

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.activity_main);
        ListView lvHistory = findViewById(R.id.lst_History);

        if (savedState != null){
            ArrayList<String> restored = savedState.getStringArrayList(HISTORY_KEY);
            if(restored != null)
                history = restored;
        }
        // Built after any restore so the adapter wraps the restored list.
        lvHistory.setAdapter(historyAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, history));
    }

    public void CalculateResults(View view) {
        EditText etSideA = findViewById(R.id.et_sideA);
        EditText etSideB = findViewById(R.id.et_sideB);
        EditText etSideC = findViewById(R.id.et_sideC);
        TextView tvResult = findViewById(R.id.tv_result);

        // Blank or malformed fields read as 0.0 rather than failing.
        double sideA = tryParseDouble(etSideA.getText().toString());
        double sideB = tryParseDouble(etSideB.getText().toString());
        double sideC = tryParseDouble(etSideC.getText().toString());

        // Example: sides 3, 4, 5 give s = 6, and sqrt(6*3*2*1) = 6, shown as "6.00".
        double semiperimeter = (sideA + sideB + sideC) / 2;
        // If the sides cannot form a triangle, such as 1, 1, 5, the product is negative and
        // Math.sqrt returns NaN, which is shown as "NaN".
        double result = Math.sqrt(semiperimeter * (semiperimeter - sideA) * (semiperimeter - sideB) * (semiperimeter - sideC));
        tvResult.setText(String.format(Locale.getDefault(), "%.2f", result));
        if(historyAdapter != null) {
            // Inserting at index 0 keeps the newest entry at the top. The template receives the
            // three sides and then the area as four doubles.
            history.add(0, String.format(getString(R.string.history_template), sideA, sideB, sideC, result));
            historyAdapter.notifyDataSetChanged();
        }
    }
    private double tryParseDouble(String input) {
        double result = 0.0;
        try {
            result = Double.parseDouble(input);
        } catch (NumberFormatException ignored){ }
        return result;
    }

    public void Clear(View view) {
        EditText etSideA = findViewById(R.id.et_sideA);
        EditText etSideB = findViewById(R.id.et_sideB);
        EditText etSideC = findViewById(R.id.et_sideC);
        TextView tvResult = findViewById(R.id.tv_result);

        etSideA.setText("");
        etSideB.setText("");
        etSideC.setText("");
        tvResult.setText("");
        // Puts the cursor back in the first field ready for new input. The history list is left
        // unchanged.
        etSideA.requestFocus();
    }

    @SuppressWarnings("SpellCheckingInspection")
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        TextView tvResult = findViewById(R.id.tv_result);
        outState.putString(RESULT_KEY, tvResult.getText().toString());
        outState.putStringArrayList(HISTORY_KEY, history);
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        TextView tvResult = findViewById(R.id.tv_result);
        tvResult.setText(savedInstanceState.getString(RESULT_KEY, ""));
        history = savedInstanceState.getStringArrayList(HISTORY_KEY);
    }
}
