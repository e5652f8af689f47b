package com.bribefen.approxtool;

import com.bribefen.approx.ChebyshevApprox;
import com.bribefen.approx.CubicSplinesApprox;
import com.bribefen.approx.InterpPolyApprox;
import com.bribefen.approx.LeastSquaresApprox;
import com.bribefen.approx.LegendreApprox;
import com.bribefen.approx.TaylorApprox;
import com.bribefen.functionchoicebox.RealFunctionChoiceBox;
import com.bribefen.graphermenubar.GrapherMenuBar;
import com.bribefen.integrator.GaussLegendreQuadrature;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.splashscreen.SplashScreen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 *
 * This program graphs several different approximations to a function over a user specified
 * interval: interpolating polynomial, cubic splines, least squares, Chebyshev, Legendre and Taylor.
 * The error of each approximation is graphed as well.
 */
public class ApproxTool extends JApplet

{

    /**
     * <i> Static created so that it's common to all instances of this class</i>  This is the applet splash screen.
     */
    static SplashScreen screen;

    /** The application must destruct the Splash Screen when it is done with its start up.
     */
    private static void splashScreenDestruct(){
        screen.setScreenVisible(false);
    }


    /** The application must initialize the Splash Screen.
     */
    private static void splashScreenInit(){

        ImageIcon myImage = new ImageIcon(ApproxTool.class.getResource("approxTool.png"));

        screen = new SplashScreen(myImage);
        screen.setLocationRelativeTo(null);
        screen.setProgressMax(100);
        screen.setScreenVisible(true);
    }






    /**
     * <i>Runs the applet</i>.
     */
    public static void main(String[] args)

    {

        int applicationWidth = 905;
        int applicationHeight = 683;

        splashScreenInit();
        screen.setProgress(0);
        // Actually instantiate the application class
        JApplet theApplet = new ApproxTool();
        theApplet.init();
        JFrame window = new JFrame(title);


        // Center the window on the splash screen.
        window.setLocation(screen.getLocation().x + (screen.getWidth()-applicationWidth)/2,
                           screen.getLocation().y + (screen.getHeight()-applicationHeight)/2);



        window.setContentPane(theApplet);
        window.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );

        window.pack();
        window.setVisible(true);
        window.setSize(new Dimension(applicationWidth,applicationHeight) );
        screen.setProgress(100);
        splashScreenDestruct();

    } // main






    /** This is the application's menu bar.
     */
    private GrapherMenuBar menuBar = null;




    // Some information about the applet ...
    private static String title = "ApproxTool";


    private String version = "3.0";


    private String author = "Sam Doe";


    private String date = "August 2012";


    private String contactEmail = "contact@mail.example";


    private double epsilon = 0.0;


    private MachineEpsilon myMachEps = new MachineEpsilon();


    private double cursorX = 0.0;


    private double cursorY = 0.0;


    private Color backgroundColor = new Color(235,235,235);


    private com.bribefen.plotstuff2d.PlotStuff2D[] allData = null;


    private int[] orderTraces = null;


    private com.bribefen.plotstuff2d.PlotStuff2D[] allErrorData = null;


    private int[] orderErrorTraces = null;


    private int numErrorTraces = 0;


    private int pointLocation = -1;


    private double intervalA = -2.0;


    private double intervalB = +2.0;


    private int numDataPoints = 0;


    private int maxNumDataPoints = 16;


    private int minNumGraphPoints = 101;


    private int numErrorGraphPoints = minNumGraphPoints;


    private double[] dataX = null;


    private double[] errorDataX = null;


    private double[] tempFuncY = null;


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


    private static final int POINT = 0;
    private static final int CHEBYSHEV = 1;
    private static final int LEGENDRE = 2;


    private int totalNumInsertedNodes = 0;


    private com.bribefen.approx.CubicSplinesApprox spline = new CubicSplinesApprox();


    private com.bribefen.approx.InterpPolyApprox interp = new InterpPolyApprox();


    private com.bribefen.approx.LeastSquaresApprox least = new LeastSquaresApprox();


    private com.bribefen.approx.ChebyshevApprox chebyshev = new ChebyshevApprox();


    private com.bribefen.approx.LegendreApprox legendre = new LegendreApprox();


    private com.bribefen.approx.TaylorApprox taylor = new TaylorApprox();


    private int numTraces = 0;


    private int leastDegree = 0;


    private boolean componentIsFocused = false;


    private JTextField focusField = null;


    private double[] domainRange = { -3.0 , 3.0 , -3.0 , 3.0 };


    private double[] errorDomainRange = { -3.0 , 3.0 , 0.0 , 1.0 };


    private double taylorA = 0.0;


    private int taylorN = 0;


    private int legendreDegree = 0;


    private int chebyshevDegree = 0;


    private double deltaX = 0.0;


    private double pointDeltaX = 0.0;


    private boolean funcHasBeenGraphed = false;


    private double maxError = 0.0;


    private double l2Error = 0.0;


    // errorFunc 
    //  This is the class that produces the various error functions.
    private ErrorFunc errorFunc = new ErrorFunc();


    // Gauss-Legendre numerical integrator.
    private com.bribefen.integrator.GaussLegendreQuadrature integrator = new GaussLegendreQuadrature();


    private int numIntegratorPoints = 0;


    // This is an internal value used to
    // to manipulate the lineWidth of the PlotStuff2Ds
    // on the lineWidthChoice.
    private int lineWidth = 0;


    private com.bribefen.grapher2d.Grapher2D currentGrapher = null;





    // Each point has its own sub panel that contains its x and y fields.
    private PointPanel[] pointPanel = null;


    // Colour used to highlight a point and its panel.
    private Color pointPanelHighlightColor = new Color(204,119,0);
    private Color highlightPointColor = pointPanelHighlightColor;
    private double[] highlightPointDataX = { 0.0 };
    private double[] highlightPointDataY = { 0.0 };


    // Should we be highlighting a point now?
    private boolean highlightPointNow = false;

    // This is for the functionChoiceBox in the data panel.
    private RealFunctionChoiceBox functionChoiceBox = null;

 
    // The various colours used for the PlotStuff2D
    private Color color0 = new Color(204,0,0);
    private Color color1 = Color.YELLOW;
    private Color color2 = new Color(255,187,204);
    private Color color3 = new Color(52,255,0);
    private Color color4 = Color.BLUE;
    private Color color5 = new Color(176,0,129);
    private Color color6 = Color.WHITE;
    private Color color7 = pointPanelHighlightColor;

    // Flag telling whether a key has been typed in an x field.
    private boolean xFieldKeyTyped = false;


    // Variables used in constructing the user interface
    private javax.swing.JPanel approxToolPanel;
    private javax.swing.JCheckBox chebyshevBox;
    private com.bribefen.functionfield.IntField chebyshevDegreeField;
    private javax.swing.JButton chebyshevDegreeMinusButton;
    private javax.swing.JButton chebyshevDegreePlusButton;
    private com.bribefen.numberlabel.NumberLabel chebyshevL2ErrorLabel;
    private javax.swing.JPanel chebyshevLegendrePanel;
    private com.bribefen.numberlabel.NumberLabel chebyshevMaxErrorLabel;
    private javax.swing.JCheckBox chebyshevNodesBox;
    private com.bribefen.plotstuff2d.PlotStuff2D chebyshevNodesFuncPlot;
    private com.bribefen.plotstuff2d.PlotStuff2D chebyshevNodesPlot;
    private com.bribefen.plotstuff2d.PlotStuff2D chebyshevPlot;
    private javax.swing.JLabel commaLabel;
    private javax.swing.JLabel cursorLabel;
    private com.bribefen.numberlabel.NumberLabel cursorLocateLabel;
    private javax.swing.JPanel dataPanel;
    private javax.swing.JSeparator dataPanelSeparatorLeft;
    private javax.swing.JSeparator dataPanelSeparatorRight;
    private javax.swing.JButton defaultViewButton;
    private javax.swing.JLabel degreeErrorLabel;
    private javax.swing.JPanel domainPanel;
    private com.bribefen.domainchoicebox.RealDomainChoiceBox domainRangeChoice;
    private com.bribefen.plotstuff2d.PlotStuff2D errorChebyshevPlot;
    private javax.swing.JLabel errorCursorLabel;
    private com.bribefen.numberlabel.NumberLabel errorCursorLocateLabel;
    private javax.swing.JButton errorDefaultViewButton;
    private com.bribefen.datagrapher2d.DataGrapher2D errorGrapher;
    private com.bribefen.plotstuff2d.PlotStuff2D errorInterpPlot;
    private com.bribefen.plotstuff2d.PlotStuff2D errorLeastPlot;
    private com.bribefen.plotstuff2d.PlotStuff2D errorLegendrePlot;
    private javax.swing.JPanel errorPanel;
    private com.bribefen.plotstuff2d.PlotStuff2D errorSplinePlot;
    private com.bribefen.plotstuff2d.PlotStuff2D errorTaylorPlot;
    private com.bribefen.functionfield.DoubleField errorXMaxField;
    private com.bribefen.functionfield.DoubleField errorXMinField;
    private com.bribefen.functionfield.DoubleField errorYMaxField;
    private com.bribefen.functionfield.DoubleField errorYMinField;
    private com.bribefen.functionfield.FunctionField funcField;
    private javax.swing.JLabel funcLabel;
    private javax.swing.JPanel funcPanel;
    private com.bribefen.plotstuff2d.PlotStuff2D funcPlot;
    private javax.swing.JButton graphResetButton;
    private com.bribefen.datagrapher2d.DataGrapher2D grapher;
    private com.bribefen.plotstuff2d.PlotStuff2D highlightPointPlot;
    private javax.swing.JCheckBox interpBox;
    private com.bribefen.numberlabel.NumberLabel interpL2ErrorLabel;
    private com.bribefen.numberlabel.NumberLabel interpMaxErrorLabel;
    private com.bribefen.plotstuff2d.PlotStuff2D interpPlot;
    private javax.swing.JPanel interpSplineLeastPanel;
    private com.bribefen.functionfield.DoubleField intervalAField;
    private com.bribefen.functionfield.DoubleField intervalBField;
    private javax.swing.JCheckBox leastBox;
    private com.bribefen.functionfield.IntField leastDegreeField;
    private javax.swing.JButton leastDegreeMinusButton;
    private javax.swing.JButton leastDegreePlusButton;
    private com.bribefen.numberlabel.NumberLabel leastL2ErrorLabel;
    private com.bribefen.numberlabel.NumberLabel leastMaxErrorLabel;
    private com.bribefen.plotstuff2d.PlotStuff2D leastPlot;
    private javax.swing.JLabel leftBracketLabel;
    private javax.swing.JCheckBox legendreBox;
    private com.bribefen.functionfield.IntField legendreDegreeField;
    private javax.swing.JButton legendreDegreeMinusButton;
    private javax.swing.JButton legendreDegreePlusButton;
    private com.bribefen.numberlabel.NumberLabel legendreL2ErrorLabel;
    private com.bribefen.numberlabel.NumberLabel legendreMaxErrorLabel;
    private javax.swing.JCheckBox legendreNodesBox;
    private com.bribefen.plotstuff2d.PlotStuff2D legendreNodesFuncPlot;
    private com.bribefen.plotstuff2d.PlotStuff2D legendreNodesPlot;
    private com.bribefen.plotstuff2d.PlotStuff2D legendrePlot;
    private javax.swing.JComboBox lineWidthChoice;
    private com.bribefen.functionfield.IntField numDataPointsField;
    private javax.swing.JLabel numDataPointsLabel;
    private javax.swing.JButton numDataPointsMinusButton;
    private javax.swing.JButton numDataPointsPlusButton;
    private javax.swing.JLabel pointsOnLabel;
    private com.bribefen.plotstuff2d.PlotStuff2D pointsPlot;
    private javax.swing.JPanel rangePanel;
    private javax.swing.JLabel rightBracketLabel;
    private javax.swing.JCheckBox splineBox;
    private com.bribefen.numberlabel.NumberLabel splineL2ErrorLabel;
    private com.bribefen.numberlabel.NumberLabel splineMaxErrorLabel;
    private com.bribefen.plotstuff2d.PlotStuff2D splinePlot;
    private javax.swing.JLabel startApproxLabel;
    private com.bribefen.functionfield.DoubleField taylorAField;
    private javax.swing.JLabel taylorALabel;
    private javax.swing.JCheckBox taylorBox;
    private com.bribefen.numberlabel.NumberLabel taylorL2ErrorLabel;
    private com.bribefen.numberlabel.NumberLabel taylorMaxErrorLabel;
    private com.bribefen.functionfield.IntField taylorNField;
    private javax.swing.JLabel taylorNLabel;
    private javax.swing.JButton taylorNMinusButton;
    private javax.swing.JButton taylorNPlusButton;
    private javax.swing.JPanel taylorPanel;
    private com.bribefen.plotstuff2d.PlotStuff2D taylorPlot;
    private javax.swing.JCheckBox uniformSpacingBox;
    private javax.swing.JButton updateButton;
    private javax.swing.JCheckBox useNumericalDerivsBox;
    private com.bribefen.functionfield.DoubleField xMaxField;
    private com.bribefen.functionfield.DoubleField xMinField;
    private com.bribefen.functionfield.DoubleField yMaxField;
    private com.bribefen.functionfield.DoubleField yMinField;
    private javax.swing.JCheckBox zoomBox;
    private javax.swing.JPanel zoomBoxPanel;
    private com.bribefen.zoompanel.ZoomPanel450x80 zoomPanel;
    // End of variables

    /** 
    * <i> Sets the look and feel, builds the user interface and initializes the rest of the applet</i>
    * .
    */
    @Override
    public void init()

    {

        try

        {
            // Set the look by hand
            javax.swing.UIManager.setLookAndFeel(new javax.swing.plaf.metal.MetalLookAndFeel());
        } catch (Exception ex) {}

        try

        {

            EventQueue.invokeAndWait(new Runnable() {

                @Override
                public void run() {

                    initComponents();

                } // run()

            });

        } catch (Exception ex) {}

        initStuff();

    } // init()
    
    
    
    // Does the point with index 'pointLocation' need to be moved to the left?  
    private boolean needToMovePointLeft()
    {
        boolean answer = false;

        // Certainly not if it's the left-most point
        // Otherwise only if its x value is smaller than its left neighbour's
        if( (pointLocation > 0) && (pointX[pointLocation] < pointX[pointLocation-1]) ) answer = true;
                
        // return the answer
        return (answer);
    }
    
    
    // Move the point 'pointLocation' to the left.  
    // It's assumed that the calling method has already ensured that needToMovePointLeft() says true 
    private void movePointLeft()
    {
        double localX = 0.0;
        double localY = 0.0;
        // Store the values 
        localX = pointX[pointLocation];
        localY = pointY[pointLocation];
        
        String xValString = pointPanel[pointLocation].xField.getText();
        String yValString = pointPanel[pointLocation].yField.getText();
        
        // Move data of pointLocation-1 to pointLocation
        pointX[pointLocation] = pointX[pointLocation-1];
        pointY[pointLocation] = pointY[pointLocation-1];
        pointPanel[pointLocation].xField.setDoubleVal(pointX[pointLocation-1]);
                pointPanel[pointLocation].xField.setText(pointPanel[pointLocation-1].xField.getText());
        pointPanel[pointLocation].yField.setDoubleVal(pointY[pointLocation-1]);
                pointPanel[pointLocation].yField.setText(pointPanel[pointLocation-1].yField.getText());

        // Move data from temps to pointPanel[pointLocation-1]
        pointX[pointLocation-1] = localX;
        pointY[pointLocation-1] = localY;
        pointPanel[pointLocation-1].xField.setDoubleVal(localX);
                pointPanel[pointLocation-1].xField.setText(xValString);
        pointPanel[pointLocation-1].yField.setDoubleVal(localY);
                pointPanel[pointLocation-1].yField.setText(yValString);

        // Now the point has been moved left, decrement the value of pointLocation.
        pointLocation--;
    }
    
    
    // Does the point with index 'pointLocation' need to be moved to the right?  
    private boolean needToMovePointRight()
    {
        boolean answer = false;

        // Certainly not if it's the right-most point
        // Otherwise only if its x value is bigger than its right neighbour's
        if( (pointLocation < numDataPoints-1) && (pointX[pointLocation] > pointX[pointLocation+1])  ) answer = true;
                
        // return the answer
        return (answer);
    }
    
    
    // Move the point 'pointLocation' to the right.  
    // It's assumed that the calling method has already ensured that needToMovePointRight() says true 
    private void movePointRight()
    {
                
        double localX = 0.0;
        double localY = 0.0;
        // Store the values 
        localX = pointX[pointLocation];
        localY = pointY[pointLocation];
        
        String xValString = pointPanel[pointLocation].xField.getText();
        String yValString = pointPanel[pointLocation].yField.getText();
        // Move data of pointLocation+1 to pointLocation
        pointX[pointLocation] = pointX[pointLocation+1];
        pointY[pointLocation] = pointY[pointLocation+1];
        pointPanel[pointLocation].xField.setDoubleVal(pointX[pointLocation+1]);
        pointPanel[pointLocation].yField.setDoubleVal(pointY[pointLocation+1]);
                pointPanel[pointLocation].xField.setText(pointPanel[pointLocation+1].xField.getText());
                pointPanel[pointLocation].yField.setText(pointPanel[pointLocation+1].yField.getText());

        // Move data from temps to pointPanel[pointLocation+1]
        pointX[pointLocation+1] = localX;
        pointY[pointLocation+1] = localY;
        pointPanel[pointLocation+1].xField.setDoubleVal(localX);
        pointPanel[pointLocation+1].yField.setDoubleVal(localY);
                pointPanel[pointLocation+1].xField.setText(xValString);
                pointPanel[pointLocation+1].yField.setText(yValString);


        // Now the point has been moved right, increment the value of pointLocation.
        pointLocation++;
    }
    
    
    
 
    
    
    // Ensure that the items in the pointPanel are ordered in increasing value of x.
    private void orderPointsPanel()
    {
 
        boolean didSwap = false;
        
        // Move all the leftish points to the left
        for(int i=numDataPoints-1; i >=1; i--)
        {
            didSwap = false;
            pointLocation = i;
            while( needToMovePointLeft() )
            {
                movePointLeft();
                didSwap = true;
            }
            if(didSwap) i++;
        }
        
        // Move all the rightish points to the right
        for(int i=numDataPoints-2; i >=0; i--)
        {
            didSwap = false;
            pointLocation = i;
            while( needToMovePointRight() )
            {
                movePointRight();
                didSwap = true;
            }
            if(didSwap) i++;
        } 
    }


   private void graphReset()
    {

        clearLabels();
        
        if( isXYInfoGood() && isInputInfoGood() )
        {
            // Graph the function over the domain specified by the user
            funcHasBeenGraphed = true;
            createFuncData();
            
            if(uniformSpacingBox.isSelected())
            {
               createUniformlySpacedPointsData();
            }

            // Make sure the points are ordered by x.
            orderPointsPanel();
            // Create the data for the various approximations.
            createApproxData();

            // Plot everything
            plotAll();
        }
    }// graphReset

}
