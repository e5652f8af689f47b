/*
 * Builds a Legendre series approximation of a parsed function on [intervalA, intervalB] and
 * evaluates it. findCoeffs runs the Gauss-Legendre integrator over LegendreIntegratorFunc once per
 * degree to get each coefficient, then computes the roots of the next-higher polynomial as nodes.
 * evalFunc sums the series with a backward recurrence. The interval and parser setters forward
 * their values to the integrator and its function, so they must be called, along with setDegree,
 * before findCoeffs.
 */
package com.bribefen.approx;

import com.bribefen.convert.Convert;
import com.bribefen.functionparser.FunctionParser;
import com.bribefen.integrator.GaussLegendreQuadrature;

public class LegendreApprox extends Approx {
	private GaussLegendreQuadrature integrator;
	private LegendreIntegratorFunc integratorFunc;
	private int integratorNumNodes = 10;
	private int numLegendrePoints = 5;
	
	public LegendreApprox(){
		super();
		integrator = new GaussLegendreQuadrature();
		integratorFunc = new LegendreIntegratorFunc();
		integrator.setNumNodes(integratorNumNodes);
		integrator.setFunc(integratorFunc);
		integrator.setNumPoints(numLegendrePoints);
	}
	
	public LegendreApprox(double[] dataX, double[] dataY){
		super(dataX,dataY);
		integrator = new GaussLegendreQuadrature();
		integratorFunc = new LegendreIntegratorFunc();
		integrator.setNumNodes(integratorNumNodes);
		integrator.setFunc(integratorFunc);
		integrator.setNumPoints(numLegendrePoints);
	}
	
	public LegendreApprox(int numPoints){
		super(numPoints);
		integrator = new GaussLegendreQuadrature();
		integratorFunc = new LegendreIntegratorFunc();
		integrator.setNumNodes(integratorNumNodes);
		integrator.setFunc(integratorFunc);
		integrator.setNumPoints(numLegendrePoints);
	}
	
	public void findCoeffs(){
		// Allocate memory for the coeffs if necessary
		if(coeffs == null){
			coeffs = new double[degree+1];
		}
		if(coeffs.length != degree+1){
			coeffs = new double[degree+1];
		}
		
		integrator.findNodesAndWeights();
		
		for(int i=0;i<=degree;i++){
			integratorFunc.setDegree(i);
			// This is the integral over [a,b] of f(x)·P_i(y) times (2i+1)/(b-a), which equals
			// (2i+1)/2 times the integral over [-1,1] because dy = 2dx/(b-a). For a=0, b=2, i=1
			// the factor is 3/2.
			coeffs[i] = integrator.integrateWithNumPoints() * 
						(2.0*i + 1.0) / (intervalB-intervalA);
		}
		
		// Set up the nodes for plotting
		nodes = new double[degree+1];
		double epsB,xAvgB;
		epsB = 3e-14;
		// The roots of P_(degree+1) come in ± pairs, so only mB of them are solved and each is
		// mirrored. For degree=2, P_3 has 3 roots, mB=2, and the second pass writes the centre
		// root into nodes[1] twice.
		int mB = (degree+2)/2;
		xAvgB = 0.5*(intervalA+intervalB);
		double x2B = 0.5*(intervalB-intervalA);
		double zB=0.0,z1B=0.0,p1=0.0,p2=0.0,p3=0.0,ppB=0.0;
		// Initial estimate for each root of the Legendre polynomial, refined by Newton's method
		for(int i=1;i<=mB;i++){
			zB = Math.cos(Math.PI*(i-0.25)/((degree+1) + 0.5));
			do{
				p1 = 1.0;
				p2 = 0.0;
				// Evaluate the Legendre polynomial by its recurrence
				for(int j=1;j<=degree+1;j++){
					p3 = p2;
					p2 = p1;
					p1 = ((2.0*j-1.0)*zB*p2-(j-1.0)*p3)/j;
				}
				// p1 = P_n and p2 = P_(n-1) after the loop. The derivative is n(z·P_n −
				// P_(n-1))/(z²−1), and Newton stops once successive estimates differ by at most
				// epsB.
				ppB = (degree+1)*(zB*p1-p2)/(zB*zB-1.0);
				z1B = zB;
				zB = z1B - p1/ppB;
			} while(Math.abs(zB - z1B) > epsB);
			nodes[i-1]=xAvgB-x2B*zB;
			nodes[degree+1-i]=xAvgB+x2B*zB;
		}
	}

	public double evalFunc(double t){
		double y,dIPlus2,dIPlus1=0.0,dI=1.0;
		double aI=0.0,cIPlus1=0.0;
		y = (2.0*t - intervalA - intervalB)/(intervalB - intervalA);
		
		dIPlus2 = coeffs[degree];
		aI = Convert.toDouble(2*degree-1)/Convert.toDouble(degree);
		if(degree == 0){
			dI = coeffs[0];
		}
		else if(degree == 1){
			dI = coeffs[0] + coeffs[1]*y;
		}
		else
		{
			// This is Clenshaw summation of Σ c_i P_i(y). For degree 2 it gives d1 = c1 + 1.5y·c2
			// and d0 = c0 + y·d1 − 0.5c2 = c0 + c1·y + c2(1.5y² − 0.5).
			dIPlus1 = coeffs[degree-1] + dIPlus2*aI*y;
			for(int i=degree-2;i>=0;i--){
				aI = Convert.toDouble(2*i+1)/Convert.toDouble(i+1);
				cIPlus1 = (i+1)/Convert.toDouble(i+2);
				dI = coeffs[i] + dIPlus1*aI*y - dIPlus2*cIPlus1;
				dIPlus2 = dIPlus1;
				dIPlus1 = dI;
			}
		}
		
		return dI;
	}
	
	private double legendrePoly(int currentDegree, double x){
		double val = 0.0;
		
		if(currentDegree == 0){
			val = 1.0;
		}
		else if(currentDegree == 1){
			val = x;
		}
		else{
			val= ((2*currentDegree-1)*x*legendrePoly(currentDegree-1,x)-(currentDegree-1)*legendrePoly(currentDegree-2,x))/currentDegree;
		}
		return val;
	}
	
	public void setIntervalA(double intervalA){
		this.intervalA = intervalA;
		integrator.setA(intervalA);
		integratorFunc.setIntervalA(intervalA);
	}
	
	public void setIntervalB(double intervalB){
		this.intervalB = intervalB;
		integrator.setB(intervalB);
		integratorFunc.setIntervalB(intervalB);
	}
	
	public void setFuncParser(FunctionParser funcParser){
		this.funcParser = funcParser;
		integratorFunc.setFuncParser(funcParser);
		
	}
	
	public void setIntegratorNumNodes(int integratorNumNodes){
		this.integratorNumNodes = integratorNumNodes;
		integrator.setNumNodes(integratorNumNodes);
	}
}
