/*
 * Integrates func over [a, b] with adaptive Simpson's rule. integrate(a, b) samples the ends and
 * midpoint, forms one Simpson estimate, and passes it to a recursive splitter. The splitter halves
 * each piece until its two halves agree with it within a width-scaled share of epsilon, then adds
 * the accepted piece into the shared integralValue. numIter, integralValue and the location fields
 * are instance state shared by the whole recursion, so each top-level run resets them first and
 * calls on one instance must not overlap. Failures set the inherited error and errorInfo and, for
 * non-finite samples, errorLocation.
 */
package com.bribefen.integrator;

/**
 * Implement adaptive Simpson's rule
 */
public class AdaptiveSimpson extends Integrator {

    /**
     * Ends and midpoint of the piece about to be checked; when its left, right or middle sample is
     * infinite or NaN, the matching one is copied into errorLocation.
     */
    private double locationAError = 0;
    private double locationBError = 0;
    private double locationCError = 0;
    private double tempLocationBError = 0;
    protected double errorLocation = 0;

    public double getErrorLocation() {
        return errorLocation;
    }

    public void setErrorLocation(double errorLocation) {
        this.errorLocation = errorLocation;
    }

    public AdaptiveSimpson() {
        super();
    }

    public AdaptiveSimpson(IntegratorFunc func, int numPoints) {
        super(func, numPoints);
    }

    /**
     * Simpson estimate S = (f(a) + 4·f(c) + f(b))·h/3 with h the half-width; for f(x) = x² on [0,
     * 2], h = 1 and S = (0 + 4 + 4)/3 = 8/3.
     */
    protected double integrate(double a, double b) {

        double h = (b - a) / 2.0;
        double c = (a + b) / 2.0;
        double fa = func.f(a);
        double fb = func.f(b);
        double fc = func.f(c);
        double simpSum = (fa + 4.0 * fc + fb) * h / 3.0; //calculate basic simpson's rule
        locationAError = a;
        locationBError = b;
        locationCError = c;
        integralValue = 0; //reset integral value for recursive addition
        numIter = 0; //reset numIter 
        // On failure the partial sum is discarded and 0 is returned with error set; errorInfo
        // holds the reason.
        if (integrateOverTwoSubIntervals(a, h, fa, fc, fb, simpSum, a, b)) { //process recursively
            simpSum = integralValue; //set simpSum to calculated value
        } else {
            error = true;//error occurred
            simpSum = 0;
        }

        return simpSum;
    }

    /**
     * Refines simpSum for the piece starting at a with half-width h, whose samples are fa, fc
     * (middle) and fb. originalA and originalB only scale the tolerance. Returns false on a
     * non-finite sample or once numIter reaches maxIter, otherwise true.
     */
    private boolean integrateOverTwoSubIntervals(double a, double h, double fa, double fc, double fb, double simpSum,
                                                 double originalA, double originalB) {
        boolean noProblems = true;
        double y = 0;
        double z = 0;
        double simpSum1 = 0;
        double simpSum2 = 0;
        // The samples are tested in the order fa, fb, fc, and the first non-finite one decides
        // which location is reported.
        if (!Double.isInfinite(fa) && !Double.isNaN(fa)) {
            if (!Double.isInfinite(fb) && !Double.isNaN(fb)) {
                if (!Double.isInfinite(fc) && !Double.isNaN(fc)) {
                    // numIter rises by one at each split and falls by one at each accepted pair;
                    // once it reaches maxIter this branch fails with "Exceeded maxIter".
                    if ((numIter <= maxIter - 1) && (numIter >= 0)) { //maxIter, epsilon here refer to when to end the recursion
                        h = h / 2.0; //cut h in half
                        y = func.f(a + h); //find center of first subinterval
                        simpSum1 = (fa + 4.0 * y + fc) * h / 3.0; //calculate simpson's rule for first subinterval
                        z = func.f(a + 3.0 * h); //find center of second subinterval
                        simpSum2 = (fc + 4.0 * z + fb) * h / 3.0; //calculate simpson's rule for second subinterval
                        // The tolerance is the piece's share of 30·epsilon by width. For x² on [0,
                        // 2], S1 = 1/3 and S2 = 7/3 add up to exactly 8/3, so the difference is 0
                        // and the piece is accepted.
                        if (Math.abs(simpSum1 + simpSum2 - simpSum) < 30.0 * epsilon * h / (originalB - originalA)) { //see if estimated error is within tolerance
                            // The extra (S1 + S2 − S)/15 is the Richardson step that cancels
                            // Simpson's leading error term.
                            integralValue = integralValue + simpSum1 + simpSum2
                                            + (simpSum1 + simpSum2 - simpSum) / 15.0; //sum this part of integral
                            numIter--; //keep track of iterations for error protection
                        } else {
                            // Left half first, then right half. Each child reuses three samples
                            // already known, so a split costs two new calls to func.f (y and z).
                            numIter++; //keep track of iterations for error protection
                            // The left child spans a to the old midpoint, with its own midpoint at
                            // a + h.
                            locationAError = a;
                            locationBError = locationCError;
                            locationCError = a + h;
                            if (integrateOverTwoSubIntervals(a, h, fa, y, fc, simpSum1, originalA, originalB)) {
                                locationAError = a + 2.0 * h;
                                locationBError = tempLocationBError;
                                locationCError = a + 3.0 * h;
                                if (!integrateOverTwoSubIntervals(a + 2.0 * h, h, fc, z, fb, simpSum2, originalA,
                                                                  originalB)) {
                                    noProblems = false; //second subinterval failed
                                }
                            } else {
                                noProblems = false; //first subinterval failed
                            }
                        }
                    } else {
                        if (numIter >= maxIter) {
                            errorInfo = "Exceeded maxIter";
                            noProblems = false; //finish
                        }
                    }
                } else {
                    noProblems = false;
                    error = true;
                    errorInfo = "Singularity likely encountered";
                    errorLocation = locationCError;
                }
            } else {
                noProblems = false;
                error = true;
                errorInfo = "Singularity likely encountered";
                errorLocation = locationBError;
            }
        } else {
            noProblems = false;
            error = true;
            errorInfo = "Singularity likely encountered";
            errorLocation = locationAError;
        }
        return noProblems;
    }

    public double integrate() {
        return integrate(a, b);
    }

    /**
     * Builds a running integral at numPoints evenly spaced x from a. Each panel [x(i−1), x(i)]
     * gets its own Simpson start and refinement, and the result is added to the previous total. fb
     * carries over as the next panel's fa, so each grid point is evaluated once. A failed panel
     * sets error and stores 0 there, and later points build on that 0.
     */
    public void integrateGenerateDataSet() {
        dataX = new double[numPoints];
        dataY = new double[numPoints];
        // Example: a = 0, b = 1, numPoints = 5 gives deltaX = 0.25 and h = 0.125, so the first
        // panel's midpoint is 0.125.
        double deltaX = (b - a) / (numPoints - 1);
        double h = deltaX / 2.0;
        double c = 0;
        double fa = 0;
        double fb = 0;
        double fc = 0;
        double simpSum = (fa + 4.0 * fc + fb) * h / 3.0;
        dataX[0] = a;
        dataY[0] = 0.0;
        fb = func.f(dataX[0]);
        for (int i = 1; i <= numPoints - 1; i++) {
            integralValue = 0;
            numIter = 0;
            dataX[i] = a + i * deltaX;
            fa = fb;
            fb = func.f(dataX[i]);
            fc = func.f(dataX[i - 1] + h);
            simpSum = (fa + 4.0 * fc + fb) * h / 3.0;
            // The panel's own ends are passed as the outer limits, so the tolerance scales with
            // the panel width, not with b − a.
            if (integrateOverTwoSubIntervals(dataX[i - 1], h, fa, fc, fb, simpSum, dataX[i - 1], dataX[i])) {
                dataY[i] = dataY[i - 1] + integralValue;
            } else {
                error = true;
                dataY[i] = 0.0;
            }
        }
    }

    /**
     * Runs from b down to a. Each panel goes from its larger to its smaller x, so h is negative
     * and dataY falls below 0 for a positive function; a failed panel adds 0.
     */
    public void integrateBackwardsGenerateDataSet() {
        dataX = new double[numPoints];
        dataY = new double[numPoints];
        double deltaX = (b - a) / (numPoints - 1);
        dataX[0] = b;
        dataY[0] = 0.0;
        for (int i = 1; i <= numPoints - 1; i++) {
            dataX[i] = b - i * deltaX;
            dataY[i] = dataY[i - 1] + integrate(dataX[i - 1], dataX[i]);
        }
    }

    public double integrateBackwards() {
        return -integrate();
    }

    /**
     * Absolute tolerance for the whole interval; each piece gets a share in proportion to its
     * width.
     */
    private double epsilon = 1.0e-12;

    public double getEpsilon() {
        return epsilon;
    }

    public void setEpsilon(double epsilon) {
        this.epsilon = epsilon;
    }

    /**
     * Cap on numIter; reaching it fails the run.
     */
    private int maxIter = 50;

    public int getMaxIter() {
        return maxIter;
    }

    public void setMaxIter(int maxIter) {
        this.maxIter = maxIter;
    }

    /**
     * Split counter shared by the recursion; reset before each top-level run or panel.
     */
    private int numIter = 0;

    public int getNumIter() {
        return numIter;
    }

    public void setNumIter(int numIter) {
        this.numIter = numIter;
    }

    /**
     * Sum that accepted pieces are added into; it is read back after the top-level call returns.
     */
    private double integralValue = 0;

    public double getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(double integralValue) {
        this.integralValue = integralValue;
    }

}
