package com.bribefen.approxtool;
import com.bribefen.datagrapher2d.DataGrapher2D;
import com.bribefen.domainchoicebox.RealDomainChoiceBox;
import com.bribefen.functionfield.DoubleField;
import com.bribefen.functionfield.FunctionField;
import com.bribefen.functionfield.IntField;
import com.bribefen.numberlabel.NumberLabel;
import com.bribefen.plotstuff2d.PlotStuff2D;
import com.bribefen.zoompanel.ZoomPanel450x80;

import java.awt.Color;
import java.awt.Dimension;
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
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

public class ApproxTool extends JApplet {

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

        pointsPlot.setNumPoints(5);
        pointsPlot.setPlotColor(new Color(204, 0, 0));
        pointsPlot.setPlotSize(3);
        pointsPlot.setPlotStyle(1);

        interpPlot.setNumPoints(75);
        interpPlot.setPlotColor(Color.yellow);

        splinePlot.setNumPoints(75);
        splinePlot.setPlotColor(new Color(255, 187, 204));

        leastPlot.setNumPoints(75);
        leastPlot.setPlotColor(new Color(51, 255, 0));

        funcPlot.setNumPoints(75);
        funcPlot.setPlotColor(new Color(204, 0, 0));

        chebyshevPlot.setPlotColor(Color.blue);

        legendrePlot.setPlotColor(new Color(176, 0, 129));

        taylorPlot.setPlotColor(Color.white);

        errorInterpPlot.setPlotColor(Color.yellow);

        errorSplinePlot.setPlotColor(new Color(255, 187, 204));

        errorLeastPlot.setPlotColor(new Color(51, 255, 0));

        errorChebyshevPlot.setPlotColor(Color.blue);

        errorLegendrePlot.setPlotColor(new Color(176, 0, 129));

        errorTaylorPlot.setPlotColor(Color.white);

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

        highlightPointPlot.setNumPoints(1);
        highlightPointPlot.setPlotSize(4);
        highlightPointPlot.setPlotStyle(1);

        getContentPane().setLayout(null);

        approxToolPanel.setBackground(Color.gray);
        approxToolPanel.setLayout(null);

        rangePanel.setBackground(Color.gray);
        rangePanel.setBorder(BorderFactory.createEtchedBorder());
        rangePanel.setLayout(null);

        rangePanel.add(cursorLocateLabel);
        cursorLocateLabel.setBounds(220, 420, 180, 15);

        cursorLabel.setBackground(new Color(255, 255, 255));
        cursorLabel.setFont(new Font("Lucida Sans", 1, 11));
        cursorLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        cursorLabel.setText("Cursor Location:");
        rangePanel.add(cursorLabel);
        cursorLabel.setBounds(108, 420, 110, 15);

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
        degreeErrorLabel.setText("Degree must be <= 19");
        zoomBoxPanel.add(degreeErrorLabel);
        degreeErrorLabel.setBounds(10, 5, 210, 15);

        approxToolPanel.add(zoomBoxPanel);
        zoomBoxPanel.setBounds(450, 550, 450, 80);

        getContentPane().add(approxToolPanel);
        approxToolPanel.setBounds(0, 0, 900, 630);
    }

    private PlotStuff2D chebyshevNodesFuncPlot;
    private PlotStuff2D legendreNodesFuncPlot;
    private PlotStuff2D highlightPointPlot;
    private PlotStuff2D pointsPlot;
    private PlotStuff2D interpPlot;
    private PlotStuff2D splinePlot;
    private PlotStuff2D leastPlot;
    private PlotStuff2D funcPlot;
    private PlotStuff2D chebyshevPlot;
    private PlotStuff2D legendrePlot;
    private PlotStuff2D taylorPlot;
    private PlotStuff2D errorInterpPlot;
    private PlotStuff2D errorSplinePlot;
    private PlotStuff2D errorLeastPlot;
    private PlotStuff2D errorChebyshevPlot;
    private PlotStuff2D errorLegendrePlot;
    private PlotStuff2D errorTaylorPlot;
    private PlotStuff2D chebyshevNodesPlot;
    private PlotStuff2D legendreNodesPlot;
    private JPanel approxToolPanel;
    private JPanel rangePanel;
    private DataGrapher2D grapher;
    private DoubleField yMaxField;
    private DoubleField yMinField;
    private JLabel cursorLabel;
    private NumberLabel cursorLocateLabel;
    private JComboBox lineWidthChoice;
    private JButton defaultViewButton;
    private RealDomainChoiceBox domainRangeChoice;
    private DoubleField xMinField;
    private DoubleField xMaxField;
    private JPanel domainPanel;
    private JPanel interpSplineLeastPanel;
    private JCheckBox interpBox;
    private IntField leastDegreeField;
    private JButton leastDegreeMinusButton;
    private JButton leastDegreePlusButton;
    private JCheckBox leastBox;
    private NumberLabel splineMaxErrorLabel;
    private NumberLabel leastMaxErrorLabel;
    private NumberLabel interpMaxErrorLabel;
    private NumberLabel interpL2ErrorLabel;
    private NumberLabel splineL2ErrorLabel;
    private NumberLabel leastL2ErrorLabel;
    private JCheckBox splineBox;
    private DoubleField errorYMaxField;
    private DoubleField errorYMinField;
    private JPanel errorPanel;
    private DataGrapher2D errorGrapher;
    private DoubleField errorXMinField;
    private DoubleField errorXMaxField;
    private JLabel errorCursorLabel;
    private NumberLabel errorCursorLocateLabel;
    private JButton errorDefaultViewButton;
    private ZoomPanel450x80 zoomPanel;
    private JPanel funcPanel;
    private JLabel funcLabel;
    private FunctionField funcField;
    private JPanel zoomBoxPanel;
    private JCheckBox zoomBox;

    private JLabel pointsOnLabel;
    private JCheckBox uniformSpacingBox;
    private JPanel taylorPanel;
    private DoubleField taylorAField;
    private JLabel taylorNLabel;
    private IntField taylorNField;
    private JButton taylorNMinusButton;
    private JButton taylorNPlusButton;
    private NumberLabel taylorMaxErrorLabel;
    private NumberLabel taylorL2ErrorLabel;
    private JCheckBox useNumericalDerivsBox;
    private JCheckBox taylorBox;
    private JPanel dataPanel;
    private JButton numDataPointsMinusButton;
    private JButton numDataPointsPlusButton;
    private IntField numDataPointsField;
    private JLabel numDataPointsLabel;
    private JSeparator dataPanelSeparatorLeft;
    private JSeparator dataPanelSeparatorRight;
    private JButton updateButton;
    private JPanel chebyshevLegendrePanel;
    private JCheckBox chebyshevBox;
    private JCheckBox legendreBox;
    private IntField chebyshevDegreeField;
    private JButton chebyshevDegreePlusButton;
    private IntField legendreDegreeField;
    private JButton legendreDegreeMinusButton;
    private JButton legendreDegreePlusButton;
    private NumberLabel chebyshevMaxErrorLabel;
    private NumberLabel chebyshevL2ErrorLabel;
    private NumberLabel legendreMaxErrorLabel;
    private NumberLabel legendreL2ErrorLabel;
    private JCheckBox chebyshevNodesBox;
    private JButton chebyshevDegreeMinusButton;
    private JLabel commaLabel;
    private DoubleField intervalAField;
    private JButton graphResetButton;
    private JLabel startApproxLabel;
    private DoubleField intervalBField;
    private JLabel leftBracketLabel;
    private JLabel rightBracketLabel;
    private JCheckBox legendreNodesBox;
    private JLabel taylorALabel;
    private JLabel degreeErrorLabel;

}
