package com.bribefen.approx;

import com.bribefen.matrix.Matrix;

/**
 * The CubicSplinesApprox class subclasses the Approx class and creates a cubic
 * splines approximation of a given set of data points.
 *
 */
public class CubicSplinesApprox extends Approx {
	/**
	 * Row i holds [a,b,c,d] for a + b(t-x_i) + c(t-x_i)^2 + d(t-x_i)^3. The last row sets only a
	 * and c.
	 */
	private double[][] cubicSplineCoeffs;
	public CubicSplinesApprox(){
		super();
		cubicSplineCoeffs = null;
	}
	
	public CubicSplinesApprox(double[] dataX, double[] dataY){
		super(dataX,dataY);
		cubicSplineCoeffs = null;
	}
	
	public CubicSplinesApprox(int numPoints){
		super(numPoints);
		cubicSplineCoeffs = null;
	}
	
	/**
	 * Needs numPoints >= 2 and strictly ascending dataX. A repeated x makes hi zero.
	 */
	public void findCoeffs(){
		double hi = 0.0, him1=0.0;
		double[][] triMat = new double[numPoints][3];
		double[] r = new double[numPoints];
		double[] cCoeffs = new double[numPoints];
		
		// Allocate memory for the coeffs if necessary
		if(cubicSplineCoeffs == null){
			cubicSplineCoeffs = new double[numPoints][4];
		}
		if(cubicSplineCoeffs.length != numPoints){
			cubicSplineCoeffs = new double[numPoints][4];
		}
		
		// Set the boundary conditions
		triMat[0][0] = 0.0;triMat[0][1] = 1.0;triMat[0][2] = 0.0;
		triMat[numPoints-1][0] = 0.0;
		triMat[numPoints-1][1] = 1.0;triMat[numPoints-1][2] = 0.0;
		r[0] = 0.0;
		r[numPoints-1]=0.0;
		
		// Set up triDiagonal Matrix
		for(int i=1;i<=numPoints-2;i++){
			him1 = dataX[i] - dataX[i-1];
			hi = dataX[i+1] - dataX[i];
			triMat[i][0] = him1;
			triMat[i][1] = 2.0*(him1+hi);
			triMat[i][2] = hi;
			// Example: x = 0,1,2 and y = 0,1,0 give r[1] = -3 - 3 = -6 with diagonal 4, so c1 =
			// -1.5.
			r[i] = 3.0*(dataY[i+1]-dataY[i])/hi - 3.0*(dataY[i]-dataY[i-1])/him1;
		}
		
		// Form the triDiagonal Matrix
		Matrix splineMat = new Matrix(triMat,r);
		
		// Solve for the array of cc's
		splineMat.triDiagGaussElim();
		cCoeffs = splineMat.triDiagBackSub();
		
		// b and d follow from c so that each piece hits both end values and the second derivatives
		// match at the knots.
		for(int i=0;i<=numPoints-2;i++){
			hi = dataX[i+1] - dataX[i];
			cubicSplineCoeffs[i][0] = dataY[i];
			cubicSplineCoeffs[i][1] = (dataY[i+1]-dataY[i])/hi - 
					 hi*(2.0*cCoeffs[i] + cCoeffs[i+1])/3.0;
			cubicSplineCoeffs[i][2] = cCoeffs[i];
			cubicSplineCoeffs[i][3] = (cCoeffs[i+1]-cCoeffs[i])/(3.0*hi);
		}
		cubicSplineCoeffs[numPoints-1][0] = dataY[numPoints-1];

		cubicSplineCoeffs[numPoints-1][2] = cCoeffs[numPoints-1];
	}

	public double evalFunc(double t){
		int i=0;
		boolean notFoundI=true;
		// Outside the data, the first or last cubic is extrapolated.
		if(t<dataX[0]){
			i=0;
			notFoundI = false;
		}
		if(t>dataX[numPoints-1]){
			i=numPoints-2;
			notFoundI = false;
		}
		
		
		// i is the interval variable
		while(notFoundI){
			if(t>=dataX[i] && t<=dataX[i+1]){
				notFoundI = false;
			}
			else{
				i++;
			}
		}
		// Return the value of the function
		return cubicSplineCoeffs[i][0] + 
			   cubicSplineCoeffs[i][1]*(t-dataX[i]) + 
			   cubicSplineCoeffs[i][2]*(t-dataX[i])*(t-dataX[i]) + 
			   cubicSplineCoeffs[i][3]*(t-dataX[i])*(t-dataX[i])*(t-dataX[i]);
		
	}

	private void setCubicSplineCoeffs(double[][] cubicSplineCoeffs) {
		this.cubicSplineCoeffs = cubicSplineCoeffs;
	}

	private double[][] getCubicSplineCoeffs() {
		return cubicSplineCoeffs;
	}
}
