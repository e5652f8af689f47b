package com.bribefen.grapher2d;

import com.bribefen.convert.Convert;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Grapher2D is an
 * abstract class. Extend this class for the actual data to be graphed.
 *
 */
public abstract class Grapher2D extends JPanel {

  protected int xx1, xy1, xx2, xy2;
  /**
   * Endpoints of the vertical (v) and horizontal (h) axis lines in pixels, set by locateAxes.
   */
  protected int vx1, vx2, vy1, vy2;
  protected int hx1, hx2, hy1, hy2;
  protected int ticLength = 2;
  /**
   * Pixel of x = 0, which lies outside the plot area when 0 is out of range.
   */
  protected int originX = 0;  // on screen
  protected int originY = 0;  // on screen
  /**
   * Taken at press time: the origin in pan mode, or the zoom rectangle center in rectangle mode.
   */
  protected int oldOriginX = 0;
  protected int oldOriginY = 0;
  protected int mousePressedXPixel = 0;
  protected int mousePressedYPixel = 0;
  /**
   * Pixel column of the y-axis and pixel row of the x-axis, pinned to an edge when 0 is out of
   * range.
   */
  protected int axesIntersectXPix = 0;
  protected int axesIntersectYPix;
  protected int xAxisLength = 0; //not including pads
  protected int yAxisLength = 0; //not including pads
  /**
   * Double copies keep getXVal and getYVal dividing in floating point.
   */
  protected double xAxisLengthDouble = 0.0; //not including pads
  protected double yAxisLengthDouble = 0.0; //not including pads

  private JLabel xAxisTitleLabel = new JLabel();
  private JLabel yAxisTitleLabel = new JLabel();
  protected boolean plotZoomRectangle = false;

  private double slope = 0.0;

  protected BufferedImage bufferedImage = null;
  protected WritableRaster raster = null;
  protected Graphics2D gBI = null;
  protected boolean needToRedrawAxes = false;
  protected boolean grapherHasBeenResized = false;

  protected Raster axesRaster = null;
  /**
   * Alpha of the packed background color; 255 is opaque.
   */
  protected int alpha = 255;
  protected int red = 0;
  protected int blue = 0;

  public static final int X_DIRECTION = 0;
  public static final int Y_DIRECTION = 1;
  public static final int BOTH_DIRECTIONS = 2;

  public static final int GRAPH_CENTER = 0;
  public static final int ZOOM_CENTER = 1;

  protected double eps = MachineEpsilon.getEpsilon();

  public static final int NONE = 0;
  public static final int CROSSED_AXES = 1;
  public static final int BOXED_AXES = 2;
  public static final int GRID = 3;
  public static final int GRID_AND_CROSSED_AXES = 4;
  public static final int GRID_AND_BOXED_AXES = 5;
  public static final int GRID_AND_CROSSED_AND_BOXED_AXES = 6;

  //axis title locations
  public static final int RIGHT = 10;
  public static final int RIGHT_ABOVE = 11;
  public static final int RIGHT_BELOW = 12;
  public static final int LEFT = 13;
  public static final int LEFT_ABOVE = 14;
  public static final int LEFT_BELOW = 15;

  public static final int TOP = 20;
  public static final int TOP_RIGHT = 21;
  public static final int TOP_LEFT = 22;

  public static final int BOTTOM = 23;
  public static final int BOTTOM_RIGHT = 24;
  public static final int BOTTOM_LEFT = 25;

  public static final int ABOVE = 30;
  public static final int BELOW = 31;
  public static final int INSIDE = 32;
  public static final int OUTSIDE = 33;

  protected int zoomDirection = BOTH_DIRECTIONS;

  public int getZoomDirection() {
    return zoomDirection;
  }

  public void setZoomDirection(int zoomDirection) {
    this.zoomDirection = zoomDirection;
  }

  /**
   * zoomByClickingAtGraphCenter
   *
   * @param evt MouseEvent
   * @param localXCenter double
   * @param localYCenter double
   */
  public void zoomByClickingAtGraphCenter(MouseEvent evt, double localXCenter,
                                          double localYCenter) {
    // Click zooms reuse the current zoomMagnitude, which may have been left by a wheel event.
    setZoomCenterX(localXCenter);
    setZoomCenterY(localYCenter);
    //left click means zoom in
    if (evt.getButton() == MouseEvent.BUTTON1) {
      zoomIn(zoomDirection, GRAPH_CENTER);
    }
    //right click means zoom out
    else if (evt.getButton() == MouseEvent.BUTTON3) {
      zoomOut(zoomDirection, GRAPH_CENTER);
    }
    //middle or undefined button click means
    //zoom in
    else {
      zoomIn(zoomDirection, GRAPH_CENTER);
    }
  }

  /**
   * zoomByClickingAtCursor
   *
   * @param evt MouseEvent
   */
  public void zoomByClickingAtCursor(MouseEvent evt) {
    // The zoom center is the data point under the cursor, read through the current axes.
    setZoomCenterX(getXVal(evt.getX()));
    setZoomCenterY(getYVal(evt.getY()));
    //left click means zoom in
    if (evt.getButton() == MouseEvent.BUTTON1) {
      zoomIn(zoomDirection, ZOOM_CENTER);
    }
    //right click means zoom out
    else if (evt.getButton() == MouseEvent.BUTTON3) {
      zoomOut(zoomDirection, ZOOM_CENTER);
    }
    //middle or undefined button click means
    //zoom in
    else {
      zoomIn(zoomDirection, ZOOM_CENTER);
    }
  }

  public int getAlpha() {
    return alpha;
  }

  protected int green = 0;

  /**
   * Field initializers run before this body, including those declared further down, so titles and
   * fonts are already set here. setSize is overridden and raises grapherHasBeenResized. The image
   * is built here directly and both flags are cleared at the end, so the first init or plotData
   * does not rebuild it.
   */
  public Grapher2D() {
    setBackground(Color.white);
    setPreferredSize(new Dimension(100, 100));
    setSize(100, 100);
    setLayout(null);

    // The labels are never added to the panel. drawLabels uses their preferred sizes to measure
    // title widths, so their text and font must track the titles, as the title setters do.
    xAxisTitleLabel.setText(xAxisTitle);
    xAxisTitleLabel.setFont(xAxisTitleFont);
    yAxisTitleLabel.setText(yAxisTitle);
    yAxisTitleLabel.setFont(yAxisTitleFont);

    // usingBackgroundImage is still false at this point, so createBackgroundImage is never called
    // from the constructor.
    getNewBufferedImage();
    locateAxes();
    drawAxesAndLabels();
    needToRedrawAxes = false;
    grapherHasBeenResized = false;
  }

  /**
   * init
   *
   * Gets a new BufferedImage if the grapher has been resized, locates
   * and draws the axes, and resets the two flags grapherHasBeenResized and
   * needToRedrawAxes to false, which had been set to true so that new axes
   * would be calculated and drawn
   */
  public void init() {
    // A resize rebuilds the image first. If the axes also need redrawing, the second block then
    // runs on the new image.
    if (grapherHasBeenResized) {
      getNewBufferedImage();
      locateAxes();
      drawAxesAndLabels();
      grapherHasBeenResized = false;
    }

    if (needToRedrawAxes) {
      //clear all existing pixel colors
      raster.setDataElements(0, 0, getSize().width, getSize().height,
                             pixelColors);
      // Pad and spacing changes alter axis lengths and tic positions, so the axes are relocated
      // after the background is restored.
      locateAxes();
      drawAxesAndLabels();
      needToRedrawAxes = false;
    }
  }

  /**
   * drawBoxedAxes
   *
   * draw a rectangular box around the graph paper
   */
  protected void drawBoxedAxes() {
    int temp = 0;
    double ticXMin = 0.0;
    double ticXMax = 0.0;
    double ticYMin = 0.0;
    double ticYMax = 0.0;

    if (lineWidth >= 1) {
      // With lineWidth >= 1 each edge is a filled bar 2 * lineWidth thick, centered on the edge.
      // The vertical bars extend lineWidth past both ends so the corners close.
      gBI.fillRect(hx1 - lineWidth, vy1 - lineWidth, 2 * lineWidth,
          yAxisLength + 2 * lineWidth);
      gBI.fillRect(hx2 - lineWidth, vy1 - lineWidth, 2 * lineWidth,
          yAxisLength + 2 * lineWidth);
      gBI.fillRect(hx1, vy2 - lineWidth, xAxisLength, 2 * lineWidth);
      gBI.fillRect(hx1, vy1 - lineWidth, xAxisLength, 2 * lineWidth);
    }
    //actually draw the line
    else {
      // A lineWidth of 0 or below draws one-pixel lines with the zero-width stroke set in
      // drawAxes.
      gBI.drawLine(hx1, vy1, hx1, vy2);
      gBI.drawLine(hx2, vy1, hx2, vy2);
      gBI.drawLine(hx1, vy2, hx2, vy2);
      gBI.drawLine(hx1, vy1, hx2, vy1);
    }

    // Snaps yMin to a whole multiple of yTicSpacing. If that multiple lies more than eps below
    // yMin, it steps one spacing inward so the first tic is inside the range; with yMin -2.6,
    // spacing 1 and a multiple of -3, it moves to -2. The eps tolerance keeps a tic that sits on
    // the boundary but lands just outside through rounding error.
    ticYMin = Convert.toRoundedInt(yMin / yTicSpacing) * yTicSpacing;
    if (ticYMin < yMin) {
      if (Math.abs(ticYMin - yMin) > eps) {
        ticYMin += yTicSpacing;
      }
    }

    // Same rule for the top: a multiple above yMax by more than eps steps one spacing down, so
    // yMax 2.6 with a multiple of 3 becomes 2.
    ticYMax = Convert.toRoundedInt(yMax / yTicSpacing) * yTicSpacing;
    if (ticYMax > yMax) {
      if (Math.abs(ticYMax - yMax) > eps) {
        ticYMax -= yTicSpacing;
      }
    }

    //draw y tics on left and right
    //using resultant coords
    if (Math.abs(yTicSpacing) >= eps) {
      if (lineWidth >= 1) {
        // The loop is inclusive at both ends, giving (ticYMax - ticYMin) / yTicSpacing + 1 tics;
        // -2..2 at spacing 1 draws five.
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticYMax - ticYMin) / yTicSpacing);
             i++) {
          temp = getYPixel(ticYMin + i * yTicSpacing);
          // Tics point inward from both sides of the box, each 2 * ticLength long.
          gBI.fillRect(hx1 - lineWidth, temp - lineWidth,
              2 * lineWidth + 2 * ticLength, 2 * lineWidth);
          gBI.fillRect(hx2 - lineWidth - 2 * ticLength, temp - lineWidth,
              2 * lineWidth + 2 * ticLength, 2 * lineWidth);
        }
      }
      else {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticYMax - ticYMin) / yTicSpacing);
             i++) {
          temp = getYPixel(ticYMin + i * yTicSpacing);
          gBI.drawLine(hx1, temp, hx1 + 2 * ticLength, temp);
          gBI.drawLine(hx2 - 2 * ticLength, temp, hx2, temp);

        }
      }
    }

    ticXMin = Convert.toRoundedInt(xMin / xTicSpacing) * xTicSpacing;
    if (ticXMin < xMin) {
      if (Math.abs(ticXMin - xMin) > eps) {
        ticXMin += xTicSpacing;
      }
    }

    ticXMax = Convert.toRoundedInt(xMax / xTicSpacing) * xTicSpacing;
    if (ticXMax > xMax) {
      if (Math.abs(ticXMax - xMax) > eps) {
        ticXMax -= xTicSpacing;
      }
    }

    //draw x tics on top and bottom
    //using resultant coords
    if (Math.abs(xTicSpacing) >= eps) {
      if (lineWidth >= 1) {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticXMax - ticXMin) / xTicSpacing);
             i++) {
          temp = getXPixel(ticXMin + i * xTicSpacing);
          gBI.fillRect(temp - lineWidth, vy1 - lineWidth, 2 * lineWidth,
              2 * lineWidth + 2 * ticLength);
          gBI.fillRect(temp - lineWidth, vy2 - 2 * ticLength - lineWidth, 2 * lineWidth,
              2 * lineWidth + 2 * ticLength);
        }
      }
      else {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticXMax - ticXMin) / xTicSpacing);
             i++) {
          temp = getXPixel(ticXMin + i * xTicSpacing);
          gBI.drawLine(temp, vy1, temp, vy1 + 2 * ticLength);
          gBI.drawLine(temp, vy2, temp, vy2 - 2 * ticLength);

        }
      }
    }

  }

  /**
   * drawCrossedAxes
   *
   * draw the normal x-axis and y-axis, along with the tic marks
   */
  protected void drawCrossedAxes() {
    int temp = 0;
    int start = 0;
    int end = 0;
    double ticXMin = 0.0;
    double ticXMax = 0.0;
    double ticYMin = 0.0;
    double ticYMax = 0.0;

    if (lineWidth >= 1) {
      // The vertical axis sits at vx1, which locateAxes sets to the x = 0 pixel, or to the nearer
      // edge when 0 is out of range.
      gBI.fillRect(vx1 - lineWidth, vy1, 2 * lineWidth, yAxisLength);
    }
    else {
      gBI.drawLine(vx1, vy1, vx2, vy2);
    }

    ticYMin = Convert.toRoundedInt(yMin / yTicSpacing) * yTicSpacing;
    if (ticYMin < yMin) {
      if (Math.abs(ticYMin - yMin) > eps) {
        ticYMin += yTicSpacing;
      }
    }

    ticYMax = Convert.toRoundedInt(yMax / yTicSpacing) * yTicSpacing;
    if (ticYMax > yMax) {
      if (Math.abs(ticYMax - yMax) > eps) {
        ticYMax -= yTicSpacing;
      }
    }

    //draw y tics on the y-axis
    //using resultant coords
    if (Math.abs(yTicSpacing) >= eps) {
      if (lineWidth >= 1) {
        for (int i = 0; i <=
             Convert.toRoundedInt( (ticYMax - ticYMin) / yTicSpacing); i++) {
          // Tics straddle the axis, extending ticLength to each side.
          gBI.fillRect(axesIntersectXPix - lineWidth - ticLength,
                       getYPixel(ticYMin + i * yTicSpacing) - lineWidth,
                       2 * lineWidth + 2 * ticLength,
                       2 * lineWidth);
        }
      }
      else {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticYMax - ticYMin) / yTicSpacing);
             i++) {
          temp = getYPixel(ticYMin + i * yTicSpacing);
          gBI.drawLine(axesIntersectXPix - ticLength, temp,
                       axesIntersectXPix + ticLength, temp);

        }
      }
    }

    if (lineWidth >= 1) {
      gBI.fillRect(hx1, hy1 - lineWidth, xAxisLength, 2 * lineWidth);
    }
    else {
      gBI.drawLine(hx1, hy1, hx2, hy2);
    }

    ticXMin = Convert.toRoundedInt(xMin / xTicSpacing) * xTicSpacing;
    if (ticXMin < xMin) {
      if (Math.abs(ticXMin - xMin) > eps) {
        ticXMin += xTicSpacing;
      }
    }

    ticXMax = Convert.toRoundedInt(xMax / xTicSpacing) * xTicSpacing;
    if (ticXMax > xMax) {
      if (Math.abs(ticXMax - xMax) > eps) {
        ticXMax -= xTicSpacing;
      }
    }

    //draw x tics on the x-axis
    //using resultant coords
    if (Math.abs(xTicSpacing) >= eps) {
      if (lineWidth >= 1) {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticXMax - ticXMin) / xTicSpacing);
             i++) {
          gBI.fillRect(getXPixel(ticXMin + i * xTicSpacing) - lineWidth,
                       axesIntersectYPix - ticLength - lineWidth, 2 * lineWidth,
                       2 * lineWidth + 2 * ticLength);
        }
      }
      else {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticXMax - ticXMin) / xTicSpacing);
             i++) {
          temp = getXPixel(ticXMin + i * xTicSpacing);
          gBI.drawLine(temp, axesIntersectYPix - ticLength, temp,
                       axesIntersectYPix + ticLength);

        }
      }
    }
  }

  /**
   * drawGrid
   *
   * draw a grid
   */
  protected void drawGrid() {
    int temp = 0;
    int start = 0;
    int end = 0;
    double ticXMin = 0.0;
    double ticXMax = 0.0;
    double ticYMin = 0.0;
    double ticYMax = 0.0;

    // A grid spacing below eps draws no lines in that direction. The bounds then fall back to the
    // range, but the loops below skip them.
    if (Math.abs(yGridSpacing) >= eps) {
      ticYMin = Convert.toRoundedInt(yMin / yGridSpacing) * yGridSpacing;
      if (ticYMin < yMin) {
        if (Math.abs(ticYMin - yMin) > eps) {
          ticYMin += yGridSpacing;
        }
      }

      ticYMax = Convert.toRoundedInt(yMax / yGridSpacing) * yGridSpacing;
      if (ticYMax > yMax) {
        if (Math.abs(ticYMax - yMax) > eps) {
          ticYMax -= yGridSpacing;
        }
      }
    }
    else {
      ticYMin = yMin;
      ticYMax = yMax;
    }

    if (Math.abs(xGridSpacing) >= eps) {
      ticXMin = Convert.toRoundedInt(xMin / xGridSpacing) * xGridSpacing;
      if (ticXMin < xMin) {
        if (Math.abs(ticXMin - xMin) > eps) {
          ticXMin += xGridSpacing;
        }
      }

      ticXMax = Convert.toRoundedInt(xMax / xGridSpacing) * xGridSpacing;
      if (ticXMax > xMax) {
        if (Math.abs(ticXMax - xMax) > eps) {
          ticXMax -= xGridSpacing;
        }
      }
    }
    else {
      ticXMin = xMin;
      ticXMax = xMax;
    }

    // For vertical lines, start is the yMin pixel (bottom) and end the yMax pixel (top), so start
    // - end is the positive line height. For horizontal lines, start and end are the xMin and xMax
    // pixels.
    if (lineWidth >= 1) {
      //vertical grid lines
      start = getYPixel(yMin);
      end = getYPixel(yMax);
      if (Math.abs(xGridSpacing) >= eps) {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticXMax - ticXMin) / xGridSpacing);
             i++) {
          temp = getXPixel(ticXMin + i * xGridSpacing);
          gBI.fillRect(temp - lineWidth, end - lineWidth, 2 * lineWidth,
                       start - end + 2 * lineWidth);
        }
      }

      //horizontal grid lines
      start = getXPixel(xMin);
      end = getXPixel(xMax);
      if (Math.abs(yGridSpacing) >= eps) {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticYMax - ticYMin) / yGridSpacing);
             i++) {
          temp = getYPixel(ticYMin + i * yGridSpacing);
          gBI.fillRect(start - lineWidth, temp - lineWidth, end - start + 2 * lineWidth,
                       2 * lineWidth);
        }
      }
    }
    //draw line
    else {
      //vertical grid lines
      start = getYPixel(yMin);
      end = getYPixel(yMax);
      if (Math.abs(xGridSpacing) >= eps) {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticXMax - ticXMin) / xGridSpacing);
             i++) {
          temp = getXPixel(ticXMin + i * xGridSpacing);
          gBI.drawLine(temp, start, temp, end);
        }
      }

      //horizontal grid lines
      start = getXPixel(xMin);
      end = getXPixel(xMax);
      if (Math.abs(yGridSpacing) >= eps) {
        for (int i = 0;
             i <= Convert.toRoundedInt( (ticYMax - ticYMin) / yGridSpacing);
             i++) {
          temp = getYPixel(ticYMin + i * yGridSpacing);
          gBI.drawLine(start, temp, end, temp);
        }
      }
    }
  }

  /**
   * reColorBackground
   *
   * fill in the array of colors
   * reColorBackground takes the JPanel's current background color and fills
   * its pixel array with this color. When a background image is used, only
   * the top and bottom pads and the left and right pads are filled.
   */
  public void reColorBackground() {
    int height = getSize().height;
    int width = getSize().width;
    int color = 0;
    red = getBackground().getRed();
    green = getBackground().getGreen();
    blue = getBackground().getBlue();
    // Packs the background into one ARGB int. A white background with alpha 255 gives 0xFFFFFFFF,
    // which is -1 as a Java int.
    color = ( (alpha << 24) | (red << 16) | (green << 8) | blue);

    if (usingBackgroundImage) {
      //only the pads get the background color - top and bottom
      if (topPad > 0 || bottomPad > 0) {
        // Top and bottom pads span the full width. The interior is left to
        // createBackgroundImage().
        for (int i = 0; i < width; i++) {
          for (int j = 0; j < topPad; j++) {
            pixelColors[i + j * width] = color;
          }
          for (int j = height - bottomPad; j < height; j++) {
            pixelColors[i + j * width] = color;
          }
        }
      }
      if (leftPad > 0 || rightPad > 0) {
        // Side pads cover only the rows between the top and bottom pads, so corner pixels are
        // written once.
        for (int j = topPad; j < height - bottomPad; j++) {
          for (int i = 0; i < leftPad; i++) {
            pixelColors[i + j * width] = color;
          }
          for (int i = width - rightPad; i < width; i++) {
            pixelColors[i + j * width] = color;
          }
        }
      }
    }
    else {
      // Without a background image, every pixel of the whole panel gets the color.
      for (int i = 0; i <=
           ( (getWidth()) * (getHeight()) - 1); i++) {
        pixelColors[i] = color;

      }
    }
  }

  //get a new BufferedImage when the grapher has been resized
  /**
   * getNewBufferedImage
   *
   * creates a new BufferedImage and its associated Raster to use with this JPanel
   *
   * getNewBufferedImage() fills the array of integers associated with the
   * Raster of this BufferedImage by calling createBackgroundImage() when a
   * background image is used, or reColorBackground() otherwise
   */
  private void getNewBufferedImage() {
    // BufferedImage rejects a zero width or height, so a rebuild needs a panel of at least 1 x 1
    // pixels.
    bufferedImage = new BufferedImage(getWidth(), getHeight(),
                                      BufferedImage.TYPE_INT_ARGB);
    gBI = (Graphics2D)bufferedImage.getGraphics();
    // getRaster returns the image's own raster, so writing pixelColors into it replaces what gBI
    // has drawn.
    raster = bufferedImage.getRaster();
    //set all pixel values in raster to ARGB values
    pixelColors = new int[ (getWidth()) * (getHeight())];
    if (usingBackgroundImage) {
      createBackgroundImage();
    }
    else {
      reColorBackground();
    }
    //reset all data from the pixelColors array to the BufferedImage's
    //Raster
    raster.setDataElements(0, 0, getSize().width, getSize().height,
                           pixelColors);
  }

  /**
   * plotData
   *
   * an abstract method; it must be overridden
   *
   * @param data PlotStuff the trace to plot
   * @param gBI Graphics2D the graphics of the grapher's BufferedImage
   */
  protected abstract void plotData(PlotStuff data, Graphics2D gBI);

  /**
   * createBackgroundImage
   *
   * Draw your own background image here. Called when a new bufferedImage
   * is created and a background image is used
   */
  protected abstract void createBackgroundImage();

  /**
   * sketchData
   *
   * Draws a line segment from the last sketched point to the given point
   * directly on screen
   *
   * @param cursorX double
   * @param cursorY double
   */
  public void sketchData(double cursorX, double cursorY) {
    // Draws straight onto the screen, not into bufferedImage, so the segment disappears at the
    // next paint. getGraphics returns null until the panel is displayable. The first segment
    // starts at lastX, lastY, which are 0.0 unless set.
    Graphics g = getGraphics();
    Graphics2D g2d = (Graphics2D)g;
    g2d.setStroke(new BasicStroke(sketchTrace.getPlotSize()));
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);
    g2d.setColor(sketchTrace.getPlotColor());
    g2d.drawLine(getXPixel(lastX), getYPixel(lastY), getXPixel(cursorX),
                 getYPixel(cursorY));
    lastX = cursorX;
    lastY = cursorY;
    g.dispose();
  }

  /**
   * mousePressed
   *
   * @param evt MouseEvent
   */
  public void mousePressed(MouseEvent evt) {
    //shift origin or construct rectangle
    if (usingMouseDragForZoom || showZoomRectangle) {
      //establish the center of the zoom rectangle
      oldOriginX = evt.getX();
      oldOriginY = evt.getY();
      // Height-to-width ratio of the plot area, which findCornersofZoomRect keeps for the zoom
      // rectangle; a 76 x 76 area gives slope 1.
      slope = Convert.toDouble(yAxisLength) /
        Convert.toDouble(xAxisLength);
    }
    else {
      // In pan mode the press pixel and the origin at press time are kept, so each drag event
      // applies the total offset since the press rather than an increment.
      mousePressedXPixel = evt.getX();
      mousePressedYPixel = evt.getY();
      oldOriginX = originX;
      oldOriginY = originY;

    }
  }

  /**
   * mouseDragged
   *
   * @param evt MouseEvent
   */
  public void mouseDragged(MouseEvent evt) {
    //shift origin or construct rectangle
    if (usingMouseDragForZoom || showZoomRectangle) {
      plotZoomRectangle = true;
      findCornersofZoomRect(evt);
    }
    else {
      //origin follows mouse coords
      setOriginX(oldOriginX + (evt.getX() - mousePressedXPixel));
      setOriginY(oldOriginY + (evt.getY() - mousePressedYPixel));
      // The range shifted by the two setters is pushed to the registered fields, then locateAxes
      // recomputes the axis pixels. Nothing is drawn until plotData() runs.
      updateRegisteredObjects();
      locateAxes();

      if (numberLabel != null) {
        numberLabel.setCursorLocation(getXVal(evt.getX()), getYVal(evt.getY()));
      }
    }
  }

  /**
   * findCornersofZoomRect
   *
   * @param evt MouseEvent
   */
  protected void findCornersofZoomRect(MouseEvent evt) {
    // The cursor's side of the two lines of slope +slope and -slope through the press point
    // decides which rectangle edge follows the cursor. The rectangle stays centered on the press
    // point with the plot's aspect ratio. In every branch zoomRectX and zoomRectY end at the
    // top-left corner (up to rounding), so width and height come out non-negative.
    if (evt.getY() >
        Convert.toRoundedInt(slope * (evt.getX() - oldOriginX)) + oldOriginY) {
      //below diagonal, below antidiagonal
      if (evt.getY() >
          Convert.toRoundedInt( -slope * (evt.getX() - oldOriginX)) +
          oldOriginY) {
        // Cursor below the center: its y is mirrored above the center to give the top edge, and
        // the left edge comes from the diagonal.
        zoomRectY = 2 * oldOriginY - evt.getY();
        zoomRectX = Convert.toRoundedInt( (zoomRectY - oldOriginY) / slope) +
            oldOriginX;
      }
      //below diagonal, above antidiagonal
      else {
        // Cursor left of the center: the left edge is at the cursor, and the top edge comes from
        // the diagonal.
        zoomRectX = evt.getX();
        zoomRectY = Convert.toRoundedInt(slope * (zoomRectX - oldOriginX)) +
            oldOriginY;
      }
    }
    else {
      //above diagonal, below antidiagonal
      if (evt.getY() >
          Convert.toRoundedInt( -slope * (evt.getX() - oldOriginX)) +
          oldOriginY) {
        // Cursor right of the center: its x is mirrored to the left to give the left edge.
        zoomRectX = 2 * oldOriginX - evt.getX();
        zoomRectY = Convert.toRoundedInt(slope * (zoomRectX - oldOriginX)) +
            oldOriginY;
      }
      //above diagonal, above antidiagonal
      else {
        // Cursor above the center: the top edge is at the cursor.
        zoomRectY = evt.getY();
        zoomRectX = Convert.toRoundedInt( (zoomRectY - oldOriginY) / slope) +
            oldOriginX;
      }
    }
    // Example: press at (50, 50), slope 1, cursor at (70, 60). The cursor falls right of the
    // center, giving corner (30, 30) and a 40 x 40 rectangle whose right edge is at the cursor's
    // x.
    zoomRectHeight = 2 * (oldOriginY - zoomRectY);
    zoomRectWidth = 2 * (oldOriginX - zoomRectX);
  }

  /**
   * grapherMouseEntered
   *
   * @param evt MouseEvent
   */
  public void grapherMouseEntered(MouseEvent evt) {
    if (numberLabel != null) {
      numberLabel.setCursorLocation(getXVal(evt.getX()), getYVal(evt.getY()));
    }
  }

  /**
   * grapherMouseExited
   *
   * @param evt MouseEvent
   */
  public void grapherMouseExited(MouseEvent evt) {
    if (numberLabel != null) {
      numberLabel.setText("");
    }
  }

  /**
   * grapherMouseMoved
   *
   * @param evt MouseEvent
   */
  public void grapherMouseMoved(MouseEvent evt) {
    if (numberLabel != null) {
      numberLabel.setCursorLocation(getXVal(evt.getX()), getYVal(evt.getY()));
    }
  }

  /**
   * zoomByMouseWheelAtGraphCenter
   *
   * @param evt MouseWheelEvent
   * @param localXCenter double
   * @param localYCenter double
   */
  public void zoomByMouseWheelAtGraphCenter(MouseWheelEvent evt,
                                            double localXCenter,
                                            double localYCenter) {
    int wheelRotation = 0;
    setZoomCenterX(localXCenter);
    setZoomCenterY(localYCenter);
    // Each wheel event sets zoomMagnitude to the notch count, so two notches scale by 4. The value
    // stays set for later click zooms. Positive rotation zooms out, negative zooms in, and zero
    // does nothing.
    wheelRotation = evt.getWheelRotation();
    if (wheelRotation > 0) {
      setZoomMagnitude(Convert.toDouble(wheelRotation));
      zoomOut(zoomDirection, GRAPH_CENTER);
    }
    else if (wheelRotation < 0) {
      setZoomMagnitude(Convert.toDouble( -wheelRotation));
      zoomIn(zoomDirection, GRAPH_CENTER);
    }
  }

  /**
   * zoomByMouseWheelAtCursor
   *
   * @param evt MouseWheelEvent
   */
  public void zoomByMouseWheelAtCursor(MouseWheelEvent evt) {
    int wheelRotation = 0;
    setZoomCenterX(getXVal(evt.getX()));
    setZoomCenterY(getYVal(evt.getY()));
    wheelRotation = evt.getWheelRotation();
    if (wheelRotation > 0) {
      setZoomMagnitude(Convert.toDouble(wheelRotation));
      zoomOut(zoomDirection, ZOOM_CENTER);
    }
    else if (wheelRotation < 0) {
      setZoomMagnitude(Convert.toDouble( -wheelRotation));
      zoomIn(zoomDirection, ZOOM_CENTER);
    }
  }

  /**
   * mouseReleased
   *
   * @param evt MouseEvent
   */
  public boolean mouseReleased(MouseEvent evt) {
    // Returns true in pan mode and in show-only rectangle mode as well. It returns false only when
    // a drag-zoom rectangle was too narrow.
    boolean didZoom = true;
    double tempXMin = 0.0;
    double tempXMax = 0.0;
    double tempYMin = 0.0;
    double tempYMax = 0.0;

    //a zoom rectangle has been drawn
    if (usingMouseDragForZoom || showZoomRectangle) {
      findCornersofZoomRect(evt);
      //zoom in on rectangle
      if (usingMouseDragForZoom) {
        // A rectangle no wider than minZoomPixels counts as a click and leaves the range alone.
        if (zoomRectWidth > minZoomPixels) {
          tempXMin = getXVal(zoomRectX);
          tempXMax = getXVal(zoomRectX + zoomRectWidth);
          // The rectangle's top edge maps to yMax and its bottom edge to yMin, because screen y
          // grows downward.
          tempYMax = getYVal(zoomRectY);
          tempYMin = getYVal(zoomRectY + zoomRectHeight);
          xMin = tempXMin;
          xMax = tempXMax;
          yMin = tempYMin;
          yMax = tempYMax;
          updateRegisteredObjects();
          // Only the range and axis pixels change here; nothing is redrawn until plotData().
          locateAxes();
        }
        //no zoom
        else {
          didZoom = false;
        }
      }
      plotZoomRectangle = false;
    }
    return didZoom;
  }

  //main plotting data method
  public void plotData() {
    // Order matters: rebuild or relocate first, then restore the background, then draw axes,
    // traces and the zoom rectangle. Each frame starts from a clean background, and traces land
    // above the axes.
    if (grapherHasBeenResized) {
      getNewBufferedImage();
      locateAxes();
      drawAxesAndLabels();
      grapherHasBeenResized = false;
    }

    if (needToRedrawAxes) {
      //clear all existing pixel colors
      raster.setDataElements(0, 0, getSize().width, getSize().height,
                             pixelColors);
      locateAxes();
      drawAxesAndLabels();
      needToRedrawAxes = false;
    }

    //reset all data from the pixelColors array to the BufferedImage's
    //Raster
    raster.setDataElements(0, 0, getSize().width, getSize().height,
                           pixelColors);

    // The hint is only switched on here; turning it off goes through setAntiAliasing. A gBI
    // created by a resize rebuild starts without it, so the flag is reapplied every frame.
    if (antiAliasing) {
      gBI.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_ON);
    }

    //draw axes
    drawAxesAndLabels();

    //only one trace
    if (numTraces == 1 && trace != null) { //the single trace plotted is trace
      // The single trace wins whenever numTraces is 1 and trace is set, even if traces was also
      // supplied.
      gBI.setColor(trace.getPlotColor());
      plotData(trace, gBI);
    }
    else if (traces != null) {
      //order in which traces are plotted is determined by orderTraces
      if (usingOrderTraces) {
        // orderTraces[i] indexes into traces, so both arrays must hold at least numTraces valid
        // entries.
        for (int i = 0; i <= numTraces - 1; i++) {
          gBI.setColor(traces[orderTraces[i]].getPlotColor());
          plotData(traces[orderTraces[i]], gBI);
        }
      }
      //otherwise traces plotted in order of their index
      else {
        for (int i = 0; i <= numTraces - 1; i++) {
          gBI.setColor(traces[i].getPlotColor());
          plotData(traces[i], gBI);
        }
      }
    }
    // Drawn last so the rectangle stays above the traces. It appears only between a drag and the
    // release.
    if (plotZoomRectangle) {
      gBI.setColor(zoomRectangleColor);
      gBI.drawRect(zoomRectX, zoomRectY, zoomRectWidth, zoomRectHeight);
    }
    repaint();
  }

  /**
   * plotData
   *
   * @param orderTraces int[]
   * @param allData PlotStuff[]
   */
  public void plotData(int[] orderTraces, PlotStuff[] allData) {
    // numTraces and trace are left as they are. The current count decides how many ordered entries
    // are drawn, and a count of 1 with trace set draws trace instead.
    this.orderTraces = orderTraces;
    this.traces = allData;
    usingOrderTraces = true;
    plotData();
  }

  /**
   * plotData
   *
   * @param traces PlotStuff[]
   */
  public void plotData(PlotStuff[] traces) {
    usingOrderTraces = false;
    this.traces = traces;
    // Clearing trace sends even a one-element array through the array branch of plotData(). traces
    // must be non-null, since its length is read.
    this.trace = null;
    numTraces = traces.length;
    plotData();
  }

  /**
   * plotData
   *
   * @param trace PlotStuff
   */
  public void plotData(PlotStuff trace) {
    usingOrderTraces = false;
    this.trace = trace;
    numTraces = 1;
    plotData();
  }

  /**
   * Any resize, including one a parent's layout manager makes through setBounds, marks the image
   * for rebuilding at the next init or plotData.
   */
  public void setSize(int width, int height) {
    super.setSize(width, height);
    grapherHasBeenResized = true;
  }

  public void setSize(Dimension d) {
    super.setSize(d);
    grapherHasBeenResized = true;
  }

  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    grapherHasBeenResized = true;
  }

  public void setBounds(Rectangle r) {
    super.setBounds(r);
    grapherHasBeenResized = true;
  }

  /**
   * Only stores the color. The pixel buffer picks it up when reColorBackground runs, as on the
   * next resize rebuild.
   */
  public void setBackground(Color bg) {
    super.setBackground(bg);
  }

  /**
   * The panel only shows bufferedImage. Everything is drawn into it first, and repaint() brings it
   * to the screen.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    g.drawImage(bufferedImage, 0, 0, this);

  }

  public void drawAxes() {
    gBI.setColor(axesColor);
    // A zero-width stroke gives the thinnest line the device can draw, which the one-pixel
    // drawLine paths rely on.
    gBI.setStroke(new BasicStroke(0.0f, BasicStroke.CAP_BUTT,
                                  BasicStroke.JOIN_BEVEL));
    switch (getAxesStyle()) {
      case CROSSED_AXES:
        drawCrossedAxes();
        break;
      case BOXED_AXES:
        drawBoxedAxes();
        break;
      case GRID:
        // In every grid style the grid goes first, so axes drawn afterwards lie on top of it.
        gBI.setColor(gridColor);
        drawGrid();
        break;
      case GRID_AND_CROSSED_AXES:
        gBI.setColor(gridColor);
        drawGrid();
        gBI.setColor(axesColor);
        drawCrossedAxes();
        break;
      case GRID_AND_BOXED_AXES:
        gBI.setColor(gridColor);
        drawGrid();
        gBI.setColor(axesColor);
        drawBoxedAxes();
        break;
      case GRID_AND_CROSSED_AND_BOXED_AXES:
        gBI.setColor(gridColor);
        drawGrid();
        gBI.setColor(axesColor);
        drawBoxedAxes();
        drawCrossedAxes();
        break;
      default:
          break;
    }
  }

  public void drawAxesAndLabels() {
    drawAxes();
    // No titles are drawn with axes style NONE, even though drawLabels itself handles NONE.
    if (getAxesStyle()!= NONE) drawLabels();
  }

  public void drawLabels() {
    switch (getAxesStyle()) {
      case CROSSED_AXES:
      case BOXED_AXES:
      case GRID:
      case GRID_AND_CROSSED_AXES:
      case GRID_AND_BOXED_AXES:
      case GRID_AND_CROSSED_AND_BOXED_AXES:
      case NONE:
        //draw xAxisTitle
        gBI.setColor(xAxisTitleColor);
        gBI.setFont(xAxisTitleFont);
        // Location values not listed here draw no title.
        switch (getXAxisTitleLocation()) {
          case RIGHT:
            // Right-aligned 3 pixels from the panel edge. A baseline at axis y + half the font
            // size - 1 puts the text roughly level with the x-axis.
            gBI.drawString(xAxisTitle,
                           getWidth() - xAxisTitleLabel.getPreferredSize().width - 3,
                           axesIntersectYPix + xAxisTitleFont.getSize() / 2 - 1);
            break;
          case RIGHT_ABOVE:
            gBI.drawString(xAxisTitle,
                           getWidth() - xAxisTitleLabel.getPreferredSize().width - 3,
                           axesIntersectYPix - ticLength);
            break;
          case RIGHT_BELOW:
            gBI.drawString(xAxisTitle,
                           getWidth() - xAxisTitleLabel.getPreferredSize().width - 3,
                           axesIntersectYPix + xAxisTitleFont.getSize() +
                           ticLength);
            break;
          case LEFT:
            gBI.drawString(xAxisTitle, 2,
                           axesIntersectYPix + xAxisTitleFont.getSize() / 2 -
                           1);
            break;
          case LEFT_ABOVE:
            gBI.drawString(xAxisTitle, 2, axesIntersectYPix - ticLength);
            break;
          case LEFT_BELOW:
            gBI.drawString(xAxisTitle, 2,
                           axesIntersectYPix + xAxisTitleFont.getSize() +
                           ticLength);
            break;
        }

        //draw yAxisTitle
        gBI.setColor(yAxisTitleColor);
        gBI.setFont(yAxisTitleFont);
        switch (getYAxisTitleLocation()) {
          case TOP:
            // Centered horizontally on the y-axis, with the baseline one font size below the top.
            gBI.drawString(yAxisTitle,
                           axesIntersectXPix -
                           yAxisTitleLabel.getPreferredSize().width / 2 + 1,
                           yAxisTitleFont.getSize());
            break;
          case TOP_RIGHT:
            gBI.drawString(yAxisTitle, axesIntersectXPix + ticLength + 1,
                           yAxisTitleFont.getSize());
            break;
          case TOP_LEFT:
            gBI.drawString(yAxisTitle,
                           axesIntersectXPix -
                           Convert.toRoundedInt(yAxisTitleLabel.
                                                getPreferredSize().getWidth())
                           - ticLength + 1,
                           yAxisTitleFont.getSize());
            break;
          case BOTTOM:
            gBI.drawString(yAxisTitle,
                           axesIntersectXPix -
                           Convert.toRoundedInt(yAxisTitleLabel.
                                                getPreferredSize().getWidth() /
                                                2.0) + 1,
                           getHeight() - 3);
            break;
          case BOTTOM_RIGHT:
            gBI.drawString(yAxisTitle, axesIntersectXPix + ticLength + 1,
                           getHeight() - 3);
            break;
          case BOTTOM_LEFT:
            gBI.drawString(yAxisTitle,
                           axesIntersectXPix -
                           Convert.toRoundedInt(yAxisTitleLabel.
                                                getPreferredSize().getWidth())
                           - ticLength + 1,
                           getHeight() - 3);
        break;
        }
        break;
    }
  }

  /**
   * getAxesStyle
   *
   * @return int
   */
  public int getAxesStyle() {
    return axesStyle;
  }

  /**
   * getBottomPad
   *
   * @return int
   */
  public int getBottomPad() {
    return bottomPad;
  }

  /**
   * getGraphTitle
   *
   * @return String
   */
  public String getGraphTitle() {
    return graphTitle;
  }

  /**
   * getGraphTitleLocation
   *
   * @return int
   */
  public int getGraphTitleLocation() {
    return graphTitleLocation;
  }

  /**
   * getLeftPad
   *
   * @return int
   */
  public int getLeftPad() {
    return leftPad;
  }

  /**
   * getLineWidth
   *
   * @return int
   */
  public int getLineWidth() {
    return lineWidth;
  }

  /**
   * getNumTraces
   *
   * @return int
   */
  public int getNumTraces() {
    return numTraces;
  }

  /**
   * getRightPad
   *
   * @return int
   */
  public int getRightPad() {
    return rightPad;
  }

  /**
   * getTopPad
   *
   * @return int
   */
  public int getTopPad() {
    return topPad;
  }

  /**
   * getXAxisTitle
   *
   * @return String
   */
  public String getXAxisTitle() {
    return xAxisTitle;
  }

  /**
   * getXAxisTitleColor
   *
   * @return Color
   */
  public Color getXAxisTitleColor() {
    return xAxisTitleColor;
  }

  /**
   * getXAxisTitleFont
   *
   * @return Font
   */
  public Font getXAxisTitleFont() {
    return xAxisTitleFont;
  }

  /**
   * getXAxisTitleLocation
   *
   * @return int
   */
  public int getXAxisTitleLocation() {
    return xAxisTitleLocation;
  }

  /**
   * getXMax
   *
   * @return double
   */
  public double getXMax() {
    return xMax;
  }

  /**
   * getXMin
   *
   * @return double
   */
  public double getXMin() {
    return xMin;
  }

  /**
   * getXPixel
   *
   * @param x double
   * @return int
   */
  public int getXPixel(double x) {
    // Maps xMin to leftPad and xMax to leftPad + xAxisLength - 1. With range -3..3 on a 100-pixel
    // panel with 12-pixel pads (xAxisLength 76), x = 1 lands at 12 + 4/6 * 75 = 62. Requires xMax
    // != xMin.
    return Convert.toRoundedInt(leftPad + (x - xMin) / (xMax - xMin) *
                                (xAxisLength - 1));
  }

  /**
   * getXTicLabelsColor
   *
   * @return Color
   */
  public Color getXTicLabelsColor() {
    return xTicLabelsColor;
  }

  /**
   * getXTicLabelsFont
   *
   * @return Font
   */
  public Font getXTicLabelsFont() {
    return xTicLabelsFont;
  }

  /**
   * getXTicLabelsLocation
   *
   * @return int
   */
  public int getXTicLabelsLocation() {
    return xTicLabelsLocation;
  }

  /**
   * getXVal
   *
   * @param xPixel int
   * @return double
   */
  public double getXVal(int xPixel) {
    // Inverse of getXPixel. xAxisLengthDouble keeps the division in floating point, since (xPixel
    // - leftPad) is an int and an int divisor would truncate. Pixel 62 gives 50 / 75 * 6 - 3 = 1.
    // Requires an axis length other than 1.
    return (xPixel - leftPad) / (xAxisLengthDouble - 1) *
        (xMax - xMin) + xMin;
  }

  /**
   * getYAxisTitle
   *
   * @return String
   */
  public String getYAxisTitle() {
    return yAxisTitle;
  }

  /**
   * getYAxisTitleColor
   *
   * @return Color
   */
  public Color getYAxisTitleColor() {
    return yAxisTitleColor;
  }

  /**
   * getYAxisTitleFont
   *
   * @return Font
   */
  public Font getYAxisTitleFont() {
    return yAxisTitleFont;
  }

  /**
   * getYAxisTitleLocation
   *
   * @return int
   */
  public int getYAxisTitleLocation() {
    return yAxisTitleLocation;
  }

  /**
   * getYMax
   *
   * @return double
   */
  public double getYMax() {
    return yMax;
  }

  /**
   * getYMin
   *
   * @return double
   */
  public double getYMin() {
    return yMin;
  }

  /**
   * getYPixel
   *
   * @param y double
   * @return int
   */
  public int getYPixel(double y) {
    // Screen y grows downward, so yMax maps to topPad and yMin to topPad + yAxisLength - 1. With
    // range -3..3 and yAxisLength 76, y = 1 lands at 12 + 2/6 * 75 = 37. Requires yMax != yMin.
    return Convert.toRoundedInt(topPad + (yMax - y) / (yMax - yMin) *
                                (yAxisLength - 1));

  }

  /**
   * getYTicLabelsColor
   *
   * @return Color
   */
  public Color getYTicLabelsColor() {
    return yTicLabelsColor;
  }

  /**
   * getYTicLabelsFont
   *
   * @return Font
   */
  public Font getYTicLabelsFont() {
    return yTicLabelsFont;
  }

  /**
   * getYTicLabelsLocation
   *
   * @return int
   */
  public int getYTicLabelsLocation() {
    return yTicLabelsLocation;
  }

  /**
   * getYVal
   *
   * @param yPixel int
   * @return double
   */
  public double getYVal(int yPixel) {
    // Inverse of getYPixel, again dividing in floating point through yAxisLengthDouble. Pixel 37
    // gives 3 - 25 / 75 * 6 = 1.
    return yMax - (yPixel - topPad) / (yAxisLengthDouble - 1) * (yMax - yMin);
  }

  /**
   * getOriginX
   *
   * @return int
   */
  public int getOriginX() {
    return originX;
  }

  public int getOriginY() {
    return originY;
  }

  public int getXAxisLength() {
    return xAxisLength;
  }

  public int getYAxisLength() {
    return yAxisLength;
  }

  public void setOriginX(int originX) {
    double oldXMin = xMin;
    this.originX = originX;
    //don't use getXVal() so no confusion with bounds on
    //xMax and xMin
    xMin = (xMax - xMin) * (leftPad - originX) / (xAxisLength - 1);
    // Shifts xMax by the same amount xMin moved, so the visible width is unchanged. In the example
    // xMax goes from 3 to 2.
    xMax += xMin - oldXMin;
  }

  public void setOriginY(int originY) {
    double oldYMax = yMax;
    this.originY = originY;
    // Solves getYPixel(0) == originY for yMax using the old height. For example, height 6,
    // yAxisLength 76, topPad 12 and originY 37 give yMax = 6 * 25 / 75 = 2.
    yMax = (yMax - yMin) * (originY - topPad) / (yAxisLength - 1);
    // Shifts yMin by the same amount yMax moved, keeping the height. In the example yMin goes from
    // -3 to -4.
    yMin += yMax - oldYMax;
  }

  protected void locateAxes() {
    // Must run before any pixel conversion that follows a size, pad or range change, since those
    // conversions read the lengths computed here.
    xAxisLength = getSize().width - leftPad - rightPad;
    xAxisLengthDouble = xAxisLength;
    yAxisLength = getSize().height - topPad - bottomPad;
    yAxisLengthDouble = yAxisLength;

    // originX and originY lie outside the plot area when 0 is out of range. The axis intersection
    // then pins to the nearest edge instead.
    originX = getXPixel(0.0);
    originY = getYPixel(0.0);
    // x = 0 strictly inside the range puts the y-axis through it. xMin == 0 pins the y-axis to the
    // left edge, and xMax <= 0 pins it to the right.
    if (xMin < 0 && xMax > 0) {
      axesIntersectXPix = originX;
    }
    else if (xMin >= 0) {
      axesIntersectXPix = leftPad;
    }
    else if (xMax <= 0) {
      axesIntersectXPix = leftPad + xAxisLength - 1;
    }
    // Same for y with screen y inverted: yMax <= 0 pins the x-axis to the top, and yMin >= 0 to
    // the bottom.
    if (yMin < 0 && yMax > 0) {
      axesIntersectYPix = originY;
    }
    else if (yMax <= 0) {
      axesIntersectYPix = topPad;
    }
    else if (yMin >= 0) {
      axesIntersectYPix = topPad + yAxisLength - 1;
    }

    //yAxis runs from top to bottom
    vx1 = axesIntersectXPix;
    vy1 = topPad; //means pixel value not top coord
    vx2 = axesIntersectXPix;
    vy2 = topPad + yAxisLength - 1;
    hx1 = leftPad;
    hy1 = axesIntersectYPix;
    hx2 = leftPad + xAxisLength - 1;
    hy2 = axesIntersectYPix;

  }

  public void setAxesStyle(int axesStyle) {
    this.axesStyle = axesStyle;
  }

  /**
   * setBottomPad
   *
   * @param bottomPad int
   */
  public void setBottomPad(int bottomPad) {
    this.bottomPad = bottomPad;
    // Changes the axis lengths, so the axes are relocated at the next init or plotData.
    needToRedrawAxes = true;
  }

  /**
   * setGraphTitle
   *
   * @param graphTitle String
   */
  public void setGraphTitle(String graphTitle) {
    this.graphTitle = graphTitle;
  }

  /**
   * setGraphTitleLocation
   *
   * @param graphTitleLocation int
   */
  public void setGraphTitleLocation(int graphTitleLocation) {
    this.graphTitleLocation = graphTitleLocation;
  }

  /**
   * setRightPad
   *
   * @param rightPad int
   */
  public void setRightPad(int rightPad) {
    this.rightPad = rightPad;
    needToRedrawAxes = true;
  }

  /**
   * setLeftPad
   *
   * @param leftPad int
   */
  public void setLeftPad(int leftPad) {
    this.leftPad = leftPad;
    needToRedrawAxes = true;
  }

  /**
   * setLineWidth
   *
   * @param lineWidth int
   */
  public void setLineWidth(int lineWidth) {
    this.lineWidth = lineWidth;
  }

  /**
   * setNumTraces
   *
   * @param numTraces int
   */
  public void setNumTraces(int numTraces) {
    this.numTraces = numTraces;
  }

  /**
   * setTopPad
   *
   * @param topPad int
   */
  public void setTopPad(int topPad) {
    this.topPad = topPad;
    needToRedrawAxes = true;
  }

  /**
   * setXAxisTitle
   *
   * @param xAxisTitle String
   */
  public void setXAxisTitle(String xAxisTitle) {
    this.xAxisTitle = xAxisTitle;
    xAxisTitleLabel.setText(xAxisTitle);
  }

  /**
   * setXAxisTitleColor
   *
   * @param xAxisTitleColor Color
   */
  public void setXAxisTitleColor(Color xAxisTitleColor) {
    this.xAxisTitleColor = xAxisTitleColor;
  }

  /**
   * setXAxisTitleFont
   *
   * @param xAxisTitleFont Font
   */
  public void setXAxisTitleFont(Font xAxisTitleFont) {
    this.xAxisTitleFont = xAxisTitleFont;
    xAxisTitleLabel.setFont(xAxisTitleFont);
  }

  /**
   * setXAxisTitleLocation
   *
   * @param xAxisTitleLocation int
   */
  public void setXAxisTitleLocation(int xAxisTitleLocation) {
    this.xAxisTitleLocation = xAxisTitleLocation;
  }

  /**
   * setXMax
   *
   * @param xMax double
   */
  public void setXMax(double xMax) {
    this.xMax = xMax;
    // Relocates the axes but neither updates registered fields nor redraws.
    locateAxes();
  }

  /**
   * setXMin
   *
   * @param xMin double
   */
  public void setXMin(double xMin) {
    this.xMin = xMin;
    locateAxes();
  }

  /**
   * setXTicLabelsColor
   *
   * @param xTicLabelsColor Color
   */
  public void setXTicLabelsColor(Color xTicLabelsColor) {
    this.xTicLabelsColor = xTicLabelsColor;
  }

  /**
   * setXTicLabelsFont
   *
   * @param xTicLabelsFont Font
   */
  public void setXTicLabelsFont(Font xTicLabelsFont) {
    this.xTicLabelsFont = xTicLabelsFont;
  }

  /**
   * setXTicLabelsLocation
   *
   * @param xTicLabelsLocation int
   */
  public void setXTicLabelsLocation(int xTicLabelsLocation) {
    this.xTicLabelsLocation = xTicLabelsLocation;
  }

  /**
   * setYAxisTitle
   *
   * @param yAxisTitle String
   */
  public void setYAxisTitle(String yAxisTitle) {
    this.yAxisTitle = yAxisTitle;
    yAxisTitleLabel.setText(yAxisTitle);
  }

  /**
   * setYAxisTitleColor
   *
   * @param yAxisTitleColor Color
   */
  public void setYAxisTitleColor(Color yAxisTitleColor) {
    this.yAxisTitleColor = yAxisTitleColor;
  }

  /**
   * setYAxisTitleFont
   *
   * @param yAxisTitleFont Font
   */
  public void setYAxisTitleFont(Font yAxisTitleFont) {
    this.yAxisTitleFont = yAxisTitleFont;
    yAxisTitleLabel.setFont(yAxisTitleFont);
  }

  /**
   * setYAxisTitleLocation
   *
   * @param yAxisTitleLocation int
   */
  public void setYAxisTitleLocation(int yAxisTitleLocation) {
    this.yAxisTitleLocation = yAxisTitleLocation;
  }

  /**
   * setYMax
   *
   * @param yMax double
   */
  public void setYMax(double yMax) {
    this.yMax = yMax;
    locateAxes();
  }

  /**
   * setYMin
   *
   * @param yMin double
   */
  public void setYMin(double yMin) {
    this.yMin = yMin;
    locateAxes();
  }

  /**
   * setYTicLabelsColor
   *
   * @param yTicLabelsColor Color
   */
  public void setYTicLabelsColor(Color yTicLabelsColor) {
    this.yTicLabelsColor = yTicLabelsColor;
  }

  /**
   * setYTicLabelsFont
   *
   * @param yTicLabelsFont Font
   */
  public void setYTicLabelsFont(Font yTicLabelsFont) {
    this.yTicLabelsFont = yTicLabelsFont;
  }

  /**
   * setYTicLabelsLocation
   *
   * @param yTicLabelsLocation int
   */
  public void setYTicLabelsLocation(int yTicLabelsLocation) {
    this.yTicLabelsLocation = yTicLabelsLocation;
  }

  /**
   * 0 draws one-pixel lines. 1 or more draws filled bars 2 * lineWidth pixels thick, so 3 gives 6
   * pixels.
   */
  protected int lineWidth = 0;
  protected double xMin = -3.0;
  protected double xMax = 3.0;
  protected double yMin = -3.0;
  protected double yMax = 3.0;
  protected int numTraces = 0;
  protected String graphTitle;
  protected String xAxisTitle = "x";
  protected String yAxisTitle = "y";
  protected int graphTitleLocation;
  protected int xAxisTitleLocation = RIGHT;
  protected int yAxisTitleLocation = TOP;
  protected int axesStyle = CROSSED_AXES;
  protected Color xAxisTitleColor = new Color(204,204,204);
  protected Color yAxisTitleColor = new Color(204,204,204);
  protected Font xAxisTitleFont = new Font("Lucida Sans", Font.PLAIN, 10);
  protected Font yAxisTitleFont = new Font("Lucida Sans", Font.PLAIN, 10);
  protected Font xTicLabelsFont = new Font("Lucida Sans", Font.PLAIN, 8);
  protected Font yTicLabelsFont = new Font("Lucida Sans", Font.PLAIN, 8);
  protected Color xTicLabelsColor = Color.BLACK;
  protected Color yTicLabelsColor = Color.BLACK;
  protected int xTicLabelsLocation = GRAPH_CENTER;
  protected int yTicLabelsLocation = GRAPH_CENTER;
  protected int topPad = 12;
  protected int bottomPad = 12;
  protected int leftPad = 12;
  protected int rightPad = 12;
  protected PlotStuff trace; //if only one trace
  protected PlotStuff traces[]; //if user straightway decides to plot all traces
  protected PlotStuff sketchTrace;
  private double lastX;
  private double lastY;

  public PlotStuff getTrace() {
    return trace;
  }

  public void setTrace(PlotStuff trace) {
    this.trace = trace;
  }

  public PlotStuff getTraces(int index) {
    return traces[index];
  }

  public PlotStuff[] getTraces() {
    return traces;
  }

  public void setTraces(int index, PlotStuff traces) {
    this.traces[index] = traces;
  }

  public void setTraces(PlotStuff[] traces) {
    this.traces = traces;
  }

  public PlotStuff getSketchTrace() {
    return sketchTrace;
  }

  public void setSketchTrace(PlotStuff sketchTrace) {
    this.sketchTrace = sketchTrace;
  }

  public double getLastX() {
    return lastX;
  }

  public void setLastX(double lastX) {
    this.lastX = lastX;
  }

  public double getLastY() {
    return lastY;
  }

  public void setLastY(double lastY) {
    this.lastY = lastY;
  }

  protected int[] orderTraces; //the order in which the traces should be drawn;

  public int getOrderTraces(int index) {
    return orderTraces[index];
  }

  public int[] getOrderTraces() {
    return orderTraces;
  }

  public void setOrderTraces(int index, int orderTraces) {
    this.orderTraces[index] = orderTraces;
  }

  public void setOrderTraces(int[] orderTraces) {
    this.orderTraces = orderTraces;
  }

  protected boolean usingOrderTraces = false;

  public boolean isUsingOrderTraces() {
    return usingOrderTraces;
  }

  public void setUsingOrderTraces(boolean usingOrderTraces) {
    this.usingOrderTraces = usingOrderTraces;
  }

  protected Color axesColor = new Color(204,204,204); //same as axis title color

  public Color getAxesColor() {
    return axesColor;
  }

  public void setAxesColor(Color axesColor) {
    this.axesColor = axesColor;
  }

  public void setTicLength(int ticLength) {
    this.ticLength = ticLength;
  }

  public int getTicLength() {
    return ticLength;
  }

  protected boolean antiAliasing = false;

  public boolean isAntiAliasing() {
    return antiAliasing;
  }

  public void setAntiAliasing(boolean antiAliasing) {
    this.antiAliasing = antiAliasing;
    // gBI must already exist, which the constructor ensures. A later resize rebuild replaces gBI
    // without the hint, and plotData reapplies only the ON state.
    if (antiAliasing) {
      gBI.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_ON);
    }
    else {
      gBI.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                           RenderingHints.VALUE_ANTIALIAS_OFF);
    }
  }

  protected boolean usingMouseDragForZoom = false;

  /**
   * isUsingMouseDragForZoom
   *
   * @return boolean
   */
  public boolean isUsingMouseDragForZoom() {
    return usingMouseDragForZoom;
  }

  /**
   * setUsingMouseDragForZoom
   *
   * @param usingMouseDragForZoom boolean
   */
  public void setUsingMouseDragForZoom(boolean usingMouseDragForZoom) {
    this.usingMouseDragForZoom = usingMouseDragForZoom;
  }

  protected Color zoomRectangleColor = Color.BLACK;

  /**
   * getZoomRectangleColor
   *
   * @return Color
   */
  public Color getZoomRectangleColor() {
    return zoomRectangleColor;
  }

  /**
   * setZoomRectangleColor
   *
   * @param zoomRectangleColor Color
   */
  public void setZoomRectangleColor(Color zoomRectangleColor) {
    this.zoomRectangleColor = zoomRectangleColor;
  }

  protected boolean usingBackgroundImage = false;

  public boolean isUsingBackgroundImage() {
    return usingBackgroundImage;
  }

  public void setUsingBackgroundImage(boolean usingBackgroundImage) {
    this.usingBackgroundImage = usingBackgroundImage;
  }

  /**
   * Must hold width * height entries, or setDataElements throws on the next copy; this also
   * applies to an array passed to setPixelColors(int[]).
   */
  protected int[] pixelColors = null;
  private int zoomRectX;
  private int zoomRectY;
  private int zoomRectHeight;
  private int zoomRectWidth;

  /**
   * getPixelColors
   *
   * @param index int
   * @return int
   */
  public int getPixelColors(int index) {
    return pixelColors[index];
  }

  /**
   * getPixelColors
   *
   * @return int[]
   */
  public int[] getPixelColors() {
    return pixelColors;
  }

  /**
   * setPixelColors
   *
   * @param index int
   * @param pixelColors int
   */
  public void setPixelColors(int index, int pixelColors) {
    this.pixelColors[index] = pixelColors;
  }

  /**
   * setPixelColors
   *
   * @param pixelColors int[]
   */
  public void setPixelColors(int[] pixelColors) {
    this.pixelColors = pixelColors;
  }

  /**
   * getZoomRectX
   *
   * @return int
   */
  public int getZoomRectX() {
    return zoomRectX;
  }

  /**
   * setZoomRectX
   *
   * @param zoomRectX int
   */
  public void setZoomRectX(int zoomRectX) {
    this.zoomRectX = zoomRectX;
  }

  /**
   * getZoomRectY
   *
   * @return int
   */
  public int getZoomRectY() {
    return zoomRectY;
  }

  /**
   * setZoomRectY
   *
   * @param zoomRectY int
   */
  public void setZoomRectY(int zoomRectY) {
    this.zoomRectY = zoomRectY;
  }

  /**
   * getZoomRectHeight
   *
   * @return int
   */
  public int getZoomRectHeight() {
    return zoomRectHeight;
  }

  /**
   * setZoomRectHeight
   *
   * @param zoomRectHeight int
   */
  public void setZoomRectHeight(int zoomRectHeight) {
    this.zoomRectHeight = zoomRectHeight;
  }

  /**
   * getZoomRectWidth
   *
   * @return int
   */
  public int getZoomRectWidth() {
    return zoomRectWidth;
  }

  /**
   * setZoomRectWidth
   *
   * @param zoomRectWidth int
   */
  public void setZoomRectWidth(int zoomRectWidth) {
    this.zoomRectWidth = zoomRectWidth;
  }

  /**
   * A drag-zoom rectangle must be wider than this many pixels to change the range.
   */
  private int minZoomPixels = 2;

  /**
   * getMinZoomPixels
   *
   * @return int
   */
  public int getMinZoomPixels() {
    return minZoomPixels;
  }

  /**
   * setMinZoomPixels
   *
   * @param minZoomPixels int
   */
  public void setMinZoomPixels(int minZoomPixels) {
    this.minZoomPixels = minZoomPixels;
  }

  protected NumberLabel numberLabel = null;

  /**
   * getNumberLabel
   *
   * @return NumberLabel
   */
  public NumberLabel getNumberLabel() {
    return numberLabel;
  }

  /**
   * setNumberLabel
   *
   * @param numberLabel NumberLabel
   */
  public void setNumberLabel(NumberLabel numberLabel) {
    this.numberLabel = numberLabel;
  }

  protected double[] domainRange = null;

  /**
   * getDomainRange
   *
   * @return double[]
   */
  public double[] getDomainRange() {
    return domainRange;
  }

  /**
   * setDomainRange
   * note: changing xMin, xMax, yMin, and yMax will set nonnull domainRange
   * but changing domainRange itself will not change the same values for
   * xMin, xMax, yMin, and yMax
   *
   * @param domainRange double[]
   */
  public void setDomainRange(double[] domainRange) {
    if (domainRange != null) {
      this.domainRange = domainRange;
      // domainRange is kept by reference and read as {xMin, xMax, yMin, yMax}, so it needs at
      // least four entries. updateRegisteredObjects later writes the current range back into the
      // same array. A null argument leaves everything unchanged.
      xMin = domainRange[0];
      xMax = domainRange[1];
      yMin = domainRange[2];
      yMax = domainRange[3];
      locateAxes();
    }
  }

  protected DoubleField xMinField = null;

  protected NumberLabel yMaxLabel = null;

  /**
   * getYMaxLabel
   *
   * @return NumberLabel
   */
  public NumberLabel getYMaxLabel() {
    return yMaxLabel;
  }

  /**
   * setYMaxLabel
   *
   * @param yMaxLabel NumberLabel
   */
  public void setYMaxLabel(NumberLabel yMaxLabel) {
    this.yMaxLabel = yMaxLabel;
  }

  protected NumberLabel yMinLabel = null;

  /**
   * getYMinLabel
   *
   * @return NumberLabel
   */
  public NumberLabel getYMinLabel() {
    return yMinLabel;
  }

  /**
   * setYMinLabel
   *
   * @param yMinLabel NumberLabel
   */
  public void setYMinLabel(NumberLabel yMinLabel) {
    this.yMinLabel = yMinLabel;
  }

  protected NumberLabel xMaxLabel = null;

  /**
   * getXMaxLabel
   *
   * @return NumberLabel
   */
  public NumberLabel getXMaxLabel() {
    return xMaxLabel;
  }

  /**
   * setXMaxLabel
   *
   * @param xMaxLabel NumberLabel
   */
  public void setXMaxLabel(NumberLabel xMaxLabel) {
    this.xMaxLabel = xMaxLabel;
  }

  protected NumberLabel xMinLabel = null;

  /**
   * getXMinLabel
   *
   * @return NumberLabel
   */
  public NumberLabel getXMinLabel() {
    return xMinLabel;
  }

  /**
   * setXMinLabel
   *
   * @param xMinLabel NumberLabel
   */
  public void setXMinLabel(NumberLabel xMinLabel) {
    this.xMinLabel = xMinLabel;
  }

  protected DoubleField yMaxField = null;

  /**
   * getXMinField
   *
   * @return DoubleField
   */
  public DoubleField getXMinField() {
    return xMinField;
  }

  /**
   * setXMinField
   *
   * @param xMinField DoubleField
   */
  public void setXMinField(DoubleField xMinField) {
    this.xMinField = xMinField;
  }

  /**
   * getXMaxField
   *
   * @return DoubleField
   */
  public DoubleField getXMaxField() {
    return xMaxField;
  }

  /**
   * setXMaxField
   *
   * @param xMaxField DoubleField
   */
  public void setXMaxField(DoubleField xMaxField) {
    this.xMaxField = xMaxField;
  }

  protected DoubleField xMaxField = null;

  /**
   * getYMinField
   *
   * @return DoubleField
   */
  public DoubleField getYMinField() {
    return yMinField;
  }

  /**
   * setYMinField
   *
   * @param yMinField DoubleField
   */
  public void setYMinField(DoubleField yMinField) {
    this.yMinField = yMinField;
  }

  protected DoubleField yMinField = null;

  /**
   * getYMaxField
   *
   * @return DoubleField
   */
  public DoubleField getYMaxField() {
    return yMaxField;
  }

  /**
   * setYMaxField
   *
   * @param yMaxField DoubleField
   */
  public void setYMaxField(DoubleField yMaxField) {
    this.yMaxField = yMaxField;
  }

  /**
   * registerObjects
   *
   * @param domainRange double[]
   * @param xMinField DoubleField
   * @param xMaxField DoubleField
   * @param yMinField DoubleField
   * @param yMaxField DoubleField
   */
  public void registerObjects(double[] domainRange,
                                 DoubleField xMinField,
                                 DoubleField xMaxField, DoubleField yMinField,
                                 DoubleField yMaxField) {
    // setDomainRange does not refresh the fields. They show the new range once
    // updateRegisteredObjects runs.
    setDomainRange(domainRange);
    this.xMinField = xMinField;
    this.xMaxField = xMaxField;
    this.yMinField = yMinField;
    this.yMaxField = yMaxField;
  }

  /**
   * updateRegisteredObjects
   */
  public void updateRegisteredObjects() {
    // Pushes the current range to every attached array, field and label, skipping null ones.
    if (domainRange != null) {
      domainRange[0] = xMin;
      domainRange[1] = xMax;
      domainRange[2] = yMin;
      domainRange[3] = yMax;
    }
    if (xMinField != null) {
      xMinField.setDoubleText(xMin);
      xMinField.setDoubleVal(xMin);
    }
    if (xMinLabel != null) {
      xMinLabel.setDoubleText(xMin);
    }
    if (xMaxField != null) {
      xMaxField.setDoubleText(xMax);
      xMaxField.setDoubleVal(xMax);
    }
    if (xMaxLabel != null) {
      xMaxLabel.setDoubleText(xMax);
    }
    if (yMinField != null) {
      yMinField.setDoubleText(yMin);
      yMinField.setDoubleVal(yMin);
    }
    if (yMinLabel != null) {
      yMinLabel.setDoubleText(yMin);
    }
    if (yMaxField != null) {
      yMaxField.setDoubleText(yMax);
      yMaxField.setDoubleVal(yMax);
    }
    if (yMaxLabel != null) {
      yMaxLabel.setDoubleText(yMax);
    }
  }

  /**
   * zoomIn
   *
   * @param localZoomDirection int
   * @param localZoomFocus int
   */
  public void zoomIn(int localZoomDirection, int localZoomFocus) {
    // Half extents are taken before xMin or xMax change, since the centered branch needs the old
    // extent.
    double halfXWidth = (xMax - xMin) / 2;
    double halfYHeight = (yMax - yMin) / 2;
    // Any focus other than ZOOM_CENTER centers the range. A direction value other than the three
    // constants changes no bound, but the axes and registered objects are still updated.
    if (localZoomDirection == X_DIRECTION ||
        localZoomDirection == BOTH_DIRECTIONS) {
      //keep zoomCenterX at the same relative position
      if (localZoomFocus == ZOOM_CENTER) {
        // Divides each bound's distance from zoomCenterX by 2^zoomMagnitude, so the center keeps
        // its fraction of the range. -3..3 with center 1 and magnitude 1 becomes -1..2, with the
        // center still two thirds across.
        xMin = zoomCenterX - (zoomCenterX - xMin) / Math.pow(2, zoomMagnitude);
        xMax = zoomCenterX - (zoomCenterX - xMax) / Math.pow(2, zoomMagnitude);
      }
      else {
        //center the new range on zoomCenterX
        xMin = zoomCenterX - halfXWidth / Math.pow(2, zoomMagnitude);
        // Centered on zoomCenterX: -3..3 with center 1 and magnitude 1 becomes -0.5..2.5.
        xMax = zoomCenterX + halfXWidth / Math.pow(2, zoomMagnitude);
      }
    }
    if (localZoomDirection == Y_DIRECTION ||
        localZoomDirection == BOTH_DIRECTIONS) {
      //keep zoomCenterY at the same relative position
      if (localZoomFocus == ZOOM_CENTER) {
        yMin = zoomCenterY - (zoomCenterY - yMin) / Math.pow(2, zoomMagnitude);
        yMax = zoomCenterY - (zoomCenterY - yMax) / Math.pow(2, zoomMagnitude);
      }
      else {
        //center the new range on zoomCenterY
        yMin = zoomCenterY - halfYHeight / Math.pow(2, zoomMagnitude);
        yMax = zoomCenterY + halfYHeight / Math.pow(2, zoomMagnitude);
      }
    }
    // Axes are relocated and registered views updated, but nothing is drawn until plotData().
    locateAxes();
    updateRegisteredObjects();
  }

  /**
   * zoomIn
   *
   * @param localZoomDirection int
   */
  public void zoomIn(int localZoomDirection) {
    double xWidth = xMax - xMin;
    double yHeight = yMax - yMin;
    // The one-argument form always keeps zoomCenterX and zoomCenterY at their relative positions,
    // as ZOOM_CENTER does.
    if (localZoomDirection == X_DIRECTION ||
        localZoomDirection == BOTH_DIRECTIONS) {
      //keep zoomCenterX at the same relative position
      xMin = zoomCenterX - (zoomCenterX - xMin) / Math.pow(2, zoomMagnitude);
      xMax = zoomCenterX - (zoomCenterX - xMax) / Math.pow(2, zoomMagnitude);
    }
    if (localZoomDirection == Y_DIRECTION ||
        localZoomDirection == BOTH_DIRECTIONS) {
      //keep zoomCenterY at the same relative position
      yMin = zoomCenterY - (zoomCenterY - yMin) / Math.pow(2, zoomMagnitude);
      yMax = zoomCenterY - (zoomCenterY - yMax) / Math.pow(2, zoomMagnitude);
    }
    locateAxes();
    updateRegisteredObjects();
  }

  /**
   * zoomOut
   *
   * @param localZoomDirection int
   * @param localZoomFocus int
   */
  public void zoomOut(int localZoomDirection, int localZoomFocus) {
    double halfXWidth = (xMax - xMin) / 2;
    double halfYHeight = (yMax - yMin) / 2;
    if (localZoomDirection == X_DIRECTION ||
        localZoomDirection == BOTH_DIRECTIONS) {
      //keep zoomCenterX at the same relative position
      if (localZoomFocus == ZOOM_CENTER) {
        // Distances grow by 2^zoomMagnitude: -3..3 around center 1 with magnitude 1 becomes -7..5.
        xMin = zoomCenterX - (zoomCenterX - xMin) * Math.pow(2, zoomMagnitude);
        xMax = zoomCenterX - (zoomCenterX - xMax) * Math.pow(2, zoomMagnitude);
      }
      else {
        //center the new range on zoomCenterX
        xMin = zoomCenterX - halfXWidth * Math.pow(2, zoomMagnitude);
        // Centered version: the half width 3 becomes 6, giving -5..7 around center 1.
        xMax = zoomCenterX + halfXWidth * Math.pow(2, zoomMagnitude);
      }
    }
    if (localZoomDirection == Y_DIRECTION ||
        localZoomDirection == BOTH_DIRECTIONS) {
      //keep zoomCenterY at the same relative position
      if (localZoomFocus == ZOOM_CENTER) {
        yMin = zoomCenterY - (zoomCenterY - yMin) * Math.pow(2, zoomMagnitude);
        yMax = zoomCenterY - (zoomCenterY - yMax) * Math.pow(2, zoomMagnitude);
      }
      else {
        //center the new range on zoomCenterY
        yMin = zoomCenterY - halfYHeight * Math.pow(2, zoomMagnitude);
        yMax = zoomCenterY + halfYHeight * Math.pow(2, zoomMagnitude);
      }
    }
    locateAxes();
    updateRegisteredObjects();
  }

  /**
   * zoomOut
   *
   * @param localZoomDirection int
   */
  public void zoomOut(int localZoomDirection) {
    double xWidth = xMax - xMin;
    double yHeight = yMax - yMin;
    // Always keeps the zoom center at its relative position, as ZOOM_CENTER does.
    if (localZoomDirection == X_DIRECTION ||
        localZoomDirection == BOTH_DIRECTIONS) {
      //keep zoomCenterX at the same relative position
      xMin = zoomCenterX - (zoomCenterX - xMin) * Math.pow(2, zoomMagnitude);
      xMax = zoomCenterX - (zoomCenterX - xMax) * Math.pow(2, zoomMagnitude);
    }
    if (localZoomDirection == Y_DIRECTION ||
        localZoomDirection == BOTH_DIRECTIONS) {
      //keep zoomCenterY at the same relative position
      yMin = zoomCenterY - (zoomCenterY - yMin) * Math.pow(2, zoomMagnitude);
      yMax = zoomCenterY - (zoomCenterY - yMax) * Math.pow(2, zoomMagnitude);
    }
    locateAxes();
    updateRegisteredObjects();
  }

  /**
   * Zooms scale the range by 2^zoomMagnitude; 1.0 halves or doubles it.
   */
  private double zoomMagnitude = 1.0; //magnitude of zoom

  /**
   * getZoomMagnitude
   *
   * @return double
   */
  public double getZoomMagnitude() {
    return zoomMagnitude;
  }

  /**
   * setZoomMagnitude
   *
   * @param zoomMagnitude double
   */
  public void setZoomMagnitude(double zoomMagnitude) {
    this.zoomMagnitude = zoomMagnitude;
  }

  private double zoomCenterX = 0.0;

  /**
   * getZoomCenterX
   *
   * @return double
   */
  public double getZoomCenterX() {
    return zoomCenterX;
  }

  /**
   * setZoomCenterX
   *
   * @param zoomCenterX double
   */
  public void setZoomCenterX(double zoomCenterX) {
    this.zoomCenterX = zoomCenterX;
  }

  private double zoomCenterY = 0.0;

  /**
   * getZoomCenterY
   *
   * @return double
   */
  public double getZoomCenterY() {
    return zoomCenterY;
  }

  /**
   * setZoomCenterY
   *
   * @param zoomCenterY double
   */
  public void setZoomCenterY(double zoomCenterY) {
    this.zoomCenterY = zoomCenterY;
  }

  protected Color gridColor = new Color(204,204,204);

  /**
   * getGridColor
   *
   * @return Color
   */
  public Color getGridColor() {
    return gridColor;
  }

  /**
   * setGridColor
   *
   * @param gridColor Color
   */
  public void setGridColor(Color gridColor) {
    this.gridColor = gridColor;
  }

  public BufferedImage getBufferedImage() {
    return bufferedImage;
  }

  public void setBufferedImage(BufferedImage bufferedImage) {
    this.bufferedImage = bufferedImage;
  }

  protected double yTicSpacing = 1.0;

  /**
   * getYTicSpacing
   *
   * @return double
   */
  public double getYTicSpacing() {
    return yTicSpacing;
  }

  /**
   * setYTicSpacing
   *
   * @param yTicSpacing double
   */
  public void setYTicSpacing(double yTicSpacing) {
    this.yTicSpacing = yTicSpacing;
    needToRedrawAxes = true;
  }

  protected double xTicSpacing = 1.0;

  /**
   * getXTicSpacing
   *
   * @return double
   */
  public double getXTicSpacing() {
    return xTicSpacing;
  }

  /**
   * setXTicSpacing
   *
   * @param xTicSpacing double
   */
  public void setXTicSpacing(double xTicSpacing) {
    this.xTicSpacing = xTicSpacing;
    needToRedrawAxes = true;
  }

  protected double xGridSpacing = 1.0;

  /**
   * getXGridSpacing
   *
   * @return double
   */
  public double getXGridSpacing() {
    return xGridSpacing;
  }

  /**
   * setXGridSpacing
   *
   * @param xGridSpacing double
   */
  public void setXGridSpacing(double xGridSpacing) {
    this.xGridSpacing = xGridSpacing;
    needToRedrawAxes = true;
  }

  protected double yGridSpacing = 1.0;

  /**
   * getYGridSpacing
   *
   * @return double
   */
  public double getYGridSpacing() {
    return yGridSpacing;
  }

  /**
   * setYGridSpacing
   *
   * @param yGridSpacing double
   */
  public void setYGridSpacing(double yGridSpacing) {
    this.yGridSpacing = yGridSpacing;
    needToRedrawAxes = true;
  }

  protected boolean showZoomRectangle = false;

  public boolean isShowZoomRectangle() {
    return showZoomRectangle;
  }

  public void setShowZoomRectangle(boolean showZoomRectangle) {
    this.showZoomRectangle = showZoomRectangle;
  }

}
