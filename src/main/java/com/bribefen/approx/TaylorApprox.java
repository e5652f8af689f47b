package com.bribefen.approx;

import com.bribefen.functionparser.FunctionParser;

/**
 * Builds a Taylor polynomial about a. coeffs[k] holds the k-th derivative at a, not divided by k!;
 * evalFunc applies the factorials.
 */
public class TaylorApprox extends Approx {

 	private  boolean useNumericalDerivs = true;
	private  double seriesNumericalDerivH = 0.1;
	private  double a = 0;
	private  double derivData[] = null;
	/**
	 * True while coeffs 0 to 2 and the derivData windows still need seeding. Every change of
	 * function, a, step or derivative mode sets it back to true.
	 */
	private  boolean isNotFirstThreeCoeffsCreated = true;
	/**
	 * Highest coeff valid for the current settings; -1 means none.
	 */
	private  int degreeCalculated = -1;
	/** The amount by which to increase the capacity of the coeffs. */
	private  int incrementCapacity = 20;
	/** The array in which to temporarily hold data when resizing coeffs. */
	private  double[] tempArray = null;
	/** Allow incremental calculation of coeffs when degree increased. A value of true is default.*/
	private  boolean smartCoeffCalc = true;


	public TaylorApprox(){
		super();
		// Start with 20 coeffs and 2 + 4 * 20 = 82 derivData entries, which is enough for degree
		// 19 (4 * 19 + 6 = 82).
		coeffs = new double[incrementCapacity];
		derivData = new double[2 + 4 * incrementCapacity];
	}

	public TaylorApprox(double[] x, double[] y) {
		super(x, y);
		coeffs = new double[incrementCapacity];
		derivData = new double[2 + 4 * incrementCapacity];
	}


	@Override
	public void findCoeffs() {
		// Only coeffs above degreeCalculated are computed here, so lowering degree recomputes
		// nothing.
		if(smartCoeffCalc){
			if (degree > degreeCalculated){
				findCoeffs(degreeCalculated + 1, degree);
			}
		} else {
			setDegreeCalculated(-1);
			findCoeffs(0, degree);
		}
	}


	
	/**
	 * Computes coeffs startNumCoeff to endNumCoeff. In numerical mode each order continues from
	 * the window state left by the previous order, so orders must follow in sequence with a and h
	 * unchanged.
	 */
	public void findCoeffs(int startNumCoeff, int endNumCoeff){
	
		// Capacity is sized by degree, not endNumCoeff, so endNumCoeff must not exceed degree.
		while(coeffs.length < degree + 1){
			tempArray = new double[coeffs.length];
			
			for(int i = 0; i <= coeffs.length - 1; i++){
				tempArray[i] = coeffs[i];
			}
			
			coeffs = new double[coeffs.length + incrementCapacity];
			
			for(int i = 0; i <= tempArray.length - 1; i++){
				coeffs[i] = tempArray[i];
			}
			
		}
		
		if (useNumericalDerivs){

			// Order 0 uses 6 entries and each higher order 4 more, so degree d needs 4d + 6
			// entries; d = 20 needs 86.
			while (derivData.length < degree * 4 + 6){
				tempArray = new double[derivData.length];
				
				for(int i = 0; i <= derivData.length - 1; i++){
					tempArray[i] = derivData[i];
				}
				
				derivData = new double[derivData.length + 4 * incrementCapacity];
				
				for(int i = 0; i <= tempArray.length - 1; i++){
					derivData[i] = tempArray[i];
				}
			}

			if (isNotFirstThreeCoeffsCreated){
				coeffs[0] = funcParser.evalFunc(a);
				putNumericalDerivData(coeffs[0], 0, 2);
				// Copy the value to the "middle center" position in order for
				// numericalDeriv(0,1,1) to work (and numericalDeriv(0,1,-1)).
				putNumericalDerivData(coeffs[0], 0, 3);
				putNumericalDerivData(funcParser.evalFunc(a + seriesNumericalDerivH), 0, 4);
				// The outer slots start as copies of the inner ones; order 3 overwrites them
				// rather than shifting.
				putNumericalDerivData(getNumericalDerivData(0, 4), 0, 5);
				putNumericalDerivData(funcParser.evalFunc(a - seriesNumericalDerivH), 0, 1);
				putNumericalDerivData(getNumericalDerivData(0, 1), 0, 0);
				// Central difference (f(a+h) - f(a-h)) / 2h.
				coeffs[1] = (getNumericalDerivData(0, 4) - getNumericalDerivData(0, 1)) / (2 * seriesNumericalDerivH);
				// All four slots of orders 1 and 2 start at the value at a, so the first shift
				// leaves that value in the inner slots.
				putNumericalDerivData(coeffs[1], 1, 0);
				putNumericalDerivData(coeffs[1], 1, 1);
				// Copy the value to the "middle center" position in order for
				// numericalDeriv(1,2,1) to work (and numericalDeriv(1,2,-1)).
				putNumericalDerivData(coeffs[1], 1, 2);
				putNumericalDerivData(coeffs[1], 1, 3);
				// Second central difference over f(a-h), f(a) and f(a+h).
				coeffs[2] = (getNumericalDerivData(0, 1) - 2 * coeffs[0] + getNumericalDerivData(0, 4)) / (seriesNumericalDerivH * seriesNumericalDerivH);
				putNumericalDerivData(coeffs[2], 2, 0);
				putNumericalDerivData(coeffs[2], 2, 1);
				putNumericalDerivData(coeffs[2], 2, 2);
				putNumericalDerivData(coeffs[2], 2, 3);
				isNotFirstThreeCoeffsCreated = false;
				degreeCalculated = 2;
				
			}

			// Orders 0 to 2 come only from the seeding block above.
			if(startNumCoeff <= 2){
				startNumCoeff = 3;
			}
			
			for (int derivNum = startNumCoeff; derivNum <= endNumCoeff; derivNum++){
				// The order n derivative is the second difference of the order n-2 derivative
				// taken at a-h, a and a+h.
				coeffs[derivNum] = (numericalDeriv(derivNum - 2, derivNum, -1) - 2 * coeffs[derivNum - 2] + numericalDeriv(derivNum - 2, derivNum, 1)) / (seriesNumericalDerivH * seriesNumericalDerivH);
				// All four slots start at the value at a, as with the seeds for orders 1 and 2.
				putNumericalDerivData(coeffs[derivNum], derivNum, 0);
				// Copy the value to the "middle center" position in order for
				// numericalDeriv(derivNum,derivNum+1,1) to work (and
				// numericalDeriv(derivNum,derivNum+1,-1)) in the next
				// iteration.
				putNumericalDerivData(coeffs[derivNum], derivNum, 1);
				putNumericalDerivData(coeffs[derivNum], derivNum, 2);
				putNumericalDerivData(coeffs[derivNum], derivNum, 3);    
			}
			
			degreeCalculated = endNumCoeff;
		} else {

			for(int i = startNumCoeff; i <= endNumCoeff; i++){

				// Reads the parser's current derivative at a before computeDeriv is called, so
				// coeffs[i] is of order i only if that derivative is of order i when the loop
				// starts.
				coeffs[i] = funcParser.evalDeriv(a);

				funcParser.computeDeriv();

				if (funcParser.derivHasError()){
					
				}
			}
			
			degreeCalculated = endNumCoeff;
		}
		
	}


	@Override
	public double evalFunc(double x) {

		double val = 0;

		// Horner form with division by k: for degree 2 this gives c0 + c1(x-a) + c2(x-a)^2/2. It
		// uses coeffs up to degree, so findCoeffs must have run for the current degree.
		for(int k = degree; k >= 1; k--){
			val += coeffs[k];
			val *= (x-a)/k;
		}

		val += coeffs[0];

		return val;
	}
	
	
	@Override
	public void setFuncParser(FunctionParser funcParser) {
		this.funcParser = funcParser;
		// This requires that the first 3 coeffs be recalculated.
		degreeCalculated = -1;
		isNotFirstThreeCoeffsCreated = true;
	}


	public int getDegreeCalculated() {
		return degreeCalculated;
	}

	public void setDegreeCalculated(int degreeCalculated) {
		this.degreeCalculated = degreeCalculated;
		// Set to true in order to recalculate the first 3 coeffs in case
		// useNumericalDerivs is true.
		if (degreeCalculated <= 2){
			isNotFirstThreeCoeffsCreated = true;
			// Coeffs 0 to 2 are only seeded together, so any count up to 2 drops to -1.
			this.degreeCalculated = -1;
			if (funcParser.getFuncInput() != null){
				funcParser.parseExpression();
			}
		}

	}

	/**
	 * Changing a invalidates every coeff and window. The parser is also re-parsed when it has
	 * input.
	 */
	public void setA(double a) {
		this.a = a;
		degreeCalculated = -1;
		isNotFirstThreeCoeffsCreated = true;
		if (funcParser.getFuncInput() != null){
			funcParser.parseExpression();
		}
	}

	public double getA() {
		return a;
	}

	public boolean isUseNumericalDerivs() {
		return useNumericalDerivs;
	}

	public void setUseNumericalDerivs(boolean useNumericalDerivs) {
		this.useNumericalDerivs = useNumericalDerivs;
		degreeCalculated = -1;
		isNotFirstThreeCoeffsCreated = true;
		if (funcParser.getFuncInput() != null){
			funcParser.parseExpression();
		}
	}

	/**
	 * Calculate a numerical derivative of the function recursively,
	 * on the left (l == -1) or right (l == 1) side of a, storing the
	 * intermediate values in derivData.
	 * The value 0 is returned if l is neither 1 nor -1.
	 * @param cD             The order of the derivative being found.
	 * @param tD             The order of the coeff being calculated.
	 * @param l              The side of a: 1 for right, -1 for left.
	 * @return               The derivative value.
	 */
	public double numericalDeriv(int cD, int tD, int l){
		double fL = 0;
		double fC = 0;
		double fR = 0;
		double val = 0;

		if (cD > 2){
            if (l == 1){
    			// fL and fC must be read before the recursive call, because that call shifts the
    			// order cD-2 window outward. The left branch follows the same order.
    			fL = getNumericalDerivData(cD-2, 2);
				fC = getNumericalDerivData(cD-2, 3);
    			fR = numericalDeriv(cD-2, tD, 1);
                val = (fL - 2 * fC + fR)/(seriesNumericalDerivH * seriesNumericalDerivH);
                // Shift the right window: the inner slot takes the old outer value and the outer
                // slot takes the new one.
                putNumericalDerivData(getNumericalDerivData(cD,3), cD, 2);
                putNumericalDerivData(val, cD, 3);
            } else if (l == -1){
    			fC = getNumericalDerivData(cD-2, 0);
				fR = getNumericalDerivData(cD-2, 1);
                fL = numericalDeriv(cD-2, tD, -1);
                val = (fL - 2 * fC + fR)/(seriesNumericalDerivH * seriesNumericalDerivH);
                putNumericalDerivData(getNumericalDerivData(cD,0), cD, 1);
                putNumericalDerivData(val, cD, 0);
            }
		} else if (cD == 2){
            if (l == 1){
    			// Order 2 needs no new evaluation. It reads the order 0 window already moved by
    			// the odd orders; at tD = 4 that is f(a), f(a+h), f(a+2h).
    			fL = getNumericalDerivData(0, 3);
				fC = getNumericalDerivData(0, 4);
    			fR = getNumericalDerivData(0, 5);
                val = (fL - 2 * fC + fR)/(seriesNumericalDerivH * seriesNumericalDerivH);
                putNumericalDerivData(getNumericalDerivData(cD,3), cD, 2);
                putNumericalDerivData(val, cD, 3);
            } else if (l == -1){
    			fL = getNumericalDerivData(0, 0);
                fC = getNumericalDerivData(0, 1);
                fR = getNumericalDerivData(0, 2);
                val = (fL - 2 * fC + fR)/(seriesNumericalDerivH * seriesNumericalDerivH);
                putNumericalDerivData(getNumericalDerivData(cD,0), cD, 1);
                putNumericalDerivData(val, cD, 0);
            }
		} else if (cD == 1){
            if (l == 1){
				fR = numericalDeriv(0, tD, 1);
				fL = getNumericalDerivData(0, 3);
				val = (fR - fL) / (2.0 * seriesNumericalDerivH);
				putNumericalDerivData(getNumericalDerivData(cD,3), cD, 2);
				putNumericalDerivData(val, cD, 3);
            } else if (l == -1){
				fL = numericalDeriv(0, tD, -1);
				fR = getNumericalDerivData(0, 2);
				val = (fR - fL) / (2.0 * seriesNumericalDerivH);
				putNumericalDerivData(getNumericalDerivData(cD,0), cD, 1);
				putNumericalDerivData(val, cD, 0);
            }
		} else if (l == 1){     // We have "coeff == 0" at this point.
			// Reached only for odd tD, since cD falls by 2 from tD - 2 down to 1 and then 0. (tD +
			// 1) / 2 is the step count, so tD = 5 samples a + 3h.
			val = funcParser.evalFunc(a + (tD + 1) / 2 * seriesNumericalDerivH);
			// At tD = 3 the outer slot still holds the seed copy, so it is overwritten without a
			// shift, giving f(a), f(a+h), f(a+2h).
			if (tD != 3){
				putNumericalDerivData(getNumericalDerivData(cD,4), cD, 3);
				putNumericalDerivData(getNumericalDerivData(cD,5), cD, 4);
			}
			putNumericalDerivData(val, cD, 5);
		} else if (l == -1){    // We have "coeff == 0" at this point.
			val = funcParser.evalFunc(a - (tD + 1) / 2 * seriesNumericalDerivH);
			if (tD != 3){
				putNumericalDerivData(getNumericalDerivData(cD,1), cD, 2);
				putNumericalDerivData(getNumericalDerivData(cD,0), cD, 1);
			}
			putNumericalDerivData(val, cD, 0);
		}
		return val;
	}

	
	/**
	 * Access an element of the derivData array.
	 * @param deriv The derivative in the series of derivatives
	 * 						represented in derivData
	 * @param location The index of the array.
	 * @return The stored value.
	 */
	public double getNumericalDerivData(int deriv, int location){
		if(deriv >= 1){
			// Order 0 owns indexes 0 to 5 (left window 0 to 2, right 3 to 5). Order d >= 1 owns 4d
			// + 2 to 4d + 5, so order 1 is 6 to 9 and order 2 is 10 to 13.
			return derivData[2 + 4 * deriv + location];
		} else {
			return derivData[location];
		}
	}
	
	
	/**
	 * Write to an element of the derivData array.
	 * @param val 		The value to put into the array element.
	 * @param deriv 	The derivative in the series of derivatives
	 * 									represented in derivData
	 * @param location 	The index of the array to write to.
	 * 
	 */
	public void putNumericalDerivData(double val, int deriv, int location){
		if (deriv >= 1){
			derivData[2 + 4 * deriv + location] = val;
		} else {
			derivData[location] = val;
		}
	}


	/**
	 * Set the step size used for calculating numerical derivatives.
	 * The calculated coeffs are reset when numerical derivatives are used.
	 */
	public void setNumericalDerivsH(double numericalDerivsH) {
		this.seriesNumericalDerivH = numericalDerivsH;
		// Only numerical coeffs depend on the step, so analytic ones are kept.
		if (useNumericalDerivs){
			degreeCalculated = -1;
			isNotFirstThreeCoeffsCreated = true;
		}
	}


	/**
	 * Return the step size used for calculating numerical derivatives.
	 */
	public double getNumericalDerivsH() {
		return seriesNumericalDerivH;
	}


	/**
	 * Set whether to allow incremental calculation of coeffs when degree increased.
	 * @param smartCoeffCalc 	Whether to permit the function.
	 */
	public void setSmartCoeffCalc(boolean smartCoeffCalc) {
		this.smartCoeffCalc = smartCoeffCalc;
	}

	
	/**
	 * Return whether incremental calculation of coeffs is permitted.
	 * @return Value of smartCoeffCalc .
	 */
	public boolean getSmartCoeffCalc() {
		return smartCoeffCalc;
	}


}
