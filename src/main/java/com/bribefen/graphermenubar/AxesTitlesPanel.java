package com.bribefen.graphermenubar;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * @name AxesTitlesPanel
 * <h2>The panel of GrapherMenuBar's "Axes titles" dialog: a text field for the title of
 * each axis.  The dialog's Default button puts the default titles back.</h2>
 */
public class AxesTitlesPanel extends JPanel {

  private Font fontMedium = new Font("Lucida Sans", Font.PLAIN, 12);
  private String defaultXAxisTitle = "x";
  private String defaultYAxisTitle = "y";
  private JLabel xAxisTitleLabel;
  private JLabel yAxisTitleLabel;
  private JTextField xAxisTitleField;
  private JTextField yAxisTitleField;

  /** Creates new form AxesTitlesPanel */
  public AxesTitlesPanel() {
    initComponents();
  }

  /** This method is called from within the constructor to
   *  initialize the form.
   */
  private void initComponents() {
    xAxisTitleLabel = new JLabel();
    yAxisTitleLabel = new JLabel();
    xAxisTitleField = new JTextField();
    yAxisTitleField = new JTextField();

    setLayout(new GridLayout(2, 2, 5, 5));

    xAxisTitleLabel.setFont(fontMedium);
    xAxisTitleLabel.setText("x-axis title");
    add(xAxisTitleLabel);

    xAxisTitleField.setColumns(12);
    xAxisTitleField.setText(defaultXAxisTitle);
    add(xAxisTitleField);

    yAxisTitleLabel.setFont(fontMedium);
    yAxisTitleLabel.setText("y-axis title");
    add(yAxisTitleLabel);

    yAxisTitleField.setColumns(12);
    yAxisTitleField.setText(defaultYAxisTitle);
    add(yAxisTitleField);
  }

  /**
   * Returns the text field of the x-axis title.
   * @return the x-axis title field.
   */
  public JTextField getXAxisTitleField() {
    return xAxisTitleField;
  }

  /**
   * Returns the text field of the y-axis title.
   * @return the y-axis title field.
   */
  public JTextField getYAxisTitleField() {
    return yAxisTitleField;
  }

  /**
   * Returns the default x-axis title.
   * @return the default x-axis title.
   */
  public String getDefaultXAxisTitle() {
    return defaultXAxisTitle;
  }

  /**
   * Returns the default y-axis title.
   * @return the default y-axis title.
   */
  public String getDefaultYAxisTitle() {
    return defaultYAxisTitle;
  }
}
