/*
 * Draws a contour on a Grapher2D either as separate line segments or as individual dots, using the
 * inherited dataX, dataY and numPoints with round-capped strokes of width plotSize. Which form is
 * drawn depends on usingCellCrossings, which defaults to segments.
 */
package com.bribefen.plotstuff2d;

import com.bribefen.grapher2d.Grapher2D;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

public class ContourPlot2D extends PlotStuff2D {

    /**
     * When true, consecutive point pairs are read as segment end points; when false, every point
     * is drawn on its own.
     */
    protected boolean usingCellCrossings = true;

    public boolean isUsingCellCrossings() {
        return usingCellCrossings;
    }

    public void setUsingCellCrossings(boolean usingCellCrossings) {
        this.usingCellCrossings = usingCellCrossings;
    }

    public ContourPlot2D () {
        plotStyle = PlotStuff.CONTOUR_LINES;
    }
    
    @Override
    public void plotData(Grapher2D grapher,Graphics2D g2d) {
        int i = 0;
        int graphX1 = 0;
        int graphY1 = 0;
        int graphX2 = 0;
        int graphY2 = 0;
        
        g2d.setStroke(
            new BasicStroke(
                plotSize,
                BasicStroke.CAP_ROUND,
                BasicStroke.JOIN_BEVEL
            )
        );
        if (usingCellCrossings) {
            // Segment i joins points 2i and 2i+1, and integer division drops an odd last point, so
            // numPoints 7 draws three segments from indices 0 to 5. A NaN in any of the four
            // coordinates skips that segment and leaves a gap.
            for (i = 0; i <= (numPoints / 2) - 1; i++) {
                if (
                    !Double.isNaN(dataX[2 * i]) && 
                    !Double.isNaN(dataY[2 * i]) && 
                    !Double.isNaN(dataX[2 * i + 1]) && 
                    !Double.isNaN(dataY[2 * i + 1]) 
                ) {
                    graphX1 = grapher.getXPixel(dataX[2 * i]);
                    graphY1 = grapher.getYPixel(dataY[2 * i]);
                    graphX2 = grapher.getXPixel(dataX[2 * i + 1]);
                    graphY2 = grapher.getYPixel(dataY[2 * i + 1]);
                    // Plot cell edge crossings
                    g2d.drawLine(
                        graphX1, 
                        graphY1, 
                        graphX2, 
                        graphY2
                    );
                }
            }
        } else {
            // Plot data points
            for (i = 0; i <= numPoints - 1; i++) {
                graphX1 = grapher.getXPixel(dataX[i]);
                graphY1 = grapher.getYPixel(dataY[i]);
                // A zero-length line, so the round cap alone marks the point as a dot.
                graphX2 = graphX1;
                graphY2 = graphY1;
                g2d.drawLine(
                    graphX1, 
                    graphY1, 
                    graphX2, 
                    graphY2
                );
            }
        }
    }

}
