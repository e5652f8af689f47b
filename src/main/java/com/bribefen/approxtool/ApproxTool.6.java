package com.bribefen.approxtool;

import com.bribefen.approx.ChebyshevApprox;
import com.bribefen.approx.CubicSplinesApprox;
import com.bribefen.approx.InterpPolyApprox;
import com.bribefen.approx.LeastSquaresApprox;
import com.bribefen.approx.LegendreApprox;
import com.bribefen.approx.TaylorApprox;
import com.bribefen.convert.Convert;
import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.FunctionField;
import com.bribefen.functionfield.IntField;
import com.bribefen.plotstuff2d.PlotStuff2D;
import javax.swing.JApplet;
import javax.swing.JCheckBox;

public class ApproxTool extends JApplet {

    private PlotStuff2D[] allData = null;
    private int[] orderTraces = null;
    private PlotStuff2D[] allErrorData = null;
    private int[] orderErrorTraces = null;
    private int numErrorTraces = 0;
    private double intervalA = -2.0;
    private double intervalB = 2.0;
    private int numDataPoints = 0;
    private int maxNumDataPoints = 16;
    private int minNumGraphPoints = 101;
    private int numErrorGraphPoints = minNumGraphPoints;
    private double[] dataX = null;
    private double[] errorDataX = null;
    private double[] interpY = null;
    private double[] splineY = null;
    private double[] leastY = null;
    private double[] chebyshevY = null;
    private double[] legendreY = null;
    private double[] taylorY = null;
    private double[] errorInterpY = null;
    private double[] errorSplineY = null;
    private double[] errorLeastY = null;
    private double[] errorChebyshevY = null;
    private double[] errorLegendreY = null;
    private double[] errorTaylorY = null;
    private double[] pointX = null;
    private double[] pointY = null;
    private double[] tempPointX = null;
    private double[] tempPointY = null;
    private double[] funcY = null;
    private double[] chebyshevNodesX = null;
    private double[] chebyshevNodesY = null;
    private double[] chebyshevNodesFuncY = null;
    private double[] legendreNodesX = null;
    private double[] legendreNodesY = null;
    private double[] legendreNodesFuncY = null;
    private double[] orderedNodeVal = null;
    private int[] orderedNodeFromWhichIndex = null;
    private int[] orderedNodeToWhichIndex = null;
    private int[] orderedNodeWhichSource = null;
    private int[] pointNodeInsertedLocation = null;
    private int[] chebyshevNodeInsertedLocation = null;
    private int[] legendreNodeInsertedLocation = null;
    private int totalNumInsertedNodes = 0;
    private CubicSplinesApprox spline = new CubicSplinesApprox();
    private InterpPolyApprox interp = new InterpPolyApprox();
    private LeastSquaresApprox least = new LeastSquaresApprox();
    private ChebyshevApprox chebyshev = new ChebyshevApprox();
    private LegendreApprox legendre = new LegendreApprox();
    private TaylorApprox taylor = new TaylorApprox();
    private int numTraces = 0;
    private int leastDegree = 0;
    private double[] domainRange = {-3.0, 3.0, -3.0, 3.0};
    private double taylorA = 0.0;
    private int taylorN = 0;
    private int legendreDegree = 0;
    private int chebyshevDegree = 0;
    private double deltaX = 0.0;
    private double pointDeltaX = 0.0;
    private boolean funcHasBeenGraphed = false;
    private PointPanel[] pointPanel = null;
    private boolean highlightPointNow = false;
    private JCheckBox chebyshevBox;
    private JCheckBox chebyshevNodesBox;
    private PlotStuff2D chebyshevNodesFuncPlot;
    private PlotStuff2D chebyshevNodesPlot;
    private PlotStuff2D chebyshevPlot;
    private PlotStuff2D errorChebyshevPlot;
    private DataGrapher2D errorGrapher;
    private PlotStuff2D errorInterpPlot;
    private PlotStuff2D errorLeastPlot;
    private PlotStuff2D errorLegendrePlot;
    private PlotStuff2D errorSplinePlot;
    private PlotStuff2D errorTaylorPlot;
    private FunctionField funcField;
    private PlotStuff2D funcPlot;
    private DataGrapher2D grapher;
    private JCheckBox interpBox;
    private PlotStuff2D interpPlot;
    private JCheckBox leastBox;
    private IntField leastDegreeField;
    private PlotStuff2D leastPlot;
    private JCheckBox legendreBox;
    private JCheckBox legendreNodesBox;
    private PlotStuff2D legendreNodesFuncPlot;
    private PlotStuff2D legendreNodesPlot;
    private PlotStuff2D legendrePlot;
    private IntField numDataPointsField;
    private PlotStuff2D pointsPlot;
    private JCheckBox splineBox;
    private PlotStuff2D splinePlot;
    private JCheckBox taylorBox;
    private PlotStuff2D taylorPlot;

    private void initData() {

        leastDegree = Convert.toInt(leastDegreeField.getText());

        intervalA = grapher.getXMin();
        intervalB = grapher.getXMax();

        numDataPoints = Convert.toInt(numDataPointsField.getText());

        deltaX = (domainRange[1] - domainRange[0]) / (minNumGraphPoints - 1);
        pointDeltaX = (intervalB - intervalA) / (numDataPoints - 1);

        dataX = new double[minNumGraphPoints];
        funcY = new double[minNumGraphPoints];
        interpY = new double[minNumGraphPoints];
        splineY = new double[minNumGraphPoints];
        leastY = new double[minNumGraphPoints];
        chebyshevY = new double[minNumGraphPoints];
        legendreY = new double[minNumGraphPoints];
        taylorY = new double[minNumGraphPoints];

        errorDataX = new double[minNumGraphPoints + 3 * maxNumDataPoints];
        errorInterpY = new double[minNumGraphPoints + 3 * maxNumDataPoints];
        errorSplineY = new double[minNumGraphPoints + 3 * maxNumDataPoints];
        errorLeastY = new double[minNumGraphPoints + 3 * maxNumDataPoints];
        errorChebyshevY = new double[minNumGraphPoints + 3 * maxNumDataPoints];
        errorLegendreY = new double[minNumGraphPoints + 3 * maxNumDataPoints];
        errorTaylorY = new double[minNumGraphPoints + 3 * maxNumDataPoints];

        pointX = new double[maxNumDataPoints];
        pointY = new double[maxNumDataPoints];

        chebyshevNodesX = new double[maxNumDataPoints];
        chebyshevNodesY = new double[maxNumDataPoints];

        chebyshevNodesFuncY = new double[maxNumDataPoints];

        legendreNodesX = new double[maxNumDataPoints];
        legendreNodesY = new double[maxNumDataPoints];

        legendreNodesFuncY = new double[maxNumDataPoints];

        tempPointX = new double[maxNumDataPoints];
        tempPointY = new double[maxNumDataPoints];

        orderedNodeVal = new double[3 * maxNumDataPoints];

        orderedNodeFromWhichIndex = new int[3 * maxNumDataPoints];

        orderedNodeToWhichIndex = new int[3 * maxNumDataPoints];

        orderedNodeWhichSource = new int[3 * maxNumDataPoints];

        pointNodeInsertedLocation = new int[maxNumDataPoints];

        chebyshevNodeInsertedLocation = new int[maxNumDataPoints];

        legendreNodeInsertedLocation = new int[maxNumDataPoints];

        //point dependent plotting and error creation algorithms 
        spline.setNumPoints(numDataPoints);
        spline.setDataX(pointX);
        spline.setDataY(pointY);
        interp.setNumPoints(numDataPoints);
        interp.setDataX(pointX);
        interp.setDataY(pointY);
        least.setNumPoints(numDataPoints);
        least.setDegree(leastDegree);
        least.setDataX(pointX);
        least.setDataY(pointY);

        chebyshev.setDegree(chebyshevDegree);
        chebyshev.setNumPoints(numDataPoints);
        chebyshev.setFuncParser(funcField.getParser());
        chebyshev.setDataX(dataX);
        chebyshev.setDataY(chebyshevY);

        legendre.setNumPoints(numDataPoints);
        legendre.setFuncParser(funcField.getParser());
        legendre.setDataX(dataX);
        legendre.setDataY(legendreY);

        taylor.setNumPoints(numDataPoints);
        taylor.setFuncParser(funcField.getParser());
        taylor.setDegree(taylorN);
        taylor.setA(taylorA);
        taylor.setDataX(dataX);
        taylor.setDataY(taylorY);

        funcPlot.setDataX(dataX);
        funcPlot.setDataY(funcY);
        funcPlot.setNumPoints(minNumGraphPoints);
        pointsPlot.setDataX(pointX);
        pointsPlot.setDataY(pointY);
        chebyshevNodesPlot.setNumPoints(chebyshevDegree + 1);
        chebyshevNodesPlot.setDataX(chebyshevNodesX);
        chebyshevNodesPlot.setDataY(chebyshevNodesY);

        chebyshevNodesFuncPlot.setNumPoints(chebyshevDegree + 1);
        chebyshevNodesFuncPlot.setDataX(chebyshevNodesX);
        chebyshevNodesFuncPlot.setDataY(chebyshevNodesFuncY);
        
        legendreNodesPlot.setNumPoints(legendreDegree + 1);
        legendreNodesPlot.setDataX(legendreNodesX);
        legendreNodesPlot.setDataY(legendreNodesY);
        legendreNodesFuncPlot.setNumPoints(legendreDegree + 1);
        legendreNodesFuncPlot.setDataX(legendreNodesX);
        legendreNodesFuncPlot.setDataY(legendreNodesFuncY);
        interpPlot.setNumPoints(minNumGraphPoints);
        interpPlot.setDataX(dataX);
        interpPlot.setDataY(interpY);
        splinePlot.setNumPoints(minNumGraphPoints);
        splinePlot.setDataX(dataX);
        splinePlot.setDataY(splineY);
        leastPlot.setNumPoints(minNumGraphPoints);
        leastPlot.setDataX(dataX);
        leastPlot.setDataY(leastY);
        chebyshevPlot.setNumPoints(minNumGraphPoints);
        chebyshevPlot.setDataX(dataX);
        chebyshevPlot.setDataY(chebyshevY);
        legendrePlot.setNumPoints(minNumGraphPoints);
        legendrePlot.setDataX(dataX);
        legendrePlot.setDataY(legendreY);
        taylorPlot.setNumPoints(minNumGraphPoints);
        taylorPlot.setDataX(dataX);
        taylorPlot.setDataY(taylorY);
        errorInterpPlot.setNumPoints(minNumGraphPoints);
        errorInterpPlot.setDataX(errorDataX);
        errorInterpPlot.setDataY(errorInterpY);
        errorSplinePlot.setNumPoints(minNumGraphPoints);
        errorSplinePlot.setDataX(errorDataX);
        errorSplinePlot.setDataY(errorSplineY);
        errorLeastPlot.setNumPoints(minNumGraphPoints);
        errorLeastPlot.setDataX(errorDataX);
        errorLeastPlot.setDataY(errorLeastY);
        errorChebyshevPlot.setNumPoints(minNumGraphPoints);
        errorChebyshevPlot.setDataX(errorDataX);
        errorChebyshevPlot.setDataY(errorChebyshevY);
        errorLegendrePlot.setNumPoints(minNumGraphPoints);
        errorLegendrePlot.setDataX(errorDataX);
        errorLegendrePlot.setDataY(errorLegendreY);
        errorTaylorPlot.setNumPoints(minNumGraphPoints);
        errorTaylorPlot.setDataX(errorDataX);
        errorTaylorPlot.setDataY(errorTaylorY);
    }

    private void updateNumErrorGraphPoints() {

        totalNumInsertedNodes = 0;

        if (interpBox.isSelected() || splineBox.isSelected() || (leastBox.isSelected() && (leastDegree == numDataPoints - 1))) {
            totalNumInsertedNodes += numDataPoints;
        }
        if (chebyshevBox.isSelected()) {
            totalNumInsertedNodes += chebyshevDegree + 1;
        }
        if (legendreBox.isSelected()) {
            totalNumInsertedNodes += legendreDegree + 1;
        }

        numErrorGraphPoints = minNumGraphPoints + totalNumInsertedNodes;
        errorInterpPlot.setNumPoints(numErrorGraphPoints);
        errorSplinePlot.setNumPoints(numErrorGraphPoints);
        errorLeastPlot.setNumPoints(numErrorGraphPoints);
        errorChebyshevPlot.setNumPoints(numErrorGraphPoints);
        errorLegendrePlot.setNumPoints(numErrorGraphPoints);
        errorTaylorPlot.setNumPoints(numErrorGraphPoints);
    }

    private void putInsertedNodesInOrder() {

        int nextPointNode = 0;
        int nextChebyshevNode = 0;
        int nextLegendreNode = 0;

        double smallestVal = intervalB;
        int whichIndex = -1;
        int whichSource = -1;

        for (int i = 0; i <= totalNumInsertedNodes - 1; i++) {

            smallestVal = intervalB;
            whichIndex = -1;
            whichSource = -1;

            if ((interpBox.isSelected() || splineBox.isSelected() || (leastBox.isSelected() && (leastDegree == numDataPoints - 1))) && (nextPointNode <= numDataPoints - 1)) {
                if (pointX[nextPointNode] <= smallestVal) {
                    smallestVal = pointX[nextPointNode];
                    whichSource = 0;
                    whichIndex = nextPointNode;
                }
            }
            if ((chebyshevBox.isSelected()) && (nextChebyshevNode <= chebyshevDegree)) {
                if (chebyshevNodesX[nextChebyshevNode] <= smallestVal) {
                    smallestVal = chebyshevNodesX[nextChebyshevNode];
                    whichSource = 1;
                    whichIndex = nextChebyshevNode;
                }
            }
            if ((legendreBox.isSelected()) && (nextLegendreNode <= legendreDegree)) {
                if (legendreNodesX[nextLegendreNode] <= smallestVal) {
                    smallestVal = legendreNodesX[nextLegendreNode];
                    whichSource = 2;
                    whichIndex = nextLegendreNode;
                }
            }

            switch (whichSource) {
                case 0:
                    orderedNodeWhichSource[i] = 0;
                    nextPointNode++;
                    break;
                case 1:
                    orderedNodeWhichSource[i] = 1;
                    nextChebyshevNode++;
                    break;
                case 2:
                    orderedNodeWhichSource[i] = 2;
                    nextLegendreNode++;
                    break;
            }
            orderedNodeFromWhichIndex[i] = whichIndex;
            orderedNodeVal[i] = smallestVal;
        }
    }

    private void updateErrorDataX() {
        putInsertedNodesInOrder();
        double nextInsertedVal = 0.0;
        int numNodesAlreadyInserted = 0;
        int numPointNodesAlreadyInserted = 0;
        int numChebyshevNodesAlreadyInserted = 0;
        int numLegendreNodesAlreadyInserted = 0;

        errorDataX[0] = dataX[0];
        nextInsertedVal = orderedNodeVal[0];
        for (int i = 1; i <= numErrorGraphPoints - 1; i++) {
            if (numNodesAlreadyInserted < totalNumInsertedNodes) {
                if (nextInsertedVal < dataX[i - numNodesAlreadyInserted]) {
                    while ((numNodesAlreadyInserted < totalNumInsertedNodes) && (nextInsertedVal < dataX[i - numNodesAlreadyInserted])) {
                        errorDataX[i] = nextInsertedVal;
                        orderedNodeToWhichIndex[numNodesAlreadyInserted] = i;
                        numNodesAlreadyInserted++;
                        nextInsertedVal = orderedNodeVal[numNodesAlreadyInserted];
                    }
                } else {
                    errorDataX[i] = dataX[i - numNodesAlreadyInserted];
                }
            } else {
                errorDataX[i] = dataX[i - numNodesAlreadyInserted];
            }
        }
    }

    private void createSplineData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            splineY[i] = spline.evalFunc(dataX[i]);
        }
    }

    private void createInterpData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            interpY[i] = interp.evalFunc(dataX[i]);
        }
    }

    private void createLeastData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            leastY[i] = least.evalFunc(dataX[i]);
        }
    }

    private void createChebyshevData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            chebyshevY[i] = chebyshev.evalFunc(dataX[i]);
        }

    }

    private void createLegendreData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            legendreY[i] = legendre.evalFunc(dataX[i]);
        }
    }

    private void createTaylorData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            taylorY[i] = taylor.evalFunc(dataX[i]);
        }
    }

    private void createFuncData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            funcY[i] = f(dataX[i]);
        }
    }

    private void createUniformlySpacedPointsData() {
        pointDeltaX = (intervalB - intervalA) / (numDataPoints - 1);
        for (int i = 0; i <= numDataPoints - 1; i++) {
            pointX[i] = intervalA + i * pointDeltaX;
            pointY[i] = f(pointX[i]);
            pointPanel[i].xField.setDoubleText(pointX[i]);
            pointPanel[i].yField.setDoubleText(pointY[i]);
        }
    }

    private void createApproxData() {
        createApproxFuncData();
        updateNumErrorGraphPoints();
        updateErrorDataX();
        createApproxErrorData();

    }

    private void createApproxFuncData() {
        createPointDependentApproxData();
        createFunctionValueDependentApproxData();
    }

    private void createApproxErrorData() {
        createPointDependentApproxErrorData();
        createFunctionValueDependentApproxErrorData();
    }

    private void createFunctionValueDependentApproxData() {
        if (chebyshevBox.isSelected()) {
            chebyshev.findCoeffs();
            createChebyshevNodesData();
            createChebyshevData();
        }
        if (legendreBox.isSelected()) {
            legendre.findCoeffs();
            createLegendreNodesData();
            createLegendreData();
        }
        if (taylorBox.isSelected()) {
            taylor.findCoeffs();
            createTaylorData();
        }
    }

    private void createFunctionValueDependentApproxErrorData() {
        if (chebyshevBox.isSelected()) {
            createChebyshevErrorData();
        }
        if (legendreBox.isSelected()) {
            createLegendreErrorData();
        }
        if (taylorBox.isSelected()) {
            createTaylorErrorData();
        }
    }

    private void createPointDependentApproxData() {
        if (interpBox.isSelected()) {
            interp.findCoeffs();
            createInterpData();
        }
        if (splineBox.isSelected()) {
            spline.findCoeffs();
            createSplineData();
        }
        if (leastBox.isSelected()) {
            least.findCoeffs();
            createLeastData();
        }
    }

    private void createPointDependentApproxErrorData() {
        if (interpBox.isSelected()) {
            createInterpErrorData();
        }
        if (splineBox.isSelected()) {
            createSplineErrorData();
        }
        if (leastBox.isSelected()) {
            createLeastErrorData();
        }
    }

    private void plotAll() {
        if (funcHasBeenGraphed) {
            numTraces = 2;
            numErrorTraces = 0;

            if (interpBox.isSelected()) {
                numErrorTraces++;
                orderErrorTraces[numErrorTraces - 1] = 0;
                numTraces++;
                orderTraces[numTraces - 1] = 2;
            }
            if (splineBox.isSelected()) {
                numErrorTraces++;
                orderErrorTraces[numErrorTraces - 1] = 1;
                numTraces++;
                orderTraces[numTraces - 1] = 3;
            }
            if (leastBox.isSelected()) {
                numErrorTraces++;
                orderErrorTraces[numErrorTraces - 1] = 2;
                numTraces++;
                orderTraces[numTraces - 1] = 4;
            }
            if (chebyshevBox.isSelected()) {
                numErrorTraces++;
                orderErrorTraces[numErrorTraces - 1] = 3;
                numTraces++;
                orderTraces[numTraces - 1] = 5;
                if (chebyshevNodesBox.isSelected()) {
                    numTraces++;
                    orderTraces[numTraces - 1] = 8;
                    numTraces++;
                    orderTraces[numTraces - 1] = 9;
                }
            }
            if (legendreBox.isSelected()) {
                numErrorTraces++;
                orderErrorTraces[numErrorTraces - 1] = 4;
                numTraces++;
                orderTraces[numTraces - 1] = 6;
                if (legendreNodesBox.isSelected()) {
                    numTraces++;
                    orderTraces[numTraces - 1] = 10;
                    numTraces++;
                    orderTraces[numTraces - 1] = 11;
                }
            }
            if (taylorBox.isSelected()) {
                numErrorTraces++;
                orderErrorTraces[numErrorTraces - 1] = 5;
                numTraces++;
                orderTraces[numTraces - 1] = 7;
            }
            if (highlightPointNow) {
                numTraces++;
                orderTraces[numTraces - 1] = 12;
            }

            grapher.setNumTraces(numTraces);
            grapher.plotData(orderTraces, allData);
            errorGrapher.setNumTraces(numErrorTraces);
            errorGrapher.plotData(orderErrorTraces, allErrorData);
        } else {
            grapher.setNumTraces(0);
            grapher.plotData(orderTraces, allData);
        }
    }

    public void insertIntoArray(double insertX, double insertY) {
        //inserts (insertX, insertY) into pointX, pointY   at the 
        //proper location so that   pointX   is in increasing order... 
        boolean notInInterval = true;
        int counter = 0;

        if (insertX > pointX[numDataPoints - 1]) {
            pointX[numDataPoints] = insertX;
            pointY[numDataPoints] = insertY;
        } else {
            while (notInInterval) {
                if (insertX < pointX[counter]) {
                    tempPointX[counter] = insertX;
                    tempPointY[counter] = insertY;
                    for (int j = numDataPoints; j > counter; j--) {
                        pointX[j] = pointX[j - 1];
                        pointY[j] = pointY[j - 1];
                        pointPanel[j].xField.setDoubleVal(pointX[j - 1]);
                        pointPanel[j].xField.setText(pointPanel[j - 1].xField.getText());
                        pointPanel[j].yField.setDoubleVal(pointY[j - 1]);
                        pointPanel[j].yField.setText(pointPanel[j - 1].yField.getText());
                    }
                    pointX[counter] = insertX;
                    pointY[counter] = insertY;
                    pointPanel[counter].xField.setDoubleText(insertX);
                    pointPanel[counter].yField.setDoubleText(insertY);
                    notInInterval = false;
                } else {
                    tempPointX[counter] = pointX[counter];
                    tempPointY[counter] = pointY[counter];
                    counter++;
                }
            }
        }
    }
}
