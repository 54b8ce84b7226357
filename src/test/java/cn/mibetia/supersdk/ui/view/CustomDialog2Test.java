/*
 * Tests the static showDialog forms of CustomDialog2 on a Robolectric activity, reading the title,
 * message and button views of the shown dialog by resource name through PageAdapter. A shared
 * listener records the `which` of each press. The tests cover three forms: the full form's texts
 * and a positive press; the short form's default texts with a null listener that only closes; and
 * the one-button form with auto-dismiss turned off, which stays open after a press.
 */
package cn.mibetia.supersdk.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.mibetia.supersdk.util.PageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomDialog2Test {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Integer> presses = new ArrayList<>();
    private final DialogInterface.OnClickListener listener = (dialog, which) -> presses.add(which);

    private CustomDialog2 shown() {
        // Pending main-looper tasks run before the latest dialog is taken, so a show that was
        // queued on the main thread has already happened.
        shadowOf(Looper.getMainLooper()).idle();
        return (CustomDialog2) ShadowDialog.getLatestDialog();
    }

    private static TextView part(CustomDialog2 dialog, String name) {
        // Views are found by resource name in the dialog's decor view, and every part, buttons
        // included, is returned as a TextView.
        return new PageAdapter(dialog.getWindow().getDecorView()).findView(name);
    }

    @Test
    public void twoButtonDialogShowsAndReportsThePressedButton() {
        CustomDialog2.showDialog(activity, "Update", "A new version is out", "Later", null, "Now", listener);
        CustomDialog2 dialog = shown();
        assertTrue(dialog.isShowing());
        assertEquals("Update", part(dialog, "super_dialog_title").getText().toString());
        assertEquals("A new version is out", part(dialog, "super_dialog_message").getText().toString());
        assertEquals("Later", part(dialog, "super_dialog_negative").getText().toString());
        part(dialog, "super_dialog_positive").performClick();
        // The positive view reports DialogInterface.BUTTON_POSITIVE (-1) and, with auto-dismiss on
        // by default, closes the dialog.
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), presses);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shortFormsUseDefaultTitleAndTexts() {
        // The null stands for the negative button's listener, as pressing the negative button
        // below records nothing.
        CustomDialog2.showDialog(activity, "Leave?", (DialogInterface.OnClickListener) null, listener);
        CustomDialog2 dialog = shown();
        assertEquals("Tips", part(dialog, "super_dialog_title").getText().toString());
        assertEquals("Cancel", part(dialog, "super_dialog_negative").getText().toString());
        assertEquals("OK", part(dialog, "super_dialog_positive").getText().toString());
        // a null listener only closes the dialog
        part(dialog, "super_dialog_negative").performClick();
        assertTrue(presses.isEmpty());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void oneButtonWithoutNegativeTextAndPressKeepsItOpenWithoutAutoDismiss() {
        CustomDialog2.showDialog(activity, "Saved", "Fine", listener);
        CustomDialog2 dialog = shown();
        // With no negative text given, the negative button is GONE rather than shown blank.
        assertEquals(View.GONE, part(dialog, "super_dialog_negative").getVisibility());
        // Auto-dismiss is turned off after the dialog is shown; the press below still reaches the
        // listener but leaves the dialog up.
        dialog.setAutoDismiss(false);
        part(dialog, "super_dialog_positive").performClick();
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE), presses);
        assertTrue(dialog.isShowing());
    }
}
