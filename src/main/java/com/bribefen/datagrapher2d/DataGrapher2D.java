/*
 * Draws plot traces onto a Graphics2D, turning data coordinates into pixels with the inherited
 * getXPixel and getYPixel and measuring against inherited axis fields such as xAxisLength,
 * yAxisLength, yMin, yMax and originY. plotData is the entry point: it reads a trace's plot style
 * and sends its arrays to a matching routine for lines, dots, crosses, hash marks, arrows, slope
 * fields, rectangle or trapezoid areas, or a rectangular grid, and lets some traces draw
 * themselves. Two Polygon fields are reused for every arrow head and area, and the slope-field
 * routine keeps its working values in instance fields, so these are overwritten on each call.
 * Several routines replace the stroke on g2d and leave it changed; colour is left to the caller
 * except in plotRectGridData.
 */
package com.bribefen.datagrapher2d;

import com.bribefen.convert.Convert;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.plotstuff2d.Arrows2D;
import com.bribefen.plotstuff2d.Crosses2D;
import com.bribefen.plotstuff2d.PlotStuff;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.plotstuff2d.RectGrid;
import com.bribefen.plotstuff2d.SlopeField2D;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class DataGrapher2D extends Grapher2D
{
   
   /**
    * Tolerance below which the x distance between an arrow's two points counts as zero, so the
    * arrow is drawn as vertical and m is never computed from a zero denominator.
    */
   private double epsilon = MachineEpsilon.getEpsilon();
   
   /**
    * Backing arrays given to trianglePlot when it is built; the arrow code writes its vertices
    * straight into trianglePlot.xpoints and ypoints.
    */
   private int[] triangleX = new int[3];
   private int[] triangleY = new int[3];
   /**
    * Single arrow-head triangle reused by every plotArrows call; vertex 2 is always the tip and
    * vertices 0 and 1 are the ends of the base.
    */
   private Polygon trianglePlot = new Polygon(triangleX,triangleY,3);
   
   /**
    * Backing arrays given to areaPlot when it is built; the area routines write their four corners
    * into areaPlot.xpoints and ypoints.
    */
   private int[] areaX = new int[4];
   private int[] areaY = new int[4];
   /**
    * Single four-corner polygon reused for every rectangle and trapezoid; corners 2 and 3 always
    * sit on the pixel row originY.
    */
   private Polygon areaPlot = new Polygon(areaX,areaY,4);
   
	/**
	 * Length in pixels of each slope-field segment, worked out once per plotSlopes call.
	 */
	private double directLength = 0.0;
	/**
	 * Fraction of the smaller grid spacing a slope segment may fill, leaving a gap between
	 * neighbouring segments.
	 */
	private double directScaleFactor = .75;
	/**
	 * Slope in pixel units (pixel rise per pixel run) of the segment being drawn at one grid
	 * point.
	 */
	private double slope = 0.0;
	/**
	 * Half the horizontal pixel extent of a slope segment, chosen so the whole segment is
	 * directLength long.
	 */
	private double directDeltaX = 0.0;
	private double directXVal = 0.0;
	private double directYVal = 0.0;
	/**
	 * Rounded pixel end points of the segment now being drawn; they are kept as fields rather than
	 * locals.
	 */
	private int newX1 = 0;
	private int newX2 = 0;
	private int newY1 = 0;
	private int newY2 = 0;
   
   
   /**
    * Empty body; this grapher builds no background image.
    */
   protected void createBackgroundImage()
   {
   }

   /**
    * Joins consecutive points with lines. A point is skipped when its x or y is NaN, which breaks
    * the line there; only the first localNumPoints entries are read.
    */
   public void plotLine(int localNumPoints, int size, double[] dataX, 
   	double[] dataY, Graphics2D g2d)
   {
   
      int i;
      int startI;
      int graphX1 = 0;
      int graphY1 = 0;
      int graphX2 = 0;
      int graphY2 = 0;
   		// Set the line width to the plot size
   		
      startI = 0;
   		//weed out any actual NaN's (non-numbers)
   		
   	g2d.setStroke(new BasicStroke(size,BasicStroke.CAP_ROUND,
   			BasicStroke.JOIN_ROUND));
   			
      // Skip leading points where either coordinate is NaN; if every point is NaN, startI ends at
      // localNumPoints and the loop below does not run, so nothing is drawn.
      while ((startI <= localNumPoints - 1 && 
         (Double.isNaN(dataX[startI]) || 
         Double.isNaN(dataY[startI])))) startI++;
      if (startI <= localNumPoints - 1)
      {
         graphX1 = getXPixel(dataX[startI]);
         graphY1 = getYPixel(dataY[startI]);
      }

      // graphX1/graphY1 always hold the pixel of the last good point, so each pass draws from it
      // to the current point.
      for ( i = startI+1; i <= localNumPoints - 1; i++) 
      {  	
			    		
         // A NaN point ends the current run. The zero-length drawLine marks the last good point
         // with a dot, so a single good point between gaps still shows.
         if (Double.isNaN(dataX[i]) || Double.isNaN(dataY[i]))
         {
            graphX2 = graphX1;
            graphY2 = graphY1;
            g2d.drawLine(graphX1,graphY1,graphX2,graphY2);
                
               // look for the next legitimate numeric value
               
            while ((i <= localNumPoints - 1 && 
               (Double.isNaN(dataX[i]) || Double.isNaN(dataY[i])))) i++;
			
            // The inner skip moved i to the next good point, which becomes the new start; the for
            // loop's i++ then moves on to the point after it, so no segment crosses the gap.
            if (i <= localNumPoints - 1)
            {		
               graphX1 = getXPixel(dataX[i]);
               graphY1 = getYPixel(dataY[i]);
            }        
        }
        
        else 
        {
           
              	// note that draw line includes pixel correction - so getXPixel and getYPixel
              	//return the correct pixel value without any fudging
            
            graphX2 = getXPixel(dataX[i]);
            graphY2 = getYPixel(dataY[i]);
            g2d.drawLine(graphX1,graphY1,graphX2,graphY2);
                        
            // The end of this segment becomes the start of the next one.
            graphX1 = graphX2;
            graphY1 = graphY2;
         }                   	
      }

	}     

          


   /**
    * Picks a drawing routine by plot style. Styles that read subclass data cast the trace
    * (SlopeField2D for SLOPE_FIELD, RectGrid, Crosses2D, PlotStuff2D), so a trace of another class
    * with those styles throws ClassCastException. A style not listed draws nothing.
    */
   protected void plotData(PlotStuff trace, Graphics2D g2d)
   {				        	
      switch (trace.getPlotStyle())
      {
      	case PlotStuff.LINES:
      		plotLine(trace.getNumPoints(),trace.getPlotSize(), 
            	trace.getDataX(),trace.getDataY(),g2d);
            break;
         case PlotStuff.POINTS:
            plotPoints(trace.getNumPoints(),trace.getPlotSize(),
            	trace.getDataX(),trace.getDataY(),g2d);
            break;
         case PlotStuff.ARROWS:
            // An Arrows2D trace draws itself; any other ARROWS trace gets the two-point arrow
            // drawn below.
            if (trace instanceof Arrows2D) trace.plotData(this,g2d);
            else plotArrows(trace.getPlotSize(),trace.getDataX(),trace.getDataY(),g2d);
            break;
         // Lines are drawn first so the dots are painted over them.
         case PlotStuff.POINTS_AND_LINES:  
            plotLine(trace.getNumPoints(),trace.getPlotSize(),
            	trace.getDataX(),trace.getDataY(),g2d);
            plotPoints(trace.getNumPoints(),trace.getPlotSize(),
            	trace.getDataX(),trace.getDataY(),g2d);
            break;
         case PlotStuff.SLOPE_FIELD:
            plotSlopes(((SlopeField2D) trace).getNumXGridPoints(),
            	   ((SlopeField2D) trace).getNumYGridPoints(),
             		((SlopeField2D) trace).getPlotSize(),
             		(SlopeField2D) trace, g2d);
            break;
         case PlotStuff.RECT:
         	plotRectangle(trace.getNumPoints(),trace.getDataX(),
         					  trace.getDataY(),g2d);
         	break;
         // The area is filled first and the line drawn over it, so the line stays visible on the
         // shaded area.
         case PlotStuff.RECT_AND_LINES:
         	plotRectangle(trace.getNumPoints(),trace.getDataX(),
         					  trace.getDataY(),g2d);
         	plotLine(trace.getNumPoints(),trace.getPlotSize(),
         		trace.getDataX(),trace.getDataY(),g2d);
         	break;
         case PlotStuff.RECT_NO_SHADE:          
         	plotRectNoShade(trace.getNumPoints(),trace.getPlotSize(),
					trace.getDataX(),trace.getDataY(),g2d);
         	break;
         case PlotStuff.TRAP:
         	plotTrap(trace.getNumPoints(),trace.getDataX(),
         					  trace.getDataY(),g2d);
         	break;
         case PlotStuff.TRAP_NO_SHADE:          
         	plotTrapNoShade(trace.getNumPoints(),trace.getPlotSize(),
					trace.getDataX(),trace.getDataY(),g2d);
         	break;
         // These styles leave drawing to the trace, passing this grapher so it can use the pixel
         // mapping.
         case PlotStuff.POLAR_GRID:
         	trace.plotData(this,g2d);
         	break;
         case PlotStuff.RECT_GRID:
         	plotRectGridData((RectGrid) trace,g2d);
         	break;
         case PlotStuff.CROSSES:
         	plotCrosses(trace.getNumPoints(),trace.getPlotSize(),
         		((Crosses2D) trace).getCrossSize(),
         		trace.getDataX(),trace.getDataY(),g2d);
         	break;
         case PlotStuff.HASH_MARKS:
            plotHashMarks(trace.getNumPoints(),
            	((PlotStuff2D) trace).getHashMarkWidth(),
            	((PlotStuff2D) trace).getHashMarkHeight(),
            	trace.getDataX(), trace.getDataY(),g2d);
            break;
         case PlotStuff.CONTOUR_LINES:
         case PlotStuff.VECTORS:
         	trace.plotData(this,g2d);    
         	break;  			
      }		
   }	 


   /**
    * Draws a short segment at each grid point (i, j) with the direction slopeY/slopeX, centred on
    * the point and all of the same pixel length.
    */
   protected void plotSlopes(int localNumXGridPoints, int localNumYGridPoints, 
             int size, SlopeField2D trace, Graphics2D g2d)
   {
   	
   	// The stroke width comes from the trace; the size argument is not used here.
   	g2d.setStroke(new BasicStroke(trace.getPlotSize()));
   	
		// Segment length is 0.75 of the smaller pixel spacing between grid points. For example,
		// 400 px over 20 x points is 20 px and 300 px over 10 y points is 30 px, so directLength
		// is 0.75 * 20 = 15 px.
		if ((1.0 * xAxisLength / localNumXGridPoints) < 
            (1.0 * yAxisLength / localNumYGridPoints))
		{
			directLength = (1.0 * directScaleFactor * xAxisLength / 
         	localNumXGridPoints);
		}
		else
		{	
			directLength = (1.0 * directScaleFactor * yAxisLength / 
         	localNumYGridPoints);
		}
   	
   	for (int i=0; i<=localNumXGridPoints-1; i++)
   	{
   		
   		for (int j=0; j<=localNumYGridPoints-1; j++) 
   		{  		
   			// Turns the data slope into a pixel slope: the pixel change for a rise of
   			// slopeY/slopeX is divided by the pixel width of one x unit, so axes with unequal
   			// scales still show the right angle on screen.
   			slope=1.0*
            (getYPixel(trace.getSlopeY(i,j) / trace.getSlopeX(i,j)) - getYPixel(0.0)) / 
            (getXPixel(1.0) - getXPixel(0.0));
      		// From dx^2 + (slope*dx)^2 = (L/2)^2, dx = (L/2)/sqrt(1+slope^2). With L = 15 and
      		// slope 0, dx = 7.5, so the segment runs 7.5 px each side of the point.
      		directDeltaX = Math.sqrt
      			(directLength*directLength / (4.0 + 4.0 * slope * slope));
            
        		// if the slope is a non-number or the line is less than one
				// pixel long then plot a single vertical hatch at the point
         	 
      		if ( (Double.isNaN(slope)) || (Double.isInfinite(slope)) || 
                 (directDeltaX < 0.5) )
      		{
         		directXVal = getXPixel(trace.getDataX(i));
         		directYVal = getYPixel(trace.getDataY(j));            
         		newX1 = Convert.toRoundedInt(directXVal);
            	newY1 = Convert.toRoundedInt(directYVal + directLength / 2.0);
            	newX2 = Convert.toRoundedInt(directXVal);
            	newY2 = Convert.toRoundedInt(directYVal - directLength / 2.0);
            	g2d.drawLine(newX1,newY1,newX2,newY2);
         	}
         
         	else
         	{

         		directDeltaX = Math.sqrt
            		(directLength*directLength / (4.0 + 4.0 * slope * slope));
            

         		directXVal = getXPixel(trace.getDataX(i));
         		directYVal = getYPixel(trace.getDataY(j));
            
            	// Each y end is found from the rounded x end, so the drawn end points stay on the
            	// line of this slope through the centre.
            	newX2 = Convert.toRoundedInt(directXVal + directDeltaX);
            	newY2 = Convert.toRoundedInt(directYVal + slope * (newX2 - directXVal));
            	newX1 = Convert.toRoundedInt(directXVal - directDeltaX);
            	newY1 = Convert.toRoundedInt(directYVal + slope * (newX1 - directXVal));
            
            	g2d.drawLine(newX1,newY1,newX2,newY2);
         }
      }
   }
}
   	
	/**
	 * Draws one arrow from (dataX[0], dataY[0]) to the tip at (dataX[1], dataY[1]); any later
	 * entries are ignored. The shaft stops at the middle of the head's base and a filled triangle
	 * forms the head.
	 */
	protected void plotArrows(int size, double[] dataX, double[] dataY, Graphics2D g2d)
	{  
		int graphX1=0,graphY1=0,graphX2=0,graphY2=0;
		double xa = 0.0;
		double ya = 0.0;
		double m = 0.0; 
   	double arrowHeadDeltaX = 0.0;
   	double headWidthRatio = 1.5;
   	// Head length in data y units: size + 4 pixels times data units per pixel. For example, size 2
   	// with y from 0 to 10 over 500 px gives 6 * 0.02 = 0.12.
   	double headHeight = (size + 4.0) * (yMax - yMin) / yAxisLength;
   	
   	g2d.setStroke(new BasicStroke(size,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER));
   				
      graphX1 = getXPixel(dataX[0]);
      graphY1 = getYPixel(dataY[0]);
        		   			   			        
      // An almost vertical arrow: the base of the head is horizontal at ya, headHeight behind the
      // tip, and reaches headHeight/1.5 to either side in x.
      if (Math.abs(dataX[1] - dataX[0]) <= epsilon)
      {
      	arrowHeadDeltaX = headHeight / headWidthRatio;
      	
      	if (dataY[1] > dataY[0])
      		ya = dataY[1] - headHeight; 
        	else ya = dataY[1] + headHeight;    				   
        		        		
      	trianglePlot.xpoints[0] = getXPixel(dataX[1] - arrowHeadDeltaX); 
        	trianglePlot.ypoints[0] = getYPixel(ya); 
        	trianglePlot.xpoints[1] = getXPixel(dataX[1] + arrowHeadDeltaX);
        	trianglePlot.ypoints[1] = trianglePlot.ypoints[0]; 
        	trianglePlot.xpoints[2] = getXPixel(dataX[1]);
        	trianglePlot.ypoints[2] = getYPixel(dataY[1]); 
      		        		
      	graphX2 = trianglePlot.xpoints[2];
      	// The shaft ends at the base row under the tip, using the base's y pixel.
      	graphY2 = trianglePlot.ypoints[0];
        		        		
      } 
                  
        		// The remaining cases are for the slope which is not equal to plus or minus
        		// infinity
        		
     	else
      {
        	// m is the data slope; the three cases below differ only in the head's direction.
        	m = (dataY[1] - dataY[0]) / (dataX[1] - dataX[0]); 
        			  			
         if (m > 0)
        	{			 
        		// Chosen so the offset (+-arrowHeadDeltaX, -+arrowHeadDeltaX/m), which is at right
        		// angles to the shaft, has length headHeight/1.5; the head's half-width matches
        		// the other cases.
        		arrowHeadDeltaX = headHeight / headWidthRatio * Math.abs(m) / 
        			Math.sqrt(1 + m * m);
        				
          	// Steps back from the tip along the shaft towards the tail by a distance of
          	// headHeight: an x step of headHeight/sqrt(1+m^2) on a line of slope m.
          	if (dataX[1] > dataX[0])
          		xa = dataX[1] - headHeight / Math.sqrt(1 + m * m);
          	
          	else xa = dataX[1] + headHeight / Math.sqrt(1 + m * m);
          	
          	// ya keeps the base centre (xa, ya) on the shaft line through the tip.
          	ya = m * (xa - dataX[1]) + dataY[1];
          		
          	trianglePlot.xpoints[0] = getXPixel(xa + arrowHeadDeltaX);
          	trianglePlot.ypoints[0] = getYPixel(-arrowHeadDeltaX / m + ya); 
          	trianglePlot.xpoints[1] = getXPixel(xa - arrowHeadDeltaX); 
          	trianglePlot.ypoints[1] = getYPixel(arrowHeadDeltaX / m + ya);
          	trianglePlot.xpoints[2] = getXPixel(dataX[1]);
          	trianglePlot.ypoints[2] = getYPixel(dataY[1]); 	
          	
         		graphX2 = getXPixel(xa);
         		graphY2 = getYPixel(ya);          		          		
        	}
        	
         else if (m < 0)
        	{
        		// Same as the m > 0 case; the base corners are listed in swapped order.
        		arrowHeadDeltaX = headHeight / headWidthRatio * Math.abs(m) / 
        			Math.sqrt(1 + m * m);
        				
          	if (dataX[1] > dataX[0])
          		xa = dataX[1] - headHeight / Math.sqrt(1 + m * m);
          	
          	else xa = dataX[1] + headHeight / Math.sqrt(1 + m * m);
          	
          	ya = m * (xa - dataX[1]) + dataY[1];
          	
          	trianglePlot.xpoints[0] = getXPixel(xa - arrowHeadDeltaX);
          	trianglePlot.ypoints[0] = getYPixel(arrowHeadDeltaX / m + ya); 
          	trianglePlot.xpoints[1] = getXPixel(xa + arrowHeadDeltaX); 
          	trianglePlot.ypoints[1] = getYPixel(-arrowHeadDeltaX / m + ya); 
          	trianglePlot.xpoints[2] = getXPixel(dataX[1]); 
          	trianglePlot.ypoints[2] = getYPixel(dataY[1]); 
          	  	
          	graphX2 = getXPixel(xa);
          	graphY2 = getYPixel(ya);
        	}
        	
       else 
        	{
        		// Horizontal arrow: the base is vertical at xa and reaches headHeight/1.5 above
        		// and below the tip's y.
        		arrowHeadDeltaX = headHeight / headWidthRatio;
        		
        		if (dataX[1] > dataX[0])
        			xa = dataX[1] - headHeight; else xa = dataX[1] + headHeight;
        			
         	trianglePlot.xpoints[0] = getXPixel(xa);
         	trianglePlot.ypoints[0] = getYPixel(dataY[1] - arrowHeadDeltaX);  
         	trianglePlot.xpoints[1] = getXPixel(xa);
         	trianglePlot.ypoints[1] = getYPixel(dataY[1] + arrowHeadDeltaX);
         	trianglePlot.xpoints[2] = getXPixel(dataX[1]);
         	trianglePlot.ypoints[2] = getYPixel(dataY[1]);
         	 
         	graphX2 = trianglePlot.xpoints[0];
        		graphY2 = trianglePlot.ypoints[2];
        		
        	}
        }  		
        	
        // now draw the actual arrow - including the head
			        		        		
        g2d.drawLine(graphX1,graphY1,graphX2,graphY2);
        // Filled after the shaft so the head covers the shaft's end.
        g2d.fillPolygon(trianglePlot);
        		  		   	
   	}
   	
   	// Fill a rectangle down to the horizontal axis for each pair of consecutive points

   protected void plotRectangle(int localNumPoints, double[] dataX, 
           double[] dataY, Graphics2D g2d)
   {  
   	// Each rectangle spans from point i-1 to point i in x and from point i-1's y down to originY,
   	// so each bar takes its height from its left point.
   	int i,startI;
   	boolean gotTwoGoodPoints = false;
   			
   			// Weed out the non-numeric points at the beginning of the data

        startI = 0;
      	// Same leading-NaN skip as plotLine; with no good points the loop below never runs.
      	while ((startI <= localNumPoints - 1 && 
         	(Double.isNaN(dataX[startI]) || 
            Double.isNaN(dataY[startI])))) startI++;
   				
   		for (i=startI + 1; i<=localNumPoints-1; i++)
   		{
   			
   			if ( (Double.isNaN(dataX[i]) ) || (Double.isNaN(dataY[i])))
   			{
   			
               // After the skip, the loop's i++ moves to the point after the next good one, so
               // that good point becomes i-1 and no rectangle spans the gap.
               while ((i <= localNumPoints - 1 && 
                  (Double.isNaN(dataX[i]) || Double.isNaN(dataY[i])))) i++;
               gotTwoGoodPoints = false;
   			}
   			
   			else
   			{
   			
   				areaPlot.xpoints[0] = getXPixel(dataX[i-1]);
   				areaPlot.ypoints[0] = getYPixel(dataY[i-1]);
   				areaPlot.xpoints[1] = getXPixel(dataX[i]);
   				areaPlot.ypoints[1] = areaPlot.ypoints[0];
   				areaPlot.xpoints[2] = areaPlot.xpoints[1];
   				areaPlot.ypoints[2] = originY;
   				areaPlot.xpoints[3] = areaPlot.xpoints[0];
   				areaPlot.ypoints[3] = originY;
   				
   				// Finally fill in the rectangle
   				
   				g2d.fillPolygon(areaPlot);
   				
   			}	     				
   		}
   	}

   /**
    * Same corners as plotRectangle, drawn as outlines with a stroke of the given width.
    */
   protected void plotRectNoShade(int localNumPoints, int size, 
			double[] dataX, double[] dataY, Graphics2D g2d)
   {
   	int i,startI;
   	boolean gotTwoGoodPoints = false;
   	
   	g2d.setStroke(new BasicStroke(size));
   	
			// Weed out the non-numeric points at the beginning of the data
			
        startI = 0;
      	while ((startI <= localNumPoints - 1 && 
         	(Double.isNaN(dataX[startI]) || 
            Double.isNaN(dataY[startI])))) startI++;
   				
   		for (i=startI + 1; i<=localNumPoints-1; i++)
   		{
   			
   			if ( (Double.isNaN(dataX[i]) ) || (Double.isNaN(dataY[i])))
   			{
   				while ((i <= localNumPoints - 1 && 
                  (Double.isNaN(dataX[i]) || Double.isNaN(dataY[i])))) i++;
   				gotTwoGoodPoints = false;
   			}
   			
   			else
   			{
   			
   				areaPlot.xpoints[0] = getXPixel(dataX[i-1]);
   				areaPlot.ypoints[0] = getYPixel(dataY[i-1]);
   				areaPlot.xpoints[1] = getXPixel(dataX[i]);
   				areaPlot.ypoints[1] = areaPlot.ypoints[0];
   				areaPlot.xpoints[2] = areaPlot.xpoints[1];
   				areaPlot.ypoints[2] = originY;
   				areaPlot.xpoints[3] = areaPlot.xpoints[0];
   				areaPlot.ypoints[3] = originY;
   				
   				// Finally draw the outline of the rectangle
   				
   				g2d.drawPolygon(areaPlot);
   				
   			}	     				
   		}
   	}  
   	
   /**
    * Like plotRectangle, but the top edge joins point i-1 to point i, so each trapezoid follows
    * the data between two points and the areas add up to the trapezoidal rule.
    */
   protected void plotTrap(int localNumPoints, 
   	double[] dataX, double[] dataY, Graphics2D g2d)
   {  
   	int i,startI;
   	boolean gotTwoGoodPoints = false;
   	
			// Weed out the non-numeric points at the beginning of the data
			
        startI = 0;
      	while ((startI <= localNumPoints - 1 && 
         	(Double.isNaN(dataX[startI]) || 
            Double.isNaN(dataY[startI])))) startI++;
   				
   		for (i=startI + 1; i<=localNumPoints-1; i++)
   		{
   			
   			if ( (Double.isNaN(dataX[i]) ) || (Double.isNaN(dataY[i])))
   			{
   				while (i <= localNumPoints - 1 && 
                  (Double.isNaN(dataX[i]) || Double.isNaN(dataY[i]))) i++;
   				gotTwoGoodPoints = false;
   			}
   			
   			else
   			{
   			
   				areaPlot.xpoints[0] = getXPixel(dataX[i-1]);
   				areaPlot.ypoints[0] = getYPixel(dataY[i-1]);
   				areaPlot.xpoints[1] = getXPixel(dataX[i]);
   				areaPlot.ypoints[1] = getYPixel(dataY[i]);
   				areaPlot.xpoints[2] = areaPlot.xpoints[1];
   				areaPlot.ypoints[2] = originY;
   				areaPlot.xpoints[3] = areaPlot.xpoints[0];
   				areaPlot.ypoints[3] = originY;
   				
   				// Finally fill in the trapezoid
   				
   				g2d.fillPolygon(areaPlot);
   				
   			}	     				
   		}
   	}

   /**
    * Outline version of plotTrap, drawn with a stroke of the given width; NaN gaps are handled the
    * same way.
    */
   protected void plotTrapNoShade(int localNumPoints, int size, 
              double[] dataX, double[] dataY, Graphics2D g2d)
   	{
   		int i, startI;
   		boolean gotTwoGoodPoints = false;
   
   			// Weed out any actual NaN's (non-numbers)
   			
   		g2d.setStroke(new BasicStroke(size));
   			
        startI = 0;
      	while ((startI <= localNumPoints - 1 && 
         (Double.isNaN(dataX[startI]) || 
            Double.isNaN(dataY[startI])))) startI++;
   				
   		for (i=startI + 1; i<=localNumPoints-1; i++)
   		{
   			
   			if ( (Double.isNaN(dataX[i]) ) || (Double.isNaN(dataY[i])))
   			{
   				
   					// look for the next legitimate numeric value in the function
   				
   				while ((i <= localNumPoints - 1 && 
                  (Double.isNaN(dataX[i]) || Double.isNaN(dataY[i])))) i++;
   				gotTwoGoodPoints = false;
   			}
   			
   			else
   			{
   			
   				areaPlot.xpoints[0] = getXPixel(dataX[i-1]);
   				areaPlot.ypoints[0] = getYPixel(dataY[i-1]);
   				areaPlot.xpoints[1] = getXPixel(dataX[i]);
   				areaPlot.ypoints[1] = getYPixel(dataY[i]);
   				areaPlot.xpoints[2] = areaPlot.xpoints[1];
   				areaPlot.ypoints[2] = originY;
   				areaPlot.xpoints[3] = areaPlot.xpoints[0];
   				areaPlot.ypoints[3] = originY;
   				
   				// Finally draw the outline of the trapezoid
   				
   				g2d.drawPolygon(areaPlot);
   				
   			}	     				
   		}
   	}

//creates discrete points for x-y plot
   
   public void plotPoints(int localNumPoints, int size, 
		double [] dataX, double[] dataY, Graphics2D g2d)
   {
   	// Each dot is a filled circle of diameter 2*size+1 centred on the point's pixel; size 2 covers
   	// x-2 to x+2. The current stroke does not affect fills.
   	for (int i=0; i<=localNumPoints-1; i++) 
      	               	            
      	g2d.fillOval(getXPixel(dataX[i])-size,getYPixel(dataY[i])-size,2*size+1,2*size+1);
   }

   /**
    * Draws a plus sign at each point, with arms reaching crossSize pixels from the centre, so each
    * bar is 2*crossSize long.
    */
   protected void plotCrosses(int localNumPoints, int lineWidth, int crossSize,
             double[] dataX, double[] dataY, Graphics2D g2d)
   {
   	
   	g2d.setStroke(new BasicStroke(lineWidth,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND));
   	
   	for (int i=0; i<=localNumPoints-1; i++) 
   	{
   		g2d.drawLine(getXPixel(dataX[i])-crossSize,getYPixel(dataY[i]),
      	             getXPixel(dataX[i])+crossSize,getYPixel(dataY[i]));
      	             
      	g2d.drawLine(getXPixel(dataX[i]),getYPixel(dataY[i])-crossSize,
      	             getXPixel(dataX[i]),getYPixel(dataY[i])+crossSize);
      }
   }	
	
	// plotRectGridData assumes the gridded data are actually rectGrid objects
   
   	protected void plotRectGridData(RectGrid trace, Graphics2D g2d)
   	{				        	
   		int i;
   		// Vertical hatches and the left and right sides use getNumVertPoints; horizontal hatches
   		// and the top and bottom use getNumHorizPoints.
   		int localNumVertHatches = trace.getNumVertHatches();
   		int localNumHorizHatches = trace.getNumHorizHatches();		
   	
      	// plot vertical hatches
   		
   		for (i=0; i<=localNumVertHatches-1; i++)
   		{
   			// Each line sets its own colour first, so g2d keeps the bottom side's colour when this
   			// method returns.
   			g2d.setColor(trace.getVertHatches(i).getPlotColor());
      		plotLine(trace.getNumVertPoints(),trace.getPlotSize(),
      			trace.getVertHatches(i).getDataX(),trace.getVertHatches(i).getDataY(),g2d);
   		}
   	
   		g2d.setColor(trace.getLeftSide().getPlotColor());
   		plotLine(trace.getNumVertPoints(),trace.getPlotSize(),
      		trace.getLeftSide().getDataX(),trace.getLeftSide().getDataY(),g2d);
   	
   		g2d.setColor(trace.getRightSide().getPlotColor());
   		plotLine(trace.getNumVertPoints(),trace.getPlotSize(),
      		trace.getRightSide().getDataX(),trace.getRightSide().getDataY(),g2d);
   	
   	for (i=0; i<=localNumHorizHatches-1; i++)
   	{
   		g2d.setColor(trace.getHorizHatches(i).getPlotColor());
      	plotLine(trace.getNumHorizPoints(),trace.getPlotSize(),
      		trace.getHorizHatches(i).getDataX(),trace.getHorizHatches(i).getDataY(),g2d);
   	}
   	
  		g2d.setColor(trace.getTopSide().getPlotColor());
  		plotLine(trace.getNumHorizPoints(),trace.getPlotSize(),
      		trace.getTopSide().getDataX(),trace.getTopSide().getDataY(),g2d);
   		
   	g2d.setColor(trace.getBottomSide().getPlotColor());
   	plotLine(trace.getNumHorizPoints(),trace.getPlotSize(),
      		trace.getBottomSide().getDataX(),trace.getBottomSide().getDataY(),g2d);
   }			

	/**
	 * width 0 gives vertical ticks 2*height long; otherwise height 0 gives horizontal ticks
	 * 2*width long. When both are nonzero, a filled (2*width+1) by (2*height+1) box is drawn,
	 * centred on the point.
	 */
	protected void plotHashMarks(int localNumPoints, int width, int height, 
              double[] dataX, double[] dataY, Graphics g2d)
   {
   	
   	if (width == 0)
   	{
   		for (int i=0; i<=localNumPoints-1; i++) 
   		{
   			g2d.drawLine(getXPixel(dataX[i]),getYPixel(dataY[i])+height,
      		             getXPixel(dataX[i]),getYPixel(dataY[i])-height);
   		}
   	}
   	
   	else if (height == 0)
   	{
   		for (int i=0; i<=localNumPoints-1; i++) 
   		{
   			g2d.drawLine(getXPixel(dataX[i])-width,getYPixel(dataY[i]),
      		             getXPixel(dataX[i])+width,getYPixel(dataY[i]));
   		}
   	}
   	
   	else
   	{
   		for (int i=0; i<=localNumPoints-1; i++) 
   		{
				g2d.fillRect(getXPixel(dataX[i])-width,getYPixel(dataY[i])-height,
					2 * width + 1,2 * height + 1);
		  	}				
		}
	}
	

}
