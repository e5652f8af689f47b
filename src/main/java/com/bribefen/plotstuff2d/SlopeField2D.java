/*
 * Holds a slope field as two 2D arrays of slope components indexed [row][col], alongside
 * horizontal and vertical grid point counts, and sets the SLOPE_FIELD plot style. The arrays stay
 * null until a whole array is set, and the count setters neither size nor check them.
 */
package com.bribefen.plotstuff2d;

public class SlopeField2D extends PlotStuff2D
{

    public SlopeField2D()
    {
        this.plotStyle = PlotStuff.SLOPE_FIELD;
    }

    private int numXGridPoints;//number of points in Horizontal Direction
    private int numYGridPoints;//number of points in Vertical Direction
    private double[][] slopeX;
    private double[][] slopeY;

            public int getNumXGridPoints()
    {
        return numXGridPoints;
    }

    /**
     * @param numXGridPoints the numXGridPoints to set
     */
    public void setNumXGridPoints(int numXGridPoints)
    {
        this.numXGridPoints = numXGridPoints;
    }

    public int getNumYGridPoints()
    {
        return numYGridPoints;
    }

    /**
     * @param numYGridPoints the numYGridPoints to set
     */
    public void setNumYGridPoints(int numYGridPoints)
    {
        this.numYGridPoints = numYGridPoints;
    }

        public double getSlopeX(int row,int col)
                {
        return slopeX[row][col];
        }
        public double[][] getSlopeX()
{
    return slopeX;

}
    /**
     * Needs an array from setSlopeX(double[][]) first, and row and col must lie inside it; the
     * same holds for setSlopeY.
     */
    public void setSlopeX(int row,int col,double slopeX)
{
    this.slopeX[row][col] = slopeX;
}
        public void setSlopeX(double[][] slopeX)
{
    this.slopeX = slopeX;
}
        /**
     * @return the slopeY
     */
    public double getSlopeY(int row,int col)
                {
        return slopeY[row][col];
        }
    public double[][] getSlopeY()
{
    return slopeY;

}
    public void setSlopeY(int row,int col,double slopeY)
{
    this.slopeY[row][col] = slopeY;
}
        public void setSlopeY(double[][] slopeY)
{
    this.slopeY = slopeY;
}
    
}
