/*
 * Checks that IntegratorFunc parses a function typed as text, and that Trapezoid,
 * GaussLegendreQuadrature and AdaptiveSimpson each integrate it close to the exact value. Each
 * method gets a tolerance that suits its accuracy. It also checks that a bad expression or a wrong
 * variable name sets the error flag, and that a later good input clears the flag and the message.
 */
package com.bribefen.integrator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class IntegratorFuncTest {

    // The integral of x^2 e^x over [0, 1] is e - 2
    private static final double EXACT = Math.E - 2.0;

    @Test
    public void eachIntegratorIntegratesAFunctionTypedAsText() {
        IntegratorFunc func = new IntegratorFunc("x^2*exp(x)", "x");
        assertFalse(func.isFuncHasError());

        Trapezoid trapezoid = new Trapezoid(func, 2001);
        trapezoid.setAB(0.0, 1.0);
        assertEquals(EXACT, trapezoid.integrate(), 1e-6);

        // Eight Gauss nodes integrate this smooth function almost to rounding error, so the
        // tolerance here is far tighter than for the trapezoid rule.
        GaussLegendreQuadrature gauss = new GaussLegendreQuadrature(func, 2);
        gauss.setAB(0.0, 1.0);
        gauss.setNumNodes(8);
        gauss.findNodesAndWeights();
        assertEquals(EXACT, gauss.integrate(), 1e-13);

        AdaptiveSimpson simpson = new AdaptiveSimpson(func, 2);
        simpson.setAB(0.0, 1.0);
        assertEquals(EXACT, simpson.integrate(), 1e-8);
        assertFalse(simpson.hasError());

        // Another variable name, through the caller's own parser
        IntegratorFunc inT = new IntegratorFunc(new com.bribefen.functionparser.FunctionParser(), "3*t^2", "t");
        // The nodes found above stay on the object when only the function is swapped; 3t^2 over
        // [0, 1] gives 1.
        gauss.setFunc(inT);
        assertEquals(1.0, gauss.integrate(), 1e-13);
    }

    @Test
    public void aBadFunctionIsReported() {
        IntegratorFunc func = new IntegratorFunc("x^2*", "x");
        assertTrue(func.isFuncHasError());
        assertFalse(func.getErrorInfo().isEmpty());

        // The expression uses x, but the variable named is t, so parsing fails.
        func = new IntegratorFunc("x^2", "t");
        assertTrue(func.isFuncHasError());

        func = new IntegratorFunc("sin(x)", "x");
        func.setFuncInput("sin(x");
        assertTrue(func.isFuncHasError());
        func.setFuncInput("x^2");   // a good function after a bad one
        assertFalse(func.isFuncHasError());
        // A good input after a bad one leaves the error message empty, not the stale text.
        assertEquals("", func.getErrorInfo());
        assertEquals(9, func.f(3), 0);
    }
}
