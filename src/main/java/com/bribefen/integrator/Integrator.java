package com.bribefen.integrator;

/**
 * Abstract class that all subclasses should inherit
 */
public abstract class Integrator {

    protected double a; //left-end of interval to integrate (start here)
    protected double b; //right-end of interval to integrate (end here)
    protected int numPoints; //number of points along interval to find integral
    protected double[] dataX; //x-value 
    protected double[] dataY; //y-value
    protected IntegratorFuncAbstractClass func;

    /**
     * Empty constructor for subclasses
     */
    public Integrator() {
    }

    /**
     * Constructor for subclasses where the function is input
     *
     * @param func the function to be used to make numerical integration
     * @param numPoints number of points for which to collect data
     */
    public Integrator(IntegratorFuncAbstractClass func, int numPoints) {
        this.func = func;
        this.numPoints = numPoints;
        // Each generate call replaces these arrays; setNumPoints does not resize them.
        this.dataX = new double[numPoints];
        this.dataY = new double[numPoints];
    }

    /**
     * Used by subclasses to find the integral of the function between limits a
     * and b
     *
     * @return the value of the integral
     */
    protected abstract double integrate(double a, double b);

    /**
     * Used by subclasses to find the integral of the function over the whole
     * interval from a to b
     *
     * @return the value of the integral over the interval
     */    
    public abstract double integrate();

    /**
     * Finds the integral of the function over the whole interval from a to b
     * as the sum of the integrals over its numPoints - 1 subintervals
     *
     * @return the value of the integral over the interval
     */
    public double integrateWithNumPoints() {
        // numPoints 5 over [0, 2] gives deltaX 0.5 and four calls. With numPoints 1, deltaX is
        // infinite or NaN, the loop is skipped and 0 is returned.
        double deltaX = (b - a) / (numPoints - 1);
        double val = 0.0;
        for (int i = 1; i <= numPoints - 1; i++) {
            val = val + integrate(a + (i - 1) * deltaX, a + i * deltaX);
        }
        return val;
    }

    /**
     * Used by subclasses to find the integral of the function when integrating
     * backwards across the interval from right to left (b to a)
     *
     * @return the value of the integral going backwards across the interval
     */
    public abstract double integrateBackwards();

    /**
     * Generates a set of numPoints dataX values between a and b and dataY
     * values corresponding to the value of the integral up to each point.
     */
    public abstract void integrateGenerateDataSet();

    /**
     * Generates a set of numPoints dataX values between b and a and dataY
     * values corresponding to the value of the integral up to each point moving
     * backward from b.
     */
    public abstract void integrateBackwardsGenerateDataSet();

    //Accessor (get) and mutator (set) methods
    public double getA() {
        return a;
    }

    public double getB() {
        return b;
    }

    public double[] getDataX() {
        // Returns the held array itself, so changes to it show in later reads.
        return dataX;
    }

    public double getDataX(int index) {
        return dataX[index];
    }

    public double[] getDataY() {
        return dataY;
    }

    public double getDataY(int index) {
        return dataY[index];
    }

    public IntegratorFuncAbstractClass getFunc() {
        return func;
    }

    public int getNumPoints() {
        return numPoints;
    }

    public void setA(double a) {
        this.a = a;
    }

    public void setB(double b) {
        this.b = b;
    }

    public void setAB(double a, double b) {
        this.a = a;
        this.b = b;
    }

    public void setDataX(double[] dataX) {
        // Stores the given array without copying; later generate calls replace it.
        this.dataX = dataX;
    }

    public void setDataX(int index, double dataX) {
        this.dataX[index] = dataX;
    }

    public void setDataY(double[] dataY) {
        this.dataY = dataY;
    }

    public void setDataY(int index, double dataY) {
        this.dataY[index] = dataY;
    }

    public void setFunc(IntegratorFuncAbstractClass func) {
        this.func = func;
    }

    public void setNumPoints(int numPoints) {
        this.numPoints = numPoints;
    }

    /**
     * The subclasses here only ever set this to true, so it stays set across later runs until
     * setError(false).
     */
    protected boolean error = false;

    public boolean hasError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Only failures write this, so a later successful run leaves an older message in place.
     */
    protected String errorInfo = null;

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
