/*
 * Supplies the integrand for the Gauss-Legendre integrator in LegendreApprox: the parsed function
 * at x times the Legendre polynomial of the set degree. The polynomial is evaluated at x mapped
 * from [intervalA, intervalB] onto [-1, 1], so a=0, b=2, x=1.5 gives y=0.5.
 */
package com.bribefen.approx;

import com.bribefen.functionparser.FunctionParser;
import com.bribefen.integrator.IntegratorFuncAbstractClass;

public class LegendreIntegratorFunc extends IntegratorFuncAbstractClass{
	private double intervalA;
	private double intervalB;
	private FunctionParser funcParser;
	private int degree;
	
	public LegendreIntegratorFunc(){
		intervalA = 0.0;
		intervalB = 0.0;
		funcParser = null;
		degree = 0;
	}
	
	public double f(double x){
		double y,bMinusA = (intervalB-intervalA)/2.0;
		y = (2.0*x - intervalA - intervalB)/(intervalB - intervalA);
		
		return funcParser.evalFunc(x) * legendrePoly(degree,y);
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
			// Uses the three-term recurrence, for example P_2(0.5) = (3·0.5·0.5 − 1·1)/2 = −0.125.
			val= ((2*currentDegree-1)*x*legendrePoly(currentDegree-1,x)-(currentDegree-1)*legendrePoly(currentDegree-2,x))/currentDegree;
		}
		return val;
	}
	
	public void setIntervalA(double intervalA){
		this.intervalA = intervalA;
	}
	
	public void setIntervalB(double intervalB){
		this.intervalB = intervalB;
	}
	
	public void setFuncParser(FunctionParser funcParser){
		this.funcParser = funcParser;
	}
	
	public void setDegree(int degree){
		this.degree = degree;
	}
}
