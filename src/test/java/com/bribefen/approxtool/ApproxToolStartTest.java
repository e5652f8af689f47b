/*
 * Checks the state ApproxTool starts in, and its main entry point. The first test reads the
 * private fields after the base class's setup: sin(x) on [-2, 2] with five uniform points, funcY
 * sampled from sin, the error graph on screen, and more than 100 pixels in the function's colour.
 * The second runs main, which opens its own window beside the setup's window. It then checks that
 * window's size and content pane, and that the splash screen exists and is no longer showing.
 * countPixels is package-visible, so other tests can use it.
 */
package com.bribefen.approxtool;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.FunctionField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class ApproxToolStartTest extends ApproxToolTestBase {

    @Test
    public void startsWithSineOnMinusTwoToTwoWithFivePointsAndTheErrorGraph() throws Exception {
        assertNotNull(tool.getJMenuBar());
        assertEquals("sin(x)", ((FunctionField) get("funcField")).getText());
        assertEquals(-2.0, (double) get("intervalA"), 0);
        assertEquals(2.0, (double) get("intervalB"), 0);
        assertEquals(5, (int) get("numDataPoints"));
        double[] pointX = get("pointX");
        double[] pointY = get("pointY");
        double[] x = { -2, -1, 0, 1, 2 };
        // Only the first five entries are compared.
        assertArrayEquals(x, java.util.Arrays.copyOf(pointX, 5), 1e-12);
        for (int i = 0; i < 5; i++) {
            assertEquals(Math.sin(x[i]), pointY[i], 1e-12);
        }
        double[] dataX = get("dataX");
        double[] funcY = get("funcY");
        assertEquals(Math.sin(dataX[30]), funcY[30], 1e-12);

        // The function's curve is drawn in its colour; the error graph is shown
        DataGrapher2D grapher = get("grapher");
        DataGrapher2D errorGrapher = get("errorGrapher");
        assertTrue(errorGrapher.isShowing());
        BufferedImage image = grapher.getBufferedImage();
        // The curve is drawn in exactly (204, 0, 0); the threshold of 100 only shows that a curve
        // is there.
        assertTrue(countPixels(image, new Color(204, 0, 0)) > 100);
    }

    @Test
    public void mainShowsTheSplashScreenThenTheWindow() throws Exception {
        ApproxTool.main(new String[0]);
        // idle() waits for the queued event-thread work, after which main's window must be
        // showing.
        idle();
        JFrame window = null;
        for (Frame frame : Frame.getFrames()) {
            // main's window has the same title as the setup's window, so the frame that holds tool
            // is excluded.
            if ("ApproxTool".equals(frame.getTitle()) && frame.isShowing() && frame != SwingUtilities.getWindowAncestor(tool)) {
                window = (JFrame) frame;
            }
        }
        assertNotNull(window);
        // This is the same size that the base class gives its own window.
        assertEquals(new Dimension(905, 683), window.getSize());
        assertTrue(window.getContentPane() instanceof ApproxTool);
        assertNotNull(ApproxTool.screen);
        assertFalse(ApproxTool.screen.isShowing());
        window.dispose();
    }

    /**
     * Every pixel is scanned, and packed ARGB ints are compared, so alpha must match as well.
     */
    static int countPixels(BufferedImage image, Color color) {
        int count = 0;
        for (int i = 0; i < image.getWidth(); i++) {
            for (int j = 0; j < image.getHeight(); j++) {
                if (image.getRGB(i, j) == color.getRGB()) {
                    count++;
                }
            }
        }
        return count;
    }
}
