/*
 * Integrates func with the composite trapezoid rule over numPoints evenly spaced points, that is
 * numPoints − 1 equal panels. The data-set methods add adjacent pairs of samples unscaled and
 * multiply each running total by deltaX/2 at the end. They need numPoints of at least 2.
 */
package com.bribefen.integrator;

import com.bribefen.convert.Convert;

public class Trapezoid extends Integrator {

    public Trapezoid() {
        super();
    }

    public Trapezoid(IntegratorFunc func, int numPoints) {
        super(func, numPoints);
    }

    public double integrate() {
        return integrate(a, b);
    }

    /**
     * With numPoints = 2 the loop is skipped and dataY[1] becomes (f(a) + f(b))·deltaX/2, the
     * single-panel rule.
     */
    public void integrateGenerateDataSet() {
        dataX = new double[numPoints];
        dataY = new double[numPoints];
        double deltaX = (b - a) / Convert.toDouble(numPoints - 1);
        double deltaXOver2 = deltaX / 2.0;
        double yval1 = 0.0;
        double yval2 = 0.0;
        dataX[0] = a;
        dataY[0] = 0.0;
        yval1 = func.f(a);
        for (int i = 1; i <= numPoints - 2; i++) {
            dataX[i] = a + i * deltaX;
            yval2 = func.f(dataX[i]);
            dataY[i] = dataY[i - 1] + (yval1 + yval2);
            yval1 = yval2;
        }
        // The last point is set to b itself rather than computed from deltaX.
        dataX[numPoints - 1] = b;
        yval2 = func.f(b);
        dataY[numPoints - 1] = dataY[numPoints - 2] + yval1 + yval2;
        for (int i = 1; i <= numPoints - 1; i++) {
            dataY[i] = dataY[i] * deltaXOver2;
        }
    }

    public void integrateBackwardsGenerateDataSet() {
        dataX = new double[numPoints];
        dataY = new double[numPoints];
        double deltaX = (b - a) / Convert.toDouble(numPoints - 1);
        double deltaXOver2 = deltaX / 2.0;
        double yval1 = 0.0;
        double yval2 = 0.0;
        dataX[0] = b;
        dataY[0] = 0.0;
        yval1 = func.f(b);
        for (int i = 1; i <= numPoints - 2; i++) {
            dataX[i] = b - i * deltaX;
            yval2 = func.f(dataX[i]);
            dataY[i] = dataY[i - 1] + (yval1 + yval2);
            yval1 = yval2;
        }
        dataX[numPoints - 1] = a;
        yval2 = func.f(a);
        dataY[numPoints - 1] = dataY[numPoints - 2] + yval1 + yval2;
        for (int i = 1; i <= numPoints - 1; i++) {
            // Negated because the panels run from b toward a.
            dataY[i] = -dataY[i] * deltaXOver2;
        }
    }

    /**
     * Splits [a, b] into numPoints − 1 panels. For numPoints = 3 on [0, 2], deltaX = 1 and the
     * result is f(0)/2 + f(1) + f(2)/2. Through the inherited integrateWithNumPoints, each of its
     * numPoints − 1 subintervals is split this way again.
     */
    protected double integrate(double a, double b) {
        double deltaX = (b - a) / Convert.toDouble(numPoints - 1);
        double val = func.f(a) / 2.0;
        // interior points only; the end points are weighted by one half
        for (int i = 1; i < (numPoints - 1); i++) {
            val = val + func.f((a + i * deltaX));
        }
        val = val + (func.f(b) / 2.0);
        val = val * deltaX;
        return val;
    }

    public double integrateBackwards() {
        return -integrate();
    }
}
