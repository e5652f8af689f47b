/*
 * A fixed 360 by 80 Swing panel of zoom controls: a vertical zoom slider with usage hints, and two
 * radio buttons plus an (x, y) pair of number fields for choosing the zoom centre. Apart from
 * property-change listener registration, its behaviour is delegated to a ZoomPanelMethods helper.
 * The constructor builds the widgets, hands them to the helper, then attaches listeners that route
 * each widget event through this panel's interface methods into the helper. Property changes fired
 * by the helper are re-fired from this panel, so listeners registered on the panel receive them.
 */
package com.bribefen.zoompanel;

import com.bribefen.functionfield.DoubleField;
import com.bribefen.grapher2d.Grapher2D;
import com.bribefen.slider.Slider;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Implements ZoomPanelInterface with one-line forwarders, so any zoom logic change belongs in
 * ZoomPanelMethods rather than here.
 */
public class ZoomPanel360x80 extends JPanel implements ZoomPanelInterface {

    /**
     * The helper holds the zoom state and the widget references; it stays null until the
     * constructor body has run initComponents.
     */
    ZoomPanelMethods zpm = null;

    public ZoomPanel360x80() {
        // Must run before the setters below, because they pass the widget fields, which are still
        // null until initComponents assigns them.
        initComponents();
        // Matches the child bounds: the two sub-panels are 140 and 220 wide, totalling 360, and
        // both are 80 high.
        this.setSize(360, 80);
        zpm = new ZoomPanelMethods();
        zpm.setXCenterField(xCenterField);
        zpm.setYCenterField(yCenterField);
        zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
        zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
        // Only these five widgets are handed over; the zoom-both, zoom-X and zoom-Y buttons are
        // not built here and reach the helper only through their setters.
        zpm.setZoomSlider(zoomSlider);

        // Each slider event is forwarded to the interface method of the same name, which forwards
        // to the helper, so overriding one of those methods changes the behaviour.
        zoomSlider.addMouseMotionListener(new MouseMotionAdapter() {

            public void mouseDragged(MouseEvent evt) {
                zoomSliderMouseDragged(evt);
            }
        });
        zoomSlider.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                zoomSliderKeyPressed(evt);
            }
        });
        zoomSlider.addMouseListener(new MouseAdapter() {

            public void mouseEntered(MouseEvent evt) {
                zoomSliderMouseEntered(evt);
            }

            public void mouseExited(MouseEvent evt) {
                zoomSliderMouseExited(evt);
            }

            public void mouseReleased(MouseEvent evt) {
                zoomSliderMouseReleased(evt);
            }
        });
        yCenterField.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                yCenterFieldFocusGained(evt);
            }
        });
        xCenterField.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                xCenterFieldFocusGained(evt);
            }
        });
        // The helper's property changes would otherwise reach no one, because listeners added to
        // this panel go to JComponent and not to the helper.
        zpm.addPropertyChangeListener(new PropertyChangeListener() {

            public void propertyChange(PropertyChangeEvent evt) {
                zoomPanelPropertyChange(evt);
            }
        });

    }

    /**
     * Re-fires with the same name and values; as with any PropertyChangeSupport-based firing,
     * nothing is delivered when old and new values are equal and non-null.
     */
    private void zoomPanelPropertyChange(PropertyChangeEvent evt) {
        firePropertyChange(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
    }

    @Override
    public void xCenterFieldFocusGained(FocusEvent evt) {
        zpm.xCenterFieldFocusGained(evt);
    }

    @Override
    public void yCenterFieldFocusGained(FocusEvent evt) {
        zpm.yCenterFieldFocusGained(evt);
    }

    @Override
    public void zoomSliderKeyPressed(KeyEvent evt) {
        zpm.zoomSliderKeyPressed(evt);
    }

    @Override
    public void zoomSliderMouseDragged(MouseEvent evt) {
        zpm.zoomSliderMouseDragged(evt);
    }

    @Override
    public void zoomSliderMouseEntered(MouseEvent evt) {
        zpm.zoomSliderMouseEntered(evt);
    }

    @Override
    public void zoomSliderMouseExited(MouseEvent evt) {
        zpm.zoomSliderMouseExited(evt);
    }

    @Override
    public void zoomSliderMouseReleased(MouseEvent evt) {
        zpm.zoomSliderMouseReleased(evt);
    }

    @Override
    public void clearAll() {
        zpm.clearAll();
    }

    /**
     * No listener in this class calls this or zoomByMouseWheel; they are public so another
     * component can pass in its own mouse events.
     */
    @Override
    public void zoomByClicking(MouseEvent evt) {
        zpm.zoomByClicking(evt);
    }

    @Override
    public void zoomByMouseWheel(MouseWheelEvent evt) {
        zpm.zoomByMouseWheel(evt);
    }

    @Override
    public void clearLabels() {
        zpm.clearLabels();
    }

    @Override
    public Color getFieldColor() {
        return zpm.getFieldColor();
    }

    @Override
    public void setFieldColor(Color fieldColor) {
        zpm.setFieldColor(fieldColor);
    }

    /**
     * Registers on this JComponent, not on the helper; events from the helper arrive here only
     * through the re-firing in zoomPanelPropertyChange.
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        super.addPropertyChangeListener(l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        super.removePropertyChangeListener(l);
    }

    @Override
    public Grapher2D getGrapher() {
        return zpm.getGrapher();
    }

    @Override
    public void setGrapher(Grapher2D grapher) {
        zpm.setGrapher(grapher);
    }

    @Override
    public JTextField getFocusField() {
        return zpm.getFocusField();
    }

    /**
     * The grapher reference lives in the helper, as getGrapher and setGrapher show, not in a field
     * of this panel.
     */
    @Override
    public void register(Grapher2D grapher) {
        zpm.register(grapher);
    }

    @Override
    public DoubleField getXCenterField() {
        return zpm.getXCenterField();
    }

    /**
     * Replaces only the helper's reference; the field laid out in this panel and its focus
     * listener remain the ones created in the constructor.
     */
    @Override
    public void setXCenterField(DoubleField xCenterField) {
        zpm.setXCenterField(xCenterField);
    }

    @Override
    public DoubleField getYCenterField() {
        return zpm.getYCenterField();
    }

    @Override
    public void setYCenterField(DoubleField yCenterField) {
        zpm.setYCenterField(yCenterField);
    }

    @Override
    public Slider getZoomSlider() {
        return zpm.getZoomSlider();
    }

    /**
     * Same as the other setters: the slider drawn here and its mouse and key listeners are not
     * swapped out.
     */
    @Override
    public void setZoomSlider(Slider zoomSlider) {
        zpm.setZoomSlider(zoomSlider);
    }

    @Override
    public JRadioButton getZoomCenterCursorButton() {
        return zpm.getZoomCenterCursorButton();
    }

    @Override
    public void setZoomCenterCursorButton(JRadioButton zoomCenterCursorButton) {
        zpm.setZoomCenterCursorButton(zoomCenterCursorButton);
    }

    @Override
    public JRadioButton getZoomCenterDefaultButton() {
        return zpm.getZoomCenterDefaultButton();
    }

    @Override
    public void setZoomCenterDefaultButton(JRadioButton zoomCenterDefaultButton) {
        zpm.setZoomCenterDefaultButton(zoomCenterDefaultButton);
    }

    @Override
    public JRadioButton getZoomBothButton() {
        return zpm.getZoomBothButton();
    }

    @Override
    public void setZoomBothButton(JRadioButton zoomBothButton) {
        zpm.setZoomBothButton(zoomBothButton);
    }

    @Override
    public JRadioButton getZoomXButton() {
        return zpm.getZoomXButton();
    }

    @Override
    public void setZoomXButton(JRadioButton zoomXButton) {
        zpm.setZoomXButton(zoomXButton);
    }

    @Override
    public JRadioButton getZoomYButton() {
        return zpm.getZoomYButton();
    }

    @Override
    public void setZoomYButton(JRadioButton zoomYButton) {
        zpm.setZoomYButton(zoomYButton);
    }

    /**
     * Builds two absolutely positioned sub-panels side by side: the zoom slider with hints on the
     * left and the zoom-centre controls on the right.
     */
    private void initComponents() {
        zoomCenterButtonGroup = new ButtonGroup();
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

        setBackground(new Color(255, 255, 255));
        // With no layout manager each child is sized only by its own setBounds call; a child added
        // without bounds keeps a zero size.
        setLayout(null);

        zoomInOutPanel.setBackground(new Color(255, 255, 255));
        zoomInOutPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomInOutPanel.setOpaque(false);
        zoomInOutPanel.setLayout(null);

        // Style 1 is Font.BOLD and 0 is Font.PLAIN in the constructors here.
        minusLabel.setFont(new Font("LucidaSans", 1, 10));
        minusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        minusLabel.setText("(-)");
        minusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(minusLabel);
        // The (-) label sits near the bottom (y 65) and the (+) label at the top (y 0) of the
        // 80-pixel slider column.
        minusLabel.setBounds(34, 65, 16, 13);

        plusLabel.setFont(new Font("LucidaSans", 1, 10));
        plusLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        plusLabel.setText("(+)");
        plusLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        zoomInOutPanel.add(plusLabel);
        plusLabel.setBounds(34, 0, 16, 13);

        zoomSlider.setForeground(new Color(0, 0, 0));
        // Snap-to-ticks with minor spacing 1 keeps the integer value on whole steps.
        zoomSlider.setMajorTickSpacing(2);
        zoomSlider.setMaximum(12);
        zoomSlider.setMinorTickSpacing(1);
        zoomSlider.setOrientation(SwingConstants.VERTICAL);
        zoomSlider.setPaintTicks(true);
        zoomSlider.setPaintTrack(false);
        zoomSlider.setSnapToTicks(true);
        zoomSlider.setValue(6);
        zoomSlider.setDoubleBuffered(true);
        // The double range -6.0 to 6.0 spans twelve units and starts at its middle, 0.0, just as
        // the integer value starts at 6 against a maximum of 12.
        zoomSlider.setDoubleMax(6.0);
        zoomSlider.setDoubleMin(-6.0);
        zoomSlider.setDoubleVal(0.0);
        zoomSlider.setOpaque(false);
        zoomInOutPanel.add(zoomSlider);
        // Placed at x 5 with width 30, leaving x 34 to 50 for the (+) and (-) labels.
        zoomSlider.setBounds(5, 0, 30, 80);

        zoomInOutLabel.setFont(new Font("LucidaSans", 1, 9));
        zoomInOutLabel.setText("To zoom:");
        zoomInOutPanel.add(zoomInOutLabel);
        // The hint labels start at x 55, to the right of the slider and its sign labels, and step
        // down the 80-pixel height.
        zoomInOutLabel.setBounds(55, 5, 62, 15);

        zoomInOutLabel1.setFont(new Font("LucidaSans", 0, 9));
        zoomInOutLabel1.setText("* R/L click graph");
        zoomInOutPanel.add(zoomInOutLabel1);
        zoomInOutLabel1.setBounds(55, 23, 77, 15);

        zoomInOutLabel2.setFont(new Font("LucidaSans", 0, 9));
        zoomInOutLabel2.setText("* Drag slider");
        zoomInOutPanel.add(zoomInOutLabel2);
        zoomInOutLabel2.setBounds(55, 40, 62, 15);

        zoomInOutLabel3.setFont(new Font("LucidaSans", 0, 9));
        zoomInOutLabel3.setText("* Scroll wheel");
        zoomInOutPanel.add(zoomInOutLabel3);
        zoomInOutLabel3.setBounds(55, 57, 62, 15);

        add(zoomInOutPanel);
        // Set after the add call; under a null layout the order of add and setBounds does not
        // matter.
        zoomInOutPanel.setBounds(0, 0, 140, 80);

        zoomDirectionPanel.setBackground(new Color(255, 255, 255));
        zoomDirectionPanel.setBorder(BorderFactory.createEtchedBorder());
        zoomDirectionPanel.setOpaque(false);
        zoomDirectionPanel.setLayout(null);

        zoomCenterCursorButton.setBackground(new Color(255, 255, 255));
        // Grouping makes the two centre choices mutually exclusive, so exactly one is selected
        // once the default below is set.
        zoomCenterButtonGroup.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setFont(new Font("LucidaSans", 0, 10));
        // Centring at the cursor is the starting choice.
        zoomCenterCursorButton.setSelected(true);
        zoomCenterCursorButton.setText("Center zoom at cursor");
        zoomCenterCursorButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterCursorButton);
        zoomCenterCursorButton.setBounds(38, 10, 134, 16);

        zoomCenterDefaultButton.setBackground(new Color(255, 255, 255));
        zoomCenterButtonGroup.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setFont(new Font("LucidaSans", 0, 10));
        zoomCenterDefaultButton.setText("Center zoom at default");
        zoomCenterDefaultButton.setOpaque(false);
        zoomDirectionPanel.add(zoomCenterDefaultButton);
        zoomCenterDefaultButton.setBounds(38, 30, 144, 16);

        commaLabel.setFont(new Font("LucidaSans", 1, 14));
        commaLabel.setHorizontalAlignment(SwingConstants.CENTER);
        commaLabel.setText(",");
        zoomDirectionPanel.add(commaLabel);
        // The comma at x 106 falls between the x field (x 10 to 105) and the y field (x 112 to
        // 207), so the controls read as (x, y).
        commaLabel.setBounds(106, 55, 3, 17);

        rightParenthesisLabel.setFont(new Font("LucidaSans", 1, 14));
        rightParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        rightParenthesisLabel.setText(")");
        zoomDirectionPanel.add(rightParenthesisLabel);
        // The right parenthesis at x 209 follows the y field, which ends at x 207.
        rightParenthesisLabel.setBounds(209, 53, 5, 17);

        // Both centre fields share this light tint, set here separately from any colour the helper
        // applies through setFieldColor.
        yCenterField.setBackground(new Color(242, 242, 251));
        yCenterField.setFont(new Font("LucidaSans", 0, 10));
        zoomDirectionPanel.add(yCenterField);
        yCenterField.setBounds(112, 55, 95, 16);

        xCenterField.setBackground(new Color(242, 242, 251));
        xCenterField.setFont(new Font("LucidaSans", 0, 10));
        zoomDirectionPanel.add(xCenterField);
        xCenterField.setBounds(10, 55, 95, 16);

        leftParenthesisLabel.setFont(new Font("LucidaSans", 1, 14));
        leftParenthesisLabel.setHorizontalAlignment(SwingConstants.CENTER);
        leftParenthesisLabel.setText("(");
        zoomDirectionPanel.add(leftParenthesisLabel);
        // The left parenthesis at x 4 sits just before the x field starting at x 10.
        leftParenthesisLabel.setBounds(4, 53, 5, 17);

        add(zoomDirectionPanel);
        // Starts at x 140, where the 140-wide zoom panel ends, and reaches x 360, the full panel
        // width.
        zoomDirectionPanel.setBounds(140, 0, 220, 80);

    }
    /**
     * These widget fields are null until initComponents assigns them, which is why the constructor
     * calls it first.
     */
    private ButtonGroup zoomCenterButtonGroup;
    private JLabel commaLabel;
    private JLabel leftParenthesisLabel;
    private JLabel minusLabel;
    private JLabel plusLabel;
    private JLabel rightParenthesisLabel;
    private JRadioButton zoomCenterCursorButton;
    private JRadioButton zoomCenterDefaultButton;
    private JPanel zoomDirectionPanel;
    private JLabel zoomInOutLabel;
    private JLabel zoomInOutLabel1;
    private JLabel zoomInOutLabel2;
    private JLabel zoomInOutLabel3;
    private JPanel zoomInOutPanel;
    private Slider zoomSlider;
    private DoubleField xCenterField;
    private DoubleField yCenterField;
}
