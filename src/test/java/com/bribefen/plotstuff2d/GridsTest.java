/*
 * Draws a PolarGrid and a RectGrid on a headless DataGrapher2D and reads pixels from its image.
 * This checks that rays, circles and hatches land where expected and in the colours set, and that
 * nothing is drawn outside the chosen angles.
 */
package com.bribefen.plotstuff2d;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.grapher2d.Grapher2D;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class GridsTest {
    static {
        // Set in the static initializer, so it takes effect before any test builds a grapher.
        System.setProperty("java.awt.headless", "true");
    }

    static final int WHITE = Color.WHITE.getRGB();

    /**
     * No axes are drawn, so a pixel's colour comes only from the trace or the white background.
     */
    static DataGrapher2D draw(PlotStuff trace) {
        DataGrapher2D g = new DataGrapher2D();
        g.setSize(220, 220);
        g.setAxesStyle(Grapher2D.NONE);
        g.setDomainRange(new double[] {-5, 5, -5, 5});
        g.plotData(trace);
        return g;
    }

    /** The colour drawn at radius r and angle theta. */
    static int polar(DataGrapher2D g, double r, double theta) {
        // Turns the polar point into x and y, then into pixel coordinates on the drawn image.
        return g.getBufferedImage().getRGB(g.getXPixel(r * Math.cos(theta)), g.getYPixel(r * Math.sin(theta)));
    }

    @Test
    void polarGridIsDrawnInItsAnglesAndColours() {
        PolarGrid p = new PolarGrid(); // circles of radius 0, 1.5 and 3
        p.setThetaMin(Math.PI / 2);
        p.setThetaMax(Math.PI);
        p.setNumRays(2); // and the two end rays: at 90, 120, 150 and 180 degrees
        p.setNumCirclePoints(3); // each circle a polyline through 90, 135 and 180 degrees
        p.setRayColor(Color.BLUE);
        p.setCircleColor(Color.MAGENTA);
        p.createData();
        DataGrapher2D g = draw(p);
        double min = p.getThetaMin(), max = p.getThetaMax();
        assertEquals(Color.BLUE.getRGB(), polar(g, 2, min));
        assertEquals(Color.BLUE.getRGB(), polar(g, 2, max));
        // min plus pi/6 is the 120 degree ray, one of the two inner rays.
        assertEquals(Color.BLUE.getRGB(), polar(g, 2, min + Math.PI / 6));
        // 135 degrees is a vertex of each circle's polyline, so the radius-3 circle passes exactly
        // through this pixel.
        assertEquals(Color.MAGENTA.getRGB(), polar(g, 3, (min + max) / 2));
        assertEquals(WHITE, polar(g, 2, 0)); // outside the angles set
    }

    @Test
    void rectGridHatchesAreDrawnInTheirColours() {
        RectGrid r = new RectGrid(); // 6 x 6, hatches at -1.5, 0 and 1.5
        r.setHorizColor(Color.BLUE);
        r.setVertColor(Color.MAGENTA);
        r.createData();
        DataGrapher2D g = draw(r);
        // (0.7, 0) lies on the y = 0 hatch, clear of the vertical hatches at -1.5, 0 and 1.5; (0,
        // 2.2) lies on the x = 0 hatch, above the top horizontal hatch.
        assertEquals(Color.BLUE.getRGB(), g.getBufferedImage().getRGB(g.getXPixel(0.7), g.getYPixel(0)));
        assertEquals(Color.MAGENTA.getRGB(), g.getBufferedImage().getRGB(g.getXPixel(0), g.getYPixel(2.2)));
    }
}
