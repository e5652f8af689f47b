/*
 * Displays numbers in a Swing label through one shared DecimalFormat, wrapping the formatted text
 * between preText and postText as a single value, a point "(x,y)", an interval "[x,y]", a vector
 * "<x,y>" or an HTML i/j/k vector. The digit-limit setters update both the stored field and the
 * formatter, so they take effect on the next text set. setPreText, setPostText and setDimension
 * likewise change only later output, not the text already shown.
 */
package com.bribefen.numberlabel;

import java.awt.Color;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.JLabel;

public class NumberLabel extends JLabel {

	// Default formatting limits
	protected DecimalFormat outNumber = null;
	protected int minimumIntegerDigits = 0;
	protected int maximumFractionDigits = 0;
	protected int minimumFractionDigits = 0;
	protected String preText = "";
	protected String postText = "";
	private StringBuffer stringBuffer = new StringBuffer();

	/**
	 * With these limits and a point as separator, 2 shows as "2.0", 0.5 as "0.5" and 1.0/3 as
	 * "0.33333333", rounded to eight fraction digits.
	 */
	public NumberLabel() {
		// Define default properties		
		minimumFractionDigits = 1;
		maximumFractionDigits = 8;
		minimumIntegerDigits = 1;

		outNumber = new DecimalFormat();

		setBackground(new Color(235,235,235));

		//	define default font
		setFont(new Font("Lucida Sans" , 0, 10));

		// Set default output as 0.0
		super.setText("0.0");

		// Set number formatting 
		outNumber.setMinimumIntegerDigits(minimumIntegerDigits);
		outNumber.setMinimumFractionDigits(minimumFractionDigits);
		outNumber.setMaximumFractionDigits(maximumFractionDigits);

	}

	public void setMinimumIntegerDigits(int minimumIntegerDigits) {
		this.minimumIntegerDigits = minimumIntegerDigits;
		outNumber.setMinimumIntegerDigits(minimumIntegerDigits);

	}

	public void setMinimumFractionDigits(int minimumFractionDigits) {
		this.minimumFractionDigits = minimumFractionDigits;
		outNumber.setMinimumFractionDigits(minimumFractionDigits);

	}

	public void setMaximumFractionDigits(int maximumFractionDigits) {
		this.maximumFractionDigits = maximumFractionDigits;
		outNumber.setMaximumFractionDigits(maximumFractionDigits);

	}


	public int getMinimumIntegerDigits() {
		return minimumIntegerDigits;
	}

	public int getMinimumFractionDigits() {
		return minimumFractionDigits;
	}


	public int getMaximumFractionDigits() {
		return maximumFractionDigits;
	}


	public void setDoubleText(double x) {
		super.setText(preText + outNumber.format(x) + postText);
	}

	/**
	 * Bypasses outNumber, so no digit limits apply to integers.
	 */
	public void setIntText(int intVal) {
		super.setText(preText + intVal + postText);
	}


	public void setCursorLocation(double x, double y) {
		setText(preText + "(" + outNumber.format(x) + "," + outNumber.format(y) + ")" + postText);
	}

	public void setCursorLocation(String x, String y) {
		setText(preText + "(" + x + "," + y + ")" + postText);
	}

	/**
	 * Prints dimension coordinates, not coordinates.length: with dimension 3 and [1,2,3] the text
	 * is "(1.0,2.0,3.0)". The array needs at least dimension entries and dimension must be at
	 * least 1, or an index goes out of bounds.
	 */
	public void setCursorLocation(double[] coordinates) {
		// Clearing the shared buffer keeps text from an earlier call out of the result.
		stringBuffer.setLength(0);
		stringBuffer.append(preText + "(");
		for (int i = 0; i <= dimension-2; i++) {
			stringBuffer.append(outNumber.format(coordinates[i]) + ",");
		}
		stringBuffer.append(outNumber.format(coordinates[dimension-1]) + ")" + postText);

		setText(stringBuffer.toString());
	}

	public void setClosedInterval(double x, double y) {
		setText(preText + "[" + outNumber.format(x) + "," + outNumber.format(y) + "]" + postText);
	}

	public void setClosedInterval(String x, String y) {
		setText(preText + "[" + x + "," + y + "]" + postText);
	}

	public void setVector(double x, double y) {
		setText(preText + "<" + outNumber.format(x) + "," + outNumber.format(y) + ">" + postText);
	}

	public void setVector(String x, String y) {
		setText(preText + "<" + x + "," + y + ">" + postText);
	}

	public void setVector(double x, double y, double z) {
		setText(preText + "<" + outNumber.format(x) + "," + outNumber.format(y) + "," + outNumber.format(z) + ">" + postText);
	}

	public void setVector(String x, String y, String z) {
		setText(preText + "<" + x + "," + y + "," + z + ">" + postText);
	}

	public void setVectorIJ(double x, double y) {
		// The leading "<html>" makes the label render as HTML, so preText, postText and the values
		// are read as markup here.
		setText("<html>" + preText + outNumber.format(x) + "<b> i + </b>" + outNumber.format(y) + "<b>j</b>" + postText);
	}

	public void setVectorIJ(String x, String y) {
		setText("<html>" + preText + x + "<b> i + </b>" + y + "<b> j</b>" + postText);
	}

	public void setVectorIJK(double x, double y, double z) {
		setText("<html>" + preText + outNumber.format(x) + "<b> i + </b>" + outNumber.format(y) + "<b> j + </b>" + outNumber.format(z) + "<b> k</b>" + postText);
	}

	public void setVectorIJK(String x, String y, String z) {
		setText("<html>" + preText + x + "<b> i + </b>" + y + "<b> j + </b>" + z + "<b> k</b>" + postText);
	}


	// Set prefix text
	public void setPreText(String preText) {
		// Affects only text set after this call; the current label text is not rebuilt.
		this.preText = preText;
	}

	// Set postfix text
	public void setPostText(String postText) {
		this.postText = postText;
	}

	public String getPreText() {
		return preText;
	}

	public String getPostText() {
		return postText;
	}

	/**
	 * Used only by the array form of setCursorLocation as the number of coordinates to print.
	 */
	private int dimension = 2;

	public int getDimension() {
		return dimension;
	}

	public void setDimension(int dimension) {
		this.dimension = dimension;
	}

}
