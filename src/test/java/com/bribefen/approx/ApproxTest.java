/*
 * Checks the approximation classes of this package against results worked out by hand. Each one is
 * filled with data points, or given a parsed function and an interval, and findCoeffs is called
 * before evalFunc or getCoeffs are read. Most cases use the cubic x^3 - x, which any method of
 * degree three or more must reproduce up to rounding.
 */
package com.bribefen.approx;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bribefen.functionparser.FunctionParser;

import org.junit.jupiter.api.Test;

public class ApproxTest {

    /**
     * Four distinct abscissas, just enough to pin down a cubic exactly.
     */
    private static final double[] X = { -1.0, 0.0, 0.5, 2.0 };

    private static double[] cube(double[] x) {
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            // x^3 - x; for example, -1 gives 0 and 2 gives 6.
            y[i] = x[i] * x[i] * x[i] - x[i];
        }
        return y;
    }

    private static FunctionParser parser(String text) {
        FunctionParser parser = new FunctionParser();
        parser.parseExpression(text);
        return parser;
    }

    @Test
    public void interpolatingPolynomialAndHermiteReproduceACubic() {
        InterpPolyApprox interp = new InterpPolyApprox();
        interp.setNumPoints(X.length);
        interp.setDataX(X);
        interp.setDataY(cube(X));
        interp.findCoeffs();
        assertEquals(1.5 * 1.5 * 1.5 - 1.5, interp.evalFunc(1.5), 1e-12);
        // -3.0 lies outside the data, so this is extrapolation and gets a looser tolerance.
        assertEquals(-3.0 * -3.0 * -3.0 + 3.0, interp.evalFunc(-3.0), 1e-10);

        // Values and slopes of x^3 - x at two points determine it
        double[] x = { 0.0, 2.0 };
        // The slopes come from 3x^2 - 1, which is -1 at 0 and 11 at 2.
        HermiteApprox hermite = new HermiteApprox(x, cube(x), new double[] { -1.0, 11.0 });
        hermite.setNumPoints(2);
        hermite.findCoeffs();
        assertEquals(0.125 - 0.5, hermite.evalFunc(0.5), 1e-12);
        assertEquals(27.0 - 3.0, hermite.evalFunc(3.0), 1e-10);
    }

    @Test
    public void naturalCubicSpline() {
        CubicSplinesApprox spline = new CubicSplinesApprox();
        spline.setNumPoints(3);
        spline.setDataX(new double[] { 0.0, 1.0, 2.0 });
        spline.setDataY(new double[] { 0.0, 1.0, 0.0 });
        spline.findCoeffs();
        // Zero second derivative at both ends: S = 1.5 t - 0.5 t^3 on [0, 1], symmetric about 1
        assertEquals(0.6875, spline.evalFunc(0.5), 1e-12);
        assertEquals(1.0, spline.evalFunc(1.0), 1e-12);
        assertEquals(0.6875, spline.evalFunc(1.5), 1e-12);
        assertEquals(0.0, spline.evalFunc(2.0), 1e-12);
    }

    @Test
    public void leastSquaresLineAndFullDegree() {
        LeastSquaresApprox least = new LeastSquaresApprox();
        least.setNumPoints(4);
        least.setDataX(new double[] { 0, 1, 2, 3 });
        least.setDataY(new double[] { 1.1, 2.9, 5.1, 6.9 });
        least.setDegree(1);
        least.findCoeffs();
        // The means are 1.5 and 4.0. The sum of (x - 1.5)(y - 4) is 9.8 and the sum of (x - 1.5)^2
        // is 5, so the slope is 9.8 / 5 = 1.96 and the intercept is 4 - 1.96 * 1.5 = 1.06.
        assertArrayEquals(new double[] { 1.06, 1.96 }, least.getCoeffs(), 1e-12);
        assertEquals(1.06 + 1.96 * 1.5, least.evalFunc(1.5), 1e-12);

        least.setDataX(X);
        least.setDataY(cube(X));
        // With degree three and the four points of X the fit interpolates, so the cubic comes
        // back.
        least.findCoeffs(3);
        assertEquals(1.5 * 1.5 * 1.5 - 1.5, least.evalFunc(1.5), 1e-10);
    }

    @Test
    public void chebyshevAndLegendreOfAFunctionOnAnInterval() {
        ChebyshevApprox chebyshev = new ChebyshevApprox();
        chebyshev.setFuncParser(parser("x^3 - x"));
        chebyshev.setIntervalA(-1.0);
        chebyshev.setIntervalB(2.0);
        chebyshev.setDegree(3);
        chebyshev.findCoeffs();
        assertEquals(1.5 * 1.5 * 1.5 - 1.5, chebyshev.evalFunc(1.5), 1e-12);
        // Expected node 0 is cos(7π/8) on [-1, 1], mapped to [-1, 2] by half-width 1.5 and
        // midpoint 0.5, about -0.886.
        assertEquals(Math.cos(Math.PI * 3.5 / 4) * 1.5 + 0.5, chebyshev.getNodes(0), 1e-12);

        chebyshev.setFuncParser(parser("sin(x)"));
        chebyshev.setDegree(12);
        chebyshev.findCoeffs();
        // Degree 12 is expected to match the sine to 1e-10 at 0.3.
        assertEquals(Math.sin(0.3), chebyshev.evalFunc(0.3), 1e-10);

        LegendreApprox legendre = new LegendreApprox();
        legendre.setFuncParser(parser("x^3 - x"));
        legendre.setIntervalA(-1.0);
        legendre.setIntervalB(2.0);
        legendre.setDegree(3);
        legendre.findCoeffs();
        assertEquals(1.5 * 1.5 * 1.5 - 1.5, legendre.evalFunc(1.5), 1e-10);

        legendre.setFuncParser(parser("exp(x)"));
        legendre.setDegree(1);
        legendre.findCoeffs();
        // Best L2 line for e^x on [-1, 2]: mean value plus the slope term
        double mean = (Math.exp(2) - Math.exp(-1)) / 3.0;
        // At 0.5, the midpoint of [-1, 2], the degree-one term is zero, so only the mean is left.
        assertEquals(mean, legendre.evalFunc(0.5), 1e-9);
    }

    @Test
    public void taylorWithNumericalAndSymbolicDerivatives() {
        TaylorApprox taylor = new TaylorApprox();
        taylor.setFuncParser(parser("exp(2*x)"));
        taylor.setDegree(4);
        taylor.setA(0.5);
        double dx = 0.3;
        double expected = 0;
        // Sums e * (2dx)^k / k! for k = 0 to 4, the degree-four Taylor polynomial of exp(2x) about
        // 0.5. fact is multiplied after k is raised, so it takes the values 1, 1, 2, 6, 24.
        for (int k = 0, fact = 1; k <= 4; k++, fact *= Math.max(k, 1)) {
            expected += Math.exp(1.0) * Math.pow(2 * dx, k) / fact;
        }

        taylor.setUseNumericalDerivs(false);
        taylor.findCoeffs();
        // The coefficients are expected to be the derivatives 2^k e themselves, not divided by k!.
        // copyOf keeps only the first five in case the array is longer.
        assertArrayEquals(new double[] { Math.E, 2 * Math.E, 4 * Math.E, 8 * Math.E, 16 * Math.E },
                java.util.Arrays.copyOf(taylor.getCoeffs(), 5), 1e-12);
        assertEquals(expected, taylor.evalFunc(0.5 + dx), 1e-12);

        taylor.setUseNumericalDerivs(true);
        taylor.findCoeffs();
        // Numerically computed derivatives are only held to 0.05.
        assertEquals(expected, taylor.evalFunc(0.5 + dx), 0.05);
        assertEquals(2 * Math.E, taylor.getCoeffs()[1], 0.05);
    }
}
