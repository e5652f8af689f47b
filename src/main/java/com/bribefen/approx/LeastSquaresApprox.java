package com.bribefen.approx;

import com.bribefen.convert.Convert;
import com.bribefen.matrix.Matrix;

/**
 * The LeastSquaresApprox class subclasses the Approx class and creates a 
 * least-squares polynomial approximation of a given set of data points.
 *
 */
public class LeastSquaresApprox extends Approx {
	public LeastSquaresApprox(){
		super();
	}
	
	public LeastSquaresApprox(double[] dataX, double[] dataY){
		super(dataX,dataY);
	}
	
	public LeastSquaresApprox(int numPoints){
		super(numPoints);
	}
	
	/**
	 * Solves the normal equations A^T A c = A^T y with A[i][j] = x_i^j. It needs at least degree+1
	 * distinct x values for a solvable system.
	 */
	public void findCoeffs(){
		
		// Allocate memory for the coeffs if necessary
		if(coeffs == null){
			coeffs = new double[degree+1];
		}
		if(coeffs.length != degree+1){
			coeffs = new double[degree+1];
		}
		
		double[][] leastA = new double[numPoints][degree+1];
		double[] normalB = new double[degree+1];
		double[] b = new double[degree+1];
		
		// Create A Matrix
		for(int i=0;i<=numPoints-1;i++){
			for(int j=0;j<=degree;j++){
				leastA[i][j] = Math.pow(dataX[i],Convert.toDouble(j));
			}
		}
		Matrix A = new Matrix(leastA);

		// Create a Normal Matrix
		Matrix normalMat = new Matrix(A.transposeTimes(A));
		
		// Create simultaneous Normal equation
		normalB = A.transposeTimes(dataY);
		
		// Form an augmented Matrix
		normalMat.augmentA(normalB);
		normalMat.gaussElimScaledPivot();
		
		// Backwards substitution
		coeffs = normalMat.backSub();
	}
	
	/**
	 * The degree is stored and stays in use for later evalFunc calls.
	 */
	public void findCoeffs(int leastSquaresDegree){
		degree = leastSquaresDegree;
		findCoeffs();
	}

	public double evalFunc(double t){
		double val=0.0;
		
		// Evaluate the polynomial using nested multiplication
		for(int i=degree; i>=1; i--){
			val += coeffs[i];
			val *= t;
		}
		val += coeffs[0];
		return val;
	}
}
