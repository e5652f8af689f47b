package com.bribefen.functionfield;

import com.bribefen.convert.Convert;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

/**
 * A text field that holds a real number. hasError() tells whether its text is
 * a number, and shows the error colour when it is not.
 */
public class DoubleField extends JTextField {

    /** Colour shown when the text is not a valid value */
    protected Color errorColor = new Color(255, 153, 153);

    /** Normal background colour of the field */
    protected Color backgroundColor = Color.WHITE;

    /** The value last set or read */
    private double doubleVal = 0.0;

    /** Formats for the values shown by setDoubleText */
    private static final DecimalFormatSymbols SYMBOLS = new DecimalFormatSymbols(Locale.US);
    private DecimalFormat outNumber = new DecimalFormat("0.0#######", SYMBOLS);
    private DecimalFormat outSmallNumber = new DecimalFormat("0.0#######E0", SYMBOLS);

    public DoubleField() {
        super("0.0");
        setBackground(backgroundColor);
    }

    /**
     * Checks the text. When it is not a number, the field shows its error colour.
     *
     * @return true when the text is not a valid number.
     */
    public boolean hasError() {
        String text = getText().trim();
        if (Convert.isDouble(text) && Double.isFinite(Convert.toDouble(text))) {
            doubleVal = Convert.toDouble(text);
            return false;
        }
        setBackground(errorColor);
        return true;
    }

    /**
     * @return the value of the text typed, or the value last set when the text is not a number.
     */
    public double getDoubleVal() {
        String text = getText().trim();
        if (Convert.isDouble(text)) {
            doubleVal = Convert.toDouble(text);
        }
        return doubleVal;
    }

    public void setDoubleVal(double doubleVal) {
        this.doubleVal = doubleVal;
    }

    /**
     * Shows a value as the field's text.
     */
    public void setDoubleText(double x) {
        doubleVal = x;
        if (x != 0.0 && (Math.abs(x) < 1.0E-4 || Math.abs(x) >= 1.0E8)) {
            setText(outSmallNumber.format(x));
        } else {
            setText(outNumber.format(x));
        }
    }

    public Color getErrorColor() {
        return errorColor;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }
}
