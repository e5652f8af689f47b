/*
 * Drives the view controls of the real ApproxTool: the function graph's range fields and preset
 * box, the Default View buttons, the error graph's y max field, the cursor labels, the line width
 * box and the zoom panel, plus clicks, the wheel and drags on the graphs. The error graph is
 * expected to follow the function graph's x range, and dataX is expected to span the current view,
 * so each view change is checked on all three. range() packs a grapher's bounds for array
 * comparison, while slide, wheel and drag send mouse sequences through the base class's event
 * helpers. The zoom panel acts on the graph the mouse last entered.
 */
package com.bribefen.approxtool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.domainchoicebox.RealDomainChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.slider.Slider;
import com.bribefen.zoompanel.ZoomPanel450x80;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The graphs' range fields, presets and Default View buttons, the error graph's
 * y max, the cursor labels and the line width.
 */
public class ApproxToolViewTest extends ApproxToolTestBase {


    /**
     * The order is xMin, xMax, yMin, yMax, matching the expected arrays below.
     */
    static double[] range(Grapher2D g) {
        return new double[] { g.getXMin(), g.getXMax(), g.getYMin(), g.getYMax() };
    }

    @Test
    public void rangeFieldsPresetsAndDefaultView() throws Exception {
        DataGrapher2D grapher = get("grapher");
        DataGrapher2D errorGrapher = get("errorGrapher");
        // enter() applies each value when the mouse leaves the field.
        enter(get("xMinField"), "-1");
        enter(get("xMaxField"), "1.5");
        enter(get("yMinField"), "-2");
        enter(get("yMaxField"), "2");
        assertArrayEquals(new double[] { -1, 1.5, -2, 2 }, range(grapher), 1e-12);
        // The error graph takes the new x range but not the y range.
        assertEquals(-1, errorGrapher.getXMin(), 1e-12);
        assertEquals(1.5, errorGrapher.getXMax(), 1e-12);
        double[] dataX = get("dataX");
        // dataX is resampled to run from the new xMin to the new xMax.
        assertEquals(-1, dataX[0], 1e-12);
        assertEquals(1.5, dataX[dataX.length - 1], 1e-12);

        // A value that is not a number is flagged, and the range stays as it was.
        enter(get("xMaxField"), "abc");
        assertEquals(((DoubleField) get("xMaxField")).getErrorColor(), ((JTextField) get("xMaxField")).getBackground());
        assertEquals(1.5, grapher.getXMax(), 1e-12);

        RealDomainChoiceBox presets = get("domainRangeChoice");
        // The preset's values are read back from the grapher instead of being written out, then
        // compared with domainRange, the error graph, the xMin field and dataX.
        edt(() -> presets.setSelectedIndex(3));
        double[] preset = range(grapher);
        assertArrayEquals(preset, (double[]) get("domainRange"), 0);
        assertEquals(preset[0], errorGrapher.getXMin(), 0);
        assertEquals(preset[1], errorGrapher.getXMax(), 0);
        assertEquals(preset[0], ((DoubleField) get("xMinField")).getDoubleVal(), 0);
        assertEquals(preset[0], ((double[]) get("dataX"))[0], 1e-12);

        // zoomIn(2) changes the view, so Default View is seen to restore the preset rather than
        // the startup view.
        edt(() -> grapher.zoomIn(2));
        assertFalse(preset[1] == grapher.getXMax());
        click("defaultViewButton");
        assertArrayEquals(preset, range(grapher), 1e-12);
        assertEquals(preset[1], errorGrapher.getXMax(), 0);
    }

    /** The error graph's x values: the view's dataX and every node, in order. */
    private void assertErrorDataXMergesTheNodes(int numNodes) throws Exception {
        // errorDataX is expected to hold every dataX plus one entry per node, in nondecreasing
        // order, with n counting the entries in use.
        int n = get("numErrorGraphPoints");
        double[] errorDataX = get("errorDataX");
        assertEquals(((double[]) get("dataX")).length + numNodes, n);
        for (int i = 1; i < n; i++) {
            assertTrue(errorDataX[i - 1] <= errorDataX[i], "errorDataX at " + i);
        }
    }

    @Test
    public void approximationsRedrawOnAnyViewAndInterval() throws Exception {
        tick("interpBox");
        tick("chebyshevBox");
        // The test expects three plus clicks to give four Chebyshev nodes, which are merged with
        // the five data points.
        for (int i = 0; i < 3; i++) {
            click("chebyshevDegreePlusButton");
        }
        tick("chebyshevNodesBox");
        RealDomainChoiceBox presets = get("domainRangeChoice");
        edt(() -> presets.setSelectedIndex(1));   // x: [-1, 1], inside [a, b] = [-2, 2]
        // Index 100 is expected at x = 1, the right end of the [-1, 1] view.
        assertEquals(Math.sin(1), ((double[]) get("funcY"))[100], 1e-12);
        assertErrorDataXMergesTheNodes(5 + 4);
        double[] errorInterpY = get("errorInterpY");
        // The error data starts at x = -2, outside the view, because nodes are merged even when
        // they lie outside the view; at a data point the error is 0.
        assertEquals(0, errorInterpY[0], 1e-12);   // the data point at x = -2
        DataGrapher2D grapher = get("grapher");
        edt(() -> grapher.zoomIn(2));
        click("defaultViewButton");   // back to the preset
        // dataX follows the restored preset view.
        assertEquals(-1, ((double[]) get("dataX"))[0], 0);
        assertErrorDataXMergesTheNodes(5 + 4);

        // [a, b] = [-2, 3]: b at the edge of the view [-3, 3]
        tick("chebyshevBox");
        edt(() -> presets.setSelectedIndex(0));
        enter(get("intervalBField"), "3");
        click("graphResetButton");
        assertErrorDataXMergesTheNodes(5);
        // For interpolating sin on [-2, 3] with five uniform points, the labels are expected to
        // show a max error of 0.0726 and an L2 error of 0.0740, to within 1e-4.
        assertEquals(0.0726, ApproxToolApproximationsTest.shown(get("interpMaxErrorLabel")), 1e-4);
        assertEquals(0.0740, ApproxToolApproximationsTest.shown(get("interpL2ErrorLabel")), 1e-4);
    }

    @Test
    public void errorGraphYMaxMustBePositiveAndItsDefaultView() throws Exception {
        DataGrapher2D errorGrapher = get("errorGrapher");
        // y max must be above 0, so 0 is flagged and the graph keeps 1.0.
        enter(get("errorYMaxField"), "0");
        DoubleField yMax = get("errorYMaxField");
        assertEquals(yMax.getErrorColor(), yMax.getBackground());
        assertEquals(1.0, errorGrapher.getYMax(), 0);
        enter(get("errorYMaxField"), "0.25");
        assertEquals(0.25, errorGrapher.getYMax(), 0);

        edt(() -> errorGrapher.zoomIn(2));
        // Default View brings back x from -3 to 3 and y from 0 to 1, and resets the field to 1.
        click("errorDefaultViewButton");
        assertArrayEquals(new double[] { -3, 3, 0, 1 }, range(errorGrapher), 1e-12);
        assertEquals(1.0, yMax.getDoubleVal(), 0);
    }

    /** The (x,y) that a cursor label shows. */
    static double[] location(NumberLabel label) {
        // Everything except digits, '.', ',', 'E', 'e' and '-' is dropped before the split on the
        // comma, so "(1.00, -2.00)" gives 1.0 and -2.0.
        String[] xy = label.getText().replaceAll("[^0-9.,Ee-]", "").split(",");
        return new double[] { Double.parseDouble(xy[0]), Double.parseDouble(xy[1]) };
    }

    @Test
    public void cursorLabelsAndLineWidth() throws Exception {
        DataGrapher2D grapher = get("grapher");
        NumberLabel cursor = get("cursorLocateLabel");
        // Entering shows the label, and the moved position is read back within 0.02 because of
        // pixel rounding.
        mouse(grapher, MouseEvent.MOUSE_ENTERED, 10, 10, MouseEvent.NOBUTTON);
        mouse(grapher, MouseEvent.MOUSE_MOVED, grapher.getXPixel(1.0), grapher.getYPixel(-2.0), MouseEvent.NOBUTTON);
        assertTrue(cursor.isVisible());
        assertArrayEquals(new double[] { 1.0, -2.0 }, location(cursor), 0.02);
        mouse(grapher, MouseEvent.MOUSE_EXITED, 0, 0, MouseEvent.NOBUTTON);
        assertFalse(cursor.isVisible());

        DataGrapher2D errorGrapher = get("errorGrapher");
        NumberLabel errorCursor = get("errorCursorLocateLabel");
        // On the error graph, entering alone places the label.
        mouse(errorGrapher, MouseEvent.MOUSE_ENTERED, errorGrapher.getXPixel(-1.5), errorGrapher.getYPixel(0.5),
                MouseEvent.NOBUTTON);
        assertTrue(errorCursor.isVisible());
        assertArrayEquals(new double[] { -1.5, 0.5 }, location(errorCursor), 0.02);

        JComboBox<?> lineWidth = get("lineWidthChoice");
        // The test expects index 3 to set width 3 on line plots and 5 on the points plot, with the
        // box back at index 0 afterwards.
        edt(() -> lineWidth.setSelectedIndex(3));
        assertEquals(3, ((PlotStuff2D) get("funcPlot")).getPlotSize());
        assertEquals(5, ((PlotStuff2D) get("pointsPlot")).getPlotSize());
        assertEquals(3, ((PlotStuff2D) get("errorTaylorPlot")).getPlotSize());
        assertEquals(0, lineWidth.getSelectedIndex());
    }

    @Test
    public void zoomPanelSliderAndCentreFieldsOnTheGraphTheMouseIsOn() throws Exception {
        DataGrapher2D grapher = get("grapher");
        DataGrapher2D errorGrapher = get("errorGrapher");
        ZoomPanel450x80 zoomPanel = get("zoomPanel");
        Slider slider = zoomPanel.getZoomSlider();
        edt(() -> {
            zoomPanel.getXCenterField().setText("1");
            zoomPanel.getYCenterField().setText("-1");
        });
        // At the slider's maximum the view is 3 wide and 3 high around (1, -1), half the default
        // 6; at its minimum it is 6 by 6.
        slide(slider, slider.getMaximum());
        assertArrayEquals(new double[] { -0.5, 2.5, -2.5, 0.5 }, range(grapher), 1e-12);
        slide(slider, slider.getMinimum());
        assertArrayEquals(new double[] { -2, 4, -4, 2 }, range(grapher), 1e-12);

        // Over the error graph, the panel zooms the error graph
        mouse(errorGrapher, MouseEvent.MOUSE_ENTERED, 5, 5, MouseEvent.NOBUTTON);
        edt(() -> zoomPanel.getXCenterField().setText("0"));
        edt(() -> zoomPanel.getYCenterField().setText("0.5"));
        // At the maximum the error graph is 3 wide around 0 and 0.5 high around 0.5, while the
        // function graph keeps its range.
        slide(slider, slider.getMaximum());
        assertArrayEquals(new double[] { -1.5, 1.5, 0.25, 0.75 }, range(errorGrapher), 1e-12);
        assertArrayEquals(new double[] { -2, 4, -4, 2 }, range(grapher), 1e-12);

        // An invalid centre is flagged, and moving the slider leaves the error graph unchanged.
        edt(() -> zoomPanel.getXCenterField().setText("x"));
        slide(slider, slider.getMinimum());
        assertEquals(zoomPanel.getXCenterField().getErrorColor(), zoomPanel.getXCenterField().getBackground());
        assertArrayEquals(new double[] { -1.5, 1.5, 0.25, 0.75 }, range(errorGrapher), 1e-12);
    }

    /** Drags the slider's knob to a value, as a user entering the slider and dragging. */
    private void slide(Slider slider, int value) throws Exception {
        // Entering the slider comes first, then the value is set, then a drag and release follow,
        // as a user's would.
        mouse(slider, MouseEvent.MOUSE_ENTERED, 5, 5, MouseEvent.NOBUTTON);
        edt(() -> slider.setValue(value));
        mouse(slider, MouseEvent.MOUSE_DRAGGED, 5, 5, MouseEvent.BUTTON1);
        mouse(slider, MouseEvent.MOUSE_RELEASED, 5, 5, MouseEvent.BUTTON1);
    }

    @Test
    public void zoomByClickAndWheelAtTheCursorOrTheCentreAndDragTheView() throws Exception {
        DataGrapher2D grapher = get("grapher");
        DataGrapher2D errorGrapher = get("errorGrapher");
        ZoomPanel450x80 zoomPanel = get("zoomPanel");
        // These are the pixels of (1.5, -1.5) in the default view, reused for both clicks.
        int px = grapher.getXPixel(1.5);
        int py = grapher.getYPixel(-1.5);

        // Without "Zoom with mouse click", a click adds a point and the view stays
        tick("uniformSpacingBox");
        click(grapher, px, py, MouseEvent.BUTTON1);
        assertEquals(6, (int) get("numDataPoints"));
        assertArrayEquals(new double[] { -3, 3, -3, 3 }, range(grapher), 0);

        tick("zoomBox");
        click(grapher, px, py, MouseEvent.BUTTON1);   // centred at the cursor: the point under it stays put
        // The zoom click halves the width from 6 to 3.
        assertEquals(1.5, grapher.getXVal(px), 0.02);
        assertEquals(3.0, grapher.getXMax() - grapher.getXMin(), 1e-9);
        // With the default-centre button selected, the wheel zooms about the centre fields (0, 0),
        // and one unit of rotation widens the view from 3 to 6.
        edt(() -> zoomPanel.getZoomCenterDefaultButton().setSelected(true));
        wheel(grapher, px, py);
        assertArrayEquals(new double[] { -3, 3, -3, 3 }, range(grapher), 1e-9);   // centred at (0, 0) from its fields
        // Neither the zoom click nor the wheel added a point.
        assertEquals(6, (int) get("numDataPoints"));

        // The error graph zooms with a click, at the centre the buttons say
        mouse(errorGrapher, MouseEvent.MOUSE_ENTERED, 5, 5, MouseEvent.NOBUTTON);
        // The x centre is 0 and the y centre is 0.5, so the click gives x from -1.5 to 1.5 and y
        // from 0.25 to 0.75.
        edt(() -> zoomPanel.getYCenterField().setText("0.5"));
        click(errorGrapher, 5, 5, MouseEvent.BUTTON1);
        assertArrayEquals(new double[] { -1.5, 1.5, 0.25, 0.75 }, range(errorGrapher), 1e-9);

        // Dragging the view away from any point pans each graph
        drag(errorGrapher, 100, 100, 150, 100);
        assertEquals(-1.5 - 50 * (3.0 / errorGrapher.getXAxisLength()), errorGrapher.getXMin(), 0.01);
        // A drag from (-2.5, 2.5), where there is no point, one unit to the right moves [-3, 3] to
        // [-4, 2], and no point is added.
        drag(grapher, grapher.getXPixel(-2.5), grapher.getYPixel(2.5), grapher.getXPixel(-1.5), grapher.getYPixel(2.5));
        assertArrayEquals(new double[] { -4, 2, -3, 3 }, range(grapher), 0.05);
        assertEquals(6, (int) get("numDataPoints"));
    }


    private void wheel(Component c, int x, int y) throws Exception {
        // This sends one unit of wheel rotation at (x, y).
        edt(() -> c.dispatchEvent(new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, 0, 0, x, y, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1)));
    }

    private void drag(Component c, int x0, int y0, int x1, int y1) throws Exception {
        // This is a single drag step from (x0, y0) to (x1, y1), released where it ends.
        mouse(c, MouseEvent.MOUSE_PRESSED, x0, y0, MouseEvent.BUTTON1);
        mouse(c, MouseEvent.MOUSE_DRAGGED, x1, y1, MouseEvent.BUTTON1);
        mouse(c, MouseEvent.MOUSE_RELEASED, x1, y1, MouseEvent.BUTTON1);
    }
}
