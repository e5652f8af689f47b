package com.bribefen.integrator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.DoubleSupplier;

import org.junit.jupiter.api.Test;

class IntegratorBackwardsTest {

    /** x^3, whose derivative 3*x^2 is integrated over [1, 2]. */
    static double cube(double x) {
        return x * x * x;
    }

    /** A data set runs from start to end and holds the integral from start up to each of its x. */
    static void dataSet(String what, Integrator in, double start, double end) {
        int n = in.getNumPoints();
        assertEquals(start, in.getDataX(0), 1e-12, what);
        assertEquals(end, in.getDataX(n - 1), 1e-12, what);
        for (int i = 0; i < n; i++) {
            // The integral of 3*x^2 from start to x is x^3 - start^3. Backwards, start is 2, so
            // the value at x = 1 is 1 - 8 = -7.
            assertEquals(cube(in.getDataX(i)) - cube(start), in.getDataY(i), 1e-4, what + " at " + i);
        }
    }

    static void integrates(Integrator in, DoubleSupplier withNumPoints) {
        String what = in.getClass().getSimpleName();
        // The integral of 3*x^2 over [1, 2] is 8 - 1 = 7, and the backwards integral is its
        // negative.
        assertEquals(7, in.integrate(), 1e-4, what);
        assertEquals(-7, in.integrateBackwards(), 1e-4, what + " backwards");
        assertEquals(7, withNumPoints.getAsDouble(), 1e-4, what + " with numPoints");
        // Each data set is checked right after it is made, before the next one is generated.
        in.integrateBackwardsGenerateDataSet();
        dataSet(what + " backwards data set", in, 2, 1);
        in.integrateGenerateDataSet();
        dataSet(what + " data set", in, 1, 2);
        assertFalse(in.hasError(), what);
    }

    @Test
    void eachIntegratorIntegratesForwardsAndBackwardsWithAndWithoutDataSets() {
        // The no-arg constructors make no data arrays: the data sets must make their own.
        Trapezoid t = new Trapezoid();
        GaussLegendreQuadrature g = new GaussLegendreQuadrature();
        AdaptiveSimpson s = new AdaptiveSimpson();
        for (Integrator in : new Integrator[] {t, g, s}) {
            in.setFunc(new IntegratorFunc("3*x^2", "x"));
            in.setNumPoints(101);
            in.setAB(1, 2);
        }
        // The nodes are found only after their number is set, and before integrating. Three
        // Gauss-Legendre nodes are exact for polynomials up to degree 5, so 3*x^2 is exact.
        g.setNumNodes(3);
        g.findNodesAndWeights();
        integrates(t, t::integrateWithNumPoints);
        integrates(g, g::integrateWithNumPoints);
        integrates(s, s::integrateWithNumPoints);
    }

    @Test
    void adaptiveSimpsonReportsReachingMaxIter() {
        AdaptiveSimpson s = new AdaptiveSimpson(new IntegratorFunc("sqrt(x)", "x"), 2);
        s.setAB(0, 1);
        s.setEpsilon(1e-6); // deep recursion near 0, but within maxIter
        // The integral of sqrt(x) over [0, 1] is 2/3.
        assertEquals(2.0 / 3.0, s.integrate(), 1e-6);
        assertFalse(s.hasError());

        s.setEpsilon(1e-12); // the default: the pieces near 0 need more than maxIter halvings
        s.integrate();
        assertTrue(s.hasError());
        // The error text is compared exactly.
        assertEquals("Exceeded maxIter", s.getErrorInfo());
    }
}
