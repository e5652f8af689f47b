package com.bribefen.graphermenubar;

import com.bribefen.functionfield.DoubleField;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * @name SpacingPanel
 * <h2>A panel with a labelled DoubleField for an x spacing and one for a y spacing,
 * shown by GrapherMenuBar's spacing dialogs.  A field whose text is not a number
 * shows its error color until clearBackground is called.</h2>
 */
abstract class SpacingPanel extends JPanel {

  private Font fontMedium = new Font("Lucida Sans", Font.PLAIN, 12);
  private JLabel xSpacingLabel;
  private JLabel ySpacingLabel;
  protected DoubleField xSpacingField;
  protected DoubleField ySpacingField;

  /**
   * Creates the panel.
   * @param xSpacingText the label of the x spacing field.
   * @param ySpacingText the label of the y spacing field.
   */
  SpacingPanel(String xSpacingText, String ySpacingText) {
    initComponents();
    xSpacingLabel.setText(xSpacingText);
    ySpacingLabel.setText(ySpacingText);
  }

  /** This method is called from within the constructor to
   *  initialize the form.
   */
  private void initComponents() {
    xSpacingLabel = new JLabel();
    ySpacingLabel = new JLabel();
    xSpacingField = new DoubleField();
    ySpacingField = new DoubleField();

    setLayout(new GridLayout(2, 2, 5, 5));

    xSpacingLabel.setFont(fontMedium);
    add(xSpacingLabel);

    xSpacingField.setColumns(8);
    xSpacingField.setText("1.0");
    add(xSpacingField);

    ySpacingLabel.setFont(fontMedium);
    add(ySpacingLabel);

    ySpacingField.setColumns(8);
    ySpacingField.setText("1.0");
    add(ySpacingField);
  }

  /**
   * Puts the normal background back on both fields.
   */
  public void clearBackground() {
    xSpacingField.setBackground(xSpacingField.getBackgroundColor());
    ySpacingField.setBackground(ySpacingField.getBackgroundColor());
  }
}
