package com.bribefen.approx;

/**
 * The HermiteApprox class subclasses the Approx class and creates a Hermite
 * polynomial approximation of a given set of data points, using the values
 * in dataY and the derivatives in dataYDot.
 *
 */
public class HermiteApprox extends Approx {
	public HermiteApprox(){
		super();
	}
	
	public HermiteApprox(double[] dataX, double[] dataY){
		super(dataX,dataY);
	}
	
	public HermiteApprox(double[] dataX, double[] dataY, double[] dataYDot){
		super(dataX,dataY,dataYDot);
	}
	
	public HermiteApprox(int numPoints){
		super(numPoints);
	}
	
	/**
	 * Each x counts twice (z_2i = z_2i+1 = x_i), giving 2*numPoints coefficients. Index j/2 maps z
	 * back to dataX.
	 */
	public void findCoeffs(){
		
		// Allocate memory for the coefficients if nessessary
		if(coeffs == null){
			coeffs = new double[2*numPoints];
		}
		if(coeffs.length != 2*numPoints){
			coeffs = new double[2*numPoints];
		}
		
		// Set up the coefficient matrix
		coeffs[0] = dataY[0];
		coeffs[1] = dataYDot[0];
		
		for(int i=1;i<=numPoints-1;i++){
			// Order-1 differences: a slope between neighbours, or the derivative at a repeated
			// node.
			coeffs[2*i] = (dataY[i] - dataY[i-1]) / (dataX[i] - dataX[i-1]);
			coeffs[2*i+1] = dataYDot[i];
		}
		
		// Do Divided differences
		for(int i=2;i<=2*numPoints-1;i++){
			for(int j=2*numPoints-1;j>=i;j--){
				coeffs[j] = (coeffs[j] - coeffs[j-1]) / 
							(dataX[j/2] - dataX[(j-i)/2]);
			}
		}
	}

	public double evalFunc(double t){
		double val;
		// Evaluate the polynomial using nested multiplication
		val = coeffs[2*numPoints-1] * (t - dataX[numPoints-1]);
		for(int i=2*numPoints-2;i>=1;i--){
			// The factor for coefficient i is t - z_(i-1), and z_(i-1) is dataX[(i-1)/2].
			val = (val + coeffs[i]) * (t - dataX[(i-1)/2]);
		}
		val = val + coeffs[0];
	
		return val;
	}
}
