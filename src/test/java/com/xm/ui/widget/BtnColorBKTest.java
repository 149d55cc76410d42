/*
 * Robolectric tests checking that BtnColorBK builds a rounded GradientDrawable background from XML
 * attributes, swaps its solid colour on press and release, and replaces it with a grey
 * ColorDrawable while disabled. Each test builds a button from a single-attribute set via
 * button(), and touch() sends one event and reads back the resulting colour.
 */
package com.xm.ui.widget;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.*;
import demo.xm.com.libxmfunsdk.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BtnColorBKTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    {
        // Instance initializers run in textual order, so the activity field is already built here
        // and the theme is set before any test creates a button.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    BtnColorBK button(int attr, String value) {
        return new BtnColorBK(activity, Robolectric.buildAttributeSet().addAttribute(attr, value).build());
    }

    static int touch(BtnColorBK b, int action) {
        b.dispatchTouchEvent(obtain(0, 0, action, 1, 1, 0));
        // Idling the main looper runs any work the touch posted, such as the click callback,
        // before the colour is read.
        ShadowLooper.idleMainLooper();
        return ((GradientDrawable) b.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void styledFromXml() {
        GradientDrawable d = (GradientDrawable) button(R.attr.corners, "12px").getBackground();
        assertEquals(12f, d.getCornerRadius(), 0);
        d = (GradientDrawable) button(R.attr.no_press_solid, "#ff112233").getBackground();
        assertEquals(0xff112233, d.getColor().getDefaultColor());
        // With no corners attribute the radius falls back to 5.
        assertEquals(5f, d.getCornerRadius(), 0);
    }

    @Test
    public void pressFeedback() {
        BtnColorBK b = button(R.attr.pressed_solid, "#ff00ff00");
        activity.setContentView(b);
        boolean[] clicked = {false};
        b.setOnClickListener(v -> clicked[0] = true);
        int normal = activity.getColor(R.color.line_color);
        assertEquals(Color.GREEN, touch(b, ACTION_DOWN));
        assertEquals(normal, touch(b, ACTION_UP));
        assertTrue(clicked[0]);
        touch(b, ACTION_DOWN);
        assertEquals(normal, touch(b, ACTION_CANCEL));
    }

    @Test
    public void enableDisable() {
        BtnColorBK b = new BtnColorBK(activity);
        Drawable d = b.getBackground();
        b.setEnabled(false);
        assertFalse(b.isEnabled());
        assertEquals(Color.LTGRAY, ((ColorDrawable) b.getBackground()).getColor());
        b.setEnabled(true);
        // Re-enabling must restore the very same drawable instance, not a new one.
        assertSame(d, b.getBackground());
        assertTrue(button(android.R.attr.enabled, "false").getBackground() instanceof ColorDrawable);
    }
}
