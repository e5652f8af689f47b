package com.bribefen.approx;

/**
 *  The ChebyshevApprox class subclasses the Approx class and creates an 
 * orthogonal Chebyshev polynomial approximation of a function over a specified
 * interval in x.
 *
 */
public class ChebyshevApprox extends Approx {
	public ChebyshevApprox(){
		super();
	}
	
	public ChebyshevApprox(double[] dataX, double[] dataY){
		super(dataX,dataY);
	}
	
	public ChebyshevApprox(int numPoints){
		super(numPoints);
	}
	
	public void findCoeffs(){
		double sum=0.0;
		double bMinusA,bPlusA;
		// Scale for n+1 nodes: degree 0 gives 2.0, which is why evalFunc halves coeffs[0].
		double twoOverDegreePlus1 = 2.0/(degree+1);
		double[] tempCoeffs = new double[degree+1];
		
		// Allocate memory for the array if necessary
		if(coeffs == null){
			coeffs = new double[degree+1];
		}
		if(coeffs.length != degree+1){
			coeffs = new double[degree+1];
		}
		
		// bPlusA holds the midpoint and bMinusA the half-width. On [0,4] both are 2, so cos = 1
		// maps to 4.
		bPlusA = 0.5 * (intervalA + intervalB);
		bMinusA = 0.5 * (intervalB - intervalA);
		sum=0.0;
		
		// Calculate the roots of the Chebyshev polynomial in the interval (-1,1)
		// convert to the actual interval 
		nodes = new double[degree+1];
		// cos falls as j rises, so the nodes come out descending until the reversal below.
		// tempCoeffs holds function values until then.
		for(int j=0; j<=degree; j++){
			nodes[j] = Math.cos(Math.PI * (j+0.5) / 
										(degree + 1));
			nodes[j] = bMinusA * nodes[j] + bPlusA;
			tempCoeffs[j] = funcParser.evalFunc(nodes[j]);
		}
		
		// Solve for the coefficients
		for(int j=0; j<=degree; j++){
			sum = 0.0;
			for(int k=0; k<=degree; k++){
				sum += tempCoeffs[k] * 
					   Math.cos(Math.PI*j * (k+0.5) / 
					   							     (degree+1));
			}
			coeffs[j] = twoOverDegreePlus1 * sum;
		}
		// Reverse the order of the nodes so they ascend
		for(int j=0; j<=degree; j++){
			tempCoeffs[j] = nodes[degree-j];
		}
		for(int j=0; j<=degree; j++){
			nodes[j] = tempCoeffs[j];
		}
	}

	/**
	 * Clenshaw recurrence for the Chebyshev series. A t outside the interval extrapolates.
	 */
	public double evalFunc(double t){
		double y,val=0.0,dd=0.0,sv=0.0, y2;
		int i;
		
		// Normalize the t to be in the interval (-1,1)
		y = (2.0*t - intervalA - intervalB) / (intervalB - intervalA);
		y2 = 2.0*y;
		
		// Evaluate the summations
		for(i=degree;i>=1;i--){
			sv = val;
			val = y2*val - dd + coeffs[i];
			dd = sv;
		}
		return y*val - dd + 0.5*coeffs[0];
	}
}
