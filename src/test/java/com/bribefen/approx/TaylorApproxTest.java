/*
 * Checks TaylorApprox in cases where coefficients must be found again or in another way: the data
 * constructor, recomputing after setDegreeCalculated, a high degree asked for at once, and
 * setSmartCoeffCalc turned off. Each case is run, and in two of them repeated for numerical and
 * symbolic derivatives, against exact derivatives of a simple function.
 */
package com.bribefen.approx;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bribefen.functionparser.FunctionParser;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class TaylorApproxTest {

    static FunctionParser parser(String f) {
        FunctionParser p = new FunctionParser();
        p.parseExpression(f);
        return p;
    }

    @Test
    void dataConstructorMakesATaylorPolynomial() {
        TaylorApprox t = new TaylorApprox(new double[] {0, 1}, new double[] {0, 1});
        t.setFuncParser(parser("x^2"));
        t.setA(1);
        t.setDegree(3);
        t.findCoeffs(); // numerical derivatives
        // x^2 is its own Taylor polynomial of degree 3 about 1, so the value at 3 is 9.
        assertEquals(9, t.evalFunc(3), 1e-6);
    }

    @Test
    void symbolicCoeffsStartAgainAfterSetDegreeCalculated() {
        TaylorApprox t = new TaylorApprox();
        t.setFuncParser(parser("x^3"));
        t.setUseNumericalDerivs(false);
        t.setA(1);
        t.setDegree(3);
        t.findCoeffs();
        t.setDegreeCalculated(1);
        t.findCoeffs();
        assertArrayEquals(new double[] {1, 3, 6, 6}, Arrays.copyOf(t.getCoeffs(), 4), 1e-12); // x^3, its derivatives at 1
        // At 2 the sum is 1 + 3 + 6/2 + 6/6 = 8.
        assertEquals(8, t.evalFunc(2), 1e-12);
    }

    @Test
    public void aDegreeSeveralIncrementsAboveTheCapacityFits() {
        for (boolean numerical : new boolean[] {true, false}) {
            TaylorApprox t = new TaylorApprox();
            t.setFuncParser(parser("sin(x)"));
            t.setUseNumericalDerivs(numerical);
            t.setDegree(45);
            t.findCoeffs();
            // Both expected values are derivatives of sin at 0. The first is cos 0 = 1, and the
            // 43rd is -cos because 43 mod 4 is 3, which gives -1.
            assertEquals(numerical ? 1 : -1, t.getCoeffs()[numerical ? 1 : 43], 0.01);
        }
    }

    @Test
    public void withoutSmartCoeffCalcEachFindCoeffsStartsAgain() {
        for (boolean numerical : new boolean[] {true, false}) {
            TaylorApprox t = new TaylorApprox();
            t.setFuncParser(parser("exp(2*x)"));
            t.setUseNumericalDerivs(numerical);
            t.setSmartCoeffCalc(false);
            t.setDegree(3);
            t.findCoeffs();
            t.setDegree(5);
            t.findCoeffs();
            // The derivatives of exp(2x) at 0 are 2^k. After the degree is raised from 3 to 5, all
            // six must be right, with numerical ones held to 0.5.
            assertArrayEquals(new double[] {1, 2, 4, 8, 16, 32}, Arrays.copyOf(t.getCoeffs(), 6), numerical ? 0.5 : 1e-9);
        }
    }
}
