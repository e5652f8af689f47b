/*
 * Graphs a typed function f with up to six approximations on an interval [a,b] (interpolating
 * polynomial, cubic spline, least squares, Chebyshev, Legendre and Taylor). A second grapher shows
 * each approximation's absolute error, and labels show its max and L2 values. init builds the
 * components on the Swing event thread, then initStuff sets up the menu bar and point panels, and
 * initData allocates every working array once and registers it with the approximators and plots.
 * Handlers validate fields, then call createApproxData, which fills the curve values, merges data
 * points and nodes into the error x grid and fills the error values; plotAll then chooses which
 * traces to draw.
 */
package com.bribefen.approxtool;

import com.bribefen.approx.ChebyshevApprox;
import com.bribefen.approx.CubicSplinesApprox;
import com.bribefen.approx.InterpPolyApprox;
import com.bribefen.approx.LeastSquaresApprox;
import com.bribefen.approx.LegendreApprox;
import com.bribefen.approx.TaylorApprox;
import com.bribefen.convert.Convert;
import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.domainchoicebox.RealDomainChoiceBox;
import com.bribefen.functionchoicebox.RealFunctionChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.FunctionField;
import com.bribefen.functionfield.IntField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.graphermenubar.GrapherMenuBar;
import com.bribefen.integrator.GaussLegendreQuadrature;
import com.bribefen.myclasses.MachineEpsilon;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.splashscreen.SplashScreen;
import com.bribefen.zoompanel.ZoomPanel450x80;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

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
        // Only hides the shared static splash screen, so splashScreenInit must have run first;
        // before that, screen is still null.
        screen.setScreenVisible(false);
    }


    /** The application must initialize the Splash Screen.
     */
    private static void splashScreenInit(){

        // The image is looked up on the class path relative to this class's package, so it has to
        // sit beside the compiled class.
        ImageIcon myImage = new ImageIcon(ApproxTool.class.getResource("approxTool.png"));

        // Passing null to setLocationRelativeTo centres the splash on the screen. The progress
        // scale of 100 matches the setProgress(0) and setProgress(100) calls in main.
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

        // Outer window size in pixels. It is also used below to centre the window on the splash.
        // The content panel built in initComponents is 900x630, so these values leave room around
        // it, including the menu bar.
        int applicationWidth = 905;
        int applicationHeight = 683;

        splashScreenInit();
        screen.setProgress(0);
        // Actually instantiate the application class
        JApplet theApplet = new ApproxTool();
        // init is called by hand here, outside any applet container, so the components, menu bar
        // and data all exist before the frame takes the applet as its content pane.
        theApplet.init();
        // The window's top-left corner is offset so that its centre lines up with the splash
        // centre. For example, a splash 400 pixels wide at x=500 gives 500 + (400-905)/2 = 500 -
        // 252 = 248, because Java integer division truncates toward zero.
        JFrame window = new JFrame(title);


        // Center the window on the splash screen.
        window.setLocation(screen.getLocation().x + (screen.getWidth()-applicationWidth)/2,
                           screen.getLocation().y + (screen.getHeight()-applicationHeight)/2);



        // The applet itself becomes the frame's content, so its menu bar, set in initStuff through
        // setJMenuBar, appears in the frame.
        window.setContentPane(theApplet);
        window.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );

        // pack runs first, and setSize after setVisible then overrides whatever size pack chose,
        // so the window ends at exactly 905x683.
        window.pack();
        window.setVisible(true);
        window.setSize(new Dimension(applicationWidth,applicationHeight) );
        // Progress jumps straight from 0 to 100 once the window is up, and the splash is then
        // hidden.
        screen.setProgress(100);
        splashScreenDestruct();

    } // main






    /** This is the application's menu bar.
     */
    private GrapherMenuBar menuBar = null;




    // Some information about the applet ...
    private static String title = "ApproxTool";


    /**
     * These descriptive strings are read only in initStuff, where they are handed to the menu bar
     * through its setters.
     */
    private String version = "3.0";


    private String author = "Sam Doe";


    private String date = "August 2012";


    private String contactEmail = "contact@mail.example";


    /**
     * Filled in initStuff from MachineEpsilon.getEpsilon().
     */
    private double epsilon = 0.0;


    private MachineEpsilon myMachEps = new MachineEpsilon();


    /**
     * Graph coordinates of the mouse during a drag, converted from pixels by grapher.getXVal and
     * grapher.getYVal in grapherMouseDragged.
     */
    private double cursorX = 0.0;


    private double cursorY = 0.0;


    /**
     * clearLabels resets every input field to this colour, which removes the error colour that the
     * validators and stepper handlers paint.
     */
    private Color backgroundColor = new Color(235,235,235);


    /**
     * Thirteen plot slots, fixed in initStuff: 0 function, 1 data points, 2 to 7 the six
     * approximation curves, 8 to 11 the Chebyshev and Legendre node markers, 12 the highlighted
     * point. plotAll draws a chosen subset of these indices.
     */
    private com.bribefen.plotstuff2d.PlotStuff2D[] allData = null;


    /**
     * Indices into allData for the main grapher. plotAll rewrites it on every call, and only the
     * first numTraces entries count.
     */
    private int[] orderTraces = null;


    /**
     * Six error plots in the order interp, spline, least squares, Chebyshev, Legendre, Taylor;
     * orderErrorTraces holds indices into this array.
     */
    private com.bribefen.plotstuff2d.PlotStuff2D[] allErrorData = null;


    /**
     * Indices into allErrorData chosen by plotAll; only the first numErrorTraces entries are used.
     */
    private int[] orderErrorTraces = null;


    /**
     * Count of error traces drawn; 0 when no approximation box is checked.
     */
    private int numErrorTraces = 0;


    /**
     * Index of the data point being dragged or tested for reordering, or -1 for none.
     * grapherMousePressed sets it with testLocation and grapherMouseReleased clears it. The move
     * helpers read it and shift it with the point they move, and orderPointsPanel uses it as its
     * cursor.
     */
    private int pointLocation = -1;


    /**
     * Approximation interval [a,b]. initData first copies the grapher's x range into these fields,
     * and isInputInfoGood and the interval field handlers later load them from intervalAField and
     * intervalBField.
     */
    private double intervalA = -2.0;


    private double intervalB = +2.0;


    /**
     * Number of active data points and of visible point panels. Validation keeps it between 2 and
     * maxNumDataPoints.
     */
    private int numDataPoints = 0;


    /**
     * Capacity of every point and node array and of the point panel array. initStuff lays the 16
     * panels out as two columns of 8.
     */
    private int maxNumDataPoints = 16;


    /**
     * Samples across the visible x range. With 101 points there are 100 equal steps, so the
     * default view [-3,3] gives deltaX = 6/100 = 0.06.
     */
    private int minNumGraphPoints = 101;


    /**
     * 101 grid samples plus the data points and nodes inserted into the error grid; recomputed by
     * updateNumErrorGraphPoints.
     */
    private int numErrorGraphPoints = minNumGraphPoints;


    /**
     * Shared x grid for the function and every approximation curve, filled by createDataXPoints
     * from domainRange.
     */
    private double[] dataX = null;


    /**
     * dataX merged in ascending order with the inserted node x values. Its size is 101 + 3*16 =
     * 149, so points, Chebyshev nodes and Legendre nodes all fit at once.
     */
    private double[] errorDataX = null;


    private double[] tempFuncY = null;


    /**
     * This and the next five arrays hold each approximation evaluated at dataX, index for index.
     * initData registers them once with their plots, and the create methods refill them in place.
     */
    private double[] interpY = null;


    private double[] splineY = null;


    private double[] leastY = null;


    private double[] chebyshevY = null;


    private double[] legendreY = null;


    private double[] taylorY = null;


    /**
     * This and the next five arrays hold the absolute error at each errorDataX entry. Only the
     * first numErrorGraphPoints entries are filled and drawn.
     */
    private double[] errorInterpY = null;


    private double[] errorSplineY = null;


    private double[] errorLeastY = null;


    private double[] errorChebyshevY = null;


    private double[] errorLegendreY = null;


    private double[] errorTaylorY = null;


    /**
     * Data points, kept in ascending x by orderPointsPanel, insertIntoArray and the move helpers.
     * Spline, interpolation and least squares get these same arrays in initData.
     */
    private double[] pointX = null;


    /**
     * y values of the data points. These are not always f(x): dragging and typed y values set them
     * freely.
     */
    private double[] pointY = null;


    private double[] tempPointX = null;


    private double[] tempPointY = null;


    /**
     * f evaluated at each dataX entry; the error methods read it for grid positions of the error
     * graph.
     */
    private double[] funcY = null;


    /**
     * Reassigned in createChebyshevNodesData to the array returned by chebyshev.getNodes(), which
     * is then re-registered with both node plots.
     */
    private double[] chebyshevNodesX = null;


    /**
     * Only allocated and never written afterwards, so the node plot that uses it draws each node
     * at y = 0.
     */
    private double[] chebyshevNodesY = null;


    /**
     * f at each Chebyshev node, drawn as markers on the curve of f.
     */
    private double[] chebyshevNodesFuncY = null;


    /**
     * Reassigned in createLegendreNodesData to the array returned by legendre.getNodes().
     */
    private double[] legendreNodesX = null;


    /**
     * Only allocated and never written afterwards, so the Legendre node markers sit at y = 0.
     */
    private double[] legendreNodesY = null;


    /**
     * f at each Legendre node, drawn as markers on the curve of f.
     */
    private double[] legendreNodesFuncY = null;


    /**
     * x values of every inserted node in ascending order, built by putInsertedNodesInOrder. Entry
     * k pairs with entry k of the three index arrays below.
     */
    private double[] orderedNodeVal = null;


    /**
     * For inserted node k, its index within its own source array (pointX, chebyshevNodesX or
     * legendreNodesX).
     */
    private int[] orderedNodeFromWhichIndex = null;


    /**
     * For inserted node k, the position in errorDataX where updateErrorDataX placed it.
     */
    private int[] orderedNodeToWhichIndex = null;


    /**
     * For inserted node k, which source it came from: POINT, CHEBYSHEV or LEGENDRE.
     */
    private int[] orderedNodeWhichSource = null;


    private int[] pointNodeInsertedLocation = null;


    private int[] chebyshevNodeInsertedLocation = null;


    private int[] legendreNodeInsertedLocation = null;


    /**
     * Source tags stored in orderedNodeWhichSource and matched in the error methods.
     */
    private static final int POINT = 0;
    private static final int CHEBYSHEV = 1;
    private static final int LEGENDRE = 2;


    /**
     * Number of nodes merged into the error grid, set by updateNumErrorGraphPoints. It depends on
     * which boxes are checked and on the current degrees.
     */
    private int totalNumInsertedNodes = 0;


    /**
     * Each approximator is created once and reused. Its data and settings are set in initData and
     * by the handlers, and the code follows each input change with findCoeffs before evaluating.
     */
    private com.bribefen.approx.CubicSplinesApprox spline = new CubicSplinesApprox();


    private com.bribefen.approx.InterpPolyApprox interp = new InterpPolyApprox();


    private com.bribefen.approx.LeastSquaresApprox least = new LeastSquaresApprox();


    private com.bribefen.approx.ChebyshevApprox chebyshev = new ChebyshevApprox();


    private com.bribefen.approx.LegendreApprox legendre = new LegendreApprox();


    private com.bribefen.approx.TaylorApprox taylor = new TaylorApprox();


    /**
     * Number of main-grapher traces chosen by plotAll; at least 2, since function and points are
     * always included.
     */
    private int numTraces = 0;


    /**
     * Least-squares degree, valid from 0 to numDataPoints-1. At numDataPoints-1 a least-squares
     * polynomial through distinct points interpolates them, so that case is treated like
     * interpolation when nodes are inserted.
     */
    private int leastDegree = 0;


    /**
     * Result of requestFocusInWindow when the mouse enters a grapher; reset to false on exit.
     */
    private boolean componentIsFocused = false;


    /**
     * Last text field that gained focus. The mouse-exit handlers act only when it is their own
     * field, so a typed value is applied only after the user has clicked into that field and then
     * leaves it with the mouse.
     */
    private JTextField focusField = null;


    /**
     * Main view as {xMin, xMax, yMin, yMax}. The same array is registered with the grapher and the
     * domain choice box in initStuff.
     */
    private double[] domainRange = { -3.0 , 3.0 , -3.0 , 3.0 };


    /**
     * Error view in the same order. Its x values follow the main view, and its y range starts at 0
     * because errors are absolute values.
     */
    private double[] errorDomainRange = { -3.0 , 3.0 , 0.0 , 1.0 };


    /**
     * Taylor expansion centre, read from taylorAField and passed to taylor.setA.
     */
    private double taylorA = 0.0;


    /**
     * Taylor degree read from taylorNField. The stepper handlers keep it at 0 or above.
     */
    private int taylorN = 0;


    /**
     * Cached Legendre degree. After a rejected edit it is reset from legendre.getDegree(), so it
     * matches the degree in use.
     */
    private int legendreDegree = 0;


    /**
     * Cached Chebyshev degree, reset from chebyshev.getDegree() after a rejected edit, as with
     * Legendre.
     */
    private int chebyshevDegree = 0;


    /**
     * Step between dataX samples: view width divided by 100.
     */
    private double deltaX = 0.0;


    /**
     * Step between uniformly spaced data points; for [-2,2] with 5 points it is 4/4 = 1.
     */
    private double pointDeltaX = 0.0;


    /**
     * Gate for plotting and for handlers that recompute. It is set true at the end of initStuff
     * and in graphReset.
     */
    private boolean funcHasBeenGraphed = false;


    /**
     * Scratch values reused by every create...ErrorData method, reset to 0 at the start of each.
     */
    private double maxError = 0.0;


    private double l2Error = 0.0;


    // errorFunc 
    //  This is the class that produces the various error functions.
    private ErrorFunc errorFunc = new ErrorFunc();


    // Gauss-Legendre numerical integrator.
    private com.bribefen.integrator.GaussLegendreQuadrature integrator = new GaussLegendreQuadrature();


    /**
     * Set to 20 in initStuff and passed to integrator.setNumPoints.
     */
    private int numIntegratorPoints = 0;


    // This is an internal value used to
    // to manipulate the lineWidth of the PlotStuff2Ds
    // on the lineWidthChoice.
    private int lineWidth = 0;


    /**
     * Grapher the mouse last entered; a zoom-slider change redraws this one.
     */
    private com.bribefen.grapher2d.Grapher2D currentGrapher = null;





    // Each point has its own sub panel that contains its x and y fields.
    private PointPanel[] pointPanel = null;


    // Colour used to highlight a point and its panel.
    private Color pointPanelHighlightColor = new Color(204,119,0);
    /**
     * Starts equal to the panel highlight colour. Colour group 7 in the menu bar listener replaces
     * both.
     */
    private Color highlightPointColor = pointPanelHighlightColor;
    /**
     * Single-element arrays used as the data of highlightPointPlot, which draws one point. The
     * point panel handlers overwrite element 0.
     */
    private double[] highlightPointDataX = { 0.0 };
    private double[] highlightPointDataY = { 0.0 };


    // Should we be highlighting a point now?
    private boolean highlightPointNow = false;

    // This is for the functionChoiceBox in the data panel.
    private RealFunctionChoiceBox functionChoiceBox = null;

 
    // The various colours used for the PlotStuff2D
    private Color color0 = new Color(204,0,0);
    /**
     * Defaults for the menu bar's eight colour groups, added in this order as indices 0 to 7 in
     * initStuff. Group n holds the objects added by addColornObjectsToMenuBar.
     */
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
    /**
     * Component fields, all null until initComponents runs on the event thread from init.
     */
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

        // The look and feel is set before any component exists, so every new component picks it
        // up. A failure is ignored and the default stays.
        try

        {
            // Set the look by hand
            javax.swing.UIManager.setLookAndFeel(new javax.swing.plaf.metal.MetalLookAndFeel());
        } catch (Exception ex) {}

        try

        {

            // invokeAndWait blocks until initComponents has finished on the Swing event thread, so
            // initStuff below sees every component already created.
            EventQueue.invokeAndWait(new Runnable() {

                @Override
                public void run() {

                    initComponents();

                } // run()

            });

        } catch (Exception ex) {}

        // Runs on the calling thread after the components exist. It needs every field created by
        // initComponents.
        initStuff();

    } // init()
    
    
    
    // Does the point with index 'pointLocation' need to be moved to the left?  
    private boolean needToMovePointLeft()
    {
        // True only when pointLocation is not the first index and its x is strictly below its left
        // neighbour's; equal x values stay put. Example: pointX = {-2,-1,0.5,0,2} with
        // pointLocation 3 gives 0 < 0.5, so true.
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
        // Swaps entries pointLocation and pointLocation-1 in pointX, pointY and both panels'
        // fields, then moves pointLocation left so repeated calls keep following the same point.
        double localX = 0.0;
        double localY = 0.0;
        // Store the values 
        localX = pointX[pointLocation];
        localY = pointY[pointLocation];
        
        // The typed text is saved as well as the number, so each swapped panel shows exactly what
        // was entered rather than a reformatted value.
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
        // True only when pointLocation is not the last active index and its x is strictly above
        // its right neighbour's.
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
                
        // Mirror of movePointLeft. It swaps with index pointLocation+1 and then moves
        // pointLocation right, so a drag keeps holding the same point.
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
 
        // Two passes of adjacent swaps. The first, from the last index down, sinks each point left
        // as far as needed; the second, from the next-to-last index down, pushes each point right.
        // Example: {0,-1,1}. At i=2 nothing moves; at i=1, -1 < 0 swaps to {-1,0,1} and the loop
        // re-tests index 1, which now holds 0 and stays. pointLocation is left at the last index
        // tested.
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
            // After a swap a different point sits at index i. Adding 1 here cancels the loop's i--
            // so the same index is tested again.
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
            // Same re-test as in the first pass, for the rightward moves.
            if(didSwap) i++;
        } 
    }


   /**
    * Full rebuild used by the Graph/Reset and Update buttons. Because && short-circuits, an error
    * in a view field skips isInputInfoGood, so no input field is checked or reloaded in that case.
    */
   private void graphReset()
    {

        clearLabels();
        
        if( isXYInfoGood() && isInputInfoGood() )
        {
            // Graph the function over the domain specified by the user
            funcHasBeenGraphed = true;
            // funcY must be filled before createApproxData, because the error methods read it for
            // every grid position.
            createFuncData();
            
            if(uniformSpacingBox.isSelected())
            {
               // In uniform mode the points are re-spread over [a,b] with y = f(x). Otherwise the
               // points read from the panels by isInputInfoGood are kept and only reordered.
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


    /**
     * Builds every component with absolute pixel positions (null layouts) inside a 900x630 panel.
     * Each listener only forwards its event to a handler method below. It runs on the event thread
     * from init, before initStuff.
     */
    private void initComponents() {

        pointsPlot = new PlotStuff2D();
        interpPlot = new PlotStuff2D();
        splinePlot = new PlotStuff2D();
        leastPlot = new PlotStuff2D();
        funcPlot = new PlotStuff2D();
        chebyshevPlot = new PlotStuff2D();
        legendrePlot = new PlotStuff2D();
        taylorPlot = new PlotStuff2D();
        errorInterpPlot = new PlotStuff2D();
        errorSplinePlot = new PlotStuff2D();
        errorLeastPlot = new PlotStuff2D();
        errorChebyshevPlot = new PlotStuff2D();
        errorLegendrePlot = new PlotStuff2D();
        errorTaylorPlot = new PlotStuff2D();
        chebyshevNodesPlot = new PlotStuff2D();
        chebyshevNodesFuncPlot = new PlotStuff2D();
        legendreNodesPlot = new PlotStuff2D();
        legendreNodesFuncPlot = new PlotStuff2D();
        highlightPointPlot = new PlotStuff2D();
        approxToolPanel = new JPanel();
        rangePanel = new JPanel();
        cursorLocateLabel = new NumberLabel();
        cursorLabel = new JLabel();
        xMinField = new DoubleField();
        defaultViewButton = new JButton();
        domainRangeChoice = new RealDomainChoiceBox();
        grapher = new DataGrapher2D();
        yMaxField = new DoubleField();
        yMinField = new DoubleField();
        lineWidthChoice = new JComboBox();
        xMaxField = new DoubleField();
        taylorPanel = new JPanel();
        taylorBox = new JCheckBox();
        taylorAField = new DoubleField();
        taylorNLabel = new JLabel();
        taylorNField = new IntField();
        taylorNMinusButton = new JButton();
        taylorNPlusButton = new JButton();
        useNumericalDerivsBox = new JCheckBox();
        taylorMaxErrorLabel = new NumberLabel();
        taylorL2ErrorLabel = new NumberLabel();
        taylorALabel = new JLabel();
        dataPanel = new JPanel();
        numDataPointsMinusButton = new JButton();
        numDataPointsPlusButton = new JButton();
        numDataPointsField = new IntField();
        numDataPointsLabel = new JLabel();
        dataPanelSeparatorLeft = new JSeparator();
        dataPanelSeparatorRight = new JSeparator();
        updateButton = new JButton();
        chebyshevLegendrePanel = new JPanel();
        chebyshevBox = new JCheckBox();
        legendreBox = new JCheckBox();
        chebyshevDegreeField = new IntField();
        chebyshevDegreeMinusButton = new JButton();
        chebyshevDegreePlusButton = new JButton();
        chebyshevNodesBox = new JCheckBox();
        legendreDegreeField = new IntField();
        legendreDegreeMinusButton = new JButton();
        legendreDegreePlusButton = new JButton();
        chebyshevMaxErrorLabel = new NumberLabel();
        chebyshevL2ErrorLabel = new NumberLabel();
        legendreMaxErrorLabel = new NumberLabel();
        legendreL2ErrorLabel = new NumberLabel();
        legendreNodesBox = new JCheckBox();
        funcPanel = new JPanel();
        funcLabel = new JLabel();
        funcField = new FunctionField();
        graphResetButton = new JButton();
        startApproxLabel = new JLabel();
        commaLabel = new JLabel();
        rightBracketLabel = new JLabel();
        intervalAField = new DoubleField();
        intervalBField = new DoubleField();
        pointsOnLabel = new JLabel();
        uniformSpacingBox = new JCheckBox();
        leftBracketLabel = new JLabel();
        interpSplineLeastPanel = new JPanel();
        interpBox = new JCheckBox();
        leastBox = new JCheckBox();
        splineBox = new JCheckBox();
        leastDegreeField = new IntField();
        leastDegreeMinusButton = new JButton();
        leastDegreePlusButton = new JButton();
        splineMaxErrorLabel = new NumberLabel();
        leastMaxErrorLabel = new NumberLabel();
        interpMaxErrorLabel = new NumberLabel();
        interpL2ErrorLabel = new NumberLabel();
        splineL2ErrorLabel = new NumberLabel();
        leastL2ErrorLabel = new NumberLabel();
        domainPanel = new JPanel();
        errorPanel = new JPanel();
        errorGrapher = new DataGrapher2D();
        errorYMaxField = new DoubleField();
        errorDefaultViewButton = new JButton();
        errorYMinField = new DoubleField();
        errorXMinField = new DoubleField();
        errorXMaxField = new DoubleField();
        errorCursorLabel = new JLabel();
        errorCursorLocateLabel = new NumberLabel();
        zoomPanel = new ZoomPanel450x80();
        zoomBoxPanel = new JPanel();
        zoomBox = new JCheckBox();
        degreeErrorLabel = new JLabel();

        // Data points start as 5, matching the "5" in numDataPointsField. Size 3 and style 1 are
        // also used for the node markers.
        pointsPlot.setNumPoints(5);
        pointsPlot.setPlotColor(new Color(204, 0, 0));
        pointsPlot.setPlotSize(3);
        pointsPlot.setPlotStyle(1);

        // These 75-point counts are provisional: initData sets every curve plot to
        // minNumGraphPoints.
        interpPlot.setNumPoints(75);
        interpPlot.setPlotColor(Color.yellow);

        splinePlot.setNumPoints(75);
        splinePlot.setPlotColor(new Color(255, 187, 204));

        leastPlot.setNumPoints(75);
        leastPlot.setPlotColor(new Color(51, 255, 0));

        funcPlot.setNumPoints(75);
        funcPlot.setPlotColor(new Color(204, 0, 0));

        // Curve colours match the foreground of the matching checkbox and labels, so each
        // approximation's controls and traces read as one group.
        chebyshevPlot.setPlotColor(Color.blue);

        legendrePlot.setPlotColor(new Color(176, 0, 129));

        taylorPlot.setPlotColor(Color.white);

        errorInterpPlot.setPlotColor(Color.yellow);

        errorSplinePlot.setPlotColor(new Color(255, 187, 204));

        errorLeastPlot.setPlotColor(new Color(51, 255, 0));

        errorChebyshevPlot.setPlotColor(Color.blue);

        errorLegendrePlot.setPlotColor(new Color(176, 0, 129));

        errorTaylorPlot.setPlotColor(Color.white);

        // Node markers on the axis are drawn smaller (2) than the markers on the curve of f (3).
        // lineWidthChoice keeps that difference of one.
        chebyshevNodesPlot.setPlotColor(Color.blue);
        chebyshevNodesPlot.setPlotSize(2);
        chebyshevNodesPlot.setPlotStyle(1);

        chebyshevNodesFuncPlot.setPlotColor(Color.blue);
        chebyshevNodesFuncPlot.setPlotSize(3);
        chebyshevNodesFuncPlot.setPlotStyle(1);

        legendreNodesPlot.setPlotColor(new Color(208, 0, 153));
        legendreNodesPlot.setPlotSize(2);
        legendreNodesPlot.setPlotStyle(1);

        legendreNodesFuncPlot.setPlotColor(new Color(208, 0, 153));
        legendreNodesFuncPlot.setPlotSize(3);
        legendreNodesFuncPlot.setPlotStyle(1);

        // One-point plot for the highlighted data point, drawn slightly larger than the ordinary
        // points.
        highlightPointPlot.setNumPoints(1);
        highlightPointPlot.setPlotSize(4);
        highlightPointPlot.setPlotStyle(1);

        // With a null layout every child needs setBounds, so each position below is in pixels
        // relative to its parent panel.
        getContentPane().setLayout(null);

        approxToolPanel.setBackground(Color.gray);
        approxToolPanel.setLayout(null);

        rangePanel.setBackground(Color.gray);
        rangePanel.setBorder(BorderFactory.createEtchedBorder());
        rangePanel.setLayout(null);

        rangePanel.add(cursorLocateLabel);
        // cursorLocateLabel and cursorLabel sit in the row under the grapher, between the xMin and
        // xMax fields.
        cursorLocateLabel.setBounds(220, 420, 180, 15);

        cursorLabel.setBackground(new Color(255, 255, 255));
        cursorLabel.setFont(new Font("Lucida Sans", 1, 11));
        cursorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        cursorLabel.setText("Cursor Location:");
        rangePanel.add(cursorLabel);
        cursorLabel.setBounds(108, 420, 110, 15);

        // "-3" matches the default domainRange. The mouse-exit listener applies a typed value, and
        // the focus listener records this field so that the exit handler accepts it.
        xMinField.setText("-3");
        xMinField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent evt) {
                xMinFieldMouseExited(evt);
            }
        });
        xMinField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                xMinFieldFocusGained(evt);
            }
        });
        rangePanel.add(xMinField);
        xMinField.setBounds(50, 420, 46, 15);

        defaultViewButton.setFont(new Font("Lucida Sans", 1, 11));
        defaultViewButton.setText("Default View");
        defaultViewButton.setMargin(new Insets(2, 2, 2, 2));
        defaultViewButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                defaultViewButtonMouseClicked(evt);
            }
        });
        rangePanel.add(defaultViewButton);
        defaultViewButton.setBounds(357, 0, 90, 20);

        domainRangeChoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                domainRangeChoiceActionPerformed(evt);
            }
        });
        rangePanel.add(domainRangeChoice);
        domainRangeChoice.setBounds(130, 0, 225, 20);

        // The trace count set here is replaced by plotAll on every redraw.
        grapher.setBackground(Color.black);
        grapher.setAxesColor(new Color(102, 102, 102));
        grapher.setName("Function graph");
        grapher.setNumTraces(3);
        grapher.addMouseWheelListener(new MouseWheelListener() {
            @Override
            public void mouseWheelMoved(MouseWheelEvent evt) {
                grapherMouseWheelMoved(evt);
            }
        });
        grapher.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent evt) {
                grapherMousePressed(evt);
            }
            @Override
            public void mouseReleased(MouseEvent evt) {
                grapherMouseReleased(evt);
            }
            @Override
            public void mouseClicked(MouseEvent evt) {
                grapherMouseClicked(evt);
            }
            @Override
            public void mouseExited(MouseEvent evt) {
                grapherMouseExited(evt);
            }
            @Override
            public void mouseEntered(MouseEvent evt) {
                grapherMouseEntered(evt);
            }
        });
        grapher.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent evt) {
                grapherMouseMoved(evt);
            }
            @Override
            public void mouseDragged(MouseEvent evt) {
                grapherMouseDragged(evt);
            }
        });
        rangePanel.add(grapher);
        // Square 396x396 drawing area, so equal x and y ranges look undistorted.
        grapher.setBounds(50, 21, 396, 396);

        yMaxField.setText("3");
        yMaxField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent evt) {
                yMaxFieldMouseExited(evt);
            }
        });
        yMaxField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                yMaxFieldFocusGained(evt);
            }
        });
        rangePanel.add(yMaxField);
        // yMax sits at the top edge of the grapher and yMin at the bottom, beside the axis they
        // bound.
        yMaxField.setBounds(2, 21, 46, 15);

        yMinField.setText("-3");
        yMinField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent evt) {
                yMinFieldMouseExited(evt);
            }
        });
        yMinField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                yMinFieldFocusGained(evt);
            }
        });
        rangePanel.add(yMinField);
        yMinField.setBounds(2, 401, 46, 15);

        lineWidthChoice.setBackground(Color.white);
        lineWidthChoice.setFont(new Font("Lucida Sans", 0, 10));
        // Index 0 is a prompt and indices 1 to 10 are widths, so the selected index equals the
        // chosen width.
        lineWidthChoice.setModel(new DefaultComboBoxModel(new String[] { "Line width", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10" }));
        lineWidthChoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                lineWidthChoiceActionPerformed(evt);
            }
        });
        rangePanel.add(lineWidthChoice);
        lineWidthChoice.setBounds(50, 0, 78, 20);

        xMaxField.setText("3");
        xMaxField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent evt) {
                xMaxFieldMouseExited(evt);
            }
        });
        xMaxField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                xMaxFieldFocusGained(evt);
            }
        });
        rangePanel.add(xMaxField);
        xMaxField.setBounds(400, 420, 46, 15);

        approxToolPanel.add(rangePanel);
        // The main graph area fills the top-left 450x445 of the panel; the approximation controls
        // stack below it and the data and error panels sit to the right.
        rangePanel.setBounds(0, 0, 450, 445);

        taylorPanel.setBackground(Color.gray);
        taylorPanel.setBorder(BorderFactory.createEtchedBorder());
        taylorPanel.setLayout(null);

        taylorBox.setBackground(Color.gray);
        taylorBox.setFont(new Font("Lucida Sans", 1, 12));
        taylorBox.setForeground(Color.white);
        taylorBox.setText("Taylor polynomials.");
        taylorBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        taylorBox.setMargin(new Insets(0, 0, 0, 0));
        taylorBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                taylorBoxItemStateChanged(evt);
            }
        });
        taylorPanel.add(taylorBox);
        taylorBox.setBounds(2, 2, 158, 15);

        // Taylor controls start grey (127,127,127). Colour group 6 later sets them to half the
        // chosen colour, which for white gives the same grey.
        taylorAField.setForeground(new Color(127, 127, 127));
        taylorAField.setText("0");
        taylorAField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                taylorAFieldFocusGained(evt);
            }
        });
        taylorAField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent evt) {
                taylorAFieldMouseExited(evt);
            }
        });
        taylorPanel.add(taylorAField);
        taylorAField.setBounds(181, 2, 40, 15);

        taylorNLabel.setFont(new Font("Lucida Sans", 1, 11));
        taylorNLabel.setForeground(Color.white);
        taylorNLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        taylorNLabel.setText("N=");
        taylorPanel.add(taylorNLabel);
        taylorNLabel.setBounds(233, 2, 27, 15);

        taylorNField.setForeground(new Color(127, 127, 127));
        taylorPanel.add(taylorNField);
        taylorNField.setBounds(260, 2, 39, 15);

        taylorNMinusButton.setFont(new Font("Lucida Sans", 0, 11));
        taylorNMinusButton.setForeground(new Color(127, 127, 127));
        taylorNMinusButton.setText("-");
        taylorNMinusButton.setFocusPainted(false);
        taylorNMinusButton.setMargin(new Insets(2, 2, 2, 2));
        taylorNMinusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                taylorNMinusButtonMouseClicked(evt);
            }
        });
        taylorPanel.add(taylorNMinusButton);
        taylorNMinusButton.setBounds(260, 18, 19, 15);

        taylorNPlusButton.setFont(new Font("Lucida Sans", 0, 11));
        taylorNPlusButton.setForeground(new Color(127, 127, 127));
        taylorNPlusButton.setText("+");
        taylorNPlusButton.setFocusPainted(false);
        taylorNPlusButton.setMargin(new Insets(2, 2, 2, 2));
        taylorNPlusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                taylorNPlusButtonMouseClicked(evt);
            }
        });
        taylorPanel.add(taylorNPlusButton);
        taylorNPlusButton.setBounds(280, 18, 19, 15);

        useNumericalDerivsBox.setFont(new Font("Lucida Sans", 0, 11));
        useNumericalDerivsBox.setForeground(Color.white);
        // Selected before the listener is attached, so no event reaches taylor here; taylor keeps
        // its own initial setting until the box is toggled.
        useNumericalDerivsBox.setSelected(true);
        useNumericalDerivsBox.setText("Use numerical derivatives");
        useNumericalDerivsBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        useNumericalDerivsBox.setMargin(new Insets(0, 0, 0, 0));
        useNumericalDerivsBox.setOpaque(false);
        useNumericalDerivsBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                useNumericalDerivsBoxItemStateChanged(evt);
            }
        });
        taylorPanel.add(useNumericalDerivsBox);
        useNumericalDerivsBox.setBounds(20, 18, 230, 15);

        taylorMaxErrorLabel.setForeground(Color.white);
        taylorMaxErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        taylorMaxErrorLabel.setText("maxError=");
        taylorMaxErrorLabel.setMaximumFractionDigits(5);
        // The pre-text is the prefix shown with the numbers written later by setDoubleText in the
        // error methods.
        taylorMaxErrorLabel.setPreText("maxError=");
        taylorPanel.add(taylorMaxErrorLabel);
        taylorMaxErrorLabel.setBounds(310, 2, 130, 15);

        taylorL2ErrorLabel.setForeground(Color.white);
        taylorL2ErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        taylorL2ErrorLabel.setText("L2Error=");
        taylorL2ErrorLabel.setMaximumFractionDigits(5);
        taylorL2ErrorLabel.setPreText("L2Error=");
        taylorPanel.add(taylorL2ErrorLabel);
        taylorL2ErrorLabel.setBounds(310, 18, 130, 15);

        taylorALabel.setFont(new Font("Lucida Sans", 1, 11));
        taylorALabel.setForeground(Color.white);
        taylorALabel.setHorizontalAlignment(SwingConstants.RIGHT);
        taylorALabel.setText("a=");
        taylorPanel.add(taylorALabel);
        taylorALabel.setBounds(157, 2, 24, 15);

        approxToolPanel.add(taylorPanel);
        taylorPanel.setBounds(0, 445, 450, 35);

        dataPanel.setBackground(Color.gray);
        dataPanel.setFont(new Font("Lucida Sans", 0, 12));
        dataPanel.setLayout(null);

        numDataPointsMinusButton.setFont(new Font("Lucida Sans", 0, 11));
        numDataPointsMinusButton.setForeground(new Color(0, 0, 0));
        numDataPointsMinusButton.setText("-");
        numDataPointsMinusButton.setFocusPainted(false);
        // Non-focusable buttons leave keyboard focus in the text field the user was editing when a
        // button is clicked.
        numDataPointsMinusButton.setFocusable(false);
        numDataPointsMinusButton.setMargin(new Insets(2, 2, 2, 2));
        numDataPointsMinusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                numDataPointsMinusButtonMouseClicked(evt);
            }
        });
        dataPanel.add(numDataPointsMinusButton);
        numDataPointsMinusButton.setBounds(397, 15, 20, 15);

        numDataPointsPlusButton.setFont(new Font("Lucida Sans", 0, 11));
        numDataPointsPlusButton.setForeground(new Color(0, 0, 0));
        numDataPointsPlusButton.setText("+");
        numDataPointsPlusButton.setFocusPainted(false);
        numDataPointsPlusButton.setFocusable(false);
        numDataPointsPlusButton.setMargin(new Insets(2, 2, 2, 2));
        numDataPointsPlusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                numDataPointsPlusButtonMouseClicked(evt);
            }
        });
        dataPanel.add(numDataPointsPlusButton);
        numDataPointsPlusButton.setBounds(417, 15, 20, 15);

        numDataPointsField.setHorizontalAlignment(SwingConstants.CENTER);
        // initData reads the point count from this text with Convert.toInt, so it must agree with
        // the 5 visible panels set up in initStuff.
        numDataPointsField.setText("5");
        dataPanel.add(numDataPointsField);
        numDataPointsField.setBounds(347, 15, 44, 15);

        numDataPointsLabel.setFont(new Font("Lucida Sans", 1, 11));
        numDataPointsLabel.setHorizontalAlignment(SwingConstants.CENTER);
        numDataPointsLabel.setText("# data points:");
        dataPanel.add(numDataPointsLabel);
        numDataPointsLabel.setBounds(335, 0, 113, 15);

        dataPanelSeparatorLeft.setOrientation(SwingConstants.VERTICAL);
        dataPanel.add(dataPanelSeparatorLeft);
        dataPanelSeparatorLeft.setBounds(165, 2, 2, 156);

        dataPanelSeparatorRight.setOrientation(SwingConstants.VERTICAL);
        dataPanel.add(dataPanelSeparatorRight);
        dataPanelSeparatorRight.setBounds(332, 2, 2, 156);

        // Runs the same graphReset as Graph/Reset.
        updateButton.setFont(new Font("Lucida Sans", 0, 8));
        updateButton.setText("Update");
        updateButton.setFocusPainted(false);
        updateButton.setFocusable(false);
        updateButton.setMargin(new Insets(0, 0, 0, 0));
        updateButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                updateButtonMouseClicked(evt);
            }
        });
        dataPanel.add(updateButton);
        updateButton.setBounds(397, 30, 40, 20);

        approxToolPanel.add(dataPanel);
        // Right-hand data area. initStuff adds the point panels here in two columns of 8, 20
        // pixels per row.
        dataPanel.setBounds(450, 55, 450, 160);

        chebyshevLegendrePanel.setBackground(Color.gray);
        chebyshevLegendrePanel.setBorder(BorderFactory.createEtchedBorder());
        chebyshevLegendrePanel.setLayout(null);

        chebyshevBox.setBackground(Color.gray);
        chebyshevBox.setFont(new Font("Lucida Sans", 1, 12));
        chebyshevBox.setForeground(Color.blue);
        chebyshevBox.setText("Chebyshev polynomials of degree");
        chebyshevBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chebyshevBox.setMargin(new Insets(0, 0, 0, 0));
        chebyshevBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                chebyshevBoxItemStateChanged(evt);
            }
        });
        chebyshevLegendrePanel.add(chebyshevBox);
        chebyshevBox.setBounds(2, 2, 255, 15);

        legendreBox.setBackground(Color.gray);
        legendreBox.setFont(new Font("Lucida Sans", 1, 12));
        legendreBox.setForeground(new Color(176, 0, 129));
        legendreBox.setText("Legendre polynomials of degree");
        legendreBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        legendreBox.setMargin(new Insets(0, 0, 0, 0));
        legendreBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                legendreBoxItemStateChanged(evt);
            }
        });
        chebyshevLegendrePanel.add(legendreBox);
        legendreBox.setBounds(2, 35, 255, 15);

        // Degree field and steppers share the Chebyshev blue so that they read as one group with
        // the checkbox.
        chebyshevDegreeField.setForeground(Color.blue);
        chebyshevLegendrePanel.add(chebyshevDegreeField);
        chebyshevDegreeField.setBounds(260, 2, 39, 15);

        chebyshevDegreeMinusButton.setFont(new Font("Lucida Sans", 0, 11));
        chebyshevDegreeMinusButton.setForeground(Color.blue);
        chebyshevDegreeMinusButton.setText("-");
        chebyshevDegreeMinusButton.setFocusPainted(false);
        chebyshevDegreeMinusButton.setMargin(new Insets(2, 2, 2, 2));
        chebyshevDegreeMinusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                chebyshevDegreeMinusButtonMouseClicked(evt);
            }
        });
        chebyshevLegendrePanel.add(chebyshevDegreeMinusButton);
        chebyshevDegreeMinusButton.setBounds(260, 18, 19, 15);

        chebyshevDegreePlusButton.setFont(new Font("Lucida Sans", 0, 11));
        chebyshevDegreePlusButton.setForeground(Color.blue);
        chebyshevDegreePlusButton.setText("+");
        chebyshevDegreePlusButton.setFocusPainted(false);
        chebyshevDegreePlusButton.setMargin(new Insets(2, 2, 2, 2));
        chebyshevDegreePlusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                chebyshevDegreePlusButtonMouseClicked(evt);
            }
        });
        chebyshevLegendrePanel.add(chebyshevDegreePlusButton);
        chebyshevDegreePlusButton.setBounds(280, 18, 19, 15);

        chebyshevNodesBox.setFont(new Font("Lucida Sans", 1, 12));
        chebyshevNodesBox.setForeground(Color.blue);
        chebyshevNodesBox.setText("Show nodes");
        chebyshevNodesBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chebyshevNodesBox.setMargin(new Insets(0, 0, 0, 0));
        chebyshevNodesBox.setOpaque(false);
        chebyshevNodesBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                chebyshevNodesBoxItemStateChanged(evt);
            }
        });
        chebyshevLegendrePanel.add(chebyshevNodesBox);
        chebyshevNodesBox.setBounds(30, 18, 180, 15);

        legendreDegreeField.setForeground(new Color(176, 0, 129));
        chebyshevLegendrePanel.add(legendreDegreeField);
        legendreDegreeField.setBounds(260, 35, 39, 15);

        legendreDegreeMinusButton.setFont(new Font("Lucida Sans", 0, 11));
        legendreDegreeMinusButton.setForeground(new Color(176, 0, 129));
        legendreDegreeMinusButton.setText("-");
        legendreDegreeMinusButton.setFocusPainted(false);
        legendreDegreeMinusButton.setMargin(new Insets(2, 2, 2, 2));
        legendreDegreeMinusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                legendreDegreeMinusButtonMouseClicked(evt);
            }
        });
        chebyshevLegendrePanel.add(legendreDegreeMinusButton);
        legendreDegreeMinusButton.setBounds(260, 51, 19, 15);

        legendreDegreePlusButton.setFont(new Font("Lucida Sans", 0, 11));
        legendreDegreePlusButton.setForeground(new Color(176, 0, 129));
        legendreDegreePlusButton.setText("+");
        legendreDegreePlusButton.setFocusPainted(false);
        legendreDegreePlusButton.setMargin(new Insets(2, 2, 2, 2));
        legendreDegreePlusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                legendreDegreePlusButtonMouseClicked(evt);
            }
        });
        chebyshevLegendrePanel.add(legendreDegreePlusButton);
        legendreDegreePlusButton.setBounds(280, 51, 19, 15);

        chebyshevMaxErrorLabel.setForeground(Color.blue);
        chebyshevMaxErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        chebyshevMaxErrorLabel.setText("maxError=");
        chebyshevMaxErrorLabel.setMaximumFractionDigits(5);
        chebyshevMaxErrorLabel.setPreText("maxError=");
        chebyshevLegendrePanel.add(chebyshevMaxErrorLabel);
        chebyshevMaxErrorLabel.setBounds(310, 2, 130, 15);

        chebyshevL2ErrorLabel.setForeground(Color.blue);
        chebyshevL2ErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        chebyshevL2ErrorLabel.setText("L2Error=");
        chebyshevL2ErrorLabel.setMaximumFractionDigits(5);
        chebyshevL2ErrorLabel.setPreText("L2Error=");
        chebyshevLegendrePanel.add(chebyshevL2ErrorLabel);
        chebyshevL2ErrorLabel.setBounds(310, 18, 130, 15);

        legendreMaxErrorLabel.setForeground(new Color(176, 0, 129));
        legendreMaxErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        legendreMaxErrorLabel.setText("maxError=");
        legendreMaxErrorLabel.setMaximumFractionDigits(5);
        legendreMaxErrorLabel.setPreText("maxError=");
        chebyshevLegendrePanel.add(legendreMaxErrorLabel);
        legendreMaxErrorLabel.setBounds(310, 35, 130, 15);

        legendreL2ErrorLabel.setForeground(new Color(176, 0, 129));
        legendreL2ErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        legendreL2ErrorLabel.setText("L2Error=");
        legendreL2ErrorLabel.setMaximumFractionDigits(5);
        legendreL2ErrorLabel.setPreText("L2Error=");
        chebyshevLegendrePanel.add(legendreL2ErrorLabel);
        legendreL2ErrorLabel.setBounds(310, 51, 130, 15);

        legendreNodesBox.setFont(new Font("Lucida Sans", 1, 12));
        legendreNodesBox.setForeground(new Color(176, 0, 129));
        legendreNodesBox.setText("Show nodes");
        legendreNodesBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        legendreNodesBox.setMargin(new Insets(0, 0, 0, 0));
        legendreNodesBox.setOpaque(false);
        legendreNodesBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                legendreNodesBoxItemStateChanged(evt);
            }
        });
        chebyshevLegendrePanel.add(legendreNodesBox);
        legendreNodesBox.setBounds(30, 51, 180, 15);

        approxToolPanel.add(chebyshevLegendrePanel);
        chebyshevLegendrePanel.setBounds(0, 480, 450, 70);

        funcPanel.setBackground(Color.gray);
        funcPanel.setBorder(BorderFactory.createEtchedBorder());
        funcPanel.setLayout(null);

        funcLabel.setFont(new Font("Lucida Sans", 1, 12));
        funcLabel.setForeground(new Color(204, 0, 0));
        funcLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        funcLabel.setText("f(x)=");
        funcPanel.add(funcLabel);
        funcLabel.setBounds(2, 2, 35, 20);

        // Default function. Its parser is handed to chebyshev, legendre and taylor in initData,
        // and f evaluates through it.
        funcField.setText("sin(x)");
        funcField.setFont(new Font("Lucida Sans", 0, 12));
        funcField.setForeground(new Color(204, 0, 0));
        funcField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                funcFieldFocusGained(evt);
            }
        });
        funcPanel.add(funcField);
        funcField.setBounds(37, 2, 250, 20);

        graphResetButton.setFont(new Font("Lucida Sans", 1, 11));
        graphResetButton.setText("Graph/Reset");
        graphResetButton.setFocusPainted(false);
        graphResetButton.setFocusable(false);
        graphResetButton.setMargin(new Insets(2, 2, 2, 2));
        graphResetButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                graphResetButtonMouseClicked(evt);
            }
        });
        funcPanel.add(graphResetButton);
        graphResetButton.setBounds(37, 25, 100, 20);

        startApproxLabel.setFont(new Font("Lucida Sans", 1, 11));
        startApproxLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        startApproxLabel.setText("Approximate on interval");
        funcPanel.add(startApproxLabel);
        startApproxLabel.setBounds(290, 2, 155, 20);

        commaLabel.setFont(new Font("Lucida Sans", 0, 18));
        commaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        commaLabel.setText(",");
        commaLabel.setFocusable(false);
        funcPanel.add(commaLabel);
        commaLabel.setBounds(389, 25, 6, 20);

        rightBracketLabel.setFont(new Font("Lucida Sans", 0, 20));
        rightBracketLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        rightBracketLabel.setText("]");
        rightBracketLabel.setFocusable(false);
        rightBracketLabel.setMaximumSize(new Dimension(4, 20));
        rightBracketLabel.setMinimumSize(new Dimension(4, 20));
        rightBracketLabel.setPreferredSize(new Dimension(4, 20));
        funcPanel.add(rightBracketLabel);
        rightBracketLabel.setBounds(435, 23, 10, 25);

        intervalAField.setHorizontalAlignment(SwingConstants.LEFT);
        // "-2" and "2" match the intervalA and intervalB field defaults.
        intervalAField.setText("-2");
        intervalAField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent evt) {
                intervalAFieldMouseExited(evt);
            }
        });
        intervalAField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                intervalAFieldFocusGained(evt);
            }
        });
        funcPanel.add(intervalAField);
        intervalAField.setBounds(349, 25, 40, 20);

        intervalBField.setHorizontalAlignment(SwingConstants.LEFT);
        intervalBField.setText("2");
        intervalBField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent evt) {
                intervalBFieldMouseExited(evt);
            }
        });
        intervalBField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                intervalBFieldFocusGained(evt);
            }
        });
        funcPanel.add(intervalBField);
        intervalBField.setBounds(395, 25, 40, 20);

        pointsOnLabel.setFont(new Font("Lucida Sans", 1, 11));
        pointsOnLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        pointsOnLabel.setText("[a,b]=");
        pointsOnLabel.setFocusable(false);
        funcPanel.add(pointsOnLabel);
        pointsOnLabel.setBounds(299, 25, 40, 20);

        uniformSpacingBox.setFont(new Font("Lucida Sans", 1, 10));
        // Selected before its listener is attached, so construction fires no item event and the
        // first points come from initStuff instead.
        uniformSpacingBox.setSelected(true);
        uniformSpacingBox.setText("Uniform point spacing");
        uniformSpacingBox.setFocusPainted(false);
        uniformSpacingBox.setOpaque(false);
        uniformSpacingBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                uniformSpacingBoxItemStateChanged(evt);
            }
        });
        funcPanel.add(uniformSpacingBox);
        uniformSpacingBox.setBounds(139, 25, 160, 20);

        leftBracketLabel.setFont(new Font("Lucida Sans", 0, 20));
        leftBracketLabel.setHorizontalAlignment(SwingConstants.LEFT);
        leftBracketLabel.setText("[");
        leftBracketLabel.setFocusable(false);
        leftBracketLabel.setMaximumSize(new Dimension(4, 20));
        leftBracketLabel.setMinimumSize(new Dimension(4, 20));
        leftBracketLabel.setPreferredSize(new Dimension(4, 20));
        funcPanel.add(leftBracketLabel);
        leftBracketLabel.setBounds(339, 23, 10, 25);

        approxToolPanel.add(funcPanel);
        funcPanel.setBounds(450, 0, 450, 55);

        interpSplineLeastPanel.setBackground(Color.gray);
        interpSplineLeastPanel.setBorder(BorderFactory.createEtchedBorder());
        interpSplineLeastPanel.setLayout(null);

        interpBox.setBackground(Color.gray);
        interpBox.setFont(new Font("Lucida Sans", 1, 12));
        interpBox.setForeground(Color.yellow);
        interpBox.setText("Interpolating polynomial");
        interpBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        interpBox.setMargin(new Insets(0, 0, 0, 0));
        interpBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                interpBoxItemStateChanged(evt);
            }
        });
        interpSplineLeastPanel.add(interpBox);
        interpBox.setBounds(2, 2, 250, 15);

        leastBox.setBackground(Color.gray);
        leastBox.setFont(new Font("Lucida Sans", 1, 12));
        leastBox.setForeground(new Color(52, 255, 0));
        leastBox.setText("Least squares polynomial of degree");
        leastBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        leastBox.setMargin(new Insets(0, 0, 0, 0));
        leastBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                leastBoxItemStateChanged(evt);
            }
        });
        interpSplineLeastPanel.add(leastBox);
        leastBox.setBounds(2, 68, 253, 15);

        splineBox.setBackground(Color.gray);
        splineBox.setFont(new Font("Lucida Sans", 1, 12));
        splineBox.setForeground(new Color(255, 187, 204));
        splineBox.setText("Cubic splines approximation");
        splineBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        splineBox.setMargin(new Insets(0, 0, 0, 0));
        splineBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                splineBoxItemStateChanged(evt);
            }
        });
        interpSplineLeastPanel.add(splineBox);
        splineBox.setBounds(2, 35, 260, 15);

        // Half the green of the leastBox colour (255/2 = 127). Colour-change case 3 keeps this
        // relation for any new colour.
        leastDegreeField.setForeground(new Color(52, 127, 0));
        interpSplineLeastPanel.add(leastDegreeField);
        leastDegreeField.setBounds(260, 68, 39, 15);

        leastDegreeMinusButton.setFont(new Font("Lucida Sans", 0, 11));
        leastDegreeMinusButton.setForeground(new Color(52, 127, 0));
        leastDegreeMinusButton.setText("-");
        leastDegreeMinusButton.setFocusPainted(false);
        leastDegreeMinusButton.setMargin(new Insets(2, 2, 2, 2));
        leastDegreeMinusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                leastDegreeMinusButtonMouseClicked(evt);
            }
        });
        interpSplineLeastPanel.add(leastDegreeMinusButton);
        leastDegreeMinusButton.setBounds(260, 84, 19, 15);

        leastDegreePlusButton.setFont(new Font("Lucida Sans", 0, 11));
        leastDegreePlusButton.setForeground(new Color(52, 127, 0));
        leastDegreePlusButton.setText("+");
        leastDegreePlusButton.setFocusPainted(false);
        leastDegreePlusButton.setMargin(new Insets(2, 2, 2, 2));
        leastDegreePlusButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                leastDegreePlusButtonMouseClicked(evt);
            }
        });
        interpSplineLeastPanel.add(leastDegreePlusButton);
        leastDegreePlusButton.setBounds(280, 84, 19, 15);

        splineMaxErrorLabel.setForeground(new Color(255, 187, 204));
        splineMaxErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        splineMaxErrorLabel.setText("maxError=");
        splineMaxErrorLabel.setMaximumFractionDigits(5);
        splineMaxErrorLabel.setPreText("maxError=");
        interpSplineLeastPanel.add(splineMaxErrorLabel);
        splineMaxErrorLabel.setBounds(310, 35, 130, 15);

        leastMaxErrorLabel.setForeground(new Color(52, 255, 0));
        leastMaxErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        leastMaxErrorLabel.setText("maxError=");
        leastMaxErrorLabel.setMaximumFractionDigits(5);
        leastMaxErrorLabel.setPreText("maxError=");
        interpSplineLeastPanel.add(leastMaxErrorLabel);
        leastMaxErrorLabel.setBounds(310, 68, 130, 15);

        interpMaxErrorLabel.setForeground(Color.yellow);
        interpMaxErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        interpMaxErrorLabel.setText("maxError=");
        interpMaxErrorLabel.setMaximumFractionDigits(5);
        interpMaxErrorLabel.setPreText("maxError=");
        interpSplineLeastPanel.add(interpMaxErrorLabel);
        interpMaxErrorLabel.setBounds(310, 2, 130, 15);

        interpL2ErrorLabel.setForeground(Color.yellow);
        interpL2ErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        interpL2ErrorLabel.setText("L2Error=");
        interpL2ErrorLabel.setMaximumFractionDigits(5);
        interpL2ErrorLabel.setPreText("L2Error=");
        interpSplineLeastPanel.add(interpL2ErrorLabel);
        interpL2ErrorLabel.setBounds(310, 18, 130, 15);

        splineL2ErrorLabel.setForeground(new Color(255, 187, 204));
        splineL2ErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        splineL2ErrorLabel.setText("L2Error=");
        splineL2ErrorLabel.setMaximumFractionDigits(5);
        splineL2ErrorLabel.setPreText("L2Error=");
        interpSplineLeastPanel.add(splineL2ErrorLabel);
        splineL2ErrorLabel.setBounds(310, 51, 130, 15);

        leastL2ErrorLabel.setForeground(new Color(52, 255, 0));
        leastL2ErrorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        leastL2ErrorLabel.setText("L2Error=");
        leastL2ErrorLabel.setMaximumFractionDigits(5);
        leastL2ErrorLabel.setPreText("L2Error=");
        interpSplineLeastPanel.add(leastL2ErrorLabel);
        leastL2ErrorLabel.setBounds(310, 84, 130, 15);

        approxToolPanel.add(interpSplineLeastPanel);
        interpSplineLeastPanel.setBounds(450, 445, 450, 105);

        domainPanel.setBackground(Color.gray);
        domainPanel.setBorder(BorderFactory.createEtchedBorder());
        domainPanel.setLayout(null);
        approxToolPanel.add(domainPanel);
        domainPanel.setBounds(50, 420, 400, 25);

        errorPanel.setBackground(Color.gray);
        errorPanel.setBorder(BorderFactory.createEtchedBorder());
        errorPanel.setLayout(null);

        errorGrapher.setBackground(Color.black);
        // The error graph starts at y from 0 to 1, matching errorDomainRange and the errorYMax and
        // errorYMin field texts.
        errorGrapher.setYAxisTitle("Error");
        errorGrapher.setYAxisTitleColor(new Color(102, 102, 102));
        errorGrapher.setYAxisTitleLocation(10);
        errorGrapher.setYMax(1.0);
        errorGrapher.setYMin(0.0);
        errorGrapher.setAxesColor(new Color(102, 102, 102));
        errorGrapher.setName("Error graph");
        errorGrapher.setZoomRectangleColor(new Color(255, 255, 255));
        errorGrapher.addMouseWheelListener(new MouseWheelListener() {
            @Override
            public void mouseWheelMoved(MouseWheelEvent evt) {
                errorGrapherMouseWheelMoved(evt);
            }
        });
        errorGrapher.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                errorGrapherMouseClicked(evt);
            }
            @Override
            public void mouseEntered(MouseEvent evt) {
                errorGrapherMouseEntered(evt);
            }
            @Override
            public void mouseExited(MouseEvent evt) {
                errorGrapherMouseExited(evt);
            }
            @Override
            public void mousePressed(MouseEvent evt) {
                errorGrapherMousePressed(evt);
            }
            @Override
            public void mouseReleased(MouseEvent evt) {
                errorGrapherMouseReleased(evt);
            }
        });
        errorGrapher.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseDragged(MouseEvent evt) {
                errorGrapherMouseDragged(evt);
            }
            @Override
            public void mouseMoved(MouseEvent evt) {
                errorGrapherMouseMoved(evt);
            }
        });
        errorPanel.add(errorGrapher);
        errorGrapher.setBounds(50, 22, 397, 180);

        errorYMaxField.setText("1");
        errorYMaxField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                errorYMaxFieldFocusGained(evt);
            }
        });
        errorYMaxField.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent evt) {
                errorYMaxFieldMouseExited(evt);
            }
        });
        errorPanel.add(errorYMaxField);
        errorYMaxField.setBounds(2, 22, 46, 15);

        errorDefaultViewButton.setFont(new Font("Lucida Sans", 1, 11));
        errorDefaultViewButton.setText("Default View");
        errorDefaultViewButton.setFocusPainted(false);
        errorDefaultViewButton.setMargin(new Insets(2, 2, 2, 2));
        errorDefaultViewButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                errorDefaultViewButtonMouseClicked(evt);
            }
        });
        errorPanel.add(errorDefaultViewButton);
        errorDefaultViewButton.setBounds(355, 1, 90, 20);

        // Not editable: the error graph's y minimum stays 0 and its x range follows the main view,
        // so errorYMax is its only editable bound.
        errorYMinField.setBackground(Color.gray);
        errorYMinField.setEditable(false);
        errorYMinField.setText("0");
        errorPanel.add(errorYMinField);
        errorYMinField.setBounds(2, 186, 46, 15);

        errorXMinField.setBackground(Color.gray);
        errorXMinField.setEditable(false);
        errorXMinField.setText("-3");
        errorPanel.add(errorXMinField);
        errorXMinField.setBounds(50, 205, 46, 15);

        errorXMaxField.setBackground(Color.gray);
        errorXMaxField.setEditable(false);
        errorXMaxField.setText("3");
        errorPanel.add(errorXMaxField);
        errorXMaxField.setBounds(400, 205, 46, 15);

        errorCursorLabel.setBackground(new Color(255, 255, 255));
        errorCursorLabel.setFont(new Font("Lucida Sans", 1, 11));
        errorCursorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        errorCursorLabel.setText("Cursor Location:");
        errorPanel.add(errorCursorLabel);
        errorCursorLabel.setBounds(108, 205, 110, 15);
        errorPanel.add(errorCursorLocateLabel);
        errorCursorLocateLabel.setBounds(220, 205, 180, 15);

        approxToolPanel.add(errorPanel);
        errorPanel.setBounds(450, 215, 450, 230);

        zoomPanel.setBackground(Color.gray);
        zoomPanel.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                zoomPanelPropertyChange(evt);
            }
        });
        approxToolPanel.add(zoomPanel);
        zoomPanel.setBounds(0, 550, 450, 80);

        zoomBoxPanel.setBackground(Color.gray);
        zoomBoxPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomBoxPanel.setFont(new Font("Lucida Sans", 0, 12));
        zoomBoxPanel.setLayout(null);

        zoomBox.setBackground(Color.white);
        zoomBox.setFont(new Font("LucidaSans", 1, 10));
        zoomBox.setText("Zoom with mouse click: On/Off");
        zoomBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        zoomBox.setFocusPainted(false);
        zoomBox.setMargin(new Insets(0, 0, 0, 0));
        zoomBox.setOpaque(false);
        zoomBoxPanel.add(zoomBox);
        zoomBox.setBounds(5, 32, 220, 15);

        degreeErrorLabel.setFont(new Font("Lucida Sans", 1, 12));
        degreeErrorLabel.setForeground(Color.yellow);
        // Hidden in initStuff. Handlers replace this text before making the label visible.
        degreeErrorLabel.setText("Degree must be <= 19");
        zoomBoxPanel.add(degreeErrorLabel);
        degreeErrorLabel.setBounds(10, 5, 210, 15);

        approxToolPanel.add(zoomBoxPanel);
        zoomBoxPanel.setBounds(450, 550, 450, 80);

        getContentPane().add(approxToolPanel);
        // 900x630 fits inside the 905x683 window set in main.
        approxToolPanel.setBounds(0, 0, 900, 630);
    }

    /**
     * Selected index i gives grapher line width i-1, curve size i, node size i+1 and point size
     * i+2. Choosing "3" gives grapher width 2, curves 3, nodes 4 and points 5. The combo then
     * returns to its prompt entry, and both graphers redraw.
     */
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

    /**
     * Node data is computed only when both the nodes box and the Legendre box are checked. The
     * redraw runs either way, so unchecking removes the node traces.
     */
    private void legendreNodesBoxItemStateChanged(ItemEvent evt) {
            if( (legendreNodesBox.isSelected())&&(legendreBox.isSelected()) )
                    createLegendreNodesData();
            plotAll();
    }

    /**
     * Acts only when this field was focused and holds no parse error. Only the Taylor curve and
     * error are recomputed, because a changes nothing else.
     */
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

    /**
     * The new b goes to the Chebyshev, Legendre and integrator endpoints. Uniform points are
     * re-spread, and then every approximation and error is rebuilt.
     */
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
                            if (uniformSpacingBox.isSelected())
                                    createUniformlySpacedPointsData();
                            createApproxData ();
                            plotAll();
                    }
            }
    }

    /**
     * Same as for b: the new a feeds the function-value approximations and the L2 integration
     * range, then everything is rebuilt.
     */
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
                            if (uniformSpacingBox.isSelected())
                                    createUniformlySpacedPointsData();
                            createApproxData ();
                            plotAll();
                    }
            }
    }

    /**
     * Values at or below 0 are marked in the error colour and not applied, since the error axis
     * starts at 0.
     */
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

    /**
     * y bounds change only what is visible, so the data is just redrawn without recomputing.
     */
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

    /**
     * The x range sets the sample grid, so dataX, funcY and every approximation are rebuilt.
     * createDataXPoints must come first because f is sampled at dataX. The error graph's x range
     * follows.
     */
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

    /**
     * Mirror of the xMin handler, for the right edge of both views.
     */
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

    /**
     * Same rule as for the Legendre nodes: data only when both boxes are checked, redraw always.
     */
    private void chebyshevNodesBoxItemStateChanged(ItemEvent evt) {
            if( (chebyshevNodesBox.isSelected())&&(chebyshevBox.isSelected()) )
                    createChebyshevNodesData();
            plotAll();
    }

    /**
     * Field values from -1 to 14 are raised by one, so -1 becomes 0; 15 gets the error colour, and
     * anything above 15 or below -1 also shows a message. At 15 the node plots need 16 points,
     * exactly maxNumDataPoints.
     */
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
            // Whatever branch ran, the cache is reloaded from the approximator, so a rejected
            // field value does not linger in legendreDegree.
            legendreDegree = legendre.getDegree(); // the degree in use stays
    }

    /**
     * Field values from 1 to 16 are lowered by one, so 16 becomes 15; 0 gets the error colour, and
     * negative values or values above 16 also show a message.
     */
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
            legendreDegree = legendre.getDegree(); // the degree in use stays
    }

    /**
     * Field values from -1 to 14 go up by one; exactly 15 gets only the error colour, and above 15
     * also shows a message. Chebyshev recomputes its coefficients at once and again in
     * createApproxData when its box is checked.
     */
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
            // Reloads the cache from chebyshev so that it always matches the degree actually set
            // on it.
            chebyshevDegree = chebyshev.getDegree(); // the degree in use stays
    }

    /**
     * Field values from 1 to 16 go down by one; 0 gets the error colour, and negative values or
     * values above 16 show a message.
     */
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
            chebyshevDegree = chebyshev.getDegree(); // the degree in use stays
    }

    /**
     * The result may be at most numDataPoints-1. With 5 points, 3 becomes 4, while 4 already
     * equals the limit and is only marked. Below -1 shows ">= 0", and above 4 shows the "<="
     * message.
     */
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

    /**
     * Accepts field values from 0 to numDataPoints. With 5 points, 5 becomes 4 and 0 is only
     * marked; larger or negative values show the matching message.
     */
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

    /**
     * Passes the checkbox state to taylor; the new setting takes effect at the next findCoeffs.
     */
    private void useNumericalDerivsBoxItemStateChanged(ItemEvent evt) {
            if(useNumericalDerivsBox.isSelected())
                    taylor.setUseNumericalDerivs(true);
            else
                    taylor.setUseNumericalDerivs(false);
    }

    /**
     * Reads both Taylor fields so the centre is current before the degree rises; there is no upper
     * limit here. Only Taylor data is recomputed, and plotAll draws it only when taylorBox is
     * checked.
     */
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

    /**
     * Lowers N down to 0; an N of 0 or a negative N gets only the error colour.
     */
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

    /**
     * On checking, data and error labels appear only when the graph exists and all inputs
     * validate. On unchecking, the labels hide and the redraw drops the Taylor traces.
     */
    private void taylorBoxItemStateChanged(ItemEvent evt) {
            clearLabels();
            if(taylorBox.isSelected())
            {
                    if(funcHasBeenGraphed && isInputInfoGood())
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

    /**
     * Unchecking also clears the nodes box. That fires its own item event, which redraws as well.
     */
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

    /**
     * Same pattern as Legendre: labels shown on checking, with a rebuild only when inputs
     * validate; unchecking clears the nodes box.
     */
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

    /**
     * Each focus handler records its field for the mouse-exit handlers and for the menu bar.
     */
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

    /**
     * The zoom panel is pointed at the error grapher, so wheel and slider act on it.
     * currentGrapher lets slider events redraw it, and the cursor readout is refreshed at once.
     */
    private void errorGrapherMouseEntered(MouseEvent evt) {
            zoomPanel.register(errorGrapher);
            currentGrapher = errorGrapher;
            componentIsFocused = errorGrapher.requestFocusInWindow();
            errorCursorLocateLabel.setVisible(true);
            errorGrapher.grapherMouseMoved(evt);
    }

    /**
     * Hides the error-graph cursor readout while the mouse is elsewhere.
     */
    private void errorGrapherMouseExited(MouseEvent evt) {
            componentIsFocused = false;
            errorCursorLocateLabel.setVisible(false);
    }

    private void errorGrapherMouseMoved(MouseEvent evt) {
            errorGrapher.grapherMouseMoved(evt);
    }
	
	/**
	 * Updates the appropriate text field in the menu bar each time the user 
	 * selects a text field.
	 * @param localFocusField The text field within which the cursor is active.
	 */
	private void updateFocusField(Object localFocusField){
		// Only FunctionField and DoubleField sources are recognised; a source of neither type
		// leaves focusField as it was before being sent to the menu bar.
		if(localFocusField instanceof FunctionField)
			focusField = ((FunctionField)localFocusField);
		else if(localFocusField instanceof DoubleField)
			focusField = ((DoubleField)localFocusField);
		menuBar.setFocusField(focusField);
	}

	private void addColor0ObjectsToMenuBar(){
		
		// Colour group 0 is the function's red: its label, field, data points and curve.
		menuBar.addObject(0, funcLabel);
		menuBar.addObject(0, funcField);
		menuBar.addObject(0, pointsPlot);
		menuBar.addObject(0, funcPlot);

	}
	
	private void addColor1ObjectsToMenuBar(){
		
		// Group 1 is the interpolation yellow. It includes degreeErrorLabel, which shares that
		// colour.
		menuBar.addObject(1, interpBox);
		menuBar.addObject(1, interpMaxErrorLabel);
		menuBar.addObject(1, interpL2ErrorLabel);
		menuBar.addObject(1, interpPlot);
		menuBar.addObject(1, errorInterpPlot);
		menuBar.addObject(1, degreeErrorLabel);
	}
	
	/**
	 * While the function is shown, the panel of the point within testLocation's tolerance of the
	 * cursor is highlighted. When no point is near, every active panel returns to the background
	 * colour.
	 */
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

    /**
     * Hides the cursor readout when the mouse leaves the main graph.
     */
    private void grapherMouseExited(MouseEvent evt) {                                    
        componentIsFocused = false;
        cursorLocateLabel.setVisible(false);
    }                                   

    /**
     * Registers the main grapher with the zoom panel and takes focus, so keyboard and wheel zoom
     * act on this graph.
     */
    private void grapherMouseEntered(MouseEvent evt) {                                     
        zoomPanel.register(grapher);
        currentGrapher = grapher;
        componentIsFocused = grapher.requestFocusInWindow();//Sets whether the grapher has focus.
        cursorLocateLabel.setVisible(true);
        grapher.grapherMouseMoved(evt);//Updates the label showing the mouse's location on the screen.
    }                                    
    
    /**
     * On checking, recomputes only when a graph exists; unchecking only hides the labels and
     * redraws.
     */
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

    /**
     * The degree is validated before any fit. For example, with 5 points a degree of 5 shows
     * "Degree must be <= 4" and leaves the fit unchanged, though the labels stay visible.
     */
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
    
    /**
     * Spline needs no extra input, so checking it recomputes as soon as a graph exists.
     */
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
    
    /**
     * With a point held and the cursor strictly inside (a,b), the point follows the mouse in both
     * x and y, and y is not tied to f. At most one swap happens per event, so passing several
     * neighbours reorders over successive events. Only point-based curves are refitted, but every
     * error is redone because errorDataX moves. With a point held but the cursor outside (a,b),
     * nothing happens.
     */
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
                    // The highlight follows the moved point to its new panel and leaves the
                    // neighbour it passed.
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
                updateErrorDataX();
                createApproxErrorData();
                plotAll();                    
            }
        else if (pointLocation < 0){//dragging the view
                grapher.mouseDragged(evt);
                grapher.plotData();
            }
    }
    
    /**
     * In zoom mode a click zooms. Otherwise a left click adds a point (below 16, once graphed):
     * uniform mode re-spreads n+1 points, and free mode inserts the clicked position. A right
     * click on a point removes it, but only when more than 2 remain.
     */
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
                        // Insertion runs before the count rises, because insertIntoArray uses the
                        // old count to find the end and to shift points up.
                        insertIntoArray(insertX, insertY);
                        numDataPoints++;
                    }
                    pointPanel[numDataPoints-1].setVisible(true);
                    pointsPlot.setNumPoints(numDataPoints);
                    spline.setNumPoints(numDataPoints);
                    interp.setNumPoints(numDataPoints);
                    least.setNumPoints(numDataPoints);
                    // The degree is taken from the field text with no range check.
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
                                // Shifts later points down one place. Example: removing index 1 of
                                // 4 points leaves a count of 3, and i = 1 and 2 copy from indices
                                // 2 and 3.
                                for (int i = pointLocation; i <= numDataPoints-1; i++){
                                    pointX[i] = pointX[i+1];
                                    pointY[i] = pointY[i+1];
                                    pointPanel[i].xField.setText(pointPanel[i+1].xField.getText());
                                    pointPanel[i].xField.setDoubleVal(pointPanel[i+1].xField.getDoubleVal());
                                    pointPanel[i].yField.setText(pointPanel[i+1].yField.getText());
                                    pointPanel[i].yField.setDoubleVal(pointPanel[i+1].yField.getDoubleVal());
                                }
                            }
                            // The panel at the new count, the former last one, is hidden.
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
    
    /**
     * The grabbed point is found before the grapher handles the press, so a later drag knows
     * whether to move a point or pan.
     */
    private void grapherMousePressed(MouseEvent evt) {                                     

        double xPoint = grapher.getXVal(evt.getX());
        double yPoint = grapher.getYVal(evt.getY());
        pointLocation = testLocation(xPoint, yPoint);
        grapher.mousePressed(evt);
    }                                    

    /**
     * Releasing ends any point drag, so the next drag pans unless a new press lands on a point.
     */
    private void grapherMouseReleased(MouseEvent evt) {                                      
        pointLocation = -1;
    }                                     

    /**
     * itemClicked applies the chosen preset through the registered domainRange and fields. The
     * error x range then copies it, with the text copied from the main fields after the numeric
     * set. The new x range needs a new grid and new data.
     */
    private void domainRangeChoiceActionPerformed(ActionEvent evt) {                                                  
        domainRangeChoice.itemClicked();
        errorDomainRange[0] = domainRange[0];
        errorGrapher.setXMin(errorDomainRange[0]);
        errorXMinField.setDoubleText(errorDomainRange[0]);
        errorXMinField.setText(xMinField.getText());
        errorDomainRange[1] = domainRange[1];
        errorGrapher.setXMax(errorDomainRange[1]);
        errorXMaxField.setText(xMaxField.getText());
        // For a width of 6 this gives deltaX = 6/100 = 0.06, the same value createDataXPoints
        // computes.
        deltaX = (domainRange[1] - domainRange[0])/(minNumGraphPoints-1);
        createDataXPoints();
        createFuncData();
        createApproxData();
        plotAll();
    }                                                 

    /**
     * Restores the default view through domainRangeChoice, then rebuilds exactly as after a preset
     * choice.
     */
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
    
    
    /**
     * A slider move only redraws the grapher under the mouse. Any other property from the zoom
     * panel is treated as a change of its focused field and passed on to the menu bar.
     */
    private void zoomPanelPropertyChange(PropertyChangeEvent evt) {         
        
        if (evt.getPropertyName().equals("zoomSliderHasMoved"))                
            currentGrapher.plotData();
        else{
            focusField = zoomPanel.getFocusField();
            menuBar.setFocusField(focusField);
        }
    }                                      
    
    /**
     * The wheel zoom goes through the zoom panel, which acts on whichever grapher it has
     * registered.
     */
    private void grapherMouseWheelMoved(MouseWheelEvent evt) {                                       
        
        zoomPanel.zoomByMouseWheel(evt);
        grapher.plotData();      
    }                                      

    private void errorGrapherMouseWheelMoved(MouseWheelEvent evt) {                                             
        zoomPanel.zoomByMouseWheel(evt);
        errorGrapher.plotData();
    }                                            

    /**
     * Clicks on the error graph always zoom; unlike the main graph, they do not add or remove
     * points.
     */
    private void errorGrapherMouseClicked(MouseEvent evt) {                                          
        zoomPanel.zoomByClicking(evt);
        errorGrapher.plotData();
    }                                         

    /**
     * Resets the error view: x from the main view, y from 0 to 1. The fields are updated to match,
     * and the grapher's registered objects are refreshed before redrawing.
     */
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

    /**
     * Accepts field values from 3 to 17. When least squares is active, the new count must still be
     * at least degree+1: with 5 points and degree 4, the new count 4 is below 5 and is refused. In
     * free mode only the counts change, keeping the first n-1 points without refitting.
     */
    private void numDataPointsMinusButtonMouseClicked(MouseEvent evt) {                                                      
        clearLabels();
        if(! numDataPointsField.hasError()){
            if (numDataPointsField.getIntVal() < (maxNumDataPoints + 2) && numDataPointsField.getIntVal() > 2){ 
                // Both fields are marked because the clash is between them rather than within
                // either one.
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

    /**
     * Accepts field values from 1 to 15, giving 2 to 16. In free mode the added slot reuses
     * whatever pointX and pointY already hold at that index, and nothing is refitted. The field
     * text changes only once a graph exists.
     */
    private void numDataPointsPlusButtonMouseClicked(MouseEvent evt) {                                                     
        clearLabels();
        if(! numDataPointsField.hasError()){
            if (numDataPointsField.getIntVal() < (maxNumDataPoints) && numDataPointsField.getIntVal() >= 1){
                // Blocks only when the degree is above the new count minus 1; for example, field 4
                // and degree 5 gives 5 < 6, so it is refused.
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

    /**
     * Checking re-spreads the points uniformly with y = f(x). Unchecking keeps the current points,
     * and later edits and clicks then place points freely.
     */
    private void uniformSpacingBoxItemStateChanged(ItemEvent evt) {                                                   
        if (uniformSpacingBox.isSelected()){
            createUniformlySpacedPointsData();
            createApproxData();
            plotAll();
        }
    }                                                  

    /**
     * Dragging on the error graph only pans it, since it has no grabbable points.
     */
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
	
    /** Highlights the data point whose panel the mouse has entered. */
    private void pointPanelMouseEntered(MouseEvent evt) {                                        
       // The panel's stored index selects the point to mark; its coordinates are copied into the
       // one-point highlight plot.
       int whichPoint = ((PointPanel)evt.getSource()).pointPanelNum;
       highlightPointNow = true;
        highlightPointDataX[0] = pointX[whichPoint];
        highlightPointDataY[0] = pointY[whichPoint];
        plotAll();
    }                                       

    private void pointPanelMouseExited(MouseEvent evt) {                                       
        highlightPointNow = false;
        plotAll();
    }                                      

    /**
     * Dispatches on the panel's property name. The highlight events mirror mouse enter and exit,
     * focusField passes on focus, and the x-field events apply a typed x only in free mode after a
     * graph exists.
     */
    private void pointPanelPropertyChange(PropertyChangeEvent evt) {                                          
        int whichPoint = ((PointPanel)evt.getSource()).pointPanelNum;
        double xVal = 0.0;
        if (evt.getPropertyName().equals("highlightPointNow")){
            highlightPointNow = ((PointPanel)evt.getSource()).highlightPointNow;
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

            // The flag records that typing happened, so leaving the field without typing does
            // nothing.
            if (! uniformSpacingBox.isSelected())
                xFieldKeyTyped = true;
        }
        else if(evt.getPropertyName().equals("leavingXField")){
            if (! uniformSpacingBox.isSelected() && funcHasBeenGraphed){
                if (xFieldKeyTyped){
                    ((PointPanel)evt.getSource()).clearLabels();//Clears the labels to the setup ready for new input.
                    intervalAField.setBackground(intervalAField.getBackgroundColor());
                    intervalBField.setBackground(intervalBField.getBackgroundColor());
                    if (!((PointPanel)evt.getSource()).xField.hasError()){
                        xVal = ((PointPanel)evt.getSource()).xField.getDoubleVal();
                        // An x outside [a,b] is marked in the panel and on the interval field it
                        // breaks.
                        if (xVal<intervalA || xVal>intervalB){
                            ((PointPanel)evt.getSource()).xField.setBackground(((PointPanel)evt.getSource()).xField.getErrorColor());
                            if (xVal<intervalA)
                                intervalAField.setBackground(intervalAField.getErrorColor());
                            else
                                intervalBField.setBackground(intervalAField.getErrorColor());
                        }
                        else{
                            pointX[whichPoint] = xVal;
                            // A typed x puts the point on the curve: y is recomputed as f(x), and
                            // the panel's y field is overwritten.
                            pointY[whichPoint] = f(pointX[whichPoint]);
                            ((PointPanel)evt.getSource()).yField.setDoubleText(pointY[whichPoint]);
                            // The new x may pass its neighbours, so the points are reordered,
                            // which can move this point to another panel.
                            orderPointsPanel();
                            createApproxData();
                            plotAll();
                        }
                    }
                    // Cleared after handling, so the next leave without typing is ignored again.
                    xFieldKeyTyped = false;
                }
            }
        }
        else if(evt.getPropertyName().equals("leavingYField")){
        	((PointPanel)evt.getSource()).clearYFieldLabel();
            
            if (((PointPanel)evt.getSource()).yField.hasError()){
                
            }
        }
    }

    private void addColor2ObjectsToMenuBar() {
        // Group 2 is the spline pink: checkbox, both labels and both plots.
        menuBar.addObject(2,splineBox);
        menuBar.addObject(2,splineMaxErrorLabel);       
        menuBar.addObject(2,splineL2ErrorLabel);        
        menuBar.addObject(2,splinePlot);
        menuBar.addObject(2, errorSplinePlot);
    }
    private void addColor3ObjectsToMenuBar() {
      // Group 3 is least squares. The darker degree controls are recoloured separately in the
      // colour listener's case 3.
      menuBar.addObject(3, leastBox);
      menuBar.addObject(3, leastMaxErrorLabel);
      menuBar.addObject(3, leastL2ErrorLabel);
      menuBar.addObject(3, leastPlot);
      menuBar.addObject(3, errorLeastPlot);
    }
        
    private void addColor4ObjectsToMenuBar() {
      // Group 4 is Chebyshev; its degree field, steppers and node plots join the group directly.
      menuBar.addObject(4, chebyshevBox);
      menuBar.addObject(4, chebyshevMaxErrorLabel);
      menuBar.addObject(4, chebyshevL2ErrorLabel);
      menuBar.addObject(4, chebyshevPlot);
      menuBar.addObject(4, errorChebyshevPlot);
      menuBar.addObject(4, chebyshevDegreeField);
      menuBar.addObject(4, chebyshevDegreeMinusButton);
      menuBar.addObject(4, chebyshevDegreePlusButton);
      menuBar.addObject(4, chebyshevNodesBox);
      menuBar.addObject(4, chebyshevNodesPlot);
      menuBar.addObject(4, chebyshevNodesFuncPlot);
    }
        
    private void addColor5ObjectsToMenuBar() {
        // Group 5 is Legendre, with its degree controls and node plots in the group.
        menuBar.addObject(5,legendreBox);
        menuBar.addObject(5,legendreMaxErrorLabel);
        menuBar.addObject(5,legendreL2ErrorLabel);
        menuBar.addObject(5,legendrePlot);
        menuBar.addObject(5, errorLegendrePlot);
        menuBar.addObject(5, legendreDegreeField);
        menuBar.addObject(5, legendreDegreeMinusButton);
        menuBar.addObject(5, legendreDegreePlusButton);
        menuBar.addObject(5,legendreNodesBox);
        menuBar.addObject(5,legendreNodesPlot);
        menuBar.addObject(5,legendreNodesFuncPlot);
    }
        
    private void addColor6ObjectsToMenuBar() {
        // Group 6 is Taylor. taylorAField, taylorNField and the steppers are recoloured at half
        // intensity in case 6 instead.
        menuBar.addObject(6,taylorBox);
        menuBar.addObject(6,taylorMaxErrorLabel);
        menuBar.addObject(6,taylorL2ErrorLabel);
        menuBar.addObject(6,taylorNLabel);
        menuBar.addObject(6,taylorPlot);
        menuBar.addObject(6, errorTaylorPlot);
        menuBar.addObject(6,useNumericalDerivsBox);
    }
        
    /**
     * Group 7 holds no objects here; its colour change is applied to the point highlight in the
     * listener's case 7.
     */
    private void addColor7ObjectsToMenuBar() {
    }

    /**
     * The order matters. The menu bar comes first, then the point panels, grapher registration,
     * integrator setup and trace slots. initData must precede the graphers' init and every create
     * call, because it allocates the arrays they write.
     */
    private void initStuff(){
        
    // Initialize the menu items.
        menuBar = new GrapherMenuBar();
        menuBar.add(grapher);
        menuBar.add(errorGrapher);
        menuBar.setContainer(approxToolPanel);
        menuBar.setBackground(approxToolPanel.getBackground());
        menuBar.addDefaultColor(color0);
        menuBar.addDefaultColor(color1);
        menuBar.addDefaultColor(color2);            
        menuBar.addDefaultColor(color3);
        menuBar.addDefaultColor(color4);
        menuBar.addDefaultColor(color5);           
        menuBar.addDefaultColor(color6);
        menuBar.addDefaultColor(color7);
        addColor0ObjectsToMenuBar();
        addColor1ObjectsToMenuBar();
        addColor2ObjectsToMenuBar();
        addColor3ObjectsToMenuBar();
        addColor4ObjectsToMenuBar();
        addColor5ObjectsToMenuBar();
        addColor6ObjectsToMenuBar();
        addColor7ObjectsToMenuBar();
        menuBar.addPropertyChangeListener(
                new PropertyChangeListener()
        {
            // Scratch fields of the listener, reused for each colour change.
            int localRed = 0;
            int localGreen = 0;
            int localBlue = 0;
            Color localColor = null;

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if
                        (evt.getPropertyName().equals("colorChange"))
                {
                    // Only groups 3, 6 and 7 need extra work: their companion controls use a
                    // derived shade or a separate colour field.
                    switch (menuBar.getColorChange())
                    {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            // Green halved: the default (52,255,0) becomes (52,127,0), close to
                            // the initial degree-control colour.
                            localColor = menuBar.getNewColor();
                            localRed = localColor.getRed();
                            localGreen = localColor.getGreen() / 2;
                            localBlue = localColor.getBlue();
                            leastDegreeField.setForeground(new Color(localRed, localGreen,localBlue));
                            leastDegreeMinusButton.setForeground(
                                    new Color(localRed, localGreen,localBlue));
                            leastDegreePlusButton.setForeground(
                                    new Color(localRed, localGreen,localBlue));
                            break;
                        case 4:
                            break;
                        case 5:
                            break;
                        case 6:
                            // All channels halved: white (255,255,255) becomes (127,127,127), the
                            // grey the Taylor controls start with.
                            localColor = menuBar.getNewColor();
                            localRed = localColor.getRed() / 2;
                            localGreen = localColor.getGreen() / 2;
                            localBlue = localColor.getBlue() / 2;
                            taylorAField.setForeground(new Color(localRed, localGreen, localBlue));
                            taylorNField.setForeground(new Color(localRed, localGreen, localBlue));
                            taylorNMinusButton.setForeground(new Color(localRed, localGreen, localBlue));
                            taylorNPlusButton.setForeground(new Color(localRed, localGreen, localBlue));
                            break;
                        case 7:
                            // The drag and hover code reads pointPanelHighlightColor, so the new
                            // colour applies to panels from the next highlight on.
                            pointPanelHighlightColor=menuBar.getNewColor();
                            highlightPointColor=menuBar.getNewColor();
                            highlightPointPlot.setPlotColor(highlightPointColor);
                            break;
                    }
                }
            }
        });
        // A real-valued function picker given to the menu bar.
        functionChoiceBox = new RealFunctionChoiceBox();
        menuBar.setFunctionChoiceBox(functionChoiceBox);
        menuBar.setFocusField(focusField);
        menuBar.setTitle(title);
        menuBar.setVersion(version);
        menuBar.setDate(date);
        menuBar.setContactEmail(contactEmail);
        menuBar.setAuthor(author);
        // init runs after every setter, and only then is the bar installed as the applet's menu
        // bar.
        menuBar.init();
        setJMenuBar(menuBar);

    // Initialize the highlightPoint plot.
        highlightPointPlot.setDataX(highlightPointDataX);
        // The highlight plot is bound to the one-element arrays the point panel handlers
        // overwrite.
        highlightPointPlot.setDataY(highlightPointDataY);
        highlightPointPlot.setPlotColor(highlightPointColor);

    // Create the point panels in two columns of the dataPanel;
    //  only the first numDataPoints are visible.
        numDataPoints=5;
        // All 16 panels are created up front, and those beyond the active count are only hidden,
        // so changing the count never creates or removes components.
        pointPanel=new PointPanel[maxNumDataPoints];
        for (int i = 0; i <= maxNumDataPoints - 1; i++)
        {	
            pointPanel[i] = new PointPanel();
            pointPanel[i].numLabel.setText((i + 1) + ".");
            pointPanel[i].pointPanelNum = i;
            pointPanel[i].addMouseListener(new MouseAdapter(){
                @Override
                public void mouseEntered(MouseEvent evt)
                {
                    pointPanelMouseEntered(evt);
                }
                @Override
                public void mouseExited(MouseEvent evt)
                {
                    pointPanelMouseExited(evt);
                }
            });
            pointPanel[i].addPropertyChangeListener(new PropertyChangeListener()
            {

                @Override
                public void propertyChange(PropertyChangeEvent evt)
                {
                    pointPanelPropertyChange(evt);
                }
            });
            // The first 8 panels go in the left column at x=0, the rest at x=170. Panel 11 sits at
            // y = (11-8)*20 = 60.
            if (i<=maxNumDataPoints/2-1)
            {
                dataPanel.add(pointPanel[i]); pointPanel[i].setBounds(0,i*20,162,20); 
            }
            else
            {
                dataPanel.add(pointPanel[i]); pointPanel[i].setBounds(170,(i-maxNumDataPoints/2)*20,162,20);
            }
            // Panels from index 5 upward start hidden, matching the 5 initial points.
            if (i >= numDataPoints)
            {
                pointPanel[i].setVisible(false);
            }
        }

        // Register the graphers with the range setting and display objects.
        domainRangeChoice.registerObjects(grapher, domainRange,
                xMinField, xMaxField, yMinField, yMaxField);
        // The grapher receives the same domainRange array and range fields as the choice box, so
        // both work on one view state.
        grapher.registerObjects(domainRange, xMinField,
                xMaxField, yMinField, yMaxField);
        grapher.setNumberLabel(cursorLocateLabel);       
        // The main grapher starts as the zoom panel's target until the mouse enters either graph.
        zoomPanel.register(grapher);
        currentGrapher = grapher;
        /* 
        *  Set up the second grapher. 
        */
        errorGrapher.setNumberLabel(errorCursorLocateLabel);
        // Like the main grapher, but the error grapher uses the error view state and its mostly
        // read-only fields.
        errorGrapher.registerObjects(errorDomainRange,errorXMinField,
                errorXMaxField,errorYMinField,errorYMaxField);

        epsilon = MachineEpsilon.getEpsilon();
        degreeErrorLabel.setVisible(false);
        // The integrator uses 20 points and 5 nodes for the L2 error integrals over [a,b].
        numIntegratorPoints=20;
        integrator.setNumPoints(numIntegratorPoints);
        integrator.setNumNodes(5);

        // Initialize spacing deltas.
        deltaX=(domainRange[1]-domainRange[0])/(minNumGraphPoints-1);
        // With the default interval this is 4/4 = 1. initData recomputes it from the grapher's
        // range.
        pointDeltaX=(intervalB-intervalA)/(numDataPoints-1);

        // Initialize various stuff for initData.
        allErrorData=new PlotStuff2D[6];
        orderErrorTraces=new int[6];
        allData=new PlotStuff2D[13];
        orderTraces=new int[13];
                // Cursor readouts stay hidden until the mouse enters a graph.
                cursorLocateLabel.setVisible(false);
        errorCursorLocateLabel.setVisible(false);

        // Initialize the number label visibilities.
        interpMaxErrorLabel.setVisible(false);
        interpL2ErrorLabel.setVisible(false);
        interpMaxErrorLabel.setVisible(false);
        interpL2ErrorLabel.setVisible(false);
        splineMaxErrorLabel.setVisible(false);
        splineL2ErrorLabel.setVisible(false);
        leastMaxErrorLabel.setVisible(false);
        leastL2ErrorLabel.setVisible(false);
        chebyshevMaxErrorLabel.setVisible(false);
        chebyshevL2ErrorLabel.setVisible(false);
        legendreMaxErrorLabel.setVisible(false);
        legendreL2ErrorLabel.setVisible(false);
        taylorMaxErrorLabel.setVisible(false);
        taylorL2ErrorLabel.setVisible(false);

        // These indices are fixed, and plotAll refers to them by number, so reordering here means
        // changing plotAll too. orderTraces 0 and 1 always name the function and the points.
        allData[0]=funcPlot;
        orderTraces[0]=0;
        allData[1]=pointsPlot;
        orderTraces[1]=1;
        allData[2]=interpPlot;
        allData[3]=splinePlot;
        allData[4]=leastPlot;
        allData[5]=chebyshevPlot;
        allData[6]=legendrePlot;
        allData[7]=taylorPlot;
        allData[8]=chebyshevNodesPlot;
        allData[9]=chebyshevNodesFuncPlot;
        allData[10]=legendreNodesPlot;
        allData[11]=legendreNodesFuncPlot;
        allData[12]=highlightPointPlot;
        allErrorData[0]=errorInterpPlot;
        allErrorData[1]=errorSplinePlot;
        allErrorData[2]=errorLeastPlot;
        allErrorData[3]=errorChebyshevPlot;
        allErrorData[4]=errorLegendrePlot;
        allErrorData[5]=errorTaylorPlot;

        // Allocates the working arrays and binds them to the plots and approximators; every later
        // create call depends on it.
        initData();

    // Initialize the graphers.
        grapher.init();
        errorGrapher.init();

        // These checks are made for what they load: view range, dataX, point count, interval and
        // degrees. isInputInfoGood runs only when the view fields and the function field parse.
        if (isXYInfoGood())
        {
            if (!funcField.hasError() && isInputInfoGood())
            {
            }
        }
        // No approximation box starts checked, so only the function and uniform points are
        // computed before the first plot.
        createFuncData();
        createUniformlySpacedPointsData();
        funcHasBeenGraphed=true;
        plotAll();
    }

    /**
     * Returns the lowest index whose point lies within 1/50 of the view diagonal, measured in
     * graph units, or -1. With the default 6x6 view the diagonal is sqrt(72) ≈ 8.485, giving a
     * tolerance of about 0.170. On a view with unequal ranges the hit area looks stretched on
     * screen.
     */
    public int testLocation(double xPoint, double yPoint)
    {
        int location = -1;
        boolean notFoundPoint = true;
        double locationTolerance=Math.sqrt((domainRange[3]-domainRange[2])*
                (domainRange[3]-domainRange[2])+(domainRange[1]-domainRange[0])*
                (domainRange[1]-domainRange[0]))/50.0;
        int counter=0;
        while (counter <= numDataPoints - 1 && notFoundPoint)
        {
            if (Math.sqrt((pointX[counter]-xPoint)*(pointX[counter]-xPoint)+
                    (pointY[counter]-yPoint)*(pointY[counter]-yPoint))
                    < locationTolerance)
            {
                location = counter;
                notFoundPoint = false;
            }
            counter = counter + 1;
        }
        return location;
    }

    /**
     * Allocates every working array once at its maximum size and hands the arrays to the
     * approximators and plots. Later code refills them in place and reassigns only the node x
     * arrays. The point count and least degree are parsed from the field text.
     */
    private void initData() {

        leastDegree = Convert.toInt(leastDegreeField.getText());

        // The interval starts as the grapher's x range; isInputInfoGood later loads it from the
        // interval fields.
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

        // Error arrays are 101 + 3*16 = 149 long, enough for the grid plus every point and both
        // node sets.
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

        // 48 slots: up to 16 points plus 16 Chebyshev and 16 Legendre nodes (degree 15 means 16
        // nodes).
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

        // chebyshevDegree is still 0 here; the degree fields take effect later through validation
        // or the steppers.
        chebyshev.setDegree(chebyshevDegree);
        chebyshev.setNumPoints(numDataPoints);
        // Function-based approximators evaluate f through funcField's parser instead of the data
        // points.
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
        // A degree-d polynomial uses d+1 nodes, so the node plots hold degree+1 points.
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
        // Error plots start with the bare grid of 101 points; updateNumErrorGraphPoints grows them
        // as nodes are inserted.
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

    /**
     * Counts the nodes to insert into the error grid and resizes all six error plots to match.
     * Example: 5 points with interp checked and Chebyshev degree 3 gives 5 + 4 = 9 nodes, so 110
     * points.
     */
    private void updateNumErrorGraphPoints() {

        totalNumInsertedNodes = 0;

        // Data points are inserted only when a point-interpolating curve is shown. Least squares
        // counts only at degree numDataPoints-1.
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

    /**
     * Three-way merge of the data points, Chebyshev nodes and Legendre nodes, each assumed
     * ascending. At each step the smallest head wins, and because <= is used a tie goes to the
     * later source. Example: points {-2,-1,0,1,2} with Chebyshev nodes {-1.5,0.5} gives -2(P),
     * -1.5(C), -1(P), 0(P), 0.5(C), 1(P), 2(P).
     */
    private void putInsertedNodesInOrder() {

        int nextPointNode = 0;
        int nextChebyshevNode = 0;
        int nextLegendreNode = 0;

        double smallestVal = intervalB;
        int whichIndex = -1;
        int whichSource = -1;

        for (int i = 0; i <= totalNumInsertedNodes - 1; i++) {

            // The search starts from intervalB, so a head above b is never picked.
            smallestVal = intervalB;
            whichIndex = -1;
            whichSource = -1;

            if ((interpBox.isSelected() || splineBox.isSelected() || (leastBox.isSelected() && (leastDegree == numDataPoints - 1))) && (nextPointNode <= numDataPoints - 1)) {
                if (pointX[nextPointNode] <= smallestVal) {
                    smallestVal = pointX[nextPointNode];
                    whichSource = POINT;
                    whichIndex = nextPointNode;
                }
            }
            if ((chebyshevBox.isSelected()) && (nextChebyshevNode <= chebyshevDegree)) {
                if (chebyshevNodesX[nextChebyshevNode] <= smallestVal) {
                    smallestVal = chebyshevNodesX[nextChebyshevNode];
                    whichSource = CHEBYSHEV;
                    whichIndex = nextChebyshevNode;
                }
            }
            if ((legendreBox.isSelected()) && (nextLegendreNode <= legendreDegree)) {
                if (legendreNodesX[nextLegendreNode] <= smallestVal) {
                    smallestVal = legendreNodesX[nextLegendreNode];
                    whichSource = LEGENDRE;
                    whichIndex = nextLegendreNode;
                }
            }

            switch (whichSource) {
                case POINT:
                    orderedNodeWhichSource[i] = POINT;
                    nextPointNode++;
                    break;
                case CHEBYSHEV:
                    orderedNodeWhichSource[i] = CHEBYSHEV;
                    nextChebyshevNode++;
                    break;
                case LEGENDRE:
                    orderedNodeWhichSource[i] = LEGENDRE;
                    nextLegendreNode++;
                    break;
            }
            orderedNodeFromWhichIndex[i] = whichIndex;
            orderedNodeVal[i] = smallestVal;
        }
    }

    /**
     * Merges dataX with orderedNodeVal. i minus the inserted count is the next grid index, and a
     * node goes in when it is strictly smaller than that grid value or the grid is used up. On a
     * tie the grid value comes first, then the node. Each node's position is recorded for the
     * error methods.
     */
    private void updateErrorDataX() {
        putInsertedNodesInOrder();
        int numNodesAlreadyInserted = 0;
        int numPointNodesAlreadyInserted = 0;
        int numChebyshevNodesAlreadyInserted = 0;
        int numLegendreNodesAlreadyInserted = 0;

        for (int i = 0; i <= numErrorGraphPoints - 1; i++) {
            if ((numNodesAlreadyInserted < totalNumInsertedNodes) && ((i - numNodesAlreadyInserted == minNumGraphPoints) || (orderedNodeVal[numNodesAlreadyInserted] < dataX[i - numNodesAlreadyInserted]))) {
                errorDataX[i] = orderedNodeVal[numNodesAlreadyInserted];
                orderedNodeToWhichIndex[numNodesAlreadyInserted] = i;
                numNodesAlreadyInserted++;
            } else {
                errorDataX[i] = dataX[i - numNodesAlreadyInserted];
            }
        }
    }

    /**
     * Evaluates the fitted spline at each of the 101 grid points. spline.findCoeffs must already
     * have run.
     */
    private void createSplineData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            splineY[i] = spline.evalFunc(dataX[i]);
        }
    }

    /**
     * Interpolant at each grid point; valid after interp.findCoeffs.
     */
    private void createInterpData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            interpY[i] = interp.evalFunc(dataX[i]);
        }
    }

    /**
     * Least-squares polynomial at each grid point; valid after least.findCoeffs.
     */
    private void createLeastData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            leastY[i] = least.evalFunc(dataX[i]);
        }
    }

    /**
     * Chebyshev approximation at each grid point; chebyshev.findCoeffs must already have run.
     */
    private void createChebyshevData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            chebyshevY[i] = chebyshev.evalFunc(dataX[i]);
        }

    }

    /**
     * Legendre approximation at each grid point; legendre.findCoeffs must already have run.
     */
    private void createLegendreData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            legendreY[i] = legendre.evalFunc(dataX[i]);
        }
    }

    /**
     * Taylor polynomial at each grid point; valid after taylor.findCoeffs.
     */
    private void createTaylorData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            taylorY[i] = taylor.evalFunc(dataX[i]);
        }
    }

    /**
     * Samples f on the grid for the red curve and for the grid entries of every error curve.
     */
    private void createFuncData() {
        for (int i = 0; i <= minNumGraphPoints - 1; i++) {
            funcY[i] = f(dataX[i]);
        }
    }

    /**
     * Spreads the points evenly over [a,b], ends included, with y = f(x), and writes them into the
     * panels. With a=-2, b=2 and n=5 this gives x = -2,-1,0,1,2. It needs numDataPoints >= 2: with
     * 1 the step divides by zero, and 0*Infinity makes the single x NaN.
     */
    private void createUniformlySpacedPointsData() {
        pointDeltaX = (intervalB - intervalA) / (numDataPoints - 1);
        for (int i = 0; i <= numDataPoints - 1; i++) {
            pointX[i] = intervalA + i * pointDeltaX;
            pointY[i] = f(pointX[i]);
            pointPanel[i].xField.setDoubleText(pointX[i]);
            pointPanel[i].yField.setDoubleText(pointY[i]);
        }
    }

    /**
     * The order is required. Curve values and node arrays come first, then the node count, which
     * needs the degrees and boxes, then the merged x grid, which needs the nodes. Error values
     * come last, because they read all of these.
     */
    private void createApproxData() {
        createApproxFuncData();
        updateNumErrorGraphPoints();
        updateErrorDataX();
        createApproxErrorData();

    }

    /**
     * Point-based fits first, then the fits built from f itself.
     */
    private void createApproxFuncData() {
        createPointDependentApproxData();
        createFunctionValueDependentApproxData();
    }

    private void createApproxErrorData() {
        createPointDependentApproxErrorData();
        createFunctionValueDependentApproxErrorData();
    }

    /**
     * Each checked function-based method gets new coefficients, then its nodes (where it has
     * them), then its grid values.
     */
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
        // Taylor has no nodes, so it gets only coefficients and values.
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

    /**
     * Each checked point-based method is refitted to pointX and pointY, then sampled on the grid.
     */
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

    /**
     * Rebuilds both trace lists from the checkboxes on every call, with the function and points
     * first and each node pair after its curve. Example: interp plus Chebyshev with nodes gives
     * orderTraces {0,1,2,5,8,9} and error traces {0,3}. Before the first graph nothing is drawn on
     * the main grapher, and the error grapher is left untouched.
     */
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
            // The highlight is appended last, so it is always the final trace in the list.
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

    /**
     * Needs pointX sorted and numDataPoints below 16, so slot numDataPoints exists; the caller
     * raises the count afterwards. An x past the last point is appended. Otherwise the point goes
     * before the first larger x, and later points shift up one. Example: {-2,-1,0,1,2} plus 0.5
     * gives {-2,-1,0,0.5,1,2}, placed at index 3.
     */
    public void insertIntoArray(double insertX, double insertY) {
        //inserts (insertX, insertY) into pointX, pointY   at the 
        //proper location so that   pointX   is in increasing order... 
        boolean notInInterval = true;
        int counter = 0;

        // Appending is handled apart from the search loop, which looks only for a larger existing
        // x.
        if (insertX > pointX[numDataPoints - 1]) {
            pointX[numDataPoints] = insertX;
            pointY[numDataPoints] = insertY;
            pointPanel[numDataPoints].xField.setDoubleText(insertX);
            pointPanel[numDataPoints].yField.setDoubleText(insertY);
        } else {
            while (notInInterval) {
                if (insertX < pointX[counter]) {
                    tempPointX[counter] = insertX;
                    tempPointY[counter] = insertY;
                    // Shifts from the end downward, so no entry is overwritten before it is
                    // copied.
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

	/**
	 * Checks every view field even after a failure, loading each valid one into domainRange and
	 * the graphers. It returns false if any field has an error or errorYMax is at or below 0.
	 * dataX is rebuilt after each x bound is loaded.
	 */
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

		// deltaX is recomputed from whichever bounds were loaded, including any kept from before.
		deltaX = (domainRange[1] - domainRange[0]) / (minNumGraphPoints - 1); // find delta by dividing domain size by num graph points - 1

		return noProblems;
	}

	/**
	 * Checks every input even after a failure. Each valid value is applied to the fields and
	 * approximators at once, so a false result can still leave parts updated. The checks cover the
	 * count (2 to 16), the interval, the least, Chebyshev and Legendre degrees (0 to 15), the
	 * Taylor inputs and, in free mode, the points in [a,b].
	 */
	private boolean isInputInfoGood() {
		boolean noProblems = true;

		if (funcField.hasError())
			noProblems = false;
		else
			errorFunc.setFuncParser( funcField.getParser());

		if (numDataPointsField.hasError())
			noProblems = false;
		else {
			// For example, 17 or 1 is marked in the error colour, and the old count is kept.
			if (numDataPointsField.getIntVal() > maxNumDataPoints || numDataPointsField.getIntVal() < 2) {
				numDataPointsField.setBackground( numDataPointsField.getErrorColor());
				noProblems = false;
			}
			else {
				numDataPoints = numDataPointsField.getIntVal(); // get the user values for the number of data points
				// Panels up to the count are shown and the rest hidden, so the panels always match
				// numDataPoints.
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
				// Only the upper bound n-1 is tested here; with 5 points a degree of 5 fails.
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
				if ((chebyshevDegree < 0) || (chebyshevDegree > 15)) {
					chebyshevDegreeField.setBackground( chebyshevDegreeField.getErrorColor());
					noProblems = false;
					if (chebyshevDegree < 0) {
						degreeErrorLabel.setText("Degree must be >= 0");
						degreeErrorLabel.setVisible(true);
					}
					else {
						degreeErrorLabel.setText("Degree must be <= 15");
						degreeErrorLabel.setVisible(true);
					}
					// After a rejected value the cache goes back to the degree the approximator
					// still holds.
					chebyshevDegree = chebyshev.getDegree(); // the degree in use stays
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
				if ((legendreDegree < 0) || (legendreDegree > 15)) {
					legendreDegreeField.setBackground( legendreDegreeField.getErrorColor());
					noProblems = false;
					if (legendreDegree < 0) {
						degreeErrorLabel.setText("Degree must be >= 0");
						degreeErrorLabel.setVisible(true);
					}
					else {
						degreeErrorLabel.setText("Degree must be <= 15");
						degreeErrorLabel.setVisible(true);
					}
					legendreDegree = legendre.getDegree(); // the degree in use stays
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

		// In free mode the points come from the panels, and each must lie in [a,b]; an offending x
		// and the interval field it breaks are marked.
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

	/**
	 * The ends are set exactly to the view bounds rather than computed as xMin + 100*deltaX, which
	 * could differ by rounding. The interior steps are even.
	 */
	private void createDataXPoints() {
		int currentPoint = 0;

		deltaX = (domainRange[1] - domainRange[0]) / (minNumGraphPoints - 1); // find delta by dividing domain size by num graph points - 1

		dataX[0] = domainRange[0];
		for (int i = 1; i <= (minNumGraphPoints - 2); i++) // for all interior graph points
			dataX[i] = domainRange[0] + i * deltaX;
		dataX[minNumGraphPoints - 1] = domainRange[1];
	}

	/**
	 * Evaluates through funcField's parser, so the value follows the function text that was last
	 * parsed.
	 */
	private double f(double x) {
		return funcField.parser.evalFunc(x);
	}

	/**
	 * Walks the merged error grid. At a data-point node the error uses the stored pointY, the
	 * value the interpolant takes there; at other nodes it evaluates the interpolant. At grid
	 * positions it reuses funcY and interpY at grid index i - nodes so far. The max covers only x
	 * within [a,b], and L2 is the square root of the integrated error over [a,b].
	 */
	private void createInterpErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if (orderedNodeWhichSource[numCurrentNode] == POINT)
					errorInterpY[i] = Math.abs((f(errorDataX[i]) - pointY[orderedNodeFromWhichIndex[numCurrentNode]]));
				else
					errorInterpY[i] = Math.abs((f(errorDataX[i]) - interp.evalFunc(errorDataX[i])));
				numCurrentNode++;
			}
			else
				errorInterpY[i] = Math.abs((funcY[i - numCurrentNode] - interpY[i - numCurrentNode]));

			// Points outside [a,b] are still plotted but never raise the reported maximum.
			if ((errorDataX[i] >= intervalA) && (errorDataX[i] <= intervalB) && (errorInterpY[i] > maxError))
				maxError = errorInterpY[i];
		}

		// errorFunc gets the interpolant, so the integrator works on the interpolant's error.
		errorFunc.setApprox(interp);
		integrator.setFunc(errorFunc);
		l2Error = Math.sqrt(integrator.integrateWithNumPoints());

		interpMaxErrorLabel.setDoubleText(maxError);
		interpL2ErrorLabel.setDoubleText(l2Error);
	}

	/**
	 * Same walk as for interpolation. At a data point the stored y stands in for the spline's
	 * value there.
	 */
	private void createSplineErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if (orderedNodeWhichSource[numCurrentNode] == POINT)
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

	/**
	 * The stored y at a data point is used only at degree numDataPoints-1, where the fit passes
	 * through the points; otherwise the polynomial is evaluated.
	 */
	private void createLeastErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if ((orderedNodeWhichSource[numCurrentNode] == POINT) && (leastDegree == (numDataPoints - 1)))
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

	/**
	 * Same walk, but every inserted node, whatever its source, evaluates the Chebyshev
	 * approximation directly.
	 */
	private void createChebyshevErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if (orderedNodeWhichSource[numCurrentNode] == CHEBYSHEV)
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

	/**
	 * Legendre version of the walk; every inserted node evaluates the approximation directly.
	 */
	private void createLegendreErrorData() {
		int numCurrentNode = 0;
		maxError = 0;
		l2Error = 0;

		for (int i = 0; i <= (numErrorGraphPoints - 1); i++) {
			if ((numCurrentNode < totalNumInsertedNodes) && (orderedNodeToWhichIndex[numCurrentNode] == i)) {
				if (orderedNodeWhichSource[numCurrentNode] == LEGENDRE)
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

	/**
	 * Taylor has no nodes of its own, so every inserted node evaluates the polynomial directly.
	 */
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

	/**
	 * Resets every input field's background, hides the degree message and lets each panel clear
	 * its own marks. Most handlers call this first, so stale error marks disappear before new
	 * checks.
	 */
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

	/**
	 * Takes the node array from legendre and fills f at nodes 0 to legendreDegree. That requires
	 * legendreDegree <= 15 for the 16-slot array and enough entries in what getNodes returns. Both
	 * plots are re-bound because the x array was replaced.
	 */
	private void createLegendreNodesData() {
		legendreNodesX = legendre.getNodes();

		for (int i = 0; i <= legendreDegree; i++)
			legendreNodesFuncY[i] = f(legendreNodesX[i]);

		legendreNodesPlot.setDataX(legendreNodesX);
		legendreNodesFuncPlot.setDataX(legendreNodesX);
		legendreNodesFuncPlot.setDataY(legendreNodesFuncY);
	}

	/**
	 * Chebyshev version of the same step: new node array, f at each node, then both node plots
	 * re-bound.
	 */
	private void createChebyshevNodesData() {
		chebyshevNodesX = chebyshev.getNodes();

		for (int i = 0; i <= chebyshevDegree; i++)
			chebyshevNodesFuncY[i] = f(chebyshevNodesX[i]);

		chebyshevNodesPlot.setDataX(chebyshevNodesX);
		chebyshevNodesFuncPlot.setDataX(chebyshevNodesX);
		chebyshevNodesFuncPlot.setDataY(chebyshevNodesFuncY);
	}

}
