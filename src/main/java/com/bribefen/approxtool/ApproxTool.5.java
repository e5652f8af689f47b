package com.bribefen.approxtool;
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

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ApproxTool extends JApplet {

    private GrapherMenuBar menuBar=null;
    private static String title = "ApproxTool";
    private String version = "3.0";
    private String author = "Sample Author";   
    private String date = "August 2012";
    private String contactEmail = "contact@approxtool.example";
    
    // Machine precision.
    private double epsilon=0;

    // Stuff for initData:

    // allData = all the numerical traces (functions).
    // orderTraces = order of the plotting of the numerical traces.
    private PlotStuff2D[] allData=null;
    private int[] orderTraces=null;
    private PlotStuff2D[] allErrorData=null;
    private int[] orderErrorTraces=null;

    // intervalA,B = end points of the approximation interval (left to right).
    // numDataPoints = current number of Data points.
    // maxNumDataPoints = maximum number of Data points allowed.
    // minNumGraphPoints = minimum number of graph points for spike-free graphs.
    private double intervalA=-2.0D;
    private double intervalB=2.0D;
    private int numDataPoints=0;
    private int maxNumDataPoints=16;
    private int minNumGraphPoints=101;

    // Various shared workspaces.
    private JTextField focusField=null;
    private double[] domainRange={-3.0D,3.0D,-3.0D,3.0D};
    private double[] errorDomainRange={-3.0D,3.0D,0.0D,1.0D};
    private double deltaX=0.0D;
    private double pointDeltaX=0.0D;

    private boolean funcHasBeenGraphed=false;
    private GaussLegendreQuadrature integrator =
        new GaussLegendreQuadrature();
    private int numIntegratorPoints=0;
    private Grapher2D currentGrapher=null;

    // pointPanel[i].numLabel = the number of the point.
    // pointPanel = the individual point panels.
    // pointPanelHighlightColor = color of highlighted point panel.
    // highlightPointColor,highlightPointDataX/Y: color and plotting array for highlighting
    //                                                            point locations on grapher.
    private PointPanel[] pointPanel=null;
    private Color pointPanelHighlightColor=new Color(204,119,0);
    private Color highlightPointColor=pointPanelHighlightColor;
    private double[] highlightPointDataX={0.0D}; 
    private double[] highlightPointDataY={0.0D};

    private RealFunctionChoiceBox functionChoiceBox=null;
    // Colors for the GrapherMenuBar.
    private Color color0=new Color(204, 0, 0);
    private Color color1=Color.YELLOW;
    private Color color2=new Color(255, 187, 204);
    private Color color3=new Color(52, 255, 0);
    private Color color4=Color.BLUE;
    private Color color5=new Color(176, 0, 129);
    private Color color6=Color.WHITE;
    private Color color7=pointPanelHighlightColor;

    // approxToolPanel = the parent panel for the applet ApproxTool.
    private JPanel approxToolPanel;

    // grapher = the grapher for the applet ApproxTool.
    // xMaxField = field to change domainRange.
    // cursorLocateLabel = label to display the cursor location.
    // domainRangeChoice = choices for the domainRange.
    private DataGrapher2D grapher;
    private DoubleField xMaxField;
    private NumberLabel cursorLocateLabel;
    private RealDomainChoiceBox domainRangeChoice;

    // Secondary grapher for the errors, with its cursor label and range fields.
    private DataGrapher2D errorGrapher;
    private NumberLabel errorCursorLocateLabel;
    private DoubleField errorYMinField;
    private DoubleField errorYMaxField;
    private DoubleField errorXMaxField;
    private DoubleField errorXMinField;

    private FunctionField funcField;

    // Plotting data for the function, the data points, the approximations
    // and their errors.
    private PlotStuff2D funcPlot;
    private PlotStuff2D interpPlot;
    private PlotStuff2D splinePlot;
    private PlotStuff2D leastPlot;
    private PlotStuff2D chebyshevPlot;
    private PlotStuff2D legendrePlot;
    private PlotStuff2D taylorPlot;
    private PlotStuff2D pointsPlot;
    private PlotStuff2D chebyshevNodesPlot;
    private PlotStuff2D legendreNodesPlot;
    private PlotStuff2D chebyshevNodesFuncPlot;
    private PlotStuff2D legendreNodesFuncPlot;
    private PlotStuff2D highlightPointPlot;
    private PlotStuff2D errorSplinePlot;
    private PlotStuff2D errorInterpPlot;
    private PlotStuff2D errorLeastPlot;
    private PlotStuff2D errorChebyshevPlot;
    private PlotStuff2D errorLegendrePlot;
    private PlotStuff2D errorTaylorPlot;

    // dataPanel = panel holding the point panels.
    private JPanel dataPanel;

    // degreeErrorLabel = check label for degree errors.
    private JLabel degreeErrorLabel;

    // NumberLabels for the errors of the approximating functions.
    // XXMaxErrorLabel = label for displaying supNorm error.
    // XXL2ErrorLabel = label for displaying L2 error.
    private NumberLabel interpMaxErrorLabel;
    private NumberLabel interpL2ErrorLabel;
    private NumberLabel leastMaxErrorLabel;
    private NumberLabel leastL2ErrorLabel;
    private NumberLabel splineMaxErrorLabel;
    private NumberLabel splineL2ErrorLabel;
    private NumberLabel chebyshevMaxErrorLabel;
    private NumberLabel chebyshevL2ErrorLabel;
    private NumberLabel legendreMaxErrorLabel;
    private NumberLabel legendreL2ErrorLabel;
    private NumberLabel taylorMaxErrorLabel;
    private NumberLabel taylorL2ErrorLabel;
    private DoubleField taylorAField;
    private IntField taylorNField;
    private JLabel taylorNLabel;
    private JButton taylorNPlusButton;
    private JButton taylorNMinusButton;
    private IntField legendreDegreeField;
    private JButton legendreDegreeMinusButton;
    private JButton legendreDegreePlusButton;
    private IntField chebyshevDegreeField;
    private JButton chebyshevDegreeMinusButton;
    private JButton chebyshevDegreePlusButton;
    private JCheckBox useNumericalDerivsBox;
    private IntField leastDegreeField;
    private JButton leastDegreeMinusButton;
    private JButton leastDegreePlusButton;

    // Various Boxes:
    private JCheckBox legendreNodesBox;
    private JCheckBox chebyshevNodesBox;
    private JCheckBox splineBox;
    private JCheckBox leastBox;
    private JCheckBox chebyshevBox;
    private JCheckBox legendreBox;
    private JCheckBox taylorBox;

    private void addColor2ObjectsToMenuBar() {
        menuBar.addObject(2,splineBox);
        menuBar.addObject(2,splineMaxErrorLabel);       
        menuBar.addObject(2,splineL2ErrorLabel);        
        menuBar.addObject(2,splinePlot);
        menuBar.addObject(2, errorSplinePlot);
    }
    private void addColor3ObjectsToMenuBar() {
      menuBar.addObject(3, leastBox);
      menuBar.addObject(3, leastMaxErrorLabel);
      menuBar.addObject(3, leastL2ErrorLabel);
      menuBar.addObject(3, leastPlot);
      menuBar.addObject(3, errorLeastPlot);
    }
        
    private void addColor4ObjectsToMenuBar() {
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
        menuBar.addObject(6,taylorBox);
        menuBar.addObject(6,taylorMaxErrorLabel);
        menuBar.addObject(6,taylorL2ErrorLabel);
        menuBar.addObject(6,taylorNLabel);
        menuBar.addObject(6,taylorPlot);
        menuBar.addObject(6, errorTaylorPlot);
        menuBar.addObject(6,useNumericalDerivsBox);
    }
        
    private void addColor7ObjectsToMenuBar() {
    }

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
            int localRed = 0;
            int localGreen = 0;
            int localBlue = 0;
            Color localColor = null;

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if
                        (evt.getPropertyName().equals("colorChange"))
                {
                    switch (menuBar.getColorChange())
                    {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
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
                            pointPanelHighlightColor=menuBar.getNewColor();
                            highlightPointColor=menuBar.getNewColor();
                            highlightPointPlot.setPlotColor(highlightPointColor);
                            break;
                    }
                }
            }
        });
        functionChoiceBox = new RealFunctionChoiceBox();
        menuBar.setFunctionChoiceBox(functionChoiceBox);
        menuBar.setFocusField(focusField);
        menuBar.setTitle(title);
        menuBar.setVersion(version);
        menuBar.setDate(date);
        menuBar.setContactEmail(contactEmail);
        menuBar.setAuthor(author);
        menuBar.init();
        setJMenuBar(menuBar);

    // Initialize the highlightPoint plot.
        highlightPointPlot.setDataX(highlightPointDataX);
        highlightPointPlot.setDataY(highlightPointDataY);
        highlightPointPlot.setPlotColor(highlightPointColor);

    // Create the point panels in two columns of the dataPanel;
    //  only the first numDataPoints are visible.
        numDataPoints=5;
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
            if (i<=maxNumDataPoints/2-1)
            {
                dataPanel.add(pointPanel[i]); pointPanel[i].setBounds(0,i*20,162,20); 
            }
            else
            {
                dataPanel.add(pointPanel[i]); pointPanel[i].setBounds(170,(i-maxNumDataPoints/2)*20,162,20);
            }
            if (i >= numDataPoints)
            {
                pointPanel[i].setVisible(false);
            }
        }

        // Register the graphers with the range setting and display objects.
        domainRangeChoice.registerObjects(grapher, domainRange,
                xMinField, xMaxField, yMinField, yMaxField);
        grapher.registerObjects(domainRange, xMinField,
                xMaxField, yMinField, yMaxField);
        grapher.setNumberLabel(cursorLocateLabel);       
        zoomPanel.register(grapher);
        currentGrapher = grapher;
        /* 
        *  Set up the second grapher. 
        */
        errorGrapher.setNumberLabel(errorCursorLocateLabel);
        errorGrapher.registerObjects(errorDomainRange,errorXMinField,
                errorXMaxField,errorYMinField,errorYMaxField);

        epsilon = MachineEpsilon.getEpsilon();
        degreeErrorLabel.setVisible(false);
        numIntegratorPoints=20;
        integrator.setNumPoints(numIntegratorPoints);
        integrator.setNumNodes(5);

        // Initialize spacing deltas.
        deltaX=(domainRange[1]-domainRange[0])/(minNumGraphPoints-1);
        pointDeltaX=(intervalB-intervalA)/(numDataPoints-1);

        // Initialize various stuff for initData.
        allErrorData=new PlotStuff2D[6];
        orderErrorTraces=new int[6];
        allData=new PlotStuff2D[13];
        orderTraces=new int[13];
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

        initData();

    // Initialize the graphers.
        grapher.init();
        errorGrapher.init();

        if (isXYInfoGood())
        {
            if (!funcField.hasError() && isInputInfoGood())
            {
            }
        }
        createFuncData();
        createUniformlySpacedPointsData();
        funcHasBeenGraphed=true;
        plotAll();
    }

    public int testLocation(double xPoint, double yPoint)
    {
        int location = -1;
        boolean notFoundPoint = true;
        double locationTolerance=Math.sqrt((domainRange[3]-domainRange[2])*
                (domainRange[3]-domainRange[2])+(domainRange[1]-domainRange[0])*
                (domainRange[1]-domainRange[0]))/50.0D;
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
}
