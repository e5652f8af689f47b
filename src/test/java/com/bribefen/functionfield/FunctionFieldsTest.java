/*
 * Checks the text fields: DoubleField and IntField parse their text on each setText, set hasError
 * and switch to the error colour on bad input, and FunctionField parses into one FunctionParser
 * that it keeps across texts.
 */
package com.bribefen.functionfield;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribefen.functionparser.FunctionParser;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class FunctionFieldsTest {

    @BeforeAll
    public static void headless() {
        System.setProperty("java.awt.headless", "true");
    }

    @Test
    public void doubleFieldReadsGoodTextAndFlagsBadText() {
        DoubleField field = new DoubleField();
        // Surrounding spaces and an exponent are accepted: " -2.5e1 " reads as -25.
        field.setText(" -2.5e1 ");
        assertFalse(field.hasError());
        assertEquals(-25.0, field.getDoubleVal(), 0);
        assertEquals(field.getBackgroundColor(), field.getBackground());

        for (String bad : new String[] { "abc", "", "1,5", "NaN" }) {
            // The background is reset before each bad text, so the error colour checked afterwards
            // must come from that setText.
            field.setBackground(field.getBackgroundColor());
            field.setText(bad);
            assertTrue(field.hasError(), bad);
            assertEquals(field.getErrorColor(), field.getBackground(), bad);
        }

        // What setDoubleText shows reads back as the same value
        for (double x : new double[] { 0.1, -1234567.25, 2.5e-7, 3.0e12 }) {
            field.setDoubleText(x);
            assertFalse(field.hasError(), field.getText());
            // The tolerance scales with the value, a relative 1e-7, so large and tiny numbers get
            // the same allowance in significant digits.
            assertEquals(x, field.getDoubleVal(), Math.abs(x) * 1e-7, field.getText());
        }
    }

    @Test
    public void intFieldStartsAtZeroAndFlagsNonIntegers() {
        IntField field = new IntField();
        // A new IntField shows "0" with no error.
        assertEquals("0", field.getText());
        assertFalse(field.hasError());
        field.setText("16");
        assertEquals(16, field.getIntVal());
        field.setText("2.5");
        assertTrue(field.hasError());
        assertEquals(field.getErrorColor(), field.getBackground());
    }

    @Test
    public void functionFieldParsesIntoItsOneParser() {
        FunctionField field = new FunctionField();
        FunctionParser parser = field.getParser();
        // The field keeps its parser in a package-visible field, and getParser hands out that same
        // instance.
        assertSame(parser, field.parser);

        field.setText("x^2 + 1");
        assertFalse(field.hasError());
        assertEquals(10.0, parser.evalFunc(3), 0);

        // An unclosed call is an error and leaves a non-empty description.
        field.setText("sin(");
        assertTrue(field.hasError());
        assertEquals(field.getErrorColor(), field.getBackground());
        assertFalse(field.getErrorInfo().isEmpty());

        field.setText("cos(x)");
        assertFalse(field.hasError());
        // A good text after an error parses into the same parser object, which is usable again.
        assertSame(parser, field.getParser());
        assertEquals(1.0, parser.evalFunc(0), 0);
    }
}
