/*
 * Checks FunctionParser by parsing a text and comparing evalFunc with known values: operator
 * precedence and grouping, each named function, each derivative rule against a central difference
 * quotient, repeated derivatives, and that bad text sets an error state instead of throwing.
 */
package com.bribefen.functionparser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class FunctionParserTest {

    /**
     * A fresh parser per call; a parse error fails the test with the parser's own error text.
     */
    private static double value(String text, double x) {
        FunctionParser parser = new FunctionParser();
        parser.parseExpression(text);
        assertFalse(parser.funcHasError(), text + ": " + parser.getFuncErrorInfo());
        return parser.evalFunc(x);
    }

    @Test
    public void precedenceUnaryMinusAndConstants() {
        // ^ binds tighter than *, which binds tighter than +: 2 + 3*16 = 50.
        assertEquals(50.0, value("2 + 3*4^2", 0), 0);
        // Exponentiation comes before unary minus: -(3^2) = -9.
        assertEquals(-9.0, value("-x^2", 3), 0);
        // ^ groups from the right: 2^(3^2) = 2^9 = 512, where grouping from the left would give
        // 64.
        assertEquals(512.0, value("2^3^2", 0), 0);
        assertEquals(0.125, value("2^-3", 0), 0);
        assertEquals(-6.0, value("2*-3", 0), 0);
        // / groups from the left: (4/2)/2 = 1.
        assertEquals(1.0, value("x/2/2", 4), 0);
        assertEquals(9.0, value("(1+2)*x", 3), 0);
        assertEquals(3.0, value("--x", 3), 0);
        assertEquals(0.002, value("1e-3*x", 2), 1e-18);
        assertEquals(Math.PI + Math.E, value("pi+e", 0), 0);

        FunctionParser parser = new FunctionParser();
        // The variable name can be changed before parsing; getFuncInput returns the text as given.
        parser.setVariable("t");
        parser.parseExpression("t^2");
        assertEquals(4.0, parser.evalFunc(2), 0);
        assertEquals("t^2", parser.getFuncInput());
    }

    @Test
    public void eachFunction() {
        double u = 0.5;
        double[] expected = { Math.sin(u), Math.cos(u), Math.tan(u), Math.asin(u), Math.acos(u), Math.atan(u),
            Math.sinh(u), Math.cosh(u), Math.tanh(u), Math.exp(u), Math.log(u), Math.log10(u), Math.sqrt(u), u };
        // FUNCTION_NAMES holds exactly these 14 names in this order, each checked at x = 0.5 to
        // within 1e-15.
        assertEquals(expected.length, FunctionParser.FUNCTION_NAMES.length);
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], value(FunctionParser.FUNCTION_NAMES[i] + "(x)", u), 1e-15);
        }
        assertEquals(0.5, value("abs(x)", -0.5), 0);
    }

    @Test
    public void eachDerivativeRuleAgainstADifferenceQuotient() {
        String[] texts = { "sin(2*x)", "cos(2*x)", "tan(2*x)", "asin(x^2)", "acos(x^2)", "atan(2*x)",
            "sinh(2*x)", "cosh(2*x)", "tanh(2*x)", "exp(2*x)", "ln(3*x)", "log(3*x)", "sqrt(3*x)", "abs(1-3*x)",
            "x^3*sin(x)", "sin(x)/(1+x^2)", "2^x", "x^x", "-x^2 + 3*x - 5", "(x-1)^-2" };
        double x = 0.6;
        double h = 1e-5;
        for (String text : texts) {
            FunctionParser parser = new FunctionParser();
            parser.parseExpression(text);
            // Before computeDeriv, evalDeriv gives the function value itself.
            assertEquals(parser.evalFunc(x), parser.evalDeriv(x), 0, text + " before computeDeriv");
            parser.computeDeriv();
            // Central difference with h = 1e-5, compared with a tolerance of 1e-6 relative to the
            // quotient, or absolute when the quotient's size is below 1.
            double quotient = (parser.evalFunc(x + h) - parser.evalFunc(x - h)) / (2 * h);
            assertEquals(quotient, parser.evalDeriv(x), 1e-6 * Math.max(1, Math.abs(quotient)), text);
            assertFalse(parser.derivHasError());
        }
    }

    @Test
    public void repeatedDerivativesChainAndRestartWithParse() {
        // d^n/dx^n 1/(1+x^2) at 0: 0 for odd n, (-1)^k (2k)! for n = 2k
        FunctionParser parser = new FunctionParser();
        parser.parseExpression("1/(1+x^2)");
        // The values for n = 2, 4, 6 and 8 are -2, 24, -720 and 40320.
        double[] expected = { 1, 0, -2, 0, 24, 0, -720, 0, 40320 };
        for (int n = 0; n < expected.length; n++) {
            assertEquals(expected[n], parser.evalDeriv(0.0), 1e-9 * Math.abs(expected[n]) + 1e-9, "order " + n);
            assertEquals(0.5, parser.evalFunc(1.0), 0);   // evalFunc never disturbs the chain
            // Each computeDeriv differentiates the current derivative, so n steps give the nth
            // derivative.
            parser.computeDeriv();
        }

        // Parsing new text starts the chain again from the function; four derivatives of x^4 give
        // the constant 24 and a fifth gives 0.
        parser.parseExpression("x^4");
        for (int n = 0; n < 4; n++) {
            parser.computeDeriv();
        }
        assertEquals(24.0, parser.evalDeriv(7.0), 0);
        parser.computeDeriv();
        assertEquals(0.0, parser.evalDeriv(7.0), 0);
        // Without an argument the stored text is parsed again, dropping the derivatives:
        // evalDeriv(2) is back to 2^4 = 16.
        parser.parseExpression();
        assertEquals(16.0, parser.evalDeriv(2.0), 0);
    }

    @Test
    public void badTextIsAnErrorStateNeverAnException() {
        // Includes empty and blank text, an unknown name, a variable other than x, implied
        // multiplication, a number with two points, and unmatched parentheses on either side.
        String[] bad = { "sin(", "x+*2", "foo(x)", "", "   ", "(1+x", "sin x", "2x", "y+1", "1.2.3", "x)" };
        FunctionParser parser = new FunctionParser();
        for (String text : bad) {
            parser.parseExpression(text);
            assertTrue(parser.funcHasError(), text);
            assertFalse(parser.getFuncErrorInfo().isEmpty(), text);
            // After a failed parse evalFunc returns NaN and the derivative is in error too.
            assertTrue(Double.isNaN(parser.evalFunc(1.0)), text);
            assertTrue(parser.derivHasError(), text);
        }
        // A null text is an error, not an exception.
        parser.parseExpression(null);
        assertTrue(parser.funcHasError());
        parser.parseExpression("x+1");
        assertFalse(parser.funcHasError());
        // A good parse clears the error text to empty.
        assertEquals("", parser.getFuncErrorInfo());
    }
}
