/*
 * Runs every ZoomPanel size, created by reflection from its class-name suffix, against a
 * DataGrapher2D. Events are built by hand and dispatched straight to the slider or the zoom
 * methods. The tests check that a slider drag, the arrow keys, a click and a wheel turn zoom about
 * the centre fields or the cursor, as the selected centre button says. The direction buttons must
 * limit zooming to one axis, and an unusable centre must flag its field and stop every zoom. A
 * disabled panel must report only "enabled" to its listeners, even with a look-and-feel delegate
 * that listens from the start. Each child component must fit within its panel.
 */
package com.bribefen.zoompanel;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

import org.junit.jupiter.api.Test;

class ZoomPanelTest {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    /**
     * Each entry is appended to "ZoomPanel" to form a class name.
     */
    static final String[] PANELS = {"220x80", "220x80WithCtrlLabel", "325x80", "350x100",
        "350x100WithCtrlLabel", "350x80", "350x80WithCtrlLabel", "360x80", "410x130", "410x150", "410x80",
        "450x80"};

    static Object panel(String size) throws Exception {
        // A missing class or no-arg constructor throws, which fails the test.
        return Class.forName("com.bribefen.zoompanel.ZoomPanel" + size).getDeclaredConstructor().newInstance();
    }

    /**
     * The starting range is 8 wide on each axis, centred on the origin.
     */
    static DataGrapher2D grapher() {
        DataGrapher2D g = new DataGrapher2D();
        g.setSize(220, 220);
        g.setDomainRange(new double[] {-4, 4, -4, 4});
        return g;
    }

    static MouseEvent mouse(Component c, int id, int button) {
        // Every mouse event is at pixel (150, 60) with click count 1; button 0 means no button.
        return new MouseEvent(c, id, 0, 0, 150, 60, 1, false, button);
    }

    /**
     * One unit of wheel rotation at the same pixel, which the tests expect to zoom out by a factor
     * of 2.
     */
    static MouseWheelEvent wheel(Component c) {
        return new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, 0, 0, 150, 60, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1);
    }

    static double[] range(Grapher2D g) {
        return new double[] {g.getXMin(), g.getXMax(), g.getYMin(), g.getYMax()};
    }

    /** The range after zooming by f about (cx, cy): kept at its place (cursor) or centred on it (default). */
    static double[] zoomed(Grapher2D g, double f, boolean cursor, double cx, double cy) {
        // i & -2 and i | 1 give the pair of bounds for the same axis (0 and 1 for x, 2 and 3 for
        // y), so mid is that axis's midpoint.
        double[] r = range(g), e = new double[4];
        for (int i = 0; i < 4; i++) {
            double c = i < 2 ? cx : cy, mid = (r[i & -2] + r[i | 1]) / 2;
            // Cursor mode scales each bound's distance from c, so c stays at the same screen spot.
            // Default mode recentres the axis on c: with range [-4, 4], c = 1 and f = 0.5, the
            // bounds become 1 + (-4)(0.5) = -1 and 1 + 4(0.5) = 3.
            e[i] = cursor ? c + (r[i] - c) * f : c + (r[i] - mid) * f;
        }
        return e;
    }

    /** Drags the slider up once, as a user entering it and dragging its knob. */
    static void drag(ZoomPanelInterface z) {
        Slider s = z.getZoomSlider();
        // Entering, setting the value to the maximum, dragging and then releasing with button 1
        // imitates a whole user drag.
        s.dispatchEvent(mouse(s, MouseEvent.MOUSE_ENTERED, 0));
        s.setValue(s.getMaximum());
        s.dispatchEvent(mouse(s, MouseEvent.MOUSE_DRAGGED, 0));
        s.dispatchEvent(mouse(s, MouseEvent.MOUSE_RELEASED, 1));
    }

    /** Presses an arrow key on the slider (redispatched, as a headless slider never has the focus). */
    static void key(Slider s, int code) {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(s,
                new KeyEvent(s, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    void everyPanelZoomsFromSliderKeysClickAndWheelAtTheCentreItsButtonsSay() throws Exception {
        for (String n : PANELS) {
            ZoomPanelInterface z = (ZoomPanelInterface) panel(n);
            DataGrapher2D g = grapher();
            z.register(g);
            z.getXCenterField().setText("1");
            z.getYCenterField().setText("-1");

            drag(z); // zooms in once (not twice), centred on the fields
            // Halving about (1, -1) turns [-4, 4] into [-1, 3] for x and [-3, 1] for y.
            assertArrayEquals(new double[] {-1, 3, -3, 1}, range(g), 1e-12, n);
            key(z.getZoomSlider(), KeyEvent.VK_DOWN);
            // The down key doubles about the same centre: a width of 4 becomes 8, giving [-3, 5]
            // and [-5, 3].
            assertArrayEquals(new double[] {-3, 5, -5, 3}, range(g), 1e-12, n);
            key(z.getZoomSlider(), KeyEvent.VK_UP);
            assertArrayEquals(new double[] {-1, 3, -3, 1}, range(g), 1e-12, n);

            // A click zooms in at the centre the selected button says; then the other button, and a wheel turn out.
            boolean atCursor = z.getZoomCenterCursorButton().isSelected();
            // The expected range is worked out before the click, because the cursor's world
            // position at pixel (150, 60) depends on the range at that moment.
            double[] e = zoomed(g, 0.5, atCursor, atCursor ? g.getXVal(150) : 1, atCursor ? g.getYVal(60) : -1);
            z.zoomByClicking(mouse(g, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1));
            assertArrayEquals(e, range(g), 1e-12, n + " click");
            (atCursor ? z.getZoomCenterDefaultButton() : z.getZoomCenterCursorButton()).setSelected(true);
            // After switching buttons the other centring mode applies, with a factor of 2 for the
            // wheel.
            e = zoomed(g, 2, !atCursor, atCursor ? 1 : g.getXVal(150), atCursor ? -1 : g.getYVal(60));
            z.zoomByMouseWheel(wheel(g));
            assertArrayEquals(e, range(g), 1e-12, n + " wheel");
        }
    }

    @Test
    void directionButtonsRuleSliderClickAndWheel() {
        ZoomPanel410x130 z = new ZoomPanel410x130();
        DataGrapher2D g = grapher();
        z.register(g);
        z.getZoomXButton().setSelected(true);
        drag(z);
        // With only x selected, the x range halves to [-2, 2] and y keeps [-4, 4].
        assertArrayEquals(new double[] {-2, 2, -4, 4}, range(g), 1e-12);

        z.getZoomYButton().setSelected(true);
        // This panel's click is expected to zoom about the cursor.
        double[] e = zoomed(g, 0.5, true, g.getXVal(150), g.getYVal(60));
        z.zoomByClicking(mouse(g, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1));
        // Only the y bounds change; x keeps its earlier [-2, 2].
        assertArrayEquals(new double[] {-2, 2, e[2], e[3]}, range(g), 1e-12);

        z.getZoomBothButton().setSelected(true);
        e = zoomed(g, 2, true, g.getXVal(150), g.getYVal(60));
        z.zoomByMouseWheel(wheel(g));
        assertArrayEquals(e, range(g), 1e-12);
    }

    @Test
    void badCentreIsFlaggedAndNothingZooms() {
        ZoomPanel220x80 z = new ZoomPanel220x80(); // centred at default (the fields)
        DataGrapher2D g = grapher();
        z.register(g);
        // A division by zero gives no usable centre.
        z.getXCenterField().setText("1/0");
        drag(z);
        z.zoomByClicking(mouse(g, MouseEvent.MOUSE_CLICKED, MouseEvent.BUTTON1));
        z.zoomByMouseWheel(wheel(g));
        // After a drag, a click and a wheel turn, the range is still exactly the starting one.
        assertArrayEquals(new double[] {-4, 4, -4, 4}, range(g));
        assertEquals(z.getXCenterField().getErrorColor(), z.getXCenterField().getBackground());
    }

    /** A panel delegate that listens to its panel from the panel's constructor on, as Nimbus's does. */
    public static class ListeningPanelUI extends BasicPanelUI {
        /**
         * UIManager builds the delegate through this static factory once the class name is
         * registered as the PanelUI entry.
         */
        public static ComponentUI createUI(JComponent c) {
            return new ListeningPanelUI();
        }

        @Override
        public void installUI(JComponent c) {
            super.installUI(c);
            // The listener does nothing; it exists only so that each panel already has a property
            // change listener while its constructor runs.
            c.addPropertyChangeListener(e -> { });
        }
    }

    @Test
    void everyPanelTakesItsDelegatesListenerAndTellsListenersOfItsComponentProperties() throws Exception {
        // The old PanelUI entry is saved and restored in the finally block, so later tests get the
        // usual delegate.
        Object panelUI = UIManager.get("PanelUI");
        UIManager.put("PanelUI", ListeningPanelUI.class.getName());
        try {
            List<String> names = new ArrayList<>(List.of(PANELS));
            // The empty suffix stands for the base ZoomPanel class.
            names.add("");
            for (String n : names) {
                JComponent z = (JComponent) panel(n);
                List<String> heard = new ArrayList<>();
                z.addPropertyChangeListener(e -> heard.add(e.getPropertyName()));
                z.setEnabled(false);
                // Disabling must fire exactly one event to this listener, and its name must be
                // "enabled".
                assertEquals(List.of("enabled"), heard, n);
            }
        } finally {
            UIManager.put("PanelUI", panelUI);
        }
    }

    @Test
    void everyPanelHoldsItsComponents() throws Exception {
        for (String n : PANELS) {
            JComponent z = (JComponent) panel(n);
            // Child bounds are in the panel's own coordinates, so a rectangle at the origin with
            // the panel's size is the area they must stay within.
            Rectangle r = new Rectangle(z.getSize());
            for (Component c : z.getComponents()) {
                assertTrue(r.contains(c.getBounds()), n + " " + c.getBounds());
            }
        }
    }
}
