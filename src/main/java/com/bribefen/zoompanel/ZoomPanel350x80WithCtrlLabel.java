/*
 * Lays out a 350 by 80 zoom control with the same slider, center buttons and center fields as the
 * plain 350 by 80 panel, plus a "ctrl+click to reset center" hint, and hands its components to the
 * ZoomPanel base class through uploadComponents. The constructor builds the children, passes them
 * on along with the zoomXButton, zoomYButton and zoomBothButton fields it inherits, then fixes the
 * size. Apart from layout, all behavior is left to ZoomPanel.
 */
package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * A JPanel containing the zoom panel.
 */
public class ZoomPanel350x80WithCtrlLabel extends ZoomPanel {

    /** Creates new form ZoomPanel350x80WithCtrlLabel */
    public ZoomPanel350x80WithCtrlLabel() {
        // Must run before uploadComponents, which receives these fields; passed any earlier, they
        // would still be null.
        initComponents();
        // Argument order matters: x field, y field, cursor button, default button, then the
        // inherited x, y and both buttons, then the slider.
        uploadComponents(xCenterField,yCenterField,zoomCenterCursorButton,
            zoomCenterDefaultButton,zoomXButton,zoomYButton,zoomBothButton,
            zoomSlider);
        this.setSize(350, 80);
    }

    /**
     * Private, so it is not an override of any method in ZoomPanel; it only fills this class's own
     * private fields.
     */
    private void initComponents() {
        zoomInOutPanel = new JPanel();
        minusLabel = new JLabel();
        plusLabel = new JLabel();
        zoomSlider = new Slider();
        zoomInOutLabel = new JLabel();
        zoomInOutLabel1 = new JLabel();
        zoomInOutLabel2 = new JLabel();
        zoomInOutLabel3 = new JLabel();
        zoomDirectionPanel = new JPanel();
        zoomCenterCursorButton = new JRadioButton();
        zoomCenterDefaultButton = new JRadioButton();
        commaLabel = new JLabel();
        rightParenthesisLabel = new JLabel();
        yCenterField = new DoubleField();
        xCenterField = new DoubleField();
        leftParenthesisLabel = new JLabel();
        ctrlClickLabel = new JLabel();

        setBackground(new Color(255, 255, 255));
        setLayout(null);

        zoomInOutPanel.setBackground(new Color(255, 255, 255));
        zoomInOutPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomInOutPanel.setOpaque(false);
        zoomInOutPanel.setLayout(null);

        // Uses the logical SansSerif font, which Java maps to a real font on each platform; style
        // 1 is bold.
        minusLabel.setFont(new Font("SansSerif", 1, 10));
        minusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        minusLabel.setText("(-)");
        minusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(minusLabel);
        minusLabel.setBounds(34, 65, 18, 13);

        plusLabel.setFont(new Font("SansSerif", 1, 10));
        plusLabel.setHorizontalAlignment(SwingConstants.LEFT);
        plusLabel.setText("(+)");
        plusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(plusLabel);
        plusLabel.setBounds(34, 0, 18, 13);

        zoomSlider.setMajorTickSpacing(2);
        zoomSlider.setMinorTickSpacing(1);
        zoomSlider.setPaintTicks(true);
        zoomSlider.setPaintTrack(false);
        zoomSlider.setSnapToTicks(true);
        zoomSlider.setDoubleMax(6.0);
        zoomSlider.setDoubleMin(-6.0);
        zoomSlider.setFont(new Font("SansSerif", 0, 11));
        zoomSlider.setForeground(new Color(0, 0, 0));
        zoomSlider.setMaximum(12);
        zoomSlider.setOpaque(false);
        zoomSlider.setOrientation(SwingConstants.VERTICAL);
        // The knob starts at integer 6, half of the maximum 12, the middle of the -6 to 6 double
        // range.
        zoomSlider.setValue(6);
        zoomInOutPanel.add(zoomSlider);
        zoomSlider.setBounds(5, 0, 30, 80);

        zoomInOutLabel.setFont(new Font("SansSerif", 1, 9));
        zoomInOutLabel.setText("To zoom:");
        zoomInOutPanel.add(zoomInOutLabel);
        zoomInOutLabel.setBounds(55, 5, 62, 15);

        zoomInOutLabel1.setFont(new Font("SansSerif", 0, 9));
        zoomInOutLabel1.setText("* R/L click graph");
        zoomInOutPanel.add(zoomInOutLabel1);
        zoomInOutLabel1.setBounds(55, 23, 80, 15);

        zoomInOutLabel2.setFont(new Font("SansSerif", 0, 9));
        zoomInOutLabel2.setText("* Drag slider");
        zoomInOutPanel.add(zoomInOutLabel2);
        zoomInOutLabel2.setBounds(55, 40, 62, 15);

        zoomInOutLabel3.setFont(new Font("SansSerif", 0, 9));
        zoomInOutLabel3.setText("* Scroll wheel");
        zoomInOutPanel.add(zoomInOutLabel3);
        zoomInOutLabel3.setBounds(55, 57, 70, 15);

        add(zoomInOutPanel);
        zoomInOutPanel.setBounds(0, 0, 140, 80);

        zoomDirectionPanel.setBackground(new Color(255, 255, 255));
        zoomDirectionPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomDirectionPanel.setOpaque(false);
        zoomDirectionPanel.setLayout(null);

        zoomCenterCursorButton.setBackground(new Color(255, 255, 255));
        zoomCenterCursorButton.setFont(new Font("SansSerif", 0, 10));
        zoomCenterCursorButton.setSelected(true);
        zoomCenterCursorButton.setText("Center zoom at cursor");
        zoomCenterCursorButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterCursorButton);
        // The center buttons sit at y 2 and 18 and the fields at y 40, higher than in the plain
        // panel, which frees the bottom strip for the hint label.
        zoomCenterCursorButton.setBounds(33, 2, 135, 16);

        zoomCenterDefaultButton.setBackground(new Color(255, 255, 255));
        zoomCenterDefaultButton.setFont(new Font("SansSerif", 0, 10));
        zoomCenterDefaultButton.setText("Center zoom at default");
        zoomCenterDefaultButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(33, 18, 145, 16);

        commaLabel.setFont(new Font("SansSerif", 1, 14));
        commaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        commaLabel.setText(",");
        zoomDirectionPanel.add(commaLabel);
        // The x field spans x 10 to 100, the comma 101 to 104 and the y field 107 to 197; the
        // right parenthesis at 199 to 206 stays inside the 210-wide panel.
        commaLabel.setBounds(101, 40, 3, 17);

        rightParenthesisLabel.setFont(new Font("SansSerif", 1, 14));
        rightParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rightParenthesisLabel.setText(")");
        zoomDirectionPanel.add(rightParenthesisLabel);
        rightParenthesisLabel.setBounds(199, 38, 7, 17);

        yCenterField.setBackground(new Color(242, 242, 251));
        yCenterField.setFont(new Font("SansSerif", 0, 10));
        zoomDirectionPanel.add(yCenterField);
        yCenterField.setBounds(107, 40, 90, 16);

        xCenterField.setBackground(new Color(242, 242, 251));
        xCenterField.setFont(new Font("SansSerif", 0, 10));
        zoomDirectionPanel.add(xCenterField);
        xCenterField.setBounds(10, 40, 90, 16);

        leftParenthesisLabel.setFont(new Font("SansSerif", 1, 14));
        leftParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        leftParenthesisLabel.setText("(");
        zoomDirectionPanel.add(leftParenthesisLabel);
        leftParenthesisLabel.setBounds(2, 38, 7, 17);

        ctrlClickLabel.setFont(new Font("SansSerif", 0, 9));
        ctrlClickLabel.setHorizontalAlignment(SwingConstants.CENTER);
        ctrlClickLabel.setText("ctrl+click to reset center");
        zoomDirectionPanel.add(ctrlClickLabel);
        // Spans x 1 to 209, almost the whole right panel, at y 60 below the fields, which end at y
        // 56; it is text only and handles no input.
        ctrlClickLabel.setBounds(1, 60, 208, 16);

        add(zoomDirectionPanel);
        // Starts at x 140 where the left panel ends; 140 plus 210 gives the 350 width set in the
        // constructor.
        zoomDirectionPanel.setBounds(140, 0, 210, 80);

    }
    // Variables declaration
    private JLabel commaLabel;
    private JLabel leftParenthesisLabel;
    private JLabel minusLabel;
    private JLabel plusLabel;
    private JLabel rightParenthesisLabel;
    /**
     * Private to this class; the base class reaches them only through the references passed to
     * uploadComponents.
     */
    private DoubleField xCenterField;
    private DoubleField yCenterField;
    private JRadioButton zoomCenterCursorButton;
    private JRadioButton zoomCenterDefaultButton;
    private JPanel zoomDirectionPanel;
    private JLabel zoomInOutLabel;
    private JLabel zoomInOutLabel1;
    private JLabel zoomInOutLabel2;
    private JLabel zoomInOutLabel3;
    private JPanel zoomInOutPanel;
    private Slider zoomSlider;
    private JLabel ctrlClickLabel;
    // End of variables declaration
}
