/*
 * Drives the text-layer flow end to end under Robolectric. setUp builds the image editor, clicks
 * its text button and opens the text screen from the intent the editor recorded. The tests type
 * into the edit field, pick options from the three tab pages through choice(), and use the colour
 * dialog through pickNavy(). They then read the preview TextView, the static savedTexts list and
 * the editor's layer container. Because savedTexts and selectedBitmap are static and outlive each
 * test, setUp clears and resets them before every test.
 */
package com.ag.india.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.TextStyles;

@RunWith(RobolectricTestRunner.class)
public class StyledTextTest {
	SelectedImageActivity editor;
	TextView_Tabs_Activity textScreen;
	/**
	 * The styled preview on the text screen; the tests read its typeface, shader, colour and
	 * gravity.
	 */
	TextView preview;

	@Before
	public void setUp() {
		// Static, so it keeps entries from earlier tests; cleared so the size checks below start
		// from zero.
		TextView_Tabs_Activity.savedTexts.clear();
		// Set before the editor is created, so it already holds a small 100×80 picture when the
		// editor starts.
		Select_Activity.selectedBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
		editor = Robolectric.setupActivity(SelectedImageActivity.class);
		editor.findViewById(R.id.TextView_txt).performClick();
		// Under Robolectric the click only records the intent; setup() then runs create, start and
		// resume on a text screen built from it.
		Intent open = TestSupport.nextStarted(editor, TextView_Tabs_Activity.class);
		textScreen = Robolectric.buildActivity(TextView_Tabs_Activity.class, open).setup().get();
		preview = (TextView) textScreen.findViewById(R.id.main_textview1);
	}

	@Test
	public void typedTextIsStyledAndAddedAsALayerThatUndoRemoves() {
		TabLayout tabs = (TabLayout) textScreen.findViewById(R.id.tabs);
		assertEquals(3, tabs.getTabCount());
		// Tab 2 is the colour page, which the choice(2, …) calls rely on.
		assertEquals("COLOR", tabs.getTabAt(2).getText());
		((EditText) textScreen.findViewById(R.id.main_editext1)).setText("Go India");
		assertEquals("Go India", preview.getText().toString());

		// Font page, fourth option: the preview switches to monospace.
		choice(0, 3).performClick();
		assertEquals(Typeface.MONOSPACE, preview.getTypeface());
		choice(1, 0).performClick();
		assertNotNull(preview.getPaint().getShader());
		// A plain colour after a gradient must drop the shader, or the gradient would hide the new
		// colour.
		choice(2, 3).performClick();
		assertNull(preview.getPaint().getShader());
		assertEquals(TextStyles.colors[3], preview.getCurrentTextColor());
		int[] buttons = {R.id.btn_left1, R.id.btn_center1, R.id.btn_right1};
		int[] gravities = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
		for (int i = 0; i < buttons.length; i++) {
			textScreen.findViewById(buttons[i]).performClick();
			// Masked because getGravity also carries the vertical bits.
			assertEquals(gravities[i], preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}

		textScreen.findViewById(R.id.btn_done1).performClick();
		assertEquals(1, TextView_Tabs_Activity.savedTexts.size());
		assertEquals(1, shadowOf(textScreen).getResultCode());
		assertTrue(textScreen.isFinishing());
		// Robolectric never passes the result back on its own. receiveResult finds the request
		// code of the matching started intent and calls the editor's onActivityResult with result
		// code 1.
		shadowOf(editor).receiveResult(new Intent(editor, TextView_Tabs_Activity.class), 1, new Intent());
		ViewGroup layers = (ViewGroup) editor.findViewById(R.id.rreas);
		assertEquals(1, layers.getChildCount());
		View undo = editor.findViewById(R.id.TextView_txt_cancel);
		assertEquals(View.VISIBLE, undo.getVisibility());

		undo.performClick();
		// Undo hides the layer rather than removing it, so the container still has one child.
		assertEquals(View.GONE, layers.getChildAt(0).getVisibility());
		assertEquals(0, TextView_Tabs_Activity.savedTexts.size());
		undo.performClick();
		// With no saved text left, a second undo only shows this toast.
		assertEquals("Please Type any Text", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void blankTextIsNotSaved() {
		((EditText) textScreen.findViewById(R.id.main_editext1)).setText("   ");
		textScreen.findViewById(R.id.btn_done1).performClick();
		assertEquals(0, TextView_Tabs_Activity.savedTexts.size());
		// Text of only spaces counts as blank: nothing is saved and the screen stays open.
		assertFalse(textScreen.isFinishing());
	}

	@Test
	public void pickedColoursTintTheTextAreaAndTheText() {
		textScreen.findViewById(R.id.btn_color1).performClick();
		// Hue 240 with saturation and value 0.5, the colour the test expects from touching the
		// square's centre.
		int navy = Color.HSVToColor(new float[] {240, 0.5f, 0.5f});
		pickNavy();
		View area = textScreen.findViewById(R.id.relative_layout1);
		assertEquals(navy, ((ColorDrawable) area.getBackground()).getColor());

		choice(1, 0).performClick();
		// Colour page, first option: it opens the picker dialog that pickNavy works through.
		choice(2, 0).performClick();
		pickNavy();
		assertEquals(navy, preview.getCurrentTextColor());
		assertNull(preview.getPaint().getShader());
	}

	/** Sets the hue bar to blue, touches the middle of the square and presses OK. */
	private static void pickNavy() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Runs pending main-looper work so the dialog is in place before its views are touched.
		shadowOf(Looper.getMainLooper()).idle();
		((SeekBar) dialog.findViewById(R.id.picker_hue)).setProgress(240);
		View square = dialog.findViewById(R.id.picker_square);
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN with no meta state, at half the square's width and height.
		square.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, square.getWidth() / 2f, square.getHeight() / 2f, 0));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Lets the work posted by the OK click run before the test reads the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The index-th choice of a tab page. */
	private View choice(int page, int index) {
		ViewPager pager = (ViewPager) textScreen.findViewById(R.id.viewpager);
		pager.setCurrentItem(page);
		// setCurrentItem posts its fragment work, so idle first, or getView can still be null.
		shadowOf(Looper.getMainLooper()).idle();
		View pageView = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
		return ((ViewGroup) pageView.findViewById(R.id.choices)).getChildAt(index);
	}
}
