package com.bribefen.plotstuff2d;

import com.bribefen.grapher2d.Grapher2D;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Base for plot items. Subclasses draw dataX/dataY through the grapher's data-to-pixel mapping.
 */
public abstract class PlotStuff {

    /**
     * Style codes stored in plotStyle and mapped to labels by PlotStylePropertyEditor, so each
     * value must stay distinct.
     */
    public static final int LINES = 0;
    public static final int POINTS = 1;
    public static final int ARROWS = 2;
    public static final int POINTS_AND_LINES = 3;
    public static final int SLOPE_FIELD = 4;
    public static final int RECT = 5;
    public static final int RECT_AND_LINES = 6;
    public static final int RECT_NO_SHADE = 7;
    public static final int TRAP = 8;
    public static final int TRAP_NO_SHADE = 9;
    public static final int POLAR_GRID = 10;
    public static final int RECT_GRID = 11;
    public static final int CROSSES = 12;
    public static final int HASH_MARKS = 13;
    public static final int CONTOUR_LINES = 14;
    public static final int VECTORS = 15;

    /**
     * The setters keep the caller's arrays rather than copies, so later changes to those arrays
     * show up in the plot.
     */
    protected double[] dataX;
    protected double[] dataY;

    public double[] getDataX() {
        return dataX;
    }

    public double getDataX(int index) {
        return dataX[index];
    }

    public double[] getDataY() {
        return dataY;
    }

    public double getDataY(int index) {
        return dataY[index];
    }

    /**
     * Not tied to the array lengths; drawing code reads up to numPoints entries, so it must not
     * exceed either array's length.
     */
    protected int numPoints;

    public int getNumPoints() {
        return numPoints;
    }

    protected Color plotColor = Color.RED;

    public Color getPlotColor() {
        return plotColor;
    }

    /**
     * Used by the subclasses shown as the stroke width in pixels.
     */
    protected int plotSize = 1;

    public int getPlotSize() {
        return plotSize;
    }

    protected int plotStyle = PlotStuff.LINES;

    public int getPlotStyle() {
        return plotStyle;
    }
    
    public void setDataX(double[] dataX) {
        this.dataX = dataX;
    }
    
    public void setDataX(int index,double dataX) {
        this.dataX[index] = dataX;
    }
    
    public void setDataY(double[] dataY) {
        this.dataY = dataY;
    }
    
    public void setDataY(int index,double dataY) {
        this.dataY[index] = dataY;
    }

    public void setNumPoints(int numPoints) {
        this.numPoints = numPoints;
    }

    public void setPlotColor(Color plotColor) {
        this.plotColor = plotColor;
    }
    public void setPlotSize(int plotSize) {
        this.plotSize = plotSize;
    }

    public void setPlotStyle(int plotStyle) {
        this.plotStyle = plotStyle;
    }

    /**
     * True for NaN and for both infinities.
     */
    public boolean isSingularity(double x) {
        if (Double.isNaN(x) || Double.isInfinite(x)) {
            return true;
        }
        return false;
    }

    public abstract void plotData(Grapher2D grapher,Graphics2D g2d);
    
}
