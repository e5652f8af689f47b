package com.bribefen.functionfield;

import com.bribefen.functionparser.FunctionParser;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * A text field that holds a function of one variable. Its parser is made once
 * and kept for the field's whole life; hasError() parses the field's current
 * text into it and shows the error colour when the text is not a function.
 */
public class FunctionField extends JTextField {

    /** The parser that holds the field's function */
    public FunctionParser parser = new FunctionParser();

    /** Colour shown when the text is not a valid function */
    protected Color errorColor = new Color(255, 153, 153);

    /** Normal background colour of the field */
    protected Color backgroundColor = Color.WHITE;

    public FunctionField() {
        setBackground(backgroundColor);
    }

    /**
     * Parses the field's current text. When it is not a function, the field
     * shows its error colour.
     *
     * @return true when the text is not a valid function.
     */
    public boolean hasError() {
        parser.parseExpression(getText());
        if (parser.funcHasError()) {
            setBackground(errorColor);
            return true;
        }
        return false;
    }

    /**
     * @return what is wrong with the function, in words.
     */
    public String getErrorInfo() {
        return parser.getFuncErrorInfo();
    }

    public FunctionParser getParser() {
        return parser;
    }

    public Color getErrorColor() {
        return errorColor;
    }
}
