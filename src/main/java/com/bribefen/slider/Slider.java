package com.bribefen.slider;

import com.bribefen.convert.Convert;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;

/**
 * Slider for doubles range from doubleMin to doubleMax. The default slider
 * range is 0 to 300 ticks. The public interface is extended slightly to
 * handle doubles instead of ints.
 */
public class Slider extends JSlider {

	/** Maximum value of the slider (arbitrary number of ticks) */
	private int intMax = 300;

	/** Minimum value of the slider (arbitrary number of ticks) */
	private int intMin = 0;

	/**
	 * intMin and intMax are kept here because every double conversion reads them. Change the range
	 * only through these setters.
	 */
	@Override
	public void setMaximum(int intMax) {
		this.intMax = intMax;
		super.setMaximum(intMax);
	}

	@Override
	public void setMinimum(int intMin) {
		this.intMin = intMin;
		super.setMinimum(intMin);
	}

	/**
	 * Gets the value of the slider as a double.
	 * 
	 * @return Current value of the slider scaled between doubleMin and
	 *         doubleMax.
	 */
	public double getDoubleVal(ChangeEvent evt) {
		// Linear map from ticks to doubles. Requires intMax != intMin. With the defaults (0 to 300
		// mapped to 0 to 1), a value of 150 gives 0.5. The result does not depend on evt.
		doubleVal = doubleMin + (Convert.toDouble(getValue()) - intMin)
				* (doubleMax - doubleMin) / (intMax - intMin);
		return doubleVal;
	}

	/**
	 * Gets the value of the slider as a double.
	 * 
	 * @return Current value of the slider scaled between doubleMin and
	 *         doubleMax.
	 */
	public double getDoubleVal(MouseEvent evt) {
		// Same result as getDoubleVal(); evt is not read.
		doubleVal = doubleMin + (Convert.toDouble(getValue()) - intMin)
				* (doubleMax - doubleMin) / (intMax - intMin);
		return doubleVal;
	}

	/**
	 * Gets the value of the slider as a double.
	 * 
	 * @return Current value of the slider scaled between doubleMin and
	 *         doubleMax.
	 */
	public double getDoubleVal(KeyEvent evt) {
		// Same result as getDoubleVal(); evt is not read.
		doubleVal = doubleMin + (Convert.toDouble(getValue()) - intMin)
				* (doubleMax - doubleMin) / (intMax - intMin);
		return doubleVal;
	}

	/**
	 * Creates a new instance.
	 */
	public Slider() {
		// usingStopValue is still false here, so no stop is applied. The middle value 150 matches
		// the initial doubleVal of 0.5.
		setMaximum(intMax);
		setMinimum(intMin);
		setValue((intMin + intMax) / 2);
		setPreferredSize(new Dimension(100, 20));
		setBackground(Color.white);
		setFont(new Font("Lucida Sans", Font.PLAIN, 11));
	}

	/**
	 * Holds value of property DoubleMax.
	 */
	private double doubleMax = 1.;

	/**
	 * Getter for property DoubleMax.
	 * 
	 * @return Value of property DoubleMax.
	 */
	public double getDoubleMax() {
		return this.doubleMax;
	}

	/**
	 * Setter for property DoubleMax.
	 * 
	 * @param DoubleMax
	 *            New value of property DoubleMax.
	 */
	public void setDoubleMax(double DoubleMax) {
		this.doubleMax = DoubleMax;
	}

	/**
	 * Holds value of property DoubleMin.
	 */
	private double doubleMin = 0.;

	/**
	 * Getter for property DoubleMin.
	 * 
	 * @return Value of property DoubleMin.
	 */
	public double getDoubleMin() {
		return this.doubleMin;
	}

	/**
	 * Setter for property DoubleMin.
	 * 
	 * @param DoubleMin
	 *            New value of property DoubleMin.
	 */
	public void setDoubleMin(double DoubleMin) {
		this.doubleMin = DoubleMin;
	}

	/**
	 * Holds value of property DoubleVal.
	 */
	private double doubleVal = .5;

	/**
	 * Getter for property DoubleVal.
	 * 
	 * @return Value of property DoubleVal.
	 */
	public double getDoubleVal() {
		// Recomputed from the current tick on each call, so a stored unrounded value from
		// setDoubleVal is replaced.
		doubleVal = doubleMin + (Convert.toDouble(getValue()) - intMin)
				* (doubleMax - doubleMin) / (intMax - intMin);
		return doubleVal;
	}

	/**
	 * Setter for property DoubleVal.
	 * 
	 * @param DoubleVal
	 *            New value of property DoubleVal.
	 */
	public void setDoubleVal(double DoubleVal) {
		doubleVal = DoubleVal;
		// Inverse map, rounded to the nearest tick. For example, 0.25 with the defaults gives 75.
		// The value goes through setValue below, so stops can clamp it.
		setValue(Convert
				.toRoundedInt(((doubleVal - doubleMin) / (doubleMax - doubleMin))
						* (intMax - intMin) + intMin));
	}

	/**
	 * Holds value of property lowerStopValue.
	 */
	protected int lowerStopValue = 0;

	/**
	 * Getter for property lowerStopValue.
	 * 
	 * @return Value of property lowerStopValue.
	 */
	public int getLowerStopValue() {
		return this.lowerStopValue;
	}

	/**
	 * Setter for property lowerStopValue.
	 * 
	 * @param lowerStopValue
	 *            New value of property lowerStopValue.
	 */
	public void setLowerStopValue(int lowerStopValue) {
		this.lowerStopValue = lowerStopValue;
	}

	/**
	 * Holds value of property upperStopValue.
	 */
	protected int upperStopValue = 300;

	/**
	 * Getter for property upperStopValue.
	 * 
	 * @return Value of property upperStopValue.
	 */
	public int getUpperStopValue() {
		return this.upperStopValue;
	}

	/**
	 * Setter for property upperStopValue.
	 * 
	 * @param upperStopValue
	 *            New value of property upperStopValue.
	 */
	public void setUpperStopValue(int upperStopValue) {
		this.upperStopValue = upperStopValue;
	}

	/**
	 * Holds value of property DoubleLowerStopVal.
	 */
	protected double doubleLowerStopVal = 0.;

	/**
	 * Getter for property DoubleLowerStopVal.
	 * 
	 * @return Value of property DoubleLowerStopVal.
	 */
	public double getDoubleLowerStopVal() {
		return this.doubleLowerStopVal;
	}

	/**
	 * Setter for property DoubleLowerStopVal.
	 * 
	 * @param DoubleLowerStopVal
	 *            New value of property DoubleLowerStopVal.
	 */
	public void setDoubleLowerStopVal(double DoubleLowerStopVal) {
		doubleLowerStopVal = DoubleLowerStopVal;
		// The stop is stored in ticks. Later changes to doubleMin, doubleMax or the tick range do
		// not move it.
		setLowerStopValue(Convert
				.toRoundedInt(((doubleLowerStopVal - doubleMin) / (doubleMax - doubleMin)
						* (intMax - intMin) + intMin)));
	}

	/**
	 * Holds value of property DoubleUpperStopVal.
	 */
	protected double doubleUpperStopVal = 1.;

	/**
	 * Getter for property DoubleUpperStopVal.
	 * 
	 * @return Value of property DoubleUpperStopVal.
	 */
	public double getDoubleUpperStopVal() {
		return this.doubleUpperStopVal;
	}

	/**
	 * Setter for property DoubleUpperStopVal.
	 * 
	 * @param DoubleUpperStopVal
	 *            New value of property DoubleUpperStopVal.
	 */
	public void setDoubleUpperStopVal(double DoubleUpperStopVal) {
		doubleUpperStopVal = DoubleUpperStopVal;
		setUpperStopValue(Convert
				.toRoundedInt(((doubleUpperStopVal - doubleMin) / (doubleMax - doubleMin)
						* (intMax - intMin) + intMin)));
	}

	@Override
	public void setValue(int value) {
		/** Value that will be used by the slider (arbitrary number of ticks) */
		int newValue = 0;
		if (usingStopValue) {
			// The effective bounds are the tighter of the slider range and the stop values. Values
			// equal to a bound map to that same bound, so <= and < behave the same here.
			if (value <= Math.max(intMin, lowerStopValue)) {
				newValue = Math.max(intMin, lowerStopValue);
			} else if (value > Math.min(intMax, upperStopValue)) {
				newValue = Math.min(intMax, upperStopValue);
			} else {
				newValue = value;
			}
		} else {
			newValue = value;
		}
		super.setValue(newValue);
	}

	/**
	 * Holds value of property usingStopValue. Indicates whether or not to
	 * impose limits on the upper and lower value of the slider travel.
	 */
	protected boolean usingStopValue = false;

	/**
	 * Getter for property usingStopValue.
	 * 
	 * @return Value of property usingStopValue.
	 */
	public boolean isUsingStopValue() {
		return this.usingStopValue;
	}

	/**
	 * Setter for property usingStopValue.
	 * 
	 * @param usingStopValue
	 *            New value of property usingStopValue.
	 */
	public void setUsingStopValue(boolean usingStopValue) {
		// Enabling the stops does not re-clamp the current value. They take effect at the next
		// setValue.
		this.usingStopValue = usingStopValue;
	}
}
