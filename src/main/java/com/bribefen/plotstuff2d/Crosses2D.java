/*
 * Sets the plot style to crosses and keeps a cross size, three by default.
 */
package com.bribefen.plotstuff2d;

public class Crosses2D extends PlotStuff2D {

    protected int crossSize = 3;

    public int getCrossSize() {
        return crossSize;
    }

    public Crosses2D () {
        plotStyle = PlotStuff.CROSSES;
    }

}
