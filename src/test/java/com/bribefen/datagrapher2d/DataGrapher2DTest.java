/*
 * Renders traces of each plot style into a headless DataGrapher2D and checks single pixels of its
 * buffered image, then drives zooming, panning and rectangle zooming through its public methods
 * and mouse handlers. Each drawing check builds a fresh 220-by-220 grapher over [-5, 5] in both
 * directions with axes off, plots one trace, and expects one point in the trace colour and another
 * still white. The navigation test registers one range array and four DoubleFields with the
 * grapher and checks both after each step.
 */
package com.bribefen.datagrapher2d;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.plotstuff2d.Arrows2D;
import com.bribefen.plotstuff2d.ContourPlot2D;
import com.bribefen.plotstuff2d.Crosses2D;
import com.bribefen.plotstuff2d.PlotStuff;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.plotstuff2d.PolarGrid;
import com.bribefen.plotstuff2d.RectGrid;
import com.bribefen.plotstuff2d.SlopeField2D;
import com.bribefen.plotstuff2d.Vectors2D;

import java.awt.Color;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class DataGrapher2DTest {
    static {
        // Set in a static initializer so it is in place before any test builds a component,
        // letting the grapher paint into its image without a display.
        System.setProperty("java.awt.headless", "true");
    }

    static final Color C = Color.BLUE;
    /**
     * White as a packed ARGB int, the form BufferedImage.getRGB returns, so untouched pixels
     * compare directly.
     */
    static final int W = Color.WHITE.getRGB();

    static DataGrapher2D grapher() {
        DataGrapher2D g = new DataGrapher2D();
        g.setSize(220, 220);
        // Axes are turned off so any coloured pixel comes from the plotted trace alone.
        g.setAxesStyle(Grapher2D.NONE);
        g.setDomainRange(new double[] {-5, 5, -5, 5});
        return g;
    }

    static int rgb(DataGrapher2D g, double x, double y) {
        // Maps data coordinates to pixels with the grapher's own conversion, so the checks do not
        // depend on how many pixels the axes span.
        return g.getBufferedImage().getRGB(g.getXPixel(x), g.getYPixel(y));
    }

    /**
     * Returns the same trace it was given, so subclasses such as Crosses2D or SlopeField2D can be
     * configured here and then cast back; the point count is taken from the length of x.
     */
    static PlotStuff2D data(PlotStuff2D t, int style, double[] x, double[] y) {
        t.setPlotStyle(style);
        t.setPlotColor(C);
        t.setNumPoints(x.length);
        t.setDataX(x);
        t.setDataY(y);
        return t;
    }

    static PlotStuff2D data(int style, double[] x, double[] y) {
        return data(new PlotStuff2D(), style, x, y);
    }

    /** Draws the trace; (x, y) must take its colour, (wx, wy) must stay white. */
    static void draws(String what, PlotStuff t, Color c, double x, double y, double wx, double wy) {
        // A new grapher per call keeps earlier traces out of the image.
        DataGrapher2D g = grapher();
        g.plotData(t);
        assertEquals(c.getRGB(), rgb(g, x, y), what);
        assertEquals(W, rgb(g, wx, wy), what + " (white)");
    }

    @Test
    void drawsEachPlotStyleFromItsClass() {
        double[] x2 = {-2, 2}, y13 = {1, 3}, one = {1};
        // A horizontal segment at y = 1 from x = -4 to 4: its middle is coloured, the origin below
        // it is not.
        draws("lines", data(PlotStuff.LINES, new double[] {-4, 4}, new double[] {1, 1}), C, 0, 1, 0, 0);
        draws("points", data(PlotStuff.POINTS, x2, new double[] {0, 0}), C, 2, 0, 0, 0);
        // Points at (-2, 0) and (2, 0) joined by a line, so the midpoint at the origin is
        // coloured.
        draws("points and lines", data(PlotStuff.POINTS_AND_LINES, x2, new double[] {0, 0}), C, 0, 0, 0, 1);
        draws("arrows", data(PlotStuff.ARROWS, new double[] {-3, 3}, new double[] {0, 0}), C, 0, 0, 0, 1);
        // For the points (-2, 1) and (2, 3): rect shades (0, 0.5) but leaves (0, 1.5) white, trap
        // reaches (0, 1.5) but not (0, 2.5), and the no-shade styles colour a side (x = -2 or x =
        // 2) while their inside stays white.
        draws("rect", data(PlotStuff.RECT, x2, y13), C, 0, 0.5, 0, 1.5);
        draws("rect no shade", data(PlotStuff.RECT_NO_SHADE, x2, y13), C, -2, 0.5, 0, 0.5);
        draws("trap", data(PlotStuff.TRAP, x2, y13), C, 0, 1.5, 0, 2.5);
        draws("trap no shade", data(PlotStuff.TRAP_NO_SHADE, x2, y13), C, 2, 1.5, 0, 1.5);
        // The cross at (1, 1) reaches (1.1, 1) but not the diagonal point (1.1, 1.1); the hash
        // mark instead reaches (1, 1.08) but not (1.08, 1).
        draws("crosses", data(new Crosses2D(), PlotStuff.CROSSES, one, one), C, 1.1, 1, 1.1, 1.1);
        draws("hash marks", data(PlotStuff.HASH_MARKS, one, one), C, 1, 1.08, 1.08, 1);
        draws("contours", data(new ContourPlot2D(), PlotStuff.CONTOUR_LINES, x2, new double[] {-1, -1}),
                C, 0, -1, 0, 0);

        // Base (0, -3) plus direction (0, 3) puts the arrow's shaft through the origin, while (1,
        // 0) beside it stays white.
        Arrows2D a = new Arrows2D();
        a.setPlotColor(C);
        a.setBasePoint(new double[] {0, -3});
        a.setDirectionVector(new double[] {0, 3});
        draws("Arrows2D", a, C, 0, 0, 1, 0);

        // Grid points at x and y in {-2, 2} with slope vector (1, 0) give horizontal marks; (-1,
        // -2) lies on the mark at (-2, -2), (-2, -1) lies above it.
        SlopeField2D s = (SlopeField2D) data(new SlopeField2D(), PlotStuff.SLOPE_FIELD, x2, x2);
        s.setNumXGridPoints(2);
        s.setNumYGridPoints(2);
        s.setSlopeX(new double[][] {{1, 1}, {1, 1}});
        s.setSlopeY(new double[][] {{0, 0}, {0, 0}});
        draws("slope field", s, C, -1, -2, -2, -1);

        // The vector runs from (-3, -3) up by 4, so it covers (-3, -2) but not (-2, -2).
        Vectors2D v = new Vectors2D();
        v.setPlotColor(C);
        v.setNumVectors(1);
        v.setBasePoint(new double[][] {{-3, -3}});
        v.setDirection(new double[][] {{0, 4}});
        draws("vectors", v, C, -3, -2, -2, -2);

        PolarGrid p = new PolarGrid(); // rays drawn, then circles of radius 0, 1.5 and 3
        p.createData();
        // (2, 0) lies on the ray along the positive x axis only, so it takes the ray colour; (3,
        // 0) lies on the radius-3 circle and takes the circle colour.
        draws("polar grid rays", p, p.getRayColor(), 2, 0, 2, 1);
        draws("polar grid circles", p, p.getCircleColor(), 3, 0, 2, 1);

        RectGrid r = new RectGrid(); // 6 x 6, hatches at -1.5, 0 and 1.5, sides at -3 and 3
        r.setPlotColor(C);
        r.setVertColor(Color.GREEN);
        r.createData();
        // The vertical hatch at x = 0 takes the vertical colour, the side at x = -3 keeps the plot
        // colour, and (0.7, 2.2) falls between hatches.
        draws("rect grid", r, Color.GREEN, 0, 2.2, 0.7, 2.2);
        draws("rect grid left side", r, C, -3, 2.2, 0.7, 2.2);
        draws("rect grid bottom side", r, C, 0.7, -3, 0.7, 2.2);
    }

    @Test
    void plotsAnArrayOfTracesAfterASingleTrace() {
        DataGrapher2D g = grapher();
        double[] x = {-4, 4};
        g.plotData(data(PlotStuff.LINES, x, new double[] {1, 1}));
        g.plotData(new PlotStuff[] {data(PlotStuff.LINES, x, new double[] {-1, -1}),
            data(PlotStuff.LINES, x, new double[] {2, 2})});
        assertEquals(W, rgb(g, 0, 1));
        assertEquals(C.getRGB(), rgb(g, 0, -1));
        assertEquals(C.getRGB(), rgb(g, 0, 2));
    }

    @Test
    void pansAndZoomsAndUpdatesItsRangeFields() {
        DataGrapher2D g = grapher();
        double[] range = {-5, 5, -5, 5};
        DoubleField[] f = {new DoubleField(), new DoubleField(), new DoubleField(), new DoubleField()};
        // The grapher writes its limits into this array and these four fields, so the assertions
        // read them rather than the grapher.
        g.registerObjects(range, f[0], f[1], f[2], f[3]);
        g.setZoomCenterX(1);
        g.setZoomCenterY(1);
        // Zooming in about (1, 1) halves each distance from that centre: x from -5 to 5 becomes 1
        // + (-6)/2 = -2 to 1 + 4/2 = 3, and likewise for y.
        g.zoomIn(Grapher2D.BOTH_DIRECTIONS, Grapher2D.ZOOM_CENTER);
        assertArrayEquals(new double[] {-2, 3, -2, 3}, range);
        // Zooming out in x only doubles the x width to 10 and leaves y at [-2, 3]; the fields show
        // the new values as text.
        g.zoomOut(Grapher2D.X_DIRECTION, Grapher2D.GRAPH_CENTER);
        assertArrayEquals(new double[] {-4, 6, -2, 3}, range);
        assertEquals("-4.0 6.0 -2.0 3.0", f[0].getText() + " " + f[1].getText() + " " + f[2].getText() + " "
                + f[3].getText());

        // Pan: the origin follows a drag of 39 pixels right and 39 down (195 pixels span the axes).
        g.mousePressed(mouse(g, MouseEvent.MOUSE_PRESSED, 100, 100));
        g.mouseDragged(mouse(g, MouseEvent.MOUSE_DRAGGED, 139, 139));
        // 39 of 195 pixels is a fifth of the span: 2 units of the 10-wide x range and 1 unit of
        // the 5-high y range, so x moves down by 2 and y up by 1, within 0.03 for pixel rounding.
        assertArrayEquals(new double[] {-6, 4, -1, 4}, range, 0.03);
        assertEquals(range[0], f[0].getDoubleVal(), 1e-8);
        // Panning keeps the width unchanged.
        assertEquals(10, range[1] - range[0], 1e-12);

        // Zoom rectangle: pressed at its centre, released at a corner 39 pixels away.
        g.setUsingMouseDragForZoom(true);
        // The expected range is read before the zoom from pixels 39 either side of 110; y takes
        // its minimum from pixel 149 since pixel rows grow downward.
        double x0 = g.getXVal(71), x1 = g.getXVal(149), y0 = g.getYVal(149), y1 = g.getYVal(71);
        g.mousePressed(mouse(g, MouseEvent.MOUSE_PRESSED, 110, 110));
        g.mouseDragged(mouse(g, MouseEvent.MOUSE_DRAGGED, 149, 149));
        // mouseReleased returns true when it applied the zoom, and the range and top field then
        // match the rectangle.
        assertTrue(g.mouseReleased(mouse(g, MouseEvent.MOUSE_RELEASED, 149, 149)));
        assertArrayEquals(new double[] {x0, x1, y0, y1}, range, 1e-12);
        assertEquals(y1, f[3].getDoubleVal(), 1e-8);
        g.mousePressed(mouse(g, MouseEvent.MOUSE_PRESSED, 110, 110)); // too small a rectangle: no zoom
        // A one-pixel drag returns false and leaves the range as it was.
        assertFalse(g.mouseReleased(mouse(g, MouseEvent.MOUSE_RELEASED, 111, 111)));
        assertArrayEquals(new double[] {x0, x1, y0, y1}, range, 1e-12);
    }

    static MouseEvent mouse(DataGrapher2D g, int id, int x, int y) {
        // A left-button event with one click, no modifiers and time 0, sourced from the grapher.
        return new MouseEvent(g, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
    }
}
