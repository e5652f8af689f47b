/*
 * Holds the shared inputs and outputs of an approximation: sample arrays or a FunctionParser, the
 * interval, the degree or point count, and the computed coeffs and nodes. Subclasses fill coeffs
 * in findCoeffs and read them in evalFunc, so callers set the inputs through the setters, call
 * findCoeffs, then evaluate. Changing any input needs another findCoeffs call. The setters and
 * constructors store array references rather than copies.
 */
package com.bribefen.approx;

import com.bribefen.functionparser.FunctionParser;

/**
 * The Approx class is the abstract class that all Approx classes must subclass.
 * This implements some functions that are common to all Approx objects.
 *
 */
public abstract class Approx {
	protected FunctionParser funcParser;
	protected int numPoints;
	protected int degree;
	protected double[] dataX;
	protected double[] dataY;
	protected double[] dataYDot;
	protected double[] coeffs;
	protected double intervalA;
	protected double intervalB;
	protected double[] nodes;
	
	public Approx()
	{
		funcParser = null;
		numPoints = 0;
		degree = 0;
		dataX = null;
		dataY = null;
		dataYDot = null;
		coeffs = null;
		intervalA = 0.0;
		intervalB = 0.0;
		nodes = null;
	}
	
	/**
	 * Leaves numPoints at 0, so setNumPoints must still be called before findCoeffs, because the
	 * data-driven subclasses loop over numPoints rather than dataX.length.
	 */
	public Approx(double[] dataX, double[] dataY)
	{
		funcParser = null;
		numPoints = 0;
		degree = 0;
		coeffs = null;
		intervalA = 0.0;
		intervalB = 0.0;
		nodes = null;
		
		this.dataX = dataX;
		this.dataY = dataY;
	}
	
	public Approx(double[] dataX, double[] dataY, double[] dataYDot)
	{
		funcParser = null;
		numPoints = 0;
		degree = 0;
		coeffs = null;
		intervalA = 0.0;
		intervalB = 0.0;
		nodes = null;
		
		this.dataX = dataX;
		this.dataY = dataY;
		this.dataYDot = dataYDot;
	}
	
	/**
	 * Sets only the point count; the data arrays stay null until setDataX and setDataY (and
	 * setDataYDot for Hermite) supply them.
	 */
	public Approx(int numPoints)
	{
		funcParser = null;
		this.numPoints = numPoints;
		degree = 0;
		dataX = null;
		dataY = null;
		dataYDot = null;
		coeffs = null;
		intervalA = 0.0;
		intervalB = 0.0;
		nodes = null;
	}
	
	public abstract void findCoeffs();

	public abstract double evalFunc(double t);

	public FunctionParser getFunc() {
		return funcParser;
	}

	public void setFuncParser(FunctionParser funcParser) {
		this.funcParser = funcParser;
	}

	public int getDegree() {
		return degree;
	}

	public void setDegree(int degree) {
		this.degree = degree;
	}

	private double[] getDataX() {
		return dataX;
	}

	public void setDataX(double[] dataX) {
		this.dataX = dataX;
	}

	private double[] getDataY() {
		return dataY;
	}

	public void setDataY(double[] dataY) {
		this.dataY = dataY;
	}

	private double[] getDataYDot() {
		return dataYDot;
	}

	public void setDataYDot(double[] dataYDot) {
		this.dataYDot = dataYDot;
	}

	public void setNumPoints(int numPoints) {
		this.numPoints = numPoints;
	}

	public int getNumPoints() {
		return numPoints;
	}
	
	public void setCoeffs(double[] coeffs){
		this.coeffs = coeffs;
	}
	
	public double[] getCoeffs(){
		return coeffs;
	}

	public void setIntervalA(double intervalA) {
		this.intervalA = intervalA;
	}

	public double getIntervalA() {
		return intervalA;
	}

	public void setIntervalB(double intervalB) {
		this.intervalB = intervalB;
	}

	public double getIntervalB() {
		return intervalB;
	}

	public double[] getNodes() {
		return nodes;
	}
	
	/**
	 * The nodes array stays null until setNodes or a findCoeffs that builds nodes has run, so an
	 * earlier call throws a NullPointerException.
	 */
	public double getNodes(int index) {
		return nodes[index];
	}

	public void setNodes(double[] nodes) {
		this.nodes = nodes;
	}

	/**
	 * Writes into the existing array without allocating, so the index must fall inside the array
	 * already set.
	 */
	public void setNodes(int index,double val) {
		this.nodes[index] = val;
	}

}
