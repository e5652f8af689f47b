/*
 * Exercises the data points of the real ApproxTool. The tests cover typing f(x), the interval [a,
 * b] and the number of points, the uniform spacing box, and adding, dragging, removing and
 * hovering points on the graph. Each result is checked against private arrays such as pointX,
 * pointY, dataX and funcY and against the PointPanel rows. Positions are given in axis units and
 * turned into pixels by the grapher; since a click lands on a whole pixel, expected values are
 * read back with getXVal and getYVal. A rejected field is recognised by the ERROR background, and
 * each rejection also checks that the earlier values were kept.
 */
package com.bribefen.approxtool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.approx.InterpPolyApprox;
import com.bribefen.datagrapher2d.DataGrapher2D;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** f(x), the interval, the points and their panels, through the real ApproxTool. */
public class ApproxToolPointsTest extends ApproxToolTestBase {

    /**
     * This is the background the tool gives a rejected field; Color.equals compares the RGB
     * values.
     */
    private static final Color ERROR = new Color(255, 153, 153);

    /**
     * copyOf keeps the first n entries, the ones in use for n points, and pads with zeros if the
     * array is shorter.
     */
    private double[] points(String name, int n) throws Exception {
        return Arrays.copyOf((double[]) get(name), n);
    }

    /**
     * Panel i shows point i in sorted order, so a panel's contents move whenever the points are
     * re-sorted.
     */
    private PointPanel panel(int i) throws Exception {
        return ((PointPanel[]) get("pointPanel"))[i];
    }

    /** A mouse event on the graph at the point (x, y) of its axes. */
    private void atGraph(int id, double x, double y, int button) throws Exception {
        // getXPixel and getYPixel map the axis values to the grapher's pixel coordinates for the
        // event.
        DataGrapher2D g = get("grapher");
        mouse(g, id, g.getXPixel(x), g.getYPixel(y), button);
    }

    private void clickGraph(double x, double y, int button) throws Exception {
        DataGrapher2D g = get("grapher");
        click(g, g.getXPixel(x), g.getYPixel(y), button);
    }

    /**
     * Every y must equal sin x within 1e-12, sin being the starting function.
     */
    private static void assertSine(double[] x, double[] y) {
        for (int i = 0; i < x.length; i++) {
            assertEquals(Math.sin(x[i]), y[i], 1e-12);
        }
    }

    /** Whether the graph shows the colour within a pixel of the point (x, y). */
    private boolean shows(Color color, double x, double y) throws Exception {
        DataGrapher2D g = get("grapher");
        int px = g.getXPixel(x);
        int py = g.getYPixel(y);
        // The scan covers the 3 by 3 block of pixels around the mapped point, so an off-by-one in
        // pixel rounding still finds the colour; the RGB value must match exactly.
        for (int i = px - 1; i <= px + 1; i++) {
            for (int j = py - 1; j <= py + 1; j++) {
                if (g.getBufferedImage().getRGB(i, j) == color.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void graphResetAndUpdatePlotTheTypedFunctionAndFlagABadOne() throws Exception {
        // With interpolation on, there is no yellow at (1.5, 2.25) under sin; the test expects
        // yellow there once x^2 is plotted.
        tick("interpBox");
        assertFalse(shows(Color.YELLOW, 1.5, 2.25));
        type("funcField", "x^2");
        click("graphResetButton");
        double[] dataX = get("dataX");
        double[] funcY = get("funcY");
        double[] interpY = get("interpY");
        for (int i = 0; i < dataX.length; i++) {
            assertEquals(dataX[i] * dataX[i], funcY[i], 1e-12);
            // Five nodes give a degree-4 interpolant, which reproduces x^2 apart from rounding,
            // hence the looser 1e-9.
            assertEquals(dataX[i] * dataX[i], interpY[i], 1e-9);
        }
        // The nodes -2 to 2 give y = 4, 1, 0, 1, 4, so panel 1 shows 1.0.
        assertArrayEquals(new double[] { 4, 1, 0, 1, 4 }, points("pointY", 5), 1e-12);
        assertEquals("1.0", panel(1).yField.getText());
        assertTrue(shows(Color.YELLOW, 1.5, 2.25));

        // A bad function is flagged and nothing is replotted
        type("funcField", "x^");
        click("graphResetButton");
        assertEquals(ERROR, ((JComponent) get("funcField")).getBackground());
        // funcY keeps x^2 from the last good reset: dataX[0] is -3, the left end of the default
        // view, and its square is 9.
        assertEquals(9.0, funcY[0], 0);

        // Update reads every field: the function, the number of points and the interval
        type("funcField", "x^3");
        type("numDataPointsField", "3");
        type("intervalAField", "0");
        type("intervalBField", "1");
        click("updateButton");
        // dataX and funcY were fetched before Update, so the test expects those same arrays to be
        // refilled in place.
        assertEquals(dataX[10] * dataX[10] * dataX[10], funcY[10], 1e-12);
        // Three uniform points on [0, 1] are 0, 0.5 and 1, and their cubes are 0, 0.125 and 1.
        assertArrayEquals(new double[] { 0, 0.5, 1 }, points("pointX", 3), 1e-12);
        assertArrayEquals(new double[] { 0, 0.125, 1 }, points("pointY", 3), 1e-12);
        // Only as many panels as points stay visible.
        assertTrue(panel(2).isVisible());
        assertFalse(panel(3).isVisible());
    }

    @Test
    public void intervalUniformSpacingAndNumberOfPoints() throws Exception {
        // enter() types the value key by key and then leaves the field; the interval becomes [0,
        // 4] and the five points are respaced at once, with no Update.
        enter(get("intervalAField"), "0");
        enter(get("intervalBField"), "4");
        assertArrayEquals(new double[] { 0, 1, 2, 3, 4 }, points("pointX", 5), 1e-12);
        assertSine(points("pointX", 5), points("pointY", 5));

        // Six points on [0, 4] are 4/5 = 0.8 apart.
        click("numDataPointsPlusButton");
        assertEquals(6, (int) get("numDataPoints"));
        JTextField field = get("numDataPointsField");
        assertEquals("6", field.getText());
        assertArrayEquals(new double[] { 0, 0.8, 1.6, 2.4, 3.2, 4 }, points("pointX", 6), 1e-12);
        assertTrue(panel(5).isVisible());
        // Two minus clicks leave four points, 4/3 apart.
        click("numDataPointsMinusButton");
        click("numDataPointsMinusButton");
        assertArrayEquals(new double[] { 0, 4 / 3.0, 8 / 3.0, 4 }, points("pointX", 4), 1e-12);
        assertSine(points("pointX", 4), points("pointY", 4));
        assertFalse(panel(4).isVisible());

        // 2 to 16 points: beyond, the field is flagged and the points stay
        String[][] cases = { { "16", "numDataPointsPlusButton" }, { "2", "numDataPointsMinusButton" },
                { "17", "updateButton" }, { "1", "updateButton" } };
        // Each case gives a count and the control that submits it: plus at 16 and minus at 2 would
        // step outside 2 to 16, while 17 and 1 are typed and sent with Update.
        for (String[] c : cases) {
            // For the button cases the count is first set to its edge through Update, so that the
            // button then tries to step past it.
            if (!c[1].equals("updateButton")) {
                type("numDataPointsField", c[0]);
                click("updateButton");
            }
            // The accepted count and points are saved before the attempt so they can be compared
            // after it.
            int n = get("numDataPoints");
            double[] x = points("pointX", n);
            type("numDataPointsField", c[0]);
            click(c[1]);
            assertEquals(ERROR, field.getBackground(), c[0]);
            assertEquals(n, (int) get("numDataPoints"));
            assertArrayEquals(x, points("pointX", n), 0);
        }
        // The minus case left 2 points, and the rejected 17 and 1 did not change that.
        assertEquals(2, (int) get("numDataPoints"));

        // Spacing off: Update takes the points from their panels; on: uniform again
        tick("uniformSpacingBox");
        type("numDataPointsField", "2");
        PointPanel first = panel(0);
        // setText sends no key events, so only Update reads the new x; the test expects y[0] to
        // stay 0, the value still in its panel, rather than sin 1.
        edt(() -> first.xField.setText("1"));
        click("updateButton");
        assertArrayEquals(new double[] { 1, 4 }, points("pointX", 2), 0);
        assertEquals(0.0, points("pointY", 2)[0], 0);
        enter(get("intervalAField"), "0.5"); // a changed end keeps them
        assertArrayEquals(new double[] { 1, 4 }, points("pointX", 2), 0);
        enter(get("intervalAField"), "0");
        // Turning spacing back on respaces both points over [0, 4] and takes y from f again.
        tick("uniformSpacingBox");
        assertArrayEquals(new double[] { 0, 4 }, points("pointX", 2), 0);
        assertSine(points("pointX", 2), points("pointY", 2));
    }

    @Test
    public void pointsTypedClickedRemovedDraggedAndHighlightedWithUniformSpacingOff() throws Exception {
        DataGrapher2D g = get("grapher");
        tick("uniformSpacingBox");
        tick("interpBox");

        // A typed x: its y becomes f(x) and the points are reordered, panels too
        enter(panel(0).xField, "1.5");
        assertArrayEquals(new double[] { -1, 0, 1, 1.5, 2 }, points("pointX", 5), 0);
        assertSine(points("pointX", 5), points("pointY", 5));
        assertEquals("1.5", panel(3).xField.getText());
        assertEquals("0.99749499", panel(3).yField.getText());
        // 3 lies beyond b = 2, so this field and the b field are flagged and the points stay.
        enter(panel(1).xField, "3");
        assertEquals(ERROR, panel(1).xField.getBackground());
        assertEquals(ERROR, ((JComponent) get("intervalBField")).getBackground());
        assertArrayEquals(new double[] { -1, 0, 1, 1.5, 2 }, points("pointX", 5), 0);
        enter(panel(1).xField, "0"); // typed back

        // A click adds the point under the mouse, in order
        clickGraph(0.5, 2, MouseEvent.BUTTON1);
        double x = g.getXVal(g.getXPixel(0.5));
        double y = g.getYVal(g.getYPixel(2));
        assertEquals(6, (int) get("numDataPoints"));
        assertArrayEquals(new double[] { -1, 0, x, 1, 1.5, 2 }, points("pointX", 6), 0);
        assertEquals(y, points("pointY", 6)[2], 0);
        // The panel shows rounded text, hence the 1e-8 tolerance.
        assertEquals(x, Double.parseDouble(panel(2).xField.getText()), 1e-8);
        assertEquals("1.0", panel(3).xField.getText());
        assertTrue(panel(5).isVisible());
        InterpPolyApprox interp = get("interp");
        // The interpolant is expected to pass through the new point.
        assertEquals(y, interp.evalFunc(x), 1e-9);

        // Dragged past its neighbours, it moves and the points stay in order
        atGraph(MouseEvent.MOUSE_PRESSED, 0.5, 2, MouseEvent.BUTTON1);
        atGraph(MouseEvent.MOUSE_DRAGGED, 1.2, -1, MouseEvent.BUTTON1);
        atGraph(MouseEvent.MOUSE_RELEASED, 1.2, -1, MouseEvent.BUTTON1);
        x = g.getXVal(g.getXPixel(1.2));
        y = g.getYVal(g.getYPixel(-1));
        assertArrayEquals(new double[] { -1, 0, 1, x, 1.5, 2 }, points("pointX", 6), 0);
        assertEquals(y, points("pointY", 6)[3], 0);
        assertEquals(x, Double.parseDouble(panel(3).xField.getText()), 1e-8);
        assertEquals("1.0", panel(2).xField.getText());
        assertEquals(y, interp.evalFunc(x), 1e-9);

        // A right-click on it removes it
        clickGraph(1.2, -1, MouseEvent.BUTTON3);
        assertEquals(5, (int) get("numDataPoints"));
        assertArrayEquals(new double[] { -1, 0, 1, 1.5, 2 }, points("pointX", 5), 0);
        assertEquals("1.5", panel(3).xField.getText());
        assertFalse(panel(5).isVisible());

        // Hovering a point highlights its panel; hovering a panel highlights its point
        Color highlight = new Color(204, 119, 0);
        // The point at (0, 0) is index 1.
        atGraph(MouseEvent.MOUSE_MOVED, 0, 0, MouseEvent.NOBUTTON);
        assertEquals(highlight, panel(1).getBackground());
        // Hovering a spot with no point clears the highlight.
        atGraph(MouseEvent.MOUSE_MOVED, -2.5, 2.5, MouseEvent.NOBUTTON);
        assertEquals(Color.GRAY, panel(1).getBackground());
        assertFalse(shows(highlight, 1, Math.sin(1)));
        // Entering either the panel or its x field highlights point 2 at (1, sin 1), and leaving
        // it removes the highlight.
        for (Component c : new Component[] { panel(2), panel(2).xField }) {
            mouse(c, MouseEvent.MOUSE_ENTERED, 1, 1, MouseEvent.NOBUTTON);
            assertTrue(shows(highlight, 1, Math.sin(1)));
            mouse(c, MouseEvent.MOUSE_EXITED, 1, 1, MouseEvent.NOBUTTON);
            assertFalse(shows(highlight, 1, Math.sin(1)));
        }
    }

    @Test
    public void aDraggedPointRecomputesTheErrorGraphAndLabels() throws Exception {
        // Dragging the node at 1 down to -0.5 makes the interpolant differ from sin, so each
        // errorInterpY must equal |sin x - p(x)| at its errorDataX.
        tick("interpBox");
        atGraph(MouseEvent.MOUSE_PRESSED, 1, Math.sin(1), MouseEvent.BUTTON1);
        atGraph(MouseEvent.MOUSE_DRAGGED, 1, -0.5, MouseEvent.BUTTON1);
        atGraph(MouseEvent.MOUSE_RELEASED, 1, -0.5, MouseEvent.BUTTON1);
        InterpPolyApprox interp = get("interp");
        double[] errorDataX = get("errorDataX");
        double[] errorInterpY = get("errorInterpY");
        double max = 0;
        for (int i = 0; i < (int) get("numErrorGraphPoints"); i++) {
            double error = Math.abs(Math.sin(errorDataX[i]) - interp.evalFunc(errorDataX[i]));
            assertEquals(error, errorInterpY[i], 1e-9, "at " + errorDataX[i]);
            // The max-error label counts only x in [a, b] = [-2, 2], although the error graph
            // spans the whole view.
            if (errorDataX[i] >= -2 && errorDataX[i] <= 2) {
                max = Math.max(max, error);
            }
        }
        // shown() reads the number a label shows; the tolerance is 0.1% of the maximum, allowing
        // for the label's rounding.
        assertEquals(max, ApproxToolApproximationsTest.shown(get("interpMaxErrorLabel")), 1e-3 * max);
    }

    @Test
    public void typedDegree16IsFlaggedAndAPointClickedRightOfTheLastShowsInItsPanel() throws Exception {
        // A typed Chebyshev or Legendre degree of 16 is flagged with the message; nothing throws,
        // then or at the next clicks on the graph
        type("chebyshevDegreeField", "16");
        // Both fields get 16 and both approximations are turned on before Update.
        type("legendreDegreeField", "16");
        tick("chebyshevBox");
        tick("legendreBox");
        click("updateButton");
        JLabel message = get("degreeErrorLabel");
        assertTrue(message.isVisible());
        assertEquals("Degree must be <= 15", message.getText());
        assertEquals(ERROR, ((JComponent) get("chebyshevDegreeField")).getBackground());
        assertEquals(ERROR, ((JComponent) get("legendreDegreeField")).getBackground());

        // Spacing off, a click right of the last point shows it in its panel; Update keeps it
        tick("uniformSpacingBox");
        // A right click removes the last point, at 2; a left click at 1.5 then adds a point right
        // of 1, which becomes index 4.
        clickGraph(2, Math.sin(2), MouseEvent.BUTTON3);
        clickGraph(1.5, 0.5, MouseEvent.BUTTON1);
        DataGrapher2D g = get("grapher");
        double x = g.getXVal(g.getXPixel(1.5));
        double y = g.getYVal(g.getYPixel(0.5));
        assertEquals(x, points("pointX", 5)[4], 0);
        assertEquals(x, Double.parseDouble(panel(4).xField.getText()), 1e-8);
        assertEquals(y, Double.parseDouble(panel(4).yField.getText()), 1e-8);
        // Valid degrees clear the message, and with spacing off Update keeps the clicked point, to
        // within the panel's rounding.
        type("chebyshevDegreeField", "3");
        type("legendreDegreeField", "3");
        click("updateButton");
        assertFalse(message.isVisible());
        assertEquals(x, points("pointX", 5)[4], 1e-8);
        assertEquals(y, points("pointY", 5)[4], 1e-8);
    }
}
