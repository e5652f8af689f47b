package com.bribefen.approxtool;

import com.bribefen.approx.CubicSplinesApprox;
import com.bribefen.approx.InterpPolyApprox;
import com.bribefen.approx.LeastSquaresApprox;
import com.bribefen.convert.Convert;
import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.domainchoicebox.RealDomainChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.FunctionField;
import com.bribefen.functionfield.IntField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.graphermenubar.GrapherMenuBar;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.zoompanel.ZoomPanel450x80;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;
import javax.swing.JApplet;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ApproxTool extends JApplet {

	/** The values of the data points.  We assume that
	 *  pointX[i] < pointX[i+1] for each i value.
	 */
	private double[] pointX = null;
	private double[] pointY = null;
	
	/** The domain and range of the error grapher. */
	private double[] errorDomainRange = { -3.0, 3.0, 0.0, 1.0 }; 
	
	/** Discrete number of values in the x-axis used for graphing. */
	private int minNumGraphPoints = 101;

	/** An array of PointPanel objects.
	 */
	private PointPanel[] pointPanel = null;

	/** The distance between adjacent coordinates of points on the x-axis.
	 */
	private double deltaX = 0.0;
	
	/** The domain and range of the main grapher. */
	private double[] domainRange = { -3.0, 3.0, -3.0, 3.0 };  
	
	/** The range of x values for uniformly distributed data points. */
	private double intervalA = -2.0, intervalB = 2.0;  

	/** A JPanel displaying an editable function. */
	private FunctionField funcField;
	
	/** Maximum and minimum locations for the data set on the x-axis. */
	private DoubleField xMinField, xMaxField;
	
	/** Maximum and minimum locations for the error grapher on the x-axis. */
	private DoubleField errorXMinField, errorXMaxField; 
	
	/** Maximum and minimum locations for the L2 error on the y-axis. */
	private DoubleField errorYMinField, errorYMaxField;
	
	/** Allows the user to specify the number of data points.
	 *  Displays the number of data points in a text field,
	 *  which can be typed into by the user.
	 */
	private IntField numDataPointsField;
	
	/** Allows the user to choose the degree of the polynomial that approximates
	 *  the data.  Dislays the degree in a text field, which can be typed into
	 *  by the user.
	 */
	private IntField leastDegreeField;
	/** The degree of the least squares polynomial approximation. */
	private int leastDegree = 0;

	/** Index of the data point grabbed with the mouse, or -1 if none. */
	private int pointLocation = -1;

	/** Maximum allowable number of data points to be used for approximation. */
	private int maxNumDataPoints = 16;

	/** The present number of data points used for approximation. */
	private int numDataPoints = 0;

	private CubicSplinesApprox spline = new CubicSplinesApprox();
	private InterpPolyApprox interp = new InterpPolyApprox();
	private LeastSquaresApprox least = new LeastSquaresApprox();
	
	/** The x coordinate in the grapher at which the cursor points. */
	private double cursorX = 0.0;
	
	/** The y coordinate in the grapher at which the cursor points. */
	private double cursorY = 0.0;
	
	/** A label that displays the cursor's location within the grapher. */
	private NumberLabel cursorLocateLabel;
	
	/** Checks to see if the current component is focused. */
	private boolean componentIsFocused = false;
	
	/** The text field that currently has focus. */
	private JTextField focusField = null;

	/** Whether the function has been graphed. */
	private boolean funcHasBeenGraphed = false;

	/** The grapher currently registered with the zoom panel. */
	private Grapher2D currentGrapher = null;

	private JPanel approxToolPanel;
	private JLabel degreeErrorLabel;
	private RealDomainChoiceBox domainRangeChoice;
	private DataGrapher2D errorGrapher;
	private PlotStuff2D errorInterpPlot;
	private JLabel funcLabel;
	private PlotStuff2D funcPlot;
	private DataGrapher2D grapher;
	private JCheckBox interpBox;
	private NumberLabel interpL2ErrorLabel;
	private NumberLabel interpMaxErrorLabel;
	private PlotStuff2D interpPlot;
	private DoubleField intervalAField;
	private DoubleField intervalBField;
	private JCheckBox leastBox;
	private NumberLabel leastL2ErrorLabel;
	private NumberLabel leastMaxErrorLabel;
	private PlotStuff2D pointsPlot;
	private JCheckBox splineBox;
	private NumberLabel splineL2ErrorLabel;
	private NumberLabel splineMaxErrorLabel;
	private JCheckBox uniformSpacingBox;
	private JCheckBox zoomBox;
	private ZoomPanel450x80 zoomPanel;
	
	/**
	 * Updates the appropriate text field in the menu bar each time the user 
	 * selects a text field.
	 * @param localFocusField The text field within which the cursor is active.
	 */
	private void updateFocusField(Object localFocusField){
		if(localFocusField instanceof FunctionField)
			focusField = ((FunctionField)localFocusField);
		else if(localFocusField instanceof DoubleField)
			focusField = ((DoubleField)localFocusField);
		menuBar.setFocusField(focusField);
	}
	
	/** Menu bar holding the objects of each color group. */
	private GrapherMenuBar menuBar = null;

	private void addColor0ObjectsToMenuBar(){
		
		menuBar.addObject(0, funcLabel);
		menuBar.addObject(0, funcField);
		menuBar.addObject(0, pointsPlot);
		menuBar.addObject(0, funcPlot);

	}
	
	private void addColor1ObjectsToMenuBar(){
		
		menuBar.addObject(1, interpBox);
		menuBar.addObject(1, interpMaxErrorLabel);
		menuBar.addObject(1, interpL2ErrorLabel);
		menuBar.addObject(1, interpPlot);
		menuBar.addObject(1, errorInterpPlot);
		menuBar.addObject(1, degreeErrorLabel);
	}
	
	private void grapherMouseMoved(MouseEvent evt) {                                   
        int whichPoint = 0;
        grapher.grapherMouseMoved(evt);
        if(funcHasBeenGraphed == true){
            whichPoint = testLocation(grapher.getXVal(evt.getX()), grapher.getYVal(evt.getY()));
            if (whichPoint == -1) 
                for(int i = 0; i <= numDataPoints-1; i++)
                    pointPanel[i].setBackground(approxToolPanel.getBackground());
            else
                pointPanel[whichPoint].setBackground(pointPanelHighlightColor);
        }
    }                                  

    private void grapherMouseExited(MouseEvent evt) {                                    
        componentIsFocused = false;
        cursorLocateLabel.setVisible(false);
    }                                   

    private void grapherMouseEntered(MouseEvent evt) {                                     
        zoomPanel.register(grapher);
        currentGrapher = grapher;
        componentIsFocused = grapher.requestFocusInWindow();//Sets whether the grapher has focus.
        cursorLocateLabel.setVisible(true);
        grapher.grapherMouseMoved(evt);//Updates the label showing the mouse's location on the screen.
    }                                    
    
    private void interpBoxItemStateChanged(ItemEvent evt) {                                           
        
            clearLabels();
            if (interpBox.isSelected()) {
            	
                interpMaxErrorLabel.setVisible(true);
                interpL2ErrorLabel.setVisible(true);
                if (funcHasBeenGraphed){
                    createApproxData();
                    plotAll();
                }
                      
            }
            else {
            	interpMaxErrorLabel.setVisible(false);
                interpL2ErrorLabel.setVisible(false);
                plotAll();

            }
    }                                          

    private void leastBoxItemStateChanged(ItemEvent evt) {                                          
        
        clearLabels();
        if (leastBox.isSelected()){

            leastMaxErrorLabel.setVisible(true);
            leastL2ErrorLabel.setVisible(true);                
            if (funcHasBeenGraphed && ! leastDegreeField.hasError()){
                leastDegree = leastDegreeField.getIntVal();
                if (leastDegree >= 0 && leastDegree <= numDataPoints-1){
                    least.setDegree(leastDegree);
                    createApproxData();
                    plotAll();
                }
                else if (leastDegree > numDataPoints-1){
                    leastDegreeField.setBackground(leastDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be <= "+(numDataPoints-1));
                    degreeErrorLabel.setVisible(true);
                }
                else{
                	leastDegreeField.setBackground(leastDegreeField.getErrorColor());
                    degreeErrorLabel.setText("Degree must be >= 0");
                    degreeErrorLabel.setVisible(true);
                }
                    
            }                       
                
        }
        else {
        	leastMaxErrorLabel.setVisible(false);
            leastL2ErrorLabel.setVisible(false);
            plotAll();
        }

    }                                         
    
    private void splineBoxItemStateChanged(ItemEvent evt) {                                           
       
        clearLabels();
        if (splineBox.isSelected()){
            splineMaxErrorLabel.setVisible(true);
            splineL2ErrorLabel.setVisible(true);
            if (funcHasBeenGraphed){
                createApproxData();
                plotAll();
            }                
        }
        else{
        	splineMaxErrorLabel.setVisible(false);
            splineL2ErrorLabel.setVisible(false);
            plotAll();
        }
    }                                          
    
    private void grapherMouseDragged(MouseEvent evt) {                                      
        cursorX = grapher.getXVal(evt.getX());
        cursorY = grapher.getYVal(evt.getY());
        if (pointLocation >= 0  && cursorX > intervalA && cursorX < intervalB){//grabbed a data point
                pointX[pointLocation] = cursorX;
                pointY[pointLocation] = cursorY;
                pointPanel[pointLocation].xField.setDoubleText(cursorX);
                pointPanel[pointLocation].yField.setDoubleText(cursorY);
                if(needToMovePointRight()){
                	movePointRight();
                    pointPanel[pointLocation].setBackground(pointPanelHighlightColor);
                    pointPanel[pointLocation-1].setBackground(approxToolPanel.getBackground());
                }
                else if(needToMovePointLeft()){
                	movePointLeft();
                    pointPanel[pointLocation].setBackground(pointPanelHighlightColor);
                    pointPanel[pointLocation+1].setBackground(approxToolPanel.getBackground());                        
                }
                cursorLocateLabel.setCursorLocation(cursorX, cursorY);
                createPointDependentApproxData();
                plotAll();                    
            }
    }
    
    private void grapherMouseClicked(MouseEvent evt) {                                     
        
        if (zoomBox.isSelected()){
            zoomPanel.zoomByClicking(evt);
            grapher.plotData();
        }
        else{
            if (evt.getButton()==MouseEvent.BUTTON1){
                if (numDataPoints < maxNumDataPoints && funcHasBeenGraphed){
                    if (uniformSpacingBox.isSelected()){
                        numDataPoints++;
                        createUniformlySpacedPointsData();
                    }
                    else{
                        double insertX = grapher.getXVal(evt.getX());
                        double insertY = grapher.getYVal(evt.getY());
                        insertIntoArray(insertX, insertY);
                        numDataPoints++;
                    }
                    pointPanel[numDataPoints-1].setVisible(true);
                    pointsPlot.setNumPoints(numDataPoints);
                    spline.setNumPoints(numDataPoints);
                    interp.setNumPoints(numDataPoints);
                    least.setNumPoints(numDataPoints);
                    leastDegree = Convert.toInt(leastDegreeField.getText());
                    least.setDegree(leastDegree);                            
                    numDataPointsField.setText(""+numDataPoints);
                    createApproxData();
                    plotAll();     
                }
            }
            else if(evt.getButton()==MouseEvent.BUTTON3){
                if(numDataPoints >= 2){
                    pointLocation = testLocation(grapher.getXVal(evt.getX()), grapher.getYVal(evt.getY()));
                    if (pointLocation == -1){}//There is no point where the grapher was clicked.
                    else{
                        if (numDataPoints > 2){
                            if (uniformSpacingBox.isSelected()){
                                numDataPoints--;
                                createUniformlySpacedPointsData();
                            }
                            else{
                                numDataPoints--;
                                for (int i = pointLocation; i <= numDataPoints-1; i++){
                                    pointX[i] = pointX[i+1];
                                    pointY[i] = pointY[i+1];
                                    pointPanel[i].xField.setText(pointPanel[i+1].xField.getText());
                                    pointPanel[i].xField.setDoubleVal(pointPanel[i+1].xField.getDoubleVal());
                                    pointPanel[i].yField.setText(pointPanel[i+1].yField.getText());
                                    pointPanel[i].yField.setDoubleVal(pointPanel[i+1].yField.getDoubleVal());
                                }
                            }
                            pointPanel[numDataPoints].setVisible(false);
                            pointsPlot.setNumPoints(numDataPoints);
                            spline.setNumPoints(numDataPoints);
                            interp.setNumPoints(numDataPoints);
                            least.setNumPoints(numDataPoints);
                            leastDegree = Convert.toInt(leastDegreeField.getText());
                            least.setDegree(leastDegree);
                            numDataPointsField.setText(""+numDataPoints);                        
                            createApproxData();
                            plotAll(); 
                        }

                    }
                }
            }
        }

    }      
    
    private void grapherMousePressed(MouseEvent evt) {                                     

        double xPoint = grapher.getXVal(evt.getX());
        double yPoint = grapher.getYVal(evt.getY());
        pointLocation = testLocation(xPoint, yPoint);
        
    }                                    

    private void grapherMouseReleased(MouseEvent evt) {                                      
        pointLocation = -1;
    }                                     

    private void domainRangeChoiceActionPerformed(ActionEvent evt) {                                                  
        domainRangeChoice.itemClicked();
        errorDomainRange[0] = domainRange[0];
        errorGrapher.setXMin(errorDomainRange[0]);
        errorXMinField.setDoubleText(errorDomainRange[0]);
        errorXMinField.setText(xMinField.getText());
        errorDomainRange[1] = domainRange[1];
        errorGrapher.setXMax(errorDomainRange[1]);
        errorXMaxField.setText(xMaxField.getText());
        deltaX = (domainRange[1] - domainRange[0])/(minNumGraphPoints-1);
        createDataXPoints();
        createFuncData();
        createApproxData();
        plotAll();
    }                                                 

    private void defaultViewButtonMouseClicked(MouseEvent evt) {                                               
        domainRangeChoice.putDomainRangeVals();
        errorDomainRange[0] = domainRange[0];
        errorGrapher.setXMin(errorDomainRange[0]);
        errorXMinField.setDoubleText(errorDomainRange[0]);
        errorXMinField.setText(xMinField.getText());
        errorDomainRange[1] = domainRange[1];
        errorGrapher.setXMax(errorDomainRange[1]);
        errorXMaxField.setText(xMaxField.getText());
        deltaX = (domainRange[1] - domainRange[0])/(minNumGraphPoints-1);
        createDataXPoints();
        createFuncData();
        createApproxData();
        plotAll();
    }                                              
    
    
    private void zoomPanelPropertyChange(PropertyChangeEvent evt) {         
        
        if (evt.getPropertyName().equals("zoomSliderHasMoved"))                
            currentGrapher.plotData();
        else{
            focusField = zoomPanel.getFocusField();
            menuBar.setFocusField(focusField);
        }
    }                                      
    
    private void grapherMouseWheelMoved(MouseWheelEvent evt) {                                       
        
        zoomPanel.zoomByMouseWheel(evt);
        grapher.plotData();      
    }                                      

    private void errorGrapherMouseWheelMoved(MouseWheelEvent evt) {                                             
        zoomPanel.zoomByMouseWheel(evt);
        errorGrapher.plotData();
    }                                            

    private void errorGrapherMouseClicked(MouseEvent evt) {                                          
        zoomPanel.zoomByClicking(evt);
        errorGrapher.plotData();
    }                                         

    private void errorDefaultViewButtonMouseClicked(MouseEvent evt) {                                                    
        errorDomainRange[0] = domainRange[0];                
        errorGrapher.setXMin(errorDomainRange[0]);                
        errorXMinField.setDoubleText(errorDomainRange[0]);
        errorXMinField.setText(xMinField.getText());
        errorDomainRange[1] = domainRange[1];
        errorGrapher.setXMax(errorDomainRange[1]);                
        errorXMaxField.setText(xMaxField.getText());                
        errorDomainRange[2] = 0.0;
        errorGrapher.setYMin(errorDomainRange[2]);
        errorYMinField.setDoubleText(errorDomainRange[2]);
        errorDomainRange[3] = 1.0;
        errorGrapher.setYMax(errorDomainRange[3]);
        errorYMaxField.setDoubleText(errorDomainRange[3]);
        errorGrapher.updateRegisteredObjects();
        errorGrapher.plotData();
    }                                                   

    private void numDataPointsMinusButtonMouseClicked(MouseEvent evt) {                                                      
        clearLabels();
        if(! numDataPointsField.hasError()){
            if (numDataPointsField.getIntVal() < (maxNumDataPoints + 2) && numDataPointsField.getIntVal() > 2){ 
                if (leastBox.isSelected() && (leastDegreeField.hasError() || (numDataPointsField.getIntVal()-1) < (leastDegreeField.getIntVal()+1))){
                    numDataPointsField.setBackground(numDataPointsField.getErrorColor());
                    leastDegreeField.setBackground(leastDegreeField.getErrorColor());
                }
                else{
                    if (leastBox.isSelected()){
                        leastDegree = leastDegreeField.getIntVal();
                        least.setDegree(leastDegree);
                    }
                    numDataPoints  = numDataPointsField.getIntVal();                        
                    numDataPoints--;
                    if ( numDataPoints <= maxNumDataPoints+1 && numDataPoints >= 2 ){
                        for (int i = 0; i <= numDataPoints-1; i++)
                            pointPanel[i].setVisible(true);
                        for (int i = numDataPoints; i <= maxNumDataPoints-1; i++)
                            pointPanel[i].setVisible(false);
                        if (funcHasBeenGraphed){
                            if (uniformSpacingBox.isSelected()){
                                createUniformlySpacedPointsData();
                                pointsPlot.setNumPoints(numDataPoints);
                                interp.setNumPoints(numDataPoints);
                                spline.setNumPoints(numDataPoints);
                                least.setNumPoints(numDataPoints);                                       
                                createApproxData();
                                plotAll();
                            }
                            else{
                                pointsPlot.setNumPoints(numDataPoints);                                                
                                interp.setNumPoints(numDataPoints);
                                spline.setNumPoints(numDataPoints);
                                least.setNumPoints(numDataPoints);
                            }
                        }
                        numDataPointsField.setText(""+numDataPoints);                        
                    }
                }
            }
            else
                numDataPointsField.setBackground(numDataPointsField.getErrorColor());        }
    }                                                     

    private void numDataPointsPlusButtonMouseClicked(MouseEvent evt) {                                                     
        clearLabels();
        if(! numDataPointsField.hasError()){
            if (numDataPointsField.getIntVal() < (maxNumDataPoints) && numDataPointsField.getIntVal() >= 1){
                if (leastBox.isSelected() && (leastDegreeField.hasError() || (numDataPointsField.getIntVal()+1) < (leastDegreeField.getIntVal()+1))){
                    numDataPointsField.setBackground(numDataPointsField.getErrorColor());
                    leastDegreeField.setBackground(leastDegreeField.getErrorColor());
                }
                else{
                    if (leastBox.isSelected()){
                        leastDegree = leastDegreeField.getIntVal();
                        least.setDegree(leastDegree);
                    }                        
                    numDataPoints  = numDataPointsField.getIntVal();     
                    numDataPoints++;
                    for (int i = 0; i <= numDataPoints-1; i++)
                        pointPanel[i].setVisible(true);
                    for (int i = numDataPoints; i <= maxNumDataPoints-1; i++)
                        pointPanel[i].setVisible(false);
                    if (numDataPoints <= maxNumDataPoints && funcHasBeenGraphed){
                        if (uniformSpacingBox.isSelected()){
                            createUniformlySpacedPointsData();
                            pointsPlot.setNumPoints(numDataPoints);
                            interp.setNumPoints(numDataPoints);
                            spline.setNumPoints(numDataPoints);
                            least.setNumPoints(numDataPoints);                                    
                            createApproxData();
                            plotAll();
                        }
                        else{
                            pointsPlot.setNumPoints(numDataPoints);                                                
                            interp.setNumPoints(numDataPoints);
                            spline.setNumPoints(numDataPoints);
                            least.setNumPoints(numDataPoints);
                        } 
                        numDataPointsField.setText(""+numDataPoints);
                    }
                }
            }
            else
                numDataPointsField.setBackground(numDataPointsField.getErrorColor());
        }        

    }                                                    

    private void uniformSpacingBoxItemStateChanged(ItemEvent evt) {                                                   
        if (uniformSpacingBox.isSelected()){
            createUniformlySpacedPointsData();
            createApproxData();
            plotAll();
        }
    }                                                  

    private void errorGrapherMouseDragged(MouseEvent evt) {                                          
        errorGrapher.mouseDragged(evt);
        errorGrapher.plotData();
    }                                         

    private void errorGrapherMousePressed(MouseEvent evt) {                                          
        errorGrapher.mousePressed(evt);
    }                                         

    private void errorGrapherMouseReleased(MouseEvent evt) {                                           
        errorGrapher.mouseReleased(evt);
    }                                          
    
    private void updateButtonMouseClicked(MouseEvent evt) {                                          
        graphReset();
    }                                         
	
	private Color pointPanelHighlightColor = new Color(204,119,0);
    
    /** The coordinates of the highlighted point. */
	private double[] highlightPointDataX = {0.0};
	private double[] highlightPointDataY = {0.0};
	/** Indicates whether the mouse has entered a point's window frame. */
	private boolean highlightPointNow = false;
	
    /** Flag indicating whether the x-value of a data point has changed such that order
     * might be thrown off.  This flag indicates that the pointY values need to
     * be realigned for points ordered by their pointX values, lowest to highest.
     */
	private boolean xFieldKeyTyped = false;
	
    /** Highlights the data point whose panel the mouse has entered. */
    private void pointPanelMouseEntered(MouseEvent evt) {                                        
       int whichPoint = ((PointPanel)((PointPanel)evt.getSource())).pointPanelNum;
       highlightPointNow = true;
        highlightPointDataX[0] = pointX[whichPoint];
        highlightPointDataY[0] = pointY[whichPoint];
        plotAll();
    }                                       

    private void pointPanelMouseExited(MouseEvent evt) {                                       
        highlightPointNow = false;
        plotAll();
    }                                      

    private void pointPanelPropertyChange(PropertyChangeEvent evt) {                                          
        int whichPoint = ((PointPanel)((PointPanel)evt.getSource())).pointPanelNum;
        double xVal = 0.0;
        if (evt.getPropertyName().equals("highlightPointNow")){
            highlightPointNow = ((PointPanel)((PointPanel)evt.getSource())).highlightPointNow;
            if (highlightPointNow){
                highlightPointNow = true;
                highlightPointDataX[0] = pointX[whichPoint];
                highlightPointDataY[0] = pointY[whichPoint];
                plotAll();
            }
            else{
                highlightPointNow = false;
                plotAll();
            }
        }
        else if(evt.getPropertyName().equals("focusField")){
            updateFocusField(evt.getNewValue());
        }
        else if(evt.getPropertyName().equals("xFieldKeyTyped")){//An x value was typed, so the points may need reordering.

            if (! uniformSpacingBox.isSelected())
                xFieldKeyTyped = true;
        }
        else if(evt.getPropertyName().equals("leavingXField")){
            if (! uniformSpacingBox.isSelected() && funcHasBeenGraphed){
                if (xFieldKeyTyped){
                    ((PointPanel)((PointPanel)evt.getSource())).clearLabels();//Clears the labels to the setup ready for new input.
                    intervalAField.setBackground(intervalAField.getBackgroundColor());
                    intervalBField.setBackground(intervalBField.getBackgroundColor());
                    if (!((PointPanel)((PointPanel)evt.getSource())).xField.hasError()){
                        xVal = ((PointPanel)((PointPanel)evt.getSource())).xField.getDoubleVal();
                        if (xVal<intervalA || xVal>intervalB){
                            ((PointPanel)((PointPanel)evt.getSource())).xField.setBackground(((PointPanel)((PointPanel)evt.getSource())).xField.getErrorColor());
                            if (xVal<intervalA)
                                intervalAField.setBackground(intervalAField.getErrorColor());
                            else
                                intervalBField.setBackground(intervalAField.getErrorColor());
                        }
                        else{
                            pointX[whichPoint] = xVal;
                            pointY[whichPoint] = f(pointX[whichPoint]);
                            ((PointPanel)((PointPanel)evt.getSource())).yField.setDoubleText(pointY[whichPoint]);
                            orderPointsPanel();
                            createApproxData();
                            plotAll();
                        }
                    }
                    xFieldKeyTyped = false;
                }
            }
        }
        else if(evt.getPropertyName().equals("leavingYField")){
        	((PointPanel)((PointPanel)evt.getSource())).clearYFieldLabel();
            
            if (((PointPanel)((PointPanel)evt.getSource())).yField.hasError()){
                
            }
        }
    }                                         

}
