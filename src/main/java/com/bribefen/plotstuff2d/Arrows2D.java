/*
 * Draws one arrow from a tail point to a tip point on a Grapher2D as a straight shaft plus a
 * filled triangular head whose point sits on the tip. plotData reads basePoint as the tail and
 * directionVector as the tip, both in data coordinates. It builds the head's three corners in data
 * units from headHeight and headWidth, and only then converts them to pixels through the grapher.
 * When automaticHeadSize is set, each draw first recomputes both head dimensions from plotSize and
 * the current y scale. Both point arrays must be set, each with at least two entries, before
 * plotData is called.
 */
package com.bribefen.plotstuff2d;

import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.myclasses.MachineEpsilon;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class Arrows2D extends PlotStuff {

    private int[] triangleX = new int[3];
    private int[] triangleY = new int[3];
    /**
     * One Polygon reused by every plotData call; its three corners are overwritten in place
     * through xpoints and ypoints before each fill.
     */
    private Polygon trianglePlot = new Polygon(triangleX,triangleY,3);
    /**
     * Tolerance for deciding that tail and tip share an x value, which sends drawing to the
     * vertical case instead of computing a slope.
     */
    private double epsilon = MachineEpsilon.getEpsilon();    

    public Arrows2D(){
        plotStyle = PlotStuff.ARROWS;
    }

    /**
     * When true, plotData overwrites headHeight and headWidth on every draw, so values given to
     * their setters only take effect once this is false.
     */
    protected boolean automaticHeadSize = true;

    public boolean isAutomaticHeadSize() {
        return automaticHeadSize;
    }

    public void setAutomaticHeadSize(boolean automaticHeadSize) {
        this.automaticHeadSize = automaticHeadSize;
    }
        
    protected int numArrows = 0;

    public int getNumArrows() {
        return numArrows;
    }

    public void setNumArrows(int numArrows) {
        this.numArrows = numArrows;
    }
    
    /**
     * Tail of the arrow as {x, y} in data units; the setter keeps the caller's array reference,
     * and the indexed accessors index straight into it, so they fail if it has not been set.
     */
    protected double[] basePoint = null;
    
    public double[] getBasePoint() {
        return basePoint;
    }

    public void setBasePoint(double[] basePoint) {
        this.basePoint = basePoint;
    }
    
    public double getBasePoint(int index) {
        return basePoint[index];
    }

    public void setBasePoint(int index,double newBasePoint) {
        basePoint[index] = newBasePoint;
    }
    
    /**
     * plotData treats this as the tip's absolute {x, y} position in data units, not as an offset
     * from basePoint; it is stored and accessed the same way as basePoint.
     */
    protected double[] directionVector = null;

    public double[] getDirectionVector() {
        return directionVector;
    }

    public void setDirectionVector(double[] directionVector) {
        this.directionVector = directionVector;
    }

    public double getDirectionVector(int index) {
        return directionVector[index];
    }

    public void setDirectionVector(int index,double newDirectionVector) {
        directionVector[index] = newDirectionVector;
    }

    /**
     * Distance in data units, measured along the shaft, from the tip back to the base of the head.
     */
    protected double headHeight = 0.0;

    public double getHeadHeight() {
        return headHeight;
    }

    public void setHeadHeight(double headHeight) {
        this.headHeight = headHeight;
    }

    /**
     * Half the head's base width in data units: each base corner sits this far to one side of the
     * shaft.
     */
    protected double headWidth = 0.0;

    public double getHeadWidth() {
        return headWidth;
    }

    public void setHeadWidth(double headWidth) {
        this.headWidth = headWidth;
    }
    
    @Override
    public void plotData(Grapher2D grapher,Graphics2D g2d) {
        int graphX1 = 0;
        int graphY1 = 0;
        int graphX2 = 0;
        int graphY2 = 0;
        double xa = 0.0;
        double ya = 0.0;
        double m = 0.0;
        double yMax = grapher.getYMax();
        double yMin = grapher.getYMin();
        int yAxisLength = grapher.getYAxisLength();
        double arrowHeadDeltaX = 0.0;
        double headWidthRatio = 1.5;
        
        // Converts plotSize + 4 pixels into y data units; for example, plotSize 2 with a y range
        // of 0 to 10 over a 300-pixel axis gives headHeight 6 * 10 / 300 = 0.2 and headWidth 0.2 /
        // 1.5 ≈ 0.133.
        if (automaticHeadSize
            ) {
            headHeight =
                (plotSize + 4.0) *
                (yMax - yMin) / yAxisLength;
            headWidth = headHeight / headWidthRatio;
        }

        // Butt caps end the shaft exactly at the tail and at the centre of the head's base.
        g2d.setStroke(
            new BasicStroke(
                plotSize,
                BasicStroke.CAP_BUTT,
                BasicStroke.JOIN_MITER
            )
        );

        graphX1 = grapher.getXPixel(basePoint[0]);
        graphY1 = grapher.getYPixel(basePoint[1]);
        // Vertical arrow: tail and tip share an x value within epsilon, so no slope is computed;
        // the head's base is horizontal, headWidth either side of the tip's x, and lies headHeight
        // below or above the tip depending on which way the arrow points.
        if (
            Math.abs(
                directionVector[0] - basePoint[0])
                <= epsilon
            ) {
            arrowHeadDeltaX = headWidth;
            if (
                directionVector[1]
                > basePoint[1]
                ) {
                ya =
                    directionVector[1] - headHeight;
            } else {
                ya =
                    directionVector[1] + headHeight;
            }
            // Corners 0 and 1 are the ends of the head's base and corner 2 is the tip; every
            // branch uses this order.
            trianglePlot.xpoints[0] =
                grapher.getXPixel(
                    directionVector[0] - arrowHeadDeltaX
                );
            trianglePlot.ypoints[0] =
                grapher.getYPixel(ya);
            trianglePlot.xpoints[1] =
                grapher.getXPixel(
                    directionVector[0] + arrowHeadDeltaX
                );
            trianglePlot.ypoints[1] =
                trianglePlot.ypoints[0];
            trianglePlot.xpoints[2] =
                grapher.getXPixel(directionVector[0]);
            trianglePlot.ypoints[2] =
                grapher.getYPixel(directionVector[1]);
            // The shaft ends at the centre of the head's base (tip x, base y) rather than at the
            // tip.
            graphX2 = trianglePlot.xpoints[2];
            graphY2 = trianglePlot.ypoints[0];
        } else {
            // Slope in data units; tail and tip x differ by more than epsilon here, so the divisor
            // is nonzero.
            m = (directionVector[1] - basePoint[1]) / 
            (directionVector[0] - basePoint[0]);
            if (m > 0.0) {
                // Offsetting the base centre by (±d, ∓d/m) with d = headWidth·|m|/√(1+m²) moves it
                // perpendicular to the shaft by exactly headWidth; for example, m = 1 and
                // headWidth 0.133 give d ≈ 0.094 and an offset of (0.094, −0.094), whose length is
                // 0.133.
                arrowHeadDeltaX = 
                    headWidth * 
                    Math.abs(m) / 
                    Math.sqrt(1.0 + m * m);
                if (
                    directionVector[0]
                    > basePoint[0]
                ) {
                    // Steps back from the tip toward the tail by headHeight along the shaft: x
                    // moves by headHeight/√(1+m²) and y follows the line; for example, m = 1 and
                    // headHeight 0.2 move x by about 0.141 and y by the same amount.
                    xa = 
                        directionVector[0] -
                        (headHeight / 
                        Math.sqrt(1.0 + m * m)
                        );
                } else {
                    xa = 
                        directionVector[0] +
                        (headHeight / 
                        Math.sqrt(1.0 + m * m)
                        );
                }
                // y of the head's base centre, found by putting xa into the line through the tip
                // with slope m.
                ya = 
                    m * (xa - directionVector[0]) +
                    directionVector[1];
                trianglePlot.xpoints[0] =
                    grapher.getXPixel(
                        xa + arrowHeadDeltaX
                    );
                trianglePlot.ypoints[0] =
                    grapher.getYPixel(
                        ya - arrowHeadDeltaX / m
                    );
                trianglePlot.xpoints[1] =
                    grapher.getXPixel(
                        xa - arrowHeadDeltaX
                    );
                trianglePlot.ypoints[1] =
                    grapher.getYPixel(
                        ya + arrowHeadDeltaX / m
                    );
                trianglePlot.xpoints[2] =
                    grapher.getXPixel(
                        directionVector[0]
                    );
                trianglePlot.ypoints[2] =
                    grapher.getYPixel(
                        directionVector[1]
                    );
                // The shaft ends at the base centre (xa, ya).
                graphX2 = grapher.getXPixel(xa);
                graphY2 = grapher.getYPixel(ya);
            } else if (m < 0.0) {
                arrowHeadDeltaX = 
                    headWidth * 
                    Math.abs(m) / 
                    Math.sqrt(1.0 + m * m);
                if (
                    directionVector[0]
                    > basePoint[0]
                ) {
                    xa = 
                        directionVector[0] -
                        (headHeight / 
                        Math.sqrt(1.0 + m * m)
                        );
                } else {
                    xa = 
                        directionVector[0] +
                        (headHeight / 
                        Math.sqrt(1.0 + m * m)
                        );
                }
                ya = 
                    m * (xa - directionVector[0]) +
                    directionVector[1];
                // Same base corners as in the positive-slope branch, listed in the opposite order;
                // the triangle filled is the same shape.
                trianglePlot.xpoints[0] =
                    grapher.getXPixel(
                        xa - arrowHeadDeltaX
                    );
                trianglePlot.ypoints[0] =
                    grapher.getYPixel(
                        ya + arrowHeadDeltaX / m
                    );
                trianglePlot.xpoints[1] =
                    grapher.getXPixel(
                        xa + arrowHeadDeltaX
                    );
                trianglePlot.ypoints[1] =
                    grapher.getYPixel(
                        ya - arrowHeadDeltaX / m
                    );
                trianglePlot.xpoints[2] =
                    grapher.getXPixel(
                        directionVector[0]
                    );
                trianglePlot.ypoints[2] =
                    grapher.getYPixel(
                        directionVector[1]
                    );
                graphX2 = grapher.getXPixel(xa);
                graphY2 = grapher.getYPixel(ya);
            } else {
                // Zero slope, so the arrow is horizontal: xa lies headHeight from the tip toward
                // the tail, and the base is vertical at xa, headWidth above and below the tip's y.
                arrowHeadDeltaX = headWidth;
                if (
                    directionVector[0]
                    > basePoint[0]
                ) {
                    xa = 
                        directionVector[0] -
                        headHeight;
                } else {
                    xa = 
                        directionVector[0] +
                        headHeight;
                }
                trianglePlot.xpoints[0] =
                    grapher.getXPixel(xa);
                trianglePlot.ypoints[0] =
                    grapher.getYPixel(
                        directionVector[1] -
                        arrowHeadDeltaX
                    );
                trianglePlot.xpoints[1] =
                    grapher.getXPixel(xa);
                trianglePlot.ypoints[1] =
                    grapher.getYPixel(
                        directionVector[1] +
                        arrowHeadDeltaX
                    );
                trianglePlot.xpoints[2] =
                    grapher.getXPixel(
                        directionVector[0]
                    );
                trianglePlot.ypoints[2] =
                    grapher.getYPixel(
                        directionVector[1]
                    );
                // The shaft ends at (xa, tip y), the centre of the vertical base.
                graphX2 = trianglePlot.xpoints[0];
                graphY2 = trianglePlot.ypoints[2];
            }
        }

        // The shaft is drawn first so the filled head is painted over its end.
        g2d.drawLine(
            graphX1,
            graphY1,
            graphX2,
            graphY2
        );
        g2d.fillPolygon(trianglePlot);
    }

}
