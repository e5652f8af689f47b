/*
 * Builds the line data for a polar grid, made of concentric circles and a fan of radial rays
 * around a centre point, limited to an angle range and a radius range, and draws it through a
 * DataGrapher2D. Most setters only record a value and raise a flag. createData then decides how
 * many rays are needed, reallocates any lines whose counts changed and recomputes coordinates, so
 * it must run before plotData. Allocation flags track array sizes and update flags track geometry.
 * The fields theta and radius are scratch values that both update methods write.
 */
package com.bribefen.plotstuff2d;

import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.myclasses.MachineEpsilon;

import java.awt.Color;
import java.awt.Graphics2D;

public class PolarGrid extends PlotStuff
{

    public PolarGrid()
    {
        // The machine epsilon feeds the full-circle test in createData, which allows an error of
        // twice this value.
        epsilon = MachineEpsilon.getEpsilon();
        this.plotSize = 1;
        this.plotStyle = PlotStuff.POLAR_GRID;
    }

    /**
     * Raised by setNumCircles and setNumCirclePoints and cleared by allocateCircleData; while it
     * is true, the next createData rebuilds the circle arrays and their PlotStuff2D objects.
     */
    protected boolean needToAllocateCircleData = true;

    public boolean isNeedToAllocateCircleData()
    {
        return needToAllocateCircleData;
    }

    public void setNeedToAllocateCircleData(boolean needToAllocateCircleData)
    {
        this.needToAllocateCircleData = needToAllocateCircleData;
    }

    /**
     * Raised by setNumRays and setNumRayPoints, and by createData when the total ray count
     * changes; cleared by allocateRayData.
     */
    protected boolean needToAllocateRayData = true;

    public boolean isNeedToAllocateRayData()
    {
        return needToAllocateRayData;
    }

    public void setNeedToAllocateRayData(boolean needToAllocateRayData)
    {
        this.needToAllocateRayData = needToAllocateRayData;
    }

    private double centerX = 0.0;

    /**
     * @return the centerX
     */
    public double getCenterX()
    {
        return centerX;
    }

    /**
     * @param centerX the centerX to set
     */
    public void setCenterX(double centerX)
    {
        this.centerX = centerX;
        // Moving the centre shifts every point, so both ray and circle coordinates are marked for
        // recomputation while array sizes stay as they are.
        needToUpdateCircleData = true;
        needToUpdateRayData = true;
    }

    private double centerY = 0.0;
    /**
     * Scratch values written by the update methods: theta and radius hold the current angle and
     * radius while points are generated, and the deltas hold the spacings last computed.
     */
    private double theta,  deltaTheta,  deltaRadius,  deltaThetaRay,  deltaRadiusTheta;
    private boolean needToUpdateRayData = true;
    private boolean needToUpdateCircleData = true;
    /**
     * thetaMin has no initializer and so starts at 0, which gives a default range of 0 to 2π.
     */
    private double radius = 0.0,  thetaMin;
    /**
     * Row i holds the x or y coordinates of ray i or circle i; rows are sized by allocateRayData
     * and allocateCircleData and filled by the update methods.
     */
    private double[][] raysDataX = null;
    private double[][] raysDataY = null;
    private double[][] circlesDataX = null;
    private double[][] circlesDataY = null;
    private double epsilon = 0.0;

    /**
     * @return the centerY
     */
    public double getCenterY()
    {
        return centerY;
    }

    /**
     * @param centerY the centerY to set
     */
    public void setCenterY(double centerY)
    {
        this.centerY = centerY;
        needToUpdateCircleData = true;
        needToUpdateRayData = true;
    }

    /**
     * @return the thetaMin
     */
    public double getThetaMin()
    {
        return thetaMin;
    }

    /**
     * @param thetaMin the thetaMin to set
     */
    public void setThetaMin(double thetaMin)
    {
        this.thetaMin = thetaMin;
        needToUpdateCircleData = true;
        needToUpdateRayData = true;
    }
    private double thetaMax = 2 * Math.PI;

    /**
     * @return the thetaMax
     */
    public double getThetaMax()
    {
        return thetaMax;
    }

    /**
     * @param thetaMax the thetaMax to set
     */
    public void setThetaMax(double thetaMax)
    {
        this.thetaMax = thetaMax;
        needToUpdateCircleData = true;
        needToUpdateRayData = true;
    }
    private int numRays = 6;

    /**
     * @return the numRays
     */
    public int getNumRays()
    {
        return numRays;
    }

    /**
     * @param numRays the numRays to set
     */
    public void setNumRays(int numRays)
    {
        // Only the allocation flag is raised; the new count takes effect on the next createData.
        this.numRays = numRays;
        needToAllocateRayData = true;
    }
    private int numCircles = 3;

    /**
     * @return the numCircles
     */
    public int getNumCircles()
    {
        return numCircles;
    }

    /**
     * @param numCircles the numCircles to set
     */
    public void setNumCircles(int numCircles)
    {
        this.numCircles = numCircles;
        needToAllocateCircleData = true;
    }
    private int numCirclePoints = 100;

    /**
     * @return the numCirclePoints
     */
    public int getNumCirclePoints()
    {
        return numCirclePoints;
    }

    /**
     * @param numCirclePoints the numCirclePoints to set
     */
    public void setNumCirclePoints(int numCirclePoints)
    {
        // The point count is the row length of the circle arrays, so a change needs reallocation
        // on the next createData.
        this.numCirclePoints = numCirclePoints;
        needToAllocateCircleData = true;
    }
    private int numRayPoints = 2;

    /**
     * @return the numRayPoints
     */
    public int getNumRayPoints()
    {
        return numRayPoints;
    }

    /**
     * @param numRayPoints the numRayPoints to set
     */
    public void setNumRayPoints(int numRayPoints)
    {
        this.numRayPoints = numRayPoints;
        needToAllocateRayData = true;
    }
    protected double radiusMin = 0.0;

    /**
     * @return the radiusMin
     */
    public double getRadiusMin()
    {
        return radiusMin;
    }

    /**
     * @param radiusMin the radiusMin to set
     */
    public void setRadiusMin(double radiusMin)
    {
        this.radiusMin = radiusMin;
        needToUpdateCircleData = true;
        needToUpdateRayData = true;
    }
    private double radiusMax = 3.0;

    /**
     * @return the radiusMax
     */
    public double getRadiusMax()
    {
        return radiusMax;
    }

    /**
     * @param radiusMax the radiusMax to set
     */
    public void setRadiusMax(double radiusMax)
    {
        this.radiusMax = radiusMax;
        needToUpdateCircleData = true;
        needToUpdateRayData = true;
    }
            /**
             * Decides the ray count first, then allocates, then updates, because the update
             * methods index straight into the arrays that allocation creates. When the angle range
             * spans a full turn within 2ε, the grid has exactly numRays rays; otherwise two more
             * are added so that rays close the range on both edges. For example, a range of 0 to π
             * with numRays 6 gives 8 rays.
             */
            public void createData()
    {
    int tempNumTotalRays = 0;
    
    if(Math.abs((this.thetaMax - this.thetaMin)-(2.0 * Math.PI)) <= (2.0 *epsilon))
        tempNumTotalRays = this.numRays;
    else
        tempNumTotalRays = this.numRays + 2;
    // A change in the total count, such as switching from a full turn to a half turn, forces new
    // ray arrays even when numRays is unchanged.
    if(tempNumTotalRays != this.numTotalRays)
        this.needToAllocateRayData = true;
    this.numTotalRays = tempNumTotalRays;
        
        if(needToAllocateRayData==true)
        this.allocateRayData();
        
        if(needToAllocateCircleData == true)
        this.allocateCircleData();
        
        if((needToUpdateRayData==true) ||(needToUpdateCircleData == true) )
        this.updateData();
    return;
    }

    /**
     * Starts at 3 and is replaced on the first createData; with the defaults (numRays 6 over 0 to
     * 2π) it becomes 6.
     */
    private int numTotalRays = 3;
    private PlotStuff[] rays;
    private PlotStuff[] circles;

    /**
     * @return the numTotalRays
     */
    public int getNumTotalRays()
    {
        return numTotalRays;
    }

    /**
     * @return the rays
     */
    public PlotStuff getRays(int index)
    {
        // Valid indices run from 0 to numTotalRays - 1; before the first allocation the array is
        // null and any access throws NullPointerException.
        return rays[index];
    }
    
    /**
     * @return the rays
     */
    public PlotStuff[] getRays()
    {
        return rays;
    }

    /**
     * @param rays the rays to set
     */
    public void setRays(int index,PlotStuff rays)
    {
        // Replaces one element in place; the next allocateRayData discards it along with the whole
        // array.
        this.rays[index] = rays;
    }
    
    /**
     * @param rays the rays to set
     */
    public void setRays(PlotStuff[] rays)
    {
        this.rays = rays;
    }

    /**
     * @return the circles
     */
    public PlotStuff getCircles(int index)
    {
        return circles[index];
    }

    /**
     * @return the circles
     */
    public PlotStuff[] getCircles()
    {
        return circles;
    }
    
    /**
     * @param circles the circles to set
     */
    public void setCircles(int index,PlotStuff circles)
    {
        this.circles[index] = circles;
    }
    
    /**
     * @param circles the circles to set
     */
    public void setCircles(PlotStuff[] circles)
    {
        this.circles = circles;
    }
    
    public void setCirclesDataX(int numCircle,int numPoint,double dataVal)
    {
        // Writes through the circle's own setDataX; numCircle must be below numCircles and
        // numPoint below numCirclePoints.
        this.circles[numCircle].setDataX(numPoint, dataVal);
        return;
    }
    public void setCirclesDataY(int numCircle,int numPoint,double dataVal)
    {
        this.circles[numCircle].setDataY(numPoint, dataVal);
        return;
    }
    public void setRaysDataX(int numRay,int numPoint,double dataVal)
    {
        // Works as the circle version does, with numRay below numTotalRays and numPoint below
        // numRayPoints.
        this.rays[numRay].setDataX(numPoint, dataVal);
        return;
    }
    public void setRaysDataY(int numRay,int numPoint,double dataVal)
    {
        this.rays[numRay].setDataY(numPoint, dataVal);
        return;
    }

    private Color rayColor = new Color(0, 102, 0);

    /**
     * @return the rayColor
     */
    public Color getRayColor()
    {

        return rayColor;
    }

    /**
     * @param rayColor the rayColor to set
     */
    public void setRayColor(Color rayColor)
    {
        this.rayColor = rayColor;
        // Recolours rays that already exist; rays created later by allocateRayData take the stored
        // rayColor, so the colour survives reallocation.
        if (rays != null)
        {
            int i;
            for (i = 0; i <= rays.length - 1; i++)
            {
                rays[i].setPlotColor(rayColor);
            }
        }
    }
    private Color circleColor = Color.RED;

    /**
     * @return the circleColor
     */
    public Color getCircleColor()
    {
        return circleColor;
    }

    /**
     * @param circleColor the circleColor to set
     */
    public void setCircleColor(Color circleColor)
    {
        this.circleColor = circleColor;
        // Existing circles are recoloured, and circles allocated later pick up the stored
        // circleColor.
        if (circles != null)
        {
            int i;
            for (i = 0; i <= circles.length - 1; i++)
            {
                circles[i].setPlotColor(circleColor);
            }
        }
    }

    /**
     * Circles are evenly spaced in radius from radiusMin to radiusMax inclusive, and each is
     * sampled at numCirclePoints angles from thetaMin to thetaMax. With the defaults the radii are
     * 0, 1.5 and 3 and the angle step is 2π/99. The first and last points come from thetaMin and
     * thetaMax directly rather than by stepping, so a full circle closes without accumulated
     * rounding. The arrays must already be sized for the current counts.
     */
    public void updateCircleData()
    {
        int i, j;
        deltaRadiusTheta = (this.radiusMax - this.radiusMin) / (this.numCircles - 1);
        deltaTheta = (this.thetaMax - this.thetaMin) / (this.numCirclePoints - 1);
        for (i = 0; i <= (numCircles - 1); i++)
        {
            radius = this.radiusMin + i * deltaRadiusTheta;
            circlesDataX[i][0] = this.centerX + radius * Math.cos(this.thetaMin);
            circlesDataY[i][0] = this.centerY + radius * Math.sin(this.thetaMin);
            // This loop fills only the interior points; with two points per circle it does not
            // run.
            for (j = 1; j <= (numCirclePoints - 1) - 1; j++)
            {
                theta = this.thetaMin + j * deltaTheta;
                circlesDataX[i][j] = this.centerX + radius * Math.cos(theta);
                circlesDataY[i][j] = this.centerY + radius * Math.sin(theta);
            }
            circlesDataX[i][numCirclePoints - 1] = this.centerX + radius * Math.cos(this.thetaMax);
            circlesDataY[i][numCirclePoints - 1] = this.centerY + radius * Math.sin(this.thetaMax);
        }
    }

    public void updateData()
    {
        // The order does not change the result, since the two updates share only scratch fields
        // that each one sets before reading.
        this.updateRayData();
        this.updateCircleData();
    }

    /**
     * Each ray runs from radiusMin to radiusMax at a fixed angle with numRayPoints samples; the
     * default of 2 gives just the two endpoints.
     */
    public void updateRayData()
    {
        int i, j;
        deltaRadius = (this.radiusMax - this.radiusMin) / (numRayPoints - 1);
        // On a full turn the range is divided by the ray count, so the last ray stops one step
        // short of thetaMax, where it would coincide with the first: 6 rays over 2π lie π/3 apart,
        // from 0 to 5π/3. On a partial range it is divided by the count minus one so that rays
        // land on both ends: 8 rays over 0 to π lie π/7 apart, ending at π.
        if (this.numTotalRays == this.numRays)//all the way around, 
        {
            deltaThetaRay = (this.thetaMax - this.thetaMin) / (this.numTotalRays); //no end rays
        }
        else
        {
            deltaThetaRay = (this.thetaMax - this.thetaMin) / (this.numTotalRays - 1);
        }
        for (i = 0; i <= (numTotalRays - 1); i++)
        {
            theta = this.thetaMin + i * deltaThetaRay;
            raysDataX[i][0] = this.centerX + radiusMin * Math.cos(theta);
            raysDataY[i][0] = this.centerY + radiusMin * Math.sin(theta);
            for (j = 1; j <= (numRayPoints - 1) - 1; j++)
            {
                radius = this.radiusMin + j * deltaRadius;
                raysDataX[i][j] = this.centerX + radius * Math.cos(theta);
                raysDataY[i][j] = this.centerY + radius * Math.sin(theta);
            }
            // The outer endpoint uses radiusMax directly, so the ray ends exactly on the outermost
            // circle.
            raysDataX[i][numRayPoints - 1] = this.centerX + this.radiusMax * Math.cos(theta);
            raysDataY[i][numRayPoints - 1] = this.centerY + this.radiusMax * Math.sin(theta);
        }
    }

    /**
     * Needs createData to have run so that the rays and circles exist. grapher must be a
     * DataGrapher2D or the cast throws ClassCastException. Each line is drawn in its own stored
     * colour at this grid's plotSize.
     */
    @Override
    public void plotData(Grapher2D grapher, Graphics2D g2d)
    {
        int j;
        // With numRays of 0 no rays are drawn, even on a partial range where numTotalRays would
        // still be 2.
        if (this.numRays > 0)
        {
            for (j = 0; j <= (this.numTotalRays - 1); j++)
            {
                    g2d.setColor(rays[j].getPlotColor());
                    ((DataGrapher2D) grapher).plotLine(this.getNumRayPoints(),this.getPlotSize(),this.getRays(j).getDataX(), this.getRays(j).getDataY(),g2d);
            }
        }
        for (j = 0; j <= (numCircles - 1); j++)
        {
                g2d.setColor(circles[j].getPlotColor());
                ((DataGrapher2D) grapher).plotLine(this.getNumCirclePoints(),this.getPlotSize(),this.getCircles(j).getDataX(), this.getCircles(j).getDataY(),g2d);
        }
    }
        /**
         * Creates numCircles new PlotStuff2D lines and fresh coordinate arrays of numCircles by
         * numCirclePoints, giving each line one row together with circleColor and this grid's
         * plotStyle. Any element placed earlier with setCircles is replaced. The coordinates stay
         * zero until updateCircleData runs.
         */
        public void allocateCircleData()
        {
        int i;
        circles = new PlotStuff[this.numCircles];
        this.circlesDataX = new double[numCircles][numCirclePoints];
        this.circlesDataY = new double[numCircles][numCirclePoints];
        for (i = 0; i <= this.numCircles - 1; i++)
        {
        circles[i] = new PlotStuff2D();
        circles[i].setDataX(this.circlesDataX[i]);
        circles[i].setDataY(this.circlesDataY[i]);
        circles[i].setPlotColor(circleColor);
        circles[i].setPlotStyle(plotStyle);
        }
        this.needToAllocateCircleData = false;
        return;
        }
        /**
         * The arrays are sized by numTotalRays, not numRays, so they depend on the count
         * createData stored last; calling this before createData uses the initial value of 3.
         */
        public void allocateRayData()
        {
        int i;
        this.raysDataX = new double[numTotalRays][numRayPoints];
        this.raysDataY = new double[numTotalRays][numRayPoints];
        rays = new PlotStuff[this.numTotalRays];
        for (i = 0; i <= this.numTotalRays - 1; i++)
        {
        rays[i] = new PlotStuff2D();
        rays[i].setDataX(this.raysDataX[i]);
        rays[i].setDataY(this.raysDataY[i]);
        rays[i].setPlotColor(rayColor);
        rays[i].setPlotStyle(plotStyle);
        }
        this.needToAllocateRayData = false;
        return;
}
    }
