package com.bribefen.approxtool;

import com.bribefen.approx.ChebyshevApprox;
import com.bribefen.approx.CubicSplinesApprox;
import com.bribefen.approx.InterpPolyApprox;
import com.bribefen.approx.LeastSquaresApprox;
import com.bribefen.approx.LegendreApprox;
import com.bribefen.approx.TaylorApprox;
import com.bribefen.integrator.GaussLegendreQuadrature;

import java.awt.Color;
import javax.swing.JApplet;
import javax.swing.JCheckBox;

public class ApproxTool extends JApplet {
	private Color backgroundColor			= new Color(235, 235, 235);

	private double intervalA				= -2.0;
	private double intervalB				= 2.0;

	private int numDataPoints				= 0;
	private int maxNumDataPoints			= 16;

	private int minNumGraphPoints			= 101;
	private int numErrorGraphPoints			= minNumGraphPoints;

	private double[] dataX					= null;
	private double[] errorDataX				= null;

	private double[] interpY				= null;
	private double[] splineY				= null;
	private double[] leastY					= null;
	private double[] chebyshevY				= null;
	private double[] legendreY				= null;
	private double[] taylorY				= null;

	private double[] errorInterpY			= null;
	private double[] errorSplineY			= null;
	private double[] errorLeastY			= null;
	private double[] errorChebyshevY		= null;
	private double[] errorLegendreY			= null;
	private double[] errorTaylorY			= null;

	private double[] pointX					= null;
	private double[] pointY					= null;

	private double[] funcY					= null;

	private double[] chebyshevNodesX		= null;
	private double[] chebyshevNodesFuncY	= null;
	private double[] legendreNodesX			= null;
	private double[] legendreNodesFuncY		= null;

	private int[] orderedNodeFromWhichIndex	= null;
	private int[] orderedNodeToWhichIndex	= null;
	private int[] orderedNodeWhichSource	= null;
	private int totalNumInsertedNodes		= 0;

	private CubicSplinesApprox spline		= new CubicSplinesApprox();
	private InterpPolyApprox interp			= new InterpPolyApprox();
	private LeastSquaresApprox least		= new LeastSquaresApprox();
	private ChebyshevApprox chebyshev		= new ChebyshevApprox();
	private LegendreApprox legendre			= new LegendreApprox();
	private TaylorApprox taylor				= new TaylorApprox();

	private int leastDegree					= 0;

	private double[] domainRange			= { -3.0, 3.0, -3.0, 3.0 };
	private double[] errorDomainRange		= { -3.0, 3.0, 0.0, 1.0 };

	private double taylorA					= 0.0;

	private int taylorN						= 0;
	private int legendreDegree				= 0;
	private int chebyshevDegree				= 0;

	private double deltaX					= 0.0;
	private double maxError					= 0.0;
	private double l2Error					= 0.0;

	private ErrorFunc errorFunc					= new ErrorFunc();
	private GaussLegendreQuadrature integrator	= new GaussLegendreQuadrature();

	private PointPanel[] pointPanel			= null;

	private JCheckBox chebyshevBox;
	private com.bribefen.functionfield.IntField chebyshevDegreeField;
	private com.bribefen.numberlabel.NumberLabel chebyshevL2ErrorLabel;
	private com.bribefen.numberlabel.NumberLabel chebyshevMaxErrorLabel;
	private com.bribefen.plotstuff2d.PlotStuff2D chebyshevNodesFuncPlot;
	private com.bribefen.plotstuff2d.PlotStuff2D chebyshevNodesPlot;
	private javax.swing.JLabel degreeErrorLabel;
	private com.bribefen.datagrapher2d.DataGrapher2D errorGrapher;
	private com.bribefen.functionfield.DoubleField errorXMaxField;
	private com.bribefen.functionfield.DoubleField errorXMinField;
	private com.bribefen.functionfield.DoubleField errorYMaxField;
	private com.bribefen.functionfield.FunctionField funcField;
	private com.bribefen.datagrapher2d.DataGrapher2D grapher;
	private com.bribefen.numberlabel.NumberLabel interpL2ErrorLabel;
	private com.bribefen.numberlabel.NumberLabel interpMaxErrorLabel;
	private com.bribefen.functionfield.DoubleField intervalAField;
	private com.bribefen.functionfield.DoubleField intervalBField;
	private JCheckBox leastBox;
	private com.bribefen.functionfield.IntField leastDegreeField;
	private com.bribefen.numberlabel.NumberLabel leastL2ErrorLabel;
	private com.bribefen.numberlabel.NumberLabel leastMaxErrorLabel;
	private JCheckBox legendreBox;
	private com.bribefen.functionfield.IntField legendreDegreeField;
	private com.bribefen.numberlabel.NumberLabel legendreL2ErrorLabel;
	private com.bribefen.numberlabel.NumberLabel legendreMaxErrorLabel;
	private com.bribefen.plotstuff2d.PlotStuff2D legendreNodesFuncPlot;
	private com.bribefen.plotstuff2d.PlotStuff2D legendreNodesPlot;
	private com.bribefen.functionfield.IntField numDataPointsField;
	private com.bribefen.plotstuff2d.PlotStuff2D pointsPlot;
	private com.bribefen.numberlabel.NumberLabel splineL2ErrorLabel;
	private com.bribefen.numberlabel.NumberLabel splineMaxErrorLabel;
	private com.bribefen.functionfield.DoubleField taylorAField;
	private JCheckBox taylorBox;
	private com.bribefen.numberlabel.NumberLabel taylorL2ErrorLabel;
	private com.bribefen.numberlabel.NumberLabel taylorMaxErrorLabel;
	private com.bribefen.functionfield.IntField taylorNField;
	private JCheckBox uniformSpacingBox;
	private com.bribefen.functionfield.DoubleField xMaxField;
	private com.bribefen.functionfield.DoubleField xMinField;
	private com.bribefen.functionfield.DoubleField yMaxField;
	private com.bribefen.functionfield.DoubleField yMinField;

	private boolean isXYInfoGood() {
		boolean noProblems = true;

		if (xMinField.hasError())
			noProblems = false;
		else {
			domainRange[0] = xMinField.getDoubleVal(); // get the user values for the boundaries of the domain
			grapher.setXMin(domainRange[0]);
			errorDomainRange[0] = domainRange[0];
			errorGrapher.setXMin(errorDomainRange[0]);
			errorXMinField.setText( xMinField.getText());
			createDataXPoints();
		}

		if (xMaxField.hasError())
			noProblems = false;
		else {
			domainRange[1] = xMaxField.getDoubleVal();
			grapher.setXMax(domainRange[1]);
			errorDomainRange[1] = domainRange[1];
			errorGrapher.setXMax(errorDomainRange[1]);
			errorXMaxField.setText( xMaxField.getText());
			createDataXPoints();
		}

		if (yMinField.hasError())
			noProblems = false;
		else {
			domainRange[2] = yMinField.getDoubleVal();
			grapher.setYMin(domainRange[2]);
		}

		if (yMaxField.hasError())
			noProblems = false;
		else {
			domainRange[3] = yMaxField.getDoubleVal();
			grapher.setYMax(domainRange[3]);
		}

		if (errorYMaxField.hasError())
			noProblems = false;
		else {
			errorDomainRange[3] = errorYMaxField.getDoubleVal();
			if (errorDomainRange[3] <= 0) {
				noProblems = false;
				errorYMaxField.setBackground( errorYMaxField.getErrorColor());
			}
			else
				errorGrapher.setYMax(errorDomainRange[3]);
		}

		deltaX = (domainRange[1] - domainRange[0]) / (minNumGraphPoints - 1); // find delta by dividing domain size by num graph points - 1

		return noProblems;
	}

	private boolean isInputInfoGood() {
		boolean noProblems = true;

		if (funcField.hasError())
			noProblems = false;
		else
			errorFunc.setFuncParser( funcField.getParser());

		if (numDataPointsField.hasError())
			noProblems = false;
		else {
			if (numDataPointsField.getIntVal() > maxNumDataPoints) {
				numDataPointsField.setBackground( numDataPointsField.getErrorColor());
				noProblems = false;
			}
			else {
				numDataPoints = numDataPointsField.getIntVal(); // get the user values for the number of data points
				for (int i = 0; i <= numDataPoints - 1; i++)
					pointPanel[i].setVisible(true);
				for (int i = (numDataPoints); i <= (maxNumDataPoints - 1); i++)
					pointPanel[i].setVisible(false);
				pointsPlot.setNumPoints(numDataPoints);
				interp.setNumPoints(numDataPoints);
				spline.setNumPoints(numDataPoints);
				least.setNumPoints(numDataPoints);
			}
		}

		if (intervalAField.hasError())
			noProblems = false;
		else {
			intervalA = intervalAField.getDoubleVal(); // get the user values for the interval
			chebyshev.setIntervalA(intervalA);
			legendre.setIntervalA(intervalA);
			integrator.setA(intervalA);
		}

		if (intervalBField.hasError())
			noProblems = false;
		else {
			intervalB = intervalBField.getDoubleVal();
			chebyshev.setIntervalB(intervalB);
			legendre.setIntervalB(intervalB);
			integrator.setB(intervalB);
		}

		if (leastBox.isSelected()) {
			if (leastDegreeField.hasError())
				noProblems = false;
			else {
				leastDegree = leastDegreeField.getIntVal(); // get the user value for the least squares degree
				least.setDegree(leastDegree);
				if (leastDegree > (numDataPoints - 1)) {
					leastDegreeField.setBackground( leastDegreeField.getErrorColor());
					degreeErrorLabel.setText("Degree must be <= " + (numDataPoints - 1));
					degreeErrorLabel.setVisible(true);
					noProblems = false;
				}
			}
		}

		if (chebyshevBox.isSelected()) {
			if (chebyshevDegreeField.hasError())
				noProblems = false;
			else {
				chebyshevDegree = chebyshevDegreeField.getIntVal(); // retrieve chebyshev degree from text field
				if ((chebyshevDegree < 0) || (chebyshevDegree > 19)) {
					chebyshevDegreeField.setBackground( chebyshevDegreeField.getErrorColor());
					noProblems = false;
					if (chebyshevDegree < 0) {
						degreeErrorLabel.setText("Degree must be >= 0");
						degreeErrorLabel.setVisible(true);
					}
					else {
						degreeErrorLabel.setText("Degree must be <= 19");
						degreeErrorLabel.setVisible(true);
					}
				}
				else {
					chebyshev.setDegree(chebyshevDegree);
					chebyshevNodesPlot.setNumPoints(chebyshevDegree + 1);
					chebyshevNodesFuncPlot.setNumPoints(chebyshevDegree + 1);
				}
			}
		}

		if (legendreBox.isSelected()) {
			if (legendreDegreeField.hasError())
				noProblems = false;
			else {
				legendreDegree = legendreDegreeField.getIntVal(); // retrieve legendre degree from text field
				if ((legendreDegree < 0) || (legendreDegree > 19)) {
					legendreDegreeField.setBackground( legendreDegreeField.getErrorColor());
					noProblems = false;
					if (legendreDegree < 0) {
						degreeErrorLabel.setText("Degree must be >= 0");
						degreeErrorLabel.setVisible(true);
					}
					else {
						degreeErrorLabel.setText("Degree must be <= 19");
						degreeErrorLabel.setVisible(true);
					}
				}
				else {
					legendre.setDegree(legendreDegree);
					legendreNodesPlot.setNumPoints(legendreDegree + 1);
					legendreNodesFuncPlot.setNumPoints(legendreDegree + 1);
				}
			}
		}

		if (taylorBox.isSelected()) {
			if (taylorAField.hasError())
				noProblems = false;
			else {
				taylorA = taylorAField.getDoubleVal(); // get user value for the center of the taylor polynomial
				taylor.setA(taylorA);
			}

			if (taylorNField.hasError())
				noProblems = false;
			else {
				taylorN = taylorNField.getIntVal(); // get user value for the degree of the taylor polynomial
				taylor.setDegree(taylorN);
			}
		}

		if (!(uniformSpacingBox.isSelected())) { // if the user specified the data point values (i.e. uniform spacing is false)
			for (int i = 0; i <= numDataPoints - 1; i++) { // get x and y values from the point panels for the data points
				if (pointPanel[i].xField.hasError() || pointPanel[i].yField.hasError())
					noProblems = false;
				else {
					pointX[i] = pointPanel[i].xField.getDoubleVal();
					pointY[i] = pointPanel[i].yField.getDoubleVal();

					if (pointX[i] > intervalB) {
						noProblems = false;
						pointPanel[i].xField.setBackground( pointPanel[i].xField.getErrorColor());
						intervalBField.setBackground( intervalBField.getErrorColor());
					}
					if (pointX[i] < intervalA) {
						noProblems = false;
						pointPanel[i].xField.setBackground( pointPanel[i].xField.getErrorColor());
						intervalAField.setBackground( intervalBField.getErrorColor());
					}
				}
			}
		}

		if (noProblems) { // if no errors found thus far, do a last check on chebyshevDegree and legendreDegree
			if (chebyshevDegree >= 20) { // if chebyshevDegree too high (i.e. >= 20), display error message and set noProblems false
				noProblems = false;
				degreeErrorLabel.setVisible(true);
				chebyshevDegreeField.setBackground( chebyshevDegreeField.getErrorColor());
			}
			if (legendreDegree >= 20) { // if legendreDegree too high (i.e. >= 20), display error message and set noProblems false
				noProblems = false;
				degreeErrorLabel.setVisible(true);
				legendreDegreeField.setBackground( legendreDegreeField.getErrorColor());
			}
		}

		return noProblems;
	}

	private void createDataXPoints() {
		int currentPoint = 0;

		deltaX = (domainRange[1] - domainRange[0]) / (minNumGraphPoints - 1); // find delta by dividing domain size by num graph points - 1

		dataX[0] = domainRange[0];
		for (int i = 1; i <= (minNumGraphPoints - 2); i++) // for all interior graph points
			dataX[i] = domainRange[0] + i * deltaX;
		dataX[minNumGraphPoints - 1] = domainRange[1];
	}

	private double f(double x) {
		return funcField.parser.evalFunc(x);
	}

	private void createInterpErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if (orderedNodeWhichSource[numCurrentNode] == 0)
					errorInterpY[i] = Math.abs((f(errorDataX[i]) - pointY[orderedNodeFromWhichIndex[numCurrentNode]]));
				else
					errorInterpY[i] = Math.abs((f(errorDataX[i]) - interp.evalFunc(errorDataX[i])));
				numCurrentNode++;
			}
			else
				errorInterpY[i] = Math.abs((funcY[i - numCurrentNode] - interpY[i - numCurrentNode]));

			if ((errorDataX[i] >= intervalA) && (errorDataX[i] <= intervalB) && (errorInterpY[i] > maxError))
				maxError = errorInterpY[i];
		}

		errorFunc.setApprox(interp);
		integrator.setFunc(errorFunc);
		l2Error = Math.sqrt(integrator.integrateWithNumPoints());

		interpMaxErrorLabel.setDoubleText(maxError);
		interpL2ErrorLabel.setDoubleText(l2Error);
	}

	private void createSplineErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if (orderedNodeWhichSource[numCurrentNode] == 0)
					errorSplineY[i] = Math.abs((f(errorDataX[i]) - pointY[orderedNodeFromWhichIndex[numCurrentNode]]));
				else
					errorSplineY[i] = Math.abs((f(errorDataX[i]) - spline.evalFunc(errorDataX[i])));
				numCurrentNode++;
			}
			else
				errorSplineY[i] = Math.abs((funcY[i - numCurrentNode] - splineY[i - numCurrentNode]));

			if ((errorDataX[i] >= intervalA) && (errorDataX[i] <= intervalB) && (errorSplineY[i] > maxError))
				maxError = errorSplineY[i];
		}

		errorFunc.setApprox(spline);
		integrator.setFunc(errorFunc);
		l2Error = Math.sqrt(integrator.integrateWithNumPoints());

		splineMaxErrorLabel.setDoubleText(maxError);
		splineL2ErrorLabel.setDoubleText(l2Error);
	}

	private void createLeastErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if ((orderedNodeWhichSource[numCurrentNode] == 0) && (leastDegree == (numDataPoints - 1)))
					errorLeastY[i] = Math.abs((f(errorDataX[i]) - pointY[orderedNodeFromWhichIndex[numCurrentNode]]));
				else
					errorLeastY[i] = Math.abs((f(errorDataX[i]) - least.evalFunc(errorDataX[i])));
				numCurrentNode++;
			}
			else
				errorLeastY[i] = Math.abs((funcY[i - numCurrentNode] - leastY[i - numCurrentNode]));

			if ((errorDataX[i] >= intervalA) && (errorDataX[i] <= intervalB) && (errorLeastY[i] > maxError))
				maxError = errorLeastY[i];
		}

		errorFunc.setApprox(least);
		integrator.setFunc(errorFunc);
		l2Error = Math.sqrt(integrator.integrateWithNumPoints());

		leastMaxErrorLabel.setDoubleText(maxError);
		leastL2ErrorLabel.setDoubleText(l2Error);
	}

	private void createChebyshevErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if (orderedNodeWhichSource[numCurrentNode] == 1)
					errorChebyshevY[i] = Math.abs((f(errorDataX[i]) - chebyshev.evalFunc(errorDataX[i])));
				else
					errorChebyshevY[i] = Math.abs((f(errorDataX[i]) - chebyshev.evalFunc(errorDataX[i])));
				numCurrentNode++;
			}
			else
				errorChebyshevY[i] = Math.abs((funcY[i - numCurrentNode] - chebyshevY[i - numCurrentNode]));

			if ((errorDataX[i] >= intervalA) && (errorDataX[i] <= intervalB) && (errorChebyshevY[i] > maxError))
				maxError = errorChebyshevY[i];
		}

		errorFunc.setApprox(chebyshev);
		integrator.setFunc(errorFunc);
		integrator.findNodesAndWeights();
		l2Error = Math.sqrt(integrator.integrateWithNumPoints());

		chebyshevMaxErrorLabel.setDoubleText(maxError);
		chebyshevL2ErrorLabel.setDoubleText(l2Error);
	}

	private void createLegendreErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if (orderedNodeWhichSource[numCurrentNode] == 2)
					errorLegendreY[i] = Math.abs((f(errorDataX[i]) - legendre.evalFunc(errorDataX[i])));
				else
					errorLegendreY[i] = Math.abs((f(errorDataX[i]) - legendre.evalFunc(errorDataX[i])));
				numCurrentNode++;
			}
			else
				errorLegendreY[i] = Math.abs((funcY[i - numCurrentNode] - legendreY[i - numCurrentNode]));

			if ((errorDataX[i] >= intervalA) && (errorDataX[i] <= intervalB) && (errorLegendreY[i] > maxError))
				maxError = errorLegendreY[i];
		}

		errorFunc.setApprox(legendre);
		integrator.setFunc(errorFunc);
		l2Error = Math.sqrt(integrator.integrateWithNumPoints());

		legendreMaxErrorLabel.setDoubleText(maxError);
		legendreL2ErrorLabel.setDoubleText(l2Error);
	}

	private void createTaylorErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				errorTaylorY[i] = Math.abs((f(errorDataX[i]) - taylor.evalFunc(errorDataX[i])));
				numCurrentNode++;
			}
			else
				errorTaylorY[i] = Math.abs((funcY[i - numCurrentNode] - taylorY[i - numCurrentNode]));

			if ((errorDataX[i] >= intervalA) && (errorDataX[i] <= intervalB) && (errorTaylorY[i] > maxError))
				maxError = errorTaylorY[i];
		}

		errorFunc.setApprox(taylor);
		integrator.setFunc(errorFunc);
		l2Error = Math.sqrt(integrator.integrateWithNumPoints());

		taylorMaxErrorLabel.setDoubleText(maxError);
		taylorL2ErrorLabel.setDoubleText(l2Error);
	}

	private void clearLabels() {
		degreeErrorLabel.setVisible(false);
		funcField.setBackground(backgroundColor);
		xMinField.setBackground(backgroundColor);
		xMaxField.setBackground(backgroundColor);
		yMinField.setBackground(backgroundColor);
		yMaxField.setBackground(backgroundColor);
		yMaxField.setBackground(backgroundColor);
		numDataPointsField.setBackground(backgroundColor);
		intervalAField.setBackground(backgroundColor);
		intervalBField.setBackground(backgroundColor);
		leastDegreeField.setBackground(backgroundColor);
		chebyshevDegreeField.setBackground(backgroundColor);
		legendreDegreeField.setBackground(backgroundColor);
		taylorAField.setBackground(backgroundColor);
		taylorNField.setBackground(backgroundColor);
		errorYMaxField.setBackground(backgroundColor);
		for (int i = 0; i <= (maxNumDataPoints - 1); i++)
			pointPanel[i].clearLabels();
	}

	private void createLegendreNodesData() {
		legendreNodesX = legendre.getNodes();

		for (int i = 0; i <= legendreDegree; i++)
			legendreNodesFuncY[i] = f(legendreNodesX[i]);

		legendreNodesPlot.setDataX(legendreNodesX);
		legendreNodesFuncPlot.setDataX(legendreNodesX);
		legendreNodesFuncPlot.setDataY(legendreNodesFuncY);
	}

	private void createChebyshevNodesData() {
		chebyshevNodesX = chebyshev.getNodes();

		for (int i = 0; i <= chebyshevDegree; i++)
			chebyshevNodesFuncY[i] = f(chebyshevNodesX[i]);

		chebyshevNodesPlot.setDataX(chebyshevNodesX);
		chebyshevNodesFuncPlot.setDataX(chebyshevNodesX);
		chebyshevNodesFuncPlot.setDataY(chebyshevNodesFuncY);
	}
}
