/*
 * Base type for 2D plot items: its constructors fill the inherited colour, style, size, point
 * count and data arrays, and it adds area colour and hash-mark size settings for subclasses. Its
 * own plotData throws UnsupportedOperationException, so drawing works only through subclasses that
 * override it, such as ContourPlot2D.
 */
package com.bribefen.plotstuff2d;

import com.bribefen.grapher2d.Grapher2D;

import java.awt.Color;
import java.awt.Graphics2D;

public class PlotStuff2D extends PlotStuff
{

    public PlotStuff2D () {
    }    
     
    public PlotStuff2D (
        Color plotColor,
        int plotStyle,
        int plotSize
    ) {
        this.plotColor = plotColor;
        this.plotStyle = plotStyle;
        this.plotSize = plotSize;
    }

    public PlotStuff2D (
        int numPoints,
        Color plotColor,
        int plotStyle,
        int plotSize
    ) {
        this.plotStyle = plotStyle;
        this.numPoints = numPoints;
        this.plotColor = plotColor;
        this.plotSize = plotSize;
    }
 
    /**
     * Keeps the caller's dataX and dataY references. numPoints should not exceed their lengths,
     * since subclasses such as ContourPlot2D index them up to numPoints - 1.
     */
    public PlotStuff2D (
        int numPoints,
        Color plotColor,
        int plotStyle,
        int plotSize,
        double[] dataX,
        double[] dataY
    ) {
        this.numPoints = numPoints;
        this.dataX = dataX;
        this.dataY = dataY;

        this.plotColor = plotColor;
        this.plotStyle = plotStyle;
        this.plotSize = plotSize;
    }

    protected Color areaColor = Color.RED;    

    public Color getAreaColor() {
        return areaColor;
    }

    public void setAreaColor(Color areaColor) {
        this.areaColor = areaColor;
    }

    private int hashMarkWidth = 0;

    public int getHashMarkWidth () {
        return hashMarkWidth;
    }

    public void setHashMarkWidth (int hashMarkWidth) {
        this.hashMarkWidth = hashMarkWidth;
    }

    private int hashMarkHeight = 2;

    public int getHashMarkHeight () {
        return hashMarkHeight;
    }

    public void setHashMarkHeight (int hashMarkHeight) {
        this.hashMarkHeight = hashMarkHeight;
    }

    @Override
    public void plotData(Grapher2D grapher,Graphics2D g2d) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
