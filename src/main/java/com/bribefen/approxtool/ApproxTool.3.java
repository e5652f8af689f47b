package com.bribefen.approxtool;

import com.bribefen.approx.ChebyshevApprox;
import com.bribefen.approx.LeastSquaresApprox;
import com.bribefen.approx.LegendreApprox;
import com.bribefen.approx.TaylorApprox;
import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.IntField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.integrator.GaussLegendreQuadrature;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.zoompanel.ZoomPanel450x80;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class ApproxTool extends JApplet {
    private double intervalA = -2.0;
    private double intervalB = 2.0;
    private int numDataPoints = 0;
    private LeastSquaresApprox least = new LeastSquaresApprox();
    private ChebyshevApprox chebyshev = new ChebyshevApprox();
    private LegendreApprox legendre = new LegendreApprox();
    private TaylorApprox taylor = new TaylorApprox();

    private int leastDegree = 0;

    private boolean componentIsFocused = false;
    private JTextField focusField = null;
    private double domainRange[] = {-3.0, 3.0, -3.0, 3.0};
    private double errorDomainRange[] = {-3.0, 3.0, 0.0, 1.0};

    private double taylorA = 0.0;

    private int taylorN = 0;
    private int legendreDegree = 0;

    private int chebyshevDegree = 0;

    private boolean funcHasBeenGraphed = false;
    private GaussLegendreQuadrature integrator = new GaussLegendreQuadrature();
    private int lineWidth = 0;
    private Grapher2D currentGrapher = null;

    private JCheckBox chebyshevBox;

    private IntField chebyshevDegreeField;

    private NumberLabel chebyshevL2ErrorLabel;

    private NumberLabel chebyshevMaxErrorLabel;

    private JCheckBox chebyshevNodesBox;

    private PlotStuff2D chebyshevNodesFuncPlot;

    private PlotStuff2D chebyshevNodesPlot;

    private PlotStuff2D chebyshevPlot;

    private JLabel degreeErrorLabel;

    private PlotStuff2D errorChebyshevPlot;

    private NumberLabel errorCursorLocateLabel;

    private DataGrapher2D errorGrapher;

    private PlotStuff2D errorInterpPlot;

    private PlotStuff2D errorLeastPlot;

    private PlotStuff2D errorLegendrePlot;

    private PlotStuff2D errorSplinePlot;

    private PlotStuff2D errorTaylorPlot;

    private DoubleField errorXMaxField;

    private DoubleField errorXMinField;

    private DoubleField errorYMaxField;

    private PlotStuff2D funcPlot;

    private DataGrapher2D grapher;

    private PlotStuff2D highlightPointPlot;

    private PlotStuff2D interpPlot;

    private DoubleField intervalAField;

    private DoubleField intervalBField;

    private IntField leastDegreeField;

    private PlotStuff2D leastPlot;

    private JCheckBox legendreBox;

    private IntField legendreDegreeField;

    private NumberLabel legendreL2ErrorLabel;

    private NumberLabel legendreMaxErrorLabel;

    private JCheckBox legendreNodesBox;

    private PlotStuff2D legendreNodesFuncPlot;

    private PlotStuff2D legendreNodesPlot;

    private PlotStuff2D legendrePlot;

    private JComboBox lineWidthChoice;

    private PlotStuff2D pointsPlot;

    private PlotStuff2D splinePlot;

    private DoubleField taylorAField;

    private JCheckBox taylorBox;

    private NumberLabel taylorL2ErrorLabel;

    private NumberLabel taylorMaxErrorLabel;

    private IntField taylorNField;

    private PlotStuff2D taylorPlot;

    private JCheckBox useNumericalDerivsBox;

    private DoubleField xMaxField;

    private DoubleField xMinField;

    private DoubleField yMaxField;

    private DoubleField yMinField;

    private ZoomPanel450x80 zoomPanel;

    private void lineWidthChoiceActionPerformed(ActionEvent evt) {
            lineWidth = lineWidthChoice.getSelectedIndex();
            errorGrapher.setLineWidth(lineWidth-1);
            grapher.setLineWidth(lineWidth-1);
            lineWidthChoice.setSelectedIndex(0);
            funcPlot.setPlotSize(lineWidth);
            pointsPlot.setPlotSize(lineWidth+2);
            highlightPointPlot.setPlotSize(lineWidth+2);
            chebyshevNodesPlot.setPlotSize(lineWidth+1);
            chebyshevNodesFuncPlot.setPlotSize(lineWidth+2);
            legendreNodesPlot.setPlotSize(lineWidth+1);
            legendreNodesFuncPlot.setPlotSize(lineWidth+2);
            interpPlot.setPlotSize(lineWidth);
            errorInterpPlot.setPlotSize(lineWidth);
            splinePlot.setPlotSize(lineWidth);
            errorSplinePlot.setPlotSize(lineWidth);
            leastPlot.setPlotSize(lineWidth);
            errorLeastPlot.setPlotSize(lineWidth);
            chebyshevPlot.setPlotSize(lineWidth);
            errorChebyshevPlot.setPlotSize(lineWidth);
            legendrePlot.setPlotSize(lineWidth);
            errorLegendrePlot.setPlotSize(lineWidth);
            taylorPlot.setPlotSize(lineWidth);
            errorTaylorPlot.setPlotSize(lineWidth);
            grapher.plotData();
            errorGrapher.plotData();
    }

    private void legendreNodesBoxItemStateChanged(ItemEvent evt) {
            if( (legendreNodesBox.isSelected())&&(legendreBox.isSelected()) )
                    createLegendreNodesData();
            plotAll();
    }

    private void taylorAFieldMouseExited(MouseEvent evt) {
            if(focusField == taylorAField)
            {
                    clearLabels();
                    if(!taylorAField.hasError())
                    {
                            taylorA = taylorAField.getDoubleVal();
                            taylor.setA(taylorA);
                            if(taylorBox.isSelected())
                            {
                                    taylor.findCoeffs();
                                    createTaylorData();
                                    createTaylorErrorData();
                                    plotAll();
                            }
                    }
            }

    }

    private void intervalBFieldMouseExited(MouseEvent evt) {
            if(focusField == intervalBField)
            {
                    clearLabels();
                    if(!intervalBField.hasError())
                    {
                            intervalB = intervalBField.getDoubleVal();
                            chebyshev.setIntervalB(intervalB);
                            legendre.setIntervalB(intervalB);
                            integrator.setB(intervalB);
                            createUniformlySpacedPointsData();
                            createApproxData ();
                            plotAll();
                    }
            }
    }

    private void intervalAFieldMouseExited(MouseEvent evt) {
            if(focusField == intervalAField)
            {
                    clearLabels();
                    if(!intervalAField.hasError())
                    {
                            intervalA = intervalAField.getDoubleVal();
                            chebyshev.setIntervalA(intervalA);
                            legendre.setIntervalA(intervalA);
                            integrator.setA(intervalA);
                            createUniformlySpacedPointsData();
                            createApproxData ();
                            plotAll();
                    }
            }
    }

    private void errorYMaxFieldMouseExited(MouseEvent evt) {
            if(focusField == errorYMaxField)
            {
                    clearLabels();
                    if(!errorYMaxField.hasError())
                    {
                            errorDomainRange[3] = errorYMaxField.getDoubleVal();
                            if(errorDomainRange[3] <= 0.0)
                                    errorYMaxField.setBackground(errorYMaxField.getErrorColor());
                            else
                            {
                                    errorGrapher.setYMax(errorDomainRange[3]);
                                    errorGrapher.plotData();
                            }
                    }
            }
    }

    private void yMinFieldMouseExited(MouseEvent evt) {
            if(focusField == yMinField)
            {
                    clearLabels();
                    if(!yMinField.hasError())
                    {
                            domainRange[2] = yMinField.getDoubleVal();
                            grapher.setYMin(domainRange[2]);
                            grapher.plotData();
                    }
            }
    }

    private void yMaxFieldMouseExited(MouseEvent evt) {
            if(focusField == yMaxField)
            {
                    clearLabels();
                    if(!yMaxField.hasError())
                    {
                            domainRange[3] = yMaxField.getDoubleVal();
                            grapher.setYMax(domainRange[3]);
                            grapher.plotData();
                    }
            }
    }

    private void xMinFieldMouseExited(MouseEvent evt) {
            if(focusField == xMinField)
            {
                    clearLabels();
                    if(!xMinField.hasError())
                    {
                            domainRange[0] = xMinField.getDoubleVal();
                            grapher.setXMin(domainRange[0]);
                            errorDomainRange[0] = domainRange[0];
                            errorGrapher.setXMin(errorDomainRange[0]);
                            errorXMinField.setText(xMinField.getText());
                            createDataXPoints();
                            createFuncData();
                            createApproxData ();
                            plotAll();
                    }
            }
    }

    private void xMaxFieldMouseExited(MouseEvent evt) {
            if(focusField == xMaxField)
            {
                    clearLabels();
                    if(!xMaxField.hasError())
                    {
                            domainRange[1] = xMaxField.getDoubleVal();
                            grapher.setXMax(domainRange[1]);
                            errorDomainRange[1] = domainRange[1];
                            errorGrapher.setXMax(errorDomainRange[1]);
                            errorXMaxField.setText(xMaxField.getText());
                            createDataXPoints();
                            createFuncData();
                            createApproxData ();
                            plotAll();
                    }
            }
    }

    private void chebyshevNodesBoxItemStateChanged(ItemEvent evt) {
            if( (chebyshevNodesBox.isSelected())&&(chebyshevBox.isSelected()) )
                    createChebyshevNodesData();
            plotAll();
    }

    private void legendreDegreePlusButtonMouseClicked(MouseEvent evt) {
            clearLabels();
            if(legendreDegreeField.hasError())
                    return;

            legendreDegree = legendreDegreeField.getIntVal();
            if(legendreDegree < -1)
            {
                    legendreDegreeField.setBackground(legendreDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be >= 0");
                    degreeErrorLabel.setVisible(true);
            }
            else if(legendreDegree > 15)
            {
                    legendreDegreeField.setBackground(legendreDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be <= 15");
                    degreeErrorLabel.setVisible(true);
            }
            else if(legendreDegree < 15)
            {
                    legendreDegree++;
                    legendreDegreeField.setText(""+legendreDegree);
                    legendreDegreeField.setIntVal(legendreDegree);
                    legendre.setDegree(legendreDegree);
                    legendreNodesPlot.setNumPoints(legendreDegree+1);
                    legendreNodesFuncPlot.setNumPoints(legendreDegree+1);
                    createApproxData();
                    plotAll();
            }
            else
                    legendreDegreeField.setBackground(legendreDegreeField.getErrorColor());
    }

    private void legendreDegreeMinusButtonMouseClicked(MouseEvent evt) {
            clearLabels();
            if(legendreDegreeField.hasError())
                    return;

            legendreDegree = legendreDegreeField.getIntVal();
            if(legendreDegree < 0)
            {
                    legendreDegreeField.setBackground(legendreDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be >= 0");
                    degreeErrorLabel.setVisible(true);
            }
            else if(legendreDegree > 16)
            {
                    legendreDegreeField.setBackground(legendreDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be <= 15");
                    degreeErrorLabel.setVisible(true);
            }
            else if(legendreDegree >= 1)
            {
                    legendreDegree--;
                    legendreDegreeField.setText(""+legendreDegree);
                    legendreDegreeField.setIntVal(legendreDegree);
                    legendre.setDegree(legendreDegree);
                    legendreNodesPlot.setNumPoints(legendreDegree+1);
                    legendreNodesFuncPlot.setNumPoints(legendreDegree+1);
                    createApproxData();
                    plotAll();
            }

            else
                    legendreDegreeField.setBackground(legendreDegreeField.getErrorColor());
    }

    private void chebyshevDegreePlusButtonMouseClicked(MouseEvent evt) {
            clearLabels();
            if(chebyshevDegreeField.hasError())
                    return;

            chebyshevDegree = chebyshevDegreeField.getIntVal();
            if(chebyshevDegree < -1)
                    chebyshevDegreeField.setBackground(chebyshevDegreeField.getErrorColor());
            else if(chebyshevDegree > 15)
            {
                    chebyshevDegreeField.setBackground(chebyshevDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be <= 15");
                    degreeErrorLabel.setVisible(true);
            }
            else if(chebyshevDegree >= 15)
                    chebyshevDegreeField.setBackground(chebyshevDegreeField.getErrorColor());
            else
            {
                    chebyshevDegree++;
                    chebyshevDegreeField.setText(""+chebyshevDegree);
                    chebyshevDegreeField.setIntVal(chebyshevDegree);
                    chebyshev.setDegree(chebyshevDegree);
                    chebyshev.findCoeffs();
                    chebyshevNodesPlot.setNumPoints(chebyshevDegree+1);
                    chebyshevNodesFuncPlot.setNumPoints(chebyshevDegree+1);
                    createApproxData();
                    plotAll();
            }
    }

    private void chebyshevDegreeMinusButtonMouseClicked(MouseEvent evt) {
            clearLabels();
            if(chebyshevDegreeField.hasError())
                    return;
            chebyshevDegree = chebyshevDegreeField.getIntVal();
            if(chebyshevDegree < 0)
            {
                    chebyshevDegreeField.setBackground(chebyshevDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be >= 0");
                    degreeErrorLabel.setVisible(true);
            }
            else if(chebyshevDegree > 16)
            {
                    chebyshevDegreeField.setBackground(chebyshevDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be <= 15");
                    degreeErrorLabel.setVisible(true);
            }
            else if(chebyshevDegree >= 1)
            {
                    chebyshevDegree--;
                    chebyshevDegreeField.setText(""+chebyshevDegree);
                    chebyshevDegreeField.setIntVal(chebyshevDegree);
                    chebyshev.setDegree(chebyshevDegree);
                    chebyshev.findCoeffs();
                    chebyshevNodesPlot.setNumPoints(chebyshevDegree+1);
                    chebyshevNodesFuncPlot.setNumPoints(chebyshevDegree+1);
                    createApproxData();
                    plotAll();
            }
            else
                    chebyshevDegreeField.setBackground(chebyshevDegreeField.getErrorColor());
    }

    private void leastDegreePlusButtonMouseClicked(MouseEvent evt) {
            clearLabels();
            if(leastDegreeField.hasError())
                    return;

            leastDegree = leastDegreeField.getIntVal();
            if( (leastDegree >= -1)&&(leastDegree <= numDataPoints - 1) )
            {
                    if(leastDegree < numDataPoints - 1 )
                    {
                            leastDegree++;
                            leastDegreeField.setText(""+leastDegree);
                            leastDegreeField.setIntVal(leastDegree);
                            least.setDegree(leastDegree);
                            createApproxData();
                            plotAll();
                    }
                    else
                            leastDegreeField.setBackground(leastDegreeField.getErrorColor());
            }
            else if(leastDegree < -1)
            {
                    leastDegreeField.setBackground(leastDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be >= 0");
                    degreeErrorLabel.setVisible(true);
            }
            else
            {
                     leastDegreeField.setBackground(leastDegreeField.getErrorColor());
                     degreeErrorLabel.setText("Degree must be <= "+(numDataPoints - 1));
                     degreeErrorLabel.setVisible(true);
            }
    }

    private void leastDegreeMinusButtonMouseClicked(MouseEvent evt) {
            clearLabels();
            if(leastDegreeField.hasError())
                    return;

            leastDegree = leastDegreeField.getIntVal();
            if( (leastDegree >= 0)&&(leastDegree <= numDataPoints) )
            {
                    if(leastDegree >= 1 )
                    {
                            leastDegree--;
                            leastDegreeField.setText(""+leastDegree);
                            leastDegreeField.setIntVal(leastDegree);
                            least.setDegree(leastDegree);
                            createApproxData();
                            plotAll();
                    }
                    else
                            leastDegreeField.setBackground(leastDegreeField.getErrorColor());
            }
            else
            {
                    if(leastDegree >= numDataPoints)
                            degreeErrorLabel.setText("Degree must be <= "+(numDataPoints - 1));
                    else
                            degreeErrorLabel.setText("Degree must be >= 0");
                    leastDegreeField.setBackground(leastDegreeField.getErrorColor());
                    degreeErrorLabel.setVisible(true);
            }
    }

    private void useNumericalDerivsBoxItemStateChanged(ItemEvent evt) {
            if(useNumericalDerivsBox.isSelected())
                    taylor.setUseNumericalDerivs(true);
            else
                    taylor.setUseNumericalDerivs(false);
    }

    private void taylorNPlusButtonMouseClicked(MouseEvent evt) {
            if(taylorNField.hasError() || taylorAField.hasError())
                  return;

            taylorA = taylorAField.getDoubleVal();
            taylor.setA(taylorA);

            taylorN = taylorNField.getIntVal();
            if(taylorN < 0)
                    taylorNField.setBackground(taylorNField.getErrorColor());
            else
            {
                    taylorN++;
                    taylorNField.setText(""+taylorN);
                    taylorNField.setIntVal(taylorN);
                    taylor.setDegree(taylorN);
                    taylor.findCoeffs();
                    createTaylorData();
                    createTaylorErrorData();
                    plotAll();
            }
    }

    private void taylorNMinusButtonMouseClicked(MouseEvent evt) {
            if(taylorNField.hasError() || taylorAField.hasError())
                    return;

            taylorA = taylorAField.getDoubleVal();
            taylor.setA(taylorA);

            taylorN = taylorNField.getIntVal();
            if(taylorN < 0)
                    taylorNField.setBackground(taylorNField.getErrorColor());
            else if(taylorN >= 1)
            {
                    taylorN--;
                    taylorNField.setText(""+taylorN);
                    taylorNField.setIntVal(taylorN);
                    taylor.setDegree(taylorN);
                    taylor.findCoeffs();
                    createTaylorData();
                    createTaylorErrorData();
                    plotAll();
            }
            else
                    taylorNField.setBackground(taylorNField.getErrorColor());
    }

    private void taylorBoxItemStateChanged(ItemEvent evt) {
            clearLabels();
            if(taylorBox.isSelected())
            {
                    if(funcHasBeenGraphed)
                    {
                            createApproxData();
                            taylorMaxErrorLabel.setVisible(true);
                            taylorL2ErrorLabel.setVisible(true);
                            plotAll();
                    }
            }
            else
            {
                    taylorMaxErrorLabel.setVisible(false);
                    taylorL2ErrorLabel.setVisible(false);
                    plotAll();
            }
    }

    private void legendreBoxItemStateChanged(ItemEvent evt) {
            clearLabels();
            if(legendreBox.isSelected())
            {
                    legendreMaxErrorLabel.setVisible(true);
                    legendreL2ErrorLabel.setVisible(true);
                    if(funcHasBeenGraphed && isInputInfoGood())
                    {
                            createApproxData();
                            plotAll();
                    }
            }
            else
            {
                    legendreMaxErrorLabel.setVisible(false);
                    legendreL2ErrorLabel.setVisible(false);
                    legendreNodesBox.setSelected(false);
                    plotAll();
            }
    }

    private void chebyshevBoxItemStateChanged(ItemEvent evt) {
            clearLabels();
            if(chebyshevBox.isSelected())
            {
                    chebyshevMaxErrorLabel.setVisible(true);
                    chebyshevL2ErrorLabel.setVisible(true);
                    if(funcHasBeenGraphed && isInputInfoGood())
                    {
                            createApproxData();
                            plotAll();
                    }
            }
            else
            {
                    chebyshevMaxErrorLabel.setVisible(false);
                    chebyshevL2ErrorLabel.setVisible(false);
                    chebyshevNodesBox.setSelected(false);
                    plotAll();
            }
    }

    private void graphResetButtonMouseClicked(MouseEvent evt) {
            graphReset();
    }

    private void funcFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void intervalBFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void intervalAFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void taylorAFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void errorYMaxFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void xMaxFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void xMinFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void yMinFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void yMaxFieldFocusGained(FocusEvent evt) {
            updateFocusField(evt.getSource());
    }

    private void errorGrapherMouseEntered(MouseEvent evt) {
            zoomPanel.register(errorGrapher);
            currentGrapher = errorGrapher;
            componentIsFocused = errorGrapher.requestFocusInWindow();
            errorCursorLocateLabel.setVisible(true);
            errorGrapher.grapherMouseMoved(evt);
    }

    private void errorGrapherMouseExited(MouseEvent evt) {
            componentIsFocused = false;
            errorCursorLocateLabel.setVisible(false);
    }

    private void errorGrapherMouseMoved(MouseEvent evt) {
            errorGrapher.grapherMouseMoved(evt);
    }

}
