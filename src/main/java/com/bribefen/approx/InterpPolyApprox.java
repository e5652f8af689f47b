package com.bribefen.approx;

/**
 * The InterpPolyApprox class subclasses the Approx class and creates a 
 * Newton interpolating polynomial approximation of a given set of data points.
 *
 */
public class InterpPolyApprox extends Approx {
	public InterpPolyApprox(){
		super();
	}
	
	public InterpPolyApprox(double[] dataX, double[] dataY){
		super(dataX,dataY);
	}
	
	public InterpPolyApprox(int numPoints){
		super(numPoints);
	}
	
	public void findCoeffs(){
		
		// Allocate memory for the coeffs if necessary 
		if(coeffs == null){
			coeffs = new double[numPoints];
		}
		if(coeffs.length != numPoints){
			coeffs = new double[numPoints];
		}
		
		// Set up the coefficient matrix
		for(int i=0;i<=numPoints-1;i++){
			coeffs[i] = dataY[i];
		}
		
		// Do Divided differences
		for(int i=1;i<=numPoints-1;i++){
			for(int j=numPoints-1;j>=i;j--){
				coeffs[j] = (coeffs[j] - coeffs[j-1]) / 
							(dataX[j] - dataX[j-i]);
			}
		}
	}

	/**
	 * Newton form. With numPoints 1 it returns coeffs[0].
	 */
	public double evalFunc(double t){
		double val,prod;
		val = coeffs[0];

		// Evaluate the polynomial
		for(int i=1;i<=numPoints-1;i++){
			prod = 1.0;
			for(int j=0;j<=i-1;j++){
				prod = prod * (t - dataX[j]);
			}
			val += prod * coeffs[i];
		}
		return val;
	}
}
