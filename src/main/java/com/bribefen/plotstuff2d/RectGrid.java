/*
 * Builds the line data for a rectangular grid of the given width and height centred on (centerX,
 * centerY): four border lines, plus horizontal and vertical hatch lines spaced evenly strictly
 * inside the border. createData rebuilds the PlotStuff2D lines and their arrays only for a
 * direction whose counts changed, then always recomputes every coordinate, so changes to the
 * centre, width or height need no flag. The horizontal update also fills the left and right sides,
 * and the vertical update fills the top and bottom, so both groups must exist before either update
 * runs. deltaVert and deltaHoriz are scratch fields that each update recomputes before use.
 */
package com.bribefen.plotstuff2d;

import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.myclasses.MachineEpsilon;

import java.awt.Color;
import java.awt.Graphics2D;

public class RectGrid extends PlotStuff
{
    public RectGrid()
    {
        epsilon = MachineEpsilon.getEpsilon();
        this.plotSize = 1;
        this.plotStyle = PlotStuff.RECT_GRID;
    }
    
    private double centerX = 0,centerY = 0;
    /**
     * These are the sample counts along each vertical line (left, right and vertical hatches) and
     * each horizontal line (top, bottom and horizontal hatches); 2 means endpoints only.
     */
    private int numVertPoints = 2;
    private int numHorizPoints = 2;

    public double getCenterX()
    {
        return centerX;
    }

    public void setCenterX(double centerX)
    {
        // No flag is raised, because createData always recomputes coordinates; the new centre
        // shows after the next createData.
        this.centerX = centerX;
    }

    public double getCenterY()
    {
        return centerY;
    }

    public void setCenterY(double centerY)
    {
        this.centerY = centerY;
    }

    public int getNumVertPoints()
    {
        return numVertPoints;
    }

    public void setNumVertPoints(int numVertPoints)
    {
        this.numVertPoints = numVertPoints;
        // Changes the length of every vertical line's arrays, so the vertical group is rebuilt on
        // the next createData.
        this.needToCreateVertData = true;
    }

    public int getNumHorizPoints()
    {
        return numHorizPoints;
    }

    public void setNumHorizPoints(int numHorizPoints)
    {
        this.numHorizPoints = numHorizPoints;
        this.needToCreateHorizData = true;
    }

    /**
     * Allocation must come before the updates, because the update methods index straight into the
     * arrays built here. Border lines take the inherited plotColor, while hatches take horizColor
     * or vertColor and this grid's plotStyle.
     */
    public void createData()
    {
        int i;

        if(this.needToCreateHorizData)
        {
                this.topSide = new PlotStuff2D();//the top
                this.topSideDataX = new double[numHorizPoints];
                this.topSideDataY = new double[numHorizPoints];
                this.topSide.setDataX(this.topSideDataX);
                this.topSide.setDataY(this.topSideDataY);
                this.topSide.setPlotColor(plotColor);
                this.bottomSide = new PlotStuff2D();
                this.bottomSideDataX = new double[numHorizPoints];
                this.bottomSideDataY = new double[numHorizPoints];
                this.bottomSide.setDataX(this.bottomSideDataX);
                this.bottomSide.setDataY(this.bottomSideDataY);
                this.bottomSide.setPlotColor(plotColor);
                // One row per hatch, each numHorizPoints long; the rows go to new PlotStuff2D
                // objects, which replace any set earlier through setHorizHatches.
                this.horizHatchesDataX = new double[numHorizHatches][numHorizPoints];
                this.horizHatchesDataY = new double[numHorizHatches][numHorizPoints];
                horizHatches = new PlotStuff[this.numHorizHatches];
                for (i = 0; i <= this.numHorizHatches - 1; i++)
                {
                    horizHatches[i] = new PlotStuff2D();
                    horizHatches[i].setDataX(horizHatchesDataX[i]);
                    horizHatches[i].setDataY(horizHatchesDataY[i]);

                    horizHatches[i].setPlotColor(horizColor);
                    horizHatches[i].setPlotStyle(plotStyle);
                }
                this.needToCreateHorizData = false;
        }
        if(this.needToCreateVertData)
        {
                this.leftSide = new PlotStuff2D();
                this.leftSideDataX = new double[numVertPoints];
                this.leftSideDataY = new double[numVertPoints];
                this.leftSide.setDataX(leftSideDataX);
                this.leftSide.setDataY(leftSideDataY);
                this.leftSide.setPlotColor(plotColor);
                this.rightSide = new PlotStuff2D();
                this.rightSideDataX = new double[numVertPoints];
                this.rightSideDataY = new double[numVertPoints];
                this.rightSide.setDataX(rightSideDataX);
                this.rightSide.setDataY(rightSideDataY);
                this.rightSide.setPlotColor(plotColor);
                this.vertHatchesDataX = new double[numVertHatches][numVertPoints];
                this.vertHatchesDataY = new double[numVertHatches][numVertPoints];
                vertHatches = new PlotStuff[this.numVertHatches];
                for (i = 0; i <= this.numVertHatches - 1; i++)
                {
                    vertHatches[i] = new PlotStuff2D();
                    vertHatches[i].setDataX(vertHatchesDataX[i]);
                    vertHatches[i].setDataY(vertHatchesDataY[i]);

                    vertHatches[i].setPlotColor(vertColor);
                    vertHatches[i].setPlotStyle(plotStyle);
                }
                this.needToCreateVertData = false;
        }
                //ALWAYS UPDATE
                this.updateHorizData();
                this.updateVertData();
            }
    /**
     * Places the horizontal hatches, then the left and right sides.
     */
    public void updateHorizData()
    {
    	int i,j;
        double xVal = 0.0,xVal2 = 0.0,yVal = 0.0;
        
        // Dividing by numHorizHatches + 1 keeps hatches off the border: a height of 6 with 3
        // hatches gives spacing 1.5 and hatches at centerY - 1.5, centerY and centerY + 1.5.
        this.deltaVert = height / (numHorizHatches + 1);
        // Spacing between samples along a line: a width of 6 with 2 points gives 6, so only the
        // two ends are sampled.
        this.deltaHoriz = width / (numHorizPoints - 1);
        
        for(i=0;i<=(this.numHorizHatches-1);i++)
        {
        yVal = this.centerY - height/2.0+ (i + 1) * deltaVert;
        xVal = this.centerX - width/2.0;
        horizHatchesDataX[i][0] = xVal;
        horizHatchesDataY[i][0] = yVal;
        
        xVal = this.centerX + width/2.0;
        horizHatchesDataX[i][numHorizPoints - 1] = xVal;
        horizHatchesDataY[i][numHorizPoints - 1] = yVal;
        for(j = 1; j <= (numHorizPoints - 2); j++)
        {
            xVal = this.centerX - width/2.0 + j * deltaHoriz;
            horizHatchesDataX[i][j] = xVal;
            horizHatchesDataY[i][j] = yVal;
            }
        }

        //UPDATE THE SIDES FOR EACH HATCHES
        xVal = this.centerX - width/2.0;
        xVal2 = this.centerX + width/2.0;
            // deltaVert is reused here as the sample spacing along the sides, height /
            // (numVertPoints - 1), replacing the hatch spacing used above.
            this.deltaVert = height / (numVertPoints - 1);

            yVal = this.centerY - height/2.0;
            leftSideDataX[0] = xVal;
            leftSideDataY[0] = yVal;
            rightSideDataX[0] = xVal2;
            rightSideDataY[0] = yVal;
            yVal = this.centerY + height/2.0;
            leftSideDataX[numVertPoints - 1] = xVal;
            leftSideDataY[numVertPoints - 1] = yVal;
            rightSideDataX[numVertPoints - 1] = xVal2;
            rightSideDataY[numVertPoints - 1] = yVal;
            for(i=1;i<=(numVertPoints-2);i++)
            {
            yVal = this.centerY - height/2.0 +i* deltaVert;
            leftSideDataX[i] = xVal;
            leftSideDataY[i] = yVal;
            rightSideDataX[i] = xVal2;
            rightSideDataY[i] = yVal;
            }
    }
    /**
     * Mirrors updateHorizData: vertical hatches sit at x steps of width / (numVertHatches + 1)
     * inside the border and are sampled from bottom to top, then the bottom and top sides are
     * sampled from left to right.
     */
    public void updateVertData()
    {
    	int i,j;
        double xVal = 0.0,yVal = 0.0,yVal2 = 0.0;

        this.deltaHoriz = width / (numVertHatches + 1);
        this.deltaVert = height / (numVertPoints - 1);
        
        for(i=0;i<=(this.numVertHatches-1);i++)
        {
        xVal = this.centerX - width/2.0+ (i + 1) * deltaHoriz;
        yVal = this.centerY - height/2.0;
        vertHatchesDataX[i][0] = xVal;
        vertHatchesDataY[i][0] = yVal;
        
        yVal = this.centerY + height/2.0;
        vertHatchesDataX[i][numVertPoints - 1] = xVal;
        vertHatchesDataY[i][numVertPoints - 1] = yVal;
        for(j = 1; j <= (numVertPoints - 2); j++)
        {
            yVal = this.centerY - height/2.0 + j * deltaVert;
            vertHatchesDataX[i][j] = xVal;
            vertHatchesDataY[i][j] = yVal;
            }
        }

        //UPDATE THE SIDES FOR EACH HATCHES
        yVal = this.centerY - height/2.0;
        yVal2 = this.centerY + height/2.0;
            // deltaHoriz is reset to the sample spacing along the top and bottom, matching the
            // horizontal hatches.
            this.deltaHoriz = width / (numHorizPoints - 1);

            xVal = this.centerX - width/2.0;
            bottomSideDataX[0] = xVal;
            bottomSideDataY[0] = yVal;
            topSideDataX[0] = xVal;
            topSideDataY[0] = yVal2;
            xVal = this.centerX + width/2.0;
            bottomSideDataX[numHorizPoints - 1] = xVal;
            bottomSideDataY[numHorizPoints - 1] = yVal;
            topSideDataX[numHorizPoints - 1] = xVal;
            topSideDataY[numHorizPoints - 1] = yVal2;
            for(i=1;i<=(numHorizPoints-2);i++)
            {
            xVal = this.centerX - width/2.0 +i* deltaHoriz;
            bottomSideDataX[i] = xVal;
            bottomSideDataY[i] = yVal;
            topSideDataX[i] = xVal;
            topSideDataY[i] = yVal2;
           }
    }
    /**
     * Recomputes coordinates without allocating, so createData must have run at least once and
     * after any count change.
     */
    public void updateData()
    {
    this.updateHorizData();
    updateVertData();
    }

    private PlotStuff[] vertHatches;
    private PlotStuff[] horizHatches;

    /**
     * Valid indices run from 0 to numVertHatches - 1 as of the last allocation; the array is null
     * until createData has run.
     */
    public PlotStuff getVertHatches(int index)
        {
        return vertHatches[index];
        }
    public PlotStuff[] getVertHatches()
{
    return vertHatches;

}
    public void setVertHatches(int index,PlotStuff vertHatches)
{
    this.vertHatches[index] = vertHatches;
}
    public void setVertHatches(PlotStuff[] vertHatches)
{
    this.vertHatches = vertHatches;
}


    
    public PlotStuff getHorizHatches(int index)
        {
        return horizHatches[index];
        }
    public PlotStuff[] getHorizHatches()
{
    return horizHatches;

}
    public void setHorizHatches(int index,PlotStuff horizHatches)
{
    this.horizHatches[index] = horizHatches;
}
    public void setHorizHatches(PlotStuff[] horizHatches)
{
    this.horizHatches = horizHatches;
}

    private PlotStuff topSide;
    private PlotStuff bottomSide;
    private PlotStuff leftSide;
    private PlotStuff rightSide;
    /**
     * Scratch spacings; each update method overwrites them before use, so the values left between
     * calls carry no meaning.
     */
    private double deltaVert = 0.0,deltaHoriz = 0.0;
    private double epsilon = 0.0;


    /**
     * @return the topSide
     */
    public PlotStuff getTopSide()
    {
        return topSide;
    }

    /**
     * @param topSide the topSide to set
     */
    public void setTopSide(PlotStuff topSide)
    {
        this.topSide = topSide;
    }

    /**
     * @return the bottomSide
     */
    public PlotStuff getBottomSide()
    {
        return bottomSide;
    }

    /**
     * @param bottomSide the bottomSide to set
     */
    public void setBottomSide(PlotStuff bottomSide)
    {
        this.bottomSide = bottomSide;
    }

    /**
     * @return the leftSide
     */
    public PlotStuff getLeftSide()
    {
        return leftSide;
    }

    /**
     * @param leftSide the leftSide to set
     */
    public void setLeftSide(PlotStuff leftSide)
    {
        this.leftSide = leftSide;
    }

    /**
     * @return the rightSide
     */
    public PlotStuff getRightSide()
    {
        return rightSide;
    }

    /**
     * @param rightSide the rightSide to set
     */
    public void setRightSide(PlotStuff rightSide)
    {
        this.rightSide = rightSide;
    }
            /**
             * Counts only the interior vertical lines, not the left and right sides.
             */
            private int numVertHatches = 3;

    /**
     * @return the numVertHatches
     */
    public int getNumVertHatches()
    {
        return numVertHatches;
    }

    /**
     * @param numVertHatches the numVertHatches to set
     */
    public void setNumVertHatches(int numVertHatches)
    {
        this.numVertHatches = numVertHatches;
        // Flags only the vertical group for rebuild; the horizontal arrays are kept.
        this.needToCreateVertData = true;
    }
            private int numHorizHatches = 3;

    /**
     * @return the numHorizHatches
     */
    public int getNumHorizHatches()
    {
        return numHorizHatches;
    }

    /**
     * @param numHorizHatches the numHorizHatches to set
     */
    public void setNumHorizHatches(int numHorizHatches)
    {
        this.numHorizHatches = numHorizHatches;
        this.needToCreateHorizData = true;
    }

    private double width = 6.0;

    public double getWidth()
    {
        return width;
    }

    public void setWidth(double width)
    {
        // No flag is needed, since createData recomputes all coordinates each time.
        this.width = width;
    }
    private double height = 6.0;

    public double getHeight()
    {
        return height;
    }

    public void setHeight(double height)
    {
        this.height = height;
    }
        /**
         * Both flags start true, so the first createData builds both groups.
         */
        private boolean needToCreateHorizData = true;
    private boolean needToCreateVertData = true;

    private double[][] vertHatchesDataX = null;
    private double[][] vertHatchesDataY = null;
    private double[][] horizHatchesDataX = null;
    private double[][] horizHatchesDataY = null;
    private double[] leftSideDataX = null;
    private double[] leftSideDataY = null;
    private double[] rightSideDataX = null;
    private double[] rightSideDataY = null;
    private double[] topSideDataX = null;
    private double[] topSideDataY = null;
    private double[] bottomSideDataX = null;
    private double[] bottomSideDataY = null;
        /**
     * @return the vertColor
     */
    public Color getVertColor()
    {

        return vertColor;
    }

    /**
     * @param vertColor the vertColor to set
     */
    public void setVertColor(Color vertColor)
    {
        this.vertColor = vertColor;
        // Recolours only the existing vertical hatches; the left and right sides keep plotColor,
        // and hatches built later take the stored vertColor.
        if (vertHatches != null)
        {
            int i;
            for (i = 0; i <= vertHatches.length - 1; i++)
            {
                vertHatches[i].setPlotColor(vertColor);
            }
        }
    }
    private Color vertColor = new Color(0, 102, 0);

    /**
     * @return the horizColor
     */
    public Color getHorizColor()
    {

        return horizColor;
    }

    /**
     * @param horizColor the horizColor to set
     */
    public void setHorizColor(Color horizColor)
    {
        this.horizColor = horizColor;
        // Recolours only the existing horizontal hatches; the top and bottom sides keep plotColor.
        if (horizHatches != null)
        {
            int i;
            for (i = 0; i <= horizHatches.length - 1; i++)
            {
                horizHatches[i].setPlotColor(horizColor);
            }
        }
    }
    private Color horizColor = Color.RED;

    @Override
    public void plotData(Grapher2D grapher, Graphics2D g2d) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
