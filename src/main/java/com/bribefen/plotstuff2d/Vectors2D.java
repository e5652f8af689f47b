package com.bribefen.plotstuff2d;

import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.myclasses.MachineEpsilon;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;

/**
 * Class for plotting vector fields in 2D.
 */
public class Vectors2D extends PlotStuff2D {
	/**
	 * The same Polygon is reused for every vector. Its point arrays are overwritten in full before
	 * each fillPolygon call.
	 */
	private int[] triangleX = new int[3];
	private int[] triangleY = new int[3];
	private Polygon trianglePlot = new Polygon(triangleX, triangleY, 3);

	/** Used during plotting to test for numerical zero */
	private double epsilon = MachineEpsilon.getEpsilon();

	/** Creates a new instance of Vectors2D */
	public Vectors2D() {
		plotStyle = PlotStuff.VECTORS;
	}

	/**
	 * Holds value of property scalingFactor. Default value is 1.0, and vector
	 * field will not be scaled.
	 */
	protected double scalingFactor = 1;

	/**
	 * Getter for property scalingFactor.
	 * 
	 * @return Value of property scalingFactor.
	 */
	public double getScalingFactor() {
		return this.scalingFactor;
	}

	/**
	 * Setter for property scalingFactor.
	 * 
	 * @param scalingFactor
	 *            New value of property scalingFactor.
	 */
	public void setScalingFactor(double scalingFactor) {
		this.scalingFactor = scalingFactor;
	}

	/**
	 * Holds value of property numVectors. Number of vectors in the field.
	 */
	protected int numVectors = 0;

	/**
	 * Getter for property numVectors.
	 * 
	 * @return Value of property numVectors.
	 */
	public int getNumVectors() {
		return this.numVectors;
	}

	/**
	 * Setter for property numVectors.
	 * 
	 * @param numVectors
	 *            New value of property numVectors.
	 */
	public void setNumVectors(int numVectors) {
		this.numVectors = numVectors;
	}

	/**
	 * Holds value of property basePoint. Array of points where the base of the
	 * vector sits.
	 */
	protected double[][] basePoint = null;

	/**
	 * Getter for property basePoint.
	 * 
	 * @return Value of property basePoint.
	 */
	public double[][] getBasePoint() {
		return this.basePoint;
	}

	/**
	 * Setter for property basePoint.
	 * 
	 * @param basePoint
	 *            New value of property basePoint.
	 */
	public void setBasePoint(double[][] basePoint) {
		this.basePoint = basePoint;
	}

	public double[] getBasePoint(int index) {
		return basePoint[index];
	}

	public void setBasePoint(int index, double[] newBasePoint) {
		basePoint[index] = newBasePoint;
	}

	/**
	 * Holds value of property direction. Direction vectors where the first
	 * index runs over the vector number, and the second index runs over the
	 * components of the vector.
	 */
	protected double[][] direction = null;

	/**
	 * Getter for property direction.
	 * 
	 * @return Value of property direction.
	 */
	public double[][] getDirection() {
		return this.direction;
	}

	/**
	 * Setter for property direction.
	 * 
	 * @param direction
	 *            New value of property direction.
	 */
	public void setDirection(double[][] direction) {
		this.direction = direction;
	}

	public double[] getDirection(int index) {
		return direction[index];
	}

	public void setDirection(int index, double[] newDirection) {
		direction[index] = newDirection;
	}

	/**
	 * Holds value of property automaticHeadSize. If true, the size of the
	 * direction indicator will be automatically adjusted based on the size of
	 * the current graph. Otherwise the size of the head is determined by
	 * specifying the headHeight and headWidth.
	 */
	protected boolean automaticHeadSize = true;

	/**
	 * Getter for property automaticHeadSize.
	 * 
	 * @return Value of property automaticHeadSize.
	 */
	public boolean isAutomaticHeadSize() {
		return this.automaticHeadSize;
	}

	/**
	 * Setter for property automaticHeadSize.
	 * 
	 * @param automaticHeadSize
	 *            New value of property automaticHeadSize.
	 */
	public void setAutomaticHeadSize(boolean automaticHeadSize) {
		this.automaticHeadSize = automaticHeadSize;
	}

	/**
	 * Holds value of property headHeight. Height of the vector arrowhead. The
	 * height is measured as the distance along the vector from the tip of the
	 * arrow to a line drawn at right angles to the vector, and passing through
	 * the two points on the arrow head that are furthest one from each other.
	 */
	protected double headHeight = 0.0;

	/**
	 * Getter for property headHeight.
	 * 
	 * @return Value of property headHeight.
	 */
	public double getHeadHeight() {
		return this.headHeight;
	}

	/**
	 * Setter for property headHeight.
	 * 
	 * @param headHeight
	 *            New value of property headHeight.
	 */
	public void setHeadHeight(double headHeight) {
		this.headHeight = headHeight;
	}

	/**
	 * Holds value of property headWidth. Width of the vector arrowhead. The
	 * width is the distance between the two points on the arrow head that are
	 * furthest one from each other.
	 */
	protected double headWidth = 0.0;

	/**
	 * Getter for property headWidth.
	 * 
	 * @return Value of property headWidth.
	 */
	public double getHeadWidth() {
		return this.headWidth;
	}

	/**
	 * Setter for property headWidth.
	 * 
	 * @param headWidth
	 *            New value of property headWidth.
	 */
	public void setHeadWidth(double headWidth) {
		this.headWidth = headWidth;
	}

	/**
	 * Plots the data on the graphics device.
	 * 
	 * @param grapher
	 *            Grapher2D object where visual coordinate conversions are
	 *            performed.
	 * @param g2d
	 *            Graphics device where plotting takes place.
	 */
	@Override
	public void plotData(Grapher2D grapher, Graphics2D g2d) {

		int graphX1 = 0;
		int graphY1 = 0;
		int graphX2 = 0;
		int graphY2 = 0;
		double xa = 0;
		double ya = 0;
		double m = 0;
		double yMax = grapher.getYMax();
		double yMin = grapher.getYMin();
		int yAxisLength = grapher.getYAxisLength();
		double directionX = 0;
		double directionY = 0;
		double arrowHeadDeltaX = 0;
		double headWidthRatio = 1.5;

		// If the size of the direction indicator is to be determined
		// automatically, then do that here.
		if (automaticHeadSize) {
			// Sets the head height to plotSize + 4 pixels, converted to data units using the y
			// axis scale. For example, plotSize 2 with a y range of 10 over 300 pixels gives 6 *
			// 10 / 300 = 0.2, and a width of 0.2 / 1.5, about 0.133. This overwrites the
			// headHeight and headWidth properties.
			headHeight = (plotSize + 4) * (yMax - yMin) / yAxisLength;
			headWidth = headHeight / headWidthRatio;
		}

		g2d.setStroke(new BasicStroke(plotSize, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_MITER));
		// Requires basePoint and direction to hold at least numVectors entries, each with two
		// components.
		for (int i = 0; i <= numVectors - 1; i++) {

			// A vector is skipped entirely when isSingularity reports any of its four components.
			if (!isSingularity(basePoint[i][0])
					&& !isSingularity(basePoint[i][1])
					&& !isSingularity(direction[i][0])
					&& !isSingularity(direction[i][1])) {

				graphX1 = grapher.getXPixel(basePoint[i][0]);
				graphY1 = grapher.getYPixel(basePoint[i][1]);

				// Only the direction is scaled. The base point and the head size are not.
				directionX = scalingFactor * direction[i][0];
				directionY = scalingFactor * direction[i][1];

				// Vertical line arrow head.
				if (Math.abs(direction[i][0]) <= epsilon) {
					arrowHeadDeltaX = headWidth;
					// Places the head's base headHeight back from the tip, toward the base point.
					// A zero-length vector takes the else branch.
					if (directionY > 0) {
						ya = directionY - headHeight;
					} else {
						ya = directionY + headHeight;
					}
					trianglePlot.xpoints[0] = grapher.getXPixel(basePoint[i][0]
							- arrowHeadDeltaX);
					trianglePlot.ypoints[0] = grapher.getYPixel(basePoint[i][1]
							+ ya);
					trianglePlot.xpoints[1] = grapher.getXPixel(basePoint[i][0]
							+ arrowHeadDeltaX);
					trianglePlot.ypoints[1] = trianglePlot.ypoints[0];
					trianglePlot.xpoints[2] = grapher.getXPixel(basePoint[i][0]);
					trianglePlot.ypoints[2] = grapher.getYPixel(basePoint[i][1]
							+ directionY);
					// The shaft stops at the head's base rather than the tip, so the butt-capped
					// stroke does not stick out past the filled point.
					graphX2 = trianglePlot.xpoints[2];
					graphY2 = trianglePlot.ypoints[0];
				} // End vertical line case.
				else {
					// Slope in data units. The scaling factor cancels here, so m is the same as
					// for the raw direction.
					m = directionY / directionX;

					// Case positive slope.
					if (m > 0.0) {
						// Gives the x offset of a head corner along the perpendicular, and
						// -arrowHeadDeltaX / m gives its y offset. Together they place each corner
						// headWidth from the shaft. For example, with m = 1 and headWidth 1, the
						// offsets are (0.707, -0.707).
						arrowHeadDeltaX = headWidth * Math.abs(m)
								/ Math.sqrt(1 + m * m);
						// With a positive slope, a positive y means the vector points toward +x,
						// so stepping back from the tip subtracts. 1 / sqrt(1 + m * m) is the x
						// part of a unit step along the line. With m = 1 and headHeight 1, the
						// step is 0.707.
						if (direction[i][1] > 0) {
							xa = basePoint[i][0] + directionX - headHeight
									/ Math.sqrt(1 + m * m);
						} else {
							xa = basePoint[i][0] + directionX + headHeight
									/ Math.sqrt(1 + m * m);
						}
						// Puts the head's base point on the line through the tip with slope m.
						ya = m * (xa - directionX - basePoint[i][0])
								+ directionY + basePoint[i][1];
						trianglePlot.xpoints[0] = grapher.getXPixel(xa
								+ arrowHeadDeltaX);
						trianglePlot.ypoints[0] = grapher.getYPixel(-arrowHeadDeltaX
								/ m + ya);
						trianglePlot.xpoints[1] = grapher.getXPixel(xa
								- arrowHeadDeltaX);
						trianglePlot.ypoints[1] = grapher.getYPixel(arrowHeadDeltaX
								/ m + ya);
						trianglePlot.xpoints[2] = grapher
								.getXPixel(basePoint[i][0] + directionX);
						trianglePlot.ypoints[2] = grapher
								.getYPixel(basePoint[i][1] + directionY);
						graphX2 = grapher.getXPixel(xa);
						graphY2 = grapher.getYPixel(ya);
					} // End positive slope case.

					// Case negative slope.
					else {
						if (m < 0.0) {
							arrowHeadDeltaX = headWidth * Math.abs(m)
									/ Math.sqrt(1 + m * m);
							// With a negative slope, a negative y means the vector points toward
							// +x, so stepping back subtracts.
							if (direction[i][1] < 0) {
								xa = basePoint[i][0] + directionX - headHeight
										/ Math.sqrt(1 + m * m);
							} else {
								xa = basePoint[i][0] + directionX + headHeight
										/ Math.sqrt(1 + m * m);
							}
							ya = m * (xa - directionX - basePoint[i][0])
									+ directionY + basePoint[i][1];
							trianglePlot.xpoints[0] = grapher.getXPixel(xa
									- arrowHeadDeltaX);
							trianglePlot.ypoints[0] = grapher
									.getYPixel(arrowHeadDeltaX / m + ya);
							trianglePlot.xpoints[1] = grapher.getXPixel(xa
									+ arrowHeadDeltaX);
							trianglePlot.ypoints[1] = grapher
									.getYPixel(-arrowHeadDeltaX / m + ya);
							trianglePlot.xpoints[2] = grapher
									.getXPixel(basePoint[i][0] + directionX);
							trianglePlot.ypoints[2] = grapher
									.getYPixel(basePoint[i][1] + directionY);
							graphX2 = grapher.getXPixel(xa);
							graphY2 = grapher.getYPixel(ya);
						} // End negative slope case.

						// Case horizontal direction.
						else {
							// Reached when m is exactly zero. The corners sit headWidth above and
							// below the tip's y value.
							arrowHeadDeltaX = headWidth;
							if (directionX > 0) {
								xa = basePoint[i][0] + directionX
										- headHeight;
							} else {
								xa = basePoint[i][0] + directionX
										+ headHeight;
							}
							trianglePlot.xpoints[0] = grapher.getXPixel(xa);
							trianglePlot.ypoints[0] = grapher.getYPixel(basePoint[i][1]
									+ directionY - arrowHeadDeltaX);
							trianglePlot.xpoints[1] = grapher.getXPixel(xa);
							trianglePlot.ypoints[1] = grapher.getYPixel(basePoint[i][1]
									+ directionY + arrowHeadDeltaX);
							trianglePlot.xpoints[2] = grapher
									.getXPixel(basePoint[i][0] + directionX);
							trianglePlot.ypoints[2] = grapher
									.getYPixel(basePoint[i][1] + directionY);
							// Ends the shaft at the head's base x, on the tip's y value.
							graphX2 = trianglePlot.xpoints[0];
							graphY2 = trianglePlot.ypoints[2];
						} // End horizontal direction case.

					}

				} // End else

				// Draw the vector.
				g2d.drawLine(graphX1, graphY1, graphX2, graphY2);

				// Draw the arrow head, filling it completely.
				g2d.fillPolygon(trianglePlot);
			}
		} // End vector plotting loop.
	}
}
