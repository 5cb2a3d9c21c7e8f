/*
 * Robolectric tests that launch MainActivity from its launcher intent, type three side lengths
 * into its edit fields and click its buttons. They then read the result text and the history list.
 * The helpers below are the only path the tests use to reach views, and each test works on its own
 * activity built by the field initializer.
 */
package com.obbera.formuladeheron;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance for each test method, so every test starts with a fresh
     * activity. setup() brings it to a resumed, visible state, and the launcher intent is what
     * launch() checks for.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
            RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID)).setup();

    private TextView view(int id) {
        return controller.get().findViewById(id);
    }

    private String result() {
        return view(R.id.tv_result).getText().toString();
    }

    private ListView history() {
        return controller.get().findViewById(R.id.lst_History);
    }

    /**
     * Sets all three sides before clicking, so the result and the new history entry come only from
     * these inputs.
     */
    private void calculate(String a, String b, String c) {
        view(R.id.et_sideA).setText(a);
        view(R.id.et_sideB).setText(b);
        view(R.id.et_sideC).setText(c);
        view(R.id.btn_calculate).performClick();
    }

    @Test
    public void launch() {
        MainActivity activity = controller.get();
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertNotNull(activity.getSupportActionBar());
        for (int id : new int[] {R.id.et_sideA, R.id.et_sideB, R.id.et_sideC, R.id.tv_result, R.id.lst_History}) {
            assertNotNull(activity.findViewById(id));
        }
    }

    @Test
    public void calculate() {
        // Heron's formula: s = (3+4+5)/2 = 6, area = sqrt(6·3·2·1) = 6.
        calculate("3", "4", "5");
        assertEquals("6.00", result());
        assertTrue(history().getItemAtPosition(0).toString().matches(".*3\\.00.*4\\.00.*5\\.00.*6\\.00"));
        // s = 8, area = sqrt(8·3·3·2) = 12. The newest entry is at position 0.
        calculate("5", "5", "6");
        assertEquals("12.00", result());
        assertTrue(history().getItemAtPosition(0).toString().endsWith("12.00"));
    }

    @Test
    public void unparseableSidesCountAsZeroAndNonTrianglesShowNaN() {
        calculate("", "x", "");
        assertEquals("0.00", result());
        // s = 2.5, and 2.5·1.5·1.5·(−0.5) is negative, so its square root is NaN.
        calculate("1", "1", "3");
        assertEquals("NaN", result());
    }

    @Test
    public void clear() {
        calculate("3", "4", "5");
        // Focus is moved off side A so the check below shows that clear moves it back.
        view(R.id.et_sideC).requestFocus();
        view(R.id.btn_clear).performClick();
        for (int id : new int[] {R.id.et_sideA, R.id.et_sideB, R.id.et_sideC, R.id.tv_result}) {
            assertEquals("", view(id).getText().toString());
        }
        assertTrue(view(R.id.et_sideA).isFocused());
        assertEquals(1, history().getCount());
    }

    @Test
    public void recreateKeepsResultAndHistory() {
        calculate("3", "4", "5");
        calculate("5", "5", "6");
        controller.recreate();
        assertEquals("12.00", result());
        assertEquals(2, history().getCount());
        assertTrue(history().getItemAtPosition(0).toString().endsWith("12.00"));
        // The leading space means this passes only for 6.00 itself, not for a value like 16.00.
        assertTrue(history().getItemAtPosition(1).toString().endsWith(" 6.00"));
    }
}
