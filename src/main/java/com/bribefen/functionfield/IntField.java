package com.bribefen.functionfield;

import com.bribefen.convert.Convert;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * A text field that holds an integer. hasError() tells whether its text is
 * an integer, and shows the error colour when it is not.
 */
public class IntField extends JTextField {

    /** Colour shown when the text is not a valid value */
    protected Color errorColor = new Color(255, 153, 153);

    /** Normal background colour of the field */
    protected Color backgroundColor = Color.WHITE;

    /** The value last set or read */
    private int intVal = 0;

    public IntField() {
        super("0");
        setBackground(backgroundColor);
    }

    /**
     * Checks the text. When it is not an integer, the field shows its error colour.
     *
     * @return true when the text is not a valid integer.
     */
    public boolean hasError() {
        String text = getText().trim();
        if (Convert.isInt(text)) {
            intVal = Convert.toInt(text);
            return false;
        }
        setBackground(errorColor);
        return true;
    }

    /**
     * @return the value of the text typed, or the value last set when the text is not an integer.
     */
    public int getIntVal() {
        String text = getText().trim();
        if (Convert.isInt(text)) {
            intVal = Convert.toInt(text);
        }
        return intVal;
    }

    public void setIntVal(int intVal) {
        this.intVal = intVal;
    }

    public Color getErrorColor() {
        return errorColor;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }
}
